package fr.pcsoft.wdjava.framework.hf.rmi;

import java.io.Serializable;

/**
 * Résultat d'un appel HF distant : le compte rendu de l'opération, les indicateurs de position
 * et, si l'enregistrement a été lu, les valeurs de ses rubriques (dans l'ordre des indices).
 */
public class WDStructureHF implements Serializable
{
	/**
	 * Both ends of the remote call must hold the same value, or reading a serialized result fails.
	 */
	private static final long serialVersionUID = 1L;

	private boolean resultat = false;
	private boolean trouve = false;
	/**
	 * A result the server never filled reads as a failed call that is outside the file: resultat
	 * false, enDehors true.
	 */
	private boolean enDehors = true;
	private boolean debutFichier = false;
	private boolean finFichier = false;
	/**
	 * Null when no record was read, so callers test it before indexing.
	 */
	private Object[] valeurs = null;

	public boolean isResultat()
	{
		return resultat;
	}

	public void setResultat(boolean resultat)
	{
		this.resultat = resultat;
	}

	public boolean isTrouve()
	{
		return trouve;
	}

	public void setTrouve(boolean trouve)
	{
		this.trouve = trouve;
	}

	public boolean isEnDehors()
	{
		return enDehors;
	}

	public void setEnDehors(boolean enDehors)
	{
		this.enDehors = enDehors;
	}

	public boolean isDebutFichier()
	{
		return debutFichier;
	}

	public void setDebutFichier(boolean debutFichier)
	{
		this.debutFichier = debutFichier;
	}

	public boolean isFinFichier()
	{
		return finFichier;
	}

	public void setFinFichier(boolean finFichier)
	{
		this.finFichier = finFichier;
	}

	public Object[] getValeurs()
	{
		return valeurs;
	}

	public void setValeurs(Object[] valeurs)
	{
		this.valeurs = valeurs;
	}
}
