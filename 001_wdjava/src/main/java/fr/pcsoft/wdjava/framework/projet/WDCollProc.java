package fr.pcsoft.wdjava.framework.projet;

/**
 * Collection de procédures globales du projet (les classes GWDCP générées).
 */
public abstract class WDCollProc
{
	/** Début et fin d'une procédure globale : rien à préparer, comme pour les procédures locales des fenêtres. */
	protected static void initExecProcGlobale(String nomProc)
	{
	}

	/**
	 * This is empty like initExecProcGlobale, so calling one without the other has no effect.
	 */
	protected static void finExecProcGlobale()
	{
	}
}
