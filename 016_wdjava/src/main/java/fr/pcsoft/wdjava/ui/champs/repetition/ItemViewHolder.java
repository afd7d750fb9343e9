/*
 * View holder for an ItemAdapter that only wraps the item view and keeps a reference to its
 * adapter.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemViewHolder extends RecyclerView.ViewHolder
{
   final ItemAdapter	 this$0;

   ItemViewHolder(ItemAdapter adapter, View itemView)
   {
      super(itemView);
      this.this$0 = adapter;
   }
}
