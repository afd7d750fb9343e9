/*
 * When the WDTable has a search area, each resize of the watched component hides that area and
 * calls ancrerColonne; otherwise a resize does nothing here.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TableResizeAdapter
    extends ComponentAdapter
{

    TableResizeAdapter(WDTable wdtable)
    {
        super();
        table = wdtable;
    }

    public void componentResized(ComponentEvent componentevent)
    {
        if(table.searchArea != null)
        {
            table.hideSearchArea();
            table.ancrerColonne();
        }
    }

    final WDTable table;
}
