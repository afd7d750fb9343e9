package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Filtre de remplacement du caractère & par 1.
 */
class AmpersandFilter implements TextFilter {

	private final FilterContext ctx;

	/**
	 * @see FilterContext
	 */
	AmpersandFilter(FilterContext _ctx) {
		ctx = _ctx;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.format.TextFilter#filter(java.lang.String,
	 * int, fr.pcsoft.wdjava.framework.ihm.TextComponent)
	 */
	public String filter(String string, int caretPosition, TextComponent textControl) {
		return string!=null?StringUtil.replace(string, "&", "1"):string;
	}
}
