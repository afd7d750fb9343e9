package fr.pcsoft.wdjava.framework.ihm.treetable;

import fr.pcsoft.wdjava.framework.WDChaine;

import java.util.List;

/**
 * Interface qu'il faut implémenter pour s'assurer que la colonne qui va afficher l'élément hiérarchique soit capable
 * de le rendre sans avoir à le cast.
 */
public interface HierarchyRow
{
	/**
	 * Pour valoriser l'étiquette
	 * 
	 * @param label
	 */
	public void setLabel(String label);
	/**
	 * Pour récupérer l'étiquette
	 * 
	 * @return
	 */
	public WDChaine getLabel();
	
	public void setTooltip(String tooltip);
	
	public WDChaine getTooltip();

	/**
	 * Pour indiquer si oui ou non l'élément décrit par cette ligne est une feuille (si non il est chargeable).
	 * @return
	 */
	public boolean isExpandable();
	
	/**
	 * Pour obtenir la liste des valeurs pour les cellules suivantes (avec ou sans la colonne de l'arbre)
	 */
	public Object[] getValues();

	/**
	 * Pour récupérer tous les enfants du noeud en tant que HierarchyRow, null s'il n'y a pas d'enfants
	 * @return
	 */
	public List getChildren();
	
	/**
	 * Permet de recupérer la valeur de la cellule hiérarchique idx :
	 * @param idx
	 * @return
	 */
	public Object getValue(int idx);
}
