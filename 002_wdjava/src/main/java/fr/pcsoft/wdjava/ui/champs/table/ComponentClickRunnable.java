/*
 * Replays a mouse event captured on the table onto a component. When run, it focuses the
 * component, then either clicks it programmatically if it is a button, or converts the event to
 * the component's coordinates and dispatches it there.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

class ComponentClickRunnable implements Runnable {

	final WDTable table;
	final Component composant;
	final MouseEvent event;

	ComponentClickRunnable(WDTable addTable, Component cmp, MouseEvent e) {
		table = addTable;
		composant = cmp;
		event = e;
	}

	public void run() {
		// Does nothing once the table no longer has its JTable.
		if (table.jTable != null) {
			composant.requestFocusInWindow();
			// Cas particulier des boutons : clic simulé
			if (composant instanceof AbstractButton) {
				((AbstractButton) composant).doClick();
			} else {
				// On transmet l'event
				final MouseEvent e = SwingUtilities.convertMouseEvent(table.jTable, event, composant);
				composant.dispatchEvent(e);
			}
		}
	}

}
