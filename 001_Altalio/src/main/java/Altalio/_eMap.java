package Altalio;

/**
 * Members are pairs kept ordered by the rank of their key. Maps share member nodes, so every write
 * first replaces members with a clone.
 */
public final class _eMap extends _eCollection  {

/**
 * Returns the half-open range [l, h) of entries whose key ranks equal to k. If the range is empty,
 * l equals h and marks where k would be inserted. The first loop locates any equal-rank entry; the
 * next two narrow l down and h up to the ends of that run.
 */
private _eMultiple_2 binSearchDom(_eAny k) {
 int l,h,m;
 int rank;
 boolean found;
 
 l=0;
 h=members._oHash();
 found=false;
 m=0;
 while ( !( found ) && l != h ) { 
  m=_eSystem._oDiv(l+h,2);
  
  if (_eSystem.enableEmbeddedAssert
   && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting))
   {_eSystem.currentCheckNesting++;
    try {
     if (!( ( m < h ) && ( l <= m ) )) throw new _xEmbeddedAssert("_eMap.pd:55,26");
    }
    catch (_xCannotEvaluate e) {} 
    _eSystem.currentCheckNesting--;
   }
  
  rank=_eSystem._oRank(k,((_ePair) members._oIndex(m)).x);
  // Rank 2 means k sorts after the probed key, and rank 0 means before.
  if ( rank == 2 ) { 
   l=_eSystem._oSucc(m);
  }
  else if ( rank == 0 ) { 
   h=m;
  }
  else { 
   found=true;
  }
 }

 if ( found )  { 
  int b;
 
  b = m;
  while ( !( l == b ) ) { 
   int l2;
 
   l2 = _eSystem._oDiv(l+b,2);
   if (_eSystem.enableEmbeddedAssert && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting))
    {_eSystem.currentCheckNesting++;
     try {
      if (!( ( l2 < b ) && ( l <= l2 ) )) throw new _xEmbeddedAssert("_eMap.pd:80,30");
     }
     catch (_xCannotEvaluate e) {} 
     _eSystem.currentCheckNesting--;
    }
   if ( _eSystem._oRank(k,((_ePair) members._oIndex(l2)).x) == 2 ) { 
    l = _eSystem._oSucc(l2);
   } 
   else { 
    b = l2;
   } 
  }

  b = m;
  while ( !( h == b ) ) { 
   int h2;
 
   h2 = _eSystem._oDiv(h+b,2);
   if (_eSystem.enableEmbeddedAssert && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting))
    {_eSystem.currentCheckNesting++;
     try {
      if (!( ( h2 < h ) && ( b <= h2 ) )) throw new _xEmbeddedAssert("_eMap.pd:100,30");
     }
     catch (_xCannotEvaluate e) {} 
     _eSystem.currentCheckNesting--;
    }
   if ( _eSystem._oRank(k,((_ePair) members._oIndex(h2)).x) == 0 ) { 
    h = h2;
   } 
   else
    b = _eSystem._oSucc(h2);
  }
 }
 
 return new _eMultiple_2(new _eWrapper_int(l),new _eWrapper_int( h));
}


/**
 * Equal rank does not imply equal keys, so this scans the run for the first key equal to k. It
 * returns (index, h); index == h means k is absent and h is the insertion point.
 */
private _eMultiple_2 matchFirst(_eAny k) {
 _eMultiple_2 lh;
 int l;
 
 lh=binSearchDom(k);
 l=((_eWrapper_int) lh.return_0).value;
 while ( !( ( l == ((_eWrapper_int) lh.return_1).value ) || ( _eSystem._lEqual(k,((_ePair) members._oIndex(l)).x) ) ) )  
  l=l+1;
 return new _eMultiple_2(new _eWrapper_int(l),lh.return_1);
}


protected static _eMap treeit( _eSeq k,_eTemplate_0 t0, _eSeq av,_eTemplate_1 t1) {
 _eMap result;
 int j;
 
 result= new _eMap() ;
 j=0;
 while ( k._oHash() != j ) {  
  result=result.append(new _ePair(k._oIndex(j),av._oIndex(j)),(_eTemplate_0) null,(_eTemplate_1) null);
  j=j+1;
 }
 return result;
}


/**
 * Orders first by size: the larger map ranks 2. Equal-sized maps compare their last keys, then
 * their first keys, and nothing else.
 */
