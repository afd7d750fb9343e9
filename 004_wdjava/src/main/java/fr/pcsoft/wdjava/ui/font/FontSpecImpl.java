/*
 * Holds a partial font description: a name, an integer size, four style bits and a flags word
 * recording which of the six properties were given. Each setter stores its value and adds its flag
 * only the first time, so the flags word stays a sum of distinct bits and equals 63 once all six
 * are given. resolveFont turns the description into a WDFont by walking the StyleAttributes parent
 * chain, taking each missing property from the nearest parent specification that gives it, and
 * finishing from the first complete font met or the default font. FontFactory.createFontSpec
 * creates instances for flags words other than 0 and 63.
 */
package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.BitFlags;
import fr.pcsoft.wdjava.ui.style.StyleAttributes;

/**
 * Spécification de police.
 *
 */
public class FontSpecImpl
    implements FontSpec
{
    /**
     * Bit positions inside styleBits; positions 0 to 3 give masks 0x01 to 0x08, the same values as
     * the FontSpec style constants.
     */
    private static final int BOLD_BIT = 0;
    private static final int ITALIC_BIT = 1;
    private static final int UNDERLINE_BIT = 2;
    private static final int STRIKETHROUGH_BIT = 3;

    private String name             = "";
    private int size                = 0;
    /**
     * A style bit is only taken as given when its flag in setFlags is present; otherwise
     * resolveFont may replace it with a parent's value.
     */
    private int styleBits           = 0;
    // Propriétés renseignées : 0x01 nom, 0x02 gras, 0x04 italique, 0x08 souligné, 0x10 barré, 0x20 taille
    private int setFlags            = 0;

    public FontSpecImpl( String name_p, double size_p, boolean bold_p, boolean italic_p, boolean underline_p, boolean strikethrough_p, int setFlags_p )
    {
        this.name = name_p;
        // The size is truncated, not rounded: 11.7 becomes 11.
        this.size = (int)size_p;
        this.styleBits = BitFlags.withBit(this.styleBits, BOLD_BIT, bold_p );
        this.styleBits = BitFlags.withBit(this.styleBits, ITALIC_BIT, italic_p );
        this.styleBits = BitFlags.withBit(this.styleBits, UNDERLINE_BIT, underline_p );
        this.styleBits = BitFlags.withBit(this.styleBits, STRIKETHROUGH_BIT, strikethrough_p );
        // The flags are stored as passed and not checked against the booleans, so bold passed as
        // true without flag 0x02 can still be overridden by a parent in resolveFont.
        this.setFlags = setFlags_p;
    }

    @Override
    public boolean isSpecification()
    {
        // Always true here, which lets resolveFont tell a parent specification from a complete
        // WDFont and cast it to FontSpecImpl.
        return true;
    }

    public final String getName()
    {
        return this.name;
    }

    public final boolean isNameSet()
    {
        return BitFlags.hasFlag( this.setFlags, 0x01 );
    }

    public final void setName( String name_p )
    {
        this.name = name_p;
        // Adding with += only works because the flag is tested first; adding the same flag twice
        // would carry into the next bit and corrupt the word.
        if( !isNameSet() )
        {
            this.setFlags += 0x01;
        }
    }

    public final int getSize()
    {
        return this.size;
    }

    public final boolean isSizeSet()
    {
        return BitFlags.hasFlag( this.setFlags, 0x20 );
    }

    public final void setSize( float size_p )
    {
        // The float size is truncated to an int, as in the constructor.
        this.size = (int)size_p;
        if( !isSizeSet() )
        {
            this.setFlags += 0x20;
        }
    }

    public final boolean isBold()
    {
        return BitFlags.isBitSet(this.styleBits,BOLD_BIT);
    }

    public final boolean isBoldSet()
    {
        return BitFlags.hasFlag( this.setFlags, 0x02 );
    }
    public final void setBold( boolean bold_p )
    {
        this.styleBits = BitFlags.withBit(this.styleBits, BOLD_BIT, bold_p);
        if( !isBoldSet() )
        {
            this.setFlags += 0x02;
        }
    }

    public final boolean isItalic()
    {
        return BitFlags.isBitSet(this.styleBits,ITALIC_BIT);
    }

    public final boolean isItalicSet()
    {
        return BitFlags.hasFlag( this.setFlags, 0x04 );
    }

    public final void setItalic( boolean italic_p )
    {
        this.styleBits = BitFlags.withBit(this.styleBits,ITALIC_BIT,italic_p);
        if( !isItalicSet() )
        {
            this.setFlags += 0x04;
        }
    }

    public final boolean isUnderline()
    {
        return BitFlags.isBitSet(this.styleBits,UNDERLINE_BIT);
    }

    public final boolean isUnderlineSet()
    {
        return BitFlags.hasFlag( this.setFlags, 0x08 );
    }

    public final void setUnderline( boolean underline_p )
    {
        this.styleBits = BitFlags.withBit(this.styleBits,UNDERLINE_BIT,underline_p);

        if( !isUnderlineSet() )
        {
            this.setFlags += 0x08;
        }
    }

    public final boolean isStrikethrough()
    {
        return BitFlags.isBitSet(this.styleBits,STRIKETHROUGH_BIT);
    }

    public final boolean isStrikethroughSet()
    {
        return BitFlags.hasFlag( this.setFlags, 0x10 );
    }

    public final void setStrikethrough( boolean strikethrough_p )
    {
        this.styleBits = BitFlags.withBit(this.styleBits,STRIKETHROUGH_BIT,strikethrough_p);
        if( !isStrikethroughSet() )
        {
            this.setFlags += 0x10;
        }
    }

    public WDFont resolveFont( StyleAttributes attributes_p )
    {
        // All six properties are known, so no parent lookup is needed.
        if( this.setFlags == 63 )
        {
            return FontFactory.createFont( getName(), getSize(), getStyle() );
        }

        // Local copies are resolved so that walking the parents never alters this specification.
        String name = this.name;
        float size = this.size;
        int style = this.styleBits;
        int flags = this.setFlags;

        StyleAttributes nextParent = attributes_p.getParent();

        FontSpec parentFont;

        while( true )
        {
            // Attribute 4 of each level is read as its font; past the top of the chain the default
            // font ends the walk.
            if( nextParent != null )
                parentFont = (FontSpec)nextParent.getValue( 4, false );
            else
                parentFont = WDFont.getDefault();

            // Pas de police à ce niveau : on remonte au parent suivant
            if( parentFont == null )
            {
                nextParent = nextParent.getParent();
                continue;
            }

            if( parentFont.isSpecification() )
            {
                FontSpecImpl parentSpec = (FontSpecImpl)parentFont;

                // A property is copied only when still missing locally and given by this parent,
                // so the nearest level that gives it wins. Example: own flags 0x02 (bold only) and
                // a parent with 0x21 (name and size) give 0x23, and the walk goes on for italic,
                // underline and strikethrough.
                if( BitFlags.hasFlag( flags, 0x01 ) == false && parentSpec.isNameSet() )
                {
                    name = parentSpec.getName();
                    flags += 0x01;
                }

                if( BitFlags.hasFlag( flags, 0x20 ) == false && parentSpec.isSizeSet() )
                {
                    size = parentSpec.getSize();
                    flags += 0x20;
                }


                if( BitFlags.hasFlag( flags, 0x02 ) == false && parentSpec.isBoldSet() )
                {
                    style = BitFlags.withBit(style,BOLD_BIT,parentSpec.isBold());
                    flags += 0x02;
                }

                if( BitFlags.hasFlag( flags, 0x04 ) == false && parentSpec.isItalicSet() )
                {
                    style = BitFlags.withBit(style,ITALIC_BIT,parentSpec.isItalic());
                    flags += 0x04;
                }

                if( BitFlags.hasFlag( flags, 0x08 ) == false && parentSpec.isUnderlineSet() )
                {
                    style = BitFlags.withBit(style,UNDERLINE_BIT,parentSpec.isUnderline());
                    flags += 0x08;
                }

                if( BitFlags.hasFlag( flags, 0x10 ) == false && parentSpec.isStrikethroughSet() )
                {
                    style = BitFlags.withBit(style,STRIKETHROUGH_BIT,parentSpec.isStrikethrough());
                    flags += 0x10;
                }

                // The walk stops as soon as every property is known, without reading further
                // parents.
                if( flags == 63 )
                {
                    return FontFactory.createFont( name, size, getStyle() );
                }

                nextParent = nextParent.getParent();
            }
            else
            {
                if( flags == 0 )
                {
                    // With nothing given locally, the complete font found is returned as is, with
                    // no new object.
                    return (WDFont) parentFont;
                }
                else
                {
                    // A complete font defines every property, so each one still missing is taken
                    // from it and the walk ends at this level.
                    if( !BitFlags.hasFlag( flags, 0x01 ) )
                    {
                        name = parentFont.getName();
                    }

                    if( !BitFlags.hasFlag( flags, 0x20 ) )
                    {
                        size = parentFont.getSize();
                    }

                    if( !BitFlags.hasFlag( flags, 0x02 ) )
                    {
                        style = BitFlags.withBit(style,BOLD_BIT,parentFont.isBold());
                    }

                    if( !BitFlags.hasFlag( flags, 0x04 ) )
                    {
                        style = BitFlags.withBit(style,ITALIC_BIT,parentFont.isItalic());
                    }

                    if( !BitFlags.hasFlag( flags, 0x10 ) )
                    {
                        style = BitFlags.withBit(style,STRIKETHROUGH_BIT,parentFont.isStrikethrough());
                    }

                    if( !BitFlags.hasFlag( flags, 0x08 ) )
                    {
                        style = BitFlags.withBit(style,UNDERLINE_BIT,parentFont.isUnderline());
                    }

                    // The font comes from FontFactory's cache, so equal requests can return the
                    // same WDFont.
                    return FontFactory.createFont( name, size, getStyle() );
                }
            }
        }
    }

    public int getStyle()
    {
        // Summing distinct masks equals OR-ing them: bold and underline give 0x05.
        int style = PLAIN;

        if( isBold() ) style += BOLD;

        if( isItalic() ) style += ITALIC;

        if( isUnderline() ) style += UNDERLINE;

        if( isStrikethrough() ) style += STRIKETHROUGH;

        return style;
    }

}
