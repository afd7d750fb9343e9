package fr.pcsoft.wdjava.framework.threads;

/**
 * An EventGate is used to control a Thread execution, specially by freezing it
 * 
 * <em>This class manage the synchronization</em>.
 * 
 * Add some functionality of Object.wait/notify for threaded tasks
 * 
 */
public class EventGate {
	/**
	 * {@code true} if the event is signaled, {@code false} otherwise
	 */
	private boolean signaled = false;
	/**
	 * {@code true} if the event resets automatically
	 */
	private boolean autoReset = true;
	/**
	 * Number of waiting threads
	 */
	private int waiters = 0;

	/**
	 * Create a new EventGate
	 * 
	 * @param bAutoReset {@code true} if the event resets automatically, {@code false} otherwise
	 * @param bSignaled {@code true} if the event is signaled by default, {@code false} otherwise
	 */
	public EventGate(boolean bAutoReset, boolean bSignaled) {
		this.signaled = bSignaled;
		this.autoReset = bAutoReset;
	}

	/**
	 * Enter the gate and waiting for a free permit if event is reset<br>
	 * </br>
	 * 
	 * @param timeout Time to wait for a free gate in milliseconds
	 * @return {@code true} if the permit was released, {@code false} otherwise
	 * .
	 * @throws InterruptedException if this thread is interrupted
	 */
	public synchronized boolean await(final int timeout) throws InterruptedException {
		if(this.signaled) {
			if(this.autoReset) {
				this.signaled = false;
			}
			return true;
		}
		this.waiters++;
		return ThreadManager.waitFor(this, timeout);
	}

	/**
	 * Release all permits and waiting Threads for the EventGate
	 */
	public synchronized void releaseAll() {
		notifyAll();
		this.waiters = 0;
	}

	/**
	 * Release permits and waiting Threads for the EventGate
	 * 
	 * @param permits Permits to release
	 * 			<ul>
	 * 			<li>1 : define the state of the EventGate to unsignaled</li>
	 * 			<li>2 : release waiting Threads and define the state of the EventGate to unsignaled</li>
	 * 			<li>Other : signaled the EventGate and release waiting Threads</li>
	 * 			</ul>
	 */
	public synchronized void release(int permits) {
		switch(permits) {
			case 1: // Désignalisation
				this.signaled = false;
			break;
			case 2: // SignalisationTemporaire
				if(this.autoReset)	{
					if(this.waiters > 0) {
						notify();
						this.waiters--;
					}
				}
				else	{
					notifyAll();
					this.waiters = 0;
				}
				this.signaled = false;
			break;
			default:
				if(this.autoReset) {
					if(this.waiters > 0) {
						this.signaled = false;
						notify();
						this.waiters--;
					}
					else {
						this.signaled = true;
					}
				}
				else {
					this.signaled = true;
					notifyAll();
					this.waiters = 0;
				}
		}
	}
}
