/*
 * Holds the backing array and fill count used by the vector code, plus the rule that sizes every
 * allocation.
 */
package Altalio;

class _eVectorBase extends _eStorable {

    protected int filled = 0;
    protected _eAny[] storage;

    //
    //Creation
    //

    protected _eVectorBase(int capacity) {
        // Capacity 0 leaves storage null, so callers check for null until the first allocation.
        if (capacity == 0) {
            storage = null;
        }
        else {
            storage = new _eAny[roundUpAlloc(capacity)];
        }
    }

    //
    //-------------------------------- Housekeeping -----------------------------------
    //

    protected static int roundUpAlloc(int n) {
        // Rounds up to 4, 8 or the next multiple of 16: 3 gives 4, 7 gives 8, 9 gives 16 and 17
        // gives 32.
        return ((n <= 4) ? 4 : ((n <= 8) ? 8 : ((n + 15) & ~15)));
    }
}
