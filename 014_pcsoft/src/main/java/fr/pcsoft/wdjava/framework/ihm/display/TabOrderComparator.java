/*
 * Orders weak references to fields for the tab-order sort: fields navigable through
 * estNavigable(true) come first, sorted by ascending tab number, followed by the others sorted by
 * ascending altitude.
 */
package fr.pcsoft.wdjava.framework.ihm.display;

import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;

import java.lang.ref.WeakReference;
import java.util.Comparator;

class TabOrderComparator implements Comparator
{
	final NavigationOrder	ordre;

	TabOrderComparator(final NavigationOrder ordreInfo)
	{
		ordre = ordreInfo;
	}

	public int compare(Object o1, Object o2)
	{
		// les éléments triés sont des références faibles sur les champs
		final ChampConteneur premier = (ChampConteneur) ((WeakReference) o1).get();
		final ChampConteneur second = (ChampConteneur) ((WeakReference) o2).get();
		final boolean isNavigable1 = premier.estNavigable(true);
		final boolean isNavigable2 = second.estNavigable(true);
		// Navigability decides before any number, so a navigable field with tab 3 sorts before a
		// non-navigable one with altitude 1.
		if (isNavigable1 != isNavigable2)
		{
			if (isNavigable1)
			{
				return -1;
			}
			else
			{
				return 1;
			}
		}
		if (!isNavigable1)
		{
			int nAltitude1 = premier._getAltitude();
			int nAltitude2 = second._getAltitude();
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
		int nTab1 = premier._getNumTab();
		int nTab2 = second._getNumTab();
		if (nTab1 > nTab2)
		{
			return 1;
		}
		else if (nTab1 < nTab2)
		{
			return -1;
		}
		else
		{
			return 0;
		}
	}

}
