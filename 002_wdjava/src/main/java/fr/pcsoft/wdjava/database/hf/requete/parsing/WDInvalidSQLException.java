package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Requête dont le SQL ou l'arbre n'est pas valide (celle du parseur de requêtes HF).
 */
public class WDInvalidSQLException extends fr.pcsoft.wdjava.database.hyperfile.requete.parsing.WDInvalidSQLException
{
	/**
	 * It extends the hyperfile exception, so a catch of that type also catches this one.
	 */
	public WDInvalidSQLException(String message)
	{
		super(message);
	}
}
