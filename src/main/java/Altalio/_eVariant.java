/*
 * Values arrive one at a time in tuples of size entries. check and cannotEvaluate share the
 * position and the previous tuple, so each finished tuple must fall lexicographically below the
 * one before it.
 */
package Altalio;

public final class _eVariant {

    // Checks that successive tuples of size values decrease in
    // lexicographic order.

    int size;
    int index;
    int[] list;
    boolean checking;

    public _eVariant(int n) {
        super();
        size = n;
        index = 0;
        list = new int[n];
        checking = false;
    }

    public boolean check(int x) {
        if (x < 0) {
            return false; // limited to natural values
        }
        if (checking) {
            // A smaller entry settles the decrease, so later entries of this tuple go unchecked.
            // Staying equal through the last entry fails, as with (3,5) followed by (3,5).
            if (x < list[index]) {
                checking = false;
            } else if (x > list[index]
                       || index == size - 1) {
                return false;
            }
        }
        list[index] = x;
        if (++index == size) {
            index = 0;
            checking = true;
        }
        return true;
    }

    public boolean check(boolean x) {
        return check(x?1:0);
    }

    public void cannotEvaluate() {
        checking = false;
        if (++index == size) {
            index = 0;
            checking = true;
        }
    }
}
