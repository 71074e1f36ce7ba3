/*
 * Unchecked exception with no message or fields, identified only by its type.
 */
package Altalio;

public class _xCannotEvaluate extends RuntimeException {
}
