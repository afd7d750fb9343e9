package fr.pcsoft.wdjava.print.element;

import java.awt.Graphics2D;

import javax.print.attribute.standard.MediaPrintableArea;

class MarginElement implements PrintElement {

	private final MediaPrintableArea printableArea;

	public MarginElement(MediaPrintableArea l_printableArea) {
		this.printableArea=l_printableArea;
	}

	/**
	 * Rendu de l'élément.<br>
	 * Lors du paint.
	 *
	 * @param l_panel   L'objet graphique à la vol.
	 * @param l_context Le context associé.
	 */
	@Override
	public void paint(Graphics2D l_panel,PrintContext l_context) {
		l_context.setPrintableArea(printableArea);
		l_context.setX(0);
		l_context.setY(0);
	}
	@Override
	public boolean isLayoutOnly() {
		return true;
	}
	@Override
	public boolean isPaintable() {
		return false;
	}
}