public int _n_Rank( _eBaseNode i) {
 int j,h;
 int  k;
 
 j=_oHash();
 h=i._oHash();
 if ( h < j ) return 2;
 if ( j < h ) return 0;
 if ( ( 0 == j ) && ( 0 == h ) ) return 1;
 k=_eSystem._oRank(((_ePair) members._oIndex(_eSystem._oPred(j))).x,
                 ((_ePair) i._oIndex(_eSystem._oPred(j))).x);
 if ( k == 1 )
  k=_eSystem._oRank(((_ePair) members._oIndex(0)).x,
                  ((_ePair) i._oIndex(0)).x);
 return k;
}

   
public _eSeq  _rtoString() {
 _eSeq  result;
 int j;
 
 result = new _eSeq() ;
 j = members._oHash();
 
 for (int i=0;j > i; i = _eSystem._oSucc(i) ) {
  _ePair  p;
 
  p =  ((_ePair) members._oIndex(i)) ;
  result = result.append(p.x._rtoString()._oPlusPlus(_eSystem._lString("->"),(_eTemplate_0) null)
                           ._oPlusPlus(p.y._rtoString(),(_eTemplate_0) null));
 }
 return  _eSystem._lString("map{")
          ._oPlusPlus(RtsGlobals.interleave(result,(_eSeq) null,(_eTemplate_0) null,
          _eSystem._lString(","),(_eTemplate_0) null).append(new _eWrapper_char( '}')),(_eTemplate_0) null) ;
}


public boolean _ovIn( _eAny k) {
 _eMultiple_2 lh;;
 
 lh = matchFirst(k);
 return ((_eWrapper_int) lh.return_1).value != ((_eWrapper_int) lh.return_0).value;
}

 
public  _eAny _oIndex( _eAny  k) {
 _eMultiple_2 lh;
 
 lh = matchFirst(k);
 if (_eSystem.enableEmbeddedAssert && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting))
  {_eSystem.currentCheckNesting++;
   try {
    if (!( ((_eWrapper_int) lh.return_1).value != ((_eWrapper_int) lh.return_0).value )) throw new _xEmbeddedAssert("_eMap.pd:236,32");
   }
   catch (_xCannotEvaluate e) {} 
   _eSystem.currentCheckNesting--;
  }
 return ((_ePair) members._oIndex(((_eWrapper_int) lh.return_0).value)).y;
}


/**
 * The value is cloned as well, so a caller that changes the returned value cannot affect maps that
 * share it.
 */
public  _eAny _osIndex( _eAny  k) {
 _eAny avstar;
 _eMultiple_2 lh;
 
 lh = matchFirst(k);
 if (_eSystem.enableEmbeddedAssert && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting))
  {_eSystem.currentCheckNesting++;
   try {
    if (!( ((_eWrapper_int) lh.return_1).value != ((_eWrapper_int) lh.return_0).value )) throw new _xEmbeddedAssert("_eMap.pd:236,32");
   }
   catch (_xCannotEvaluate e) {} 
   _eSystem.currentCheckNesting--;
  }
 members= (_eBaseNode) members._lClone();
 avstar = (_eAny) ((_ePair)members._oIndex(((_eWrapper_int) lh.return_0).value)).y._lClone();
 ((_ePair)members._osIndex(((_eWrapper_int) lh.return_0).value)).y= avstar;
 return avstar;
}


public void _oaIndex( _eAny k, _eAny av) {
 _eMultiple_2 lh;
 
 lh= matchFirst(k);

 if (_eSystem.enableEmbeddedAssert && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting))
  {_eSystem.currentCheckNesting++;
   try {
    if (!( ((_eWrapper_int) lh.return_1).value != ((_eWrapper_int) lh.return_0).value )) throw new _xEmbeddedAssert("_eMap.pd:236,32");
   }
   catch (_xCannotEvaluate e) {} 
   _eSystem.currentCheckNesting--;
  }
 
 members= (_eBaseNode) members._lClone();
 ((_ePair)members._osIndex(((_eWrapper_int) lh.return_0).value)).y= av;
}
   

public _eGuardedObject testIndex( _eAny k) {
 _eMultiple_2 lh;
 
 lh = matchFirst(k);
 if ( ((_eWrapper_int) lh.return_1).value == ((_eWrapper_int) lh.return_0).value )
  return new _eGuardedObject();
 else 
  return new _eGuardedObject(((_ePair) members._oIndex(((_eWrapper_int) lh.return_0).value)).y);
}



/**
 * Adds only keys absent from this; existing keys keep this map's value. An empty map takes over
 * m2's member node.
 */
