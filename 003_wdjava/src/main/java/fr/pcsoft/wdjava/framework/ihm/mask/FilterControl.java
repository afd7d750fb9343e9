package fr.pcsoft.wdjava.framework.ihm.mask;

/**
 * Indicateur de contrôle lu par les filtres de saisie.
 */
class FilterControl
{
	/**
	 * Static, so one value is shared by every filter; it starts at 0.
	 */
	public static int flag;
}
