/*
 * Holds one query parameter: its name, the query that owns it and an optional value set by code.
 * getValeur returns an empty string when no value is set, so hasValue is the only way to tell
 * "unset" from an empty value.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Un paramètre d'une requête ({Nom} dans son texte) : sa valeur, si le code en a donné une.
 */
public class RequestParameter extends WDDataAccess
{
	private final String name;
	private RequeteHyperFile requete;
	private WDObjet valeur = null;

	public RequestParameter(String name, RequeteHyperFile requete)
	{
		this.name = name;
		this.requete = requete;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public WDChaine getNom()
	{
		return new WDChaine(name);
	}

	public boolean hasValue()
	{
		return valeur != null;
	}

	@Override
	public WDObjet getValeur()
	{
		return valeur != null ? valeur : new WDChaine("");
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Stores what getClone returns, not the caller's object.
		this.valeur = valeur.getClone();
	}

	/** Le paramètre, avec sa valeur, pour une copie de la requête. */
	public RequestParameter copyFor(RequeteHyperFile requete)
	{
		RequestParameter copie = new RequestParameter(name, requete);
		// The copy refers to the same value object as this parameter and does not clone it again.
		copie.valeur = valeur;
		return copie;
	}

	public boolean usesHFEngine()
	{
		return requete.usesHFEngine();
	}

	@Override
	public void release()
	{
		// Clearing requete means usesHFEngine must not be called after release.
		super.release();
		requete = null;
		valeur = null;
	}

	@Override
	public String getMessageAccesPropieteInterdite(String propriete)
	{
		// A denied property access and a denied property read both report a wrong-property
		// message.
		return getMessageMauvaisePropriete(propriete);
	}

	@Override
	public String getMessageLecturePropieteInterdite(String propriete)
	{
		return getMessageMauvaisePropriete(propriete);
	}
}
