/*
 * Two-valued mode, client as 0 and server as 1, with names looked up by ordinal from _lnames and
 * _oRange listing modes from first to last inclusive.
 */
package Altalio;

final public class SocketMode extends _eEnumBase{
	final public static int client = 0;
	final public static int server = 1;
	public SocketMode(){}
	public SocketMode(int ordinal){
		super(ordinal);
	}
	public static _eSeq _oRange(int first,int last){
		_eSeq res;
		for (res=new _eSeq(); first<=last; res=res._lAppend(new SocketMode(first++)));
		return(res);
	}
	final private static String[] _lnames={
		"client","server"};
	public static _eSeq _ltoString(int ordinal){
		return(_eSystem._lString(_lnames[ordinal]));
	}
	@Override
	public _eSeq _rtoString(){
		return(_eSystem._lString(_lnames[value]));
	}
}
