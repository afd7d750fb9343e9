package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Interface commune pour tous les types gérés par le composant SOAP. En dehors
 * des utilisations internes, l'accès au SoapValue se fait par le biais des
 * méthodes setWDValue et getWDValue, afin de réaliser les conversions
 * nécessaires entre Soap et WinDev.
 */

public interface SoapValue
{
	/**
	 * Remise de la structure à zéro
	 */
	void clear();

	/**
	 * Retourne le nom associé à ce SoapValue
	 *
	 * @return Retourne le nom associé à ce SoapValue.
	 */
	String getName();

	/**
	 * Définit le nom associé à ce SoapValue
	 *
	 * @param name nom associé à ce SoapValue
	 */
	void setName(String name);

	/**
	 * Retourne la valeur de ce SoapValue, transformée en objet WinDev
	 * correspondant à son type.
	 *
	 * @return objet WinDev
	 */
	WDObjet getWDValue();

	/**
	 * Définit la valeur de ce SoapValue. La valeur est automatiquement convertie
	 * au type correspondant.
	 *
	 * @param value objet WinDev
	 */
	void setWDValue(WDObjet value);

	/**
	 * Retourne la valeur soap associée à ce SoapValue.
	 *
	 * @return objet Java.
	 */
	Object getValue();

	/**
	 * Définit la valeur de ce SoapValue à partir de la valeur Soap.
	 *
	 * @param value valeur à fixer
	 */
	void setValue(Object value);

	/**
	 * Retourne le type de valeur Soap associée à ce SoapValue.
	 *
	 * @return objet Java.
	 */
	Class getType();

	/**
	 * Retourne une copie de l'objet SoapValue.
	 *
	 * @return la copie
	 */
	SoapValue copy();

	/**
	 * Retourne le namespace associé au SoapValue.
	 *
	 * @return le namespace
	 */
	String getNamespace();

	/**
	 * @return faux s'il s'agit d'un type complexe
	 */
	boolean isSimple();
}
