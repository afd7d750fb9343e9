package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class MultiLineEditorField extends WDChampSaisieMultiLigne{
	final MultiLineCellEditor owner;

	MultiLineEditorField(MultiLineCellEditor maincls) {owner = maincls;};

	public void transfererFocus(){
		owner.table.editerCelluleSuivante(null);
	}

	public void modification(){
		// Mise à jour de l'état modifié de la cellule
		owner.column.notifModificationColonne();
	}
}
