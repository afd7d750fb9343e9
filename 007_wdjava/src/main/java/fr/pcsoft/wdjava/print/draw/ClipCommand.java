package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;

import javax.print.attribute.standard.MediaPrintableArea;

/**
 * Définition d'une zone imprimable / utile
 */
class ClipCommand implements DrawCommand
{
	private final MediaPrintableArea printableArea;
	
	@Override
  public boolean isPageLocal() {
    return false;
  }

	@Override
	public boolean isAlwaysDrawn() {
		return true;
	}

	public ClipCommand(MediaPrintableArea _printableArea)
	{
		this.printableArea = _printableArea;
	}

	public void draw(Graphics2D _g, PrintContext _context)
	{
		// Pas de création de contexte graphique spécifique ici.
		_context.setPrintableArea(printableArea);
		// Et on se place à l'origine...
		_context.setX(0);
		_context.setY(0);
	}
}
