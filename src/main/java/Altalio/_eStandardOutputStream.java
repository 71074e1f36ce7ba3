/*
 * Adapts a java.io.OutputStream to _eOutputStream: close, flush and single-byte write each call
 * _eLowLevelSupport with a fresh FileError, then copy its value into the caller's pExcept.
 */
package Altalio;

import java.io.OutputStream;

public final class _eStandardOutputStream extends _eOutputStream{
  private OutputStream strm;
  
  public _eStandardOutputStream(OutputStream pStrm){strm = pStrm;}
  @Override
  public void close(FileError pExcept) {
    FileError e = new FileError();
    _eLowLevelSupport.close(strm,e);
    pExcept.value = e.value;
  }
  @Override
  public void flush(FileError pExcept) {
    FileError e = new FileError();
    _eLowLevelSupport.flush(strm,e);
    pExcept.value = e.value;
  }
  @Override
  public void write(byte pRep, FileError pExcept) {
    FileError e = new FileError();
    _eLowLevelSupport.write(strm,pRep,e);
    pExcept.value = e.value;
  }
  /* direct access to the underlying java stream */
  @Override
  public OutputStream getJavaStream(){return strm;}

  /**
   * Equality is reference identity of the wrapped stream, so two wrappers around the same stream
   * compare equal.
   */
  public boolean _lEqual(_eStandardOutputStream right){ 
    if(this == right) { return true; } else {
        return ((right.strm == this.strm)) ;
    }
  }


  @Override
  public boolean equals(_eAny obj) {
    // Rejects null and any object whose class is not exactly _eStandardOutputStream before casting
    // for the stream comparison.
    return(
    	(obj == this) ||
      ((obj != null) && 
      ((obj).getClass() == _eStandardOutputStream.class) && 
      (_lEqual((_eStandardOutputStream)obj))
      ));
  }
}
