/*
 * Checked exception, with an optional message, thrown when UsefulFile resolution fails.
 */
package Altalio;

public class UsefulFileException extends Exception
{
	
	public UsefulFileException()
	{
		super();
	}
	
	public UsefulFileException(String s)
	{
		super(s);
	}
}
