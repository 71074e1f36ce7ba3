/*
 * Exercises the file-system calls of Environment inside a temporary folder: file status and forced
 * times, making, moving and deleting files and directories, _eEnvironmentSupport.mkdirs, path
 * normalizing and the current directory. Most calls report through the shared FileError e, which
 * each call sets; fileStatus instead returns either a FileStats or a FileError.
 */
package Altalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSystemTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  final Environment env = new Environment("img");
  final FileError e = new FileError();

  static _eSeq s(String text) { return _eSystem._lString(text); }

  @Test
  public void statusTimesAndSizeOfFilesAndDirectories() throws Exception {
    File f = new File(tmp.getRoot(), "five");
    Files.write(f.toPath(), "12345".getBytes());
    Time saturday = new Time(30, 15, 10, 6, 20, 6, 2020);
    // The forced time shows up below as the access time of the file.
    env.forceFileTime(s(f.getPath()), (char) 0, saturday, null, e);
    assertEquals(0, e.value);
    FileStats stats = (FileStats) env.fileStatus(s(f.getPath()), (char) 0);
    assertEquals(5, stats.size);
    assertTrue(stats.accessed._lEqual(saturday));
    assertTrue(stats.attributes._ovIn(new FileAttribute(FileAttribute.read)));
    assertTrue(stats.attributes._ovIn(new FileAttribute(FileAttribute.write)));
    assertFalse(stats.attributes._ovIn(new FileAttribute(FileAttribute.directory)));

    // A directory path with a trailing slash gives size 0 and the directory attribute.
    FileStats dir = (FileStats) env.fileStatus(s(tmp.getRoot().getPath() + "/"), (char) 0);
    assertEquals(0, dir.size);
    assertTrue(dir.attributes._ovIn(new FileAttribute(FileAttribute.directory)));
    assertEquals(FileError.fileNotFound, ((FileError) env.fileStatus(s(f.getPath() + "x"), (char) 0)).value);
    // A file name followed by "/" is read as a directory and gives directoryNotFound rather than
    // fileNotFound.
    assertEquals(FileError.directoryNotFound, ((FileError) env.fileStatus(s(f.getPath() + "/"), (char) 0)).value);
    env.forceFileTime(s(f.getPath() + "x"), (char) 0, saturday, null, e);
    assertEquals(FileError.fileNotFound, e.value);
  }

  @Test
  public void makeMoveAndDelete() throws Exception {
    File dir = new File(tmp.getRoot(), "a/b");
    // Parent a does not exist yet and is made too; repeating the call on the now existing
    // directory gives createError.
    env.makeDirectory(s(dir.getPath()), (char) 0, e);
    assertEquals(0, e.value);
    assertTrue(env.fileValid(s(dir.getPath()), (char) 0));
    env.makeDirectory(s(dir.getPath()), (char) 0, e);
    assertEquals(FileError.createError, e.value);

    File one = new File(dir, "one"), two = new File(dir, "two");
    Files.write(one.toPath(), "1".getBytes());
    Files.write(two.toPath(), "22".getBytes());
    // With the flag false, moving onto an existing target fails with attribError; with true the
    // target is replaced, so two ends up holding the single byte of one.
    env.move(s(one.getPath()), (char) 0, s(two.getPath()), (char) 0, false, e);
    assertEquals(FileError.attribError, e.value);
    env.move(s(one.getPath()), (char) 0, s(two.getPath()), (char) 0, true, e);
    assertEquals(0, e.value);
    assertFalse(env.fileValid(s(one.getPath()), (char) 0));
    assertEquals(1, two.length());
    // one is gone after the move, so a second move finds no source.
    env.move(s(one.getPath()), (char) 0, s(two.getPath() + "3"), (char) 0, true, e);
    assertEquals(FileError.fileNotFound, e.value);

    // The directory still holds two, so deleting it gives deleteError.
    env.delete(s(dir.getPath()), (char) 0, e);
    assertEquals(FileError.deleteError, e.value);
    env.delete(s(two.getPath()), (char) 0, e);
    assertEquals(0, e.value);
    assertFalse(two.exists());
    env.delete(s(two.getPath()), (char) 0, e);
    assertEquals(FileError.fileNotFound, e.value);

    // The trailing slash makes both c and d directories.
    _eEnvironmentSupport.mkdirs(s(tmp.getRoot().getPath() + "/c/d/"), (char) 0, '/', e);
    assertEquals(0, e.value);
    assertTrue(new File(tmp.getRoot(), "c/d").isDirectory());
    // one was moved away, so nothing blocks a/b/one/x and it is created.
    _eEnvironmentSupport.mkdirs(s(tmp.getRoot().getPath() + "/a/b/one/x"), (char) 0, '/', e);
    assertEquals(0, e.value);
    Files.write(new File(dir, "file").toPath(), "1".getBytes());
    // a/b/file is a plain file, so no directory can be made beneath it.
    _eEnvironmentSupport.mkdirs(s(tmp.getRoot().getPath() + "/a/b/file/x"), (char) 0, '/', e);
    assertEquals(FileError.createError, e.value);
  }

  @Test
  public void normalizeAndCurrentDirectory() {
    String root = tmp.getRoot().getPath() + "/";
    // "." is dropped and "b/.." cancels, so the relative name resolves against root to directory
    // root + "a/" and file name "c.txt".
    FilePath p = env.normalizeFile(s(root), (char) 0, s("a/./b/../c.txt"), (char) 0);
    assertEquals(root + "a/", _eSystem._lJavaString(p.pathName));
    assertEquals("c.txt", _eSystem._lJavaString(p.fileName));
    assertEquals(root + "a/c.txt", _eSystem._lJavaString(p._rtoString()));
    // An absolute name ignores the base directory.
    FilePath q = env.normalizeFile(s(root), (char) 0, s("/x/y.txt"), (char) 0);
    assertEquals("/x/", _eSystem._lJavaString(q.pathName));
    assertEquals(System.getProperty("user.dir"), _eSystem._lJavaString(env.getCurrentDirectory()));
  }
}
