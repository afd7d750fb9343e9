/*
 * Tracks the pointer over a WDCombo and opens its context menu. Entering and leaving set mouseOver
 * and refresh the field's internal state. A right click shows the context menu, first telling a
 * WDMenuContextuel which field opened it.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ComboMouseHandler extends MouseAdapter 
{
	final WDCombo combo;

	ComboMouseHandler(WDCombo combo) 
	{
		super();
		this.combo = combo;
	}

	public void mouseClicked(MouseEvent e) 
	{
		if (SwingUtilities.isRightMouseButton(e) && combo.contextMenu != null) 
		{
			if (combo.contextMenu instanceof WDMenuContextuel)
			{
				((WDMenuContextuel) combo.contextMenu).setNomChampOuverture(combo.getName());
			}
			combo.contextMenu.afficherMenuContextuel(e);
		}
	}

	public void mouseEntered(MouseEvent e) 
	{
		combo.mouseOver = true;
		combo.majEtatInterneChamp(combo.mode);
	}

	public void mouseExited(MouseEvent e) 
	{
		combo.mouseOver = false;
		combo.majEtatInterneChamp(combo.mode);
	}
}
