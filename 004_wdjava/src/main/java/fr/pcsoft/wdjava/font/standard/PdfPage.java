package fr.pcsoft.wdjava.font.standard;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.math.MathUtils;
import fr.pcsoft.wdjava.ui.dessin.graphics.Refreshable;
import java.io.IOException;

public class PdfPage extends PdfObject implements Refreshable
{
  private PdfContent content = null;
  private PdfDocument document = null;
 private static final String[] encodedStrings = {
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars(""))
  };

  PdfPage(PdfDocument pdfDocument)
  {
    this.document = pdfDocument;
    content = new PdfContent();
  }

  @Override
  public void getLabel()
  {
    document = null;

    if (content != null)
    {
      content.getLabel();
      content = null;
    }
  }

  final PdfContent getContent()
  {
    return content;
  }

  final PdfDocument getDocument()
  {
    return document;
  }

  /**
   * Coordonnée de la page par rapport au document PDF.<br>
   * @return offset vers la gauche du document.
   * @see fr.pcsoft.wdjava.font.standard.PdfDocument#getLeft()
   */
  public final double getLeft()
  {
    return document.getLeft();
  }

  /**
   * Coordonnée de la page par rapport au document PDF.<br>
   * @return offset vers le bas du document.
   * @see fr.pcsoft.wdjava.font.standard.PdfDocument#getTop()
   */
  public final double getTop()
  {
    return document.getTop();
  }

  /**
   * Coordonnée de la page par rapport au document PDF.<br>
   * @return offset vers la droite de la page.
   * @see fr.pcsoft.wdjava.font.standard.PdfDocument#getRight()
   */
  public final double getRight()
  {
    return document.getRight();
  }

  /**
   * Coordonnée de la page par rapport au document PDF.<br>
   * @return offset vers le haut de la page.
   * @see fr.pcsoft.wdjava.font.standard.PdfDocument#getBottom()
   */
  public final double getBottom()
  {
    return document.getBottom();
  }

  /**
   * Retourne la hauteur de la page.<br>
   * @return hauteur de la page.
   */
  public final double getHeight()
  {
    return document.getHeight();
  }

  /**
   * Retourne la largeur de la page.<br>
   * @return largeur de la page.
   */
  public final double getWidth()
  {
    return document.getWidth();
  }    
 
  @Override
  protected void writeBody(PdfDocument doc) throws IOException
  {
    final double left = MathUtils.round(getLeft(), 2);
    final double top = MathUtils.round(getTop(), 2);
        
    CompressedWriter writer = doc.getWriter();

    writer.beginDict();

    writer.writeLine( encodedStrings[8]);
    
    int pagesIndex = doc.getPageTree().getDetail();
    int resourceIndex = doc.getPageTree().getDetail();
    
    DebugAssert.assertGreater(pagesIndex,0L, encodedStrings[7]);
    DebugAssert.assertGreater(resourceIndex,0L, encodedStrings[0]);

    writer.writeLines( encodedStrings[1],String.valueOf(doc.getPageTree().getDetail()),encodedStrings[6]);
    writer.writeLines( encodedStrings[3],String.valueOf(left)," ",String.valueOf(top),"");

    writer.writeLines( encodedStrings[9],String.valueOf(left)," ",String.valueOf(top),"");

    writer.writeLines( encodedStrings[4],String.valueOf(doc.getResources().getDetail()),encodedStrings[6]);

    DebugAssert.assertGreater(content.getDetail(),0L, encodedStrings[2]);
    writer.writeLines( encodedStrings[5],String.valueOf(content.getDetail()),encodedStrings[6]);

    writer.endDict();
  }

  private static char[] toChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x54;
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
          key = 74;
          break;
        case 1:
          key = 124;
          break;
        case 2:
          key = 108;
          break;
        case 3:
          key = 88;
          break;
        default:
          key = 84;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}
