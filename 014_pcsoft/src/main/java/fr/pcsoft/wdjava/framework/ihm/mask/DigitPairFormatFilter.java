/*
 * Keeps only the digits of non-empty input and joins them in pairs separated by points. With an
 * odd count the first digit stands alone, so "12345" gives "1.23.45" while "1234" gives "12.34".
 * Input with no digits gives "", and empty input is returned as is. A non-zero
 * FilterState.controlFlag ends the scan after the first character, so at most one digit comes out.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;

/**
 * Filtre regroupant les chiffres deux à deux sous la forme AA.BB.CC
 * @see FilterState
 */

class DigitPairFormatFilter implements TextFilter
{
  final FilterState owner;

  DigitPairFormatFilter(FilterState filterCombined)
  {
    owner = filterCombined;
  }

  @Override
  public String filter(final String filtre, int ipos, final InputField field)
  {
	if (!filtre.equals("")) {
			StringBuffer sFiltreMasque = new StringBuffer();
			int longueur = filtre.length();
			StringBuffer sFiltre = new StringBuffer();
			for (int iPosition = 0; iPosition < longueur; iPosition++) {
				char cCurrentCharacter = (char) filtre.charAt(iPosition);
				if (Character.isDigit(cCurrentCharacter))
					sFiltre.append(cCurrentCharacter);
				if (FilterState.controlFlag != 0)
					break;
			}
			longueur = sFiltre.length();
			
			int iDep = 0;
			//Si le nombre est impaire
			if (longueur % 2 != 0)
			{
				sFiltreMasque.append(sFiltre.charAt(iDep));
				if (longueur > 1)
           sFiltreMasque.append('.');
				iDep++;
		  }
			// The count left after iDep is even, so charAt(i + 1) stays within the collected
			// digits.
			for (int i = iDep; i < longueur; i = i + 2) {
				sFiltreMasque.append(sFiltre.charAt(i));
				sFiltreMasque.append(sFiltre.charAt(i + 1));
				if (i+2 < longueur)
          sFiltreMasque.append('.');
				if (FilterState.controlFlag != 0)
					break;
			}
			
			return sFiltreMasque.toString();
		}

		return filtre;
  }
}
