package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.database.sqlformat.InfoRubrique;

/**
 * This interface defines the method to implement to be able to handle the state of a table (management of current row,
 * first visible row, etc).
 */
public interface TablePositionable
   extends ColumnAccess
{
   /**
    * Implementers also provide ColumnAccess; these position and search methods come in addition to
    * it.
    */
   public int sauverPosition();
   
   public void restaurerPosition(int rowCount, int row);

   public boolean isAccesDirect();
   
   public int getPremierEnregVisible();
   
   public int chercheValeurRubrique(InfoRubrique info, String value, boolean findNext, int row);
}
