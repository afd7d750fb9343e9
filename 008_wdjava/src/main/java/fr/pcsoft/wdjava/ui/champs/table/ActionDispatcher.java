/*
 * Routes actions from three popup menu items to clipboard methods of the owning TablePopupMenu,
 * identifying each item by comparing the event source by reference.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDispatcher implements ActionListener
{
  final TablePopupMenu menu;

  ActionDispatcher( TablePopupMenu menu )
  {
    this.menu = menu;
  }

  @Override
  public void actionPerformed( ActionEvent ae )
  {
    // An event from any other source matches no branch and does nothing.
    if( ae.getSource() == menu.selectAllItem )
    {
      menu.copyCellValueToClipboard();
    }
    else if( ae.getSource() == menu.exportItem )
    {
      menu.copyAllToClipboard();
    }
    else if( ae.getSource() == menu.copyAllItem )
    {
      menu.copySelectedToClipboard();
    }
  }
}
