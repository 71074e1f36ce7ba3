/*
 * Boxes a double as an _eAny. It equals itself or another real wrapper with the same value, and is
 * ranked through _eSystem._oRank.
 */
package Altalio;

import java.io.Serializable;

public final class _eWrapper_real extends _eAny implements Serializable {

    public double value;

    public _eWrapper_real() {
        value = 0.0;
    }

    public _eWrapper_real(double val) {
        value = val;
    }

    /**
     * Uses ==, so a wrapper holding NaN equals only itself, by the identity test, while 0.0 and
     * -0.0 compare equal.
     */
    public boolean equals(_eAny right) {
        return	(right == this) ||
			(right instanceof _eWrapper_real &&
			 (((_eWrapper_real) right).value == value));
    }
    
    public int _lRank(_eWrapper_real right) {
        return _eSystem._oRank(value, right.value);
    }

    public int _oRank(_eAny right) {
        return (right instanceof _eWrapper_real
                ? _lRank((_eWrapper_real) right)
                : super._oRank(right));
    }

    public _eSeq _rtoString() {
        // Double.toString prints 1.0 as "1.0".
        return _eSystem._lString(java.lang.Double.toString(value));
    }
    

}
