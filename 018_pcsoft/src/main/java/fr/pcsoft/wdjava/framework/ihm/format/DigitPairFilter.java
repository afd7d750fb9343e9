package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Filtre de placement de séparateur par groupe de deux chiffres.
 * <ul>
 * <li>09.18.23.27.34</li>
 * </ul>
 */
class DigitPairFilter implements TextFilter {

	private final FilterContext ctx;
	/**
	 * @see FilterContext
	 */
	DigitPairFilter(FilterContext _ctx) {
		ctx = _ctx;
	}
	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.format.TextFilter#filter(java.lang.String,
	 *      int, fr.pcsoft.wdjava.framework.ihm.TextComponent)
	 */
	public String filter(String string, int caretPosition, TextComponent textControl) {
		boolean unChiffre = FilterContext.singleStep;
		if (string.equals("")) {
			return string;
		}
		char ch;
		StringBuffer sb = new StringBuffer();
		int l = string.length();
		StringBuffer digits = new StringBuffer();
		// Filtrer les chiffres
		for (int i = 0; i < l; i++) {
			ch = string.charAt(i);
			if (Character.isDigit(ch)) {
				digits.append(ch);
			}
			if (unChiffre){
				break;
			}
		}
		l = digits.length();
		// Ajouter les séparateurs tous les 2 chiffres.
		int i = 0;
		if (l % 2 != 0) {
			sb.append(digits.charAt(i));
			if (l>1){
				sb.append('.');
			}
			i++;
		}
		for (; i < l; i += 2) {
			sb.append(digits.charAt(i));
			sb.append(digits.charAt(i + 1));
			if (i + 2 < l) {
				sb.append('.');
			}
			if (unChiffre){
				break;
			}
		}
		return sb.toString();
	}
}
