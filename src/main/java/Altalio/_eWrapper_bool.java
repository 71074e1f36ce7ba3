/*
 * Boxes a boolean as an _eAny. It equals itself or another bool wrapper holding the same value,
 * and is ranked through _eSystem._oRank.
 */
package Altalio;

import java.io.Serializable;

public final class _eWrapper_bool extends _eAny implements Serializable {

    public boolean value;

    public _eWrapper_bool() {
        value = false;
    }

    public _eWrapper_bool(boolean val) {
        value = val;
    }

    public boolean equals(_eAny right) {
        return	(right == this) ||
			(right instanceof _eWrapper_bool &&
			 ((_eWrapper_bool) right).value == value);
    }
    
    public int _lRank(_eWrapper_bool right) {
        return _eSystem._oRank(value, right.value);
    }

    /**
     * A right of the same wrapper type ranks by value; any other type goes to the inherited
     * _oRank.
     */
    public int _oRank(_eAny right) {
        return (right instanceof _eWrapper_bool
                ? _lRank((_eWrapper_bool) right)
                : super._oRank(right));

    }

    /**
     * String.valueOf gives exactly "true" or "false".
     */
    public _eSeq _rtoString() {
        return _eSystem._lString(String.valueOf(value));
    }
}
