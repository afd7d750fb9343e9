/*
 * Picks the look of one calendar day cell from the state of the calendar's anchor day, falling
 * back to alternating row styles. The border, element and colours go to BorderAttributes
 * unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.color.WDColor;
import fr.pcsoft.wdjava.framework.ihm.laf.element.Element2;
import fr.pcsoft.wdjava.framework.ihm.laf.model.Attributes;
import fr.pcsoft.wdjava.framework.ihm.laf.model.BorderAttributes;

import javax.swing.border.Border;

class CalendarCellStyleProvider extends BorderAttributes {
	final WDCalendrier calendrier;
	CalendarCellStyleProvider(final WDCalendrier _calendrier , Border _bordureAttributes,
			Element2 _et,
			WDColor _foregroundAttribute,
			WDColor _backgroundAttribute	) {
		super(_bordureAttributes,_et,_foregroundAttribute,_backgroundAttribute);
		calendrier = _calendrier;
	}

	/**
	 * The checks run in a fixed priority and the first match wins, so a Saturday that is also
	 * today gets the today style.
	 */
	public Attributes getStyle() {
		if (calendrier.jourAncre!=null) {
			if (calendrier.jourAncre.estAujourdhui()) {
				return calendrier.styleAujourdhui;
			}
			if (calendrier.jourAncre.estHorsMois()) {
				return calendrier.styleJourHorsMois;
			}
			if (calendrier.jourAncre.estMarque()) {
				return calendrier.styleJourHorsBorne;
			}
			if (calendrier.jourAncre.estFerie()) {
				return calendrier.styleJourFerie;
			}
			if (calendrier.jourAncre.estSamedi()) {
				return calendrier.styleSamedi;
			}
			if (calendrier.jourAncre.estDimanche()) {
				return calendrier.styleDimanche;
			}
		}
		// When there is no anchor day or no case matched, the parity of indexMenu chooses the
		// style: 4 gives the even-row style and 5 the odd one.
		if ((calendrier.indexMenu%2)==0) {
			return calendrier.styleLignePaire;
		} else {
			return calendrier.styleLigneImpaire;
		}
	}
}
