/*
 * Bridges a runtime's file, console, clock, environment and debug-option calls to the Java
 * standard library. Files are opened as RandomAccessFile objects wrapped in FileRef, and most
 * operations report their outcome by setting a caller-supplied FileError or by filling a _eWrapper
 * result instead of throwing. Precondition checks run only while _eSystem.enablePre is set and
 * throw _xPre; that flag and its siblings are the ones switched by the runtime-option methods at
 * the end. Each instance keeps the image pathname, wrappers for the three standard streams, a
 * lazily made console reader, a lazily filled environment-variable map and its construction time
 * for clock. Integers go to files either as four fixed bytes through writeInt/readInt or at a
 * chosen width through genEightBitSeq/assembleEightBitSeq, most significant byte first in both
 * forms.
 */
package Altalio;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Properties;

/**
 * Equality depends on the image pathname alone, so two instances built from the same path compare
 * equal even though each holds its own stream wrappers and start time.
 */
public final class Environment extends _eAny 

  { private String sPathname;
    private _eStandardInputStream myStdIn;
    private _eStandardOutputStream myStdOut;
    private _eStandardOutputStream myStdErr;
    /**
     * Stays null until the first console readLine, then is reused for every later call.
     */
    private BufferedReader myInput;
    /**
     * Stays null until a lookup misses the Java system properties; obtainEnvVars then fills it
     * once, and it is never refreshed afterwards.
     */
    private Properties envVars;
    /**
     * Set once in the constructor; clock measures the time elapsed since this value.
     */
    private long startTimeMillis;
    
    /**
     * Checks the pathnames by reference before calling String.equals, so two null pathnames count
     * as equal.
     */
    public boolean _lEqual( Environment o )
    
      { _eSystem.trace("=");
        if ( this == o ) return true;
        return sPathname == o.sPathname || sPathname.equals(o.sPathname);
      }

    /**
     * Requires the exact class Environment and delegates to _lEqual; a null argument gives false
     * through the short-circuit.
     */
    @Override
    public boolean equals( _eAny o )
    
      { return o == this ||
               o != null &&
               o.getClass() == Environment.class &&
               this._lEqual( (Environment) o );
      }  
     
    
     /**
      * Wraps System.in, out and err once, so stdIn, stdOut and stdErr return the same wrapper
      * objects on every call.
      */
     public Environment( String s )
        
        { _eSystem.trace("build");
          sPathname = s;
          myStdIn = new _eStandardInputStream(System.in);
          myStdOut = new _eStandardOutputStream(System.out);
          myStdErr = new _eStandardOutputStream(System.err);
          startTimeMillis = System.currentTimeMillis();
        }
        
      
      /**
       * Splits i into n bytes, most significant first, by filling the array from the end and
       * shifting right 8 bits each step. Example: i=0x01020304 with n=2 gives {0x03,0x04}, and
       * with n=6 gives {0,0,1,2,3,4}. For a negative i the extra leading bytes become 0xFF,
       * because >>= is an arithmetic shift.
       */
      private byte[] genEightBitSeq(int i, int n)
      
        { _eSystem.trace("genEightBitSeq");
          byte[] result = new byte[n];
          int j = i;
          int k = n;
          while( k > 0 ) { k--; result[k] = (byte) (j & 0xFF); j >>= 8; }
          return result;
        }
      
      /**
       * The inverse of genEightBitSeq: it folds the first n bytes into an int, most significant
       * first. Masking each byte with 0xFF stops negative bytes from sign-extending, so
       * {0x01,0xFF} gives 0x01FF = 511. With n above 4, the earliest bytes are shifted out of the
       * int and only the last four count.
       */
      private int assembleEightBitSeq(byte[] s, int n)
      
        { int result = 0;
          for ( int i = 0; i < n; i++ )
            { int v = s[i] & 0xFF;
              result = (result << 8) | v;
            }
          return result;
        }

    /**
     * These three accessors return the wrappers built in the constructor and never create new
     * ones.
     */
    public _eStandardInputStream stdIn()
    
      { return myStdIn; 
      }
      
    public _eStandardOutputStream stdOut()
      
      { return myStdOut; 
      }
      
    public _eStandardOutputStream stdErr()
      
      { return myStdErr; 
      }
      
    /**
     * result.value receives a FileRef on success or a FileError on failure; path is the only
     * argument that supplies the file name.
     */
    public void open(_eSeq path,char mode,_eSet options,FileModeType opt,_eWrapper__eAny result,_eAny dummy)
    
      { _eSystem.trace("open");
        // create truncates, and whether read is set is passed to FileRef. The file opens
        // read-only unless create or append is set.
        boolean append = options._ovIn( new FileModeType(FileModeType.append) );
        // With both create and append set, create wins: the file is emptied rather than positioned
        // at its end.
        boolean truncate = options._ovIn( new FileModeType(FileModeType.create) );
        boolean writable = truncate || append;
        String permissions = writable ? "rw" : "r";
        File f = new File(_eSystem._lJavaString(path));
        // The labeled block leaves early with attribError when an existing file is not writable,
        // before RandomAccessFile is asked to open it for writing.
        try
          { modeOk: { if (writable && f.exists() && !f.canWrite()) 
                           { result.value = new FileError(FileError.attribError); 
                             break modeOk; 
                           }
                      // Mode "rw" creates a missing file; mode "r" on a missing file throws
                      // FileNotFoundException, which becomes fileNotFound.
                      RandomAccessFile afile = new RandomAccessFile( f, permissions );
                      // setLength(0) discards the old content, and the seek to the length puts the
                      // next write after existing data.
                      if (truncate) { afile.setLength(0); }
                      else if (append) { afile.seek(afile.length()); }
                      // Writability comes from create/append and readability from the read flag
                      // alone; readLine, scan and read test fileReadable before reading.
                      result.value = new FileRef(afile,writable,options._ovIn(new FileModeType(FileModeType.read)));
            }
          }
        catch ( FileNotFoundException exc ) 
          { result.value = new FileError(FileError.fileNotFound);
          }
        catch ( IOException exc ) 
          { result.value = new FileError(FileError.otherError);
          }

        catch ( SecurityException exc ) 
          { result.value = new FileError(FileError.attribError); 
          }
      }
      
    /**
     * The socket gets the host name and port, with a zero char and null in the second and last
     * slots. A getLastError of 0 makes the socket the result; any other code is wrapped in
     * SocketError.
     */
    public void open(_eSeq hostName,char param2,
                     int portId, int socketMode, 
                     SocketMode mode, _eWrapper__eAny result, _eAny dummy)
      { _eSystem.trace("open");

        _eSocket socket = new _eSocket(hostName,(char)0,portId,socketMode,null);
        int error = socket.getLastError();
        if (error == 0)
          { result.value = socket; }
        else 
          { result.value = new SocketError(error); }
      }
      
    /**
     * Same as the char version above, except that a zero byte goes to _eSocket as the second
     * argument.
     */
    public void open(_eSeq hostName,byte param2,
                     int portId, int socketMode, 
                     SocketMode mode, _eWrapper__eAny result, _eAny dummy)
      { _eSystem.trace("open");

        _eSocket socket = new _eSocket(hostName,(byte)0,portId,socketMode,null);
        int error = socket.getLastError();
        if (error == 0)
          { result.value = socket; }
        else 
          { result.value = new SocketError(error); }
      }
      
     /**
      * mkdirs also creates missing parents, so a/b/c succeeds even when a does not exist yet.
      */
     public void makeDirectory( _eSeq s, char mode, FileError error )
     
      { _eSystem.trace("makeDirectory");
        try
          { File file = new File(_eSystem._lJavaString(s));
            // mkdirs also returns false when the directory already exists, so that case gives
            // createError as well.
            boolean success = file.mkdirs();
            if ( !success ) error.value = FileError.createError;
            else error.value = FileError.success;
          }
        catch ( SecurityException exc )
          { error.value = FileError.permError;
          }
      }     
    
    public void readLine( _eWrapper__eAny result, _eSeq name, char mode, FileError error )
    
      { _eSystem.trace("readLine");
        // The reader is created once and kept, so input it has read ahead is not lost between
        // calls. End of input gives endOfFile, as in the file version.
        if ( myInput == null ) myInput = new BufferedReader(new InputStreamReader(System.in));
        try
          { String line = myInput.readLine();
            if ( line == null ) error.value = FileError.endOfFile;
            else 
              { error.value = FileError.success;
                // result is set only on success; at end of input or on error it keeps its previous
                // value.
                result.value = _eSystem._lString(line);
              }
          }
        catch ( IOException exc )
          { error.value = FileError.attribError;
          }
      }
      
    /**
     * RandomAccessFile.readLine turns each byte into one char and stops at \n, \r or \r\n, so
     * multi-byte text is not decoded.
     */
    public void readLine( FileRef file, _eWrapper__eAny result, _eSeq name, char mode, FileError error )
    
      { _eSystem.trace("readLine");
        if ( _eSystem.enablePre && file.IsNullHandle() ) throw new _xPre("0,0");
        // An unreadable handle gives attribError without any read; result is set only when a line
        // is returned.
        if ( !file.fileReadable() ) error.value = FileError.attribError;
        else try
               { String line = file.getFileHandle().readLine();
                 if ( line == null ) error.value = FileError.endOfFile;
                 else 
                   { result.value = _eSystem._lString(line); 
                     error.value = FileError.success;
                   }
               }
             catch ( IOException exc ) 
               { error.value = FileError.otherError; 
               }
      }  
         
    public void move( _eSeq old, char m1, _eSeq newT, char m2, 
                       boolean overwrite, FileError error )
                 
      { _eSystem.trace("move");
        // Both names are made absolute against the working directory before they are compared and
        // used.
        File oldfile = new File(_eSystem._lJavaString(old)).getAbsoluteFile();
        File newfile = new File(_eSystem._lJavaString(newT)).getAbsoluteFile();
        // Only absolute paths are compared, not canonical ones. The same absolute path for both
        // names gives fileSpecError before the file system is touched.
        boolean isDifferent = !oldfile.getPath().equals(newfile.getPath());
        if ( !isDifferent ) error.value = FileError.fileSpecError;
        else try
               { if ( oldfile.isDirectory() ) error.value = FileError.otherError;
                 else 
                  { boolean isFile = oldfile.isFile();
                    if ( !isFile ) error.value = FileError.fileNotFound;
                    else 
                      { if ( newfile.isFile() ) 
                            { if ( !overwrite ) { error.value = FileError.attribError; return; }
                              else 
                                { boolean r2 = newfile.delete();
                                  // A failed delete of the target stops with deleteError before
                                  // any rename is attempted.
                                  if ( !r2 ) { error.value = FileError.deleteError; return; }
                                }
                            }
                        // A false return from renameTo gives otherError; no copy is attempted as a
                        // fallback.
                        boolean result = oldfile.renameTo(newfile);
                        if ( !result ) error.value = FileError.otherError;
                        else error.value = FileError.success;  
                      }
                  }
               }
             catch ( SecurityException exc ) 
               { error.value = FileError.otherError;
               }
                          
      }
    
    /**
     * Reports success without touching the handle; RandomAccessFile writes pass straight to the
     * operating system with no Java-side buffer.
     */
    public void flush( FileRef file, FileError error )
    
      { _eSystem.trace("flush");
        error.value = FileError.success; 
      }
       
    /**
     * Only an IOException from close changes the outcome, to otherError.
     */
    public void close( FileRef file, FileError error )
    
      { _eSystem.trace("close");
        try
          { file.getFileHandle().close(); error.value = FileError.success; }
        catch ( IOException exc ) 
          { error.value = FileError.otherError; }
      }
     
    /**
     * A missing file gives fileNotFound. A directory, an unwritable file or a false return from
     * delete each give deleteError, and because || short-circuits, delete is only attempted after
     * the first two tests pass.
     */
    public void delete( _eSeq name, char mode, FileError result )
    
      { _eSystem.trace("delete");
        try
          { File file = new File(_eSystem._lJavaString(name));
            if ( !file.exists() ) result.value = FileError.fileNotFound;
            else if ( file.isDirectory() || !file.canWrite() ||
                      !file.delete() 
                    ) 
                      { result.value = FileError.deleteError; }
            else result.value = FileError.success;
          }
        catch ( SecurityException exc ) 
          { result.value = FileError.attribError; }
      }

    /**
     * RandomAccessFile.seek throws IOException for a negative position, which becomes seekError; a
     * position past the end is accepted and does not grow the file until something is written.
     */
    public void seek( FileRef file, int point, FileError error )
    
      { _eSystem.trace("seek");
        try
          { file.getFileHandle().seek(point); error.value = FileError.success; }
        catch ( IOException exc ) 
          { error.value = FileError.seekError; }
      }

    /**
     * The long length is cast to int, so lengths above Integer.MAX_VALUE wrap, and a negative
     * result makes seek report seekError.
     */
    public void fastForward( FileRef file, FileError error )
    
      { _eSystem.trace("fastForward");
        try
          { long point = file.getFileHandle().length();
            seek(file,(int)point,error);
          }
        catch ( IOException exc ) 
          { error.value = FileError.seekError; }
      }
    
    /**
     * Delegates to seek, so the error code is whatever seek sets.
     */
    public void rewind( FileRef file, FileError error )
    
      { _eSystem.trace("rewind");
        seek(file,0,error);
      }

    /**
     * True for any existing path, directories included; mode plays no part.
     */
    public boolean fileValid( _eSeq s, char mode )
    
      { _eSystem.trace("fileValid");
        return new File(_eSystem._lJavaString(s)).exists();
      }
    
    public _eAny fileStatus( _eSeq name, char mode )
    
      { _eSystem.trace("fileStatus");
        String sName = _eSystem._lJavaString(name);
        boolean slash = false; 
        // A trailing separator is stripped before the lookup and remembered. If the name is then
        // not a directory, the result is directoryNotFound.
        int sep = sName.length() - 1;
        if ( sep >= 0 && sName.charAt(sep) == pathSeparator() )
          { sName = sName.substring(0,sep);
            slash = true;
          }
        File file = new File(sName);
        boolean exists = file.exists();
        if ( !exists ) return new FileError(FileError.fileNotFound);
        Date myDate = new Date(file.lastModified());
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(myDate);
        // File offers only the last-modified time, and it fills the accessed slot. Calendar's
        // day-of-week and month numbers are translated through _eSystem.dayMap and monthMap.
        Time accessed = new Time(calendar.get(Calendar.SECOND),calendar.get(Calendar.MINUTE),
                                            calendar.get(Calendar.HOUR_OF_DAY),((_eWrapper_int) _eSystem.dayMap()._oIndex(new _eWrapper_int(calendar.get(Calendar.DAY_OF_WEEK)))).value,
                                            calendar.get(Calendar.DAY_OF_MONTH),((_eWrapper_int) _eSystem.monthMap()._oIndex(new _eWrapper_int(calendar.get(Calendar.MONTH)))).value,calendar.get(Calendar.YEAR));
        // The first and third Time arguments both get this fixed value rather than anything read
        // from the file.
        Time changed = 
          new Time(0,0,0,1,1,1,2001);
        
        _eSet attr = new _eSet();
        boolean dir = file.isDirectory();
        // Existence is checked first, so a missing name with a trailing separator gives
        // fileNotFound, not directoryNotFound.
        if ( slash && !dir ) return new FileError(FileError.directoryNotFound);
        else if ( dir ) attr = attr._lAppend(new FileAttribute(FileAttribute.directory));
        if ( file.canWrite() ) attr = attr._lAppend(new FileAttribute(FileAttribute.write));
        if ( file.canRead() ) attr = attr._lAppend(new FileAttribute(FileAttribute.read));
        // Directories report size 0.
        int arch = dir ? 0 : (int)file.length();
        // The length is cast to int, so sizes above Integer.MAX_VALUE wrap; null fills the slot
        // between the attribute set and the size.
        return new FileStats(changed,accessed,changed,attr,null,arch);
      }    
    
    public void setMode( _eSeq name, char mode, _eSet attributes, FileAttribute ops, FileError error )
    
      { _eSystem.trace("setMode");
        // Nothing is changed and otherError is always reported.
        error.value = FileError.otherError;
      }
     
    public void forceFileTime(_eSeq name, char mode, Time accessed, Time changed, FileError error)
    
      { _eSystem.trace("forceFileTime");
        // Only the accessed time is applied, as the last-modified time; changed is never used. A
        // changed time without an accessed time gives attribError.
        if ( accessed == null && changed != null ) { error.value = FileError.attribError; return; }
        try
          { File file = new File(_eSystem._lJavaString(name));
            if ( !file.exists() ) error.value = FileError.fileNotFound;
            else 
              { GregorianCalendar calendar = new GregorianCalendar();
                // The calendar starts at the current time, and every field except milliseconds is
                // overwritten, so milliseconds keep the current value. DAY_OF_MONTH is set after
                // DAY_OF_WEEK, so Calendar resolves the date from year, month and day of month.
                calendar.set(Calendar.SECOND,accessed.seconds);
                calendar.set(Calendar.MINUTE,accessed.minutes);
                calendar.set(Calendar.HOUR_OF_DAY,accessed.hours);
                calendar.set(Calendar.DAY_OF_WEEK,
                             ((_eWrapper_int) _eSystem.revDayMap()._oIndex(new _eWrapper_int(accessed.day))).value);
                calendar.set(Calendar.DAY_OF_MONTH,accessed.date);
                calendar.set(Calendar.MONTH,
                             ((_eWrapper_int) _eSystem.revMonthMap()._oIndex(new _eWrapper_int(accessed.month))).value);
                calendar.set(Calendar.YEAR,accessed.year);
                // A false return from setLastModified gives attribError; a negative time makes it
                // throw IllegalArgumentException, which is caught below as otherError.
                if ( file.setLastModified(calendar.getTime().getTime()) ) error.value = FileError.success;
                else error.value = FileError.attribError;
              }
          }
        catch ( IllegalArgumentException exc ) 
          { error.value = FileError.otherError; }
        catch ( SecurityException exc )
          { error.value = FileError.otherError; }
      }

    /**
     * The size is read from the open handle, not from a path, and is cast to int.
     */
    public void fileSize(FileRef handle, _eWrapper_int result, FileError error)
      
      { _eSystem.trace("fileSize");        
        if ( _eSystem.enablePre && handle.IsNullHandle() ) throw new _xPre("0,0");
        try
          { long size = handle.getFileHandle().length();
            result.value = (int) size;
            error.value = FileError.success;
          }
        catch ( IOException exc ) 
          { error.value = FileError.seekError; }
      }
      
    /**
     * getFilePointer gives the offset of the next byte to be read or written, cast to int.
     */
    public void tell(FileRef handle, _eWrapper_int result, FileError error)
      
      { _eSystem.trace("tell");        
        if ( _eSystem.enablePre && handle.IsNullHandle() ) throw new _xPre("0,0");
        try
          { long posn = handle.getFileHandle().getFilePointer();
            result.value = (int) posn;
            error.value = FileError.success;
          }
        catch ( IOException exc ) 
          { error.value = FileError.seekError; }
      }    
      
    public void print( _eSeq s, char mode )
    
      { _eSystem.trace("print");
        // Flushing at once makes the text appear even when no newline follows.
        System.out.print(_eSystem._lJavaString(s));
        System.out.flush();
      }
      
    public void printStdErr( _eSeq s, char mode )
    
      { _eSystem.trace("printStdErr");
        // Standard error is flushed after each call in the same way as standard output.
        System.err.print(_eSystem._lJavaString(s));
        System.err.flush();
      }
      
      public void print( char b )
    
      { _eSystem.trace("print");
        System.out.print(b);
        System.out.flush();
      }
      
    /**
     * writeBytes keeps only the low eight bits of each char, writing one byte per char with no
     * encoding step.
     */
    public void print( FileRef handle, _eSeq out, char mode, FileError error )
    
      { _eSystem.trace("print");
        if ( _eSystem.enablePre && handle.IsNullHandle() ) throw new _xPre("0,0");
        try
          { handle.getFileHandle().writeBytes(_eSystem._lJavaString(out));
            error.value = FileError.success;
          }
        catch ( IOException exc ) 
          { error.value = FileError.writeError; }
      }   
      
    /**
     * A single char follows the same one-byte rule as the sequence version above.
     */
    public void print( FileRef handle, char out, FileError error )
    
      { _eSystem.trace("print");
        if ( _eSystem.enablePre && handle.IsNullHandle() ) throw new _xPre("0,0");
        try
          { String s = String.valueOf(out);
            handle.getFileHandle().writeBytes(s);
            error.value = FileError.success;
          }
        catch ( IOException exc ) 
          { error.value = FileError.writeError; }
      }  
      
    public void write(FileRef ref, _eSeq data, byte mode, FileError error)
    
      { _eSystem.trace("write");
        // This precondition also requires a writable handle.
        if ( _eSystem.enablePre && (ref.IsNullHandle() || !ref.fileWritable()) ) throw new _xPre("1121,13");
        // _oHash serves as the element count. Each element is cast to _eWrapper_byte, so a
        // sequence holding any other type throws ClassCastException.
        int len = data._oHash();
        byte[] temp = new byte[len];
        for ( int i = 0; i < len; i++ ) { temp[i] = ((_eWrapper_byte) data._oIndex(i)).value; }
        try
          { ref.getFileHandle().write(temp);
            error.value = FileError.success;
          }
        catch ( IOException exc ) 
          { error.value = FileError.writeError; }
      }
    
    /**
     * Writes data as size bytes, most significant first; data=258 with size=2 writes 0x01 0x02.
     * With checks off, size 0 writes nothing, and a negative size makes new byte[n] throw
     * NegativeArraySizeException.
     */
    public void write(FileRef ref, int data, int size, FileError error)
    
      { _eSystem.trace("write");
        if ( _eSystem.enablePre && ( 0>=size || ref.IsNullHandle()) ) throw new _xPre("17,22");
        byte[] extract = genEightBitSeq(data,size);
        try
          { ref.getFileHandle().write(extract);
            error.value = FileError.success;
          }
        catch ( IOException exc ) 
          { error.value = FileError.writeError; }
      }
      
    /**
     * writeInt always writes four bytes, high byte first, which the
     * read(FileRef,_eWrapper_int,FileError) overload reads back.
     */
    public void write(FileRef ref, int data, FileError error)
    
      { _eSystem.trace("write");
        if ( _eSystem.enablePre && ref.IsNullHandle() ) throw new _xPre("0,0");
        try
          { ref.getFileHandle().writeInt(data);
            error.value = FileError.success;
          }
        catch ( IOException exc ) 
          { error.value = FileError.writeError; }
      }
      
    /**
     * writeDouble stores the eight-byte IEEE 754 bit pattern, high byte first;
     * read(FileRef,_eWrapper_real,FileError) reads it back.
     */
    public void write(FileRef ref, double data, FileError error)
    
      { _eSystem.trace("write");
        if ( _eSystem.enablePre && ref.IsNullHandle() ) throw new _xPre("0,0");
        try
          { ref.getFileHandle().writeDouble(data);
            error.value = FileError.success;
          }
        catch ( IOException exc ) 
          { error.value = FileError.writeError; }
      }
    
    /**
     * write(int) keeps the low eight bits, so negative bytes come out as 0x80 to 0xFF.
     */
    public void write(FileRef ref, byte data, FileError error)
    
      { _eSystem.trace("write");
        if ( _eSystem.enablePre && (ref.IsNullHandle() || !ref.fileWritable()) ) throw new _xPre("1158,13");
        try
          { ref.getFileHandle().write(data);
            error.value = FileError.success;
          }
        catch ( IOException exc ) 
          { error.value = FileError.writeError; }
      }
    
    /**
     * Reads exactly howmany bytes and maps each to one char, so all 256 byte values carry over.
     */
    public void scan(FileRef handle, _eWrapper__eAny result, _eSeq param2, char flag, int howmany, FileError error)
    
      { _eSystem.trace("scan");
        if ( _eSystem.enablePre && handle.IsNullHandle() ) throw new _xPre("0,0");
        if ( !handle.fileReadable() ) { error.value = FileError.attribError; return; }
        byte[] b = new byte[howmany];
        try
          { handle.getFileHandle().readFully(b,0,howmany); }
        catch ( EOFException exc ) 
          { error.value = FileError.endOfFile; return; }
        catch ( IOException exc ) 
          { error.value = FileError.readError; return; }
        try
          { String bString = new String(b,"ISO-8859-1");
            result.value = _eSystem._lString(bString);
            error.value = FileError.success;
          }
        catch ( UnsupportedEncodingException exc )
          { error.value = FileError.otherError;
          }
      }        

    public void scan(FileRef handle, _eWrapper_char result, FileError error)
    
      { _eSystem.trace("scan");
        if ( _eSystem.enablePre && handle.IsNullHandle() ) throw new _xPre("0,0");
        if ( !handle.fileReadable() ) { error.value = FileError.attribError; return; }
        int b;
        try
          { b = handle.getFileHandle().read(); }
        catch ( IOException exc ) 
          { error.value = FileError.readError; return; }
        // read() returns -1 at the end, which gives endOfFile. Other values are 0 to 255.
        if ( b == -1 ) error.value = FileError.endOfFile;
        else
          { error.value = FileError.success;
            // Casting the 0 to 255 value gives a char with the same code.
            result.value = (char) b;
          }
      }    
     
    
    /**
     * Returns howmany bytes as a sequence of _eWrapper_byte, using the same readFully end-of-file
     * rule as scan.
     */
    public void read(FileRef handle, _eWrapper__eAny result, _eSeq param2, byte param3, int howmany, FileError error)
    
      { _eSystem.trace("read");
        if ( _eSystem.enablePre && handle.IsNullHandle() ) throw new _xPre("0,0");
        if ( !handle.fileReadable() ) { error.value = FileError.attribError; return; }
        byte[] b = new byte[howmany];
        try
          { handle.getFileHandle().readFully(b); }
        catch ( EOFException exc ) 
          { error.value = FileError.endOfFile; return; }
        catch ( IOException exc ) 
          { error.value = FileError.readError; return; }
        // The sequence is rebuilt by appending one wrapped byte at a time; howmany 0 yields an
        // empty sequence with success.
        _eSeq temp = new _eSeq();
        for ( int i = 0; i < howmany; i++ )
          { temp = temp.append(new _eWrapper_byte(b[i])); }
        result.value = temp;
        error.value = FileError.success;
      }
        
    public void read(FileRef handle, _eWrapper_int result, 
                     int howmany, FileError error)
    
      { _eSystem.trace("read");
        if ( _eSystem.enablePre && handle.IsNullHandle() ) throw new _xPre("0,0");
        if ( !handle.fileReadable() ) { error.value = FileError.attribError; return; }
        byte[] b = new byte[howmany];
        int result2;
        try
          { result2 = handle.getFileHandle().read(b); }
        catch ( IOException exc ) 
          { error.value = FileError.readError; return; }
        // read(byte[]) may return fewer than howmany bytes before the end, and -1 at the end. Any
        // short count reports readError rather than endOfFile. The bytes are assembled most
        // significant first.
        if ( result2 ==  howmany )
          { error.value = FileError.success;
            // Example: the bytes 0x00 0x01 0x00 with howmany 3 give 256. With howmany 0, read
            // returns 0, which matches, so the result is 0 with success.
            result.value = assembleEightBitSeq(b,howmany);
          }
        else error.value = FileError.readError;
      }
     
    /**
     * readInt reads four bytes, high byte first. Reaching the end partway through throws
     * EOFException, which is an IOException, so it reports readError rather than endOfFile.
     */
    public void read(FileRef handle, _eWrapper_int result, FileError error)
    
      { _eSystem.trace("read");
        if ( _eSystem.enablePre && handle.IsNullHandle() ) throw new _xPre("0,0");
        try
          { result.value = handle.getFileHandle().readInt();
            error.value = FileError.success;
          }          
        catch ( IOException exc ) 
          { error.value = FileError.readError; }
      }
      
    /**
     * readDouble reads eight bytes, and reaching the end partway through also reports readError.
     */
    public void read(FileRef handle, _eWrapper_real result, FileError error)
    
      { _eSystem.trace("read");
        if ( _eSystem.enablePre && handle.IsNullHandle() ) throw new _xPre("0,0");
        try
          { result.value = handle.getFileHandle().readDouble();
            error.value = FileError.success;
          }          
        catch ( IOException exc ) 
          { error.value = FileError.readError; }
      }    
    
    /**
     * The byte is returned signed, so 200 from read() is stored as -56.
     */
    public void read(FileRef handle, _eWrapper_byte result, FileError error)
    
      { _eSystem.trace("read");
        if ( _eSystem.enablePre && handle.IsNullHandle() ) throw new _xPre("0,0");
        try
          { int temp = handle.getFileHandle().read();
            // read() returns -1 at the end, which gives endOfFile and leaves result as it is.
            if ( temp == -1 ) error.value = FileError.endOfFile;
            else { result.value = (byte) temp; error.value = FileError.success; }
          }          
        catch ( IOException exc ) 
          { error.value = FileError.readError; }
      }
    
    public _eSeq getImagePath()

      { _eSystem.trace("getImagePath");
        // Returns the pathname given to the constructor.
        return _eSystem._lString(sPathname);
      }  

    public FilePath normalizeFile( _eSeq root, char dummyVar, _eSeq f, char dummyVar2 )
  
      { _eSystem.trace("normalizeFile");
        boolean ok = true;
        // With checks on, a non-empty root must end with pathSeparator(); an empty root passes.
        if ( _eSystem.enablePre && ( root._oHash() != 0) ) ok = ok && 
               ( pathSeparator() == ((_eWrapper_char) root.last()).value );
        if ( !ok ) throw new _xPre("0,0");
        try
          { String env = _eSystem._lJavaString(root);
            String logical = _eSystem._lJavaString(f);
            String separator = File.separator;
            String use = env;
            // A single leading separator is joined to the canonical file-system root, and a
            // leading ./ to the canonical working directory. A root that starts with neither a
            // separator nor a drive form like C:\ becomes relative to the working directory; for
            // example, "work/" with working directory /home/u gives "/home/u/work/". Double
            // separators and drive forms are kept as given.
            if ( env.startsWith(separator) && !env.startsWith(separator+separator) )
                   use = new File(separator).getCanonicalPath() + env.substring(1);
            else if ( env.startsWith("."+separator) )
                 use = new File(".").getCanonicalPath() + env.substring(1);
            else if  ( !env.startsWith(separator) &&
                      !( env.length() >= 3 && env.charAt(1) == ':' && env.charAt(2) == '\\' )
                     )
                     use = new File(".").getCanonicalPath() + separator +env;
            
            UsefulFile usefulFile;
            // The file name is classified in the same way. UNC shares and drive paths are used as
            // they stand, a leading separator is rebased onto the canonical root, and anything
            // else is resolved against the root built above.
            if ( logical.length() >= 2 && logical.charAt(0) == '\\' && logical.charAt(1) == '\\'  /*windows UNC share */ ||
                 logical.length() >= 3 && logical.charAt(1) == ':' && logical.charAt(2) == '\\'  /* windows drive letter */
                  )
              { usefulFile = new UsefulFile(logical); }
            else if ( logical.length() >= 1 && logical.charAt(0) == File.separatorChar )
              { usefulFile = new UsefulFile(new File(separator).getCanonicalPath() + logical.substring(1));
              }
            else 
              { File jfile = new File(use);
                usefulFile = new UsefulFile(jfile,_eSystem._lJavaString(f));                
              }
                                                                                   
            final String NoFullPath = "";
            // The directory part comes from the resolved UsefulFile, but the name part comes from
            // the unresolved one.
            UsefulFile jFile = usefulFile.getResolvedUsefulFile();  
            String path = jFile.getParent();
            // A name with no parent gives an empty directory part; any other parent gets a
            // trailing separator if it lacks one.
            if (path == null) path = NoFullPath;
            else if (!path.endsWith(separator)) path += separator;
            String name = usefulFile.getName();                                                          
            // An IOException from getCanonicalPath or a UsefulFileException returns null instead
            // of a FilePath.
            return new FilePath(_eSystem._lString(path),(char)0,_eSystem._lString(name),(char)0);
          }
        catch ( IOException exc )  
          { return null; }
        catch ( UsefulFileException ex )
          { return null; }
      }
      
    public _eSeq getCurrentDirectory()
    
      { _eSystem.trace("getCurrentDirectory");
        try
          { 
            // Reads the user.dir property that setCurrentDirectory writes; any exception, such as
            // a SecurityException, gives null.
            String dir = System.getProperty("user.dir");
            return _eSystem._lString(dir);
          }
        catch ( Exception exc )
          { }
        return null;
      }
    
    public void setCurrentDirectory( _eSeq s, char mode, FileError error )
    
      { _eSystem.trace("setCurrentDirectory");
        String sdir = _eSystem._lJavaString(s);
        try
          { System.setProperty("user.dir",sdir);
            if ( error != null ) error.value = FileError.success;
          }
        catch ( Exception exc )
          { File updir = new File(sdir);
            boolean dir = updir.isDirectory();
            if ( error != null ) error.value = !dir ? FileError.directoryNotFound : FileError.permError;
          }
      }
      
    public static boolean caseSensitiveFileNames()
    
      { _eSystem.trace("caseSensitiveFileNames");
        // A fixed answer; no platform check is made.
        return true; 
      }
      
    public static char pathSeparator()
    
      { _eSystem.trace("pathSeparator");
        // Returns the name separator, such as / or \, not the path-list separator; fileStatus and
        // normalizeFile compare against it.
        return File.separatorChar; 
      }    

    
    public void setCurrentThreadPriority(int pri)
    
      { _eSystem.trace("setCurrentThreadPriority");
        boolean ok = true;
        // With checks on, only priorities 1 to 20 are accepted; _eSystem.priorityMap turns the
        // value into the Java thread priority.
        if ( _eSystem.enablePre ) ok = ok && _eSystem._oRange(1,20)._ovIn(new _eWrapper_int(pri));
        if ( !ok ) throw new _xPre("0,0");
        Thread thread = Thread.currentThread();
        // A refused or out-of-range priority is ignored without any error being reported.
        try{thread.setPriority(((_eWrapper_int) _eSystem.priorityMap()._oIndex(new _eWrapper_int(pri))).value);}
        catch (SecurityException exc){}
        catch (IllegalArgumentException exc){}
      }  
      
    public void execute(_eSeq command, char mode, _eSeq args, _eSeq env, char blocking,
                        FileRef stdin, FileRef stdout, FileRef stderr, FileError error)
      { _eSystem.trace("execute");
        // No command is run and otherError is always reported.
        error.value = FileError.otherError;
      }
     
    public int clock()

      { _eSystem.trace("clock");
        // Counts milliseconds since construction, matching the 1000 from clocksPerSecond. The cast
        // to int wraps after 2^31 ms, about 24.8 days.
        long delta = System.currentTimeMillis() - startTimeMillis;
        return (int)delta;
      }  
      
    public int clocksPerSecond()

      { _eSystem.trace("clocksPerSecond");
        return 1000;
      }  
      
    public Time getCurrentDateTime()
    
      { _eSystem.trace("getCurrentDateTime");
        // Uses the same field translation as fileStatus, applied to the current time in the
        // default time zone.
        GregorianCalendar calendar = new GregorianCalendar();
        Date now = new Date(System.currentTimeMillis());
        calendar.setTime(now);
        return new Time(calendar.get(Calendar.SECOND),calendar.get(Calendar.MINUTE),
                             calendar.get(Calendar.HOUR_OF_DAY),((_eWrapper_int) _eSystem.dayMap()._oIndex(new _eWrapper_int(calendar.get(Calendar.DAY_OF_WEEK)))).value,
                             calendar.get(Calendar.DAY_OF_MONTH),((_eWrapper_int) _eSystem.monthMap()._oIndex(new _eWrapper_int(calendar.get(Calendar.MONTH)))).value,calendar.get(Calendar.YEAR));
      }
      
     public _eSeq getEnvironmentVar(_eSeq name, char f) 
       { _eSystem.trace("getEnvironmentVar");
         // The name is uppercased and looked up among Java system properties first, so a property
         // named PATH set with -D shadows the PATH environment variable; "path" is looked up as
         // "PATH".
         String result = System.getProperty(_eSystem._lJavaString(name).toUpperCase());
         if (result == null) {
           if (envVars == null) obtainEnvVars();
           result = envVars.getProperty(_eSystem._lJavaString(name).toUpperCase());
         }
         // A name found in neither place gives null rather than an empty sequence.
         return (result == null) ? null: _eSystem._lString(result);
       }
     
     private void obtainEnvVars() {
       envVars = new Properties();
       try {
         Process p = null;
         String line;
         String nextLine = "";
         String key = "";
         Runtime runtime = Runtime.getRuntime();
         // unknown, any system not matched by whichOStype, starts no process and leaves the map
         // empty. An IOException keeps whatever pairs were already read.
         switch (whichOStype()) {
           case OsType.unknown:  p = null; break;
           case OsType.windows95: // fall through
           case OsType.windows98: p = runtime.exec("command.com /c set"); break;
           case OsType.windowsNT: p = runtime.exec("cmd.exe /c set"); break;
           case OsType.linux: p = runtime.exec("env"); break;
         }
         if (p != null) {
           BufferedReader br =
               new BufferedReader(new InputStreamReader(p.getInputStream()));
           // A line without '=' is kept and the next line is appended to it, so "junk" followed by
           // "HOME=/h" stores the key JUNKHOME.
           while ((line = br.readLine()) != null) {
             nextLine += line;
             int index = nextLine.indexOf('=');
             if (index != -1) {
               // Keys are uppercased to match the uppercased lookup, and a repeated key keeps the
               // last value read.
               key = nextLine.substring(0, index).toUpperCase();
               String value = nextLine.substring(index + 1);
               envVars.setProperty(key, value);
               nextLine = "";
             }
           }
           br.close();
         }
       } catch (IOException ex) {
       }
     }
     
     private static int whichOStype() {
       int result = OsType.unknown;
       // os.name is lowercased and matched by substring. Unmatched systems give unknown.
       String osName = System.getProperty("os.name").toLowerCase();
       if (osName.indexOf("windows 95") > -1 || osName.indexOf("windows 9x") > -1) result = OsType.windows95;
       else if (osName.indexOf("windows 98") > -1 || osName.indexOf("windows me") > -1) 
         result = OsType.windows98;
       else if (osName.indexOf("windows nt") > -1 || osName.indexOf("windows 2000") > -1 ||
                osName.indexOf("windows 2003") > -1 ||osName.indexOf("windows xp") > -1) result = OsType.windowsNT;
       else if (osName.indexOf("linux") > -1) result = OsType.linux;
       return result;
     }
      
      /**
       * Delegates with an empty sequence; whatever is passed, the result is a one-element sequence
       * holding 0.
       */
      public _eSeq getImageVersion()
    
      { return getImageVersion(new _eSeq(),(char)0);
      }
        
      public _eSeq getImageVersion( _eSeq init, char f)
    
      { _eSystem.trace("getImageVersion");
        return new _eSeq(new _eWrapper_int(0));
      }
      
      public int getMemoryUsed()

      { _eSystem.trace("getMemoryUsed");
        // Reports 0; no memory measurement is taken.
        return 0;
      }
      
      public void garbageCollect()

      { _eSystem.trace("garbageCollect");
        // System.gc only asks the JVM to collect; it does not guarantee a collection has run.
        System.gc();
      }
      
    public OsInfo getOsInfo()
    
      { _eSystem.trace("getOsInfo");
        int ptr = 0;
        int major = 0;
        int minor = 0;
        int extra = 0;
        // Only numbers followed by a dot are parsed. "5.10" gives major 5 and minor 0, and
        // "3.10.0-1160" gives major 3, minor 10 and extra 0. A part that is not a number stops
        // parsing and keeps the values already read.
        String s = System.getProperty("os.version");
        try
          {  int ptr2 = s.indexOf('.',ptr);
             if ( ptr2 != -1 )
               { major = Integer.parseInt(s.substring(ptr,ptr2));
                 ptr = ptr2 + 1; ptr2 = s.indexOf('.',ptr);
               }
             if ( ptr2 != -1 ) 
               { minor = Integer.parseInt(s.substring(ptr,ptr2));
                 ptr = ptr2 + 1; ptr2 = s.indexOf('.',ptr);
               }
               if ( ptr2 != -1 )
                 { extra =  Integer.parseInt(s.substring(ptr,ptr2)); }
          }
        catch ( NumberFormatException exc ) {}
        return new OsInfo(whichOStype(),null,major,minor,extra,0);
      }
      
    public void setMaxCheckNestLevel(int n)

      { _eSystem.trace("setMaxCheckNestLevel");
        // Writes a field of _eSystem, so every Environment sees the new nesting limit.
        _eSystem.maxCheckNesting = n;
      }
      
   public void setRuntimeOptionState( int name, boolean state )
   
      { _eSystem.trace("setRuntimeOptionState");
        // Each DebugType code sets one global enable flag in _eSystem; an unknown code matches no
        // case and changes nothing. Turning preConditions off also disables the _xPre checks in
        // this class.
        switch (name)
        {
          case DebugType.preConditions:
             _eSystem.enablePre = state; break;
          case DebugType.postConditions: 
             _eSystem.enablePost = state; break;
          case DebugType.loopInvariants: 
             _eSystem.enableLoopInvariant = state; break;
          case DebugType.loopVariants:
             _eSystem.enableLoopDecrease = state; break;
          case DebugType.specVariants:
             _eSystem.enableSpecDecrease = state; break;
          case DebugType.impVariants:
             _eSystem.enableImpDecrease = state; break;
          case DebugType.embAsserts:
             _eSystem.enableEmbeddedAssert = state; break;
          case DebugType.postAsserts: 
             _eSystem.enablePostAssert = state; break;
          case DebugType.lastChoices: 
             _eSystem.enableLastChoice = state; break;
          case DebugType.classInvariants: 
             _eSystem.enableClassInvariantItem = state; break;
          case DebugType.constraints: 
             _eSystem.enableConstraint = state; break;
        }
      }
   public void setRuntimeOptionsState( _eSet names, boolean state )
   
      { _eSystem.trace("setRuntimeOptionsState");
        // Walks the set by index from 0 to the count from _oHash, stepping with _eSystem._oSucc;
        // each element must be a DebugType.
        int lim = names._oHash();
        int ptr = 0;
        while (ptr!=lim)
        {
          setRuntimeOptionState(((DebugType) 
                                names._oIndex(ptr)).value,state);
          ptr = _eSystem._oSucc(ptr);
        }
      }
      
   public void setRuntimeOption( int name )
   
      { _eSystem.trace("setRuntimeOption");
        setRuntimeOptionState(name,true); 
      }
   public void setRuntimeOptions( _eSet names, DebugType styles )
   
      { _eSystem.trace("setRuntimeOptions");
        // Uses the same walk as setRuntimeOptionsState, turning each named option on.
        int lim = names._oHash();
        int ptr = 0;
        while (ptr!=lim)
        {
          setRuntimeOption(((DebugType) 
                                names._oIndex(ptr)).value);
          ptr = _eSystem._oSucc(ptr);
        }
      }
      
   public void clrRuntimeOption( int name )
   
      { _eSystem.trace("clrRuntimeOption");
        setRuntimeOptionState(name,false); 
      }
   public void clrRuntimeOptions( _eSet names, DebugType styles )
   
      { _eSystem.trace("clrRuntimeOptions");
        // Uses the same walk again, turning each named option off.
        int lim = names._oHash();
        int ptr = 0;
        while (ptr!=lim)
        {
          clrRuntimeOption(((DebugType) 
                                names._oIndex(ptr)).value);
          ptr = _eSystem._oSucc(ptr);
        }
      }   
      
    public void startProfiling()

      { _eSystem.trace("startProfiling");
      }  
      
     public void profile( FileRef f, FileError error)

      { _eSystem.trace("profile");
        // Always reports otherError; nothing is written to f.
        error.value = FileError.otherError;
      } 
        
  }
