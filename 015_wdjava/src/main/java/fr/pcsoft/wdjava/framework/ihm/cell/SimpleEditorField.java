package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;

class SimpleEditorField extends WDChampSaisieSimple{
	final SingleLineCellEditor owner;

	SimpleEditorField(SingleLineCellEditor maincls) {owner = maincls;};

	public void transfererFocus(){
		owner.table.editerCelluleSuivante(null);
	}
	
	public void modification(){
		if (!ignoreNextModification){
			// Ajout d'une ligne vide en fin de table lors de la saisie en cascade
			if (owner.table.isSaisieEnCascadeAutorisee() && owner.table.getTable().getEditingRow() == owner.table.getTableModele().getDisplayedRowCount(false)-1){
				owner.table.ajouterLigneVirtuelleVide();
			} 
		} else {
			ignoreNextModification = false;
		}			
		// Mise à jour de l'état modifié de la cellule
		owner.column.notifModificationColonne();
	}
}
