/*
 * Panel that paints a diagonal resize grip in its bottom-right corner over its children and keeps
 * a reference to the ResizableView it belongs to.
 */
package fr.pcsoft.wdjava.file.preview;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class ResizeGripPanel extends JPanel {
	ResizeGripPanel(ResizableView view, LayoutManager locationPanel) {
		super(locationPanel);
		owner = view;
	}

	final ResizableView owner;

	// Dessine la poignée de redimensionnement dans le coin inférieur droit.
	@Override
	public void paintChildren(Graphics graphics) {
		// Children are painted first so the grip lines sit on top of them.
		super.paintChildren(graphics);
		int width = getWidth();
		int height = getHeight();
		Color previousColor = graphics.getColor(); // Sauvegarder la couleur.

		graphics.setColor(Color.white);
		// Each line runs from the right edge to the bottom edge. Offsets 12, 8 and 4 draw white
		// highlights, and each is followed by grey lines at one and two less, such as 11 and 10,
		// forming three ridges.
		graphics.drawLine(width, height - 12, width - 12, height);
		graphics.drawLine(width, height - 8, width - 8, height);
		graphics.drawLine(width, height - 4, width - 4, height);

		graphics.setColor(new Color(128, 128, 128));
		graphics.drawLine(width, height - 11, width - 11, height);
		graphics.drawLine(width, height - 10, width - 10, height);
		graphics.drawLine(width, height - 7, width - 7, height);
		graphics.drawLine(width, height - 6, width - 6, height);
		graphics.drawLine(width, height - 3, width - 3, height);
		graphics.drawLine(width, height - 2, width - 2, height);

		// Restoring the colour keeps later painting with the same Graphics unaffected.
		graphics.setColor(previousColor); // Restaurer la couleur.
	}
}
