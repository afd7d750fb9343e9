package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import fr.pcsoft.wdjava.ui.UiElement;

class SelecteurItemListener implements ItemListener{

	final WDSelecteur owner;

	SelecteurItemListener(WDSelecteur selecteur){
		//inherit
		super();
		//affectation
		owner=selecteur;
	}


	public void itemStateChanged(ItemEvent itemevent){
		if(itemevent.getStateChange()==ItemEvent.SELECTED&&!owner.ignorerModification){
			owner.onModifChamp();
			owner.appelPCode(17);
			// propagation de l'evenement au parent
			if(owner.fenetreMere!=null){
				((UiElement)owner.fenetreMere).appelPCode(17);
			}
		}
	}
}
