package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Les paramètres reçus par une procédure ou une fenêtre.
 */
public class WDParametre
{
	/** Le type booléen d'un paramètre. */
	public static final int TYPE_BOOLEEN = 1;
	/** Le type entier d'un paramètre. */
	public static final int TYPE_ENTIER = 8;
	/** Le type chaîne d'un paramètre. */
	public static final int TYPE_CHAINE = 16;

	/**
	 * Le paramètre de rang donné, passé par adresse : la variable reçue elle-même ; un paramètre
	 * qui n'est pas passé devient une variable vide du type déclaré.
	 */
	public static WDObjet traiterParametre(WDObjet parametre, int rang, boolean local, int type)
	{
		// The received object itself is returned, so the procedure's changes reach the caller's
		// variable.
		if (parametre != null && parametre != WDVarNonAllouee.ref)
			return parametre;
		// rang and local are not used. Any type other than TYPE_BOOLEEN or TYPE_ENTIER,
		// TYPE_CHAINE included, gives an empty string.
		switch (type)
		{
			case TYPE_BOOLEEN:
				return new WDBooleen(false);
			case TYPE_ENTIER:
				return new WDEntier();
			default:
				return new WDChaineU();
		}
	}
}
