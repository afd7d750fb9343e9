/*
 * Forwards RecyclerView scroll events to the repeated zone, as the first visible element, the
 * number of children on screen, the total item count and the latest scroll state.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import android.support.v7.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener
{
   final WDZoneRepeteeEx	 this$0;
   /**
    * Last state reported by onScrollStateChanged and passed with each scroll event; it stays idle
    * until the first change.
    */
   int	scrollState = RecyclerView.SCROLL_STATE_IDLE;

   ScrollListener(WDZoneRepeteeEx zoneRepeteeEx)
   {
      this$0 = zoneRepeteeEx;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy)
   {
      final int firstVisibleItem = this$0.getFirstVisibleElement();
      this$0.onScroll(firstVisibleItem,recyclerView.getChildCount(),recyclerView.getLayoutManager().getItemCount(),scrollState);
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState)
   {
      scrollState = newState;
   }
}
