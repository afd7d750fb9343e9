/*
 * When painted, with or without a graphics, installs its printable area on the shared context and
 * resets the cursor to 0, 0; it is always ready and draws nothing.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.Graphics2D;

class PrintAreaItem extends DrawElement {

	private final javax.print.attribute.standard.MediaPrintableArea printArea;
	private final RenderContext context;

	public PrintAreaItem(final RenderContext renderContext, javax.print.attribute.standard.MediaPrintableArea printArea) {
		this.printArea = printArea;
		this.context = renderContext;
	}

	@Override
	public void paint(Graphics2D g) {
		this.context.setPrintArea(printArea);
		// The reset makes the following items start at the origin of the area just installed.
		this.context.setX(0);
		this.context.setY(0);
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public boolean isPaintable() {
		return false;
	}
}
