package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.errors.DetailedException;

/**
 * Erreur d'une opération sur un champ.
 */
public class ChampException extends DetailedException
{
	public ChampException(String message)
	{
		super(message);
	}
}
