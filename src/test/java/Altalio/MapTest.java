/*
 * Tests _eMap against java.util.TreeMap. plain copies a map into a TreeMap by walking dom and
 * looking up each key, so whole maps can be compared with assertEquals whatever order dom has. The
 * tests cover building from parallel key and value sequences, lookup, override on a clone, append,
 * remove, restriction, union, text form, testIndex and failed preconditions.
 */
package Altalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.TreeMap;
import org.junit.Test;

public class MapTest {
  static _eWrapper_int i(int v) { return new _eWrapper_int(v); }

  static TreeMap<Integer, Integer> plain(_eMap m) {
    TreeMap<Integer, Integer> r = new TreeMap<>();
    _eSet keys = m.dom();
    for (int k = 0; k < keys._oHash(); k++) {
      _eWrapper_int key = (_eWrapper_int) keys._oIndex(k);
      r.put(key.value, ((_eWrapper_int) m._oIndex(key)).value);
    }
    return r;
  }

  @Test
  public void buildLookUpOverrideAndRemove() {
    _eSeq keys = new _eSeq(), values = new _eSeq();
    TreeMap<Integer, Integer> expected = new TreeMap<>();
    // 7 and 100 share no factor, so k * 7 % 100 hits each of 0 to 99 once, giving 100 keys; for
    // example k = 6 gives key 42 with value 6.
    for (int k = 0; k < 100; k++) {
      keys = keys.append(i(k * 7 % 100));
      values = values.append(i(k % 10));
      expected.put(k * 7 % 100, k % 10);
    }
    _eMap m = new _eMap(keys, null, null, values, null);
    assertEquals(expected, plain(m));
    assertEquals(100, m.dom()._oHash());
    assertEquals(10, m.ran()._oHash());
    assertTrue(m._ovIn(i(42)));
    assertFalse(m._ovIn(i(100)));

    _eMap changed = (_eMap) m._lClone();
    // Only the clone changes.
    changed._oaIndex(i(42), i(-1));
    expected.put(42, -1);
    assertEquals(expected, plain(changed));
    // The original map still holds 6 for key 42, which is 42 * 3 % 10.
    assertEquals(42 * 3 % 10, ((_eWrapper_int) m._oIndex(i(42))).value);
    // A new key 500 is added, while key 0, present with value 0, takes the new value 8.
    _eMap added = changed.append(new _ePair(i(500), i(5)), null, null).append(new _ePair(i(0), i(8)), null, null);
    expected.put(500, 5);
    expected.put(0, 8);
    assertEquals(expected, plain(added));
    _eMap removed = added.remove(i(500));
    expected.remove(500);
    assertEquals(expected, plain(removed));
    assertEquals(0, new _eMap().dom()._oHash());
  }

  @Test
  public void restrictionsUnionAndChecks() {
    _eMap m = new _eMap(new _eSeq()._lAppend(i(1), i(2), i(3)), null, null, new _eSeq()._lAppend(i(10), i(20), i(30)), null);
    _eSet twoThree = new _eSet()._lAppend(i(2), i(3), i(4));
    // _oMinusMinus drops keys 2 and 3 and ignores 4, which is not a key; _oStarStar keeps only 2
    // and 3.
    assertEquals("{1=10}", plain(m._oMinusMinus(twoThree, null)).toString());
    assertEquals("{2=20, 3=30}", plain(m._oStarStar(twoThree, null)).toString());
    _eMap other = new _eMap(new _eSeq()._lAppend(i(3), i(4)), null, null, new _eSeq()._lAppend(i(30), i(40)), null);
    // Key 3 has the value 30 in both maps, and the union keeps it once.
    assertEquals("{1=10, 2=20, 3=30, 4=40}", plain(m._oPlusPlus(other, null, null)).toString());
    // The two maps share key 3, and _oHashHash gives false for them.
    assertFalse(m._oHashHash(other, null, null));
    assertEquals("map{1->10,2->20,3->30}", _eSystem._lJavaString(m._rtoString()));
    // testIndex reports a missing key through guard instead of failing a precondition.
    assertFalse(m.testIndex(i(9)).guard);
    assertEquals(20, ((_eWrapper_int) m.testIndex(i(2)).object).value);
    try {
      m._oIndex(i(9));
      fail("lookup of a missing key passed its precondition");
    } catch (_xPre expected) {
      _eSystem.currentCheckNesting = 0; // a failed check leaves the counter raised
    }
    try {
      // One key with two different values fails the constructor's precondition.
      new _eMap(new _eSeq()._lAppend(i(1), i(1)), null, null, new _eSeq()._lAppend(i(1), i(2)), null);
      fail("one key with two values passed its precondition");
    } catch (_xPre expected) {
      _eSystem.currentCheckNesting = 0;
    }
  }
}
