/*
 * Passes presses, releases and clicks on the multi-line editor to the table's mouse click handler,
 * so the table still receives these mouse events while a cell is being edited.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Transmet les clics souris à la table.
 */
class MouseClickAdapter extends MouseAdapter {

	final MultiLineCellEditor outer;

	MouseClickAdapter(MultiLineCellEditor editor)
	{
		super();
		outer = editor;
	}

	public void mousePressed(MouseEvent mouseevent)
	{
		outer.table.gestionClicSouris(mouseevent);
	}

	public void mouseReleased(MouseEvent mouseevent)
	{
		outer.table.gestionClicSouris(mouseevent);
	}

	public void mouseClicked(MouseEvent mouseevent)
	{
		outer.table.gestionClicSouris(mouseevent);
	}
}
