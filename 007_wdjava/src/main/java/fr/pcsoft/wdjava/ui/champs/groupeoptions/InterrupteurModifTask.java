/*
 * A Runnable queued by InterrupteurItemListener. It calls onModifChamp, then appelPCode(17) on the
 * switch, then on its parent container when one exists.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.ChampContainer;

class InterrupteurModifTask implements Runnable {
	final InterrupteurItemListener listener;

	InterrupteurModifTask(InterrupteurItemListener l) {
		listener = l;
	}

	public void run() {
		listener.interrupteur.onModifChamp();
		listener.interrupteur.appelPCode(17);
		if (listener.interrupteur.conteneurParent != null)
			((ChampContainer) listener.interrupteur.conteneurParent)
					.appelPCode(17);
	}
}
