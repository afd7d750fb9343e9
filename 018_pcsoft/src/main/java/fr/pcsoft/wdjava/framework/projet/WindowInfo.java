package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.IWDAction;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ihm.ObjetWDBase;

class WindowInfo
{
	private final WDContexte contexte;

	/**
	 * id associé a la fenêtre lorsqu'elle est lancée
	 */
	int			windowId		= 14;

	/**
	 * Nom de la fenêtre
	 */
	String name          = null;

	/**
	 * Gestionnaire d'erreur associé a la fenêtre
	 */
	ErrorHandler		handler		= null;

	/**
	 * Action de fermeture associé a la fenêtre
	 */
	IWDAction							action			= null;

	/**
	 * Fenêtre associées a la tache
	 */
	ObjetWDBase			window  		= null;

	public WindowInfo(WDContexte contexte_p, int windowId_p, ObjetWDBase window_p)
	{
		super();
		contexte = contexte_p;
		windowId = windowId_p;
		window = window_p;
	}

	public void reset()
	{
		window = null;
		handler = null;
		action = null;
	}

	public String toString()
	{
		return windowId
				+ separator
				+ (window != null ? window._getNom() : "") + separator + name;
	}
	private static String decodeString(char[] value)
	{
		for(int i = 0, length = value.length;i<length;i++)
		{
			switch(i%5)
			{
				case 0:value[i] ^= 109;break;
				case 1:value[i] ^= 6;break;
				case 2:value[i] ^= 68;break;
				case 3:value[i] ^= 10;break;
				default:value[i] ^= 45;break;
			}
		}
		return new String(value).intern();
	}
	
	private static char[] decodeChars(String value)
	{
		char[] chars = value.toCharArray();
		if(chars.length < 2)
			chars[0] ^= 0x2D;
		return chars;
	}

	private static String separator = decodeString(decodeChars(""));
}
