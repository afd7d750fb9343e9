/*
 * Forwards every Border call to a wrapped ReleasableBorder. Once released, or if built with null,
 * it acts as an empty border: zero insets, not opaque, and nothing painted.
 */
package fr.pcsoft.wdjava.ui.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

public class DelegatingBorder implements ReleasableBorder {
    
    private ReleasableBorder border = null;

    public DelegatingBorder(ReleasableBorder border) {
        this.border = border;
    }

    /**
     * Releases the delegate once and drops it, so a second call does nothing and getDelegate then
     * returns null.
     */
    @Override
    public void release() {
        if( this.border != null) {
            this.border.release();
            this.border = null;
        }
    }

    public ReleasableBorder getDelegate() {
        return this.border;
    }

    public Insets getBorderInsets(Component c) {
        return (this.border != null) ? this.border.getBorderInsets(c) : new Insets(0, 0, 0, 0);
    }

    public boolean isBorderOpaque() {
        return (this.border != null) ? this.border.isBorderOpaque() : false;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        if( this.border != null) {
            this.border.paintBorder(c, g, x, y, width, height);
        }
    }
}
