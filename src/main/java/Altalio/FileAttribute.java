/*
 * Enumerates file attributes as ordinals 0 to 6, which convert to names and to inclusive ranges of
 * values.
 */
package Altalio;

/**
 * Altalio FileAttribute - file attribute values
 *
 */
final public class FileAttribute extends _eEnumBase {
  final static public int read = 0;
  final static public int write = 1;
  final static public int execute = 2;
  final static public int archive = 3;
  final static public int system = 4;
  final static public int hidden = 5;
  final static public int directory = 6;

  public final static _eSeq _oRange(int iFrom, final int iTo) {
    _eSeq result=new _eSeq();
    while(iFrom<=iTo)  result=result._lAppend(new FileAttribute(iFrom++));
    return result;
  }

  /**
   * An entry's position in this array is its ordinal, so _ltoString(6) gives directory; an ordinal
   * below 0 or above 6 throws ArrayIndexOutOfBoundsException.
   */
  private final static String[] _lnames  = {"read","write","execute","archive","system","hidden","directory"};

  public final static _eSeq _ltoString(final int value)
    { return _eSystem._lString(_lnames[value]); }

  public final _eSeq _rtoString()
    { return _eSystem._lString(_lnames[value]); }


  public FileAttribute() { super(); }
  public FileAttribute(final int i) { super(i); }
}
