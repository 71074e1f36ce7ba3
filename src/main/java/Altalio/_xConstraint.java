/*
 * Unchecked failure whose toString reads "Constraint failure at " plus the location.
 */
package Altalio;

public class _xConstraint extends _xExceptionBase {

    @Override
    String exceptionName() { return "Constraint failure"; }
 
    public _xConstraint(String whereFrom) { super(whereFrom); }

}
