/*
 * Runnable that revalidates the window's menu bar, and does nothing when the window has no menu
 * manager.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

class MenuRevalidateTask implements Runnable
{
	final WDFenetre fenetre;

	MenuRevalidateTask(final WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}
	public void run()
	{
		if ( fenetre.gestionnaireMenu != null )
		{
			// Revalidation de la barre de menu
			fenetre.gestionnaireMenu.getBarreMenu().revalidate();
		}
	}
}
