package fr.pcsoft.wdjava.framework.ihm.table;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Typing in the last selectable row extends the table with a new row; deletions and attribute
 * changes do nothing.
 */
class MemoDocumentListener implements DocumentListener {
	private final MultiLineCellEditor p;

	MemoDocumentListener(MultiLineCellEditor _p) {
		p = _p;
	}

	public void changedUpdate(DocumentEvent _de) {
	}

	public void insertUpdate(DocumentEvent _de) {
		if (MultiLineCellEditor.getTableWD(p).getTable().getSelectedRow() == MultiLineCellEditor.getTableWD(p).getIndiceMaxLigneSelectionnable()) {
			// Equality test, unlike the check box listener's >=, so an index beyond the last row
			// takes the else branch.
			if (MultiLineCellEditor.getTableWD(p).getIndiceMaxLigneSelectionnable() == MultiLineCellEditor.getTableWD(p).getTable().getRowCount() - 1) {
				MultiLineCellEditor.getTableWD(p).ajouterLigneVide();
				if (TableCell.modeCompatibilite)
					MultiLineCellEditor.getTableWD(p).setIndiceMaxLigneSelectionnable(MultiLineCellEditor.getTableWD(p).getIndiceMaxLigneSelectionnable() + 1);
			} else
				MultiLineCellEditor.getTableWD(p).setIndiceMaxLigneSelectionnable(MultiLineCellEditor.getTableWD(p).getIndiceMaxLigneSelectionnable() + 1);
			MultiLineCellEditor.getTableWD(p).ajouterLigneVirtuelle();
		}
	}

	public void removeUpdate(DocumentEvent _de) {
	}
}
