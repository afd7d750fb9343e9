package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

/**
 * Classe utilitaire permettant de gérer les saisies clavier dans le cadre d'une recherche dans une table. Il s'agit d'une classe utilitaire devant être utilisée à travers la classe {@link WDTable}.
 */
class WDTableKeyListener extends KeyAdapter
// ========================================================================================================================
{
	private final WDTable table;

	WDTableKeyListener( WDTable a_WDTable )
	// ----------------------------------------------------------------------------------------------------------------
	{
		table = a_WDTable;
	}

	@Override
	public void keyTyped( KeyEvent a_KeyEvent )
	// ----------------------------------------------------------------------
	{
		// Key bindings are processed first so that shortcuts still work while typing in the table.
		// The search then runs on the table's search column.
		SwingUtilities.processKeyBindings( a_KeyEvent );

		table.rechercheValeur( WDTable.lireIndiceColonneZoneRecherche( table ) );

		// The event is consumed so the table's default typing behaviour does not also handle the
		// key.
		a_KeyEvent.consume();
	}
}
