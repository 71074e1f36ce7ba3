/*
 * Final class with only a no-argument constructor and no state.
 */
package Altalio;

public final class _eBiArrow 
{

	public _eBiArrow()
	{
		super();
	}

}
