/*
 * Installs a printable area on the context and puts the cursor back at (0,0), drawing nothing.
 * isValid returns true without registering with the context.
 */
package fr.pcsoft.wdjava.framework.drawing;

import java.awt.Graphics2D;

import javax.print.attribute.standard.MediaPrintableArea;

class PrintAreaBlock extends Primitive
{
	/**
	 * Zone imprimable
	 */
	private MediaPrintableArea printableArea;
	/**
	 * Contexte de d'edition
	 */
	private PrintContext context;
	/**
	 * Constructeur d'objet
	 * @param context
	 * @param area
	 */
	public PrintAreaBlock(PrintContext context,MediaPrintableArea area) {
		this.printableArea=area;
		this.context=context;
	}
	@Override
	public void paint(Graphics2D g2d) {
		context.setPrintableArea(printableArea);
		context.setX(0);
		context.setY(0);
	}
	@Override
	public boolean isValid() {
		return true;
	}
	@Override
	public boolean isVisible() {
		return false;
	}
}
