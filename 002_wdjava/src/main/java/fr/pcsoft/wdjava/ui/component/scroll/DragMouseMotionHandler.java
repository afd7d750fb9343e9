/*
 * Holds the repeated zone scroller for drag handling but overrides no motion event.
 */
package fr.pcsoft.wdjava.ui.component.scroll;

import java.awt.event.MouseMotionAdapter;

class DragMouseMotionHandler extends MouseMotionAdapter  {


  final RepeatedZoneScroller scroller;

  DragMouseMotionHandler(RepeatedZoneScroller scroller) {

    this.scroller=scroller;
  }
}
