/*
 * Adds a check digit to a single typed digit once seven characters are displayed. For example,
 * with seven characters shown and '4' typed, the result is "4" followed by the check digit that
 * StringUtil.computeCheckDigit returns for the eight characters. The new bounds 8 and 9 go into
 * the static limits array shared through FilterContext.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * On complète la chaine !
 */
class CheckDigitFilter implements TextFilter {

	private final FilterContext ctx;
	
	/**
	 * @see FilterContext
	 */
	CheckDigitFilter(FilterContext _ctx){
		ctx = _ctx;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.format.TextFilter#filter(java.lang.String, int, fr.pcsoft.wdjava.framework.ihm.TextComponent)
	 */
	public String filter(String string, int caretPosition, TextComponent textControl) {
		// Only single-keystroke input is considered; any other length is returned as is.
		if (string.length()!=1){
			return string;
		}
		char ch = string.charAt(0);
		if (!Character.isDigit(ch)){
			return string;
		}
		String texte = textControl.getTexteAffiche();
		if (texte.length()==7){
			// Narrows Character.isDigit, which accepts any Unicode digit, to the ASCII digits.
			if (ch>'/' && ch<':'){
				// Ajouter le chiffre de contrôle.
				string+=String.valueOf(StringUtil.computeCheckDigit(texte+string));
				FilterContext.limits()[0]=8;
				FilterContext.limits()[1]=9;
			}
		}
		return string;
	}
}
