package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusTransferListener extends FocusAdapter {
	
	/**
	 * Temoin correspondant au champ groupe d'options encapsulant l'objet.
	 */
	final ToggleField owner;
	
	FocusTransferListener(ToggleField owner) {
		super();
		this.owner = owner;
	}
	
	public void focusGained(FocusEvent focusevent){
		//parcours des options
		for(int i=0;i<owner.optionCount;i++){
			//si le bouton est selectionnee
			if(owner.options[i].isSelectionnee()||owner.options[i].isCaseACocher()) {
				// Si la composant est activé et visible à l'écran
				if (owner.options[i].getCompOption().isEnabled() && owner.options[i].getCompOption().isShowing()) {
					owner.options[i].getCompOption().requestFocus();
					return;
				}
			}
		}
		
		// aucune option ne peut prendre le focus : on le transfere au composant suivant
		owner.getCompPrincipal().transferFocus();
	}
}
