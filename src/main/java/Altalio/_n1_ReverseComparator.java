/*
 * Orders _eAny values in reverse by handing _eSystem._oRank its arguments swapped. Any two
 * instances are equal, because _lEqual always answers true.
 */
package Altalio;

public final class _n1_ReverseComparator extends _n1_Comparator {
    
    /**
     * Swapping makes compare(x, y) equal the natural rank of y against x.
     */
    public int compare(_eAny a, _eAny b) {
        return _eSystem._oRank(b, a);
    }
    
    public boolean _lEqual(_n1_ReverseComparator right) {
        if (this == right) {
            return true;
        }
        return true;
    }
        
    public boolean equals(_eAny right) {
        return (right == this ||
		(right != null &&
		 right.getClass() == _n1_ReverseComparator.class &&
                 _lEqual((_n1_ReverseComparator)right)));
    }
}
