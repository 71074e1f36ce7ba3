package Altalio;

//Platform auxilliaries
public final class _eSeq extends _eCollection
{
	//sorting helper subroutines
	private boolean isPartSorted(  int lo, int hi, _n1_Comparator comparator )
	{
		boolean partSorted;
		int     i;
		int     j;

		partSorted = true;
		j = lo;
		while ( (hi > j) && partSorted )
		{
			partSorted = true;
			i = lo;
			while ( (hi > i) && partSorted )
			{
				partSorted = j >= i || comparator.notLessThan( members._oIndex(j), members._oIndex(i) );  //r: partSorted := partSorted and (j >= i or not (this(j) < this(i)));
				if ( partSorted )
					i = _eSystem._oSucc( i );
			} //i
			if ( partSorted )
				j = _eSystem._oSucc( j );
		} //j
		return partSorted;
	} //isPartSorted

	/**
	 * True when every element before lengthLeft is not greater than each element from lengthLeft
	 * to the end of members.
	 */
	private boolean isPartitioned(  int lengthLeft, _n1_Comparator comparator )
	{
		boolean partitioned;
		int     k;
		int     i;

		partitioned = true;
		i = 0;
		while ( (lengthLeft > i) && partitioned )
		{
			partitioned = true;
			k = lengthLeft;
			while ( (members._oHash() > k) && partitioned )
			{
				partitioned = comparator.notLessThan( members._oIndex( k ),members._oIndex( i ) );  //r: partitioned := partitioned and (not (this(k) < this(i)));
				if ( partitioned )
					k = _eSystem._oSucc( k );
			} //k
			if ( partitioned )
				i = _eSystem._oSucc( i );
		} //i
		return partitioned;
	} //isPartitioned

	//min/maximum
	private boolean isMinMax( _eAny certainty, int specifiedRank, _eRank explicitRank )
	{
		boolean result;
		int     i;

		i = 0;
		result = false;
		while ( (_oHash() > i) && (!result) )
		{
			result = _eSystem._lEqual(_oIndex(i), certainty );
			for ( int j = 0; i > j && result; j++ )
				result = _eSystem._oRank( _oIndex( j ), certainty ) != _eRank.same;
			i = _eSystem._oSucc( i );
		} //i
		if ( result )
		{
			i = 0;
			result = true;
			while ( (_oHash() > i) && result )
			{
				result = _eSystem._oRank(_oIndex( i ), certainty ) != specifiedRank;
				i = _eSystem._oSucc( i );
			} //i
		}
		else
			result = false;
		return result;
	} //isMinMax

	/**
	 * Needs at least one element, because index 0 is the starting candidate.
	 */
	private _eAny minmax( int sign, _eRank nothing )
	{
		int i;

		i = 0;
		_eAny useCandidate = _oIndex( i );
		for ( i = 1; _oHash() != i; i++ )
			if ( _eSystem._oRank( _oIndex( i ), useCandidate ) == sign )
				useCandidate = _oIndex(i);
		return useCandidate;
	} //minmax

	//overriding inherited features.
	public _eSeq _rtoString()
	{
		return
		_eSystem._lString( "seq{" )._oPlusPlus(membersToString().append(new _eWrapper_char( '}' ) ),(_eTemplate_0) null);
	} //to_string

	//general
	public _eSeq append( _eAny argument )
	{
		_eSeq result = (_eSeq) _lClone();

		result.appendToMembers(argument);
		return result;
	} //append

	public _eSeq prepend( _eAny argument )
	{
		return new _eSeq (members.insert( 0, argument ));
	} //prepend

	//Sorting insertion
	public _eSeq orderedInsert( _eAny argument, _n1_Comparator comparator )
	{
		_eSeq result = (_eSeq) _lClone();

		result.insertOrdered( argument, comparator );
		return result;
	} //orderedInsert

	public _eSeq insertndec( _eAny argument )
	{
		return orderedInsert(argument,new _n1_SimpleComparator());
	} //insertndec

	public _eSeq insertninc( _eAny argument )
	{
		return orderedInsert( argument, new _n1_ReverseComparator());
	} //insertninc

	//ordered merge
	public _eSeq orderedMerge( _eSeq other, _eTemplate_0 useAll, _n1_Comparator comparator )
	{
		_eSeq result = (_eSeq)this._lClone();
		result.mergeMembers( other.members, comparator, true );
		return result;
	} //orderedMerge

