package Altalio;

/**
 * Members are inserted through _n1_SimpleComparator, and counting relies on binSearch finding
 * equal values together.
 */
public final class _eBag extends  _eSetOrBag
{
	public _eSeq _rtoString()
	{
	    return _eSystem._lString("bag{")._oPlusPlus(membersToString().append(new _eWrapper_char('}')),null);
	}
	
	public void sappend( _eAny v)
	{
		insertOrdered(v, new _n1_SimpleComparator());
	}

	public _eBag append( _eAny v)
	{
		_eBag r = (_eBag)this._lClone();
		r.sappend(v);
		return r;
	}

	/**
	 * Counts the members equal to v within the binSearch range, where return_1 is exclusive. For
	 * example, bag{1,2,2,3} with v = 2 gives 2.
	 */
	public int _ovHash( _eAny v)
	{
        _eMultiple_2 bs = this.binSearch(v, new _n1_SimpleComparator());
        int r = 0;
        for(int i = ((_eWrapper_int)bs.return_0).value; i != ((_eWrapper_int)((_eMultiple_2)bs).return_1).value; i++)
            if(_eSystem._lEqual(this.members._oIndex(i), v))
                r++;

        return r;
	}

	public int _lRank(_eBag v)
	{
		int r;
		if (this == v)
		{
			r = 1;
		}
		else
		{
			r = _n_Rank(v.members);
		} 
		return r;
	}

	public int _oRank(_eAny v)
	{
		int r;
		if (v instanceof _eBag)
		{
			if (1 == (r=this._lRank((_eBag)v)) )
			{
				r = this._lClassRank(v);
			}  
		}
		else
		{
			r = super._oRank(v);
		} 
		return r;
	}

	public void _osPlusPlus(_eBag v, _eTemplate_0 t)
	{
		this.mergeMembers(v.members, (new _n1_SimpleComparator()), true);
	}

	public _eBag _oPlusPlus(_eBag v, _eTemplate_0 t)
	{
		_eBag r = (_eBag)this._lClone();
		r.mergeMembers(v.members, (new _n1_SimpleComparator()), true);
		return r;
	}

	/**
	 * Removes one copy of this bag's value for each member of v, and values missing here are
	 * ignored. For example, bag{1,1,2} minus bag{1,3} gives bag{1,2}. If either bag is empty, this
	 * same object is returned.
	 */
	public _eBag _oMinusMinus(_eBag v, _eTemplate_0 t)
	{
		int m = v._oHash();
		if (0 == m || 0 == this._oHash())
		{
			return this;
		}  
		 _eBag r =  this;
		for(int i = 0; m != i; i++)
			r = r.remove(v.members._oIndex(i));
		return r;
	}

	public _eBag _oStarStar(_eBag v, _eTemplate_0 t)
	{
		// Takes one copy of the first member off both sides per step, so each value keeps its
		// smaller count. For example, bag{1,1,2} with bag{1,2,2} gives bag{1,2}. Recursion depth
		// grows with the bag size.
		return 0 == v._oHash() || 0 == this._oHash() ? new _eBag() : v._ovIn(this.members._oIndex(0)) ? new _eBag(this.members._oIndex(0))._oPlusPlus(this.remove(this.members._oIndex(0))._oStarStar(v.remove(this.members._oIndex(0)),null), null) : this.remove(this.members._oIndex(0))._oStarStar(v, null); 
	}

	/**
	 * True when no member of this occurs in v. An empty bag is disjoint from every bag.
	 */
	public boolean _oHashHash(_eBag v, _eTemplate_0 t)
	{
		int m = this._oHash();
		if (0 == m || 0 == v._oHash())
		{
			return true;
		}  
		for(int i = 0; m != i; i++)
			if (v._ovIn(this.members._oIndex(i)))
				return false; 
		return true;
	}

	/**
	 * Each member must occur in v at least as often as here. The size check rejects a larger bag
	 * early.
	 */
	public boolean _oLessLessEq(_eBag v, _eTemplate_0 t)
	{
		boolean r;
		if (this._oHash() <= v._oHash())
		{
			r = true;
			int e = this._oHash();
			int i = 0;
			while (e > i)
			{
				{
					if (r)
					{
						r = this._ovHash(this.members._oIndex(i)) <= v._ovHash(this.members._oIndex(i));
						if (r)
						{
							i = _eSystem._oSucc(i);
						}  
					}
					else
					{
						break;
					} 
				} 
			} 
		}
		else
		{
			r = false;
		} 
		return r;
	}

	/**
	 * Same test as _oLessLessEq but needs strictly fewer members, so equal bags give false.
	 */
	public boolean _oLessLess(_eBag v, _eTemplate_0 t)
	{
		boolean r;
		if (this._oHash() < v._oHash())
		{
			r = true;
			int e = this._oHash();
			int i = 0;
			while (e > i)
			{
				{
					if (r)
					{
						r = this._ovHash(this.members._oIndex(i)) <= v._ovHash(this.members._oIndex(i));
						if (r)
						{
							i = _eSystem._oSucc(i);
						}  
					}
					else
					{
						break;
					} 
				} 
			} 
		}
		else
		{
			r = false;
		} 
		return r;
	}

