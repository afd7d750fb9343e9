/*
 * Returns null input unchanged and otherwise upper-cases the result of StringUtils.normalize,
 * using the default-locale rules of String.toUpperCase().
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;

/**
 * Filtre gérant la normalisation des caractères en majuscules.
 *  
 */
class NormalizeUpperFilter implements TextFilter
{
  final FilterState owner;

  NormalizeUpperFilter(FilterState filterCombined)
  {
    owner=filterCombined;
  }

  @Override
  public String filter(String filtre, int ipos, final InputField field)
  {
  	return filtre==null?filtre:StringUtils.normalize(filtre).toUpperCase();
  }

}
