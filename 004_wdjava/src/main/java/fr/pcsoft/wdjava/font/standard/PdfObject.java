package fr.pcsoft.wdjava.font.standard;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import java.io.IOException;

/**
 * Classe abstraite portant le contenu d'un objet PDF.<br>
 *
 */
public abstract class PdfObject
{
  /**
   * Numéro de l'objet
   */
  protected int objectNumber = -1;
  private static final String[] encodedStrings = {
  decode(toChars("")),
  decode(toChars("")),
  decode(toChars(""))
  };

  /**
   * Constructeur d'objet PDF.<br>
   */
  public PdfObject()
  {
    super();
  }

  public abstract void getLabel();

  /**
   * Retourne l'identifiant affecté à l'objet.<br>
   *
   * @return identifiant d'objet.
   */
  public final int getDetail()
  {
    return objectNumber;
  }

  protected abstract void writeBody(PdfDocument doc) throws IOException;

  /**
   * Ecriture binaire de l'objet dans le fichier.<br>
   *
   * @param resourceNumber numéro de l'objet à écrire.
   * @param doc     document PDF porteur de l'objet.
   * @throws IOException erreur lors de l'écriture dans le fichier de sortie.
   */
  public final void write(int resourceNumber,
                          PdfDocument doc) throws IOException
  {
    DebugAssert.assertEquals(objectNumber,-1L,encodedStrings[2]);

    objectNumber = resourceNumber;
    CompressedWriter writer = doc.getWriter();
    writer.writeLines(String.valueOf(objectNumber),encodedStrings[0]);
    writeBody(doc);
    writer.writeLine(encodedStrings[1]);
  }

  private static char[] toChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x1c;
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
          key = 60;
          break;
        case 2:
          key = 126;
          break;
        case 3:
          key = 106;
          break;
        default:
          key = 28;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}
