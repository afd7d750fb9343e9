package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.attributes.AttributeHolder;
import fr.pcsoft.wdjava.ui.attributes.CadreAttributeStore;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;

/**
 * Classe d'attribut proxy pour retourner l'attribut le plus adapté pour les
 * jours spéciaux par ligne.
 */
class SpecialDayStyleResolver extends CadreAttributeStore {
	final CalendrierBase calendarBase;
	SpecialDayStyleResolver(CalendrierBase calendar,CadreBorder cadre, FontDescriptor police, RgbColor clrText, RgbColor clrFond) {
		super(cadre,police,clrText,clrFond);
		calendarBase = calendar;
	}

	@Override
    public AttributeHolder getParent() {
    	// On commence par tenir compte de la context et de la
    	// définition de l'event du calendrier.
    	if(calendarBase.dernierJour != null) {    		
        	// Les samedis et dimanches
    		if(calendarBase.dernierJour.isFriday()) {
    			return calendarBase.styleSamedi;
    		}
    		
    		if(calendarBase.dernierJour.isSaturday()) {
    			return calendarBase.styleDimanche;
    		}
    	}
    	
    	if(calendarBase.modeAffichage%2 == 0) {
    		return calendarBase.styleLignePaire;
    	}
    	return calendarBase.styleLigneImpaire;
	}
}
