package Altalio;

public final class SerialErrorType extends _eEnumBase
{
    /**
     * Names are looked up by the constant values below, so this array must keep the same order as
     * writeError through unspecifiedError (0 to 11).
     */
    private static final String _lnames[] = { "writeError", "internalError", "readError", "systemVersionError", "userVersionError", "streamError", "missingInstantiation", "missingHeap", "missingType", "unexpectedType", "corruptStream", "unspecifiedError"} ;
    public static final int writeError = 0;
    public static final int internalError = 1;
    public static final int readError = 2;
    public static final int systemVersionError = 3;
    public static final int userVersionError = 4;
    public static final int streamError = 5;
    public static final int missingInstantiation = 6;
    public static final int missingHeap = 7;
    public static final int missingType = 8;
    public static final int unexpectedType = 9;
    public static final int corruptStream = 10;
    public static final int unspecifiedError = 11;

	public SerialErrorType()
	{
	}

	public SerialErrorType(int v)
	{
		super(v);
	}

	/**
	 * An index outside 0 to 11 throws ArrayIndexOutOfBoundsException instead of returning a name.
	 */
	public static _eSeq _ltoString(int i)
	{
	    return _eSystem._lString(SerialErrorType._lnames[i]);
	}

	/**
	 * Both bounds are inclusive and start > end gives an empty sequence. For example, _oRange(2,
	 * 4) yields readError, systemVersionError and userVersionError.
	 */
	public static _eSeq _oRange(int start, int end)
	{
        _eSeq s = new _eSeq();
        while  (start <= end)
        {
            s = s._lAppend(new SerialErrorType(start++));
        }
        return s;
    }

    public _eSeq _rtoString()
    {
        return _eSystem._lString(SerialErrorType._lnames[value]);
    }

}
