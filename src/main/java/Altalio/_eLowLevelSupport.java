package Altalio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** This class implement some low level operations required by the
implementation of IO-objects.
This is  a private non-standard class.*/

class _eLowLevelSupport
{

public static void mkdircomp(_eSeq s,char excep,FileError err)
{
  _eSystem.trace("mkdircomp");
  err.value=FileError.success;
  try {
  // Creates the directory named by s; one that already stands is kept.
  File dir=new File(_eSystem._lJavaString(s));
  if(!dir.mkdir() && !dir.isDirectory())
    err.value=FileError.createError;
  }
  catch (SecurityException f) {
    err.value=FileError.permError;
  }
  catch (NullPointerException f) {
    err.value=FileError.otherError;
  }
}


/** Converts a byte array into a sequence of wrapped bytes. */
static public _eSeq byteArrayToSeq(byte[] b) {
 _eSeq s;
 
 s=new _eSeq();

 for(int i=0;i < b.length;i++)
  s=s._lAppend(new _eWrapper_byte(b[i]));

 return s;
}


static public int maskNat(int i,int m)
{ return i&m;
}


static public int shrtNat(int i,int s)
{ return i>>s;
}


static public int lgorNat(int a,int b)
{ return a|b;
}


static public int shltNat(int i,int s)
{ return i<<s;
}


static public int lxorNat(int a,int b)
{ return a^b;
}


/**
 * Writes the low noBytes bytes of i, most significant first. For example, 258 with 2 bytes gives
 * {0x01, 0x02}. Past four bytes the arithmetic shift repeats the sign byte.
 */
static public _eSeq intToBytes(int i,int noBytes)
{
 byte[] cont=new byte[noBytes];
 int ix=noBytes;
 
 for(int k=0;k < noBytes;k++) {
  ix--;
  cont[ix]=(byte) i;
  i=i>>8;
 }

 return byteArrayToSeq(cont);
}


/**
 * Reads the bytes back, most significant first. The first byte is not masked, so its sign carries
 * into the result: {0xFF, 0x01} gives -255.
 */
static public int bytesToInt(_eSeq list,byte failure)
{
  int i;
  int c,j;
 
  i=((_eWrapper_byte) list._oIndex(0)).value;
  j=list._oHash();

  for(int k=1;k < j;k++) { 
    c=0xff&((_eWrapper_byte) list._oIndex(k)).value;
    i=(i<<8)|c;
  }

  return i;
}


/**
 * Same layout as intToBytes, using the 8 raw IEEE bits of r, so NaN payloads are kept.
 */
static public _eSeq realToBytes(double r)
{
 long l=Double.doubleToRawLongBits(r);
 byte[] cont=new byte[8];
 int ix=8;
 
 for(int k=0;k < 8;k++) {
  ix--;
  cont[ix]=(byte) l;
  l=l>>8;
 }

 return byteArrayToSeq(cont);
}


/**
 * Always reads exactly 8 bytes, whatever the sequence length.
 */
static public double bytesToReal(_eSeq list,byte failure)
{
  long l;
  long c;
 
  l=((_eWrapper_byte) list._oIndex(0)).value;

  for(int k=1;k < 8;k++) { 
    c=0xff&((_eWrapper_byte) list._oIndex(k)).value;
    l=(l<<8)|c;
  }

  return Double.longBitsToDouble(l);
}


/**
 * Sets err to endOfFile at end of stream and readError on any exception, with b set to 0 in both
 * cases. A read value of 200 is stored as the byte -56.
 */
static public void read(InputStream in,_eWrapper_byte b,FileError err)
{
  try {
    int r=in.read();
    if(r==(-1)) {
      err.value=FileError.endOfFile;
      b.value=0;
    }
    else {
      err.value=FileError.success;
      b.value=(byte) r;
    }
  }
  catch (Exception ex) {
      err.value=FileError.readError;
      b.value=0;
  }
}


static public void close(InputStream in,FileError err)
{
 try {
  in.close();
  err.value=FileError.success;
 }
 catch (IOException ex) {
  err.value=FileError.closeError;
 }
}


static public void write(OutputStream out,byte b,FileError err)
{
  try {
    out.write(b);
    err.value=FileError.success;
  }
  catch (IOException ex) {
      err.value=FileError.writeError;
  }
}


static public void flush(OutputStream out,FileError err)
{
  try {
    out.flush();
    err.value=FileError.success;
  }
  catch (IOException ex) {
      err.value=FileError.flushError;
  }
}


static public void close(OutputStream out,FileError err)
{
 try {
  out.close();
  err.value=FileError.success;
 }
 catch (IOException ex) {
  err.value=FileError.closeError;
 }
}

}
