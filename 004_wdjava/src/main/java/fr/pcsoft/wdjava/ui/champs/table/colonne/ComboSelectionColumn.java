/*
 * When an item is picked in the combo, calls appelPCode(33) on the owning column and flags the
 * column as modified, then, if cascade entry is allowed, may add an empty virtual row.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

class ComboSelectionColumn extends WDCombo
{
	final WDColonneCombo colonne;
	
	ComboSelectionColumn(WDColonneCombo colonne)
	{
		super();
		this.colonne=colonne;
	}

	public void selectionLigne()
	{
		colonne.appelPCode(33);

		colonne.notifModificationColonne();
		
		if(colonne.table.isSaisieEnCascadeAutorisee())
		{
			// On n'ajoute que si l'on est sur la dernière ligne
			if(colonne.table.getTable().getEditingRow()==(colonne.table.getTableModele().getNbLignes(false)-1))
			{
				colonne.table.ajouterLigneVirtuelleVide();
			}
		}
	}
}
