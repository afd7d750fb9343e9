package fr.pcsoft.wdjava.thread;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDCodedException;
import fr.pcsoft.wdjava.core.listener.ErrorListener;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.database.sql.AttachedData;
import fr.pcsoft.wdjava.event.WDEventInfo;

public abstract class WDAbstractThread
		extends Thread
		implements WDEventData
{
	public static final int INFINITE = Integer.MAX_VALUE;

	private ThreadRegistry	owner = null;

	private WDAbstractThread parent = null;

	private boolean suspended = false;

	/** Le lock d'exclusion mutuelle */
	private final Object	lock = new Object();

	/** Hook de données */
	private AttachedData	attachedData  = null;

	private ContextManager context;

	/** Les sémaphore à libérer si le thread est terminé */
	private LinkedList callbacks = null;

  	/** Vrai si le thread est attaché au service local */
  	private boolean	serviceAttached = false;

	private List<Releasable> listeners = null;

	/** La priority du traitement */
	protected int priorityLevel = 1;
	/** Le délai du traitement */
	protected long delay = 0;


	public WDAbstractThread(String name, int level, long delay)
	{
		super();

		setName(name);

		Thread t = Thread.currentThread();
		if (t instanceof WDAbstractThread)
		{
			parent = (WDAbstractThread)t;
		}

		this.priorityLevel = Math.abs(level);
		this.delay = Math.abs(delay);
	}

	public int hashCode()
	{
		return getName().hashCode();
	}

	public boolean equals(Object obj)
	{
		if(obj instanceof WDAbstractThread)
		{
			return ((WDAbstractThread)obj).getName().equals(getName());
		}
		return false;
	}

	/**
	 * Libère les ressources associées au thread.
	 */
	synchronized public void clearState()
	{
		this.owner = null;
		this.parent = null;
		if(this.context!=null)
		{
			this.context.release();
			this.context = null;
		}
		this.attachedData = null;

		if (callbacks != null)
		{
			callbacks.clear();
			callbacks = null;
		}

		if (listeners != null)
		{
			listeners.clear();
			listeners = null;
		}
	}

	public String getThreadName()
	{
		return getName();
	}

	public abstract WDCallback createCallback();

	public final void addListener(Releasable listener)
	{
		if (listeners == null)
		{
			listeners = new LinkedList<>();
		}

		listeners.add(listener);
	}

	/**
	 * Modifie le propriétaire du thread.
	 *
	 * @param owner registry du traitement propriétaire.
	 */
	public void setOwner(ThreadRegistry owner)
	{
		this.owner = owner;
	}

	/**
	 * Retourne la registry propriétaire du thread.
	 *
	 * @return la registry contenant le traitement.
	 */
	final public ThreadRegistry getOwner()
	{
		return owner;
	}

	/**
	 * Modifie le niveau du traitement.
	 *
	 * @param val le niveau du traitement.
	 */
	final public void setPriorityLevel(int val)
	{
		priorityLevel = val;
	}

	synchronized public int getSuspendedFlag()
	{
		return suspended ? 1 : 0;
	}

	final public boolean isServiceAttached()
	{
		return serviceAttached;
	}

	final public WDEventData getParent()
	{
		return this.parent;
	}

	/**
	 * Retourne le contexte du thread, créé au premier appel.
	 *
	 * @return le contexte du traitement.
	 */
	final public ContextManager getContext()
	{
		if(context==null)
		{
			context = new ContextManager();
		}
		return context;
	}

	/**
	 * Retourne l'objet caché du thread.
	 *
	 * @return objet attaché au traitement.
	 */
	public <T extends AttachedData> T getAttachedData()
	{
		return (T)attachedData;
	}

	/**
	 * Modifie l'objet caché du thread.
	 *
	 * @param value objet attaché au traitement.
	 */
	public void setAttachedData(AttachedData value)
	{
		this.attachedData = value;
	}

	final public Object getLock()
	{
		return lock;
	}

	public void setPriorityIndex(int index)
	{
    	int nouvellePriorite;
		switch(index)
		{
			case 0 : nouvellePriorite = Thread.MIN_PRIORITY; break;
			case 1 : nouvellePriorite = Thread.NORM_PRIORITY; break;
			case 2 : nouvellePriorite = Thread.MAX_PRIORITY; break;
			default :
				nouvellePriorite = Math.max(Math.min(Thread.MAX_PRIORITY, index),Thread.MIN_PRIORITY); break;

		}
    	setPriority(nouvellePriorite);
	}

	public int getPriorityIndex()
	{
    	int nouvellePriorite;
		switch(getPriority())
		{
			case Thread.MIN_PRIORITY : nouvellePriorite = 0; break;
			case Thread.NORM_PRIORITY : nouvellePriorite = 1; break;
			case Thread.MAX_PRIORITY : nouvellePriorite = 2; break;
			default :
				nouvellePriorite = getPriority(); break;

		}
		return nouvellePriorite;
	}

	/**
	 * Attache le thread au service local.
	 *
	 * @param p_extra information transmise au service local.
	 */
	final public void attachService(WDEventInfo p_extra)
			throws WDCodedException
	{
		if (owner != null)
		{
			String msg = MessageFormatter.getMessage(messageKeys[1]);

			throw new WDCodedException(MessageFormatter.getMessage(messageKeys[2]), msg);
		}
		ErrorListener serviceThread = WDProjet.getInstance().getServiceLocal(false);
		if (serviceThread != null)
		{
			// Il existe un service local
			serviceAttached = true;
			serviceThread.onNotify(p_extra);
		}
		else
		{
			throw new WDCodedException(MessageFormatter.getMessage(messageKeys[2]), MessageFormatter.getMessage(messageKeys[0]));
		}
	}

	public void addCallback(WDCountingSemaphore p_semaphore)
	{
		if (callbacks == null)
		{
			callbacks = new LinkedList();
		}

		callbacks.add(p_semaphore);
	}

	public boolean hasCallback(WDCountingSemaphore p_semaphore)
	{
		return (callbacks != null) && callbacks.contains(p_semaphore);
	}

	public void removeCallback(WDCountingSemaphore p_semaphore)
	{
		if (callbacks != null)
		{
			callbacks.remove(p_semaphore);
		}
	}


	// /////////////////////////////////////////
	// Partie exécution du traitement ///
	// /////////////////////////////////////////

	@Override
	public void run()
	{
		try
		{
			execute();
		}
		catch (Throwable t)
		{
			if (!(t instanceof ThreadDeath))
			{
				// On notifie l'erreur
				WDErreurManager.handleException(t);
			}
		}
		finally
		{
			try
			{
				cleanup();
			}
			finally
			{
				// On précise que le thread est terminé.
				WDThreadManager.notifyStateChanged(this);
		   		parent = null;
				clearState();
			}
		}
	}

	/**
	 * Méthode abstraite définissant le point d'entrée de l'exécution du traitement.
	 *
	 * @throws InvocationTargetException en cas d'erreur lors de l'exécution.
	 */
	abstract protected void execute() throws InvocationTargetException;

	/**
	 * Démarre le traitement sans attendre la fin de son exécution.
	 * <p>
	 * Retour immédiat et exécution asynchrone
	 */
	synchronized public void startThread()
	{
		start();
	}

	/**
	 * Méthode de nettoyage du traitement.
	 */
	protected void cleanup()
	{
		if (callbacks != null)
		{
			while (callbacks.size() > 0)
			{
				((WDCountingSemaphore)callbacks.removeLast()).release(1);
			}
		}
		if (listeners != null)
		{
			for (Releasable listener : listeners)
			{
				listener.release();
			}
		}

		if (serviceAttached)
		{
			serviceAttached = false;
			if (!WDThreadManager.isClosing())
			{
				WDProjet projet = WDProjet.getInstance();

				// Cas où il y a un service local non null
				ErrorListener serviceThread = projet.getServiceLocal(false);
				if(serviceThread!=null)
				{
					serviceThread.start();
				}

				// Contrôle si l'application ne doit pas etre fermée
				projet.checkFinApplication(null);
			}
		}
	}

	public boolean enterContext(int p_id)
	{
		if(getContext().get(WDContexte.class).enter(p_id,this))
		{
			WDThreadManager.notifyStateChanged(this);
			return true;
		}
		return false;
	}

	/**
	 * Suspend le traitement courant.
	 */
	synchronized public void suspendThread()
	{
		if (isAlive()
			&& !suspended)
		{
			suspended = true;
			suspend();
		}
	}

	/**
	 * Reprend l'exécution du traitement si jamais il est suspendu.
	 */
	synchronized public void resumeThread()
	{
		if (suspended)
		{
			suspended = false;
			resume();
		}
	}

	static final private String[] messageKeys = {
			toKeyString(toKeyChars("")),
			toKeyString(toKeyChars("")),
			toKeyString(toKeyChars(""))
	};

	/**
	 * Transforme une String en tableau de caractères.
	 */
	private static char[] toKeyChars(String source) {
		char[] chars = source.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 53;
		}
		return chars;
	}

	/**
	 * Décode un tableau XOR-chiffré avec la clé statique pour obtenir la chaîne en clair.
	 */
	private static String toKeyString(char[] data) {
		char[] buff = data;
		final int size = buff.length;

		for(int i=0; i<size; i++) {
			switch (i % 5) {
				case 0: buff[i] ^= 71; break;
				case 1: buff[i] ^= 1; break;
				case 2: buff[i] ^= 97; break;
				case 3: buff[i] ^= 120; break;
				default: buff[i] ^= 53; break;
			}
		}
		return new String(buff).intern();
	}
}
