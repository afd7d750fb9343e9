/*
 * Grows the table when text is inserted into the multi-line editor while the selected row is the
 * last selectable row. An empty row is appended if that row is the model's last row; otherwise the
 * selectable index rises by one. A virtual row is added in both cases, and no flag filters out
 * programmatic inserts.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class MemoDocumentListener implements DocumentListener {
	private final MultiLineCellEditor p;

	MemoDocumentListener(MultiLineCellEditor _p) {
		p = _p;
	}

	public void changedUpdate(DocumentEvent _de) {
	}

	public void insertUpdate(DocumentEvent _de) {
		if (MultiLineCellEditor.getTable(p).getTable().getSelectedRow() == MultiLineCellEditor.getTable(p).getIndiceMaxLigneSelectionnable()) {
			if (MultiLineCellEditor.getTable(p).getIndiceMaxLigneSelectionnable() == MultiLineCellEditor.getTable(p).getTable().getRowCount() - 1) {
				MultiLineCellEditor.getTable(p).ajouterLigneVide();
				// In modeCompatibilite the index is also raised after the empty row is appended.
				if (TableCell.modeCompatibilite)
					MultiLineCellEditor.getTable(p).setIndiceMaxLigneSelectionnable(MultiLineCellEditor.getTable(p).getIndiceMaxLigneSelectionnable() + 1);
			} else
				MultiLineCellEditor.getTable(p).setIndiceMaxLigneSelectionnable(MultiLineCellEditor.getTable(p).getIndiceMaxLigneSelectionnable() + 1);
			MultiLineCellEditor.getTable(p).ajouterLigneVirtuelle();
		}
	}

	public void removeUpdate(DocumentEvent _de) {
	}
}
