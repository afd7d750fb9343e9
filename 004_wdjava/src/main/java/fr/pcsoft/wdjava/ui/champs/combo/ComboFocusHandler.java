/*
 * Turns a WDCombo's focus changes into calls of its code. On gain in mode 0 it records the combo
 * as the current field and fires events 11 and 15; on loss it fires events 12 and 16. Moves
 * between the combo and its own comboBox are ignored, and events fire only once the parent
 * container has finished opening. A temporary loss suppresses event 16 of that loss and event 15
 * of the next gain.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.FocusableChamp;
import fr.pcsoft.wdjava.ui.focus.FocusNavigation;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ComboFocusHandler extends FocusAdapter
{

	final WDCombo combo;

	ComboFocusHandler(WDCombo combo)
	{
		super();
		this.combo = combo;
	}

	@Override
	public void focusGained(FocusEvent e)
	{
		if (combo.mode == 0)
		{
			FocusNavigation.getInstance().setChampCourant((FocusableChamp) combo);
			combo.outOfFocus = false;
			if (((e.getOppositeComponent() == null) || !e.getOppositeComponent().equals(combo.comboBox)))
			{
				if (combo.parentContainer != null && combo.parentContainer.getFinOuverture())
				{
					combo.appelPCode(11);
					if (combo.temporaryFocusLoss == false)
					{
						combo.appelPCode(15);
					}
				}
				combo.majEtatInterneChamp(combo.mode);
			}
		}
	}


	@Override
	public void focusLost(FocusEvent e)
	{
		if (combo.isReleased())
		{
			return;
		}
		if (((e.getOppositeComponent() == null) || !e.getOppositeComponent().equals(combo.comboBox)))
		{
			if (combo.parentContainer != null && combo.parentContainer.getFinOuverture())
			{
				combo.appelPCode(12);
				// Kept for the next focusGained, which skips event 15 when this loss was
				// temporary.
				combo.temporaryFocusLoss = e.isTemporary();
				if (combo.temporaryFocusLoss == false)
				{
					combo.appelPCode(16);
				}
			}
			combo.majEtatInterneChamp(combo.mode);
		}
		// Set on every loss, even one inside the combo, and cleared only by a gain in mode 0;
		// ComboItemChangeListener ignores selections while it is true.
		combo.outOfFocus = true;
	}

}
