package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

/**
 * Liste des items utilisée par <code>DataListModel</code>.
 *
 */
class ListItemModel extends AbstractListModel
{
   /**
    * Liste des items.
    */
   private ArrayList items;
   /**
    * La liste liée.
    */
   private final DataListModel owner;

   /**
    * Créer une liste pour la DataList.
    * @param _owner La liste liée. 
    */
   ListItemModel(DataListModel _owner) {
      super();
      
      items         = new ArrayList();
      owner         = _owner;
   }
   
   /**
    * Vider (détruire) le contenu de la liste.
    */
   public void clear() {
      if (items != null)
      {
         items.clear();
         items = null;
      }
   }

   
   /* (non-Javadoc)
    * @see javax.swing.ListModel#getSize()
    */
   public int getSize() 
   {
      return items.size();
   }
   
   /* (non-Javadoc)
    * @see javax.swing.ListModel#getElementAt(int)
    */
   public Object getElementAt(int index) 
   {
      return items.get(index);
   }
   
   
   /**
    * Signaler l'ajout d'un élément à la liste.
    * @param _iKey L'index de l'élément ajouté.
    */
   public void itemAdded( int _iKey )
   {
      fireIntervalAdded(this, _iKey, _iKey);
   }


   /**
    * Signaler le changement d'un élément de la liste.
    * @param _iKey L'index de l'élément ayant changé.
    */
   public void itemChanged( int _iKey)
   {
      fireContentsChanged(this, _iKey, _iKey);
   }

   /**
    * Signaler la suppression d'éléments de la liste.
    * @param _iStart L'index du premier élément supprimé.
    * @param _iEnd L'index du dernier élément supprimé.
    */
   public void itemsRemoved(int _iStart, int _iEnd)
   {
      fireIntervalRemoved(this, _iStart, _iEnd);
   }

   /**
    * Renvoyer la liste des items du modèle.
    */
   static ArrayList getItems(ListItemModel _model)
   {
      return _model.items;
   }

}
