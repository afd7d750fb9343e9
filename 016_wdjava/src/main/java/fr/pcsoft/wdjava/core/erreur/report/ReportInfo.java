package fr.pcsoft.wdjava.core.erreur.report;

/**
 * Les informations d'un rapport d'erreur.
 */
public enum ReportInfo
{
	/** Le message de l'erreur. */
	MESSAGE,
	/** La pile d'appels au moment de l'erreur. */
	STACK_TRACE,
	/** Le chemin de la capture d'écran prise au moment de l'erreur. */
	SCREENSHOT_PATH
}
