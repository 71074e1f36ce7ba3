/*
 * Enumerates file mode kinds as ordinals 0 to 3, which FileMode combines into sets; there, text
 * appears only together with read, create or append.
 */
package Altalio;

/**
 * Altalio FileModeType - types of file mode values to set
 *
 */
final public class FileModeType extends _eEnumBase {
  final static public int read = 0;
  final static public int create = 1;
  final static public int append = 2;
  final static public int text = 3;

  public final static _eSeq _oRange(int iFrom, final int iTo) {
    _eSeq result=new _eSeq();
    while(iFrom<=iTo)  result=result._lAppend(new FileModeType(iFrom++));
    return result;
  }

  /**
   * Indexed by ordinal, so _ltoString(3) gives text.
   */
  private final static String[] _lnames  = {"read","create","append","text"};

  public final static _eSeq _ltoString(final int value)
    { return _eSystem._lString(_lnames[value]); }

  public final _eSeq _rtoString()
    { return _eSystem._lString(_lnames[value]); }


  public FileModeType() { super(); }
  public FileModeType(final int i) { super(i); }
}
