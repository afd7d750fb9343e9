/*
 * Counting semaphore whose count is the number of current holders, capped by limit. acquire waits
 * on this object's monitor through ThreadManager.waitOn while the count is full, then increments
 * it and, on a ManagedThread, records itself in that thread's held list. release subtracts a given
 * amount, wakes waiters when it leaves the full state, and removes the record. close wakes all
 * waiters and sets the count to -1; after that, acquire returns true without counting.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class CountingSemaphore
{
  /**
   * The default of 1 makes the no-argument semaphore admit one holder at a time.
   */
  private int limit = 1;
  protected int count = 0;

  private static String[] messages = new String[] {
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor(""))};

  public CountingSemaphore()
  {
    limit = 1;
    count = 0;
  }

  public CountingSemaphore(int p_nLimit,int p_nInitialCount) throws IllegalArgumentException
  {
    // Accepts a limit of at least 1 and an initial count from 0 to limit: (3,1) leaves two free
    // slots, while (2,3) or (0,0) throws.
    if (p_nLimit >= 1 && p_nInitialCount >= 0 && p_nInitialCount <= p_nLimit)
    {
      limit = p_nLimit;
      count = p_nInitialCount;
    }
    else
    {
      throw new IllegalArgumentException(WDMSG.getFormattedMessage(messages[1]));
    }
  }

  public synchronized boolean acquire(int p_nMillis) throws InterruptedException
  {
		long nBase = System.currentTimeMillis();
		Thread currentThread = Thread.currentThread();
  	// Waits only while the count is positive and equals the limit; a closed semaphore (count -1)
  	// skips the wait.
  	while (count > 0 && count == limit) 
  	{
  		// A timeout in waitOn counts as a failed acquire; a negative p_nMillis waits without
  		// limit, and 0 fails at once when the semaphore is full.
  		if (!ThreadManager.waitOn(this,p_nMillis)) return false;
  		// The remaining budget shrinks by the elapsed time: with 500 ms and a wake-up after 200
  		// ms, the next wait gets 300 ms.
  		p_nMillis -= Math.max(0, System.currentTimeMillis() - nBase);
  		nBase = System.currentTimeMillis();
  		if (ManagedThread.abortFlag != 0) return false;
  	}
  	if (count >= 0)
  	{
  		count++;
  		if (currentThread instanceof ManagedThread)
  		{
  			((ManagedThread)currentThread).addHeldSemaphore(this);
  		}
  	}
  	return true;
  }

  /**
   * p_nIndex is the amount subtracted from the count, and it must not exceed the current count.
   */
  public synchronized int release(int p_nIndex) 
  {
  	if (p_nIndex > count)
    {
      throw new IllegalArgumentException(WDMSG.getFormattedMessage(messages[0]));
    }
  	
  	// Waiters can exist only while the count is full; the loop issues p_nIndex + 1 notify calls.
  	if (count == limit)
  	{
  		for (int i=0;i<=p_nIndex;i++) 
  		{
				notify();
				if (ManagedThread.abortFlag != 0) break;
  		}
  	}
  	
  	count -= p_nIndex;

  	Thread currentThread = Thread.currentThread();
  	// Removes one entry for this semaphore from the thread's held list, whatever the value of
  	// p_nIndex.
  	if (currentThread instanceof ManagedThread)
  	{
  		((ManagedThread)currentThread).removeHeldSemaphore(this);
  	}
  	return count;
  }
  
  public synchronized void close() 
  {
  	notifyAll();
  	count = -1;
  }
  
  private static char[] toCharArrayXor(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x03;
		return chars;
	}
	
	private static String decodeString(char[] characters) {
		for (int i = 0, j = characters.length; i < j; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0: key = 0x56; break;
				case 1: key = 0x3B; break;
				case 2: key = 0x5D; break;
				case 3: key = 0x40; break;
				default: key = 0x03; break;
			}
			characters[i] ^= key;
		}
		return (new String(characters)).intern();
	}
  
  
}
