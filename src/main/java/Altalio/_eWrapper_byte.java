/*
 * Boxes a byte as an _eAny. It equals itself or another byte wrapper holding the same value, and
 * is ranked through _eSystem._oRank.
 */
package Altalio;

import java.io.Serializable;

public final class _eWrapper_byte extends _eAny implements Serializable {

    public byte value;

    public _eWrapper_byte() {
        value = 0;
    }

    public _eWrapper_byte(byte val) {
        value = val;
    }

    public boolean equals(_eAny right) {
        return	right == this ||
			(right instanceof _eWrapper_byte &&
			 ((_eWrapper_byte) right).value == value);
    }

    public int _lRank(_eWrapper_byte right) {
        return _eSystem._oRank(value, right.value);
    }

    /**
     * Dispatches to the typed _lRank only for byte wrappers; other types use the inherited rule.
     */
    public int _oRank(_eAny right) {
        return (right instanceof _eWrapper_byte
                ? _lRank((_eWrapper_byte) right)
                : super._oRank(right));

    }

    /**
     * Formatting is left to _eSystem._ltoString.
     */
    public _eSeq _rtoString() {
        return _eSystem._ltoString(value);
    }
}
