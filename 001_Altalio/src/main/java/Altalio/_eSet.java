package Altalio;

/**
 * Set kept as an ordered members node with no duplicates. Only sappend, mergeIn and _osPlusPlus
 * change this object; the other operations build a clone or hand back an existing set.
 */
public final class _eSet extends Altalio._eSetOrBag{

  /**
   * Adds each of the n._oHash() elements of n through sappend, so elements already present are
   * skipped.
   */
  private void mergeIn(Altalio._eBaseNode n)
  {
    int __size0  = n._oHash();
    int __numel0 = 0;
    while(      
      __numel0 != __size0
    ){
      sappend( n._oIndex(__numel0));
      ++__numel0;
    }

  }

  @Override public Altalio._eSeq _rtoString()
  {
    Altalio._eSeq res_30;


   { {
      
      Object return_28;

        return_28 = _eSystem._lString("set{")._oPlusPlus(membersToString().append( new Altalio._eWrapper_char('}')), (Altalio._eTemplate_0) null);
      res_30 = (Altalio._eSeq) return_28;
    } }return res_30;
  }

  public _eSet()
  { }
  
  
  /**
   * matchFirst gives the range [start, e) of members equal to p1. An empty range means p1 is
   * absent and start is where it goes, which keeps members ordered. Adding a duplicate leaves the
   * set unchanged.
   */
  public  void sappend
  (
    Altalio._eAny p1
  )
  {
    Altalio._eMultiple_2 multiple986 = null; 
    Altalio._eWrapper_int start_35 = null;
    Altalio._eWrapper_int e36 = null;
    {
      multiple986 = matchFirst(p1);
      start_35 = (Altalio._eWrapper_int)multiple986.return_0;
      e36 = (Altalio._eWrapper_int)multiple986.return_1; }    
      // an empty match range means the element is not yet a member
      if(
        e36.value == start_35.value
      ){

        this.members = this.members.insert(
          start_35.value,
          p1);
      }
    return; 
  }

  /**
   * Leaves this unchanged and returns a clone holding p1.
   */
  public  Altalio._eSet append
  (
    Altalio._eAny p1
  )
  {

    Altalio._eSet res_38;


    {

      res_38 = (Altalio._eSet) this._lClone(); res_38.sappend(p1);  }
    return  res_38;
 
  }

