package fr.pcsoft.wdjava.framework.ihm;

/**
 * La racine des champs, sous le nom que la recherche des procédures (WDCallback) leur donne : un champ
 * peut être dans un superchamp, où ses procédures se cherchent aussi.
 */
public abstract class ChampAbstrait extends ElementIhm
{
	/**
	 * Null while the field is not inside a superfield.
	 */
	protected ElementIhm superChamp = null;

	@Override
	public boolean isChamp()
	{
		return true;
	}

	public ElementIhm getSuperChamp()
	{
		return superChamp;
	}

	/** Donne l'état du champ (0 actif, 1 en affichage seul, 4 grisé) : un groupe le passe à chacun de ses champs. */
	public abstract void setEtat(int nEtat);
}
