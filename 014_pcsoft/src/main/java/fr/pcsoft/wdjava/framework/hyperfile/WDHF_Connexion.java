package fr.pcsoft.wdjava.framework.hyperfile;

/**
 * Stand-in : une connexion à une base (HF ou SQL) du moteur HyperFileSQL, qui n'est pas là (voir HFEngine). Seule
 * la requête l'appelle : elle n'a pas d'identifiant de base et n'exécute aucune requête (false).
 */
public class WDHF_Connexion
{
	private final String nom;

	public WDHF_Connexion(String nom)
	{
		this.nom = nom;
	}

	public long getIdConnexionHF()
	{
		// The connection has no HF database id: always 0.
		return 0L;
	}

	/** L'accès à la base de la connexion. */
	public WDHF_Connexion getDBAccess()
	{
		return this;
	}

	public boolean executeRequete(String requete, boolean lecture)
	{
		// No query ever runs: the result is always false.
		return false;
	}
}
