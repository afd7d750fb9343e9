/*
 * Executes procedures on threads, through one lazily created shared instance. Each startTask call
 * builds a named ProcThread through ProcThreadFactory and wraps it in a ThreadTask; launching is
 * left to ExecutorBase. Thread names are a fixed prefix plus a running counter, and the caller's
 * priority is shifted before it is passed on.
 */
package fr.pcsoft.wdjava.core.application.executor;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.thread.ProcThread;
import fr.pcsoft.wdjava.thread.ProcThreadFactory;

public class WDProcExecutorThread extends ExecutorBase
{
	public final static WDProcExecutorThread getInstance()
	{
		if (fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread.instance == null)
			fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread.instance = new WDProcExecutorThread();
		return fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread.instance;
	}
	
	private final static String threadNamePrefix = decode(decode(""));
	/**
	 * Counter appended to thread names. It is incremented only inside the synchronized startTask,
	 * so each thread created by the instance gets the next number: 0, 1, 2 and so on.
	 */
	private static int increment = 0;
	protected static WDProcExecutorThread instance = null;
	
	private WDProcExecutorThread()
	{
		super();
	}
	
	@Override
	protected synchronized ExecutorTask startTask(WDCallback pCallback, int pNumOccurence, int pNbTaches, int pPriority, WDObjet... pParams)
	{		
		// The priority is offset by 4 before it reaches the factory, so 1 becomes 5; the
		// occurrence and task counts arrive already normalised by ExecutorBase.
		ProcThread nThread = ProcThreadFactory.create(threadNamePrefix+(increment++), pCallback, pParams,pPriority+4,pNumOccurence,pNbTaches);
		
		return new ThreadTask(this, nThread);
	}
	
	/**
	 * Same two-pass character XOR as in ExecutorBase, with this class's own keys.
	 */
	private static char[] decode(String value) {
		char[] tab = value.toCharArray();
		if(tab.length < 2)
			tab[0] = (char) (tab[0] ^ (char)17);
		return tab;
	}
	
	@SuppressWarnings("fallthrough")
	private static String decode(char[] tab) {		
		for(int i = 0,l=tab.length;i<l;i++) {
			switch(i%5) {
				case 0:
					tab[i] = (char) (tab[i] ^ (char)19);
					continue;
				case 1:
					tab[i] = (char) (tab[i] ^ (char)76);
					continue;
				case 2:
					tab[i] = (char) (tab[i] ^ (char)99);
					continue;
				case 3:
					tab[i] = (char) (tab[i] ^ (char)64);
					continue;
				default:
					tab[i] = (char) (tab[i] ^ (char)17);
					continue;
			}
		}
		return new String(tab).intern();
	}
	
	
}
