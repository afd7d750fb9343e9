package fr.pcsoft.wdjava.ui.navigation;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.PropertyBase;

public abstract class FocusNavigatorBase
{
   /**
    * Composant courant, utilisé pour retrouver la fenêtre.
    */
   private PropertyBase composant = null;

   /**
    * Indique si la navigation est active. Si false, alors la recherche
    * ne sera pas opérée.
    */
   protected boolean   actif = true;

   /**
    * Permet de désactiver le navigateur.
    * 
    * @param di_actif
    *           false pour désactiver, true sinon.
    */
   public void setActif(boolean di_actif)
   {
      this.actif = di_actif;
   }

   /**
    * Permet de retourner la fenêtre qui est traitée actuellement
    * 
    * @return la fenêtre en cours.
    */
   public FenetreChamp getFenetre()
   {
      PropertyBase _composant = getComposant();
      if(_composant != null)
      {
         if(_composant.isFenetre())
         {
            return (FenetreChamp)_composant;
         }
         return (FenetreChamp)_composant.getFenetreMere();
      }
      return null;
   }


   public final void setComposant(PropertyBase champ)
   {
      composant = champ;
   }

   public final PropertyBase getComposant()
   {
      return composant;
   }
}
