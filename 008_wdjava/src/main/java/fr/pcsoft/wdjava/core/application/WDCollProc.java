package fr.pcsoft.wdjava.core.application;

/**
 * Collection de procédures globales du projet.
 */
public abstract class WDCollProc
{
	/** Début et fin d'une procédure globale (rien à faire, comme pour les procédures locales de la fenêtre). */
	protected static void initExecProcGlobale(String nomProc)
	{
	}

	protected static void finExecProcGlobale()
	{
	}

	public WDProjet getProjet()
	{
		// Looked up on each call rather than bound at construction; null before any WDProjet
		// exists.
		return WDProjet.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return getProjet();
	}

	/** Le nom de la collection. */
	protected String getNomCollection()
	{
		// An anonymous class yields an empty name.
		return getClass().getSimpleName();
	}

	/** Début et fin de la déclaration et de la terminaison de la collection. */
	protected void initDeclarationCollection()
	{
	}

	protected static void finDeclarationCollection()
	{
	}

	protected void initTerminaisonCollection()
	{
	}

	protected static void finTerminaisonCollection()
	{
	}
}
