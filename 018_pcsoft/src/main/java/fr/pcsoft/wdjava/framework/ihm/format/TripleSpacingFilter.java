package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Filtre de placement de séparateur d'espaces tous les 3 caractères.
 * <ul>
 * <li>123 456 789</li>
 * </ul>
 */
class TripleSpacingFilter implements TextFilter {

	private final FilterContext ctx;

	/**
	 * @see FilterContext
	 */
	TripleSpacingFilter(FilterContext _ctx) {
		ctx = _ctx;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.format.TextFilter#filter(java.lang.String,
	 * int, fr.pcsoft.wdjava.framework.ihm.TextComponent)
	 */
	public String filter(String string, int caretPosition, TextComponent textControl) {
		int l = string.length();
		StringBuffer sb = new StringBuffer(l + 2);

		char ch;
		boolean unChiffre = FilterContext.singleStep;
		int i = 0;
		int c = 0;
		for (; i < l; i++) {
			ch = string.charAt(i);
			if (c > 0 && c % 3 == 0) {
				sb.append(' ');
			}
			sb.append(ch);
			c++;
			if (unChiffre){
				break;
			}
		}
		return sb.toString();
	}
}
