/*
 * Row that adds a level number and a tag object to TableRow and reports itself as a fixed row. The
 * tag is cloned when set and cleared with the row. When unset, it is read back as an empty
 * WDChaine.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * TaggedRowData is a {@link TableRow} extended with a level and a custom tag.
 */
public class TaggedRowData
  extends TableRow
{
   /**
    * Level of the row in the table.
    */
   private int level=-1;

   /**
    * Null means unset; getTag then returns a new empty WDChaine on each call.
    */
   private WDObjet tag=null;

   final RowModelBase model;

   public TaggedRowData(RowModelBase model, int colCount, int level)
   {
      super(model, colCount);
      this.model = model;
      this.level=level;
   }

   public TaggedRowData(RowModelBase model, Object[] values, int level, WDObjet tag)
   {
      super(model, values);
      this.model = model;
      this.level=level;
      this.tag=tag;
   }

   @Override
   public void clear()
   {
      super.clear();
      this.tag=null;
   }

   public WDObjet getTag()
   {
      if(tag!=null)
      {
         return tag;
      }
      return new WDChaine();
   }

   public void setTag(WDObjet tag)
   {
      // Stores a clone, so later changes to the caller's object do not reach the row. A null tag
      // throws here.
      this.tag=tag.getClone();
   }

   @Override
   public boolean isFixedRow()
   {
      return true;
   }

   public void setLevel(int n)
   {
      this.level=n;
   }

   public int getLevel()
   {
      return(this.level);
   }
}
