package fr.pcsoft.wdjava.framework.ihm.font;

import android.graphics.Typeface;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Complete font that needs no resolution; the face name is always empty and the typeface is always
 * the platform default.
 */
public class DefaultFont implements Font
{
  private static Typeface defaultTypeface=Typeface.DEFAULT;
  private int      size       = 10;
  private int      styleFlags = 0;
  
  private static DefaultFont defaultInstance=null;
  public static int constructionCount=0;
  
  /**
   * facename is ignored; iStyle should combine Font.STYLE_* flags.
   */
  public DefaultFont(String facename,int iStyle, int pSize)
  {
    super();
    this.styleFlags = iStyle;
    this.size = pSize;
  }  

  /**
   * @param facename String nom de la police
   * @param psize double taille de la police
   * @param pbold boolean si la police est en gras (true) ou non (false)
   * @param pitalic boolean si la police est en italique (true) ou non (false)
   * @param punderline boolean si la police est soulignée (true) ou non (false)
   * @param pstrike boolean si la police est barrée (true) ou non (false)
   */
  public DefaultFont(String facename,double psize, boolean pbold,boolean pitalic,boolean punderline,boolean pstrike)
  {
    // The style bits are disjoint, so adding them is the same as OR-ing them; for example bold
    // plus underline gives 1+4=5. The size is truncated, so 10.7 becomes 10.
    this
      (
        facename,
        (pbold? STYLE_BOLD : 0) + 
          (pitalic? STYLE_ITALIC : 0) + 
            (punderline? STYLE_UNDERLINE : 0) + 
              (pstrike? STYLE_STRIKETHROUGH : 0),
              (int) psize
      );
    // constructionCount is incremented only while WDObjet.operationCount is non-zero.
    if (WDObjet.operationCount!=0)
    {
      constructionCount++;
    }
  }
  
  public static DefaultFont getDefault()
  {
    if (defaultInstance == null)
    {
      // Shared default: normal style, size 10.
      defaultInstance = new DefaultFont("", 0, 10);
    }
    
    return defaultInstance;
  }

  
  /***
   * Obtenir la font
   * @return la font
   */
  public final Typeface getTypeface()
  {
    return defaultTypeface;    
  }

  /***
   * Obtenir le style de la font ( Bold, Italique, strikethrough, underline)
   * @return la combinaison des constantes STYLE_* de la font
   */
  public int getStyleFlags()
  {
    return this.styleFlags;
  }

  public boolean isCustomFont()
  {
    return false;
  }

  public String getFaceName()
  {
    return "";
  }

  public double getSize()
  {
    return this.size;
  }

  public boolean isStrikeThrough()
  {
    return (this.styleFlags & STYLE_STRIKETHROUGH)==STYLE_STRIKETHROUGH;
  }

  public boolean isBold()
  {
    return (this.styleFlags & STYLE_BOLD)==STYLE_BOLD;
  }


  public boolean isItalic()
  {
    return (this.styleFlags & STYLE_ITALIC)==STYLE_ITALIC;
  }

  public boolean isUnderline()
  {
    return (this.styleFlags & STYLE_UNDERLINE)==STYLE_UNDERLINE;
  }
}
