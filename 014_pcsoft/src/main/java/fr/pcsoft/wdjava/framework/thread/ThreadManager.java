/*
 * Process-wide registry of named threads, event gates, counting semaphores and critical sections,
 * held in static HashMaps keyed by normalizeName. Synchronized getters create the maps on first
 * use, and each lookup, create or destroy locks the map it touches; the thread table is guarded by
 * the class lock instead. startCallbackThread checks and registers a name, copies the arguments
 * and builds a CallbackThread without starting it, and ManagedThread.run calls unregisterThread
 * when the thread ends. waitOn is the shared timed wait used by the semaphores, the event gates
 * and waitCurrentThread.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.util.StringTools;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetDynamique;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileContext;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.HashMap;
import java.util.Map;

/**
 * Gère un ensemble de threads.<br>
 * 
 *
 */
public class ThreadManager 
{
  /**
   * isAllowedName rejects this name and any name starting with reservedPrefix.
   */
  private static final String mainSectionName;
  private static final String reservedPrefix;
  
  /**
   * Monitor used by waitCurrentThread for threads that are not ManagedThread instances.
   */
  public static final Object VERROU_THREAD_PRINCIPAL = new Object();
  public static final String NOM_SECTION_CRITIQUE_DEFAUT = decodeString(toCharArrayXor(""));

