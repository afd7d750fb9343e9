package fr.pcsoft.wdjava.framework.projet;

/**
 * Accès au contexte d'exécution courant (projet, fenêtre et champ en cours, fichiers ouverts).
 */
public class WDAppelContexte
{
	/**
	 * One context is shared by the whole process and created when the class loads.
	 */
	private static WDContexte contexte = new WDContexte();

	/**
	 * Retourne le contexte courant.
	 * @return le contexte courant
	 */
	public static WDContexte getContexte()
	{
		return contexte;
	}

	/**
	 * Remplace le contexte courant.
	 * @param _contexte nouveau contexte
	 */
	public static void setContexte(WDContexte _contexte)
	{
		// Every later getContexte call returns the context set here.
		contexte = _contexte;
	}
}
