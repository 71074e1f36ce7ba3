/*
 * Gives a window onto a shared _eAny array, with a start offset and a count; slices reuse the same
 * storage, and _oIndex reads relative to the window's start.
 */
package Altalio;

final class _eSection
{
	private int pfilled;
	private int poffset;
	public _eAny[] storage;

	public int filled()
	{
		return pfilled;
	} //filled

	public _eSection( _eAny[] abuffer )
	{
		pfilled = abuffer.length;
		poffset = 0;
		storage = abuffer;
	}

	public _eSection( int afilled, int aoffset, _eAny[] abuffer )
	{
		pfilled = afilled;
		poffset = aoffset;
		storage = abuffer;
	}

	public _eSection slice( int aoffset, int afilled )
	{
		// Offsets add up: slice(2, 3) of a window starting at 5 starts at 7.
		return new _eSection( afilled, aoffset + poffset, storage );
	} //slice

	public _eAny _oIndex(int index)
	{
		return storage[poffset+index];
	}

} //_eSection
