package fr.pcsoft.wdjava.framework.ihm.swing.font;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator.Attribute;
import java.util.HashMap;
import java.util.Map;

/**
 * Classe définissant une police pour l'utilisation des différents modèle
 */
public class FontCatalog 
  extends Font
  implements Resolvable
{

  private static FontCatalog instance=null;
  
  public FontCatalog(String nom, int style, int taille) {
    super(nom, style, taille);
  }

  /**
   * Constructeur
   * @param fontName
   * @param pointSize
   * @param bBold
   * @param bItalic
   * @param bUnderline
   * @param bStrikethrough
   */
  public FontCatalog(String fontName, double pointSize,boolean bBold,boolean bItalic,boolean bUnderline,boolean bStrikethrough)
  {
    super(buildAttributes(fontName,pointSize,bBold,bItalic,bUnderline,bStrikethrough));
  }

  /**
   * Cette méthode permet de construire la table d'enregistrement de valeurs
   * @param fontName
   * @param pointSize
   * @param bBold
   * @param bItalic
   * @param bUnderline
   * @param bStrikethrough
   * @return
   */
  private static final Map buildAttributes(String fontName, double pointSize,boolean bBold,boolean bItalic,boolean bUnderline,boolean bStrikethrough)
  {
    Map<Attribute, Object> attributes= new HashMap<Attribute, Object>();
    attributes.put( TextAttribute.FAMILY, fontName );
    attributes.put( TextAttribute.SIZE, new Float(pointSize) );
    attributes.put( TextAttribute.WEIGHT, bBold ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
    attributes.put( TextAttribute.POSTURE, bItalic ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
    if( bUnderline )
      attributes.put( TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
    if( bStrikethrough )
      attributes.put( TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);

    return attributes;
  }//buildAttributes()

  /**
   * Cette méthode permet de récupérer la police par défaut
   * @return
   */
  static public FontCatalog getDefault()
  {
    if(instance==null)
      instance= new FontCatalog( defaultName, Font.PLAIN, 11);
    return instance;
  }

  static public final Font deriveFont( Font original, float scale, boolean isBold, boolean isItalic )
  {
   int style=Font.PLAIN;
   if(isBold)
     style|=Font.BOLD;
   if(isItalic)
     style|=Font.ITALIC;

   return original.deriveFont(style, scale);
  }

  /**
   * Cette méthode permet de savoir si la police doit encore être résolue
   * @return
   */
  public boolean isNull()
  {
    return false;
  }

  /**
   * Cette méthode permet de récupérer le nom de la police
   * @return
   */
  public String getTypefaceName()
  {
    return getName();
  }

  /**
   * Cette méthode permet de récupérer la taille en point de la police
   * @return
   */
  public double getPointSize()
  {
    return getSize();
  }

  public boolean isBoldStyle()
  {
    return isBold();
  }

  public boolean isItalicStyle()
  {
    return isItalic();
  }

  public boolean hasUnderline()
  {
   Object value= getAttributes().get( TextAttribute.UNDERLINE);
   return value!=null && value.equals(TextAttribute.UNDERLINE_ON);
  }

  public boolean hasStrikethrough()
  {
   Object value= getAttributes().get( TextAttribute.STRIKETHROUGH);
   return value!=null && value.equals(TextAttribute.STRIKETHROUGH_ON);
  }

  // --------------------------------------------------------------------------
  static private char[] encodeChars(String sKey)
  {
    char[] cKey=sKey.toCharArray();
    // Les chaînes de moins de deux caractères reçoivent un masque supplémentaire
    if(cKey.length<2)
      cKey[0]^=89;
    return cKey;
  }//encodeChars

  static private String decodeString(char[] array)
  {
    for( int index=0,taille=array.length; taille>index ; index++)
    {
      switch(index%5)
      {
        case 0: array[index]^='o'; break;
        case 1: array[index]^='g'; break;
        case 2: array[index]^='-'; break;
        case 3: array[index]^='H'; break;
        case 4:
        default:array[index]^=(byte)89;break;
      }
    }

    return (new String(array)).intern();
  }//decodeString()

 // **************************************************************************

  // Le nom de la police par défaut du catalogue
  static private String defaultName=decodeString(
      encodeChars(""));

  public static int styleFlags = 0;
}
