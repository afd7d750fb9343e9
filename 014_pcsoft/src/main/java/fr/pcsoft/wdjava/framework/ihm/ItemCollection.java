/*
 * Position-indexed collection of items. It supports insertion with a padding flag, appending,
 * replacement, removal, clearing, size and sorting by a Comparator.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.Comparator;

public interface ItemCollection
{
   public Object getItem(int position);
   public void insertItem(Object item,int position,boolean bPadding);
   public void addItem(Object item);
   public void setItem(Object item,int position);
   public void removeItem(int position);
   public void clear();
   public int size();
   public void sort(Comparator psComparator);
}
