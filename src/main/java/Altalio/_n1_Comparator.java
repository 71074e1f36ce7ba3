/*
 * Base for orderings over _eAny values: subclasses supply compare, and notLessThan and equality
 * are built on top of it.
 */
package Altalio;

public abstract class _n1_Comparator extends _eAny {

    public abstract int	compare(_eAny a, _eAny b);


    /**
     * Returns true for any nonzero compare result, negative or positive, and false only when
     * compare gives 0.
     */
    public boolean notLessThan(_eAny greater, _eAny less) {
        return 0 != compare(greater, less);
    }
    
    public boolean _lEqual(_n1_Comparator right) {
        if (this == right) {
            return true;
        }
        return true;
    }
    
    /**
     * Matches by exact runtime class, not instanceof, then defers to _lEqual, which answers true
     * either way.
     */
    public boolean equals(_eAny right) {
        return ((right == this) ||
                ((right != null) &&
                 (right.getClass() == _n1_Comparator.class) &&
                 _lEqual((_n1_Comparator)right)));
    }

}
