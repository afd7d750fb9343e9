package fr.pcsoft.wdjava.framework.ihm;

/**
 * La racine des champs, sous le nom que la recherche des procédures (WDCallback) leur donne : un champ
 * peut être dans un superchamp, où ses procédures se cherchent aussi.
 */
public abstract class ChampAbstrait extends ElementIhm
{
	protected ElementIhm superChamp = null;

	public ElementIhm getSuperChamp()
	{
		return superChamp;
	}
}
