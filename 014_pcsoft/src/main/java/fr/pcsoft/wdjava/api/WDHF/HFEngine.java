package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.exception.WDIOException;
import fr.pcsoft.wdjava.framework.exception.WDMessageException;
import fr.pcsoft.wdjava.framework.hf.rmi.ColumnInfo;

/**
 * Stand-in : le moteur HyperFileSQL (la librairie native du moteur) n'est pas là et n'est pas refait. Seule la
 * requête (RequeteHyperFile) l'appelle : il n'exécute rien (false, aucun handle, aucune rubrique), la requête le
 * signale comme l'erreur du moteur. Un fichier de données (HyperFileSourceData) ne passe pas par lui.
 */
public class HFEngine
{
	public boolean isClientServer() throws WDIOException
	{
		// Always false, whatever the connection.
		return false;
	}

	public long openQuery(String nom) throws WDIOException, WDMessageException
	{
		// -1L is never an open query, and execute and getColumnInfos never look at the handle they
		// are given.
		return -1L;
	}

	public boolean execute(long handle, long idBase, int options, String requete) throws WDIOException, WDMessageException
	{
		// Always false, so every execution is reported as failed.
		return false;
	}

	public ColumnInfo[] getColumnInfos(long handle) throws WDIOException, WDMessageException
	{
		// An empty array rather than null, so callers can loop over it without a null check.
		return new ColumnInfo[0];
	}
}
