package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

class ItemListModel
    extends AbstractListModel
{
  final RowModel rowModel;
  ArrayList items = new ArrayList(); // tableau

  /**
   * @param p_rowModel le modèle propriétaire
   */
  ItemListModel(RowModel p_rowModel)
  {
    super();
    rowModel = p_rowModel;
  }

  public void clearItems()
  {
    if (items != null)
    {
      items.clear();
      items = null;
    }
  }

  /**
   * Returns the length of the list.
   */
  public int getSize()
  {
    return items != null ? items.size() : 0;
  }

  /**
   * Returns the value at the specified index.
   */
  @Override
  public Object getElementAt(int p_index)
  {
    return items.get(p_index);
  }

  /**
   * Notifie qu'un élément a été ajouté.
   * @param p_debut l'élément concerné par l'ajout.
   */
  public void notifyItemAdded(int p_debut)
  {
    fireIntervalAdded(this,p_debut,p_debut);
  }

  /**
   * Notifie qu'un élément a changé.
   * @param p_element l'élément concerné par le changement.
   */
  public void notifyItemChanged(int p_element)
  {
    fireContentsChanged(this,p_element,p_element);
  }

  /**
   * Notifie que les éléments allant de début à fin inclus ont changé.
   * @param p_debut le premier element concerné par le changement.
   * @param p_fin le dernier element concerné par le changement .
   */
  public void notifyRangeChanged(int p_debut,int p_fin)
  {
    fireContentsChanged(this,p_debut,p_fin);
  }

  /**
   * Notifie que les éléments allant de début à fin inclus ont été retirés.
   * @param p_debut le premier element concerné par le retrait.
   * @param p_fin le dernier element concerné par le retrait .
   */
  public void notifyRangeRemoved(int p_debut,int p_fin)
  {
    fireIntervalRemoved(this,p_debut,p_fin);
  }
}
