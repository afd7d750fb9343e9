package fr.pcsoft.wdjava.framework.ihm.focus;

import fr.pcsoft.wdjava.framework.ihm.WDComponentBase;

import java.util.Comparator;

public class TabOrderComparator implements Comparator
{
	/**
	 * Permet de comparer les numeros d'ordre de tabulation
	 * @return(-1,1)
	 */
	public int compare(Object arg0, Object arg1)
	{
		 
		if( ((WDComponentBase)arg0).m_numTab>((WDComponentBase)arg1).m_numTab ) return 1;
		return -1;
	}

}
