package fr.pcsoft.wdjava.core.application;

/**
 * Réglages de l'application lus par le runtime.
 */
public class ApplicationConfig
{
	/** Les boîtes de sélection passent par la fabrique de dialogues du projet (false : celles de Swing). */
	public static boolean customDialogues;
}
