/*
 * Base for stroke styles that carry an optional alpha: setAlpha stores an AlphaComposite that
 * subclasses install when applying, and getMiterLimit reports it back as a 0–255 value, or -1 when
 * none is set.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

import java.awt.AlphaComposite;

abstract class AbstractAlphaState implements StrokeStyle {

    protected AlphaComposite composite;

    final Canvas canvas;

    AbstractAlphaState(Canvas canvas) {
        this.canvas = canvas;
        this.composite = null;
    }

    @Override
    public StrokeStyle copy() {
        try {
            return (StrokeStyle) super.clone();
        } catch (CloneNotSupportedException e) {
            DebugAssert.logError(e);
            return this;
        }
    }

    @Override
    public void setAlpha(int value) {
        if (value == -1) {
            this.composite = null;
        } else {
            // The value is clamped to 0–255 and then scaled to 0–1, so 300 becomes 1.0 and 51
            // becomes 0.2; -1 clears the composite instead.
            this.composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.min(Math.max(0, value), 255) / 255.0f);
        }
    }

    @Override
    public int getMiterLimit() {
        return this.composite != null ? (int) (this.composite.getAlpha() * 255.0f) : -1;
    }
}
