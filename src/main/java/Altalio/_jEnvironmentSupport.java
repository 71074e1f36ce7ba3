package Altalio;

/* *
 * Handwritten support code to implement rtEnvironment for class _rteEnvironmentSet
 *
 */
final class _jEnvironmentSupport {

    /**
     * Always returns true, whatever rel is.
     */
    public static boolean _n_UndefinedRelation(_eAny rel) {
        return true;
    }


}
