package fr.pcsoft.wdjava.framework.ihm.swing;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ObjetErrorException;
import fr.pcsoft.wdjava.framework.exception.SimpleException;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * Le champ désigné par un paramètre de fonction : le champ lui-même, ou son nom (vide : l'objet en cours).
 */
public class ChampUtil
{
	/**
	 * @throws SimpleException aucun champ de ce nom
	 * @throws ObjetErrorException l'objet n'est pas du type attendu
	 */
	public static WDObjet getChamp(WDObjet objet, Class type) throws SimpleException, ObjetErrorException
	{
		// A non-string object is checked as it is. A null object fails isInstance and raises
		// ObjetErrorException.
		WDObjet champ = objet;
		if (objet != null && objet.isChaine())
		{
			String nom = objet.getString();
			// An empty name means the object being processed in the current call; any other name
			// is looked up.
			champ = nom.equals("") ? WDAppelContexte.getContexte().getObjetEnCours() : WDAPIJava.trouverObjetInconnu(nom);
			if (champ == null)
				throw new SimpleException(nom);
		}
		if (!type.isInstance(champ))
			throw new ObjetErrorException(champ);
		return champ;
	}
}
