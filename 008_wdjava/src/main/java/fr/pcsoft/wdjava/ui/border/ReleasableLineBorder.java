/*
 * Adapts a one-pixel, single-colour LineBorder to ReleasableBorder; release does nothing.
 */
package fr.pcsoft.wdjava.ui.border;

import java.awt.Color;

import javax.swing.border.LineBorder;

class ReleasableLineBorder extends LineBorder implements ReleasableBorder {

	public ReleasableLineBorder(Color color) {
		super(color);
	}

	@Override
	public void release() {
		// Rien
	}

}
