/*
 * A navigation label whose width follows its text. Its preferred, minimum and maximum widths all
 * equal the text's pixel width plus a fixed 20-pixel margin, while heights come from the
 * superclass. It is enabled only while the calendar state is 0 and the date component is enabled.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Libellé d'une zone de navigation du calendrier, dont la largeur suit celle du texte.
 * <p>
 */
class LibelleMois extends CelluleBaseCalendrier {
	private final ZoneFlechesAnnee zoneFlechesAnnee;

	/**
	 * @param p_zoneFlechesAnnee
	 */
	LibelleMois( ZoneFlechesAnnee p_zoneFlechesAnnee, JComponent p_ChampPere,
			WDCalendrier p_calendrier ) {
		super( p_zoneFlechesAnnee.calendrier, p_ChampPere );
		zoneFlechesAnnee = p_zoneFlechesAnnee;

	}

	/**
	 * @see javax.swing.JComponent#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension dim = super.getPreferredSize();
		dim.width = calculerLargeur();
		return dim;
	}

	/**
	 * @see javax.swing.JComponent#getMinimumSize()
	 */
	@Override
	public Dimension getMinimumSize() {
		Dimension dim = super.getMinimumSize();
		dim.width = calculerLargeur();
		return dim;
	}

	/**
	 * @see javax.swing.JComponent#getMaximumSize()
	 */
	@Override
	public Dimension getMaximumSize() {
		Dimension dim = super.getMaximumSize();
		dim.width = calculerLargeur();
		return dim;
	}

	/**
	 * Measures the current text with the component's own font, so a text measuring 60 pixels gives
	 * 80. The result changes after each setTexte, and all three size getters share it.
	 */
	private int calculerLargeur() {
		return SwingUtilities.computeStringWidth( getFontMetrics( getFont() ), getTexte() ) + 20;
	}

	/**
	 * @see java.awt.Component#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		return zoneFlechesAnnee.calendrier._getEtat() == 0 &&
				zoneFlechesAnnee.calendrier.composantDates.isEnabled();
	}
}
