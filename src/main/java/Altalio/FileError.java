/*
 * Enumerates the result codes of file operations as ordinals 0 to 16, with success at 0 and
 * otherError last; the values convert to names and to inclusive ranges.
 */
package Altalio;

/**
 * Altalio FileError - errors returned by file processing functions
 *
 */
final public class FileError extends _eEnumBase {
  final static public int success = 0;
  final static public int endOfFile = 1;
  final static public int fileNotFound = 2;
  final static public int directoryNotFound = 3;
  final static public int fileNotOpen = 4;
  final static public int diskFull = 5;
  final static public int readError = 6;
  final static public int writeError = 7;
  final static public int flushError = 8;
  final static public int seekError = 9;
  final static public int deleteError = 10;
  final static public int attribError = 11;
  final static public int fileSpecError = 12;
  final static public int permError = 13;
  final static public int createError = 14;
  final static public int closeError = 15;
  final static public int otherError = 16;

  /**
   * Appends FileError values from iFrom up to iTo inclusive, so _oRange(readError, seekError)
   * yields the four codes from readError through seekError; it yields none when iFrom is greater
   * than iTo.
   */
  public final static _eSeq _oRange(int iFrom, final int iTo) {
    _eSeq result=new _eSeq();
    while(iFrom<=iTo)  result=result._lAppend(new FileError(iFrom++));
    return result;
  }

  /**
   * Each name sits at the index of its constant, and both _ltoString and _rtoString rely on that;
   * the array has 17 entries.
   */
  private final static String[] _lnames  = {"success","endOfFile","fileNotFound","directoryNotFound","fileNotOpen","diskFull","readError","writeError","flushError","seekError","deleteError","attribError","fileSpecError","permError","createError","closeError","otherError"};

  public final static _eSeq _ltoString(final int value)
    { return _eSystem._lString(_lnames[value]); }

  public final _eSeq _rtoString()
    { return _eSystem._lString(_lnames[value]); }


  public FileError() { super(); }
  public FileError(final int i) { super(i); }
}
