/*
 * Moves focus to the navigable field just before a given one in a column container. When there is
 * none, the parent table edits its previous cell while made non-focusable, and
 * TableFocusableRunnable is queued on the event thread with the saved focusable flag.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.util.Collection;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

class FocusPreviousCellAction extends AbstractAction {

	private final WDColonneConteneur container;
	private final WDChamp cell;

	FocusPreviousCellAction(WDColonneConteneur container,WDChamp champ){
		super();
		this.container=container;
		this.cell=champ;
	}
	
	@Override
	public void actionPerformed(ActionEvent e){
		WDChamp previous=null;
		// Walks the fields in the map's iteration order and remembers the last one where
		// estNavigable(true) holds before cell is reached.
		for (WDChamp champ : (Collection<WDChamp>) WDColonneConteneur.getChamps(container).values()) {
			if(champ==cell){
				if(previous!=null){
					previous.prendreFocus();
					return;
				}
				break;
			}
			if(champ.estNavigable(true)){
				previous=champ;
			}
			if(WDFlags.triMultiple){
				break;
			}
		}
		// On désactive temporairement le focusable de la table pendant le passage à la cellule précédente
		boolean focusableBackup=container.tableParente.getTable().isFocusable();
		try {
			container.tableParente.getTable().setFocusable(false);
			container.tableParente.editerCellulePrecedente(null);
		} finally {
			// Queued in finally, so the focusable flag is restored even if editerCellulePrecedente
			// throws.
			SwingUtilities.invokeLater(new TableFocusableRunnable(this, focusableBackup));
		}
	}

	static WDColonneConteneur getContainer(FocusPreviousCellAction action){
		return action.container;
	}
	
}
