/*
 * Multi-line input field used inside a cell: a focus transfer starts editing the table's next
 * cell, and each text change notifies the column.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class MultiLineEditorField extends WDChampSaisieMultiLigne
{

	private final CellEditorHolder parent;

	MultiLineEditorField(CellEditorHolder parent) 
	{
		this.parent = parent;
	}


	@Override
	public void transfererFocus() {
		parent.table.editerCelluleSuivante(null);
	}

	@Override
	public void modification() {
		parent.column.notifModificationColonne();		
	}

}
