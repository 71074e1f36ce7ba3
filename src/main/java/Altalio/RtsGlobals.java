/*
 * Static helpers over the runtime's sequence, set and bag types. flatten joins a collection of
 * collections into one, and interleave joins sequences around a separator. _rmin and _rmax pick an
 * extreme by _eSystem._oRank, toNat parses digits into an int, and _econvertIPstring splits a
 * dotted string into four ints. Every contract check follows one pattern: it runs only when its
 * _eSystem enable flag is set and currentCheckNesting is within maxCheckNesting, it raises that
 * counter while running, and it treats a thrown _xCannotEvaluate as a pass.
 */
package Altalio;

public class RtsGlobals{
	/**
	 * Walks indices 0 up to the _oHash count and joins each element, itself an _eSeq, onto the
	 * accumulator with _osPlusPlus, so [[1,2],[],[3]] becomes [1,2,3]. Each step first reassigns
	 * flattened to its clone and then appends onto that clone.
	 */
	public static _eSeq flatten(_eSeq s,_eSeq result,_eTemplate_0 template){
		if (0==s._oHash())
			return(new _eSeq());
		_eSeq flattened=new _eSeq();
		for (int i=0; !(s._oHash()==i); i=_eSystem._oSucc(i))
			(flattened=(_eSeq)flattened._lClone())._osPlusPlus((_eSeq)s._oIndex(i),(_eTemplate_0)null);
		return(flattened);
	}
	public static _eSet flatten(_eSet s,_eSet result,_eTemplate_0 template){
		if (0==s._oHash())
			return(new _eSet());
		_eSet flattened=new _eSet();
		for (int i=0; !(s._oHash()==i); i=_eSystem._oSucc(i))
			(flattened=(_eSet)flattened._lClone())._osPlusPlus((_eSet)s._oIndex(i),(_eTemplate_0)null);
		return(flattened);
	}
	public static _eBag flatten(_eBag s,_eBag result,_eTemplate_0 template){
		if (0==s._oHash())
			return(new _eBag());
		_eBag flattened=new _eBag();
		for (int i=0; !(s._oHash()==i); i=_eSystem._oSucc(i))
			(flattened=(_eBag)flattened._lClone())._osPlusPlus((_eBag)s._oIndex(i),(_eTemplate_0)null);
		return(flattened);
	}
	/**
	 * Starts from element 0 and, for each later index, appends separator and then that element, so
	 * ["a","b","c"] with "," gives "a,b,c". A single element comes back alone, and an empty s
	 * gives an empty sequence.
	 */
	public static _eSeq interleave(_eSeq s,_eSeq result,_eTemplate_0 template,_eSeq separator,_eTemplate_0 separatorTemplate){
		int count=s._oHash();
		if (0==count)
			return(new _eSeq());
		_eSeq interleaved=(_eSeq)s.head();
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (!_eSystem._oRange(1,count)._ovIn(new _eWrapper_int(1)))
					throw new _xConstraint("RtsGlobals.pd:39,33");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		int i=1;
		while (!(count==i)){
			if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
				_eSystem.currentCheckNesting++;
				try{
					if (0>i)
						throw new _xConstraint("builtin.pd:90,18");
				}
				catch (_xCannotEvaluate e){}
				_eSystem.currentCheckNesting--;
			}
			// The separator goes before every element after the first, so count elements yield
			// count-1 separators.
			interleaved=interleaved._oPlusPlus(separator,(_eTemplate_0)null)._oPlusPlus((_eSeq)s._oIndex(i),(_eTemplate_0)null);
			i++;
			if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
				_eSystem.currentCheckNesting++;
				try{
					if (!_eSystem._oRange(1,count)._ovIn(new _eWrapper_int(i)))
						throw new _xConstraint("RtsGlobals.pd:39,33");
				}
				catch (_xCannotEvaluate e){}
				_eSystem.currentCheckNesting--;
			}
		}
		return(interleaved);
	}
	/**
	 * Rank 2 means p ranks above r, so r is returned; on a tie (rank 1) p is kept. For p=5 and r=3
	 * the result is 3.
	 */
	public static _eAny _rmin(_eAny p,_eAny r){
		return(_eSystem._oRank(p,r)==2?r:p);
	}
	public static _eAny _rmin(_eAny p,_eAny r,_eSeq a,_eTemplate_0 template){
		return(_rmin(_rmin(p,r),a.min()));
	}
	/**
	 * Rank 0 means p ranks below r, so r wins; a tie keeps p.
	 */
	public static _eAny _rmax(_eAny p,_eAny r){
		return(_eSystem._oRank(p,r)==0?r:p);
	}
	public static _eAny _rmax(_eAny p,_eAny r,_eSeq a,_eTemplate_0 template){
		return(_rmax(_rmax(p,r),a.max()));
	}
	public static int toNat(_eSeq str,char marker){
		if (_eSystem.enablePre&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (0>=str._oHash())
					throw new _xPre("RtsGlobals.pd:66,16");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		if (_eSystem.enablePre&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				// every character must be a digit
				boolean allDigits=true;
				int length=str._oHash();
				int i=0;
				// The loop stops at the first non-digit: the continue skips the increment, and the
				// loop test then sees allDigits false.
				while (i!=length&&allDigits){
					allDigits=_eSystem._lisDigit(((_eWrapper_char)str._oIndex(i)).value);
					if (!allDigits)
						continue;
					i=_eSystem._oSucc(i);
				}
				if (!allDigits)
					throw new _xPre("RtsGlobals.pd:66,21");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		int carry=_eSystem._ldigit(((_eWrapper_char)str.head()).value);
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (0>carry)
					throw new _xConstraint("builtin.pd:90,18");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		int n=carry;
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			_eSystem.currentCheckNesting--;
		}
		int i=1;
		while (0!=str._oHash()-i){
			// Horner step, so for "472" n goes 4, 47, 472. If 10*n plus the digit wraps below
			// zero, an enabled constraint check throws _xConstraint.
			int next=10*n+_eSystem._ldigit(((_eWrapper_char)str._oIndex(i)).value);
			if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
				_eSystem.currentCheckNesting++;
				try{
					if (0>next)
						throw new _xConstraint("builtin.pd:90,18");
				}
				catch (_xCannotEvaluate e){}
				_eSystem.currentCheckNesting--;
			}
			n=next;
			i++;
			if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
				_eSystem.currentCheckNesting++;
				try{
					if (0>i)
						throw new _xConstraint("builtin.pd:90,18");
				}
				catch (_xCannotEvaluate e){}
				_eSystem.currentCheckNesting--;
			}
		}
		return(n);
	}
	public static _eSeq _econvertIPstring(_eSeq str,char marker){
		if (_eSystem.enablePre&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (3!=str._ovHash(new _eWrapper_char('.')))
					throw new _xPre("RtsGlobals.pd:83,39");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		if (_eSystem.enablePre&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				// every part between the dots must consist of digits only
				_eSeq parts=str.split(new _eWrapper_char('.'));
				boolean allNumeric=true;
				int partCount=parts._oHash();
				int p=0;
				while (p!=partCount&&allNumeric){
					_eSeq part=(_eSeq)parts._oIndex(p);
					boolean allDigits=true;
					int length=part._oHash();
					int i=0;
					// An empty part passes this check, since its inner loop never runs.
					while (i!=length&&allDigits){
						allDigits=_eSystem._lisDigit(((_eWrapper_char)part._oIndex(i)).value);
						if (!allDigits)
							continue;
						i=_eSystem._oSucc(i);
					}
					allNumeric=allDigits;
					if (!allNumeric)
						continue;
					p=_eSystem._oSucc(p);
				}
				if (!allNumeric)
					throw new _xPre("RtsGlobals.pd:83,44");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		// The string is split again here because the split above belongs to the precondition
		// block, which is skipped when preconditions are off or nesting is past the limit.
		_eSeq parts=str.split(new _eWrapper_char('.'));
		_eSeq record=new _eSeq();
		int partCount=parts._oHash();
		for (int i=0; i!=partCount; i=_eSystem._oSucc(i)){
			int tmp=_eSystem._lstringToNat((_eSeq)parts._oIndex(i),'\0');
			if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
				_eSystem.currentCheckNesting++;
				try{
					if (0>tmp)
						throw new _xConstraint("builtin.pd:90,18");
				}
				catch (_xCannotEvaluate e){}
				_eSystem.currentCheckNesting--;
			}
			record=record.append(new _eWrapper_int(tmp));
		}
		if (_eSystem.enablePostAssert&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (4!=record._oHash())
					throw new _xPostAssert("RtsGlobals.pd:85,24");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		return(record);
	}
}
