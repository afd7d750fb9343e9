/*
 * Font description where each attribute (face, size, bold, italic, underline, strike-through) may
 * be left undefined, with setMask recording which ones are defined. Setters store a value and mark
 * it defined. resolve completes the undefined attributes by walking up the stylesheet parents,
 * where mutable specs fill only what they define and the first non-mutable font supplies the rest,
 * ending with Font.getDefault when no parent remains. The result is always a shared Font from
 * FontFactory or that non-mutable font itself.
 */
package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.BitFlags;
import fr.pcsoft.wdjava.ui.style.StyleSheet;

public class MutableFontSpec implements FontSpec
{
	/**
	 * Bit indexes into styleBits, read and written through BitFlags; getStyle and toStyle turn
	 * them into FLAG_ values.
	 */
	private static final int BIT_BOLD       = 0;
	private static final int BIT_ITALIC     = 1;
	private static final int BIT_UNDERLINE  = 2;
	private static final int BIT_STRIKE_THRU = 3;

	private String faceName = "";
	private int size = 0;
	private int styleBits = 0;
	// defined attributes: 1 face name, 2 bold, 4 italic, 8 underline, 16 strike thru, 32 size (63 = all)
	private int setMask = 0;
	
	/**
	 * The size is truncated, not rounded (12.9 gives 12), and setMask is stored as given, without
	 * checking it against the other arguments.
	 */
	public MutableFontSpec(String faceName,double size,boolean isBold,boolean isItalic,boolean isUnderline,boolean isStrikeThru, int setMask)
	{
		this.faceName   = faceName;
		this.size       = (int)size;
		styleBits = BitFlags.setBit(styleBits, BIT_BOLD, isBold);
		styleBits = BitFlags.setBit(styleBits, BIT_ITALIC, isItalic);
		styleBits = BitFlags.setBit(styleBits, BIT_UNDERLINE, isUnderline);
		styleBits = BitFlags.setBit(styleBits, BIT_STRIKE_THRU, isStrikeThru);
		this.setMask = setMask;
	}

	@Override
	public boolean isMutable()
	{
		return true;
	}
	
	@Override
	public final String getFaceName()
	{
		return faceName;
	}
	
	public final boolean isFaceNameSet()
	{
		return BitFlags.hasMask(setMask, 1);
	}
	
	public final void setFaceName(String name)
	{
		faceName = name;
		// The guard makes the mark happen once; without it a second call would add 1 to a mask
		// already holding 1, giving 2, which reads as bold defined and face name undefined.
		if(!isFaceNameSet())
		{
			setMask += 1;
		}
	}
	
	@Override
	public final int getSize()
	{
		return size;
	}

	public final boolean isSizeSet()
	{
		return BitFlags.hasMask(setMask, 1 << 5);
	}
	
	public final void setSize(float size)
	{
		// Truncated like the constructor, so 10.7f stores 10.
		this.size = (int)size;
		if(!isSizeSet())
		{
			setMask += 1 << 5;
		}
	}
	
	@Override
	public final boolean isBold()
	{
		return BitFlags.isBitSet(styleBits, BIT_BOLD);
	}

	public final boolean isBoldSet()
	{
		// FLAG_BOLD << 1 is 2, the bold bit of setMask; the other style flags shift the same way,
		// italic 4, underline 8, strike 16.
		return BitFlags.hasMask(setMask, Font.FLAG_BOLD << 1);
	}

	public final void setBold(boolean bold)
	{
		styleBits = BitFlags.setBit(styleBits, BIT_BOLD, bold);
		if(!isBoldSet())
		{
			setMask += Font.FLAG_BOLD << 1;
		}
	}

	@Override
	public final boolean isItalic()
	{
		return BitFlags.isBitSet(styleBits, BIT_ITALIC);
	}

	public final boolean isItalicSet()
	{
		return BitFlags.hasMask(setMask, Font.FLAG_ITALIC << 1);
	}

	public final void setItalic(boolean italic)
	{
		styleBits = BitFlags.setBit(styleBits, BIT_ITALIC, italic);
		if(!isItalicSet())
		{
			setMask += Font.FLAG_ITALIC << 1;
		}
	}
	
