/*
 * Adapts EtchedBorder to ReleasableBorder with a release that does nothing; etchType follows
 * EtchedBorder, with 0 for raised and 1 for lowered.
 */
package fr.pcsoft.wdjava.ui.border;

import java.awt.Color;

import javax.swing.border.EtchedBorder;

class ReleasableEtchedBorder extends EtchedBorder implements ReleasableBorder {

	public ReleasableEtchedBorder(int etchType, Color highlight, Color shadow) {
		super(etchType, highlight, shadow);
	}

	@Override
	public void release() {
		//Rien
	}

}
