/*
 * Shared base for the table's cell editors: JTable calls getTableCellEditorComponent, which has
 * the subclass restyle itself for the cell through configure and then returns its display
 * component.
 */
package fr.pcsoft.wdjava.ui.champs.table.b;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public abstract class CellEditorBase extends AbstractCellEditor implements TableCellEditor, ComponentProvider {
    protected WDTable table;
    protected WDColonne column;

    public CellEditorBase(WDTable table, WDColonne column) {
        this.table = table;
        this.column = column;
    }

    /**
     * Afterwards table and column are null, so call it only once the editor is out of use.
     */
    public void release() {
        this.table = null;
        this.column = null;
    }

    public final WDTable getTable() {
        return this.table;
    }

    public final WDColonne getColumn() {
        return this.column;
    }

    public abstract JComponent getEditorComponent();

    public abstract Color getBackgroundColor();

    public abstract void configure(Object value, int row, int columnIndex, boolean isSelected);

    @Override
    public Component getTableCellEditorComponent(JTable jTable, Object value, boolean isSelected, int rowI, int columnI) {
        configure(value, rowI, columnI, isSelected);
        return getEditorComponent();
    }

    /**
     * Focuses getComponent, not getEditorComponent; in MultiLineCellEditor these differ (text pane
     * versus its container).
     */
    public void requestEditorFocus() {
        getComponent().grabFocus();
    }

    public abstract <T extends ChampBase> T getEditorOfType(Class<T> type);
}
