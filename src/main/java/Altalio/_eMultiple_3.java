/*
 * Holds three values returned together; equality compares all three fields by reference, while
 * ranking looks only at return_0.
 */
package Altalio;

public final class _eMultiple_3 extends _eAny {

public _eAny return_0,return_1,return_2;


public boolean _lEqual(_eMultiple_3 r) {
 return return_0 == r.return_0 && return_1 == r.return_1 && return_2==r.return_2;
}


public boolean equals(Object obj) { 
 return obj == this || 
 ( obj instanceof _eMultiple_3 && _lEqual((_eMultiple_3)obj) );
}


/**
 * return_1 and return_2 never affect the result, so holders differing only there rank alike.
 */
public int _oRank(_eMultiple_3 r) {
 return return_0._oRank(r.return_0);
}


public _eMultiple_3() {
 super();
}

public _eMultiple_3(_eAny return_0,_eAny return_1,_eAny return_2) {
 super();
 this.return_0=return_0;
 this.return_1=return_1;
 this.return_2=return_2;
}

}