	public _eSet ran()
	{
		return (new _eSeq(this.members)).ran();
	}

	/**
	 * True when no value repeats, because the count of distinct members then equals the size.
	 */
	public boolean unique()
	{
		return this._oHash() == this.ran()._oHash();
	}

	/**
	 * Removes only one occurrence. The members node is cloned before delete, and with no match
	 * this same object is returned.
	 */
	public _eBag remove( _eAny v)
	{
		_eMultiple_2 b = this.matchFirst(v);
		_eBag r;
		if (((_eWrapper_int)b.return_1).value == ((_eWrapper_int)b.return_0).value)
		{
			r =  this;
		}
		else
		{
			r = (_eBag)this._lClone();
			r.members = (_eBaseNode)r.members._lClone();
			r.members.delete(((_eWrapper_int)b.return_0).value, 1);
		} 
		return r;
	}

	/**
	 * Expects amount of 0 or more. For example, bag{1,2}.rep(3) gives bag{1,1,1,2,2,2}.
	 */
	public _eBag rep(int amount)
	{
		_eBag r;
		if (0 == amount)
		{
			r = new _eBag();
		}
		else
		{
			r =  this;
			for(int c = amount; 1 != c; c--)
			{
				r = (_eBag)r._lClone();
				r._osPlusPlus(this, null);
			} 
		} 
		return r;
	}

	public _eBag _lAppend( _eAny v)
	{
		_eBag r = (_eBag)this._lClone();
		r.sappend(v);
		return r;
	}

	public _eBag _lAppend( _eAny v1, _eAny v2)
	{
		_eBag r = (_eBag)this._lClone();
		r.sappend(v1);
		r.sappend(v2);
		return r;
	}

	public _eBag _lAppend( _eAny v1, _eAny v2,  _eAny v3)
	{
		_eBag r = (_eBag)this._lClone();
		r.sappend(v1);
		r.sappend(v2);
		r.sappend(v3);
		return r;
	}

	public _eBag _lAppend( _eAny v1, _eAny v2,  _eAny v3,  _eAny v4)
	{
		_eBag r = (_eBag)this._lClone();
		r.sappend(v1);
		r.sappend(v2);
		r.sappend(v3);
		r.sappend(v4);
		return r;
	}

	public _eBag _lAppend( _eAny v1, _eAny v2,  _eAny v3,  _eAny v4,  _eAny v5,  _eAny v6,  _eAny v7,  _eAny v8)
	{
		_eBag r = (_eBag)this._lClone();
		r.sappend(v1);
		r.sappend(v2);
		r.sappend(v3);
		r.sappend(v4);
		r.sappend(v5);
		r.sappend(v6);
		r.sappend(v7);
		r.sappend(v8);
		return r;
	}

	public _eBag _lAppend( _eAny v1, _eAny v2,  _eAny v3,  _eAny v4,  _eAny v5,  _eAny v6,  _eAny v7,  _eAny v8,  _eAny v9,  _eAny v10,  _eAny v11,  _eAny v12,  _eAny v13,  _eAny v14,  _eAny v15,  _eAny v16)
	{
		_eBag r = (_eBag)this._lClone();
		r.sappend(v1);
		r.sappend(v2);
		r.sappend(v3);
		r.sappend(v4);
		r.sappend(v5);
		r.sappend(v6);
		r.sappend(v7);
		r.sappend(v8);
		r.sappend(v9);
		r.sappend(v10);
		r.sappend(v11);
		r.sappend(v12);
		r.sappend(v13);
		r.sappend(v14);
		r.sappend(v15);
		r.sappend(v16);
		return r;
	}

	public _eBag()
	{
		super();
	}

	public _eBag( _eAny v)
	{
		super(v);
	}

	public _eBag( _eBaseNode n)
	{
		super(n);
	}

	/**
	 * Bags of equal size are equal when every member here occurs equally often in both. Shared
	 * members skip the counting.
	 */
	public boolean _lEqual( _eBag v)
	{
		boolean r;
		if (this == v)
		{
			r = true;
		}
		else
		{
			if ( ! super._lEqual(v))
			{
				r = false;
			}
			else
			{
				if (_jVectors._lSameObject(this.members, v.members))
				{
					r = true;
				}
				else
				{
					if (v._oHash() == this._oHash())
					{
						r = true;
						int e = this._oHash();
						int i = 0;
						while (e > i)
						{
							{
								if (r)
								{
									r = v._ovHash(this.members._oIndex(i)) == this._ovHash(this.members._oIndex(i));
									if (r)
									{
										i = _eSystem._oSucc(i);
									}  
								}
								else
								{
									break;
								} 
							} 
						} 
					}
					else
					{
						r = false;
					} 
				} 
			} 
		} 
		return r;
	}

	public boolean _oLess( _eBag v)
	{
		return this._oRank(v) == 0;
	}

	public boolean _oLessOrEqual( _eBag v)
	{
		return this._oRank(v) != 2;
	}

	public boolean equals( _eAny a1)
	{
		return ( a1 == this)  ||  (null != a1  &&  a1.getClass() == _eBag .class   && this._lEqual((_eBag)a1));
	}

}
