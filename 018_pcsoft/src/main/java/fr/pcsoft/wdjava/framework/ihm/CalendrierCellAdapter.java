/*
 * Cell renderer for a WDCalendrier: BaseCellRenderer keeps the border, border style and hover
 * colours, while the cell style model is taken from the calendar's default style each time
 * getModele is called.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.style.apparence.CalendarBorderStyle;
import fr.pcsoft.wdjava.framework.ihm.style.cellule.BaseCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.style.cellule.CalendarCellStyle;
import fr.pcsoft.wdjava.framework.ihm.style.couleur.CouleurWD;

import javax.swing.border.Border;

class CalendrierCellAdapter extends BaseCellRenderer {

	private final WDCalendrier calendrier;

	CalendrierCellAdapter(WDCalendrier calendrier, Border bord, CalendarBorderStyle paramBorderStyle,
	                      CouleurWD paramFlyoverCouleurFond, CouleurWD paramFlyoverCouleurTexte) {
		super(bord, paramBorderStyle, paramFlyoverCouleurFond, paramFlyoverCouleurTexte);
		this.calendrier = calendrier;
	}
	
	/**
	 * Returns the calendar's default style rather than a stored copy, so the result follows
	 * whatever getStyleDefaut gives at call time.
	 */
	public CalendarCellStyle getModele() {
		return WDCalendrier.getStyleDefaut(calendrier);
	}
}