	@Override
	public final boolean isUnderline()
	{
		return BitFlags.isBitSet(styleBits, BIT_UNDERLINE);
	}
	
	public final boolean isUnderlineSet()
	{
		return BitFlags.hasMask(setMask, Font.FLAG_UNDERLINE << 1);
	}
	
	public final void setUnderline(boolean underline)
	{
		styleBits = BitFlags.setBit(styleBits, BIT_UNDERLINE, underline);
		if(!isUnderlineSet())
		{
			setMask += Font.FLAG_UNDERLINE << 1;
		}
	}
	
	@Override
	public final boolean isStrikeThru()
	{
		return BitFlags.isBitSet(styleBits, BIT_STRIKE_THRU);
	}
	
	public final boolean isStrikeThruSet()
	{
		return BitFlags.hasMask(setMask, Font.FLAG_STRIKE_THRU << 1);
	}
	
	public final void setStrikeThru(boolean strike)
	{
		styleBits = BitFlags.setBit(styleBits, BIT_STRIKE_THRU, strike);
		if(!isStrikeThruSet())
		{
			setMask += Font.FLAG_STRIKE_THRU << 1;
		}
	}
	
	@Override
	public final int getStyle()
	{
		// Example: bold plus strike-through gives 1 + 8 = 9.
		int style = FontSpec.NO_ATTRIBUTE;
		if(isBold())
		{
			style += Font.FLAG_BOLD;	
		}
		if(isItalic())
		{
			style += Font.FLAG_ITALIC;
		}
		if(isUnderline())
		{
			style += Font.FLAG_UNDERLINE;
		}
		if(isStrikeThru())
		{
			style += Font.FLAG_STRIKE_THRU;	
		}
		return style;
	}

	// converts style bits into a FLAG_XXX style value
	private static int toStyle(int pStyleBits)
	{
		// Same mapping as getStyle but for an arbitrary bit set, used by resolve on its working
		// copy.
		int style = FontSpec.NO_ATTRIBUTE;
		if(BitFlags.isBitSet(pStyleBits, BIT_BOLD))
		{
			style += FLAG_BOLD;
		}
		if(BitFlags.isBitSet(pStyleBits, BIT_ITALIC))
		{
			style += FLAG_ITALIC;
		}
		if(BitFlags.isBitSet(pStyleBits, BIT_UNDERLINE))
		{
			style += FLAG_UNDERLINE;
		}
		if(BitFlags.isBitSet(pStyleBits, BIT_STRIKE_THRU))
		{
			style += FLAG_STRIKE_THRU;
		}
		return style;
	}
	
