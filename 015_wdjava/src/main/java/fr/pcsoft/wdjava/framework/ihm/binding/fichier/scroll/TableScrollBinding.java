/*
 * Timed scroll binding specialised for WDTable views. It builds the table viewport with its mouse
 * listeners and keeps a current and a pending CellData. Record additions, virtual-row adjustment
 * and element counting are routed to the table.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBindingView;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierTableBinding;
import fr.pcsoft.wdjava.framework.ihm.cell.CellData;

import javax.swing.JViewport;

public class TableScrollBinding extends TimedScrollBinding {

    private CellData currentLb;
    private CellData pendingLb;

    public TableScrollBinding(FichierBindingView _view) {
        super(_view);
        this.currentLb = null;
        this.pendingLb = null;
    }

    @Override
    public void reset() {
        super.reset();
        currentLb = null;
        pendingLb = null;
    }

    public JViewport createViewport() {
        // ViewportTable is an inner class of WDTable, so it is built on the view cast to WDTable.
        final JViewport ret = ((WDTable) view).new ViewportTable();
        ret.addMouseListener(new SearchHideMouseListener(this));
        ret.addMouseMotionListener(new TableMouseMotionListener(this));

        ret.setView(view.getCompPrincipal());

        return ret;
    }

    public final CellData getCurrentLb() {
        return currentLb;
    }

    public Object getCurrentObject() {
        return getCurrentLb();
    }

    /**
     * Values that are not CellData, including null, are ignored and the current one stays in
     * place.
     */
    public void setCurrentLb(Object _currentLb) {
        if(_currentLb instanceof CellData) {
            this.currentLb = (CellData) _currentLb;
        }
    }

    public void setPendingLb(Object _pendingLb) {
        // A pending value is accepted only while there is no current one; a non-null value that is
        // not CellData fails the cast.
        if(this.currentLb != null) {
            return;
        }
        this.pendingLb = (CellData) _pendingLb;
    }

    public Object getPendingLb() {
        return pendingLb;
    }

    public void clearItems() {
        this.currentLb = null;
        this.pendingLb = null;
    }

    protected void addRecords(int _index, int _delta) {
        // When there is no current value, null is passed to the view.
        WDObjet value = currentValue != null ? currentValue.getValeur() : null;
        view.ajouterEnreg( ((FichierTableBinding)view).getValeurLigneFichier(), value, _index, _delta);
    }

    @Override
    protected void adjustVirtualRow() {
        ((WDTable)view).ajusterLigneVirtuelle();
    }

    @Override
    public int getElementCount() {
        // The element count comes from the table, not from the superclass.
        return ((WDTable)view).getNbElement();
    }
}
