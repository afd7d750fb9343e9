/*
 * Stores the repeated zone's rows in an ItemListModel and fires a Swing list event for each add,
 * insert, remove, replace, sort and reset. ZoneRepeatedModel keeps the counter logic on top of
 * these calls. refreshCells clears and drops the list model, after which setCellSelected does
 * nothing.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import java.util.Collections;
import java.util.Comparator;

class RowModel
    extends ZoneRepeatedModel
{
  final WDZoneRepetee zoneRepetee;
  private ItemListModel listModel = new ItemListModel(this);

  /**
   * @param p_wdZoneRepetee la zone répétée propriétaire
   */
  RowModel(WDZoneRepetee p_wdZoneRepetee)
  {
    super();
    zoneRepetee = p_wdZoneRepetee;
  }

  public void refreshCells()
  {
    if (listModel != null)
    {
      listModel.clearItems();
      listModel = null;
    }
  }

  @Override
  public void addItem(Object pElt)
  {
    // The size is read before adding, so it is the new item's index: with 4 items, the event
    // covers index 4.
    int size = listModel.getSize();
    listModel.items.add(pElt);
    listModel.notifyItemAdded(size);
  }

  @Override
  public void insertItem(Object pElt,int pPosition)
  {
    listModel.items.add(pPosition,pElt);
    listModel.notifyItemAdded(pPosition);
  }

  @Override
  public void removeItem(int pindice)
  {
    listModel.items.remove(pindice);
    listModel.notifyRangeRemoved(pindice,pindice);
  }

  @Override
  public void reset()
  {
    super.reset();
    // The last index is taken before clearing so the removal event spans the old contents: 3 items
    // give a removal of 0 to 2, and an empty list fires nothing.
    int last = listModel.getSize() - 1;
    listModel.items.clear();
    if (last >= 0)
      listModel.notifyRangeRemoved(0,last);
  }

  @Override
  public Object getItem(int pindice)
  {
    return listModel.getElementAt(pindice);
  }

  @Override
  public void setItem(Object pindice,int pParam,boolean pIsnotifs)
  {
    // The first argument is the element and the second is its index; the change event fires only
    // when pIsnotifs is true.
    listModel.items.set(pParam,pindice);
    if (pIsnotifs)
      listModel.notifyItemChanged(pParam);
  }

  @Override
  public int getSize()
  {
    return listModel.getSize();
  }

  @Override
  public void sortItems(Comparator pRowComparator)
  {
    Collections.sort(listModel.items,pRowComparator);
    if (getSize() > 0)
      listModel.notifyItemChanged(0);
  }

  /**Notifie que les éléments allant de start à end inclus ont changé.
   * @param start le premier element concerné par le changement.
   * @param end le dernier element concerné par le changement .
   */
  @Override
  public void setCellSelected(int start,int end)
  {
    if (listModel != null)
      listModel.notifyRangeChanged(start,end);
  }
  
  public Object getSelectedValue()
  {
    return listModel;
  }
}