	public _eSeq mergendec( _eSeq other, _eTemplate_0 useAll )
	{
		return orderedMerge(other,(_eTemplate_0) null,new _n1_SimpleComparator());
	} //mergendec

	public _eSeq mergeninc( _eSeq other, _eTemplate_0 useAll )
	{
		return orderedMerge(other,(_eTemplate_0) null,new _n1_ReverseComparator() );
	} //mergeninc

	//indices
	public int _ovHash( _eAny argument )
	{
		int i;
		_eSeq result = null;

		result = new _eSeq();
		for ( i = 0; _oHash() > i; i = _eSystem._oSucc( i ) )
			if (_eSystem._lEqual(_oIndex( i ), argument ) )
				result = result.append(new _eWrapper_int( i ));
		return result._oHash();
	} //_ovHash

	//carrier ops
	public _eAny _oIndex( int argument )
	{
		return members._oIndex( argument );
	} //_oIndex

	/**
	 * members is replaced by a clone before the write. Nodes can be shared between sequences
	 * (prepend, _oPlusPlus and _osPlusPlus share them), and a write here must not reach the
	 * others.
	 */
	public _eAny _osIndex(  int anIndex )
	{
		members = (_eBaseNode) members._lClone();
		return members._osIndex( anIndex );
	} //_osIndex

	public void _oaIndex(  int anIndex, _eAny arg )
	{
		members = (_eBaseNode) members._lClone();
		members._oaIndex( anIndex, arg );
	} //_oaIndex

	//inspectors
	public _eSeq take( int argument )
	{
		// A full-length take returns this sequence itself, not a copy.
		if ( _oHash() == argument )
			return this;
		else
			if (0 == argument)
				return new _eSeq();
			else
			{
				_eSeq seq_take =  (_eSeq)_lClone(); //immutable
				// The node is cloned separately because doTake changes it in place.
				seq_take.members = (_eBaseNode) seq_take.members._lClone();
				seq_take.members.doTake( argument );
				seq_take.normalise();
				return seq_take;
			}
	} //take

	public _eSeq drop(  int argument )
	{
		// Dropping nothing returns this sequence itself.
		if (0 == argument)
			return this;
		else
			if ( _oHash() == argument )
				return new _eSeq();
			else
			{
				_eSeq seq_drop = (_eSeq) _lClone();
				// Cloned separately because doDrop changes the node in place.
				seq_drop.members = (_eBaseNode) seq_drop.members._lClone();
				seq_drop.members.doDrop( argument );
				seq_drop.normalise();
				return seq_drop;
			}
	} //drop

	public _eAny head()
	{
		return members._oIndex( 0 );
	} //head

	public _eAny _sm_head()
	{
		members = (_eBaseNode) members._lClone();
		return members._osIndex( 0 );
	}

	public void _sa_head( _eAny arg )
	{
		members = (_eBaseNode) members._lClone();
		members._oaIndex( 0, arg );
	}

	public _eSeq tail()
	{
		return drop( 1 );
	} //tail

	public _eSeq front()
	{
		return take(_eSystem._oPred( _oHash() ) );
	} //front

	public _eAny last()
	{
		return members._oIndex(_eSystem._oPred( _oHash() ) );
	} //last()

	public _eAny _sm_last()
	{
		members = (_eBaseNode) members._lClone();
		return members._osIndex( _eSystem._oPred( _oHash() ) );
	} //sm_last()

	public void _sa_last( _eAny arg )
	{
		members = (_eBaseNode) members._lClone();
		members._oaIndex( _eSystem._oPred( _oHash() ), arg );
	} //sa_last

