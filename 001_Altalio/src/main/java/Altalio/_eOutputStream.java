package Altalio;

import java.io.OutputStream;

abstract public class _eOutputStream extends _eAny {

 /** Close this stream
 */
 abstract public void close(FileError err);


 /** Flush the output stream
 */
 abstract public void flush(FileError err);


 /** Write one byte to the stream
 */
 abstract public void write(byte b,FileError err);


 /** Write a sequence into this stream starting from the top.
 */
 public void write(_eSeq s,byte excep,FileError err)
 {
  // Writing stops at the first failing byte, and err keeps its code; bytes already sent stay
  // written. An empty sequence leaves err at 0.
  int i,j;
   
  err.value=0;
  j=s._oHash();
  i=0;
  while(0 != j-i) {
   FileError le=new FileError();
   write(((_eWrapper_byte) s._oIndex(i)).value,le);
   err.value=le.value;
   if(err.value!=0)
    return;
   i=i+1;
  } 
 }
 

 /** Write i into n bytes.
 */
 public void write(int i,int n,FileError err)
 { 
  // Writes the low n bytes of i, most significant first.
  FileError le=new FileError();
  write(_eLowLevelSupport.intToBytes(i,n),(byte) 0,le);
  err.value=le.value;
 }


 /** write character c into a stream using encoder enc.
 */
 public void write(final char c,final CharEncoder enc,FileError err)
 {
  FileError le=new FileError();
  write(enc.encode(c),(byte) 0,le);
  err.value=le.value;
 } 


 /** write i in 8 bytes stream. 
 */
 public void write(double i,FileError err)
 {
  // Writes the 8 raw IEEE bits, most significant byte first.
  FileError le=new FileError();
  write(_eLowLevelSupport.realToBytes(i),(byte) 0,le);
  err.value=le.value;
 }


	/** This function returns the underlying Java-stream.
 */
 abstract public OutputStream getJavaStream();


 /** Equality; any two output streams compare equal.
 */  
 public boolean  _lEqual(_eOutputStream i){
  if(this==i)
   return true;
  return true;
 }


 public boolean equals(_eAny obj) { 
  return obj == this || 
  ( ( obj != null ) && ( obj.getClass() == _eOutputStream.class ) && _lEqual((_eOutputStream) obj) );
 }


}
