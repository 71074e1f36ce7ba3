package Altalio;

/* *
 * Handwritten support code to provide [j] for class _rtBtree
 *
 */
final class _jBtree {

    static public final int _emaxLeafSize = 32;
    static public final int _emaxBranchSize = 16;

    /**
     * Builds level branch nodes nested one inside the next, ending in a single leaf; level 0 gives
     * the leaf alone.
     */
    static public _eBaseNode _emakeTree(_eAny parms, int level) {
        
        return  0 == level ? (_eBaseNode) new _eLeafNode(parms): (_eBaseNode)
              new _eBranchNode(_emakeTree(parms, _eSystem._oPred(level)));
            
    }
        

}
