package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.champs.ChampCadre;

/**
 * Implemented by components used as the background frame of a ChampCadre.
 */
public interface CadreComposant
{

	/**
	 * Permet de récupérer l'indice du cadre.
	 * 
	 * @return L'indice du cadre.
	 */
	public int getIndiceCadre();

	/**
	 * Permet de positionner le champ dont le composant est le cadre
	 * d'arrière-plan.
	 * 
	 * @param vc_champ
	 *            Le champ cadre pointant vers ce composant.
	 */
	public void setChampCadre(ChampCadre vc_champ);

}
