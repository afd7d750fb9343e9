package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.rmi.RemoteException;

/**
 * Requête du projet, parcourue comme un fichier une fois exécutée par hExecuteRequete.
 */
public class Requete extends FichierHyperFile
{
	/**
	 * Empty until execute runs. While it is empty, preparer executes nothing.
	 */
	private String texte = "";

	public Requete(String nomRequete)
	{
		super(nomRequete);
	}

	public boolean isRequete()
	{
		return true;
	}

	/** Prépare le parcours : la requête est exécutée si elle ne l'a pas été. */
	public void preparer()
	{
		// Replays the last text with mode 0 and no parameters, and only while the request is not
		// open.
		if (!isOuvert() && !texte.equals(""))
			execute(texte, 0, null);
	}

	/** Exécute la requête SQL donnée sur le moteur HF. */
	public boolean execute(String sql, int mode, WDObjet[] parametres)
	{
		// The text is kept before the call, so preparer replays even a request whose execution
		// failed.
		texte = sql;
		try {
			return getConnexionRMI().HExecuteRequeteSQL(getIdFichier(), mode, sql);
		} catch (RemoteException e) {
			// A remote failure only gives false; the exception is not kept anywhere.
			return false;
		}
	}
}
