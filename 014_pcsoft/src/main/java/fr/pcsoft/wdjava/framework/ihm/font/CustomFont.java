/*
 * Describes a font as a delta: only the properties flagged in a change mask are defined, and
 * resolve fills in the rest from ancestor property stores. Each setter records a value and sets
 * its mask bit once, and the getters return stored values whether or not they are flagged. resolve
 * walks the delegate chain starting from the given store's parent. At each level it merges that
 * ancestor's font property, until all six properties are known or a complete font supplies the
 * remainder. When the chain runs out it falls back to DefaultFont.getDefault(), and FontCache
 * builds the final font.
 */
package fr.pcsoft.wdjava.framework.ihm.font;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.display.BitUtils;
import fr.pcsoft.wdjava.framework.ihm.display.FontCache;
import fr.pcsoft.wdjava.framework.ihm.cache.PropertyStore;

public class CustomFont implements Font
{
  /**
   * changeMask has one bit per property, marking the values this font defines itself; all six bits
   * together (63) mean the font is complete.
   */
  public static final int MASK_FACENAME = 1<<0;
  public static final int MASK_BOLD = 1<<1;
  public static final int MASK_ITALIC = 1<<2;
  public static final int MASK_UNDERLINE = 1<<3;
  public static final int MASK_STRIKETHROUGH = 1<<4;
  public static final int MASK_SIZE = 1<<5;
  
  /**
   * These are bit indexes into styleFlags, separate from the MASK_ constants used for changeMask.
   */
  private static final int BOLD_BIT = 0;
  private static final int ITALIC_BIT = 1;
  private static final int UNDERLINE_BIT = 2;
  private static final int STRIKE_BIT = 3;
  
  /***
   * Nom de la police
   */
  private String  faceName = "";
  
  /***
   * Taille de la police
   */
  private float   size     = 0;
  
  /**
   * styleFlags holds the four style values, and changeMask records which of face name, size and
   * those styles are actually defined.
   */
  private int     styleFlags   = 0;
  private int     changeMask = 0;

  /**
   * pChangeMask is stored as given rather than derived from the booleans, so a value passed here
   * but missing from the mask counts as undefined and is replaced during resolve.
   */
  public CustomFont(String facename, double psize,boolean pbold, boolean pitalic, boolean punderline, boolean pstrike, int pChangeMask)
  {
    super();
    
    this.faceName = facename;
    this.size = (float) psize;
    
    this.styleFlags=BitUtils.setBit(styleFlags, BOLD_BIT, pbold);
    this.styleFlags=BitUtils.setBit(styleFlags, ITALIC_BIT, pitalic);
    this.styleFlags=BitUtils.setBit(styleFlags, UNDERLINE_BIT, punderline);
    this.styleFlags=BitUtils.setBit(styleFlags, STRIKE_BIT, pstrike);
    this.changeMask = pChangeMask;
    
    if (DefaultFont.constructionCount!=0)
    {
      WDObjet.operationCount++;
    }
  }
  
  /***
   * Une CustomFont ne définit que les caractéristiques modifiées et doit être résolue
   * @return true
   */
  public boolean isCustomFont()
  {
    return true;
  }
  
  public final String getFaceName()
  {
    return faceName;
  }
  
  public final boolean hasFaceName()
  {
    return BitUtils.hasAllBits(this.changeMask, MASK_FACENAME);
  }

  public final void setFaceName(String pFacename)
  {
    this.faceName = pFacename;
    // This check keeps a bit from being added twice, and every setter below relies on the same
    // guard. For example, with changeMask 2 (bold set), adding 2 again would give 4, which is
    // MASK_ITALIC.
    if (!hasFaceName())
    {
      this.changeMask+=MASK_FACENAME;
    }
  }

  /***
   * Obtenir la taille de la font
   * @return la taille de la font
   * @see Font#getSize()
   */
  public final double getSize()
  {
    return this.size;
  }
  
  
  public final boolean hasSize()
  {
    return BitUtils.hasAllBits(this.changeMask, MASK_SIZE);
  }

  public final void setSize(float pSize)
  {
    this.size = pSize;
    if (!hasSize())
    {
      this.changeMask+=MASK_SIZE;
    }
  }
  
  public final boolean isBold()
  {
    return BitUtils.isBitSet(styleFlags, BOLD_BIT);
  }
  
  public final boolean hasBold()
  {
    return BitUtils.hasAllBits(this.changeMask, MASK_BOLD);
  }
  
