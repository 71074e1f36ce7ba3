/*
 * Reads and writes objects through a stream that holds a version header followed by Java
 * serialization data. Loading checks the header, the user version against the caller's inclusive
 * range and the system version against the current one, then reads one object; each failure is
 * returned as a SerialError value instead of being thrown. Storing writes the header at the given
 * user version and then the object, and reports through ret, which is null on success.
 */
package Altalio;

public class _eStorable extends _eAny implements java.io.Serializable {
  
  /* ------------------------------------------------------------------------ */
  
  public static _eAny _lLoadObject
  (Environment env, _eInputStream s, int lo, int hi) {
    
    // Stream header initialized before a stream is read
    final _eStreamHeader h=new _eStreamHeader();

    // Load stream header
    final FileError e=new FileError();
    // The read reports failure through e; the check below also needs the header to be valid.
    h.read(s, e);
    if (!(e.value == FileError.success && h.valid())) {
      // If error, then the stream isn't a valid stream
      return new SerialError
        (SerialErrorType.streamError, (SerialErrorType) null
         , _eSystem._lString("?")
         , '\0'
         );
    }

    // If the user version of the stream is out of range, fail
    if (!(lo <= h.usrVer && h.usrVer <= hi)) {
      // Both bounds are inclusive: with lo=1 and hi=3, a header version of 1 or 3 passes and 4
      // fails here.
      return new SerialError
        (SerialErrorType.userVersionError, (SerialErrorType) null
         , _eSystem._lString("User stream version out of range!")
         , '\0'
         );
    }

    // If the system version of the stream is newer than ours, fail
    if (h.sysVer > _eStreamHeader._aSysVer()) {
      // A system version equal to or older than the current one is accepted.
      return new SerialError
        (SerialErrorType.systemVersionError, (SerialErrorType) null
         , _eSystem._lString
           ("System version of stream newer than current system version!")
         , '\0'
         );
    }

    // If there's some Java IO exception, fail
    try {
      // The object data starts right after the header bytes already consumed from the same
      // underlying stream.
      final java.io.ObjectInputStream ois=
        new java.io.ObjectInputStream(s.getJavaStream());
      // Only the runtime's classes, the program's own and java.lang's are loaded
      ois.setObjectInputFilter(info -> {
        // Array classes are reduced to their element type, so String[][] is judged as String.
        Class<?> c=info.serialClass();
        while (c != null && c.isArray()) c=c.getComponentType();
        // A null class passes. UNDECIDED leaves the decision to other filters, while REJECTED
        // makes readObject throw InvalidClassException, which becomes missingType below.
        return c == null || c.isPrimitive() || _eAny.class.isAssignableFrom(c)
          || c.getPackageName().equals("Altalio") || c.getPackageName().equals("java.lang")
          ? java.io.ObjectInputFilter.Status.UNDECIDED : java.io.ObjectInputFilter.Status.REJECTED;
      });
      return (_eAny) ois.readObject();
    }
    catch (java.lang.ClassNotFoundException ex) {
      return new SerialError
        (SerialErrorType.missingType, (SerialErrorType) null
         , _eSystem._lString("?")
         , '\0'
         );
    }
    catch (java.io.InvalidClassException ex) {
      return new SerialError
        (SerialErrorType.missingType, (SerialErrorType) null
         , _eSystem._lString("?")
         , '\0'
         );
    }
    catch (java.io.StreamCorruptedException ex) {
      return new SerialError
        (SerialErrorType.streamError, (SerialErrorType) null
         , _eSystem._lString("?")
         , '\0'
         );
    }
    catch (java.io.OptionalDataException ex) {
      // Primitive data found where an object was expected is treated as a damaged stream.
      return new SerialError
        (SerialErrorType.streamError, (SerialErrorType) null
         , _eSystem._lString("?")
         , '\0'
         );
    }
    catch (java.io.IOException ex) {
      // The more specific IOException subclasses must be caught above this general case.
      return new SerialError
        (SerialErrorType.readError, (SerialErrorType) null
         , _eSystem._lString("?")
         , '\0'
         );
    }
  }

  /* ------------------------------------------------------------------------ */
  
  public static void _lStoreObject
  (_eStorable obj, Environment env, _eOutputStream s, int lv, _eWrapper__eAny ret, SerialError seRet) {
    
    // Write stream header
    final FileError e=new FileError();
    _eStreamHeader.write(s, lv, e);
    if (e.value != FileError.success) {
      ret.value = new SerialError
        (SerialErrorType.writeError, (SerialErrorType) null
         , _eSystem._lString("?")
         , '\0'
         );
    }
    else {
      // If there's some Java IO exception, fail
      try {
        final java.io.ObjectOutputStream oos=
          new java.io.ObjectOutputStream(s.getJavaStream());
        // Every object reachable from obj is written too, and one that is not serializable raises
        // NotSerializableException.
        oos.writeObject(obj);
        // A null result is how callers tell success from a SerialError.
        ret.value = null;
      }
      catch ( java.io.InvalidClassException ex ) {
        ret.value = new SerialError
          (SerialErrorType.missingType, (SerialErrorType) null
           , _eSystem._lString("?")
           , '\0'
           );
      }
      catch ( java.io.NotSerializableException ex ) {
        ret.value = new SerialError
          (SerialErrorType.unspecifiedError, (SerialErrorType) null
           , _eSystem._lString("?")
           , '\0'
           );
      }
      catch (java.io.IOException ex) {
        ret.value = new SerialError
          (SerialErrorType.writeError, (SerialErrorType) null
           , _eSystem._lString("?")
           , '\0'
           );
      }
    }
  }

}
