/*
 * JViewport with the same hooks for any AbstractFileBinding: the owner adjusts the returned size
 * and position in place, and is told about each new position before the viewport moves.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JViewport;

class SyncViewport  extends JViewport {

    private final AbstractFileBinding owner;

    SyncViewport(AbstractFileBinding owner) { this.owner = owner; }

    
    public Dimension getViewSize() {
        Dimension d = super.getViewSize();
        owner.adjustViewSize(d);
        return d;
    }

    public void setViewPosition(Point p) {
        owner.updateViewPosition(p);
        super.setViewPosition(p);
    }

    public Point getViewPosition() {
        Point p = super.getViewPosition();
        owner.adjustViewPosition(p);
        return p;
    }
}
