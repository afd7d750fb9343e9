package fr.pcsoft.wdjava.framework.ihm.listrenderer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

/**
 * <p>
 * Libellé servant au rendu d'une cellule de liste ; dessine un cadre pointillé autour de la cellule sélectionnée lorsque la liste a le
 * focus.
 * </p>
 */
class CellLabel extends JLabel {

	protected boolean selected = false;

	final ListItemRenderer owner;

	CellLabel(ListItemRenderer _owner) {
		super();
		owner = _owner;

	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (selected) {
			// The dotted frame appears only when the main component has focus and fewer than two
			// items are selected.
			if (owner.list.getCompPrincipal().hasFocus() && owner.list.getNbElementSelectionne() < 2) {
				Graphics2D g2 = ((Graphics2D) g);
				// Alternating 1-unit dashes give a dotted white outline.
				BasicStroke basicstroke = new BasicStroke(.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] { 1, 1 }, 0.0f);
				g2.setStroke(basicstroke);
				g2.setColor(Color.white);
				// Subtracting 1 keeps the right and bottom edges inside the label.
				g2.drawRect(0, 0, owner.cellLabel.getWidth() - 1, owner.cellLabel.getHeight() - 1);
			}
		}
	}
}
