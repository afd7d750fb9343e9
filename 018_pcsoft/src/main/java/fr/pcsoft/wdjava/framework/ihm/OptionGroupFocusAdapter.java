package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes group focus to the first option that is selected, or to any checkbox option, provided it
 * is enabled and showing.
 */
class OptionGroupFocusAdapter extends FocusAdapter {

	private final ControlGroup groupe;

	OptionGroupFocusAdapter(ControlGroup groupe){
		this.groupe = groupe;
	}
	
	@Override
	public void focusGained(FocusEvent e) {
		//on donne le focus au champ sélectionné ou coché si il existe
		boolean trouveOption=false;
		for(int i=0;i<groupe.nbOptions;i++){
			if((groupe.options[i].isSelectionnee() || groupe.options[i].isCaseACocher()) && groupe.options[i].getCompOption().isEnabled() && groupe.options[i].getCompOption().isShowing()){
				groupe.options[i].getCompOption().requestFocus();//on donne le focus à la sous-case cochée                    
				trouveOption=true;//on l'a trouvée.
				break;
			}
		}
		// With no such option, focus moves on to the next component.
		if (!trouveOption){
			//il n'y a pas de sélection ou de cochée ==> on transfère le focus.
			groupe.getCompPrincipal().transferFocus();
		}
	}
}
