package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Interface permettant de récupérer un parcours sur une source.
 */
public interface ParcoursProvider
{
	int POSITION_FIRST	= 1;
	int POSITION_LAST	= 2;
	int POSITION_MIDDLE	= 3;
	int POSITION_ANY	= 4;
	
	/**
	 * Renvoie un parcours sur la source donnée.
	 */
	IWDParcours createParcours(WDObjet source, WDObjet position, WDObjet size, WDObjet index, boolean reverseMode, boolean unique);
	
	WDObjet getSource();
	
	WDObjet getDefaultValue();
}
