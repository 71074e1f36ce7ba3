/*
 * Compares _eSeq.remove(start, count) with ArrayList.subList().clear() on sequences of 40, 128 and
 * 600 elements, with starts at multiples of 32 and counts around 32 and 64. A second test checks
 * that a branch over a full 32-element leaf counts an appended value.
 */
package Altalio;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SeqRemoveTest {
  @Test
  public void removeRangeFromLongSequence() {
    for (int size : new int[] {40, 128, 600}) {
      _eSeq s = new _eSeq();
      List<Integer> plain = new ArrayList<>();
      for (int i = 0; i < size; i++) { s = s.append(new _eWrapper_int(i)); plain.add(i); }
      for (int start = 0; start < size; start += 32) {
        for (int count : new int[] {1, 32, 33, 40, 64, 100, 300}) {
          // Skips ranges that would run past the end.
          if (start + count > size) continue;
          List<Integer> expected = new ArrayList<>(plain);
          expected.subList(start, start + count).clear();
          _eSeq r = s.remove(start, count);
          List<Integer> got = new ArrayList<>();
          for (int i = 0; i < r._oHash(); i++) got.add(((_eWrapper_int) r._oIndex(i)).value);
          assertEquals("size " + size + " remove(" + start + "," + count + ")", expected, got);
        }
      }
      // s still has all its elements after every remove.
      assertEquals(size, s._oHash());
    }
  }

  @Test
  public void branchAppendCountsAValueThatOverflowsTheLastChild() {
    _eBaseNode leaf = new _eLeafNode(new _eWrapper_int(0));
    // Fills one leaf with 0 to 31; appending 32 to a branch over it must give length 33 and index
    // 32.
    for (int i = 1; i < 32; i++) leaf = (_eBaseNode) leaf.append(new _eWrapper_int(i)).return_0;
    _eBranchNode b = (_eBranchNode) new _eBranchNode(leaf).append(new _eWrapper_int(32)).return_0;
    assertEquals(33, b.length());
    assertEquals(32, ((_eWrapper_int) b._oIndex(32)).value);
  }
}
