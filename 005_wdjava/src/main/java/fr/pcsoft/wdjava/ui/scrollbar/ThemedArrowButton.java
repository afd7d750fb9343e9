package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * This Class is used as the increase and decrease button in a scrollbar..
 *
 */
class ThemedArrowButton extends BasicArrowButton
{
    private ThemedScrollBarUI scrollBarUI = null;
    final ThemedScrollBarUI owner;

    /**
     * Constructor.
     *
     * @param sbui Owning {@code ThemedScrollBarUI}
     * @param direction Value indicating desired initial direction of the button
     * @param sb Associated {@code ThemedScrollBarUI}
     */
    protected ThemedArrowButton(final ThemedScrollBarUI sbui, final int direction, final ThemedScrollBarUI sb)
    {
        super(direction);
        owner = sbui;
        scrollBarUI = sb;
    }


    /**
     * Constructor.
     *
     * @param sbui Owning {@code ThemedScrollBarUI}
     * @param direction Value indicating desired initial direction of the button
     * @param background Color of the arrow
     * @param shadow Shadow color of the button's border
     * @param darkShadow Dark shadow color of the button's border
     * @param highlight Highlight color of the button's border
     * @param sb Associated {@code ThemedScrollBarUI}
     */
    protected ThemedArrowButton(final ThemedScrollBarUI sbui,final int direction, final Color background, final Color shadow, final Color darkShadow, final Color highlight, final ThemedScrollBarUI sb)
    {
        super(direction, background, shadow, darkShadow, highlight);
        owner = sbui;
        scrollBarUI = sb;
    }

    /**
     * Paint the button.
     *
     * @param g Used to paint with
     */
    @Override
    public void paint(final Graphics g)
    {
        // get params
        final Color origColor = g.getColor();
        final boolean enabled = this.isEnabled();
        final int w = this.getSize().width;
        final int h = this.getSize().height;

        // fill background
        g.setColor(scrollBarUI.getThumbColor());
        if (owner.gradientThumb)
        {
            GradientPaint paint = new GradientPaint(0.0F, -(h * 15.0F / 100.0F), Color.white, 0.0F, h, owner.getThumbColor(), false);
            ((Graphics2D) g).setPaint(paint);
            ((Graphics2D) g).fillRect(0, 0, w, h);
        }
        else
        {
            g.fillRect(0, 0, w, h);
        }

        if (scrollBarUI.border != null)
        {
            scrollBarUI.border.paintBorder(this, g, 0, 0, w, h);
        }

        // punt if we're too small to do anything
        if (h < 5 || w < 5)
        {
            g.setColor(origColor);

            return;
        }

        // determine triangle size
        final int triWidth = Math.max(Math.min((h - 4) / 3, (w - 4) / 3), 2);

        // paint triangle
        paintTriangle(g, (w - triWidth) / 2, (h - triWidth) / 2, triWidth, direction, enabled);

        g.setColor(origColor);
    }
}
