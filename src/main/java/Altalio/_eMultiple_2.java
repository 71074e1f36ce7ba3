/*
 * Holds two values returned together, compared by reference and ranked by the first value alone.
 */
package Altalio;

public final class _eMultiple_2 extends _eAny {

public _eAny return_0,return_1;


public boolean _lEqual(_eMultiple_2 r) {
 // Uses ==, so distinct but equal field objects make the holders unequal.
 return return_0 == r.return_0 && return_1 == r.return_1;
}


public boolean equals(Object obj) { 
 return obj == this || 
 ( obj instanceof _eMultiple_2 && _lEqual((_eMultiple_2)obj) );
}


public int _oRank(_eMultiple_2 r) {
 return return_0._oRank(r.return_0);
}


public _eMultiple_2() {
 super();
}

public _eMultiple_2(_eAny return_0,_eAny return_1) {
 super();
 this.return_0=return_0;
 this.return_1=return_1;
}

}
