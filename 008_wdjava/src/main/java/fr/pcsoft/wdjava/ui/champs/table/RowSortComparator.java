/*
 * Compares two table rows by a list of sort columns, moving to the next column only when the
 * current one ties. Each sortColumns entry is a 1-based column number whose sign gives the
 * direction: 3 means column index 2 ascending, and -3 means the same column descending. Numeric
 * columns are compared through the model's compareNumbers, and all others as case-insensitive
 * text.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.util.Comparator;

public class RowSortComparator
   implements Comparator
{
   private int[] sortColumns;
   private int sortIndex;
   private int sortColumn;
   boolean ascending;
   boolean numeric;
   
   final RowModelBase model;
   
   public RowSortComparator(RowModelBase model, int[] sortColumns)
   {
      this.model = model;
      this.sortColumns=null;
      this.sortIndex=0;
      this.sortColumn=0;
      this.ascending=true;
      this.numeric=false;
      this.sortColumns = sortColumns;
      sortIndex=0;
      // The array must hold at least one entry, otherwise indexing throws here.
      sortColumn = this.sortColumns[sortIndex];
      ascending = (sortColumn>=0);
      sortColumn=Math.abs(sortColumn)-1;
      numeric=model.table.getColonneA(sortColumn,true).isColonneNumerique();
   }

   /**
    * Single-key form; column uses the same signed, 1-based encoding.
    */
   public RowSortComparator(RowModelBase model, int column)
   {
      this(model, new int[] {column});
   }

   protected Object getSortValue(Object rowObj, int colNum)
   {
      return((TableRow)rowObj).getValue(colNum);
   }

   public int compare(Object o1, Object o2)
   {
      Object tmp1 = getSortValue(o1,sortColumn);
      Object tmp2 = getSortValue(o2,sortColumn);
      int retVal=0;
      // Null values sort after every non-null value, whatever the direction.
      if(tmp1==null &&  tmp2==null)
      {
         return 0;
      }
      else if(tmp1==null)
      {
         return 1;
      }
      else if(tmp2==null)
      {
         return -1;
      }
      if(ascending)
      {
         if(numeric)
         {
            retVal = model.compareNumbers(tmp1.toString(), tmp2.toString());
         }
         else
         {
            retVal=(tmp1.toString().compareToIgnoreCase(tmp2.toString()));
         }
      }
      else
      {
         // Descending order swaps the operands instead of negating the result.
         if(numeric)
         {
            retVal =model.compareNumbers(tmp2.toString(), tmp1.toString());
         }
         else
         {
            retVal=(tmp2.toString().compareToIgnoreCase(tmp1.toString()));
         }
      }
      // On a tie, the fields are switched to the next sort key, compare recurses, and the saved
      // key is then restored, so the comparator's state is unchanged after the call. Because the
      // fields are mutated, one instance must not be used by several threads at once.
      if(retVal==0  &&  sortIndex<(sortColumns.length-1))
      {
         boolean bAsc = ascending;
         int si = sortIndex;
         int sc = sortColumn;
         boolean bNum = numeric;
         sortIndex++;
         sortColumn = sortColumns[sortIndex];
         ascending = (sortColumn>=0);
         sortColumn=Math.abs(sortColumn)-1;
         numeric=model.table.getColonneA(sortColumn,true).isColonneNumerique();
         retVal = compare(o1,o2);
         ascending = bAsc;
         sortIndex = si;
         sortColumn = sc;
         numeric= bNum;
      }
      return retVal;
   }
}
