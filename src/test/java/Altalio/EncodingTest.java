/*
 * Checks the named encoders and decoders of CharEncoderDecoder. encode runs a Java string through
 * an encoder char by char and concatenates the bytes, decode builds a byte sequence from ints and
 * decodes it, and unsigned turns bytes back into 0 to 255 for readable assertions. The tests cover
 * round trips, UTF-8 byte counts, ASCII replacement and filtering, the 8-bit default coding, and
 * reading chars from a file through _eFileInputStream until end of file.
 */
package Altalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EncodingTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Each char is encoded on its own, so the result is the sum of the per-char encodings.
   */
  static _eSeq encode(String name, String text) {
    CharEncoder encoder = CharEncoderDecoder.getEncoder(_eSystem._lString(name), (char) 0);
    _eSeq bytes = new _eSeq();
    for (char c : text.toCharArray()) bytes = bytes._oPlusPlus(encoder.encode(c), null);
    return bytes;
  }

  static String decode(String name, int... bytes) {
    _eSeq s = new _eSeq();
    // The cast keeps the low 8 bits, so 0xC3 is stored as the byte -61.
    for (int b : bytes) s = s.append(new _eWrapper_byte((byte) b));
    return decode(name, s);
  }

  static String decode(String name, _eSeq bytes) {
    return _eSystem._lJavaString(CharEncoderDecoder.getDecoder(_eSystem._lString(name), (char) 0).decode(bytes, (byte) 0));
  }

  static int[] unsigned(_eSeq bytes) {
    int[] r = new int[bytes._oHash()];
    // Masking undoes the sign: -61 becomes 195 again.
    for (int i = 0; i < r.length; i++) r[i] = ((_eWrapper_byte) bytes._oIndex(i)).value & 255;
    return r;
  }

  @Test
  public void textRoundTripsThroughEachEncoding() {
    // The empty name, "default" and "ascii" each round-trip this text, which uses only ASCII
    // chars.
    for (String name : new String[] {"", "default", "ascii"}) {
      assertEquals(name, "Hello, world! stuv~", decode(name, encode(name, "Hello, world! stuv~")));
    }
    assertEquals("café €", decode("utf8", encode("utf8", "café €")));
    // An unknown name gives a null encoder rather than an exception.
    assertEquals(null, CharEncoderDecoder.getEncoder(_eSystem._lString("latin9"), (char) 0));
  }

  @Test
  public void utf8GivesEachLengthOfSequence() {
    // One, two, two and three bytes: 'é' is 0xE9, whose upper five bits 00011 go after 110 to make
    // 0xC3 and whose lower six bits 101001 go after 10 to make 0xA9.
    assertEquals("[65]", java.util.Arrays.toString(unsigned(encode("utf8", "A"))));
    assertEquals("[195, 169]", java.util.Arrays.toString(unsigned(encode("utf8", "é"))));
    assertEquals("[197, 129]", java.util.Arrays.toString(unsigned(encode("utf8", "Ł"))));
    assertEquals("[226, 130, 172]", java.util.Arrays.toString(unsigned(encode("utf8", "€"))));
    assertEquals("é", decode("utf8", 0xC3, 0xA9));
    assertEquals("aéb", decode("utf8", 0x61, 0xC3, 0xA9, 0x62));
    assertEquals("€", decode("utf8", 0xE2, 0x82, 0xAC));
    // a lead byte followed by a byte that does not continue it drops the broken char
    assertEquals("b", decode("utf8", 0xC3, 0x62, 0x62));
  }

  @Test
  public void asciiKeepsItsRangeAndDefaultTakesEightBits() {
    assertEquals("[65]", java.util.Arrays.toString(unsigned(encode("ascii", "A"))));
    // ASCII replaces 'é' with 63, the '?' char, while the default coding writes its 8-bit code
    // 233.
    assertEquals("[63]", java.util.Arrays.toString(unsigned(encode("ascii", "é"))));
    assertEquals("[233]", java.util.Arrays.toString(unsigned(encode("default", "é"))));
    // The bytes 0x7F, 0x80 and 0x1F give no char, while 0x7E and the newline 0x0A pass through.
    assertEquals("~\n", decode("ascii", 0x7E, 0x7F, 0x80, 0x1F, 0x0A));
    assertEquals("é", decode("default", 0xE9));
    // The shift treats the byte as unsigned, so 0x80 gives 0x40, not the sign-extended 0xC0.
    assertEquals(0x40, _eSystem.byteShr((byte) 0x80, 1) & 255);
  }

  @Test
  public void streamReadsCharsToTheEnd() {
    File f = new File(tmp.getRoot(), "t.txt");
    Environment env = new Environment("img");
    _eWrapper__eAny ref = new _eWrapper__eAny();
    env.open(_eSystem._lString(f.getPath()), (char) 0, FileMode.create(), null, ref, null);
    FileError e = new FileError();
    env.print((FileRef) ref.value, _eSystem._lString("ok?"), (char) 0, e);
    env.close((FileRef) ref.value, e);
    env.open(_eSystem._lString(f.getPath()), (char) 0, FileMode.read(), null, ref, null);
    _eFileInputStream in = new _eFileInputStream((FileRef) ref.value, env);
    CharDecoder ascii = CharEncoderDecoder.getDecoder(_eSystem._lString("ascii"), (char) 0);
    StringBuilder text = new StringBuilder();
    _eWrapper_char c = new _eWrapper_char();
    // Reads before each test of e, so the loop stops on the first non-success code, which after
    // "ok?" is endOfFile.
    for (in.read(c, ascii, e); e.value == FileError.success; in.read(c, ascii, e)) text.append(c.value);
    assertEquals("ok?", text.toString());
    assertEquals(FileError.endOfFile, e.value);
    in.close(e);
    // Closing the stream leaves e at 0.
    assertTrue(e.value == 0);
  }
}
