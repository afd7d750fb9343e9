package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

import java.util.Iterator;

/**
 * Helper pour lister les noms des fenêtres et des requêtes du projet.
 * 
 *
 */
public class WindowNameCursor {
  /**
   * Shared by every caller: the cursor state is static, so only one enumeration can run at a time
   * across the whole program.
   */
  private static Iterator currentIterator = null;
  /**
   * Starts in the combined mode, where windows are listed first and queries follow once the
   * windows run out.
   */
  private static int state = -130;

  /**
   * 
   * Ne DOIT ETRE APPELE qu'apres appel à la méthode {@link WindowNameCursor#advanceTo(int)} !
   * 
   * @return le prochain nom.
   */
  public static synchronized final String nextName() {

    // Returns an empty string once the list is exhausted, so an empty name marks the end of the
    // enumeration.
    if (currentIterator == null) {
      return "";
    }
    String vsz_Window = "";

    switch (state) {
      case -130:
        if (currentIterator.hasNext()) {
          vsz_Window = ((WDObjet) currentIterator.next()).getNom().getString();
        } else {
          // Always true inside this case; the switch to query mode happens only once, when the
          // window list first runs dry.
          if (state == -130) {
            // Les fenêtres sont épuisées, on enchaîne sur les requêtes
            state = 8;
            currentIterator = WDProjet.getInstance().getLstRequete();
            // If the query list is null or empty, execution falls through and clears the iterator,
            // so the next call returns empty.
            if (currentIterator != null && currentIterator.hasNext()) {
              vsz_Window = currentIterator.next().toString();
              break;
            }
          }
          currentIterator = null;
        }
        break;
      case 8:
      case 2:
        if (currentIterator.hasNext()) {
          // In query mode the items are converted with toString; in window mode the name is read
          // through the object's getNom.
          vsz_Window = (state == 8) ? currentIterator.next().toString() : ((WDObjet) currentIterator.next()).getNom().getString();
        } else {
          currentIterator = null;
        }
        break;
    }
    return vsz_Window;
  }

  /**
   * 
   * Avance à un autre type de curseur.
   * 
   * @param pi_queryMode
   *          Le type de curseur.
   * @return le premier nom s'il y en a un, vide sinon.
   */
  public static synchronized final String advanceTo(int pi_queryMode) {
    // The requested mode is stored even if it matches no case, and then nextName keeps returning
    // whatever iterator remains.
    state = pi_queryMode;
    String vsz_Name = "";
    WDProjet vo_Projet = WDProjet.getInstance();
    switch (state) {
      case -130:
      case 2:
        currentIterator = vo_Projet.getLstFenetre();
        if (currentIterator != null) {
          if (currentIterator.hasNext()) {
            vsz_Name = ((WDObjet) currentIterator.next()).getNom().getString();
          } else {
            currentIterator = null;
          }
        }
        break;
      case 8:
        // Unlike the window list, this result is used without a null check, so a null query list
        // throws here.
        currentIterator = vo_Projet.getLstRequete();
        if (currentIterator.hasNext()) {
          vsz_Name = currentIterator.next().toString();
        } else {
          currentIterator = null;
        }
        break;
    } // switch state
    return vsz_Name;
  }
}
