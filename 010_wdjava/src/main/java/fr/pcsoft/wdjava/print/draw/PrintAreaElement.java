package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;

import javax.print.attribute.standard.MediaPrintableArea;

/**
 * Encapsule une zone imprimable.
 * <br>
 * <br>
 */
class PrintAreaElement implements PrintElement {
	
	/**
	 * La zone imprimable encapsulée dans cet élément. 
	 */
	private final MediaPrintableArea area;
	
	/**
	 * Le constructeur pour encapsuler une zone imprimable.
	 * @param par_oArea l'objet à encapsuler.
	 */
	public PrintAreaElement(MediaPrintableArea par_oArea) {
		area = par_oArea;
	}

	public void draw(Graphics2D par_oGraphics,PaintContext par_oContext) {
		par_oContext.setPrintableArea(area);
		par_oContext.setCursorX(0);
		par_oContext.setCursorY(0);
	}

	public boolean isSkippable() {
		return true;
	}

	public boolean isPrintable() {
		return false;
	}
}
