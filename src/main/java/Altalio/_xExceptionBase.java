/*
 * Root of the runtime's unchecked failure types. Each subclass names its kind through
 * exceptionName, and the final toString joins that name with the stored location; for example,
 * _xPre("f") prints "Precondition failure at f".
 */
package Altalio;

public abstract class _xExceptionBase extends RuntimeException {
        
    String whereFrom;
    
    abstract String exceptionName();
    
    public final String toString () {
        return exceptionName() + " at " + whereFrom;
    }
    
    public _xExceptionBase(String whereFrom) {
        // super() leaves the Throwable message null, so the location lives only in whereFrom.
        super();
        this.whereFrom = whereFrom;
    }
    
}
