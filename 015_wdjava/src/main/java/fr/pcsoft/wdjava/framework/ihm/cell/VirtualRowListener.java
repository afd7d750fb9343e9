package fr.pcsoft.wdjava.framework.ihm.cell;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Ajoute une ligne virtuelle vide quand la dernière ligne est modifiée en saisie en cascade.
 */
class VirtualRowListener implements ItemListener {

	final CheckBoxCellEditor outer;

	VirtualRowListener(CheckBoxCellEditor editor)
	{
		outer = editor;
	}

	public void itemStateChanged(ItemEvent itemevent)
	{
		// Skipped while the editor is updating the box itself, so only a user change on the last
		// row adds an empty virtual row.
		if (!outer.updating && outer.table.isSaisieEnCascadeAutorisee() && outer.table.getTable().getEditingRow() == outer.table.getTableModele().getRowCount(false) - 1)
			outer.table.ajouterLigneVirtuelleVide();
	}
}
