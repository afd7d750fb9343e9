package fr.pcsoft.wdjava.framework.ihm.combo;

import java.util.Comparator;

/**
 * Tri des éléments d'une combo ou d'une liste sur le texte affiché, sans tenir compte de la casse.
 */
public class ComparateurElementCombo implements Comparator
{
	public int compare(Object o1, Object o2)
	{
		// Uses toString, which for ElementCombo is the displayed text; a null element throws
		// NullPointerException.
		return o1.toString().compareToIgnoreCase(o2.toString());
	}
}
