package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.MouseMotionAdapter;

class OptionMouseMotionListener extends MouseMotionAdapter{
	
	/**
	 * Temoin correspondant au champ groupe d'options encapsulant l'objet.
	 */
	final OptionChamp owner;
	
	
	OptionMouseMotionListener(OptionChamp owner) {
		super();
		this.owner = owner;
	}


}
