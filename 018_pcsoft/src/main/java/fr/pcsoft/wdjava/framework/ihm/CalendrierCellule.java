/*
 * Cell renderer for a WDCalendrier that picks the style of the cell being painted: holiday,
 * Saturday and Sunday styles win in that order, and otherwise the style alternates by cell index
 * between the even and odd row styles.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.apparence.style.BaseCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.apparence.style.Style;
import fr.pcsoft.wdjava.framework.ihm.apparence.police.Fonte;
import fr.pcsoft.wdjava.framework.ihm.apparence.couleur.CouleurWD;

import javax.swing.border.Border;

class CalendrierCellule extends BaseCellRenderer {
	private final WDCalendrier calendrier;

	CalendrierCellule(WDCalendrier calendrier, Border borderSelect, Fonte police, CouleurWD background,
			  CouleurWD background2) {
		super(borderSelect, police, background, background2);
		this.calendrier = calendrier;
	}

	public Style styleCellule() {
		// With no current cell the day checks are skipped and only the parity rule applies; for
		// example index 4 gives the even style and index 5 the odd one.
		if (WDCalendrier.getCelluleCourante(calendrier) != null) {
			if (WDCalendrier.getCelluleCourante(calendrier).estFerie())
				return WDCalendrier.getStyleJourFerie(calendrier);
			if (WDCalendrier.getCelluleCourante(calendrier).estSamedi())
				return WDCalendrier.getStyleSamedi(calendrier);
			if (WDCalendrier.getCelluleCourante(calendrier).estDimanche())
				return WDCalendrier.getStyleDimanche(calendrier);
		}
		if (WDCalendrier.getIndexCellule(calendrier) % 2 == 0)
			return WDCalendrier.getStyleLignePaire(calendrier);
		return WDCalendrier.getStyleLigneImpaire(calendrier);
	}
}
