/*
 * Forwards text to another Writer, breaking lines that reach the width and starting each
 * continuation with one space. column counts characters since the last line break and persists
 * across write calls; newlines and lone carriage returns reset it.
 */
package fr.pcsoft.wdjava.core.support;

import java.io.IOException;
import java.io.Writer;

public class WrappingWriter extends Writer
{
  private java.io.Writer out;
  
  private int column = 0;
  private int width = 100;
  
  final public String space = " ";
  
  private static final String lineSeparator = xorDecode(toXorChars(""));
  
  public WrappingWriter(Writer pOut, int pWidth)
  {
    out = pOut;
    if(pWidth < 10)
    {
      pWidth = 10;
    }
    width = pWidth;
  }
  
  public final Writer getWriter()
  {
    return out;
  }
  
  @Override
  public void close() throws IOException
  {
    out.close();
  }

  @Override
  public void flush() throws IOException
  {
    out.flush();
  }

  @Override
  public String toString()
  {
    return out!=null?out.toString():super.toString();
  }
  
  
  public void writeLine(String str) throws IOException
  {
    // Both strings pass through write(char[], int, int), so they are scanned and counted like any
    // other text.
    write(str);
    write(lineSeparator);
  }
  
 

  /* (non-Javadoc)
   * @see java.io.Writer#write(char[], int, int)
   */
  @Override
  public void write(char[] cbuf, int off, int len) throws IOException
  {
    int start = off;
    final int end = off+len;
    for(int i=start;i<end;i++)
    {
      char str = cbuf[i];
      if(str == '\n')
      {
        out.write(cbuf, start, i-start+1);
        column = 0;
        start = i + 1;
      }
      else if(str == '\r'
          && i != end-1
          && cbuf[i+1] == '\n')
      {
        // In a "\r\n" pair the \r only counts as a column; the \n that follows flushes and resets.
        column++;
      }
      else if(str == '\r')
      {
        out.write(cbuf, start, i-start+1);
        column = 0;
        start = i + 1;
      }
      else
      if(column >= width)
      {
        // ligne trop longue : coupure, après une éventuelle suite de blancs
        if (Character.isWhitespace(str))
        {
          // At a break point a run of blanks is skipped so it stays at the end of the broken line;
          // if the run reaches the last char, no break is made and the rest is written as is.
          while(Character.isWhitespace(str) && i < end - 1)
          {
            i++;
            str = cbuf[i];
          }
          if(i >= end-1)
          {
            break;
          }
        }
        out.write(cbuf, start, i-start);
        out.write(lineSeparator);
        out.write(space);
        // Counts the leading space plus the current char, which begins the new line, so column
        // becomes 2.
        column = space.length()+1;
        start = i;
      }
      else
      {
        column++;
      }
    }
    out.write(cbuf, start, end-start);
  }
  
  private static char[] toXorChars(String in)
  {
    char[] out = in.toCharArray();
    if (out.length < 2 && out.length > 0) 
    {
      out[0] ^= 0x5E;
    }
    return out;
  }

  private static String xorDecode(char[] in)
  {
    for (int i=0, max=in.length; max>i; i++)
    {
      in[i] = (char)(in[i] ^ (
        (i%5==3)?0x1E:
        (i%5==2)?0x50:
        (i%5==1)?0x70:
        (i%5==0)?0x33:0x5E
      ));
    }
    return new String(in).intern();
  }
}
