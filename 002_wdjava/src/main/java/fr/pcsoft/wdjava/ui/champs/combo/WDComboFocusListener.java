/*
 * A focus listener for a WDCombo. When focus is gained, it registers the combo with FocusManager
 * and, once the container has finished opening, runs pcode 11 and then 15. When focus is lost, it
 * runs 12 and then 16. Transfers to or from composantLie skip the pcode calls and the state
 * refresh. perteFocusTemporaire, written on loss, makes the next gain skip 15. Temporary losses
 * skip 16.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.focus.FocusManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Classe WDComboFocusListener
 */
 class WDComboFocusListener extends FocusAdapter
{
	final WDCombo combo;

	WDComboFocusListener(WDCombo uncombo)
	{
		super();
		combo = uncombo;
	}

	public void focusGained(FocusEvent fe)
	{
        // With a non-zero etat, a gain is ignored completely: the combo is not registered and
        // sansFocus is not changed.
        if(combo.etat != 0)
            return;
        
		FocusManager.getInstance().setChampFocus(combo);

        combo.sansFocus = false;
        if(fe.getOppositeComponent() == null || !fe.getOppositeComponent().equals(combo.composantLie))
	    {
			if(combo.conteneur!=null)
			{
                if(combo.conteneur.getFinOuverture())
                {
    				combo.appelPCode(11);
    				// If the previous loss was temporary, regaining focus skips 15.
    				if(!combo.perteFocusTemporaire)
    					combo.appelPCode(15);
                }
			}
			combo.majEtatInterneChamp(combo.etat);
	    }
	}//focusGained(FocusEvent fe) - Fin

	public void focusLost(FocusEvent fe)
	{
		if(combo.isReleased())
			return;
        if(fe.getOppositeComponent() == null || !fe.getOppositeComponent().equals(combo.composantLie))
	    {
			if(combo.conteneur!=null)
    		{
                if(combo.conteneur.getFinOuverture())
                {
		    		combo.appelPCode(12);
			        combo.perteFocusTemporaire = fe.isTemporary();
					if(!combo.perteFocusTemporaire)
						combo.appelPCode(16);
                }        
    		}
			combo.majEtatInterneChamp(combo.etat);
	    }
        // This runs on every loss unless the combo is released, including a loss to composantLie.
        // WDComboItemListener reads the flag.
        combo.sansFocus = true;
	}//focusLost(FocusEvent fe) - Fin
}// WDComboFocusListener - Fin
