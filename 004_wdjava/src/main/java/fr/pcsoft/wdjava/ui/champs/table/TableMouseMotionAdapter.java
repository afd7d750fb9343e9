/*
 * Holds a WDTable but overrides no handler, so it ignores all mouse motion.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseMotionAdapter;

class TableMouseMotionAdapter extends MouseMotionAdapter
{

   TableMouseMotionAdapter(WDTable wdtable)
   {
      super();
      table = wdtable;
   }

   final WDTable table;
}
