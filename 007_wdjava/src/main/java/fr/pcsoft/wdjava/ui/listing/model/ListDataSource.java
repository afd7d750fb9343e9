package fr.pcsoft.wdjava.ui.listing.model;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.common.CoreComponent;
import fr.pcsoft.wdjava.database.hf.HFSource;

/**
 * Interface générale des sources pour une liste ou une table
 */
public interface ListDataSource extends CoreComponent
{
	/**
	 * Determine si la source contient ou non un rubrique d'un nom spécifié
	 * @param sNomColonne : le nom de la colonne recherchée
	 * @return true si la colonne existe et false dans le cas contraire
	 */
	boolean containsColumn(String sNomColonne);
	/**
	 * Retourne le nom de la source utilisée par la liste ou la table 
	 * @return le nom de la source ou une chaine vide si la liste ou la table n'a pas de source
	 */
	String getSourceName();
	/**
	 * Définit le tri de la liste ou de la table (si elle est triable)
	 * @param laColonne
	 * @param bSensInverse
	 */
	void setSortOrder(int laColonne,boolean bSensInverse);
	/**
	 * Retourne le nombre de colonnes contenues dans la liste ou la table
	 * @return le nombre de colonnes de la liste ou de la table
	 */
	int getColumnCount();
	/**
	 * Supprime une colonne d'une liste ou d'une table de l'affichage
	 * @param lTypeColonne : le type de la colonne à supprimer
	 */
	void removeColumn(int lTypeColonne);
	/**
	 * Supprime une colonne d'une liste ou d'une table de l'affichage
	 * @param sValeurColonne : le nom de la colonne à supprimer
	 * @return true si elle a été trouvé et false sinon
	 */
	boolean removeColumnNamed(String sValeurColonne);
	/**
	 * Retourne à la colonne par défaut à s'afficher lorsqu'aucune n'est spécifiée
	 * avec la fonction TableSousTitreAjoute
	 * @return le nom de la colonne par défaut dans une liste ou une table sinon retourne une chaine vide
	 */
	String getDefaultColumn();
	/**
	 * Détermine si une colonne est éditable
	 * @param sNomRubrique
	 * @return
	 */
	boolean isColumnEditable(String sNomRubrique);
	/**
	 * Retourne le nom de la colonne sur laquelle s'effectue le tri de la Liste/Table
	 * @return le nom de la colonne trié ou une chaîne vide si le tri n'est pas défini
	 */
	String getSortColumn();
	/**
	 * Détermine si une colonne est visible
	 * @param sNomColonne le nom de la colonne à tester
	 * @return
	 */
	boolean isColumnVisible(String sNomColonne);
	/**
	 * Retourne le nom de la rubrique sur laquel la liste ou la table va effectuer son recherche
	 * @return le nom de la clé primaire ou une chaine vide si elle n'est pas défini
	 */
	String getKeyName();
	/**
	 * Détermine si une colonne peut fournir un critère de tri
	 * @param sNomColonne
	 * @return
	 */
	boolean isColumnSortable(String sNomColonne);
	/**
	 * Selection programmatique de la valeur aValue
	 * @param aValue
	 */
	boolean selectValue(WDObjet aValue,boolean bGererStockSaisie);
	/**
	 * Returns the name of the column the list or table is linked to.
	 */
	String getLinkedColumn();
	/**
	 * recherche l'indice d'un enregistrement dans un automates en fonction de la rubrique
	 * @param source
	 * @param sRubrique
	 * @param lType
	 * @param lAdresseRubrique
	 * @return
	 */
	int findIndex(HFSource source,String sRubrique, int lType, int lAdresseRubrique);
}
