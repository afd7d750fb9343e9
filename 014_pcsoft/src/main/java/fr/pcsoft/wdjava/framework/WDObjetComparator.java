package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Comparateur d'objets simples.
 * 
 */
class WDObjetComparator implements Comparator
{
   /**
    * Indicateur de tri croissant.
    */
   private boolean ascending = true;

   /**
    * Construit un comparateur.
    * 
    * @param ascending
    *           Indicateur de tri croissant. Sinon, en décroissant.
    */
   public WDObjetComparator(boolean ascending)
   {
      this.ascending = ascending;
   }

   @Override
   public int compare(Object objet1, Object objet2)
   {
      WDObjet field1 = (WDObjet) objet1;
      WDObjet field2 = (WDObjet) objet2;

      if (field1.opEgal(field2))
      {
         return 0;
      }

      if (field1.opSup(field2))
      {
         return ascending ? 1 : -1;
      }

      return ascending ? -1 : 1;
   }
}
