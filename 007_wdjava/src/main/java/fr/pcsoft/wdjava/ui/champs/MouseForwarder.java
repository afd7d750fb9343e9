/*
 * Sends click, press, release, enter and exit events unchanged to one handler on the owning field.
 * That handler receives every kind, so only the event itself tells which callback fired; motion
 * and wheel callbacks keep MouseAdapter's empty defaults.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseForwarder
 */
class MouseForwarder extends MouseAdapter {
	final ChampBase champ;

	MouseForwarder(ChampBase _wdchamp) {
		super();
		champ = _wdchamp;
	}

	public void mouseClicked(MouseEvent mouseevent) {
		champ.gestionClicSouris(mouseevent);
	}

	public void mousePressed(MouseEvent mouseevent) {
		champ.gestionClicSouris(mouseevent);
	}

	public void mouseReleased(MouseEvent mouseevent) {
		champ.gestionClicSouris(mouseevent);
	}

	public void mouseEntered(MouseEvent mouseevent) {
		champ.gestionClicSouris(mouseevent);
	}

	public void mouseExited(MouseEvent mouseevent) {
		champ.gestionClicSouris(mouseevent);
	}
}
