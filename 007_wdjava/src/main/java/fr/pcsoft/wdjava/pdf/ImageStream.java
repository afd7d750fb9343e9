/*
 * Writes one image as a PDF stream object: a dictionary with fixed entries, the width, the height
 * and the byte length supplied at construction, followed by the raw bytes copied from the input
 * stream.
 */
package fr.pcsoft.wdjava.pdf;

import java.io.IOException;
import java.io.InputStream;

public class ImageStream extends PdfObject
{
  private int width = 0;

  private int height = 0;

  /**
   * Declared stream length, written as given and not checked against the bytes actually copied, so
   * it must equal what source yields.
   */
  private long length = 0;

  private InputStream source;

  public ImageStream(final InputStream input,
                     final int w,
                     final int h,
                     final long imageLength)
  {
    super();
    width = w;
    height = h;
    length = imageLength;
    source = input;
  }

  @Override
  public void reset()
  {
    // Only drops the reference; the stream is not closed here.
    source = null;
  }

  @Override
  protected void writeContent(final PdfContext context) throws IOException
  {
    final PdfWriter out = context.getWriter();
    out.beginDict();
    out.writeLine(messages[7]);
    out.writeLine(messages[6]);
    out.writeLine(messages[2]);
    out.writeLines(messages[1],String.valueOf(width));
    out.writeLines(messages[5],String.valueOf(height));
    out.writeLine(messages[4]);
    out.writeLine(messages[0]);
    out.writeLines(messages[3],String.valueOf(length));
    out.endDict();
    out.writeBlankLine();
    int nbRead = 0;
    final byte[] buffer = new byte[4092];
    try
    {
      // Copies in 4092-byte chunks until read returns -1; a read of 0 bytes just loops again.
      while ((nbRead = source.read(buffer)) >= 0)
      {
        out.write(buffer,0,nbRead);
      }
    }
    catch (final IOException e)
    {
      throw e;
    }
    out.writeNewLine();
    out.writeEmptyLine();
    // The source is consumed and released, so writeContent can run only once per instance.
    source = null;
  }
  
  private static final String[] messages={  
    decodeXor(toXorChars("")),
    decodeXor(toXorChars("")),
    decodeXor(toXorChars("")),
    decodeXor(toXorChars("")),
    decodeXor(toXorChars("")),
    decodeXor(toXorChars("")),
    decodeXor(toXorChars("")),
    decodeXor(toXorChars(""))
    };
  private static char[] toXorChars(final String text)
  {
    final char[] chars=text.toCharArray();
    if(chars.length<2) {chars[0]^=108;}
    return chars;
  }
  private static String decodeXor(final char[] chars)
  {
    for(int i=0,length=chars.length;i<length;i++)
    {
      chars[i]^=((i%5)==0?120/*x*/:(i%5)==1?125/*}*/:(i%5)==2?125/*}*/:(i%5)==3?20:108/*l*/);
    }
    return new String(chars).intern();
  }  
}
