package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Cette interface est à implémenter pour créer une variable de parcours (qui peut "pointer" sur un élément de collection ou sur une requête par exemple).
 * <br/>
 * 
 */
public interface IWDParcours {
	/**
	 * Constante servant de valeur par défaut pour le sens du parcours.
	 */
	public static int FLAG_NONE = 0x0;
	/**
	 * Constante permettant de spécifier dans le sens du parcours que l'on effectue une clonnage de la variable de parcours pour n'avoir aucune corrélation entre la source et la variable.
	 */
	public static int FLAG_CLONE = 0x1;
	/**
	 * Constante permettant de spécifier dans le sens du parcours que l'on effectue le parcours de la collection dans l'ordre inverse.
	 */
	public static int FLAG_REVERSE = 0x2;
	public static final int FLAG_RESERVED = 0x4;
	/**
	 * Restitue la variable de parcours (qui peut être interne à l'implémentation de l'interface) en fonction des paramètres.
	 * @return l'elément courant ou <code>null</code>
	 */
	public 	Object getElementCourant();
	public 	WDObjet getSource();
	public	WDObjet getVariableParcours();
	/**
	 * @return <code>true</code> si un élément a été atteint
	 */
	public 	boolean testParcours();
	/**
	 * Met à jour les paramètres 
	 */
	public 	void finParcours(); 
	public void release();
}
