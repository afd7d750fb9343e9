package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.database.hyperfile.HFCursor;

/**
 * Table dont les colonnes sont associées à des rubriques et qui gère la position du curseur.
 */
public interface PositionableTable extends ColumnTableAccess {
	/**
	 * Sauvegarde la position du curseur.
	 */
	public int sauverPosition();

	/**
	 * Restaure une position du curseur.
	 */
	public void restaurerPosition(int position, int offset);

	/**
	 * Indique si la table est en accès direct.
	 */
	public boolean isAccesDirect();

	/**
	 * Renvoie le premier enregistrement visible.
	 */
	public int getPremierEnregVisible();

	/**
	 * Recherche une valeur de rubrique.
	 */
	public int chercheValeurRubrique(HFCursor cHFCursor,String sVal,boolean bProchainEnreg,int iNumRubr);
}
