package fr.pcsoft.wdjava.framework.ihm;

/**
 * Le champ image : le résolveur d'indirection le reconnaît quand un paramètre doit désigner une image.
 */
public abstract class WDImage extends ChampConteneur
{
	@Override
	public boolean isChampImage()
	{
		return true;
	}
}
