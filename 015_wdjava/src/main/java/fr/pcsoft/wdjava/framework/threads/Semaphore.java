package fr.pcsoft.wdjava.framework.threads;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * A Semaphore internal class
 * 
 * <em>This class is thread safe and control the synchronization</em>.
 * 
 * @see java.util.concurrent.Semaphore
 */
public class Semaphore {
	/**
	 * Maximum number of permits
	 */
	private int maxPermits = 1;
	/**
	 * Number of permits currently taken
	 */
	protected int permits = 0;
	/**
	 * Encoded error messages
	 */
	private static final String[] messages = {
			decodeString(toXorChars("")), decodeString(toXorChars(""))
		};

	/**
	 * Create a new internal Semaphore with 0 permit taken and maximum 1 permit
	 */
	public Semaphore() {
		this.maxPermits = 1;
		this.permits = 0;
	}

	/**
	 * Create a new internal Semaphore
	 * 
	 * @param maxPermits Maximum number of permits to use
	 * @param permits Number of permits already taken
	 * @throws IllegalArgumentException exception if the number of permits is not between {@code 1 <= maxPermits} and {@code >= permits >= 0}
	 */
	public Semaphore(final int maxPermits, final int permits) throws IllegalArgumentException {
		if(maxPermits >= 1 && permits >= 0 && permits <= maxPermits) {
			this.maxPermits = maxPermits;
			this.permits = permits;
		}
		else {
			try {
				throw new IllegalArgumentException(WDMSG.getMessage(messages[1]));
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}
	}

	/**
	 * Acquire permit from a Semaphore with, if necessary, wait for permit is released<br>
	 * </br> 
	 * 
	 * @param timeout Time to wait for a free permit in milliseconds
	 * @return {@code true} if the permits were acquired and {@code false} if the waiting time elapsed before the permit was acquired
	 * @throws InterruptedException if the current thread is interrupted
	 */
	public synchronized boolean acquire(int timeout) throws InterruptedException {
		Thread cThread = Thread.currentThread();
		long lDebut = System.currentTimeMillis();
		try {
			while(this.permits > 0 && this.permits == this.maxPermits) {
				if(ThreadManager.waitFor(this, timeout)) {
					timeout -= Math.max(0L,System.currentTimeMillis()-lDebut);
					lDebut = System.currentTimeMillis();
				}
				else {
					return false;
				}
			}
			// A closed semaphore no longer blocks
			if(this.permits < 0) {
				return true;
			}
			this.permits++;
			if(cThread instanceof ManagedThread) {
				((ManagedThread)cThread).addSemaphore(this);
			}
		} catch (InterruptedException e) {
			throw e;
		}
		return true;
	}

	/**
	 * Release a permit of a Semaphore if possible<br>
	 * </br>
	 * 
	 * @param permits Number of permits to return the Semaphore
	 * @return Number of permits still taken after the release
	 * @throws IllegalArgumentException exception if you try to return more permits than taken in the Semaphore
	 */
	public synchronized int release(int permits) {
		try {
			if(permits <= this.permits) {
				if(this.permits == this.maxPermits) {
					for(int i=0; i<=permits; i++) {
						notify();
					}
				}
				this.permits -= permits;
				Thread cThread = Thread.currentThread();
				if(cThread instanceof ManagedThread) {
					((ManagedThread)cThread).removeSemaphore(this);
				}
			}
			else {
				throw new IllegalArgumentException(WDMSG.getMessage(messages[0]));
			}
		} catch (IllegalArgumentException e) {
			throw e;
		}
		return this.permits;
	}

	/**
	 * Closing the semaphore after stopping all waiting threads
	 */
	public synchronized void close() {
		this.notifyAll();
		this.permits = -1;
	}
	
	private static char[] toXorChars(String string) {
		char[] atXor = ((String)string).toCharArray();
		if(atXor.length < 2) {
			atXor[0] ^= 78;
		}
		return atXor;
	}

	@SuppressWarnings("nls")
	private static String decodeString(char[] atXorChars) {
		for(int i=0, length = atXorChars.length; length > i; i++) {
			atXorChars[i] ^= (i % 5 == 0) ? 75 : (i % 5 == 1) ? 16 : (i % 5 == 2) ? 115 : (i % 5 == 3) ? 106 : 78;
		}
		return new String(atXorChars).intern();
	}

}
