package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.debug.DebugLog;

/**
 * Classe de base pour tous les types gérés par le composant. Cette classe ne
 * peut pas être instanciée car elle ne gère pas la valeur de l'élément. Les
 * classes qui en héritent doivent gérer la valeur et doivent implémenter les
 * méthodes setValue, getValue, ainsi que getType.
 */

public abstract class AbstractSoapValue implements SoapValue
{
	private static final String s[] = { xorDecode(toXorChars("")) };

	/**
	 * Nom associé à cet objet
	 */
	private String name = ""; //$NON-NLS-1$

	public void clear()
	{
		name = null;
	}

	/*
	 * Copie par clonage, null en cas d'échec
	 */
	public SoapValue copy()
	{
		SoapValue res = null;
		try
		{
			res = (SoapValue) this.clone();
		}
		catch(CloneNotSupportedException e)
		{
			DebugLog.logException(s[0], e);
		}
		return res;
	}

	final public String getName()
	{
		return name;
	}

	final public void setName(String n)
	{
		name = n;
	}

	/*
	 * Déchiffrement XOR des chaînes
	 */
	private static final char[] toXorChars(String pString)
	{
		final char[] cc = pString.toCharArray();
		if (cc.length == 1)
			cc[0] ^= 0x19;
		return cc;
	}

	private static final String xorDecode(char[] pString)
	{
		final char[] cc = pString;
		int len = cc.length;
		for (int i = 0; i < len; i++)
		{
			cc[i] ^= (i % 5 == 0 ? 96 : (i % 5 == 1 ? 112 : (i % 5 == 2 ? 27
					: (i % 5 == 3 ? 86 : 25))));
		}
		return new String(cc).intern();
	}

}
