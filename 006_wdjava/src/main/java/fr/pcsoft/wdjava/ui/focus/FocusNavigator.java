package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreControl;

public class FocusNavigator
     extends AbstractFocusNavigator
{
  /**
   * Instance unique de cette classe
   */
  protected static FocusNavigator instance         = null;

  /**
   * Constructeur privé.
   * Cette méthode est privée pour empêcher l'instanciation depuis l'extérieur de la classe
   */
  private FocusNavigator()
  {
  }
  
  /**
   * @return l'instance unique du focus navigator
   */
  public final static FocusNavigator getInstance()
  {
    if (instance == null)
    {
      instance = new FocusNavigator();
    }
    return instance;
  }

  /**
   * Permet de naviguer entre les champs de la fenêtre et de transférer le focus au champ suivant
   * @return true si le focus est passé sur le champ suivant, false sinon
   */
  public boolean focusNext()
  {
    if (enabled)
    {
      BaseChamp champDeSuite = null;
      FenetreControl f=getFenetre();
      
      if (f!=null && (champDeSuite=f.getChampNavigableSuivant())!=null)
      {
        champDeSuite.prendreFocus();
        return true;
      }
    }
    return false;
  }

  /**
   * Permet de naviguer entre les champs de la fenêtre et de transférer le focus au champ précédent
   * @return true si le focus est passé sur le champ précédent, false sinon
   */
  public boolean focusPrevious()
  {
    if (enabled)
    {
      BaseChamp champPrecedent = null;
      FenetreControl f=getFenetre();
      if (f!=null && (champPrecedent = f.getChampNavigablePrecedent())!=null)
      {
        champPrecedent.prendreFocus();
        return true;
      }
    }
    return false;
  }
}
// Fin de FocusNavigator
