/*
 * Checks that runtime checks can be switched through an Environment, by building a Time whose
 * first argument is 61 and seeing which exception, if any, it throws. A second test checks Time
 * ordering through _lRank, equality, text form and sorting. After each test the option set, the
 * nesting limit and the static nesting counter are put back.
 */
package Altalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class ChecksTimeTest {
  final Environment env = new Environment("img");

  @After
  public void restoreChecks() {
    // Restores the starting option set and a nesting limit of 1, so later tests begin with checks
    // enabled as before.
    env.setRuntimeOptions(new _eSet(new DebugType(0))._oPlusPlus(new _eSet(new DebugType(10)), null), null);
    env.setMaxCheckNestLevel(1);
    _eSystem.currentCheckNesting = 0;
  }

  /**
   * Classifies the check a bad Time trips: "pre" for _xPre, "constraint" for _xConstraint, "none"
   * when construction succeeds.
   */
  static String badTime() {
    try {
      new Time(61, 0, 0, 0, 1, 1, 2000);
      return "none";
    } catch (_xPre e) {
      return "pre";
    } catch (_xConstraint e) {
      return "constraint";
    } finally {
      _eSystem.currentCheckNesting = 0; // a failed check leaves the counter raised
    }
  }

  @Test
  public void checksAreSwitchedThroughEnvironment() {
    assertEquals("pre", badTime());
    // With preconditions off the same Time is still caught by a constraint check.
    env.clrRuntimeOption(DebugType.preConditions);
    assertEquals("constraint", badTime());
    env.setRuntimeOption(DebugType.preConditions);
    assertEquals("pre", badTime());
    _eSet both = new _eSet()._lAppend(new DebugType(DebugType.preConditions), new DebugType(DebugType.constraints));
    // With both kinds cleared the bad Time is built without complaint.
    env.clrRuntimeOptions(both, null);
    assertEquals("none", badTime());
    env.setRuntimeOptionsState(both, true);
    assertEquals("pre", badTime());
    // A nesting limit of -1 turns checking off even though both options are set again.
    env.setMaxCheckNestLevel(-1);
    assertEquals("none", badTime());
  }

  @Test
  public void timeOrderEqualityAndText() {
    // The last five arguments are hour, day of week, date, month and year, as the text form below
    // shows.
    Time early = new Time(59, 59, 23, 2, 31, 12, 1999);
    Time late = new Time(0, 0, 0, 3, 1, 1, 2000);
    Time sameAsLate = new Time(0, 0, 0, 3, 1, 1, 2000);
    // _lRank gives 0 when the receiver is earlier, 1 when equal and 2 when later.
    assertEquals(0, early._lRank(late));
    assertTrue(_eSystem._oLess(early, late));
    assertEquals(2, late._lRank(early));
    assertEquals(1, late._lRank(sameAsLate));
    // When every other field matches, the first argument alone decides the order.
    assertEquals(0, new Time(1, 0, 0, 3, 1, 1, 2000)._lRank(new Time(2, 0, 0, 3, 1, 1, 2000)));
    assertTrue(late._lEqual(sameAsLate));
    assertTrue(late.equals((_eAny) sameAsLate));
    assertFalse(late._lEqual(early));
    assertEquals("Year=1999;Month=12;Date=31;Day=2;Hour=23;Min=59;Sec=59", _eSystem._lJavaString(early._rtoString()));
    // Sorting puts the earlier time first, whatever order the sequence had.
    _eSeq sorted = new _eSeq()._lAppend(late, early).permndec();
    assertTrue(early._lEqual((Time) sorted.head()));
  }
}
