/*
 * Writes a dictionary object pairing a resource name with a FontEncoding: two fixed lines, then
 * the name, then the encoding's getValue() result. getLabel sets both fields to null, so it must
 * only run after write; writing afterwards fails when getValue2() returns null.
 */
package fr.pcsoft.wdjava.font.standard;

import java.io.IOException;

public class PdfEntry extends PdfObject
{
  private String name;
  private FontEncoding value;
 private static final String[] encodedStrings = {
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars(""))
  };

  public PdfEntry(String resourceKey,
                  FontEncoding resourceValue)
  {
    this.name = resourceKey;
    this.value = resourceValue;
  }

  @Override
  public void getLabel()
  {
    name = null;
    value = null;
  }

  public final String getName()
  {
    return name;
  }

  /**
   * Returns the encoding given to the constructor, or null once getLabel has run.
   */
  public final FontEncoding getValue2()
  {
    return value;
  }


  @Override
  protected void writeBody(PdfDocument doc) throws IOException
  {
    CompressedWriter writer = doc.getWriter();


    writer.beginDict();

    writer.writeLine(encodedStrings[3]);

    writer.writeLine(encodedStrings[1]);
    writer.writeLines(encodedStrings[2],getName());
    writer.writeLines(encodedStrings[0],getValue2().getValue());



    writer.endDict();
  }

  private static char[] toChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x6e;
    }
    return chars;
  }

  // Décodage XOR des chaînes constantes
  private static String decode(char[] chars)
  {
    // Each character is XORed with a key picked by its index modulo 5 and the result is interned.
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 13;
          break;
        case 1:
          key = 15;
          break;
        case 2:
          key = 119;
          break;
        case 3:
          key = 89;
          break;
        default:
          key = 110;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}
