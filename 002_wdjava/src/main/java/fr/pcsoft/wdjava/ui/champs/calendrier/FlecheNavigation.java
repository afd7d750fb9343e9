package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * Affichage d'une flèche pour la navigation dans le calendrier.
 * <p>
 */
class FlecheNavigation extends FlecheCalendrier {

	/**
	 * Constructeur.
	 * <p>
	 * @param p_zoneFlechesAnnee
	 * @param p_ChampPere
	 * @param p_orientation
	 * @param p_calendrier
	 */
	FlecheNavigation( ZoneFlechesAnnee p_zoneFlechesAnnee, JComponent p_ChampPere,
			int p_orientation, WDCalendrier p_calendrier ) {
		super( p_zoneFlechesAnnee.calendrier, p_ChampPere, p_orientation );

		zoneFlechesAnnee = p_zoneFlechesAnnee;
	}

	/**
	 * @see javax.swing.JComponent#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension dim = super.getPreferredSize();
		dim.width = 10;
		return dim;
	}

	/**
	 * @see java.awt.Component#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		return zoneFlechesAnnee.calendrier._getEtat() == 0 &&
				zoneFlechesAnnee.calendrier.composantDates.isEnabled();
	}

	private final ZoneFlechesAnnee zoneFlechesAnnee;
}
