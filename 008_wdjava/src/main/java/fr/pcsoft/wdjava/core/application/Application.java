package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * L'application lancée par WDJavaApp.demarrerApplication : crée le projet, l'initialise avec la
 * ligne de commande, puis le lance.
 */
public class Application
{
	private static Application instance;

	private final String[] args;
	private WDProjet projet;

	public Application(String[] args)
	{
		this.args = args == null ? new String[0] : args;
		// getInstance returns the last application constructed; nothing resets it.
		instance = this;
	}

	public static Application getInstance()
	{
		return instance;
	}

	/** Le jeu de caractères par défaut de l'application : celui du système. */
	public static String getDefaultCharsetName()
	{
		return java.nio.charset.Charset.defaultCharset().name();
	}

	/** La langue en cours : celle du projet par défaut (0 sans projet). */
	public static int getCurrentLanguage()
	{
		return WDProjet.getInstance() != null ? WDProjet.getInstance().getLangueDefaut() : 0;
	}

	/** Crée et initialise le projet ; faux s'il ne peut être créé. */
	public boolean initialize(Class<? extends WDProjet> classeProjet)
	{
		try
		{
			// Needs a no-argument constructor. Any reflective failure, including a throwing
			// constructor, returns false and leaves projet as it was.
			projet = classeProjet.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			return false;
		}
		// Errors raised during project initialisation are not caught here and reach the caller.
		projet.initialiserProjet(projet.getNomApplication(), projet.getNomApplication(), args);
		return true;
	}

	public boolean open()
	{
		return projet != null;
	}

	/** Lance le projet sur sa première fenêtre (null : celle que le projet nomme, getNomPremiereFenetre). */
	public void execute(String premiereFenetre, WDObjet[] parametres)
	{
		// Requires a successful initialize, since projet is otherwise null.
		projet.lancerProjet(premiereFenetre != null ? premiereFenetre : projet.getNomPremiereFenetre());
	}

	/** Termine l'application. */
	public void quit(boolean immediat)
	{
		// Without a project the JVM exits at once with status 0, whatever immediat says.
		if (projet != null)
			projet.terminerApplication();
		else
			System.exit(0);
	}
}
