package fr.pcsoft.wdjava.ui;

/**
 * Elément qui reçoit le focus (champ, colonne, fenêtre) vu du gestionnaire de focus.
 */
public interface ColumnControl
{
	boolean isFenetre();

	/**
	 * Returned as Object. ChampBase returns its FenetreChamp, which may be null.
	 */
	Object getFenetreMere();
}
