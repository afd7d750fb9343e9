package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.WDWindow;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreControl;

/**
 * <B>Classe de base des gestionnaires de navigation de focus.</B><br>
 * <br>
 * Un naviagteur permet de naviguer entre les champs d'une page ou d'une fenetre.
 */
public abstract class AbstractFocusNavigator
{
  // Page associée à ce gestionnaire de naviagtion
  private WDWindow     window    = null;
  // Indique si on gère ou non la navigation
  protected boolean    enabled   = true;
  
  /**
   * Positionne l'état de la navigation.
   * @param pEnabled true si la navigation
   * géré les sauts entre champs, false sinon
   */
  public void setEnabled(boolean pEnabled)
  {
    enabled = pEnabled;
  }
  
  /**
   * Retourne la fenetre cible
   * @return La fenetre associé au controleur
   */
  public FenetreControl getFenetre()
  {
    final WDWindow pw=getWindow();
    if (pw!=null)
    {
      return (FenetreControl)(pw.isFenetre()?pw:pw.getFenetreMere());
    }
    return null;
  }
  /**
   * Positionne la page associé à ce gestionnaire
   * de navigation.
   * @param pWindow Page associé au gestionnaire.
   */
  public final void setWindow(WDWindow pWindow)
  {
    window=pWindow;
  }
  /**
   * Retourne la page associée au gestionnaire.
   * @return La page associée au gestionnaire.
   * peut etre null
   */
  public final WDWindow getWindow()
  {
    return window;
  }
}
// Fin de AbstractFocusNavigator
