/*
 * Adapts a java.io.InputStream to _eInputStream: close and single-byte read go through
 * _eLowLevelSupport, and its FileError result is copied into the caller's pExcept.
 */
package Altalio;

import java.io.InputStream;

public final class _eStandardInputStream extends _eInputStream{
  private InputStream strm;
  
  public _eStandardInputStream(InputStream pStrm){strm = pStrm;}
  @Override
  public void close(FileError pExcept) {
    FileError e = new FileError();
    _eLowLevelSupport.close(strm,e);
    pExcept.value = e.value;
  }
  @Override
  public void read(_eWrapper_byte pRep, FileError pExcept) {
    _eWrapper_byte rep = new _eWrapper_byte();
    FileError e = new FileError();
    // The byte lands in a local wrapper first and is copied to pRep afterwards, even when e
    // reports an error.
    _eLowLevelSupport.read(strm,rep,e);
    pRep.value = rep.value;
    pExcept.value = e.value;
  }
  /* direct access to the underlying java stream */
  @Override
  public InputStream getJavaStream(){return strm;}

  public boolean _lEqual(_eStandardInputStream right){ 
    // Equal only when both wrap the identical stream object.
    if(this == right) { return true; } else {
        return ((right.strm == this.strm)) ;
    }
  }


  @Override
  public boolean equals(_eAny obj) {
    return(
    	(obj == this) ||
      ((obj != null) && 
      ((obj).getClass() == _eStandardInputStream.class) && 
      (_lEqual((_eStandardInputStream)obj))
      ));
  }
}
