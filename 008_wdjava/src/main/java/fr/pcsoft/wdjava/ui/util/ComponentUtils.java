package fr.pcsoft.wdjava.ui.util;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.errors.ObjectMessageException;
import fr.pcsoft.wdjava.core.errors.SimpleException;

/**
 * Le champ désigné par un paramètre de fonction : le champ lui-même, ou son nom.
 */
public class ComponentUtils
{
	/**
	 * Le champ de la classe demandée : l'objet, sinon le champ de ce nom dans la fenêtre en cours.
	 * SimpleException : aucun champ de ce nom ; ObjectMessageException : le champ n'est pas de ce
	 * type.
	 */
	public static <T> T getComponent(WDObjet objet, Class<T> classe) throws SimpleException, ObjectMessageException
	{
		// An object of the requested class is returned as is, before any lookup by name.
		if (classe.isInstance(objet))
			return classe.cast(objet);
		WDObjet champ = objet;
		// An object of this type that is not of the requested class is not looked up by name; it
		// fails below.
		if (!(objet instanceof fr.pcsoft.wdjava.ui.PropertyBase))
		{
			champ = WDIndirection.get2(objet.getString(), 4);
			// The exception carries the unknown name.
			if (champ == null)
				throw new SimpleException(objet.getString());
		}
		if (classe.isInstance(champ))
			return classe.cast(champ);
		throw new ObjectMessageException(champ);
	}
}
