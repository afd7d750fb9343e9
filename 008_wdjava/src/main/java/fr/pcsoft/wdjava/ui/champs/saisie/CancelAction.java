package fr.pcsoft.wdjava.ui.champs.saisie;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action permettant d'annuler la saisie sur un champ de saisie.
 */
class CancelAction extends AbstractAction {

    /**
     * Champ de saisie associé.
     */
    final ChampSaisieBase owner;

    /**
     * 
     * @param champ le champ de saisie associé
     * @param txt le nom de l'action
     */
    CancelAction(final ChampSaisieBase champ, final String txt) {
    	super(txt);
        owner = champ;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
    	owner.annulerAction();
    }
}
