/*
 * Adapts a repeated zone's list view to the swipe controller. It maps adapter positions to the
 * content views of on-screen rows and tells the controller how far a row may be swiped in each
 * direction. Both methods turn a position into a child index by subtracting the list's first
 * visible position, so they only find rows that are currently laid out.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import android.view.View;
import android.widget.AbsListView;

import fr.pcsoft.wdjava.ui.champs.fenetreinterne.InternalWindow;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.gesture.ListSwipeController;

class GestureChildProvider extends ListSwipeController
{
   final WDZoneRepetee	 outer;

   GestureChildProvider(WDZoneRepetee repetee, AbsListView view, int childId)
   {
      super(view,childId);
      this.outer=repetee;
   }

   @Override
   public View getViewAt(int position)
   {
      View ret=null;
      // Children are indexed from the first visible row, so position 12 with first visible 10
      // reads child 2. An off-screen position or a non-row child makes the method return null.
      final View v=outer.listView.getChildAt(position-outer.listView.getFirstVisiblePosition());
      if (v instanceof WDAbstractZRRenderer.AbstractRepetitionView)
         ret=((WDAbstractZRRenderer.AbstractRepetitionView)v).getContentView();
      return ret;
   }

   @Override
   public int getSwipeExtent(int aPosition, int aDirection)
   {
      int ret=0;
      // Direction 1 checks the start swipe window flag and direction 2 the end one. Without a
      // window, the row can travel the full list width. Otherwise the extent is the width
      // requested by the window stored as the row's tag, and 0 when no such tag is found.
      if ((aDirection==1 && !outer.hasStartSwipeWindow) || (aDirection==2 && !outer.hasEndSwipeWindow))
      {
         ret=outer.listView.getWidth();
      }
      else
      {
         final View child=outer.listView.getChildAt(aPosition-outer.listView.getFirstVisiblePosition());
         if (child!=null)
         {
            final Object tag=child.getTag();
            if (tag instanceof InternalWindow)
            {
               ret=((WDFenetreInterne)tag).getRequestedWidth();
            }
         }
      }
      return ret;
   }
}
