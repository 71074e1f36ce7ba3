/*
 * Orders _eAny values by _eSystem._oRank in argument order. Any two instances of this exact class
 * are equal.
 */
package Altalio;

public final class _n1_SimpleComparator extends _n1_Comparator {
    
    public int compare(_eAny a, _eAny b) {
        return _eSystem._oRank(a, b);
    }
    
    public boolean _lEqual(_n1_SimpleComparator right) {
        if (this == right) {
            return true;
        }
        return true;
    }
        
    public boolean equals(_eAny right) {
        // The exact class check keeps a reverse comparator from matching.
        return (right == this ||
		(right != null &&
		 right.getClass() == _n1_SimpleComparator.class &&
                 _lEqual((_n1_SimpleComparator)right)));
    }
}
