package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OptionItemListener implements ItemListener{

	/**
	 * Temoin correspondant au champ groupe d'options encapsulant l'objet.
	 */
	final OptionChamp owner;
	
	OptionItemListener(OptionChamp owner) {
		super();
		this.owner = owner;
	}
	
	/**
	 * Comportement lorsque l'etat de l'option change.<br>
	 * En fonction du mode, on procede differements
	 */
	public void itemStateChanged(ItemEvent itemevent){
		if (owner.isReleased()) {return;}
		
		int iOldSession=owner.etatInterne;
		// mise a jour de l'etat interne d'apres l'etat du groupe
		owner.majEtatInterneChamp(owner.champ._getEtat());
		
		//gestion du mode vista
		if(owner.champ.isModeVista()){
			if (iOldSession == owner.etatInterne) {
				owner.getCompOption().repaint();
			}
		}
	}
}
