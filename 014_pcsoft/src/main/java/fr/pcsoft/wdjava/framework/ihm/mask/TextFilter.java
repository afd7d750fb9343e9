package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;

interface TextFilter
{
  /**
   * @param filtre
   *            le filtre d'entrée
   * @param field le champ de saisie
   * @return String le filtre appliquer
   */
  public String filter(final String filtre, int ipos, final InputField field);

}
