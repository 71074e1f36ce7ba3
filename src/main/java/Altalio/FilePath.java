/*
 * Holds a file location as a directory part and a file name. The rule that pathName._oHash() is
 * positive is checked twice: as a constructor precondition and as a class invariant after
 * construction.
 */
package Altalio;

/**
 * Altalio FilePath - Type for specifying file paths
 *
 */
public class FilePath extends _eAny {
  public _eSeq pathName;
  public _eSeq fileName;

  final void _lc__FilePath(final String message) {
    if (_eSystem.enableClassInvariantItem && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        // An _xCannotEvaluate raised by the condition is caught and ignored, so only a definite
        // failure throws.
        if (0 >= pathName._oHash()) throw new _xClassInvariantItem("FilePath.pd:6,25", message);
      } catch(_xCannotEvaluate e) {
      }
      --_eSystem.currentCheckNesting;
    }
  }

  protected void _lClassInvariantCheck(String message) {_lc__FilePath(message);}

  /**
   * Returns the last element of pathName, which the constructor's checks require to exist.
   */
  public char pathSepChar() { return ((_eWrapper_char)(pathName.last())).value;}

  public  FilePath(_eSeq pathName, final char dummyVar, _eSeq fileName, final char dummyVar2) {
    if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if (0 >= pathName._oHash()) throw new _xPre("FilePath.pd:12,23");
      } catch(_xCannotEvaluate e) {
      }
      --_eSystem.currentCheckNesting;
    }
    this.pathName = pathName;
    this.fileName = fileName;
    _lc__FilePath("FilePath.pd:11,5");
  }
  
  /**
   * Joins the two parts with nothing inserted between them, so pathName "/tmp/" and fileName
   * "a.txt" give "/tmp/a.txt".
   */
  public _eSeq _rtoString() {
    return (pathName._oPlusPlus(fileName,(_eTemplate_0)null));
  }

  public boolean _lEqual(FilePath b) {
    if(this == b) return true;
    return b.pathName._lEqual(pathName) && b.fileName._lEqual(fileName);
  }

  public boolean equals(_eAny b) {return (b == this) || (b!=null) && (b.getClass() == FilePath.class) && this._lEqual((FilePath)b);}
}
