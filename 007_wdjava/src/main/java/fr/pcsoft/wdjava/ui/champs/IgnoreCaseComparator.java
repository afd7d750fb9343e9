/*
 * Sorts list items alphabetically by their text, ignoring letter case.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.util.Comparator;

public class IgnoreCaseComparator implements Comparator
{
	final ChampSelectionBase champSelection;

	public IgnoreCaseComparator(ChampSelectionBase champSelection)
	{
		this.champSelection = champSelection;
	}

	public int compare(Object o1, Object o2)
	{
		// Both arguments must be ListItem, or the cast throws ClassCastException.
		return ((ListItem) o1).toString().compareToIgnoreCase(((ListItem) o2).toString());
	}
}
