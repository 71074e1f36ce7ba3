/*
 * Socket outcome codes as int ordinals 0 to 8, with success at 0. _oRange, _ltoString and
 * _rtoString index _lnames by ordinal, as the other enums here do.
 */
package Altalio;

final public class SocketError extends _eEnumBase{
	final public static int success = 0;
	final public static int unknownHost = 1;
	final public static int ioError = 2;
	final public static int generalError = 3;
	final public static int invalidAddress = 4;
	final public static int initError = 5;
	final public static int invalidSocket = 6;
	final public static int wrongType = 7;
	final public static int connectionNotOpen = 8;
	public SocketError(){}
	public SocketError(int ordinal){
		super(ordinal);
	}
	public static _eSeq _oRange(int first,int last){
		_eSeq res;
		for (res=new _eSeq(); first<=last; res=res._lAppend(new SocketError(first++)));
		return(res);
	}
	final private static String[] _lnames={
		"success","unknownHost","ioError","generalError",
		"invalidAddress","initError","invalidSocket",
		"wrongType","connectionNotOpen"};
	/**
	 * Names are looked up by position, so _lnames must stay in ordinal order; ordinals outside
	 * 0..8 throw ArrayIndexOutOfBoundsException.
	 */
	public static _eSeq _ltoString(int ordinal){
		return(_eSystem._lString(_lnames[ordinal]));
	}
	@Override
	public _eSeq _rtoString(){
		return(_eSystem._lString(_lnames[value]));
	}
}
