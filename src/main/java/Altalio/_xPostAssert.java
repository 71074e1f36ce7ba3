/*
 * Unchecked failure whose toString reads "Post assertion failure at " plus the location.
 */
package Altalio;

public class _xPostAssert extends _xExceptionBase {
    String exceptionName() { return "Post assertion failure"; }
    public _xPostAssert(String whereFrom) { super(whereFrom); }
}
