package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetDynamique;
import fr.pcsoft.wdjava.framework.hyperfile.SessionContext;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class ThreadRegistry
{
	private final static String		RESERVED_NAME			= xorDecode(toXorChars(""));
	private final static String		RESERVED_PREFIX			= xorDecode(toXorChars(""));
	public final static Object		VERROU_THREAD_PRINCIPAL	= new Object();
	public final static String	NOM_SECTION_CRITIQUE_DEFAUT	= xorDecode(toXorChars(""));

	private static int	criticalCount	= 0;

	private static HashMap	threads;
	private static HashMap	monitors;
	private static HashMap	semaphores;
	private static HashMap	safeSemaphores;
	private static String[] messages= new String[]{
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars(""))};

	public static boolean isInCriticalSection()
	{
		return criticalCount > 0;
	}

	public static ManagedThread getThread(String name)
	{
		if( threads != null )
		{
			synchronized( ThreadRegistry.class )
			{
				return (ManagedThread)threads.get( normalizeName( name ) );
			}
		}
		return null;
	}

	private synchronized final static Map getMonitors()
	{
		if( monitors == null )
		{
			monitors = new HashMap();
		}
		return monitors;
	}

	private synchronized final static Map getSemaphores()
	{
		if( semaphores == null )
		{
			semaphores = new HashMap();
		}
		return semaphores;
	}

	private synchronized final static Map getSafeSemaphores()
	{
		if( safeSemaphores == null )
		{
			safeSemaphores = new HashMap();
		}
		return safeSemaphores;
	}

	/**
	 * Permet d'accéder au moniteur correspondant à un nom précis. Sera créé automatiquement si demandé.
	 * @param nom
	 * @param bAllowAutoCreation
	 * @param bAllowABA
	 * @return Monitor
	 */
	public static Monitor getMonitor( String nom , boolean bAllowAutoCreation , boolean bAllowABA )
	{
		Map lst = getMonitors();
		synchronized( lst )
		{
			Monitor mon = (Monitor)lst.get( normalizeName( nom ) );
			if( mon == null && bAllowAutoCreation )
			{
				mon = createMonitor( nom , true , bAllowABA );
			}
			return mon;
		}
	}

	/**
	 * Permet d'accéder au sémaphore correspondant à un nom précis. Sera créé automatiquement si demandé.
	 * @param nom
	 * @param bAllowAutoCreation
	 * @return Semaphore
	 */
	public static Semaphore getSemaphore( String nom , boolean bAllowAutoCreation )
	{
		Map lst = getSemaphores();
		synchronized( lst )
		{
			Semaphore s = (Semaphore)lst.get( normalizeName( nom ) );
			if( s == null && bAllowAutoCreation )
			{
				s = createSemaphore( nom , 1 , 0 );
			}
			return s;
		}
	}

	/**
	 * Permet d'accéder au sémaphore sécurisé correspondant à un nom précis. Sera créé automatiquement si demandé.
	 * 
	 * @param nom
	 * @param bCreation 
	 * @return SafeSemaphore
	 */
	public static SafeSemaphore getSafeSemaphore( String nom , boolean bCreation  )
	{
		Map lst = getSafeSemaphores();
		synchronized( lst )
		{
			SafeSemaphore vs = (SafeSemaphore)lst.get( normalizeName( nom ) );
			if( vs == null && bCreation )
			{
				vs = createSafeSemaphore( nom );
			}
			return vs;
		}
	}

	/**
	 * Permet de créer un moniteur.
	 * @param nom Le nom du moniteur.
	 * @param bReserver Premier paramètre transmis à la construction du moniteur.
	 * @param bAllowABA Second paramètre transmis à la construction du moniteur.
	 * @return Monitor Le moniteur créé
	 * @throws IllegalArgumentException Si un moniteur de ce nom existe déjà.
	 */
	public static Monitor createMonitor( String nom , boolean bReserver , boolean bAllowABA ) throws IllegalArgumentException
	{
		String vnom = normalizeName( nom );
		Map lst = getMonitors();
		synchronized( lst )
		{
			if( lst.containsKey( vnom ) )
			{
				String sMsg = WDMSG.formatMessage(messages[2],nom);
				throw new IllegalArgumentException( sMsg );
			}
			Monitor m = new Monitor( bReserver , bAllowABA );
			lst.put( vnom , m );
			return m;
		}
	}

	/**
	 * Permet de créer un sémaphore.
	 * 
	 * @param nom
	 *            Le nom du sémaphore.
	 * @param p_nMaxPermits
	 *            Le nombre de permission maximum représenté par le sémaphore.
	 * @param p_nInitialPermits
	 *            Le nombre de permission déjà accordé.
	 * @return Semaphore
	 *            Le sémaphore créé.
	 * @throws IllegalArgumentException
	 *             Si le nom de ce sémaphore existe déjà.
	 */
	public static Semaphore createSemaphore( String nom ,  int p_nMaxPermits, int p_nInitialPermits ) throws IllegalArgumentException
	{
		String vnom = normalizeName( nom );
		Map lst = getSemaphores();
		synchronized( lst )
		{
			if( lst.containsKey( vnom ) )
			{
				String sMsg = WDMSG.formatMessage(messages[3],nom);
				throw new IllegalArgumentException( sMsg  );
			}
			Semaphore s= new Semaphore( p_nMaxPermits,p_nInitialPermits);
			lst.put( vnom , s );
			return s;
		}
	}

	/**
	 * Permet de créer un sémaphore sécurisé et d'obtenir son handle. 
	 * @param nom Le nom du sémaphore sécurisé.
	 * @return SafeSemaphore
	 * 			Le sémaphore sécurisé créé.
	 */
	public static SafeSemaphore createSafeSemaphore( String nom )
	{
		String vnom = normalizeName( nom );
		Map lst = getSafeSemaphores();
		synchronized( lst )
		{
			if( lst.containsKey( vnom ) )
			{
				SafeSemaphore rp = (SafeSemaphore)lst.get( vnom );
				return rp;
			}
			SafeSemaphore rp = new SafeSemaphore();;
			lst.put( vnom , rp );
			return rp;
		}
	}

	/**
	 * Permet de supprimer un sémaphore précis.
	 * @param name
	 */
	public static void removeSemaphore( String name )
	{
		Semaphore s = null;
		Map lst = getSemaphores();
		synchronized( lst )
		{
			s = (Semaphore)lst.remove( normalizeName( name ) );
		}
		if( s != null )
		{
			s.dispose();
		}
	}

	/**
	 * Permet déliminer un moniteur précis.
	 * @param name Le nom du moniteur à déliminer 
	 * @see #createMonitor(String, boolean, boolean)
	 */
	public static void removeMonitor( String name )
	{
		Monitor s = null;
		Map lst = getMonitors();
		synchronized( lst )
		{
			s = (Monitor)lst.remove( normalizeName( name ) );
		}
		if( s != null )
		{
			s.dispose();
		}
	}

	/**
	 * Permet de créer un thread managé. On vérifie que le nom est valide et qu'il n'existe pas déjà.
	 * @param nom
	 * @param callback
	 * @param parametres
	 * @return ManagedThread
	 * @throws IllegalArgumentException
	 */
	public synchronized static ManagedThread startThread( String nom , WDCallback callback , WDObjet[] parametres,boolean bMemoriserSessionContext ) throws IllegalArgumentException
	{
		String vnom = normalizeName( nom );
		if( !isValidThreadName( vnom ) )
		{
			String sMsg = WDMSG.formatMessage(messages[0],nom);
			throw new IllegalArgumentException( sMsg );
		}
		if( threads == null )
		{
			threads = new HashMap();
			if( ManagedThread.flowFlag )
			{
				WDObjet.flowCounter++;
			}
		}
		else if( threads.containsKey( vnom ) )
		{
			String sMsg = WDMSG.formatMessage(messages[1],nom);
			throw new IllegalArgumentException( sMsg );
		}

		WDObjet[] clone = new WDObjet[parametres.length];
		for(int i=0; i<parametres.length; i++)
		{
			if(parametres[i] instanceof WDObjetDynamique || parametres[i] instanceof WDClasse)
			{
				clone[i]=parametres[i];
				if(ManagedThread.flowFlag)
				{
					clone[i]=parametres[i].getClone();
				}
			}
			else
			{
				clone[i]=parametres[i].getClone();
			}
			if(ManagedThread.flowFlag)
			{
				break;
			}
		}
		// On crée le thread
		ManagedThread managedThread;
		try
		{
			managedThread = new CallbackThread( nom , callback , clone );
		}
		catch( InvocationTargetException e )
		{
			// l'exception est relancée telle quelle sans être déclarée
			throw sneakyThrow( e );
		}
		// affectation d'une priorité min
		managedThread.applyPriority( Thread.MIN_PRIORITY );
		if(bMemoriserSessionContext) {
			// mémorisation du contexte de session pour ce thread
			SessionContext.getInstanceFor(managedThread);
		}
		// On enregistre le nom du thread
		threads.put( vnom , managedThread );
		
		// Si c'est un thread associé à une fenêtre, on l'enregistre aussi auprès d'elle
		WDObjet matchingFenetre = callback.getInstance();
		if( matchingFenetre != null && matchingFenetre.isFenetre())
		{
			// enregistre les threads reliés à un objet
			((ThreadOwner)matchingFenetre).enregistrerThread( vnom );
			// On enregistre la fenêtre auprès du thread
			managedThread.setOwner( (ThreadOwner)matchingFenetre);
		}
		criticalCount++;
		return managedThread;
	}

	private static boolean isValidThreadName( String name )
	{
		if( name.equals( RESERVED_NAME ) )
		{
			return false;
		}
		if( name.startsWith( RESERVED_PREFIX ) )
		{
			return false;
		}
		return true;
	}

	public static boolean isCurrentThread( String sNom )
	{
		if( sNom.equals( "" ) )
		{
			return true;
		}
		return StringUtils.compare( sNom , Thread.currentThread().getName() , 20 ) == 0;
	}

	public static synchronized void stopThreadsOf( ThreadOwner win )
	{
		Object[] lst = win.getLstThread();
		if( lst != null )
		{
			for( int i = 0 ; i < lst.length ; i++ )
			{
				String r = lst[i].toString();
				ManagedThread r2 = (ManagedThread)threads.get( r );
				if( r2 != null )
				{
					r2.requestStop( -1 ); // indéfini
				}
				if( ManagedThread.flowFlag )
				{
					break;
				}
			}
		}
	}

	/**
	 * Permet de stopper tous les threads démarrés.
	 */
	public static synchronized void stopAllThreads()
	{
		if( threads != null )
		{
			Object[] tousLesthread = threads.values().toArray();
			for( int i = 0 ; i < tousLesthread.length ; i++ )
			{
				ManagedThread r = (ManagedThread)tousLesthread[i];
				if( r != null )
				{
					r.requestStop( -1 ); // indéfini
				}
				if( ManagedThread.flowFlag )
				{
					break;
				}
			}			
		}
	}

	/**
	 * Permet de supprimer la référence du thread à la fin de son exécution.
	 * 
	 * @param p_thread
	 */
	public static synchronized void unregisterThread( ManagedThread p_thread )
	{
		String name = normalizeName( p_thread.getThreadName() );
		// On désenregistre le thread auprès de la fenêtre qui l'a créé
		if( p_thread.getOwner() != null )
		{
			(p_thread.getOwner()).supprimerThread( name );
		}
		// On supprime la référence du thread
		if( threads != null )
		{
			threads.remove( name );
		}
	}

	/**
	 * Permet d'attendre la fin d'un thread.
	 * 
	 * @param p_thread
	 * @param lst 
	 * 			Le nombre de millisecondes à attendre
	 * 			<table>
	 * 				<tr><td>(1)>0</td><td>Le timeout est en milliseconde.</td></tr>
	 * 				<tr><td>(2)=0</td><td>Il n'y a pas d'attente. La fonction ne se met pas réellement en attente et retourne immédiatement <code>False</code>.</td></tr>
	 * 				<tr><td>(3)<0</td><td>Il n'y a pas de limite (indéfini).</td></tr>
	 * 			</table>
	 * @return <code>True</code> si le thread s'est terminé, <code>False</code> si le timeout est dépassé.
	 * @throws InterruptedException 
	 */
	public static boolean waitThread( ManagedThread p_thread , int lst ) throws InterruptedException
	{
		if( lst < 0 )
		{
			// pas de limite
			p_thread.join();
			if( !ManagedThread.flowFlag )
			{
				return true;
			}
		}
		// pas d'attente
		if( lst == 0 )
		{
			return false;
		}
		// On calcule le temps.
		long nStart = System.currentTimeMillis();
		p_thread.join( lst );
		return lst <= 0 || System.currentTimeMillis() - nStart < lst;
	}

	/**
	 * Permet d'attendre un event sur le verrou du thread courant ou du thread principal. 
	 * @param nTimeout le nombre de millisecondes à attendre
	 * @return <code>True</code> si l'attente s'est terminée, <code>False</code> si le timeout est dépassé.
	 * @throws InterruptedException 
	 */
	public static boolean waitCurrent( int nTimeout ) throws InterruptedException
	{
		Thread th = Thread.currentThread();
		Object monitor = null;
		if( th instanceof ManagedThread )
		{
			monitor = ((ManagedThread)th).getLock();
		}
		else
		{
			monitor = VERROU_THREAD_PRINCIPAL;
		}
		return waitOn( monitor , nTimeout );
	}

	/**
	 * Permet d'attendre un event sur un verrou donné.
	 * 
	 * @param monitor
	 *            le verrou sur lequel on va porter l'attente.
	 * @param nTimeout
	 *            Le nombre de millisecondes à attendre.
	 *            <table>
	 *            <tr>
	 *            <td>(1) > 0</td>
	 *            <td>Le timeout est en milliseconde.</td>
	 *            </tr>
	 *            <tr>
	 *            <td>(2) = 0</td>
	 *            <td>Il n'y a pas d'attente. La fonction <code>waitOn()
	 * </code> ne se met pas réellement en
	 *                attente et retourne immédiatement <code>false
	 * </code>.</td>
	 *            </tr>
	 *            <tr>
	 *            <td>(3) < 0</td>
	 *            <td>Il n'y a pas de limite (indéfini).</td>
	 *            </tr>
	 *            </table>
	 * @return <code>true
	 * </code> si l'attente s'est terminée, <code>false</code> si le timeout est dépassé.
	 * @throws InterruptedException
	 */
	public static boolean waitOn( Object monitor , int nTimeout ) throws InterruptedException
	{
		synchronized( monitor )
		{
			if( nTimeout < 0 )
			{
				// pas de limite
				monitor.wait();
				if( !ManagedThread.flowFlag )
				{
					return true;
				}
			}
			if( nTimeout == 0 )
			{
				return false;
			}
			// On calcule le temps
			long nStart = System.currentTimeMillis();
			monitor.wait( nTimeout );
			return nTimeout <= 0 || System.currentTimeMillis() - nStart < nTimeout;
		}
	}

	public static String normalizeName( String sNom )
	{
		return StringUtils.normalize( sNom.toLowerCase() );
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
	{
		throw (T) thrown;
	}
	private static char[] toXorChars(String p_vec) {char[] ret = p_vec.toCharArray();if(ret.length<2)ret[0]^=41;return ret;}
private static String xorDecode(char[] p_vec){char key;for(int i=0,len=p_vec.length;i<len;i++){switch(i%5){case 0:key=81;break;case 1:key=78;break;case 2:key=12;break;case 3:key=58;break;default:key=41;}p_vec[i]^=key;}return new String(p_vec).intern();}
}
