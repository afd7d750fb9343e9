/*
 * Wraps a window-opening request as a BlockingAsyncResult whose call() hands the stored object,
 * opening mode and parameters to FenetreBase.ouvrirFenetre and returns the resulting
 * WindowContext.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.BlockingAsyncResult;

/**
 * Tache d'ouverture de fenetre.
 */
final class OuvrirFenetreCallable extends BlockingAsyncResult<WindowContext>
{
	final WDObjet obj;
	final WindowMode modeOuverture;
	final WDObjet[] params;

	OuvrirFenetreCallable(final WDObjet obj, final WindowMode modeOuverture, final WDObjet[] params)
	{
		this.obj = obj;
		this.modeOuverture = modeOuverture;
		this.params = params;
	}

	/**
	 * Any exception thrown by ouvrirFenetre propagates out of call().
	 */
	@Override
	public WindowContext call() throws Exception 
	{
		return FenetreBase.ouvrirFenetre(obj, modeOuverture, params);
	}
}
