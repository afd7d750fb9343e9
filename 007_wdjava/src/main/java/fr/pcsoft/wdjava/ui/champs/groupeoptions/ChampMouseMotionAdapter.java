package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.MouseMotionAdapter;

/**
 * Permet d'attacher un listener sur les déplacements souris
 * du champ
 */
class ChampMouseMotionAdapter extends MouseMotionAdapter {

	final ChampOptionBase			champ;

	/**
	 * @param	champ	ChampOptionBase	Champ
	 */
	ChampMouseMotionAdapter(ChampOptionBase champ) {
		this.champ = champ;
	}

}
