package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * Définition des méthodes des collections visibles en WLangage 
 */
public interface WDCollectionApi
{
	/**
	 * Retourne l'élément à une position donnée
	 * 
	 * @param p_position position demandée (indice de 0 à n-1)
	 * @return élément trouvé
	 */
	WDObjet getElementAt(long p_position);

	/**
	 * Retourne l'élément ayant un nom donnée
	 * 
	 * @param p_nom nom recherché
	 * @return élément trouvé
	 */
	WDObjet getElementByName(String p_nom);

	/**
	 * Retourne le nombre d'éléments de la collection
	 */
	long getSize();
	

	/**
	 * Retourne la capacité maximale
	 */
	int getLimit();

	/**
	 * Retourne la classe Java associé au type d'élément de la collection
	 */
	Class getElementClass();

	/**
	 * @return true si la collection peut se redimenssionner toute seul.
	 */
	boolean isAutoExtend();
	
	/**
	 * Création d'un parcours
	 */
	IWDParcours createParcours(WDObjet dep, WDObjet fin, WDObjet condDebut,
			WDObjet condFin, boolean sens, boolean depart);

	/**
	 * Initialise un objet du type sous-jacent de la collection
	 * @return instance initialisé du type sous-jacent
	 */
	WDObjet createElement();

	/**
	 * Ajout d'une valeur dans la collection
	 * @param p_nouv élément à ajouter
	 */
	int add(WDObjet p_nouv);

	/**
	 * Ajout de plusieurs valeurs dans la collection
	 * @param p_nouv éléments à ajouter
	 */
	int addAll(WDObjet... p_nouv);

	/**
	 * Insère les éléments à une position donnée
	 * @param p_pos position d'insertion
	 * @param p_nouv élément(s) à insérer
	 */
	void insertAll(WDObjet p_pos, WDObjet... p_nouv);

	/**
	 * Ajout en tête d'un élément
	 * @param p_nouv élément à ajouter
	 */
	void addFirst( WDObjet p_nouv );

	/**
	 * Insertion d'un élément à une position donnée (à partir de 1)
	 * @param p_nouv élément à insérer
	 * @param p_pos position d'insertion (à partir de 1 comme en WLangage)
	 */
	void insert( WDObjet p_nouv, WDObjet p_pos );
	
	/**
	 * Enlève un élèment d'une collection.
	 * 
	 * @param p_index index à supprimer
	 */
	int removeAt(WDObjet p_index);
	
	/**
	 * Efface toutes les informations de la collection.
	 */
	void clear();

	/**
	 * Appel d'une méthode spécifique à un type de collection.
	 * 
	 * @param p_nom identifiant de la fonction à appeler
	 * @param p_param paramètre d'appel
	 */
	void callSpecial(int p_nom, WDAppelContexte p_param);

	/**
	 * Appel d'une méthode spécifique à un type de collection.
	 * 
	 * @param p_nom identifiant de la fonction à appeler
	 * @param p_param paramètres d'appel
	 */
	int callSpecialWithArgs(int p_nom, WDObjet[] p_param);

	/**
	 * Appel d'une méthode spécifique à un type de collection.
	 * 
	 * @param p_nom identifiant de la fonction à appeler
	 * @param p_params paramètres d'appel
	 */
	int callSpecialRange(WDAppelContexte context, int p_nom, int p_deb, WDObjet[] p_params);
	
	/**
	 * Echange les positions de deux éléments de la collection
	 */
	public void swap( int p_index1, int p_index2 );

	/**
	 * Déplace l'élément à une position donnée à une autre position.
	 */
	public void move( int p_index1, int p_index2 );

	/**
	 * Inverse l'ordre des éléments
	 */
	public void reverse();
	
	/**
	 * Mélange les éléments
	 */
	public void shuffle();
	
}
