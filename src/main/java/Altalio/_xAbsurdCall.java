/*
 * Unchecked failure whose toString reads "Absurd method call at " plus the location.
 */
package Altalio;

public final class _xAbsurdCall extends _xExceptionBase 
{
    String exceptionName() { return "Absurd method call"; }
    public _xAbsurdCall(String whereFrom) { super(whereFrom); }
}
