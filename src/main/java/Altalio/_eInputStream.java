/*
 * Defines an abstract byte input stream. Subclasses supply the single-byte read, close and access
 * to the Java stream, and the concrete methods build larger reads on that one byte read. The
 * sequence read loops over the byte read. The integer and real reads call the sequence read and
 * convert the bytes, and the character read feeds bytes to a decoder. Optional pre-, post- and
 * constraint checks run only while the shared _eSystem flags allow it and currentCheckNesting is
 * within maxCheckNesting; the counter is raised for the duration of each check.
 */
package Altalio;

import java.io.InputStream;

public abstract class _eInputStream extends _eAny {

    public abstract void close(
        final FileError error);

    /**
     * Subclass hook that every concrete read below calls once per byte; it reports its outcome
     * through error.
     */
    public abstract void read(
        final _eWrapper_byte value,
        final FileError error);

    /**
     * Reads len bytes into buf as a new sequence by calling the single-byte read len times. On a
     * failed byte it returns at once with that error, and buf holds only the bytes read before the
     * failure. For example, with len 4 and the third read failing, buf is left with two bytes.
     */
    public void read(
        final _eWrapper__eAny buf,
        final _eSeq e,
        final byte a,
        final int len,
        final FileError error) {
        // Precondition: len must not be zero. A check that cannot be evaluated is skipped rather
        // than treated as failed.
        if (_eSystem.enablePre && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting)) {
            _eSystem.currentCheckNesting++;
            try {
                if (!(0 != len)) {
                    throw new _xPre(
                        "_eInputStream.pd:20,22");
                }
            } catch (final _xCannotEvaluate exception) {
                //Cannot evaluate
            }
            _eSystem.currentCheckNesting--;
        }
        buf.value = new _eSeq();
        // error is preset to success; because len is nonzero, the loop then replaces it with the
        // result of every byte read.
        error.value = FileError.success;
        if (_eSystem.enableConstraint && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting)) {
            // nothing to check here
            _eSystem.currentCheckNesting++;
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enableConstraint && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting)) {
            _eSystem.currentCheckNesting++;
            try {
                // Loop invariant on entry: the counter's start value 0 lies in the range from 0 to
                // len.
                if (!_eSystem._oRange(0, len)._ovIn(new _eWrapper_int(0))) {
                    throw new _xConstraint(
                        "_eInputStream.pd:42,29");
                }
            } catch (final _xCannotEvaluate exception) {
                //Cannot evaluate
            }
            _eSystem.currentCheckNesting--;
        }
        int i = 0;
        while ((0 != len - i)) {
            final _eWrapper_byte x = new _eWrapper_byte();
            final FileError error_altalio = new FileError();
            read(x, error_altalio);
            final byte b = x.value;
            // The per-byte error is copied out before the test, so the caller sees the code of the
            // read that failed.
            error.value = error_altalio.value;
            if ((FileError.success != error.value)) {
                return;
            }
            buf.value = ((_eSeq) buf.value).append(new _eWrapper_byte(b));
            i++;
            if (_eSystem.enableConstraint && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting)) {
                _eSystem.currentCheckNesting++;
                try {
                    if (!(0 <= i)) {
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
                    // Re-checks the same invariant after each increment, so i stays within the
                    // range up to len.
                    if (!_eSystem._oRange(0, len)._ovIn(new _eWrapper_int(i))) {
                        throw new _xConstraint(
                            "_eInputStream.pd:42,29");
                    }
                } catch (final _xCannotEvaluate exception) {
                    //Cannot evaluate
                }
                _eSystem.currentCheckNesting--;
            }
        }
    }

    /**
     * Reads arg bytes through the sequence read and converts them with bytesToInt. number is left
     * unchanged when any byte fails, and arg must not be zero.
     */
    public void read(
        final _eWrapper_int number,
        final int arg,
        final FileError error) {
        if (_eSystem.enablePre && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting)) {
            _eSystem.currentCheckNesting++;
            try {
                if (!(0 != arg)) {
                    throw new _xPre(
                        "_eInputStream.pd:61,22");
                }
            } catch (final _xCannotEvaluate exception) {
                //Cannot evaluate
            }
            _eSystem.currentCheckNesting--;
        }
        final _eWrapper__eAny temp = new _eWrapper__eAny();
        final FileError error_altalio = new FileError();
        read(temp, (_eSeq) null, (byte) 0, arg, error_altalio);
        final _eSeq x = (_eSeq) temp.value;
        error.value = error_altalio.value;
        if ((FileError.success == error.value)) {
            number.value = _eLowLevelSupport.bytesToInt(x, (byte) 0);
        }
    }

    /**
     * Feeds bytes one at a time to the freshly reset decoder until it reports a complete character
     * or a read fails. The character is assigned only when one was completed, so callers must test
     * error.
     */
    public void read(
        final _eWrapper_char character,
        final CharDecoder decoder,
        final FileError error) {
        decoder.reset();
        error.value = FileError.success;
        // The loop ends as soon as the decoder holds a character or a read has failed. Each
        // fetched byte is handed to process before that test is repeated.
        while (!(decoder.charReady() || (FileError.success != error.value))) {
            final _eWrapper_byte x = new _eWrapper_byte();
            final FileError error_altalio = new FileError();
            read(x, error_altalio);
            final byte b = x.value;
            error.value = error_altalio.value;
            decoder.process(b);
        }
        if (decoder.charReady()) character.value = decoder.getCompletedCharacter();
        // The postcondition relates character, decoder, error and this through _lUndefinedRelation
        // and raises _xPost when it does not hold.
        if (_eSystem.enablePost && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting)) {
            _eSystem.currentCheckNesting++;
            try {
                if (!_jRtsGlobals._lUndefinedRelation(character, decoder, error, this)) {
                    throw new _xPost(
                        "_eInputStream.pd:69,51");
                }
            } catch (final _xCannotEvaluate exception) {
                //Cannot evaluate
            }
            _eSystem.currentCheckNesting--;
        }
    }

    /**
     * Reads exactly 8 bytes through the sequence read and converts them with bytesToReal. r is
     * assigned only if all 8 reads succeed.
     */
    public void read(
        final _eWrapper_real r,
        final FileError error) {
        if (_eSystem.enableConstraint && (_eSystem.currentCheckNesting <= _eSystem.maxCheckNesting)) {
            // nothing to check here
            _eSystem.currentCheckNesting++;
            _eSystem.currentCheckNesting--;
        }
        final _eWrapper__eAny temp = new _eWrapper__eAny();
        final FileError error_altalio = new FileError();
        read(temp, (_eSeq) null, (byte) 0, 8, error_altalio);
        final _eSeq x = (_eSeq) temp.value;
        error.value = error_altalio.value;
        if ((FileError.success == error.value)) {
            r.value = _eLowLevelSupport.bytesToReal(x, (byte) 0);
        }
    }

    public abstract InputStream getJavaStream();

    /**
     * Stream state plays no part in equality; any two streams compare equal here.
     */
    public boolean _lEqual(
        final _eInputStream o) {
        return true;
    }

    @Override
    public boolean equals(_eAny o) {
        // True for the same reference, or for an object whose runtime class is exactly
        // _eInputStream and is then compared by _lEqual. The class is abstract, so a subclass
        // instance never passes the class test, and distinct stream objects compare unequal.
        return this == o || (null != o && o.getClass() == _eInputStream.class && _lEqual((_eInputStream) o));
    }

}
