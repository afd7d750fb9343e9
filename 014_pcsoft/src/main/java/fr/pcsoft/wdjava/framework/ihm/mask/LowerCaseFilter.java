package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;

/**
 * Filtre gérant l'affichage de tous les caractères en minuscules.
 *  
 */
class LowerCaseFilter implements TextFilter
{
  final FilterState owner;

  LowerCaseFilter(FilterState filterCombined)
  {
    owner = filterCombined;
  }

  @Override
  public String filter(final String filtre, int ipos, final InputField field)
  {
    return (filtre == null) ? filtre : filtre.toLowerCase();
  }

}
