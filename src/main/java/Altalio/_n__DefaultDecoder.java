package Altalio;

/**
 * Decoder that turns each byte into one char. Only the most recent byte is kept, so each call to
 * process replaces the one before.
 */
final class _n__DefaultDecoder extends CharDecoder {
  
  
  //***************************************************************
  //---------------------------------------------------------
  //-- Component Variables
  //---------------------------------------------------------
  
  
  private byte b;
  
  
  
  //***************************************************************
  //---------------------------------------------------------
  //-- Instance Methods and Functions
  //---------------------------------------------------------
  
  /**
    * process the next byte
    */
  @Override
  public void process(byte _b) {
  
    b = _b;
  }
  
  
  /**
    * reset to initial state
    */
  @Override
  public void reset() {
  
    b = _eSystem._lNatToByte(0);
  }
  
  
  /**
    * have enough bytes been processed to produce a char
    */
  @Override
  public boolean charReady() {
  
    // A char is ready unless the converted byte value is 0 or 0x7F. For those two values nothing
    // is produced.
    return (0 != _eSystem._oPlus(b)) && (0x7F != _eSystem._oPlus(b));
  }
  
  
  /**
    * produce the next char; result under conditions where charReady is false is unpredictable
    */
  @Override
  public char getCompletedCharacter() {
  
    // The precondition runs only when enablePre is set and the nesting depth is within
    // maxCheckNesting. An _xCannotEvaluate raised while checking is swallowed, so it counts as
    // passing.
    if (_eSystem.enablePre
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      _eSystem.currentCheckNesting++;
      try {
        if (!charReady()) {
          throw new _xPre("CharDecoder.pd:27,13");
        }
      }
      catch (_xCannotEvaluate xCannotEvaluate){
      }
      _eSystem.currentCheckNesting--;
    }
    return (char) _eSystem._oPlus(b);} // end getCompletedCharacter;
  
  
  //***************************************************************
  //---------------------------------------------------------
  //-- Constructors and Destructor
  //---------------------------------------------------------
  
  public _n__DefaultDecoder() {
  
    if (_eSystem.enableConstraint
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      _eSystem.currentCheckNesting++;
      _eSystem.currentCheckNesting--;
    }
    this.b = _eSystem._lNatToByte(0);
  }
  
  
  //***************************************************************
  //---------------------------------------------------------
  //-- Equality Methods
  //---------------------------------------------------------
  
  public boolean _lEqual(_n__DefaultDecoder other) {
  
    if (this == other) {
      return true;
    }
    // Equality depends only on the last byte stored.
    return other.b == b;
  }
  
  @Override
  public boolean equals(_eAny other) {
  
    return other == this
        || other != null && other.getClass() == _n__DefaultDecoder.class
        && _lEqual((_n__DefaultDecoder) other);
  }
}
