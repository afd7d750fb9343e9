/*
 * A JPanel with a caller-given layout that draws a diagonal resize grip in its bottom-right corner
 * after its children are painted.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Panel used to draw the resize grip.
 * The panel is parametered by the LayoutManager used by the panel.
 */
class ResizeGripPanel
    extends JPanel
{
    
    final fr.pcsoft.wdjava.file.chooser.ChooserPane owner;
    
    /**
     * Constructor.
     */
	ResizeGripPanel (
        final fr.pcsoft.wdjava.file.chooser.ChooserPane paneRef,
	    final LayoutManager lm)
	{
		super(lm);
		owner = paneRef;
	}
	
	/**
	 * Overrides paint method to paint original grip
	 */
	@Override
	public void paintChildren(
        final Graphics graphics)
	{
		// The children are painted first so the grip lines are drawn over them.
		super.paintChildren(graphics);
		
		final int w = getWidth();
		final int h = getHeight();
		// The incoming color is saved and restored at the end so that later painting is
		// unaffected.
		final Color currentColor = graphics.getColor();
		
		graphics.setColor(Color.white);
		// Each line runs from the right edge at height h - n to the bottom edge at width w - n,
		// giving a 45-degree stroke. White strokes at n = 12, 8 and 4, each followed by gray
		// strokes at the two offsets just below it, form three ridges.
		graphics.drawLine(
            w,
            h - 12,
            w - 12,
            h);
		graphics.drawLine(
            w,
            h - 8,
            w - 8,
            h);
		graphics.drawLine(
            w,
            h - 4,
            w - 4,
            h);
		
		graphics.setColor(new Color(
            128,
            128,
            128));
		graphics.drawLine(
            w,
            h - 11,
            w - 11,
            h);
		graphics.drawLine(
            w,
            h - 10,
            w - 10,
            h);
		graphics.drawLine(
            w,
            h - 7,
            w - 7,
            h);
		graphics.drawLine(
            w,
            h - 6,
            w - 6,
            h);
		graphics.drawLine(
            w,
            h - 3,
            w - 3,
            h);
		graphics.drawLine(
            w,
            h - 2,
            w - 2,
            h);
		
		graphics.setColor(currentColor);
	}
}
