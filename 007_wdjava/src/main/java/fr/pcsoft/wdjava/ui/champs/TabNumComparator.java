/*
 * Sorts ObjetTabulable objects by ascending tab number; any other type throws ClassCastException.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.ObjetTabulable;

import java.util.Comparator;

/**
 * TabNumComparator
 */
public class TabNumComparator implements Comparator {
	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		int num1 = ((ObjetTabulable) o1)._getNumTab();
		int num2 = ((ObjetTabulable) o2)._getNumTab();
		// Compares without subtraction, so extreme tab numbers cannot overflow; for example, 5
		// against 2 returns 1.
		if (num1 == num2) {
			return 0;
		} else if (num1 > num2) {
			return 1;
		}
		return -1;
	}

}
