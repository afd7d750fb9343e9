package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.ui.champs.IChamp;

/**
 * Interface définissant les méthodes pouvant être utilisées sur un objet "Jauge".
 */
public interface JaugeApi extends IChamp {

	/**
	 * Cette méthode permet de déplacer le curseur gradué du composant.
	 * 
	 * @param pNouvelleValeur La valeur vers laquelle on doit déplacer la jauge.
	 * @param pBorneInfMarqueur La borne inférieur établie pour positionner la jauge dans la zone de valeur jauge.
	 * @param pBorneSupMarqueur La borne supérieure établie pour positionner la jauge dans la zone de valeur jauge.
	 */
	void setProgressValue(int pNouvelleValeur, int pBorneInfMarqueur, int pBorneSupMarqueur);

	/**
	 * Cette méthode permet de déplacer le curseur gradué du composant.
	 * 
	 * @param pNouvelleValeur La valeur vers laquelle on doit déplacer la jauge.
	 */
	void setProgressValue(int pNouvelleValeur);

	/**
	 * Permet de renvoyer la valeur courante de la jauge.
	 * 
	 * @return La valeur courante de la jauge.
	 */
	int getProgressValue();

	/**
	 * Permet de renvoyer la valeur maxi de la jauge.
	 * 
	 * @return La valeur maximum de la jauge.
	 */
	int getMaxProgress();

	/**
	 * Permet de changer la valeur de maximum de la jauge.
	 * 
	 * @param pNouvelleValeur La nouvelle valeur maximum.
	 */
	void setMaxProgress(int pNouvelleValeur);

	/**
	 * Permet de renvoyer la valeur minimum de la jauge.
	 * 
	 * @return La valeur minimum de la jauge.
	 */
	int getMinProgress();

	/**
	 * Permet de changer la valeur minimum de la jauge.
	 * 
	 * @param pNouvelleValeur La nouvelle valeur minimum.
	 */
	void setMinProgress(int pNouvelleValeur);

}
