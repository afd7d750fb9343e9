/*
 * Holds a fixed set of shared colors that report themselves as system colors, reached through
 * RgbColor.fromArgb or the static factories. The constructors are private, so every instance comes
 * from a factory. Several factories return another factory's instance, so those roles share one
 * object. Both lookup methods return null without searching.
 */
package fr.pcsoft.wdjava.framework.ihm.color;

public class SystemColor extends RgbColor
{
  private static SystemColor blackInstance=null;
  private static SystemColor whiteInstance=null;
  private static SystemColor darkGrayInstance=null;
  private static SystemColor grayInstance=null;
  private static SystemColor buttonFaceInstance=null;
  private static SystemColor activeCaptionInstance=null;

  /**
   * The four-argument constructor reuses RgbColor's channel packing.
   */
  private SystemColor(int pArgb)
  {
    super(pArgb);
  }
  
  private SystemColor(int r, int g, int b, int a)
  {
    super(r,g,b,a);
  }
  
  public static RgbColor findSystemColor(int argb)
  {
    // Aucune recherche de couleur système : renvoie toujours null
    return null;
  }

  public static RgbColor findSystemColorByIndex(int iColorIndex)
  {
    // Aucune recherche de couleur système : renvoie toujours null
    return null;
  }
  
  /**
   * Created on the first call and reused after that; (0,0,0,0xFF) packs to 0xFF000000.
   */
  public final static SystemColor systemBlack()
  {
    if (blackInstance == null)
    {
      blackInstance=new SystemColor(0x00,0x00,0x00,0xFF);
    }
    return blackInstance;
  }

  public final static SystemColor systemWhite()
  {
    if (whiteInstance == null)
    {
      whiteInstance= new SystemColor(0xFF,0xFF,0xFF,0xFF);
    }
    return whiteInstance;
  }
  
  public final static SystemColor systemGray()
  {
    if (grayInstance == null)
    {
      // Packs to 0xFF808080, the same RGB as RgbColor.darkGray() but a separate object whose
      // isSystemColor is true.
      grayInstance= new SystemColor(0x80,0x80,0x80,0xFF);
    }
    return grayInstance;
  }

  public final static SystemColor systemDarkGray()
  {
    if (darkGrayInstance == null)
    {
      darkGrayInstance= new SystemColor(0x40,0x40,0x40,0xFF);
    }
    return darkGrayInstance;
  }

  /**
   * Background, window background and highlight text all return the identical white instance.
   */
  public final static SystemColor systemBackground()
  {
    return systemWhite();
  }

  public final static SystemColor systemButtonFace()
  {
    if (buttonFaceInstance == null)
    {
      buttonFaceInstance= new SystemColor(0xd4,0xd0,0xc8,0xFF);
    }
    return buttonFaceInstance;
  }
  
  public final static SystemColor systemWindowText()
  {
    return systemBlack();
  }

  public final static SystemColor systemWindowBackground()
  {
    return systemWhite();
  }
    
  public final static SystemColor systemInactiveBorder()
  {
    return systemButtonFace();
  }
  
  public final static SystemColor systemHighlightText()
  {
    return systemWhite();
  }
  
  public final static SystemColor systemActiveCaption()
  {
    if (activeCaptionInstance == null)
    {
      activeCaptionInstance= new SystemColor(0x0a,0x24,0x6a,0xFF);
    }
    return activeCaptionInstance;
  }

  /**
   * Declared final, so no subclass can make a SystemColor report false; plain RgbColor instances
   * report false.
   */
  @Override
  public final boolean isSystemColor()
  {
    return true;
  }

}
