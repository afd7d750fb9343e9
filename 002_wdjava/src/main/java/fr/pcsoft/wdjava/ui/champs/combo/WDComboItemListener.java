/*
 * Reacts only to selections made while the combo has focus (sansFocus false). It marks the field
 * modified, runs the combo's pcode 33, then runs pcode 17 on the container. Deselection events and
 * unfocused changes are ignored.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.ColumnControl;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Classe WDComboItemListener
 */
 class WDComboItemListener implements ItemListener
{
    final WDCombo combo;

     WDComboItemListener(WDCombo wDCombo)
    {
        super();
        combo = wDCombo;
    }

    public void itemStateChanged(ItemEvent ie)
    {
        if(!combo.sansFocus)
        {
            if(ie.getStateChange() == ItemEvent.SELECTED)
            {
                combo.onModifChamp();
                combo.appelPCode(33);
				// The container is cast to ColumnControl for this call.
				if(combo.conteneur != null)
				{
       	            ((ColumnControl)combo.conteneur).appelPCode(17);
				}
            }
        }
    }// itemStateChanged(ItemEvent ie) - Fin
}// WDComboItemListener - Fin
