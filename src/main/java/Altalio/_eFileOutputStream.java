/*
 * Writes bytes to a file through a java.io.FileOutputStream that the constructor builds from
 * fref's native file descriptor. close, flush and write each pass strm to _eLowLevelSupport with a
 * fresh FileError and copy its value into the caller's ue.
 */
package Altalio;

import java.io.FileOutputStream;
import java.io.OutputStream;

public final class _eFileOutputStream extends _eOutputStream {
	private FileOutputStream strm;
	private FileRef fref;
	private Environment env;

	@Override
	public void close (FileError ue){
		FileError edir=new FileError();
		_eLowLevelSupport.close (strm, edir);
		ue.value = edir.value;
	}

	@Override
	public void flush (FileError ue) {
		FileError edir=new FileError();
		_eLowLevelSupport.flush (strm, edir);
		ue.value = edir.value;
	}

	@Override
	public void write (byte b, FileError ue) {
		FileError edir=new FileError();
		_eLowLevelSupport.write (strm, b, edir);
		ue.value = edir.value;
	}

	@Override
	public OutputStream getJavaStream () {
		return strm;
	}

	
	/**
	 * Two streams match only if fref and env are equal and both hold the very same strm object;
	 * strm is private and set only in the constructor to a new stream, so distinct instances never
	 * match.
	 */
	public boolean _lEqual (_eFileOutputStream o){
			if (this == o) {
				return true;
			} else {
				return 	((o.fref._lEqual (fref)) && 
						(o.env._lEqual (env)) &&
						(o.strm == strm));				}
		}
			
	@Override
	public boolean equals(_eAny o) {
		return o == this || (o != null && o.getClass() == _eFileOutputStream.class && this._lEqual((_eFileOutputStream) o));
	}

	public _eFileOutputStream (FileRef fref, Environment env) {
		if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
			_eSystem.currentCheckNesting += 1;
			try {
				if (!fref.fileWritable())
					throw new _xPre("_eFileOutputStream.pd:14,37");
			} catch (_xCannotEvaluate dummy) {}
			_eSystem.currentCheckNesting -= 1;
		}
		this.fref = fref;
		this.env = env;
		
		strm = new FileOutputStream (fref.getNativeFileDescriptor());
		
	}
}
