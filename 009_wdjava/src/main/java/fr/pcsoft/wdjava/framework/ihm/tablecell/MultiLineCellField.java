package fr.pcsoft.wdjava.framework.ihm.tablecell;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class MultiLineCellField extends WDChampSaisieMultiLigne {
	/**
	 * La référence vers l'éditeur propriétaire
	 */
	private final CelluleEditeurMultiligne rEditeur;
	/**
	 * Constructeur.
	 * 
	 * @param editeur
	 *            l'éditeur propriétaire
	 */
	MultiLineCellField(CelluleEditeurMultiligne editeur) {
		// La référence stockée
		this.rEditeur = editeur;
	}

	/**
	 * Transfert du focus vers la cellule suivante.
	 * 
	 */
	public void transfererFocus() {
		// Focus moves to the next cell of the table, not to the next component.
		CelluleEditeurMultiligne.getTable(this.rEditeur).selectionnerCelluleSuivante(null);
	}
	/**
	 * Modification du contenu de la zone de saisie.
	 * 
	 */
	public void modification() {
		// The same code 17 goes to the table, then the column, then the parent window if there is
		// one.
		CelluleEditeurMultiligne.getTable(this.rEditeur).appelPCode(17);
		CelluleEditeurMultiligne.getColumn(this.rEditeur).appelPCode(17);
		if( CelluleEditeurMultiligne.getColumn(this.rEditeur).getFenetreMere()!=null ) {
			CelluleEditeurMultiligne.getColumn(this.rEditeur).getFenetreMere().appelPCode(17);
		}
	}
}
