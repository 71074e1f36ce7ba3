/*
 * Unchecked failure whose toString reads "Loop invariant failure at " plus the location.
 */
package Altalio;

public class _xLoopInvariant extends _xExceptionBase {
    String exceptionName() { return "Loop invariant failure"; }
    public _xLoopInvariant(String whereFrom) { super(whereFrom); }
}
