/*
 * Reads a cell's displayed value, and loads a value into the renderer's field.
 */
package fr.pcsoft.wdjava.ui.champs.table.renderer;

import fr.pcsoft.wdjava.core.WDObjet;

public interface CellValueProvider {
    WDObjet getValue(int row, int column, boolean isSelected);
    void setValue(Object value, int row, boolean isSelected);
}
