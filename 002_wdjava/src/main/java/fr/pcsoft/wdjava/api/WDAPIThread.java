package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * ThreadExécute : la procédure nommée (de la fenêtre dont le code s'exécute, sinon du projet)
 * s'exécute dans un thread de ce nom.
 */
public class WDAPIThread
{
	public static void threadExecute(String nomThread, int mode, WDObjet procedure)
	{
		String nom = procedure.getString();
		FenetreChamp fenetre = FenetreChamp.getFenetreEnCours();
		// The current window is tried first. If it has no matching procedure, the project is used
		// instead.
		Object cible = fenetre != null && trouver(fenetre, nom) != null ? fenetre : WDProjet.getInstance();
		Method m = cible == null ? null : trouver(cible, nom);
		if (m == null)
		{
			WDErreurManager.raiseError(nom);
			return;
		}
		Thread t = new Thread(() -> {
			try
			{
				m.invoke(cible);
			}
			catch (InvocationTargetException e)
			{
				// The procedure's exception is reported from the thread; threadExecute has already
				// returned.
				WDErreurManager.report(String.valueOf(e.getCause()));
			}
			catch (IllegalAccessException e)
			{
				WDErreurManager.report(e.getMessage());
			}
		}, nomThread);
		// A daemon thread does not keep the program running once the other threads end.
		t.setDaemon(true);
		t.start();
	}

	/** La procédure sans paramètre de ce nom (fWD_nom ou nom). */
	private static Method trouver(Object cible, String nom)
	{
		// Only public no-argument methods match, including inherited ones, and the name comparison
		// ignores case. If several match, the first returned by getMethods wins.
		for (Method m : cible.getClass().getMethods())
			if (m.getParameterCount() == 0 && (m.getName().equalsIgnoreCase(nom) || m.getName().equalsIgnoreCase("fWD_" + nom)))
				return m;
		return null;
	}
}
