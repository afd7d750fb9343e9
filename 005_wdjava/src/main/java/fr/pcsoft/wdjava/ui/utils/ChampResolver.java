package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exception.WDAbortException;

/**
 * Le champ qu'un paramètre désigne (le champ ou son nom), du type attendu.
 */
public class ChampResolver
{
	public static <T> T resolve(WDObjet champ, Class<T> type) throws WDAbortException
	{
		// Anything not already of the type is looked up by its string as a name. If the lookup
		// fails, it aborts with that name.
		Object c = type.isInstance(champ) ? champ : WDIndirection.get2(champ.getString(), 4);
		if (!type.isInstance(c))
			throw new WDAbortException(champ.getString());
		return type.cast(c);
	}
}
