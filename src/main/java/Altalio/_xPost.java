/*
 * Unchecked failure whose toString reads "Postcondition failure at " plus the location.
 */
package Altalio;

public class _xPost extends _xExceptionBase {
    String exceptionName() { return "Postcondition failure"; }
    public _xPost(String whereFrom) { super(whereFrom); }
}
