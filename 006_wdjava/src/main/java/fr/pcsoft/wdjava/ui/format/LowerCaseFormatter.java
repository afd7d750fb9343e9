package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * Classe de formattage transformant les caractères alphabétiques en minuscule
 */
class LowerCaseFormatter implements Formatter {

	final TextMask masque;

	LowerCaseFormatter(TextMask p_masque) {
		masque = p_masque;
	}

	public String format(String pStrValeur, int pDebut, TextControl pControle) {
		if (pStrValeur!=null){
			pStrValeur = pStrValeur.toLowerCase();
		}
		return pStrValeur;
  }

}
