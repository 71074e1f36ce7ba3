/*
 * Enumerates the kinds of debug check as integer ordinals 0 to 10, with a name table for
 * conversion to strings.
 */
package Altalio;

/**
 * Altalio DebugType - types of debugging required
 *
 */
final public class DebugType extends _eEnumBase {
  final static public int preConditions = 0;
  final static public int postConditions = 1;
  final static public int loopInvariants = 2;
  final static public int loopVariants = 3;
  final static public int specVariants = 4;
  final static public int impVariants = 5;
  final static public int embAsserts = 6;
  final static public int postAsserts = 7;
  final static public int lastChoices = 8;
  final static public int classInvariants = 9;
  final static public int constraints = 10;

  /**
   * Builds the values from iFrom through iTo inclusive, in ascending order, so _oRange(2,4) gives
   * loopInvariants, loopVariants and specVariants; it yields an empty sequence when iFrom exceeds
   * iTo.
   */
  public final static _eSeq _oRange(int iFrom, final int iTo) {
    _eSeq result=new _eSeq();
    while(iFrom<=iTo)  result=result._lAppend(new DebugType(iFrom++));
    return result;
  }

  /**
   * Indexed by ordinal, so its order must match the constants above; an ordinal outside 0 to 10
   * fails with an index error.
   */
  private final static String[] _lnames  = {"preConditions","postConditions","loopInvariants","loopVariants","specVariants","impVariants","embAsserts","postAsserts","lastChoices","classInvariants","constraints"};

  public final static _eSeq _ltoString(final int value)
    { return _eSystem._lString(_lnames[value]); }

  public final _eSeq _rtoString()
    { return _eSystem._lString(_lnames[value]); }


  public DebugType() { super(); }
  public DebugType(final int i) { super(i); }
}
