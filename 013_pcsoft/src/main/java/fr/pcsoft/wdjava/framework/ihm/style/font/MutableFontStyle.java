/*
 * Font whose properties may each be set or left open, turned into a complete DefaultFontStyle by
 * borrowing the open ones from ancestors. validMask has one bit per property (name 1, bold 2,
 * italic 4, underline 8, strike 16, size 32), so 63 means all are set. The bold, italic, underline
 * and strike values are kept in flags at BitFlags positions 0 to 3. Setters store a value and mark
 * its bit. resolve walks the Attributes parent chain, fills the gaps from each level's stored font
 * style and stops at the first complete style.
 */
package fr.pcsoft.wdjava.framework.ihm.style.font;

import fr.pcsoft.wdjava.framework.ihm.style.attributes.Attributes;
import fr.pcsoft.wdjava.framework.ihm.widget.BitFlags;
import fr.pcsoft.wdjava.framework.ihm.widget.StyleFactory;

public class MutableFontStyle implements FontStyle
{

	private String name = "";
	private float size = 0F;
	private int flags = 0;
	// Masque des valeurs definies : 1 nom, 2 gras, 4 italique, 8 souligne, 16 barre, 32 taille (63 : toutes)
	private int validMask = 0;

	private static final int ATTR_BOLD = 0;
	private static final int ATTR_ITALIC = 1;
	private static final int ATTR_UNDERLINE = 2;
	private static final int ATTR_STRIKE = 3;

	/**
	 * validMask is taken as given, independently of the values; for example, 0 leaves every
	 * property to be inherited even though the booleans are stored.
	 */
	public MutableFontStyle(String name , double size , boolean bold , boolean italic , boolean underline , boolean strike , int validMask)
	{
		this.name = name;
		this.size = (float)size;
		this.flags = BitFlags.setBit( this.flags , ATTR_BOLD , bold );
		this.flags = BitFlags.setBit( this.flags , ATTR_ITALIC , italic );
		this.flags = BitFlags.setBit( this.flags , ATTR_UNDERLINE , underline );
		this.flags = BitFlags.setBit( this.flags , ATTR_STRIKE , strike );
		this.validMask = validMask;
	}

	@Override
	public boolean isDefined()
	{
		// Always true, so AttributeHolder.getValueOrDefault and resolve treat this style as
		// partial and cast it to MutableFontStyle.
		return true;
	}

	@Override
	public final String getName()
	{
		return name;
	}
	public final boolean isNameSet()
	{
		return BitFlags.hasFlag( validMask , MASK_NAME );
	}
	public final void setName( String name )
	{
		this.name = name;
		// The bit is added only when missing, so the addition acts as a bitwise OR; calling
		// setName twice still adds 1 only once.
		if( !isNameSet() )
		{
			validMask+=MASK_NAME;
		}
	}

	@Override
	public final double getSize()
	{
		return size;
	}
	public final boolean isSizeSet()
	{
		// Size uses bit 32, which has no MASK_ constant in FontStyle; strike likewise uses the
		// bare value 16.
		return BitFlags.hasFlag( validMask , 32 );
	}

	public final void setSize( float size )
	{
		this.size = size;
		if( !isSizeSet() )
		{
			validMask+=32;
		}
	}

	@Override
	public final boolean isBold()
	{
		return BitFlags.isBitSet( flags , ATTR_BOLD );
	}
	public final boolean isBoldSet()
	{
		return BitFlags.hasFlag( validMask , MASK_BOLD );
	}
	public final void setBold( boolean bold )
	{
		this.flags = BitFlags.setBit( this.flags , ATTR_BOLD , bold );
		if( !isBoldSet() )
		{
			validMask+=MASK_BOLD;
		}
	}

	@Override
	public final boolean isItalic()
	{
		return BitFlags.isBitSet( flags , ATTR_ITALIC );
	}
	public final boolean isItalicSet()
	{
		return BitFlags.hasFlag( validMask , MASK_ITALIC );
	}
	public final void setItalic( boolean italic )
	{
		this.flags = BitFlags.setBit( this.flags , ATTR_ITALIC , italic );
		if( !isItalicSet() )
		{
			validMask+=MASK_ITALIC;
		}
	}

	@Override
	public final boolean isUnderline()
	{
		return BitFlags.isBitSet( flags , ATTR_UNDERLINE );
	}
	public final boolean isUnderlineSet()
	{
		return BitFlags.hasFlag( validMask , MASK_UNDERLINE );
	}
	public final void setUnderline( boolean underline )
	{
		this.flags = BitFlags.setBit( this.flags , ATTR_UNDERLINE , underline );
		if( !isUnderlineSet() )
		{
			validMask+=MASK_UNDERLINE;
		}
	}

	@Override
	public final boolean isStrike()
	{
		return BitFlags.isBitSet( flags , ATTR_STRIKE );
	}
	public final boolean isStrikeSet()
	{
		return BitFlags.hasFlag( validMask , 16 );
	}
	public final void setStrike( boolean strike )
	{
		this.flags = BitFlags.setBit( this.flags , ATTR_STRIKE , strike );
		if( !isStrikeSet() )
		{
			validMask+=16;
		}
	}

