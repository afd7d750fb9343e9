/*
 * Swing viewport that lets its owning ScrollBinding rewrite the view geometry. The size and
 * position read back are adjusted in place after the superclass computes them. A position being
 * set is adjusted before the superclass applies it.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JViewport;

class BindingViewport extends JViewport {

    final ScrollBinding owner;

    BindingViewport(ScrollBinding _owner) {
        super();
        this.owner = _owner;
    }

    @Override
    public Dimension getViewSize() {
        Dimension ret = super.getViewSize();
        owner.adjustViewSize(ret);
        return ret;
    }

    @Override
    public void setViewPosition(Point _point) {
        owner.adjustViewPosition(_point);
        super.setViewPosition(_point);
    }

    @Override
    public Point getViewPosition() {
        Point ret = super.getViewPosition();
        owner.adjustReturnedViewPosition(ret);
        return ret;
    }
}
