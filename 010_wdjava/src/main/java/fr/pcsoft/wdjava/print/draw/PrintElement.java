/*
 * Contract for anything placed on a print page: drawing onto a graphics with the shared context,
 * plus two flags the printer can read.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;

public interface PrintElement {
	public void draw(Graphics2D p_oGraphics, PaintContext p_oPaintContext);
	public boolean isSkippable();
	public boolean isPrintable();
}