public void _osPlusPlus(_eMap  m2, _eTemplate_0 t0, _eTemplate_1 t1) {
 _ePair pair;
 _eMultiple_2 lh;
 int h,i;
 
 if ( 0 != (h=m2._oHash()) ) {   
  if(0 != _oHash()) {
  
   i = 0;
   while ( h != i ) {
    pair = ((_ePair) m2.members._oIndex(i));
    lh=matchFirst(pair.x);
    if (((_eWrapper_int) lh.return_1).value == ((_eWrapper_int) lh.return_0).value )
     members=members.insert(((_eWrapper_int) lh.return_1).value,pair);
    i = i + 1;
   }
  }
  else
   members= m2.members;
 }
}


/**
 * Unlike ++=, keys already present take m2's value, because append overwrites. It may return this
 * or m2 itself.
 */
public _eMap _oPlusPlus(_eMap  m2, _eTemplate_0 t0, _eTemplate_1 t1) {
 _eMap result;
 _ePair pair;
 int h,i;
 
 if (  0 == (h=m2._oHash()) ) {
  return this;
 }
 else {
  if (  0 == _oHash() ) {
   return m2;
  }
  else {
   i = 0;
   result = this;
   while (  h != i ) {
    pair = ((_ePair) m2.members._oIndex(i));
    result= result.append(pair,(_eTemplate_0) null,(_eTemplate_1) null);
    i = i + 1;
   }
   return result;
  }
 }
}



/**
 * Entries are appended in key order, so the result stays sorted.
 */
public _eMap _oMinusMinus(_eSet m2, _eTemplate_0 t0) {
 _eMap result;
 int h,i;
 
 if (  0 == m2._oHash() || 0 == (h=_oHash()) ) {
  return this;
 }
 else {
  result = new _eMap();
  i = 0;
  while (  h != i ) {
   if ( !( m2._ovIn(((_ePair) members._oIndex(i)).x) ) ) {
    result = ((_eMap) result._lClone());
    result.appendToMembers(members._oIndex(i));
   }
   i = i + 1;
  }
  return result;  
 }
}


public _eMap _oStarStar(_eSet m2, _eTemplate_0 t0) {
 _eMap result;
 int h,i;
 
 if (  0 == m2._oHash() ) {
  return new _eMap();
 }
 else {
  h = _oHash();
  result = new _eMap();
  i = 0;
  while (  h != i ) {
   if (  m2._ovIn(((_ePair) members._oIndex(i)).x)  ) {
    result = ((_eMap) result._lClone());
    result.appendToMembers(members._oIndex(i));
   }
   i = i + 1;
  }
  return result;  
 }
}


 /**
  * Two maps are disjoint when no key of this is in m2's domain. An empty side is always disjoint.
  */
 public boolean _oHashHash(_eMap m2, _eTemplate_0 t0, _eTemplate_1 t1) {
 int h,i;
 
 if (  0 == (h=_oHash()) || 0 == m2._oHash() ) 
  return true;
 else {
  i = 0;
  while (  h != i ) {
   if (m2._ovIn(((_ePair) members._oIndex(i)).x) ) 
    return false;
   i = i + 1;
  }
  return true;
 }
}


public boolean _oHashHash(_eSet m2, _eTemplate_0 t0) {
 int h,i;
 
 if (  0 == (h=_oHash())
    || 0 == m2._oHash() ) 
  return true;
 else {
  i = 0;
  while (  h != i ) {
   if (  m2._ovIn(((_ePair) members._oIndex(i)).x) ) 
    return false;
   i = i + 1;
  }
  return true;
 }
}


public _eSet dom() {
 int i,j;
 _eSet result;
 
 result = new _eSet();
 j = _oHash();
 
 for (i = 0;i != j;i++) {
  result = ((_eSet) result._lClone());
  result.appendToMembers(((_ePair) members._oIndex(i)).x);
 }
 
 return result;
}


/**
 * Equal values collapse into one set element. Use ranb to keep their multiplicity.
 */
public _eSet ran() {
 int i,j;
 _eSet result;
 
 result = new _eSet();
 i = 0;
 j = _eSystem._oRange(0,_eSystem._oPred(_oHash()))._oHash();

 while (  i != j ) {  
  result = result.append(((_ePair) members._oIndex(i)).y);
  i = _eSystem._oSucc(i);
 }
 
 return result;
}


public _eBag ranb() {
 _eBag ix;
 _eBag result;
 int i,j;
 
 ix = _eSystem._oRange(0,_eSystem._oPred(_oHash()))
      .ranb();
 result = new _eBag();
 i = 0;
 j = ix._oHash();

 while (  i != j ) {  
  result = result.append(((_ePair) members._oIndex(((_eWrapper_int) ix._oIndex(i)).value)).y);
  i = _eSystem._oSucc(i);
 }
 
 return result;
}


