/*
 * Tests reference identity, not equals, so two nulls count as the same object.
 */
package Altalio;

class _jVectors
{
    static public boolean _lSameObject(Object a,Object b) 
    { 
        return a == b; 
    }
}
