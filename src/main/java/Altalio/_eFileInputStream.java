/*
 * Wraps a FileInputStream opened on a FileRef's native file descriptor. It passes close and byte
 * reads to _eLowLevelSupport and copies the results and error codes into the caller's wrappers.
 */
package Altalio;

import java.io.FileInputStream;
import java.io.InputStream;

public final class _eFileInputStream extends _eInputStream
{
	private FileInputStream strm;
	private FileRef fref;
	private Environment env;
	
	public _eFileInputStream(FileRef fileRef, Environment environment) 
	{
		fref = fileRef;
		env = environment;
		strm = new FileInputStream(fileRef.getNativeFileDescriptor());
	}
	
	public void close(FileError ftError) 
	{
		FileError ftNativeError = new FileError();
		_eLowLevelSupport.close(strm, ftNativeError);
		ftError.value = ftNativeError.value;
	}
	
	public void read(_eWrapper_byte bData, FileError ftError) 
	{ 
		// Reads into fresh wrappers, so bData and ftError are assigned only after the low-level
		// call returns.
		_eWrapper_byte cData = new _eWrapper_byte();
		FileError ftNativeError = new FileError();
		_eLowLevelSupport.read(strm, cData, ftNativeError);
		bData.value = cData.value;
		ftError.value = ftNativeError.value;
	}
	
	public InputStream getJavaStream() 
	{
		return strm;
	}
	
	/**
	 * Equal only when the file references and environments compare equal and both wrap the very
	 * same stream object.
	 */
	public boolean _lEqual(_eFileInputStream other)
	{
		if (this == other)
			return true;
		return 
				other.fref._lEqual(fref) && other.env._lEqual(env) &&
				other.strm == strm;
	}
	public boolean equals(_eAny obj)
	{
		return (obj==this) || 
				(obj!=null && obj.getClass() == _eFileInputStream.class && 
				_lEqual((_eFileInputStream)obj));
	}
}
