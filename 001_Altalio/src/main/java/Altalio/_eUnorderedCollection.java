package Altalio;

class _eUnorderedCollection extends _eCollection {

    /**
     * A smaller collection ranks below a larger one. For equal sizes only the last member and then
     * the first member are compared, so members in between never affect the rank.
     */
    protected int _n_Rank (_eBaseNode y) {
        int xh = this._oHash();
        int yh = y._oHash();
        if (yh < xh) { return 2; }
        if (xh < yh) { return 0; }
        // Two empty collections are equal; this also avoids indexing at -1.
        if (0 == xh && 0 == yh) { return 1; }
        int res = _eSystem._oRank(this.members._oIndex(xh - 1),
                                  y   ._oIndex(xh - 1));
        if (res != 1) return res;
        return  _eSystem._oRank(this.members._oIndex(0   ),
                                y   ._oIndex(0   ));
    }

    public _eUnorderedCollection() {
        super();
    }

    public _eUnorderedCollection(_eAny x) {
        super(x);
    }

    public _eUnorderedCollection(_eBaseNode members) {
        super(members);
    }

    public boolean _lEqual (_eUnorderedCollection b) {
        if (this == b) {
            return true;
        }
        // Equality rests entirely on the superclass comparison.
        if (! super._lEqual(b)) { return false; }
        return true;
    }

    public boolean equals(_eAny b) {
        return b == this
        || b != null && b.getClass() == _eUnorderedCollection.class
            && _lEqual((_eUnorderedCollection) b);
    }


}
