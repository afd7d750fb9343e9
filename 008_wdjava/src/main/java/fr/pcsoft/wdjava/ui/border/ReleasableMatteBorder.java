/*
 * Adapts MatteBorder, which fills per-side pixel widths with one colour, to ReleasableBorder;
 * release does nothing.
 */
package fr.pcsoft.wdjava.ui.border;

import java.awt.Color;

import javax.swing.border.MatteBorder;

class ReleasableMatteBorder extends MatteBorder implements ReleasableBorder {

	public ReleasableMatteBorder(int top, int left, int bottom, int right, Color color) {
		super(top, left, bottom, right, color);
	}

	@Override
	public void release() {
		//Rien
	}

}
