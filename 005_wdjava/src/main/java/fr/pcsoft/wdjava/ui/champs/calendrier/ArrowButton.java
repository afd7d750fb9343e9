package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Dimension;

import javax.swing.JComponent;

class ArrowButton extends CalendarButton {
	private final NavigationBar navigationBar;
	/**
	 * Calendrier associé.
	 */
	private final WDCalendrier calendrier;

	/**
	 * Constructeur.
	 * @param navigationBar Barre parente.
	 * @param refComp Composant de référence.
	 * @param addPos Position d'ajout dans le layout.
	 * @param paramBtn Calendrier associé.
	 */
	ArrowButton(NavigationBar navigationBar, JComponent refComp,int addPos,WDCalendrier paramBtn) {
		super(navigationBar.calendar,refComp,addPos);
		this.navigationBar = navigationBar;
		calendrier = paramBtn;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// nous changeons la taille du bouton
		size.width = 10;
		return size;
	}

	@Override
	public boolean isEnabled() {
		return navigationBar.calendar._getEtat() == 0
		&&	   navigationBar.calendar.boutonAujourdhui.isEnabled();
	}

}
