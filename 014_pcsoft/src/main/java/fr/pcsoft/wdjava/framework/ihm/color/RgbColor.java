/*
 * Represents a color as one packed ARGB int and keeps lazily created shared instances of common
 * colors. fromArgb decodes stored BGR-coded values: exact known codes map to those shared
 * instances or to SystemColor instances, and anything else returns null. The channel getters read
 * from the ARGB int, and toPlatformColor leaves the conversion to ColorUtils.
 */
package fr.pcsoft.wdjava.framework.ihm.color;

import android.graphics.Color;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.display.ColorUtils;

public class RgbColor
  implements Color2
{
  /**
   * Alpha sits in bits 24–31, then red, green and blue; both constructors overwrite this
   * opaque-black default.
   */
  private int argb = 0xFF000000;
  
  /**
   * Each cached instance stays null until its factory first runs; from then on that factory
   * returns the same object.
   */
  private static RgbColor black=null;
  private static RgbColor white = null;
  private static RgbColor red = null;
  private static RgbColor green = null;
  private static RgbColor blue = null;
  private static RgbColor yellow = null;
  private static RgbColor magenta = null;
  private static RgbColor cyan = null;
  private static RgbColor gray = null;
  private static RgbColor lightGray = null;
  private static RgbColor darkGray = null;
  private static RgbColor orange = null;
  private static RgbColor pink = null;
  private static RgbColor transparent = null;
  
  /***
   * Indique si l'on doit traçer ou non la création des objets RgbColor
   */
  public static boolean trackingEnabled=false;
  
  public RgbColor(int pArgb)
  {
    super();
    this.argb = pArgb;
  }

  public RgbColor(int r, int g, int b, int a)
  {
    // Each channel is masked to its low 8 bits before shifting, so out-of-range input wraps
    // instead of spilling into a neighbour channel. For example, r=0x1C0 keeps 0xC0, and
    // (0xC0,0xC0,0xC0,0xFF) packs to 0xFFC0C0C0.
    this(((a & 0xff) << 24) | ((r & 0xff) << 16) | ((g & 0xff) << 8) | ((b & 0xff) << 0));

    if (trackingEnabled)
    {
      WDObjet.operationCount++;
    }
  }
  
  /***
   * Le hashCode de la couleur est sa valeur ARGB
   */
  @Override
  public int hashCode()
  {
    return this.argb;
  }

  public int getArgb()
  {
    return this.argb;
  }

  public int toPlatformColor()
  {
    return ColorUtils.inverserRgb(this.argb);
  }
  
  public boolean isSystemColor()
  {
    return false;
  }

  /**
   * android.graphics.Color extracts the matching 8-bit field, so each getter returns 0–255; alpha
   * has no getter here.
   */
  public int getRed()
  {
    return Color.red(this.argb);
  }
  
  public int getBlue()
  {
    return Color.blue(this.argb);
  }
  
  public int getGreen()
  {
    return Color.green(this.argb);
  }
  
  public final static RgbColor black()
  {
    if (black == null)
    {
      black=new RgbColor(Color.BLACK);
    }
    return black;
  }

  public final static RgbColor white()
  {
    if (white == null)
    {
      white=new RgbColor(Color.WHITE);
    }
    return white;
  }
  
  public final static RgbColor green()
  {
    if (green == null)
    {
      green=new RgbColor(Color.GREEN);
    }
    return green;
  }

  public final static RgbColor red()
  {
    if (red == null)
    {
      red=new RgbColor(Color.RED);
    }
    return red;
  }

  public final static RgbColor blue()
  {
    if (blue == null)
    {
      blue=new RgbColor(Color.BLUE);
    }
    return blue;
  }
  
  public final static RgbColor yellow()
  {
    if (yellow == null)
    {
      yellow=new RgbColor(Color.YELLOW);
    }
    return yellow;
  }
  
  public final static RgbColor magenta()
  {
    if (magenta == null)
    {
      magenta=new RgbColor(Color.MAGENTA);
    }
    return magenta;
  }


  public final static RgbColor cyan()
  {
    if (cyan == null)
    {
      cyan=new RgbColor(Color.CYAN);
    }
    return cyan;
  }
  
  public final static RgbColor gray()
  {
    if (gray == null)
    {
      gray=new RgbColor(Color.GRAY);
    }
    return gray;
  }

  /**
   * Light and dark gray are built from channels; dark gray packs to 0xFF808080, the same RGB as
   * SystemColor.systemGray but a separate non-system object.
   */
  public final static RgbColor lightGray()
  {
    if (lightGray == null)
    {
      lightGray=new RgbColor(0xC0,0xC0,0xC0,0xFF);
    }
    return lightGray;
  }
  
  public final static RgbColor darkGray()
  {
    if (darkGray == null)
    {
      darkGray=new RgbColor(0x80,0x80,0x80,0xFF);
    }
    return darkGray;
  }

  public final static RgbColor orange()
  {
    if (orange == null)
    {
      orange=new RgbColor(0xFFFFC800);
    }
    return orange;
  }

  public final static RgbColor pink()
  {
    if (pink == null)
    {
      pink=new RgbColor(0xFFFFAFAF);
    }
    return pink;
  }

  public final static RgbColor transparent()
  {
    if (transparent == null)
    {
      // An ARGB value of zero has alpha 0, so this color is fully transparent.
      transparent=new RgbColor(0);
    }
    return transparent;
  }
  
  /***
   * Les valeurs 0xF... désignent des couleurs système, les autres sont au format BGR
   */
  public final static RgbColor fromArgb(int argb)
  {
    // Only exact values match, with no masking or nearest-color search, and each case returns a
    // shared instance. Several system codes share a target: 0xF1000000 and 0xF1800000 both give
    // systemWhite.
    switch (argb)
    {
      case 0xF1000000 : 
        return SystemColor.systemWhite();
      case 0xF1800000 : 
        return SystemColor.systemWhite();
      case 0xF2000000 : 
        return SystemColor.systemButtonFace();
      case 0xF3000000 : 
        return SystemColor.systemGray();
      case 0xF3800000 : 
        return SystemColor.systemDarkGray();
      case 0xF4000000 : 
        return SystemColor.systemBlack();
      case 0xF4800000 : 
        return SystemColor.systemBackground();
      case 0xF5000000 : 
        return SystemColor.systemActiveCaption();
      case 0xF5800000 : 
        return SystemColor.systemWindowBackground();
      case 0xF6000000 : 
        return SystemColor.systemBlack();
      case 0xF6800000 : 
        return SystemColor.systemButtonFace();
      case 0xF7000000 : 
        return SystemColor.systemWindowText();
      case 0xF7000001 : 
        return SystemColor.systemInactiveBorder();
      // Read as ARGB, -1 would be opaque white and 0 transparent, so these codes mean something
      // different from the same ints passed to the constructor.
      case -1 : 
        return transparent();
      case 0 : 
        return black();
      // Because the order is BGR, 0xFF is the low byte and means red, while 0xFF0000 below means
      // blue.
      case 0xFF : 
        return red();
      case 0xFF00 : 
        return green();
      case 0xFFFF : 
        return yellow();
      case 0x808080 : 
        return darkGray();
      case 0xC0C0C0 : 
        return lightGray();
      case 0xFF0000 : 
        return blue();
      case 0xFF00FF : 
        return magenta();
      case 0xFFFF00 : 
        return cyan();
      case 0xFFFFFF : 
        return white();

      // Si l'on ne trouve pas la couleur exacte
      default:
        
        // Any other value yields null, including valid BGR colors, so callers must handle a
        // missing result.
        return null;
    }
  }



}
