/*
 * A named Swing action whose only effect is to call annulerAction on its field, so undo can be
 * bound to a menu item or a key.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class UndoAction extends AbstractAction {
	final ChampSaisieTexte champSaisie;
	/**
	 * Constructeur.<br>
	 *
	 */
	UndoAction(ChampSaisieTexte champ,String nom){
		super(nom);
		this.champSaisie = champ;
	}

	public void actionPerformed(ActionEvent e) {
		champSaisie.annulerAction();
	}

}
