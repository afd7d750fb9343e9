package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.attributes.AttributeHolder;
import fr.pcsoft.wdjava.ui.attributes.CadreAttributeStore;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;

/**
 * Classe d'attribut proxy pour retourner l'attribut de la ligne paire ou impaire.
 */
class StripedStyleResolver extends CadreAttributeStore {
	final CalendrierBase calendarBase;
	StripedStyleResolver(CalendrierBase calendar,CadreBorder cadre, FontDescriptor police, RgbColor clrText, RgbColor clrFond) {
		super(cadre,police,clrText,clrFond);
		calendarBase = calendar;
	}

	@Override
    public AttributeHolder getParent() {
    	// On commence par tenir compte de la context et de la
    	// définition de l'event du calendrier.    	
    	if(calendarBase.modeAffichage%2 == 0) {
    		return calendarBase.styleLignePaire;
    	}
    	return calendarBase.styleLigneImpaire;
	}
}
