/*
 * Single-line input used inside a cell: a focus transfer starts editing the next cell, and each
 * text change notifies the column, possibly after adding a row first.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;

class SimpleEditorField extends WDChampSaisieSimple
{

	private final EditableCellHolder owner;

	SimpleEditorField(EditableCellHolder owner) 
	{
		this.owner = owner;
	}


	@Override
	public void transfererFocus() 
	{
		owner.table.editerCelluleSuivante(null);
	}

	@Override
	public void modification() 
	{
		// ignoreNextModification skips the cascade check once and is then cleared. When cascade
		// entry is allowed and the last displayed row is being edited, an empty virtual row is
		// appended: with 4 displayed rows, typing in row 3 adds a row.
		if (!ignoreNextModification)
		{

			if (owner.table.isSaisieEnCascadeAutorisee())
			{

				// typing in the last row appends a new empty virtual row
				if (owner.table.getTable().getEditingRow() == (owner.table.getTableModele().getDisplayedRowCount(false) - 1))
				{
					owner.table.ajouterLigneVirtuelleVide();
					if (DebugFlags.debug)
						ignoreNextModification = false;
				}
			}
		}
		else
		{
			ignoreNextModification = false;
		}

		owner.column.notifModificationColonne();
	}

}
