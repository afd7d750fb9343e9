/*
 * Writes the document catalog object as a dictionary holding one fixed entry and a reference built
 * from the page tree's object number. That number is read through the document at write time and
 * stays -1 until the page tree's own write has run, so the tree must be numbered first.
 */
package fr.pcsoft.wdjava.font.standard;

import java.io.IOException;

class PdfCatalog extends PdfObject
{
  final PdfDocument owner;
 private static final String[] encodedStrings = {
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars(""))
  };

  PdfCatalog(PdfDocument pdfDocument)
  {
    super();
    owner = pdfDocument;
  }

  @Override
  public void getLabel()
  {
  }


  @Override
  protected void writeBody(PdfDocument doc) throws IOException
  {
    CompressedWriter writer = doc.getWriter();

    writer.beginDict();

    writer.writeLine(encodedStrings[2]);

    writer.writeLines(encodedStrings[1] ,String.valueOf(doc.getPageTree().getDetail()),encodedStrings[0]);
    writer.endDict();
  }

  private static char[] toChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x64;
    }
    return chars;
  }

  // Décodage XOR des chaînes constantes
  private static String decode(char[] chars)
  {
    // Each character is XORed with a key chosen by its index modulo 5, so the key sequence repeats
    // every five characters; the result is interned.
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 43;
          break;
        case 1:
          key = 41;
          break;
        case 2:
          key = 59;
          break;
        case 3:
          key = 23;
          break;
        default:
          key = 100;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
