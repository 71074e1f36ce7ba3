/*
 * Boxes an arbitrary _eAny so it can be compared, ranked and printed as a value. Equality goes
 * through _eSystem.equals on the held values, ranking through the held value's own _oRank, and
 * printing through _eSystem._rtoString.
 */
package Altalio;

import java.io.Serializable;

public final class _eWrapper__eAny extends _eAny implements Serializable{

    public _eAny value;

    public _eWrapper__eAny() {
        value = null;
    }

    public _eWrapper__eAny(_eAny val) {
        value = val;
    }

    public boolean equals(_eAny right) {
        return	right == this ||
			(right instanceof _eWrapper__eAny &&
			 _eSystem.equals(((_eWrapper__eAny) right).value, value));
    }

    /**
     * Dereferences value, so a wrapper holding null cannot be ranked this way.
     */
    public int _lRank(_eWrapper__eAny right) {
        return value._oRank(right.value);
    }

    /**
     * A right of the same type ranks by contents; any other right falls back to the inherited
     * _oRank.
     */
    public int _oRank(_eAny right) {
        return (right instanceof _eWrapper__eAny
                ? _lRank((_eWrapper__eAny) right)
                : super._oRank(right));

    }

    public _eSeq _rtoString() {
        return _eSystem._rtoString(value);
    }

}
