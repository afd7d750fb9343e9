/*
 * Orders weak references to fields by ascending altitude, as the field cache does when sort mode 2
 * is requested; each referent is fetched at comparison time.
 */
package fr.pcsoft.wdjava.framework.ihm.widget;

import fr.pcsoft.wdjava.framework.ihm.Champ;

import java.lang.ref.WeakReference;
import java.util.Comparator;

class AltitudeComparator implements Comparator {
	
	final WindowChildCache owner;
	
	AltitudeComparator(WindowChildCache owner) {
		this.owner = owner;
	}

	@Override
	public int compare(Object o1, Object o2) {
		// les éléments triés sont des références faibles sur les champs
		Champ c1 = (Champ) ((WeakReference<?>) o1).get();
		Champ c2 = (Champ) ((WeakReference<?>) o2).get();
		final int a1 = c1._getAltitude();
		final int a2 = c2._getAltitude();
		// Explicit comparisons avoid the overflow that a1 - a2 could cause; altitudes 3 and 7 give
		// -1.
		return (a1 > a2) ? 1 : ((a1 < a2) ? -1 : 0);
	}

}