	/**
	 * The lookup starts at the parent of pStyleSheet, so pStyleSheet must not be null. Example:
	 * this spec defines only bold (mask 2) and a parent spec defines face and size (33), giving
	 * 35; the walk then continues until a non-mutable font fills italic, underline and strike.
	 */
	public Font resolve(StyleSheet pStyleSheet)
	{
		// resolve the family name
		String familyName = faceName;
		// Working copies, so resolve never changes this spec.
		float fSize = size;

		int resolvedStyle = styleBits;
		int resolvedSet = setMask;
		FontSpec font;
		
		// 63 means all six attributes are defined, so no hierarchy lookup is needed.
		if(resolvedSet == 63)
		{
			return FontFactory.getFont(this.getFaceName(),this.getSize(),this.getStyle());
		}
		
		// loop up the visual hierarchy to resolve a font value
		// to apply to this tag, the default font ends the hierarchy.
		StyleSheet stylesheet = pStyleSheet.getParent(); 
		while (true) 
		{
			if(stylesheet != null)
			{
				// 4: font entry of the style sheet
				font = (FontSpec)stylesheet.getProperty(4, false);
			}
			else
			{
				// Once no stylesheet is left the default Font is used, which is never null and not
				// mutable, so the loop ends at this step.
				font = Font.getDefault();
			}
			if(font != null)
			{
				// A mutable ancestor fills only attributes that are still undefined, so the
				// nearest ancestor defining an attribute wins.
				if(font.isMutable())
				{
					MutableFontSpec mutableFont = ((MutableFontSpec)font);
					
					// Check for font family
					if(!BitFlags.hasMask(resolvedSet,1))
					{
						if(mutableFont.isFaceNameSet())
						{
							familyName = mutableFont.getFaceName();
							resolvedSet += 1;			
						} 
					}

					
					// Check for font size
					if(!BitFlags.hasMask(resolvedSet,1 << 5))
					{
						if(mutableFont.isSizeSet())
						{
							fSize = mutableFont.getSize();
							resolvedSet += 1 << 5;			
						}			
					}
					
					if(!BitFlags.hasMask(resolvedSet,Font.FLAG_BOLD << 1))
					{
						if(mutableFont.isBoldSet())
						{
							resolvedStyle = BitFlags.setBit(resolvedStyle,BIT_BOLD,mutableFont.isBold());
							resolvedSet += Font.FLAG_BOLD << 1;			
						}			
					}
					if(!BitFlags.hasMask(resolvedSet,Font.FLAG_ITALIC << 1))
					{
						if(mutableFont.isItalicSet())
						{
							resolvedStyle = BitFlags.setBit(resolvedStyle,BIT_ITALIC,mutableFont.isItalic());
							resolvedSet += Font.FLAG_ITALIC << 1;			
						}			
					}
					if(!BitFlags.hasMask(resolvedSet,Font.FLAG_UNDERLINE << 1))
					{
						if(mutableFont.isUnderlineSet())
						{
							resolvedStyle = BitFlags.setBit(resolvedStyle,BIT_UNDERLINE,mutableFont.isUnderline());
							resolvedSet += Font.FLAG_UNDERLINE << 1;			
						}			
					}
					if(!BitFlags.hasMask(resolvedSet,Font.FLAG_STRIKE_THRU << 1))
					{
						if(mutableFont.isStrikeThruSet())
						{
							resolvedStyle = BitFlags.setBit(resolvedStyle,BIT_STRIKE_THRU,mutableFont.isStrikeThru());
							resolvedSet  += Font.FLAG_STRIKE_THRU << 1;			
						}			
					}
					// Stops as soon as all six attributes are found, before reaching a non-mutable
					// font.
					if(resolvedSet == 63)
					{
						return FontFactory.getFont(familyName, fSize, toStyle(resolvedStyle));
					}
					// Moves one level up and looks at that parent's font entry.
					stylesheet = stylesheet.getParent();
					continue;
				}

				// When nothing was defined locally or by mutable ancestors, the non-mutable font
				// is returned as it is, without a cache lookup.
				if(resolvedSet == NO_ATTRIBUTE)
				{
					return (Font)font;
				}

				// resolve missing parts
				if (!BitFlags.hasMask(resolvedSet,1)) 
				{
					  // family not resolved
					  familyName = font.getFaceName();
				}
				// Every attribute still undefined is taken from this non-mutable font, which ends
				// the walk.
				if (!BitFlags.hasMask(resolvedSet,1 << 5)) 
				{
					  // size not resolved.
					  fSize = font.getSize();
				}
				if (!BitFlags.hasMask(resolvedSet,FLAG_BOLD << 1)) 
				{
					// bold not resolved
					resolvedStyle = BitFlags.setBit(resolvedStyle, BIT_BOLD, font.isBold());
				}
				if (!BitFlags.hasMask(resolvedSet,FLAG_ITALIC << 1)) 
				{
					// italic not resolved
					resolvedStyle = BitFlags.setBit(resolvedStyle, BIT_ITALIC, font.isItalic());
				}
				if (!BitFlags.hasMask(resolvedSet,FLAG_STRIKE_THRU << 1)) 
				{
					// strike not resolved
					resolvedStyle = BitFlags.setBit(resolvedStyle, BIT_STRIKE_THRU, font.isStrikeThru());
				}
				if (!BitFlags.hasMask(resolvedSet,FLAG_UNDERLINE << 1)) 
				{
					  // underline not resolved
					resolvedStyle = BitFlags.setBit(resolvedStyle, BIT_UNDERLINE, font.isUnderline());
				}
			    
				// Goes through the factory cache, so equal results share one Font instance.
				return FontFactory.getFont(familyName, fSize, toStyle(resolvedStyle));
			}
			// Reached only when the stylesheet had no font entry; stylesheet is non-null here
			// because the default font is never null.
			stylesheet = stylesheet.getParent();
		}
	}
	
	
}
