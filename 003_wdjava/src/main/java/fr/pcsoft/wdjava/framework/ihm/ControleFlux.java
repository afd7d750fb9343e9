package fr.pcsoft.wdjava.framework.ihm;

/**
 * Indicateurs de contrôle lus par les champs.
 */
class ControleFlux
{
	/**
	 * Static, so one value is shared by every field in the process; it starts at 0.
	 */
	public static int indicateur;
	public static int msPremierControle;
}
