/*
 * Copies the input and puts a space before the fourth, seventh, tenth and later characters,
 * grouping it in threes from the left. For example "1234567" becomes "123 456 7". Any character
 * counts, not only digits. A non-zero FilterState.controlFlag stops the copy after the first
 * character.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;

/**
 * Ce filtre ajoute des espaces par groupes de 3 chiffres
 * @see FilterState
 */

class GroupSpaceFilter
	implements TextFilter
{

	final FilterState owner;
	
	GroupSpaceFilter(FilterState filterCombined)
	{
	  owner=filterCombined;
	}
	public String filter(final String filtre, int ipos, final InputField field)
	{
		String sWd = new String(filtre);
		int longueur = sWd.length();
		StringBuffer sFiltre = new StringBuffer(longueur+2);
		int iCaractere = 0;
		for (int i=0; i<longueur; i++) {
			char cChar = sWd.charAt(i);
	    if (iCaractere > 0 && iCaractere%3==0)
	    {
	      sFiltre.append(' ');
	    }
	    sFiltre.append(cChar);
			iCaractere++;
			if (FilterState.controlFlag != 0)
				break;
		}
		return sFiltre.toString();
	}

}
