/*
 * Keeps a controller reference but overrides no mouse callback, so mouse events do nothing.
 */
package fr.pcsoft.wdjava.ui.table.paging;

import java.awt.event.MouseAdapter;

class ScrollPanelMouseAdapter extends MouseAdapter {
   final ScrollController controller;

   ScrollPanelMouseAdapter(ScrollController controller) {
      super();
      this.controller = controller;
   }
}
