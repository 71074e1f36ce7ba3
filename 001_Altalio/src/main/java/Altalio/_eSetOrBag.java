package Altalio;

/**
 * Members are kept ordered, which binSearch relies on. min reads index 0 and max reads the last
 * index.
 */
class _eSetOrBag extends Altalio._eUnorderedCollection{

  /**
   * Returns [first member equal to p1, end of the equal range). Equal bounds mean p1 is absent,
   * and the first bound is then its insertion position.
   */
  protected  Altalio._eMultiple_2 matchFirst
  (
    Altalio._eAny p1
  )
  {


    Altalio._eMultiple_2 res_22 = null;
    {
      res_22 = new Altalio._eMultiple_2(new Altalio._eWrapper_int(), new Altalio._eWrapper_int());


      {

        Altalio._eMultiple_2 multiple978 = null;
        multiple978  = binSearch(p1, new Altalio._n1_SimpleComparator());

        Altalio._eWrapper_int l__3 = (Altalio._eWrapper_int) multiple978.return_0;
        Altalio._eWrapper_int e__2 = (Altalio._eWrapper_int) multiple978.return_1;
        // narrow the search range down to the first member equal to p1
        res_22.return_0 = new Altalio._eWrapper_int(members.matchFirst(l__3.value, e__2.value, p1));
        res_22.return_1  = e__2;

      }
    }
    return  res_22;
  }
  
  /**
   * Reads index size-1, so it needs at least one member.
   */
  public  Altalio._eAny max
  (
  )
  {

    Altalio._eAny result33 = null;


    {

      int order36 = members._oHash();
      Altalio._eWrapper_int idx_37 = new Altalio._eWrapper_int(Altalio._eSystem._oPred(order36));
      result33 = members._oIndex( (int) 
      idx_37.value);
    }
    return result33;
  }
  
  public  Altalio._eAny min
  (
  )
  {

    Altalio._eAny result38 = null;
    {


      {

        Altalio._eWrapper_int idx_39 = new Altalio._eWrapper_int(0);
        result38 = members._oIndex( (int) 
        idx_39.value);
      }
    }
    return result38;
  }
  public  Altalio._eSeq permndec
  (
  )
  {

    Altalio._eSeq result41 = null;
    {



      {
        Altalio._eSeq __pairs_0 = new Altalio._eSeq(members);
        result41 = __pairs_0;
      }
    }
    return result41;
  }
  
  public  Altalio._eSeq permninc
  (
  )
  {

    Altalio._eSeq result42 = null;
    {


      {
        Altalio._eSeq __pairs_0 = new Altalio._eSeq(reversedMembers());
        result42 = __pairs_0;
      }
    }
    return result42;
  }
  

  public _eSetOrBag() { }
  public _eSetOrBag(Altalio._eAny theFirst) { super(theFirst); }
  public _eSetOrBag(Altalio._eBaseNode aval) {super(aval);}
  public  boolean _lEqual
  (
    Altalio._eSetOrBag p1
  )
  {



    boolean result44 = false;
    {


      if(
        this == p1
      ){

        result44 = true;
      }else{


        if(
          !super._lEqual(p1)
        ){

          result44 = false;
        }else{

            {
            result44 = true;
          }

        }
      }
    }
    return result44;
  }

  @Override
  public boolean equals(Altalio._eAny obj) {
    return(
    	(obj == this) ||
      ((obj != null) && 
      ((obj).getClass() == Altalio._eSetOrBag.class) && 
      (_lEqual((Altalio._eSetOrBag)obj))
      ));
  }

  /**
   * p1 is a member exactly when matchFirst returns a nonempty range.
   */
  public boolean _ovIn(Altalio._eAny p1) {
    boolean res_47 = false;
    {

      Altalio._eMultiple_2 multiple993  = null; 
      { multiple993 = matchFirst(p1);
        Altalio._eWrapper_int position = (Altalio._eWrapper_int)multiple993.return_0;
        Altalio._eWrapper_int stopp = (Altalio._eWrapper_int)multiple993.return_1;
        res_47 = stopp.value != position.value;
      }
    }
    return res_47;
  }

  public Altalio._eAny _oIndex(int i) { return members._oIndex(i); }

}
