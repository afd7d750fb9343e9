/*
 * Writes an information dictionary built from constant keys, the two-character string "26", the
 * product name from ProductInfo and a timestamp taken when writeBody runs. The owning document is
 * kept but not read here; the output comes from the doc argument.
 */
package fr.pcsoft.wdjava.font.standard;

import fr.pcsoft.wdjava.core.product.ProductInfo;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class PdfInfo extends PdfObject
{
   final PdfDocument owner;
 private static final String[] encodedStrings = {
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars(""))
  };

 PdfInfo(PdfDocument pdfDocument)
  {
    super();
    owner = pdfDocument;
  }

  @Override
  protected void writeBody(PdfDocument doc) throws IOException
  {
    CompressedWriter writer = doc.getWriter();


    writer.beginDict();

    // String.valueOf(260) gives "260" and substring(0,2) keeps "26", which is written after the
    // second constant and before the product name.
    writer.writeLines(encodedStrings[1],String.valueOf(260).substring(0,2),encodedStrings[0], ProductInfo.getProductName(), encodedStrings[2]);

    // A new Date is formatted with a pattern held in the constants, so each write stamps the
    // current time in the default time zone.
    writer.writeLines(encodedStrings[4],new SimpleDateFormat( encodedStrings[3]).format(new Date()),"");

    writer.endDict();
  }

  @Override
  public void getLabel()
  {
    
  }

  private static char[] toChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x6d;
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
          key = 113;
          break;
        case 1:
          key = 82;
          break;
        case 2:
          key = 109;
          break;
        case 3:
          key = 12;
          break;
        default:
          key = 109;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
