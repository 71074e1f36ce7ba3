/*
 * Builds a tree of the requested depth with one leaf holding left at the bottom. Each level above
 * wraps the tree one level lower in a single branch node. A negative depth throws `_xNoChoice`.
 */
package Altalio;

final class _jBtree {

  public static final int _emaxLeafSize = 32;
  public static final int _emaxBranchSize = 16;

  public static _eBaseNode _emakeTree(_eAny left, int depth) {
    if(0 == depth) {
      return new _eLeafNode(left);
    }
    else {
      if(0 < depth) {
        int depth1 = _eSystem._oPred(depth);
        if(_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          ++_eSystem.currentCheckNesting;
          try {
            if(!(0 <= depth1))
              throw new _xConstraint("builtin.pd:90,18");
          }
          catch(_xCannotEvaluate _pe) {
          }
          --_eSystem.currentCheckNesting;
        }
        // Example: depth 2 gives Branch(Branch(Leaf(left))).
        return new _eBranchNode(_emakeTree(left, depth1));
      }
      else
        throw new _xNoChoice("Btree.pd:149,18");
    }
  }
}
