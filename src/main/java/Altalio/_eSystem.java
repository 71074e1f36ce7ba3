/*
 * Static helpers shared by other code: three-way comparison, integer and floating arithmetic, byte
 * and character operations, conversion between Java strings and character sequences, and a few
 * lazily built integer maps. Every `_oRank` overload, and `classRank`, encodes a comparison as 0
 * for less, 1 for equal and 2 for greater, and `_oLess`, `min` and `max` read that code. The
 * public static `enable*` flags and `currentCheckNesting`/`maxCheckNesting` are shared by all
 * runtime checks. A check runs only when its flag is set and the nesting counter is within the
 * limit, and the counter is raised for the duration of the check.
 */
package Altalio;

/**
 * Utility functions that are used by the generated Java code.
 */
public final class _eSystem {

    /**
     * Same 0/1/2 encoding as every other overload, so callers can compare the result with a
     * constant regardless of operand type.
     */
    public static int _oRank(int a, int b) {
        if (a < b) {
            return 0;
        }
        if (b < a) {
            return 2;
        }

        return 1;
    }

    public static int _oRank(long a, long b) {
        if (a < b) {
            return 0;
        }
        if (b < a) {
            return 2;
        }
        return 1;
    }

    /**
     * false ranks below true: (false, true) gives 0 and (true, false) gives 2.
     */
    public static int _oRank(boolean a, boolean b) {
        if (a == b) {
            return 1;
        }
        if (!a) {
            return 0;
        }
        return 2;
    }

    public static int _oRank(char a, char b) {
        if (a < b) {
            return 0;
        }
        if (b < a) {
            return 2;
        }
        return 1;
    }

    /**
     * Masking with 255 compares bytes as unsigned: (byte)-1 becomes 255 and ranks above (byte)1,
     * giving 2.
     */
    public static int _oRank(byte a, byte b) {
        if ((a & 255) < (b & 255)) {
            return 0;
        }
        if ((b & 255) < (a & 255)) {
            return 2;
        }
        return 1;
    }

    /**
     * With a NaN operand both comparisons are false, so NaN ranks equal (1) to anything, including
     * itself.
     */
    public static int _oRank(float a, float b) {
        if (a < b) {
            return 0;
        } else if (b < a) {
            return 2;
        }
        return 1;
    }

    public static int _oRank(double a, double b) {
        if (a < b) {
            return 0;
        } else if (b < a) {
            return 2;
        }
        return 1;
    }

    /**
     * A null first argument ranks below any non-null value, and two nulls rank equal. A null
     * second argument is passed on to a's own `_oRank`.
     */
    public static int _oRank(_eAny a, _eAny b) {
        if (a == null) {
            return (b == null) ? 1 : 0;
        }
        return a._oRank(b);
    }

    public static boolean _oLess(_eAny a, _eAny b) {
        return _oRank(a, b) == 0;
    }

    /**
     * The identity test also covers two nulls. Otherwise a non-null a decides equality through its
     * own equals.
     */
    public static boolean equals(_eAny a, _eAny b) {
        return (a == b) || ((a != null) && a.equals(b));
    }

