/*
 * Encodes each char as one byte and has an empty preamble. Any char whose _eSystem._oPlus value is
 * 128 or more is replaced with '?', and any two instances compare equal.
 */
package Altalio;

final class _n__AsciiEncoder extends CharEncoder{


    public _n__AsciiEncoder() { }
    
    public boolean _lEqual(_n__AsciiEncoder that) {
        return true;
    }
        
    public boolean equals(_eAny right) {
        return (right == this ||
		(right != null &&
		 right.getClass() == _n__AsciiEncoder.class &&
                 _lEqual((_n__AsciiEncoder)right)));
    
    }
    

    public _eSeq encode(char ch) {
        // Yields a one-element _eSeq holding an _eWrapper_byte. A char whose _oPlus value is 65
        // passes through unchanged, while one at 200 is encoded as '?'.
        return new _eSeq(new _eWrapper_byte(_eSystem._lNatToByte
            (_eSystem._oPlus(_eSystem._oPlus(ch) < 128 ? ch : '?')))
        );
    }

    public _eSeq preamble() {
        return new _eSeq();
    }

}
