package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Interface définissant les objets utilisés lors de l'appel de méthodes de services.
 * <p>
 */
public interface SoapProperty{
	/**
	 * Méthode permettant de vider/détruire tous les objets référencés par cet objet.
	 * <p>
	 */
	void release();
	/**
	 * Accesseur du nom associé à cet item.
	 * 
	 * @return String Le nom de la propriété.
	 */
	String getName();
	/**
	 * Mutateur permettant de modifier le nom de la propriété. 
	 * 
	 * @param name Le nom souhaité.
	 */
	void setName(String name);
	/**
	 * Accesseur renvoyant une valeur WDObjet représentant cet objet.
	 * 
	 * @return WDObjet L'objet sous-type de WDObjet associé à cette classe.
	 */
	WDObjet getValue();
	/**
	 * Mutateur imposant la valeur représentant cet objet.
	 * 
	 * @param valeur La valeur à associer à cet objet.
	 */
	void setValue(WDObjet valeur);
	/**
	 * Accesseur renvoyant la donnée associée à cet objet web dynamique.
	 * 
	 * @return Object L'objet java qui contient la valeur de ce champ.
	 */
    Object getObject();
	/**
	 * Mutateur imposant l'objet à utiliser pour définir les membres de cet objet.
	 * 
	 * @param object L'objet représentant les membres de cet objet.
	 */
	void setObject(Object object);
	/**
	 * Accesseur renvoyant la classe utilisée pour le mappage de cette classe.
	 */
	@SuppressWarnings("rawtypes")
	Class getValueClass();
	/**
	 * Accesseur renvoyant une copie de cet objet.
	 * 
	 * @return SoapProperty La copie.
	 */
    SoapProperty copy();
    /**
     * Accesseur du namespace associé à cet objet.
     * 
     * @return String Le namespace.
     */
    String getNamespace();
    /**
     * Indique si l'objet est optionnel.
     * 
     * @return true si l'objet peut être null, false sinon.
     */
    boolean isNullable();
}
