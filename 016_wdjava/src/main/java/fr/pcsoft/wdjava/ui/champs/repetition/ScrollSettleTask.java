package fr.pcsoft.wdjava.ui.champs.repetition;

/**
 *	Tâche appliquant l'état en attente du gestionnaire puis le réinitialisant.
 */
class ScrollSettleTask implements Runnable {

	final ScrollHandler handler;

	ScrollSettleTask(ScrollHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.repetee.refreshHandler.refresh(handler.pendingState == 2);
		handler.pendingState = 0;
	}
}
