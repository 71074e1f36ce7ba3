package Altalio;

public final class _eSystem {

    /**
     * These flags switch each kind of runtime check on or off; every check below tests its flag
     * first.
     */
    public static boolean enablePre = true;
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
    /**
     * A check runs only while currentCheckNesting <= maxCheckNesting. With 1, a check may run
     * inside one other check, and a third level is skipped.
     */
    public static int maxCheckNesting = 1;
    public static int currentCheckNesting = 0;
    public static boolean notInLoopInvariant = true;

    public boolean terminated = false;
    public static final int defaultMemoryAllocation = 256;
    public static String[] stringArray;
    // exit code used for an eselexception
    public static final int EselExceptionFailureCode = 255;
    // exit code used for an uxpd exception
    public static final int UxpdExceptionFailureCode = 254;
    // exit code used for memory allocation failure
    public static final int AllocFailureCode = 253;

    // interface methods used for Integers

    public static int _oRank(int a, int b) {
        // Every _oRank returns 0 for less, 1 for equal and 2 for greater.
        return a < b ? 0 : b < a ? 2 : 1;
    }

    // interface methods used for longs

    public static int _oRank(long a, long b) {
        return a < b ? 0 : b < a ? 2 : 1;
    }

    // interface methods used for Booleans

    public static int _oRank(boolean a, boolean b) {
        // false ranks below true.
        return a == b ? 1 : a ? 2 : 0;
    }

    // interface methods used for characters

    public static int _oRank(char a, char b) {
        return a < b ? 0 : b < a ? 2 : 1;
    }

    // interface methods used for bytes (compared unsigned)

    public static int _oRank(byte a, byte b) {
        // Masking with 0xff makes (byte) -1 read as 255, so it ranks above (byte) 1.
        return (a & 0xff) < (b & 0xff) ? 0 : (b & 0xff) < (a & 0xff) ? 2 : 1;
    }

    // interface methods used for floats

    public static int _oRank(float a, float b) {
        return a < b ? 0 : b < a ? 2 : 1;
    }

    // interface methods used for reals

    public static int _oRank(double a, double b) {
        // NaN is neither less nor greater than anything, so it ranks as equal to every value.
        return a < b ? 0 : b < a ? 2 : 1;
    }

    // interface methods used for any objects

    public static int _oRank(_eAny a, _eAny b) {
        // null ranks equal to null and below any non-null b.
        return a == null ? b == null ? 1 : 0 : a._oRank(b);
    }

    public static boolean _oLess(_eAny a, _eAny b) {
        return _oRank(a, b) == 0;
    }

    public static boolean equals(_eAny a, _eAny b) {
        // Identical references, including two nulls, are equal without calling equals.
        return a == b || a != null && a.equals(b);
    }

    public static boolean _lEqual(_eAny a, _eAny b) {
        return a == null ? b == null : a.equals(b);
    }

    public static _eSeq _ltoString(int value) {
        return _lString(Integer.toString(value));
    }

    public static _eSeq _ltoString(double value) {
        return _lString(Double.toString(value));
    }

    public static _eSeq _ltoString(boolean value) {
        return _lString(new Boolean(value).toString());
    }

    public static _eSeq _ltoString(char value) {
        return _lString(new Character(value).toString());
    }

    public static _eSeq _ltoString(byte value) {
        // Printed unsigned, so (byte) -1 becomes "255".
        return _lString(new Integer(value & 0xff).toString());
    }

    public static _eSeq _rtoString(_eAny value) {
        if (value == null)
            return _eSystem._lString("null");
        return value._rtoString();
    }

    public static int _oSucc(int x) { return x + 1; }
    public static int _oPred(int x) { return x - 1; }
    public static char _oSucc(char x) { return (char) (x + 1); }
    public static char _oPred(char x) { return (char) (x - 1); }
    public static byte _oSucc(byte x) { return (byte) (x + 1); }
    public static byte _oPred(byte x) { return (byte) (x - 1); }

