/*
 * Holds an ordered list of BoxElement objects and writes a PDF dictionary that references each of
 * them by object number and records their count. Items are added with add(), and size(), getLast()
 * and iterator() report on the list, returning 0 or null when nothing has been added.
 */
package fr.pcsoft.wdjava.pdf;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class NumberedList extends PdfObject
{
  private LinkedList<BoxElement> items = null;

  public NumberedList()
  {}

  @Override
  public void reset()
  {
    if (items != null)
    {
      for (final BoxElement item : items)
      {
        item.reset();
      }
      items.clear();
      items = null;
    }
  }

  final void add(final BoxElement o)
  {
    if (items == null)
    {
      items = new LinkedList<BoxElement>();
    }
    items.add(o);
  }

  public final int size()
  {
    return items != null ? items.size() : 0;
  }

  public final BoxElement getLast()
  {
    return items != null ? items.getLast() : null;
  }

  public final Iterator<BoxElement> iterator()
  {
    // Returns null rather than an empty iterator when nothing was added, so callers must test for
    // it.
    return items != null ? items.iterator() : null;
  }

  @Override
  protected void writeContent(final PdfContext context) throws IOException
  {
    final PdfWriter out = context.getWriter();
    out.beginDict();
    out.writeLine(messages[2]);
    final StringBuilder contents = new StringBuilder(messages[3]);
    if ((items != null) && (!items.isEmpty()))
    {
      // Les éléments suivent cet objet dans la numérotation.
      int n = objectNumber + 1;
      // Item numbers are not read from the items. The list assumes they were numbered
      // consecutively right after it, in list order, so with this object at 5 and three items the
      // references are 6, 7 and 8.
      for (final BoxElement box : items)
      {
        contents.append(n++).append(messages[1]);
      }
    }
    out.writeLines(contents.toString(),"");
    out.writeLines(messages[0],String.valueOf(size()));
    out.endDict();
  }

  private static final String[] messages={
    decodeXor(toXorChars("")),
    decodeXor(toXorChars("")),
    decodeXor(toXorChars("")),
    decodeXor(toXorChars("")),
  };
  private static char[] toXorChars(final String text)
  {
    final char[] chars=text.toCharArray();
    if(chars.length<2) {chars[0]^=63;}
    return chars;
  }
  private static String decodeXor(final char[] chars)
  {
    for(int i=0,length=chars.length;i<length;i++)
    {
      chars[i]^=((i%5)==0?126/*~*/:(i%5)==1?84/*T*/:(i%5)==2?120/*x*/:(i%5)==3?94/*^*/:63/*?*/);
    }
    return new String(chars).intern();
  }  
}
