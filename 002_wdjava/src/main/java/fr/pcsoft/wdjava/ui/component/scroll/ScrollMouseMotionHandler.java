/*
 * Stores the zone scroll controller; all mouse motion callbacks keep the adapter's empty defaults.
 */
package fr.pcsoft.wdjava.ui.component.scroll;

import java.awt.event.MouseMotionAdapter;

class ScrollMouseMotionHandler extends MouseMotionAdapter  {

  final ZoneScrollController scroller;

  ScrollMouseMotionHandler(ZoneScrollController scroller) {

    this.scroller=scroller;
  }

}
