/*
 * Style record whose parent is always the calendar's default style, so any attribute it does not
 * set itself is taken from there; the constructor passes its border, font and colours to
 * CadreAttributeStore.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.attributes.AttributeHolder;
import fr.pcsoft.wdjava.ui.attributes.CadreAttributeStore;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;

/**
 * Classe d'attribut proxy pour retourner l'attribut par défaut du calendrier.
 */
class FixedStyleResolver extends CadreAttributeStore {
	final CalendrierBase calendarBase;
	FixedStyleResolver(CalendrierBase calendar,CadreBorder cadre, FontDescriptor police, RgbColor clrText, RgbColor clrFond) {
		super(cadre,police,clrText,clrFond);
		calendarBase = calendar;
	}
	
	@Override
	public AttributeHolder getParent() {
		return calendarBase.styleDefaut;
	}
}
