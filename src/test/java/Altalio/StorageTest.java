/*
 * Writes storable objects to a file stream and loads them back, checking that each load accepts a
 * stream version range and reports failures as SerialError values. The open helper yields a
 * FileRef that the stream classes wrap. Each test uses its own temporary folder, and streams are
 * closed before the file is reopened for reading.
 */
package Altalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StorageTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  final Environment env = new Environment("img");

  FileRef open(File f, _eSet mode) {
    _eWrapper__eAny result = new _eWrapper__eAny();
    env.open(_eSystem._lString(f.getPath()), (char) 0, mode, null, result, null);
    return (FileRef) result.value;
  }

  @Test
  public void storedObjectsLoadBackInOrder() {
    File f = new File(tmp.getRoot(), "store");
    _eSeq numbers = new _eSeq()._lAppend(new _eWrapper_int(3), new _eWrapper_int(1), new _eWrapper_int(2));
    Time time = new Time(1, 2, 3, 4, 5, 6, 2007);
    _eFileOutputStream out = new _eFileOutputStream(open(f, FileMode.create()), env);
    // ret starts non-null, so the null checks below show that each store cleared it.
    _eWrapper__eAny ret = new _eWrapper__eAny(time);
    _eStorable._lStoreObject(numbers, env, out, 7, ret, null);
    assertNull(ret.value);
    _eStorable._lStoreObject(time, env, out, 7, ret, null);
    assertNull(ret.value);
    FileError e = new FileError();
    out.close(e);

    _eFileInputStream in = new _eFileInputStream(open(f, FileMode.read()), env);
    // Objects come back in the order stored; both were written with version 7, which lies inside 5
    // to 9 and inside 7 to 7.
    assertTrue(numbers._lEqual((_eSeq) _eStorable._lLoadObject(env, in, 5, 9)));
    assertTrue(time._lEqual((Time) _eStorable._lLoadObject(env, in, 7, 7)));
    in.close(e);
  }

  @Test
  public void loadFailuresGiveSerialErrors() throws Exception {
    File f = new File(tmp.getRoot(), "store");
    _eFileOutputStream out = new _eFileOutputStream(open(f, FileMode.create()), env);
    _eStorable._lStoreObject(new Time(0, 0, 0, 0, 1, 1, 2000), env, out, 7, new _eWrapper__eAny(), null);
    _eWrapper__eAny ret = new _eWrapper__eAny();
    // The test expects storing this sequence to report unspecifiedError through ret.
    _eStorable._lStoreObject(new _eSeq(env), env, out, 7, ret, null);
    assertEquals(SerialErrorType.unspecifiedError, ((SerialError) ret.value).type);
    FileError e = new FileError();
    out.close(e);
    // The first object is the Time written with version 7, outside the accepted range 1 to 6.
    _eAny tooNew = _eStorable._lLoadObject(env, new _eFileInputStream(open(f, FileMode.read()), env), 1, 6);
    assertEquals(SerialErrorType.userVersionError, ((SerialError) tooNew).type);
    assertEquals("userVersionError: User stream version out of range!", _eSystem._lJavaString(tooNew._rtoString()));

    File text = new File(tmp.getRoot(), "text");
    Files.write(text.toPath(), "just some plain text, not a stream".getBytes());
    _eAny notStream = _eStorable._lLoadObject(env, new _eFileInputStream(open(text, FileMode.read()), env), 0, 9);
    assertEquals(SerialErrorType.streamError, ((SerialError) notStream).type);

    File foreign = new File(tmp.getRoot(), "foreign");
    out = new _eFileOutputStream(open(foreign, FileMode.create()), env);
    // Storing a Holder succeeds, but loading it back is expected to fail with missingType.
    _eStorable._lStoreObject(new Holder(), env, out, 7, ret, null);
    assertNull(ret.value);
    out.close(e);
    _eAny rejected = _eStorable._lLoadObject(env, new _eFileInputStream(open(foreign, FileMode.read()), env), 0, 9);
    assertEquals(SerialErrorType.missingType, ((SerialError) rejected).type);
  }

  /**
   * Storable subclass local to the test, holding a Java list field.
   */
  static class Holder extends _eStorable {
    java.util.ArrayList<String> list = new java.util.ArrayList<>();
  }
}
