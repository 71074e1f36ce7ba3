/*
 * Decodes bytes fed one at a time through process into chars. The decoder works as a small state
 * machine: a lead byte sets how many continuation bytes are still expected and seeds accum with
 * its payload bits, and each continuation byte shifts in six more bits. Callers check charReady
 * after each byte and read getCompletedCharacter only when it is true. A byte that breaks the
 * pattern drops the partial char, and reset or construction returns to the idle state. Checks
 * guarded by enableConstraint keep the pending count within 0 to 3.
 */
package Altalio;

final class _n__UTF8_Decoder extends CharDecoder {
  
  
  //***************************************************************
  //---------------------------------------------------------
  //-- Component Variables
  //---------------------------------------------------------
  
  
  private int bytesExpected;
  
  /**
   * Holds the code point being built: the lead byte's payload bits, shifted left six bits for each
   * continuation byte taken. Together with bytesExpected it is the whole decoder state, and 0 with
   * nothing pending means no char is ready.
   */
  private int accum;
  
  
  //***************************************************************
  //---------------------------------------------------------
  //-- Instance Methods and Functions
  //---------------------------------------------------------
  
  /**
    * process the next byte
    */
  @Override
  public void process(byte _b) {
  
    // With nothing pending, the byte is read as a lead byte, and every branch below overwrites
    // accum, so a char already read is discarded here.
    if (0 == bytesExpected) { //start of sequence
  
      // Values below 0x80 are complete chars in one byte and bytesExpected stays 0, so charReady
      // turns true at once unless the value is 0.
      if (_eSystem._oPlus(_b) < 0x80) {
  
        accum = _eSystem._oPlus(_b);
      } else if (_eSystem._oPlus(_b) < 0xC0) {
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          _eSystem.currentCheckNesting--;
        }
        // A value from 0x80 to 0xBF cannot start a sequence; with accum 0 and nothing pending,
        // charReady stays false and the byte yields no char.
        accum = 0; //DO SOMETHING ABOUT ERROR HERE
      } else if (_eSystem._oPlus(_b) < 0xE0) {
        // When constraint checks are enabled and nesting is within maxCheckNesting, this confirms
        // the new count lies in 0 to 3 and throws _xConstraint if not, while an _xCannotEvaluate
        // is ignored; every later assignment to bytesExpected is guarded the same way.
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          _xConstraint xConstraint2;
          try {
            if (!((_eSystem._oRange(0 , 3).
                _ovIn(new _eWrapper_int(1))))) {
  
              xConstraint2 = new _xConstraint(
                  "CharEncoderDecoder.pd:178,28");
              throw xConstraint2;
            }
          }
          catch (_xCannotEvaluate xCannotEvaluate){
          }
          _eSystem.currentCheckNesting--;
        }
        bytesExpected = 1;
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          _eSystem.currentCheckNesting--;
        }
        // Lead values 0xC0 to 0xDF keep their low five bits and await one continuation byte, so
        // for 0xC3 accum becomes 0x03.
        accum = _eSystem._oPlus(_eSystem.byteAnd(_b , _eSystem.
            _lNatToByte(0x1F)));
      } else if (_eSystem._oPlus(_b) < 0xF0) {
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          _xConstraint xConstraint3;
          try {
            if (!((_eSystem._oRange(0 , 3).
                _ovIn(new _eWrapper_int(2))))) {
  
              xConstraint3 = new _xConstraint(
                  "CharEncoderDecoder.pd:178,28");
              throw xConstraint3;
            }
          }
          catch (_xCannotEvaluate xCannotEvaluate){
          }
          _eSystem.currentCheckNesting--;
        }
        bytesExpected = 2;
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          _eSystem.currentCheckNesting--;
        }
        // Lead values 0xE0 to 0xEF keep their low four bits and await two continuation bytes.
        accum = _eSystem._oPlus(_eSystem.byteAnd(_b , _eSystem.
            _lNatToByte(0x0F)));
      } else {
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          _xConstraint xConstraint4;
          try {
            if (!((_eSystem._oRange(0 , 3).
                _ovIn(new _eWrapper_int(3))))) {
  
              xConstraint4 = new _xConstraint(
                  "CharEncoderDecoder.pd:178,28");
              throw xConstraint4;
            }
          }
          catch (_xCannotEvaluate xCannotEvaluate){
          }
          _eSystem.currentCheckNesting--;
        }
        bytesExpected = 3;
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          _eSystem.currentCheckNesting--;
        }
        // Any lead value of 0xF0 or more keeps its low three bits and awaits three continuation
        // bytes, giving up to 21 payload bits in all.
        accum = _eSystem._oPlus(_eSystem.byteAnd(_b , _eSystem.
            _lNatToByte(0x07)));
      }
    } else { // ASSUME MORE CHARS
      int _bi = _eSystem._oPlus(_b);
      if (_bi < 0xC0 && 0x80 <= _bi) { //GOOD CONTINUATION CHAR
        // Lowering the count first means charReady turns true exactly when the last expected
        // continuation byte arrives.
        bytesExpected = bytesExpected - 1;
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          _xConstraint xConstraint6;
          try {
            if (!((_eSystem._oRange(0 , 3).
                _ovIn(new _eWrapper_int(bytesExpected))))) {
  
              xConstraint6 = new _xConstraint(
                  "CharEncoderDecoder.pd:178,28");
              throw xConstraint6;
            }
          }
          catch (_xCannotEvaluate xCannotEvaluate){
          }
          _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          _eSystem.currentCheckNesting--;
        }
        // Shifts the accumulated bits left by six and adds the byte's low six bits; continuing the
        // 0x03 example, a continuation of 0xA9 gives 64 * 3 + 0x29 = 233, which is 0xE9.
        int _t = 64 * accum + _eSystem._oPlus(_eSystem.
            byteAnd(_b , _eSystem._lNatToByte(0x3F)));
        // Under the same enable and nesting guard, the new value must be non-negative before it is
        // stored.
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          _xConstraint xConstraint9;
          try {
            if (!((0 <= _t))) {
              xConstraint9 = new _xConstraint("builtin.pd:90,18");
              throw xConstraint9;
            }
          }
          catch (_xCannotEvaluate xCannotEvaluate){
          }
          _eSystem.currentCheckNesting--;
        }
        accum = _t;
      } else { //BAD CONTINUATION CHAR; RECOVER!
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          _xConstraint xConstraint7;
          try {
            if (!((_eSystem._oRange(0 , 3).
                _ovIn(new _eWrapper_int(0))))) {
  
              xConstraint7 = new _xConstraint(
                  "CharEncoderDecoder.pd:178,28");
              throw xConstraint7;
            }
          }
          catch (_xCannotEvaluate xCannotEvaluate){
          }
          _eSystem.currentCheckNesting--;
        }
        // The partial char and the offending byte are both dropped; the byte is not read again as
        // a lead byte, and accum 0 keeps charReady false.
        bytesExpected = 0;
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          _eSystem.currentCheckNesting--;
        }
        accum = 0;
      }
    }
  }
  
  
  /**
    * reset to initial state
    */
  @Override
  public void reset() {
  
    if (_eSystem.enableConstraint
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      _eSystem.currentCheckNesting++;
      _eSystem.currentCheckNesting--;
    }
    // Restores the same idle state the constructor sets up, with no char ready and no bytes
    // pending.
    accum = 0;
    if (_eSystem.enableConstraint
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      _eSystem.currentCheckNesting++;
      _xConstraint xConstraint12;
      try {
        if (!((_eSystem._oRange(0 , 3).
            _ovIn(new _eWrapper_int(0))))) {
  
          xConstraint12 = new _xConstraint(
              "CharEncoderDecoder.pd:178,28");
          throw xConstraint12;
        }
      }
      catch (_xCannotEvaluate xCannotEvaluate){
      }
      _eSystem.currentCheckNesting--;
    }
    bytesExpected = 0;
  }
  
  
  /**
    * have enough bytes been processed to produce a char
    */
  @Override
  public boolean charReady() {
  
    // True only between sequences with a non-zero accum, so it is false mid-sequence, after an
    // invalid byte, and after a zero byte, which therefore never produces a char.
    return (0 == bytesExpected && 0 != accum);
  }
  
  
  /**
    * produce the next char; result under conditions where charReady is false is unpredictable
    */
  @Override
  public char getCompletedCharacter() {
  
    // With precondition checks enabled, reading while charReady is false throws _xPre.
    if (_eSystem.enablePre
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      _eSystem.currentCheckNesting++;
      try {
        _xPre pre1;
        if (!charReady()) {
          pre1 = new _xPre("CharDecoder.pd:27,13");
          throw pre1;
        }
      }
      catch (_xCannotEvaluate xCannotEvaluate){
      }
      _eSystem.currentCheckNesting--;
    }
    // The cast keeps only the low 16 bits of accum.
    return (char) accum;} // end getCompletedCharacter;
  
  
  //***************************************************************
  //---------------------------------------------------------
  //-- Constructors and Destructor
  //---------------------------------------------------------
  
  public _n__UTF8_Decoder() {
  
    if (_eSystem.enableConstraint
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      _eSystem.currentCheckNesting++;
      _xConstraint xConstraint1;
      try {
        if (!((_eSystem._oRange(0 , 3).
            _ovIn(new _eWrapper_int(0))))) {
  
          xConstraint1 = new _xConstraint(
              "CharEncoderDecoder.pd:178,28");
          throw xConstraint1;
        }
      }
      catch (_xCannotEvaluate xCannotEvaluate){
      }
      _eSystem.currentCheckNesting--;
    }
    this.bytesExpected = 0;
    if (_eSystem.enableConstraint
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      _eSystem.currentCheckNesting++;
      _eSystem.currentCheckNesting--;
    }
    this.accum = 0;
  }
  
  
  //***************************************************************
  //---------------------------------------------------------
  //-- Equality Methods
  //---------------------------------------------------------
  
  public boolean _lEqual(_n__UTF8_Decoder other) {
  
    if (this == other) {
      return true;
    }
    // Two decoders are equal when they are in the same decoding state, whatever bytes led there.
    return other.accum == accum
        && other.bytesExpected == bytesExpected;
  }
  
  @Override
  public boolean equals(_eAny other) {
  
    // The exact class is required, so a decoder of another type is never equal even in a matching
    // state.
    return other == this
        || other != null && other.getClass() == _n__UTF8_Decoder.class
        && _lEqual((_n__UTF8_Decoder) other);
  }
}
