/*
 * Makes a complete font that is also a FontSpec, by building a java.awt.Font from a TextAttribute
 * map of family, size, weight, posture and, when requested, underline and strikethrough. Underline
 * and strikethrough are read back from those attributes, and isSpecification returns false so
 * FontSpecImpl.resolveFont treats such a font as the end of its inheritance walk. A lazily created
 * default font is the last fallback of that walk. Static helpers derive AWT fonts with another
 * style and size or with underline or strikethrough switched, and measureWidth computes text width
 * with a component's metrics.
 */
package fr.pcsoft.wdjava.ui.font;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Représente une police de caractères (étend java.awt.Font).
 *
 */
@SuppressWarnings("serial")
public class WDFont
    extends Font
    implements FontSpec
{
    private static WDFont defaultFont = null;

    private static final String defaultFamily = fromMaskedChars( toMaskedChars( "" ) );

    public WDFont( String name_p, int style_p, int size_p )
    {
        // The int style uses the FontSpec masks, so 0x05 gives a bold, underlined font that is
        // neither italic nor struck through.
        this( name_p, size_p, (style_p & FontSpec.BOLD) > 0, (style_p & FontSpec.ITALIC) > 0, (style_p & FontSpec.UNDERLINE) > 0,
                (style_p & FontSpec.STRIKETHROUGH) > 0 );
    }

    public WDFont( String name_p, double size_p, boolean bold_p, boolean italic_p, boolean underline_p, boolean strikethrough_p )
    {
        super( buildAttributes( name_p, size_p, bold_p, italic_p, underline_p, strikethrough_p ) );
    }

    private static final Map buildAttributes( String name_p, double size_p, boolean bold_p, boolean italic_p, boolean underline_p,
            boolean strikethrough_p )
    {
        Map<TextAttribute, Object> attrs_l = new HashMap<TextAttribute, Object>();

        attrs_l.put( TextAttribute.FAMILY, name_p );
        attrs_l.put( TextAttribute.SIZE, new Float( size_p ) );

        // Weight and posture are always written, while underline and strikethrough keys are only
        // added when on, which is the presence that hasUnderline and hasStrikethrough test for.
        attrs_l.put( TextAttribute.WEIGHT, bold_p ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR );
        attrs_l.put( TextAttribute.POSTURE, italic_p ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR );

        if( underline_p )
            attrs_l.put( TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON );
        if( strikethrough_p )
            attrs_l.put( TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON );

        return attrs_l;
    }

    public static WDFont getDefault()
    {
        // Created on the first call and reused afterwards, with plain style and size 11.
        if( defaultFont == null )
        {
            defaultFont = new WDFont( defaultFamily, 0, 11 );
        }
        return defaultFont;
    }

    public final int measureWidth( String text_p, JComponent parent_p ) // throws NullPointerException
    {
        // parent_p must not be null, since its font metrics for this font give the width.
        return SwingUtilities.computeStringWidth( parent_p.getFontMetrics( this ), text_p );
    }

    public static final Font deriveStyled( Font font_p, float size_p, boolean bold_p, boolean italic_p )
    {
        int style_l = 0;

        if( bold_p )
        {
            style_l = Font.BOLD;
        }
        if( italic_p )
        {
            style_l |= Font.ITALIC;
        }
        // Bold and italic together give Font.BOLD | Font.ITALIC; neither gives the plain style 0.
        return font_p.deriveFont( style_l, size_p );
    }

    public Font getDerivedFont(int style_p)
    {
        return null;
    }

    public static final Font withStrikethrough( Font font_p, boolean strikethrough_p )
    {

        Map attrs_l = font_p.getAttributes();

        // Turning strikethrough off removes the key, which hasStrikethrough reads as no
        // strikethrough.
        if( strikethrough_p )
            attrs_l.put( TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON );
        else
            attrs_l.remove( TextAttribute.STRIKETHROUGH );
        // The result is a plain Font, not a WDFont, so it offers none of the FontSpec methods.
        return new Font( attrs_l );
    }

    public static final Font withUnderline( Font font_p, boolean underline_p )
    {

        Map attrs_l = font_p.getAttributes();

        // Same pattern as withStrikethrough: turning underline off removes the key rather than
        // storing another value.
        if( underline_p )
            attrs_l.put( TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON );
        else
            attrs_l.remove( TextAttribute.UNDERLINE );
        return new Font( attrs_l );
    }

    @Override
    public boolean isSpecification()
    {
        return false;
    }

    public boolean isUnderline()
    {
        return hasUnderline( this );
    }

    public static final boolean hasUnderline( Font f_p )
    {
        Object value_l = f_p.getAttributes().get( TextAttribute.UNDERLINE );

        // Only the exact UNDERLINE_ON value counts; any other underline value returns false.
        return value_l != null && value_l.equals( TextAttribute.UNDERLINE_ON );
    }

    public boolean isStrikethrough()
    {
        return hasStrikethrough( this );
    }

    public static final boolean hasStrikethrough( Font f_p )
    {
        Object value_l = f_p.getAttributes().get( TextAttribute.STRIKETHROUGH );

        // Only the exact STRIKETHROUGH_ON value counts; a missing key returns false.
        return value_l != null && value_l.equals( TextAttribute.STRIKETHROUGH_ON );
    }

    private static char[] toMaskedChars( String text_p )
    {
        char[] charArray = text_p.toCharArray();

        int index = 0;

        if( charArray.length < 2 )
        {
            charArray[index] ^= 0x07F;
        }

        return charArray;
    }

    private static String fromMaskedChars( char[] charArray_p )
    {
        int i = 0;
        char ch;
        int key = 0;

        // Each character is XORed in place with a key chosen by its position modulo 5, so the key
        // sequence repeats every five characters.
        for( int len = charArray_p.length; i < len; i++ )
        {
            ch = charArray_p[i];

            switch( i % 5 )
            {
                case 0:
                    key = 0x03A;
                    break;

                case 1:
                    key = 0x047;
                    break;

                case 2:
                    key = 0x07C;
                    break;

                case 3:
                    key = 0x064;
                    break;

                default:
                    key = 0x07F;
                    break;
            }
            charArray_p[i] = (char) (ch ^ key);
        }

        // Interning makes equal results share one String instance.
        return new String( charArray_p ).intern();
    }
}
