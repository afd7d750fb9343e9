/*
 * List model of a repeated zone backed by a ListItemsModel: each change to its items list is
 * followed by the matching fire call for the affected index range. dispose clears the items and
 * drops the model, and refresh then does nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.repeatedzone.AbstractRepeatedModel;

import java.util.Collections;
import java.util.Comparator;

	class ZoneElementList extends AbstractRepeatedModel
	{
		private ListItemsModel model;
		final WDZoneRepetee zoneRepetee;
	 
		ZoneElementList( WDZoneRepetee wdzonerepetee )
		{
			super();
			model = new ListItemsModel( this );
			zoneRepetee = wdzonerepetee;
		}
	 
		public void dispose()
		{
			if( model != null )
			{
				model.clearItems();
				model = null;
			}
		}
	 
		public void add(Object obj)
		{
			// Size is read before adding, so it is the new element's index: with 3 items the event
			// reports index 3.
			int i = model.getSize();
			model.items.add(obj);
			model.fireItemAdded(i);
		}
	 
		public void insert(Object obj, int i)
		{
			model.items.add(i, obj);
			model.fireItemAdded(i);
		}
	 
		public void removeAt(int i)
		{
			model.items.remove(i);
			model.fireItemsRemoved(i, i);
		}
	 
		public void viderElements()
		{
			super.viderElements();
			// Size is read before clearing, so the removal event covers 0 to size minus 1, such as
			// 0 to 4 for five items; nothing is fired on an empty list.
			int i = model.getSize();
			model.items.clear();
			if (i - 1 >= 0)
				model.fireItemsRemoved(0, i - 1);
		}
	 
		public Object getItem(int i)
		{
			return model.getElementAt(i);
		}
	 
		public void setItem(Object obj, int i, boolean bool)
		{
			model.items.set(i, obj);
			// Listeners hear of the replacement only when bool is true.
			if (bool)
				model.fireItemChanged(i);
		}
	 
		public int size()
		{
			return model.getSize();
		}
	 
		public void sort(Comparator comparator)
		{
			Collections.sort(model.items, comparator);
			// After sorting, every index is reported as changed, and nothing is reported on an
			// empty list.
			if (size() > 0)
				model.fireItemsChanged(0, size() - 1);
		}
	 
		public void refresh(int i, int j)
		{
			if (model != null)
				model.fireItemsChanged(i, j);
		}
	 
		public Object getBuffer()
		{
			return model;
		}
	}
