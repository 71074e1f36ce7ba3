/*
 * Runs the library from a main method: each command-line word after the first becomes a sequence,
 * and the sorted words, their set, their bag and a word-to-length map are printed. Each word is
 * then written as a line to the file named by the first argument, and the lines are read back
 * until a read reports anything but success. Finally the first word is encoded to UTF-8 bytes one
 * char at a time and decoded again. All output goes through show or println on standard output.
 */
import Altalio.*;

/**
 * Calls the library as a compiled program does: Example FILE WORD...
 * Builds collections of the words, writes them to FILE and reads them back, and round-trips the
 * first word through UTF-8.
 */
public class Example {

  /**
   * Prints the value's own text form, converting the library sequence to a Java string.
   */
  static void show(String label, _eAny value) {
    System.out.println(label + ": " + _eSystem._lJavaString(value._rtoString()));
  }

  public static void main(String[] args) {
    Environment env = new Environment("Example");
    _eSeq words = new _eSeq();
    _eSeq lengths = new _eSeq();
    // Starts at 1 because args[0] names the file, and words and lengths grow in step, so element k
    // of lengths is the length of word k.
    for (int i = 1; i < args.length; i++) {
      words = words.append(_eSystem._lString(args[i]));
      lengths = lengths.append(new _eWrapper_int(args[i].length()));
    }
    // permndec gives the words in non-decreasing order.
    _eSeq sorted = words.permndec();
    show("sorted", sorted);
    show("set", words.ran());
    show("bag", words.ranb());
    // Pairs word k with element k of lengths; the null arguments fill the template and arrow
    // parameters.
    show("lengths", new _eMap(words, (_eTemplate_0) null, (_eRtArrow) null, lengths, (_eTemplate_1) null));

    // An out parameter: open stores a FileRef on success and some other value on failure, which
    // the check below prints.
    _eWrapper__eAny opened = new _eWrapper__eAny();
    FileError error = new FileError();
    env.open(_eSystem._lString(args[0]), (char) 0, FileMode.create(), null, opened, null);
    if (!(opened.value instanceof FileRef)) { show("open", opened.value); return; }
    // Each word gets a '\n' so that readLine later gives it back as one line.
    for (int i = 0; i < words._oHash(); i++) {
      env.print((FileRef) opened.value, ((_eSeq) words._oIndex(i)).append(new _eWrapper_char('\n')), (char) 0, error);
    }
    env.close((FileRef) opened.value, error);

    // The same wrapper is reused, so a failed open overwrites the handle of the closed file.
    env.open(_eSystem._lString(args[0]), (char) 0, FileMode.read(), null, opened, null);
    if (!(opened.value instanceof FileRef)) { show("open", opened.value); return; }
    _eWrapper__eAny line = new _eWrapper__eAny();
    // Reads before the first test, so an empty file prints no lines; the loop ends on the first
    // non-success code, normally end of file, which is then shown.
    for (env.readLine((FileRef) opened.value, line, null, (char) 0, error); error.value == FileError.success;
         env.readLine((FileRef) opened.value, line, null, (char) 0, error)) {
      System.out.println("read: " + _eSystem._lJavaString((_eSeq) line.value));
    }
    show("then", error);
    env.close((FileRef) opened.value, error);

    // Guards the index 0 below when no words were given.
    if (words._oHash() > 0) {
      _eSeq first = (_eSeq) words._oIndex(0);
      CharEncoder encoder = CharEncoderDecoder.getEncoder(_eSystem._lString("utf8"), (char) 0);
      _eSeq bytes = new _eSeq();
      for (int i = 0; i < first._oHash(); i++) {
        // Bytes of each char are concatenated; for example 'é' adds 195 and 169.
        bytes = bytes._oPlusPlus(encoder.encode(((_eWrapper_char) first._oIndex(i)).value), (_eTemplate_0) null);
      }
      show("utf8 bytes", bytes);
      System.out.println("utf8 text: " + _eSystem._lJavaString(
          CharEncoderDecoder.getDecoder(_eSystem._lString("utf8"), (char) 0).decode(bytes, (byte) 0)));
    }
  }
}
