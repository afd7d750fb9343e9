package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Cet interface définit les constantes générer depuis les objets présent dans une application
 */
public interface IWDConstanteGen extends IWDConstanteBase
{
	/**
	 * Caractère minimum
	 */
	public static final WDObjet WL_CARACT_MIN = WDProjet.getInstance().isModeAnsi() ? new WDChaineA('\u0000') : new WDChaineU('\u0000');
	
	/**
	 * Caractère maximum
	 */
	public static final WDObjet WL_CARACT_MAX = WDProjet.getInstance().isModeAnsi() ? new WDChaineA('\u00ff') : new WDChaineU('\uffff');
}
