/*
 * Table viewport whose geometry passes through the owning TableViewBinding. Sizes and positions
 * read back are fitted in place after the superclass computes them, and a position being set is
 * fitted before it is applied. The inner-class superclass is bound to the given table.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.Dimension;
import java.awt.Point;

class TableViewport extends WDTable.ViewportTable {
    final TableViewBinding owner;

    TableViewport(TableViewBinding _owner, WDTable table) {
        table.super();
        this.owner = _owner;
    }

    @Override
    public Dimension getViewSize() {
        Dimension ret = super.getViewSize();
        owner.fitViewSize(ret);
        return ret;
    }

    @Override
    public void setViewPosition(Point _point) {
        owner.fitViewPosition(_point);
        super.setViewPosition(_point);
    }

    @Override
    public Point getViewPosition() {
        Point ret = super.getViewPosition();
        owner.fitReturnedViewPosition(ret);
        return ret;
    }
}
