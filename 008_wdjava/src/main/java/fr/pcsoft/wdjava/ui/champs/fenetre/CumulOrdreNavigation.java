package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Cumul de l'ordre de navigation (touche Tab) des champs d'une fenêtre.
 */
public class CumulOrdreNavigation
{
	private int ordre;

	public int suivant()
	{
		// Pre-increment: the first call returns 1, then 2, 3, and so on.
		return ++ordre;
	}
}
