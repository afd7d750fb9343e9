/*
 * Reads bytes from a native handle through WDJNIHelper.readStream; the single-byte read is built
 * on the array read.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import java.io.IOException;
import java.io.InputStream;

public final class NativeInputStream extends InputStream
{
  private long handle = 0;
  
  public NativeInputStream(long jniHandle)
  {
    handle = jniHandle;
  }
  
  /* (non-Javadoc)
   * @see java.io.InputStream#read()
   */
  @Override
  public int read() throws IOException 
  {    
    byte[] b = new byte[1];
    try
    {
      // Masking to 0–255 keeps a byte 0xFF from being confused with the -1 end marker.
      return read(b, 0, 1)!=-1?b[0] & 0xFF:-1;
    }
    catch (IOException e)
    {
      throw e;
    }
  }
  
  /* (non-Javadoc)
   * @see java.io.InputStream#read(byte[], int, int)
   */
  @Override
  public int read(byte[] pb, int pOffset, int pLength) 
    throws IOException 
  {
    try
    {
      int nRead = WDJNIHelper.readStream(handle, pb, pOffset, pLength);
      // A native count of 0 is reported as end of stream (-1), so even a zero-length request
      // returns -1.
      return nRead!=0?
          nRead:
            -1;
    }
    catch (WDJNIException e)
    {
      throw new IOException(e.getMessage());
    }
  }
  
  
  
  
}
