/*
 * Stores two values compared field by field: ranking checks x first and turns to y only on a tie,
 * equality needs both fields equal, and the text form is (x,y).
 */
package Altalio;

public final class _ePair extends _eStorable {
    public _eAny x, y;

    public int _lRank(final _ePair i) {
        // Identical pairs give 1, the same value treated below as a tie on x.
        if (this == i)
            return 1;
        int j = _eSystem._oRank(x, i.x);
        return j == 1 ? _eSystem._oRank(y, i.y) : j;
    }

    public int _oRank(_eAny aa) {
        int r;
        if (aa instanceof _ePair) {
            r = _lRank((_ePair) aa);
            // When both fields tie, the final result comes from _lClassRank instead of 1.
            return r == 1 ? _lClassRank(aa) : r;
        } else
            return super._oRank(aa);
    }

    public _eSeq _rtoString() {
        // Builds "(" plus x's text plus ",", then appends y's text followed by ")".
        return x._rtoString()
                .prepend(new _eWrapper_char('('))
                .append(new _eWrapper_char(',')) ._oPlusPlus( y._rtoString()
                        .append(new _eWrapper_char(')')), (_eTemplate_0) null);
    }

    public _ePair(_eAny x, _eAny y) {
        super();
        this.x = x;
        this.y = y;
    }

    public boolean _lEqual(final _ePair i) {
        if (this == i)
            return true;
        return _eSystem._lEqual(i.x, x) && _eSystem._lEqual(i.y, y);
    }

    public boolean _oLess(final _ePair j) {
        // True only when _oRank yields 0.
        return _oRank(j) == 0;
    }

    @Override
    public boolean equals(_eAny obj) {
        return obj == this || (obj != null && obj.getClass() == _ePair.class && _lEqual((_ePair) obj));
    }
}
