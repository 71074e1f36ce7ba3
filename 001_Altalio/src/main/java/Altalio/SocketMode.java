package Altalio;

public final class SocketMode extends _eEnumBase
{
    /**
     * Index 0 names client and index 1 names server. Reorder this array together with the
     * constants.
     */
    private static final String _lnames[] = { "client", "server"} ;
    public static final int client = 0;
    public static final int server = 1;

	public SocketMode()
	{
	}

	public SocketMode(int v)
	{
		super(v);
	}

	public static _eSeq _ltoString(int i)
	{
	    return _eSystem._lString(SocketMode._lnames[i]);
	}

	public static _eSeq _oRange(int start, int end)
	{
        _eSeq s = new _eSeq();
        while  (start <= end)
        {
            s = s._lAppend(new SocketMode(start++));
        }
        return s;
    }

    public _eSeq _rtoString()
    {
        return _eSystem._lString(SocketMode._lnames[value]);
    }

}
