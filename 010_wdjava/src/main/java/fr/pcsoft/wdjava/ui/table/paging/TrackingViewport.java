/*
 * Viewport that reports every view-size read, view-position read and view-position write to its
 * scroll controller. Reads notify after the value is computed, while writes notify before the
 * position is applied.
 */
package fr.pcsoft.wdjava.ui.table.paging;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JViewport;

class TrackingViewport extends JViewport {
   final ScrollController controller;

   TrackingViewport(ScrollController controller) {
      super();
      this.controller = controller;
   }

   @Override
   public Dimension getViewSize() {
      Dimension viewSize = super.getViewSize();
      this.controller.onViewSize(viewSize);
      return viewSize;
   }

   @Override
   public void setViewPosition(Point position) {
      this.controller.onSetViewPosition(position);
      super.setViewPosition(position);
   }

   @Override
   public Point getViewPosition() {
      Point position = super.getViewPosition();
      this.controller.onGetViewPosition(position);
      return position;
   }
}
