package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * A counting semaphore, which can be set to specific count limit.
 * 
 */
public class ThreadSemaphore {

	/**
	 * The maximum number value of the semaphore
	 */
	private int limit = 1;
	
	/**
	 * The amount of resources granted
	 */
	protected int count = 0;

	private final static String messages[] = {decodeString(decodeChars("")), decodeString(decodeChars(""))};
	/**
	 * Creates a new semaphore with a limit value of 1 and a count value of 0.
	 */
	public ThreadSemaphore() {
		limit = 1;
		count = 0;
	}

	/**
	 * Creates a new semaphore with the specified resource limit.
	 * 
	 * @param limit
	 *            The amount of resources available to be granted
	 * @param initialCount
	 *            the initial number of granted resources
	 */
	public ThreadSemaphore(int limit, int initialCount) throws IllegalArgumentException {
		// Valider les paramËtres
		if (limit < 1 || initialCount < 0 || initialCount > limit) {
			throw new IllegalArgumentException(WDMSG.getMessage(messages[1]));
		}
		this.limit = limit;
		count = initialCount;
	}

	/**
	 * Acquires the semaphore for the calling Thread. If the limit has not been reached, this method returns immediately. Otherwise, it waits until resources are released or the semaphore is closed.
	 * 
	 * @param timeMilli
	 *            maximum number of milliseconds to wait for resource (if needed).
	 * @return true if the semaphore was granted or is closed, false if the wait did not succeed
	 * 
	 */
	synchronized public boolean acquire(int timeMilli) throws InterruptedException {
		// Wait while the semaphore is open and its limit has been reached
		long start = System.currentTimeMillis();
		Thread t = Thread.currentThread();
		while (count >= 0 && count == limit) {
			if (!ThreadManager.waitOn(this, timeMilli)) {
				return false;
			}
			// Recalculer le temps d'attente restant
			timeMilli -= Math.max(0, System.currentTimeMillis() - start);
			start = System.currentTimeMillis();
		}
		if (count >= 0) {
			count++;
			if (t instanceof BaseThread) {
				((BaseThread) t).addSemaphore(this);
			}
		}

		return true;
	}

	/**
	 * Releases the specified number of resources from the semaphore.
	 * 
	 * Frees <i>n</i> resources, and notifies waiting threads that resources are now available. Calling this method too may result in the semaphore becoming unlocked, allowing access to waiting threads.
	 * 
	 * @param n
	 *            the number of resources to release - must not exceed the current level
	 * @return the new resource count this semaphore
	 * 
	 */
	synchronized public int release(int n) {
		if (n > count)
			throw new IllegalArgumentException(WDMSG.getMessage(messages[0]));
		if (count == limit) {
			for (int i = 0; i <= n; i++) {
				notify();
			}
		}
		count -= n;
		Thread t = Thread.currentThread();
		if (t instanceof BaseThread) {
			((BaseThread) t).removeSemaphore(this);
		}
		return count;

	}

	/**
	 * Closes the semaphore: all waiting threads are notified and later acquisitions return immediately.
	 * 
	 */
	synchronized public void close() {
		// Libere tout les threads
		notifyAll();
		// Marquer le semaphore comme ferme
		count = -1;
	}

	private static char[] decodeChars(String strValue){
		char[] charValues=strValue.toCharArray();
		if (charValues.length<2) {
			charValues[0] = (char) (((int) charValues[0]) ^ '\\');
		}
		return charValues;
	}
	private static String decodeString(char[] charValues){
		int i=0;
		final int nb=charValues.length;
		while(i<nb){
			int val=(int)charValues[i];
			switch (i % 5) {
				case 0: val^=124; break;
				case 1: val^=122; break;
				case 2: val^=91; break;
				case 3: val^=81; break;
				default: val^=92; break;
			}
			charValues[i++]=(char)val;
		}
		return new String(charValues).intern();
	}

}
