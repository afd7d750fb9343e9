/*
 * Immutable record of one data-access error: the constructor copies each value into a final field,
 * and the getters expose them, some under different names.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Erreur d'un accès aux données relevée par le framework, lue par hErreur et hErreurInfo.
 */
public class ErreurHF
{
	private final int type;
	private final String libelle;
	private final int code;
	private final String description;
	private final String fichier;
	private final String rubrique;
	private final String serveur;
	private final String utilisateur;

	public ErreurHF(int type, String libelle, int code, String description, String fichier, String rubrique, String serveur, WDObjet utilisateur)
	{
		this.type = type;
		this.libelle = libelle;
		this.code = code;
		this.description = description;
		this.fichier = fichier;
		this.rubrique = rubrique;
		this.serveur = serveur;
		// A null user becomes an empty string; otherwise its string value is captured once, at
		// construction.
		this.utilisateur = utilisateur == null ? "" : utilisateur.getString();
	}

	public int getCode()
	{
		return code;
	}

	/**
	 * The driver code is the type argument; GestionnaireHF.isErreurDoublon compares it with 3.
	 */
	public int getCodeDriver()
	{
		return type;
	}

	public String getLibelle()
	{
		return libelle;
	}

	public String getDescription()
	{
		return description;
	}

	/**
	 * Complement, contexte, system info and debug info return the rubrique, fichier, serveur and
	 * utilisateur values respectively.
	 */
	public String getComplement()
	{
		return rubrique;
	}

	public String getContexte()
	{
		return fichier;
	}

	public String getInfoSysteme()
	{
		return serveur;
	}

	public String getInfoDebogage()
	{
		return utilisateur;
	}
}
