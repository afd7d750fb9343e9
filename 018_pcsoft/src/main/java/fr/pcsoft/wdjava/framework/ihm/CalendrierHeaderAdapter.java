/*
 * Header renderer for a WDCalendrier, built the same way as CalendrierCellAdapter:
 * BaseCellRenderer holds the border, border style and hover colours, and getModele returns the
 * calendar's default style.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.style.apparence.CalendarBorderStyle;
import fr.pcsoft.wdjava.framework.ihm.style.cellule.BaseCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.style.cellule.CalendarCellStyle;
import fr.pcsoft.wdjava.framework.ihm.style.couleur.CouleurWD;

import javax.swing.border.Border;

class CalendrierHeaderAdapter extends BaseCellRenderer {

	private final WDCalendrier calendrier;

	CalendrierHeaderAdapter(WDCalendrier calendrier, Border bord, CalendarBorderStyle paramBorderStyle,
			CouleurWD paramFlyoverCouleurFond, CouleurWD paramFlyoverCouleurTexte) {
		super(bord, paramBorderStyle, paramFlyoverCouleurFond, paramFlyoverCouleurTexte);
		this.calendrier = calendrier;
	}
	
	/**
	 * Same lookup as the cell adapter, so header and cell renderers of one calendar both ask
	 * getStyleDefaut with the same calendar.
	 */
	public CalendarCellStyle getModele() {
		return WDCalendrier.getStyleDefaut(calendrier);
	}

}