  /**
   * When p1 is absent this same object is returned, not a copy. Otherwise the set and its members
   * node are cloned separately, so delete acts on the fresh node and never on the one reached from
   * this.
   */
  public  Altalio._eSet remove
  (
    Altalio._eAny p1
  )
  {

    Altalio._eSet thisC1 = this;
    Altalio._eSet result50 = null;
    Altalio._eMultiple_2 multiple990 = null; 
    Altalio._eWrapper_int start_55 = null;
    Altalio._eWrapper_int e56 = null;
    {
      multiple990 = matchFirst(p1);
      start_55 = (Altalio._eWrapper_int)multiple990.return_0;
      e56 = (Altalio._eWrapper_int)multiple990.return_1; }  

      // element not present: nothing to remove
      if(
        start_55.value == e56.value
      ){

        return  thisC1;
      }

      {


        {
          Altalio._eSet x__0 = (Altalio._eSet)this._lClone();

          {
            Altalio._eBaseNode y__1 = (Altalio._eBaseNode)x__0.members._lClone();
            x__0.members = y__1;
            { y__1.delete( (int) 
            start_55.value,1); }
          }
          result50 = x__0;
       }
      }

    return  result50;
  }
  /**
   * Identity gives rank 1 without comparing members. Any other set is ranked by _n_Rank over p1's
   * members.
   */
  public  int _lRank
  (
    Altalio._eSet p1
  )
  {

    int result960 = 0;
    if(
      this == p1
    ){

      result960 = 1;
    }else{

      {
        result960 = _n_Rank(p1.members);
      }
    }
    return result960;
  }
  /**
   * For a set argument, rank 1 from _lRank is replaced by _lClassRank. Other arguments go to the
   * inherited rank. _oLess tests for 0 and _oLessOrEqual tests for anything but 2.
   */
  @Override public  int _oRank
  (
    Altalio._eAny p1
  )
  {
    int result966 = 0;
    if(

        (
          p1 instanceof Altalio._eSet
        )
    ){


      {

        Altalio._eSet __dispatch41 = ((Altalio._eSet)p1);
        int res_42 = _lRank(__dispatch41);
        res_42 = (res_42 == 1)? _lClassRank(p1) : res_42;
        result966 = res_42;
      }
    }
    else{

        {
      result966 = super._oRank((Altalio._eAny)(p1));
      }
    }
    return result966;
  }
  /**
   * In-place union. If this is empty it takes p1's members node itself, with no copy.
   */
  public  void _osPlusPlus
  (
    Altalio._eSet p1, Altalio._eTemplate_0 template_
  )
  {
    Altalio._eSet o__1 = p1;
    if(
      0 != p1._oHash()
    ){

        if(
          0 == _oHash()
        ){

          this.members = o__1.members;
        }else{

            // merge the smaller set into the larger one
            if(
              o__1._oHash() < _oHash()
            ){

                this.mergeIn(o__1.members);
              }else{
                Altalio._eBaseNode memb__0 = this.members;
                this.members = o__1.members;
                                this.mergeIn(memb__0);
              }
            }

          }
    return; 
  }
  /**
   * Returns this or p1 itself, not a copy, when the other side is empty. Otherwise it clones the
   * larger set and merges the smaller one in. With equal sizes, p1 is the one cloned.
   */
  public  Altalio._eSet _oPlusPlus
  (
    Altalio._eSet p1, Altalio._eTemplate_0 template_
  )
  {

    Altalio._eSet res_47;
    {


        if(
        0 == p1._oHash()
      ){

        res_47 = this;
      }else{

          if(
          0 == _oHash()
        ){

          res_47 = p1;
        }else{

                 // merge the smaller set into a copy of the larger one
                 if(
            p1._oHash() < _oHash()
          ){

            Altalio._eSet x__0 = (Altalio._eSet)this._lClone();

            {
              x__0.mergeIn((Altalio._eBaseNode)p1.members);
            }
            res_47 = x__0;
          }else{

              Altalio._eSet x__1 = (Altalio._eSet)p1._lClone();

              {
                x__1.mergeIn((Altalio._eBaseNode)members);
              }
              res_47 = x__1;
            }

          }

        }

            }
    return  res_47;
  }
  /**
   * Intersection. The result is a new empty set when either side is empty. Otherwise it walks this
   * set and keeps each member that p1 contains.
   */
  public  Altalio._eSet _oStarStar
  (
    Altalio._eSet p1, Altalio._eTemplate_0 template_
  )
  {

    Altalio._eSet res_62;
    {
      Altalio._eSet o__1 = p1;
      int lim_67 = _oHash();


            if(
        !((0 != _oHash()) && (0 != p1._oHash()))
      )
      {
        res_62 = new Altalio._eSet();
      }
      else{

        Altalio._eSet __sum2 = new Altalio._eSet();
        {int i_1 = 0;
                    while(
          i_1 < lim_67
        ){
          Altalio._eAny this_3_1 = members._oIndex(i_1);
          if (o__1._ovIn(this_3_1))
            {
              // Each kept member is added to a clone of the running result, so earlier results are
              // never changed.
              Altalio._eSet __sum2_1 = (Altalio._eSet) __sum2._lClone(); 
              __sum2_1.sappend(this_3_1);
              __sum2=__sum2_1; }
          i_1 = Altalio._eSystem._oSucc(i_1);
        }

      }
      res_62 = __sum2;
      }

          }
    return  res_62;
  }
  /**
   * True when no member of this is in p1, so an empty set on either side gives true. The loop
   * stops at the first shared member.
   */
  public  boolean _oHashHash
  (
    Altalio._eSet p1, Altalio._eTemplate_0 template_
  )
  {

    boolean res_69;
    {
      Altalio._eSet i__1 = p1;
      boolean __and2 = true;
      // disjoint unless some member of this set is also in p1
      if(
        (0 != _oHash()) && (0 != p1._oHash())
      )
      {int i_0 = 0;
        int lim_72 = _oHash();
        while(
          i_0 < lim_72
        ){

          __and2 = !(
                i__1._ovIn(members._oIndex(i_0)));
          if (__and2) {

            i_0 = Altalio._eSystem._oSucc(i_0);
          }else {break;}}
        }

      res_69 = __and2;
    }return  res_69;

  }
  /**
   * Difference. It returns this itself when either side is empty. Otherwise it returns a new set
   * of the members not found in p1.
   */
  public  Altalio._eSet _oMinusMinus
  (
    Altalio._eSet p1, Altalio._eTemplate_0 template_
  )
  {

    Altalio._eSet res_71;
    {
      Altalio._eSet o__1 = p1;
      int lim_75 = _oHash();


            if(
        !((0 != _oHash()) && (0 != p1._oHash()))
      )
      {
        res_71 = this;
      }
      else{

        Altalio._eSet __sum2 = new Altalio._eSet();
        {int i_1 = 0;
                    while(
          i_1 < lim_75
        ){
          Altalio._eAny this_3_1 = members._oIndex(i_1);
          if (!o__1._ovIn(this_3_1))
            {
              Altalio._eSet __sum2_1 = (Altalio._eSet) __sum2._lClone(); 
              __sum2_1.sappend(this_3_1);
              __sum2=__sum2_1; }
          i_1 = Altalio._eSystem._oSucc(i_1);
        }

      }
      res_71 = __sum2;
      }

          }
    return  res_71;
  }
  /**
   * Subset test. An empty this gives true, and the walk stops at the first member missing from p1.
   */
  public  boolean _oLessLessEq
  (
    Altalio._eSet p1, Altalio._eTemplate_0 template_
  )
  {

    boolean res_78;
    {
      Altalio._eSet i__1 = p1;
      boolean __and2 = true;
      {int i_0 = 0;
        int lim_81 = _oHash();
        while(
          i_0 < lim_81
        ){

          __and2 = (
                i__1._ovIn(members._oIndex(i_0)));
          if (__and2) {

            i_0 = Altalio._eSystem._oSucc(i_0);
          }else {break;}}
        }
      res_78 = __and2;
      }return  res_78;

  }
  /**
   * Proper subset. Members are unique, so a subset with strictly fewer members cannot be equal.
   */
  public  boolean _oLessLess
  (
    Altalio._eSet p1, Altalio._eTemplate_0 template_
  )
  {

    boolean res_82;
    {


      res_82 = (
        _oLessLessEq(p1, (Altalio._eTemplate_0) null) && (
          _oHash() < p1._oHash()
        )
      );
    }return  res_82;

  }
  /**
   * Bag in which every member appears p1 times. For example, {a,b} with p1 = 3 gives a,a,a,b,b,b.
   * p1 = 0 gives an empty bag. The loop counts up to p1 exactly, so p1 must not be negative.
   */
  public  Altalio._eBag rep
  (
    int p1
  )
  {

    Altalio._eBag res_82;
    {
      {

        Altalio._eBag return_13;

        
        return_13 = new Altalio._eBag();
        for(
          int i2 = 0; i2 != p1; ++i2
        ) {

          {
            Altalio._eBag __sum_5;
            {
              {
                Altalio._eBag x__0 = (Altalio._eBag)return_13._lClone();

                {
                  x__0._osPlusPlus(new Altalio._eBag((Altalio._eBaseNode)members), (Altalio._eTemplate_0) null);
                }
                __sum_5 = x__0;
              }
              return_13 = __sum_5;
            }
          }
        }

        res_82 = return_13;
      }
        }return  res_82;

  }
  /**
   * The _lAppend overloads clone this and sappend each argument in turn, so repeated arguments
   * collapse to one member.
   */
  public  Altalio._eSet _lAppend
  (
    Altalio._eAny p1
  )
  {

    Altalio._eSet res_88;


    {

      res_88 = (Altalio._eSet) this._lClone(); res_88.sappend(p1);   }
    return  res_88;

  }
  public  Altalio._eSet _lAppend
  (
    Altalio._eAny p1, Altalio._eAny p2
  )
  {

    Altalio._eSet res_89;


    {

          Altalio._eSet x__0 = (Altalio._eSet)this._lClone();

          {
            x__0.sappend(p1);
            x__0.sappend(p2);
          }
          res_89 = x__0;
       }
    return  res_89;

  }
  public  Altalio._eSet _lAppend
  (
    Altalio._eAny p1, Altalio._eAny p2, Altalio._eAny p3
  )
  {

    Altalio._eSet res_90;


    {

          Altalio._eSet x__0 = (Altalio._eSet)this._lClone();

          {
            x__0.sappend(p1);
            x__0.sappend(p2);
            x__0.sappend(p3);
          }
          res_90 = x__0;
       }
    return  res_90;

  }
  public  Altalio._eSet _lAppend
  (
    Altalio._eAny p1, Altalio._eAny p2, Altalio._eAny p3, 
          Altalio._eAny p4
  )
  {

    Altalio._eSet res_91;


    {

          Altalio._eSet x__0 = (Altalio._eSet)this._lClone();

          {
            x__0.sappend(p1);
            x__0.sappend(p2);
            x__0.sappend(p3);
            x__0.sappend(p4);
          }
          res_91 = x__0;
       }
    return  res_91;

  }
  public  Altalio._eSet _lAppend
  (
    Altalio._eAny p1, Altalio._eAny p2, Altalio._eAny p3, 
          Altalio._eAny p4, Altalio._eAny p5, Altalio._eAny p6, 
          Altalio._eAny p7, Altalio._eAny p8
  )
  {

    Altalio._eSet res_92;


    {

          Altalio._eSet x__0 = (Altalio._eSet)this._lClone();

          {
            x__0.sappend(p1);
            x__0.sappend(p2);
            x__0.sappend(p3);
            x__0.sappend(p4);
            x__0.sappend(p5);
            x__0.sappend(p6);
            x__0.sappend(p7);
            x__0.sappend(p8);
          }
          res_92 = x__0;
       }
    return  res_92;

  }
  public  Altalio._eSet _lAppend
  (
    Altalio._eAny p1, Altalio._eAny p2, Altalio._eAny p3, 
          Altalio._eAny p4, Altalio._eAny p5, Altalio._eAny p6, 
          Altalio._eAny p7, Altalio._eAny p8, Altalio._eAny p9, 
          Altalio._eAny p10, Altalio._eAny p11, Altalio._eAny p12, 
          Altalio._eAny p13, Altalio._eAny p14, Altalio._eAny p15, 
          Altalio._eAny p16
  )
  {

    Altalio._eSet res_93;


    {

          Altalio._eSet x__0 = (Altalio._eSet)this._lClone();

          {
            x__0.sappend(p1);
            x__0.sappend(p2);
            x__0.sappend(p3);
            x__0.sappend(p4);
            x__0.sappend(p5);
            x__0.sappend(p6);
            x__0.sappend(p7);
            x__0.sappend(p8);
            x__0.sappend(p9);
            x__0.sappend(p10);
            x__0.sappend(p11);
            x__0.sappend(p12);
            x__0.sappend(p13);
            x__0.sappend(p14);
            x__0.sappend(p15);
            x__0.sappend(p16);
          }
          res_93 = x__0;
       }
    return  res_93;

  }

