package Altalio;

/**
 * One byte per character; holds only the last byte.
 */
final class _n__AsciiDecoder extends CharDecoder{

    private byte b;

    public _n__AsciiDecoder() {
        b = _eSystem._lNatToByte(0);
    }
    
    /**
     * Two decoders are equal when they hold the same pending byte.
     */
    public boolean _lEqual(_n__AsciiDecoder that) {
        if (this == that) {
            return true;
        }
        return  that.b == b;
    }
    
    
    public boolean equals(_eAny right) {
        return (right == this || 
		(right != null && 
		 right.getClass() == _n__AsciiDecoder.class &&
                 _lEqual((_n__AsciiDecoder)right)));
    }
    
    /**
     * Overwrites any earlier byte; nothing is buffered.
     */
    public void process(byte in) { b = in; }


    public void reset() { }

    /**
     * Ready for bytes within the fixed range tested here and for newline or carriage return; any
     * other byte yields no character.
     */
    public boolean charReady() {
        int x = _eSystem._oPlus(b);
        return ((x < 117 &&
                 32 <= x) ||
                _eSystem._oPlus('\n') == _eSystem._oPlus(b) ||
                _eSystem._oPlus('\r') == _eSystem._oPlus(b));
    }
    
    public char getCompletedCharacter() {
        return (char) _eSystem._oPlus(b);
    }

}
