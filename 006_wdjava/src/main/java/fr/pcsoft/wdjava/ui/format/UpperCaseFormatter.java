/*
 * Formatter that passes the value through StringUtils.normalize and then uppercases it. A null
 * value is returned as is.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * Classe de formattage transformant les caractères alphabétiques en majuscule
 */
class UpperCaseFormatter implements Formatter {

	final TextMask masque;

	UpperCaseFormatter(TextMask p_masque) {
		masque = p_masque;
	}

	public String format(String pStrValeur, int pDebut,
			TextControl pControle) {
		if (pStrValeur!=null) {
			// normalize runs first, so the uppercasing works on its output. String.toUpperCase
			// uses the default locale.
			pStrValeur = StringUtils.normalize(pStrValeur).toUpperCase();
		}
		return pStrValeur;
  }

}
