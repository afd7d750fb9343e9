package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;

/**
 * Définit le nouveau style de texte pour les impressions suivantes.
 * <br>
 * <br>
 */
class FontElement implements PrintElement {

	private final TextStyle style;
	
	/**
	 * Le constructeur d'un FontElement
	 * @param par_oStyle
	 */
	public FontElement(TextStyle par_oStyle) {
		style = par_oStyle;
	}

	public void draw(Graphics2D par_oGraphics, PaintContext par_oContext) {
		par_oContext.setTextStyle(style);
	}

	public boolean isSkippable() {
		return true;
	}

	public boolean isPrintable() {
		return false;
	}
}
