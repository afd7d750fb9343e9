package fr.pcsoft.wdjava.framework.ihm.navigation;

import fr.pcsoft.wdjava.framework.ihm.ChampAbstrait;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;

/**
 * <p> 
 * Gestionnaire de focus clavier : la navigation par tabulation parcourt les champs navigables
 * de la fenêtre en cours, en ne retenant que ceux qui sont visibles et actifs.
 *
 */
public class FocusNavigator extends DefaultKeyboardFocusManager 
{

   private boolean customNavigation = true;
   public static int stopFlag = 0;
   
   /**
    * @brief Active ou désactive la navigation personnalisée.
    * @param enable true si la gestion personnalisé est activé, false sinon.
    */
   public void setCustomNavigation(boolean enable) 
   {
      customNavigation = enable;
   }

   public void focusNextComponent(Component aComponent) 
   {
      if (customNavigation == false)
      {
         super.focusNextComponent(aComponent);
      }
      else
      {
         WDFenetre fenetre;
         ChampAbstrait champ;
         Component composant;
         int indice,indiceDepart;
         
         // On récupère la fenêtre en cours d'exécution
         fenetre=WDAppelContexte.getContexte().getFenetreEnCours();
         if (fenetre==null || fenetre.getNbChampNavigable()==0)
         {
            return;
         }  
         fenetre.setIndiceChampCourant(fenetre.getIndiceChampCourant()+1);
         if (fenetre.getIndiceChampCourant()>=fenetre.getNbChampNavigable())
            fenetre.setIndiceChampCourant(0);
         indiceDepart=fenetre.getIndiceChampCourant();
         champ = fenetre.getChampNavigable(indiceDepart);
         composant=champ.getCompPrincipal();
         indice=-1;
         // Arrêt après un tour complet si aucun champ n'est navigable
         while ((indice!=indiceDepart))
         {
            if (!composant.isShowing() || !composant.isEnabled() ||!champ.estNavigable())
            {
               fenetre.setIndiceChampCourant(fenetre.getIndiceChampCourant()+1);
               if (fenetre.getIndiceChampCourant()>=fenetre.getNbChampNavigable())
                  fenetre.setIndiceChampCourant(0);
               indice=fenetre.getIndiceChampCourant();
               champ = fenetre.getChampNavigable(indice);
               composant=champ.getCompPrincipal();
               if (stopFlag!=0) 
               {
                  break;
               }
            }
            else
            {
               break;
            }
         }
         composant.requestFocus();
      }
   }
   
   public void focusPreviousComponent(Component aComponent) 
   {
      if (customNavigation == false)
      {
         super.focusPreviousComponent(aComponent);
      }
      else
      {
         WDFenetre fenetre;
         ChampAbstrait champ;
         Component composant;
         int indice,indiceDepart;
         
         // On récupère la fenêtre en cours d'exécution
         fenetre=WDAppelContexte.getContexte().getFenetreEnCours();
         if (fenetre==null || fenetre.getNbChampNavigable()==0)
         {
            return;
         }
         fenetre.setIndiceChampCourant(fenetre.getIndiceChampCourant()-1);
         if (fenetre.getIndiceChampCourant()<0)
            fenetre.setIndiceChampCourant(fenetre.getNbChampNavigable()-1);
         indiceDepart=fenetre.getIndiceChampCourant();
         champ = fenetre.getChampNavigable(indiceDepart);
         composant=champ.getCompPrincipal();
         indice=-1;
         // Arrêt après un tour complet si aucun champ n'est navigable
         while ((indice!=indiceDepart))
         {
            if (!composant.isShowing() || !composant.isEnabled() || !champ.estNavigable())
            {
               fenetre.setIndiceChampCourant(fenetre.getIndiceChampCourant()-1);
               if (fenetre.getIndiceChampCourant()<0)
                  fenetre.setIndiceChampCourant(fenetre.getNbChampNavigable()-1);
               indice=fenetre.getIndiceChampCourant();
               champ = fenetre.getChampNavigable(indice);
               composant=champ.getCompPrincipal();
               if (stopFlag!=0) 
               {
                  break;
               }
            }
            else
            {
               break;
            }
         }
         composant.requestFocus();
      }
   }   
}
