package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Comparateur d'enregistrements suivant le contenu d'une colonne.
 * 
 */
class RecordColumnComparator implements Comparator
{
   /**
    * Indicateur de tri croissant.
    */
   private boolean ascending = true;

   /**
    * Colonne de comparaison
    */
   private int     columnIndex   = 0;

   /**
    * Construit un comparateur de fiches.
    * 
    * @param columnIndex
    *           Colonne de lecture.
    * @param ascending
    *           Indicateur de tri croissant. Sinon, en décroissant.
    */
   public RecordColumnComparator(int columnIndex, boolean ascending)
   {
      this.columnIndex = columnIndex;
      this.ascending = ascending;
   }

   @Override
   public int compare(Object objet1, Object objet2)
   {
      AbstractTableau field1 = (AbstractTableau) objet1;
      AbstractTableau field2 = (AbstractTableau) objet2;

      if (field1.get(columnIndex).opEgal(field2.get(columnIndex)))
      {
         return 0;
      }

      // On sait qu'il est différent, il reste à savoir si c'est >
      if (field1.get(columnIndex).opSup(field2.get(columnIndex)))
      {
         return ascending ? 1 : -1;
      }

      // Sinon c'est que c'est <
      return ascending ? -1 : 1;
   }

}
