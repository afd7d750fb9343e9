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
		super(navigationPanel.calendar,refComp,addPos);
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
		CalendarModel modele = navigationPanel.calendar.getModeleDonnees();
		// le mois affiché ne doit pas dépasser la date maximale.
		boolean bActif = navigationPanel.calendar._getEtat() == 0
					  && (navigationPanel.calendar.borneMax == null
						  || modele.getYear()<navigationPanel.calendar.borneMax.getYear()
						  || modele.getYear() == navigationPanel.calendar.borneMax.getYear()
						     && modele.getMonth()<navigationPanel.calendar.borneMax.getMonth());
		if (!bActif) {
			navigationPanel.calendar.stoppperTimerChangementMois();
		}
    	return bActif;
	}

}
