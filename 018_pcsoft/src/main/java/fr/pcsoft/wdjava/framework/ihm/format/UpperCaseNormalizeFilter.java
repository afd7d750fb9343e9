package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Filtre de tranformation des caract&egrave;re minuscules avec accents minuscules &agrave;
 * remplacer par des majuscules sans accent.
 */
class UpperCaseNormalizeFilter implements TextFilter {

	private final FilterContext ctx;

	/**
	 * @see FilterContext
	 */
	UpperCaseNormalizeFilter(FilterContext _ctx) {
		ctx = _ctx;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.format.TextFilter#filter(java.lang.String,
	 * int, fr.pcsoft.wdjava.framework.ihm.TextComponent)
	 */
	public String filter(String string, int caretPosition, TextComponent textControl) {
		return string!=null?StringUtil.stripAccents(string).toUpperCase():string;
	}
}
