package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/***
 * Interface pour tous les formatteurs
 */
interface Formatter {
	/***
	 * Méthode de formattage du texte
	 * 
	 * @param pStrValeur
	 *          la valeur
	 * @return la valeur formattée
	 */
	public String format(String pStrValeur, int pDebut, TextControl pControle);
}
