/*
 * Base class for enumeration values stored as an int. Equality needs the same runtime class and
 * value, and _oRank orders values as 0, 1 or 2.
 */
package Altalio;

abstract public class _eEnumBase extends _eStorable {

	public int value;

	public _eEnumBase()
	{	value = 0;
	}
	public _eEnumBase(int val)
	{	value = val;
	}
	public boolean equals(_eAny p)
	{
		return p == this || (p.getClass() == getClass() && ((_eEnumBase)p).value == value);
	}
	public int _oRank(_eAny p)
	{
		int i;

		if (p == this)
			i = 1;
		else if (p.getClass() != getClass())
			i = super._oRank(p);
		else
		{
			i = ((_eEnumBase)p).value;
			i = (value < i) ? 0 : (value == i) ? 1 : 2;
		}
		return i;
	}
}