  public final void setBold(boolean pBold)
  {
    this.styleFlags=BitUtils.setBit(styleFlags, BOLD_BIT, pBold);
    if (!hasBold())
    {
      this.changeMask+=MASK_BOLD;
    }
  }
  
  public final boolean isItalic()
  {
    return BitUtils.isBitSet(styleFlags, ITALIC_BIT);
  }

  public final boolean hasItalic()
  {
    return BitUtils.hasAllBits(this.changeMask, MASK_ITALIC);
  }
  
  public final void setItalic(boolean pBold)
  {
    this.styleFlags=BitUtils.setBit(styleFlags, ITALIC_BIT, pBold);
    if (!hasItalic())
    {
      this.changeMask+=MASK_ITALIC;
    }
  }
  public final boolean isUnderline()
  {
    return BitUtils.isBitSet(styleFlags, UNDERLINE_BIT);
  }
  
  public final boolean hasUnderline()
  {
    return BitUtils.hasAllBits(this.changeMask, MASK_UNDERLINE);
  }
  
  public final void setUnderline(boolean pBold)
  {
    this.styleFlags=BitUtils.setBit(styleFlags, UNDERLINE_BIT, pBold);
    if (!hasUnderline())
    {
      this.changeMask+=MASK_UNDERLINE;
    }
  }
  
  public final boolean isStrikeThrough()
  {
    return BitUtils.isBitSet(styleFlags, STRIKE_BIT);
  }

  public final boolean hasStrikeThrough()
  {
    return BitUtils.hasAllBits(this.changeMask, MASK_STRIKETHROUGH);
  }
  
