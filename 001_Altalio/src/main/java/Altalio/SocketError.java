package Altalio;

public final class SocketError extends _eEnumBase
{
    /**
     * Names are looked up by value, so this order must match the constants 0 to 8.
     */
    private static final String _lnames[] = { "success", "unknownHost", "ioError", "generalError", "invalidAddress", "initError", "invalidSocket", "wrongType", "connectionNotOpen"} ;
    public static final int success = 0;
    public static final int unknownHost = 1;
    public static final int ioError = 2;
    public static final int generalError = 3;
    public static final int invalidAddress = 4;
    public static final int initError = 5;
    public static final int invalidSocket = 6;
    public static final int wrongType = 7;
    public static final int connectionNotOpen = 8;

	public SocketError()
	{
	}

	public SocketError(int v)
	{
		super(v);
	}

	public static _eSeq _ltoString(int i)
	{
	    return _eSystem._lString(SocketError._lnames[i]);
	}

	/**
	 * Both bounds are inclusive, so _oRange(0, 8) yields all nine values. When start > end the
	 * result is an empty sequence.
	 */
	public static _eSeq _oRange(int start, int end)
	{
        _eSeq s = new _eSeq();
        while  (start <= end)
        {
            s = s._lAppend(new SocketError(start++));
        }
        return s;
    }

    public _eSeq _rtoString()
    {
        return _eSystem._lString(SocketError._lnames[value]);
    }

}
