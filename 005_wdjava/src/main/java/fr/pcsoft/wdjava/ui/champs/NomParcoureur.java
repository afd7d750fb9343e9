/*
 * Walks project object names one at a time through static, synchronized state: nomSuivantDepuis
 * chooses a mode and returns the first name, then nomSuivant returns each later name and finally
 * an empty string. Mode -130 lists windows and then continues with queries, mode 2 lists windows
 * only and mode 8 lists queries only; any other mode returns "" at once. Both methods share one
 * iterator and one mode, so two walks started from different callers interleave.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

import java.util.Iterator;

public class NomParcoureur {
   /**
    * A null iterator means no walk is active or the last one has ended.
    */
   private static Iterator iterateur = null;
   /**
    * Holds the current mode, which nomSuivant reads to pick its branch and may change from -130 to
    * 8.
    */
   private static int etat = -130;

   public static final synchronized String nomSuivantDepuis(int init) {
      etat = init;
      WDProjet projet = WDProjet.getInstance();
      switch (etat) {
      case -130:
      case 2:
         iterateur = projet.getLstFenetre();
         if (iterateur != null) {
            if (iterateur.hasNext()) return ((WDObjet) iterateur.next()).getNom().getString();
            iterateur = null;
         }
         break;
      case 0:
      case 1:
      default:
         break;
      case 8:
         iterateur = projet.getLstRequete();
         if (iterateur.hasNext()) return iterateur.next().toString();
         iterateur = null;
         break;
      }

      return "";
   }

   public static final synchronized String nomSuivant() {
      if (iterateur == null) return "";
      switch (etat) {
         case 8:
            if (!iterateur.hasNext()) {
               iterateur = null;
               break;
            }
            return iterateur.next().toString();
         case -130:
         case 2:
            if (!iterateur.hasNext()) {
               // apres les fenetres, on parcourt les requetes
               if (etat == -130) {
                  // Switching to 8 sends later calls into the query branch: right after the last
                  // window, this same call returns the first query.
                  etat = 8;
                  WDProjet projet = WDProjet.getInstance();
                  iterateur = projet.getLstRequete();
                  if (iterateur != null && iterateur.hasNext()) return iterateur.next().toString();
               }
               iterateur = null;
               break;
            }
            return ((WDObjet) iterateur.next()).getNom().getString();
         default:
      }

      return "";
   }

}
