/*
 * Declares an empty final type with no fields or methods.
 */
package Altalio;

public final class _eLtArrow {

}
