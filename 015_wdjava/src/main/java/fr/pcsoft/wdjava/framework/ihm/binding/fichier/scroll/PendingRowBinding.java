/*
 * Scroll binding for file records that can hold one pending element: an item placed at a target
 * index before it has an item index of its own. setPending stores the item and its index, and
 * applyPending inserts it into the view's data model once its row is visible. Until then,
 * getElementCount and getElementAt already count and return it. removeAt deletes either the
 * pending item or a record through the shared cursor and handle, then retries applyPending. reset,
 * clearState and clearItems drop the pending and selected items together.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import fr.pcsoft.wdjava.framework.query.ColumnDef;
import fr.pcsoft.wdjava.framework.ihm.RuptureContext;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBindingView;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierItem;
import fr.pcsoft.wdjava.framework.ihm.rupture.RuptureDataModel;

public class PendingRowBinding extends ScrollBinding {

    /**
     * Item last selected; getSelectedIndex forgets it once its item index turns negative.
     */
    private RuptureContext selectedItem;
    /** -1 si pas d'itemElementFichier en attente, l'index de l'itemElementFichier sinon */
    private int pendingIndex;
    /** itemElementFichier en attente d'affichage ou null si pas d'itemElementFichier en attente */
    private RuptureContext pendingItem;

    public PendingRowBinding(FichierBindingView _view) {
        super(_view);
        this.selectedItem = null;
        this.pendingIndex = -1;
        this.pendingItem = null;
    }

    @Override
    public void reset() {
        super.reset();
        this.selectedItem = null;
        this.pendingIndex = -1;
        this.pendingItem = null;
    }

    protected void addRecords(int _index, int _delta) {
        // The current value's value is passed, or null when there is no current value, together
        // with the file-link cell value, the index and the delta.
        view.ajouterEnreg( ((FichierBinding)view).getValeurCelluleLiaisonFichier(), currentValue != null ? currentValue.getValeur() : null, _index, _delta);
    }

    protected Object createItemAt(int _index) {
        FichierBinding fb = (FichierBinding)view;
        RuptureContext item = new FichierItem(fb, fb.getValeurCelluleLiaisonFichier(), null);

        // Each created item is a FichierItem bound to this view and its file-link value, indexed
        // at _index.
        item.setIndiceItem(_index, false);

        return item;
    }

    public Object getCurrentObject() {
        return pendingItem;
    }

    public void clearItems() {
        this.pendingIndex = -1;
        this.pendingItem = null;
        selectedItem = null;
    }

    @Override
    protected void clearState() {
        super.clearState();
        clearItems();
    }

    public void setSelectedItem(RuptureContext _item) {
        selectedItem = _item;
    }

    /**
     * Returns the selected item's index, or -1 when nothing is selected. A selected item whose
     * index has gone negative is cleared here as a side effect, so later calls return -1 at once.
     */
    public int getSelectedIndex() {
        int ret = -1;

        if(selectedItem != null) {
            if( selectedItem.getIndiceItem() >= 0 ) {
                ret = selectedItem.getIndiceItem();
            }
            else {
                selectedItem = null;
            }
        }

        return ret;
    }

    public RuptureContext getPendingItem() {
        return pendingItem;
    }

    @Override
    public int getElementCount() {
        int ret = super.getElementCount();

        // The pending item adds one row only while both its index and the item are set; e.g. 20
        // records plus a pending item gives 21.
        if( pendingIndex >= 0 && pendingItem != null ) {
            ret++;
        }

        return ret;
    }

    @Override
    public void setVisibleRange(int _firstVisible, int _lastVisible) {
        // An edit in progress is stopped before the visible range moves.
        if( ((FichierBinding)view).isEnEdition() ) {
            ((FichierBinding)view).stopperEdition();
        }
        super.setVisibleRange(_firstVisible, _lastVisible);
    }

    /**
     * Walks the displayed elements from position 0 to the first file item and returns its record
     * number. Returns -1 when getElement yields null before any file item is found.
     */
    protected int findFirstItemIndex() {
        int ret = 0;

        RuptureContext item = (RuptureContext) view.getElement(ret);

        while( item != null ) {
            if(item.isItemFichier()) break;
            item = (RuptureContext) view.getElement(++ret);
        }

        if(item != null && item.isItemFichier()) {
            ret = ((FichierItem)item).getRecordNumber();
        }
        else {
            ret = -1;
        }

        return ret;
    }

    /**
     * Same walk backwards from the last displayed element: with 10 displayed and positions 9 and 8
     * not being file items, the record number at position 7 is returned.
     */
    protected int findLastItemIndex() {
        int ret = view.getNbEnregAffiche() -1;

        RuptureContext item = (RuptureContext) view.getElement(ret);

        while( item != null ) {
            if(item.isItemFichier()) break;
            item = (RuptureContext) view.getElement(--ret);
        }

        if(item != null && item.isItemFichier()) {
            ret = ((FichierItem)item).getRecordNumber();
        }
        else {
            ret = -1;
        }

        return ret;
    }

    @Override
    protected void onScrollChanged(boolean _forward, boolean _processPending) {
        super.onScrollChanged(_forward, _processPending);
        // After the superclass scroll, the pending row may have come into view, so insertion is
        // tried; a forward scroll makes applyPending call scrollBy with false.
        applyPending(_forward);
    }


    /**
     * Only one pending item at a time: while one is held this returns false and leaves it
     * unchanged. Otherwise it stores the item, calls applyPending first with isPendingAllowed()
     * and then with true, and finally scrolls to the target row.
     */
    public boolean setPending(int _targetIndex, RuptureContext _element) {
        if( pendingIndex >= 0 ) {
            // Si un pending est déjà en cours, on sort
            return false;
        }

        pendingIndex = _targetIndex;
        pendingItem = _element;

        applyPending( isPendingAllowed() );
        applyPending(true);

        scrollToRow(pendingIndex, true, false);

        return true;
    }

    /**
     * Inserts the pending item only when it is set, its row is visible and it has no item index
     * yet. If the view already shows a full page of records, it first scrolls by one row, passing
     * the negation of _appliquer to scrollBy. The model position is relative to the first visible
     * row: pending index 25 with first visible 20 inserts at position 5. Selection-by-program is
     * on for the duration of the insert.
     */
    private void applyPending(boolean _appliquer) {
        if( pendingIndex >= 0 && pendingItem != null && isRowVisible(pendingIndex) && pendingItem.getIndiceItem() < 0) {
            // L'itemElementFichier en attente est dans la plage visible et n'a pas encore été affecté, on lui affecte son indice et on le déclare
            // vérification du remplissage de la page
            if(view.getNbEnregAffiche() >= getRowsForDisplay(isSearchVisible())) {
                scrollBy(1, !_appliquer);
            }

            view.setSelectionParProgrammation(true);
            pendingItem.setIndiceItem(pendingIndex, false);
            ((RuptureDataModel)view.getModeleDonnees()).insertElement(pendingItem, pendingIndex-getFirstVisibleIndex(), false);
            view.setSelectionParProgrammation(false);
        }
    }

    @Override
    public Object getElementAt(int _index) {
        // The pending item answers for its index even before it is inserted, shadowing the record
        // at that index.
        if( _index == pendingIndex && pendingItem != null ) {
            return pendingItem;
        }
        return super.getElementAt(_index);
    }

    /**
     * Returns true when something was removed. The pending item is dropped, and taken out of the
     * model if it was already inserted, without touching the cursor. A visible file record is
     * deleted at its record number. An off-screen record is reached by moving the cursor from the
     * first visible file record.
     */
    public boolean removeAt(int _index) {
        int startIdx = getFirstVisibleIndex();

        boolean ret = false;

        if( _index == pendingIndex && pendingItem != null ) {
            if(pendingItem.getIndiceItem() >= 0) {
                ((RuptureDataModel)view.getModeleDonnees()).removeElement(_index-startIdx, false);
            }
            pendingItem = null;
            pendingIndex = -1;
            return true;
        }
        else {
            if( isRowVisible(_index) ) {
                // L'itemElementFichier à supprimer est visible, on va simplement l'effacer
                RuptureContext ritemElementFichier = (RuptureContext) view.getElement(_index-startIdx);
                // Rows that are not file items, or whose record number is -1, are only removed
                // from the model; no record is deleted and the result stays false.
                if( ritemElementFichier.isItemFichier() && ((FichierItem)ritemElementFichier).getRecordNumber() != -1 ) {
                    cursor.goTo(((FichierItem)ritemElementFichier).getRecordNumber(), 0);
                    // The column definition is read before the delete and put back after the
                    // position reset.
                    ColumnDef id = cursor.getColumnDef();

                    cursor.deleteRecord(handle);

                    cursor.resetPosition(0L, 0L);

                    cursor.setColumnDef(id);

                    // One fewer record is counted after each delete.
                    pendingCount--;

                    ret = true;

                }

                ((RuptureDataModel)view.getModeleDonnees()).removeElement(_index-startIdx, false);

                adjustVirtualRow();
            }
            else {
                // On cherche un itemElementFichier visible
                int i = 0;
                RuptureContext ritemElementFichier = (RuptureContext) view.getElement(i);

                // Skips to the first displayed file item that has a real record number, to use as
                // the starting point for the cursor move.
                while( ritemElementFichier != null && (!ritemElementFichier.isItemFichier() || ((FichierItem)ritemElementFichier).getRecordNumber() == -1) ) {
                    ritemElementFichier = (RuptureContext) view.getElement(++i);
                }

                if( ritemElementFichier != null && ritemElementFichier.isItemFichier() ) {
                    cursor.goTo(((FichierItem)ritemElementFichier).getRecordNumber(), 2);
                    // Distance from that record to the target: first visible 20, found at position
                    // 3 and target 50 gives a step of 27, moved forward 27 records; a negative
                    // step moves backward.
                    int step = _index-(startIdx+i);

                    cursor.move(handle, step > 0, true, Math.abs(step), 0L);

                    if(cursor.isFound()) {

                        ColumnDef id = cursor.getColumnDef();

                        cursor.deleteRecord(handle);

                        cursor.resetPosition(0L, 0L);

                        cursor.setColumnDef(id);

                        pendingCount--;

                        // The scroll value is reduced by one element height for the deleted
                        // off-screen record.
                        setScrollValue(getScrollBar().getValue()-view.getHauteurElement(), false);

                        ret = true;
                    }
                }
            }
        }

        // After a successful delete, the pending item may now fit, so insertion is retried.
        if(ret) {
            applyPending( isPendingAllowed() );
        }

        return ret;
    }

}
