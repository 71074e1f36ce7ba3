/*
 * Unchecked failure whose toString reads "Loop variant failure at " plus the location.
 */
package Altalio;

public class _xLoopDecrease extends _xExceptionBase {
    String exceptionName() { return "Loop variant failure"; }
    public _xLoopDecrease(String whereFrom) { super(whereFrom); }
}
