package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Définition des constantes générales du langage.
 */
public interface IWDConstanteGen extends WdConstants
{
	/**
	 * Valeur de la constante WL_CARACT_MIN
	 */
	public static final WDObjet WL_CARACT_MIN = new WDChaineU('\u0000');
	/**
	 * Valeur de la constante WL_CARACT_MAX
	 */
	public static final WDObjet WL_CARACT_MAX = new WDChaineU('\uFFFF');
}
