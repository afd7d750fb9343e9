/*
 * Routes mouse events on a combo back to that combo. A right click shows the combo's context menu
 * when it has one, and entering or leaving sets the combo's survol flag, then refreshes its
 * internal state with its current etat.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Listener gérant les évenements de souris sur le combo.
 */
class ComboMouseListener extends MouseAdapter
{
	final WDCombo	combo;

	ComboMouseListener(WDCombo combo)
	{
		this.combo = combo;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mouseClicked(MouseEvent e)
	{
		if (SwingUtilities.isRightMouseButton(e) && combo.menuContextuel != null)
		{
			// Only a WDMenuContextuel is told the combo's name as the opening field; other menu
			// types are shown unchanged.
			if (combo.menuContextuel instanceof WDMenuContextuel)
			{
				((WDMenuContextuel) combo.menuContextuel).setNomChampOuverture(combo.getNom().getString());
			}
			combo.menuContextuel.afficherMenuContextuel(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mouseEntered(MouseEvent e)
	{
		combo.survol = true;
		combo.majEtatInterneChamp(combo.etat);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mouseExited(MouseEvent e)
	{
		combo.survol = false;
		combo.majEtatInterneChamp(combo.etat);
	}

}
