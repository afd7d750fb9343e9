/*
 * Table viewport that lets the owning TableFileBinding rewrite the view size and position. Both
 * getters hand the superclass value to the owner, which adjusts it in place before it is returned.
 * setViewPosition tells the owner about the new point before the move is applied.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.Dimension;
import java.awt.Point;

class SyncTableViewport  extends WDTable.ViewportTable {

    private final TableFileBinding owner;

    SyncTableViewport(TableFileBinding avt, WDTable table) { table.super(); this.owner = avt; }

    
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
