/*
 * Passes every mouse press, release and click it receives to the table of the owning simple cell
 * editor through forwardMouseEvent, and handles none of them itself.
 */
package fr.pcsoft.wdjava.framework.ihm.tablecell;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseAdapter extends MouseAdapter {
	private final CelluleEditeurSimple rEditeur;

	TableMouseAdapter(CelluleEditeurSimple editeur) {
		this.rEditeur=editeur;
	}
	public void mousePressed(MouseEvent me) {
		CelluleEditeurSimple.getTable(this.rEditeur).forwardMouseEvent(me);
	}

    public void mouseReleased(MouseEvent me) {
		CelluleEditeurSimple.getTable(this.rEditeur).forwardMouseEvent(me);
	}

	public void mouseClicked(MouseEvent me) {
		CelluleEditeurSimple.getTable(this.rEditeur).forwardMouseEvent(me);
	}
}
