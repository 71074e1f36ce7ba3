/*
 * Unchecked failure whose toString reads "Assertion failure at " plus the location.
 */
package Altalio;

public class _xEmbeddedAssert extends _xExceptionBase {

    @Override
    String exceptionName() { return "Assertion failure"; }
    
    public _xEmbeddedAssert(String whereFrom) { super(whereFrom); }


}
