/*
 * Collects a page's drawing operators as text and writes them as a stream object whose dictionary
 * gives the data length. Callers chain the append overloads, then the document's write calls
 * writeBody once. Both writeBody and getLabel set the buffer to null, so any append or second
 * write after that throws.
 */
package fr.pcsoft.wdjava.font.standard;

import fr.pcsoft.wdjava.core.application.AppSettings;
import fr.pcsoft.wdjava.core.application.SettingsSection;
import fr.pcsoft.wdjava.math.MathUtils;
import java.io.IOException;

public class PdfContent extends PdfObject
{
  private StringBuilder buffer = new StringBuilder();
  /**
   * Read once per instance from the DEBUG settings section, defaulting to false; when true the
   * text is written as-is, otherwise it is deflated.
   */
  private boolean compressed = AppSettings.getBoolean(SettingsSection.DEBUG, encodedStrings[2],false);
 private static final String[] encodedStrings = {
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars(""))
  };

  @Override
  public void getLabel()
  {
    buffer = null;
  }

  public final PdfContent append(String value)
  {
    buffer.append(value);
    return this;
  }

  public final PdfContent append(double value)
  {
    // Doubles and floats go through MathUtils.round to two decimal places before appending; ints
    // and chars are appended unchanged.
    buffer.append(MathUtils.round(value, 2));
    return this;
  }

  public final PdfContent append(float value)
  {
    buffer.append(MathUtils.round(value, 2));
    return this;
  }

  public final PdfContent append(int value)
  {
    buffer.append(value);
    return this;
  }

  public final PdfContent append(char value)
  {
    buffer.append(value);
    return this;
  }

  @Override
  protected void writeBody(PdfDocument doc) throws IOException
  {
    CompressedWriter writer = doc.getWriter();

    writer.beginDict();

    final String content = buffer.toString();

    if (compressed)
    {
      // Uncompressed path: the length written is the character count of the text, and the
      // dictionary is closed before the data marker and the text itself.
      writer.writeLines( encodedStrings[1],String.valueOf(content.length()));
      writer.endDict();
      writer.writeEmptyData();
      writer.writeLine(content);      
      writer.writeEmptyLine();
    }
    else
    {
      // Deflated path: a fixed entry comes first, then the text is deflated so the byte array's
      // size can be written as the length before endDict closes the dictionary.
      writer.writeLine( encodedStrings[0]);
      byte[] data = writer.deflate(content);

      writer.writeLines( encodedStrings[1],String.valueOf(data.length));
      writer.endDict();
      writer.writeEmptyData();
      writer.write(data);
      
      writer.newLine();
      writer.writeEmptyLine();
    }

    buffer = null;
  }

  private static char[] toChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x27;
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
          key = 5;
          break;
        case 1:
          key = 72;
          break;
        case 2:
          key = 101;
          break;
        case 3:
          key = 117;
          break;
        default:
          key = 39;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}
