/*
 * Runs a WDCombo's activation and deactivation event codes when focus moves in or out of the
 * field, ignoring moves to or from its own inner comboBox. On each gain it registers the combo as
 * the active field in GestionnaireFocus. It keeps focusPerdu and focusTemporaire current, and
 * refreshes the internal state after a real change.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.focus.GestionnaireFocus;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ComboFocusListener extends FocusAdapter {
	final WDCombo combo;
	
	ComboFocusListener(WDCombo combo) {
		super();
		this.combo = combo;
	}

	public void focusGained(FocusEvent e) {
		// When etat is not 0, gaining focus does nothing, not even registering the active field.
		if(combo.etat!=0) {
			return;
		}
		
		GestionnaireFocus.getInstance().setChampActif(combo);
		combo.focusPerdu=false;
		// Focus arriving from the inner combo box counts as staying in the same field, so no
		// activation code runs.
		if(e.getOppositeComponent() == null || !e.getOppositeComponent().equals(combo.comboBox)) {
			// ACTIVATION
			// DEBUT EVENEMENT FOCUS
			if(combo.conteneur!=null&&combo.conteneur.getFinOuverture()) {
				// 1) On execute le PCODE
				combo.appelPCode(11);
				// 2) On propage l'evenement focus dans les conteneurs
				if(!combo.focusTemporaire) combo.appelPCode(15);
				combo.propagerEvenementFocus(e,0);
			}
			// FIN EVENEMENT FOCUS
			combo.majEtatInterneChamp(combo.etat);
		}
	}
	public void focusLost(FocusEvent e) {
		if(e.getOppositeComponent() == null || !e.getOppositeComponent().equals(combo.comboBox)) {
			// DESACTIVATION
			if(combo.conteneur!=null&&combo.conteneur.getFinOuverture()) {
				combo.appelPCode(12);
				// This is stored before code 16 is considered, so the next focusGained knows
				// whether to skip code 15 after a temporary loss such as a window switch.
				combo.focusTemporaire = e.isTemporary();
				// DEBUT EVENEMENT FOCUS
				if(!combo.focusTemporaire) combo.appelPCode(16);
				combo.propagerEvenementFocus(e,1);
				// FIN EVENEMENT FOCUS
			}
			combo.majEtatInterneChamp(combo.etat);
		}
		combo.focusPerdu=true;
	}
}
