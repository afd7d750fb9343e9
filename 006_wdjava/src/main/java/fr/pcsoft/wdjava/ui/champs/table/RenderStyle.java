/*
 * Mutable holder of a foreground colour, a background colour, a font and a height, with no logic
 * beyond plain get and set.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Color;
import java.awt.Font;

class RenderStyle {

    private Color foregroundColor;
    private Color backgroundColor;
    private Font  font;
    private int   height;
    /**
     * Stored at construction but not read by any method of this class.
     */
    final SortingContext context;

    /**
     * Every style value starts unset: both colours and the font are null, and height is 0.
     */
    RenderStyle( SortingContext context ) {
        this.context = context;
        this.foregroundColor = null;
        this.backgroundColor = null;
        this.font = null;
        this.height = 0;
    }

    /**
     * Only the colours and font go back to null; height is not cleared and keeps its last value
     * across resets.
     */
    public void reset() {
        this.foregroundColor = null;
        this.backgroundColor = null;
        this.font = null;
    }
    
    
    public final void setForegroundColor( Color color ) {
        this.foregroundColor = color;
    }

    public final Color getForegroundColor() {
        return this.foregroundColor;
    }

    public final void setBackgroundColor( Color color ) {
        this.backgroundColor = color;
    }

    public final Color getBackgroundColor() {
        return this.backgroundColor;
    }

    public final void setFont( Font font ) {
        this.font = font;
    }

    public final Font getFont() {
        return this.font;
    }

    public final void setHeight( int height ) {
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

}
