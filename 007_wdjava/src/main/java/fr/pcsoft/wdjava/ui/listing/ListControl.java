package fr.pcsoft.wdjava.ui.listing;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.common.CoreComponent;
import fr.pcsoft.wdjava.ui.common.UIComponent;

/**
 * interface des listes et table 
 */
public interface ListControl extends UIComponent, CoreComponent
{
	/**
	 * Détermine si un élément est selectionnable
	 * @param indice : indice de la case à tester
	 * @return true si l'élément est saisissable et false sinon
	 */
	boolean isSelectable(WDObjet indice);
	/**
	 * Sélection (ou déselection) d'un élément et controle de la sélection multiple
	 * @param indice
	 * @param sel
	 */
	void selectIndex(int indice,boolean sel, boolean bForceSelection);
	/**
	 * mise à jour des tables et des listes
	 */
	void refresh();
	/**
	 * Selects or deselects every index from indiceDebut to indiceFin according to sel.
	 */
	void selectRange(int indiceDebut, int indiceFin, boolean sel);
	/**
	 * Détermine si la liste ou la table possède d'autre éléments à ajouter (au delà des éléments déjà trouvés par la source)
	 * @return true si elle n'a pas terminé le chargement des sources et false si le chargement des sources est terminé
	 */
	boolean hasMoreRows();
	/**
	 * Détemine si la liste ou la table a effectué le chargement de sa source ou non
	 * @return true si elle a chargé ces éléments et false sinon
	 */
	boolean isLoaded();
	/**
	 * Turns selection handling of the list or table on or off.
	 */
	void setSelectionEnabled(boolean valeur);
	/**
	 * Détemine si un index donné est selectionné ou non
	 * @param indice un index de rangée pour une table ou un index d'élément pour une liste
	 * @return true si la rangée est selectionné et false sinon
	 */
	boolean isIndexSelected(int indice);
	/**
	 * Détemine si une rangée donnée est visible ou non
	 * @param lIndice un index de rangée pour une table ou un index d'élément pour une liste
	 * @return true si la rangée est visible et false sinon
	 */
	boolean isIndexVisible(int lIndice);
	/**
	 * Retourne si une plage de rangée est selectionné, si tous les élément de cette plage on
	 * été saisi on retourne true, s'il y a des éléments non selectionné on retourne false
	 * @param lIndiceDebut index de saisie de la premiere rangée
	 * @param lIndiceFin index de saisie de la dernier rangée
	 * @return true si les les éléments de la plages ont été saisi et false si tous
	 * les éléments de la plage de rangée n'ont pas été saisi
	 */
	boolean isRangeSelected(int lIndiceDebut, int lIndiceFin);
}
