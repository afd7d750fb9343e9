package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.focus.FocusNavigator;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Classe utilisée pour réagir au gain et à la perte du focus (utilisé en particulier lors de
 * l'exécution des événements de gain et perte du focus)
 */
class WDComboFocusAdapter
extends FocusAdapter
{
	final WDCombo combo;

	WDComboFocusAdapter(WDCombo aCombo)
	{
		super();
		combo = aCombo;
	}

	public void focusGained(FocusEvent anEvent)
	{
		if (combo.internalState == 0)
		{
			// On indique qu'on a le focus
			FocusNavigator.getInstance().setOwner(combo);
			combo.outOfFocus = false;
			
			if ((anEvent.getOppositeComponent() != null)
				&&
				anEvent.getOppositeComponent().equals(combo.comboBox))
			{
				return;
			}
			
			if (combo.parentContainer != null && combo.parentContainer.getFinOuverture() )
			{
				combo.appelPCode(11);
				if (!combo.temporaryFocusLoss)
				{
					combo.appelPCode(15);
				}
			}
			
			// et on met à jour l'état interne graphique
			combo.majEtatInterneChamp(combo.internalState);
		}
	}

	public void focusLost(FocusEvent anEvent)
	{	
        if (combo.isReleased())
        {
        	return;
        }
        
        if ((anEvent.getOppositeComponent() != null)
       		&&
        	anEvent.getOppositeComponent().equals(combo.comboBox))
        {
			combo.outOfFocus = true;
        	return;
        }
        
		if (combo.parentContainer != null && combo.parentContainer.getFinOuverture())
		{
			combo.appelPCode(12);
			combo.temporaryFocusLoss = anEvent.isTemporary();
			if (!combo.temporaryFocusLoss)
			{
				combo.appelPCode(16);
			}
		}
		
		// et on met à jour l'état interne graphique
		combo.majEtatInterneChamp(combo.internalState);
		
		combo.outOfFocus = true;
	}
}
