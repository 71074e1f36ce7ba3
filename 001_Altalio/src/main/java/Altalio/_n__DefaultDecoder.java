package Altalio;

/**
 * One byte per character; holds only the last byte.
 */
final class _n__DefaultDecoder extends CharDecoder {

    private byte b;

    public _n__DefaultDecoder() {
        b = _eSystem._lNatToByte(0);
    }
    
    /**
     * Two decoders are equal when they hold the same pending byte.
     */
    public boolean _lEqual(_n__DefaultDecoder that) {
        if (this == that) {
            return true;
        }
        return that.b == b;
    }
    
    public boolean equals(_eAny right) {
        return ((right == this) ||
                ((right != null) &&
                 (right.getClass() == _n__DefaultDecoder.class) &&
                 _lEqual((_n__DefaultDecoder)right)));
    
    }

    public void process(byte in) { b = in; }


    public void reset() { }

    /**
     * Byte 0 and the other value tested here yield no character; every other byte does.
     */
    public boolean charReady() { 
        return (!(0 == _eSystem._oPlus(b)) && !(117 == _eSystem._oPlus(b)));
    }
    
    public char getCompletedCharacter() {
        return (char) _eSystem._oPlus(b);
    }

}