public _eSet pairs() {
 _eSet result;
 int i,j;
 
 result = new _eSet();
 i = 0;
 j = _eSystem._oRange(0,_eSystem._oPred(_oHash()))._oHash();

 while (  i != j ) {  
  result = result.append(members._oIndex(i));
  i = _eSystem._oSucc(i);
 }
 
 return result;
}


public _eMap _nr_append(_eAny k,_eRtArrow rtarrow,_eAny av) {
 return append(new _ePair(k,av), (_eTemplate_0) null ,(_eTemplate_1) null);
}


/**
 * Never changes this. An absent key is inserted at its ordered place; a present key gets a copy
 * whose value is replaced.
 */
public _eMap append(_ePair kav,_eTemplate_0 t0,_eTemplate_1 t1) {
 _eMultiple_2 lh;
 _eMap result;
 _eBaseNode m2;
 
 if ( 0 == members._oHash() ) return new _eMap(kav, (_eTemplate_0) null, (_eTemplate_1) null);
  
 lh= matchFirst(kav.x);
 if ( ((_eWrapper_int) lh.return_1).value == ((_eWrapper_int) lh.return_0).value ) {
  result=((_eMap)_lClone());
  result.members = members.insert(((_eWrapper_int) lh.return_1).value,kav);
  return result;
 }
 else {
  result=((_eMap)_lClone());
  m2= (_eBaseNode) result.members._lClone();
  result.members=m2;
  ((_ePair)m2._osIndex(((_eWrapper_int) lh.return_0).value)).y= kav.y;
  return result;
 }

    
}
   

/**
 * Returns this when k is absent, otherwise a copy without the entry.
 */
public _eMap remove( _eAny k) {
 _eMultiple_2 lh;
 _eMap result;
 
 lh= matchFirst(k);
 if ( ((_eWrapper_int) lh.return_1).value == ((_eWrapper_int) lh.return_0).value )
  return this;
 else  {
  result=((_eMap)_lClone());
  result.members= (_eBaseNode) result.members._lClone();
  result.members.delete(((_eWrapper_int) lh.return_0).value,1);
  return result;    
 }
}


public int _lRank(_eMap i) {
 if ( this == i ) return 1;
 return _n_Rank(i.members);
}


/**
 * Maps of equal rank are ordered by their class rank.
 */
public int _oRank( _eAny aa) {
 int r;
  if (aa instanceof _eMap) {
   r=_lRank((_eMap) aa);
   if ( r == 1 ) {
    r=_lClassRank(aa);
   }
   return r;
  }
  else
   return super._oRank(aa);
}


/**
 * Pairs k[j] with av[j] for each j below k's length, so av must be at least that long.
 */
public _eMap(_eSeq  k, _eTemplate_0 t0,  _eRtArrow  aa,  _eSeq av, _eTemplate_1 t1) {
 super(_eMap.treeit(k,(_eTemplate_0) null, av,(_eTemplate_1) null).members);
}


public _eMap() {
 super();
}


public _eMap(_ePair kav, _eTemplate_0 t0, _eTemplate_1 t1) {
 super(kav);
}


public _eMap(_eSet s2, _ePair k_v, _eTemplate_0 t0, _eTemplate_1 t1) {
 super(s2.members);
}


public _eMap(_eSeq l2, _ePair k_v, _eTemplate_0 t0, _eTemplate_1 t1) {
 super(l2.ran().members);
}


/**
 * True when both maps have the same size and every key of this maps to an equal value in i.
 */
public boolean  _lEqual(_eMap  i) {
 boolean result;
 int j;

 if ( this == i ) 
  return true;

 if ( !(super._lEqual(i)) ) 
  return false;

 if ( _jVectors._lSameObject(members,i.members) ) return true;
 result = i._oHash() == _oHash();

 j = 0;
 
 if ( result ) 
  for (int k = members._oHash(); k > j && result; ) { 
  result = i._ovIn(((_ePair) members._oIndex(j)).x) &&
             _eSystem._lEqual(i._oIndex(((_ePair) members._oIndex(j)).x),
                 ((_ePair) members._oIndex(j)).y);
   if ( result ) j = _eSystem._oSucc(j);
  }

 return  result;
}

 
public  boolean  _oLess(_eMap  i){
 return _oRank(i) == 0;
}


public boolean equals(_eAny obj) { 
 return obj == this || 
 ( ( obj != null ) && ( obj.getClass() == _eMap.class ) && _lEqual((_eMap) obj) );
}
}
