/*
 * Enumerates host OS kinds as ordinals 0 to 4, with unknown at 0; OsInfo stores one of these
 * ordinals in its type field.
 */
package Altalio;

/**
 * Altalio OsType - Type names of possible Host OS/Window Manager
 *
 */
final public class OsType extends _eEnumBase {
  final static public int unknown = 0;
  final static public int windows95 = 1;
  final static public int windows98 = 2;
  final static public int windowsNT = 3;
  final static public int linux = 4;

  public final static _eSeq _oRange(int iFrom, final int iTo) {
    _eSeq result=new _eSeq();
    while(iFrom<=iTo)  result=result._lAppend(new OsType(iFrom++));
    return result;
  }

  /**
   * Indexed by ordinal, so the order must follow the constants; _ltoString(4) gives linux.
   */
  private final static String[] _lnames  = {"unknown","windows95","windows98","windowsNT","linux"};

  public final static _eSeq _ltoString(final int value)
    { return _eSystem._lString(_lnames[value]); }

  public final _eSeq _rtoString()
    { return _eSystem._lString(_lnames[value]); }


  public OsType() { super(); }
  public OsType(final int i) { super(i); }
}
