/*
 * Checked exception that carries an arbitrary _eAny value in its public _value field.
 */
package Altalio;

public final class _eThrow extends Exception {

    public _eAny _value;
    public _eThrow(_eAny x) {
        super();
        _value = x;
    }
}
