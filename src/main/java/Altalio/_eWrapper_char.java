/*
 * Boxes a char as an _eAny. It equals itself or another char wrapper holding the same value, and
 * is ranked through _eSystem._oRank.
 */
package Altalio;

import java.io.Serializable;

public final class _eWrapper_char extends _eAny implements Serializable {

    public char value;

    public _eWrapper_char() {
        value = 0;
    }

    public _eWrapper_char(char val) {
        value = val;
    }

    public boolean equals(_eAny right) {
        return	right == this ||
			(right instanceof _eWrapper_char &&
			 ((_eWrapper_char) right).value == value);
    }

    public int _lRank(_eWrapper_char right) {
        return _eSystem._oRank(value, right.value);
    }

    /**
     * Dispatches to the typed _lRank only for char wrappers; other types use the inherited rule.
     */
    public int _oRank(_eAny right) {
        return (right instanceof _eWrapper_char
                ? _lRank((_eWrapper_char) right)
                : super._oRank(right));

    }

    public _eSeq _rtoString() {
        // Prints the single character itself, not its numeric code.
        return _eSystem._lString(String.valueOf(value));
    }


}
