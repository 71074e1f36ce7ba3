/*
 * Maps encoding names to encoder/decoder pairs held in a static table built on first use.
 * getEncoder and getDecoder first check the name with isRecognisedEncoding, then return the pair's
 * x (the encoder) or y (the decoder), or null for a name not in the table.
 */
package Altalio;

/**
 * Altalio CharEncoderDecoder - Character Encoder/Decoder class
 *
 * This top-level class for character encoding/decoding supplies
 * a table of encoding names, and the ability to use these to
 * get the required CharDecoder or CharEncoder.
 */
public class CharEncoderDecoder extends _eAny {
  /**
   * Set only after encodingTableValue is assigned, so the first call builds the table and later
   * calls return the stored one.
   */
  private static boolean encodingTableBuilt = false;
  private static _eMap encodingTableValue;
  protected static _eMap encodingTable() {
    if (!encodingTableBuilt) {
      // Keys and values are matched by position: four names map to four pairs, with the first two
      // names both getting the default encoder and decoder types.
      encodingTableValue = new _eMap(new _eSeq()._lAppend(_eSystem._lString(""),_eSystem._lString("default"),_eSystem._lString("ascii"),_eSystem._lString("utf8")),(_eTemplate_0)null,(_eRtArrow)null,new _eSeq()._lAppend(new _ePair(new _n__DefaultEncoder(),new _n__DefaultDecoder()),new _ePair(new _n__DefaultEncoder(),new _n__DefaultDecoder()),new _ePair(new _n__AsciiEncoder(),new _n__AsciiDecoder()),new _ePair(new _n__UTF8_Encoder(),new _n__UTF8_Decoder())),(_eTemplate_1)null);
      encodingTableBuilt = true;
    }
    return encodingTableValue;
  }

  public static boolean isRecognisedEncoding(_eSeq a, final char dummyVar){return encodingTable().dom()._ovIn(a);}

  public static CharEncoder getEncoder(_eSeq a, final char dummyVar){return isRecognisedEncoding(a, (char)0)
    ? (CharEncoder)((_ePair)encodingTable()._oIndex(a)).x
    : null;}

  public static CharDecoder getDecoder(_eSeq a, final char dummyVar){return isRecognisedEncoding(a, (char)0)
    ? (CharDecoder)((_ePair)encodingTable()._oIndex(a)).y
    : null;}

  public boolean _lEqual(CharEncoderDecoder b) {
    if(this == b) return true;
    return true;
  }

  /**
   * The exact-class test means a subclass instance never equals a CharEncoderDecoder unless it is
   * the same reference.
   */
  public boolean equals(_eAny b) {return (b == this) || (b!=null) && (b.getClass() == CharEncoderDecoder.class) && this._lEqual((CharEncoderDecoder)b);}
}
