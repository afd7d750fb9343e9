/*
 * Contract for writing primitive values, byte arrays and strings to a sink, implemented by
 * LittleEndianOutputStream.
 */
package fr.pcsoft.wdjava.core.support;

import java.io.IOException;

public interface ValueWriter
{
  public void writeBoolean(boolean value) throws IOException;
  public void writeLong(long value) throws IOException;
  public void writeInt(int value) throws IOException;
  public void writeDouble(double value) throws IOException;
  public void writeByte(int value) throws IOException;
  /**
   * In LittleEndianOutputStream, the result is false when the data was cut to maxLength.
   */
  public boolean writeBytes(byte[] bytes, int maxLength) throws IOException;
  public boolean writeString(String value, int maxLength)  throws IOException;
}
