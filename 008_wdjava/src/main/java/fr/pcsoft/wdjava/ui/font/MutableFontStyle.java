/*
 * Holds a partial font description: a family, a size, four style bits, and a mask of which of the
 * six components were set locally (1 family, 2 bold, 4 italic, 8 underline, 16 strikethrough, 32
 * size; 63 means all). Setters store the value and add its mask bit once. resolve walks up the
 * StyleChain parents, takes each still-unset component from the nearest style that sets it, and
 * ends at the default font, producing a CachedFont through FontFactory.
 */
package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.BitFlags;
import fr.pcsoft.wdjava.ui.state.StyleChain;

/**
 * A mutable font style, part of a context StyleChain.
 * 
 */
public class MutableFontStyle
  implements FontStyle
{
	/**
	 * Bit positions inside styleBits, independent of the mask values used in modifiedFlags.
	 */
	private static final int BIT_BOLD = 0;
	private static final int BIT_ITALIC = 1;
	private static final int BIT_UNDERLINE = 2;
	private static final int BIT_STRIKETHROUGH = 3;
	private String familyName = "";
	private float pointSize = 0;
	private int styleBits = 0;
	private int modifiedFlags = 0;

	public MutableFontStyle(String familyName, double pointSize, boolean bold, boolean italic, boolean underline, boolean strikethrough, int modifiedFlags)
	{
		this.familyName = familyName;
		// The size is narrowed to float.
		this.pointSize = (float)pointSize;
		this.styleBits = BitFlags.setBit(this.styleBits,BIT_BOLD,bold);
		this.styleBits = BitFlags.setBit(this.styleBits,BIT_ITALIC,italic);
		this.styleBits = BitFlags.setBit(this.styleBits,BIT_UNDERLINE,underline);
		this.styleBits = BitFlags.setBit(this.styleBits,BIT_STRIKETHROUGH,strikethrough);
		// Stored as given; the mask is not checked against the flags passed in.
		this.modifiedFlags = modifiedFlags;
	}

	public boolean isMutable()
	{
		return true;
	}

	public final String getFamilyName()
	{
		return familyName;
	}

	public final boolean isFamilyModified()
	{
		return BitFlags.hasMask(modifiedFlags,1);
	}

	public final void setFamilyName(String familyName)
	{
		this.familyName = familyName;
		// The guard matters because the bit is added with +=. Without it, setting the family twice
		// would give 1 + 1 = 2, which marks bold instead.
		if(!isFamilyModified())
		{
			modifiedFlags+=1;
		}
	}

	public final double getPointSize()
	{
		return pointSize;
	}

	public final boolean isSizeModified()
	{
		return BitFlags.hasMask(modifiedFlags,32);
	}

	public final void setPointSize(float pointSize)
	{
		this.pointSize = pointSize;
		if(!isSizeModified())
		{
			modifiedFlags+=32;
		}
	}

	public final boolean isBoldStyle()
	{
		return BitFlags.isBitSet(this.styleBits,BIT_BOLD);
	}

	public final boolean isBoldModified()
	{
		return BitFlags.hasMask(modifiedFlags,2);
	}

	public final void setBold(boolean bold)
	{
		this.styleBits = BitFlags.setBit(this.styleBits,BIT_BOLD,bold);
		if(!isBoldModified())
		{
			modifiedFlags+=2;
		}
	}

	public final boolean isItalicStyle()
	{
		return BitFlags.isBitSet(this.styleBits,BIT_ITALIC);
	}

	public final boolean isItalicModified()
	{
		return BitFlags.hasMask(modifiedFlags,4);
	}

	public final void setItalic(boolean italic)
	{
		this.styleBits = BitFlags.setBit(this.styleBits,BIT_ITALIC,italic);
		if(!isItalicModified())
		{
			modifiedFlags+=4;
		}
	}

	public final boolean hasUnderline()
	{
		return BitFlags.isBitSet(this.styleBits,BIT_UNDERLINE);
	}

	public final boolean isUnderlineModified()
	{
		return BitFlags.hasMask(modifiedFlags,8);
	}

	public final void setUnderline(boolean underline)
	{
		this.styleBits = BitFlags.setBit(this.styleBits,BIT_UNDERLINE,underline);
		if(!isUnderlineModified())
		{
			modifiedFlags+=8;
		}
	}

	public final boolean hasStrikethrough()
	{
		return BitFlags.isBitSet(this.styleBits,BIT_STRIKETHROUGH);
	}

	public final boolean isStrikethroughModified()
	{
		return BitFlags.hasMask(modifiedFlags,16);
	}

	public final void setStrikethrough(boolean strikethrough)
	{
		this.styleBits = BitFlags.setBit(this.styleBits,BIT_STRIKETHROUGH,strikethrough);
		if(!isStrikethroughModified())
		{
			modifiedFlags+=16;
		}
	}

	/**
	 * Crawl through the stylechain and combine the styles found into an almost immutable CachedFont.
	 */
	public CachedFont resolve(StyleChain sc)
	{
		// Every component is local, so no parent is consulted.
		if(modifiedFlags==63)
		{
			return FontFactory.createCachedFont(getFamilyName(),getPointSize(),isBoldStyle(),isItalicStyle(),hasUnderline(),hasStrikethrough());
		}

		// defaults
		String family = familyName;

		double pointSize = this.pointSize;

		int fontStyles=styleBits;

		// Tracks the components taken so far. A component is taken once and never overwritten, so
		// the nearest level wins.
		int localStyleFlags= modifiedFlags;

		// The walk starts at the parent, not at sc itself, and has no exit test. Reaching the end
		// of the chain yields the default font, which is immutable and so always returns below.
		for(StyleChain crawler=sc.getParent(); ; crawler= crawler.getParent())
		{
			FontStyle style= null;
			if(crawler!=null)
			{
				// A null value means this level sets no font, and the walk moves on to the next
				// parent.
				style= ((FontStyle)crawler.getValue(4, false));
			}
			else
			{
				// end of the chain: fall back on the default font
				style=CachedFont.getDefault();
			}
			if(style!=null)
			{
				if(style.isMutable())
				{
					MutableFontStyle mutableFontStyle= (MutableFontStyle)style;
					if(!BitFlags.hasMask(localStyleFlags,1) && mutableFontStyle.isFamilyModified())
					{
						family = mutableFontStyle.getFamilyName();
						localStyleFlags+=1;
					}
					if(!BitFlags.hasMask(localStyleFlags,32) && mutableFontStyle.isSizeModified())
					{
						pointSize = mutableFontStyle.getPointSize();
						localStyleFlags+=32;
					}
					if(!BitFlags.hasMask(localStyleFlags,2) && mutableFontStyle.isBoldModified())
					{
						fontStyles= BitFlags.setBit(fontStyles,BIT_BOLD,mutableFontStyle.isBoldStyle());
						localStyleFlags+=2;
					}
					if(!BitFlags.hasMask(localStyleFlags,4) && mutableFontStyle.isItalicModified())
					{
						fontStyles= BitFlags.setBit(fontStyles,BIT_ITALIC,mutableFontStyle.isItalicStyle());
						localStyleFlags+=4;
					}
					if(!BitFlags.hasMask(localStyleFlags,8) && mutableFontStyle.isUnderlineModified())
					{
						fontStyles= BitFlags.setBit(fontStyles,BIT_UNDERLINE,mutableFontStyle.hasUnderline());
						localStyleFlags+=8;
					}
					if(!BitFlags.hasMask(localStyleFlags,16) && mutableFontStyle.isStrikethroughModified())
					{
						fontStyles= BitFlags.setBit(fontStyles,BIT_STRIKETHROUGH,mutableFontStyle.hasStrikethrough());
						localStyleFlags+=16;
					}
					// If components are still missing, the walk keeps going upward.
					if(localStyleFlags==63 )
					{
						return FontFactory.createFont(family, pointSize, BitFlags.isBitSet(fontStyles,BIT_BOLD), BitFlags.isBitSet(fontStyles,BIT_ITALIC), BitFlags.isBitSet(fontStyles,BIT_UNDERLINE),BitFlags.isBitSet(fontStyles,BIT_STRIKETHROUGH), true);
					}
				} else
				{
					// an immutable font: if nothing was modified locally
					// it can be reused as is
					if(localStyleFlags==0)
					{
						// With nothing local to merge, the inherited font is reused without a
						// cache lookup.
						return (CachedFont)style;
					}
					// isAbsolute turns false when the size comes from this built font, so
					// createFont uses that size as is instead of converting points to pixels.
					boolean isAbsolute = true;
					if(!BitFlags.hasMask(localStyleFlags,1))
					{
						family = style.getFamilyName();
					}
					if(!BitFlags.hasMask(localStyleFlags,32))
					{
						pointSize = style.getPointSize();
						isAbsolute= !isAbsolute;
					}
					if(!BitFlags.hasMask(localStyleFlags,2))
					{
						fontStyles= BitFlags.setBit(fontStyles, BIT_BOLD,style.isBoldStyle());
					}
					if(!BitFlags.hasMask(localStyleFlags,4))
					{
						fontStyles= BitFlags.setBit(fontStyles, BIT_ITALIC,style.isItalicStyle());
					}
					if(!BitFlags.hasMask(localStyleFlags,16))
					{
						fontStyles= BitFlags.setBit(fontStyles, BIT_STRIKETHROUGH,style.hasStrikethrough());
					}
					if(!BitFlags.hasMask(localStyleFlags,8))
					{
						fontStyles= BitFlags.setBit(fontStyles, BIT_UNDERLINE,style.hasUnderline());
					}
					// A built font always ends the walk. Example: local flags 2 (bold) meet a
					// mutable parent with 33 (family and size), giving 35. The default font then
					// fills italic, underline and strikethrough, and because the size is already
					// known, isAbsolute stays true.
					return FontFactory.createFont(family, pointSize, BitFlags.isBitSet(fontStyles,BIT_BOLD), BitFlags.isBitSet(fontStyles,BIT_ITALIC), BitFlags.isBitSet(fontStyles,BIT_UNDERLINE),BitFlags.isBitSet(fontStyles,BIT_STRIKETHROUGH), isAbsolute);
				}
			}

		}
	}

}
