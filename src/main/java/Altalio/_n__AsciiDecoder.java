/*
 * Holds the last byte passed to `process` and reports it as a character when its unsigned value is
 * in the accepted set. `getCompletedCharacter` checks `charReady` as a precondition when checks
 * are enabled. Equality compares only the held byte.
 */
package Altalio;

/**
 * Decoder for one byte at a time; reset clears the byte held back to its initial 0.
 */
final class _n__AsciiDecoder extends CharDecoder {
  private byte current;

    public void process(byte b) {
        // Each call replaces the held byte, so earlier bytes are not buffered.
        current = b;
    }

    public void reset() {
        current = _eSystem._lNatToByte(0);
    }

    /**
     * Accepts unsigned byte values 32..126, plus newline and carriage return.
     */
    public boolean charReady() {
        // `_oPlus` reads the byte as unsigned, so 0xC3 is tested as 195 and rejected rather than
        // seen as negative.
        return _eSystem._oPlus(current) < 0x7F && 32 <= _eSystem._oPlus(current) || _eSystem._oPlus('\n') == _eSystem._oPlus(current) || _eSystem._oPlus('\r') == _eSystem._oPlus(current);
    }

    public char getCompletedCharacter() {
    	if(_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
    	  ++_eSystem.currentCheckNesting;
    	  try {
    	    if(!charReady())
    	      throw new _xPre("CharDecoder.pd:27,13");
    	  }
    	  catch(_xCannotEvaluate _pe) {
    	  }
    	  --_eSystem.currentCheckNesting;
    	}
  // Widens the unsigned byte value to a char, e.g. 65 returns 'A'.
  return (char)_eSystem._oPlus(current);
    }

  public _n__AsciiDecoder() {
    super();
    current = _eSystem._lNatToByte(0);
  }

  public boolean _lEqual(_n__AsciiDecoder o1) {
    if (this == o1) return true;

    // Only the held byte decides equality.
    if (!(o1.current == current)) return false;

    return true;
  }
    
    @Override
    public boolean equals(_eAny o) {
        return o == this || o != null && o.getClass() == _n__AsciiDecoder.class && _lEqual((_n__AsciiDecoder)o);
    }
}
