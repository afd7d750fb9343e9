package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Les paramètres persistants du projet (SauveParametre / ChargeParametre) : un noeud des
 * préférences de l'utilisateur par projet, écrit à chaque modification, relu au lancement suivant.
 */
public class SessionStateStore
{
	private static SessionStateStore instance;
	private final Preferences noeud;

	private SessionStateStore(String nomProjet)
	{
		noeud = Preferences.userRoot().node("fr.pcsoft.wdjava/" + nomProjet);
	}

	/** Le magasin du projet en cours. */
	public static synchronized SessionStateStore getInstance()
	{
		WDProjet projet = WDProjet.getInstance();
		String nom = projet != null ? projet.getNomProjet() : "";
		if (instance == null || !instance.noeud.name().equals(nom.length() > 0 ? nom : "projet"))
			instance = new SessionStateStore(nom.length() > 0 ? nom : "projet");
		return instance;
	}

	/** Les paramètres se lisent dans le magasin du projet : rien à initialiser ici. */
	public static void setParametreInitial(int idRessource, WDObjet contexte)
	{
	}

	public void setValue(String nom, String valeur)
	{
		noeud.put(nom, valeur);
		flush();
	}

	public String getValue(String nom)
	{
		return noeud.get(nom, null);
	}

	public boolean remove(String nom)
	{
		boolean present = getValue(nom) != null;
		noeud.remove(nom);
		flush();
		return present;
	}

	public boolean removeAll()
	{
		try
		{
			noeud.clear();
			flush();
			return true;
		}
		catch (BackingStoreException e)
		{
			return false;
		}
	}

	private void flush()
	{
		try
		{
			noeud.flush();
		}
		catch (BackingStoreException e)
		{
			// kept in memory: a later write tries again
		}
	}
}
