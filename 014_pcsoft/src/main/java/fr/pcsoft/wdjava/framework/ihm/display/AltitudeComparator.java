/*
 * Orders weak references to fields by ascending altitude for the altitude-mode sort in
 * NavigationOrder, dereferencing both references on every comparison.
 */
package fr.pcsoft.wdjava.framework.ihm.display;

import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;

import java.lang.ref.WeakReference;
import java.util.Comparator;

class AltitudeComparator implements Comparator
{
	final NavigationOrder	ordre;

	AltitudeComparator(final NavigationOrder ordreInfo)
	{
		ordre = ordreInfo;
	}

	public int compare(Object o1, Object o2)
	{
		// les éléments triés sont des références faibles sur les champs
		final ChampConteneur premier = (ChampConteneur) ((WeakReference) o1).get();
		final ChampConteneur second = (ChampConteneur) ((WeakReference) o2).get();
		int nAltitude1 = premier._getAltitude();
		int nAltitude2 = second._getAltitude();
		// Comparing with < and > instead of subtracting keeps extreme altitudes from overflowing
		// int.
		if (nAltitude1 > nAltitude2)
		{
			return 1;
		}
		else if (nAltitude1 < nAltitude2)
		{
			return -1;
		}
		else
		{
			return 0;
		}
	}
}
