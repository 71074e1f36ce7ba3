/*
 * Implements a sorted multiset whose members stay ordered by the simple comparator. Every mutator
 * (sappend, _osPlusPlus) either inserts in order or merges ordered members, then reruns the class
 * invariant chain. Value-style operations clone first and mutate the clone, so the receiver is
 * left unchanged. Counting, equality, sub-bag tests, intersection and difference are all built on
 * _ovHash, remove and _ovIn. Each optional check is guarded by an enable flag and by
 * _eSystem.currentCheckNesting, which is raised for the check's duration and lowered afterwards.
 */
package Altalio;

/**
 * class _eBag
 * A collection of values that need not be unique.
 * The members are kept ordered by the simple comparator.
 **/
public final class _eBag extends _eSetOrBag {
    /**
     * Bag-specific invariant hook with an empty body; _lClassInvariantCheck calls it after the
     * inherited checks.
     */
    final void _lc_Bag(String s) {}

    @Override
    protected void _lClassInvariantCheck(String s) {
        // The parent's invariants run first, so the bag check only adds to them.
        super._lClassInvariantCheck(s);
        _lc_Bag(s);
    }

    @Override
    public _eSeq _rtoString() {
        // Builds the text by concatenating "bag{", the members' text from membersToString and a
        // closing '}'. An empty bag therefore yields "bag{}" plus whatever membersToString gives
        // for no members.
        return _eSystem._lString("bag{")
                ._oPlusPlus(membersToString().append(new _eWrapper_char('}')), (_eTemplate_0) null);
    }

