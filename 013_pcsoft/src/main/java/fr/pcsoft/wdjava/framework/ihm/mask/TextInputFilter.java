/*
 * Maps text about to be inserted at an offset in a control to the text actually inserted.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.ChampTexte;

interface TextInputFilter
{
  public abstract String filter(String pText, int pOffset, ChampTexte pChamp);
}
