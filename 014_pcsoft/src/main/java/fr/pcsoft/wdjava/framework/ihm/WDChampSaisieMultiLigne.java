package fr.pcsoft.wdjava.framework.ihm;

import android.text.method.HideReturnsTransformationMethod;

/**
 * Champ de saisie multi-ligne.
 * <br>Par rapport au champ de saisie de base, les caractères de retour sont affichés dans le champ de saisie.
 * 
 */
public class WDChampSaisieMultiLigne extends ChampSaisieBase
{
  /**
   * Constructeur de la classe WDChampSaisieMultiLigne.
   */
  public WDChampSaisieMultiLigne()
  {
    super();
    // Ne pas masquer les retour à la ligne.
    textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
  }

  /**
   * Indique si le champ de saisie est multi-ligne.
   * <br>Contrairement aux champ de saisie de base, un champ de saisie multi-ligne peut afficher les cacractères de
   * retour à la ligne.
   * <br>
   * <br>C'est un champ de saisie multi-ligne.
   */
  @Override
  public boolean isChampSaisieMultiLigne()
  {
    return true;
  }
}
