/*
 * Keeps the document's pages in insertion order and writes the page tree object listing them as
 * kids with their count. The list is created on the first addPage and set to null by getLabel
 * after each page is released, so a non-null list always holds at least one page. Kid numbers come
 * from this object's own number, so pages must be written straight after the tree with consecutive
 * numbers.
 */
package fr.pcsoft.wdjava.font.standard;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class PdfPageTree extends PdfObject
{
  private LinkedList<PdfPage> pages = null;
 private static final String[] encodedStrings = {
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars(""))
  };

  @Override
  public void getLabel()
  {
    if (pages != null)
    {
      for (PdfPage page : pages)
      {
        page.getLabel();
      }

      pages.clear();
      pages = null;
    }
  }

  final void addPage(PdfPage page)
  {
    if (pages == null)
    {
      pages = new LinkedList<PdfPage>();
    }
    pages.add(page);
  }

  public final int getPageCount()
  {
    return pages != null ? pages.size() : 0;
  }

  public final PdfPage getLastPage()
  {
    // getLast never meets an empty list, since the list is either null or holds a page.
    return pages != null ? pages.getLast() : null;
  }

  public final Iterator<PdfPage> pageIterator()
  {
    // Returns null rather than an empty iterator when there are no pages; callers must check.
    return pages != null ? pages.iterator() : null;
  }

  @Override
  protected void writeBody(PdfDocument doc) throws IOException
  {
    CompressedWriter writer = doc.getWriter();

    writer.beginDict();
    writer.writeLine( encodedStrings[2]);

    StringBuilder buffer = new StringBuilder( encodedStrings[1]);

    if (pages != null && !pages.isEmpty())
    {
      // Example: a tree written as object 3 with two pages lists kids 4 and 5. getDetail is valid
      // here because write assigns the number before calling writeBody.
      int objectNumber = getDetail()+1;

      for (PdfPage page : pages)
      {
        buffer.append(objectNumber++).append( encodedStrings[0]);
      }
    }
    writer.writeLines(buffer.toString(),"");
    writer.writeLines( encodedStrings[3],String.valueOf(getPageCount()));
    writer.endDict();
  }

  private static char[] toChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x55;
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
          key = 38;
          break;
        case 1:
          key = 18;
          break;
        case 2:
          key = 73;
          break;
        case 3:
          key = 32;
          break;
        default:
          key = 85;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}
