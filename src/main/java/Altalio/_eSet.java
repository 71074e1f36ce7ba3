package Altalio;

public final class _eSet extends _eSetOrBag {
  /*:Sets are ordered collections without multiple copies of equal members*/
  // Invariant: no two distinct positions hold equal members
  final void _lc_Set( String _templateIID_) {
  // The check runs only while the nesting depth is within the limit, and it increments the depth
  // so that equality calls made during the check cannot recurse without bound. The depth is
  // restored after the try, including when _xCannotEvaluate is swallowed.
  if ( _eSystem.enableClassInvariantItem && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
    _eSystem.currentCheckNesting++;
    try {
       {
           boolean unique = true;
           int sz = members._oHash();
           int i = 0;
           // Compares each position with every other one, which costs O(n^2). The loop stops at
           // the first duplicate, and when that happens i is not advanced.
           while(sz > i && unique) {
             {
                 boolean found = false;
                 int szInner = members._oHash();
                 int j = 0;
                 while(szInner > j && !found) {
                   {
                      // A position is never compared with itself, or every member would count as
                      // its own duplicate.
                      if (i != j) {
// Bounds checks on the indices run only when constraint checking is on and the nesting depth
// allows it. A _xCannotEvaluate raised inside the check is swallowed, so the check is skipped
// rather than failing.
if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( j  < 0) throw new _xConstraint ( "builtin.pd:90,18");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( i  < 0) throw new _xConstraint ( "builtin.pd:90,18");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
                        found=_eSystem._lEqual(members._oIndex(j)
                                          ,members._oIndex(i));
                      }
                      else found=false;
                      if(!found) j= _eSystem._oSucc(j);
                   }
                 }
                 unique=!found;
                 if(unique) i= _eSystem._oSucc(i);
             }
           }
           // Thrown only when two distinct positions hold equal members, for example {a, b, a}
           // fails when i is 0 and j is 2.
           if(!unique) throw new _xClassInvariantItem( "_eSet.pd:19,15", _templateIID_);
       }
    } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;}
  }
  @Override protected void _lClassInvariantCheck( String _templateIID_) {
   super._lClassInvariantCheck(_templateIID_);
   _lc_Set(_templateIID_);
  }
  /**
   * Appends each member of src0 through sappend, so duplicates are dropped and sort order is kept.
   * Callers pass the smaller collection as src0, which keeps the number of insertions low.
   */
  private void mergeIn( _eBaseNode src0) {
    int sz0=src0._oHash();
    if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; _eSystem.currentCheckNesting--;} 
    int j=0;
    while(sz0 != j) {
      {
        _eAny curj=src0._oIndex(j);
        this .sappend(curj);
      }
      j++;
if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( j  < 0) throw new _xConstraint ( "builtin.pd:90,18");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
    }
    _lClassInvariantCheck( "_eSet.pd:42,13");
  }
  @Override
  public  _eSeq _rtoString() {
    return _eSystem._lString("set{")
    ._oPlusPlus(this .membersToString().append(new  _eWrapper_char ('}')),null);
  }
  /**
   * Public method of inserting a new element. It handles properly insertion of duplicates. If this set 
   * already contains a value equal to a parameter 'at' passed, the method does nothing. Otherwise, 
   * the parameter 'at' will be inserted into the set.
   *@param at an object to be inserted
   */
  public  void sappend( _eAny at) {
    _eMultiple_2 result=this .matchFirst(at);
{
      // matchFirst returns the found index in return_0 and the end of the equal range in return_1.
      // The two are equal only when no equal member exists, so at is inserted at the position that
      // keeps members sorted, and a duplicate leaves the set unchanged.
      if(((_eWrapper_int)result.return_1).value ==  ((_eWrapper_int)result.return_0).value) 
        this .members=this .members.insert(((_eWrapper_int)result.return_0).value ,at);
    }
    _lClassInvariantCheck( "_eSet.pd:70,14");
  }
  /**Public non-modifying method of insertion of new element. The difference with operation sappend is that this left
   * operand (this object) is not modifiable.
 * @param at an object to be inserted
 */
  public  _eSet append( _eAny at) {
    _eSet result=(_eSet)this ._lClone();
    result .sappend(at);
    return result;
  }
  /**Public non-modifying method of removal of an element equal to a parameter passed. If a set does not contain any elements
   * equal to the query one, this set is returned. Otherwise a copy without the first matching element is returned.
   * @param key an object to be removed
   */
  public  _eSet remove( _eAny key) {
    _eMultiple_2 result=this .matchFirst(key);
    // Nothing matched, so the same instance is returned and no copy is made.
    if(((_eWrapper_int)result.return_1).value ==  ((_eWrapper_int)result.return_0).value) return this ;
    _eSet result_=(_eSet)this ._lClone();
    if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; _eSystem.currentCheckNesting--;} 
    // The members node is cloned before delete, so the deletion does not reach this set. Cloning
    // the set is shallow and shares the members structure.
    result_ .members=(_eBaseNode)result_ .members._lClone();
    result_ .members.delete(((_eWrapper_int)result.return_0).value ,1);
    return result_;
  }
  /**Ranks this set and another set previous or after one.
* @param oth an object to be compared with
* @return result of ranking: 1 - this and oth equal, 0 - this before oth, 2 - this after oth
*/
  public   int  _lRank( _eSet oth) {
    // Identical objects rank as equal, which skips the element-wise comparison.
    if(this == oth) return 1;
    return this ._n_Rank(oth.members);
  }
  @Override public   int  _oRank( _eAny oth) {
    if(oth instanceof _eSet) {
      int aux= _lRank(( _eSet)oth);
      // When the members rank as equal, the class rank decides the order.
      return aux==1?_lClassRank(oth):aux;
    }
    else
       return super._oRank(oth);
  }
  /**Modifying set union: merges the members of it into this set.
 * @param _template_
 * @param it an object to be concatenated
 */
  public   void _osPlusPlus( _eSet it,_eTemplate_0 _template_) {
    // it0 keeps the state from before the merge. The postcondition check compares the result
    // against it, and the swap branch takes its members from it.
    _eSet it0=(_eSet)this ._lClone();
    if( 0 != it._oHash()) {
      // When this set is empty it takes it's members node as is, with no copy. The two sets then
      // share that node.
      if( 0 == it0._oHash()) this .members=it.members;
      else if(it._oHash() < it0._oHash()) this .mergeIn(it.members);
      else  {
        _eBaseNode carry=it0.members ;
        this .members=it.members;
        this .mergeIn(carry);
      }
    }
    if( _eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( ! it0._oPlusPlus(it,null)._lEqual(this ) ) throw new _xPost ( "_eSet.pd:47,9");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
    _lClassInvariantCheck( "_eSet.pd:58,13");
  }
  public   _eSet _oPlusPlus( _eSet it,_eTemplate_0 _template_) {
    // Returns an operand itself, not a copy, when the other operand is empty.
    if(0 == it._oHash()) return this ;
    if(0 == this ._oHash()) return it;
    if(it._oHash() < this ._oHash()) {
      _eSet result=(_eSet)this ._lClone();
      result.mergeIn(it.members);
      return result;
    }
    else {
      _eSet result=(_eSet)it._lClone();
      result.mergeIn(this .members);
      return result;
    }
  }

  /**
   * Set intersection **.
   * @param oth an object to be intersected
   * @param _template_
   * @return an object of type _eSet
   */
  public   _eSet _oStarStar( _eSet oth,_eTemplate_0 _template_) {
    _eSet result;
    int sz0=this ._oHash();
    if( sz0 == 0 || 0 == oth._oHash()) return new  _eSet();
    result=new  _eSet();
{
      if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; _eSystem.currentCheckNesting--;} 
      int j=0;
      while(sz0 != j) {
        {
          _eAny y=this .members._oIndex(j);
          if(oth._ovIn(y)) {
            // result is cloned before each insertion, so sets already handed out are never changed
            // by later appends.
            result=(_eSet)result._lClone();
            result .sappend(y);
          }
}
        j++;
if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( j  < 0) throw new _xConstraint ( "builtin.pd:90,18");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
      }
    }
    return result;
  }

  /**
    * Set disjointness test ##.
    * @param oth an object to be compared with
    * @param _template_
    * @return true if the two sets have no equal members
    */
  public   boolean _oHashHash( _eSet oth,_eTemplate_0 _template_) {
    int sz0=this ._oHash();
    if( sz0 == 0 || 0 == oth._oHash()) return true;
{
      if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; _eSystem.currentCheckNesting--;} 
      int j=0;
      while(sz0 != j) {
        if(oth._ovIn(this .members._oIndex(j))) return false;
        j++;
if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( j  < 0) throw new _xConstraint ( "builtin.pd:90,18");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
      }
    }
    return true;
  }
  /**
         * Set difference --.
         * @param oth an object to be deducted with
         * @param _template_
         * @return an object of type _eSet
         */
  public   _eSet _oMinusMinus( _eSet oth,_eTemplate_0 _template_) {
    _eSet result;
    int sz0=this ._oHash();
    // When either side is empty the difference is this set, returned without a copy.
    if( sz0 == 0 || 0 == oth._oHash()) return this ;
    result=new  _eSet();
{
      if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; _eSystem.currentCheckNesting--;} 
      int j=0;
      while(sz0 != j) {
        {
          _eAny y=this .members._oIndex(j);
          if(!oth._ovIn(y)) {
            result=(_eSet)result._lClone();
            result .sappend(y);
          }
}
        j++;
if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( j  < 0) throw new _xConstraint ( "builtin.pd:90,18");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
      }
    }
    return result;
  }
  /**
    * Set inclusion <<=.
    * @param oth an object to be included into
    * @param _template_
    * @return an object of type boolean
    */
  public   boolean _oLessLessEq( _eSet oth,_eTemplate_0 _template_) {
    boolean equal=true;
{
      int j=0;
      int sz =this ._oHash();
      while( sz  >  j  && equal) {
{
          if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( j  < 0) throw new _xConstraint ( "builtin.pd:90,18");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
        equal=oth._ovIn(this .members._oIndex( j ));
      }
// j advances only while every member checked so far is found, so the loop stops at the first
// member missing from oth.
if(equal) j=  _eSystem._oSucc( j );
}
}
    return equal;
  }

  /**
    * Set strict inclusion <<.
    * @param oth an object to be included into
    * @param _template_
    * @return an object of type boolean
    */
  public   boolean _oLessLess( _eSet oth,_eTemplate_0 _template_) {
    // A strict subset must also be smaller, because equal sizes with inclusion mean the sets are
    // equal.
    return this ._oLessLessEq(oth,null) &&  this ._oHash() < oth._oHash();
  }
  /** Returns a bag holding k copies of each member of this set. */
  public   _eBag rep( int k) {
    // A negative k would never reach the 0 != i exit. The precondition rejects it only when
    // precondition checking is enabled.
    if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( k  < 0) throw new _xPre ( "_eSet.pd:194,15");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
    _eBag result=new  _eBag();
{
      int i=k;
      // With k equal to 0 the result is an empty bag. With k equal to 3, each member appears 3
      // times.
      while(0 != i) {
        result=(_eBag)result._lClone();
        result ._osPlusPlus(new  _eBag(this .members),null);
        i -= 1;
if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( i  < 0) throw new _xConstraint ( "builtin.pd:90,18");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
      }
    }
    return result;
  }

  public   _eSet _lAppend( _eAny arg0) {
    _eSet result=(_eSet)this ._lClone();
    result .sappend(arg0);
    return result;
  }
  public   _eSet _lAppend( _eAny arg0, _eAny arg1) {
    _eSet result=(_eSet)this ._lClone();
    result .sappend(arg0);
    result .sappend(arg1);
    return result;
  }
  public   _eSet _lAppend( _eAny arg0, _eAny arg1, _eAny arg2) {
    _eSet result=(_eSet)this ._lClone();
    result .sappend(arg0);
    result .sappend(arg1);
    result .sappend(arg2);
    return result;
  }
  public   _eSet _lAppend( _eAny arg0, _eAny arg1, _eAny arg2, _eAny arg3) {
    _eSet result=(_eSet)this ._lClone();
    result .sappend(arg0);
    result .sappend(arg1);
    result .sappend(arg2);
    result .sappend(arg3);
    return result;
  }
  public   _eSet _lAppend( _eAny arg0, _eAny arg1, _eAny arg2, _eAny arg3, _eAny arg4, _eAny arg5, _eAny arg6, _eAny arg7) {
    _eSet result=(_eSet)this ._lClone();
    result .sappend(arg0);
    result .sappend(arg1);
    result .sappend(arg2);
    result .sappend(arg3);
    result .sappend(arg4);
    result .sappend(arg5);
    result .sappend(arg6);
    result .sappend(arg7);
    return result;
  }
  public   _eSet _lAppend( _eAny arg0, _eAny arg1, _eAny arg2, _eAny arg3, _eAny arg4, _eAny arg5, _eAny arg6, _eAny arg7, _eAny arg8, _eAny arg9, _eAny arg10, _eAny arg11, _eAny arg12, _eAny arg13, _eAny arg14, _eAny arg15) {
    _eSet result=(_eSet)this ._lClone();
    result .sappend(arg0);
    result .sappend(arg1);
    result .sappend(arg2);
    result .sappend(arg3);
    result .sappend(arg4);
    result .sappend(arg5);
    result .sappend(arg6);
    result .sappend(arg7);
    result .sappend(arg8);
    result .sappend(arg9);
    result .sappend(arg10);
    result .sappend(arg11);
    result .sappend(arg12);
    result .sappend(arg13);
    result .sappend(arg14);
    result .sappend(arg15);
    return result;
  }
  /**
   * Default constructor of set.
   */
  public   _eSet() {
    _lc_Set( "_eSet.pd:252,33");
  }
  /**
   * A constructor of a type <b>_eSet</b> to create a set holding a single item.
   * @param at  the item the new set holds
   */
  public   _eSet( _eAny at) {
    super(at);
    _lc_Set( "_eSet.pd:255,34");
  }
  public   _eSet( _eBaseNode llRoot) {
    super(llRoot);
    // llRoot must already be sorted under _n1_SimpleComparator, because the binary search used by
    // matchFirst depends on that order.
    if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( !  ( llRoot .isOrdered ( new  _n1_SimpleComparator ()) )) throw new _xPre ( "_eSet.pd:258,15");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
    _lc_Set( "_eSet.pd:259,34");
  }
  public   boolean _lEqual(_eSet oth) {
    if(this == oth) return(true);
    if(! super._lEqual(oth)) return false;
    boolean _inner;
    // Shared members nodes mean equal contents, so the scan is skipped.
    if( _jVectors._lSameObject(this .members,oth.members)) _inner=true;
     else 
 {
      boolean equals;
      // Sets with equal size, where every member of this set is in oth, are equal. The
      // no-duplicates invariant is what makes that sufficient.
      if(oth._oHash() == this ._oHash()) {
         equals=true;
        int j=0;
        while(this .members._oHash() > j && equals) {
          {
            if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( j  < 0) throw new _xConstraint ( "builtin.pd:90,18");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
            equals=oth._ovIn(this .members._oIndex(j));
          }
if(equals) j=  _eSystem._oSucc(j);
        }
      }
       else  equals=false;
      _inner=equals;
    }
    return _inner;
  }
  public   boolean _oLess(_eSet oth ) {
    return  this ._oRank(oth) == 0;
  }
  public   boolean _oLessOrEqual(_eSet oth ) {
    return  this ._oRank(oth) != 2;
  }
  @Override
  public   boolean equals( _eAny any)  {
    return any == this  || any != null 
      && any.getClass() == _eSet.class 
      && _lEqual((_eSet) any ) ;
  }
}
