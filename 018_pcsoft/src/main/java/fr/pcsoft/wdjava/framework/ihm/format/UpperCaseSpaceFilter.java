package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Filtre de tranformation en majuscules, avec ajout d'un espace apr&egrave;s chaque groupe de
 * quatre caract&egrave;res.
 */
class UpperCaseSpaceFilter implements TextFilter {

	private final FilterContext ctx;

	/**
	 * @see FilterContext
	 */
	UpperCaseSpaceFilter(FilterContext _ctx) {
		ctx = _ctx;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.format.TextFilter#filter(java.lang.String,
	 * int, fr.pcsoft.wdjava.framework.ihm.TextComponent)
	 */
	public String filter(String string, int caretPosition, TextComponent textControl) {
		string = string.toUpperCase();
		if (string.length() != 1) {
			return string;
		}
		char ch = string.charAt(0);
		if (Character.isDigit(ch) || ch==' ') {
			String texte = textControl.getTexteAffiche();
			String compact = StringUtil.replace(texte, " ", "");
			int len = compact.length();
			if (len % 4 == 3 && len<42) {
				string+=' ';
				FilterContext.limits()[0]= texte.length()+2;
				FilterContext.limits()[1]= texte.length()+2;
			}
		}

		return string;
	}
}
