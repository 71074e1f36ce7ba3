/*
 * Enumeration of three ranks, below, same and above, stored as the ints 0 to 2, with printable
 * names looked up by value.
 */
package Altalio;

public final class _eRank extends _eEnumBase {
    public _eRank() {
    }

    public _eRank(final int x) {
        super(x);
    }

    public static final int below = 0;
    public static final int same = 1;
    public static final int above = 2;

    /**
     * Builds ranks for every value from min to max inclusive; a min greater than max gives an
     * empty sequence.
     */
    public static _eSeq _oRange(final int min, final int max) {
        _eSeq result = new _eSeq();
        for (int x = min; x <= max; x++) {
            result = result._lAppend(new _eRank(x));
        }
        return result;
    }

    private static final String[] _lnames = {
            "below",
            "same",
            "above"
    };

    /**
     * An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public static _eSeq _ltoString(final int index) {
        return _eSystem._lString(_lnames[index]);
    }

    @Override
    public _eSeq _rtoString() {
        return _eSystem._lString(_lnames[value]);
    }
}
