package fr.pcsoft.wdjava.framework.hf.liaison;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;

/**
 * La liaison d'une valeur (un attribut de zone répétée, un champ) avec une rubrique de fichier : sa valeur est
 * celle de la rubrique dans l'enregistrement en cours.
 */
public class LiaisonFichier
{
	private final ColumnDescription rubrique;

	public LiaisonFichier(ColumnDescription rubrique)
	{
		this.rubrique = rubrique;
	}

	public ColumnDescription getRubrique()
	{
		return rubrique;
	}

	/**
	 * The value is read through the column on every call, so it follows the source's current
	 * record.
	 */
	public WDObjet getValeur()
	{
		return rubrique.getValeur();
	}
}
