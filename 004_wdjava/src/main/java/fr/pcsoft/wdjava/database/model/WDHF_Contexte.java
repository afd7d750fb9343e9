package fr.pcsoft.wdjava.database.model;

/**
 * L'état HF du programme : les fichiers et requêtes nommés, le fichier en cours (celui de la
 * dernière fonction HF) et la dernière erreur du moteur.
 */
import fr.pcsoft.wdjava.database.hf.requete.QueryDefinition;

public class WDHF_Contexte
{
	/**
	 * One shared context; getInstance and getContexteCourant return the same object.
	 */
	private static final WDHF_Contexte instance = new WDHF_Contexte();

	public static WDHF_Contexte getInstance()
	{
		return instance;
	}

	public static WDHF_Contexte getContexteCourant()
	{
		return instance;
	}

	/** Message de la dernière erreur du moteur (hErreurInfo). */
	public String getErreurInfo(int info)
	{
		return WDHF_Manager.erreurInfo(info);
	}

	/** La connexion du nom donné : le moteur local n'a que celle de l'analyse (nom vide). */
	public WDHF_Connexion getConnexion(String nom)
	{
		return WDHF_Manager.getConnexion(nom);
	}

	public QueryDefinition getRequete(String nom)
	{
		// Null when the name designates a file rather than a query.
		return WDHF_Manager.getRequeteSansCasseNiAccent(nom);
	}

	public TableDefinition getDescriptionFichier(String nom, boolean erreur)
	{
		// Never null: an unknown name creates and registers a new file entry.
		return WDHF_Manager.getFichierSansCasseNiAccent(nom);
	}
}
