/*
 * Prints an integer value held by _eEnumBase as its decimal digits, for example -42 as "-42"; all
 * other behaviour is inherited from _eEnumBase.
 */
package Altalio;

public final class _eWrapper_int extends _eEnumBase
{

    public _eWrapper_int() {
    }

    public _eWrapper_int(int value) {
        super(value);
    }

    public _eSeq _rtoString() {
        return _eSystem._lString(java.lang.Integer.toString(value));
    }

}
