/*
 * Grows a table while the user types in its last selectable row. Each insert into the editor while
 * editing that row either appends an empty row, when none remain below, or raises the selectable
 * limit by one. It then adds a virtual row. An insert that arrives while the editor's updating
 * flag is set is skipped and clears the flag instead.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TableEditDocumentListener implements DocumentListener {

	private final SimpleCellEditor editor;

	TableEditDocumentListener(final SimpleCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		if(!SimpleCellEditor.isUpdating(editor)) {
			if(SimpleCellEditor.getTable(editor).getTable().getEditingRow() == SimpleCellEditor.getTable(editor).getIndiceMaxLigneSelectionnable()) {
				// Example: with 5 rows and a limit of 4, an empty row is appended; with a limit of
				// 2, the limit becomes 3.
				if(SimpleCellEditor.getTable(editor).getIndiceMaxLigneSelectionnable() == (SimpleCellEditor.getTable(editor).getTable().getRowCount() - 1)) {
					SimpleCellEditor.getTable(editor).ajouterLigneVide();
				}
				else {
					SimpleCellEditor.getTable(editor).setIndiceMaxLigneSelectionnable(SimpleCellEditor.getTable(editor).getIndiceMaxLigneSelectionnable()+1);
				}
				SimpleCellEditor.getTable(editor).ajouterLigneVirtuelle();
			}
		}
		else {
			SimpleCellEditor.setUpdating(editor, false);
		}
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
	}
}
