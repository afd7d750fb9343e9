/*
 * Represents one drawable box as a PDF dictionary object that ties a page tree, a resource set and
 * its own text content stream together. The constructor keeps the given PdfContext and creates a
 * fresh TextContent, which callers fill through getBuilder(). The margin and font getters all read
 * from that stored context. When written, the dictionary refers to the page tree, the resources
 * and the content stream by object number, so those three must be numbered first. reset() drops
 * both the context and the builder.
 */
package fr.pcsoft.wdjava.pdf;

import java.io.IOException;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.math.NumberUtil;
import fr.pcsoft.wdjava.ui.dessin.bitmap.Drawable;

public class BoxElement extends PdfObject implements Drawable
{
  private TextContent builder = null;

  private PdfContext context = null;

  BoxElement(final PdfContext box)
  {

    context = box;

    builder = new TextContent();
  }

  @Override
  public void reset()
  {
    context = null;
    if (builder != null)
    {
      builder.reset();
      builder = null;
    }
  }

  final TextContent getBuilder()
  {
    return builder;
  }

  final PdfContext getContext()
  {
    return context;
  }

  public final double getLeftMargin()
  {
    // Every margin, spacing and font getter delegates to the stored context, so each one needs
    // reset() not to have been called yet.
    return context.getLeftMargin();
  }

  public final double getTopMargin()
  {
    return context.getTopMargin();
  }

  public final double getRightMargin()
  {
    return context.getRightMargin();
  }

  public final double getBottomMargin()
  {
    return context.getBottomMargin();
  }

  public final double getLineSpacing()
  {
    return context.getLineSpacing();
  }

  public final double getFontSize()
  {
    return context.getFontSize();
  }

  @Override
  protected void writeContent(final PdfContext context) throws IOException
  {
    // Margins come from this box's stored context, not from the context passed in. They pass
    // through NumberUtil.round with two places and are then written twice as the same x y pair
    // under two different keys.
    final double x = NumberUtil.round(getLeftMargin(),2);
    final double y = NumberUtil.round(getTopMargin(),2);
    final PdfWriter out = context.getWriter();
    out.beginDict();
    out.writeLine(messages[4]);
    int width = context.getPageTree().getObjectNumber();
    int height = context.getPageTree().getObjectNumber();
    DebugLog.logWithTime(width > 0,messages[0]);
    DebugLog.logWithTime(height > 0,messages[6]);
    out.writeLines(messages[3] , String.valueOf( context.getPageTree().getObjectNumber() ),messages[7]);
    out.writeLines(messages[1],String.valueOf(x)," ",String.valueOf(y),"");
    out.writeLines(messages[5],String.valueOf(x)," ",String.valueOf(y),"");
    out.writeLines(messages[9],String.valueOf(context.getResources().getObjectNumber()),messages[7]);
    // The builder's object number is written as a reference, so the content stream has to be
    // numbered before this box is written.
    DebugLog.logWithTime(builder.getObjectNumber() > 0,messages[8]);
    out.writeLines(messages[2],String.valueOf(builder.getObjectNumber()),messages[7]);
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
    decodeXor(toXorChars("")),
    decodeXor(toXorChars("")),
    decodeXor(toXorChars(""))
    };
  private static char[] toXorChars(final String text)
  {
    final char[] chars=text.toCharArray();
    if(chars.length<2) {chars[0]^=114;}
    return chars;
  }
  private static String decodeXor(final char[] chars)
  {
    for(int i=0,length=chars.length;i<length;i++)
    {
      chars[i]^=((i%5)==0?123/*{*/:(i%5)==1?76/*L*/:(i%5)==2?28:(i%5)==3?103/*g*/:114/*r*/);
    }
    return new String(chars).intern();
  }  
}
