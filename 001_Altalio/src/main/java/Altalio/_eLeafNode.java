package Altalio;

/**
 * B-tree leaf holding at most 32 elements. Every change clones the element vector first, so shared
 * vectors are never altered.
 */
final class _eLeafNode extends _eBaseNode
{
	private _eVector elements;
	public int level()
	{
		return 0x0;
	}
	public int length()
	{
		return elements._oHash();
	}
	public _eMultiple_2 append(_eAny el)
	{
		_eBaseNode nA;
		_eBaseNode nB;
		// While there is room, the result is a changed copy; when full, this leaf is returned
		// unchanged and a new leaf holds el.
		if (length() < 32)
		{
			_eLeafNode clone = (_eLeafNode)_lClone();
			clone.elements = (_eVector)clone.elements._lClone();
			clone.elements.add(el);
			nA = clone;
			nB = (_eBaseNode)null;
		}
		else
		{
			nA = this;
			nB = new _eLeafNode(el);
		}
		_eMultiple_2 multiple = new _eMultiple_2(nA, nB);
		return multiple;
	}
	public _eAny _oIndex(int i)
	{
		return elements._oIndex(i);
	}
	public _eAny _osIndex(int i)
	{
		elements = (_eVector)elements._lClone();
		return elements._osIndex(i);
	}
	public void _oaIndex(int x, _eAny y)
	{
		elements = (_eVector) elements._lClone();
		elements._oaIndex(x, y);
	}
	public _eBaseNode _oPlusPlus(_eBaseNode p)
	{
		_eBaseNode result;
		if (0 == p.level() && length() + p.length() <= 32)
		{	_eLeafNode clone = (_eLeafNode) _lClone();
			clone.elements = (_eVector) clone.elements._lClone();
			clone.elements.insertSlice(((_eLeafNode)p).elements.getSection(),(_eTemplate_0)null,this.elements._oHash(),0,((_eLeafNode)p).elements._oHash());
			result = clone;
		}
		else if (0 == p.level() && 32 < length() + p.length())
		{	int loc = length()<32 ? 32-length() : 0;
			_eLeafNode clone = (_eLeafNode)_lClone();
			_eVector e1 = clone.elements;
			clone.elements = (_eVector) clone.elements._lClone();
			clone.elements.insertSlice(((_eLeafNode)p).elements.getSection(),(_eTemplate_0)null,e1._oHash(),0,loc);
			_eLeafNode p1 = (_eLeafNode) ((_eLeafNode)p)._lClone();
			p1.delete(0,loc);
			result = new _eBranchNode(clone,p1);
		}
		else if (0 < p.level())
			result = ((_eBranchNode) p).prepend(this);
		else
			throw new _xNoChoice("Btree.pd:211,26");
		return result;
	}
	public void delete(int x,int y)
	{
		elements = (_eVector) elements._lClone();
		elements.delete(x, y);
	}
	/**
	 * Appends in place. On overflow bb receives a new leaf holding el, and the caller must link it
	 * in.
	 */
	public void sAppend(_eAny el, _eWrapper__eAny bb, _eBaseNode bottom)
	{
		if (length() < 32)
		{
			elements = (_eVector) elements._lClone();
			elements.add(el);
			bb.value = (_eBaseNode)null;
		}
		else
		{
			if (32 != length())
				throw new _xNoChoice("Btree.pd:221,25");
			bb.value = new _eLeafNode(el);
		}
	}
	public void doTake(int i)
	{
		_eVector u = elements;
		elements = (_eVector) elements._lClone();
		elements.delete(i,u._oHash()-i);
	}
	public void doDrop(int i)
	{
		elements = (_eVector) elements._lClone();
		elements.delete(0,i);
	}
	public void insert(int i, _eAny el, _eWrapper__eAny bb,_eBaseNode bottom)
	{
		int h = elements._oHash();
		if (h < 32)
		{
			elements = (_eVector) elements._lClone();
			elements.insert(i,el);

			bb.value = (_eBaseNode)null;
		}
		else if (32 == h && i == h)
		{
			bb.value = new _eLeafNode(el);
		}
		else if (32 == h && i < h)
		{
			// full leaf: move the last element out to make room
			bb.value = new _eLeafNode(elements._oIndex(_eSystem._oPred(h)));
			elements = (_eVector) elements._lClone();
			elements.delete(_eSystem._oPred(h),1);
			elements = (_eVector)elements._lClone();
			elements.insert(i,el);
		}
		else
			throw new _xNoChoice("Btree.pd:266,16");
	}
	public int matchFirst(int x, int y, _eAny el)
	{
		int i;
		// Returns the first index in [x,y) equal to el, or y if there is none.
		for (i = x; y != i && !_eSystem._lEqual(elements._oIndex(i),el); i++);
		return i;
	}
	public void swapelem(int x, int y)
	{
		elements = (_eVector)elements._lClone();
		elements.swapelem(x,y);
	}
	public _eBaseNode normalise()
	{
		return this;
	}
	public _eLeafNode()
	{	elements = new _eVector();
	}
	public _eLeafNode(_eAny el)
	{
		elements = new _eVector(1,el);
	}
	public _eLeafNode(_eSection p, _eTemplate_0 t)
	{
		elements = new _eVector(p,(_eTemplate_0)null);
	}
	public boolean _lEqual(_eLeafNode p)
	{
		if (this == p)
			return true;
		return 
				p.elements._lEqual(elements);
	}
	public boolean equals(_eAny obj)
	{
		return (obj==this) || 
				(obj!=null && obj.getClass() == _eLeafNode.class && 
				_lEqual((_eLeafNode)obj));
	}
}
