package fr.pcsoft.wdjava.framework.ihm.binding;

/**
 * La racine des liaisons d'un champ avec sa source de données : remise à zéro quand le champ est libéré.
 */
public abstract class AbstractBinding
{
	/**
	 * Remet la liaison à zéro (le champ lié est libéré ou relié ailleurs).
	 */
	public void reset()
	{
	}
}
