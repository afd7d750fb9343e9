package fr.pcsoft.wdjava.framework.ihm.table;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Grows the table when the user types in the last selectable row, ignoring text that the editor
 * sets itself.
 */
class LineDocumentListener implements DocumentListener {
	private final TextFieldCellEditor p;

	LineDocumentListener(TextFieldCellEditor _p) {
		p = _p;
	}

	public void changedUpdate(DocumentEvent _de) {
	}

	public void insertUpdate(DocumentEvent _de) {
		boolean compatibility_mode = TableCell.modeCompatibilite;

		// Text set by the program does not grow the table; the flag is cleared once that insert
		// has been seen.
		if (!TextFieldCellEditor.isSettingText(p)) {
			if (TextFieldCellEditor.getTableWD(p).getTable().getSelectedRow() != TextFieldCellEditor.getTableWD(p).getIndiceMaxLigneSelectionnable())
				return;
			if (TextFieldCellEditor.getTableWD(p).getIndiceMaxLigneSelectionnable() == TextFieldCellEditor.getTableWD(p).getTable().getRowCount() - 1) {
				TextFieldCellEditor.getTableWD(p).ajouterLigneVide();
				if (compatibility_mode)
					TextFieldCellEditor.getTableWD(p).setIndiceMaxLigneSelectionnable(TextFieldCellEditor.getTableWD(p).getIndiceMaxLigneSelectionnable() + 1);
			} else
				TextFieldCellEditor.getTableWD(p).setIndiceMaxLigneSelectionnable(TextFieldCellEditor.getTableWD(p).getIndiceMaxLigneSelectionnable() + 1);
			TextFieldCellEditor.getTableWD(p).ajouterLigneVirtuelle();
			// Outside compatibility mode the flag is left as is after user typing.
			if (!compatibility_mode)
				return;
		}
		TextFieldCellEditor.setSettingText(p, false);
	}

	public void removeUpdate(DocumentEvent _de) {
	}
}