	public DefaultFontStyle resolve( Attributes attr )
	{
		DefaultFontStyle result = null;

		// With all six bits set, no ancestor is consulted and StyleFactory builds the style from
		// this object's own values.
		if( validMask==63 )
		{
			result = StyleFactory.getFontStyle( this.getName() , this.getSize() , this.isBold() , this.isItalic() , this.isUnderline() , this.isStrike() );
		}
		else
		{
			// Ancestor values are merged into these working copies, so resolve never changes this
			// object.
			String name = this.name;
			double size = this.size;
			int flags = this.flags;
			int mask = validMask;

			Attributes parent = attr.getParent();
			FontStyle f;
			boolean resolved = false;

			// Remontee des parents ; au-dela du dernier parent, le style par defaut complete les valeurs manquantes
			while( !resolved )
			{
				// The ancestor's stored style is read with defaultValue false so that it is not
				// resolved itself. Once the chain is exhausted the shared default is used, and
				// because it is not defined it ends the loop.
				f = parent!=null ? (FontStyle)parent.getValueOrDefault( Attributes.ATTR_FONT_STYLE , false ) : DefaultFontStyle.getDefault();

				if( f!=null )
				{
					if( !f.isDefined() )
					{
						if( mask!=MASK_NONE )
						{
							// Example: bold set here gives mask 2, and a mutable parent with name
							// and size raises it to 35; a next level holding a DefaultFontStyle
							// then supplies italic, underline and strike. defaultSize becomes
							// false exactly when the size comes from that style.
							boolean defaultSize = true;

							if( !BitFlags.hasFlag( mask , MASK_NAME ) )
							{
								name = f.getName();
							}
							if( !BitFlags.hasFlag( mask , 32 ) )
							{
								defaultSize = false;
								size = f.getSize();
							}
							if( !BitFlags.hasFlag( mask , MASK_BOLD ) )
							{
								flags = BitFlags.setBit( flags , ATTR_BOLD , f.isBold() );
							}
							if( !BitFlags.hasFlag( mask , MASK_ITALIC ) )
							{
								flags = BitFlags.setBit( flags , ATTR_ITALIC , f.isItalic() );
							}
							if( !BitFlags.hasFlag( mask , 16 ) )
							{
								flags = BitFlags.setBit( flags , ATTR_STRIKE , f.isStrike() );
							}
							if( !BitFlags.hasFlag( mask , MASK_UNDERLINE ) )
							{
								flags = BitFlags.setBit( flags , ATTR_UNDERLINE , f.isUnderline() );
							}
							result = StyleFactory.createFontStyle( name , size , BitFlags.isBitSet( flags , ATTR_BOLD ) , BitFlags.isBitSet( flags , ATTR_ITALIC ) , BitFlags.isBitSet( flags , ATTR_UNDERLINE ) , BitFlags.isBitSet( flags , ATTR_STRIKE ) ,
									defaultSize );
							resolved = true;
						}
						else
						{
							// A zero mask means neither this style nor any ancestor passed set
							// anything, so the complete style f is returned unchanged.
							result = (DefaultFontStyle)f;
							resolved = true;
						}
					}
					else
					{
						MutableFontStyle otherFS = (MutableFontStyle)f;

						// A property is taken only if it is open here and set at this level, so
						// nearer levels win over farther ones.
						if( !BitFlags.hasFlag( mask , MASK_NAME ) && otherFS.isNameSet() )
						{
							name = otherFS.getName();
							mask+=MASK_NAME;
						}

						if( !BitFlags.hasFlag( mask , 32 ) && otherFS.isSizeSet() )
						{
							size = otherFS.getSize();
							mask+=32;
						}

						if( !BitFlags.hasFlag( mask , MASK_BOLD ) && otherFS.isBoldSet() )
						{
							flags = BitFlags.setBit( flags , ATTR_BOLD , otherFS.isBold() );
							mask+=MASK_BOLD;
						}
						if( !BitFlags.hasFlag( mask , MASK_ITALIC ) && otherFS.isItalicSet() )
						{
							flags = BitFlags.setBit( flags , ATTR_ITALIC , otherFS.isItalic() );
							mask+=MASK_ITALIC;
						}
						if( !BitFlags.hasFlag( mask , MASK_UNDERLINE ) && otherFS.isUnderlineSet() )
						{
							flags = BitFlags.setBit( flags , ATTR_UNDERLINE , otherFS.isUnderline() );
							mask+=MASK_UNDERLINE;
						}
						if( !BitFlags.hasFlag( mask , 16 ) && otherFS.isStrikeSet() )
						{
							flags = BitFlags.setBit( flags , ATTR_STRIKE , otherFS.isStrike() );
							mask+=16;
						}
						// While properties are still open, the walk moves one level up; parent is
						// non-null here because the shared default is never defined.
						if( mask!=63 )
							parent = parent.getParent();
						else
						{
							// An ancestor chain can complete all six properties without ever
							// reaching a DefaultFontStyle; defaultSize is then true.
							result = StyleFactory.createFontStyle( name , size , BitFlags.isBitSet( flags , ATTR_BOLD ) , BitFlags.isBitSet( flags , ATTR_ITALIC ) , BitFlags.isBitSet( flags , ATTR_UNDERLINE ) , BitFlags.isBitSet( flags , ATTR_STRIKE ) ,
									true );
							resolved = true;
						}
					}
				}
				else
				{
					// This level stores no font style; parent is non-null here because the default
					// branch never yields null.
					parent = parent.getParent();
				}
			}
		}
		return result;
	}

}
