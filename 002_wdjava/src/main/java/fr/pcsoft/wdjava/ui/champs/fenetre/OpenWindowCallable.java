/*
 * Captures the arguments of FenetreWindow.ouvrirFenetre as a CallableTask, so that opening a
 * window can run as a task that yields the WindowElement.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.tache.CallableTask;

 final class OpenWindowCallable extends CallableTask<WindowElement>
{
	final WDObjet objet;

	final OpenMode openmode;

	final WDObjet [] params;

	OpenWindowCallable(WDObjet unObjet, OpenMode openmode, WDObjet [] tdParms)
	{
		objet = unObjet;
		this.openmode = openmode;
		params = tdParms;
	}

	public WindowElement call() throws Exception
	{
		return FenetreWindow.ouvrirFenetre(objet,openmode,params);
	}
}// OpenWindowCallable - Fin
