/*
 * Declares a final class with no members; it carries no state or behaviour, only a type.
 */
package Altalio;

public final class _eTemplate_2 {}
