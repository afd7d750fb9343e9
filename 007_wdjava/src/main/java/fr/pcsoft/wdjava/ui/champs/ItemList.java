package fr.pcsoft.wdjava.ui.champs;

import java.util.Comparator;

/**
 * <p>
 * Liste d'éléments indexés
 * </p>
 * 
 */
public interface ItemList {

	/**
	 * Retourne l'item de la liste associé à l'indice spécifié
	 * 
	 * @param _nIndice
	 * @return
	 */
	public Object getItem(int _nIndice);

	/**
	 * Insère un élément à l'indice spécifié de la liste
	 * 
	 * @param _wdObjet
	 * @param _nIndice
	 * @param _bIgnoreDoublon
	 */
	public void insertItem(Object _wdObjet, int _nIndice, boolean _bIgnoreDoublon);

	/**
	 * Ajoute un élément à la liste
	 * 
	 * @param _wdObjet
	 */
	public void addItem(Object _wdObjet);

	/**
	 * Remplace l'élément original par un nouvel élément
	 * 
	 * @param _wdObjet
	 * @param _nIndice
	 */
	public void replaceItem(Object _wdObjet, int _nIndice);

	/**
	 * Supprime l'élément associé à l'indice spécifié
	 * 
	 * @param _nIndice
	 */
	public void removeItemAt(int _nIndice);

	/**
	 * Vide la liste complètement
	 */
	public void clear();

	/**
	 * Retourne le nombre d'élément associé à la liste
	 * 
	 * @return
	 */
	public int size();

	/**
	 * Trie la liste en fonction du comparateur spécifié
	 * 
	 * @param _comparator
	 */
	public void sort(Comparator _comparator);

	/**
	 * Retourne l'indice de l'élément spécifié
	 * 
	 * @param _wdObjet
	 * @return
	 */
	public int indexOf(Object _wdObjet);
}
