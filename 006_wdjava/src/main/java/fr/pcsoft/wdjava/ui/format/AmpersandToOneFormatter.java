/*
 * Formatter that rewrites every '&' in the value as '1' through StringUtils.replace. The position
 * and control are ignored.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * Classe de formattage remplacant les "&" par des "1"
 */
class AmpersandToOneFormatter implements Formatter {

	final TextMask masque;

	AmpersandToOneFormatter(TextMask p_masque) {
		masque = p_masque;
	}

	public String format(String pStrValeur, int pDebut,
			TextControl pControle) {
		// A null value is returned as null without calling replace.
		if (pStrValeur!=null) {
			pStrValeur=StringUtils.replace(pStrValeur,"&","1");
	  }
		return pStrValeur;
  }

}
