/*
 * Compares process-level calls of Environment with what Java itself reports: environment
 * variables, image path, clock, date, OS info, and standard output and input. The stream tests
 * swap System.out or System.in for in-memory streams, build their Environment after the swap, and
 * put the originals back in finally.
 */
package Altalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProcessTest {
  final Environment env = new Environment("/opt/app/image");

  @Test
  public void environmentVariablesAsTheProcessHasThem() {
    for (String name : new String[] {"PATH", "HOME"}) {
      assertEquals(System.getenv(name), _eSystem._lJavaString(env.getEnvironmentVar(_eSystem._lString(name), (char) 0)));
    }
    // The lowercase name "path" still finds PATH.
    assertEquals(System.getenv("PATH"), _eSystem._lJavaString(env.getEnvironmentVar(_eSystem._lString("path"), (char) 0)));
    // An unknown variable gives null.
    assertNull(env.getEnvironmentVar(_eSystem._lString("NO_SUCH_VARIABLE_HERE"), (char) 0));
  }

  @Test
  public void imageClockDateAndOs() throws Exception {
    assertEquals("/opt/app/image", _eSystem._lJavaString(env.getImagePath()));
    Thread.sleep(20);
    // With clocksPerSecond at 1000 the clock counts milliseconds, so a 20 ms sleep raises it to at
    // least 20.
    assertTrue(env.clock() >= 20);
    assertEquals(1000, env.clocksPerSecond());
    java.time.LocalDate today = java.time.LocalDate.now();
    Time now = env.getCurrentDateTime();
    assertEquals(today.getYear(), now.year);
    assertEquals(today.getMonthValue(), now.month);
    assertEquals(today.getDayOfMonth(), now.date);
    // DayOfWeek runs from 1 on Monday to 7 on Sunday; % 7 turns Sunday into 0 to match Time.day.
    assertEquals(today.getDayOfWeek().getValue() % 7, now.day);
    OsInfo os = env.getOsInfo();
    // Expects the type that OsType names linux, and a major version equal to the part of
    // os.version before the first dot.
    assertEquals(4, os.type);
    assertEquals(System.getProperty("os.version").split("\\.")[0], String.valueOf(os.osMajorVersion));
    assertEquals("linux", _eSystem._lJavaString(OsType._ltoString(os.type)).toLowerCase());
  }

  @Test
  public void standardStreamsCarryBytesAndText() {
    java.io.PrintStream saved = System.out;
    java.io.ByteArrayOutputStream captured = new java.io.ByteArrayOutputStream();
    System.setOut(new java.io.PrintStream(captured, true));
    try {
      Environment own = new Environment("img");
      FileError e = new FileError();
      // 'é' goes out as UTF-8 bytes and is flushed before print adds " ok", so the captured bytes
      // decode to "é ok".
      own.stdOut().write('é', CharEncoderDecoder.getEncoder(_eSystem._lString("utf8"), (char) 0), e);
      own.stdOut().flush(e);
      assertEquals(0, e.value);
      own.print(_eSystem._lString(" ok"), (char) 0);
    } finally {
      System.setOut(saved);
    }
    assertEquals("é ok", new String(captured.toByteArray(), java.nio.charset.StandardCharsets.UTF_8));
  }

  @Test
  public void standardInputReadsLinesThenEndOfFile() {
    java.io.InputStream saved = System.in;
    System.setIn(new java.io.ByteArrayInputStream("one\ntwo\n".getBytes()));
    try {
      Environment own = new Environment("img");
      _eWrapper__eAny line = new _eWrapper__eAny();
      FileError e = new FileError();
      for (String expected : new String[] {"one", "two"}) {
        own.readLine(line, null, (char) 0, e);
        assertEquals(0, e.value);
        assertEquals(expected, _eSystem._lJavaString((_eSeq) line.value));
      }
      // A third read past both lines sets e to 1.
      own.readLine(line, null, (char) 0, e);
      assertEquals(1, e.value);
    } finally {
      System.setIn(saved);
    }
  }
}
