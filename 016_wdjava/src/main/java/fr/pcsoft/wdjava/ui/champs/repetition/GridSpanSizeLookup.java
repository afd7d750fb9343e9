/*
 * Span size lookup for a repeated zone's grid layout manager. It finds the section that holds an
 * adapter position and asks the recycler view for the span that matches that cell's span count.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
   final ZRGridLayoutManager	 this$0;

   GridSpanSizeLookup(ZRGridLayoutManager layoutManager)
   {
      this$0 = layoutManager;
   }

   @Override
   public int getSpanSize(int position)
   {
      int res;
      // With no sections, or for a position the adapter marks as full span, the item takes every
      // column.
      if ((this$0.sections.isEmpty()) || (this$0.recyclerView.getAdapter().isFullSpan(position)))
      {
         res=this$0.getSpanCount();
         return res;
      }
      int count;
      int sectionSize,sectionCount;
      Section section;
      right: 
      {
         sectionCount=this$0.sections.size();
         count=0;
         // The position is made relative by subtracting each earlier section's size. For sections
         // of sizes 4 and 6, position 7 lands at index 3 of the second section. If no section
         // holds the position, count stays 0.
         for (int i=0;i<sectionCount;i++)
         {
            section=(Section)this$0.sections.get(i);
            sectionSize=section.size();
            if ((position>=0) && (position<sectionSize))
            {
               count=section.getCellSpan(position);
               break right;
            }
            position-=sectionSize;
         }
      }
      res=this$0.recyclerView.getSpanSizeFor(count);
      return res;
   }
}
