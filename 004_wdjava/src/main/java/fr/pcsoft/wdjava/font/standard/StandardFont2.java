/*
 * Keeps one shared instance of each of the fourteen standard fonts in a static map filled when the
 * class initializes, and hands them out by type. resolveFont turns a font name into a
 * StandardFontType, falls back to a caller-supplied default, then swaps to the variant that
 * matches the requested bold and italic flags before calling getFont. getFont loads a font's
 * metrics lazily through the subclass's ensureLoaded, so instances should be obtained through
 * getFont for their metrics to be filled. Every subclass shares the same character range, 32 to
 * 255.
 */
package fr.pcsoft.wdjava.font.standard;

import java.util.HashMap;
import java.util.Map;

public abstract class StandardFont2
  extends GlyphMetrics
{
  /**
   * With maxChar, bounds the inclusive character range returned by getFirstChar and getLastChar:
   * 32 through 255, that is 224 codes.
   */
  protected static final int minChar = 32; // premier caractère

  protected static final int maxChar = 255;

  // les polices préchargées, indexées par type
  private static Map<StandardFontType, StandardFont2> fonts = new HashMap<StandardFontType, StandardFont2>(14);
  /**
   * Runs once at class initialization; the map is private and written only here, so every later
   * access is a read. Each of the four families gets its own instance, fourteen entries in all.
   */
  static
  {
    // #################################################
    // Les polices fixes Courier
    // #################################################

    fonts.put(StandardFontType.COURIER, new CourierFont());
    fonts.put(StandardFontType.COURIER_BOLD, new CourierBoldFont());
    fonts.put(StandardFontType.COURIER_OBLIQUE, new CourierObliqueFont());
    fonts.put(StandardFontType.COURIER_BOLD_OBLIQUE, new CourierBoldObliqueFont());

    // #################################################
    // les polices helvetica
    // #################################################

    fonts.put(StandardFontType.HELVETICA, new HelveticaFont());
    fonts.put(StandardFontType.HELVETICA_BOLD, new HelveticaBoldFont());
    fonts.put(StandardFontType.HELVETICA_OBLIQUE, new HelveticaObliqueFont());
    fonts.put(StandardFontType.HELVETICA_BOLD_OBLIQUE, new HelveticaBoldObliqueFont());

    // #################################################
    // les polices Times
    // #################################################

    fonts.put(StandardFontType.TIMES, new TimesFont());
    fonts.put(StandardFontType.TIMES_BOLD, new TimesBoldFont());
    fonts.put(StandardFontType.TIMES_ITALIC, new TimesItalicFont());
    fonts.put(StandardFontType.TIMES_BOLD_ITALIC, new TimesBoldItalicFont());

    // #################################################
    // les polices spéciales
    // #################################################

    fonts.put(StandardFontType.SYMBOL, new SymbolFont());
    fonts.put(StandardFontType.ZAPFDINGBATS, new ZapfDingbatsFont());
  }

  /**
   * Returns the font whose family comes from the name (or the default) and whose style comes only
   * from the flags. Example: a name that getFontByName maps to HELVETICA_BOLD, with bold false and
   * italic true, ends as HELVETICA_OBLIQUE.
   */
  public static final StandardFont2 resolveFont(String nomFonte, boolean p_bBold,
      boolean p_bItalic, StandardFontType p_default)
  {
    // A null result from the name lookup is what sends the method to p_default.
    StandardFontType type = StandardFontType.getFontByName(nomFonte);
    if (type == null)
    {
      type = p_default;
    }
    if (type != null)
    {
      // Types not listed in the switch, SYMBOL and ZAPFDINGBATS among them, pass through unchanged
      // whatever the flags are.
      switch (type)
      {
        // Courier
        case COURIER:
        {
          // Within each family the four cases agree: both flags give the bold oblique or bold
          // italic face, bold alone the bold face, italic alone the oblique or italic face,
          // neither the plain face, so the style in the name is fully replaced.
          if (p_bBold && p_bItalic)
          {
            type = StandardFontType.COURIER_BOLD_OBLIQUE;
          } else
          {
            if (p_bBold)
            {
              type = StandardFontType.COURIER_BOLD;
            } else if (p_bItalic)
            {
              type = StandardFontType.COURIER_OBLIQUE;
            }
          }
        }
          break;
        // Courier Bold
        case COURIER_BOLD:
        {
          if (p_bBold && p_bItalic)
          {
            type = StandardFontType.COURIER_BOLD_OBLIQUE;
          } else
          {
            if (p_bItalic)
            {
              type = StandardFontType.COURIER_OBLIQUE;
            } else if (!p_bBold)
            {
              type = StandardFontType.COURIER;
            }
          }
        }
          break;
        // Courier Oblique
        case COURIER_OBLIQUE:
        {
          if (p_bBold && p_bItalic)
          {
            type = StandardFontType.COURIER_BOLD_OBLIQUE;
          } else
          {
            if (p_bBold)
            {
              type = StandardFontType.COURIER_BOLD;
            } else if (!p_bItalic)
            {
              type = StandardFontType.COURIER;
            }
          }
        }
          break;
        // Courier Bold Oblique
        case COURIER_BOLD_OBLIQUE:
        {
          // Starting from the face that already has both styles, the tests are inverted: each flag
          // that is false removes its style, and when both are true the type is kept.
          if (!p_bBold && !p_bItalic)
          {
            type = StandardFontType.COURIER;
          } else
          {
            if (!p_bBold)
            {
              type = StandardFontType.COURIER_OBLIQUE;
            } else if (!p_bItalic)
            {
              type = StandardFontType.COURIER_BOLD;
            }
          }
        }
          break;
        // Helvetica
        case HELVETICA:
        {
          if (p_bBold && p_bItalic)
          {
            type = StandardFontType.HELVETICA_BOLD_OBLIQUE;
          } else
          {
            if (p_bBold)
            {
              type = StandardFontType.HELVETICA_BOLD;
            } else if (p_bItalic)
            {
              type = StandardFontType.HELVETICA_OBLIQUE;
            }
          }
        }
          break;
        // Helvetica Bold
        case HELVETICA_BOLD:
        {
          if (p_bBold && p_bItalic)
          {
            type = StandardFontType.HELVETICA_BOLD_OBLIQUE;
          } else
          {
            if (p_bItalic)
            {
              type = StandardFontType.HELVETICA_OBLIQUE;
            } else if (!p_bBold)
            {
              type = StandardFontType.HELVETICA;
            }
          }
        }
          break;
        // Helvetica Oblique
        case HELVETICA_OBLIQUE:
        {
          if (p_bBold && p_bItalic)
          {
            type = StandardFontType.HELVETICA_BOLD_OBLIQUE;
          } else
          {
            if (p_bBold)
            {
              type = StandardFontType.HELVETICA_BOLD;
            } else if (!p_bItalic)
            {
              type = StandardFontType.HELVETICA;
            }
          }
        }
          break;
        // Helvetica Bold Oblique
        case HELVETICA_BOLD_OBLIQUE:
        {
          if (!p_bBold && !p_bItalic)
          {
            type = StandardFontType.HELVETICA;
          } else
          {
            if (!p_bBold)
            {
              type = StandardFontType.HELVETICA_OBLIQUE;
            } else if (!p_bItalic)
            {
              type = StandardFontType.HELVETICA_BOLD;
            }
          }
        }
          break;
        // Times
        case TIMES:
        {
          if (p_bBold && p_bItalic)
          {
            type = StandardFontType.TIMES_BOLD_ITALIC;
          } else
          {
            if (p_bBold)
            {
              type = StandardFontType.TIMES_BOLD;
            } else if (p_bItalic)
            {
              type = StandardFontType.TIMES_ITALIC;
            }
          }
        }
          break;
        // Times Bold
        case TIMES_BOLD:
        {
          if (p_bBold && p_bItalic)
          {
            type = StandardFontType.TIMES_BOLD_ITALIC;
          } else
          {
            if (p_bItalic)
            {
              type = StandardFontType.TIMES_ITALIC;
            } else if (!p_bBold)
            {
              type = StandardFontType.TIMES;
            }
          }
        }
          break;
        // Times Italic
        case TIMES_ITALIC:
        {
          if (p_bBold && p_bItalic)
          {
            type = StandardFontType.TIMES_BOLD_ITALIC;
          } else
          {
            if (p_bBold)
            {
              type = StandardFontType.TIMES_BOLD;
            } else if (!p_bItalic)
            {
              type = StandardFontType.TIMES;
            }
          }
        }
          break;
        // Times Bold Italic
        case TIMES_BOLD_ITALIC:
        {
          if (!p_bBold && !p_bItalic)
          {
            type = StandardFontType.TIMES;
          } else
          {
            if (!p_bBold)
            {
              type = StandardFontType.TIMES_ITALIC;
            } else if (!p_bItalic)
            {
              type = StandardFontType.TIMES_BOLD;
            }
          }
        }
          break;
      }
      // The looked-up font has its metrics loaded by getFont before it is returned.
      return getFont(type);
    }

    // Reached only when neither the name nor p_default gave a type.
    return null;
  }

  /**
   * Returns null for a type that has no entry, including a null type, since the map never holds a
   * null key.
   */
  public static final StandardFont2 getFont(StandardFontType nomFonte)
  {
    StandardFont2 fonte = fonts.get(nomFonte);
    // ensureLoaded runs only while hasMetrics reports no metrics, so loading happens on first
    // access rather than at class initialization.
    if (fonte != null && !fonte.hasMetrics())
    {
      // on charge les données de la fonte au premier accès
      fonte.ensureLoaded();
    }
    return fonte;
  }

  /**
   * Each subclass returns its own type, and it also derives its getName2 and getHandle results
   * from that type.
   */
  public abstract StandardFontType getFontName();

  /**
   * Final, so no subclass can change the shared range of 32 to 255.
   */
  @Override
  public final int getFirstChar()
  {
    return minChar;
  }

  @Override
  public final int getLastChar()
  {
    return maxChar;
  }

}
