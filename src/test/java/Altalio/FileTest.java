/*
 * Tests file I/O through FileRef handles from Environment. The open helper takes the handle out of
 * the wrapper that Environment.open fills. The tests write mixed text and binary values and read
 * them back in the same order, then check end-of-file reporting for bytes, access checks against
 * the open mode, and byte streams over a handle. Failures show either as a code in the shared
 * FileError e or, for broken preconditions, as an _xPre exception.
 */
package Altalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  final Environment env = new Environment("img");
  final FileError e = new FileError();

  static _eSeq s(String text) { return _eSystem._lString(text); }

  /**
   * The cast assumes the open succeeded; a failed open stores a FileError there, and the cast
   * would throw.
   */
  FileRef open(File f, _eSet mode) {
    _eWrapper__eAny result = new _eWrapper__eAny();
    env.open(s(f.getPath()), (char) 0, mode, null, result, null);
    return (FileRef) result.value;
  }

  @Test
  public void textAndBinaryValuesComeBack() {
    File f = new File(tmp.getRoot(), "data");
    FileRef out = open(f, FileMode.create());
    // "first line\n" takes 11 bytes, which is why seek(11) below lands on the int 258.
    env.print(out, s("first line\n"), (char) 0, e);
    env.write(out, 258, e);
    env.write(out, 2.5, e);
    env.write(out, (byte) -3, e);
    // Two raw bytes, read back later with a count of 2.
    env.write(out, new _eSeq()._lAppend(new _eWrapper_byte((byte) 1), new _eWrapper_byte((byte) 2)), (byte) 0, e);
    // The int is written in 2 bytes and must be read with the same width.
    env.write(out, 0x0102, 2, e);
    env.print(out, s("xyz"), (char) 0, e);
    assertEquals(0, e.value);
    env.close(out, e);

    FileRef in = open(f, FileMode.read());
    _eWrapper__eAny any = new _eWrapper__eAny();
    // readLine gives the line without its '\n'.
    env.readLine(in, any, null, (char) 0, e);
    assertEquals("first line", _eSystem._lJavaString((_eSeq) any.value));
    _eWrapper_int i = new _eWrapper_int();
    env.read(in, i, e);
    assertEquals(258, i.value);
    _eWrapper_real r = new _eWrapper_real();
    env.read(in, r, e);
    assertEquals(2.5, r.value, 0);
    _eWrapper_byte b = new _eWrapper_byte();
    env.read(in, b, e);
    assertEquals(-3, b.value);
    env.read(in, any, null, (byte) 0, 2, e);
    assertTrue(new _eSeq()._lAppend(new _eWrapper_byte((byte) 1), new _eWrapper_byte((byte) 2))._lEqual((_eSeq) any.value));
    env.read(in, i, 2, e);
    assertEquals(0x0102, i.value);
    _eWrapper_char c = new _eWrapper_char();
    // scan reads one char; with a count of 2 it reads "yz".
    env.scan(in, c, e);
    assertEquals('x', c.value);
    env.scan(in, any, null, (char) 0, 2, e);
    assertEquals("yz", _eSystem._lJavaString((_eSeq) any.value));
    // At the end both scan and readLine report endOfFile.
    env.scan(in, c, e);
    assertEquals(FileError.endOfFile, e.value);
    env.readLine(in, any, null, (char) 0, e);
    assertEquals(FileError.endOfFile, e.value);

    env.fileSize(in, i, e);
    assertEquals(f.length(), i.value);
    // rewind moves to 0 and fastForward to the end, as tell confirms each time.
    env.rewind(in, e);
    env.tell(in, i, e);
    assertEquals(0, i.value);
    env.seek(in, 11, e);
    env.read(in, i, e);
    assertEquals(258, i.value);
    env.fastForward(in, e);
    env.tell(in, i, e);
    assertEquals(f.length(), i.value);
    env.close(in, e);
    assertEquals(0, e.value);
  }

  @Test
  public void byteReadAtEndGivesEndOfFile() {
    File f = new File(tmp.getRoot(), "two");
    FileRef out = open(f, FileMode.create());
    env.write(out, (byte) 7, e);
    env.write(out, (byte) 8, e);
    env.close(out, e);
    FileRef in = open(f, FileMode.read());
    _eWrapper_byte b = new _eWrapper_byte();
    env.read(in, b, e);
    assertEquals(7, b.value);
    env.read(in, b, e);
    assertEquals(8, b.value);
    env.read(in, b, e);
    assertEquals(FileError.endOfFile, e.value);
    // A read that hits the end leaves the previous value 8 in b.
    assertEquals(8, b.value);
    env.close(in, e);
  }

  @Test
  public void accessIsCheckedAgainstTheOpenMode() {
    _eWrapper__eAny result = new _eWrapper__eAny();
    // A missing directory gives a FileError in the result instead of a handle.
    env.open(s(new File(tmp.getRoot(), "none/x").getPath()), (char) 0, FileMode.read(), null, result, null);
    assertEquals(FileError.fileNotFound, ((FileError) result.value).value);
    File f = new File(tmp.getRoot(), "w");
    FileRef out = open(f, FileMode.create());
    // Reading from a handle opened by create gives attribError in e, without an exception.
    env.readLine(out, result, null, (char) 0, e);
    assertEquals(FileError.attribError, e.value);
    env.close(out, e);
    FileRef in = open(f, FileMode.read());
    assertFalse(in.fileWritable());
    // Writing to a read-only handle is a broken precondition, not an error code.
    try {
      env.write(in, (byte) 1, e);
      fail("write to a read-only file passed its precondition");
    } catch (_xPre expected) {
    }
    try {
      new _eFileOutputStream(in, env);
      fail("stream on a read-only file passed its precondition");
    } catch (_xPre expected) {
      _eSystem.currentCheckNesting = 0; // a failed check leaves the counter raised
    }
    env.close(in, e);
  }

  @Test
  public void byteStreamsOverFileRefs() {
    File f = new File(tmp.getRoot(), "stream");
    FileRef ref = open(f, FileMode.create());
    _eFileOutputStream out = new _eFileOutputStream(ref, env);
    // The file gets 1 byte, 4 for the int, 2 for 'é' in UTF-8 and 8 for the real, so 15 in all.
    out.write((byte) 200, e);
    out.write(0x01020304, 4, e);
    out.write('é', CharEncoderDecoder.getEncoder(s("utf8"), (char) 0), e);
    out.write(1.25, e);
    out.close(e);
    assertEquals(0, e.value);
    assertEquals(15, f.length());

    _eFileInputStream in = new _eFileInputStream(open(f, FileMode.read()), env);
    _eWrapper_byte b = new _eWrapper_byte();
    in.read(b, e);
    // 200 does not fit a signed byte and is stored as -56, so both sides are cast.
    assertEquals((byte) 200, b.value);
    _eWrapper_int i = new _eWrapper_int();
    in.read(i, 4, e);
    assertEquals(0x01020304, i.value);
    _eWrapper_char c = new _eWrapper_char();
    in.read(c, CharEncoderDecoder.getDecoder(s("utf8"), (char) 0), e);
    assertEquals('é', c.value);
    _eWrapper_real r = new _eWrapper_real();
    in.read(r, e);
    assertEquals(1.25, r.value, 0);
    // Nothing follows the real, so the next byte read gives endOfFile.
    in.read(b, e);
    assertEquals(FileError.endOfFile, e.value);
    in.close(e);
    assertTrue(e.value == 0);
  }
}
