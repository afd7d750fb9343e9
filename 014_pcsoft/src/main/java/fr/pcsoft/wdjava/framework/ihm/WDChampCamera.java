package fr.pcsoft.wdjava.framework.ihm;

/**
 * Le champ caméra : le résolveur d'indirection le reconnaît quand un paramètre doit désigner une caméra.
 */
public abstract class WDChampCamera extends ChampConteneur
{
	/**
	 * Answers true so that a parameter which must name a camera accepts this field.
	 */
	@Override
	public boolean isChampCamera()
	{
		return true;
	}
}
