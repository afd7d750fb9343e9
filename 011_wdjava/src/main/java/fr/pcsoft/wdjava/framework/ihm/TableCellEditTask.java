/*
 * Runnable that puts a table row into edit mode. It runs code 20, selects the row and marks it as
 * both edited and current. It then starts editing at the first given column, gives focus to that
 * cell editor's component, and scrolls the cell into view.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.table.EditableCell;

/**
 * Ouverture de l'edition de la cellule
 */
class TableCellEditTask implements Runnable {

	private final WDTable owner;
	private final int rowIndex;
	/**
	 * Only the first entry is read, so the array must hold at least one index.
	 */
	private final int[] columnIndexs;

	TableCellEditTask(WDTable t, int indiceLigne, int[] indiceVisibleColonne) {
		owner = t;
		rowIndex = indiceLigne;
		columnIndexs = indiceVisibleColonne;
	}
	
	public void run() {
		owner.appelPCode(20);
		owner.tableSwing.setRowSelectionInterval(rowIndex,rowIndex);
		owner.setLigneEditee(rowIndex);
		owner.indiceLigneCourante = rowIndex;
		owner.editerCellule(rowIndex,columnIndexs[0]);
		owner.tableSwing.setEditingRow(rowIndex);
		owner.tableSwing.setEditingColumn(columnIndexs[0]);
		((EditableCell) owner.tableSwing.getCellEditor(rowIndex,columnIndexs[0])).getComponent().grabFocus();

		owner.celluleVisible(rowIndex,columnIndexs[0]);
		owner.tableSwing.setColumnSelectionInterval(columnIndexs[0],columnIndexs[0]);
	}
}
