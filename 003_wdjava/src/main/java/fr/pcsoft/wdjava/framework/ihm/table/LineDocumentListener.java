/*
 * Grows the table when the user types into the last selectable row through a text-field cell
 * editor. Inserts made while the editor's setting-text flag is set count as programmatic: they
 * skip the growth and clear the flag, so the flag covers one insert event.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class LineDocumentListener implements DocumentListener {
	private final TextFieldCellEditor p;

	LineDocumentListener(TextFieldCellEditor _p) {
		p = _p;
	}

	public void changedUpdate(DocumentEvent _de) {
	}

	public void insertUpdate(DocumentEvent _de) {
		boolean compatibility_mode = TableCell.modeCompatibilite;

		if (!TextFieldCellEditor.isSettingText(p)) {
			// Typing in any other row changes nothing; for example, with the index at 4, editing
			// row 2 returns here.
			if (TextFieldCellEditor.getTable(p).getTable().getSelectedRow() != TextFieldCellEditor.getTable(p).getIndiceMaxLigneSelectionnable())
				return;
			// If the last selectable row is already the model's last row, an empty row is
			// appended, and modeCompatibilite also raises the index. Otherwise the next existing
			// row becomes selectable.
			if (TextFieldCellEditor.getTable(p).getIndiceMaxLigneSelectionnable() == TextFieldCellEditor.getTable(p).getTable().getRowCount() - 1) {
				TextFieldCellEditor.getTable(p).ajouterLigneVide();
				if (compatibility_mode)
					TextFieldCellEditor.getTable(p).setIndiceMaxLigneSelectionnable(TextFieldCellEditor.getTable(p).getIndiceMaxLigneSelectionnable() + 1);
			} else
				TextFieldCellEditor.getTable(p).setIndiceMaxLigneSelectionnable(TextFieldCellEditor.getTable(p).getIndiceMaxLigneSelectionnable() + 1);
			TextFieldCellEditor.getTable(p).ajouterLigneVirtuelle();
			if (!compatibility_mode)
				return;
		}
		TextFieldCellEditor.setSettingText(p, false);
	}

	public void removeUpdate(DocumentEvent _de) {
	}
}
