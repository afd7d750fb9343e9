/*
 * Runnable that replays a table mouse click on a component inside the table. It does nothing once
 * the table's Swing table is null. Otherwise it focuses the component, then clicks it in code if
 * it is a button, or else sends it a copy of the event converted from table coordinates.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

	class WDTableInvokeLaterClic implements Runnable {
		private final Component component;
		private final MouseEvent orig;
		private final WDTable table;

		WDTableInvokeLaterClic(WDTable pTable, Component pComponent, MouseEvent pMouseEvent) {
			super();
			table = pTable;
			component = pComponent;
			orig = pMouseEvent;
		}

		public void run() {
			if (table.tableSwing != null) {
				component.requestFocusInWindow();
				if (component instanceof AbstractButton){
					((AbstractButton) component).doClick();	
					if(!ObjetWDBase.isTriMultiple){
						return;
					}
				}
				MouseEvent nouvelEvent = SwingUtilities.convertMouseEvent(table.tableSwing, orig, component);
				component.dispatchEvent(nouvelEvent);
			}
		}
	}
