/*
 * Models a positional sequence of _eAny members held in the inherited members storage node, whose
 * size _oHash reports, with reading, slicing, concatenation, ordering, merging, searching, ranking
 * and conversion to sets and bags. Most operations return a new sequence built from a clone, or
 * hand back this or an operand unchanged when nothing has to change. sort, delete, _osPlusPlus and
 * the index writers change this object instead, and each first replaces members with its _lClone
 * result. Every contract check reads and updates shared static state in _eSystem: an enable flag
 * for each kind of check and the currentCheckNesting counter, bounded by maxCheckNesting. Ordering
 * comes from _n1_Comparator objects and from _oRank values, where _oLess treats 0 as below and
 * _oLessOrEqual treats 2 as above.
 */
package Altalio;

/**
 * Being final matters to equals, whose exact-class test therefore admits every instance of this
 * type. Positions run from 0 up to but excluding the size, and the index preconditions bound
 * against _oHash or members._oHash.
 */
public final class _eSeq extends _eCollection {

    /**
     * Reports whether the positions from start up to but excluding end are in order under
     * comparator, by testing every pair in the range: for each i and each earlier j it requires
     * comparator.notLessThan(member i, member j). A range where end is not above start is reported
     * sorted. For members [1,3,2] over the range 0 to 3, the pair i=2, j=1 fails under a
     * natural-order comparator because 2 is less than 3, so the result is false.
     */
    private boolean isPartSorted(final int start, final int end, final _n1_Comparator comparator) {
        // Every check block in this file has this shape. It runs only when the enable flag for its
        // kind is set and currentCheckNesting is at most maxCheckNesting, and it raises the
        // counter while the condition is evaluated, so checks triggered from inside the condition
        // (such as the _oIndex calls inside isMinMax) stop once the limit is reached. A false
        // condition throws the exception for its kind, tagged with a source position string; an
        // _xCannotEvaluate raised during evaluation is caught and discarded, so the check counts
        // as passed.
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                // Both bounds may equal the storage size, so an empty range at the end is allowed.
                // Nothing relates start to end: a start at or above end makes both loops skip and
                // the method report true.
                var precondition = 0 <= start && start <= members._oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:24,15");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = 0 <= end && end <= members._oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:24,39");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var i = start;
        var isSorted = true;
        // The outer loop over i and the inner loop over j both cover the whole range. The flags
        // end both loops at the first failing pair, so the full quadratic number of comparisons is
        // made only when the range really is sorted.
        while (i < end && isSorted) {
            var j = start;
            var isPartSorted = true;
            while (j < end && isPartSorted) {
                var ok = true;
                // Only pairs with j before i are compared. When j is at or after i, ok stays true,
                // so each pair is tested once and no member is compared with itself.
                if (j < i) {
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            // These constraint checks restate that the indices are non-negative
                            // before they reach the storage. They are governed by
                            // enableConstraint, not enablePre, so they can run even when
                            // preconditions are switched off.
                            var constraint = 0 <= i;

                            if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate evaluate) {}
                        _eSystem.currentCheckNesting--;
                    }
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            var constraint = 0 <= j;

                            if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate evaluate) {}
                        _eSystem.currentCheckNesting--;
                    }
                    // The later member is tested with notLessThan against the earlier one, so
                    // equal neighbours keep the range sorted. Only a later member that is less
                    // than an earlier one fails.
                    ok = comparator.notLessThan(members._oIndex(i), members._oIndex(j));
                }
                // A failure leaves j where it is and ends the inner loop. isPartSorted is then
                // copied into isSorted, which ends the outer loop without advancing i.
                isPartSorted = ok;
                if (isPartSorted) {
                    j = _eSystem._oSucc(j);
                }
            }
            isSorted = isPartSorted;
            if (isSorted) {
                i = _eSystem._oSucc(i);
            }
        }
        var result = isSorted;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Reports whether every member at or after middle is notLessThan every member before it,
     * checking all such cross pairs. A middle of 0 or of the size gives true, because one side is
     * empty. For [2,1,5,3] with middle 2 all four pairs pass, so the result is true even though
     * neither half is in order; for [2,6,5,3] the pair of 5 against 6 fails.
     */
    private boolean isPartitioned(final int middle, final _n1_Comparator comparator) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                // middle may be anything from 0 to the storage size inclusive; both ends describe
                // a split with one empty side.
                var precondition = 0 <= middle && middle <= members._oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:29,15");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var i = 0;
        var isSorted = true;
        // The outer loop walks the left side i and the inner loop the right side j. A single
        // failing pair stops both loops through the two flags.
        while (middle > i && isSorted) {
            var j = middle;
            var isPartSorted = true;
            // end is read from the storage on each pass of the outer loop. Nothing here changes
            // the size, so it is the same value every time.
            final var end = members._oHash();
            while (end > j && isPartSorted) {
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var constraint = 0 <= j;

                        if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var constraint = 0 <= i;

                        if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                var ok = true;
                // The right-side member comes first in notLessThan. A member equal on both sides
                // therefore passes, and only a right-side member that is less than a left-side one
                // fails.
                ok = comparator.notLessThan(members._oIndex(j), members._oIndex(i));
                isPartSorted = ok;
                if (isPartSorted) {
                    j = _eSystem._oSucc(j);
                }
            }
            isSorted = isPartSorted;
            if (isSorted) {
                i = _eSystem._oSucc(i);
            }
        }
        var result = isSorted;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Whether {@code any} occurs in the sequence and no member ranks {@code wantedRank} against it.
     */

    private boolean isMinMax(final _eAny any, final int wantedRank, final _eRank rank) {
        // The non-empty and wantedRank preconditions repeat those of minmax. In this file,
        // minmax's postcondition is the only caller of this method.
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = !empty();

                if (!precondition) throw new _xPre("_eSeq.pd:35,13");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                // Rank 1 is rejected. The second search counts a member as a violation when it
                // ranks exactly wantedRank against any, and max and min pass 2 and 0 through
                // minmax.
                var precondition = wantedRank != 1;

                if (!precondition) throw new _xPre("_eSeq.pd:35,27");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var index = 0;
        // First search: find a position holding a member _lEqual to any such that no earlier
        // member ranks 1 against any. isFirst is overwritten at each inner step, but the inner
        // loop stops at the first false, so it acts as a conjunction over the earlier members.
        boolean found = false;
        while (_oHash() > index && found == false) {
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var constraint = 0 <= index;

                    if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            // A position whose member is not _lEqual to any starts with isFirst false, so its
            // inner loop is skipped and the search moves on to the next position.
            var isFirst = _eSystem._lEqual(_oIndex(index), any);
            var j = 0;
            while (index > j && isFirst != false) {
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var constraint = 0 <= j;

                        if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                // An earlier member that ranks 1 against any without being _lEqual to it blocks
                // this position. Since it also precedes every later position, it blocks those too,
                // and the method then returns false even though any occurs.
                isFirst = _eSystem._oRank(_oIndex(j), any) != 1;
                if (isFirst != false) {
                    j = _eSystem._oSucc(j);
                }
            }
            found = isFirst;
            if (found == false) {
                index = _eSystem._oSucc(index);
            }
        }
        // Second pass, run only once any was found. Every member, including the one equal to any,
        // is ranked against any, and the first rank equal to wantedRank clears isExtreme. With
        // wantedRank 2, [3,7,2] and any 7, no member ranks 2 against 7 under an ordinary integer
        // ranking, so the result is true; with any 3, the 7 ranks 2 and the result is false.
        if (found != false) {
            var isExtreme = true;
            var j = 0;
            while (_oHash() > j && isExtreme) {
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var constraint = 0 <= j;

                        if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                isExtreme = _eSystem._oRank(_oIndex(j), any) != wantedRank;
                if (isExtreme) {
                    j = _eSystem._oSucc(j);
                }
            }
            // found becomes the answer of the second pass. When the first search failed, found
            // stays false and the second pass is skipped.
            found = isExtreme;
        }
        var isFound = found;
        var result = isFound;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Finds an extreme member in one pass. The first member is the starting extreme, and it is
     * replaced whenever a later member ranks exactly wantedRank against the current extreme. Ties
     * rank 1 and never replace, so the earliest of several equal extremes is returned. For
     * [3,7,7,2] with wantedRank 2, the 7 at position 1 replaces 3, the 7 at position 2 ranks 1
     * against it, and 2 ranks 0, so the member at position 1 is returned.
     */
    private _eAny minmax(final int wantedRank, final _eRank rank) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = !empty();

                if (!precondition) throw new _xPre("_eSeq.pd:42,13");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = wantedRank != 1;

                if (!precondition) throw new _xPre("_eSeq.pd:42,27");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        final var first = _oIndex(0);
        // Scanning starts at position 1 because position 0 is already the extreme. The _oIndex(0)
        // read above needs a non-empty sequence, which the first precondition demands.
        var index = 1;
        var extreme = first;
        // The loop compares index with the size using !=, so a one-member sequence returns its
        // only member without ranking anything.
        while (index != _oHash()) {
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var constraint = 0 <= index;

                    if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            // Each member is ranked against the current extreme, not against the first member, so
            // every replacement raises the bar that later members must pass.
            if (_eSystem._oRank(_oIndex(index), extreme) == wantedRank) {
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var constraint = 0 <= index;

                        if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                extreme = _oIndex(index);
            }
            index++;
        }
        var result = extreme;

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                // The postcondition checks the result with isMinMax, a quadratic scan. With
                // postconditions enabled, each max or min call therefore costs far more than the
                // linear search itself.
                var postcondition = isMinMax(result, wantedRank, (_eRank) null);

                if (!postcondition) throw new _xPost("_eSeq.pd:43,17");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        return result;
    }

    /**
     * Builds the text form by joining the sequence made from "seq{" with membersToString followed
     * by a closing brace, using _eSeq concatenation, so the text is itself returned as an _eSeq.
     */
    @Override
    public _eSeq _rtoString() {

        //****************************/
        //* Implementation Section */
        //****************************/

        var prefix = _eSystem._lString("seq{");
        var body = membersToString().append(new _eWrapper_char('}'));
        var text = prefix._oPlusPlus(body, (_eTemplate_0) null);
        var result = text;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Returns a clone of this sequence with any added at the end; this object's members field is
     * not reassigned. Callers that append in a loop, such as _ovHash, split and the sort
     * postcondition, pay for one clone per call.
     */
    public _eSeq append(final _eAny any) {

        //****************************/
        //* Implementation Section */
        //****************************/

        final var n = (_eSeq) _lClone();
        n.appendToMembers(any);
        var result = n;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Builds a fresh _eSeq around the node that members.insert(0, any) returns, instead of cloning
     * this object as insert(int, _eAny) does. This object's members field is not reassigned.
     */
    public _eSeq prepend(final _eAny any) {

        //****************************/
        //* Implementation Section */
        //****************************/

        var s = new _eSeq(members.insert(0, any));
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Returns a clone with any placed by insertOrdered so that comparator order is kept. This
     * sequence must already be ordered under the same comparator, and the post-assertion checks
     * the order of the result.
     */
    public _eSeq orderedInsert(final _eAny any, final _n1_Comparator comparator) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = isOrdered(comparator);

                if (!precondition) throw new _xPre("_eSeq.pd:96,13");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        final var n = (_eSeq) _lClone();
        // The insertion is made on the clone n, so this object keeps its members field.
        n.insertOrdered(any, comparator);
        var result = n;

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                // This check is governed by enablePostAssert, a flag of its own. Post-assertions
                // can therefore be switched separately from the postconditions that enablePost
                // controls.
                var postassertion = result.isOrdered(comparator);

                if (!postassertion) throw new _xPostAssert("_eSeq.pd:98,23");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        return result;
    }

    /**
     * Calls orderedInsert with a _n1_SimpleComparator, for sequences that isndec accepts. With
     * checks on, the precondition and the post-assertion are evaluated here and again inside
     * orderedInsert, all with the same comparator type.
     */
    public _eSeq insertndec(final _eAny any) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = this.isndec();

                if (!precondition) throw new _xPre("_eSeq.pd:101,13");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var s = orderedInsert(any, new _n1_SimpleComparator());
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postassertion = result.isndec();

                if (!postassertion) throw new _xPostAssert("_eSeq.pd:103,23");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        return result;
    }

    /**
     * Mirror of insertndec with a _n1_ReverseComparator, for sequences that isninc accepts. The
     * precondition, the insertion and the post-assertion use the same comparator type, so they
     * agree on what counts as ordered.
     */
    public _eSeq insertninc(final _eAny any) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = this.isninc();

                if (!precondition) throw new _xPre("_eSeq.pd:106,13");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var s = orderedInsert(any, new _n1_ReverseComparator());
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postassertion = result.isninc();

                if (!postassertion) throw new _xPostAssert("_eSeq.pd:108,23");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        return result;
    }

    /**
     * Merges seq into a clone of this sequence with mergeMembers. Both inputs must be ordered
     * under comparator, and the post-assertion checks the result under it; for [1,4] and [2,4]
     * under a natural-order comparator, the merged order is [1,2,4,4]. This object keeps its
     * members field.
     */
    public _eSeq orderedMerge(final _eSeq seq, final _eTemplate_0 template, final _n1_Comparator comparator) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = this.isOrdered(comparator);

                if (!precondition) throw new _xPre("_eSeq.pd:111,13");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = seq.isOrdered(comparator);

                if (!precondition) throw new _xPre("_eSeq.pd:111,34");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        final var n = (_eSeq) _lClone();
        // true: the elements of seq land after equal elements of this sequence.
        n.mergeMembers(seq.members, comparator, true);
        var result = n;

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postassertion = result.isOrdered(comparator);

                if (!postassertion) throw new _xPostAssert("_eSeq.pd:113,23");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        return result;
    }

    /**
     * Calls orderedMerge with a _n1_SimpleComparator. Both inputs must satisfy isndec, and the
     * result is asserted to satisfy it too.
     */
    public _eSeq mergendec(final _eSeq seq, final _eTemplate_0 template) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = this.isndec();

                if (!precondition) throw new _xPre("_eSeq.pd:116,13");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = seq.isndec();

                if (!precondition) throw new _xPre("_eSeq.pd:116,27");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var s = orderedMerge(seq, (_eTemplate_0) null, new _n1_SimpleComparator());
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postassertion = result.isndec();

                if (!postassertion) throw new _xPostAssert("_eSeq.pd:118,23");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        return result;
    }

    /**
     * Mirror of mergendec with a _n1_ReverseComparator, for inputs that isninc accepts.
     */
    public _eSeq mergeninc(final _eSeq seq, final _eTemplate_0 template) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = this.isninc();

                if (!precondition) throw new _xPre("_eSeq.pd:121,13");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = seq.isninc();

                if (!precondition) throw new _xPre("_eSeq.pd:121,27");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var s = orderedMerge(seq, (_eTemplate_0) null, new _n1_ReverseComparator());
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePostAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postassertion = result.isninc();

                if (!postassertion) throw new _xPostAssert("_eSeq.pd:123,23");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        return result;
    }

    /**
     * Counts members _lEqual to any by collecting their positions into a temporary sequence and
     * returning its size. For [a,b,a] and any a, the positions are 0 and 2, so the count is 2; an
     * empty sequence or no match gives 0. Every match costs a clone through append.
     */
    public int _ovHash(final _eAny any) {

        //****************************/
        //* Implementation Section */
        //****************************/

        var positions = new _eSeq();
        var index = 0;
        final var size = _oHash();
        while (size > index) {
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var constraint = 0 <= index;

                    if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            // Equality here is _eSystem._lEqual, the same test that _ovIn, findFirst, findLast and
            // split use; ranking plays no part.
            if (_eSystem._lEqual(_oIndex(index), any)) {
                var position = new _eWrapper_int(index);
                // append returns a new sequence rather than reassigning positions' members field,
                // so the result has to be stored back into positions.
                var extended = positions.append(position);
                positions = extended;
            }
            index = _eSystem._oSucc(index);
        }
        var count = positions._oHash();
        var result = count;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Plain read through the storage. The precondition bounds index only from above, so a negative
     * index passes it and reaches members._oIndex.
     */
    public _eAny _oIndex(final int index) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = index < _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:130,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var s = members._oIndex(index);
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Before the call is delegated to the storage node's _osIndex, members is replaced by its
     * clone. Two sequences can hold the same storage object (an empty receiver adopts seq.members
     * in _osPlusPlus), so the call goes to the clone, not to the node members held before.
     */
    public _eAny _osIndex(final int index) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = index < _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:130,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        final var n = (_eBaseNode) members._lClone();
        members = n;
        final var s = n;
        var result = s._osIndex(index);

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Writes any at index in place on this object, through the clone that replaces members first,
     * as in _osIndex. A sequence returned by take of the full length, drop(0) or remove with count
     * 0 is this object itself, so a write through it changes this sequence as well.
     */
    public void _oaIndex(final int index, final _eAny any) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = index < _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:130,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        final var nodes = (_eBaseNode) members._lClone();
        members = nodes;
        final var n = members;
        // n is the new members node, so the write is seen by this sequence but is not made on the
        // node it held before the clone.
        n._oaIndex(index, any);

        //**********************/
        //* Epilog Section */
        //**********************/
    }

    /**
     * Returns the first slicelength members, choosing among three cases. The full length returns
     * this object itself; zero returns a new empty sequence; anything in between clones this
     * sequence and its storage, cuts the storage with doTake and normalises the copy. For [a,b,c],
     * take(2) goes through the third case and yields [a,b]. Each branch checks that the result has
     * slicelength members and that each one equals the member at the same position here.
     */
    public _eSeq take(final int slicelength) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                // Only the upper bound is checked, so a negative length passes the precondition
                // and falls into the third case.
                var precondition = slicelength <= _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:134,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        if (_oHash() == slicelength) {
            // No copy is made for the full length, so callers must not assume the result is a
            // distinct object.
            var result = this;

            //**********************/
            //* Epilog Section */
            //**********************/
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    // Because the result is this, both checks in this branch read this sequence
                    // only.
                    var postcondition = _oHash() == slicelength;

                    if (!postcondition) throw new _xPost("_eSeq.pd:135,25");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var i = 0;
                    var isConstant = true;
                    final var size = _oHash();
                    while (size > i && isConstant) {
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= i;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= i;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        isConstant = _eSystem._lEqual(_oIndex(i), _oIndex(i));
                        if (isConstant) {
                            i = _eSystem._oSucc(i);
                        }
                    }
                    var postcondition = isConstant;

                    if (!postcondition) throw new _xPost("_eSeq.pd:135,34");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            return result;
        } else if (0 == slicelength) {
            // Zero length gets a new empty sequence. An empty receiver never reaches this branch,
            // because the full-length branch above matches it first.
            var empty = new _eSeq();
            var result = empty;

            //**********************/
            //* Epilog Section */
            //**********************/
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var postcondition = result._oHash() == slicelength;

                    if (!postcondition) throw new _xPost("_eSeq.pd:135,25");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var i = 0;
                    var isConstant = true;
                    // size is 0 here, so the member check loop does not run.
                    final var size = result._oHash();
                    while (size > i && isConstant) {
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= i;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= i;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        isConstant = _eSystem._lEqual(_oIndex(i), result._oIndex(i));
                        if (isConstant) {
                            i = _eSystem._oSucc(i);
                        }
                    }
                    var postcondition = isConstant;

                    if (!postcondition) throw new _xPost("_eSeq.pd:135,34");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            return result;
        } else {
            // Both the sequence and its storage are cloned before the cut, so doTake works on a
            // node from _lClone rather than on the node this sequence holds. normalise then runs
            // on the copy only.
            var copy = (_eSeq) _lClone();
            var nodes = (_eBaseNode) copy.members._lClone();
            copy.members = nodes;
            copy.members.doTake(slicelength);
            copy.normalise();
            var taken = copy;
            var result = taken;

            //**********************/
            //* Epilog Section */
            //**********************/
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    // The length check reads the result's size, which must equal slicelength after
                    // doTake.
                    var postcondition = result._oHash() == slicelength;

                    if (!postcondition) throw new _xPost("_eSeq.pd:135,25");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var i = 0;
                    var isConstant = true;
                    final var size = result._oHash();
                    while (size > i && isConstant) {
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= i;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= i;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        // Each kept member is compared with the member at the same position of
                        // this sequence, so doTake must keep the front of the storage in its
                        // original order.
                        isConstant = _eSystem._lEqual(_oIndex(i), result._oIndex(i));
                        if (isConstant) {
                            i = _eSystem._oSucc(i);
                        }
                    }
                    var postcondition = isConstant;

                    if (!postcondition) throw new _xPost("_eSeq.pd:135,34");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            return result;
        }
    }

    /**
     * Removes the first slicelength members, mirroring take's case split. Zero returns this object
     * itself; the full length returns a new empty sequence; other lengths cut a cloned storage
     * node with doDrop and normalise the copy. For [a,b,c,d], drop(1) yields [b,c,d]. Each branch
     * checks that the result is slicelength shorter and that its member i equals this sequence's
     * member at slicelength + i.
     */
    public _eSeq drop(final int slicelength) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = slicelength <= _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:147,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        if (0 == slicelength) {
            // No copy is made when nothing is dropped, so the result is this object.
            var result = this;

            //**********************/
            //* Epilog Section */
            //**********************/
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var postcondition = _oHash() == _oHash() - slicelength;

                    if (!postcondition) throw new _xPost("_eSeq.pd:148,25");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var i = 0;
                    var isConstant = true;
                    final var size = _oHash();
                    while (size > i && isConstant) {
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= i;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        // offset is the position in this sequence that the result's member i came
                        // from; in this zero-length branch it equals i.
                        var offset = slicelength + i;
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= offset;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        isConstant = _eSystem._lEqual(_oIndex(i), _oIndex(offset));
                        if (isConstant) {
                            i = _eSystem._oSucc(i);
                        }
                    }
                    var postcondition = isConstant;

                    if (!postcondition) throw new _xPost("_eSeq.pd:148,42");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            return result;
        } else if (_oHash() == slicelength) {
            // An empty receiver never reaches this branch, because drop(0) on it matches the zero
            // branch above first.
            var empty = new _eSeq();
            var result = empty;

            //**********************/
            //* Epilog Section */
            //**********************/
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var postcondition = result._oHash() == _oHash() - slicelength;

                    if (!postcondition) throw new _xPost("_eSeq.pd:148,25");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var i = 0;
                    var isConstant = true;
                    final var size = result._oHash();
                    while (size > i && isConstant) {
                        // The member loop runs zero times here, since the result is empty.
                        var offset = slicelength + i;
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= offset;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= i;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        isConstant = _eSystem._lEqual(_oIndex(offset), result._oIndex(i));
                        if (isConstant) {
                            i = _eSystem._oSucc(i);
                        }
                    }
                    var postcondition = isConstant;

                    if (!postcondition) throw new _xPost("_eSeq.pd:148,42");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            return result;
        } else {
            var copy = (_eSeq) _lClone();
            var nodes = (_eBaseNode) copy.members._lClone();
            copy.members = nodes;
            // doDrop cuts the node from _lClone, not the node this sequence holds, and normalise
            // runs on the copy only. For [a,b,c,d] and 2, the copy ends as [c,d].
            copy.members.doDrop(slicelength);
            copy.normalise();
            var dropped = copy;
            var result = dropped;

            //**********************/
            //* Epilog Section */
            //**********************/
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var postcondition = result._oHash() == _oHash() - slicelength;

                    if (!postcondition) throw new _xPost("_eSeq.pd:148,25");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var i = 0;
                    var isConstant = true;
                    final var size = result._oHash();
                    while (size > i && isConstant) {
                        // For drop(2) of [a,b,c,d], result position 0 is checked against position
                        // 2 here, and result position 1 against position 3.
                        var offset = slicelength + i;
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= offset;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= i;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        isConstant = _eSystem._lEqual(_oIndex(offset), result._oIndex(i));
                        if (isConstant) {
                            i = _eSystem._oSucc(i);
                        }
                    }
                    var postcondition = isConstant;

                    if (!postcondition) throw new _xPost("_eSeq.pd:148,42");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            return result;
        }
    }

    /**
     * Reads position 0 straight from the storage, bypassing _oIndex and its bound check; only the
     * non-empty precondition guards the read.
     */
    public _eAny head() {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = 0 != _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:160,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var s = members._oIndex(0);
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Variant of head that goes through the storage node's _osIndex at position 0, after replacing
     * members with its clone, exactly as _osIndex does for any position.
     */
    public _eAny _sm_head() {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = 0 != _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:160,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        final var nodes = (_eBaseNode) members._lClone();
        members = nodes;
        final var s = nodes;
        var result = s._osIndex(0);

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Writes any at position 0 in place, after the same storage clone that _oaIndex makes.
     */
    public void _sa_head(final _eAny any) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = 0 != _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:160,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        final var nodes = (_eBaseNode) members._lClone();
        members = nodes;
        final var n = members;
        n._oaIndex(0, any);

        //**********************/
        //* Epilog Section */
        //**********************/
    }

    /**
     * Returns everything after the first member, through drop(1). A one-member sequence hits
     * drop's full-length case and gets a new empty sequence, and a longer one gets a trimmed copy.
     * The precondition rules out an empty sequence, for which drop(1) would break drop's own
     * precondition.
     */
    public _eSeq tail() {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = 0 != _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:164,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var s = drop(1);
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Takes, using take, the members before the index that _eSystem._oPred returns for the size.
     * An empty sequence is excluded by the precondition, and the check below tests that the
     * derived index is not negative before take uses it as a length.
     */
    public _eSeq front() {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = 0 != _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:168,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var index = _eSystem._oPred(_oHash());
        // Although the local is named postcondition, this is a constraint: it throws _xConstraint
        // and is governed by enableConstraint, not by enablePost.
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postcondition = 0 <= index;

                if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        var s = take(index);
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Reads the member at the index _eSystem._oPred returns for the size. The read goes directly
     * to the storage, without _oIndex's bound check, and the precondition rules out an empty
     * sequence.
     */
    public _eAny last() {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = 0 != _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:172,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var index = _eSystem._oPred(_oHash());
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postcondition = 0 <= index;

                if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        // Reads from storage the way head does, rather than through _oIndex.
        var s = members._oIndex(index);
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Variant of last that goes through the storage node's _osIndex after replacing members with
     * its clone. It follows the same path as _sm_head, but at the index derived from the size.
     */
    public _eAny _sm_last() {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = 0 != _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:172,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var index = _eSystem._oPred(_oHash());
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postcondition = 0 <= index;

                if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        final var nodes = (_eBaseNode) members._lClone();
        members = nodes;
        final var s = nodes;
        var result = s._osIndex(index);

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Writes any at the index derived from the size, in place and after the storage clone, as
     * _sa_head does at position 0.
     */
    public void _sa_last(final _eAny any) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = 0 != _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:172,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var index = _eSystem._oPred(_oHash());
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postcondition = 0 <= index;

                if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        final var nodes = (_eBaseNode) members._lClone();
        members = nodes;
        final var n = members;
        n._oaIndex(index, any);

        //**********************/
        //* Epilog Section */
        //**********************/
    }

    /**
     * Sorts members in place under c with an iterative quicksort. stack is an increasing list of
     * boundaries, starting as [0, size], and each adjacent pair delimits a partition still to
     * sort. Each round either drops a boundary when the first or the last partition cannot be
     * split further, or partitions the first partition around the member at its midpoint and
     * inserts the split point after the head boundary, so work always proceeds from the front.
     * Sorting ends when one boundary is left.
     */
    public void sort(final _n1_Comparator c) {

        //****************************/
        //* Implementation Section */
        //****************************/

        if (members._oHash() < 2) {

            //**********************/
            //* Epilog Section */
            //**********************/
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    // With fewer than two members nothing moves and only the postcondition runs.
                    // Order is checked with members.isOrdered(c); then, for each member, its
                    // occurrences in the storage are counted in two scans and the two counts are
                    // compared.
                    var postcondition = members.isOrdered(c) &&
                            members._oHash() ==
                                    members._oHash();
                    if (postcondition) {
                        var i = 0;
                        var isPermutation = true;
                        final var size = members._oHash();
                        while (size > i && isPermutation) {
                            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                                _eSystem.currentCheckNesting++;
                                try {
                                    var constraint = 0 <= i;

                                    if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                                } catch (_xCannotEvaluate evaluate) {}
                                _eSystem.currentCheckNesting--;
                            }
                            // ei is matched by _lEqual, not by c, so the counts group members that
                            // are equal by value rather than members that c treats as equal.
                            final var ei = members._oIndex(i);
                            var firstMatches = new _eSeq();
                            final var firstCount = members._oHash();
                            for (var k = 0; firstCount > k; k = _eSystem._oSucc(k)) {
                                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                                    _eSystem.currentCheckNesting++;
                                    try {
                                        var constraint = 0 <= k;

                                        if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                                    } catch (_xCannotEvaluate evaluate) {}
                                    _eSystem.currentCheckNesting--;
                                }
                                if (_eSystem._lEqual(members._oIndex(k), ei)) {
                                    firstMatches = firstMatches.append(new _eWrapper_int(k));
                                }
                            }
                            var secondMatches = new _eSeq();
                            final var secondCount = members._oHash();
                            for (var k = 0; secondCount > k; k = _eSystem._oSucc(k)) {
                                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                                    _eSystem.currentCheckNesting++;
                                    try {
                                        var constraint = 0 <= k;

                                        if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                                    } catch (_xCannotEvaluate evaluate) {}
                                    _eSystem.currentCheckNesting--;
                                }
                                if (_eSystem._lEqual(members._oIndex(k), ei)) {
                                    secondMatches = secondMatches.append(new _eWrapper_int(k));
                                }
                            }
                            isPermutation = firstMatches._oHash() == secondMatches._oHash();
                            if (isPermutation) {
                                i = _eSystem._oSucc(i);
                            }
                        }
                        postcondition = isPermutation;
                    }

                    if (!postcondition) throw new _xPost("_eSeq.pd:181,37");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            return;
        } else {

            //****************************/
            //* Implementation Section */
            //****************************/

            // Iterative quicksort: the stack holds the boundaries of the partitions still to sort.
            var stack = new _eSeq()._lAppend(new _eWrapper_int(0), new _eWrapper_int(members._oHash()));
            // The loop ends when the stack holds a single boundary. That happens only after every
            // partition has been closed by dropping its boundaries.
            while (1 != stack._oHash()) {
                // The head boundary is dropped when _oSucc of it equals the second boundary; tail
                // then yields the stack without its first entry, which closes the first partition.
                var next = _eSystem._oSucc(((_eWrapper_int) stack.head()).value);
                if (next == ((_eWrapper_int) stack._oIndex(1)).value) {
                    var s = stack.tail();
                    stack = s;
                } else {
                    // beforeLast is the position of the second-to-last boundary. The constraint
                    // confirms it is not negative, which holds while the stack has at least two
                    // entries, as the loop condition keeps it.
                    var beforeLast = stack._oHash() - 2;
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            var postcondition = 0 <= beforeLast;

                            if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate evaluate) {}
                        _eSystem.currentCheckNesting--;
                    }
                    // Otherwise the same test is made at the far end: when _oSucc of the
                    // second-to-last boundary equals the last boundary, front drops the last
                    // boundary and closes the last partition. For stack [0, 3, 4], the last
                    // partition from 3 to 4 is closed this way, leaving [0, 3].
                    var s = _eSystem._oSucc(((_eWrapper_int) stack._oIndex(beforeLast)).value);
                    if (s == ((_eWrapper_int) stack.last()).value) {
                        stack = stack.front();
                    } else {
                        // The pivot position is _oDiv of the sum of the first partition's two
                        // bounds by 2. Its member is read once into mi, so swaps that later move
                        // that member do not change the value compared against.
                        final var middle = _eSystem._oDiv(
                                ((_eWrapper_int) stack._oIndex(0)).value +
                                        ((_eWrapper_int) stack._oIndex(1)).value, 2);
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var precondition = 0 <= middle;

                                if (!precondition) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        final var mi = members._oIndex(middle);
                        // low starts at the first partition's lower bound and high at the position
                        // _eSystem._oPred returns for its upper bound, so the scan closes in on
                        // the partition from both ends. The constraint on j checks that this
                        // position is not negative.
                        var low = ((_eWrapper_int) stack._oIndex(0)).value;
                        var j = _eSystem._oPred(((_eWrapper_int) stack._oIndex(1)).value);
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var precondition = 0 <= j;

                                if (!precondition) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        var high = j;
                        // Partition scan. low moves right past members whose compare against the
                        // pivot is 0, and high moves left past members for which the pivot's
                        // compare against them is 0. When both stop on different positions, the
                        // two members are swapped and both indices move inward. The scan ends once
                        // high is below low.
                        while (high >= low) {
                            var lowOrder = c.compare(members._oIndex(low), mi);
                            if (0 == lowOrder) {
                                low++;
                                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                                    _eSystem.currentCheckNesting++;
                                    try {
                                        var precondition = 0 <= low;

                                        if (!precondition) throw new _xConstraint("builtin.pd:90,18");
                                    } catch (_xCannotEvaluate evaluate) {}
                                    _eSystem.currentCheckNesting--;
                                }
                            } else {
                                var highOrder = c.compare(mi, members._oIndex(high));
                                if (0 == highOrder) {
                                    high--;
                                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                                        _eSystem.currentCheckNesting++;
                                        try {
                                            var precondition = 0 <= high;

                                            if (!precondition) throw new _xConstraint("builtin.pd:90,18");
                                        } catch (_xCannotEvaluate evaluate) {}
                                        _eSystem.currentCheckNesting--;
                                    }
                                } else {
                                    // Both indices stopped on the same position, so there is
                                    // nothing to swap. Exactly one index moves, so the loop still
                                    // makes progress: low moves up when it is below the pivot
                                    // position middle, and high moves down otherwise.
                                    if (low == high) {
                                        if (low < middle) {
                                            low++;
                                            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                                                _eSystem.currentCheckNesting++;
                                                try {
                                                    var precondition = 0 <= low;

                                                    if (!precondition) throw new _xConstraint("builtin.pd:90,18");
                                                } catch (_xCannotEvaluate evaluate) {}
                                                _eSystem.currentCheckNesting--;
                                            }
                                        } else {
                                            high--;
                                            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                                                _eSystem.currentCheckNesting++;
                                                try {
                                                    var precondition = 0 <= high;

                                                    if (!precondition) throw new _xConstraint("builtin.pd:90,18");
                                                } catch (_xCannotEvaluate evaluate) {}
                                                _eSystem.currentCheckNesting--;
                                            }
                                        }
                                    } else {
                                        if (_eSystem.enableEmbeddedAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                                            _eSystem.currentCheckNesting++;
                                            try {
                                                // The assertion before each swap states that the low
                                                // member is notLessThan the high member, the
                                                // condition under which exchanging them puts each
                                                // member on its side of the pivot.
                                                var embeddedassertion = c.notLessThan(members._oIndex(low), members._oIndex(high));

                                                if (!embeddedassertion) throw new _xEmbeddedAssert("_eSeq.pd:258,47");
                                            } catch (_xCannotEvaluate evaluate) {}
                                            _eSystem.currentCheckNesting--;
                                        }
                                        // members is replaced by its clone before every swap, as
                                        // in each in-place change here. swapelem therefore works
                                        // on a node from _lClone rather than on one that another
                                        // sequence may still hold, and the clone is repeated for
                                        // each swap.
                                        final var nodes = (_eBaseNode) members._lClone();
                                        members = nodes;
                                        final var n = members;
                                        n.swapelem(low, high);
                                        low++;
                                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                                            _eSystem.currentCheckNesting++;
                                            try {
                                                var precondition = 0 <= low;

                                                if (!precondition) throw new _xConstraint("builtin.pd:90,18");
                                            } catch (_xCannotEvaluate evaluate) {}
                                            _eSystem.currentCheckNesting--;
                                        }
                                        high--;
                                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                                            _eSystem.currentCheckNesting++;
                                            try {
                                                var precondition = 0 <= high;

                                                if (!precondition) throw new _xConstraint("builtin.pd:90,18");
                                            } catch (_xCannotEvaluate evaluate) {}
                                            _eSystem.currentCheckNesting--;
                                        }
                                    }
                                }
                            }
                        }
                        if (_eSystem.enableEmbeddedAssert && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                // After the scan, low must lie strictly between the first
                                // partition's bounds. Inserting it therefore splits the partition
                                // into two non-empty parts, and the stack stays strictly
                                // increasing.
                                var embeddedassertion = ((_eWrapper_int) stack._oIndex(0)).value < low
                                        && low < ((_eWrapper_int) stack._oIndex(1)).value;

                                if (!embeddedassertion) throw new _xEmbeddedAssert("_eSeq.pd:265,43");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        // Inserting low at stack position 1 replaces the first partition with its
                        // two halves at the front of the stack. For stack [0, 5] and low 2, the
                        // stack becomes [0, 2, 5], and the next round works on the part from 0 to
                        // 2.
                        var split = stack.insert(1, new _eWrapper_int(low));
                        stack = split;
                    }
                }
            }

            //**********************/
            //* Epilog Section */
            //**********************/
            if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    // Same postcondition as in the short case above, now evaluated on the
                    // rearranged storage.
                    var postcondition = members.isOrdered(c) &&
                            members._oHash() ==
                                    members._oHash();
                    if (postcondition) {
                        var i = 0;
                        var isPermutation = true;
                        final var size = members._oHash();
                        while (size > i && isPermutation) {
                            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                                _eSystem.currentCheckNesting++;
                                try {
                                    var constraint = 0 <= i;

                                    if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                                } catch (_xCannotEvaluate evaluate) {}
                                _eSystem.currentCheckNesting--;
                            }
                            final var ei = members._oIndex(i);
                            var firstMatches = new _eSeq();
                            final var firstCount = members._oHash();
                            for (var k = 0; firstCount > k; k = _eSystem._oSucc(k)) {
                                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                                    _eSystem.currentCheckNesting++;
                                    try {
                                        var constraint = 0 <= k;

                                        if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                                    } catch (_xCannotEvaluate evaluate) {}
                                    _eSystem.currentCheckNesting--;
                                }
                                if (_eSystem._lEqual(members._oIndex(k), ei)) {
                                    firstMatches = firstMatches.append(new _eWrapper_int(k));
                                }
                            }
                            var secondMatches = new _eSeq();
                            final var secondCount = members._oHash();
                            for (var k = 0; secondCount > k; k = _eSystem._oSucc(k)) {
                                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                                    _eSystem.currentCheckNesting++;
                                    try {
                                        var constraint = 0 <= k;

                                        if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                                    } catch (_xCannotEvaluate evaluate) {}
                                    _eSystem.currentCheckNesting--;
                                }
                                if (_eSystem._lEqual(members._oIndex(k), ei)) {
                                    secondMatches = secondMatches.append(new _eWrapper_int(k));
                                }
                            }
                            isPermutation = firstMatches._oHash() == secondMatches._oHash();
                            if (isPermutation) {
                                i = _eSystem._oSucc(i);
                            }
                        }
                        postcondition = isPermutation;
                    }

                    if (!postcondition) throw new _xPost("_eSeq.pd:181,37");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
        }
    }

    /**
     * True when isOrdered accepts this sequence under _n1_SimpleComparator. insertndec, mergendec
     * and their post-assertions use it, and permndec sorts with the same comparator type.
     */
    public boolean isndec() {

        //****************************/
        //* Implementation Section */
        //****************************/

        var result = isOrdered(new _n1_SimpleComparator());

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * True when isOrdered accepts this sequence under _n1_ReverseComparator; it is the counterpart
     * of isndec and is used by insertninc and mergeninc.
     */
    public boolean isninc() {

        //****************************/
        //* Implementation Section */
        //****************************/

        var result = isOrdered(new _n1_ReverseComparator());

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Returns a sorted clone under _n1_SimpleComparator. sort reassigns only p's members field,
     * and each swap it makes is done on a node from _lClone, so this object's members field is
     * left as it was.
     */
    public _eSeq permndec() {

        //****************************/
        //* Implementation Section */
        //****************************/

        final var p = (_eSeq) _lClone();
        p.sort(new _n1_SimpleComparator());
        var result = p;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Same as permndec, with _n1_ReverseComparator.
     */
    public _eSeq permninc() {

        //****************************/
        //* Implementation Section */
        //****************************/

        final var p = (_eSeq) _lClone();
        p.sort(new _n1_ReverseComparator());
        var result = p;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Same as permndec with a caller-supplied comparator, which sort uses both for compare during
     * partitioning and for notLessThan in its assertion.
     */
    public _eSeq perm(final _n1_Comparator comparator) {

        //****************************/
        //* Implementation Section */
        //****************************/

        final var p = (_eSeq) _lClone();
        p.sort(comparator);
        var result = p;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Builds the set of valid positions, from 0 up to but excluding the size, adding one wrapped
     * int per position and cloning the set before each addition; an empty sequence yields an empty
     * set.
     */
    public _eSet dom() {

        //****************************/
        //* Implementation Section */
        //****************************/

        var set = new _eSet();
        var i = 0;
        while (_oHash() != i) {
            var copy = (_eSet) set._lClone();
            copy.appendToMembers(new _eWrapper_int(i));
            set = copy;
            i++;
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var constraint = 0 <= i;

                    if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
        }
        var result = set;

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                // The size check, together with the membership loop below, means the set holds
                // exactly the positions from 0 up to the size.
                var postcondition = _oHash() == result._oHash();

                if (!postcondition) throw new _xPost("_eSeq.pd:289,25");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var j = 0;
                var isConstant = true;
                final var size = _oHash();
                while (size > j && isConstant) {
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            var constraint = 0 <= j;

                            if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate evaluate) {}
                        _eSystem.currentCheckNesting--;
                    }
                    isConstant = result._ovIn(new _eWrapper_int(j));
                    if (isConstant) {
                        j = _eSystem._oSucc(j);
                    }
                }
                var postcondition = isConstant;

                if (!postcondition) throw new _xPost("_eSeq.pd:289,34");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        return result;
    }

    /**
     * Builds the set of member values by adding each member with sappend to a clone of the set
     * built so far. The postconditions check both inclusions: every set member occurs in this
     * sequence, and every sequence member occurs in the set.
     */
    public _eSet ran() {

        //****************************/
        //* Implementation Section */
        //****************************/

        var set = new _eSet();
        var i = 0;
        while (_oHash() != i) {
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var constraint = 0 <= i;

                    if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            var copy = (_eSet) set._lClone();
            // Members are added with sappend, while dom adds its positions with appendToMembers; a
            // value that repeats in the sequence goes through sappend once per occurrence.
            copy.sappend(members._oIndex(i));
            set = copy;
            i++;
        }
        var result = set;

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var j = 0;
                var isConstant = true;
                final var size = result._oHash();
                while (size > j && isConstant) {
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            var constraint = 0 <= j;

                            if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate evaluate) {}
                        _eSystem.currentCheckNesting--;
                    }
                    // This direction reads the set's storage by position and asks this sequence's
                    // _ovIn, so the test is _lEqual.
                    isConstant = _ovIn(result.members._oIndex(j));
                    if (isConstant) {
                        j = _eSystem._oSucc(j);
                    }
                }
                var postcondition = isConstant;

                if (!postcondition) throw new _xPost("_eSeq.pd:308,17");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var j = 0;
                var isConstant = true;
                final var size = _oHash();
                while (size > j && isConstant) {
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            var constraint = 0 <= j;

                            if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate evaluate) {}
                        _eSystem.currentCheckNesting--;
                    }
                    // The other direction asks the set's _ovIn about each sequence member, so
                    // every value, including repeats, must be found in the set.
                    isConstant = result._ovIn(_oIndex(j));
                    if (isConstant) {
                        j = _eSystem._oSucc(j);
                    }
                }
                var postcondition = isConstant;

                if (!postcondition) throw new _xPost("_eSeq.pd:308,69");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        return result;
    }

    /**
     * Builds a bag over the storage of a clone sorted with _n1_SimpleComparator, and this object's
     * members field is not reassigned. The postconditions check that each bag member's count in
     * the bag equals its count here through _ovHash, and that both sizes match.
     */
    public _eBag ranb() {

        //****************************/
        //* Implementation Section */
        //****************************/

        var copy = (_eSeq) _lClone();
        var k = (_eSeq) copy;
        k.sort(new _n1_SimpleComparator());
        var v = new _eBag(k.members);
        var s = v;
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var i = 0;
                var isConstant = true;
                final var size = result._oHash();
                while (size > i && isConstant) {
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            var constraint = 0 <= i;

                            if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate evaluate) {}
                        _eSystem.currentCheckNesting--;
                    }
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            var constraint = 0 <= i;

                            if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate evaluate) {}
                        _eSystem.currentCheckNesting--;
                    }
                    isConstant = result._ovHash(result.members._oIndex(i)) == _ovHash(result.members._oIndex(i));
                    if (isConstant) {
                        i = _eSystem._oSucc(i);
                    }
                }
                var postcondition = isConstant;

                if (!postcondition) throw new _xPost("_eSeq.pd:326,17");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postcondition = _oHash() == result._oHash();

                if (!postcondition) throw new _xPost("_eSeq.pd:326,105");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        return result;
    }

    /**
     * Appends seq to this sequence in place. s is a clone taken first: it is the source of the
     * joined storage and, afterwards, the pre-call value in the postcondition that s ++ seq equals
     * this. An empty seq leaves members untouched. An empty receiver adopts seq.members itself, so
     * both sequences then hold the same storage object, which is why the mutators clone members
     * before writing.
     */
    public void _osPlusPlus(final _eSeq seq, final _eTemplate_0 template) {

        //****************************/
        //* Implementation Section */
        //****************************/

        var copy = (_eSeq) _lClone();
        var s = (_eSeq) copy;
        if (0 != seq._oHash()) {
            if (0 == s._oHash()) {
                members = seq.members;
            } else {
                // The joined storage comes from s.members._oPlusPlus(seq.members), and this
                // object's field is then pointed at the joined node.
                members = s.members._oPlusPlus(seq.members);
            }
        }

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                // The postcondition rebuilds the expected value with _oPlusPlus from the pre-call
                // clone s and compares it with this using _lEqual, so it checks member values, not
                // storage identity.
                final var postcondition = s._oPlusPlus(seq, (_eTemplate_0) null)._lEqual(this);

                if (!postcondition) throw new _xPost("_eSeq.pd:72,9");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
    }

    /**
     * Concatenation that avoids copying when one side is empty. An empty seq returns this, an
     * empty receiver returns seq itself, and otherwise a new sequence is built over the node that
     * members._oPlusPlus joins, so callers may get back one of the operands rather than a new
     * object. The postconditions check the summed length, that the leading part matches this
     * sequence and that the trailing part matches seq.
     */
    public _eSeq _oPlusPlus(final _eSeq seq, final _eTemplate_0 template) {

        //****************************/
        //* Implementation Section */
        //****************************/

        var joined = this;
        // When both sides are empty this branch wins, so the result is this, not seq.
        if (0 == seq._oHash()) {
            joined = this;
        } else if (0 == _oHash()) {
            joined = seq;
        } else {
            final var concatenated = new _eSeq(members._oPlusPlus(seq.members));
            joined = concatenated;
        }
        var result = joined;

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postcondition = result._oHash() ==
                        _oHash() +
                                seq._oHash();

                if (!postcondition) throw new _xPost("_eSeq.pd:332,25");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var j = 0;
                var isConstant = true;
                final var size = _oHash();
                while (size > j && isConstant) {
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            var constraint = 0 <= j;

                            if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate evaluate) {}
                        _eSystem.currentCheckNesting--;
                    }
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            var constraint = 0 <= j;

                            if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate evaluate) {}
                        _eSystem.currentCheckNesting--;
                    }
                    isConstant = _eSystem._lEqual(_oIndex(j), result._oIndex(j));
                    if (isConstant) {
                        j = _eSystem._oSucc(j);
                    }
                }
                var postcondition = isConstant;

                if (!postcondition) throw new _xPost("_eSeq.pd:332,39");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var i = 0;
                var isConstant = true;
                final var size = seq._oHash();
                while (size > i && isConstant) {
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            var constraint = 0 <= i;

                            if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate evaluate) {}
                        _eSystem.currentCheckNesting--;
                    }
                    // offset is this sequence's size plus i, the result position where seq member
                    // i must appear. For [a,b] joined with [c], c is checked at position 2.
                    var offset = _oHash() + i;
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            var constraint = 0 <= offset;

                            if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate evaluate) {}
                        _eSystem.currentCheckNesting--;
                    }
                    isConstant = _eSystem._lEqual(seq._oIndex(i), result._oIndex(offset));
                    if (isConstant) {
                        i = _eSystem._oSucc(i);
                    }
                }

                var postcondition = isConstant;

                if (!postcondition) throw new _xPost("_eSeq.pd:332,83");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        return result;
    }

    /**
     * Calls minmax with rank 2, the value _oLessOrEqual treats as above, so the result is the
     * earliest of equal maxima. The precondition repeats minmax's non-empty check.
     */
    public _eAny max() {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = !empty();

                if (!precondition) throw new _xPre("_eSeq.pd:346,13");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        var s = minmax(2, (_eRank) null);
        var result = s;
        return result;
    }

    /**
     * Counterpart of max that passes rank 0, the value _oLess treats as below, so the result is
     * the earliest of equal minima.
     */
    public _eAny min() {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = !empty();

                if (!precondition) throw new _xPre("_eSeq.pd:353,13");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        var s = minmax(0, (_eRank) null);
        var result = s;
        return result;
    }

    /**
     * Concatenates count copies of this sequence. A count of 0 gives a new empty sequence, 1
     * returns this object itself, and each further copy clones the running result and appends this
     * to it with _osPlusPlus. For [a,b] and count 3 the loop runs twice, giving [a,b,a,b] and then
     * [a,b,a,b,a,b].
     */
    public _eSeq rep(final int count) {

        //****************************/
        //* Implementation Section */
        //****************************/

        if (0 == count) {
            final var empty = new _eSeq();
            var result = empty;
            return result;
        } else {
            var repeated = this;
            var remaining = count;
            while (1 != remaining) {
                // The running result is cloned before _osPlusPlus because on the first pass
                // repeated is this object. Appending in place would change this sequence, and
                // later passes would then append the grown version.
                var copy = (_eSeq) repeated._lClone();
                copy._osPlusPlus(this, (_eTemplate_0) null);
                repeated = copy;
                remaining--;
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var postcondition = 0 <= remaining;

                        if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
            }
            var result = repeated;

            //**********************/
            //* Epilog Section */
            //**********************/
            return result;
        }
    }

    /**
     * Returns a clone whose members is the node that members.insert(index, any) returns. index may
     * equal the size, which places any after the last member, and this object's members field is
     * not reassigned.
     */
    public _eSeq insert(final int index, final _eAny any) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = index <= _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:385,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        final var n = (_eSeq) _lClone();
        n.members = members.insert(index, any);
        var result = n;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Splices seq in at index by joining take(index), seq and drop(index); for [a,b,c], index 1
     * and [x,y], the result is [a,x,y,b,c]. take, drop and _oPlusPlus can return their receiver or
     * operand unchanged, so the result can be this object (empty seq with index 0 or the size) or
     * seq itself (empty receiver).
     */
    public _eSeq insert(final int index, final _eSeq seq, final _eTemplate_0 template) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = index <= _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:392,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var head = take(index);
        var joined = head._oPlusPlus(seq, (_eTemplate_0) null);
        var rest = drop(index);
        var combined = joined._oPlusPlus(rest, (_eTemplate_0) null);
        var s = combined;
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Removes the member at index in place. original is a clone kept only for the postcondition;
     * members is replaced by its clone, cut with delete(index, 1) and normalised. The
     * postcondition requires the size to equal what _oPred gives for the original size, members
     * before index to be unchanged, and each member from index on to equal the original member one
     * place further. For [a,b,c], delete(1) leaves [a,c].
     */
    public void delete(final int index) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = index < _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:396,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        final var original = (_eSeq) _lClone();
        final var nodes = (_eBaseNode) members._lClone();
        members = nodes;
        final var n = members;
        n.delete(index, 1);
        // normalise runs after the cut, as it does in take, drop and remove, before the
        // postcondition reads the size.
        normalise();

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postcondition = _oHash() ==
                        _eSystem._oPred(original._oHash());
                if (postcondition) {
                    var i = 0;
                    var isConstant = true;
                    while (index > i && isConstant) {
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= i;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= i;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        isConstant = _eSystem._lEqual(_oIndex(i), original._oIndex(i));
                        if (isConstant) {
                            i = _eSystem._oSucc(i);
                        }
                    }
                    postcondition = isConstant;
                }
                if (postcondition) {
                    var j = index;
                    var isShifted = true;
                    final var size = _oHash();
                    while (size > j && isShifted) {
                        var next = _eSystem._oSucc(j);
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= next;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= j;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        // next is the original position whose member position j should now hold.
                        isShifted = _eSystem._lEqual(_oIndex(j), original._oIndex(next));
                        if (isShifted) {
                            j = _eSystem._oSucc(j);
                        }
                    }
                    postcondition = isShifted;
                }

                if (!postcondition) throw new _xPost("_eSeq.pd:399,61");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
    }

    /**
     * Non-mutating form of delete: the clone n is changed and returned, and this object's members
     * field is not reassigned.
     */
    public _eSeq remove(final int index) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = index < _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:407,19");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        final var n = (_eSeq) _lClone();
        n.delete(index);
        var result = n;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Removes count members starting at index from a copy, and a count of 0 returns this object
     * itself. Otherwise the sequence and its storage are both cloned before delete(index, count)
     * and normalise, so the node this sequence holds is not the one cut. For [a,b,c,d], remove(1,
     * 2) gives [a,d].
     */
    public _eSeq remove(final int index, final int count) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var precondition = index + count <= _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:411,28");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        if (0 == count) {
            var result = this;

            //**********************/
            //* Epilog Section */
            //**********************/
            return result;
        }
        final var n = (_eSeq) _lClone();
        final var nodes = (_eBaseNode) n.members._lClone();
        n.members = nodes;
        n.members.delete(index, count);
        n.normalise();
        var result = n;
        return result;
    }

    /**
     * Takes length members beginning at start, by drop followed by take; for [a,b,c,d,e], slice(1,
     * 3) gives [b,c,d]. slice(0, size) returns this object itself, because drop(0) and take of the
     * full length both return their receiver.
     */
    public _eSeq slice(final int start, final int length) {
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                // start + length must not exceed the size: for [a,b,c], slice(2, 1) passes and
                // slice(2, 2) fails.
                var precondition = start + length <= _oHash();

                if (!precondition) throw new _xPre("_eSeq.pd:419,28");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var dropped = drop(start);
        var taken = dropped.take(length);
        var s = taken;
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Compares the sequence size with the size of the set that ran builds, so the answer rests on
     * how sappend treats a value already in the set. An empty sequence compares 0 with the size of
     * an empty set.
     */
    public boolean unique() {

        //****************************/
        //* Implementation Section */
        //****************************/

        var r = ran();
        var result = _oHash() ==
                r._oHash();

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Builds a new sequence over reversedMembers. The postcondition checks equal size and that
     * member i here equals the result member at the mirror position derived from the size with
     * _oPred.
     */
    public _eSeq rev() {

        //****************************/
        //* Implementation Section */
        //****************************/

        final var reversed = new _eSeq(reversedMembers());
        var result = reversed;

        //**********************/
        //* Epilog Section */
        //**********************/
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postcondition = _oHash() == result._oHash();
                if (postcondition) {
                    var i = 0;
                    var isConstant = true;
                    final var size = _oHash();
                    while (size > i && isConstant) {
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= i;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        var mirror = _eSystem._oPred(_oHash()) - i;
                        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                            _eSystem.currentCheckNesting++;
                            try {
                                var constraint = 0 <= mirror;

                                if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                            } catch (_xCannotEvaluate evaluate) {}
                            _eSystem.currentCheckNesting--;
                        }
                        isConstant = _eSystem._lEqual(_oIndex(i), result._oIndex(mirror));
                        if (isConstant) {
                            i = _eSystem._oSucc(i);
                        }
                    }
                    postcondition = isConstant;
                }

                if (!postcondition) throw new _xPost("_eSeq.pd:427,33");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        return result;
    }

    /**
     * Linear search by _eSystem._lEqual that stops at the first match; an empty sequence gives
     * false.
     */
    public boolean _ovIn(final _eAny any) {

        //****************************/
        //* Implementation Section */
        //****************************/

        var index = 0;
        boolean found = false;
        final var size = _oHash();
        while (size > index && found == false) {
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var constraint = 0 <= index;

                    if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            found = _eSystem._lEqual(_oIndex(index), any);
            if (found == false) {
                index = _eSystem._oSucc(index);
            }
        }
        var result = found;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Tests whether seq occurs as a contiguous run inside this sequence. lastStart is the size
     * difference, the last start position where seq still fits; every start from 0 to lastStart is
     * tried, and true is returned at the first start where all of seq's members match in order.
     * For [a,b,c,d] and [b,c], lastStart is 2 and the run is found at start 1.
     */
    public boolean _ovLessLessEq(final _eSeq seq, final _eTemplate_0 template) {
        final var lastStart = _oHash() - seq._oHash();
        // A seq longer than this sequence makes lastStart negative, so it is never inside.
        if (lastStart < 0) {
            return false;
        }
        var i = 0;
        // An empty seq matches at start 0 without comparing anything, so it is inside every
        // sequence, including an empty one.
        while (lastStart >= i) {
            var k = 0;
            boolean matches = true;
            final var seqSize = seq._oHash();
            while (seqSize > k && matches != false) {
                var j = i + k;
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var postcondition = 0 <= j;

                        if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var postcondition = 0 <= k;

                        if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                // This sequence's members are read straight from storage here, while seq's are
                // read through its _oIndex and that method's precondition.
                matches = _eSystem._lEqual(members._oIndex(j), seq._oIndex(k));
                if (matches != false) {
                    k = _eSystem._oSucc(k);
                }
            }
            if (matches) {
                return true;
            }
            i++;
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var postcondition = 0 <= i;

                    if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
        }
        return false;
    }

    /**
     * Strict form: seq must be shorter than this sequence and occur in it as a run. No sequence is
     * therefore strictly inside itself or inside an equal-length one, while an empty seq is
     * strictly inside every non-empty sequence.
     */
    public boolean _ovLessLess(final _eSeq seq, final _eTemplate_0 template) {

        //****************************/
        //* Implementation Section */
        //****************************/

        var result = seq._oHash() < _oHash();
        if (result != false) {
            result = _ovLessLessEq(seq, (_eTemplate_0) null);
        }

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Prefix test. It gives false when seq is longer; otherwise the first seqSize members must
     * equal seq's members position by position, and the loop stops at the first difference. An
     * empty seq is a prefix of every sequence; for [a,b,c], [a,b] is a prefix and [b] is not.
     */
    public boolean begins(final _eSeq seq, final _eTemplate_0 template) {

        //****************************/
        //* Implementation Section */
        //****************************/

        boolean s = false;
        var seqSize = seq._oHash();
        if (seqSize <= _oHash()) {
            var i = 0;
            var b = true;
            while (seqSize > i && b) {
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var constraint = 0 <= i;

                        if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var constraint = 0 <= i;

                        if (!constraint) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                b = _eSystem._lEqual(members._oIndex(i), seq._oIndex(i));
                if (b) {
                    i = _eSystem._oSucc(i);
                }
            }
            s = b;
        }
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Suffix test. start is the size difference, negative when seq is longer, which gives false;
     * otherwise member start + i must equal seq member i for every i. An empty seq ends every
     * sequence; for [a,b,c] and [b,c], start is 1 and both members match.
     */
    public boolean ends(final _eSeq seq, final _eTemplate_0 template) {

        //****************************/
        //* Implementation Section */
        //****************************/

        var start = _oHash() - seq._oHash();
        boolean s = false;
        if (0 <= start) {
            var i = 0;
            var b = true;
            final var seqSize = seq._oHash();
            while (seqSize > i && b) {
                var offset = start + i;
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var postcondition = 0 <= offset;

                        if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var postcondition = 0 <= i;

                        if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                b = _eSystem._lEqual(members._oIndex(offset), seq._oIndex(i));
                if (b) {
                    i = _eSystem._oSucc(i);
                }
            }
            s = b;
        }
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Splits at every member _lEqual to any and leaves those separators out. lastindex marks where
     * the current part begins: at each separator i, the part from lastindex with length i -
     * lastindex is added, and lastindex moves just past the separator. After the scan the rest
     * from lastindex is added, so there is always one more part than there are separators. For
     * [a,x,b,x] and x, the parts are [a], [b] and an empty sequence.
     */
    public _eSeq split(final _eAny any) {

        //****************************/
        //* Implementation Section */
        //****************************/

        var parts = new _eSeq();
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postcondition = 0 <= _oHash();

                if (!postcondition) throw new _xConstraint("_eSeq.pd:486,33");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        var lastindex = 0;
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postcondition = 0 <= _oHash();

                if (!postcondition) throw new _xConstraint("_eSeq.pd:488,29");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        var i = 0;
        while (_oHash() != i) {
            if (_eSystem._lEqual(_oIndex(i), any)) {
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var precondition = 0 <= i - lastindex;

                        if (!precondition) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                // A separator at position 0, or right after another separator, gives a zero-length
                // slice, so such separators produce empty parts.
                final var part = slice(lastindex, i - lastindex);
                var extended = parts.append(part);
                parts = extended;
                final var next = _eSystem._oSucc(i);
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var postcondition = 0 <= next;

                        if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var postcondition = next <= _oHash();

                        if (!postcondition) throw new _xConstraint("_eSeq.pd:486,33");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                lastindex = next;
            }
            i++;
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var postcondition = 0 <= i;

                    if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var postcondition = i <= _oHash();

                    if (!postcondition) throw new _xConstraint("_eSeq.pd:488,29");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
        }
        // The final part is drop(lastindex). With no separator that is drop(0), this object
        // itself, so an empty or separator-free sequence yields a one-part result holding this.
        final var completed = parts.append(drop(lastindex));
        parts = completed;
        var result = parts;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Returns the position of the first member _lEqual to any, or -1 when there is none, including
     * for an empty sequence. The loop stops once found is set, so later matches are ignored; for
     * [a,b,a] and a, the result is 0.
     */
    public int findFirst(final _eAny any) {
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postcondition = _eSystem._oRange(0, _oHash())._ovIn(new _eWrapper_int(0));

                if (!postcondition) throw new _xConstraint("_eSeq.pd:513,25");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var k = 0;
        var found = -1;
        final var size = _oHash();
        while (size > k && found == -1) {
            if (_eSystem._lEqual(_oIndex(k), any)) {
                found = k;
            }
            if (found == -1) {
                k++;
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var postcondition = 0 <= k;

                        if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var postcondition = _eSystem._oRange(0, _oHash())._ovIn(new _eWrapper_int(k));

                        if (!postcondition) throw new _xConstraint("_eSeq.pd:513,25");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
            }
        }
        var result = found;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Scans backwards: k starts at the size and the position tested is j = k - 1, so positions are
     * visited from the last one down to 0. The first hit from the end is returned, or -1 when
     * nothing matches; for [a,b,a] and a the result is 2, and an empty sequence never enters the
     * loop.
     */
    public int findLast(final _eAny any) {
        final var size = _oHash();
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postcondition = 0 <= size;

                if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                var postcondition = _eSystem._oRange(0, _oHash())._ovIn(new _eWrapper_int(size));

                if (!postcondition) throw new _xConstraint("_eSeq.pd:536,25");
            } catch (_xCannotEvaluate evaluate) {}
            _eSystem.currentCheckNesting--;
        }

        //****************************/
        //* Implementation Section */
        //****************************/

        var k = size;
        var s = -1;
        while (0 != k && s == -1) {
            var j = k - 1;
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var postcondition = 0 <= j;

                    if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var postcondition = _eSystem._oRange(0, _oHash())._ovIn(new _eWrapper_int(j));

                    if (!postcondition) throw new _xConstraint("_eSeq.pd:536,25");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem._lEqual(_oIndex(j), any)) {
                s = j;
            }
            // k takes j's value whether or not a match was found; a match ends the loop through s.
            k = j;
        }
        var result = s;

        //**********************/
        //* Epilog Section */
        //**********************/
        return result;
    }

    /**
     * Returns _oRank value for {@code seq}.
     */
    public int _lRank(final _eSeq seq) {
        // The same object ranks 1 at once, without reading any member.
        if (this == seq) {
            return 1;
        }

        final var s = _oHash();
        final var seqSize = seq._oHash();
        var r = 1;

        var i = 0;
        // Members are ranked pair by pair from position 0 while the rank stays 1 and neither
        // sequence is exhausted, and the first rank other than 1 decides. For [1,5] against [1,3],
        // the second pair decides; for [1,2] against [1,2,3], all shared pairs rank 1 and the
        // lengths 2 and 3 are ranked instead.
        while ((r == 1) && (!(s == i || seqSize == i))) {
            r = _eSystem._oRank(_oIndex(i), seq._oIndex(i));
            i++;
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    var postcondition = 0 <= i;

                    if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate evaluate) {}
                _eSystem.currentCheckNesting--;
            }
        }

        // if we got to the end of either of the sequences before being able to compare
        // them, compare their lengths.
        return (r == 1 ? _eSystem._oRank(s, seqSize) : r);
    }

    /**
     * Ranks sequences element by element, falling back to the class rank when they compare equal.
     */
    @Override
    public int _oRank(final _eAny any) {
        // Sequences are ranked element by element through _lRank, and any other value goes to the
        // inherited _oRank. _oLess and _oLessOrEqual below read this method's result as 0 for
        // below, 1 for equal and 2 for above.
        if (any instanceof _eSeq) {
            final var r = _lRank((_eSeq) any);
            return (r == 1 ? _lClassRank(any) : r);
        } else {
            return super._oRank(any);
        }
    }

    /**
     * Builds a sequence of the given items in argument order by cloning this sequence and
     * appending each item with appendToMembers. This class declares the forms for 1, 2, 3, 4, 8
     * and 16 items, and sort uses the two-item form on a new empty sequence to build its initial
     * stack [0, size].
     */
    public _eSeq _lAppend(final _eAny item0) {
        final var collection = (_eSeq) _lClone();
        collection.appendToMembers(item0);
        return collection;
    }

    /**
     * Two-item form: the items land after this sequence's members, item0 first, in a clone; this
     * object's members field is not reassigned.
     */
    public _eSeq _lAppend(final _eAny item0, final _eAny item1) {
        final var collection = (_eSeq) _lClone();
        collection.appendToMembers(item0);
        collection.appendToMembers(item1);
        return collection;
    }

    public _eSeq _lAppend(final _eAny item0, final _eAny item1, final _eAny item2) {
        final var collection = (_eSeq) _lClone();
        collection.appendToMembers(item0);
        collection.appendToMembers(item1);
        collection.appendToMembers(item2);
        return collection;
    }

    public _eSeq _lAppend(final _eAny item0,
            final _eAny item1,
            final _eAny item2,
            final _eAny item3) {
        final var collection = (_eSeq) _lClone();
        collection.appendToMembers(item0);
        collection.appendToMembers(item1);
        collection.appendToMembers(item2);
        collection.appendToMembers(item3);
        return collection;
    }

    public _eSeq _lAppend(final _eAny item0,
            final _eAny item1,
            final _eAny item2,
            final _eAny item3,
            final _eAny item4,
            final _eAny item5,
            final _eAny item6,
            final _eAny item7) {
        final var collection = (_eSeq) _lClone();
        collection.appendToMembers(item0);
        collection.appendToMembers(item1);
        collection.appendToMembers(item2);
        collection.appendToMembers(item3);
        collection.appendToMembers(item4);
        collection.appendToMembers(item5);
        collection.appendToMembers(item6);
        collection.appendToMembers(item7);
        return collection;
    }

    /**
     * Sixteen-item form, which follows the same clone-then-append pattern as the shorter forms.
     */
    public _eSeq _lAppend(final _eAny item0,
            final _eAny item1,
            final _eAny item2,
            final _eAny item3,
            final _eAny item4,
            final _eAny item5,
            final _eAny item6,
            final _eAny item7,
            final _eAny item8,
            final _eAny item9,
            final _eAny item10,
            final _eAny item11,
            final _eAny item12,
            final _eAny item13,
            final _eAny item14,
            final _eAny item15) {
        final var collection = (_eSeq) _lClone();
        collection.appendToMembers(item0);
        collection.appendToMembers(item1);
        collection.appendToMembers(item2);
        collection.appendToMembers(item3);
        collection.appendToMembers(item4);
        collection.appendToMembers(item5);
        collection.appendToMembers(item6);
        collection.appendToMembers(item7);
        collection.appendToMembers(item8);
        collection.appendToMembers(item9);
        collection.appendToMembers(item10);
        collection.appendToMembers(item11);
        collection.appendToMembers(item12);
        collection.appendToMembers(item13);
        collection.appendToMembers(item14);
        collection.appendToMembers(item15);
        return collection;
    }

    /**
     * Simple constructor.
     */
    public _eSeq() {
        super();
    }

    /**
     * Initializes collection with member.
     */
    public _eSeq(final _eAny any) {
        super(any);
    }

    /**
     * Initializes collection with {@code members}.
     */
    public _eSeq(final _eBaseNode members) {
        // prepend, _oPlusPlus and rev build their results through this constructor, around a node
        // they obtained from members.
        super(members);
    }

    /**
     * Initializes collection with {@code members}.
     */
    public _eSeq(final _eAny[] members) {
        super(members);
    }

    /**
     * Sequence equality in stages. The same object is equal at once; then the inherited _lEqual
     * must accept obj; then storage objects that _jVectors._lSameObject reports as the same make
     * the sequences equal without a scan. Otherwise sizes must match and every member pair must
     * satisfy _eSystem._lEqual, with the loop stopping at the first difference.
     */
    public boolean _lEqual(final _eSeq obj) {
        if (this == obj) {
            return true;
        }
        if (!(super._lEqual(obj))) {
            return false;
        }
        // same member storage
        if (_jVectors._lSameObject(members, obj.members)) {
            return true;
        }

        boolean r;
        final var s = obj._oHash();
        if (s == _oHash()) {
            var i = 0;
            r = true;
            final var size = _oHash();
            while (size > i && r) {
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var postcondition = 0 <= i;

                        if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        var postcondition = 0 <= i;

                        if (!postcondition) throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate evaluate) {}
                    _eSystem.currentCheckNesting--;
                }
                final var other = obj._oIndex(i);
                // The other sequence's member is passed to _eSystem._lEqual first, and this
                // sequence's member second.
                r = _eSystem._lEqual(other, _oIndex(i));
                if (r) {
                    i = _eSystem._oSucc(i);
                }
            }
        } else {
            r = false;
        }
        return r;
    }

    /**
     * True when this ranks 0 against obj, the value treated as below.
     */
    public boolean _oLess(final _eSeq obj) {
        return _oRank(obj) == 0;
    }

    /**
     * Any rank other than 2 counts, so ranks 0 and 1 both make this less than or equal to obj.
     */
    public boolean _oLessOrEqual(final _eSeq obj) {
        return _oRank(obj) != 2;
    }

    /**
     * Accepts this object, or a non-null argument of exactly class _eSeq, and then defers to
     * _lEqual(_eSeq). Since the class is final, the exact-class test admits every _eSeq and
     * nothing else.
     */
    @Override
    public boolean equals(final _eAny obj) {
        return (obj == this || (obj != null && obj.getClass() == _eSeq.class && _lEqual((_eSeq) obj)));
    }
}