	//permuters
	public  void sort( _n1_Comparator comparator )  //qsorter
	{
		// The stack holds ascending boundaries b0 < b1 < … < bn. The pending interval is [b0, b1).
		_eSeq intervalstack; //sub-intervals still to be sorted, as a stack of bounds
		int _lm; //midpoint of the current interval
		int  _ll;
		int _lr;
		int  pivot;
		_eAny pvt;

		// Sequences of 0 or 1 elements are already in order.
		if ( 2 > members._oHash() )
			return;
		else
		{
			// partition interval stack
			intervalstack = new _eSeq()._lAppend(new _eWrapper_int(0 ), new _eWrapper_int( members._oHash() ) );
			// Interval ends of width one are removed from both ends of the stack. The loop stops
			// when a single boundary is left.
			while ( 1 != intervalstack._oHash() )
				if ( _eSystem._oSucc( ((_eWrapper_int) intervalstack.head()).value ) ==  ((_eWrapper_int)
						intervalstack._oIndex( 1 ) ).value )
					intervalstack = intervalstack.tail();    //pop
				else
					if ( _eSystem._oSucc(
							((_eWrapper_int) intervalstack._oIndex( intervalstack._oHash() - 2 ) ).value ) ==  ((_eWrapper_int)
							intervalstack.last() ).value )
						intervalstack = intervalstack.front();
					else
					{
						// The pivot is the element at the halved sum of the current interval's
						// bounds.
						_lm =
						_eSystem._oDiv((
								((_eWrapper_int) intervalstack._oIndex(0)).value +
										((_eWrapper_int) intervalstack._oIndex(1)).value),2);
						pivot = _lm;
						pvt = members._oIndex( pivot );
						_ll = ((_eWrapper_int) intervalstack._oIndex( 0 ) ).value;
						_lr = _eSystem._oPred(  ((_eWrapper_int) intervalstack._oIndex( 1 ) ).value );
						// _ll moves right while compare(element, pvt) is 0, and _lr moves left
						// while compare(pvt, element) is 0.
						while ( _lr >= _ll )
							if ( 0 ==  comparator.compare( members._oIndex( _ll ), pvt ) )
								_ll++;
							else
								if ( 0 ==  comparator.compare( pvt, members._oIndex( _lr ) ) )
									_lr--;
								else
								{
									// When both indexes meet, the side away from the midpoint
									// moves, so that neither part of the split is empty.
									if ( _ll == _lr )
										if ( _ll < _lm )
											_ll++;
										else
											_lr--;
									else
									{
										// Embedded checks can be turned off and are nested no
										// deeper than maxCheckNesting. A check that throws
										// _xCannotEvaluate is skipped.
										if ( _eSystem.enableEmbeddedAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
										{
											_eSystem.currentCheckNesting++;
											try
											{
												if ( !comparator.notLessThan( members._oIndex( _ll ),members._oIndex( _lr ) ) )
													throw new _xEmbeddedAssert( "_eSeq.pd:258,47" );
											}
											catch ( _xCannotEvaluate evaluate )
											{}
											_eSystem.currentCheckNesting--;
										}
										// Cloned before swapelem because the node may be shared.
										members = (_eBaseNode) members._lClone();
										members.swapelem( _ll, _lr );
										_ll++;
										_lr--;
									}
								}
						if ( _eSystem.enableEmbeddedAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
						{
							_eSystem.currentCheckNesting++;
							try
							{
								// The split point must lie strictly inside the interval. Otherwise
								// a part would be empty and the loop would not shrink the stack.
								if ( ((_eWrapper_int) intervalstack._oIndex( 0 )).value >= _ll || _ll >=
										((_eWrapper_int) intervalstack._oIndex( 1 )).value )
									throw new _xEmbeddedAssert( "_eSeq.pd:265,43" );
							}
							catch ( _xCannotEvaluate evaluate )
							{}
							_eSystem.currentCheckNesting--;
						}
						// Splits [b0, b1) into [b0, _ll) and [_ll, b1).
						intervalstack = intervalstack.insert(1, new _eWrapper_int( _ll ) );
					}
		}
	} //sort

	public  boolean isndec()
	{
		return isOrdered(new _n1_SimpleComparator());
	} //isndec

	public boolean isninc()
	{
		return isOrdered(new _n1_ReverseComparator());
	} //isninc

	public _eSeq permndec()
	{
		_eSeq result = (_eSeq)_lClone();

		result.sort(new _n1_SimpleComparator() );
		return result;
	} //permndec

	public _eSeq permninc()
	{
		_eSeq result =  (_eSeq) _lClone();

		result.sort(new _n1_ReverseComparator() );
		return result;
	} //permninc

	public _eSeq perm( _n1_Comparator comparator )
	{
		_eSeq result =  (_eSeq) _lClone();

		result.sort(comparator );
		return result;
	} //perm

	//auxilliaries
	public _eSet dom()
	{
		// Holds the indexes 0 to length-1.
		_eSet result = new _eSet();

		for ( int counter = 0; _oHash() != counter; counter++ )
		{
			result = (_eSet)result._lClone();
			result.appendToMembers(new _eWrapper_int(counter) );
		}
		return result;
	} //dom

	public _eSet ran()
	{
		_eSet result = new _eSet();

		for ( int value = 0; _oHash() != value; value++ )
		{
			result =  (_eSet)result._lClone();
			result.sappend( members._oIndex( value));
		}
		return result;
	} //ran

	public _eBag ranb()
	{
		// Sorts a clone, so this sequence keeps its order.
		_eSeq result = (_eSeq) _lClone();

		result.sort(new _n1_SimpleComparator());
		return new _eBag(result.members);
	} //ranb

	//binary operators
	public void _osPlusPlus(   _eSeq arg, _eTemplate_0 nothing )
	{
		// When this sequence is empty it adopts arg's node without copying. Writes in this class
		// clone the node first.
		if ( 0 != arg._oHash() )
			if ( 0 == _oHash() )
				members = arg.members;
			else
				members = members._oPlusPlus(arg.members);
	} //_osPlusPlus

	public _eSeq _oPlusPlus( _eSeq arg, _eTemplate_0 nothing )
	{
		// When either operand is empty, the other operand itself is returned.
		return
		0 == arg._oHash() ? this : 0 == _oHash() ? arg : new _eSeq (members._oPlusPlus(arg.members));
	} //_oPlusPlus

	//other
	public _eAny max()
	{
		return minmax(_eRank.above, (_eRank) null );
	} //max

	public _eAny min()
	{
		return minmax(_eRank.below, (_eRank) null );
	} //min

	public _eSeq rep( int times )
	{
		_eSeq result = null;

		if ( 0 == times )
			result = new _eSeq();
		else
		{
			result = this;
			// The loop runs times-1 times and appends the original each pass. For example, times 3
			// gives this++this++this. times 1 returns this.
			for ( int k = times; 1 != k; k-- )
			{
				result =  (_eSeq) result._lClone();
				result._osPlusPlus( this,(_eTemplate_0) null );
			}
		}
		return result;
	} //rep

	public _eSeq insert( int index, _eAny argument )
	{
		_eSeq result =  (_eSeq) _lClone();

		result.members = members.insert( index, argument );
		return result;
	} //insert

	public _eSeq insert( int index, _eSeq argument, _eTemplate_0 nothing )
	{
		// The result is take(index) ++ argument ++ drop(index).
		return take(index )._oPlusPlus(argument, (_eTemplate_0) null )._oPlusPlus(drop(index), (_eTemplate_0) null);
	} //insert

	/**
	 * Changes this sequence in place. remove works on a clone instead.
	 */
	public  void delete(  int anIndex )
	{
		members = (_eBaseNode) members._lClone();
		members.delete( anIndex, 1 );
		normalise();
	} //delete

	public _eSeq remove( int anIndex )
	{
		_eSeq seq_remove = (_eSeq) _lClone();

		seq_remove.delete(anIndex );
		return seq_remove;
	} //remove

	public _eSeq remove( int anIndex, int count )
	{
		if ( 0 == count )
			return this;
		else
		{
			_eSeq result =  (_eSeq) _lClone();
			result.members = (_eBaseNode) result.members._lClone();
			result.members.delete( anIndex, count );
			result.normalise();
			return result;
		}
	} //remove

	/**
	 * arg2 is a length, not an end index. For example, {a,b,c,d,e,f}.slice(2,3) gives {c,d,e}.
	 */
	public _eSeq slice( int arg1, int arg2 )
	{
		return drop( arg1 ).take(arg2);
	} //slice

	/**
	 * True when ran() has as many members as the sequence has elements.
	 */
	public boolean unique()
	{
		return _oHash() == ran()._oHash();
	} //unique

	public _eSeq rev()
	{
		return new _eSeq (reversedMembers());
	} //rev

	public boolean _ovIn( _eAny arg )
	{
		int i;
		boolean result;

		i = 0;
		result = false;
		while ( (_oHash() > i) && (!result) )
		{
			result = _eSystem._lEqual(_oIndex( i ), arg );
			if ( !result )
				i = _eSystem._oSucc( i );
		} //while
		return result;
	} //_ovIn

	/**
	 * True when arg occurs as a contiguous run. Every start from 0 to lengthDiff is tried: {a,b,c}
	 * contains {b,c} at start 1. An empty arg matches at start 0.
	 */
	public boolean _ovLessLessEq(  _eSeq arg,  _eTemplate_0 nothing )
	{
		int lengthDiff = _oHash() - arg._oHash();

		if (0 > lengthDiff )
			return false;
		else
		{
			int startPosition;

			for ( startPosition = 0; lengthDiff >= startPosition; startPosition++ )
			{
				boolean result;

				result = true;
				int j = 0;
				while ( (arg._oHash() > j) && result )
				{
					result = _eSystem._lEqual(members._oIndex( startPosition + j ), arg._oIndex(j) );
					if ( result )
						j = _eSystem._oSucc( j );
				} //j
				if ( result )
					return true;
			} //startPosition
			return false;
		}
	} //_ovLessLessEq

	public boolean _ovLessLess( _eSeq arg,  _eTemplate_0 nothing )
	{
		// The strict form also requires arg to be shorter.
		return (arg._oHash() < _oHash()) && _ovLessLessEq(arg,(_eTemplate_0) null );
	} //_ovLessLess

	public boolean begins( _eSeq pattern, _eTemplate_0 unused )
	{
		boolean result;
		int     i;

		if ( pattern._oHash() <= _oHash() )
		{
			result = true;
			i = 0;
			while ( (pattern._oHash() > i) && result )
			{
				result = _eSystem._lEqual(members._oIndex( i ), pattern._oIndex(i) );
				if ( result )
					i = _eSystem._oSucc( i );
			} //i
		}
		else
			result = false;
		return result;
	} //begins

	public boolean ends( _eSeq pattern, _eTemplate_0 unused )
	{
		int     illblocks;
		boolean result;
		int     i;

		// illblocks is the index where pattern would have to begin.
		illblocks = _oHash() - pattern._oHash();
		if ( 0 <= illblocks )
		{
			result = true;
			i = 0;
			while ( (pattern._oHash() > i) && result )
			{
				result = _eSystem._lEqual(members._oIndex( illblocks + i ), pattern._oIndex(i) );
				if ( result )
					i = _eSystem._oSucc( i );
			} //i
		}
		else
			result = false;
		return result;
	} //ends

	/**
	 * The result always has one more part than there are separators, and empty parts are kept. For
	 * example, {a,x,b,x} split on x gives {{a},{b},{}}.
	 */
	public _eSeq split( _eAny separator )
	{
		int sectionStart;
		int separatorAt;
		_eSeq result;

		sectionStart = 0;
		result = new _eSeq();
		for ( separatorAt = 0; _oHash() != separatorAt; separatorAt++ )
			if ( _eSystem._lEqual(_oIndex( separatorAt ), separator ) )
			{
				result = result.append(slice( sectionStart, separatorAt - sectionStart) );
				sectionStart = _eSystem._oSucc( separatorAt );
			}
		return result.append(drop( sectionStart ) );
	} //split

	/**
	 * Returns -1 when arg is absent.
	 */
	public int findFirst( _eAny arg )
	{
		for ( int i = 0; _oHash() != i; i++ )
			if ( _eSystem._lEqual(_oIndex( i ), arg) )
				return i;
		return  -1;
	} //findFirst

	public int findLast( _eAny arg )
	{
		int index = _oHash();
		while (0 != index)
		{
			index--;
			if ( _eSystem._lEqual(_oIndex( index ), arg ) )
				return index;
		}
		return  -1;
	} //findLast

	//cmpops
	public int _lRank( _eSeq arg )
	{
		if (this == arg )
			return _eRank.same;
		else
		{
			int n0 = _oHash();
			int n1 = arg._oHash();
			int result = _eRank.same;
			int i = 0;
			while ( _eRank.same == result && (n0 != i && n1 != i) )
			{
				result = _eSystem._oRank(_oIndex( i ), arg._oIndex( i )) ;
				i++;
			}
			if ( _eRank.same == result )
				return _eSystem._oRank(n0, n1 );
			else
				return result;
		}
	} //_lRank

	public int _oRank(  _eAny arg )
	{
		if ( arg instanceof _eSeq )
		{
			int lrank = _lRank((_eSeq)arg );
			// Sequences whose elements all rank the same are ordered by _lClassRank.
			return lrank == _eRank.same ? _lClassRank(arg) : lrank;
		}
		return  super._oRank( arg );
	}

	public _eSeq _lAppend(_eAny  arg0)
	{
		_eSeq result = (_eSeq) _lClone();
		result.appendToMembers( arg0 );
		return result;
	} //_lAppend

	public _eSeq _lAppend( _eAny arg0, _eAny arg1 )
	{
		_eSeq result = (_eSeq) _lClone();
		result.appendToMembers( arg0 );
		result.appendToMembers(arg1);
		return result;
	} //_lAppend

	public _eSeq _lAppend( _eAny arg0, _eAny arg1, _eAny arg2 )
	{
		_eSeq result = (_eSeq) _lClone();
		result.appendToMembers( arg0 );
		result.appendToMembers(arg1);
		result.appendToMembers(arg2);
		return result;
	} //_lAppend

	public _eSeq _lAppend(  _eAny arg0, _eAny arg1, _eAny arg2, _eAny arg3 )
	{
		_eSeq result = (_eSeq) _lClone();
		result.appendToMembers(arg0);
		result.appendToMembers( arg1);
		result.appendToMembers(arg2);
		result.appendToMembers( arg3 );
		return result;
	} //_lAppend

	public _eSeq _lAppend( _eAny arg0, _eAny arg1, _eAny arg2, _eAny arg3, _eAny arg4, _eAny arg5, _eAny arg6,
	                       _eAny arg7)
	{
		_eSeq result = (_eSeq) _lClone();
		result.appendToMembers( arg0 );
		result.appendToMembers( arg1 );
		result.appendToMembers( arg2);
		result.appendToMembers(arg3);
		result.appendToMembers(arg4 );
		result.appendToMembers(arg5 );
		result.appendToMembers(arg6 );
		result.appendToMembers( arg7 );
		return result;
	} //_lAppend

	public _eSeq _lAppend( _eAny arg0, _eAny arg1, _eAny arg2, _eAny arg3, _eAny arg4, _eAny arg5, _eAny arg6,
	                       _eAny arg7, _eAny arg8, _eAny arg9, _eAny arg10, _eAny arg11, _eAny arg12, _eAny arg13,
	                       _eAny arg14, _eAny arg15 )
	{
		_eSeq result = (_eSeq) _lClone();
		result.appendToMembers( arg0 );
		result.appendToMembers( arg1 );
		result.appendToMembers( arg2 );
		result.appendToMembers(arg3);
		result.appendToMembers( arg4);
		result.appendToMembers( arg5);
		result.appendToMembers( arg6);
		result.appendToMembers( arg7);
		result.appendToMembers( arg8);
		result.appendToMembers( arg9);
		result.appendToMembers( arg10 );
		result.appendToMembers(arg11);
		result.appendToMembers(arg12);
		result.appendToMembers( arg13);
		result.appendToMembers(arg14 );
		result.appendToMembers(arg15);
		return result;
	} //_lAppend

	public _eSeq()
	{}
	public _eSeq( _eAny argument )
	{
		super(argument);
	}
	public  _eSeq( _eBaseNode arg )
	{
		super(arg);
	} //constructor for initialization from a vector
	public  _eSeq( _eAny[] arg )
	{
		super( arg );
	}//constructor for initialization from the 'inner' image of finite seq.

	//seq overrides, after 'supposed to be' equality considerations.
	public boolean _lEqual( _eSeq arg )
	{
		boolean result;
		int i;

		result = true;
		// Checks run cheapest first: identity, then the superclass check, then a shared node, then
		// length, and only then each element.
		if ( this != arg )
			if ( super._lEqual(arg) )
				if ( _jVectors._lSameObject(members, arg.members ) )
					result = true;
				else
					if (arg._oHash() == _oHash() )
					{
						result = true;
						i = 0;
						while ( ( _oHash() > i) && result )
						{
							result = ( _eSystem._lEqual(arg._oIndex( i ), _oIndex( i )) );
							if ( result )
								i = _eSystem._oSucc( i );
						} //i
					}
					else
						result = false;
			else
				result = false;
		return result;
	} //_lEqual

	public boolean _oLess( _eSeq arg )
	{
		return _oRank( arg )==_eRank.below;
	}
	public boolean _oLessOrEqual( _eSeq arg )
	{
		return _oRank(arg)!=_eRank.above;
	}

	public boolean equals( _eAny any )
	{
		return any==this || ( any != null && any.getClass()==_eSeq.class && _lEqual((_eSeq)any) );
	}
} //_eSeq
