/*
 * Keeps a collection's elements in a tree of _eBaseNode nodes held in members, and offers
 * counting, indexing, string conversion, uniqueness and reversal on top of it. Ordered operations
 * use a comparator whose results 0, 1 and 2 mean less, equal and greater. binSearch finds the
 * range of equal elements, and insertOrdered and mergeMembers use it to keep members sorted. The
 * mutating methods store back the node that the tree operation returns.
 */
package Altalio;

class _eCollection extends _eStorable {
	public _eBaseNode members;
	protected void takeMembers(int n)
	{
		members = members.take(n);
	}
	protected void normalise()
	{
		members = members.normalise();
	}
	/**
	 * Converts members in index order with _rtoString and joins the results with commas through
	 * RtsGlobals.interleave.
	 */
	protected _eSeq membersToString()
	{
		_eSeq s = new _eSeq();
		int j=members._oHash();
		for (int i=0; j>i; i = _eSystem._oSucc(i))
			s = s.append((members._oIndex(i))._rtoString());
		return RtsGlobals.interleave(s,(_eSeq)null,(_eTemplate_0)null,_eSystem._lString(","),(_eTemplate_0)null);
	}
	/**
	 * Returns (from, to), the half-open range of members equal to key, or from equal to to at the
	 * insertion point when none match. Members must be sorted by cmp. For example, with members
	 * 1,3,3,5 and key 3, the first probe hits index 2 and narrowing gives (1,3).
	 */
	protected _eMultiple_2 binSearch(_eAny key, _n1_Comparator cmp)
	{	int from = 0;
		int to = members._oHash();
		boolean found = false;
		int first = 0;
		while (!found && from!=to)
		{
			first = _eSystem._oDiv(from+to,2);
			if( _eSystem.enableEmbeddedAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
			{
				_eSystem.currentCheckNesting++;
				try {
					if( first >= to || first < from )
						throw new _xEmbeddedAssert("CollectionBase.pd:73,26");
				}
				catch( _xCannotEvaluate ex ) {
				}
				_eSystem.currentCheckNesting--;
			}
			int c = cmp.compare(key,members._oIndex(first));
			// 2 means key is after the probed member and 0 means it is before it; any other result
			// ends the search with first on an equal element.
			if (2 == c)
				from = _eSystem._oSucc(first);
			else if (0 == c)
				to = first;
			else
				found = true;
		}
		if (found)
		{	// narrow down to the range of elements equal to the key
			int hi = first;
			// Narrows [from, hi] down to the first equal element, then [lo, to] up to one past the
			// last.
			while (from != hi)
			{
				int mid = _eSystem._oDiv(from+hi,2);
				if( _eSystem.enableEmbeddedAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
				{
					_eSystem.currentCheckNesting++;
					try {
						if( mid >= hi || mid < from )
							throw new _xEmbeddedAssert("CollectionBase.pd:96,30");
					}
					catch( _xCannotEvaluate ex ) {
					}
					_eSystem.currentCheckNesting--;
				}
				if (2 == cmp.compare(key,members._oIndex(mid)))
					from = _eSystem._oSucc(mid);
				else
					hi = mid;
			}
			int lo = first;
			while (to != lo)
			{
				int mid = _eSystem._oDiv(to+lo,2);
				if( _eSystem.enableEmbeddedAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting )
				{
					_eSystem.currentCheckNesting++;
					try {
						if( mid >= to || mid < lo )
							throw new _xEmbeddedAssert("CollectionBase.pd:115,30");
					}
					catch( _xCannotEvaluate ex ) {
					}
					_eSystem.currentCheckNesting--;
				}
				if (0 == cmp.compare(key,members._oIndex(mid)))
					to = mid;
				else
					lo = _eSystem._oSucc(mid);
			}
		}
		return new _eMultiple_2(new _eWrapper_int(from), new _eWrapper_int(to));
	}
	/**
	 * Merges the sorted node b2 into sorted members. With swap false, b2's elements land before
	 * equal elements of members, and swap true reverses this.
	 */
	protected void mergeMembers(_eBaseNode b2, _n1_Comparator cmp, boolean swap)
	{
		// Always merges the smaller side into the larger; flipping swap keeps the tie order
		// unchanged after the roles are exchanged.
		if (_oHash() < b2._oHash())
		{
			_eBaseNode b0 = members;
			members = b2;
			mergeMembers(b0,cmp,!swap);
		}
		else if (0 != b2._oHash())
			if (_eSystem._oDiv(_oHash(),b2._oHash()) < _eSystem._lintln(_oHash()))
			{
				int z = b2._oHash();
				int incr = 0;
				_eAny el = b2._oIndex(incr);
				for (int i = 0; 0 != z-incr+members._oHash()-i; i++)
				{
					// Once i passes the last member, the remaining b2 elements are appended one by
					// one until incr reaches z.
					boolean ins = members._oHash() == i;
					if (!ins)
					{
						int c = cmp.compare(el,members._oIndex(i));
						ins = 0 == c || 1 == c && !swap;
					}
					if (ins)
					{
						members = members.insert(i,el);
						incr++;
						if (z == incr)
							return;
						el = b2._oIndex(incr);
					}
				}
			}
			else
			{
				int y = b2._oHash();
				for (int i = 0; y != i; i++)
				{
					_eAny m = b2._oIndex(i);
					_eMultiple_2 multiple = binSearch(m,cmp);
					// The start of the equal range puts m before equal members and the end puts it
					// after them, matching the linear pass.
					members = members.insert(swap ? ((_eWrapper_int)multiple.return_1).value : ((_eWrapper_int)multiple.return_0).value,m);
				}
			}
	}
	protected void insertOrdered(_eAny el, _n1_Comparator cmp)
	{
		_eMultiple_2 multiple = binSearch(el,cmp);
		// Uses the end of the equal range, so el follows any equal elements already present.
		members = members.insert(((_eWrapper_int)multiple.return_1).value,el);
	}
	public void appendToMembers(_eAny el)
	{
		_eWrapper__eAny b2 = new _eWrapper__eAny();
		_eBaseNode b0 = members;
		// sAppend changes its node in place, so it runs on a clone of the root instead of the node
		// members held.
		members = (_eBaseNode) b0._lClone();

		members.sAppend(el,b2,(_eBaseNode)null);
		b0 = (_eBaseNode) b2.value;
		// When sAppend hands back an extra node, the two nodes become children of a new branch
		// root.
		if (b0 != null)
		{
			members = new _eBranchNode(members,b0);
		}
	}
	public int _oHash()
	{
		return members._oHash();
	}
	public boolean empty()
	{
		return 0 == members._oHash();
	}
	public _eAny any()
	{
		return members._oIndex(0);
	}
	public _eAny that()
	{
		return members._oIndex(0);
	}
	public boolean isOrdered(_n1_Comparator cmp)
	{
		return members.isOrdered(cmp);
	}
	public boolean isUnique()
	{
		boolean v = true;
		// Compares every pair with _eSystem._lEqual and leaves both loops at the first equal pair.
		for (int i = 0, first = _eSystem._oPred(_oHash()); first > i; i = _eSystem._oSucc(i))
		{
			boolean w = true;
			for (int j = _eSystem._oSucc(i), last = _oHash(); last > j; j = _eSystem._oSucc(j))
				if (!(w = !_eSystem._lEqual(members._oIndex(j),members._oIndex(i))))
					break;
			if (!(v = w))
				break;
		}
		return v;
	}
	public _eBaseNode reversedMembers()
	{
		_eBaseNode b0 = members;
		// Swaps elements from both ends inward, for example (0,3) then (1,2) for size 4; a size of
		// 0 or 1 returns members itself.
		for (int i = 0, j = members._oHash(); j - i > 1; i++, j--)
		{
			b0 = (_eBaseNode)b0._lClone();
			b0.swapelem(i,_eSystem._oPred(j));
		}
		return b0;
	}
	public _eCollection()
	{	
		members = new _eLeafNode();
	}
	public _eCollection(_eAny aVal)
	{
		members = new _eLeafNode(aVal);
	}
	public _eCollection(_eBaseNode b)
	{
		members = b;
	}
	public _eCollection(_eAny al0[])
	{
		_eSection s = new _eSection(al0);
		// Up to _jBtree._emaxLeafSize elements fit in one leaf.
		members = (al0.length <= _jBtree._emaxLeafSize) ? new _eLeafNode(s,(_eTemplate_0)null) : _eBranchNode.build(s,(_eTemplate_0)null);
	}

	public boolean _lEqual(_eCollection p)
	{
		if (this == p)
			return true;
		return true;
	}

	public boolean equals(_eAny obj)
	{
		return (obj==this) || (obj!=null && obj.getClass() == _eCollection.class && _lEqual((_eCollection)obj));
	}
}
