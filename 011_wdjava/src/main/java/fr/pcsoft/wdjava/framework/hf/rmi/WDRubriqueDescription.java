package fr.pcsoft.wdjava.framework.hf.rmi;

import java.io.Serializable;

/**
 * Description d'une rubrique envoyée au serveur HF distant : son nom, son type HF et son indice
 * dans les valeurs de l'enregistrement.
 */
public class WDRubriqueDescription implements Serializable
{
	/**
	 * Both ends of the remote call must hold the same value, or reading a serialized description
	 * fails.
	 */
	private static final long serialVersionUID = 1L;

	private String nom = "";
	private int type = 0;
	/**
	 * The defaults are an empty name and 0, so a description sent without its setters carries no
	 * null name.
	 */
	private int indice = 0;

	public String getNom()
	{
		return nom;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public int getIndice()
	{
		return indice;
	}

	public void setIndice(int indice)
	{
		this.indice = indice;
	}
}
