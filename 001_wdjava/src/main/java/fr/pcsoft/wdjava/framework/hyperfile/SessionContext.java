/*
 * Holds the HF state of one session: named connections, queries and procedures, the current and
 * default source, the last error and a server connection that is opened only when first needed.
 * getInstance gives each ManagedThread its own session; that session is cloned from the nearest
 * ancestor thread that has one, or else from a shared static instance, which also serves threads
 * that are not managed. cloneSession deep-copies the three tables and points the current and
 * default sources at the copies, so a thread's changes stay in its own session. releaseAll
 * disconnects the connections and frees the server-side file and column handles before releasing
 * the HF context.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.RmiException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.thread.ManagedThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Contexte HF : connexions, requetes, procedures et sources courantes.
 * Une instance globale, ou une instance par thread gere.
 */
public class SessionContext
    implements Cloneable
{
    // ======================================================= Singleton
    private static SessionContext instance;

    // ============================================================ Champs

    private LinkedHashMap connections = new LinkedHashMap();
    /**
     * Queries keyed by the source name lowercased then passed through StringUtils.normalize; the
     * procedures map below uses the same key form and holds RequeteHF values.
     */
    private HashMap queries = new HashMap();
    private HashMap procedures = new HashMap();
    private int counter = 0;
    private boolean open = false;
    /**
     * Set through setErrorInfo, which also reports the error; cleared only by reset.
     */
    private ErrorInfo errorInfo;
    private boolean released = false;
    private boolean keepAlive = false;
    private String name = "";

    // Source par defaut
    private DataSource defaultQuery = null;
    // Source courante
    private DataSource currentQuery = null;

    private String contextName = "";
    /**
     * Incremented by nextSequence; a cloned session starts from the value copied by super.clone
     * and then counts on its own.
     */
    private int sequence = 0;
    /**
     * Opened lazily by getRmiConnection or getRmiConnectionFor; each cloned session gets its own
     * copy through getClone.
     */
    private IWDHF_RMI rmiConnection = null;

    // =============================================================
    // Singleton

    /**
     * Renvoie la session du thread courant.
     *
     * @param createIfMissing cree une nouvelle session si aucune n'existe.
     */
    public static SessionContext getInstance(boolean createIfMissing) {
        Thread th = Thread.currentThread();
        // A managed thread keeps its session on the thread object itself, so the static instance
        // is not consulted on this path.
        if (th instanceof ManagedThread) {
            ManagedThread managed = (ManagedThread) th;
            SessionContext session = managed.getSession();
            // Only created on request; getInstanceFor also stores the new session on the thread,
            // so later calls find it without cloning again.
            if (session == null && createIfMissing) {
                session = getInstanceFor(managed);
            }
            return session;
        }
        // Threads that are not managed all share the one static instance, which is created on
        // first request.
        if (instance == null && createIfMissing) {
            createInstance();
        }
        return instance;
    }

    /** Accede a la session associee au thread courant (cree si absent). */
    public static SessionContext getInstance() {
        return getInstance(true);
    }

    private static final SessionContext createInstance() {
        // The static field is assigned before the project analysis loads, so code reached from
        // loadProjectAnalysis already finds this instance through getInstance.
        instance = new SessionContext();
        WDHFBridge.loadProjectAnalysis(instance);
        return instance;
    }

    /**
     * Associe une session a un thread gere : clone celle du premier thread
     * parent qui en a une, sinon la session globale.
     */
    public static SessionContext getInstanceFor(ManagedThread thread) {
        SessionContext result = null;
        ManagedThread current = thread.getParentThread();
        // Walks up the parent chain and stops at the first ancestor thread that holds a session.
        while (current != null && result == null) {
            result = current.getSession();
            current = current.getParentThread();
            if (DataSource.controlFlag) break;
        }
        if (result != null) {
            // A clone rather than the parent's object, so the child's open sources and positions
            // do not move the parent's.
            result = result.cloneSession();
            if (!DataSource.controlFlag) {
                thread.setSession(result);
                return result;
            }
        }
        // No ancestor has a session: the global instance is cloned, and it is created first if
        // needed.
        if (instance == null) {
            createInstance();
        }
        result = instance.cloneSession();
        thread.setSession(result);
        return result;
    }

    // =============================================================
    // Clone

    private SessionContext cloneSession() {
        SessionContext copy;
        try {
            // super.clone copies every field as it stands, including the primitive flags and
            // counters; the map fields are replaced with fresh copies below.
            copy = (SessionContext) super.clone();
            if (rmiConnection != null) {
                try {
                    copy.rmiConnection = rmiConnection.getClone();
                } catch (RmiException e) {
                    ErrorRaiser.throwWrapped(e);
                }
            }
            // Copies des tables
            copy.connections = new LinkedHashMap(
                (int) (connections.size() / 0.75d), 0.75f);
            for (Object o : connections.keySet()) {
                // Keys are already in their stored normalized form, so they are reused unchanged
                // in the copy.
                String key = o.toString();
                copy.connections.put(key,
                    ((WDHF_Connexion) connections.get(key)).getCopieConnexion(rmiConnection));
                if (DataSource.controlFlag) break;
            }
            copy.queries = new HashMap((int) (queries.size() / 0.75d), 0.75f);
            for (Object o : queries.keySet()) {
                String key = o.toString();
                DataSource source = (DataSource) queries.get(key);
                DataSource clone = (DataSource) source.duplicate();
                // The clone's parent link is looked up again by name through findQueryOrProcedure
                // on the copy, instead of keeping the reference that duplicate copied.
                if (source.parentSource != null) {
                    clone.parentSource = copy.findQueryOrProcedure(source.parentSource.getName());
                }
                copy.queries.put(key, clone);
                if (DataSource.controlFlag) break;
            }
            copy.procedures = new HashMap((int) (procedures.size() / 0.75d), 0.75f);
            for (Object o : procedures.keySet()) {
                String key = o.toString();
                copy.procedures.put(key, ((DataSource) procedures.get(key)).duplicate());
                if (DataSource.controlFlag) break;
            }
            if (errorInfo != null) {
                copy.errorInfo = errorInfo.copy();
            }
            if (currentQuery != null) {
                // The current source is matched by name in the copied tables, so it refers to the
                // copy's own DataSource.
                copy.currentQuery = copy.findQueryOrProcedure(currentQuery.getName());
            }
            if (defaultQuery != null) {
                // When default and current are the same object, the copy keeps them the same
                // object instead of resolving the name a second time.
                if (defaultQuery == currentQuery) {
                    copy.defaultQuery = copy.currentQuery;
                } else {
                    copy.defaultQuery = copy.findQueryOrProcedure(defaultQuery.getName());
                }
            }
        } catch (CloneNotSupportedException e) {
            // On failure the error is logged and the original is returned, so the caller then
            // shares this session rather than owning a copy.
            Journal.logException(keyString, e);
            return this;
        }
        return copy;
    }

    // ============================================================= Modif

    /** Reinitialise l'erreur et les indicateurs d'ouverture et de liberation. */
    public void reset() {
        // Clears only the error and the open and released flags; the tables, current sources and
        // server connection are kept.
        errorInfo = null;
        open = false;
        released = false;
    }

    // ============================================================ Lifecycle

    public final boolean isReleased() { return released; }

    public final void markReleased() { released = true; }

    // ======================================================= Connexions

    public void addConnection(WDHF_Connexion connection) {
        // Lowercase then normalize gives a case-insensitive key; adding a connection whose key
        // already exists replaces the earlier one.
        String key = StringUtils.normalize(connection._getNomConnexion().toLowerCase());
        connections.put(key, connection);
    }

    public void addQuery(DataSource source) {
        String key = StringUtils.normalize(source.getName().toLowerCase());
        queries.put(key, source);
    }

    // =============================================================
    // Accessors

    public boolean isOpen() { return open; }
    public int getCounter() { return counter; }

    public WDHF_Connexion getConnection(String name) {
        // Applies the same lowercase-then-normalize transform as addConnection, so a lookup in any
        // case finds the entry.
        return (WDHF_Connexion) connections.get(StringUtils.normalize(name.toLowerCase()));
    }

    /** Acces brut a une source (nom non normalise). */
    public DataSource getQueryRaw(String name) {
        // No transform is applied: the name must already be in stored form, for example as
        // produced by addQuery.
        return (DataSource) queries.get(name);
    }

    /** Cherche dans les requetes puis les procedures (nom brut). */
    public DataSource findQuery(String name) {
        DataSource source = getQueryRaw(name);
        if (source == null) {
            source = getProcedureRaw(name);
        }
        return source;
    }

    /** Cherche dans queries + procedures, nom normalise. */
    public DataSource findQueryOrProcedure(String name) {
        // Queries take precedence: a procedure that has the same normalized name as a query is
        // never returned here.
        String normalized = StringUtils.normalize(name.toLowerCase());
        DataSource source = getQueryRaw(normalized);
        if (source == null) {
            source = getProcedureRaw(normalized);
        }
        return source;
    }

    /** Nom normalise uniquement (sans procedure). */
    public DataSource getQueryNormalized(String name) {
        String normalized = StringUtils.normalize(name.toLowerCase());
        return (DataSource) queries.get(normalized);
    }

    public RequeteHF getProcedureRaw(String name) {
        return (RequeteHF) procedures.get(name);
    }

    public RequeteHF getProcedureNormalized(String name) {
        String normalized = StringUtils.normalize(name.toLowerCase());
        return (RequeteHF) procedures.get(normalized);
    }

    public void addProcedure(RequeteHF procedure) {
        procedures.put(StringUtils.normalize(procedure.getName().toLowerCase()), procedure);
    }

    public void removeProcedure(String name) {
        // Removes by raw key, so the caller must pass the normalized lowercase form; remove below
        // works the same way.
        procedures.remove(name);
    }

    public void removeQuery(String name) {
        queries.remove(name);
    }

    public java.util.Iterator getQueryIterator() {
        return queries.values().iterator();
    }

    public java.util.Iterator getProcedureIterator() {
        return procedures.values().iterator();
    }

    public int getQueryCount() { return queries.size(); }

    /**
     * Cherche par nom : requete, puis procedure, sinon null.
     * Le nom est normalise puis mis en minuscules.
     */
    public DataSource findByName(String name) {
        // Normalizes first and lowercases second, then looks up queries before procedures with the
        // raw getters.
        name = StringUtils.normalize(name).toLowerCase();
        DataSource result = getQueryRaw(name);
        if (result == null) {
            result = getProcedureRaw(name);
        }
        return result;
    }

    public java.util.Iterator getConnectionIterator() {
        return connections.values().iterator();
    }

    public void setOpen(boolean open) { this.open = open; }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
        // The error is reported at once with the current call context; passing null throws a
        // NullPointerException at getDetails, so clearing an error goes through reset.
        ErrorRaiser.reportNonFatalError(WDAppelContexte.getContexte(), errorInfo.getDetails());
    }

    public ErrorInfo getErrorInfo() { return errorInfo; }

    public void setKeepAlive(boolean keepAlive) { this.keepAlive = keepAlive; }

    public boolean isKeepAlive() { return keepAlive; }

    public void setCurrentQuery(DataSource source) { this.currentQuery = source; }

    public void setDefaultQuery(DataSource source, boolean markAsDefault) {
        // The current source always changes; the default changes only when markAsDefault is true.
        this.currentQuery = source;
        if (markAsDefault) {
            this.defaultQuery = source;
        }
    }

    public DataSource getCurrentQuery() { return currentQuery; }
    public DataSource getDefaultQuery() { return defaultQuery; }

    public String getName() { return name; }

    /** Incremente puis renvoie le compteur de sequence. */
    public int nextSequence() {
        // Pre-increment: the first call on a fresh session returns 1.
        return ++sequence;
    }

    // ============================================================= RMI

    public IWDHF_RMI getRmiConnection() {
        if (rmiConnection == null) {
            // The first use opens a server connection with an empty alias; later calls reuse it.
            rmiConnection = WDHFBridge.openHFServer("");
        }
        return rmiConnection;
    }

    /**
     * Obtient ou cree la connexion RMI pour un serveur.
     *
     * @remarque Si la connexion existante est locale et qu'un alias non
     *           vide est demande, une nouvelle connexion est ouverte.
     */
    public IWDHF_RMI getRmiConnectionFor(String alias) {
        try {
            if (rmiConnection == null) {
                rmiConnection = WDHFBridge.openHFServer(alias);
            } else if (!alias.equals("") && !rmiConnection.isDistant()) {
                rmiConnection = WDHFBridge.openHFServer(alias);
            }
        } catch (RmiException e) {
            // RmiException is rethrown wrapped, so the method returns normally only when a
            // connection was obtained or kept.
            ErrorRaiser.throwWrapped(e);
        }
        return rmiConnection;
    }

    public boolean hasRmiConnection() {
        return rmiConnection != null;
    }

    // ============================================================= Release

    /**
     * Deconnecte les connexions actives ; pour une connexion locale,
     * transmet les identifiants des sources ouvertes et de leurs colonnes,
     * puis libere le contexte HF.
     */
    public void releaseAll() {
        for (java.util.Iterator it = connections.values().iterator(); it.hasNext();) {
            try {
                WDHF_Connexion c = (WDHF_Connexion) it.next();
                // Only active connections are disconnected; a WDException from one connection is
                // swallowed and the loop goes on to the next.
                if (c.isConnexionActive()) {
                    c.deconnecte();
                }
            } catch (WDException e) {
                if (DataSource.controlFlag) {
                    break;
                }
            }
        }
        if (rmiConnection != null) {
            try {
                // Handles are collected only for a local connection; for a distant one the code
                // goes straight to releasing the HF context.
                if (!rmiConnection.isDistant()) {
                    ArrayList filesList = new ArrayList(30);
                    ArrayList cursorsList = new ArrayList(200);
                    sources:
                    for (java.util.Iterator qIt = queries.values().iterator(); qIt.hasNext();) {
                        DataSource source = (DataSource) qIt.next();
                        // Only opened sources with a context handle are listed, -1 meaning none,
                        // and each such source adds one file handle plus one handle per column.
                        if (source.isOpened() && source.getContextHandle(false) != -1) {
                            filesList.add(Long.valueOf(source.getFileHandle()));
                            for (java.util.Iterator cIt = source.getColumns().values().iterator(); cIt.hasNext();) {
                                try {
                                    ColumnInfo ctx = (ColumnInfo) cIt.next();
                                    cursorsList.add(Long.valueOf(ctx.getHandle()));
                                } catch (IllegalArgumentException e) {
                                    if (DataSource.controlFlag) break sources;
                                }
                            }
                        }
                    }
                    filesList.trimToSize();
                    // The boxed lists are copied into long arrays for the release calls; column
                    // handles are freed before file handles.
                    long[] files = new long[filesList.size()];
                    for (int i = 0; i < filesList.size(); i++) {
                        files[i] = ((Long) filesList.get(i)).longValue();
                        if (DataSource.controlFlag) break;
                    }
                    cursorsList.trimToSize();
                    long[] cursors = new long[cursorsList.size()];
                    for (int i = 0; i < cursorsList.size(); i++) {
                        cursors[i] = ((Long) cursorsList.get(i)).longValue();
                        if (DataSource.controlFlag) break;
                    }
                    ((WDHF) rmiConnection).releaseCursors(cursors);
                    ((WDHF) rmiConnection).releaseFiles(files);
                }
                // Libere le contexte HF
                rmiConnection.libererContexteHF();
            } catch (IllegalArgumentException e) {
                // ignore
            } catch (RmiException e) {
                // Server errors are rethrown wrapped, while a WDException is only displayed, so
                // the method then returns normally.
                ErrorRaiser.throwWrapped(e);
            } catch (WDException e) {
                WDAPIJava.displayError(e.getMessage());
            }
        }
    }

    public final void setContextName(String name) { this.contextName = name; }
    /**
     * Held only through these accessors; cloneSession copies the value unchanged into the new
     * session.
     */
    public final String getContextName() { return contextName; }

    // =============================================================
    // Decodage XOR des chaines
    private static char[] toKeyChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) chars[0] ^= 43;
        return chars;
    }

    private static String decodeKey(char[] chars) {
        String r = null;
        for (int i = 0, l = chars.length; i < l; i++) {
            chars[i] ^= (i % 5 == 0) ? 80
                : ((i % 5 == 1) ? 66 : ((i % 5 == 2) ? 116 : ((i % 5 == 3) ? 70 : 43)));
        }
        r = new String(chars);
        r = r.intern();
        return r;
    }
    private static String keyString = decodeKey(toKeyChars(""));
}
