/*
 * When a CheckBoxCellEditor's check box changes state outside an adjusting phase and the selected
 * row is the last selectable row, extends the table. An empty row is appended if that index has
 * reached the model's last row; otherwise the selectable index rises by one. A virtual row is then
 * added.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RowSelectionListener implements ItemListener {
	private final CheckBoxCellEditor grid;

	RowSelectionListener(CheckBoxCellEditor _grid) {
		grid = _grid;
	}

	public void itemStateChanged(ItemEvent _ie) {
		if (!CheckBoxCellEditor.isAdjusting(grid)) {
			if (CheckBoxCellEditor.getTable(grid).getTable().getSelectedRow()
					== CheckBoxCellEditor.getTable(grid).getIndiceMaxLigneSelectionnable()) {
				// Using >= also covers an index past the last row, for example index 5 with 5
				// rows, which still appends.
				if (CheckBoxCellEditor.getTable(grid).getIndiceMaxLigneSelectionnable() >= CheckBoxCellEditor.getTable(grid).getTable().getRowCount() - 1) {
					CheckBoxCellEditor.getTable(grid).ajouterLigneVide();
					if (TableCell.modeCompatibilite)
						CheckBoxCellEditor.getTable(grid).setIndiceMaxLigneSelectionnable(CheckBoxCellEditor.getTable(grid).getIndiceMaxLigneSelectionnable() + 1);
				} else
					CheckBoxCellEditor.getTable(grid).setIndiceMaxLigneSelectionnable(CheckBoxCellEditor.getTable(grid).getIndiceMaxLigneSelectionnable() + 1);
				CheckBoxCellEditor.getTable(grid).ajouterLigneVirtuelle();
			}
		}
	}
}
