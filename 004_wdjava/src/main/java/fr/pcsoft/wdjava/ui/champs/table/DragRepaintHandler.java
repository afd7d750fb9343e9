/*
 * Repaints the scroll pane's viewport on every mouse drag over the component it listens to.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DragRepaintHandler
		extends MouseMotionAdapter {
	final WDTable table;

	DragRepaintHandler(WDTable this$0) {
		table = this$0;
	}

	public void mouseDragged(MouseEvent mouseevent) {
		table.scrollPane.getViewport().repaint();
	}
}
