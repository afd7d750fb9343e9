package fr.pcsoft.wdjava.framework.ihm.repeatedlist;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.AbstractListModel;

public class ItemListModel extends AbstractListModel {

    private ArrayList items = new ArrayList();

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public Object getElementAt(int index) {
        return items.get(index);
    }

    public void setItem(Object element, int index) {
        items.set(index,element);
        fireContentsChanged(this,index,index);
    }

    public void removeItem(int index) {
        items.remove(index);
        fireIntervalRemoved(this,index,index);
    }

    public void insertItem(Object element,int index) {
        items.add(index,element);
        fireIntervalAdded(this,index,index);
    }

    public void addItem(Object element) {
        int length = items.size();
        items.add(element);
        fireIntervalAdded(this,length,length);
    }

    /**
     * Suppression de l'element passé en parametre. Renvoi vrai si l'element a ete supprime.
     * @param element
     * @return boolean
     */
    public boolean removeObject(final Object element) {
        final int ndxElement= items.indexOf(element);
        boolean result = items.remove(element);
        // Notifier uniquement si on supprime
        if (ndxElement>=0) {
            fireIntervalRemoved(this,ndxElement,ndxElement);
        }
        return result;
    }

    public void clear() {
        int count = items.size()-1;
        items.clear();
        if (count>=0) {
            fireIntervalRemoved(this,0,count);
        }
    }

    @Override
    public String toString() {
        return items.toString();
    }

    public void removeRange(final int startIndex,final int endIndex) {
        int i;
        for (i=endIndex;i>=startIndex;i--) {
            items.remove(i);
        }
        fireIntervalRemoved(this,startIndex,endIndex);
    }

    /**
     * Retourne l'index de première ligne pour laquelle le texte de la cellule d'indice <code>columnIndex</code> débute par (ou rend égal) le texte passé.<br>
     * Si le texte n'existe pas, alors la méthode retourne -1.
     *
     * @param columnIndex
     * @param text
     * @param perfectMatch
     * @param startIndex
     * @return int
     */
    public int indexOfText(final int columnIndex,final String text,final boolean perfectMatch,final int startIndex) {
        final int fn_indexOfText;
        final int deb = Math.max(0, startIndex);
        final int fin = getSize();
        int i;
        CellItem cellItem;
        WDObjet val;
        String str;
        final String mask = text.toLowerCase();
        fn_indexOfText = -1;
        for (i=deb;i<fin;i++) {
            cellItem = (CellItem)getElementAt(i);
            if (cellItem!=null) {
                val = cellItem.getItem(columnIndex);
                if (val!=null) {
                    // Comparaison insensible à la casse
                    str = val.getString().toLowerCase();
                    if (perfectMatch) {
                        if (str.equals(mask)) {
                            return i;
                        }
                    }else if (str.startsWith(mask)) {
                        return i;
                    }
                }
            }
        }
        return fn_indexOfText;
    }

    /**
     * Réalise le tri sur le modèle puis notifie les écouteurs.<br>
     * La méthode rend <code>true</code> en cas de succès, et <code>false</code> sinon.
     * @param cols
     * @return boolean
     */
    public boolean sortByColumns(final int[] cols) {
        final int count = getSize();
        final int colonnes = cols.length;
        int val;
        int i;
        for (i=0;i<colonnes;i++) {
            val = cols[i];
            val = Math.abs(val);
            if (val>=0&&val<count) {

            } else {
                return false;
            }
        }
        Collections.sort(items,new RowComparator(this,cols));
        if (getSize()>0) {
            fireContentsChanged(items,0,0);
        }
        return true;
    }

}
