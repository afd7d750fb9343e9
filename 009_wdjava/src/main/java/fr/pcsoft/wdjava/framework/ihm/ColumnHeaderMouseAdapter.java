/*
 * On a left-button press, stores the click position in the owning SplitterPanel and, when its
 * splitter's mode is 0, computes the lower and upper bounds the splitter may be moved between.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ColumnHeaderMouseAdapter extends MouseAdapter {

	private final SplitterPanel owner;

	ColumnHeaderMouseAdapter(final SplitterPanel owner) {
		this.owner = owner;
	}

	public void mousePressed(final MouseEvent event) {
		if (SwingUtilities.isLeftMouseButton(event)) {
			// On conserve les coordonnees du clic.
			SplitterPanel.setOrigineX(this.owner, event.getX());
			SplitterPanel.setOrigineY(this.owner, event.getY());
			// Calcul des limites de déplacement du splitter.
			if (SplitterPanel.getSplitter(this.owner).mode == 0) {
				// In any other mode the click origin is still stored, but the bounds set by an
				// earlier press are kept.
				SplitterPanel.setLimiteBasse(this.owner, SplitterPanel.calculerLimiteBasse(this.owner));
				SplitterPanel.setLimiteHaute(this.owner, SplitterPanel.calculerLimiteHaute(this.owner));
			}
		}
	}
}
