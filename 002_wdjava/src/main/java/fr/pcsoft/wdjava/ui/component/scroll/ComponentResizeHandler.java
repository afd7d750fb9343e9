package fr.pcsoft.wdjava.ui.component.scroll;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentResizeHandler extends ComponentAdapter {
  final RepeatedZoneScroller scroller;

  ComponentResizeHandler(RepeatedZoneScroller scroller) {
    this.scroller=scroller;
  }

  @Override
  public void componentResized(ComponentEvent e) {
    super.componentResized(e);
    // Plusieurs éléments par ligne
    if (scroller.component.getMaxElementsCountPerRow()>1) {
      // Si on n'est pas tout en haut, on revient au début
      if (scroller.getScrollBar().getValue()!=0) {
        scroller.setFlag(0,true);
        return;
      }
    }

    scroller.refresh();
  }
}
