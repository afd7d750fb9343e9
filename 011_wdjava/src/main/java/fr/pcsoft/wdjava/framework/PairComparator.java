package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

class PairComparator implements Comparator
{
	private final PairCursorList oThis;

	/**
	 * Booléen indiquant s'il s'agit d'un tri ascendant
	 */
	private boolean bTriAscendant = true;

	/**
	 * Initialisation du comparateur en désignant le type de tri (ascendant ou descendant)
	 * 
	 * @param _bTriAscendant
	 */
	public PairComparator(PairCursorList _this, boolean _bTriAscendant)
	{
		oThis = _this;
		bTriAscendant = _bTriAscendant;
	}

	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(final Object o1, final Object o2)
	{
		WDObjet key1 = ( (Pair) o1 ).getKey();
		WDObjet key2 = ( (Pair) o2 ).getKey();
		// les clefs numériques sont séparées des autres,
		// puis les clefs sont comparées avec les opérateurs du langage
		if (bTriAscendant)
		{
			// une clef numérique passe avant une clef non numérique
			if (key1.isNumerique() && !key2.isNumerique())
			{
				return -1;
			}
			else if (!key1.isNumerique() && key2.isNumerique())
			{
				return 1;
			}

			if (key1.opSup(key2))
			{
				return 1;
			}
			else if (key1.opEgal(key2))
			{
				return 0;
			}
			else
			{
				return -1;
			}
		}
		else
		{
			// une clef numérique passe après une clef non numérique
			if (key1.isNumerique() && !key2.isNumerique())
			{
				return 1;
			}
			else if (!key1.isNumerique() && key2.isNumerique())
			{
				return -1;
			}

			if (key1.opSup(key2))
			{
				return -1;
			}
			else if (key1.opEgal(key2))
			{
				return 0;
			}
			else
			{
				return 1;
			}
		}
	}
}
