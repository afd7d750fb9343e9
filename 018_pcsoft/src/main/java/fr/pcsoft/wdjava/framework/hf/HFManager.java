/*
 * Holds one HF context: connections, queries and SQL statements keyed by their normalized
 * lower-case names, plus the last error, the main and last queries and a remote handle.
 * getInstance gives each HFContextThread its own manager, copied from the nearest ancestor thread
 * that has one or else from the shared static instance; other threads share that static instance
 * directly. copy() replaces every map and re-resolves the query references by name inside the
 * copy, so threads do not share mutable query state. close() releases everything and sets the maps
 * to null, so the manager must not be used after it.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.ErrorLog;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.HFRemoteException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.thread.HFContextThread;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * <PRE>
 * Classe normalement utilisée en interne pour la gestion des requêtes et du contexte HF
 * </PRE>
 */
public class HFManager
		implements Cloneable
{
	/**
	 * Process-wide manager used by threads that are not HFContextThread, and the template copied
	 * into new context threads that have no ancestor context.
	 */
	private static HFManager instance = null;

	/**
	 * Insertion order is kept, so connectionIterator and copy() visit connections in the order
	 * they were added.
	 */
	private LinkedHashMap connections = new LinkedHashMap();
	/**
	 * Keys are normalized lower-case names set by addQuery; getQuery looks up its argument as
	 * given.
	 */
	private HashMap queries = new HashMap();
	private HashMap statements = new HashMap();
	private int level = 0;
	private boolean active = false;
	private HFError lastError;
	private boolean released = false;
	private boolean initialized = false;
	private String contextName = "";
	private DataSourceDef lastQuery = null;
	private DataSourceDef mainQuery = null;
	private String sessionKey = ""; //$NON-NLS-1$
	private int sequence = 0;
	private IWDHF_RMI rmi = null;

	private static String[] strings = {
			xorDecode(xorChars("")), xorDecode(xorChars("")) //$NON-NLS-1$ //$NON-NLS-2$  
	};

	/**
	 * With serveurLocal false nothing is ever created, so the result can be null.
	 */
	public static HFManager getInstance(boolean serveurLocal)
	{
		HFManager res = null;
		Thread t = Thread.currentThread();
		if (t instanceof HFContextThread)
		{
			final HFContextThread tcx = (HFContextThread) t;

			res = tcx.getHFManager();

			// A context thread without a manager gets a copy taken from its ancestors or from the
			// shared instance.
			if (res == null && serveurLocal)
			{
				res = getInstance(tcx);
			}
			return res;
		}
		else
		{
			// Plain threads create the shared instance lazily on their first request.
			if (instance == null && serveurLocal)
				createInstance();
			return instance;
		}
	}

	/**
	 * Crée l'instance partagée et y charge l'analyse.
	 * 
	 * @return l'instance partagée.
	 */
	private final static HFManager createInstance()
	{
		// The static field is assigned before loading the analysis, so instance is already set
		// while loadAnalysis runs.
		instance = new HFManager();
		HyperFileManager.loadAnalysis(instance);

		return instance;
	}

	public static HFManager getInstance()
	{
		return getInstance(true);
	}

	/**
	 * Walks up the parent threads; the first manager found is copied, never shared.
	 */
	public static HFManager getInstance(HFContextThread tcx)
	{
		HFManager res = null;
		boolean stop = DataSourceDef.shortCircuit;
		// remonte les threads parents jusqu'à trouver un contexte HF à copier
		HFContextThread th = tcx.getParentThread();
		while (th != null && res == null)
		{
			res = th.getHFManager();
			th = th.getParentThread();
			if (stop)
				break;
		}
		if (res != null)
		{
			res = res.copy();
			if (!stop)
			{
				tcx.setHFManager(res);
				return res;
			}
		}
		// If no ancestor has a manager, this falls back to a copy of the shared instance and
		// creates that instance first if needed.
		if (instance == null)
		{
			instance = createInstance();
		}

		res = instance.copy();
		tcx.setHFManager(res);
		return res;
	}

	private HFManager copy()
	{
		boolean stop = DataSourceDef.shortCircuit;
		try
		{
			// super.clone copies fields shallowly, so each map and each query reference is
			// replaced below.
			HFManager retour = (HFManager) super.clone();
			if (rmi != null)
			{
				try
				{
					// If this throws, the report is made and the copy keeps the same remote handle
					// as this manager, inherited from the shallow clone.
					retour.rmi = rmi.getClone();
				}
				catch (HFRemoteException e)
				{
					ErrorReporter.report(e);
				}
			}

			// *************** CONNEXIONS *****************

			retour.connections = new LinkedHashMap((int) (connections.size() / 0.75),
					(float) 0.75);
			// The capacity size/0.75 with load factor 0.75 avoids rehashing while copying; for
			// example, 6 entries give an initial capacity of 8.
			for (Object s : connections.keySet())
			{
				final String nom = s.toString();
				retour.connections.put(nom, ((WDHF_Connexion) connections.get(nom))
						.getCopieConnexion(rmi));
				if (stop)
					break;
			}

			// *************** REQUETES *****************
			retour.queries = new HashMap((int) (queries.size() / 0.75), (float) 0.75);
			for (Object o : queries.keySet())
			{
				final String nom = o.toString();
				final DataSourceDef req = (DataSourceDef) queries.get(nom);
				final DataSourceDef copie = (DataSourceDef) req.duplicate();
				// The linked query is looked up again by name through the copy's findQuery,
				// instead of being carried over as the original object.
				if (req.linkedQuery != null)
					copie.linkedQuery = retour.findQuery(req.linkedQuery.getName());
				retour.queries.put(nom, copie);
				if (stop)
					break;
			}

			// *********** STATEMENTS SQL *************
			retour.statements = new HashMap((int) (statements.size() / 0.75), (float) 0.75);
			for (Object s : statements.keySet())
			{
				final String nom = s.toString();
				retour.statements.put(nom, ((DataSourceDef) statements.get(nom)).duplicate());
				if (stop)
					break;
			}

			// Copied so that clear() on one context's error does not blank the other's.
			if (lastError != null)
				retour.lastError = lastError.copy();

			// By now the copy's statements map has also been replaced, so the lookup searches only
			// the copied queries and statements.
			if (mainQuery != null)
				retour.mainQuery = retour.findQuery(mainQuery.getName());

			if (lastQuery != null)
			{
				// When the last query and the main query are the same object, the copy keeps them
				// as one object.
				if (lastQuery == mainQuery)
				{
					retour.lastQuery = retour.mainQuery;
					if (!stop)
						return retour;
				}
				retour.lastQuery = retour.findQuery(lastQuery.getName());
			}
			return retour;
		}
		catch (CloneNotSupportedException e)
		{
			ErrorLog.logError(strings[1], e);

			return this;
		}

	}

	/**
	 * Drops the last error without calling clear() and resets the flags; connections, queries and
	 * statements are kept.
	 */
	public void reset()
	{
		lastError = null;
		active = false;
		released = false;
	}

	public final boolean isReleased()
	{
		return released;
	}

	public final void markReleased()
	{
		released = true;
	}

	/**
	 * <PRE>
	 * Methode
	 * 
	 * Paramètre :
	 * 		<connexion> (WDHF_Connexion)
	 * </PRE>
	 */
	public void addConnection(WDHF_Connexion connexion)
	{
		// Registering the same name again, in any letter case, replaces the earlier connection.
		String nom = StringUtil.normalize(connexion._getNomConnexion().toLowerCase());
		connections.put(nom, connexion);
	}

	/**
	 * <PRE>
	 * Methode
	 * 
	 * Paramètre :
	 * 		<req> (DataSourceDef)
	 * </PRE>
	 */
	public void addQuery(DataSourceDef req)
	{
		String nom = StringUtil.normalize(req.getName().toLowerCase());
		queries.put(nom, req);
	}

	public boolean isActive()
	{
		return active;
	}

	public int getLevel()
	{
		return level;
	}

	/**
	 * <PRE>
	 * Methode
	 * 
	 * Paramètre :
	 * 		<nomConnexion> (String)
	 * </PRE>
	 */
	public WDHF_Connexion getConnection(String nomConnexion)
	{
		return (WDHF_Connexion) connections.get(StringUtil.normalize(nomConnexion.toLowerCase()));
	}

	/**
	 * The name is used as the key unchanged, so callers must pass a name that is already
	 * normalized and lower-case; findQuery does that conversion itself.
	 */
	public DataSourceDef getQuery(String name)
	{
		return (DataSourceDef) queries.get(name);
	}

	public DataSourceDef getQueryOrStatement(String nomReq)
	{
		DataSourceDef s = getQuery(nomReq);
		if (s == null)
		{
			s = getStatement(nomReq);
		}
		return s;
	}

	public DataSourceDef findQuery(String nomReq)
	{
		String nomNorm = StringUtil.normalize(nomReq.toLowerCase());
		DataSourceDef s = getQuery(nomNorm);
		if (s == null)
		{
			s = getStatement(nomNorm);
		}
		return s;
	}

	public DataSourceDef getNormalizedQuery(String name)
	{
		String nomNorm = StringUtil.normalize(name.toLowerCase());
		return (DataSourceDef) queries.get(nomNorm);

	}

	public HfQuery getStatement(String name)
	{
		return (HfQuery) statements.get(name);
	}

	public HfQuery getNormalizedStatement(String name)
	{
		String nomNorm = StringUtil.normalize(name.toLowerCase());
		return (HfQuery) statements.get(nomNorm);
	}

	/**
	 * <PRE>
	 * Methode
	 * 
	 * Paramètre :
	 * 		<statement> (HfQuery)
	 * </PRE>
	 */
	public void addStatement(HfQuery statement)
	{
		String nom = StringUtil.normalize(statement.getName().toLowerCase());
		statements.put(nom, statement);
	}

	/**
	 * <PRE>
	 * Methode
	 * 
	 * Paramètre :
	 * 		<statementName> (String)
	 * </PRE>
	 */
	public void removeStatement(String statementName)
	{
		// Releases the statement before dropping it; an unknown name does nothing.
		HfQuery req = getStatement(statementName);
		if (req != null)
			req.release();
		statements.remove(statementName);
	}

	public void removeQuery(String n)
	{
		DataSourceDef req = getQuery(n);
		if (req != null)
			req.release();
		queries.remove(n);
	}

	/**
	 * <PRE>
	 * Methode
	 * 
	 * Renvoie : (Iterator)
	 * </PRE>
	 */
	public Iterator queryIterator()
	{
		return queries.values().iterator();
	}

	public Iterator statementIterator()
	{
		return statements.values().iterator();
	}

	public int getQueryCount()
	{
		return queries.size();
	}

	public DataSourceDef findAnyQuery(String nomRequete)
	{
		// Normalizes first and lower-cases after, the reverse of the order used by findQuery.
		nomRequete = StringUtil.normalize(nomRequete).toLowerCase();

		DataSourceDef s = getQuery(nomRequete);
		if (s == null)
		{
			s = getStatement(nomRequete);

		}
		return s;
	}

	public Iterator connectionIterator()
	{
		return connections.values().iterator();
	}

	public void setActive(boolean actif)
	{
		active = actif;
	}

	/**
	 * <PRE>
	 * Methode
	 * 
	 * Paramètre :
	 * 		<problemeHF> (HFError)
	 * </PRE>
	 */
	public void setLastError(HFError problemeHF)
	{
		// Blanks the strings of the error being replaced before the new one is stored and reported
		// to the call context.
		if (lastError != null)
		{
			lastError.clear();
		}
		lastError = problemeHF;
		ErrorReporter.notifyError(WDAppelContexte.getContexte(), problemeHF.getSource());
	}

	public HFError getLastError()
	{
		return lastError;
	}

	public void setInitialized(boolean initialise)
	{
		initialized = initialise;
	}

	public boolean isInitialized()
	{
		return initialized;
	}

	public void setMainQuery(DataSourceDef req)
	{
		mainQuery = req;
	}

	public void setMainQuery(DataSourceDef req, boolean isLast)
	{
		mainQuery = req;

		if (isLast)
		{
			lastQuery = req;
		}
	}

	public DataSourceDef getMainQuery()
	{
		return mainQuery;
	}

	public DataSourceDef getLastQuery()
	{
		return lastQuery;
	}

	public String getContextName()
	{
		return contextName;
	}

	public int nextSequence()
	{
		// Pre-increment: the first call returns 1.
		return ++sequence;
	}

	public IWDHF_RMI getRmi()
	{
		// Opened lazily with an empty server name on first use.
		if (rmi == null)
			rmi = HyperFileManager.openAnalysis(""); //$NON-NLS-1$
		return rmi;
	}

	/**
	 * <PRE>
	 * Methode
	 * 
	 * Paramètre :
	 * 		<serveur> (String)
	 * </PRE>
	 */
	public IWDHF_RMI getDistantRmi(String serveur)
	{
		try
		{

			// With no handle yet, one is opened for the given server and returned. Otherwise a
			// non-empty server replaces a handle that is not remote, and an empty server keeps the
			// current one. On a remote error the problem is reported and the current handle,
			// possibly null, is returned.
			if (rmi == null)
			{
				rmi = HyperFileManager.openAnalysis(serveur);
				if (!DataSourceDef.shortCircuit)
					return rmi;
			}
			if (!serveur.equals("")) //$NON-NLS-1$
			{
				if (!rmi.isDistant())
				{
					rmi = HyperFileManager.openAnalysis(serveur);
				}
			}
		}
		catch (HFRemoteException e)
		{
			ErrorReporter.report(e);
		}
		return rmi;
	}

	public boolean hasRmi()
	{
		return rmi != null;
	}

	public void close()
	{
		boolean stop = DataSourceDef.shortCircuit;
		for (Iterator connexions = connections.values().iterator(); connexions
				.hasNext();)
		{
			try
			{
				final WDHF_Connexion connexion = (WDHF_Connexion) connexions.next();
				// Only active connections are released; a WDException is logged and the loop moves
				// on to the next one unless shortCircuit is set.
				if (connexion.isConnexionActive())
					connexion.release();
			}
			catch (WDException erreur)
			{
				ErrorLog.logWarning(strings[0], erreur);
				if (stop)
					break;
			}
		}
		connections.clear();
		// After this, any call that reaches a map, such as addConnection or getQuery, throws
		// NullPointerException.
		connections = null;

		if (queries != null)
		{
			for (DataSourceDef q : (Collection<DataSourceDef>) queries.values())
			{
				if (q != null)
					q.release();
				if (stop)
					break;
			}
			queries.clear();
			queries = null;
		}

		if (statements != null)
		{
			for (HfQuery s : (Collection<HfQuery>) statements.values())
			{
				if (s != null)
					s.release();
				if (stop)
					break;
			}
			statements.clear();
			statements = null;

		}

		if (rmi != null)
		{
			try
			{
				// The handle is set to null only when release succeeds; after an exception it
				// keeps its old value.
				rmi.libererContexteHF();
				rmi = null;
			}
			catch (IllegalArgumentException e1)
			{
				// ignorée
			}
			catch (HFRemoteException e1)
			{
				ErrorReporter.report(e1);
			}
			catch (WDException ee)
			{
				WDAPIJava.reportError(ee.getMessage());
			}
		}

		if (lastError != null)
		{
			// The error is blanked as well as dropped, so copies that share this object through a
			// shallow clone also see null strings.
			lastError.clear();
			lastError = null;
		}
		contextName = null;
		lastQuery = null;
		mainQuery = null;
		sessionKey = null;
	}

	/**
	 * <PRE>
	 * Methode
	 * 
	 * Paramètre :
	 * 		<session> (String)
	 * </PRE>
	 */
	public final void setSessionKey(String session)
	{
		sessionKey = session;
	}

	/**
	 * <PRE>
	 * Methode
	 * 
	 * Renvoie : (String)
	 * </PRE>
	 */
	public final String getSessionKey()
	{
		return sessionKey;
	}

	private static char[] xorChars(final String s)
	{
		final char[] chars = s.toCharArray();
		if (chars.length < 2)
		{
			chars[0] = (char) (chars[0] ^ 'a');
		}
		return chars;
	}

	/**
	 * Turns each char in place with XOR against one of five keys, chosen by index modulo 5, and
	 * returns the interned string.
	 */
	private static String xorDecode(final char[] chars)
	{
		for (int i = 0, l = chars.length; i < l; i++)
		{
			switch (i % 5)
			{
				case 0:
					chars[i] = (char) (chars[i] ^ '1');
					break;
				case 1:
					chars[i] = (char) (chars[i] ^ '\\');
					break;
				case 2:
					chars[i] = (char) (chars[i] ^ 'Y');
					break;
				case 3:
					chars[i] = (char) (chars[i] ^ ',');
					break;
				default:
					chars[i] = (char) (chars[i] ^ 'a');
					break;
			}
		}
		return new String(chars).intern();
	}

}
