/*
 * Shows a WDCombo's context menu on a right click; a click with another button, or on a combo
 * without a menuContextuel, does nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Classe utilitaire permettant de gérer l'affichage du menu contextuel d'un {@link WDCombo} sur clic droit.
 */
class WDComboContextMenuListener extends MouseAdapter
// ========================================================================================================================
{
	private final WDCombo combo;

	WDComboContextMenuListener( WDCombo a_WDCombo )
	// ----------------------------------------------------------------------------------------------------------------
	{
		combo = a_WDCombo;
	}

	@Override
	public void mouseClicked( final MouseEvent e )
	// ----------------------------------------------------------------------
	{
		if( SwingUtilities.isRightMouseButton( e ) && combo.menuContextuel != null )
		{
			// A WDMenuContextuel first receives the combo's name through setNomChampOuverture;
			// then any menu type is shown at the click event.
			if( combo.menuContextuel instanceof WDMenuContextuel )
			{
				((WDMenuContextuel)combo.menuContextuel).setNomChampOuverture( combo.getNom().getString() );
			}
			combo.menuContextuel.afficherMenuContextuel( e );
		}
	}
}
