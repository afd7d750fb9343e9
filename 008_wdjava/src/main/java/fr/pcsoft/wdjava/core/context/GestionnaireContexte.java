package fr.pcsoft.wdjava.core.context;

import java.util.ArrayDeque;

/**
 * Pile des contextes d'exécution du fil courant.
 */
public class GestionnaireContexte
{
	private static final ThreadLocal<ArrayDeque<WDContexte>> pile = ThreadLocal.withInitial(ArrayDeque::new);

	/** Ouvre le contexte d'une fonction ; le libérer à la sortie. */
	public static WDContexte getContexte(String nomFonction)
	{
		WDContexte c = new WDContexte(nomFonction);
		pile.get().push(c);
		return c;
	}

	/** Le contexte de la fonction en cours, ou null hors fonction. */
	public static WDContexte getContexteCourant()
	{
		return pile.get().peek();
	}

	static void sortir(WDContexte c)
	{
		pile.get().remove(c);
	}
}
