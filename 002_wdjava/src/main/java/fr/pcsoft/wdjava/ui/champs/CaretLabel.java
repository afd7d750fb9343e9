/*
 * Draws a non-focusable label for a ChampLibelle and underlines its mnemonic character by hand
 * after the normal Swing painting. The character index and the alignment check are both read from
 * the owning field on each repaint.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

class CaretLabel extends JLabel {
	final ChampLibelle champ;

	CaretLabel(ChampLibelle _field) {
		champ = _field;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		String sLabel = getText();
		// Souligne le caractère mnémonique
		if (!sLabel.equals("") && isEnabled() && champ.libelle.getVerticalAlignment() == SwingConstants.TOP && champ.indexMnemonique >= 0 && champ.indexMnemonique < sLabel.length()) {
			FontMetrics metrique = g.getFontMetrics();
			// The x start is the pixel width of the text before the mnemonic. For "Fichier" with
			// index 2 it is the width of "Fi".
			int nPos = metrique.stringWidth(sLabel.substring(0, champ.indexMnemonique));
			int nHauteurBaseLigne = metrique.getAscent();
			// The line sits one pixel below the baseline (the ascent) and spans the character's
			// width minus one. The end is clamped at 0 for zero-width characters.
			g.drawLine(nPos, nHauteurBaseLigne + 1, Math.max(0, nPos + metrique.charWidth(sLabel.charAt(champ.indexMnemonique)) - 1), nHauteurBaseLigne + 1);
		}
	}

	/**
	 * Returning false here and below keeps keyboard focus off the label.
	 */
	public boolean isFocusable() {
		return false;
	}

	public boolean isRequestFocusEnabled() {
		return false;
	}
}
