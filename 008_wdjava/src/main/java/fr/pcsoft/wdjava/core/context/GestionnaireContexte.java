package fr.pcsoft.wdjava.core.context;

import java.util.ArrayDeque;

/**
 * Pile des contextes d'exécution du fil courant.
 */
public class GestionnaireContexte
{
	/**
	 * One stack per thread; contexts opened on other threads are never seen here.
	 */
	private static final ThreadLocal<ArrayDeque<WDContexte>> pile = ThreadLocal.withInitial(ArrayDeque::new);

	/** Ouvre le contexte d'une fonction ; le libérer à la sortie. */
	public static WDContexte getContexte(String nomFonction)
	{
		WDContexte c = new WDContexte(nomFonction);
		// Each opened context must be released (liberer), or it stays on the stack as the current
		// context.
		pile.get().push(c);
		return c;
	}

	/** Ouvre le contexte d'une fonction (les indicateurs et le mode de l'appel ne changent rien ici). */
	public static WDContexte ouvrirContexte(String nomFonction, boolean b1, boolean b2)
	{
		return getContexte(nomFonction);
	}

	public static WDContexte ouvrirContexte(String nomFonction, int mode)
	{
		return getContexte(nomFonction);
	}

	public static WDContexte ouvrirContexte(String nomFonction)
	{
		return getContexte(nomFonction);
	}

	/** Le contexte de la fonction en cours, ou null hors fonction. */
	public static WDContexte getContexteCourant()
	{
		return pile.get().peek();
	}

	static void sortir(WDContexte c)
	{
		// remove rather than pop: releasing out of order takes out just this context, and
		// releasing it twice does nothing.
		pile.get().remove(c);
	}
}
