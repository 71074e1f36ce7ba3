/*
 * Compares _eSeq operations with ArrayList results on a short and a long random sequence, then
 * checks concatenation after many prepends, text helpers and precondition failures. ints and list
 * convert between plain lists of ints and sequences of _eWrapper_int.
 */
package Altalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import org.junit.Test;

public class SeqTest {
  static _eSeq ints(List<Integer> values) {
    _eSeq s = new _eSeq();
    for (int v : values) s = s.append(new _eWrapper_int(v));
    return s;
  }

  static List<Integer> list(_eSeq s) {
    List<Integer> r = new ArrayList<>();
    for (int i = 0; i < s._oHash(); i++) r.add(((_eWrapper_int) s._oIndex(i)).value);
    return r;
  }

  static String text(_eSeq s) { return _eSystem._lJavaString(s); }

  @Test
  public void sequenceOperationsMatchAPlainList() {
    for (int size : new int[] {5, 700}) {
      List<Integer> plain = new ArrayList<>();
      // Seeded with the size, so every run gets the same values; values below 50 repeat often in
      // 700 elements.
      Random random = new Random(size);
      for (int i = 0; i < size; i++) plain.add(random.nextInt(50));
      _eSeq s = ints(plain);
      assertEquals(size, s._oHash());
      assertEquals(plain.get(size / 2).intValue(), ((_eWrapper_int) s._oIndex(size / 2)).value);
      assertEquals(plain.subList(0, 3), list(s.take(3)));
      assertEquals(plain.subList(3, size), list(s.drop(3)));
      // slice takes a start and a count: size - 2 elements from index 1, which for size 5 are
      // indices 1 to 3.
      assertEquals(plain.subList(1, size - 1), list(s.slice(1, size - 2)));

      List<Integer> doubled = new ArrayList<>(plain);
      doubled.addAll(plain);
      assertEquals(doubled, list(s._oPlusPlus(s, null)));
      List<Integer> inserted = new ArrayList<>(plain);
      inserted.add(2, 99);
      assertEquals(inserted, list(s.insert(2, new _eWrapper_int(99))));
      inserted.addAll(size / 2, plain.subList(0, 2));
      // Inserts the first two elements at size / 2 into the sequence that already holds 99 at
      // index 2.
      assertEquals(inserted, list(s.insert(2, new _eWrapper_int(99)).insert(size / 2, s.take(2), null)));
      _eSeq changed = s.remove(1);
      changed._oaIndex(0, new _eWrapper_int(-1));
      List<Integer> expected = new ArrayList<>(plain);
      expected.remove(1);
      expected.set(0, -1);
      assertEquals(expected, list(changed));
      // s itself is unchanged after the remove and assignment on its result.
      assertEquals(plain, list(s));

      List<Integer> sorted = new ArrayList<>(plain);
      Collections.sort(sorted);
      assertEquals(sorted, list(s.permndec()));
      // Sorting with _n1_SimpleComparator gives the same non-decreasing order as permndec.
      assertEquals(sorted, list(s.perm(new _n1_SimpleComparator())));
      Collections.reverse(sorted);
      assertEquals(sorted, list(s.permninc()));
      _eSeq inPlace = (_eSeq) s._lClone();
      // Sorts the clone in place; with _n1_ReverseComparator the result is non-increasing.
      inPlace.sort(new _n1_ReverseComparator());
      assertEquals(sorted, list(inPlace));
      assertTrue(inPlace.isninc());
      // findFirst gives the first index holding an equal value and findLast the last; an absent
      // value gives -1.
      assertEquals(plain.indexOf(plain.get(size - 1)), s.findFirst(s.last()));
      assertEquals(plain.lastIndexOf(plain.get(0)), s.findLast(s.head()));
      assertEquals(-1, s.findFirst(new _eWrapper_int(1000)));
      List<Integer> reversed = new ArrayList<>(plain);
      Collections.reverse(reversed);
      assertEquals(reversed, list(s.rev()));
    }
  }

  @Test(timeout = 60000)
  public void concatenationOntoAPrependedSequence() {
    _eSeq s = new _eSeq();
    List<Integer> expected = new ArrayList<>();
    // Prepending 1000 down to 1 builds 1 to 1000; the timeout fails the test if the concatenation
    // takes too long.
    for (int i = 1000; i >= 1; i--) {
      s = s.prepend(new _eWrapper_int(i));
      expected.add(0, i);
    }
    expected.add(1001);
    assertEquals(expected, list(s._oPlusPlus(ints(List.of(1001)), null)));
  }

  @Test
  public void textFlattenInterleaveAndSplit() {
    _eSeq words = new _eSeq()._lAppend(_eSystem._lString("ab"), _eSystem._lString(""), _eSystem._lString("c"));
    assertEquals("abc", text(RtsGlobals.flatten(words, null, null)));
    // The separator also goes around the empty word, giving "ab, , c"; an empty sequence gives "".
    assertEquals("ab, , c", text(RtsGlobals.interleave(words, null, null, _eSystem._lString(", "), null)));
    assertEquals("", text(RtsGlobals.interleave(new _eSeq(), null, null, _eSystem._lString(","), null)));
    // The empty field between the two commas counts, so there are three parts.
    _eSeq parts = _eSystem._lString("a,,bc").split(new _eWrapper_char(','));
    assertEquals(3, parts._oHash());
    assertEquals("bc", text((_eSeq) parts.last()));
    // True for "ell", a contiguous run of "hello", but false for "elo", whose letters appear in
    // order only with gaps.
    assertTrue(_eSystem._lString("hello")._ovLessLessEq(_eSystem._lString("ell"), null));
    assertFalse(_eSystem._lString("hello")._ovLessLessEq(_eSystem._lString("elo"), null));
    assertTrue(_eSystem._lString("hello").begins(_eSystem._lString("he"), null));
    assertTrue(_eSystem._lString("hello").ends(_eSystem._lString("llo"), null));
    assertTrue(_eSystem._lString("abc")._oLess(_eSystem._lString("abd")));
    // A proper prefix comes before the longer string.
    assertTrue(_eSystem._lString("ab")._oLess(_eSystem._lString("abc")));
    assertEquals("seq{1,2}", text(ints(List.of(1, 2))._rtoString()));
    assertEquals("xyxy", text(_eSystem._lString("xy").rep(2)));
  }

  @Test
  public void preconditionsGuardIndexAndRanges() {
    _eSeq s = ints(List.of(1, 2, 3));
    for (Runnable call : new Runnable[] {
        () -> s._oIndex(3), () -> s.take(4), () -> s.remove(2, 2), () -> new _eSeq().head()}) {
      try {
        call.run();
        throw new AssertionError("precondition not checked");
      } catch (_xPre expected) {
        _eSystem.currentCheckNesting = 0; // a failed check leaves the counter raised
      }
    }
  }
}
