/*
 * Collects resource entries and image streams as child objects and writes them as one PDF resource
 * dictionary. Children enter through the two typed addChild overloads into a list created on first
 * add. The list keeps insertion order, and findByName searches it by name. writeContent walks the
 * list once, building one reference string for resource entries and one for image streams, then
 * emits each as a nested dictionary only when it has entries. reset() resets every child before
 * dropping the list.
 */
package fr.pcsoft.wdjava.pdf;

import java.io.IOException;
import java.util.LinkedList;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class ElementContainer extends PdfObject
{
  /**
   * Stays null until the first add and again after reset(); every reader checks for null first.
   */
  private LinkedList<PdfObject> children = null;

  public ElementContainer()
  {}

  @Override
  public void reset()
  {
    if (children != null)
    {
      for (final PdfObject child : children)
      {
        child.reset();
      }
      children.clear();
      children = null;
    }
  }

  /**
   * Shared by the typed overloads, which keep anything other than a ResourceEntry or ImageStream
   * out of the list.
   */
  private final boolean addChild(final PdfObject entry)
  {
    if (children == null)
    {
      children = new LinkedList<PdfObject>();
    }
    return children.add(entry);
  }

  boolean addChild(final ResourceEntry entry)
  {
    return addChild((PdfObject) entry);
  }

  /**
   * Returns the first ResourceEntry whose name matches ignoring case, so a later entry with an
   * equal name is never found. Returns null when there are no children or no match.
   */
  final ResourceEntry findByName(final String name)
  {
    if (children == null) { return null; }
    for (final PdfObject child : children)
    {
      if (child instanceof ResourceEntry && ((ResourceEntry) child).getName().equalsIgnoreCase(name)) { return (ResourceEntry) child; }
    }
    return null;
  }

  final boolean addChild(final ImageStream entry)
  {
    return addChild((PdfObject) entry);
  }

  @Override
  protected void writeContent(final PdfContext context) throws IOException
  {
    final PdfWriter out = context.getWriter();
    out.beginDict();
    if (children != null)
    {
      StringBuilder FontRefs = null;
      StringBuilder ImageRefs = null;
      int objNum = 0;
      for (final PdfObject child : children)
      {
        // Each reference is the child's object number written twice with a space between, framed
        // by fixed text; for example, number 12 gives "12 12" between the prefix and the suffix.
        objNum = child.getObjectNumber();
        if (child instanceof ResourceEntry)
        {
          if (FontRefs == null)
          {
            FontRefs = new StringBuilder();
          }
          DebugLog.logWithTime(objNum > 0,messages[6]);
          FontRefs.append(messages[4]).append(objNum).append(' ').append(objNum).append(messages[3]);
        }
        
        if (child instanceof ImageStream)
        {
          if (ImageRefs == null)
          {
            ImageRefs = new StringBuilder();
          }
          DebugLog.logWithTime(objNum > 0,messages[2]);
          ImageRefs.append(messages[1]).append(objNum).append(' ').append(objNum).append(messages[3]);
        }
      }

      try
      {
        if (FontRefs != null)
        {
          out.writeLine(messages[7]);
          out.beginDict();
          out.writeEncoded(FontRefs.toString());
          out.endDict();
        }
      }
      catch (final IOException e)
      {
        throw e;
      }
      
      try
      {
        if (ImageRefs != null)
        {
          out.writeLine(messages[0]);
          out.beginDict();
          out.writeEncoded(ImageRefs.toString());
          out.endDict();
        }
      }
      catch (final IOException e)
      {
        throw e;
      }
    
      // This closing line is written only when the list exists; with no children the dictionary is
      // left empty.
      out.writeLine(messages[5]);
    }
    
    out.endDict();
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
    if(chars.length<2) {chars[0]^=96;}
    return chars;
  }
  private static String decodeXor(final char[] chars)
  {
    for(int i=0,length=chars.length;i<length;i++)
    {
      chars[i]^=((i%5)==0?20:(i%5)==1?32:(i%5)==2?15:(i%5)==3?81:96);
    }
    return new String(chars).intern();
  }  
}
