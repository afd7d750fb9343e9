/*
 * Upper-cases the input with the default locale. When that leaves a single digit or space, it
 * looks at the displayed text with its spaces removed. If that length is 3, 7, 11 and so on up to
 * 39, a space is appended to the result. The shared FilterState selection is then set two past the
 * current display length.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;

/**
 * Filtre gérant l'affichage de tous les caractères en majuscules.
 *  
 */
class UpperCaseFilter implements TextFilter
{
  final FilterState owner;

  UpperCaseFilter(FilterState filterCombined)
  {
    owner = filterCombined;
  }

  @Override
  public String filter(final String filtre, int ipos, final InputField field)
  {
    String sResult = filtre.toUpperCase();
		if (sResult.length() == 1
				&& (Character.isDigit(sResult.charAt(0)) || (sResult.charAt(0) == ' '))) {
			String sValue = field.getTexteAffiche();
			String sClef = StringUtils.replace(sValue, " ", "");
			if (sClef.length() % 4 == 3 && sClef.length() < 42) {
				sResult += ' ';
				int longueur = sValue.length();
				FilterState.getSelection()[0] = longueur+2;
				FilterState.getSelection()[1] = longueur+2;
			}
		}
		return sResult;
  }

}
