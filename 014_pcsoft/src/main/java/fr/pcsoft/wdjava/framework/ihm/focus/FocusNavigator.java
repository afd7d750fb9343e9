/*
 * Moves keyboard focus between the fields of the focused window, and forces focus onto an Android
 * view. focusNext and focusPrevious ask the project for the focused window, get the adjacent
 * navigable field from it and call prendreFocus. Either method does nothing if the window or the
 * field is null.
 */
package fr.pcsoft.wdjava.framework.ihm.focus;

import android.view.View;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class FocusNavigator
{
  /**
   * TabIndexComparator.compare reads this shared counter; focusPrevious advances it by one only
   * while WDObjet.operationCount is non-zero.
   */
  public static int navigationCount = 0;

  /***
   * Donne le focus au champ navigable suivant de la fenêtre qui a le focus
   */
  public static void focusNext()
  {
    WDProjet projet = WDProjet.getInstance();
    Object o = null;
    WDFenetre wdFenetreRacine = (WDFenetre) projet.getFenetreFocus();
    if (wdFenetreRacine != null)
    {
      ChampConteneur champSuivant = wdFenetreRacine.getChampNavigableSuivant();
      if (champSuivant != null)
      {
        champSuivant.prendreFocus();
      }
    }
  }
  
  
  /***
   * Donne le focus au champ navigable précédent de la fenêtre qui a le focus
   */
  public static void focusPrevious()
  {
    int iLastOperationIndex = navigationCount;
    
    WDProjet projet = WDProjet.getInstance();
    Object o = null;
    WDFenetre wdFenetreRacine = (WDFenetre) projet.getFenetreFocus();
    if (wdFenetreRacine != null)
    {
      ChampConteneur champPrecedent = wdFenetreRacine.getChampNavigablePrecedent();
      if (champPrecedent != null)
      {
        champPrecedent.prendreFocus();
      }
    }

    if (WDObjet.operationCount!=0)
    {
      iLastOperationIndex++;
      navigationCount = iLastOperationIndex;
    }
  }

  public static void forceFocus(View pControle)
  {

    // Views that are not focusable are left untouched.
    if (pControle.isFocusable())
    {
      boolean bFocusable = pControle.isFocusableInTouchMode();
      try
      {
        if (!bFocusable)
        {
          // On Android, requestFocus fails in touch mode for a view that is not focusable in touch
          // mode. The flag is therefore raised only for the request, and the finally block resets
          // it even if requestFocus throws.
          pControle.setFocusableInTouchMode(true);
        }
        pControle.requestFocus();
      }
      finally
      {
        if (!bFocusable)
        {
          pControle.setFocusableInTouchMode(false);
        }
      }
    }

  }
}
