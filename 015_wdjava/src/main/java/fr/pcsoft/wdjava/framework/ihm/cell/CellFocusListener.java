/*
 * Ties a cell editor's focus to the shared EditionManager: gaining focus records its column and
 * marks editing active, losing focus marks editing inactive before asking the table to stop
 * editing.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.ihm.edition.EditionManager;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CellFocusListener extends FocusAdapter{
	final CellEditorComponent owner;

	CellFocusListener(CellEditorComponent owner1) {owner = owner1;};

	@Override
	public void focusGained(FocusEvent e){
		EditionManager.getInstance().setEditedColumn(owner.column);
		EditionManager.getInstance().setInactive(false);		
	}

	@Override
	public void focusLost(FocusEvent e){
		EditionManager.getInstance().setInactive(true);
		owner.table.stopperEditionSurPerteFocus(e);
	}
}
