/*
 * Sends every mouse event a ChampBase receives to one handler, gestionClicSouris.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SourisAdapter extends MouseAdapter {
	final ChampBase champ;

	SourisAdapter(ChampBase _champ) {
		champ = _champ;
	}

	/**
	 * Click, press, release, enter and exit all reach the same method, so it must tell them apart
	 * by event ID.
	 */
	public void mouseClicked(MouseEvent e) {
		champ.gestionClicSouris(e);
	}

	public void mousePressed(MouseEvent e) {
		champ.gestionClicSouris(e);
	}

	public void mouseReleased(MouseEvent e) {
		champ.gestionClicSouris(e);
	}

	public void mouseEntered(MouseEvent e) {
		champ.gestionClicSouris(e);
	}

	public void mouseExited(MouseEvent e) {
		champ.gestionClicSouris(e);
	}
}
