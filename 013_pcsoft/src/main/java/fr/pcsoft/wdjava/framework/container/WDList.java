package fr.pcsoft.wdjava.framework.container;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

/**
 * Interface de pilotage d'un élément de type liste.
 *
 */
public interface WDList

{

	/**
	 * Renvoie l'élément à l'indice indiqué.
	 */
	public WDObjet getElementByIndice(long _l);

	/**
	 * Renvoie l'élément correspondant au libellé indiqué.
	 */
	public WDObjet getElementByName(String _sLibelle);

	/**
	 * Renvoie le nombre total d'éléments de la liste.
	 */
	public long getNbElementTotal();

	/**
	 * Renvoie le type des éléments de la liste.
	 */
	public int getTypeElement();

	/**
	 * Indique si la liste est allouée.
	 */
	public boolean isAlloue();

	/**
	 * Crée un parcours sur les éléments de la liste.
	 */
	public IWDParcours creerParcours(WDObjet _objElementExtrait, WDObjet _objValeurDepart, WDObjet _objValeurFin, WDObjet _objValeurIncrementation,
			boolean _bAscendant, boolean _bCircuit);

	/**
	 * Renvoie une variable utilisable pour le parcours de la liste.
	 */
	public WDObjet creerVariableParcours();

	/**
	 * Ajoute l'élément à la liste.
	 */
	public int ajouterElement(WDObjet _objElement);

	/**
	 * Insère l'élément à la position indiquée.
	 */
	public void insererElement(WDObjet _objPosition, WDObjet _objElement);

	/**
	 * Supprime l'élément de la liste.
	 */
	public void supprimerElement(WDObjet _objElement);

	/**
	 * Supprime tous les éléments de la liste.
	 */
	public void supprimerTout();

	/**
	 * Trie la liste selon le type de tri et le sens indiqués.
	 */
	public void trier(int _nTypeTri, WDObjet _objSens);

	/**
	 * Recherche les valeurs indiquées dans la liste.
	 */
	public int chercher(int _nTypeChaineCar, WDObjet[] _objValeurRecherche);
}