    public static int _oPlus(char x) { return x; }
    public static int _oPlus(byte x) { return x & 0xff; }

    /**
     * A y of zero or below gives 1. Products past int range wrap silently.
     */
    public static int _oExp(int x, int y) {
        int res = 1;
        while (--y >= 0) res *= x;
        return res;
    }

    // integer log2 (a), rounded down
    public static int _lintln(int a) {
        // The do loop runs at least once, so 0 and 1 both give 0. 8 gives 3. The >>> shift makes a
        // negative a give 31.
        int i = -1;
        do {
            a >>>= 1;
            i++;
        } while(a != 0);
        return i;
    }

    /**
     * For positive y this rounds down: -7 div 2 = -((6/2)+1) = -4. Using -x - 1 keeps
     * Integer.MIN_VALUE from overflowing on negation.
     */
    public static int _oDiv(int x, int y) {
        // division rounding towards negative infinity
        return x >= 0 ? x/y : -((-x - 1)/y + 1);
    }

    /**
     * Matches _oDiv so that x == (x div y) * y + (x mod y). For example, -7 mod 3 = -(0 + 1 - 3) =
     * 2, and -3 * 3 + 2 = -7. For positive y the result lies in 0..y-1.
     */
    public static int _oMod(int x, int y) {
        return x >= 0 ?
            x%y
            :
        -((-x - 1)%y + 1 - y);
    }

    public static int abs(int x) {
        return x < 0?-x:x;
    }

    public static double _oExp(int x, double y) { return Math.pow(x, y); }
    public static double _oExp(double x, int y) { return Math.pow(x, y); }
    public static double _oExp(double x, double y) { return Math.pow(x, y); }

    public static int rounddn (double x) { return (int) Math.floor(x); }
    public static int roundup (double x) { return (int) Math.ceil(x); }
    /**
     * roundin rounds toward zero and roundout away from it: -2.5 gives -2 and -3. The int cast
     * turns NaN into 0 and clamps values beyond int range.
     */
    public static int roundin (double x) { return x >= 0 ? rounddn (x) : roundup (x); }
    public static int roundout (double x) { return x >= 0 ? roundup (x) : rounddn (x); }
    public static boolean isNaN (double x) { return Double.isNaN(x); }
    public static boolean isInfinite (double x) { return Double.isInfinite(x); }
    public static double _oDiv (double x, double y) {
        return x / y;
    }
    public static double abs (double x) { return Math.abs(x); }

    public static byte _lNatToByte (int x) {
        // Keeps only the low 8 bits: 300 becomes 44 and 256 becomes 0.
        return (byte) x;
    }

    /**
     * Reads exactly elements 0..7, each of which must be an _eWrapper_bool. Element 0 lands in the
     * top bit, so five falses then true, false, true give 5.
     */
    public static byte _lBitsToByte (_eSeq s, boolean mostSignificantFirst) {
        byte res = 0;
        for (int i = 0; i < 8; i++) {
            res <<= 1;
            if (((_eWrapper_bool) s._oIndex(i)).value) {
                res |= 1;
            }
        }
        return res;
    }

    public static byte byteAnd (byte x, byte y) {
        return (byte) (x & y);
    }

    public static byte byteOr (byte x, byte y) {
        return (byte) (x | y);
    }

    public static byte byteCompl (byte x) {
        return (byte) ~ x;
    }

    public static byte byteShl (byte x, int n) {
        // Bits shifted past bit 7 are lost by the cast.
        return (byte) (x << n);
    }

    public static byte byteShr (byte x, int n) {
        return (byte) (x >>> n);
    }

    // interface methods used for characters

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

    public static boolean _lisPrintable(char x) {
        return x >= 32 && x != 127;  // space and above, except DEL
    }

