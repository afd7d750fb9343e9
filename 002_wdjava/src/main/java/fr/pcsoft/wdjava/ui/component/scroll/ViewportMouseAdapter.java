/*
 * Mouse adapter bound to a repeated zone scroller, with no callback overridden.
 */
package fr.pcsoft.wdjava.ui.component.scroll;

import java.awt.event.MouseAdapter;

class ViewportMouseAdapter extends MouseAdapter {
  final RepeatedZoneScroller scroller;

  ViewportMouseAdapter(RepeatedZoneScroller scroller) {

    this.scroller=scroller;
  }

}
