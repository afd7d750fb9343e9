package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Comparateur d'enregistrements suivant le contenu de plusieurs colonnes.
 * 
 */
class RecordMultiKeyComparator implements Comparator
{
   /**
    * Tableau des clés de tri
    */
   private int[] sortKeys;

   /**
    * Index de la clé de tri courante
    */
   private int keyIndex = 0;

   
   /**
    * Construit un comparateur de fiches.
    * 
    * @param sortKeys
    *           Clés de tri.
    */
   public RecordMultiKeyComparator(int[] sortKeys)
   {
      this.sortKeys = sortKeys;
   }
   
   @Override
   public int compare(Object objet1, Object objet2)
   {
      int currentSortKey = sortKeys[keyIndex];
      return compareFromKey(objet1, objet2, Math.abs(currentSortKey), currentSortKey >= 0 ? true : false); 
   }
   
    /**
    * Compare les enregistrements en suivant les clés de tri
    * @param objet1  Enregistrement 1
    * @param objet2  Enregistrement 2
    * @param columnIndex Colonne sur laquelle comparer
    * @param ascending  Indicateur de tri croissant. Sinon, en decroissant
    * @return L'entier représentant le résultat de la comparaison
    */
   public int compareFromKey(Object objet1, Object objet2, int columnIndex, boolean ascending)
   {
      AbstractTableau field1 = (AbstractTableau) objet1;
      AbstractTableau field2 = (AbstractTableau) objet2;

      if (field1.get(columnIndex).opEgal(field2.get(columnIndex)))
      {
         if(keyIndex < sortKeys.length - 1){
             keyIndex++;
             int currentSortKey = sortKeys[keyIndex];
             return compareFromKey(objet1, objet2, Math.abs(currentSortKey), currentSortKey >= 0 ? true : false); 
         }
         keyIndex = 0;
         return 0;
      }

      // On sait qu'il est différent, il reste à savoir si c'est >
      keyIndex = 0;
      if (field1.get(columnIndex).opSup(field2.get(columnIndex)))
      {
         return ascending ? 1 : -1;
      }
      // Sinon c'est que c'est <
      return ascending ? -1 : 1;
   }

}
