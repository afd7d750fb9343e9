/*
 * RecyclerView holder that wraps a repeated zone row view and exposes it, typed, through
 * getRepetitionView. The row is marked clickable when the holder is created, so it can receive
 * click events.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import android.support.v7.widget.RecyclerView;

public class RepetitionViewHolder extends RecyclerView.ViewHolder
{
   final WDZoneRepeteeEx	 this$0;
   private WDAbstractZRRenderer.AbstractRepetitionView	repetitionView;

   public RepetitionViewHolder(WDZoneRepeteeEx zoneRepeteeEx, WDAbstractZRRenderer.AbstractRepetitionView view)
   {
      super(view);
      this$0 = zoneRepeteeEx;
      this.repetitionView = view;
      repetitionView.setClickable(true);
   }
   
   public final WDAbstractZRRenderer.AbstractRepetitionView getRepetitionView()
   {
      return repetitionView;
   }
}
