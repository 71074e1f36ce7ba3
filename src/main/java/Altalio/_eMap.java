/*
 * Keeps a map as a node of _ePair entries held in the order of their keys' rank, so a key is found
 * by binary search and a new key is inserted at the position that search reports. binSearchDom
 * finds the run of entries whose key ranks equal to a given key, and matchFirst narrows that run
 * to the entry whose key is _lEqual to it. Lookup, update, append, remove and merge all test or
 * use matchFirst's result. append and remove hand back a _lClone of this map when they change
 * anything, while _osIndex, _oaIndex and _osPlusPlus replace this map's own members node. Every
 * pre- and postcondition, constraint and invariant check runs only when its _eSystem switch is on
 * and the shared currentCheckNesting counter is within maxCheckNesting.
 */
package Altalio;

/**
 * Entries sit in the inherited members node as _ePair values, the key in x and the value in y. The
 * binary searches below give correct bounds only while the two checks in _lc_Map hold: keys in
 * rank order and no key twice.
 */
public final class _eMap extends _eCollection {
  /**
   * Runs both class invariant checks on this map and throws _xClassInvariantItem carrying
   * position, the caller's location text, at the first one that fails. The constructors call it on
   * the finished map, and _osPlusPlus calls it through _lClassInvariantCheck after merging.
   */
  final void _lc_Map(final String position) {
    // keys are kept in strictly ascending order
    if (_eSystem.enableClassInvariantItem
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      // Raising currentCheckNesting while a check runs and lowering it afterwards bounds how deep
      // checks may nest: a check that calls code with its own checks skips them once the count
      // passes maxCheckNesting. An _xCannotEvaluate raised inside is caught and dropped, so a
      // check that cannot be evaluated counts as passed.
      ++_eSystem.currentCheckNesting;
      try {
        // sorted turns false at the first entry whose key ranks below the key just before it,
        // which also ends the loop.
        boolean sorted = true;
        int size = members._oHash();
        // idx starts at 1 so that each entry is compared with the one before it; a map of zero or
        // one entries leaves the loop at once and passes.
        int idx = 1;
        while (size > idx && sorted) {
          if (_eSystem.enableConstraint
              && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            ++_eSystem.currentCheckNesting;
            try {
              // Guards of this form check that an index is not negative before it is used to read
              // an entry; when enabled they throw _xConstraint with the location text shown.
              if (0 > idx)
                throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate _e) {
            }
            --_eSystem.currentCheckNesting;
          }
          // prev is the index just before idx, so each step compares a neighbouring pair of
          // entries.
          int prev = _eSystem._oPred(idx);
          if (_eSystem.enableConstraint
              && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            ++_eSystem.currentCheckNesting;
            try {
              if (0 > prev)
                throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate _e) {
            }
            --_eSystem.currentCheckNesting;
          }
          // Rank code 0 means lt, so the test passes unless the later key ranks below the earlier
          // one. Keys ranking 1, 3, 3 pass here because 3 against 3 gives eq; keys ranking 3, 1
          // fail because 1 against 3 gives lt.
          sorted =
              _eSystem._oRank(((_ePair) members._oIndex(idx)).x, ((_ePair) members._oIndex(prev)).x) != 0;
          if (sorted)
            idx = _eSystem._oSucc(idx);
        }
        if (!sorted)
          throw new _xClassInvariantItem("_eMap.pd:22,9", position);
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    // no key occurs twice
    if (_eSystem.enableClassInvariantItem
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        // Compares every ordered pair of different positions with _lEqual, which takes size
        // squared steps, and stops at the first pair of equal keys. This catches keys that are
        // _lEqual even where the rank check above let them through as eq.
        boolean distinct = true;
        int size = members._oHash();
        int outer = 0;
        while (size > outer && distinct) {
          boolean inner = true;
          int innerSize = members._oHash();
          int k = 0;
          while (innerSize > k && inner) {
            boolean ok;
            // Positions equal to each other are skipped so that an entry is never compared with
            // itself.
            if (outer != k) {
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > k)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > outer)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              ok =
                  !_eSystem._lEqual(((_ePair) members._oIndex(k)).x, ((_ePair) members._oIndex(outer)).x);
            } else
              ok = true;
            inner = ok;
            if (inner)
              k = _eSystem._oSucc(k);
          }
          distinct = inner;
          if (distinct)
            outer = _eSystem._oSucc(outer);
        }
        if (!distinct)
          throw new _xClassInvariantItem("_eMap.pd:23,9", position);
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
  }

  /**
   * Entry point for the class invariant; here it runs _lc_Map alone, and _osPlusPlus calls it
   * after changing members in place.
   */
  void _lClassInvariantCheck(final String position) {
    _lc_Map(position);
  }

  /**
   * binary search for the half-open index range of entries whose key ranks
   * equal to {@code key}
   * 
   * @param key key to look for
   * @return lower and upper bound of the range
   */
  private _eMultiple_2 binSearchDom(final _eAny key) {
    // i and j start as the whole half-open index range [0, size). The first loop halves it until
    // an entry ranking eq to key is met or the range is empty; in the empty case i equals j and
    // marks where key would be inserted.
    int i = 0;
    int j = members._oHash();
    boolean found = false;
    int mid = 0;
    while (!found && i != j) {
      // mid is half of i + j, so for i = 0 and j = 4 it is 2, and it always lies in [i, j) while i
      // is below j, which the assertion below checks.
      mid = _eSystem._oDiv(i + j, 2);
      if (_eSystem.enableEmbeddedAssert
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          if (mid >= j || i > mid)
            throw new _xEmbeddedAssert("_eMap.pd:55,26");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          if (0 > mid)
            throw new _xConstraint("builtin.pd:90,18");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      // Rank codes: 0 means key ranks lt the entry, 1 eq, 2 gt.
      final int rank = _eSystem._oRank(key, ((_ePair) members._oIndex(mid)).x);
      // Trace for entry keys ranking 1, 3, 5, 7 and key 5: i = 0, j = 4, mid = 2, rank eq, found.
      // For key 4: mid = 2 gives lt so j = 2; mid = 1 gives gt so i = 2; i equals j and the loop
      // ends without a match.
      if (rank == 2)
        // rank=gt
        i = _eSystem._oSucc(mid);
      else if (rank == 0)
        // rank=lt
        j = mid;
      else
        // rank=eq
        found = true;
    }
    // Without an eq entry the narrowing is skipped and (i, j) is returned with i equal to j; in
    // the trace for key 4 that is (2, 2), the index where 4 belongs between 3 and 5.
    if (found) {
      // narrow the lower bound to the first matching entry
      int k = mid;
      // Searches [i, mid] for the first entry not ranking below key: entries before i rank lower
      // and the entry at k ranks eq. In the trace for key 5, i = 0, k = 2, m = 1 ranks lower so i
      // = 2 and the loop ends with i = 2.
      while (i != k) {
        int m = _eSystem._oDiv(i + k, 2);
        if (_eSystem.enableEmbeddedAssert
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            if (m >= k || i > m)
              throw new _xEmbeddedAssert("_eMap.pd:80,30");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            if (0 > m)
              throw new _xConstraint("builtin.pd:90,18");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
        // Code 2 means key ranks gt the entry at m, so the first eq entry lies after m; otherwise
        // m itself may be that first entry and k moves down to it.
        if (_eSystem._oRank(key, ((_ePair) members._oIndex(m)).x) == 2)
          i = _eSystem._oSucc(m);
        else
          k = m;
      }
      // narrow the upper bound to just past the last matching entry
      int h = mid;
      // Searches (mid, j] for the first entry ranking above key: entries from j on rank higher and
      // entries before h do not. In the trace for key 5, j = 4, h = 2: m = 3 ranks above so j = 3;
      // m = 2 ranks eq so h = 3; the result is (2, 3).
      while (j != h) {
        // h is below j inside the loop, so half of j + h lies in [h, j), as the assertion checks.
        int m = _eSystem._oDiv(j + h, 2);
        if (_eSystem.enableEmbeddedAssert
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            if (m >= j || h > m)
              throw new _xEmbeddedAssert("_eMap.pd:100,30");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            if (0 > m)
              throw new _xConstraint("builtin.pd:90,18");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
        // Code 0 means key ranks lt the entry at m, so the end of the eq run is at m or before it;
        // otherwise m is still inside the run and h moves past it.
        if (_eSystem._oRank(key, ((_ePair) members._oIndex(m)).x) == 0)
          j = m;
        else
          h = _eSystem._oSucc(m);
      }
    }
    if (_eSystem.enableConstraint
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if (0 > i)
          throw new _xConstraint("builtin.pd:90,18");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    if (_eSystem.enableConstraint
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if (0 > j)
          throw new _xConstraint("builtin.pd:90,18");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    // return_0 is the first index of the eq run and return_1 the index just past it; equal values
    // mean no entry ranks eq and give the insertion point.
    final _eMultiple_2 return_ = new _eMultiple_2(new _eWrapper_int(i), new _eWrapper_int(j));
    if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        // Both bounds must lie within 0 and the size of this map, inclusive.
        if (((_eWrapper_int) return_.return_0).value > _oHash())
          throw new _xPost("_eMap.pd:34,30");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if (((_eWrapper_int) return_.return_1).value > _oHash())
          throw new _xPost("_eMap.pd:34,53");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        boolean _b = true;
        int idx = 0;
        // Postcondition: every entry before the start ranks below key, that is key ranks gt (code
        // 2) against each of them.
        while (((_eWrapper_int) return_.return_0).value > idx && _b) {
          if (_eSystem.enableConstraint
              && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            ++_eSystem.currentCheckNesting;
            try {
              if (0 > idx)
                throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate _e) {
            }
            --_eSystem.currentCheckNesting;
          }
          _b = _eSystem._oRank(key, ((_ePair) members._oIndex(idx)).x) == 2;
          if (_b)
            idx = _eSystem._oSucc(idx);
        }
        if (!_b)
          throw new _xPost("_eMap.pd:35,13");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        boolean _b = true;
        int idx = ((_eWrapper_int) return_.return_0).value;
        // Postcondition: every entry in [start, end) ranks eq (code 1) against key.
        while (((_eWrapper_int) return_.return_1).value > idx && _b) {
          if (_eSystem.enableConstraint
              && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            ++_eSystem.currentCheckNesting;
            try {
              if (0 > idx)
                throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate _e) {
            }
            --_eSystem.currentCheckNesting;
          }
          _b = _eSystem._oRank(key, ((_ePair) members._oIndex(idx)).x) == 1;
          if (_b)
            idx = _eSystem._oSucc(idx);
        }
        if (!_b)
          throw new _xPost("_eMap.pd:36,13");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        boolean _b = true;
        // Postcondition: every entry from end up to the size ranks above key, that is key ranks lt
        // (code 0) against each of them.
        int size = _oHash();
        int idx = ((_eWrapper_int) return_.return_1).value;
        while (size > idx && _b) {
          if (_eSystem.enableConstraint
              && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            ++_eSystem.currentCheckNesting;
            try {
              if (0 > idx)
                throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate _e) {
            }
            --_eSystem.currentCheckNesting;
          }
          _b = _eSystem._oRank(key, ((_ePair) members._oIndex(idx)).x) == 0;
          if (_b)
            idx = _eSystem._oSucc(idx);
        }
        if (!_b)
          throw new _xPost("_eMap.pd:37,13");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    return return_;
  }

  private _eMultiple_2 matchFirst(final _eAny key) {
    // binSearchDom only matches by rank; keys can rank eq without being _lEqual, so the run is
    // scanned for the real match.
    final _eMultiple_2 tuple = binSearchDom(key);
    int i = ((_eWrapper_int) tuple.return_0).value;
    // Walks the rank-equal run from its start until an entry's key is _lEqual to key or the run's
    // end is reached; the run is short when few keys share a rank.
    while (i != ((_eWrapper_int) tuple.return_1).value
        && !_eSystem._lEqual(key, ((_ePair) members._oIndex(i)).x)) {
      i++;
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          if (0 > i)
            throw new _xConstraint("builtin.pd:90,18");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
    }
    // Returns (index of the matching entry, end of run) on a hit, and (end, end) on a miss. In the
    // binSearchDom trace, key 5 gives (2, 3) and key 4 gives (2, 2); callers treat equal values as
    // absent and use the first value as the insertion point.
    return new _eMultiple_2(new _eWrapper_int(i), tuple.return_1);
  }

  /**
   * Builds a map pairing keys[i] with values[i] for each index i, by appending pair after pair to
   * an empty map; the constructor taking two sequences uses it to get its members.
   */
  protected static _eMap treeit(final _eSeq keys, final _eTemplate_0 keyTemplate, final _eSeq values,
      final _eTemplate_1 valueTemplate) {
    if (_eSystem.enablePre
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        // Precondition: both sequences have the same length, since each index must give one key
        // and one value.
        if (keys._oHash() != values._oHash())
          throw new _xPre("_eMap.pd:173,16");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    if (_eSystem.enablePre
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        // Precondition, quadratic in the key count: wherever two positions hold _lEqual keys,
        // their values must be _lEqual too. Keys a, b, a with values 1, 2, 1 pass; with values 1,
        // 2, 3 they fail, since a would map to two values.
        boolean _b = true;
        int size = keys._oHash();
        int outer = 0;
        while (size > outer && _b) {
          boolean _b1 = true;
          int innerSize = keys._oHash();
          int inner = 0;
          while (innerSize > inner && _b1) {
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > inner)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > outer)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            boolean ok;
            if (_eSystem._lEqual(keys._oIndex(inner), keys._oIndex(outer))) {
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > inner)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > outer)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              // Only positions with equal keys need equal values; positions with different keys
              // pass as ok without comparing values.
              ok = _eSystem._lEqual(values._oIndex(inner), values._oIndex(outer));
            } else
              ok = true;
            _b1 = ok;
            if (_b1)
              inner = _eSystem._oSucc(inner);
          }
          _b = _b1;
          if (_b)
            outer = _eSystem._oSucc(outer);
        }
        if (!_b)
          throw new _xPre("_eMap.pd:173,22");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    _eMap result = new _eMap();
    if (_eSystem.enableConstraint
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      --_eSystem.currentCheckNesting;
    }
    {
      int i = 0;
      // The loop bound keys._oHash() is read on each step, and i runs from 0 up to it.
      while (keys._oHash() != i) {
        final _ePair x = new _ePair(keys._oIndex(i), values._oIndex(i));
        // append returns a new map each time, so result is reassigned. A repeated key overwrites
        // the earlier entry with a value the precondition requires to be _lEqual, so the map ends
        // with one entry per distinct key.
        result = result.append(x, (_eTemplate_0) null, (_eTemplate_1) null);
        i++;
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            if (0 > i)
              throw new _xConstraint("builtin.pd:90,18");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
      }
    }
    if (_eSystem.enablePost
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        boolean _b = true;
        int size = keys._oHash();
        int idx = 0;
        while (size > idx && _b) {
          if (_eSystem.enableConstraint
              && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            ++_eSystem.currentCheckNesting;
            try {
              if (0 > idx)
                throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate _e) {
            }
            --_eSystem.currentCheckNesting;
          }
          if (_eSystem.enableConstraint
              && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            ++_eSystem.currentCheckNesting;
            try {
              if (0 > idx)
                throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate _e) {
            }
            --_eSystem.currentCheckNesting;
          }
          // Postcondition: looking each keys[idx] up in the result gives values[idx].
          _b = _eSystem._lEqual(result._oIndex(keys._oIndex(idx)), values._oIndex(idx));
          if (_b)
            idx = _eSystem._oSucc(idx);
        }
        if (!_b)
          throw new _xPost("_eMap.pd:175,14");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    return result;
  }

  /**
   * Orders this map against another members node by entry count first, then by the rank of the
   * last keys, then by the rank of the first keys. Keys between the first and the last take no
   * part in the comparison.
   */
  public int _n_Rank(final _eBaseNode b) {
    final int b0 = _oHash();
    final int b1 = b._oHash();
    // A larger map ranks gt and a smaller one lt; with 2 entries here and 3 in b the result is 0
    // (lt) without looking at keys.
    if (b1 < b0)
      return 2; // gt
    if (b0 < b1)
      return 0; // lt
    // Sizes are equal here, so both being zero means two empty maps, which rank eq.
    if (0 == b0 && 0 == b1)
      return 1; // eq
    // bb0 and bb1 are both taken from b0, which is valid for both nodes since their sizes are
    // equal; they index the last entry of each.
    final int bb0 = _eSystem._oPred(b0);
    if (_eSystem.enableConstraint
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if (0 > bb0)
          throw new _xConstraint("builtin.pd:90,18");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    final int bb1 = _eSystem._oPred(b0);
    if (_eSystem.enableConstraint
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if (0 > bb1)
          throw new _xConstraint("builtin.pd:90,18");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    // Compares the keys of the two last entries, which under the ordering invariant are the
    // highest-ranked keys of each map.
    final int rank =
        _eSystem._oRank(((_ePair) members._oIndex(bb0)).x, ((_ePair) b._oIndex(bb1)).x);
    // Only when the last keys rank eq does the comparison fall back to the keys of the first
    // entries, at index 0; that rank is returned as it stands.
    if (rank == 1) {
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        --_eSystem.currentCheckNesting;
      }
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        --_eSystem.currentCheckNesting;
      }
      return _eSystem._oRank(((_ePair) members._oIndex(0)).x, ((_ePair) b._oIndex(0)).x);
    }
    return rank;
  }

  // ----------------------------------------------------------------------------

  @Override
  public _eSeq _rtoString() {
    // Collects one text per entry in stored key order, then joins them below.
    _eSeq _b = new _eSeq();
    int _s0 = members._oHash();
    for (int i = 0; _s0 > i; i = _eSystem._oSucc(i)) {
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          if (0 > i)
            throw new _xConstraint("builtin.pd:90,18");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      final _ePair x = (_ePair) members._oIndex(i);
      // Each entry is written as its key's text, the two characters "->", and its value's text.
      _b =
          _b.append(
              x.x._rtoString()._oPlusPlus(_eSystem._lString("->"), (_eTemplate_0) null)._oPlusPlus(
                  x.y._rtoString(), (_eTemplate_0) null));
    }
    // The entry texts are joined with "," by RtsGlobals.interleave, closed with '}' and prefixed
    // with "map{"; two entries with texts a, b and c, d give map{a->b,c->d}, and an empty map
    // gives map{}.
    return _eSystem._lString("map{")._oPlusPlus(
        RtsGlobals.interleave(_b, (_eSeq) null, (_eTemplate_0) null, _eSystem._lString(","), (_eTemplate_0) null)
            .append(new _eWrapper_char('}')),
        (_eTemplate_0) null);
  }

  /**
   * test if this map has domain element {@code r}
   * 
   * @param r index
   * @return test result
   */
  public boolean _ovIn(final _eAny r) {
    // matchFirst reports equal bounds exactly when no key is _lEqual to r, which costs one binary
    // search plus a scan of the rank-equal run.
    final _eMultiple_2 tuple = matchFirst(r);
    // a non-empty match range means the key is present
    return ((_eWrapper_int) tuple.return_1).value != ((_eWrapper_int) tuple.return_0).value;
  }

  /**
   * get map entry
   * 
   * @param r index
   * @return value of entry
   */
  public _eAny _oIndex(final _eAny r) {
    final _eMultiple_2 tuple;
    // Precondition: r must be a key of the map. When enabled it runs matchFirst once inside _ovIn,
    // and the call below runs it again.
    if (_eSystem.enablePre
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if (!_ovIn(r))
          throw new _xPre("_eMap.pd:232,15");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    tuple = matchFirst(r);
    if (_eSystem.enableEmbeddedAssert
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        // Assertion repeating the precondition on the search result itself: an empty range means
        // no entry to read.
        if (((_eWrapper_int) tuple.return_1).value == ((_eWrapper_int) tuple.return_0).value)
          throw new _xEmbeddedAssert("_eMap.pd:236,32");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    // return_0 points at the entry whose key is _lEqual to r, and its value is returned.
    return ((_ePair) members._oIndex(((_eWrapper_int) tuple.return_0).value)).y;
  }

  /**
   * Gives access to the value stored for r so the caller can change it in place; r must be
   * present, as checked below.
   */
  public _eAny _osIndex(final _eAny r) {
    final _eMultiple_2 tuple;
    if (_eSystem.enablePre
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if (!_ovIn(r))
          throw new _xPre("_eMap.pd:232,15");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    tuple = matchFirst(r);
    if (_eSystem.enableEmbeddedAssert
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if (((_eWrapper_int) tuple.return_1).value == ((_eWrapper_int) tuple.return_0).value)
          throw new _xEmbeddedAssert("_eMap.pd:236,32");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    // members is swapped for its _lClone before any write, the same copy-before-write step append
    // and remove take on a cloned map.
    members = (_eBaseNode) members._lClone();
    // The value is replaced by its _lClone, stored back into the entry in the new node, and that
    // same object is returned, so changes the caller makes to it land in this map's entry.
    final _eAny it =
        (_eAny) ((_ePair) members._oIndex(((_eWrapper_int) tuple.return_0).value)).y._lClone();
    ((_ePair) members._osIndex(((_eWrapper_int) tuple.return_0).value)).y = it;
    return it;
  }

  /**
   * Sets the value stored for an existing key; it never adds an entry, and the precondition
   * requires index to be present already.
   */
  public void _oaIndex(final _eAny index, final _eAny value) {
    final _eMultiple_2 tuple;
    if (_eSystem.enablePre
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if (!_ovIn(index))
          throw new _xPre("_eMap.pd:232,15");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    tuple = matchFirst(index);
    if (_eSystem.enableEmbeddedAssert
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        if (((_eWrapper_int) tuple.return_1).value == ((_eWrapper_int) tuple.return_0).value)
          throw new _xEmbeddedAssert("_eMap.pd:236,32");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    // The write goes into the node returned by _lClone, which then becomes this map's members.
    final _eBaseNode node = (_eBaseNode) members._lClone();
    members = node;
    ((_ePair) node._osIndex(((_eWrapper_int) tuple.return_0).value)).y = value;
  }

  /**
   * Lookup without a precondition: an absent key gives an empty _eGuardedObject instead of a
   * failed check, a present one gives a guarded object holding its value.
   */
  public _eGuardedObject testIndex(final _eAny index) {
    final _eMultiple_2 tuple = matchFirst(index);
    if (((_eWrapper_int) tuple.return_1).value == ((_eWrapper_int) tuple.return_0).value) {
      return new _eGuardedObject();
    } else
      return new _eGuardedObject(((_ePair) members._oIndex(((_eWrapper_int) tuple.return_0).value)).y);
  }

  /**
   * merge the entries of {@code b} into this map; keys already present keep
   * their value.
   * 
   * @param b map to merge in
   */
  public void _osPlusPlus(final _eMap b, final _eTemplate_0 DRng, final _eTemplate_1 DaddOpd) {
    // pre: keys present in both maps have equal values
    if (_eSystem.enablePre
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        // Compares every entry of this map with every entry of b; a pair with _lEqual keys and
        // unequal values fails. Merging {1->a} with {1->a, 2->b} passes, merging {1->a} with
        // {1->c} fails.
        boolean _b = true;
        int size = members._oHash();
        int outer = 0;
        while (size > outer && _b) {
          boolean _b1 = true;
          int otherSize = b.members._oHash();
          int inner = 0;
          while (otherSize > inner && _b1) {
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > outer)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > inner)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            boolean ok;
            if (_eSystem._lEqual(((_ePair) members._oIndex(outer)).x, ((_ePair) b.members._oIndex(inner)).x)) {
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > outer)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > inner)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              ok =
                  _eSystem._lEqual(((_ePair) members._oIndex(outer)).y, ((_ePair) b.members._oIndex(inner)).y);
            } else
              ok = true;
            _b1 = ok;
            if (_b1)
              inner = _eSystem._oSucc(inner);
          }
          _b = _b1;
          if (_b)
            outer = _eSystem._oSucc(outer);
        }
        if (!_b)
          throw new _xPre("_eMap.pd:258,13");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    // lenB is read before any change, so later insertions into this map do not affect how many
    // entries of b are visited.
    final int lenB = b._oHash();
    // a keeps the map as it was before merging; only the postcondition uses it.
    final _eMap a = (_eMap) _lClone();
    if (0 != lenB) {
      // With both maps holding entries, each entry of b is looked up and inserted if missing.
      if (0 != a._oHash()) {
        for (int i = 0; lenB != i; i++) {
          if (_eSystem.enableConstraint
              && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            ++_eSystem.currentCheckNesting;
            try {
              if (0 > i)
                throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate _e) {
            }
            --_eSystem.currentCheckNesting;
          }
          final _ePair pair = (_ePair) b.members._oIndex(i);
          // matchFirst searches the current members, which already include entries inserted
          // earlier in this loop, so each insertion point accounts for them. Merging b with keys
          // 2, 4 into keys 1, 3, 5 inserts 2 at index 1, then 4 at index 3, giving 1, 2, 3, 4, 5.
          final _eMultiple_2 tup = matchFirst(pair.x);
          // A key already present keeps its own entry; under the precondition its value is _lEqual
          // to b's anyway.
          if (((_eWrapper_int) tup.return_1).value == ((_eWrapper_int) tup.return_0).value)
            members = members.insert(((_eWrapper_int) tup.return_1).value, pair);
        }
      } else
        members = b.members;
    }
    if (_eSystem.enablePost
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        // Postcondition: the non-mutating union of the saved map and b must be _lEqual to the
        // result of this in-place merge.
        if (!a._oPlusPlus(b, (_eTemplate_0) null, (_eTemplate_1) null)._lEqual(this))
          throw new _xPost("_eMap.pd:142,9");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    // Checks order and distinct keys on the merged entries before returning.
    _lClassInvariantCheck("_eMap.pd:166,13");
  }

  /**
   * union of both maps; for keys present in both, the value of {@code b} is
   * taken.
   * 
   * @param b right map operand
   * @param DRng requires template
   * @param DaddOpd requires template
   * @return this++b
   */
  public _eMap _oPlusPlus(final _eMap b, final _eTemplate_0 DRng, final _eTemplate_1 DaddOpd) {
    // pre: keys present in both maps have equal values
    if (_eSystem.enablePre
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        // Precondition as in _osPlusPlus: keys present in both maps must have _lEqual values,
        // checked pairwise in quadratic time.
        boolean _b = true;
        int size = members._oHash();
        int outer = 0;
        while (size > outer && _b) {
          boolean _b1 = true;
          int otherSize = b.members._oHash();
          int inner = 0;
          while (otherSize > inner && _b1) {
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > outer)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > inner)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            boolean ok;
            if (_eSystem._lEqual(((_ePair) members._oIndex(outer)).x, ((_ePair) b.members._oIndex(inner)).x)) {
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > outer)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > inner)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              ok =
                  _eSystem._lEqual(((_ePair) members._oIndex(outer)).y, ((_ePair) b.members._oIndex(inner)).y);
            } else
              ok = true;
            _b1 = ok;
            if (_b1)
              inner = _eSystem._oSucc(inner);
          }
          _b = _b1;
          if (_b)
            outer = _eSystem._oSucc(outer);
        }
        if (!_b)
          throw new _xPre("_eMap.pd:258,13");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    final int lenB = b._oHash();
    // With b empty the union is this map itself, returned without copying.
    if (0 == lenB) {
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          // Postcondition: the union of both domains has as many keys as the result map.
          if (dom()._oPlusPlus(b.dom(), (_eTemplate_0) null)._oHash() != _oHash())
            throw new _xPost("_eMap.pd:260,25");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          boolean _b = true;
          int size = _oHash();
          int idx = 0;
          while (size > idx && _b) {
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > idx)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            final _eAny x = ((_ePair) members._oIndex(idx)).x;
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > idx)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            final _eAny y = ((_ePair) members._oIndex(idx)).y;
            // Postcondition for each entry (x, y) of the result: x is only in this map with value
            // y, or x is in b with value y there.
            _b =
                _ovIn(x) && !b._ovIn(x) && _eSystem._lEqual(_oIndex(x), y)
                    || b._ovIn(x) && _eSystem._lEqual(b._oIndex(x), y);
            if (_b)
              idx = _eSystem._oSucc(idx);
          }
          if (!_b)
            throw new _xPost("_eMap.pd:261,13");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      return this;
    } else if (0 == _oHash()) {
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          if (dom()._oPlusPlus(b.dom(), (_eTemplate_0) null)._oHash() != b._oHash())
            throw new _xPost("_eMap.pd:260,25");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          boolean _b = true;
          int size = b._oHash();
          int idx = 0;
          while (size > idx && _b) {
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > idx)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            final _eAny x = ((_ePair) b.members._oIndex(idx)).x;
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > idx)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            final _eAny y = ((_ePair) b.members._oIndex(idx)).y;
            _b =
                _ovIn(x) && !b._ovIn(x) && _eSystem._lEqual(_oIndex(x), y)
                    || b._ovIn(x) && _eSystem._lEqual(b._oIndex(x), y);
            if (_b)
              idx = _eSystem._oSucc(idx);
          }
          if (!_b)
            throw new _xPost("_eMap.pd:261,13");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      return b;
    }
    else {
      // result starts as this map and takes each entry of b through append, which returns a new
      // map each time, so this map is left as it was. For a key in both maps append stores b's
      // value, which the precondition requires to be _lEqual to this map's.
      _eMap result = this;
      for (int i = 0; lenB != i; i++) {
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            if (0 > i)
              throw new _xConstraint("builtin.pd:90,18");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
        // Each append costs a binary search plus an insert or a value replacement.
        result = result.append((_ePair) b.members._oIndex(i), (_eTemplate_0) null, (_eTemplate_1) null);
      }
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          // Postcondition: the union of both domains has as many keys as result.
          if (dom()._oPlusPlus(b.dom(), (_eTemplate_0) null)._oHash() != result._oHash())
            throw new _xPost("_eMap.pd:260,25");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          boolean _b = true;
          int size = result._oHash();
          int idx = 0;
          while (size > idx && _b) {
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > idx)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            final _eAny x = ((_ePair) result.members._oIndex(idx)).x;
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > idx)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            final _eAny y = ((_ePair) result.members._oIndex(idx)).y;
            _b =
                _ovIn(x) && !b._ovIn(x) && _eSystem._lEqual(_oIndex(x), y)
                    || b._ovIn(x) && _eSystem._lEqual(b._oIndex(x), y);
            if (_b)
              idx = _eSystem._oSucc(idx);
          }
          if (!_b)
            throw new _xPost("_eMap.pd:261,13");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      return result;
    }
  }

