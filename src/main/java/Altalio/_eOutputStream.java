/*
 * Defines an abstract byte output stream. Subclasses supply the single-byte write, flush, close
 * and access to the Java stream. The sequence write loops that byte write over a byte sequence,
 * and the integer, character and real writes first turn their value into such a sequence. Each
 * write reports through the error holder and stops at the first failed byte.
 */
package Altalio;

import java.io.OutputStream;

public abstract class _eOutputStream extends _eAny {

    public abstract void close(
        final FileError error);

    public abstract void flush(
        final FileError error);

    public abstract void write(
        final byte b,
        final FileError error);

    /**
     * Writes buf one byte at a time and returns on the first failure with that error, leaving the
     * earlier bytes already passed to the single-byte write. A count of zero writes nothing and
     * leaves error as success.
     */
    public void write(
        final _eSeq buf,
        final byte a,
        final FileError error) {
        error.value = FileError.success;
        // The loop bound comes from buf._oHash(), and the indices from 0 up to one below it are
        // written in order.
        int i = buf._oHash();
        if (_eSystem.enableConstraint && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting)) {
            // nothing to check here
            _eSystem.currentCheckNesting++;
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enableConstraint && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting)) {
            _eSystem.currentCheckNesting++;
            try {
                if (!_eSystem._oRange(0, i)._ovIn(new _eWrapper_int(0))) {
                    throw new _xConstraint(
                        "_eOutputStream.pd:32,29");
                }
            } catch (final _xCannotEvaluate exception) {
                //Cannot evaluate
            }
            _eSystem.currentCheckNesting--;
        }
        int j = 0;
        while ((0 != i - j)) {
            final FileError error_altalio = new FileError();
            // Each element is cast to _eWrapper_byte, so an element of any other type throws
            // ClassCastException.
            write(((_eWrapper_byte) buf._oIndex(j)).value, error_altalio);

            error.value = error_altalio.value;
            if ((FileError.success != error.value)) {
                return;
            }
            j++;
            if (_eSystem.enableConstraint && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting)) {
                _eSystem.currentCheckNesting++;
                try {
                    if (!(0 <= j)) {
                        throw new _xConstraint(
                            "builtin.pd:90,18");
                    }
                } catch (final _xCannotEvaluate exception) {
                    //Cannot evaluate
                }
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enableConstraint && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting)) {
                _eSystem.currentCheckNesting++;
                try {
                    // Invariant after each step: j stays in the range from 0 to i.
                    if (!_eSystem._oRange(0, i)._ovIn(new _eWrapper_int(j))) {
                        throw new _xConstraint(
                            "_eOutputStream.pd:32,29");
                    }
                } catch (final _xCannotEvaluate exception) {
                    //Cannot evaluate
                }
                _eSystem.currentCheckNesting--;
            }
        }
    }

    /**
     * Encodes number into i bytes with intToBytes and writes them through the sequence write. The
     * byte count i must not be zero.
     */
    public void write(
        final int number,
        final int i,
        final FileError error) {
        if (_eSystem.enablePre && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting)) {
            _eSystem.currentCheckNesting++;
            try {
                if (!(0 != i)) {
                    throw new _xPre(
                        "_eOutputStream.pd:49,22");
                }
            } catch (final _xCannotEvaluate exception) {
                //Cannot evaluate
            }
            _eSystem.currentCheckNesting--;
        }
        final FileError error_altalio = new FileError();
        write(_eLowLevelSupport.intToBytes(number, i), (byte) 0, error_altalio);
        error.value = error_altalio.value;
    }

    public void write(
        final char c,
        final CharEncoder encoder,
        final FileError error) {
        final FileError error_altalio = new FileError();
        // The encoder turns c into a byte sequence, which goes out in a single sequence write.
        write(encoder.encode(c), (byte) 0, error_altalio);
        error.value = error_altalio.value;
    }

    public void write(
        final double r,
        final FileError error) {
        final FileError error_altalio = new FileError();
        // realToBytes supplies the bytes; the real read of _eInputStream consumes 8 bytes.
        write(_eLowLevelSupport.realToBytes(r), (byte) 0, error_altalio);
        error.value = error_altalio.value;
    }

    public abstract OutputStream getJavaStream();

    public boolean _lEqual(final _eOutputStream o) {
        return true;
    }

    @Override
    public boolean equals(_eAny o) {
        // True for the same reference, or for an object whose runtime class is exactly
        // _eOutputStream. The class is abstract, so distinct stream objects compare unequal.
        return this == o || (null != o && o.getClass() == _eOutputStream.class && _lEqual((_eOutputStream) o));
    }

}
