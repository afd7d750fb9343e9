/*
 * Paints the checkbox editor's background with a black dashed outline and forwards its mouse
 * events to the table.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Panel for the checkbox that displays a dashed-border
 */
class DashedBorderPanel extends JPanel {
	private final CheckBoxCellEditor editor;

	DashedBorderPanel(CheckBoxCellEditor editor) {
		this.editor = editor;
	}

	/**
	 * Traitement des évènements souris.
	 */
	@Override
	protected void processMouseEvent(MouseEvent mouseevent) {
		// Super runs first, so the panel's own listeners fire before the table handles the event;
		// these include the one that gives the checkbox focus.
		super.processMouseEvent(mouseevent);
		editor.table.gestionClicSouris(mouseevent);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		Color oldColor = g.getColor() ;
		g.setColor(Color.black);
		BasicGraphicsUtils.drawDashedRect(g, 0, 0, getWidth() - 1, getHeight());
		g.setColor(oldColor);
	}
}
