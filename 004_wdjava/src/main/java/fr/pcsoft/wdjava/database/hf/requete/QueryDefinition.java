package fr.pcsoft.wdjava.database.hf.requete;

import fr.pcsoft.wdjava.database.model.TableDefinition;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

/**
 * Une requête du projet (GWDR*) : son SQL s'exécute sur le moteur (hExecuteRequete), puis ses
 * lignes se lisent comme les enregistrements d'un fichier.
 */
public class QueryDefinition extends TableDefinition
{
	private final WDDescRequeteWDR description;

	public QueryDefinition(WDDescRequeteWDR description)
	{
		super(description.getNomLogique());
		this.description = description;
	}

	public WDDescRequeteWDR getDescription()
	{
		return description;
	}
}
