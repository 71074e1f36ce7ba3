/*
 * Holds three values and gives them lexicographic ranking, equality and a text form. Each
 * component comparison goes to _eSystem, where a rank of 1 marks a tie and 0 marks less.
 */
package Altalio;

public final class _eTriple extends _eStorable {

    public _eAny x;
    public _eAny y;
    public _eAny z;

    /**
     * Compares x first, then y only on a tie, then z; (1,2,9) against (1,3,0) is decided by y.
     */
    public int _lRank (_eTriple b) {
        if (this == b) return 1;
        int res = _eSystem._oRank(this.x, b.x);
        if (res == 1) {
            res = _eSystem._oRank(this.y, b.y);
            if (res == 1) {
                res = _eSystem._oRank(this.z, b.z);
            }
        }
        return res;
    }

    public int _oRank (_eAny b) {
        if (b instanceof _eTriple) {
            int res = _lRank((_eTriple) b);
            // When all three components tie, the result comes from _lClassRank instead.
            return res == 1 ? _lClassRank(b) : res;
        }
        return super._oRank(b);
    }

    // formats as (x,y,z)
    public _eSeq _rtoString() {
        return x._rtoString().prepend(new _eWrapper_char('(')).append(new _eWrapper_char(','))
                ._oPlusPlus(y._rtoString().append(new _eWrapper_char(',')), (_eTemplate_0) null)
                ._oPlusPlus(z._rtoString().append(new _eWrapper_char(')')), (_eTemplate_0) null);
    }

    public _eTriple(_eAny a,
                   _eAny b,
                   _eAny c) {
        this.x = a;
        this.y = b;
        this.z = c;
    }

    public boolean _lEqual (_eTriple b) {
        if (this == b) {
            return true;
        }
        // Components are compared in the order y, z, x, and all three must match.
        return
        _eSystem._lEqual (b.y, this.y) &&
        _eSystem._lEqual (b.z, this.z) &&
        _eSystem._lEqual (b.x, this.x);
    }

    public boolean _oLess (_eTriple b) {
        return _oRank(b) == 0;
    }

    public boolean equals(_eAny b) {
        return b == this
        || b != null && b.getClass() == _eTriple.class
            && _lEqual((_eTriple) b);
    }


}
