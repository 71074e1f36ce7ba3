/*
 * Defines the abstract node of a tree-shaped sequence, where subclasses supply indexing and
 * in-place edits such as the four-argument insert, doTake and delete. The value-returning take and
 * insert clone the receiver with _lClone, change only the clone and return it, so the receiver
 * keeps its elements. Each check block runs only when its enable flag is set and
 * currentCheckNesting is at most maxCheckNesting, and it raises that count while evaluating so
 * checks nested in checks stop at that depth; an _xCannotEvaluate inside a check is swallowed.
 */
package Altalio;

abstract class _eBaseNode extends _eStorable{
	public abstract int level();
	public abstract int length();
	public abstract _eMultiple_2 append(_eAny toAppend);
	public abstract _eBaseNode _oPlusPlus(_eBaseNode toAppend);	
	public abstract _eAny _oIndex(int index);	
	public abstract _eAny _osIndex(int index);
	public abstract void _oaIndex(int index,_eAny toPut);
	public abstract void delete(int from,int to);
	public abstract void insert(int index,_eAny toInsert,
										_eWrapper__eAny splitNode,
										_eBaseNode toClone);
	public abstract void doDrop(int index);
	public abstract void doTake(int index);
	/**
	 * Chooses among three cases after requiring index to be at most length(): index 0 gives a
	 * fresh _eLeafNode, index equal to length() returns this same node with no copy, and anything
	 * between clones the receiver and calls doTake(index) on the clone. For length 5, take(0) is a
	 * new leaf, take(5) is the receiver itself and take(3) is a trimmed clone, so a caller that
	 * mutates the result must allow for the shared full-length case.
	 */
	public _eBaseNode take(int index){
    	 { if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((index>length())) throw new _xPre("Btree.pd:61,19"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		{int longLength=index;
		if((0==longLength)) return(new _eLeafNode()); else{
		if((longLength == length())) return(this); else{
		_eBaseNode newNode=((_eBaseNode)_lClone());
		newNode.doTake(index);
		return(newNode);}}}
	}
	public abstract void sAppend(_eAny toAppend,_eWrapper__eAny splitNode,_eBaseNode viaAppend);
	public abstract int matchFirst(int at,int length,_eAny key);
	public abstract void swapelem(int i,int j);
	public abstract _eBaseNode normalise();
	/**
	 * The hash is the element count, so nodes of equal length collide; insert also uses it as the
	 * size in its checks.
	 */
	public int _oHash(){
		return(length());
	}
	/**
	 * Compares adjacent pairs from position 1, asking whether element q is notLessThan element
	 * prev, and stops at the first failing pair because the loop condition also tests isOrdered.
	 * With fewer than two elements the loop never runs and the result is true. For elements 1, 3,
	 * 2: q=1 compares 3 with 1 and passes, q=2 compares 2 with 3 and fails, so false is returned.
	 */
	public boolean isOrdered(final _n1_Comparator LessThanePredicate){
		{boolean isOrdered=true;
		int length=length();
		int q=1;
		// From 1 until length
		while((((length > q) && isOrdered))) {
		 { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((0>q)) throw new _xConstraint("builtin.pd:90,18"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		 int prev=_eSystem._oPred(q);
		 { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((0>prev)) throw new _xConstraint("builtin.pd:90,18"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } }; isOrdered=LessThanePredicate.notLessThan(_oIndex(q),_oIndex(prev));
		  if(isOrdered) q=_eSystem._oSucc(q);
		   else continue;
		};
		return(isOrdered);}
	}
	/**
	 * Requires index to be at most the current size. When the clone's insert leaves a node in
	 * splitNode.value, the clone and that spare become the two children of a new _eBranchNode,
	 * which adds a level; otherwise the clone itself is returned.
	 */
	public _eBaseNode insert(int index,_eAny toInsert){
		 { if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((index>_oHash())) throw new _xPre("Btree.pd:109,19"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		{_eBaseNode spare;
		final _eBaseNode self=this;
		_eWrapper__eAny splitNode=new _eWrapper__eAny();
		_eBaseNode leftChild=((_eBaseNode)self._lClone());
		leftChild.insert(index,toInsert,splitNode,((_eBaseNode)null));
		spare=((_eBaseNode)(splitNode.value));
		_eBaseNode rs;
		if((spare == null)) rs=leftChild;
		 else rs=(new _eBranchNode(leftChild,spare));
		 { if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if(!((rs._oHash()==_eSystem._oSucc(_oHash())))) throw new _xPost("Btree.pd:110,25"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		 { if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { { boolean allEq=true;
		 int lim=0;
		 while((((index > lim) && allEq))) {
		   { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((0>lim)) throw new _xConstraint("builtin.pd:90,18"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } }; { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((0>lim)) throw new _xConstraint("builtin.pd:90,18"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } }; allEq=_eSystem._lEqual(_oIndex(lim),rs._oIndex(lim));
		  if(allEq) lim=_eSystem._oSucc(lim);
		   else continue;
		};
		if((!allEq)) throw new _xPost("Btree.pd:111,13"); } } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		 { if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if(!((_eSystem._lEqual(rs._oIndex(index),toInsert)))) throw new _xPost("Btree.pd:112,27"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		 { if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { {boolean allEq=true;
		 int end=_oHash();
		 int lim=index;
		 while((((end > lim) && allEq))) {
		 { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((0>lim)) throw new _xConstraint("builtin.pd:90,18"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } }; int lim1=_eSystem._oSucc(lim); { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((0>lim1)) throw new _xConstraint("builtin.pd:90,18"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } }; allEq=_eSystem._lEqual(_oIndex(lim),rs._oIndex(lim1));
		  if(allEq) lim=_eSystem._oSucc(lim);
		   else continue;
		};
		if((!allEq)) throw new _xPost("Btree.pd:113,13"); }} catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		return(rs);}
	}
	public _eBaseNode() {
		super();
	}
	public boolean _lEqual(final _eBaseNode o){
		if((this == o)) return(true); else{
		
		return(true);}
	}
	@Override
	public boolean equals(_eAny o){
		return((o == this) || ((o != null) && ((o.getClass() == _eBaseNode.class) && _lEqual(((_eBaseNode)o)))));
	}
}
