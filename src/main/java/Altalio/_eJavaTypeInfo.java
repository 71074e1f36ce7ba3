/*
 * Serializable description of a Java type. sort picks plain, from, union or unionVoid, primary
 * holds a plain type's class, args holds nested descriptions, and isRef flags a reference. equal
 * compares all of these, recursing through sameArgs.
 */
package Altalio;

import java.io.Serializable;

public final class _eJavaTypeInfo implements Serializable
{
	public static final int plain = 0;
	public static final int from = 1;
	public static final int union = 2;
	public static final int unionVoid = 3;
	int	sort;		// plain, from, union, unionVoid
	boolean isRef;
	Class primary;		// plain
	_eJavaTypeInfo[] args;
	
	public boolean equal(_eJavaTypeInfo info)
	{
		if (info == this)
			return true;
		// Classes are compared by identity.
		if (this.sort != info.sort || primary != info.primary)
			return false;
		if (this.isRef != info.isRef)
			return false;
		return this.sameArgs(info.args);
	}
	public boolean sameArgs (_eJavaTypeInfo[] args1)
	{
		// A null args list matches only null, and otherwise the lengths and each element must
		// match.
		if (args == null)
			return args1 == null;
		if (args1 == null)
			return false;
		int len = args.length;
		if (len != args1.length)
			return false;
		for (int i = 0; i < len; i++)
		{	if (!args[i].equal(args1[i]))
				return false;
		}
		return true;
	}
	public _eJavaTypeInfo(Class prim)	// plain type
	{
		this.sort = plain;
		primary = prim;
		args = null;
	}
	public _eJavaTypeInfo(Class prim, _eJavaTypeInfo[] args0)
	{
		this.sort = plain;
		primary = prim;
		args = args0;
	}
	/**
	 * unionForNull selects unionVoid, and primary stays null for union sorts.
	 */
	public _eJavaTypeInfo(boolean unionForNull, _eJavaTypeInfo[] args0)	// union type
	{
		this.sort = unionForNull ? unionVoid : union;
		primary = null;
		args = args0;
	}
	/**
	 * setFrom and setRef change this object in place and return it, so they can be chained after a
	 * constructor.
	 */
	public _eJavaTypeInfo setFrom()
	{
		this.sort = from;
		return this;
	}
	public _eJavaTypeInfo setRef()
	{
		isRef = true;
		return this;
	}
}