    public static int _ldigit(char x) {
        // Raising the counter means checks triggered while evaluating this one count as nested.
        // _xCannotEvaluate is swallowed, so an undecidable condition is treated as met.
        if (enablePre && currentCheckNesting <= maxCheckNesting) {
            currentCheckNesting++;
            try {
                if (!_lisDigit(x)) {
                    throw new _xPre("jbuiltin.pd:127,40");
                }
            } catch (_xCannotEvaluate e) {
            }
            currentCheckNesting--;
        }

        // Character.digit also accepts non-ASCII decimal digits, which _lisDigit lets through.
        int res = Character.digit(x, 10);

        if (enablePostAssert && currentCheckNesting <= maxCheckNesting) {
            currentCheckNesting++;
            try {
                // res >= 0 && res <= 9
                if (res < 0 || res >= 10) {
                    throw new _xPostAssert("jbuiltin.pd:127,57");
                }
            } catch (_xCannotEvaluate e) {
            }
            currentCheckNesting--;
        }

        return res;
    }

    public static char _ltoLowerCase(char x) {
        return Character.toLowerCase(x);
    }

    public static char _ltoUpperCase(char x) {
        return Character.toUpperCase(x);
    }

    public static void trace(String x) {
    }

    public static _eAny min(_eAny x, _eAny y) {
        // On a tie, y is returned. x must be non-null.
        return x._oRank(y) == 0 ? x : y;
    }

    public static _eAny max(_eAny x, _eAny y) {
        // On a tie, y is returned.
        return x._oRank(y) == 2 ? x : y;
    }

    public static void swap(_eWrapper__eAny x,
                            _eTemplate_0 typex,
                            _eWrapper__eAny y,
                            _eTemplate_0 typey) {

        _eAny tmp = x.value;
        x.value = y.value;
        y.value = tmp;
    }

    public static _eSeq _oRange(int x, int y) {
        _eSeq tmp = new _eSeq();
        // If x > y, the result is the empty sequence.
        for (int i = x; i <= y; i++) {
            // The sequence returned by _lAppend is kept, not the receiver.
            tmp = tmp._lAppend(new _eWrapper_int(i));
        }
        return tmp;
    }

    public static _eSeq _oRange(char x, char y) {
        _eSeq tmp = new _eSeq ();
        for (char i = x; i <= y; i++) {
            tmp = tmp._lAppend(new _eWrapper_char(i));
        }
        return tmp;
    }

    public static boolean _lWithin(_eAny x, Class y) {
        // Requires the exact class, so an instance of a subclass does not match. null gives false.
        return x != null && x.getClass() == y;
    }

    public static boolean _lLike(_eAny x, _eAny y) {
        // Two nulls are alike because x == y. A single null is never alike to anything.
        return x == y || x != null && y != null && x.getClass() == y.getClass();
    }

    public static boolean _lSuper() {
        // Returns true so the call can sit inside a boolean expression. Nothing here sets notSuper
        // back to true.
        notSuper = false;
        return true;
    }

    public static _eSeq _lString(String x) {
        _eSeq result = new _eSeq();
        for (int i = 0; i < x.length(); i++) {
            result = (_eSeq) result.append(new _eWrapper_char(x.charAt(i)));
        }
        return result;
    }

    public static String _lJavaString(_eSeq x) {
        // _oHash is used as the sequence length.
        int size = x._oHash();
        StringBuffer buffer = new StringBuffer(size);
        for (int i = 0; i < size; i++) {
            buffer = buffer.append(((_eWrapper_char) x._oIndex(i)).value);
        }
        return buffer.toString();
    }

    public static int _lstringToNat(_eSeq s, char base) {
        return RtsGlobals.toNat(s, base);
    }

    public static boolean debugPrint(_eSeq msg, char b) {
        System.out.print(_eSystem._lJavaString(msg));
        System.out.flush();
        return true;
    }

    public static boolean debugHalt(_eSeq msg, char b) {
        debugPrint(msg, b);
        // Never returns normally. The message is printed before the throw.
        throw new IllegalStateException(_eSystem._lJavaString(msg));
    }