  public final void setStrikeThrough(boolean pBold)
  {
    this.styleFlags=BitUtils.setBit(styleFlags, STRIKE_BIT, pBold);
    if (!hasStrikeThrough())
    {
      this.changeMask+=MASK_STRIKETHROUGH;
    }
  }

  
  public DefaultFont resolve(PropertyStore pPropertyStore)
  {
    // Fast path: with all six bits (63) set, nothing is inherited and pPropertyStore is never
    // read.
    if (this.changeMask==(MASK_FACENAME|MASK_SIZE|MASK_BOLD|MASK_ITALIC|MASK_UNDERLINE|MASK_STRIKETHROUGH))
    {
      return FontCache.createFontFlags
      (
        getFaceName(), 
        getSize(), 
        isBold(), 
        isItalic(), 
        isUnderline(), 
        isStrikeThrough()
      );
    }
    
    // These working copies collect inherited values, and resolution never modifies this font's own
    // fields.
    String strFaceName=this.faceName;
    double dSize=this.size;
    int iStyleFlags=this.styleFlags;
    int iChangeMask=this.changeMask;
    Font oFont;
    // The walk starts at the parent of the given store, so that store's own font property is not
    // consulted.
    PropertyStore oParentPropertyStore=pPropertyStore.getDelegate();
    while (true)
    {
      if (oParentPropertyStore!=null)
      {
        // 4 : propriété police
        oFont=(Font) oParentPropertyStore.getProperty(4,false);
      }
      else
      {
        // Plus de parent : on complète avec la police par défaut
        oFont=DefaultFont.getDefault();
      }
      if (oFont!=null)
      {
        // For another delta font, copy only the properties it defines that are still missing, so
        // the nearest ancestor wins for each one. Example: this font sets bold (mask 2) and the
        // parent sets size 12 (mask 32); after this level the mask is 34 and dSize is 12.
        if (oFont.isCustomFont())
        {
          CustomFont oCustomFont=(CustomFont)oFont;
          if 
          (
                !BitUtils.hasAllBits(iChangeMask, MASK_FACENAME) 
            &&  oCustomFont.hasFaceName()
          )
          {
            strFaceName=oCustomFont.getFaceName();
            iChangeMask+=CustomFont.MASK_FACENAME;
          }
          if
          (
                !BitUtils.hasAllBits(iChangeMask, MASK_SIZE) 
            &&  oCustomFont.hasSize()
          )
          {
            dSize=oCustomFont.getSize();
            iChangeMask+=CustomFont.MASK_SIZE;
          }
          if
          (
                !BitUtils.hasAllBits(iChangeMask, MASK_BOLD) 
            &&  oCustomFont.hasBold()
          )
          {
            iStyleFlags=BitUtils.setBit(iStyleFlags, BOLD_BIT, oCustomFont.isBold());
            iChangeMask+=CustomFont.MASK_BOLD;
          }
          if
          (
                !BitUtils.hasAllBits(iChangeMask, MASK_ITALIC) 
            &&  oCustomFont.hasItalic()
          )
          {
            iStyleFlags=BitUtils.setBit(iStyleFlags, ITALIC_BIT, oCustomFont.isItalic());
            iChangeMask+=CustomFont.MASK_ITALIC;
          }
          if (!BitUtils.hasAllBits(iChangeMask, MASK_UNDERLINE) && oCustomFont.hasUnderline())
          {
            iStyleFlags=BitUtils.setBit(iStyleFlags, UNDERLINE_BIT, oCustomFont.isUnderline());
            iChangeMask+=CustomFont.MASK_UNDERLINE;
          }
          if (!BitUtils.hasAllBits(iChangeMask, MASK_STRIKETHROUGH) && oCustomFont.hasStrikeThrough())
          {
            iStyleFlags=BitUtils.setBit(iStyleFlags, STRIKE_BIT, oCustomFont.isStrikeThrough());
            iChangeMask+=CustomFont.MASK_STRIKETHROUGH;
          }
          // Complete after merging: every value came from this font or a delta ancestor, and true
          // is passed as the last argument.
          if (iChangeMask==(MASK_FACENAME|MASK_SIZE|MASK_BOLD|MASK_ITALIC|MASK_UNDERLINE|MASK_STRIKETHROUGH))
          {
            return FontCache.createScaledFont
            (
              strFaceName,
              dSize, 
              BitUtils.isBitSet(iStyleFlags, BOLD_BIT),
              BitUtils.isBitSet(iStyleFlags, ITALIC_BIT),
              BitUtils.isBitSet(iStyleFlags, UNDERLINE_BIT),
              BitUtils.isBitSet(iStyleFlags, STRIKE_BIT),
              true
            );
          }
          oParentPropertyStore=oParentPropertyStore.getDelegate();
          if (DefaultFont.constructionCount==0)
          {
            continue;
          }
        }

        // When a complete font is reached and nothing has been defined yet, that font itself is
        // returned. An example is the shared getDefault() instance when no store in the chain
        // defines a font property.
        if (iChangeMask==0)
        {
            return (DefaultFont) oFont;
        }

        // Continuing the example: the default font supplies face name "" and the three missing
        // styles (all false for getDefault()), and size 12 stays, so bCacheable remains true. Had
        // no level set the size, it would become the default 10 and bCacheable would be false.
        boolean bCacheable=true;
        if (!BitUtils.hasAllBits(iChangeMask, MASK_FACENAME))
        {
          strFaceName=oFont.getFaceName();            
        }
        if (!BitUtils.hasAllBits(iChangeMask, MASK_SIZE))
        {
          dSize=oFont.getSize();
          bCacheable=false;
        }
        if (!BitUtils.hasAllBits(iChangeMask, MASK_BOLD))
        {
          iStyleFlags=BitUtils.setBit(iStyleFlags, BOLD_BIT, oFont.isBold());
        }
        if (!BitUtils.hasAllBits(iChangeMask, MASK_ITALIC))
        {
          iStyleFlags=BitUtils.setBit(iStyleFlags, ITALIC_BIT, oFont.isItalic());
        }
        if (!BitUtils.hasAllBits(iChangeMask, MASK_STRIKETHROUGH))
        {
          iStyleFlags=BitUtils.setBit(iStyleFlags, STRIKE_BIT, oFont.isStrikeThrough());
        }
        if (!BitUtils.hasAllBits(iChangeMask, MASK_UNDERLINE))
        {
          iStyleFlags=BitUtils.setBit(iStyleFlags, UNDERLINE_BIT, oFont.isUnderline());
        }
        return FontCache.createScaledFont
        (
          strFaceName,
          dSize, 
          BitUtils.isBitSet(iStyleFlags, BOLD_BIT),
          BitUtils.isBitSet(iStyleFlags, ITALIC_BIT),
          BitUtils.isBitSet(iStyleFlags, UNDERLINE_BIT),
          BitUtils.isBitSet(iStyleFlags, STRIKE_BIT),
          bCacheable
        );
      
      }
      else
      {
        // With no font property at this level, move to the next delegate. Once that becomes null,
        // the next pass uses the default font, which is never null and not a delta, so the loop
        // returns there at the latest.
        oParentPropertyStore=oParentPropertyStore.getDelegate();
      }
    }
  }
}
