/*
 * Writes a stream object whose dictionary holds fixed entries plus the width, height and length
 * given to the constructor, then copies the bytes of the supplied InputStream as its data. The
 * length written is the caller's value, not a count of copied bytes, so the caller must pass the
 * exact size.
 */
package fr.pcsoft.wdjava.font.standard;

import java.io.IOException;
import java.io.InputStream;

public class PdfStream extends PdfObject
{
  private int width = 0;
  private int height = 0;
  private long length = 0;

  private InputStream input;
 private static final String[] encodedStrings = {
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars(""))
  };

  public PdfStream(InputStream is,
                   int w,
                   int h,
                   long l)
  {
    this.width = w;
    this.height = h;
    this.length = l;
    this.input = is;
  }

  @Override
  public void getLabel()
  {
    input = null;
  }


  @Override
  protected void writeBody(PdfDocument doc) throws IOException
  {
    CompressedWriter writer = doc.getWriter();

    writer.beginDict();

    writer.writeLine( encodedStrings[3]);
    writer.writeLine( encodedStrings[2]);
    writer.writeLine( encodedStrings[0]);

    writer.writeLines( encodedStrings[5],String.valueOf(width));

    writer.writeLines( encodedStrings[7],String.valueOf(height));
    writer.writeLine( encodedStrings[1]);

    writer.writeLine( encodedStrings[6]);

    writer.writeLines( encodedStrings[4],String.valueOf(length));
    writer.endDict();

    writer.writeEmptyData();

    // Copies in 4092-byte chunks until read returns -1; the input stream is not closed here, so
    // closing it stays with the caller.
    byte[] buffer = new byte[4092];
    int l = 0;

    while ((l=input.read(buffer))>=0)
    {
      writer.write(buffer,0,l);
    }

    writer.newLine();
    writer.writeEmptyLine();

    // With the reference cleared, a second write, or a write after getLabel, throws a
    // NullPointerException.
    input = null;
  }

  private static char[] toChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x38;
    }
    return chars;
  }

  // Décodage XOR des chaînes constantes
  private static String decode(char[] chars)
  {
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 90;
          break;
        case 1:
          key = 75;
          break;
        case 2:
          key = 124;
          break;
        case 3:
          key = 99;
          break;
        default:
          key = 56;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}
