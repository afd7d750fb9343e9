/*
 * A mouse listener that, on a right click, opens the combo's context menu, first passing the
 * combo's name when the menu is a WDMenuContextuel. Entering and leaving the combo set
 * sourisDessus and refresh the combo's internal state, so the state can reflect hover.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Classe WDComboMouseListener
 */
 class WDComboMouseListener extends MouseAdapter
{
	final WDCombo combo;

	WDComboMouseListener(WDCombo uncombo)
	{
		super();
		combo = uncombo;
	}

	public void mouseClicked(MouseEvent mouseevent)
	{
		if(SwingUtilities.isRightMouseButton(mouseevent))
		{
			if(combo.menuContextuel != null)
			{
				if(combo.menuContextuel instanceof fr.pcsoft.wdjava.ui.menu.WDMenuContextuel)
				{
					((fr.pcsoft.wdjava.ui.menu.WDMenuContextuel)combo.menuContextuel).setNomChampOuverture((combo.getNom()).getString());
				}
				// Nothing is shown when menuContextuel is null.
				combo.menuContextuel.afficherMenuContextuel(mouseevent);
			}
		}
	}//mouseClicked(MouseEvent mouseevent) - Fin

	public void mouseEntered(MouseEvent mouseevent)
	{
		combo.sourisDessus = true;
		combo.majEtatInterneChamp(combo.etat);
	}//mouseEntered(MouseEvent mouseevent) - Fin

	public void mouseExited(MouseEvent mouseevent)
	{
		combo.sourisDessus = false;
		combo.majEtatInterneChamp(combo.etat);
	}///mouseExited(MouseEvent mouseevent) - Fin

}// WDComboMouseListener - Fin
