package fr.pcsoft.wdjava.ui.navigation;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

public class FocusNavigator extends FocusNavigatorBase
{
   protected static FocusNavigator instance                     = null;

   /**
    * Constructeur prive, pour eviter l'instanciation externe
    */
   private FocusNavigator()
   {

   }

   public static final FocusNavigator getInstance()
   {
      if(instance == null)
      {
         instance = new FocusNavigator();
      }
      return instance;
   }

   /**
    * Donne le focus au champ navigable suivant.
    * 
    * @return true si un champ a pris le focus.
    */
   public boolean focusNext()
   {
      if(actif)
      {
         Object composantSuivant = null;
         FenetreChamp fenetreChamp = getFenetre();
         if(fenetreChamp != null)
         {
            ChampBase champSuivant = fenetreChamp.getChampNavigableSuivant();
            if(champSuivant != null)
            {
               champSuivant.prendreFocus();
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Donne le focus au champ navigable précédent.
    * 
    * @return true si un champ a pris le focus.
    */
   public boolean focusPrevious()
   {
      if(actif)
      {
         Object        composantPrecedent = null;
         FenetreChamp fenetreChamp = getFenetre();
         if(fenetreChamp != null)
         {
            ChampBase champSuivant = fenetreChamp.getChampNavigablePrecedent();
            if(champSuivant != null)
            {
               champSuivant.prendreFocus();
               return true;
            }
         }
      }
      return false;
   }
}
