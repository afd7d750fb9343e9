/*
 * Adapts EmptyBorder to ReleasableBorder with a release that does nothing; BorderBuilder uses it
 * with zero sizes when an image fails to load.
 */
package fr.pcsoft.wdjava.ui.border;

import javax.swing.border.EmptyBorder;

class ReleasableEmptyBorder extends EmptyBorder implements ReleasableBorder {

	public ReleasableEmptyBorder(int top, int left, int bottom, int right) {
		super(top, left, bottom, right);
	}

	@Override
	public void release() {
		// Rien 
	}

}
