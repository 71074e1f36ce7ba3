package Altalio;

/**
 * Altalio CharDecoder - Character Decoder class
 *
 * Any class that is used to process a sequence of bytes
 * in order to obtain therefrom a sequence of characters must
 * derive from CharDecoder.
 *
 * Derived decoders implement process, reset, charReady and getCompletedCharacter.
 */
abstract public class CharDecoder extends CharEncoderDecoder {

  abstract public void process(byte b);

  /**
   * Feeds the bytes to process(byte) one at a time from the head, in order, recursing once per
   * byte. A zero _oHash is treated as an empty sequence.
   */
  public void process(_eSeq a, final byte dummyVar) {
    if (0 != a._oHash()) {
      process(((_eWrapper_byte)a.head()).value);
      process(a.tail(), (byte)0);
    }
  }

  abstract public void reset();

  abstract public boolean charReady();

  abstract public char getCompletedCharacter();

  /**
   * Decodes bytes from the front of the sequence until a character is complete.
   * Returns the character and the remaining bytes, or null if no character could be completed.
   */
  public _ePair getFirstChar(_eSeq a, final byte dummyVar) {
    // An empty input yields null. The same branch ends the recursion below when the bytes run out
    // before a character completes, so trailing bytes of an unfinished character give null.
    if (0 == a._oHash()) {
      _ePair result = null;

      // Post-assertion: any remaining sequence must be strictly shorter than the input. Nesting is
      // counted so that checks stop once maxCheckNesting is passed.
      if (_eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          if (null != result && !(((_eSeq)result.y)._oHash() < a._oHash())) throw new _xPostAssert("CharDecoder.pd:43,31");
        } catch(_xCannotEvaluate e) {
        }
        --_eSystem.currentCheckNesting;
      }

      return result;
    }

    _ePair result = null;

    // Works on a clone so the receiver's decoding state is left unchanged. Each recursive call
    // clones again, carrying the partial state forward.
    CharDecoder c = (CharDecoder)this._lClone();

    c.process(((_eWrapper_byte)a.head()).value);

    result = c.charReady()
      ? new _ePair(new _eWrapper_char(c.getCompletedCharacter()),a.tail())
      : c.getFirstChar(a.tail(), (byte)0);

    if (_eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if (null != result && !(((_eSeq)result.y)._oHash() < a._oHash())) throw new _xPostAssert("CharDecoder.pd:43,31");
      } catch(_xCannotEvaluate e) {
      }
      --_eSystem.currentCheckNesting;
    }

    return result;
  }

  public _eSeq decode(_eSeq a, final byte dummyVar) {
    _eSeq result;

    _ePair firstChar = getFirstChar(a, (byte)0);

    // Stops when no character can be completed, so trailing bytes that never finish a character
    // are dropped from the result.
    if (null == firstChar) result = new _eSeq();
    else result = decode((_eSeq)firstChar.y, (byte)0).prepend(firstChar.x);

    return result;
  }

  public boolean _lEqual(CharDecoder b) {
    if(this == b) return true;
    return true;
  }

  public boolean equals(_eAny b) {return (b == this) || (b!=null) && (b.getClass() == CharDecoder.class) && this._lEqual((CharDecoder)b);}
}
