package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Repeint la zone visible de la table pendant un glisser de la souris.
 */
class DragRepaintListener extends MouseMotionAdapter {

	final WDTable table;

	DragRepaintListener(WDTable addTable) {
		table = addTable;
	}

	public void mouseDragged(MouseEvent e) {
		table.scrollPane.getViewport().repaint();
	}

}
