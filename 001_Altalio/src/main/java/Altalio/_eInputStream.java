package Altalio;

import java.io.InputStream;

public abstract class _eInputStream extends _eAny {
	
	abstract public void close(FileError ftError);
	abstract public void read(_eWrapper_byte bData, FileError ftError);
	/**
	 * Reads up to n bytes one at a time and stops at the first error; the bytes read before it are
	 * kept in sqData.
	 */
	public void read(_eWrapper__eAny sqData, _eSeq initial, byte ftError, int n, FileError ftError1)
	{
		sqData.value = new _eSeq();
		ftError1.value = 0;
		for (int i = 0; 0 != n-i; i++)
		{
			_eWrapper_byte bData = new _eWrapper_byte();
			FileError ftError2 = new FileError();
			read(bData,ftError2);
			byte b = bData.value;
			ftError1.value = ftError2.value;
			if (ftError1.value != 0)
				break;
			sqData.value = ((_eSeq)sqData.value).append(new _eWrapper_byte(b));
		}
	}
	/**
	 * The int parameter is the byte count passed on to the sequence read. i is set only if every
	 * byte was read without error.
	 */
	public void read(_eWrapper_int i, int ftError, FileError ftError1)
	{
		_eWrapper__eAny sq = new _eWrapper__eAny();
		FileError ftError_ = new FileError();
		read(sq,(_eSeq)null,(byte)0,ftError,ftError_);
		_eSeq p76_ = (_eSeq)sq.value;
		ftError1.value = ftError_.value;
		if (ftError1.value == 0)
			i.value = _eLowLevelSupport.bytesToInt(p76_,(byte)0);
	}
	public void read(_eWrapper_char c, CharDecoder cd, FileError ftError)
	{
		cd.reset();
		ftError.value = 0;
		// On an error the decoder still gets the byte that was last read, and the result is taken
		// from the decoder whatever its state.
		while (!cd.charReady() && ftError.value == 0)
		{
			_eWrapper_byte bData = new _eWrapper_byte();
			FileError ftError1 = new FileError();
			read(bData,ftError1);
			byte b = bData.value;
			ftError.value = ftError1.value;
			cd.process(b);
		}
		c.value = cd.getCompletedCharacter();
	}
	public void read(_eWrapper_real r, FileError ftError)
	{
		_eWrapper__eAny sq = new _eWrapper__eAny();
		FileError ftError_ = new FileError();
		// A real is decoded from exactly 8 bytes.
		read(sq,(_eSeq)null,(byte)0,(int)8,ftError_);
		_eSeq p76_ = (_eSeq)sq.value;
		ftError.value = ftError_.value;
		if (ftError.value == 0)
			r.value = _eLowLevelSupport.bytesToReal(p76_,(byte)0);
	}
	public abstract InputStream getJavaStream();
	
	public boolean _lEqual(_eInputStream map)
	{
		if (this == map)
			return true;
		return 
				true;
	}
	public boolean equals(_eAny obj)
	{
		return (obj==this) || 
				(obj!=null && obj.getClass() == _eInputStream.class && 
				_lEqual((_eInputStream)obj));
	}
}