  /**
   * remove entries of pairs included in set.
   * <li>RP: A S:Set(Dar), M:map(Dar)Rng (M--S).dom = M.dom\S and
   * <li>(M--S).pairs <= M.pairs;
   * 
   * @param S domain values set.
   * @return M*pairs \ S*pairs.
   */
  public _eMap _oMinusMinus(final _eSet S, final _eTemplate_0 DRng) {
    final int lenA = _oHash();
    // When S or this map is empty nothing can be removed, and the else branch returns this map
    // itself.
    if (0 != S._oHash() && 0 != lenA) {
      // m collects the kept entries; it starts empty.
      _eMap m = new _eMap();
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        --_eSystem.currentCheckNesting;
      }
      int i = 0;
      while (lenA != i) {
        // Entries are kept when their key is not in S; they are visited in stored key order.
        if (!S._ovIn(((_ePair) members._oIndex(i)).x)) {
          // m is swapped for its _lClone before each appendToMembers, the copy-before-write step
          // also used in dom and _oStarStar; no search is done, as entries arrive in stored order.
          m = (_eMap) m._lClone();
          m.appendToMembers(members._oIndex(i));
        }
        i++;
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            if (0 > i)
              throw new _xConstraint("builtin.pd:90,18");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
      }
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          // Postcondition: the domain of m equals this map's domain without S, and every pair of m
          // is also a pair of this map.
          if (!dom()._oMinusMinus(S, (_eTemplate_0) null)._lEqual(m.dom())
              || !m.pairs()._oLessLessEq(pairs(), (_eTemplate_0) null))
            throw new _xPost("_eMap.pd:292,17");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      return m;
    } else {
      // Same postcondition for the unchanged map: removing S from the domain leaves it as it is.
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          if (!dom()._oMinusMinus(S, (_eTemplate_0) null)._lEqual(dom())
              || !pairs()._oLessLessEq(pairs(), (_eTemplate_0) null))
            throw new _xPost("_eMap.pd:292,17");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      return this;
    }
  }

  /**
   * keep entries of pairs included in set.
   * 
   * <pre>
   * <li>RP: A S:set(Dar), M:map(Dar)Rng (M**S).dom = M.dom^S and
   * <li>           (M**S).pairs <= M.pairs;
   * </pre>
   * 
   * @param S domain values set.
   * @return M*pairs ^ S*pairs.
   */
  public _eMap _oStarStar(final _eSet S, final _eTemplate_0 DRng) {
    // An empty S keeps nothing, so a new empty map is returned.
    if (0 == S._oHash()) {
      final _eMap m = new _eMap();
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          if (!dom()._oStarStar(S, (_eTemplate_0) null)._lEqual(m.dom())
              || !m.pairs()._oLessLessEq(pairs(), (_eTemplate_0) null))
            throw new _xPost("_eMap.pd:318,17");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      return m;
    } else {
      // If this map is empty the loop body never runs and the new empty map is returned.
      final int lenA = _oHash();
      _eMap m = new _eMap();
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        --_eSystem.currentCheckNesting;
      }
      int i = 0;
      while (lenA != i) {
        // Entries are kept when their key is in S, visited in stored key order; with this map
        // holding keys 1, 2, 3 and S holding 2 and 9, only the entry for 2 is kept.
        if (S._ovIn(((_ePair) members._oIndex(i)).x)) {
          m = (_eMap) m._lClone();
          m.appendToMembers(members._oIndex(i));
        }
        i++;
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            if (0 > i)
              throw new _xConstraint("builtin.pd:90,18");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
      }
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          // Postcondition: the domain of m equals this map's domain intersected with S, and every
          // pair of m is a pair of this map.
          if (!dom()._oStarStar(S, (_eTemplate_0) null)._lEqual(m.dom())
              || !m.pairs()._oLessLessEq(pairs(), (_eTemplate_0) null))
            throw new _xPost("_eMap.pd:318,17");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      return m;
    }
  }

  // map functions

  /**
   * predicate if both maps domains are disjunct
   * 
   * @param other map to test against
   * @return true if predicate holds
   */
  public boolean _oHashHash(final _eMap other, final _eTemplate_0 DRng, final _eTemplate_1 DaddOpd) {
    final int lenA = _oHash();
    // Disjointness holds at once when either map is empty; otherwise each key of this map is
    // looked up in other by binary search.
    if (0 != lenA && 0 != other._oHash()) {
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        --_eSystem.currentCheckNesting;
      }
      int i = 0;
      while (lenA != i) {
        // The first key of this map found in other ends the test with false; keys 1, 3 against
        // keys 3, 4 stop at 3.
        if (other._ovIn(((_ePair) members._oIndex(i)).x))
          return false;
        i++;
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            if (0 > i)
              throw new _xConstraint("builtin.pd:90,18");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
      }
      return true;
    }
    return true;
  }

  /**
   * predicate if map and set domains are disjunct
   * 
   * @param other set to test against
   * @return true if predicate holds
   */
  public boolean _oHashHash(final _eSet other, final _eTemplate_0 D) {
    final int lenA = _oHash();
    // Same test against a set: an empty map or empty set is disjoint, otherwise each key is looked
    // up in other with _eSet._ovIn.
    if (0 != lenA && 0 != other._oHash()) {
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        --_eSystem.currentCheckNesting;
      }
      int i = 0;
      while (lenA != i) {
        // The first key also present in the set ends the test with false.
        if (other._ovIn(((_ePair) members._oIndex(i)).x))
          return false;
        i++;
        if (_eSystem.enableConstraint
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            if (0 > i)
              throw new _xConstraint("builtin.pd:90,18");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
      }
      return true;
    }
    return true;
  }

  /**
   * the domain of this map.
   * 
   * @return map domain values
   */
  public _eSet dom() {
    // Builds the key set by visiting entries in stored key order.
    _eSet result = new _eSet();
    final int len = _oHash();
    for (int i = 0; len != i; i++) {
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          if (0 > i)
            throw new _xConstraint("builtin.pd:90,18");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      // result is swapped for its _lClone before each appendToMembers, the same copy-before-write
      // step used in _oMinusMinus and _oStarStar.
      result = (_eSet) result._lClone();
      result.appendToMembers(((_ePair) members._oIndex(i)).x);
    }
    if (_eSystem.enablePost
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        // Postcondition: the set has as many members as the map has entries, which holds because
        // the invariant allows no key twice.
        if (_oHash() != result._oHash())
          throw new _xPost("_eMap.pd:387,25");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    if (_eSystem.enablePost
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        boolean _b = true;
        int size = _oHash();
        int idx = 0;
        while (size > idx && _b) {
          if (_eSystem.enableConstraint
              && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            ++_eSystem.currentCheckNesting;
            try {
              if (0 > idx)
                throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate _e) {
            }
            --_eSystem.currentCheckNesting;
          }
          // Postcondition: every key of the map is in the set.
          _b = result._ovIn(((_ePair) members._oIndex(idx)).x);
          if (_b)
            idx = _eSystem._oSucc(idx);
        }
        if (!_b)
          throw new _xPost("_eMap.pd:387,34");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    return result;
  }

  /**
   * the range values of a map.
   * 
   * @return the range
   */
  public _eSet ran() {
    _eSet result = new _eSet();
    // len is the size of the index range from 0 to one less than the map size, and the loop walks
    // that many entries from index 0.
    final int len = _eSystem._oRange(0, _eSystem._oPred(_oHash()))._oHash();
    // Each value is passed to _eSet.append in stored key order, and the set returned by append
    // replaces result.
    for (int i = 0; i != len; i = _eSystem._oSucc(i))
      result = result.append(((_ePair) members._oIndex(i)).y);
    return result;
  }

  public _eBag ranb() {
    // s is the bag that ranb yields for the index range from 0 to one less than the size; each
    // member of s is used below as an entry index.
    final _eBag s = _eSystem._oRange(0, _eSystem._oPred(_oHash())).ranb();
    _eBag result = new _eBag();
    final int len = s._oHash();
    for (int i = 0; i != len; i = _eSystem._oSucc(i)) {
      // Each member of s is an _eWrapper_int whose value is taken as the index of the entry to
      // read.
      final int index = ((_eWrapper_int) s._oIndex(i)).value;
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          if (0 > index)
            throw new _xConstraint("builtin.pd:90,18");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      // The value at that index is added with _eBag.append, and the bag returned replaces result.
      result = result.append(((_ePair) members._oIndex(index)).y);
    }
    return result;
  }

  /**
   * the set of pairs.
   * 
   * @return set of pairs
   */
  public _eSet pairs() {
    _eSet result = new _eSet();
    // Walks every index from 0 and passes each whole _ePair entry to _eSet.append in stored key
    // order.
    final int len = _eSystem._oRange(0, _eSystem._oPred(_oHash()))._oHash();
    for (int i = 0; i != len; i = _eSystem._oSucc(i))
      result = result.append(members._oIndex(i));
    return result;
  }

  /**
   * append a domID / range pair to the map
   * 
   * @param r pair left side
   * @param i pair right side
   * @return this++{r --> i}
   */
  public _eMap _nr_append(final _eAny r, final _eRtArrow arr, final _eAny i) {
    // Wraps r and i into one _ePair and hands it to append, so an existing key gets i as its new
    // value.
    return append(new _ePair(r, i), (_eTemplate_0) null, (_eTemplate_1) null);
  }

  /**
   * append a domID / range pair to the map; an existing entry for the domID
   * gets the new range value
   * 
   * @param pair to append
   * @return this++{domID-->range}
   */
  public _eMap append(final _ePair pair, final _eTemplate_0 DRng, final _eTemplate_1 DaddOpd) {
    // An empty map needs no search: the result is a new singleton map holding pair.
    if (0 == members._oHash()) {
      final _eMap map = new _eMap(pair, (_eTemplate_0) null, (_eTemplate_1) null);
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          // Postcondition: the new map's domain is the old domain with pair.x added.
          if (!map.dom()._lEqual(dom().append(pair.x)))
            throw new _xPost("_eMap.pd:422,28");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          boolean _b = true;
          int size = map.dom()._oHash();
          int idx = 0;
          while (size > idx && _b) {
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > idx)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            final _eAny key = map.dom()._oIndex(idx);
            // Postcondition for each key of the new map: its value is pair.y if the key is pair.x,
            // otherwise the value the old map stored for it.
            _b = _eSystem._lEqual(map._oIndex(key), _eSystem._lEqual(key, pair.x) ? pair.y : _oIndex(key));
            if (_b)
              idx = _eSystem._oSucc(idx);
          }
          if (!_b)
            throw new _xPost("_eMap.pd:423,17");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      return map;
    } else {
      // On a miss, matchFirst's end index is where pair.x belongs; on a hit, its start index is
      // the entry to update.
      final _eMultiple_2 tuple = matchFirst(pair.x);
      // Equal bounds mean pair.x is not yet a key, so a new entry is inserted.
      if (((_eWrapper_int) tuple.return_1).value == ((_eWrapper_int) tuple.return_0).value) {
        _eMap map = (_eMap) _lClone();
        // insert returns the node with pair placed at the insertion point, which keeps key order.
        // For keys ranking 1, 3, 5 and a new key ranking 4 the point is 2, giving 1, 3, 4, 5.
        map.members =
            members.insert(((_eWrapper_int) tuple.return_1).value, pair);
        if (_eSystem.enablePost
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            if (!map.dom()._lEqual(dom().append(pair.x)))
              throw new _xPost("_eMap.pd:422,28");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
        if (_eSystem.enablePost
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            boolean _b = true;
            int size = map.dom()._oHash();
            int idx = 0;
            while (size > idx && _b) {
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > idx)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              final _eAny key = map.dom()._oIndex(idx);
              _b = _eSystem._lEqual(map._oIndex(key), _eSystem._lEqual(key, pair.x) ? pair.y : _oIndex(key));
              if (_b)
                idx = _eSystem._oSucc(idx);
            }
            if (!_b)
              throw new _xPost("_eMap.pd:423,17");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
        return map;
      } else {
        // pair.x is already a key: the map is cloned, then its members are cloned as well, so the
        // value change below is made in the new node.
        final _eMap map = (_eMap) _lClone();
        final _eBaseNode _b = (_eBaseNode) map.members._lClone();
        // The entry at the start index is the one whose key is _lEqual to pair.x; its value
        // becomes pair.y and its key stays as stored.
        map.members = _b;
        ((_ePair) _b._osIndex(((_eWrapper_int) tuple.return_0).value)).y = pair.y;
        if (_eSystem.enablePost
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            if (!map.dom()._lEqual(dom().append(pair.x)))
              throw new _xPost("_eMap.pd:422,28");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
        if (_eSystem.enablePost
            && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            boolean _b1 = true;
            int size = map.dom()._oHash();
            int idx = 0;
            while (size > idx && _b1) {
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > idx)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              final _eAny key = map.dom()._oIndex(idx);
              _b1 = _eSystem._lEqual(map._oIndex(key), _eSystem._lEqual(key, pair.x) ? pair.y : _oIndex(key));
              if (_b1)
                idx = _eSystem._oSucc(idx);
            }
            if (!_b1)
              throw new _xPost("_eMap.pd:423,17");
          } catch (_xCannotEvaluate _e) {
          }
          --_eSystem.currentCheckNesting;
        }
        return map;
      }
    }
  }

  /**
   * remove domain value and associated domain/range pair from map
   * 
   * @param r domain value to remove
   * @return this map without the entry for {@code r}
   */
  public _eMap remove(final _eAny r) {
    // Absent keys leave the map as it is; present ones are deleted from a copy.
    final _eMultiple_2 tuple = matchFirst(r);
    // Equal bounds mean r is not a key, so this map itself is returned.
    if (((_eWrapper_int) tuple.return_1).value == ((_eWrapper_int) tuple.return_0).value) {
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          // Postcondition for the unchanged map: its domain already lacks r.
          if (!dom()._lEqual(dom().remove(r)))
            throw new _xPost("_eMap.pd:441,28");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          boolean _b = true;
          int size = dom()._oHash();
          int idx = 0;
          while (size > idx && _b) {
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > idx)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            final _eAny key = dom()._oIndex(idx);
            // The result is this map, so both sides of this comparison read the same map.
            _b = _eSystem._lEqual(_oIndex(key), _oIndex(key));
            if (_b)
              idx = _eSystem._oSucc(idx);
          }
          if (!_b)
            throw new _xPost("_eMap.pd:442,14");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      return this;
    } else {
      // The map and then its members node are cloned before deleting, so the entry is deleted from
      // the copy's node.
      final _eMap map = (_eMap) _lClone();
      if (_eSystem.enableConstraint
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        --_eSystem.currentCheckNesting;
      }
      map.members = (_eBaseNode) map.members._lClone();
      // Deletes one entry at the index of the key _lEqual to r; the remaining entries stay in key
      // order.
      map.members.delete(((_eWrapper_int) tuple.return_0).value, 1);
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          // Postcondition: the new map's domain is the old domain without r.
          if (!map.dom()._lEqual(dom().remove(r)))
            throw new _xPost("_eMap.pd:441,28");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      if (_eSystem.enablePost
          && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        ++_eSystem.currentCheckNesting;
        try {
          boolean _b = true;
          int size = map.dom()._oHash();
          int idx = 0;
          while (size > idx && _b) {
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > idx)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            final _eAny key = map.dom()._oIndex(idx);
            // Postcondition: every remaining key has the same value in both maps.
            _b = _eSystem._lEqual(_oIndex(key), map._oIndex(key));
            if (_b)
              idx = _eSystem._oSucc(idx);
          }
          if (!_b)
            throw new _xPost("_eMap.pd:442,14");
        } catch (_xCannotEvaluate _e) {
        }
        --_eSystem.currentCheckNesting;
      }
      return map;
    }
  }

  /**
   * standard comparison means on tree
   * 
   * @return result
   *         <li>lt - when <b>this</b> is smaller than <code>a</code>
   *         <li>eq - when <b>this</b> is the same as <code>a</code>
   *         <li>gt - when <b>this</b> is greater then <code>a</code>
   */
  public int _lRank(final _eMap a) {
    // The same object ranks eq (1) at once; otherwise the member nodes are compared by size, last
    // key and first key in _n_Rank.
    return this == a ? 1 : _n_Rank(a.members);
  }

  /**
   * @param obj object to compare
   * @return Rank.eq | lt | gt
   */
  @Override
  public int _oRank(final _eAny obj) {
    // Other maps are ranked by _lRank; anything else is left to the inherited comparison.
    if (obj instanceof _eMap) {
      final int r = _lRank((_eMap) obj);
      // Only an eq result from _lRank is passed on to _lClassRank for a final ordering; lt and gt
      // are returned as they are.
      return 1 == r ? _lClassRank(obj) : r;
    } else
      return super._oRank(obj);
  }

  /**
   * initialise map from sequences where both have an element pair at the same
   * index, i.e. {@code keys[i]-->values[i]}
   * 
   * @param keys left sequence
   * @param values right sequence
   */
  public _eMap(final _eSeq keys, final _eTemplate_0 D, final _eRtArrow _op, final _eSeq values, final _eTemplate_1 R) {
    // Java requires the super call first, so treeit builds and checks the entries before this
    // constructor's own precondition below runs; the new map takes over the members node treeit
    // built.
    super(treeit(keys, (_eTemplate_0) null, values, (_eTemplate_1) null).members);
    if (_eSystem.enablePre
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        // Precondition repeating treeit's: positions holding _lEqual keys must hold _lEqual
        // values, checked pairwise in quadratic time.
        boolean _b = true;
        int size = keys._oHash();
        int outer = 0;
        while (size > outer && _b) {
          boolean _b1 = true;
          int innerSize = keys._oHash();
          int inner = 0;
          while (innerSize > inner && _b1) {
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > inner)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > outer)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            boolean ok;
            if (_eSystem._lEqual(keys._oIndex(inner), keys._oIndex(outer))) {
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > inner)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > outer)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              ok = _eSystem._lEqual(values._oIndex(inner), values._oIndex(outer));
            } else
              ok = true;
            _b1 = ok;
            if (_b1)
              inner = _eSystem._oSucc(inner);
          }
          _b = _b1;
          if (_b)
            outer = _eSystem._oSucc(outer);
        }
        if (!_b)
          throw new _xPre("_eMap.pd:472,13");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    // Checks order and distinct keys on the entries taken over from treeit.
    _lc_Map("_eMap.pd:473,69");
  }

  public _eMap() {
    super();
    // An empty map passes both invariant checks without comparing anything.
    _lc_Map("_eMap.pd:476,49");
  }

  /**
   * singleton map p
   * 
   * @param p the only entry
   */
  public _eMap(final _ePair p, final _eTemplate_0 D, final _eTemplate_1 R) {
    // A single entry passes the invariant at once, since there is nothing to compare.
    super(p);
    _lc_Map("_eMap.pd:479,50");
  }

  public _eMap(final _eSet s, final _ePair p, final _eTemplate_0 D, final _eTemplate_1 R) {
    // Takes the set's members node itself as its entries; the set must hold _ePair elements, as
    // the casts in the check below require.
    super(s.members);
    if (_eSystem.enablePre
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        boolean _b = true;
        int size = s._oHash();
        int outer = 0;
        while (size > outer && _b) {
          boolean _b1 = true;
          int innerSize = s._oHash();
          int inner = 0;
          while (innerSize > inner && _b1) {
            boolean ok;
            // Precondition: no two different positions of the set hold pairs with _lEqual keys;
            // positions equal to each other are skipped.
            if (outer != inner) {
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > inner)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > outer)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              ok =
                  !_eSystem._lEqual(((_ePair) s.members._oIndex(inner)).x, ((_ePair) s.members._oIndex(outer)).x);
            } else
              ok = true;
            _b1 = ok;
            if (_b1)
              inner = _eSystem._oSucc(inner);
          }
          _b = _b1;
          if (_b)
            outer = _eSystem._oSucc(outer);
        }
        if (!_b)
          throw new _xPre("_eMap.pd:482,13");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    // The invariant check then also requires the adopted pairs to be in key order.
    _lc_Map("_eMap.pd:483,58");
  }

  public _eMap(final _eSeq s, final _ePair p, final _eTemplate_0 D, final _eTemplate_1 R) {
    // Takes the members node of the set returned by s.ran(), so the entries are the pairs found in
    // the sequence.
    super(s.ran().members);
    if (_eSystem.enablePre
        && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      ++_eSystem.currentCheckNesting;
      try {
        boolean _b = true;
        int size = s._oHash();
        int outer = 0;
        while (size > outer && _b) {
          boolean _b1 = true;
          int innerSize = s._oHash();
          int inner = 0;
          while (innerSize > inner && _b1) {
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > inner)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > outer)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            boolean ok;
            // Precondition: pairs of s with _lEqual keys must have _lEqual values, so the
            // resulting entries agree on each key.
            if (_eSystem._lEqual(((_ePair) s.members._oIndex(inner)).x, ((_ePair) s.members._oIndex(outer)).x)) {
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > inner)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              if (_eSystem.enableConstraint
                  && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
                ++_eSystem.currentCheckNesting;
                try {
                  if (0 > outer)
                    throw new _xConstraint("builtin.pd:90,18");
                } catch (_xCannotEvaluate _e) {
                }
                --_eSystem.currentCheckNesting;
              }
              ok =
                  _eSystem._lEqual(((_ePair) s.members._oIndex(inner)).y, ((_ePair) s.members._oIndex(outer)).y);
            } else
              ok = true;
            _b1 = ok;
            if (_b1)
              inner = _eSystem._oSucc(inner);
          }
          _b = _b1;
          if (_b)
            outer = _eSystem._oSucc(outer);
        }
        if (!_b)
          throw new _xPre("_eMap.pd:486,13");
      } catch (_xCannotEvaluate _e) {
      }
      --_eSystem.currentCheckNesting;
    }
    // Checks order and distinct keys on the entries taken from the sequence's range set.
    _lc_Map("_eMap.pd:487,62");
  }

  /**
   * compares with another map: same object first, then the inherited
   * comparison, then shared tree or equal size with equal entries.
   * 
   * @param y local map object
   * @return true if both maps are equal
   */
  public boolean _lEqual(final _eMap y) {
    if (this == y)
      return true; // same object
    // The inherited comparison must agree before entries are compared at all.
    final boolean lsuper = super._lEqual(y);
    if (!lsuper)
      return false;
    boolean lresult;
    // Two maps holding the same members node have the same entries, so no entry is compared.
    if (_jVectors._lSameObject(members, y.members))
      lresult = true;
    else {
      boolean same;
      // With equal sizes and no key twice in either map, finding every key of this map in y with
      // an _lEqual value makes the two maps hold the same entries.
      if (y._oHash() == _oHash()) {
        same = true;
        int len = members._oHash();
        int i = 0;
        while (len > i && same) {
          if (_eSystem.enableConstraint
              && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            ++_eSystem.currentCheckNesting;
            try {
              if (0 > i)
                throw new _xConstraint("builtin.pd:90,18");
            } catch (_xCannotEvaluate _e) {
            }
            --_eSystem.currentCheckNesting;
          }
          // check for equal values
          boolean ok;
          // Each key is looked up in y by binary search; {1->a, 2->b} equals {1->a, 2->b} but not
          // {1->a, 2->c} or {1->a, 3->b}.
          if (y._ovIn(((_ePair) members._oIndex(i)).x)) {
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > i)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            if (_eSystem.enableConstraint
                && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
              ++_eSystem.currentCheckNesting;
              try {
                if (0 > i)
                  throw new _xConstraint("builtin.pd:90,18");
              } catch (_xCannotEvaluate _e) {
              }
              --_eSystem.currentCheckNesting;
            }
            ok =
                _eSystem._lEqual(y._oIndex(((_ePair) members._oIndex(i)).x), ((_ePair) members._oIndex(i)).y);
          } else
            ok = false;
          same = ok;
          if (same)
            i = _eSystem._oSucc(i);
        }
      } else
        same = false;
      lresult = same;
    }
    return lresult;
  }

  public boolean _oLess(final _eMap y) {
    // Rank code 0 means lt; by _n_Rank a map with fewer entries always ranks lower, so {5->x} is
    // less than {1->x, 2->y}.
    return _oRank(y) == 0;
  }

  /**
   * equal only to another {@code _eMap} with equal entries.
   * 
   * @see #_lEqual(_eMap)
   */
  @Override
  public boolean equals(_eAny y) {
    // Only an object whose class is exactly _eMap can be equal; the entries are then compared with
    // _lEqual.
    return y == this || !(y == null || y.getClass() != _eMap.class) && _lEqual((_eMap) y);
  }
}
