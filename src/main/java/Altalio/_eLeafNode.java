/*
 * Implements a level-0 tree node: a vector of elements capped at _jBtree._emaxLeafSize, with
 * operations that either change the leaf in place or build new nodes. Writes, delete, doTake,
 * doDrop, swapelem, sAppend and insert point v at a clone of itself before changing it, and most
 * of them first take a _lClone snapshot that their postconditions compare against. append and
 * _oPlusPlus return new nodes instead. When a result would exceed the cap they produce a second
 * leaf or an _eBranchNode; insert and sAppend report their overflow leaf through return_0.value.
 * Every contract check is gated by an _eSystem enable flag and by the shared currentCheckNesting
 * counter.
 */
package Altalio;

/**
 * Tree leaf at level 0 holding its elements directly in v, at most _jBtree._emaxLeafSize (32) of
 * them. Methods that change the leaf replace v with a clone before altering it. append and ++
 * return new nodes and leave this one as it was.
 */
final class _eLeafNode extends _eBaseNode
{
    /**
     * The leaf's elements in order. length() reports v._oHash(), and every size bound in this
     * class is measured against that value.
     */
    private _eVector v;

    // A leaf holds at most 32 elements.
    final void _lc_LeafNode( String _uLocation )
    {
        // Each contract block in this class runs only when its enable flag is set and
        // currentCheckNesting has not passed maxCheckNesting. A check that itself calls checked
        // methods, such as _oIndex inside a postcondition loop, therefore stops nesting once the
        // limit is reached.
        if( _eSystem.enableClassInvariantItem && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
        {
            _eSystem.currentCheckNesting++;
            // An _xCannotEvaluate raised while evaluating the condition is caught and the check is
            // skipped. Any other exception, including the invariant failure below, propagates.
            try
            {
                // A leaf with 33 or more elements fails here. 32 exactly is allowed, so a full
                // leaf passes.
                if( v._oHash() > _jBtree._emaxLeafSize )
                {
                    throw new _xClassInvariantItem( "Btree.pd:169,8", _uLocation );
                }
            }
            catch( _xCannotEvaluate _x )
            {
            }
            // Restores the counter after a normal exit so that later checks see the same nesting
            // depth.
            _eSystem.currentCheckNesting--;
        }
    }
    /**
     * Mutating methods and constructors call this at their end with their own location string,
     * which is passed on to the _xClassInvariantItem.
     */
    void _lClassInvariantCheck( String _uLocation )
    {
        _lc_LeafNode( _uLocation );
    }
    
    /**
     * Always returns 0. _oPlusPlus relies on this to tell leaves (level 0) from nodes with level
     * above 0, which it treats as _eBranchNode.
     */
    public int level()
    {
        // This block only raises and lowers the nesting counter and checks nothing.
        if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
        {
            _eSystem.currentCheckNesting++;
            _eSystem.currentCheckNesting--;
        }
        if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
        {
            _eSystem.currentCheckNesting++;
            try
            {
                // Because the class is final and this is a _eLeafNode, the condition always holds,
                // so this check never throws.
                if( !(this instanceof _eLeafNode) )
                {
                    throw new _xPostAssert( "Btree.pd:23,27" );
                }
            }
            catch( _xCannotEvaluate _x )
            {
            }
            _eSystem.currentCheckNesting--;
        }
        if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
        {
            _eSystem.currentCheckNesting++;
            _eSystem.currentCheckNesting--;
        }
        return 0;
    }
    
    /**
     * The count comes straight from v, so it changes as soon as an in-place method replaces or
     * alters v.
     */
    public int length()
    {
        return v._oHash();
    }
    
    /**
     * Returns a pair: either (grown copy, null) or (this unchanged, new one-element leaf). The
     * receiver's own v is not touched on either path.
     */
    public _eMultiple_2 append( _eAny s )
    {
		// Example: with 31 elements the copy gets a 32nd and the second slot is null. With 32 the
		// else branch leaves this as it is and puts s alone in a new leaf.
		if( length() < _jBtree._emaxLeafSize )
		{
            _eLeafNode copy = (_eLeafNode) _lClone();
            // The node clone is followed by a vector clone, and the add goes to copy.v only, so
            // this.v keeps its 31 elements.
            copy.v = (_eVector) copy.v._lClone();
            copy.v.add( s);
            _eMultiple_2 multiple = new _eMultiple_2( copy, (_eBaseNode) null );
            if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
            {
                _eSystem.currentCheckNesting++;
                try
                {
                    // Both return paths check the same contract: the first result is at the leaf's
                    // level, and the second is either null or a same-level node whose _oHash() is
                    // nonzero.
                    if( !(((_eBaseNode) multiple.return_0).level() == level()) )
                    {
                        throw new _xPostAssert( "Btree.pd:29,38" );
                    }
                }
                catch( _xCannotEvaluate _x )
                {
                }
                _eSystem.currentCheckNesting--;
            }
            if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
            {
                _eSystem.currentCheckNesting++;
                try
                {
                    if( !((_eBaseNode) multiple.return_1 == null || ((_eBaseNode) multiple.return_1).level() == level() && 0 != ((_eBaseNode) multiple.return_1)._oHash()  ) )
                    {
                        throw new _xPostAssert( "Btree.pd:31,14" );
                    }
                }
                catch( _xCannotEvaluate _x )
                {
                }
                _eSystem.currentCheckNesting--;
            }
            return  multiple ;
        }
        else
        {
            // The full leaf itself is returned as the first result. No copy is made because
            // nothing in it changes.
            _eMultiple_2 multiple = new _eMultiple_2( this, new _eLeafNode( s ) );
            if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
            {
                _eSystem.currentCheckNesting++;
                try
                {
                    if( !(((_eBaseNode) multiple.return_0).level() == level()) )
                    {
                        throw new _xPostAssert( "Btree.pd:29,38" );
                    }
                }
                catch( _xCannotEvaluate _x )
                {
                }
                _eSystem.currentCheckNesting--;
            }
            if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
            {
                _eSystem.currentCheckNesting++;
                try
                {
                    if( !((_eBaseNode) multiple.return_1 == null || ((_eBaseNode) multiple.return_1).level() == level() && 0 != ((_eBaseNode) multiple.return_1)._oHash()  ) )
                    {
                        throw new _xPostAssert( "Btree.pd:31,14" );
                    }
                }
                catch( _xCannotEvaluate _x )
                {
                }
                _eSystem.currentCheckNesting--;
            }
            return multiple;

        }
	}

	/**
	 * The precondition bounds i only from above. A negative i is passed through to v._oIndex
	 * unchecked.
	 */
	public _eAny _oIndex( int i )
	{
		if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(i < length()) )
				{
					throw new _xPre( "Btree.pd:37,15" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
        return v._oIndex( i );
    }
    
    /**
     * Same upper-bound precondition as _oIndex. v is first replaced with its clone, so whatever
     * happens through the returned value works on the new vector, not on the one held before the
     * call.
     */
    public _eAny _osIndex( int i )
    {
		if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(i < length()) )
				{
					throw new _xPre( "Btree.pd:37,15" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
        v = (_eVector) v._lClone();
        return v._osIndex( i );
    }
    
    /**
     * Stores s at position i in place, after the same bound check as _oIndex. The write goes to a
     * fresh clone of v.
     */
    public void _oaIndex( int i, _eAny s )
    {
		if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(i < length()) )
				{
					throw new _xPre( "Btree.pd:37,15" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
        v = (_eVector) v._lClone();
        v._oaIndex( i,s );
    }

    /**
     * Concatenates this leaf with rhs and returns a new node. The branch is chosen by rhs's level
     * and the combined length: one merged leaf, a branch of two leaves, delegation to rhs's
     * prepend, or _xNoChoice when rhs.level() is negative.
     */
    public _eBaseNode _oPlusPlus( _eBaseNode rhs )
    {
        // Example: 20 + 10 = 30, which fits the cap, so the result is a single leaf of 30.
        if( 0 == rhs.level() && _jBtree._emaxLeafSize >= length() + rhs.length() )
        {
            _eLeafNode copy = (_eLeafNode) _lClone();
            if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
            {
                _eSystem.currentCheckNesting++;
                _eSystem.currentCheckNesting--;
            }
            copy.v = (_eVector) copy.v._lClone();
            // rhs's section is inserted from its index 0, all of its elements, at position
            // v._oHash(). That position is this leaf's old length, so rhs's elements end up after
            // this leaf's own.
            copy.v.insertSlice( ((_eLeafNode) rhs).v.getSection(), (_eTemplate_0) null, v._oHash(), 0, ((_eLeafNode) rhs).v._oHash() );
            return  copy;
        }
        else if( 0 == rhs.level() && _jBtree._emaxLeafSize < length() + rhs.length() )
        {
            // toCopy is the free room in this leaf. Example: 20 + 20 gives toCopy 12, so the left
            // leaf fills to 32 and the right keeps 8. With a full left leaf, 32 + 5 gives toCopy 0
            // and the right keeps all 5.
            int toCopy = length() < _jBtree._emaxLeafSize ? _jBtree._emaxLeafSize - length() : 0 ;
            _eLeafNode copy = (_eLeafNode) _lClone();
            if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
            {
                _eSystem.currentCheckNesting++;
                _eSystem.currentCheckNesting--;
            }
            if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
            {
                _eSystem.currentCheckNesting++;
                try
                {
                    // toCopy is never negative by construction: it is either a positive difference
                    // or 0.
                    if( 0 > toCopy )
                    {
                        throw new _xConstraint( "builtin.pd:90,18" );
                    }
                }
                catch( _xCannotEvaluate _x )
                {
                }
                _eSystem.currentCheckNesting--;
            }
            // Keeps the vector held before the clone so its size can serve as the insertion point,
            // which equals the length before any of rhs's elements are added.
            _eVector luckyThirteen = copy.v;
            copy.v = (_eVector) copy.v._lClone();
            copy.v.insertSlice( ((_eLeafNode) rhs).v.getSection(), (_eTemplate_0) null, luckyThirteen._oHash(), 0, toCopy );
            // delete on this clone swaps rhsCopy.v for its own clone before removing elements, so
            // the vector inside rhs keeps its contents.
            _eLeafNode rhsCopy = (_eLeafNode) ((_eLeafNode) rhs)._lClone();
            if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
            {
                _eSystem.currentCheckNesting++;
                _eSystem.currentCheckNesting--;
            }
            if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
            {
                _eSystem.currentCheckNesting++;
                try
                {
                    if( 0 > toCopy )
                    {
                        throw new _xConstraint( "builtin.pd:90,18" );
                    }
                }
                catch( _xCannotEvaluate _x )
                {
                }
                _eSystem.currentCheckNesting--;
            }
            // Removes the toCopy leading elements that were moved into the left leaf. rhsCopy
            // keeps only the rest.
            rhsCopy.delete( 0, toCopy );
            // The two leaves become the children of a new branch, in order: the filled left part,
            // then the remainder of rhs.
            return  new _eBranchNode( copy, rhsCopy );
        }
        else if( 0 < rhs.level() )
        {
            // For a branch rhs, the work is handed to its prepend, which receives this leaf
            // unchanged.
            return ((_eBranchNode) rhs).prepend( this );
        }
        else
        {
            // Reached only when rhs.level() is negative, because every case with a nonnegative
            // level is handled above.
            throw new _xNoChoice( "Btree.pd:211,26" );
        }
    }
    
    /**
     * Removes len elements starting at n, in place. The precondition n + len <= length() bounds
     * only the end of the range.
     */
    public void delete( int n, int len )
    {
		if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(n + len  <= length()) )
				{
					throw new _xPre( "Btree.pd:40,25" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
        // copy is the pre-call snapshot. The postconditions below compare the shortened leaf
        // against copy.
        _eLeafNode copy = (_eLeafNode) _lClone();
        v = (_eVector) v._lClone();
        v.delete( n, len);
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				// Example: deleting (3, 2) from 10 elements must leave 8.
				if( !((copy.length() - len) == length()) )
				{
					throw new _xPostAssert( "Btree.pd:41,29" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				// Elements before n must be unchanged. The loop stops at the first mismatch.
				boolean same = true;
				{
					for (int k = 0  ; ((k < n) && (same));)
					{
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > k )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > k )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						// Each _oIndex call here also runs its own precondition if nesting allows.
						same = _eSystem._lEqual( _oIndex( k), copy._oIndex( k) );
						if( same )
						{
							k = _eSystem._oSucc( k);
						}
					}
				}
                if( !(same) )
                {
                    throw new _xPostAssert( "Btree.pd:42,16" );
                }
            }
            catch( _xCannotEvaluate _x )
            {
            }
            _eSystem.currentCheckNesting--;
        }
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				boolean same = true;
				{
					// Every element from n onward must equal the snapshot's element len places
					// later. Example: with n = 3 and len = 2, new[3] must equal old[5].
					for (int k = n  ; ((_oHash() > k) && (same));)
					{
						int l = k + len;
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > l )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > k )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						same = _eSystem._lEqual( _oIndex( k), copy._oIndex( l) );
						if( same )
						{
							k = _eSystem._oSucc( k);
						}
					}
				}
                if( !(same) )
                {
                    throw new _xPostAssert( "Btree.pd:43,16" );
                }
            }
            catch( _xCannotEvaluate _x )
            {
            }
            _eSystem.currentCheckNesting--;
        }
        // Runs after the postconditions, so the invariant is checked on the final v.
        _lClassInvariantCheck( "Btree.pd:216,16" );
    }
    
    /**
     * In-place append. When the leaf has room, s is added to v and return_0.value is set to null.
     * When the leaf already holds 32, the leaf is left unchanged and s is placed in a new
     * one-element leaf in return_0.value.
     */
    public void sAppend( _eAny s, _eWrapper__eAny return_0, _eBaseNode return_1 )
    {
        // The snapshot is taken before any change. It drives the case choice and is the reference
        // for the postcondition.
        _eLeafNode copy = (_eLeafNode) _lClone();
		// Example: 31 elements become 32 in place. The next call, with 32, takes the overflow
		// branch.
		if( copy.length() < _jBtree._emaxLeafSize )
		{
            v = (_eVector) v._lClone();
            v.add( s);
            return_0.value = (_eBaseNode) null  ;
        }
        else if (copy.length() == _jBtree._emaxLeafSize)
        {
            return_0.value = new _eLeafNode( s);
        }
        else
        {
            // Only a leaf already above the cap reaches this branch.
            throw new _xNoChoice( "Btree.pd:221,25" );

        }
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
                boolean ok;
                // A null result means s was appended here. Then the old size must be one less than
                // _oHash(), the last element must be s, and the first copy._oHash() elements must
                // be unchanged.
                if( (_eBaseNode) return_0.value == null )
                {
                    boolean same;
                    if( copy._oHash() == _eSystem._oPred(_oHash()) &&
                        _eSystem._lEqual(_oIndex(copy._oHash()), s) )
                    {
                        same = true;
                        for (int k = 0  ; ((copy._oHash() > k) && (same));)
                        {
                            if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
                            {
                                _eSystem.currentCheckNesting++;
                                try
                                {
                                    if( 0 > k )
                                    {
                                        throw new _xConstraint( "builtin.pd:90,18" );
                                    }
                                }
                                catch( _xCannotEvaluate _x )
                                {
                                }
                                _eSystem.currentCheckNesting--;
                            }
                            if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
                            {
                                _eSystem.currentCheckNesting++;
                                try
                                {
                                    if( 0 > k )
                                    {
                                        throw new _xConstraint( "builtin.pd:90,18" );
                                    }
                                }
                                catch( _xCannotEvaluate _x )
                                {
                                }
                                _eSystem.currentCheckNesting--;
                            }
                            same = _eSystem._lEqual( _oIndex( k), copy._oIndex( k) );
                            if( same )
                            {
                                k = _eSystem._oSucc( k);
                            }
                        }
                    }
                    else
                    {
                        same = false;
                    }
                    ok = same;
                }
                else
                {
                    boolean single;
                    // A non-null result means the leaf must equal its snapshot. The overflow node
                    // must report _oHash() of 1, hold s at index 0, and share the leaf's level.
                    if( copy._lEqual( this) &&
                        1 == ((_eBaseNode) return_0.value)._oHash() )
                    {
                        if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
                        {
                            _eSystem.currentCheckNesting++;
                            _eSystem.currentCheckNesting--;
                        }
                        single = _eSystem._lEqual( ((_eBaseNode) return_0.value)._oIndex( 0), s);
                    }
                    else
                    {
                        single = false;
                    }
                    ok = single && ((_eBaseNode) return_0.value).level() == copy.level();
                }
                if( !ok )
                {
                    throw new _xPostAssert( "Btree.pd:71,17" );
                }
            }
            catch( _xCannotEvaluate _x )
            {
            }
            _eSystem.currentCheckNesting--;
        }
        // Runs on both branches. On the overflow branch v is unchanged, so the check simply
        // confirms the full leaf is still within the cap.
        _lClassInvariantCheck( "Btree.pd:219,14" );
    }
    
    /**
     * Keeps the first n elements and discards the rest, in place. The precondition requires 0 < n
     * < length(), so the leaf neither empties nor stays the same size.
     */
    public void doTake( int n )
    {
		if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(0 < n && n < length() ) )
				{
					throw new _xPre( "Btree.pd:55,15" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
        // r is the number of trailing elements to remove. Example: 10 elements with n = 4 gives r
        // = 6, and delete(4, 6) leaves 4.
        int r = v._oHash() - n;
		if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( 0 > r )
				{
					throw new _xConstraint( "builtin.pd:90,18" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
        _eLeafNode copy = (_eLeafNode) _lClone();
        v = (_eVector) v._lClone();
        v.delete( n, r);
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(n == length()) )
				{
					throw new _xPostAssert( "Btree.pd:56,29" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				boolean same = true;
				{
					// The kept prefix must match the snapshot position by position.
					for (int k = 0  ; ((length() > k) && (same));)
					{
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > k )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > k )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						same = _eSystem._lEqual( _oIndex( k), copy._oIndex( k) );
						if( same )
						{
							k = _eSystem._oSucc( k);
						}
					}
				}
                if( !(same) )
                {
                    throw new _xPostAssert( "Btree.pd:57,16" );
                }
            }
            catch( _xCannotEvaluate _x )
            {
            }
            _eSystem.currentCheckNesting--;
        }
        _lClassInvariantCheck( "Btree.pd:226,16" );
    }
    
    /**
     * Discards the first n elements in place, under the same 0 < n < length() precondition as
     * doTake.
     */
    public void doDrop( int n )
    {
		if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(0 < n && n < length() ) )
				{
					throw new _xPre( "Btree.pd:50,15" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
		if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			_eSystem.currentCheckNesting--;
		}
        _eLeafNode copy = (_eLeafNode) _lClone();
        v = (_eVector) v._lClone();
        // Example: 10 elements with n = 3 leaves 7, and new[0] is old[3].
        v.delete( 0, n);
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !((copy.length() - n) == length()) )
				{
					throw new _xPostAssert( "Btree.pd:51,29" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				boolean same = true;
				{
					for (int k = 0  ; ((length() > k) && (same));)
					{
						// l is the snapshot index that new index k must match: each survivor sits
						// n places earlier than before.
						int l = k + n;
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > l )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > k )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						same = _eSystem._lEqual( _oIndex( k), copy._oIndex( l) );
						if( same )
						{
							k = _eSystem._oSucc( k);
						}
					}
				}
                if( !(same) )
                {
                    throw new _xPostAssert( "Btree.pd:52,16" );
                }
            }
            catch( _xCannotEvaluate _x )
            {
            }
            _eSystem.currentCheckNesting--;
        }
        _lClassInvariantCheck( "Btree.pd:229,16" );
    }
    
    /**
     * Inserts s at position i, where i may equal length() to insert at the end. The leaf always
     * stays at or below the cap; at most one element leaves it, and that element is reported as a
     * new leaf in return_0.value. return_0.value is null when nothing overflowed.
     */
    public void insert( int i, _eAny s, _eWrapper__eAny return_0, _eBaseNode return_1 )
    {
		if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(i <= length() ) )
				{
					throw new _xPre( "Btree.pd:46,19" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
        // n is the size before the insert. All case choices below use n, not the changing v.
        int n = v._oHash();
        _eLeafNode copy = (_eLeafNode) _lClone();
		// Example: with 10 elements, insert(4, s) shifts old[4..9] to [5..10], giving 11 and a
		// null return_0.value.
		if( n < _jBtree._emaxLeafSize )
		{
            v = (_eVector) v._lClone();
            v.insert( i, s);
            return_0.value = (_eBaseNode) null  ;
        }
		else if( _jBtree._emaxLeafSize == n && i == n )
		{
            // Inserting at the end of a full leaf changes nothing here. s alone becomes the
            // overflow leaf.
            return_0.value = new _eLeafNode( s);
		}
		else if( _jBtree._emaxLeafSize == n && i < n )
		{
            // Full leaf: the last element moves out into a new leaf.
            int pred = _eSystem._oPred( n);

			if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
			{
				_eSystem.currentCheckNesting++;
				try
				{
					if( 0 > pred )
					{
						throw new _xConstraint( "builtin.pd:90,18" );
					}
				}
				catch( _xCannotEvaluate _x )
				{
				}
				_eSystem.currentCheckNesting--;
			}
			// The overflow leaf is built from the snapshot before the delete below. Taking it
			// after the delete would read a different element.
			return_0.value = new _eLeafNode( copy.v._oIndex( pred) );
			int mi1 = _eSystem._oPred(n);

			if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
			{
				_eSystem.currentCheckNesting++;
				try
				{
					if( 0 > mi1 )
					{
						throw new _xConstraint( "builtin.pd:90,18" );
					}
				}
				catch( _xCannotEvaluate _x )
				{
				}
				_eSystem.currentCheckNesting--;
			}
			if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
			{
				_eSystem.currentCheckNesting++;
				_eSystem.currentCheckNesting--;
			}
			v = (_eVector) v._lClone();
			// Deleting the last element before inserting keeps the size at 32 throughout. Example:
			// insert(5, s) on 32 elements moves old[31] out, then old[5..30] shift to [6..31].
			v.delete( mi1, 1);
			v = (_eVector) v._lClone();
			v.insert( i, s);
        }
        else
        {
            // Reached only when the leaf already exceeds the cap, or when a full leaf gets i > n
            // while preconditions are off.
            throw new _xNoChoice( "Btree.pd:266,16" );
        }
		if( _eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				boolean lhsPrefixEqual;
				// The non-overflow case. The old size must be below the cap, there must be no
				// overflow leaf, and the new size must be one more than the old one. Only then is
				// the prefix before i compared.
				if( copy._oHash() < _jBtree._emaxLeafSize && (_eBaseNode) return_0.value == null && _oHash() == _eSystem._oSucc(copy._oHash()) )
				{
					lhsPrefixEqual = true;
					for (int k = 0  ; ((i > k) && (lhsPrefixEqual));)
					{
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > k )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > k )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						lhsPrefixEqual = _eSystem._lEqual( _oIndex( k), copy._oIndex( k) );
						if( lhsPrefixEqual )
						{
							k = _eSystem._oSucc( k);
						}
					}
				}
				else
				{
					lhsPrefixEqual = false;
				}
				boolean lhsSuffixEqual;
				if( lhsPrefixEqual && _eSystem._lEqual(_oIndex(i), s) )
				{
					lhsSuffixEqual = true;
					// After the prefix and new[i] == s, each later element must equal the
					// snapshot's element one position earlier. The loop runs k up to and including
					// the old size.
					for (int k = _eSystem._oSucc(i)  ; ((copy._oHash() >= k) && (lhsSuffixEqual));)
					{
						int l = _eSystem._oPred(k);

						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > l )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > k )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						lhsSuffixEqual = _eSystem._lEqual( _oIndex( k), copy._oIndex( l) );
						if( lhsSuffixEqual )
						{
							k = _eSystem._oSucc(k);
						}
					}
				}
				else
				{
					lhsSuffixEqual = false;
				}
				boolean lhsEqual;
				if( lhsSuffixEqual )
				{
					lhsEqual = true;
				}
				else
				{
					boolean fullPrefixEqual;
					// The full-leaf case. The size must be 32 both before and after, and the
					// prefix before i must be unchanged.
					if( copy._oHash() == _jBtree._emaxLeafSize && _oHash() == copy._oHash() )
					{
						fullPrefixEqual = true;
						for (int k = 0  ; ((i > k) && (fullPrefixEqual));)
						{
							if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
							{
								_eSystem.currentCheckNesting++;
								try
								{
									if( 0 > k )
									{
										throw new _xConstraint( "builtin.pd:90,18" );
									}
								}
								catch( _xCannotEvaluate _x )
								{
								}
								_eSystem.currentCheckNesting--;
							}
							if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
							{
								_eSystem.currentCheckNesting++;
								try
								{
									if( 0 > k )
									{
										throw new _xConstraint( "builtin.pd:90,18" );
									}
								}
								catch( _xCannotEvaluate _x )
								{
								}
								_eSystem.currentCheckNesting--;
							}
							fullPrefixEqual = _eSystem._lEqual( _oIndex( k), copy._oIndex( k) );
							if( fullPrefixEqual )
							{
								k = _eSystem._oSucc( k);
							}
						}
					}
					else
					{
						fullPrefixEqual = false;
					}
					boolean fullEqual;
					if( fullPrefixEqual )
					{
						boolean overflowEqual;
						// End insertion on a full leaf: the overflow leaf must equal a fresh leaf
						// holding only s.
						if( copy._oHash() == i && new _eLeafNode( s).equals( (_eBaseNode) return_0.value) )
						{
							overflowEqual = true;
						}
						else
						{
							boolean shiftedEqual;
							// Middle insertion on a full leaf: s must be at i, and the elements
							// after it must be shifted by one, up to the snapshot size.
							if( i < copy._oHash() && _eSystem._lEqual( _oIndex( i), s) )
							{
								shiftedEqual = true;
								for (int k = _eSystem._oSucc(i)  ; ((copy._oHash() > k) && (shiftedEqual));)
								{
									int l = _eSystem._oPred(k);

									if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
									{
										_eSystem.currentCheckNesting++;
										try
										{
											if( 0 > l )
											{
												throw new _xConstraint( "builtin.pd:90,18" );
											}
										}
										catch( _xCannotEvaluate _x )
										{
										}
										_eSystem.currentCheckNesting--;
									}
									if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
									{
										_eSystem.currentCheckNesting++;
										try
										{
											if( 0 > k )
											{
												throw new _xConstraint( "builtin.pd:90,18" );
											}
										}
										catch( _xCannotEvaluate _x )
										{
										}
										_eSystem.currentCheckNesting--;
									}
									shiftedEqual = _eSystem._lEqual( _oIndex( k), copy._oIndex( l) );
									if( shiftedEqual )
									{
										k = _eSystem._oSucc(k);
									}
								}
							}
							else
							{
								shiftedEqual = false;
							}
							boolean lastMoved;
							if( shiftedEqual )
							{
								int k1 = _eSystem._oPred(copy._oHash());

								if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
								{
									_eSystem.currentCheckNesting++;
									try
									{
										if( 0 > k1 )
										{
											throw new _xConstraint( "builtin.pd:90,18" );
										}
									}
									catch( _xCannotEvaluate _x )
									{
									}
									_eSystem.currentCheckNesting--;
								}
								// The overflow leaf must hold exactly the snapshot's last element,
								// the one that was pushed out.
								lastMoved = new _eLeafNode(copy._oIndex(k1)).equals( (_eBaseNode) return_0.value);
							}
							else
							{
								lastMoved = false;
							}
							overflowEqual = lastMoved;
						}
						fullEqual = overflowEqual;
					}
					else
					{
						fullEqual = false;
					}
					lhsEqual = fullEqual;
				}
                if( !lhsEqual )
                {
                    throw new _xPost( "Btree.pd:242,13" );
                }
            }
            catch( _xCannotEvaluate _x )
            {
            }
            _eSystem.currentCheckNesting--;
        }
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				// Any overflow leaf must be at the same level as this one, which is level 0.
				if( !((_eBaseNode) return_0.value == null || ((_eBaseNode) return_0.value).level() == copy.level()) )
				{
					throw new _xPostAssert( "Btree.pd:47,38" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
        _lClassInvariantCheck( "Btree.pd:270,9" );
    }
    
    /**
     * Linear search in [start, end). Returns the first index whose element equals s, or end when
     * there is none. The preconditions require start <= end <= length().
     */
    public int matchFirst( int start, int end, _eAny s )
    {
		if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(start <= end ) )
				{
					throw new _xPre( "Btree.pd:84,15" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
		if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(end <= length() ) )
				{
					throw new _xPre( "Btree.pd:84,23" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
        int k = start;
        // Example: with v = [a, b, c, b], matchFirst(0, 4, b) stops at 1. matchFirst(2, 3, a) runs
        // to 3 and returns end.
        while (k != end && !_eSystem._lEqual(v._oIndex( k), s))
        {
            k++;
			if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
			{
				_eSystem.currentCheckNesting++;
				try
				{
					if( 0 > k )
					{
						throw new _xConstraint( "builtin.pd:90,18" );
					}
				}
				catch( _xCannotEvaluate _x )
				{
				}
				_eSystem.currentCheckNesting--;
			}
        }
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				// exists is true as soon as any element in the range equals s.
				boolean exists = false;
				{
					for (int _k = start  ; ((end > _k) && (!exists));)
					{
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > _k )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						exists = _eSystem._lEqual( _oIndex( _k), s);
						if( !(exists) )
						{
							_k = _eSystem._oSucc( _k);
						}
					}
				}
				// The result must be the first matching index, or end when nothing matches.
				int expected;
				if( exists )
				{
					// All matching indices are collected in ascending order. Their head is the
					// smallest one, which is what the scan must have returned.
					_eSeq matches = new _eSeq();
					for (int m = start  ; end > m; m = _eSystem._oSucc( m))
					{
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > m )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						if( _eSystem._lEqual( _oIndex( m), s) )
						{
							matches = matches.append( new _eWrapper_int( m) );
						}
					}
					expected = ((_eWrapper_int) matches.head()).value;
				}
				else
				{
					expected = end;
				}
				if( k != expected )
				{
					throw new _xPostAssert( "Btree.pd:85,23" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
        return k;
    }
	
    /**
     * Exchanges the elements at i and i0 in place. Both must be below length() and must differ.
     */
    public void swapelem( int i, int i0 )
    {
		if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(i < length() ) )
				{
					throw new _xPre( "Btree.pd:93,15" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
		if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(i0 < length() ) )
				{
					throw new _xPre( "Btree.pd:93,27" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
		if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(i0 != i) )
				{
					throw new _xPre( "Btree.pd:93,39" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
        _eLeafNode copy = (_eLeafNode) _lClone();
        v = (_eVector) v._lClone();
        // The swap goes to the fresh clone of v, so the snapshot taken above keeps the old order
        // for the checks.
        v.swapelem( i, i0);
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(length() == copy.length()) )
				{
					throw new _xPostAssert( "Btree.pd:94,29" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				boolean same = true;
				{
					for (int k = 0  ; ((copy.length() > k) && (same));)
					{
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > k )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						_eAny expected;
						// The expected value at k is the snapshot element from the other index
						// when k is i or i0, and the same index otherwise.
						if( k == i )
						{
							expected = copy._oIndex( i0);
						}
						else if( k == i0 )
						{
							expected = copy._oIndex( i);
						}
						else
						{
							if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
							{
								_eSystem.currentCheckNesting++;
								try
								{
									if( 0 > k )
									{
										throw new _xConstraint( "builtin.pd:90,18" );
									}
								}
								catch( _xCannotEvaluate _x )
								{
								}
								_eSystem.currentCheckNesting--;
							}
							expected = copy._oIndex( k);
						}
						same =_eSystem._lEqual(_oIndex(k), expected);
						if( same )
						{
							k = _eSystem._oSucc( k);
						}
					}
				}
                if( !(same) )
                {
                    throw new _xPostAssert( "Btree.pd:95,16" );
                }
            }
            catch( _xCannotEvaluate _x )
            {
            }
            _eSystem.currentCheckNesting--;
        }
        _lClassInvariantCheck( "Btree.pd:292,16" );
    }
    
    /**
     * A leaf needs no restructuring, so this returns the leaf itself. The postconditions then
     * compare it with itself.
     */
    public _eBaseNode normalise()
    {
        _eBaseNode return_0 = (_eBaseNode)this;
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(return_0.length() == length()) )
				{
					throw new _xPostAssert( "Btree.pd:98,30" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				boolean same = true;
				{
					for (int k = 0  ; ((length() > k) && (same));)
					{
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > k )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								if( 0 > k )
								{
									throw new _xConstraint( "builtin.pd:90,18" );
								}
							}
							catch( _xCannotEvaluate _x )
							{
							}
							_eSystem.currentCheckNesting--;
						}
						same = _eSystem._lEqual( return_0._oIndex( k), _oIndex( k) );
						if( same )
						{
							k = _eSystem._oSucc( k);
						}
					}
				}
                if( !(same) )
                {
                    throw new _xPostAssert( "Btree.pd:99,16" );
                }
            }
            catch( _xCannotEvaluate _x )
            {
            }
            _eSystem.currentCheckNesting--;
        }
        return return_0;
    }
    
    /**
     * Creates an empty leaf. Length 0 is the only size a new leaf can have without an element
     * being supplied.
     */
    public _eLeafNode()
    {
        v = new _eVector();
		if( _eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( !(length() == 0) )
				{
					throw new _xPostAssert( "Btree.pd:305,29" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
        _lc_LeafNode( "Btree.pd:304,14" );
    }
    
    /**
     * Creates a one-element leaf. append, sAppend and insert use this form for their overflow
     * results.
     */
    public _eLeafNode( _eAny s )
    {
		if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			_eSystem.currentCheckNesting--;
		}
        v = new _eVector( 1, s);
        _lc_LeafNode( "Btree.pd:310,14" );
    }
    
    /**
     * Builds the vector from the filled part of rest. The precondition rejects a section filled
     * beyond 32 before any vector is created.
     */
    public _eLeafNode( _eSection rest, _eTemplate_0 i )
    {
		if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
		{
			_eSystem.currentCheckNesting++;
			try
			{
				if( rest.filled() > _jBtree._emaxLeafSize )
				{
					throw new _xPre( "Btree.pd:314,24" );
				}
			}
			catch( _xCannotEvaluate _x )
			{
			}
			_eSystem.currentCheckNesting--;
		}
        v = new _eVector( rest, (_eTemplate_0) null);
        _lc_LeafNode( "Btree.pd:316,14" );
    }
    
    /**
     * Leaves are equal when their vectors are equal. The identity test short-circuits the
     * comparison when a leaf is compared with itself.
     */
    public boolean _lEqual( _eLeafNode other )
    {
        if( this == other )
        {
            return true;
        }
        return other.v._lEqual(v);
    }
    
    public boolean equals( _eAny other )
    {
        // The exact-class test means only another _eLeafNode can compare equal. null and nodes of
        // other classes give false without any element comparison.
        return other == this || other != null && other.getClass() == _eLeafNode.class && _lEqual( (_eLeafNode) other );
    }
}
