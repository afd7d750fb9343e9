package fr.pcsoft.wdjava.framework.thread;

/**
 * Gère une porte d'évènement.<br>
 * 
 * <p>Les portes d'évènements sont des objets permettant la synchronisation de threads.
 * 
 */
public class EventGate 
{
	private boolean signaled = false;
	private boolean autoReset = true;
	private int waiters = 0;

	public EventGate(boolean p_bAutoReset,boolean p_bInitialState) 
	{
		signaled = p_bInitialState;
		autoReset = p_bAutoReset;
	}

	/**
	 * Attend une notification d'établissement de l'état signalé pour l'objet de la classe <code>EventGate</code>.
	 * 
	 * @param p_nMillis Le temps d'attente, en ms
	 * @return <code>true</code> Lorsque l'état signalé est établi, sinon <code>false</code>, si le délai imparti est écoulé
	 * @throws InterruptedException
	 */
	public synchronized boolean await(int p_nMillis) throws InterruptedException 
	{
		if (signaled) 
		{
			if (autoReset) 
			{
				signaled = false;
			}
			return true;
		}
		else 
		{
			waiters++;
			return ThreadManager.waitOn(this,p_nMillis);
		}			
	}

	public synchronized void reset()
	{
		notifyAll();
		waiters = 0;
	}

	public synchronized void signal(int p_nMode) 
	{
		// Lorsque le drapeau global est positionné, chaque cas enchaîne sur les suivants
		switch (p_nMode) 
		{
			case 1:
			{
				signaled = false;
				if (ManagedThread.abortFlag == 0) break;
			}
			case 2:
			{
				if (autoReset)
				{
					if (waiters > 0) 
					{
						notify();
						if (--waiters < 0) waiters = 0;
						if (ManagedThread.abortFlag != 0)
						{
							notifyAll();
							waiters = 0;
						}
					}
				}
				else 
				{
					notifyAll();
					waiters = 0;
				}
				signaled = false;
				if (ManagedThread.abortFlag == 0) break;
			}
			default: 
			{
				if (autoReset)
				{
					if (waiters > 0) 
					{
						notify();
						if (--waiters < 0) waiters = 0;
						signaled = false;
					}
					else 
					{
						signaled = true;
					}
					if (ManagedThread.abortFlag != 0)
					{
						signaled = true;
						notifyAll();
						waiters = 0;
					}
				}
				else 
				{
					signaled = true;
					notifyAll();
					waiters = 0;
				}
			}
		}
	}
}
