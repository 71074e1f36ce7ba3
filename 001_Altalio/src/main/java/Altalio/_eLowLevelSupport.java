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
  err.value=0;
  try {
  // Creates the directory named by s; one that already stands is kept.
  File dir=new File(_eSystem._lJavaString(s));
  if(!dir.mkdir() && !dir.isDirectory())
    err.value=14;
  }
  catch (SecurityException f) {
    err.value=13;
  }
  catch (NullPointerException f) {
    err.value=16;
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
  
 while( ix != 0 ) { };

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
  
 while( ix != 0 ) { };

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
 * Sets err to 1 at end of stream and 6 on any exception, with b set to 0 in both cases. A read
 * value of 200 is stored as the byte -56.
 */
static public void read(InputStream in,_eWrapper_byte b,FileError err)
{
  try {
    int r=in.read();
    if(r==(-1)) {
      err.value=1;
      b.value=0;
    }
    else {
      err.value=0;
      b.value=(byte) r;
    }
  }
  catch (Exception ex) {
      err.value=6;
      b.value=0;
  }
}


static public void close(InputStream in,FileError err)
{
 try {
  in.close();
  err.value=0;
 }
 catch (IOException ex) {
  err.value=15;
 }
}


static public void write(OutputStream out,byte b,FileError err)
{
  try {
    out.write(b);
    err.value=0;
  }
  catch (IOException ex) {
      err.value=7;
  }
}


static public void flush(OutputStream out,FileError err)
{
  try {
    out.flush();
    err.value=0;
  }
  catch (IOException ex) {
      err.value=8;
  }
}


static public void close(OutputStream out,FileError err)
{
 try {
  out.close();
  err.value=0;
 }
 catch (IOException ex) {
  err.value=15;
 }
}

}
