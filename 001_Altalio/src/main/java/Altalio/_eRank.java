package Altalio;

/**
 * Constant values double as indexes into _lnames, so their order is below, same, above.
 */
public final class _eRank extends _eEnumBase
{
	public static final int below = 0;
	public static final int same = 1;
	public static final int above = 2;

	private static final String[] _lnames = new String []{ "below", "same", "above" } ;


	public _eRank()
	{}
	public _eRank( int argument )
	{
		super(argument);
	}  //constructor

	/**
	 * Both bounds are inclusive; first greater than last yields an empty sequence.
	 */
	public static _eSeq _oRange( int first, int last )
	{
		int i;
		_eSeq _lresult = new _eSeq();

		for ( i = first; i <= last; i++ )
			_lresult = _lresult._lAppend(( new _eRank(i) ));
		return _lresult;
	} //range

	/**
	 * n must be 0, 1 or 2.
	 */
	public static _eSeq _ltoString(int  n )
	{
		return _eSystem._lString( _lnames[n] );
	} // toString

	public _eSeq _rtoString()
	{
		return _eSystem._lString( _lnames[value] );
	}

} //_eRank
