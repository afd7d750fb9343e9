/*
 * Handles selection changes of the owning selector. Only SELECTED events with settingValue off
 * mark the field modified and fire event 17 on the selector and on its parent window.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import fr.pcsoft.wdjava.ui.ElementPCode;

class SelecteurItemListener implements ItemListener{

	final WDSelecteur owner;

	SelecteurItemListener(WDSelecteur selecteur){
		//inherit
		super();
		//affectation
		owner=selecteur;
	}


	public void itemStateChanged(ItemEvent itemevent){
		// Deselection events are ignored, so only the item that becomes selected starts the
		// handling.
		if(itemevent.getStateChange()==ItemEvent.SELECTED&&!owner.settingValue){
			owner.onModifChamp();
			owner.appelPCode(17);
			// propagation de l'evenement au parent
			if(owner.getFenetreMere()!=null){
				((ElementPCode)owner.getFenetreMere()).appelPCode(17);
			}
		}
	}
}
