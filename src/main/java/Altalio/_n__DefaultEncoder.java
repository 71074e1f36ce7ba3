/*
 * Encodes each char as one byte and has an empty preamble. Any char whose _eSystem._oPlus value is
 * 256 or more is replaced with '?', and any two instances compare equal.
 */
package Altalio;

final class _n__DefaultEncoder extends CharEncoder{

    public _n__DefaultEncoder() { }
    
    public boolean _lEqual(_n__DefaultEncoder that) {
        return true;
    }
        
    
    public boolean equals(_eAny right) {
        return ((right == this) ||
                ((right != null) &&
                 (right.getClass() == _n__DefaultEncoder.class) &&
                 _lEqual((_n__DefaultEncoder)right)));
    }
        

    public _eSeq encode(char ch) {
        // Yields a one-element _eSeq holding an _eWrapper_byte. A char whose _oPlus value is 200
        // passes through, while one at 300 becomes '?'.
        return new _eSeq(new _eWrapper_byte(_eSystem._lNatToByte
                                                       (_eSystem._oPlus(_eSystem._oPlus(ch) < 256 ? ch : '?'))));
    }

    /**
     * The preamble adds no bytes.
     */
    public _eSeq preamble() {
        return new _eSeq();
    }

}
