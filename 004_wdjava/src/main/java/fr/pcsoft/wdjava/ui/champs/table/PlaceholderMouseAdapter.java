/*
 * Holds a table reference but overrides no handler, so ignores every event.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;

class PlaceholderMouseAdapter extends MouseAdapter
{
  final WDTable table;

  PlaceholderMouseAdapter(WDTable wdTable)
  {
    table = wdTable;
  }
  
  
}
