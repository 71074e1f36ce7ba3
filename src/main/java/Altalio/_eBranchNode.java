/*
 * Holds an interior node of a B-tree that stores a sequence: the node keeps its children, its
 * level and the total element count of its subtree. Reads, indexed writes, insertion, deletion,
 * take/drop and search first turn an absolute position into a (child, offset) pair with
 * insertpoint, then pass the work to that child. Growth moves upward: a child that overflows hands
 * back a new sibling through an _eWrapper__eAny out parameter or the second slot of an
 * _eMultiple_2. The parent then stores that sibling, or, if it already holds
 * _jBtree._emaxBranchSize children, passes its own new sibling up. Concatenation joins trees of
 * unequal level by going down the taller tree's edge, and vectors are replaced by _lClone copies
 * before they change.
 */
package Altalio;

final class _eBranchNode extends _eBaseNode {
  /**
   * Height of this node: children are _eLeafNode objects exactly when lev is 1, and each
   * constructor sets it to _eSystem._oSucc of the first child's level.
   */
  private int lev;
  /**
   * Children in order; every method treats branch._oHash() as the child count and compares it
   * against _jBtree._emaxBranchSize.
   */
  private _eVector branch;
  /**
   * Total elements under this node; the mutators adjust it together with each change to a child,
   * and _lEqual does not compare it.
   */
  private int len;
  // Builds the tree by appending leaves of at most _jBtree._emaxLeafSize elements each.
  private static _eBranchNode buildFromSection(_eSection btree, _eTemplate_0 template_0_idSectione){
    final _eLeafNode one;
    _eBranchNode two;
    _eWrapper_int lch;
    _eLeafNode lfnode;
    _eWrapper__eAny nbranch;
    _eBranchNode res;
    int built;
    // The first leaf always takes a full slice, so built starts at _jBtree._emaxLeafSize.
    one=new _eLeafNode(btree.slice(0,_jBtree._emaxLeafSize),(_eTemplate_0)null);
    two=new _eBranchNode(one);
    built=_jBtree._emaxLeafSize;
    // With a leaf size of 4 and 10 elements filled, the loop slices 4 at offset 4, then the
    // remaining 2 at offset 8, and stops at built 10.
    while(built!=btree.filled()){
      {
        if(_jBtree._emaxLeafSize+built<=btree.filled()){
          lch=new _eWrapper_int(_jBtree._emaxLeafSize);
        }
        else{
          lch=new _eWrapper_int(btree.filled() - built);
        }
        lfnode=new _eLeafNode(btree.slice(built,lch.value),(_eTemplate_0)null);
        nbranch=new _eWrapper__eAny();
        // append changes the node it is called on, so it works on a copy and the previous two is
        // left as it was.
        two=((_eBranchNode)two._lClone());
        two.append(lfnode,(_eTemplate_0)null,nbranch,(_eBranchNode)null);
        res=((_eBranchNode)nbranch.value);
        // A non-null result is a sibling at two's level, so both become children of a new root one
        // level higher.
        if(res!=null){
          two=new _eBranchNode((_eBaseNode)two, (_eBaseNode)res);
        }
        built+=lch.value;
      }
    }
    return(two);
  }
  /**
   * Adds the lengths of the first xlen children, walking them in order.
   */
  private int sum(int xlen){
    int rt;
    rt=0;
    int _oi;
    _oi=0;
    while(xlen!=_oi){
      rt+=((_eBaseNode)branch._oIndex(_oi)).length();
      _oi++;
    }
    return(rt);
  }
  public int level(){
    return(lev);
  }
  public int length(){
    return(len);
  }
  /**
   * Joins xtree in front of this node, where xtree is lower, and returns a copy; the original node
   * is not modified.
   */
  public _eBranchNode prepend(_eBaseNode xtree){
    _eBaseNode splitted;
    _eBranchNode br;
    _eVector n;
    // When xtree sits directly below this level it is joined with the first child; otherwise the
    // recursion goes down the leftmost edge until the levels line up.
    if (_eSystem._oPred(level())==xtree.level()){
      splitted=xtree._oPlusPlus((_eBaseNode)branch.head());
    }
    else{
      splitted=((_eBranchNode)branch.head()).prepend(xtree);
    }
    // The join stayed below this level, so it replaces the first child in a copy, and len grows by
    // xtree's length.
    if (_eSystem._oPred(lev)==splitted.level()){
      br=((_eBranchNode)this._lClone());
      n=((_eVector)br.branch._lClone());
      br.branch = n;
      n._sa_head(splitted);
      br.len+=xtree.length();
      return(br);
    }
    else if (lev==splitted.level()){
      // The join overflowed into a node at this level, so the old first child and its length are
      // removed from a copy, and the two same-level nodes are joined with _oPlusPlus.
      br=((_eBranchNode)this._lClone());
      br.len-=((_eBaseNode)br.branch.head()).length();
      br.branch = ((_eVector)br.branch._lClone());
      br.branch.delete(0,1);
      return(((_eBranchNode)splitted._oPlusPlus((_eBaseNode)br)));
    }
    else{
      throw new _xNoChoice("Btree.pd:426,29");
    }
  }
  /**
   * Appends val to the last child and returns a pair: the updated node, and either null or a new
   * sibling when this node has no room.
   */
  public _eMultiple_2 append(_eAny val){
    _eBranchNode br;
    _eMultiple_2 t;
    _eVector n;
    t=((_eBaseNode)branch.last()).append(val);
    if(((_eBaseNode) t.return_1)!=null){
      // The child overflowed; while this node has room, the overflow becomes an extra child of a
      // copy.
      if (branch._oHash()<_jBtree._emaxBranchSize){
        br=((_eBranchNode)this._lClone());
        br.branch = ((_eVector)br.branch._lClone());
        br.branch.add((_eBaseNode)t.return_1);
        br.len+=1;
        return(new _eMultiple_2(br,null));
      }
      else{
        // When this node is full it is returned as the first result, and a new node holding the
        // child's overflow as the second.
        br=new _eBranchNode((_eBaseNode)t.return_1);
        return(new _eMultiple_2(this, br));
      }
    }
    else{
      br=((_eBranchNode)this._lClone());
      n=((_eVector)br.branch._lClone());
      br.branch = n;
      n._sa_last(t.return_0);
      br.len+=1;
      return(new _eMultiple_2(br,null));
    }
  }
  /**
   * Appends a whole leaf at the right edge in place, setting lst_id_b to null when it fitted, or
   * to a new same-level sibling that the caller must place.
   */
  public void append(_eLeafNode node,_eTemplate_0 _idnode,_eWrapper__eAny lst_id_b,_eBranchNode lst_$b){
    _eWrapper__eAny iah;
    _eBranchNode nd;
    // Only nodes directly above leaves take the leaf as a child.
    if (1==lev && branch._oHash()<_jBtree._emaxBranchSize){
      branch = (_eVector)branch._lClone();
      branch.add((_eBaseNode)node);
      len+=node.length();
      lst_id_b.value=null;
    }
    else if (1==lev && branch._oHash()==_jBtree._emaxBranchSize){
      // This node is full, so the leaf is handed back in a new sibling instead of being added.
      lst_id_b.value=new _eBranchNode((_eBaseNode)node);
    }
    else if (1<lev){
      // Higher nodes send the leaf down the rightmost path and collect any overflow from the last
      // child in iah.
      iah=new _eWrapper__eAny();
      branch = (_eVector)branch._lClone();
      ((_eBranchNode)branch._sm_last()).append(node,(_eTemplate_0)null,iah,(_eBranchNode)null);
      nd=((_eBranchNode)iah.value);
      // The leaf fitted below, so only the length changes here.
      if (nd==null){
        lst_id_b.value=null;
        len+=node.length();
      }
      else if (branch._oHash()<_jBtree._emaxBranchSize){
        branch = (_eVector)branch._lClone();
        branch.add((_eBaseNode)nd);
        len+=node.length();
        lst_id_b.value=null;
      }
      else{
        // Both the child and this node are full: nd is wrapped in a node at lev and passed up, and
        // len stays the same because the leaf now lives in that sibling.
        lst_id_b.value=new _eBranchNode((_eBaseNode)nd);
      }
    }
    else{
      throw new _xNoChoice("Btree.pd:492,18");
    }
  }
  /**
   * Maps pos to (child index, offset in that child) by subtracting child lengths in turn; for
   * lengths 3,5,2, pos 4 gives (1,1) and pos 3 gives (1,0).
   */
  public _eMultiple_2 insertpoint(int pos){
    int rt;
    int i;
    int len;
    if (this.len==pos){
      // The end position maps to (child count, 0), one past the last child, which insert and
      // doDrop rely on.
      return(new _eMultiple_2(new _eWrapper_int(branch._oHash()), new _eWrapper_int(0)));
    }
    else{
      rt=pos;
      i=0;
      while(0!=rt && branch._oHash()!=i){
        len=((_eBaseNode)branch._oIndex(i)).length();
        if(rt<len){
          return(new _eMultiple_2(new _eWrapper_int(i), new _eWrapper_int(rt)));
        }
        else{
          rt-=len;
          i+=1;
        }
      }
      return(new _eMultiple_2(new _eWrapper_int(i), new _eWrapper_int(rt)));
    }
  }
  /**
   * Concatenates a after this node: equal levels merge, a lower a is joined onto the rightmost
   * edge, and a higher a takes this node through prepend.
   */
  public _eBaseNode _oPlusPlus(_eBaseNode a){
    _eBranchNode br;
    _eBranchNode res;
    _eVector n$;
    _eBaseNode vy=(_eBaseNode)null;
    _eBranchNode nd;
    _eVector n$_0;
    if(a.level()==level()){
      res = this.merge((_eBranchNode)a,((_eTemplate_0)null));
    }
    else if(a.level()<level()){
      // Joins a with the last child; the result is either one level below, or at this level after
      // a split.
      vy=((_eBaseNode)branch.last())._oPlusPlus((_eBaseNode)a);
      if (_eSystem._oPred(level())==vy.level()){
        br=((_eBranchNode)this._lClone());
        n$=((_eVector)br.branch._lClone());
        br.branch = n$;
        // The last child of a copy is replaced by the join, and len grows by a's length.
        n$._oaIndex(_eSystem._oPred(br.branch._oHash()), vy);
        br.len+=a.length();
        res=br;
      }
      else if (vy.level()==level()){
        // The join overflowed: the last child and its length are removed from a copy, and the copy
        // is merged with the same-level result.
        nd=((_eBranchNode)this._lClone());
        n$_0=nd.branch;
        nd.branch = ((_eVector)nd.branch._lClone());
        nd.branch.delete(_eSystem._oPred(n$_0._oHash()),1);
        nd.len-=((_eBaseNode)branch.last()).length();
        res=((_eBranchNode)nd).merge(((_eBranchNode)vy),((_eTemplate_0)null));
      }
      else{
        throw new _xNoChoice("Btree.pd:564,33");
      }
    }
    else if(level()<a.level()){
      res=((_eBranchNode)a).prepend((_eBaseNode)this);
    }
    else{
      throw new _xNoChoice("Btree.pd:567,22");
    }
    return res;
  }
  /**
   * Children are combined into one node only while the sum stays below _jBtree._emaxBranchSize; a
   * sum of exactly that already yields a new two-child parent one level up.
   */
  public _eBranchNode merge(_eBranchNode n,_eTemplate_0 _idnode){
    _eBranchNode fh;
    _eVector n$_0;
    if (this.branch._oHash()+n.branch._oHash()<_jBtree._emaxBranchSize){
      fh=((_eBranchNode)this._lClone());
      n$_0 = fh.branch;
      fh.branch = ((_eVector)fh.branch._lClone());
      // The whole of n's vector is inserted at the copy's old end, so this node's children stay
      // first.
      fh.branch.insertSlice((_eSection) n.branch.getSection(),(_eTemplate_0)null,n$_0._oHash(), 0,n.branch._oHash());
      fh.len+=n.length();
      return(fh);
    }
    else if (_jBtree._emaxBranchSize<=this.branch._oHash()+n.branch._oHash()){
      fh=new _eBranchNode((_eBaseNode)this, (_eBaseNode)n);
      return(fh);
    }
    else{
      throw new _xNoChoice("Btree.pd:582,34");
    }
  }
  /**
   * Returns the first position in [i, len) whose element matches el, in this node's coordinates,
   * or len when none does; children follow the same convention.
   */
  public int matchFirst(int i,int len,_eAny el){
    int to;
    int dt;
    _eMultiple_2 pth;
    int h;
    int pos;
    int ln;
    int ch;
    to=len;
    pth=insertpoint(i);
    h=((_eWrapper_int)pth.return_0).value;
    // pos becomes the absolute start of child h and ln the starting offset inside it.
    pos=i-((_eWrapper_int)pth.return_1).value;
    ln=((_eWrapper_int)pth.return_1).value;
    while (to==len && len>pos){
      {
        ch=((_eBaseNode)branch._oIndex(h)).length();
        // Clamps the child's search bound so it never looks past len; for children 3,5, a call
        // with i 4 and len 7 searches child 1 from 1 to 4, which is absolute 4 to 7.
        ch=((_eWrapper_int)RtsGlobals._rmin(new _eWrapper_int(ch), new _eWrapper_int(len-pos))).value;
        dt=((_eBaseNode)branch._oIndex(h)).matchFirst(ln,ch,el);
        // A result below the bound is a match, so it is converted back to absolute; otherwise the
        // search continues at the start of the next child.
        if(ch!=dt){
          to=dt+pos;
        }
        else{
          pos+=ch;
          h+=1;
          ln=0;
        }
      }
    }
    return(to);
  }
  /**
   * Appends one element at the end in place, reporting overflow through lst_$b in the same way as
   * the leaf append.
   */
  public void sAppend(_eAny val,_eWrapper__eAny lst_$b,_eBaseNode lst_id_b){
    _eWrapper__eAny n;
    _eBaseNode z;
    // An empty node gets a fresh subtree of the child level made by _jBtree._emakeTree, so the
    // level invariant holds.
    if(0==branch._oHash()){
      branch = (_eVector)branch._lClone();
      branch.add((_eBaseNode)_jBtree._emakeTree(val, _eSystem._oPred(lev)));
      len=1;
      lst_$b.value=null;
    }
    else {
      n=new _eWrapper__eAny();
      branch = (_eVector)branch._lClone();
      ((_eBaseNode)branch._sm_last()).sAppend(val,(_eWrapper__eAny)n,(_eBaseNode)null);
      z=((_eBaseNode)n.value);
      if(z==null){
        lst_$b.value=null;
        len+=1;
      }
      else if(branch._oHash()<_jBtree._emaxBranchSize){
        branch = (_eVector)branch._lClone();
        branch.add((_eBaseNode)z);
        lst_$b.value=null;
        len+=1;
      }
      else if (branch._oHash()==_jBtree._emaxBranchSize){
        lst_$b.value=new _eBranchNode((_eBaseNode)z);
      }
      else{
        throw new _xNoChoice("Btree.pd:658,22");
      }
    }
  }
  /**
   * Inserts val before position i in place, using sAppend at the end; lst_$b receives a same-level
   * sibling when this node overflows.
   */
  public void insert(int i,_eAny val,_eWrapper__eAny lst_$b,_eBaseNode lst_id_b){
    _eMultiple_2 curs;
    _eWrapper__eAny z;
    _eBaseNode tt;
    int h;
    int pos;
    _eVector n;
    if (len==i){
      z=new _eWrapper__eAny();
      sAppend(val, (_eWrapper__eAny)z,(_eBaseNode)null);
      lst_$b.value=(_eBaseNode)z.value;
    }
    else {
      curs=insertpoint(i);
      // An offset of 0 past the first child means the element goes on the end of the previous
      // child, rather than at the front of child h.
      if (0==((_eWrapper_int)curs.return_1).value && 0!=((_eWrapper_int)curs.return_0).value){
        h=_eSystem._oPred(((_eWrapper_int)curs.return_0).value);
        pos = ((_eBaseNode)branch._oIndex(h)).length();
        z=new _eWrapper__eAny();
        branch = (_eVector)branch._lClone();
        ((_eBaseNode)branch._osIndex(h)).sAppend(val,(_eWrapper__eAny)z,(_eBaseNode)null);
        tt=((_eBaseNode)z.value);
      }
      else{
        h=((_eWrapper_int)curs.return_0).value;
        pos = ((_eBaseNode)branch._oIndex(h)).length();
        z=new _eWrapper__eAny();
        branch = (_eVector)branch._lClone();
        ((_eBaseNode)branch._osIndex(h)).insert(((_eWrapper_int)curs.return_1).value,val,(_eWrapper__eAny)z,(_eBaseNode)null);
        tt=((_eBaseNode)z.value);
      }
      // pos holds the child's old length; if an 8-element child splits into 5 plus a 4-element tt,
      // len first drops by 3 and then gains 4, a net gain of 1.
      len+=((_eBaseNode)branch._oIndex(h)).length()-pos;
      if (tt==null){
        lst_$b.value=null;
      }
      else if (branch._oHash()<_jBtree._emaxBranchSize){
        branch = (_eVector)branch._lClone();
        branch.insert(_eSystem._oSucc(h),(_eBaseNode)tt);
        len+=tt.length();
        lst_$b.value=null;
      }
      else if (branch._oHash()==_jBtree._emaxBranchSize){
        // If the child that split is the last one, its overflow goes straight up as the new
        // sibling.
        if (_eSystem._oPred(branch._oHash())==h){
          lst_$b.value=new _eBranchNode((_eBaseNode)tt);
        }
        else if (h<_eSystem._oPred(branch._oHash())){
          // Otherwise the current last child is pushed up as the sibling and tt takes a slot after
          // h, so the child count stays at the maximum.
          lst_$b.value=new _eBranchNode((_eBaseNode)branch.last());
          len+=tt.length()-((_eBaseNode)branch.last()).length();
          n=branch;
          branch = ((_eVector)branch._lClone());
          branch.delete(_eSystem._oPred(n._oHash()),1);
          branch = ((_eVector)branch._lClone());
          branch.insert(_eSystem._oSucc(h),(_eBaseNode)tt);
        }
        else{
          throw new _xNoChoice("Btree.pd:718,32");
        }
      }
      else{
        throw new _xNoChoice("Btree.pd:714,26");
      }
    }
  }
  /**
   * Removes the first i elements in place: whole children before the split point are deleted, then
   * the new first child drops the remaining offset.
   */
  public void doDrop(int i){
    _eMultiple_2 pth;
    _eBaseNode h;
    pth=this.insertpoint(i);
    this.branch = (_eVector)this.branch._lClone();
    this.branch.delete(0,((_eWrapper_int)pth.return_0).value);
    if (0!=((_eWrapper_int)pth.return_1).value){
      this.branch = (_eVector)this.branch._lClone();
      h=((_eBaseNode)this.branch._osIndex(0));
      ((_eBaseNode) h).doDrop(((_eWrapper_int)pth.return_1).value);
    }
    this.len-=i;
  }
  /**
   * Keeps only the first i elements in place: children from the split point onward are removed,
   * except that a partly kept child is truncated with doTake.
   */
  public void doTake(int i){
    _eVector n;
    _eVector n_0;
    _eMultiple_2 pth;
    pth=this.insertpoint(i);
    if (0==((_eWrapper_int)pth.return_1).value){
      n = this.branch;
      this.branch = ((_eVector)this.branch._lClone());
      this.branch.delete(((_eWrapper_int)pth.return_0).value,n._oHash()-((_eWrapper_int)pth.return_0).value);
    }
    else{
      this.branch = ((_eVector)this.branch._lClone());
      ((_eBaseNode)this.branch._osIndex(((_eWrapper_int)pth.return_0).value)).doTake(((_eWrapper_int)pth.return_1).value);
      n_0 = this.branch;
      this.branch = ((_eVector)this.branch._lClone());
      this.branch.delete(_eSystem._oSucc(((_eWrapper_int)pth.return_0).value),n_0._oHash()-_eSystem._oSucc(((_eWrapper_int)pth.return_0).value));
    }
    this.len=i;
  }
  /**
   * Removes i elements starting at h; for children 3,5,2, a call of (1,6) truncates child 0 to 1,
   * removes no whole children, and drops 4 from child 1, leaving 1,1,2.
   */
  public void delete(int h,int i){
    _eBaseNode pp;
    if (0==i){
    }
    else{
      _eMultiple_2 fp;
      _eMultiple_2 ep;
      fp=this.insertpoint(h);
      ep=this.insertpoint(h+i);
      if (((_eWrapper_int)fp.return_0).value==((_eWrapper_int)ep.return_0).value){
        this.branch = (_eVector)this.branch._lClone();
        ((_eBaseNode)this.branch._osIndex(((_eWrapper_int)fp.return_0).value)).delete(((_eWrapper_int)fp.return_1).value,i);
      }
      else{
        if (0==((_eWrapper_int)fp.return_1).value){
          this.branch = (_eVector)this.branch._lClone();
          this.branch.delete(((_eWrapper_int)fp.return_0).value,((_eWrapper_int)ep.return_0).value-((_eWrapper_int)fp.return_0).value);
        }
        else{
          this.branch = (_eVector)this.branch._lClone();
          ((_eBaseNode)this.branch._osIndex(((_eWrapper_int)fp.return_0).value)).doTake(((_eWrapper_int)fp.return_1).value);
          this.branch = (_eVector)this.branch._lClone();
          this.branch.delete(_eSystem._oSucc(((_eWrapper_int)fp.return_0).value),((_eWrapper_int)ep.return_0).value-_eSystem._oSucc(((_eWrapper_int)fp.return_0).value));
        }
        if (0!=((_eWrapper_int)ep.return_1).value){
          this.branch = (_eVector)this.branch._lClone();
          // After the deletes, the child holding the end position sits at fp's index, or one after
          // it when fp's child was kept in part.
          pp=((_eBaseNode)this.branch._osIndex(((_eWrapper_int)fp.return_0).value+(0==((_eWrapper_int)fp.return_1).value ? 0 : 1)));
          ((_eBaseNode)pp).doDrop(((_eWrapper_int)ep.return_1).value);
        }
      }
      this.len-=i;
    }
  }
  /**
   * Reads element i; above level 1 it resolves two levels per step by also calling insertpoint on
   * the child branch.
   */
  public _eAny _oIndex(int i){
    _eMultiple_2 vl;
    _eLeafNode leaf;
    _eBranchNode branch;
    vl=insertpoint(i);
    if (1==lev){
      leaf=((_eLeafNode)this.branch._oIndex(((_eWrapper_int)vl.return_0).value));
      return(leaf._oIndex(((_eWrapper_int)vl.return_1).value));
    }
    else{
      branch=((_eBranchNode)this.branch._oIndex(((_eWrapper_int)vl.return_0).value));
      vl=branch.insertpoint(((_eWrapper_int)vl.return_1).value);
      return(((_eBaseNode)branch.branch._oIndex(((_eWrapper_int)vl.return_0).value))._oIndex(((_eWrapper_int)vl.return_1).value));
    }
  }
  /**
   * Returns element i for in-place access, first replacing every vector on the path with an
   * _lClone copy.
   */
  public _eAny _osIndex(int i){
    _eMultiple_2 vl;
    _eMultiple_2 inner;
    _eVector n;
    _eBranchNode branch;
    vl=insertpoint(i);
    if (1==lev){
      n = (_eVector)this.branch._lClone();
      this.branch = n;
      return(((_eLeafNode)n._osIndex(((_eWrapper_int)vl.return_0).value))._osIndex(((_eWrapper_int)vl.return_1).value));
    }
    else{
      branch=((_eBranchNode)this.branch._oIndex(((_eWrapper_int)vl.return_0).value));
      inner=branch.insertpoint(((_eWrapper_int)vl.return_1).value);
      this.branch = (_eVector)this.branch._lClone();
      n = (_eVector)((_eBranchNode)this.branch._oIndex(((_eWrapper_int)vl.return_0).value)).branch._lClone();
      ((_eBranchNode)this.branch._osIndex(((_eWrapper_int)vl.return_0).value)).branch = n;
      return(((_eBaseNode)n._osIndex(((_eWrapper_int)inner.return_0).value))._osIndex(((_eWrapper_int)inner.return_1).value));
    }
  }
  /**
   * Stores val at position i along the same path as _osIndex, replacing the vectors it walks
   * through with copies.
   */
  public void _oaIndex(int i,_eAny val){
    _eMultiple_2 vl;
    _eMultiple_2 inner;
    _eVector n;
    _eBranchNode branch;
    vl=insertpoint(i);
    if (1==lev){
      n = (_eVector)this.branch._lClone();
      this.branch = n;
      ((_eLeafNode)n._osIndex(((_eWrapper_int)vl.return_0).value))._oaIndex(((_eWrapper_int)vl.return_1).value,val);
    }
    else{
      branch=((_eBranchNode)this.branch._oIndex(((_eWrapper_int)vl.return_0).value));
      inner=branch.insertpoint(((_eWrapper_int)vl.return_1).value);
      this.branch = (_eVector)this.branch._lClone();
      n = (_eVector)((_eBranchNode)this.branch._oIndex(((_eWrapper_int)vl.return_0).value)).branch._lClone();
      ((_eBranchNode)this.branch._osIndex(((_eWrapper_int)vl.return_0).value)).branch = n;
      ((_eBaseNode)n._osIndex(((_eWrapper_int)inner.return_0).value))._oaIndex(((_eWrapper_int)inner.return_1).value,val);
    }
  }
  /**
   * Reads both elements, swaps them in wrappers, then writes them back; equal indexes leave the
   * sequence unchanged.
   */
  public void swapelem(int i,int j){
    _eWrapper__eAny el_$_0b;
    _eWrapper__eAny el_$_1b;
    el_$_0b=new _eWrapper__eAny(_oIndex(i));
    el_$_1b=new _eWrapper__eAny(_oIndex(j));
    _eSystem.swap(el_$_0b,(_eTemplate_0)null, el_$_1b,(_eTemplate_0)null);
    _oaIndex(i,el_$_0b.value);
    _oaIndex(j,el_$_1b.value);
  }
  /**
   * Collapses chains of single-child nodes down to the lowest such child, and turns a node with no
   * children into an empty leaf.
   */
  public _eBaseNode normalise(){
    if(1<branch._oHash()){
      return((_eBaseNode)this);
    }
    else if(0==branch._oHash()){
      return((_eBaseNode)new _eLeafNode());
    }
    else {
      return(((_eBaseNode)branch.head()).normalise());
    }
  }
  /**
   * Makes a parent one level above n with n as its only child.
   */
  public _eBranchNode(_eBaseNode n) {
    super();
    branch= new _eVector(_jBtree._emaxBranchSize,n);
    len=n.length();
    lev=_eSystem._oSucc(n.level());
  }
  /**
   * Makes a parent of two nodes, taking its level from fh; the length is the sum of both.
   */
  public _eBranchNode(_eBaseNode fh, _eBaseNode sh) {
    super();
    branch= new _eVector(_jBtree._emaxBranchSize,fh);
    branch=((_eVector)branch._lClone());
    branch.add(sh);
    len=fh.length()+sh.length();
    lev=_eSystem._oSucc(fh.level());
  }
  /**
   * Entry point that builds a whole tree from a section of elements.
   */
  public static _eBranchNode build(_eSection btree,_eTemplate_0 template_0_idSectione){
    return(_eBranchNode.buildFromSection(btree,(_eTemplate_0)null));
  }
  /**
   * Equal when levels match and the child vectors compare equal; len is not compared.
   */
  public boolean _lEqual(_eBranchNode _y){
    if(this == _y){
      return true;
    }
    else {
      {
        return _y.lev==lev && _y.branch._lEqual(branch);
      }
    }
  }
  /**
   * Accepts only exact _eBranchNode instances, so subclasses never compare equal.
   */
  public boolean equals(_eAny _y){
    if(_y == this){
      return true;
    }
    else return _y != null && _y.getClass() == _eBranchNode.class && this._lEqual((_eBranchNode)_y);
  }
}
