/*
 * Accumulates the text of a PDF content stream through chained append calls and writes it as a
 * stream object, compressed unless DebugLog reports that it is enabled. The buffer is dropped
 * after writing and on reset(), so all appends must happen before either.
 */
package fr.pcsoft.wdjava.pdf;

import java.io.IOException;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.math.NumberUtil;

public class TextContent extends PdfObject
{
  private StringBuilder buffer = new StringBuilder();

  @Override
  public void reset()
  {
    buffer = null;
  }

  public final TextContent append(final String str)
  {
    buffer.append(str);
    return this;
  }

  /**
   * Doubles and floats pass through NumberUtil.round with two places before appending, while ints
   * and chars are appended unchanged.
   */
  public final TextContent append(final double d)
  {
    buffer.append(NumberUtil.round(d,2));
    return this;
  }

  public final TextContent append(final float f)
  {
    buffer.append(NumberUtil.round(f,2));
    return this;
  }

  public final TextContent append(final int n)
  {
    buffer.append(n);
    return this;
  }

  public final TextContent append(final char c)
  {
    buffer.append(c);
    return this;
  }

  @Override
  protected void writeContent(final PdfContext context) throws IOException
  {
    final PdfWriter out = context.getWriter();
    out.beginDict();
    final String strBuff = buffer.toString();
    try
    {
      // En mode debug, le contenu est écrit sans compression.
      if(DebugLog.isEnabled())
      {
        // Here the length written is the character count of the uncompressed text.
        out.writeLines(messages[0],String.valueOf(strBuff.length()));
        out.endDict();
        out.writeBlankLine();
        out.writeLine(strBuff);
        out.writeEmptyLine();
      }
      else
      {
        // The extra dictionary line comes before compression, and the length written is that of
        // the compressed bytes, not of the text.
        out.writeLine(messages[1]);
        final byte[] deflated = out.compress(strBuff);
        out.writeLines(messages[0],String.valueOf(deflated.length));
        out.endDict();
        out.writeBlankLine();
        out.write(deflated);
        out.writeNewLine();
        out.writeEmptyLine();
      }
    }
    catch (final IOException e)
    {
      throw e;
    }
    // Writing consumes the buffer, so a second write or a later append fails on null.
    buffer = null;
  }

  private static final String[] messages={
    decodeXor(toXorChars("")),
    decodeXor(toXorChars(""))
  };
  private static char[] toXorChars(final String text)
  {
    final char[] chars=text.toCharArray();
    if(chars.length<2) {chars[0]^=83;}
    return chars;
  }
  private static String decodeXor(final char[] chars)
  {
    for(int i=0,length=chars.length;i<length;i++)
    {
      chars[i]^=((i%5)==0?5:(i%5)==1?63:(i%5)==2?50:(i%5)==3?96:83);
    }
    return new String(chars).intern();
  }  
  
}
