package Altalio;

/**
 * take and insert hand back either this object or a changed clone.
 */
abstract class _eBaseNode extends _eStorable
{

	public _eBaseNode()
	{
		super();
	}

	public abstract int length();

	public abstract int level();

	public abstract _eMultiple_2 append( _eAny v);

	public abstract _eBaseNode _oPlusPlus( _eBaseNode v);

	public abstract  _eAny _oIndex( int i);

	public abstract  _eAny _osIndex( int i);

	public abstract void _oaIndex( int i,  _eAny v);

	public abstract void delete( int at, int n);

	public abstract void insert( int i,  _eAny v,  _eWrapper__eAny u,  _eBaseNode r);

	public abstract void doDrop( int amount);

	public abstract void doTake( int amount);

	/**
	 * take(0) gives a new empty leaf and taking the full length returns this. Any other amount
	 * trims a clone.
	 */
	public _eBaseNode take( int amount)
	{
		_eBaseNode r;
		if (0 == amount)
		{
			r = new _eLeafNode();
		}
		else
		{
			if (amount == this.length())
			{
				r =  this;
			}
			else
			{
				r = (_eBaseNode)this._lClone();
				r.doTake(amount);
			} 
		} 
		return r;
	}

	// NOT FINAL
	public int _oHash()
	{
		return this.length();
	}

	public abstract void sAppend( _eAny v,  _eWrapper__eAny u,  _eBaseNode r);

	public abstract int matchFirst( int start, int end,  _eAny v);

	public abstract void swapelem( int i1, int i2);

	public abstract _eBaseNode normalise();

	/**
	 * True when no element is less than the one before it under c. Zero or one element counts as
	 * ordered.
	 */
	public boolean isOrdered( _n1_Comparator c)
	{
		boolean r;
		r = true;
		int e = this.length();
		int i = 1;
		while (e > i)
		{
			{
				if (r)
				{
					r = c.notLessThan(this._oIndex(i), this._oIndex(_eSystem._oPred(i)));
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
		return r;
	}

	/**
	 * Inserts into a clone. If the clone reports a split-off node in rm, both halves go under a
	 * new branch, adding one level at the top.
	 */
	public _eBaseNode insert( int i,  _eAny v)
	{
		 _eBaseNode r =  this;
		_eWrapper__eAny rm = new _eWrapper__eAny();
		_eBaseNode t = (_eBaseNode)r._lClone();
		t.insert(i, v, rm, null);
		if (null == rm.value)
		{
			r = t;
		}
		else
		{
			r = new _eBranchNode(t, (_eBaseNode)rm.value);
		} 
		return r;
	}

	public boolean _lEqual( _eBaseNode v)
	{
		boolean r;
		if (this == v)
		{
			r = true;
		}
		else
		{
			r = true;
		} 
		return r;
	}

	public boolean equals( _eAny a1)
	{
		return ( a1 == this)  ||  (null != a1  &&  a1.getClass() == _eBaseNode .class   && this._lEqual((_eBaseNode)a1));
	}

}
