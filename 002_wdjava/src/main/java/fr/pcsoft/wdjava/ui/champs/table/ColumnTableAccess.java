package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.ChampBase;

import javax.swing.JComponent;

/** Interface qui définie les méthodes publiques d'accès aux colonnes */
public interface ColumnTableAccess extends ChampBase {
	/**
	 * Nom de colonne
	 * @param nomColonne
	 * @param columnIndex
	 */
	public void setNomColonne(final String nomColonne, int columnIndex);

	/**
	 * Nom de colonne
	 * @param columnIndex
	 * @return
	 */
	public String getNomColonne(int columnIndex);

	/** Retourne le nombre de colonnes dans la table */
	public int getNbColonne();

	/** Définit une largeur de Colonne */
	public void setLargeurColonne(int numColonne, int largeur);

	/** Retourne une largeur de Colonne */
	public int getLargeurColonne(int numColonne);

	/** Retourne le composant d'édition graphique */
	public JComponent getComposantEnEdition();
}
