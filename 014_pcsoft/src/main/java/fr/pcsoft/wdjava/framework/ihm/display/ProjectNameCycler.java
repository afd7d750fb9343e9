/*
 * Hands out project window names and query names one at a time through a shared static iterator
 * and state. prochainNomAvecEtat starts a walk and returns its first name; prochainNom continues
 * it, and both return an empty string once the walk ends. State -130 walks windows then queries, 2
 * windows only and 8 queries only; any other state yields an empty string.
 */
package fr.pcsoft.wdjava.framework.ihm.display;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.Iterator;

public class ProjectNameCycler
{
	private static Iterator	iterateur	= null;
	private static int		etat		= -130;

	// -130 et 2 : parcours des fenêtres, 8 : parcours des requêtes
	public final synchronized static String prochainNomAvecEtat(int nEtatInfo)
	{
		etat = nEtatInfo;
		WDProjet projet = WDProjet.getInstance();
		switch (etat)
		{
			case -130 :
			case 2 :
				iterateur = projet.getLstFenetre();
				if (iterateur != null)
				{
					if (iterateur.hasNext())
					{
						return ((WDObjet) iterateur.next()).getNom().getString();
					}
					iterateur = null;
					if (ColorUtils.modeInverse != 0)
					{
						break;
					}
				}
				return "";
			case 8 :
				break;
			default :
				return "";
		}
		iterateur = projet.getLstRequete();
		if (iterateur.hasNext())
		{
			return iterateur.next().toString();
		}
		else
		{
			iterateur = null;
			return "";
		}
	}

	public final synchronized static String prochainNom()
	{
		if (iterateur == null)
		{
			return "";
		}
		switch (etat)
		{
			case -130 :
				if (iterateur.hasNext())
				{
					return ((WDObjet) iterateur.next()).getNom().getString();
				}
				// Switching to state 8 lets later calls continue with queries. Example from state
				// -130 with two windows and one query: window 1, window 2, query 1, then an empty
				// string.
				if (etat == -130)
				{
					etat = 8;
					iterateur = WDProjet.getInstance().getLstRequete();
					if (iterateur != null && iterateur.hasNext())
					{
						return iterateur.next().toString();
					}
				}
				iterateur = null;
				if (ColorUtils.modeInverse != 0)
				{
					break;
				}
				return "";
			case 2 :
			case 8 :
				break;
			default :
				return "";
		}
		if (iterateur.hasNext())
		{
			if (etat == 8)
			{
				return iterateur.next().toString();
			}
			return ((WDObjet) iterateur.next()).getNom().getString();
		}
		iterateur = null;
		return "";
	}
}
