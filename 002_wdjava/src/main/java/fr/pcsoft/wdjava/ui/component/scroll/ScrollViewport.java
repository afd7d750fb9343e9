/*
 * Viewport that lets the repeated zone scroller adjust the view size and position it reports.
 */
package fr.pcsoft.wdjava.ui.component.scroll;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JViewport;

class ScrollViewport extends JViewport  {
  final RepeatedZoneScroller scroller;

  ScrollViewport(RepeatedZoneScroller scroller) {

    this.scroller=scroller;
  }
  @Override
  public Dimension getViewSize() {
    Dimension d=super.getViewSize();
    scroller.adjustViewSize(d);
    return d;
  }

  @Override
  public void setViewPosition(Point p) {
    // The scroller may change p here, before the superclass applies it.
    scroller.prepareViewPosition(p);
    super.setViewPosition(p);
  }

  @Override
  public Point getViewPosition() {
    Point p=super.getViewPosition();
    scroller.adjustViewPosition(p);
    return p;
  }

}
