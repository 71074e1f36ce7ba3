package Altalio;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Byte output stream over a FileRef's native file descriptor. Every operation reports its outcome
 * through a FileError value.
 */
public final class _eFileOutputStream extends _eOutputStream 
{
	private FileOutputStream strm;
	private FileRef fref;
	private Environment env;

	public _eFileOutputStream(FileRef fileRef, Environment environment)
	{
		fref = fileRef;
		env = environment;
		strm = new FileOutputStream(fileRef.getNativeFileDescriptor());
	}
	
	public void close(FileError ftError)
	{
		FileError ftNativeError = new FileError();
		_eLowLevelSupport.close(strm, ftNativeError);
		ftError.value = ftNativeError.value;
	}
	public void flush(FileError ftError)
	{
		FileError ftNativeError = new FileError();
		_eLowLevelSupport.flush(strm, ftNativeError);
		ftError.value = ftNativeError.value;
	}
	public void write(byte bData, FileError ftError)
	{
		FileError ftNativeError = new FileError();
		_eLowLevelSupport.write(strm, bData, ftNativeError);
		ftError.value = ftNativeError.value;
	}

	public OutputStream getJavaStream()
	{
		return strm;
	}
	
	/**
	 * Identity of the underlying stream is required; two streams on equal files are still
	 * distinct.
	 */
	public boolean _lEqual(_eFileOutputStream map)
	{
		if (this == map)
			return true;
		return 
				map.fref._lEqual(fref) && map.env._lEqual(env) &&
				map.strm == strm;
	}
	public boolean equals(_eAny obj)
	{
		return (obj==this) || 
				(obj!=null && obj.getClass() == _eFileOutputStream.class && 
				_lEqual((_eFileOutputStream)obj));
	}
}
