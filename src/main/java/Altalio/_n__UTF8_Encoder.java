/*
 * Encodes one char at a time into a sequence of bytes in the UTF-8 layout. The char's value
 * selects a length of one to four bytes. The lead byte carries a length marker in its high bits
 * plus the top payload bits, and each following byte is 0x80 combined with the next six payload
 * bits. The encoder holds no state, so calls may come in any order and all instances compare
 * equal. Its masks and shifts mirror the ones the decoder in this package uses to put the value
 * back together.
 */
package Altalio;

final class _n__UTF8_Encoder extends CharEncoder {
  
  
  //***************************************************************
  //---------------------------------------------------------
  //-- Instance Methods and Functions
  //---------------------------------------------------------
  
  /**
    * return seq(bytes) encoding next character
    */
  @Override
  public _eSeq encode(char _c) {
  
    // Every branch below tests the char's int value. The first threshold the value falls under
    // decides how many bytes are produced.
    int _b = _eSystem._oPlus(_c);
    // Values below 0x80 are written as one byte holding the value unchanged.
    if (_b < 0x80) {
      return new _eSeq(new _eWrapper_byte(_eSystem._lNatToByte(_b)));
    } else if (_b < 0x800) {
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      // Two bytes: 0xC0 ORed with the bits above the low six, then 0x80 ORed with the low six
      // bits. The lead needs no mask because a value below 0x800 shifted right by 6 is at most
      // 0x1F. For 0xE9 (233), 233 >> 6 is 3, giving 0xC3, and 233 & 0x3F is 0x29, giving 0xA9.
      return new _eSeq()
          ._lAppend(new _eWrapper_byte(_eSystem.byteOr(_eSystem.
          _lNatToByte(0xC0) , _eSystem._lNatToByte(_b >> 6))) ,
          new _eWrapper_byte(_eSystem.byteOr(_eSystem.
          _lNatToByte(0x80) , _eSystem.byteAnd(_eSystem._lNatToByte(_b) , _eSystem.
          _lNatToByte(0x3F)))));
    } else if (_b < 0x10000) {
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      // Three bytes take shifts of 12, 6 and 0. For 0x20AC, the shift by 12 gives 2, so the lead
      // is 0xE2; (0x20AC >> 6) & 0x3F is 0x02, giving 0x82; 0x20AC & 0x3F is 0x2C, giving 0xAC.
      return new _eSeq()
          ._lAppend(new _eWrapper_byte(_eSystem.byteOr(_eSystem.
          _lNatToByte(0xE0) , _eSystem._lNatToByte(_b >> 12))) ,
          new _eWrapper_byte(_eSystem.byteOr(_eSystem.
          _lNatToByte(0x80) , _eSystem.byteAnd(_eSystem._lNatToByte(_b >> 6) , _eSystem._lNatToByte(0x3F)))) ,
          new _eWrapper_byte(_eSystem.byteOr(_eSystem.
          _lNatToByte(0x80) , _eSystem.byteAnd(_eSystem._lNatToByte(_b) , _eSystem.
          _lNatToByte(0x3F)))));
    } else if (_b < 0x200000) {
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        _eSystem.currentCheckNesting--;
      }
      // Values below 0x200000 take four bytes with shifts of 18, 12, 6 and 0, the lead marked with
      // 0xF0 and each other byte keeping six bits under 0x80.
      return new _eSeq()
          ._lAppend(new _eWrapper_byte(_eSystem.byteOr(_eSystem.
          _lNatToByte(0xF0) , _eSystem._lNatToByte(_b >> 18))) ,
          new _eWrapper_byte(_eSystem.byteOr(_eSystem.
          _lNatToByte(0x80) , _eSystem.byteAnd(_eSystem._lNatToByte(_b >> 12) , _eSystem._lNatToByte(0x3F)))) ,
          new _eWrapper_byte(_eSystem.byteOr(_eSystem.
          _lNatToByte(0x80) , _eSystem.byteAnd(_eSystem._lNatToByte(_b >> 6) , _eSystem._lNatToByte(0x3F)))) ,
          new _eWrapper_byte(_eSystem.byteOr(_eSystem.
          _lNatToByte(0x80) , _eSystem.byteAnd(_eSystem._lNatToByte(_b) , _eSystem.
          _lNatToByte(0x3F)))));
    }
    // A value of 0x200000 or more matches no branch and yields an empty sequence.
    return new _eSeq();
  }
  
  
  /**
    * return preamble for encoding
    */
  @Override
  public _eSeq preamble() {
  
    // No bytes precede the encoded chars for this encoding.
    return new _eSeq();
  }
  
  
  //***************************************************************
  //---------------------------------------------------------
  //-- Constructors and Destructor
  //---------------------------------------------------------
  
  public _n__UTF8_Encoder() {
  
  }
  
  
  //***************************************************************
  //---------------------------------------------------------
  //-- Equality Methods
  //---------------------------------------------------------
  
  public boolean _lEqual(_n__UTF8_Encoder other) {
  
    if (this == other) {
      return true;
    }
    // The encoder has no fields, so any two instances are interchangeable and compare equal.
    return true;
  }
  
  @Override
  public boolean equals(_eAny other) {
  
    // The exact class is still required, so an encoder of another type is never equal to this one.
    return other == this
        || other != null && other.getClass() == _n__UTF8_Encoder.class
        && _lEqual((_n__UTF8_Encoder) other);
  }
}
