package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;

/**
 * Filtre de tranformation des lettres majuscules -> minuscules.
 */
class LowerCaseFilter implements TextFilter {

	private final FilterContext ctx;

	/**
	 * @see FilterContext
	 */
	LowerCaseFilter(FilterContext _ctx) {
		ctx = _ctx;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.format.TextFilter#filter(java.lang.String,
	 * int, fr.pcsoft.wdjava.framework.ihm.TextComponent)
	 */
	public String filter(String string, int caretPosition, TextComponent textControl) {
		return (string!=null?string.toLowerCase():string);
	}
}
