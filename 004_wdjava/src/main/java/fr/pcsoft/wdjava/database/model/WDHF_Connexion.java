package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Une connexion HF nommée (le moteur local n'en a qu'une : celle de l'analyse).
 */
public class WDHF_Connexion extends WDChaine
{
	/**
	 * A null name is turned into "" by WDHF_Manager before it gets here.
	 */
	public WDHF_Connexion(String nom)
	{
		super(nom);
	}
}
