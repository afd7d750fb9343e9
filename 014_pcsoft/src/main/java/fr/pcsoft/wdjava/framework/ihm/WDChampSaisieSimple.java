package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;

/**
 * Champ de saisie simple, sur une seule ligne.
 * 
 */
public class WDChampSaisieSimple extends ChampSaisieBase
{
  /**
   * Constructeur de la classe WDChampSaisieSimple.
   */
  public WDChampSaisieSimple()
  {
    super();
    textView.setSingleLine();
    ViewLayoutHelper.setVerticalAlignment( textView, 1 );
  }
}
