package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Classe qui compare 2 entrées selon leur clé, en ordre croissant ou décroissant.
 * 
 */
class PairComparator
   implements Comparator
{
   private boolean     ascending;
   private final PairList owner;

   /**
    * Construit une PairComparator pour comparer les entrées d'une paire de listes.
    * 
    * @param proprietaire la paire de listes à trier
    * @param croissant : true pour trier suivant un ordre croissant
    */
   public PairComparator(PairList proprietaire, boolean croissant)
   {
      this.owner = proprietaire;
      ascending = true;
      ascending = croissant;
   }

   /**
    * Compare les 2 objets PairEntry en paramètre selon leur clé.<br>
    * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
    * @return en ordre croissant 1 si arg0 > arg1, 0 si arg0=arg1, -1 si arg0 < arg1 ; l'inverse en ordre décroissant.
    */
   public int compare(Object arg0, Object arg1)
   {
      WDObjet chaine1;
      WDObjet chaine2;

      PairEntry section1 = (PairEntry)arg0;
      PairEntry section2 = (PairEntry)arg1;

      chaine1 = section1.getKey();
      chaine2 = section2.getKey();

      if(ascending)
      {
         if(chaine1.opSup(chaine2))
            return 1;
         else if(chaine1.opEgal(chaine2))
            return 0;
         return -1;
      }

      if(chaine1.opSup(chaine2))
         return -1;
      else if(chaine1.opEgal(chaine2))
         return 0;
      return 1;
   }
}
