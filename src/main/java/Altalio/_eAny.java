/*
 * Base type for shared behaviour: rank comparison is delegated to _eSystem, the string form is a
 * placeholder, cloning yields null when it is refused, and there are exact-class and
 * template-argument checks. Subclasses report their type arguments by overriding _lTemplateParams;
 * the base returns null, which sameArgs treats as matching only null.
 */
package Altalio;

public class _eAny implements Cloneable
{
    public int _oRank(_eAny _leAnyval)
    {
        return _lClassRank(_leAnyval);
    }

    public final int _lClassRank(_eAny _leAnyval)
    {
        // A null argument gets the fixed rank 2 without asking _eSystem.
        if(_leAnyval == null)
            return 2;
        else
            return _eSystem.classRank(getClass(), _leAnyval.getClass());
    }

    public _eSeq _rtoString()
    {
        _eSystem.trace("toString");
        return _eSystem._lString("No output string defined for this class");
    }

    public Object _lClone()
    {
        Object result;
        try
        {
        	result = clone();
        }
        catch(CloneNotSupportedException e)
        {
        	// The clone may still be refused by a subclass, so callers of _lClone must handle
        	// null.
        	result = null;
        }
        return result;
    }

    public final boolean _lWithin(Class c)
    {
        return getClass() == c;
    }

    public final boolean _lWithin(_eJavaTypeInfo ti)
    {
        return getClass() == ti.primary &&
                ti.sameArgs(_lTemplateParams());
    }

    public final boolean _lLike(_eAny a)
    {
        if(getClass() != a.getClass())
        {
            return false;
        } else
        {
            return sameArgs(a._lTemplateParams());
        }
    }

    public final boolean sameArgs(_eJavaTypeInfo a[])
    {
        _eJavaTypeInfo b[] = _lTemplateParams();
        // Null matches only null; otherwise the lengths must agree and each pair must satisfy
        // _eJavaTypeInfo.equal.
        if(b == null)
        {
            if(a == null)
                return true;
            else
                return false;
        }
        if(a == null)
        {
            return false;
        } else
        {
            int c = b.length;
            if(c != a.length)
                return false;
            for(int i = 0; i < c; i++)
                if(!b[i].equal(a[i]))
                    return false;

            return true;
        }
    }

    public _eJavaTypeInfo[] _lTemplateParams()
    {
        return null;
    }

    /**
     * This overloads rather than overrides Object.equals(Object), and it keeps identity
     * comparison.
     */
    public boolean equals(_eAny a)
    {
        return super.equals(a);
    }
}
