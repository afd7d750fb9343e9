package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * Flèche de navigation entre les mois du calendrier, active tant que la date maximale
 * n'est pas atteinte.
 * <p>
 */
class FlecheMoisPrecedent extends FlecheCalendrier {

	/**
	 * Constructeur.
	 * <p>
	 * @param p_zoneFlechesMois
	 * @param p_ChampPere
	 * @param orientation
	 * @param p_calendrier
	 */
	FlecheMoisPrecedent( ZoneFlechesMois p_zoneFlechesMois, JComponent p_ChampPere, int orientation, WDCalendrier p_calendrier ) {
		super( p_zoneFlechesMois.calendrier, p_ChampPere, orientation );

		zoneFlechesMois = p_zoneFlechesMois;
	}

	/**
	 * @see javax.swing.JComponent#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension dim = super.getPreferredSize();
		dim.width = getHeight();
		return dim;
	}

	/**
	 * Le composant n'est actif que si l'état du calendrier vaut 0 et que la date
	 * courante est inférieure à la date max.
	 * <p>
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEnabled() {
		ModeleDonneesCalendrier modele = null;

		modele = zoneFlechesMois.calendrier.getModeleDonnees();
		boolean activer = zoneFlechesMois.calendrier._getEtat() == 0 &&
				( zoneFlechesMois.calendrier.dateMax == null ||
						modele.getAnnee() < zoneFlechesMois.calendrier.dateMax.getAnnee() ||
						( modele.getAnnee() == zoneFlechesMois.calendrier.dateMax.getAnnee()
								&& modele.getMois() < zoneFlechesMois.calendrier.dateMax.getMois() ) );

		// Arrêter le timer de changement de mois
		if ( !activer )
			zoneFlechesMois.calendrier.stoppperTimerChangementMois();
		return activer;
	}

	private final ZoneFlechesMois zoneFlechesMois;
}
