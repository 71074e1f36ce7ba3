/*
 * Supplies _lUndefinedRelation for a relation alone or with one to three operands. Every overload
 * returns true without looking at its arguments.
 */
package Altalio;

/* *
 * Handwritten support code to implement Rtsysglobals for class _rtsGlobals
 *
 */
final class _jRtsGlobals {

    public static boolean _lUndefinedRelation(_eAny rel) {
        return true;
    }
    public static boolean _lUndefinedRelation(_eAny rel,_eAny one) {
        return true;
    }
    public static boolean _lUndefinedRelation(_eAny rel,_eAny one,_eAny two) {
        return true;
    }
    public static boolean _lUndefinedRelation(_eAny rel,_eAny one,_eAny two,_eAny three) {
        return true;
    }

}
