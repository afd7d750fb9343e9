package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.util.PackedDate;
import fr.pcsoft.wdjava.ui.attributes.AttributeHolder;
import fr.pcsoft.wdjava.ui.attributes.CadreAttributeStore;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;

/**
 * Classe d'attribut proxy pour retourner l'attribut le plus adapté pour le jour.
 */
class DayStyleResolver extends CadreAttributeStore {
	final CalendrierBase calendarBase;
	DayStyleResolver(CalendrierBase calendar,CadreBorder cadre, FontDescriptor police, RgbColor clrText, RgbColor clrFond) {
		super(cadre,police,clrText,clrFond);
		calendarBase = calendar;
	}
	
	@Override
	public AttributeHolder getParent() {

    	AttributeHolder style = null;
    	// On commence par tenir compte de la context et de la
    	// définition de l'event du calendrier.
    	if(calendarBase.dernierJour != null) {
    		// On recherche l'éventuel style appliqué pour ce jour
    		if(CalendrierBase.access$000(calendarBase)!=null) {
	    		style =(AttributeHolder)CalendrierBase.access$000(calendarBase).get(calendarBase.dernierJour);
	    		if(style != null) {
	    			return style;
	    		}
    		}

    		// Le style pour la date du jour
        	if(calendarBase.dernierJour.isSameDay(PackedDate.current())) {
        		return calendarBase.styleAujourdhui;
        	}
        	
        	// le style des dates qui n'appartiennent pas au mois courant
    		if(calendarBase.dernierJour.getMonth() != calendarBase.getModeleDonnees().getCurrentMonth()) {
    			return calendarBase.styleJourHorsMois;
    		}
    		
    		// Les jours hors borne de périodes
    		if(calendarBase.dernierJour.isOutsideRange(calendarBase.borneMin,calendarBase.borneMax)) {
    			return calendarBase.styleJourHorsBorne;
    		}
    		
    		// Les jours fériés
    		if(calendarBase.dernierJour.isHoliday()) {
    			return calendarBase.styleJourFerie;
    		}
    		
    		// Les samedis, dimanches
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
