/*
 * Unchecked failure whose toString reads "Precondition failure at " plus the location.
 */
package Altalio;

public final class _xPre extends _xExceptionBase 
{
    String exceptionName() { return "Precondition failure"; }
    public _xPre(String whereFrom) { super(whereFrom); }
}
