/*
 * Holds one row's value array, its owning RowSet and its index. getValues returns the stored array
 * itself, not a copy.
 */
package fr.pcsoft.wdjava.framework.query;

class Row
{
   final RowSet owner;
   private int index = 0;
   private Object[] values = null;
   
   protected Row(RowSet owner, final Object[] values, int index)
   {
      this.owner = owner;
      this.values = values;
      this.index = index;
   }

   public int getIndex()
   {
      return index;
   }
   
   public Object[] getValues()
   {
      return values;
   }
}