    /**
     * Requires the members to be ordered by the simple comparator.
     */
    public _eBag(_eBaseNode a_members) {
        super(a_members);
        // The nesting counter is raised before the ordering test and lowered after it, which
        // bounds how deep checks may call further checks. An _xCannotEvaluate from the test is
        // swallowed, so an undecidable precondition counts as passed.
        if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                if (!a_members.isOrdered(new _n1_SimpleComparator()))
                    throw new _xPre("_eBag.pd:239,15");
            } catch (_xCannotEvaluate e) {}
            _eSystem.currentCheckNesting--;
        }
        _lc_Bag("_eBag.pd:240,34");
    }

    /**
     * Creates an empty bag and runs only the bag invariant hook.
     */
    public _eBag() {
        _lc_Bag("_eBag.pd:233,33");
    }

    public _eBag(_eAny a_members) {
        // Unlike the node constructor, this one performs no ordering check, so it relies on the
        // parent to produce ordered members.
        super(a_members);
        _lc_Bag("_eBag.pd:236,34");
    }

    /**
     * Insert new item into this Bag, using the simple comparator.
     */
    public void sappend(_eAny p_rhs) {
        // insertOrdered places the item by the simple comparator, so a duplicate lands beside its
        // equals and counting can use a contiguous range.
        insertOrdered(p_rhs, new _n1_SimpleComparator());
        _lClassInvariantCheck("_eBag.pd:40,14");
    }

    /**
     * Append new item into a copy of this Bag, using the simple comparator.
     */
    public _eBag append(_eAny p_rhs) {
        // Clones before appending so that the receiver keeps its members and only the returned bag
        // grows.
        _eBag shlt = (_eBag) _lClone();
        shlt.sappend(p_rhs);
        return shlt;
    }

    /**
     * Counts the occurrences of p_key in this bag.
     */
    public int _ovHash(_eAny p_key) {
        // binSearch is asked for the stretch of members the simple comparator places alongside
        // p_key. The loop below scans from return_0 up to return_1 and therefore relies on
        // return_0 not exceeding return_1.
        final _eMultiple_2 len = binSearch(p_key,
                new _n1_SimpleComparator());
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            _eSystem.currentCheckNesting--;
        }
        int hash = 0;
        // Only members inside that range are compared by _lEqual. For members [a, b, b, c], key b
        // and a range of 1 to 3, both checks match and the result is 2.
        int idx = ((_eWrapper_int) len.return_0).value;
        while (idx != ((_eWrapper_int) len.return_1).value) {
            if (_eSystem._lEqual(members._oIndex(idx), p_key)) {
                hash++;
                if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                    _eSystem.currentCheckNesting++;
                    try {
                        if (0 > hash)
                            throw new _xConstraint("builtin.pd:90,18");
                    } catch (_xCannotEvaluate e) {}
                    _eSystem.currentCheckNesting--;
                }
            }
            idx++;
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    if (0 > idx)
                        throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate e) {}
                _eSystem.currentCheckNesting--;
            }
        }
        return hash;
    }

    /**
     * Returns 1 when p_rhs is this same bag, otherwise
     * ranks the members against those of p_rhs.
     */
    public int _lRank(_eBag p_rhs) {
        // Identity short-circuits to 1, the value _oRank treats as "members tie".
        if (this == p_rhs)
            return 1;
        return _n_Rank(p_rhs.members);
    }

    /**
     * Ranks against another bag by members, falling back
     * to the class rank when the member rank is 1.
     */
    @Override
    public int _oRank(_eAny p_rhs) {
        if (p_rhs instanceof _eBag) {
            final int rank = _lRank((_eBag) p_rhs);
            // A member tie (1) is refined by _lClassRank, so two bags with equal members can still
            // be ordered by class. Any other rank is returned as is.
            return rank == 1 ? _lClassRank(p_rhs) : rank;
        }
        return super._oRank(p_rhs);
    }

    /**
     * Merges p_rhs into this bag.
     */
    public void _osPlusPlus(_eBag p_rhs, _eTemplate_0 p_signature) {
        // The snapshot must be taken before mergeMembers changes this bag, because the
        // postcondition compares pre ++ p_rhs against the merged result.
        _eBag pre = (_eBag) _lClone();
        mergeMembers(p_rhs.members, new _n1_SimpleComparator(), true);
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                if (!pre._oPlusPlus(p_rhs, null)._lEqual(this))
                    throw new _xPost("_eBag.pd:28,9");
            } catch (_xCannotEvaluate e) {}
            _eSystem.currentCheckNesting--;
        }
        _lClassInvariantCheck("_eBag.pd:30,9");
    }

    public _eBag _oPlusPlus(_eBag p_rhs, _eTemplate_0 p_signature) {
        _eBag lhs = (_eBag) _lClone();
        // Works on a clone, so neither this bag nor p_rhs is changed; the true flag is passed on
        // to mergeMembers as given.
        lhs.mergeMembers(p_rhs.members,new _n1_SimpleComparator(), true);
        return lhs;
    }

    /**
     * Returns this bag with one occurrence removed for each element of p_rhs.
     */
    public _eBag _oMinusMinus(_eBag p_rhs, _eTemplate_0 p_signature) {
        // When either bag is empty this bag itself is returned rather than a copy.
        final int len = p_rhs._oHash();
        if (0 == len || 0 == _oHash())
            return this;
        _eBag lhs = this;
        // Each member of p_rhs removes at most one matching occurrence, and an absent member
        // leaves lhs unchanged. For example {a,a,b} minus {a,c} removes one a, then ignores c,
        // giving {a,b}.
        for (int i = 0; len != i; ++i) {
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    if (0 > i)
                        throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate e) {}
                _eSystem.currentCheckNesting--;
            }
            lhs = lhs.remove(p_rhs.members._oIndex(i));
        }
        return lhs;
    }

    /**
     * Returns the intersection of this bag and p_rhs.
     */
    public _eBag _oStarStar(_eBag p_rhs, _eTemplate_0 p_signature) {
        // An empty side gives a fresh empty bag, which also ends the recursion below.
        if (0 == p_rhs._oHash() || 0 == _oHash())
            return new _eBag();
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            _eSystem.currentCheckNesting--;
        }
        // If the first member also occurs in p_rhs, it is kept once and one occurrence is dropped
        // from both sides before recursing. For {a,a,b} and {a,c}: a is kept, then {a,b} with {c}
        // drops a, then {b} with {c} drops b, then the empty case gives {}, so the result is {a}.
        if (p_rhs._ovIn(members._oIndex(0))) {
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                _eSystem.currentCheckNesting--;
            }
            return new _eBag(members._oIndex(0))
                    ._oPlusPlus(remove(members._oIndex(0))
                            ._oStarStar(p_rhs.remove(members._oIndex(0)), null), null);
        }
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            _eSystem.currentCheckNesting--;
        }
        // When the first member is absent from p_rhs, it is discarded and the rest is intersected.
        // Recursion depth grows with the size of this bag.
        return remove(members._oIndex(0))._oStarStar(p_rhs, null);
    }

    /**
     * Two bags are disjoint if no element of
     * either of them also belongs to the other.
     */
    public boolean _oHashHash(_eBag p_rhs, _eTemplate_0 p_signature) {
        final int len = _oHash();
        // An empty bag shares nothing, so the result is true without any scan.
        if (0 == len || 0 == p_rhs._oHash())
            return true;
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            _eSystem.currentCheckNesting--;
        }
        int i = 0;
        while (len != i) {
            // Returns at the first member of this bag that p_rhs contains; reaching the loop's end
            // means no shared element.
            if (p_rhs._ovIn(members._oIndex(i)))
                return false;
            i++;
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    if (0 > i)
                        throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate e) {}
                _eSystem.currentCheckNesting--;
            }
        }
        return true;
    }

    /**
     * True when this bag is no larger than p_rhs and every element
     * occurs in this bag at most as often as in p_rhs.
     */
    public boolean _oLessLessEq(_eBag p_rhs, _eTemplate_0 p_signature) {
        // Size is checked first because a larger bag cannot fit inside p_rhs, which avoids the
        // per-element counting.
        if (_oHash() > p_rhs._oHash())
            return false;
        boolean result = true;
        final int len = _oHash();
        for (int i = 0; len > i && result; i = _eSystem._oSucc(i)) {
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    if (0 > i)
                        throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate e) {}
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    if (0 > i)
                        throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate e) {}
                _eSystem.currentCheckNesting--;
            }
            // Compares the multiplicity of each member position in both bags, so a repeated member
            // is counted again at each of its positions. The loop stops at the first element that
            // occurs more often here than in p_rhs.
            result = (_ovHash(members._oIndex(i)) <=
                    p_rhs._ovHash(members._oIndex(i)));
        }
        return result;
    }

    /**
     * True when this bag is smaller than p_rhs and every element
     * occurs in this bag at most as often as in p_rhs.
     */
    public boolean _oLessLess(_eBag p_rhs, _eTemplate_0 p_signature) {
        // Unlike _oLessLessEq, equal sizes already fail, so the result holds only for a strictly
        // smaller bag whose counts all fit in p_rhs.
        if (_oHash() >= p_rhs._oHash())
            return false;
        boolean result = true;
        final int len = _oHash();
        for (int i = 0; len > i && result; i = _eSystem._oSucc(i)) {
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    if (0 > i)
                        throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate e) {}
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    if (0 > i)
                        throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate e) {}
                _eSystem.currentCheckNesting--;
            }
            // For {a} and {a,b}: the sizes 1 and 2 pass, the count of a is 1 in both, and the
            // result is true.
            result = (_ovHash(members._oIndex(i)) <=
                    p_rhs._ovHash(members._oIndex(i)));
        }
        return result;
    }

    /**
     * Returns the set of distinct elements of this bag.
     */
    public _eSet ran() {
        // Distinct elements come from treating the member node as a sequence and taking its range.
        final _eSet result = new _eSeq(members).ran();
        // every element of the result is in this bag
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                boolean all = true;
                final int len = result._oHash();
                for (int i = 0; len > i && all; i = _eSystem._oSucc(i)) {
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            if (0 > i)
                                throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate e) {}
                        _eSystem.currentCheckNesting--;
                    }
                    // Scanning stops at the first result element not found in this bag.
                    all = _ovIn(result.members._oIndex(i));
                }
                if (!all)
                    throw new _xPost("_eBag.pd:150,17");
            } catch (_xCannotEvaluate e) {}
            _eSystem.currentCheckNesting--;
        }
        // every element of this bag is in the result
        if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
                boolean all = true;
                final int len = _oHash();
                for (int i = 0; len > i && all; i = _eSystem._oSucc(i)) {
                    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                        _eSystem.currentCheckNesting++;
                        try {
                            if (0 > i)
                                throw new _xConstraint("builtin.pd:90,18");
                        } catch (_xCannotEvaluate e) {}
                        _eSystem.currentCheckNesting--;
                    }
                    all = result._ovIn(members._oIndex(i));
                }
                if (!all)
                    throw new _xPost("_eBag.pd:150,69");
            } catch (_xCannotEvaluate e) {}
            _eSystem.currentCheckNesting--;
        }
        return result;
    }

    /**
     * Returns true if the range of the bag is the same size
     * as the bag itself; otherwise, it returns false.
     */
    public boolean unique() {
        // Compares the total count with the count of distinct elements; for {a,a,b} these are 3
        // and 2, so the result is false.
        return _oHash() == ran()._oHash();
    }

    /**
     * Returns a copy of this bag with one occurrence of p_key
     * removed, or this bag if p_key does not occur.
     */
    public _eBag remove(_eAny p_key) {
        // matchFirst yields a pair of indices; when they are equal no occurrence was found and
        // this bag is returned unchanged.
        final _eMultiple_2 mchres = matchFirst(p_key);
        if (((_eWrapper_int) mchres.return_1).value == ((_eWrapper_int) mchres.return_0).value)
            return this;
        _eBag result = (_eBag) _lClone();
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            _eSystem.currentCheckNesting--;
        }
        // The member node is cloned before delete, so the deletion acts on a node result owns,
        // whatever the bag clone copied.
        result.members = (_eBaseNode) result.members._lClone();
        // Deletes exactly one entry at the first match index, leaving any other occurrences in
        // place.
        result.members.delete(((_eWrapper_int) mchres.return_0).value, 1);
        return result;
    }

    /**
     * Returns this bag repeated the number of times
     * specified by the argument integer.
     */
    public _eBag rep(int p_rhs) {
        // Zero repetitions give a new empty bag; one repetition returns this bag itself, since the
        // loop body never runs.
        if (0 == p_rhs)
            return new _eBag();
        _eBag result = this;
        int i = p_rhs;
        while (1 != i) {
            (result = (_eBag)result._lClone())._osPlusPlus(this, null);
            i--;
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    if (0 > i)
                        throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate e) {}
                _eSystem.currentCheckNesting--;
            }
        }
        return result;
    }
   /**
    * Same as append: clone, then insert in order.
    */
   public _eBag _lAppend(_eAny p_rhs) {
        _eBag shlt = (_eBag) _lClone();
        shlt.sappend(p_rhs);
        return shlt;
    }

    /**
     * The arguments are inserted one after another into a single clone, and each insertion keeps
     * the ordering.
     */
    public _eBag _lAppend(_eAny p_e0, _eAny p_e1) {
        _eBag shlt = (_eBag) _lClone();
        shlt.sappend(p_e0);
        shlt.sappend(p_e1);
        return shlt;
    }

    /**
     * Three-argument form of the clone-then-insert pattern.
     */
    public _eBag _lAppend(_eAny p_e0, _eAny p_e1, _eAny p_e2) {
        _eBag shlt = (_eBag) _lClone();
        shlt.sappend(p_e0);
        shlt.sappend(p_e1);
        shlt.sappend(p_e2);
        return shlt;
    }

    /**
     * Four-argument form; the receiver is not modified.
     */
    public _eBag _lAppend(_eAny p_e0, _eAny p_e1, _eAny p_e2, _eAny p_e3) {
        _eBag shlt = (_eBag) _lClone();
        shlt.sappend(p_e0);
        shlt.sappend(p_e1);
        shlt.sappend(p_e2);
        shlt.sappend(p_e3);
        return shlt;
    }

    /**
     * Eight-argument form, inserting p_e0 through p_e7 in order.
     */
    public _eBag _lAppend(_eAny p_e0, _eAny p_e1, _eAny p_e2, _eAny p_e3,
                        _eAny p_e4, _eAny p_e5, _eAny p_e6, _eAny p_e7) {
        _eBag shlt = (_eBag) _lClone();
        shlt.sappend(p_e0);
        shlt.sappend(p_e1);
        shlt.sappend(p_e2);
        shlt.sappend(p_e3);
        shlt.sappend(p_e4);
        shlt.sappend(p_e5);
        shlt.sappend(p_e6);
        shlt.sappend(p_e7);
        return shlt;
    }

    /**
     * Sixteen-argument form; as with the others, only the returned clone holds the new items.
     */
    public _eBag _lAppend(_eAny p_e0, _eAny p_e1, _eAny p_e2, _eAny p_e3,
                        _eAny p_e4, _eAny p_e5, _eAny p_e6, _eAny p_e7,
                        _eAny p_e8, _eAny p_e9, _eAny p_e10, _eAny p_e11,
                        _eAny p_e12, _eAny p_e13, _eAny p_e14, _eAny p_e15) {
        _eBag shlt = (_eBag) _lClone();
        shlt.sappend(p_e0);
        shlt.sappend(p_e1);
        shlt.sappend(p_e2);
        shlt.sappend(p_e3);
        shlt.sappend(p_e4);
        shlt.sappend(p_e5);
        shlt.sappend(p_e6);
        shlt.sappend(p_e7);
        shlt.sappend(p_e8);
        shlt.sappend(p_e9);
        shlt.sappend(p_e10);
        shlt.sappend(p_e11);
        shlt.sappend(p_e12);
        shlt.sappend(p_e13);
        shlt.sappend(p_e14);
        shlt.sappend(p_e15);
        return shlt;
    }
    /**
     * Two bags are equal if every element occurs
     * equally often in both of them.
     */

    public boolean _lEqual(_eBag p_rhs) {
        // The checks run from cheapest to costliest: identity, inherited equality, shared member
        // node, size, then per-element counts.
        if (this == p_rhs)
            return true;
        if (!super._lEqual(p_rhs))
            return false;
        if (_jVectors._lSameObject(members, p_rhs.members))
            return true;
        if (p_rhs._oHash() != _oHash())
            return false;
        boolean equal = true;
        final int len = _oHash();
        for (int i = 0; len > i && equal; i = _eSystem._oSucc(i)) {
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    if (0 > i)
                        throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate e) {}
                _eSystem.currentCheckNesting--;
            }
            if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                _eSystem.currentCheckNesting++;
                try {
                    if (0 > i)
                        throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate e) {}
                _eSystem.currentCheckNesting--;
            }
            // With the sizes equal, matching counts for every member of this bag mean the two hold
            // the same multiset. For {a,b,b} and {b,a,b}, a gives 1 and 1 and b gives 2 and 2, so
            // the bags are equal.
            equal = p_rhs._ovHash(members._oIndex(i)) == _ovHash(members._oIndex(i));
        }
        return equal;
    }

    public boolean _oLess(_eBag p_rhs) {
        // Strictly less only when the rank is 0.
        return _oRank(p_rhs) == 0;
    }

    public boolean _oLessOrEqual(_eBag p_rhs) {
        // Any rank other than 2 counts as less or equal.
        return _oRank(p_rhs) != 2;
    }

    /**
     * Equivalence equality.
     */
    @Override
    public boolean equals(final _eAny p_rhs) {
        // The exact-class test rejects other _eAny kinds before the cast, and bag equality then
        // decides by multiplicity.
        return p_rhs == this ||
                p_rhs != null && p_rhs.getClass() == _eBag.class &&
                        _lEqual((_eBag) p_rhs);
    }

}
