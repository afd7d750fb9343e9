/*
 * Tracks hover and left-button press state on one CellComponent and repaints it after each change,
 * because the cell's paint code reads these flags. Pressed is set and cleared only for the left
 * button, so other buttons never change it.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class CellMouseListener extends MouseAdapter {
	final WDCalendrier calendar;//calendrier parent

	final CellComponent cell;

	CellMouseListener(CellComponent componentCell1, WDCalendrier calendar1) {
		cell = componentCell1;
		calendar = calendar1;
	}

	@Override
	public void mouseEntered(MouseEvent mouseEvent) {
		cell.hovered = true;
		cell.repaint();
	}

	@Override
	public void mouseExited(MouseEvent mouseEvent) {
		cell.hovered = false;
		cell.repaint();
	}

	@Override
	public void mousePressed(MouseEvent mouseEvent) {
		if (SwingUtilities.isLeftMouseButton(mouseEvent)) {
			cell.pressed = true;
			cell.repaint();
		}
	}

	@Override
	public void mouseReleased(MouseEvent mouseEvent) {
		if (SwingUtilities.isLeftMouseButton(mouseEvent)) {
			cell.pressed = false;
			cell.repaint();
		}
	}
}
