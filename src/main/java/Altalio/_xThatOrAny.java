/*
 * Unchecked failure whose toString reads "No conforming element found at " plus the location.
 */
package Altalio;

public class _xThatOrAny extends _xExceptionBase {
    String exceptionName() { return "No conforming element found"; }
    public _xThatOrAny(String whereFrom) { super(whereFrom); }
}
