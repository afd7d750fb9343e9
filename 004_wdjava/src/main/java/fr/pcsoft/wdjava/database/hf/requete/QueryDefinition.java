package fr.pcsoft.wdjava.database.hf.requete;

import fr.pcsoft.wdjava.database.model.TableDefinition;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

/**
 * Une requête du projet (GWDR*), ou une requête SQL que le code nomme (hExecuteRequeteSQL) : son
 * SQL s'exécute sur le moteur, puis ses lignes se lisent comme les enregistrements d'un fichier.
 */
public class QueryDefinition extends TableDefinition
{
	private final WDDescRequeteWDR description;

	public QueryDefinition(WDDescRequeteWDR description)
	{
		// The name is the description's logical name, so the query is found by the same case- and
		// accent-free key.
		super(description.getNomLogique());
		this.description = description;
	}

	/** Une requête SQL nommée par le code (hExecuteRequeteSQL), sans description. */
	public QueryDefinition(String nom)
	{
		super(nom);
		// getDescription returns null for this form, so callers must test it before reading the
		// SQL or file names.
		this.description = null;
	}

	/** La description de la requête du projet (null pour une requête SQL du code). */
	public WDDescRequeteWDR getDescription()
	{
		return description;
	}
}
