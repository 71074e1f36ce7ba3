/*
 * Checks conversions between values and the runtime's text sequences, the integer and real
 * arithmetic helpers, and the names and ranges of enumeration types. Text results are turned into
 * Java strings with t before comparison.
 */
package Altalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TextNumberTest {
  static String t(_eSeq s) { return _eSystem._lJavaString(s); }

  @Test
  public void conversionsToAndFromText() {
    assertEquals("-42", t(_eSystem._ltoString(-42)));
    assertEquals("2.5", t(_eSystem._ltoString(2.5)));
    assertEquals("true", t(_eSystem._ltoString(true)));
    assertEquals("x", t(_eSystem._ltoString('x')));
    // A byte of -1 prints as 255, so bytes are shown unsigned.
    assertEquals("255", t(_eSystem._ltoString((byte) -1)));
    assertEquals("seq{1,255,195}", t(new _eSeq()._lAppend(new _eWrapper_byte((byte) 1), new _eWrapper_byte((byte) 255), new _eWrapper_byte((byte) 195))._rtoString()));
    // Size counts characters, so the accented string has five.
    assertEquals(5, _eSystem._lString("héllo")._oHash());
    assertEquals("héllo", t(_eSystem._lString("héllo")));
    assertEquals(472, _eSystem._lstringToNat(_eSystem._lString("472"), (char) 0));
    // Leading zeros are accepted; empty or non-digit text breaks the precondition and throws
    // _xPre.
    assertEquals(7, _eSystem._lstringToNat(_eSystem._lString("007"), (char) 0));
    for (String bad : new String[] {"", "4x2"}) {
      try {
        _eSystem._lstringToNat(_eSystem._lString(bad), (char) 0);
        fail("'" + bad + "' passed the precondition");
      } catch (_xPre expected) {
        _eSystem.currentCheckNesting = 0; // a failed check leaves the counter raised
      }
    }
  }

  @Test
  public void arithmeticAndRounding() {
    assertEquals(1024, _eSystem._oExp(2, 10));
    assertEquals(1, _eSystem._oExp(5, 0));
    assertEquals(0.25, _eSystem._oExp(2.0, -2), 0);
    assertEquals(3, _eSystem._oDiv(7, 2));
    // Division rounds toward negative infinity, so -7 div 2 is -4 where Java's / gives -3.
    assertEquals(-4, _eSystem._oDiv(-7, 2));
    assertEquals(-3, _eSystem._oDiv(-6, 2));
    // For these positive divisors the remainder is non-negative: -7 mod 2 is 1, since -4 × 2 + 1 =
    // -7.
    assertEquals(1, _eSystem._oMod(-7, 2));
    assertEquals(0, _eSystem._oMod(-6, 3));
    assertEquals(1, _eSystem._oMod(7, 3));
    // rounddn and roundup go toward lower and higher values, roundin toward zero and roundout away
    // from it, so -2.3 becomes -3.
    assertEquals(-3, _eSystem.rounddn(-2.5));
    assertEquals(-2, _eSystem.roundup(-2.5));
    assertEquals(-2, _eSystem.roundin(-2.7));
    assertEquals(3, _eSystem.roundout(2.3));
    assertEquals(-3, _eSystem.roundout(-2.3));
    assertEquals(3, _eSystem._lintln(9));
    // Rank gives 0 for less, 1 for equal and 2 for greater.
    assertEquals(0, _eSystem._oRank(1, 2));
    assertEquals(1, _eSystem._oRank('a', 'a'));
    assertEquals(2, _eSystem._oRank(2.0, 1.0));
    // 0x3F AND 0xCF keeps only the low four bits, 0x0F; shifting 0x0F left by 4 gives 0xF0.
    assertEquals((byte) 0x0F, _eSystem.byteAnd((byte) 0x3F, (byte) 0xCF));
    assertEquals((byte) 0xF0, _eSystem.byteShl((byte) 0x0F, 4));
  }

  @Test
  public void enumerationNamesAndRanges() {
    assertEquals("endOfFile", t(new FileError(FileError.endOfFile)._rtoString()));
    assertEquals("otherError", t(FileError._ltoString(16)));
    // Range bounds are inclusive, giving three names for 1 to 3 and twelve for 0 to 11; a lower
    // bound above the upper gives none.
    assertEquals("seq{endOfFile,fileNotFound,directoryNotFound}", t(FileError._oRange(1, 3)._rtoString()));
    assertEquals(0, FileError._oRange(3, 1)._oHash());
    assertEquals("directory", t(FileAttribute._ltoString(FileAttribute.directory)));
    assertEquals("userVersionError", t(new SerialErrorType(4)._rtoString()));
    assertEquals(12, SerialErrorType._oRange(0, 11)._oHash());
    assertEquals("server", t(new SocketMode(SocketMode.server)._rtoString()));
    assertEquals("connectionNotOpen", t(SocketError._ltoString(8)));
    assertEquals("seq{create,append}", t(FileModeType._oRange(1, 2)._rtoString()));
    assertEquals("constraints", t(new DebugType(DebugType.constraints)._rtoString()));
    assertEquals("linux", t(OsType._ltoString(OsType.linux)));
    assertEquals("linux 5.10 SP0.0", t(new OsInfo(OsType.linux, null, 5, 10)._rtoString()));
  }
}
