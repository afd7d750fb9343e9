package fr.pcsoft.wdjava.core.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * Interface des collections de valeurs. 
 */
public interface WDValueArray
{	
	/**
	 * Récupération de l'élément de la collection au rang choisie.
	 * 
	 * @param p_iInd Position de l'élément à retourner (le premier se trouve à l'index 0).
	 * @return Valeur de l'élément demandé ou null si l'élément n'existe pas.
	 */
	WDObjet getItemAt( long p_iInd );
	
	/**
	 * Version de la méthode {@link #getItemAt(long)} prenant la position sous forme de texte.
	 * 
	 * @param p_nomInd Position de l'élément sous forme de texte.
	 * @return Valeur de l'élément demandé.
	 */
	WDObjet getItemAtText( String p_nomInd );

	/**
	 * Récupération du nombre d'éléments existant dans la collection.
	 * @return Nombre d'élément de la collection.
	 */
	long getCount();
	
	/**
	 * Récupération du type d'objet défini pour la collection.
	 * 
	 * @return Type des éléments de la collection.
	 */
	int getType();
	
	/**
	 * Récupération du type "réel" d'élément stockée dans la collection.
	 * 
	 * @return Classe d'objet WD stockée dans la collection.
	 */
	Class getItemClass();
	
	boolean isResizable();
	
	/**
	 * Permet de créer un parcours sur le tableau.
	 * 
	 * @param p_itemMin
	 *           Index min du parcours.
	 * @param p_itemMax
	 *           Index max du parcours.
	 * @param p_itemStep
	 *           Pas du parcours.
	 * @param p_recherche
	 *           Elément cherché (dans le cas d'un parcours en recherche).
	 * @param p_bForward
	 *           Parcours avancé.
	 * @param p_bReverse
	 *           Parcours arrière.
	 * 
	 * @return Notre parcours sur l'objet courant.
	 */
	IWDParcours createParcours( WDObjet p_itemMin,
															WDObjet p_itemMax,
															WDObjet p_itemStep,
															WDObjet p_recherche,
															boolean p_bForward,
															boolean p_bReverse );
	
	/**
	 * Récupération de l'objet de base pour chaque élément de la collection.
	 * 
	 * @return Objet de base.
	 */
	WDObjet getDefaultItem();
	
	int addItem(WDObjet p_element);

	void insertItem( WDObjet p_defparam , WDObjet p_iIndex );

	void removeItem(WDObjet p_element);
	
	void clear();

	void replaceItemAt(int p_iIndex, WDObjet p_item);
	
	int replaceItems( int p_iIndex , WDObjet[] p_value );
}
