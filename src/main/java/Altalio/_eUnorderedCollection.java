/*
 * A collection type whose class invariant requires its members to be ordered under
 * `_n1_SimpleComparator`. Each constructor checks that invariant after the superclass has built
 * the object, and the node-taking one first checks the same ordering on its argument. `_n_Rank`
 * compares the member count with a node's count, then compares the last elements and then the
 * first. Equality uses the superclass comparison but only between objects of exactly this class.
 */
package Altalio;

class _eUnorderedCollection extends _eCollection {

    /**
     * Gated like every runtime check by its flag and the shared nesting counter. pi identifies the
     * caller's site and is carried in the thrown exception.
     */
    final void _lc_UnorderedCollection (java.lang.String pi) {
            if (_eSystem.enableClassInvariantItem && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                    if(!isOrdered(new _n1_SimpleComparator())) {
                      throw new _xClassInvariantItem ("CollectionBase.pd:325,15",pi);
                    }
                }
                catch (_xCannotEvaluate _pe) {
                }
                --_eSystem.currentCheckNesting;
            }
        }

    protected void _lClassInvariantCheck (java.lang.String pi) {
        _lc_UnorderedCollection(pi);
    }
    
    /**
     * Sizes are compared first, so 3 members against a node of 5 gives 0, and two empty sides give
     * 1. For equal non-zero sizes only the last elements are compared, and then, on a tie, the
     * first elements. For example [1,5,9] against [1,7,9] ranks 1.
     */
    protected int _n_Rank(_eBaseNode root) {
    int n1 = _oHash();
    int n2 = root._oHash();
    if(n2 < n1)
    	return 2;
    if(n1 < n2)
    	return 0;
    if(0 == n1 && 0 == n2)
    	return 1;
    // At this point both sizes are equal and non-zero, so both last indexes are at least 0 and the
    // constraint checks cannot fail.
    int leftCount = _eSystem._oPred(n1);
    if(_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if(!(0 <= leftCount))
          throw new _xConstraint("builtin.pd:90,18");
      }
      catch(_xCannotEvaluate _pe) {
      }
      --_eSystem.currentCheckNesting;
    }
    int rightCount = _eSystem._oPred(n2);
    if(_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if(!(0 <= rightCount))
          throw new _xConstraint("builtin.pd:90,18");
      }
      catch(_xCannotEvaluate _pe) {
      }
      --_eSystem.currentCheckNesting;
    }
    // compare the last elements first, then the first elements
    int rank = _eSystem._oRank(members._oIndex(leftCount), root._oIndex(rightCount));
    if(rank == 1) {
      // Index 0, the first element, breaks a tie between the last elements.
      int leftEnd = 0;
      if(_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          if(!(0 <= leftEnd))
            throw new _xConstraint("builtin.pd:90,18");
        }
        catch(_xCannotEvaluate _pe) {
        }
        --_eSystem.currentCheckNesting;
      }
      int rightEnd = 0;
      if(_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          if(!(0 <= rightEnd))
            throw new _xConstraint("builtin.pd:90,18");
        }
        catch(_xCannotEvaluate _pe) {
        }
        --_eSystem.currentCheckNesting;
      }
      return _eSystem._oRank(members._oIndex(leftEnd), root._oIndex(rightEnd));
    }
    else
      return rank;
  }

    /* Primitive constructor */
    public _eUnorderedCollection() {
      super();
      // The invariant is checked only once `super()` has filled the object.
      _lc_UnorderedCollection ("CollectionBase.pd:354,35");
    }

    /* Axiomatic constructor */
    public _eUnorderedCollection(_eAny a) {
      super(a);
      _lc_UnorderedCollection ("CollectionBase.pd:357,36");
    }

    /* Axiomatic constructor */
    public _eUnorderedCollection(_eBaseNode a) {
      super(a);
      // Java requires `super(a)` to run first, so the precondition on a is checked after the
      // superclass has already used it.
      if(_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          if(!a.isOrdered(new _n1_SimpleComparator()))
            throw new _xPre("CollectionBase.pd:360,15");
        }
        catch(_xCannotEvaluate _pe) {
        }
        --_eSystem.currentCheckNesting;
      }
      _lc_UnorderedCollection ("CollectionBase.pd:361,36");
    }

  public boolean _lEqual(_eUnorderedCollection o1) {
    // An identity shortcut, then only the superclass's comparison decides.
    if (this == o1) return true;

    if (!super._lEqual(o1))
        return false;

    else
        return true;
  }
    
    @Override
    public boolean equals(_eAny o) {
        // Requires the exact class, so an instance of any subclass never equals this one.
        return o == this || o != null && o.getClass() == _eUnorderedCollection.class && _lEqual((_eUnorderedCollection)o);
    }
}
