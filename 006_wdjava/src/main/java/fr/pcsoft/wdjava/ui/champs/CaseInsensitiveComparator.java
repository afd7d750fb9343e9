package fr.pcsoft.wdjava.ui.champs;

import java.util.Comparator;

/**
 * Comparateur d'éléments de liste insensible à la casse.
 */
public class CaseInsensitiveComparator implements Comparator {

	/**
	 * List field this comparator belongs to; compare does not use it.
	 */
	final BaseListChamp baseListChamp;

	public CaseInsensitiveComparator(BaseListChamp baseListChamp) {
		this.baseListChamp = baseListChamp;
	}

	/**
	 * Compare deux objets
	 */
	public int compare(Object aElt1, Object aElt2) {
		// Items must be ListItem; both are compared by their toString text, ignoring case.
		return ((ListItem) aElt1).toString().compareToIgnoreCase(
				((ListItem) aElt2).toString());
	}

}
