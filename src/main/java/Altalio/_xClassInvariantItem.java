/*
 * Unchecked failure whose toString reads "Class invariant failure at " plus the location.
 */
package Altalio;

public final class _xClassInvariantItem extends _xExceptionBase 
{
    String exceptionName() { return "Class invariant failure"; }
    public _xClassInvariantItem(String whereFrom, String detail) { super(whereFrom); }
}