    // Orders two classes: an ancestor ranks below its descendants; otherwise
    // the classes are compared by the names of their branches below the
    // common ancestor.
    public static int classRank(Class x, Class y) {
        // Depth counts the class itself: Object has depth 1, a direct subclass of Object has depth
        // 2.
        if (x == y) return 1;
        int xd = 0;
        Class tmp = x;
        do {
            tmp = tmp.getSuperclass(); xd++;
        } while (tmp != null);
        int yd = 0;
        tmp = y;
        do {
            tmp = tmp.getSuperclass(); yd++;
        } while (tmp != null);
        int diff = xd - yd; 
        // Lifts the deeper class until both sit at the same depth.
        if (diff > 0) {
            do {
                x = x.getSuperclass();
            } while (--diff != 0);
        } else if (diff < 0) {
            do {
                y = y.getSuperclass();
            } while (++diff != 0);
        }
        // The shallower class was an ancestor of the deeper one. The deeper class ranks above it,
        // via _oRank(xd, yd).
        if (x == y) return _oRank(xd, yd);
        // Climbs both classes in step until they share a parent, then orders the two sibling
        // branches by class name.
        for (;;) {
            Class ty = x.getSuperclass();
            Class uy = y.getSuperclass();
            if (ty == uy) {
                int rank = x.getName().compareTo(y.getName());
                return rank < 0 ? 0 : rank > 0 ? 2 : 1;
            } else {
                x = ty;
                y = uy;
            }
        }
    }

    // lazily built constant maps

    private static boolean _li_dayMap = false;
    private static _eMap _vConstValue_43_7;

    /**
     * Built on the first call; every later call returns the same instance.
     */
    public static final _eMap dayMap() {
        if (!_li_dayMap) {
            // The two sequences pair 1..7 with 0..6 element by element. revDayMap pairs them the
            // other way round.
            _vConstValue_43_7 = new _eMap(new _eSeq()._lAppend(new _eWrapper_int(1), new _eWrapper_int(2), new _eWrapper_int(3), new _eWrapper_int(4))._lAppend(new _eWrapper_int(5), new _eWrapper_int(6), new _eWrapper_int(7)), (_eTemplate_0 ) (null), (_eRtArrow ) (null), new _eSeq()._lAppend(new _eWrapper_int(0), new _eWrapper_int(1), new _eWrapper_int(2), new _eWrapper_int(3))._lAppend(new _eWrapper_int(4), new _eWrapper_int(5), new _eWrapper_int(6)), (_eTemplate_1 ) (null));
            _li_dayMap = true;
        }
        return _vConstValue_43_7;
    }
    
    private static boolean _li_revDayMap = false;
    private static _eMap _vConstValue_rev_43_7;

    public static final _eMap revDayMap() {
        if (!_li_revDayMap) {
            _vConstValue_rev_43_7 = new _eMap(new _eSeq()._lAppend(new _eWrapper_int(0), new _eWrapper_int(1), new _eWrapper_int(2), new _eWrapper_int(3))._lAppend(new _eWrapper_int(4), new _eWrapper_int(5), new _eWrapper_int(6)), (_eTemplate_0 ) (null), (_eRtArrow ) (null), new _eSeq()._lAppend(new _eWrapper_int(1), new _eWrapper_int(2), new _eWrapper_int(3), new _eWrapper_int(4))._lAppend(new _eWrapper_int(5), new _eWrapper_int(6), new _eWrapper_int(7)), (_eTemplate_1 ) (null));
            _li_revDayMap = true;
        }
        return _vConstValue_rev_43_7;
    }
    
    private static boolean _li_monthMap = false;
    private static _eMap _vConstValue_45_7;

