package fr.pcsoft.wdjava.framework.threading;

public class WaitNotifyLock {
	private boolean pending = false;
	private boolean singleWake = true;
	private int waiters = 0;

	public WaitNotifyLock(boolean _bAvecCompteur, boolean bPending) {
		pending = bPending;
		singleWake = _bAvecCompteur;
	}

	public synchronized boolean await(int dureeMillisecondes) throws InterruptedException {
		// Si le lock est libere, le repasser a l'etat initial
		boolean ret = false;
		if (pending) {
			if (singleWake) {
				pending = false;
			}
			ret = true;
		} else {
			// Sinon attendre qu'il soit libere
			waiters++;
			ret = ThreadManager.waitOn(this, dureeMillisecondes);
		}
		return ret;
	}

	public synchronized void reset() {
		notifyAll();
		waiters = 0;
	}

	/**
	 * Declenche le lock
	 * @param nTypeSeuil
	 */
	public synchronized void signal(int nTypeSeuil) {
		switch (nTypeSeuil) {
			case 1:
				// Ne rien faire mais supprimer le pending
				pending = false;
				break;
			case 2:
				if (singleWake) {
					if (waiters > 0) {
						// Notifier un thread en attente
						notify();
						--waiters;
					}
					pending = false;
				} else {
					notifyAll();
					waiters = 0;
				}
				pending = false;
				break;
			default:
				if (singleWake) {
					if (waiters > 0) {
						notify();
						--waiters;
						pending = false;
					} else {
						// S'il n'y a personne en attente, c'est comme avec
						// l'option pending
						pending = true;
					}
				} else {
					pending = true;
					notifyAll();
					waiters = 0;
				}
				break;
		}
	}
}
