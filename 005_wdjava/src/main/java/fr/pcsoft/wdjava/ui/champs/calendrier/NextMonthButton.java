package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Dimension;

import javax.swing.JComponent;

class NextMonthButton extends CalendarButton {
    private final MonthNavigationPanel navigationPanel;
	/**
	 * Calendrier associé.
	 */
	private final WDCalendrier calendrier;

	/**
	 * Constructeur.
	 * @param navigationPanel Barre de navigation parente.
	 * @param refComp Composant de référence.
	 * @param addPos Position d'ajout dans le layout.
	 * @param paramBtn Calendrier associé.
	 */
	NextMonthButton(MonthNavigationPanel navigationPanel,JComponent refComp,int addPos,WDCalendrier paramBtn) {
		super(navigationPanel.calendrier,refComp,addPos);
		this.navigationPanel = navigationPanel;
		calendrier = paramBtn;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// nous changeons la taille du bouton
		size.width = getHeight();
		return size;
	}

	@Override
	public boolean isEnabled() {
		CalendarDataModel modele = navigationPanel.calendrier.getModeleDonnees();
		// le mois affiché ne doit pas dépasser la date maximale.
		boolean bActif = navigationPanel.calendrier._getEtat() == 0
					  && (navigationPanel.calendrier.dateMax == null
						  || modele.getAnneeAffichee()<navigationPanel.calendrier.dateMax.getAnnee()
						  || modele.getAnneeAffichee() == navigationPanel.calendrier.dateMax.getAnnee()
						     && modele.getMoisAffiche()<navigationPanel.calendrier.dateMax.getMois());
		if (!bActif) {
			navigationPanel.calendrier.stoppperTimerChangementMois();
		}
    	return bActif;
	}

}
