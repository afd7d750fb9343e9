package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Classe intermédiaire de gestion des types soap lorsque la valeur interne est
 * un objet WD
 */

public abstract class WDObjectSoapValue extends ScalarSoapValue
{

	/**
	 * Valeur WinDev de ce SoapValue
	 */
	protected WDObjet value = null;

	public void clear()
	{
		if (value != null)
		{
			value.release();
			value = null;
		}
	}

	/**
	 * Retourne l'adresse de la classe exacte qui hérite et utilise cet objet
	 *
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getType()
	 */
	public Class getType()
	{
		return this.getClass();
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getWDValue
	 */
	public WDObjet getWDValue()
	{
		return value;
	}

	/**
	 * Retour la valeur du SoapValue, sous forme de chaine.
	 *
	 * @return chaine représentant la valeur de ce SoapValue
	 */
	public String toString()
	{
		return getValue().toString();
	}

}
