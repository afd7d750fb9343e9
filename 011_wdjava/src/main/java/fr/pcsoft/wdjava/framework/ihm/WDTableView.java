/*
 * JTable subclass for a WDTable that hooks editing, tooltips, mouse handling and painting into its
 * owner. Moving to a new edit row runs code 20 for the row left and code 19 for the row entered.
 * Mouse events on rows past the virtual-row limit, or in state 5, are kept from Swing, and clicks
 * there are forwarded. Hovered column options drive the cursor and the tooltip. Painting adds a
 * pending virtual row and draws the vertical grid lines itself.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Collection;

import javax.swing.JTable;

class WDTableView extends JTable {
    private final WDTable table;

    WDTableView(WDTable table) {
        this.table = table;
    }

    public boolean editCellAt(int row, int column) {
        // These codes run only for an editable table whose edited row differs from the editing row
        // reported by tableView, which falls back to the selected row when tableView is this view.
        if (this.table.editedRow != this.table.tableView.getEditingRow() && this.table.isEditable()) {
            if (this.table.tableView.getEditingRow() != -1) {
                this.table.appelPCode(20);
            }
            if (row != -1) {
                this.table.appelPCode(19);
            }
        }
        return super.editCellAt(row, column);
    }

    public String getToolTipText(MouseEvent e) {
        // An absent or empty column tooltip falls back to the default JTable tooltip.
        if (WDTable.getHoveredColumn(this.table) == null || WDTable.getHoveredColumn(this.table).getToolTipText().equals("")) {
            return super.getToolTipText(e);
        }
        return WDTable.getHoveredColumn(this.table).getToolTipText();
    }

    protected void processMouseEvent(MouseEvent e) {
        boolean bDepassementLigneVirtuelle = false;
        // The limit is the virtual row index, one less when the table is not editable: with index
        // 7 and no editing, a click on row 7 lies beyond it.
        int pc = this.table.virtualRowIndex;
        if (!this.table.isEditable()) {
            pc--;
        }
        if (this.table.tableView.rowAtPoint(e.getPoint()) > pc || this.table.state == 5) {
            bDepassementLigneVirtuelle = true;
        }
        if (!bDepassementLigneVirtuelle) {
            super.processMouseEvent(e);
        } else if (this.table.mouseEventTarget != null) {
            this.table.forwardMouseEvent(e);
        }
    }

    protected void processMouseMotionEvent(MouseEvent e) {
        boolean bDepassementLigneVirtuelle = false;
        int iIndiceColonne = this.table.tableView.convertColumnIndexToModel(this.table.tableView.columnAtPoint(e.getPoint()));
        // The hovered column changes only on a match, so an index matched by no options keeps the
        // previous hover and cursor; when several options match, the last one iterated wins.
        if (iIndiceColonne != WDTable.getHoveredColumnIndex(this.table)) {
            for (ColumnOptions options : (Collection<ColumnOptions>) this.table.columnMap.values()) {
                if (options.getIndiceCreation() == iIndiceColonne) {
                    WDTable.setHoveredColumn(this.table, options);
                }
            }
            if (WDTable.getHoveredColumn(this.table) != null) {
                if (WDTable.getHoveredColumn(this.table).getMouseCursor() != null) {
                    this.table.tableView.setCursor(WDTable.getHoveredColumn(this.table).getMouseCursor());
                } else {
                    this.table.tableView.setCursor(WDTable.getDefaultCursor(this.table));
                }
            }
        }
        // 506 is MOUSE_DRAGGED: drags past the limit are dropped rather than forwarded, while
        // plain moves are always processed.
        if (e.getID() == 506) {
            int pc = this.table.virtualRowIndex;
            if (!this.table.isEditable()) {
                pc--;
            }
            if (this.table.tableView.rowAtPoint(e.getPoint()) > pc || this.table.state == 5) {
                bDepassementLigneVirtuelle = true;
            }
            if (!bDepassementLigneVirtuelle) {
                super.processMouseMotionEvent(e);
                return;
            }
            return;
        }
        super.processMouseMotionEvent(e);
    }

    public int getEditingRow() {
        int editing = super.getEditingRow();
        // While the owner marks a row as edited but Swing has no active editor, the selected row
        // is reported as the editing row.
        if (this.table.editedRow != -1 && editing < 0) {
            editing = getSelectedRow();
        }
        return editing;
    }

    public void paint(Graphics g) {
        try {
            super.paint(g);
            // The flag is cleared before the row is added, so a paint reached while adding does
            // not add it again; exceptions here are swallowed so the grid lines still get drawn.
            if (WDTable.isVirtualRowPending(this.table)) {
                WDTable.setVirtualRowPending(this.table, false);
                this.table.ajouterLigneVirtuelle();
            }
        } catch (Exception e) {
        }
        if (this.table.tableView.getShowVerticalLines()) {
            g.setColor(this.table.gridColor);
            // Starting at -1 puts each line on the last pixel of its column: widths 50 and 80 give
            // lines at x 49 and 129, each spanning the full view height.
            int x = -1;
            for (int col = 0; col < this.table.tableView.getColumnCount(); col++) {
                x += this.table.tableView.getColumnModel().getColumn(col).getWidth();
                g.drawLine(x, 0, x, this.table.tableView.getHeight());
            }
        }
    }
}
