package fr.pcsoft.wdjava.framework.ihm.display;

import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;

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
		final ChampConteneur premier = (ChampConteneur) o1;
		final ChampConteneur second = (ChampConteneur) o2;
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
}
