/*
 * Swing action, named by the given label, that passes every trigger to annulerAction on the field
 * given to its constructor.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action d'annulation pour un champ de saisie
 * 
 */
class CancelAction extends AbstractAction  {
    final ChampSaisie owner;
    CancelAction(ChampSaisie champ, String nom) {
        super(nom);
        this.owner = champ;
    }
    public void actionPerformed(ActionEvent e) {
        owner.annulerAction();
    }
}