    public static final _eMap monthMap() {
        if (!_li_monthMap) {
            // Pairs 0..11 with 1..12. revMonthMap reverses the pairing.
            _vConstValue_45_7 = new _eMap(new _eSeq()._lAppend(new _eWrapper_int(0), new _eWrapper_int(1), new _eWrapper_int(2), new _eWrapper_int(3))._lAppend(new _eWrapper_int(4), new _eWrapper_int(5), new _eWrapper_int(6), new _eWrapper_int(7), new _eWrapper_int(8), new _eWrapper_int(9), new _eWrapper_int(10), new _eWrapper_int(11)), (_eTemplate_0 ) (null), (_eRtArrow ) (null), new _eSeq()._lAppend(new _eWrapper_int(1), new _eWrapper_int(2), new _eWrapper_int(3), new _eWrapper_int(4))._lAppend(new _eWrapper_int(5), new _eWrapper_int(6), new _eWrapper_int(7), new _eWrapper_int(8), new _eWrapper_int(9), new _eWrapper_int(10), new _eWrapper_int(11), new _eWrapper_int(12)), (_eTemplate_1 ) (null));
            _li_monthMap = true;
        }
        return _vConstValue_45_7;
    }
    
    private static boolean _li_revMonthMap = false;
    private static _eMap _vConstValue_rev_45_7;

    public static final _eMap revMonthMap() {
        if (!_li_revMonthMap) {
            _vConstValue_rev_45_7 = new _eMap(new _eSeq()._lAppend(new _eWrapper_int(1), new _eWrapper_int(2), new _eWrapper_int(3), new _eWrapper_int(4))._lAppend(new _eWrapper_int(5), new _eWrapper_int(6), new _eWrapper_int(7), new _eWrapper_int(8), new _eWrapper_int(9), new _eWrapper_int(10), new _eWrapper_int(11), new _eWrapper_int(12)), (_eTemplate_0 ) (null), (_eRtArrow ) (null), new _eSeq()._lAppend(new _eWrapper_int(0), new _eWrapper_int(1), new _eWrapper_int(2), new _eWrapper_int(3))._lAppend(new _eWrapper_int(4), new _eWrapper_int(5), new _eWrapper_int(6), new _eWrapper_int(7), new _eWrapper_int(8), new _eWrapper_int(9), new _eWrapper_int(10), new _eWrapper_int(11)), (_eTemplate_1 ) (null));
            _li_revMonthMap = true;
        }
        return _vConstValue_rev_45_7;
    }
    
    private static boolean _li_priorityMap = false;
    private static _eMap _vConstValue_47_7;

    public static final _eMap priorityMap() {
        if (!_li_priorityMap) {
            // Pairs 1..20 with 1,1,2,2,...,10,10, so each value covers two consecutive entries: 1
            // and 2 give 1, 19 and 20 give 10, that is (k + 1) / 2.
            _vConstValue_47_7 = new _eMap(new _eSeq()._lAppend(new _eWrapper_int(1), new _eWrapper_int(2), new _eWrapper_int(3), new _eWrapper_int(4), new _eWrapper_int(5), new _eWrapper_int(6), new _eWrapper_int(7), new _eWrapper_int(8), new _eWrapper_int(9), new _eWrapper_int(10), new _eWrapper_int(11), new _eWrapper_int(12), new _eWrapper_int(13), new _eWrapper_int(14), new _eWrapper_int(15), new _eWrapper_int(16))._lAppend(new _eWrapper_int(17), new _eWrapper_int(18), new _eWrapper_int(19), new _eWrapper_int(20)), (_eTemplate_0 ) (null), (_eRtArrow ) (null), new _eSeq()._lAppend(new _eWrapper_int(1), new _eWrapper_int(1), new _eWrapper_int(2), new _eWrapper_int(2), new _eWrapper_int(3), new _eWrapper_int(3), new _eWrapper_int(4), new _eWrapper_int(4), new _eWrapper_int(5), new _eWrapper_int(5), new _eWrapper_int(6), new _eWrapper_int(6), new _eWrapper_int(7), new _eWrapper_int(7), new _eWrapper_int(8), new _eWrapper_int(8))._lAppend(new _eWrapper_int(9), new _eWrapper_int(9), new _eWrapper_int(10), new _eWrapper_int(10)), (_eTemplate_1 ) (null));
            _li_priorityMap = true;
        }
        return _vConstValue_47_7;
    }
    
}
