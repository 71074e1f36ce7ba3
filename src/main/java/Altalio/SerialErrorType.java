/*
 * Enumeration of serialization error kinds as int ordinals 0 to 11 over _eEnumBase. Each name sits
 * in _lnames at the same position as its ordinal, so adding or reordering a constant needs the
 * matching change there.
 */
package Altalio;

final public class SerialErrorType extends _eEnumBase{
	final public static int writeError = 0;
	final public static int internalError = 1;
	final public static int readError = 2;
	final public static int systemVersionError = 3;
	final public static int userVersionError = 4;
	final public static int streamError = 5;
	final public static int missingInstantiation = 6;
	final public static int missingHeap = 7;
	final public static int missingType = 8;
	final public static int unexpectedType = 9;
	final public static int corruptStream = 10;
	final public static int unspecifiedError = 11;
	public SerialErrorType(){}
	public SerialErrorType(int ordinal){
		super(ordinal);
	}
	public static _eSeq _oRange(int first,int last){
		_eSeq res;
		// Builds instances from first to last inclusive; first greater than last gives an empty
		// sequence.
		for (res=new _eSeq(); first<=last; res=res._lAppend(new SerialErrorType(first++)));
		return(res);
	}
	final private static String[] _lnames={
		"writeError","internalError","readError",
		"systemVersionError","userVersionError","streamError",
		"missingInstantiation","missingHeap","missingType",
		"unexpectedType","corruptStream","unspecifiedError"};
	/**
	 * An ordinal outside 0..11 throws ArrayIndexOutOfBoundsException.
	 */
	public static _eSeq _ltoString(int ordinal){
		return(_eSystem._lString(_lnames[ordinal]));
	}
	@Override
	public _eSeq _rtoString(){
		return(_eSystem._lString(_lnames[value]));
	}
}
