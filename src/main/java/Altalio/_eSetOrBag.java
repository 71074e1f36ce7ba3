/*
 * Base class for sets and bags whose members sit in one node kept in order by
 * _n1_SimpleComparator, as the constructor precondition requires. Membership, insertion lookups
 * and min/max rely on that order: matchFirst narrows by binary search, min reads index 0 and max
 * reads the last index. Each contract check runs only when its _eSystem switch is on and nesting
 * is within maxCheckNesting, and _xCannotEvaluate is swallowed so an undecidable check passes.
 */
package Altalio;

class _eSetOrBag extends _eUnorderedCollection {
  final void _lc_SetOrBag( String _templateIID_) {
  }
  /**
   * Checks the superclass invariant first, then this class's, which adds no conditions.
   */
  @Override protected void _lClassInvariantCheck( String _templateIID_) {
   super._lClassInvariantCheck(_templateIID_);
   _lc_SetOrBag(_templateIID_);
  }
  /**
   * The binary search narrows the search to the range of members that compare equal to key.
   * matchFirst on the node then finds the first member in that range that is actually equal.
   * Callers treat return_0 == return_1 as "not present".
   */
  protected  _eMultiple_2 matchFirst( _eAny key)
  {
    _eMultiple_2 range=this .binSearch(key,new  _n1_SimpleComparator());
    // Only the range start is replaced by the node's match; the range end passes through unchanged
    // so callers can compare the two.
    return new _eMultiple_2 (new  _eWrapper_int (this .members.matchFirst(((_eWrapper_int)range.return_0).value ,((_eWrapper_int)range.return_1).value ,key)),range.return_1);
  }

public  _eAny max() {
    if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( this .empty () ) throw new _xPre ( "CollectionBase.pd:387,13");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
    // For three members the last index is 2, the member placed last in comparator order.
    int last = _eSystem._oPred( this .members._oHash() );
    if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( last  < 0) throw new _xConstraint ( "builtin.pd:90,18");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
    return  this .members._oIndex( last );
  }


public  _eAny min() {
    if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( this .empty () ) throw new _xPre ( "CollectionBase.pd:394,13");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
    if( _eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; _eSystem.currentCheckNesting--;} 
    return  this .members._oIndex( 0 );
  }
  public  _eSeq permndec()
  {
    // Returns members in stored order; permninc gives the reverse.
    return new  _eSeq(members);
  }
  public  _eSeq permninc()
  {
    return new  _eSeq(this .reversedMembers());
  }
  public   boolean _ovIn( _eAny anObject) {
    _eMultiple_2 result=this .matchFirst(anObject)
;
    // Present exactly when the matched index differs from the range end.
    return ((_eWrapper_int)result.return_1).value  != ((_eWrapper_int)result.return_0).value;
  }
  public  _eAny _oIndex( int ind)
  {
    // Only the upper bound is checked here; a negative index is not rejected by this precondition.
    if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( ! ( ind  < this ._oHash ()) ) throw new _xPre ( "CollectionBase.pd:420,19");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
    return members._oIndex(ind);
  }
  public   _eSetOrBag() {
    _lc_SetOrBag( "CollectionBase.pd:428,44");
  }
  public   _eSetOrBag( _eAny at) {
    super(at);
    _lc_SetOrBag( "CollectionBase.pd:431,45");
  }
  public   _eSetOrBag( _eBaseNode llRoot) {
    super(llRoot);
    // The binary search in matchFirst depends on this ordering holding.
    if( _eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting){ _eSystem.currentCheckNesting++; try {  if ( !  ( llRoot .isOrdered ( new  _n1_SimpleComparator ()) )) throw new _xPre ( "CollectionBase.pd:434,15");  } catch(_xCannotEvaluate _rE ) { } _eSystem.currentCheckNesting--;} 
    _lc_SetOrBag( "CollectionBase.pd:435,45");
  }
  public   boolean _lEqual(_eSetOrBag oth) {
    if(this == oth)
    {
      return(true);
    }
    // All comparison is delegated to the superclass; this level adds no conditions.
    if(! super._lEqual(oth))
    {
      return false;
    }
    return true;
  }
  @Override
  public   boolean equals( _eAny any)  {
    // Requires the exact runtime class _eSetOrBag, so an instance of a subclass is never equal
    // through this method.
    return any == this  || any != null 
      && any.getClass() == _eSetOrBag.class 
      && _lEqual((_eSetOrBag) any ) ;
  }
}
