package Altalio;

/**
 * Holds no state and has only a no-argument constructor.
 */
public final class _eRtArrow
{
	public _eRtArrow()
	{} //constructor

} //_eRtArrow