  private static String[] messages = new String[] {
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor("")),
    decodeString(toCharArrayXor(""))};
  
  static 
  {
  	mainSectionName  = decodeString(toCharArrayXor(""));
  	reservedPrefix = decodeString(toCharArrayXor(""));
  }


  /**
   * Counts successful startCallbackThread calls; isInSection is true once it is positive.
   */
  private static int runningSections = 0;
  private static HashMap threadsByName;
  private static HashMap eventGates;
  private static HashMap semaphores;
  private static HashMap criticalSections;

  public static boolean isInSection()
  {
    return runningSections > 0;
  }

  public static ManagedThread getThread(String p_strThreadName)
  {
		ManagedThread thread = null;
  	// A null table means no thread was ever registered; startCallbackThread creates it under the
  	// class lock.
  	if (threadsByName != null)
  	{
			synchronized (ThreadManager.class) 
			{
		  	thread = (ManagedThread)threadsByName.get(normalizeName(p_strThreadName));
			}  
  	}
  	return thread;
  }

  private static final synchronized Map getEventGates() 
  {
		if (eventGates == null) eventGates = new HashMap();
		return eventGates;
  }

  private static final synchronized Map getSemaphores() 
  {
		if (semaphores == null) semaphores = new HashMap();
		return semaphores;
  }

  private static final synchronized Map getCriticalSections() 
  {
		if (criticalSections == null) criticalSections= new HashMap();
		return criticalSections;
  }

  public static EventGate getEventGate(String p_strName, boolean p_bAutoCreate, boolean p_bInitialState) 
  {
  	EventGate eventGate = null;
  	Map gates = getEventGates();
  	synchronized (gates) 
  	{
			eventGate = (EventGate)gates.get(normalizeName(p_strName));
			if (eventGate == null && p_bAutoCreate)
			{
				// A gate created on lookup is always auto-reset, whatever the caller wants;
				// createEventGate locks the same map again, which reentrant monitors allow.
				eventGate = createEventGate(p_strName,true,p_bInitialState);
			}
  	}
  	return eventGate;
  }

  public static CountingSemaphore getSemaphore(String p_strName, boolean p_bAutoCreate) 
  {
  	CountingSemaphore sem = null;
  	Map semaphores = getSemaphores();
		synchronized (semaphores) 
		{
			sem = (CountingSemaphore)semaphores.get(normalizeName(p_strName));
			if (sem == null && p_bAutoCreate)
			{
				// Semaphores created on lookup have limit 1 and count 0, so they admit one holder
				// at a time.
				sem = createSemaphore(p_strName,1,0);
			}
		}  
		return sem;
  }

  public static StrictSemaphore getCriticalSection(String p_strName, boolean p_bAutoCreate) 
  {
  	StrictSemaphore sem = null;
  	Map criticalSections = getCriticalSections();
		synchronized (criticalSections) 
		{
			sem = (StrictSemaphore)criticalSections.get(normalizeName(p_strName));
			if (sem == null && p_bAutoCreate)
			{
				sem = getOrCreateCriticalSection(p_strName);
			}
		}  
		return sem;
  }

  /**
   * Crée un événement.<br>
   * 
   * @param p_strName Le nom de l'événement à créer
   * @param p_bAutoReset <em>Type de l'événement</em>, permettant de définir son comportement lors de sa transition vers l'état signalé :<ul>
   *                     <li><code>true</code> : les portes d'événements se réinitialisent lorsqu'elles sont signalées.</li>
   *                     <li><code>false</code> : les portes d'événements ne se réinitialisent pas.</li>
   *                     </ul>
   * @param p_bInitialState <em>Etat initial</em> de la "porte d'évènement" :<ul>
   *                        <li><code>false</code> : Etat non signalé</li>
   *                        <li><code>true</code> : Etat signalé</li>
   *                        </ul>
   * @return Une nouvelle {@link EventGate} définie avec le nom et le type indiqués.
   * @throws IllegalArgumentException Lorsqu'un événement est déjà défini avec le nom indiqué.
   */
  public static EventGate createEventGate(String p_strName, boolean p_bAutoReset, boolean p_bInitialState) throws IllegalArgumentException 
  {
		String name = normalizeName(p_strName);
		EventGate eventGate = null;
		Map gates = getEventGates();
  	synchronized (gates) 
  	{
  		// A duplicate name is rejected, not replaced, so existing waiters keep their gate.
  		if (gates.containsKey(name))
      {
        throw new IllegalArgumentException(WDMSG.formatMessage1(messages[0],p_strName));
      }
      eventGate = new EventGate(p_bAutoReset,p_bInitialState);
      gates.put(name,eventGate);
  	}
  	return eventGate;
  }

  public static CountingSemaphore createSemaphore(String p_strName, int p_nLimit, int p_nInitialCount) throws IllegalArgumentException 
  {
		String name = normalizeName(p_strName);
  	CountingSemaphore cs = null;
  	Map semaphores = getSemaphores();
  	synchronized (semaphores) 
  	{
  		if (semaphores.containsKey(name))
      {
        throw new IllegalArgumentException(WDMSG.formatMessage1(messages[3],p_strName));
      }
  		// If the constructor throws for bad bounds, nothing is stored under the name.
  		cs = new CountingSemaphore(p_nLimit,p_nInitialCount);
      semaphores.put(name,cs);
  	}
  	return cs;
  }

  /**
   * Unlike the create methods, an existing name returns the stored section instead of throwing.
   */
  public static StrictSemaphore getOrCreateCriticalSection(String p_strName) 
  {
		String name = normalizeName(p_strName);
		StrictSemaphore strictSemaphore = null;
		Map criticalSections = getCriticalSections();
		synchronized (criticalSections) 
		{
			if (criticalSections.containsKey(name)) 
			{
				strictSemaphore = (StrictSemaphore)criticalSections.get(name);
			}
			else 
			{
				strictSemaphore = new StrictSemaphore();
				criticalSections.put(name,strictSemaphore);
			}
		}
		return strictSemaphore;
  }

  public static void destroySemaphore(String p_strName) 
  {
  	CountingSemaphore cs = null;
  	Map semaphores = getSemaphores();
		synchronized (semaphores) 
		{
			cs  = (CountingSemaphore)semaphores.remove(normalizeName(p_strName));
		}
		// close runs after removal, so new lookups no longer find the semaphore while its waiters
		// are woken and it is marked closed.
		if (cs != null) cs.close();
  }

  public static void destroyEventGate(String p_strName) 
  {
  	EventGate gate  = null;
  	Map gates = getEventGates();
		synchronized (gates) 
		{
			gate = (EventGate)gates.remove(normalizeName(p_strName));
		}
  	// reset wakes every waiter of the removed gate.
  	if (gate != null) gate.reset();
  }

  /**
   * The class lock is held for the whole registration, so the name check and the put cannot
   * interleave with another start or with unregisterThread.
   */
  public static synchronized ManagedThread startCallbackThread(String p_strName,WDCallback p_pWdCallback, WDObjet[] p_lstParams, boolean p_bWithContext) throws IllegalArgumentException 
  {
    String name = normalizeName(p_strName);
    // Names are checked after normalization, so a mixed-case form of the reserved name is still
    // refused.
    if (isAllowedName(name)) 
    {
			if (threadsByName == null) 
			{
				threadsByName = new HashMap();
		    if (ManagedThread.abortFlag != 0)
		    {
		      WDObjet.checkCounter++;
		    }
			}
	    if (threadsByName.containsKey(name)) 
	    {
	      throw new IllegalArgumentException(WDMSG.formatMessage1(messages[1],p_strName));
	    }
    }
    else 
    {
      throw new IllegalArgumentException(WDMSG.formatMessage1(messages[2],p_strName));
    }

    WDObjet[] params = p_lstParams;
    // Works on a fresh array and leaves the caller's array as it was. Non-dynamic values are
    // cloned so the new thread gets its own copies; WDObjetDynamique and WDClasse instances are
    // shared by reference.
    p_lstParams = new WDObjet[params.length];
    for (int i=0;i<params.length;i++) 
    {
    	WDObjet objet = params[i];
      if (!(objet instanceof WDObjetDynamique) && !(objet instanceof WDClasse)) 
      {
      	p_lstParams[i] = objet.getClone();
      }
      else
      {
      	p_lstParams[i] = objet;
      	if (ManagedThread.abortFlag != 0) p_lstParams[i] = objet.getClone();
      }
      if (ManagedThread.abortFlag != 0) break;
    }
    // The thread keeps the caller's spelling of the name while the table key is the normalized
    // form; unregisterThread normalizes getThreadName again to find the entry.
    CallbackThread thread = new CallbackThread(p_strName,p_pWdCallback,p_lstParams);
    // PRIORITY_LOWER maps to Thread.NORM_PRIORITY.
    thread.setPriorityLevel(ManagedThread.PRIORITY_LOWER);
    if (p_bWithContext)
    {
    	HyperFileContext.attachThread(thread);
    }
    threadsByName.put(name,thread);
    // When the callback's instance reports isFenetre, it is cast to ThreadRegistry and records the
    // normalized name, which lets stopThreads find the thread later.
    WDObjet pRef = (WDObjet) p_pWdCallback.getInstance();
    if (pRef != null && pRef.isFenetre()) 
    {
	  	((ThreadRegistry)pRef).enregistrerThread(name);
      thread.setOwner((ThreadRegistry) pRef);
    }
    runningSections++;
    return thread;
  }

  private static boolean isAllowedName(String p_strName) 
  {
    boolean bReturn = true;
    if (p_strName.equals(mainSectionName) || p_strName.startsWith(reservedPrefix)) bReturn = false;
    return bReturn;
  }

  /** Le nom ne peut pas être celui d'un thread créé par ThreadExécute (le thread principal, les noms réservés). */
  public static boolean isInvalidThreadName(String p_strName)
  {
    return !isAllowedName(normalizeName(p_strName));
  }

  /**
   * An empty name matches any thread; otherwise StringTools.compare must return 0 against the
   * current thread's name.
   */
  public static boolean matchesCurrentThread(String p_strProcessName)
  {
  	if (p_strProcessName.equals("")) return true;
  	return StringTools.compare(p_strProcessName,Thread.currentThread().getName(),20) == 0;
  }

  public static synchronized void stopThreads(ThreadRegistry p_pRegistry) 
  {
    Object[] ids = p_pRegistry.getLstThread();
    if (ids != null)
    {
      for (int i = 0; i < ids.length; i++)
      {
        String id = ids[i].toString();
        // Registry names were stored already normalized by startCallbackThread, so they are used
        // as keys directly.
        ManagedThread t = (ManagedThread) threadsByName.get(id);
        if (t != null) t.requestStop(-1);
        if (ManagedThread.abortFlag != 0) break;
      }
    }
  }

  public static synchronized void stopAllThreads() 
  {
  	if (threadsByName != null)
  	{
  		// The values are copied first because requestStop calls unregisterThread, which removes
  		// entries from this map during the loop.
  		Object[] threads = threadsByName.values().toArray();
  		for (int i=0;i<threads.length;i++) 
  		{
    		ManagedThread t = (ManagedThread)threads[i];
    		if (t != null) t.requestStop(-1);
        if (ManagedThread.abortFlag != 0) break;
  		}
  	}
  }

  /**
   * Called from both ManagedThread.run's finally block and requestStop. Removing a key that is
   * already gone does nothing, and dispose checks each field for null.
   */
  public static synchronized void unregisterThread(ManagedThread p_pThread) 
  {
    String id = normalizeName(p_pThread.getThreadName());
		if (p_pThread.getOwner() != null)
		{
			p_pThread.getOwner().supprimerThread(id);
		}
    if (threadsByName != null) threadsByName.remove(id);
    p_pThread.dispose();
	}

  /**
   * A negative timeout joins without limit and returns true. Otherwise the method returns false
   * when the join lasted at least p_nMillis, which means the thread outlived the delay: a full 100
   * ms gives false, an earlier end gives true. Zero joins without limit through Thread.join(0).
   */
  public static boolean joinThread(ManagedThread p_pThread, int p_nMillis) throws InterruptedException 
  {
		boolean b = true;
		if (p_nMillis < 0) 
		{
			p_pThread.join();
			if (ManagedThread.abortFlag == 0) return true;
		}
		long lBase = System.currentTimeMillis();
		p_pThread.join(p_nMillis);
		if (p_nMillis > 0 && (System.currentTimeMillis() - lBase) >= p_nMillis) b = false;
		return b;
	}

  public static boolean waitCurrentThread(int p_nMillis) throws InterruptedException 
  {
  	Object verrou = null;
		Thread currentThread = Thread.currentThread();
		if (currentThread instanceof ManagedThread)
		{
			verrou = ((ManagedThread)currentThread).getMonitor();
		}
		else
		{
			verrou = VERROU_THREAD_PRINCIPAL;
		}
		return waitOn(verrou,p_nMillis);
	}


  /**
   * Negative p_nMillis waits until notified and returns true; zero returns false without waiting.
   * A positive value returns true only if the thread is woken before the full delay: a 300 ms
   * timeout gives false, a notify after 120 ms gives true. Callers already holding this monitor,
   * such as the synchronized semaphore methods, give it up while waiting.
   */
  public static boolean waitOn(Object p_pVerrou, int p_nMillis)	throws InterruptedException 
  {
  	synchronized (p_pVerrou)
		{
	  	boolean bReturn = false;
			if (p_nMillis < 0)
			{
				p_pVerrou.wait();
				if (ManagedThread.abortFlag == 0) return true;
			}
			if (p_nMillis != 0) 
			{
				long nStart = System.currentTimeMillis();
				p_pVerrou.wait(p_nMillis);
				if (p_nMillis <= 0 || (System.currentTimeMillis() - nStart) < p_nMillis)
				{
			  	bReturn = true;
				}
			}
			return bReturn;
		}
	}

  /**
   * Lower-cases before StringTools.normalize, so every key is case-insensitive.
   */
  public static String normalizeName(String p_strName) 
  {
  	return StringTools.normalize(p_strName.toLowerCase());
  }

  private static char[] toCharArrayXor(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x49;
		return chars;
	}
	
	/**
	 * Each character is XOR-ed in place with one of five keys chosen by its index modulo 5, and
	 * the result is interned so equal texts share one instance.
	 */
	private static String decodeString(char[] characters) {
		for (int i = 0, j = characters.length; i < j; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0: key = 0x7C; break;
				case 1: key = 0x40; break;
				case 2: key = 0x1E; break;
				case 3: key = 0x52; break;
				default: key = 0x49; break;
			}
			characters[i] ^= key;
		}
		return (new String(characters)).intern();
	}
}
