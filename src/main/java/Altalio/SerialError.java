package Altalio;

/**
 * Altalio SerialError - failure of storing or loading an object
 *
 */
public class SerialError extends _eAny {
  public int type;
  public _eSeq message;

  public  SerialError(int type, final SerialErrorType dummyVar, _eSeq message, final char dummyVar2) {
    // Only type and message are kept.
    this.type = type;
    this.message = message;
  }

  /**
   * For example, type userVersionError and message "x" give "userVersionError: x".
   */
  public _eSeq _rtoString() {
    return SerialErrorType._ltoString(type)._oPlusPlus(_eSystem._lString(": "),(_eTemplate_0)null)._oPlusPlus(message,(_eTemplate_0)null);
  }

  public boolean _lEqual(SerialError b) {
    if(this == b) return true;
    // Needs b.message to be non-null, since the comparison is called on it.
    return b.type == type && b.message._lEqual(message);
  }

  /**
   * Needs the exact class SerialError.
   */
  public boolean equals(_eAny b) {return (b == this) || (b!=null) && (b.getClass() == SerialError.class) && this._lEqual((SerialError)b);}
}
