/*
 * Keeps a growable array of _eAny values whose first filled slots are in use, built on the storage
 * and filled fields of _eVectorBase. Every growth goes through resize, which allocates
 * roundUpAlloc(size) slots and copies only the first filled elements. Because of that, insert and
 * insertSlice lower filled to the insertion point before resizing and then move the tail
 * themselves. Copies share element references, so the _sm_ and _os accessors put an element's
 * _lClone() into the slot before handing it out for change.
 */
package Altalio;

final class _eVector extends _eVectorBase {
        /**
         * Storage is null until the first allocation; then only the new array is installed. Slots
         * at and beyond filled stay null.
         */
        private void resize(int size) {
            _eAny[] anys = new _eAny[roundUpAlloc(size)];
            if (storage != null) {
                for (int j = 0; j < filled; j++) {
                    anys[j] = storage[j];
                }
            }
            storage = anys;
        }
        

        public _eVector() {
            super(0);
        }
        

        /**
         * Allocates room for capacity, then appends any, so filled is 1 afterwards.
         */
        public _eVector(int capacity,_eAny any) {
            super(capacity);
            add(any);
        }
        

        public _eVector(int capacity) {
            super(capacity);
        }
        

        /**
         * Copies the first section.filled() elements through _oIndex. When that count is 0 the
         * base leaves storage null and the loop does nothing.
         */
        public _eVector(_eSection section,_eTemplate_0 template) {
            super(section.filled());
            for (int i = 0; i < section.filled(); i++) {
                storage[i] = section._oIndex(i);
            }
            filled = section.filled();
        }
        

        /**
         * Copies references, not elements, so the new vector shares each element with this one;
         * _lClone relies on this.
         */
        private _eVector(_eVector vector) {
            super(vector.filled);
            for (int i = 0; i < vector.filled; i++) {
                storage[i] = vector.storage[i];
            }
            filled = vector.filled;
        }
        

        public Object _lClone() {
            return new _eVector(this);
        }
        

        /**
         * Compares lengths first, then each pair with equals in order, stopping at the first
         * mismatch.
         */
        public boolean _lEqual(_eVector vector) {
            if (filled != vector.filled) {
                return false;
            }
            for (int i = 0; i < filled; i++) {
                if (!storage[i].equals(vector.storage[i])) {
                    return false;
                }
            }
            return true;
        }
        

        public _eAny _oIndex(int i) {
            return storage[i];
        }
        

        /**
         * Replaces slot i with storage[i]._lClone() and returns that object, so changes made
         * through the result land on the object this vector now holds rather than on one a copy
         * may share.
         */
        public _eAny _osIndex(int i) {
            _eAny any = (_eAny) storage[i]._lClone();
            storage[i] = any;
            return any;
        }
        

        public void _oaIndex(int i,_eAny any) {
            storage[i] = any;
        }
        

        /**
         * head and last need a non-empty vector. With filled 0, storage is null or last reads
         * index -1, and either way the call throws.
         */
        public _eAny head() {
            return storage[0];
        }
        

        public _eAny _sm_head() {
            _eAny any = (_eAny) storage[0]._lClone();
            storage[0] = any;
            return any;
        }
        

        public void _sa_head(_eAny any) {
            storage[0] = any;
        }
        

        public _eAny last() {
            return storage[filled - 1];
        }
        

        public _eAny _sm_last() {
            _eAny any = (_eAny) storage[filled - 1]._lClone();
            storage[filled - 1] = any;
            return any;
        }
        

        public void _sa_last(_eAny any) {
            storage[filled - 1] = any;
        }
        

        /**
         * Uses only the length, so _lEqual vectors, which have equal lengths, always hash alike.
         */
        public int _oHash() {
            return filled;
        }
        

        /**
         * Counts unused slots; gives 0 before the first allocation.
         */
        public int freeCells() {
            return storage == null ? 0 : storage.length - filled;
        }
        

        /**
         * Passes the backing array itself, together with filled and 0, rather than a copy made
         * here.
         */
        public _eSection getSection() {
            return new _eSection(filled,0,storage);
        }
        

        /**
         * The local filled keeps the old count while this.filled is changed temporarily below.
         */
        public void insert(int index,_eAny any) {
            int filled = this.filled;
            if (storage == null) {
                // With no array yet, resize(1) allocates 4 slots and nothing needs shifting.
                resize(1);
            }
            else {
                if (filled == storage.length) {
                    // Keeps the old array, then sets this.filled to index so resize copies just
                    // the prefix before index. Example: filled 4 in 4 slots, index 1: resize(5)
                    // gives 8 slots holding old[0], the loop moves old[3..1] into slots 4..2, slot
                    // 1 takes any, and filled becomes 5.
                    _eAny[] storage = this.storage;
                    this.filled = index;
                    resize(filled + 1);
                    for (int i = filled; i > index; i--) {
                        this.storage[i] = storage[i - 1];
                    }
                }
                else {
                    // Room remains, so the tail shifts up one place in position, walking downward
                    // so no element is overwritten before it moves.
                    for (int i = filled; i > index; i--) {
                        this.storage[i] = this.storage[i - 1];
                    }
                }
            }
            this.storage[index] = any;
            this.filled = filled + 1;
        }
        

        /**
         * Copies count elements of section.storage, beginning at start, into this vector at index
         * and moves the old tail up by count. A count of 0 leaves everything untouched.
         */
        public void insertSlice(_eSection section,_eTemplate_0 template,int index,int start,int count) {
            if (count != 0) {
                int filled = this.filled;
                if (storage != null && filled + count <= storage.length) {
                    // Enough room: [index, filled) moves up by count, from the top down.
                    for (int k = filled - 1; k >= index; k--) {
                        storage[k + count] = storage[k];
                    }
                }
                else {
                    // Uses the same prefix trick as insert. Example: filled 3 in 4 slots, count 2,
                    // index 1: resize(5) gives 8 slots with old[0], then old[2] goes to slot 4 and
                    // old[1] to slot 3, leaving slots 1 and 2 for the section.
                    _eAny[] storage = this.storage;
                    this.filled = index;
                    resize(filled + count);
                    for (int k = filled - 1; k >= index; k--) {
                        this.storage[k + count] = storage[k];
                    }
                }
                for (int k = 0; k < count; k++) {
                    this.storage[index + k] = section.storage[start + k];
                }
                this.filled = filled + count;
            }
        }
        

        /**
         * Removes count elements from start by moving later ones down, then nulls the vacated top
         * slots so the array holds no stale references. Example: filled 5, start 1, count 2: slots
         * 1 and 2 take old 3 and 4, slots 3 and 4 become null, and filled becomes 3.
         */
        public void delete(int start,int count) {
            if (count != 0) {
                for (int k = start; k < filled - count; k++) {
                    storage[k] = storage[k + count];
                }
                for (int k = filled - count; k < filled; k++) {
                    storage[k] = null;
                }
                filled = filled - count;
            }
        }
        

        /**
         * Grows only when storage is absent or full. Sizes run 4, 8, 16, 32, 48, 64, because past
         * 16 each growth adds 16; for example, 32 full calls resize(33), which gives 48.
         */
        public void add(_eAny any) {
            if (storage == null || filled == storage.length) {
                resize(filled + 1);
            }
            storage[filled++] = any;
        }
        

        public void swapelem(int a,int b) {
            _eAny any = storage[a];
            storage[a] = storage[b];
            storage[b] = any;
        }
}
