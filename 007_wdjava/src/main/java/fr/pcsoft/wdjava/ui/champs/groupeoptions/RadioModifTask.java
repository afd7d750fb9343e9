/*
 * Calls onModifChamp on the listener's field, then appelPCode(17) on the field, then on its parent
 * container when present.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.ChampContainer;

class RadioModifTask implements Runnable {
	final SelecteurItemListener listener;

	RadioModifTask(SelecteurItemListener l) {
		listener = l;
	}

	public void run() {
		listener.champ.onModifChamp();
		listener.champ.appelPCode(17);
		if (listener.champ.conteneurParent != null)
			((ChampContainer) listener.champ.conteneurParent).appelPCode(17);
	}
}
