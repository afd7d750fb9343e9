package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.InitialisationException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/**
 * Lancement du projet
 */
class ProjetStarter implements Runnable
{
	private final WDProjet	projet;

	private final String	appletName;

	/**
	 * @param projet_p
	 *           le projet a initialiser
	 * @param nomApplet
	 *           le nom de l'applet à afficher, ou null
	 */
	ProjetStarter(WDProjet projet_p, String nomApplet)
	{
		super();
		projet = projet_p;
		appletName = nomApplet;
	}

	@Override
	public void run()
	{
		try
		{
			boolean initOk = true;
			try
			{
				projet.initProjet();
			}
			catch (InitialisationException e)
			{
				initOk = false;
			}
			projet.setCharge(true);
			if(initOk)
			{
				if (appletName != null)
				{
					if(WDProjet.getApplet(projet) != null)
					{
						projet.afficherApplet(WDProjet.getApplet(projet), appletName);
						return;
					}						
					else
					{
						projet.ouvre(2, appletName);
						return;
					}						
				}
				// Si aucune fenêtre n'a été ouverte on ferme l'application
				if (WDFenetre.getNbFenetreOuverte() == 0 && projet.estCharge())
				{
					projet.fermerProjet();
				}
			}
		}
		catch(Throwable t)
		{
			ErrorReporter.report(t);
		}
	}
}
