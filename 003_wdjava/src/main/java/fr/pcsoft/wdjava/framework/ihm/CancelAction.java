/*
 * Swing action named by its constructor argument; firing it only asks the combo to cancel its
 * current action through annulerAction.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// Implémentation de la fonction d'annulation...
class CancelAction extends AbstractAction
{
    private final WDCombo combo;

    CancelAction( WDCombo combo, String nomAction )
    {
        super(nomAction);
        this.combo = combo;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.combo.annulerAction();
    }
}
