package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.table.ObjectHandler;

import java.awt.Component;

/**
 * Permet de définir une interface commune pour toutes les colonnes devant
 * gérer la remontée de valeur de cellule.
 */
public interface ColumnValueHandler extends Column
{
	/**
	 * Retourne la valeur contenue dans la cellule.<br>
	 * 
	 * @param p_strNomChamp
	 *          le champ de liaison.
	 * @param p_iLigne
	 *          le numéro de la ligne
	 * @return la valeur trouvée
	 */
	public WDObjet getValeurChampColonne(String p_strNomChamp,int p_iLigne);

	/**
	 * Sauvegarde de la valeur d'une cellule.
	 * 
	 * @param p_imul_index
	 *          la valeur de la cellule.
	 * @return la valeur sauvegardée
	 */
	public Object sauverValeurCellule(Object p_imul_index);

	/**
	 * Cette méthode renvoie la liaison fichier associée à la colonne.
	 * 
	 * @return la valeur de la liaison.
	 */
	public ObjectHandler getValeurCelluleLiaisonFichier();

	public ChampBase getChampFromComposant(Component composant);

	/**
	 * Notification indiquant que la table va commencer à dessiner les cellules.
	 */
	public void notifDebutDessinTable();

	/**
	 * Notification indiquant que la table a terminé son dessin.
	 */
	public void notifFinDessinTable();
}
