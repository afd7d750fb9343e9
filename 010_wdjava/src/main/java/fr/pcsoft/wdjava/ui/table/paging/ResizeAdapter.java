/*
 * On resize, a multi-column view that is scrolled is sent back to 0, and otherwise the
 * controller's scroll state is reset. A single-column view always just resets, whatever its scroll
 * position.
 */
package fr.pcsoft.wdjava.ui.table.paging;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter extends ComponentAdapter {
   final ScrollController controller;

   ResizeAdapter(ScrollController controller) {
      super();
      this.controller = controller;
   }

   @Override
   public void componentResized(ComponentEvent event) {
      super.componentResized(event);
      if (this.controller.view.getNbMaxColonneVisible() > 1) {
         if (this.controller.getScrollBar().getValue() != 0) {
            this.controller.scrollTo(0, true);
         } else {
            this.controller.resetScroll();
         }
      } else {
         this.controller.resetScroll();
      }
   }
}
