package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import fr.pcsoft.wdjava.ui.focus.FocusManager;

class OptionFocusListener extends FocusAdapter {
	
	/**
	 * Temoin correspondant au champ groupe d'options encapsulant l'objet.
	 */
	final OptionChamp owner;

	OptionFocusListener(OptionChamp owner){
		super();
		this.owner = owner;
	}

	/**
	 * Comportement lorsque l'option gagne le focus.<br>
	 */
	public void focusGained(FocusEvent focusevent){
        if(owner.ignorerFocus){return;}
		//on ne traite que si l'etat du groupe vaut 0
		if(owner.groupe._getEtat()!=0){return;}
		FocusManager.getInstance().setComponent(owner.groupe);
		if(!owner.groupe.hasFocus()&&owner.getFenetreMere()!=null&&owner.getFenetreMere().isOuverte()){
			owner.groupe.notifPriseFocusOption();
			owner.groupe.appelPCode(11);
			// Si la perte de focus n'est pas temporaire
			if(!owner.groupe.isPerteFocusTemporaire()){
				owner.groupe.appelPCode(15);
			}
		}
		owner.zoneOption.repaint();
		//gestion du mode vista
		if(owner.groupe.isModeVista()){
			//mise a jour
			owner.majEtatInterneChamp(owner.etatOption);
		}
	}
	
	/**
	 * Comportement lorsque l'option perd le focus.<br>
	 */
	public void focusLost(FocusEvent focusevent){
        if(owner.ignorerFocus){return;}
		boolean	bOwnerFocus=false; //temoin

		/* Tests */
		// Si le focus est perdu au profit d'un composant du groupe d'options
		for (int i=0;i<owner.groupe._getOccurrence();i++) {
			if (((OptionChamp)owner.groupe.get(i+1)).getCompOption()==focusevent.getOppositeComponent()){
				bOwnerFocus=true;
				break;
			}
		}

		/*Execution*/
		// Si le focus quitte le groupe et si la fenetre est ouverte
		if (!bOwnerFocus&& owner.getFenetreMere()!=null&&owner.getFenetreMere().isOuverte()) {
			owner.groupe.appelPCode(12);
			owner.groupe.setPerteFocusTemporaire(focusevent.isTemporary());
			if (!owner.groupe.isPerteFocusTemporaire()) {
				owner.groupe.appelPCode(16);
			}
			owner.groupe.notifPerteFocus();
		}
		owner.zoneOption.repaint();
		//gestion du mode vista
		if(owner.groupe.isModeVista()){
			//mise a jour
			owner.majEtatInterneChamp(owner.etatOption);
		}
	}
}
