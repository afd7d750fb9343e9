/*
 * Hands a table mouse event to one component: focuses it, then clicks a button or re-dispatches
 * the event.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

class ForwardMouseEventTask implements Runnable {
	final Component comp;
	final MouseEvent event;
	final WDTable table;

	ForwardMouseEventTask(WDTable wdTable, Component component, MouseEvent mouseevent) {
		table = wdTable;
		comp = component;
		event = mouseevent;
	}

	public void run() {
		// Does nothing once the table's jTable is null.
		if (table.jTable == null)
			return;
		// transfert focus on button
		comp.requestFocusInWindow();
		// simulate button click
		if (comp instanceof AbstractButton) {
			((AbstractButton) comp).doClick();
		} else {
			// Converts the event from jTable coordinates to the component's.
			MouseEvent mouseevent = SwingUtilities.convertMouseEvent(table.jTable,
					event, comp);
			comp.dispatchEvent(mouseevent);
		}
	}
}