    public static boolean _lEqual(_eAny a, _eAny b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    public static _eSeq _ltoString(int n) {
        return _lString(java.lang.Integer.toString(n));
    }

    public static _eSeq _ltoString(double d) {
        return _lString(java.lang.Double.toString(d));
    }

    public static _eSeq _ltoString(boolean b) {
        return _lString(String.valueOf(b));
    }

    public static _eSeq _ltoString(char c) {
        return _lString(String.valueOf(c));
    }

    /**
     * Prints the unsigned value, so (byte)-1 becomes "255".
     */
    public static _eSeq _ltoString(byte b) {
        return _lString(Integer.toString(b & 255));
    }

    /**
     * A null value prints as the four-character sequence "null" rather than failing.
     */
    public static _eSeq _rtoString(_eAny a) {
        if (a == null) {
            return _lString("null");
        }
        return a._rtoString();
    }

    public static int _oSucc(int i) {
        return i + 1;
    }

    public static int _oPred(int i) {
        return i - 1;
    }

    public static char _oSucc(char c) {
        return (char) (c + 1);
    }

    public static char _oPred(char c) {
        return (char) (c - 1);
    }

    public static byte _oSucc(byte b) {
        return (byte) (b + 1);
    }

    public static byte _oPred(byte b) {
        return (byte) (b - 1);
    }

    /**
     * Widens to the unsigned value 0..255, e.g. (byte)-128 gives 128.
     */
    public static int _oPlus(char c) {
        return c;
    }

    public static int _oPlus(byte b) {
        return (b & 255);
    }

    /**
     * Repeated multiplication b times, so any b <= 0 gives 1. Example: (2, 10) loops ten times to
     * 1024. Results past the int range wrap as Java int multiplication does.
     */
    public static int _oExp(int a, int b) {
        int result = 1;
        while (--b >= 0) {
            result *= a;
        }
        return result;
    }

    /**
     * Counts the unsigned right shifts until n reaches 0, giving the index of the highest set bit.
     * Example: 8 goes 4, 2, 1, 0, so i ends at 3. For 0 the loop body runs once and gives 0.
     * Because the shift is unsigned, a negative n gives 31.
     */
    public static int _lintln(int n) {
        int i = -1;
        do {
            n = (n >>> 1);
            i++;
        } while (n != 0);
        return i;
    }

    /**
     * Floored division for negative a: (-7, 2) computes (7-1)/2 = 3, plus 1 is 4, negated to -4,
     * which is floor(-3.5). Non-negative a uses Java's division directly, and b = 0 throws
     * ArithmeticException.
     */
    public static int _oDiv(int a, int b) {
        if (a >= 0) {
            return a / b;
        }
        return -((-a - 1) / b + 1);
    }

    /**
     * Remainder that matches `_oDiv`. Example: (-7, 3) computes 6 % 3 = 0, +1 -3 = -2, negated to
     * 2, and `_oDiv(-7,3)` = -3, so -3*3 + 2 = -7.
     */
    public static int _oMod(int a, int b) {
        if (a >= 0) {
            return a % b;
        }
        return -((-a - 1) % b + 1 - b);
    }

    public static int abs(int a) {
        return (a < 0) ? -a : a;
    }

    public static double _oExp(int a, double b) {
        return Math.pow(a, b);
    }

    public static double _oExp(double a, int b) {
        return Math.pow(a, b);
    }

    public static double _oExp(double a, double b) {
        return Math.pow(a, b);
    }

    /**
     * The cast follows Java narrowing, so NaN gives 0 and values outside int range clamp to
     * Integer.MIN_VALUE or MAX_VALUE.
     */
    public static int rounddn(double d) {
        return (int) Math.floor(d);
    }

    public static int roundup(double d) {
        return (int) Math.ceil(d);
    }

    /**
     * Rounds toward zero: -2.5 takes the `roundup` branch and gives -2, and 2.5 gives 2.
     */
    public static int roundin(double d) {
        return (d >= 0.0 ? rounddn(d) : roundup(d));
    }

    /**
     * Rounds away from zero: -2.5 gives -3 and 2.5 gives 3.
     */
    public static int roundout(double d) {
        return (d >= 0.0 ? roundup(d) : rounddn(d));
    }

    public static boolean isNaN(double a) {
        return java.lang.Double.isNaN(a);
    }

    public static boolean isInfinite(double a) {
        return java.lang.Double.isInfinite(a);
    }

   public static double _oDiv(double a, double b) {
        return a / b;
    }

   public static double abs(double a) {
        return Math.abs(a);
    }

    /**
     * Keeps only the low 8 bits: 255 becomes (byte)-1 and 256 becomes 0.
     */
    public static byte _lNatToByte(int n) {
        return (byte)n;
    }
    
    /**
     * Reads elements 0..7 of s, which must be `_eWrapper_bool` values, as bits with element 0 as
     * the most significant. Example: only element 0 true gives 0x80, i.e. (byte)-128. Only element
     * 7 true gives 1.
     */
    public static byte _lBitsToByte(_eSeq s, boolean bs)
    {
        byte result = 0;
        
        for (int byteIndex = 0; byteIndex < 8; byteIndex++)
        {
            result <<= 1;
            if (((_eWrapper_bool)s._oIndex(byteIndex)).value)
            {
                result |= 1;
            }
        }
        return result;
    }
    
    
    public static byte byteAnd(byte x, byte y) {
        return (byte) (x & y);
    }
    
    public static byte byteOr(byte x, byte y) {
        return (byte) (x | y);
    }
    
    public static byte byteCompl(byte x) {
        return (byte) (~x);
    }
    
    /**
     * The shift happens in int after sign extension, and the cast keeps the low byte: (byte)0x81
     * << 1 is 0xFFFFFF02 as int, which becomes 0x02.
     */
    public static byte byteShl(byte x, int y) {
        return (byte) (x << y);
    }

    /**
     * Shifts the byte's unsigned value 0..255, so (byte)0x80 shifted by 1 gives 0x40.
     */
    public static byte byteShr(byte x, int y) {
        return (byte) ((x & 255) >>> y);
    }

    public static boolean _lisLetter(char x) {
        return Character.isLetter(x);
    }

    public static boolean _lisLowerCase(char x) {
        return Character.isLowerCase(x);
    }

    public static boolean _lisUpperCase(char x) {
        return Character.isUpperCase(x);
    }

    public static boolean _lisDigit(char x) {
        return Character.isDigit(x);
    }

    /**
     * Any code at or above 32 except 127 counts, so characters above 127 are printable here.
     */
    public static boolean _lisPrintable(char x) {
        return x >= 32 && x != 127;
    }
    
    /**
     * When enabled and within the nesting limit, the digit precondition is checked with the
     * counter raised. An `_xCannotEvaluate` raised during the check is swallowed and counts as
     * passing.
     */
    public static int _ldigit (char c) {
        if (enablePre && currentCheckNesting <= maxCheckNesting) {
            ++currentCheckNesting;
            try {
                if(!_lisDigit(c)) {
                  throw new _xPre("jbuiltin.pd:127,40");
                }
            }
            catch (_xCannotEvaluate _pe) {
            }
            --currentCheckNesting;
        }
        // `Character.digit` returns -1 for a non-digit, so with both checks off a non-digit char
        // yields -1.
        int _ldigit = Character.digit(c, 10);
        if (enablePostAssert && currentCheckNesting <= maxCheckNesting) {
            ++currentCheckNesting;
            try {
                if(!(0 <= _ldigit && _ldigit < 10)) {
                  throw new _xPostAssert("jbuiltin.pd:127,57");
                }
            }
            catch (_xCannotEvaluate _pe) {
            }
            --currentCheckNesting;
        }
        return _ldigit;
    }

    public static char _ltoLowerCase(char x) {
        return Character.toLowerCase(x);
    }

    public static char _ltoUpperCase(char x) {
        return Character.toUpperCase(x);
    }

    public static void trace (java.lang.String trace) {
    }

    /**
     * Ties (rank 1) return b, and a must be non-null because its `_oRank` is called.
     */
    public static _eAny min (_eAny a, _eAny b) {
      if(a._oRank(b) == 0)
        return a;
      else
        return b;
    }

    /**
     * Ties also return b here, and a must be non-null.
     */
    public static _eAny max (_eAny a, _eAny b){
      if(a._oRank(b) == 2)
        return a;
      else
        return b;
    }

    /**
     * Exchanges the values held by the two wrappers in place, so each caller's wrapper sees the
     * other's former value.
     */
    public static void swap(_eWrapper__eAny t1, _eTemplate_0 tmpl1, _eWrapper__eAny t2, _eTemplate_0 tmpl2){
      _eAny t = t1.value;
      t1.value = t2.value;
      t2.value = t;
    }

    /**
     * Inclusive on both ends: (2, 4) gives 2, 3, 4, and a > b gives an empty sequence. Each
     * append's returned sequence is kept as the new result.
     */
    public static _eSeq _oRange(int a, int b)
    {
        _eSeq result = new _eSeq();
        int i = a;
        for (; i <= b; ++i)
        {
            result = result._lAppend(new _eWrapper_int(i));
        }
        return result;
    }
    
    public static _eSeq _oRange(char a, char b)
    {
        _eSeq result = new _eSeq();
        char c = a;
        for (; c <= b; ++c)
        {
            result = result._lAppend(new _eWrapper_char(c));
        }
        return result;
    }
    
    /**
     * Requires the exact runtime class, so an instance of a subclass of _t gives false, and null
     * gives false.
     */
    public static boolean _lWithin(_eAny _pi, Class _t)
    {
        return _pi != null && _pi.getClass() == _t;
    }
    
    /**
     * Two nulls are alike through the identity test. Exactly one null gives false. Otherwise the
     * runtime classes must match exactly.
     */
    public static boolean _lLike(_eAny _pi, _eAny _pj)
    {
        return _pi == _pj || _pi != null && _pj != null && _pi.getClass() == _pj.getClass();
    }

    /**
     * Clears the shared `notSuper` flag as a side effect and returns true, so it can sit inside a
     * boolean expression.
     */
    public static boolean _lSuper()
    {
        notSuper = false;
        return true;
    }
    
    
    //----------------flags for enabling checks--------------------------------------------------------
    public static boolean enablePre = true;
    /**
     * Each flag switches one kind of runtime check on or off for all code, e.g. `_ldigit` reads
     * `enablePre` and `enablePostAssert`.
     */
    public static boolean enablePost = true;
    public static boolean enableLoopInvariant = true;
    public static boolean enableLoopDecrease = true;
    public static boolean enableSpecDecrease = true;
    public static boolean enableImpDecrease = true;
    public static boolean enablePostAssert = true;
    public static boolean enableEmbeddedAssert = true;
    public static boolean enableLastChoice = true;
    public static boolean enableClassInvariantItem = true;
    public static boolean enableConstraint = true;
    public static boolean enableThatOrAny = true;
    public static boolean notSuper = true;

    //------------------nesting limits for checks--------------------------------------------------
    
    public static int   maxCheckNesting = 1;
    /**
     * Checks run only while this is <= `maxCheckNesting` and raise it while running. Starting from
     * 0 with the limit 1, an outer check runs at 0, a check nested in it runs at 1, and one nested
     * deeper sees 2 and is skipped.
     */
    public static int   currentCheckNesting = 0;

    public static boolean notInLoopInvariant = true;

    public boolean terminated = false;

    public static final int defaultMemoryAllocation = 256;
    
    public static String[] stringArray;
    
    /**
     * Wraps each Java char in order and keeps the sequence returned by each append. An empty
     * string gives an empty sequence.
     */
    public static _eSeq _lString(String str) {
      _eSeq result = new _eSeq();
        for (int i = 0; i < str.length(); i++) {
          result = result.append(new _eWrapper_char(str.charAt(i)));
        }
        return result;
    }
    
    //converts a sequence of characters to a java string, to allow output of strings
    public static String _lJavaString(_eSeq in) {
      // `_oHash` bounds the index loop. Each element is cast to `_eWrapper_char`, so a sequence
      // holding anything else throws ClassCastException.
      int len = in._oHash();
      StringBuffer _psb = new StringBuffer(len);
      for (int i = 0; i<len; i++) {
        _psb = _psb.append(((_eWrapper_char)in._oIndex(i)).value);
      }
      return _psb.toString();
    }
    
    public static int _lstringToNat(_eSeq string, char radix) {
      return RtsGlobals.toNat(string, radix);
    }
    
    //print a eSeq, and flush the output
    public static boolean debugPrint(_eSeq str, char radix) {
      // The flush makes the text appear immediately. The method returns true so it can be used
      // inside a boolean expression.
      System.out.print(_lJavaString(str));
      System.out.flush();
      return true;
    }

    public static boolean debugHalt(_eSeq str, char radix) {
      debugPrint(str, radix);
      // Never returns normally: the same text that was printed becomes the exception message.
      throw new IllegalStateException(_lJavaString(str));
    }

    public static final int EselExceptionFailureCode = 255;
    public static final int UxpdExceptionFailureCode = 254;
    public static final int AllocFailureCode = 253;

    /**
     * Orders two classes by their superclass chains. Each depth is the number of `getSuperclass`
     * steps until null. The deeper class is lifted to the other's depth, and if they then meet,
     * one is an ancestor of the other and the shallower one ranks lower. Example: Integer (depth
     * 3) against Number (depth 2) lifts Integer to Number and returns `_oRank(3, 2)` = 2.
     * Otherwise both climb together until their parents match, and the names of the two classes
     * just below that shared parent decide.
     */
    public static int classRank(java.lang.Class c1, java.lang.Class c2) {
      if (c1 == c2) return 1;

      // count how many superclass we go back to get the roots
      int c1d = 0;
      Class c1c = c1;
      do {
        c1c = c1c.getSuperclass(); c1d++;
      } while (c1c != null);

      int c2d = 0;
      Class c2c = c2;
      do {
        c2c = c2c.getSuperclass(); c2d++;
      } while (c2c != null);

      // go up to the root class that there is the same depth on both classes
      int dif = c1d - c2d;
      // Lifts only the deeper class, by exactly the depth difference, so both chains have the same
      // number of steps left to null.
      if (dif > 0) {
        do {
          c1 = c1.getSuperclass();
        } while (--dif != 0);
      } else if (dif < 0) {
        do {
          c2 = c2.getSuperclass();
        } while (++dif != 0);
      }

      // find the classes just below the common superclass
      if (c1 == c2) return _oRank(c1d, c2d);
      // Both chains are the same length, so at the latest both parents are null and the loop ends.
      do {
       Class super1 = c1.getSuperclass();
       Class super2 = c2.getSuperclass();
       if (super1 == super2) {
        //now we can compare their names
        int compare = c1.getName().compareTo(c2.getName());
        // Maps the sign of the name comparison onto the 0/1/2 rank code.
        return compare < 0 ? 0 : compare > 0 ? 2 : 1;
       }
       c1 = super1;
       c2 = super2;
      } while (true);
    }

    
    
    // maps 1..7 to 0..6
    private static boolean dayMapReady=false;
    private static _eMap dayMapValue;
    /**
     * Built on the first call and cached. The ready flag is set only after construction, and every
     * later call returns the same map instance.
     */
    public static final _eMap dayMap() {
      if (!dayMapReady) {
         dayMapValue=new _eMap(
           (new _eSeq()
             ._lAppend(new _eWrapper_int(1),new _eWrapper_int(2),new _eWrapper_int(3),new _eWrapper_int(4))
             ._lAppend(new _eWrapper_int(5),new _eWrapper_int(6),new _eWrapper_int(7)))

           ,(_eTemplate_0) null,(_eRtArrow) null,
           (new _eSeq()
             ._lAppend(new _eWrapper_int(0),new _eWrapper_int(1),new _eWrapper_int(2),new _eWrapper_int(3))
             ._lAppend(new _eWrapper_int(4),new _eWrapper_int(5),new _eWrapper_int(6)))
           ,(_eTemplate_1) null);
         dayMapReady=true;
       }
       return dayMapValue;
    }

    private static boolean revDayMapReady=false;
    private static _eMap revDayMapValue;
    /**
     * Same lazy caching as `dayMap`, with the two integer sequences swapped.
     */
    public static final _eMap revDayMap() {
      if (!revDayMapReady) {
         revDayMapValue=new _eMap(
          (new _eSeq()
           ._lAppend(new _eWrapper_int(0),new _eWrapper_int(1),new _eWrapper_int(2),new _eWrapper_int(3))
           ._lAppend(new _eWrapper_int(4),new _eWrapper_int(5),new _eWrapper_int(6)))
          ,(_eTemplate_0) null,(_eRtArrow) null,
          (new _eSeq()
           ._lAppend(new _eWrapper_int(1),new _eWrapper_int(2),new _eWrapper_int(3),new _eWrapper_int(4))
           ._lAppend(new _eWrapper_int(5),new _eWrapper_int(6),new _eWrapper_int(7)))
          ,(_eTemplate_1) null);
       revDayMapReady=true;
       }
       return revDayMapValue;
    }

    // maps 0..11 to 1..12
    private static boolean monthMapReady=false;
    private static _eMap monthMapValue;
    /**
     * Same lazy caching pattern, using twelve-element sequences.
     */
    public static final _eMap monthMap() {
      if (!monthMapReady) {
       monthMapValue=new _eMap(
         (new _eSeq()
           ._lAppend(new _eWrapper_int(0),new _eWrapper_int(1),new _eWrapper_int(2),new _eWrapper_int(3))
           ._lAppend(new _eWrapper_int(4),new _eWrapper_int(5),new _eWrapper_int(6),new _eWrapper_int(7),
             new _eWrapper_int(8),new _eWrapper_int(9),new _eWrapper_int(10),new _eWrapper_int(11)))

         ,(_eTemplate_0) null,(_eRtArrow) null,
         (new _eSeq()
           ._lAppend(new _eWrapper_int(1),new _eWrapper_int(2),new _eWrapper_int(3),new _eWrapper_int(4))
           ._lAppend(new _eWrapper_int(5),new _eWrapper_int(6),new _eWrapper_int(7),new _eWrapper_int(8),
             new _eWrapper_int(9),new _eWrapper_int(10),new _eWrapper_int(11),new _eWrapper_int(12)))
         ,(_eTemplate_1) null);
       monthMapReady=true;
       }
       return monthMapValue;
    }

    private static boolean revMonthMapReady=false;
    private static _eMap revMonthMapValue;
    /**
     * Same as `monthMap` with the two sequences swapped.
     */
    public static final _eMap revMonthMap() {
      if (!revMonthMapReady) {
       revMonthMapValue=new _eMap(
        (new _eSeq()
         ._lAppend(new _eWrapper_int(1),new _eWrapper_int(2),new _eWrapper_int(3),new _eWrapper_int(4))
         ._lAppend(new _eWrapper_int(5),new _eWrapper_int(6),new _eWrapper_int(7),new _eWrapper_int(8),
           new _eWrapper_int(9),new _eWrapper_int(10),new _eWrapper_int(11),new _eWrapper_int(12)))
        ,(_eTemplate_0) null,(_eRtArrow) null,
        (new _eSeq()
         ._lAppend(new _eWrapper_int(0),new _eWrapper_int(1),new _eWrapper_int(2),new _eWrapper_int(3))
         ._lAppend(new _eWrapper_int(4),new _eWrapper_int(5),new _eWrapper_int(6),new _eWrapper_int(7),
           new _eWrapper_int(8),new _eWrapper_int(9),new _eWrapper_int(10),new _eWrapper_int(11)))
        ,(_eTemplate_1) null);
       revMonthMapReady=true;
       }
       return revMonthMapValue;
    }
    
    // maps 1..20 to 1..10, two keys per value
    private static boolean priorityMapReady=false;
    private static _eMap priorityMapValue;
    /**
     * Lazily built and cached like the others. Keys 2k-1 and 2k share value k, so 13 and 14 both
     * give 7.
     */
    public static final _eMap priorityMap() {
      if (!priorityMapReady) {
        priorityMapValue=new _eMap(
          (new _eSeq()
            ._lAppend(new _eWrapper_int(1),new _eWrapper_int(2),new _eWrapper_int(3),new _eWrapper_int(4),
              new _eWrapper_int(5),new _eWrapper_int(6),new _eWrapper_int(7),new _eWrapper_int(8),
              new _eWrapper_int(9),new _eWrapper_int(10),new _eWrapper_int(11),new _eWrapper_int(12),
              new _eWrapper_int(13),new _eWrapper_int(14),new _eWrapper_int(15),new _eWrapper_int(16))
            ._lAppend(new _eWrapper_int(17),new _eWrapper_int(18),new _eWrapper_int(19),new _eWrapper_int(20)))
           ,(_eTemplate_0) null,(_eRtArrow) null,
          (new _eSeq()
            ._lAppend(new _eWrapper_int(1),new _eWrapper_int(1),new _eWrapper_int(2),new _eWrapper_int(2),
              new _eWrapper_int(3),new _eWrapper_int(3),new _eWrapper_int(4),new _eWrapper_int(4),
              new _eWrapper_int(5),new _eWrapper_int(5),new _eWrapper_int(6),new _eWrapper_int(6),
              new _eWrapper_int(7),new _eWrapper_int(7),new _eWrapper_int(8),new _eWrapper_int(8))
            ._lAppend(new _eWrapper_int(9),new _eWrapper_int(9),new _eWrapper_int(10),new _eWrapper_int(10)))
           ,(_eTemplate_1) null);
        priorityMapReady=true;
        }
        return priorityMapValue;
    }
}
