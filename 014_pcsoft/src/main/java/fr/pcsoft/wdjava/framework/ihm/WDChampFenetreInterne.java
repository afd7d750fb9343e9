package fr.pcsoft.wdjava.framework.ihm;

/**
 * Le champ fenêtre interne de la fenêtre hôte, où se charge une fenêtre interne (WDFenetreInterne) : le résolveur
 * d'indirection le reconnaît quand un paramètre doit désigner un champ fenêtre interne.
 */
public abstract class WDChampFenetreInterne extends ChampConteneur
{
	/**
	 * Answers true so that a parameter which must name an internal window field accepts this
	 * field.
	 */
	@Override
	public boolean isChampFenetreInterne()
	{
		return true;
	}
}
