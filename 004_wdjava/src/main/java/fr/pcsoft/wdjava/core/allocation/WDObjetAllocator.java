package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Alloue la valeur du runtime d'une valeur Java (entier, réel, booléen, chaîne).
 */
public class WDObjetAllocator
{
	public static WDObjet allocate(int valeur)
	{
		return WDObjet.valeurDe(valeur);
	}

	public static WDObjet allocate(long valeur)
	{
		return WDObjet.valeurDe(valeur);
	}

	public static WDObjet allocate(double valeur)
	{
		return WDObjet.valeurDe(valeur);
	}

	public static WDObjet allocate(boolean valeur)
	{
		return WDObjet.valeurDe(valeur);
	}

	public static WDObjet allocate(String valeur)
	{
		return WDObjet.valeurDe(valeur);
	}

	/** Un résultat de fonction, quel que soit son type Java (les fonctions HF). */
	@SuppressWarnings("unchecked")
	public static <T extends WDObjet> T allouer(Object valeur)
	{
		// The cast is unchecked. If valeurDe returns another type than the caller expects, the
		// ClassCastException is raised at the caller's assignment, not here.
		return (T) WDObjet.valeurDe(valeur);
	}

	public static WDObjet allocate(Object valeur)
	{
		return WDObjet.valeurDe(valeur);
	}
}
