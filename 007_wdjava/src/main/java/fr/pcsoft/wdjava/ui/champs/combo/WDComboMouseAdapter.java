/*
 * Mouse listener for a combo. A right click shows the combo's context menu, and entering or
 * leaving the field sets the mouseOver flag and refreshes the combo's visual state.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Classe utilisée pour réagir aux actions de la souris
 * (menu contextuel, survol du champ).
 */
class WDComboMouseAdapter
extends MouseAdapter
{
	 final WDCombo combo;
	 
	 
	WDComboMouseAdapter(WDCombo aCombo)
	{
		super();
		combo = aCombo;
	}

	/*
	 * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseClicked(MouseEvent anEvent)
     {
		if (SwingUtilities.isRightMouseButton(anEvent)
			&&
			(combo.contextMenu != null))
		{
			// Only a WDMenuContextuel is given the combo's name before it opens; other menu types
			// are shown as they are.
			if (combo.contextMenu instanceof WDMenuContextuel)
			{
				((WDMenuContextuel)combo.contextMenu)
						.setNomChampOuverture(combo.getNom().getString());
			}

			combo.contextMenu.afficherMenuContextuel(anEvent);
		}
    }

	/*
	 * @see java.awt.event.MouseAdapter#mouseEntered(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseEntered(MouseEvent e)
	{
		// mouseOver is set before the refresh, so majEtatInterneChamp works from the new hover
		// state.
		combo.mouseOver = true;
		
		combo.majEtatInterneChamp(combo.internalState);
	}
	
	/*
	 * @see java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseExited(MouseEvent anEvent)
	{
		combo.mouseOver = false;
		
		combo.majEtatInterneChamp(combo.internalState);
	}
	
	
}
