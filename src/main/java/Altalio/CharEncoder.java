package Altalio;

/**
 * Altalio CharEncoder - Character Encoder class
 *
 * Any class that is used to turn a character into a sequence
 * of bytes must derive from CharEncoder.
 *
 * Derived encoders implement encode and preamble.
 */
abstract public class CharEncoder extends CharEncoderDecoder {

  /**
   * Returns the bytes for one character. Callers join these to encode a whole text.
   */
  abstract public _eSeq encode(char c);

  abstract public _eSeq preamble();

  /**
   * Always true; no fields are compared.
   */
  public boolean _lEqual(CharEncoder b) {
    if(this == b) return true;
    return true;
  }

  public boolean equals(_eAny b) {return (b == this) || (b!=null) && (b.getClass() == CharEncoder.class) && this._lEqual((CharEncoder)b);}
}
