/*
 * Chooses the style for the calendar's current cell. A Saturday or Sunday cell gets its day style,
 * and any other cell gets the even-row or odd-row style by the parity of the cell index. All
 * calendar state is read through static accessors on WDCalendrier.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.style.cellule.BaseCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.style.cellule.CalendarCellStyle;
import fr.pcsoft.wdjava.framework.ihm.style.bordure.CalendarBorderStyle;
import fr.pcsoft.wdjava.framework.ihm.style.couleur.CouleurWD;

import javax.swing.border.Border;

class CalendarStyleResolver extends BaseCellRenderer {

	
	/**
	 * constructeur
	 */
	CalendarStyleResolver(WDCalendrier pCalendrier, Border pBorder, CalendarBorderStyle pBorderStyle, CouleurWD pCouleurFonte, CouleurWD pCouleurFond) {
		super(pBorder,pBorderStyle,pCouleurFonte,pCouleurFond);
		calendar = pCalendrier;
	}

	private final WDCalendrier calendar;
	/**
	 * Style de la cellule courante : samedi, dimanche, sinon ligne paire ou impaire.
	 */
	public CalendarCellStyle resolveStyle() {
		// With no current cell only the index parity decides: index 7 gives the odd-row style and
		// index 4 the even-row style.
		return  		
			WDCalendrier.getCelluleCourante(calendar) != null ? 
					(WDCalendrier.getCelluleCourante(calendar).estSamedi() ? WDCalendrier.getStyleSamedi(calendar) : 
							(WDCalendrier.getCelluleCourante(calendar).estDimanche() ? WDCalendrier.getStyleDimanche(calendar) : (WDCalendrier.getIndexCellule(calendar) % 2 == 0 ? WDCalendrier.getStyleLignePaire(calendar) : WDCalendrier.getStyleLigneImpaire(calendar))))
					:
					(WDCalendrier.getIndexCellule(calendar) % 2 == 0 ? WDCalendrier.getStyleLignePaire(calendar) : WDCalendrier.getStyleLigneImpaire(calendar));
	}

}
