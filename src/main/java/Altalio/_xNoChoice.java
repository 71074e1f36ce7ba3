/*
 * Unchecked failure whose toString reads "All guards false at " plus the location.
 */
package Altalio;

public class _xNoChoice extends _xExceptionBase {
    String exceptionName() { return "All guards false"; }
    public _xNoChoice(String whereFrom) { super(whereFrom); }
}