  public _eSet(Altalio._eAny theFirst) { super(theFirst); }
  public _eSet(Altalio._eBaseNode aval) {super(aval);}
  /**
   * Sets of equal size where every member of this is in p1 are equal, because members are unique.
   * A shared members node short-circuits the walk.
   */
  public  boolean _lEqual
  (
    Altalio._eSet p1
  )
  {


    boolean result95 = false;
    if(
      this == p1
    ){

      result95 = true;
    }else{


      if(
        !super._lEqual(p1)
      ){

        result95 = false;
      }else{

          if(
          Altalio._jVectors._lSameObject(members, p1.members)
        ){


          result95 = true;
        }else{


          boolean res_96 = true;
          if(
            p1._oHash() == _oHash()
          ){

            Altalio._eSet i__1 = p1;
            boolean __and2 = true;
            {int i_0 = 0;
              int lim_97 = members._oHash();
              while(
                i_0 < lim_97
              ){

                __and2 = (
                      i__1._ovIn(members._oIndex(i_0)));
                if (__and2) {

                  i_0 = Altalio._eSystem._oSucc(i_0);
                }else {break;}}
              }
            res_96 = __and2;
          }else{

          res_96 = false;
          }
          result95 = res_96;
       }

      }
    }
    return result95;
  }
  public  boolean _oLess
  (
    Altalio._eSet p1
  )
  {


    boolean res_102;


    res_102 = (
      (_oRank(p1) == (int)0)
    );
    return  res_102;
  }
  public  boolean _oLessOrEqual
  (
    Altalio._eSet p1
  )
  {


    boolean res_102;


    res_102 = (
      (_oRank(p1) != (int)2)
    );
    return  res_102;
  }

  @Override
  public boolean equals(Altalio._eAny obj) {
    return(
    	(obj == this) ||
      ((obj != null) && 
      ((obj).getClass() == Altalio._eSet.class) && 
      (_lEqual((Altalio._eSet)obj))
      ));
  }

}
