/*
 * Routes action events from the table context menu to the owning WDTableContextMenu, running one
 * copy operation for whichever of its three items fired; any other source is ignored.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionHandler implements ActionListener {
    final WDTableContextMenu menu;

    MenuActionHandler(WDTableContextMenu contextMenu) {
        menu = contextMenu;
    }

    public void actionPerformed(ActionEvent actionevent) {
        // The source is compared by identity, so only these exact item instances match; note that
        // filterItem runs copyAllRows.
        if(actionevent.getSource() == menu.copyCellItem)
            menu.copyCellValue();
        else
        if(actionevent.getSource() == menu.copySelectedItem)
            menu.copySelectedRows();
        else
        if(actionevent.getSource() == menu.filterItem)
            menu.copyAllRows();
    }
}
