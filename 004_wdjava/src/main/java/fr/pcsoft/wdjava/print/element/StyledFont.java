/*
 * Bundles a Font, an int flag set and a ColorValue, and turns text into an AttributedString styled
 * with them for the text elements' line breaking.
 */
package fr.pcsoft.wdjava.print.element;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.AttributedString;

import fr.pcsoft.wdjava.print.DrawingStyle;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.WDFont;

public class StyledFont implements DrawingStyle {
    private int mode;
    private Font font;
    private ColorValue color = ColorValue.getDefaultColor();

    StyledFont( Font l_font )
    {
        this.font = l_font;
    }
    /**
     * Remise à zero de la fonte et de la couleur.
     */
    @Override
	public void reset()
    {
        font = null;
        color = null;
    }

    @Override
	public void setFlags(int flags)
    {
    	// Stored as given and returned by getFlags; nothing here reads it.
    	this.mode = flags;
    }
    
    @Override
	public int getFlags()
    {
    	return mode;
    }
    
    @Override
	public void setAlignment( ColorValue l_alignment )
    {
        // The ColorValue stored here is the one toAttributedString applies as the foreground.
        this.color = l_alignment;
    }
    
    @Override
	public ColorValue getAlignment()
    {
    	return color;
    }

	public Font getFont() {
		return font;
	}
	
	/**
	 * The font and color cover the whole string; underline and strikethrough are added only when
	 * WDFont reports them on the font.
	 */
	public AttributedString toAttributedString(String l_text) {
    	AttributedString as = new AttributedString(l_text);
    	as.addAttribute(TextAttribute.FONT,font );
    	as.addAttribute(TextAttribute.FOREGROUND, color);
    	if ( WDFont.hasUnderline(font) )
    		as.addAttribute(TextAttribute.UNDERLINE,TextAttribute.UNDERLINE_ON);
    	if ( WDFont.hasStrikethrough(font) )
    		as.addAttribute(TextAttribute.STRIKETHROUGH, new Boolean(true));
    	return as;
    }

}
