/*
 * Checks set and bag behaviour by building collections through repeated append, reading them back
 * by index into a sorted java.util.TreeSet, and comparing against Java set operations. Sets should
 * drop duplicates and ignore insertion order, bags should count each element, and append and
 * remove return new collections.
 */
package Altalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.TreeSet;
import org.junit.Test;

public class SetBagTest {
  static _eSet set(int... values) {
    _eSet s = new _eSet();
    // append returns the grown set rather than changing s, so the result is reassigned.
    for (int v : values) s = s.append(new _eWrapper_int(v));
    return s;
  }

  static _eBag bag(int... values) {
    _eBag b = new _eBag();
    for (int v : values) b = b.append(new _eWrapper_int(v));
    return b;
  }

  static TreeSet<Integer> members(_eSetOrBag s) {
    TreeSet<Integer> r = new TreeSet<>();
    // Reads positions 0 up to the size given by _oHash, so the TreeSet holds each distinct value
    // in ascending order; a non-int element would fail the cast.
    for (int i = 0; i < s._oHash(); i++) r.add(((_eWrapper_int) s._oIndex(i)).value);
    return r;
  }

  static TreeSet<Integer> range(int from, int to, int step) {
    TreeSet<Integer> r = new TreeSet<>();
    for (int i = from; i < to; i += step) r.add(i);
    return r;
  }

  @Test
  public void setAlgebraOnLargeSets() {
    _eSet evens = new _eSet(), threes = new _eSet();
    for (int i = 0; i < 300; i += 2) evens = evens.append(new _eWrapper_int(i));
    // Counts down 299, 296, ..., 2, covering descending insertion; the odd members keep this set
    // from being a subset of evens.
    for (int i = 299; i >= 0; i -= 3) threes = threes.append(new _eWrapper_int(i));
    assertEquals(150, evens._oHash());
    assertEquals(range(0, 300, 2), members(evens));
    TreeSet<Integer> both = range(0, 300, 2);
    both.retainAll(members(threes));
    assertEquals(both, members(evens._oStarStar(threes, null)));
    TreeSet<Integer> either = range(0, 300, 2);
    either.addAll(members(threes));
    assertEquals(either, members(evens._oPlusPlus(threes, null)));
    TreeSet<Integer> onlyEvens = range(0, 300, 2);
    onlyEvens.removeAll(members(threes));
    assertEquals(onlyEvens, members(evens._oMinusMinus(threes, null)));
    assertTrue(evens._ovIn(new _eWrapper_int(298)));
    assertFalse(evens._ovIn(new _eWrapper_int(299)));
    assertTrue(evens._oStarStar(threes, null)._oLessLessEq(evens, null));
    assertFalse(threes._oLessLessEq(evens, null));
    assertEquals(range(0, 300, 2).size() - 1, evens.remove(new _eWrapper_int(4))._oHash());
  }

  @Test
  public void setRules() {
    _eSet s = set(3, 1, 3, 2, 1);
    assertEquals(3, s._oHash());
    assertTrue(s._lEqual(set(1, 2, 3)));
    assertEquals("set{1,2,3}", _eSystem._lJavaString(s._rtoString()));
    assertTrue(set(1, 2)._oLessLess(s, null));
    assertFalse(s._oLessLess(s, null));
    assertTrue(set(4, 5)._oHashHash(s, null));
    assertFalse(set(3, 5)._oHashHash(s, null));
    assertEquals(2, s.rep(2)._ovHash(new _eWrapper_int(3)));
  }

  @Test
  public void bagCountsAndAlgebra() {
    _eBag a = bag(1, 1, 1, 2, 3, 3), b = bag(1, 3, 3, 3, 4);
    assertEquals(6, a._oHash());
    assertEquals(3, a._ovHash(new _eWrapper_int(1)));
    assertEquals(0, a._ovHash(new _eWrapper_int(9)));
    // Union adds counts: 1 gives 3+1 = 4, 3 gives 2+3 = 5, and the total is 6+5 = 11.
    _eBag union = a._oPlusPlus(b, null);
    assertEquals(4, union._ovHash(new _eWrapper_int(1)));
    assertEquals(5, union._ovHash(new _eWrapper_int(3)));
    assertEquals(11, union._oHash());
    // Difference subtracts counts floored at zero, so 1 keeps 2, 2 keeps 1 and 3 drops out;
    // intersection keeps the smaller count, giving bag(1,3,3).
    _eBag difference = a._oMinusMinus(b, null);
    assertTrue(difference._lEqual(bag(1, 1, 2)));
    _eBag common = a._oStarStar(b, null);
    assertTrue(common._lEqual(bag(1, 3, 3)));
    assertEquals(members(a.ran()), range(1, 4, 1));
    assertTrue(bag(1, 3)._oLessLessEq(a, null));
    assertFalse(bag(2, 2)._oLessLessEq(a, null));
    assertEquals(2, a.remove(new _eWrapper_int(1))._ovHash(new _eWrapper_int(1)));
    // All six elements still print after the remove above, so remove left a unchanged.
    assertEquals("bag{1,1,1,2,3,3}", _eSystem._lJavaString(a._rtoString()));
  }
}
