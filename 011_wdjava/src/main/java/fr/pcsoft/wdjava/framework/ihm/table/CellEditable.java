package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Représente une cellule éditable dans une table quelconque.
 * <p>
 * Ce composant gère la valeur que l'on peut stocker dans la cellule
 * et la valeur effectivement affichée par la cellule.
 */
public interface CellEditable {

	/**
	 * Retourne la valeur à stocker dans la cellule.
	 * @param ligne Index de la ligne.
	 * @param colonne Index de la colonne.
	 * @return Valeur à stocker.
	 */
	WDObjet getValue(int ligne, int colonne);

	/**
	 * Retourne la valeur affichée par la cellule
	 * @param ligne Index de la ligne.
	 * @param colonne Index de la colonne.
	 * @return Valeur affichée dans la table.
	 */
	WDObjet getDisplayedValue(int ligne, int colonne);

}
