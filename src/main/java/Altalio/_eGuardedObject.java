/*
 * Optional value: guard says whether object holds one, and only the one-argument constructor sets
 * it.
 */
package Altalio;

public final class _eGuardedObject extends _eAny {
	public boolean guard;
	public _eAny object;
	public _eGuardedObject()
	{	guard = false; 
	}
	public _eGuardedObject(_eAny val)
	{	object = val; 
		guard = true; 
	}
	public boolean _lEqual(_eGuardedObject guardedId)
	{
		if (this == guardedId)
			return true;
		// Two unguarded instances are equal whatever object holds.
		return 
				(!guard || _eSystem._lEqual(guardedId.object,object)) &&
				guardedId.guard==guard;
	}
	public boolean equals(_eAny obj)
	{
		return (obj==this) || 
				(obj!=null && obj.getClass() == _eGuardedObject.class && 
				_lEqual((_eGuardedObject)obj));
	}
}
