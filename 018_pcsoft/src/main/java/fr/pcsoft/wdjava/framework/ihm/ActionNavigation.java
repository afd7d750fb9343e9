/*
 * Swing action that, only while the ecran field's etat is 0, runs p-code event 18 for a button
 * field and then gives focus to the main component of ecran.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionNavigation extends AbstractAction {
	private WDChamp champ;
	private final WDChamp ecran;
	
	public ActionNavigation(WDChamp ecran, WDChamp champ) {
		super();
		this.ecran=ecran;
		this.champ=champ;
	}

	public void actionPerformed(ActionEvent e) {
		if(ecran.etat!=0)
			return;
		
		if(champ.isBouton()) {
			ecran.appelPCode(18);
			// A button that is not navigable after its event leaves focus where it is.
			if(!champ.estNavigable(true))
				return;
		}
		ecran.getCompPrincipal().requestFocusInWindow();
	}
}
