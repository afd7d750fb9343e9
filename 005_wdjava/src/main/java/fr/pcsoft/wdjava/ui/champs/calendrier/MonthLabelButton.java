package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class MonthLabelButton extends NavigationButton {
    private final NavigationBar navigationBar;
	/**
	 * Calendrier associé.
	 */
	private final WDCalendrier calendrier;

	/**
	 * Constructeur.
	 * @param navigationBar Barre parente.
	 * @param refComp Composant de référence.
	 * @param paramBtn Calendrier associé.
	 */
	MonthLabelButton(NavigationBar navigationBar,JComponent refComp,WDCalendrier paramBtn)
	{
		super(navigationBar.calendar,refComp);
		this.navigationBar = navigationBar;
		calendrier = paramBtn;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// nous changeons la taille du bouton
		size.width = calculerLargeurTexte();
		return size;
	}

	@Override
	public Dimension getMinimumSize() {
		Dimension size = super.getMinimumSize();
		// nous changeons la taille du bouton
		size.width = calculerLargeurTexte();
		return size;
	}

	@Override
	public Dimension getMaximumSize() {
		Dimension size = super.getMaximumSize();
		// nous changeons la taille du bouton
		size.width = calculerLargeurTexte();
		return size;
	}

	private int calculerLargeurTexte() {
        return  (SwingUtilities.computeStringWidth(getFontMetrics(getFont()),getText())
				+ 20);
	}

	@Override
	public boolean isEnabled() {
		return navigationBar.calendar._getEtat() == 0
		&&	   navigationBar.calendar.boutonAujourdhui.isEnabled();
	}

}
