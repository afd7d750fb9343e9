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
}
