package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Comparator;

/**
* Comparator permettant de trier des WDObjet selon leur valeur.
*/
class ValueComparator implements Comparator {
  /** Indique s'il faut trier par ordre croissant (<code>TRUE</code>) ou décroissant (<code>FALSE</code>)<br>.*/
  private boolean ascending=true;;
 
  /**
   * Initialise l'objet trieur avec les préférences.
   * @param ascending Indique s'il faut trier par ordre croissant (<code>TRUE</code>) ou décroissant (<code>FALSE</code>)
   */
  public ValueComparator(boolean ascending) {
     this.ascending=ascending;
  };

  @SuppressWarnings("unchecked")
  public int compare(Object x, Object y) {
     WDObjet wd1 = (WDObjet) x;
     WDObjet wd2 = (WDObjet) y;
     if (wd1.opEgal(wd2)) {
        return 0;
     } else if (wd1.opSup(wd2)) {
        if (ascending) {
           return 1;
        }
        return -1;
     } else {
        if (ascending) {
           return -1;
        }
        return 1;
     }
   }

}
