/*
 * Lets threads wait on this monitor until signaled; in singleWake mode each successful await or
 * notify consumes the signal, otherwise the gate stays signaled and all waiters wake.
 */
package fr.pcsoft.wdjava.thread;

public class ThreadGate {
	private boolean signaled = false;
	private boolean singleWake = true;
	private int waiters = 0;

	public ThreadGate(boolean singleWake, boolean signaled) {
		this.signaled = signaled;
		this.singleWake = singleWake;
	}

	public synchronized boolean await(int timeout) throws InterruptedException {
		if (this.signaled) {
			if (this.singleWake) {
				this.signaled = false;
			}
			return true;
		} else if (timeout == 0) {
			return false;
		} else {
			this.waiters += 1;
			return ThreadUtils.waitOn(this, timeout);
		}
	}

	public synchronized void reset() {
		this.notifyAll();
		this.waiters = 0;
	}

	public synchronized void signal(int signalMode) {
		// Mode 1 clears, mode 2 wakes without leaving the gate signaled.
		switch (signalMode) {
		default:
			this.signaled = true;
			if (this.singleWake) {
				if (this.waiters > 0) {
					this.notify();
					this.waiters -= 1;
					this.signaled = false;
				}
			} else {
				this.notifyAll();
				this.waiters = 0;
			}
			break;
		case 2:
			if (this.singleWake) {
				if (this.waiters > 0) {
					this.notify();
					this.waiters -= 1;
				}
			} else {
				this.notifyAll();
				this.waiters = 0;
			}
			this.signaled = false;
			break;
		case 1:
			this.signaled = false;
			break;
		}
	}
}
