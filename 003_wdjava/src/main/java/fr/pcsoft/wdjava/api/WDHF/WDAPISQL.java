/*
 * Implements the SQL family of functions as static methods over a registry of connections and a
 * shared table of named query results. sqlConnecte chooses a connection kind, registers it under
 * its id and makes it current. That kind is direct access, a remote HF engine obtained through
 * RMI, or the local HF engine. Functions that take no connection id act on that current connection
 * until sqlChangeConnexion or sqlDeconnecte replaces it. sqlExec stores each request under its
 * lower-cased name, and the fetch, column, navigation, fill and close functions look it up there.
 * Many entry points exist under both a French and an English name, and the English name simply
 * delegates.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.base.WDSpecificException;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.AbstractChampListe;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.rmi.IWDServeurRMI;

import java.io.File;
import java.io.FileOutputStream;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * All state is static, so every caller in the process shares one current connection and one
 * request table.
 */
public class WDAPISQL
{
   /**
    * Message keys and text fragments looked up by index throughout the class. This field comes
    * first in the source, so it is filled before the static block at the bottom reads index 22.
    */
   private static String[] strings = { decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")) };
   /**
    * Maps the Integer returned by getId to its AbstractSQLConnection. It is created on the first
    * connect, so readers check it for null.
    */
   private static Hashtable connections;
   /**
    * Maps lower-cased request names to SQLRequest objects across all connections, so two
    * connections cannot hold requests with the same name. It is created on the first sqlExec.
    */
   private static Hashtable requests;
   /**
    * HF engine that local connections share; it is supplied through setAccesHF or created on
    * demand by sqlConnecte.
    */
   public static WDHF m_HF;
   /**
    * Target of every function that takes no connection id; it is null when nothing is connected or
    * the last connect attempt left no connection.
    */
   private static AbstractSQLConnection currentConnection;
   /**
    * Base through TitreCol are public info fields that caller code reads after sqlInfoGene or
    * after a request's updateInfo; the static block gives them their starting values.
    */
   public static WDChaine Base;
   public static WDEntier Connexion;
   public static WDChaine Erreur;
   public static WDChaine MesErreur;
   public static WDBooleen EnDehors;
   public static WDEntier EnCours;
   public static WDEntier NbCol;
   public static WDEntier NbLig;
   public static WDBooleen RecupEnCours;
   public static WDEntier Requete;
   public static WDTableauSimple TitreCol;
   /**
    * Flag read by several methods. When it is false, sqlConnecte stops at the first connection
    * kind that applies, sqlDeconnecte keeps a remaining connection current, and the title and
    * width loops run to their end condition. When it is true, those paths fall through or stop
    * after one pass instead.
    */
   public static boolean loopGuard;
   
   /**
    * A caller-supplied engine still goes through bInitWDHF in sqlConnecte; only its construction
    * is skipped.
    */
   public static void setAccesHF(WDHF hf) {
      m_HF = hf;
   }
   /**
    * Returns the new connection id, or 0 when initialising the engine, fetching the remote engine,
    * or connect() fails. The connection is registered and made current before connect() runs, so a
    * failed connect() leaves it in connections and current.
    */
   public static WDEntier sqlConnecte(String source, String user, String password, String database, String databaseType, String provider, String rmiHost) {
      boolean guard = loopGuard;
      // Cleared first, so an attempt that fails before a connection is built leaves no current
      // connection, although older connections stay registered.
      currentConnection = null;
      // Picks the connection kind: direct access, remote HF through RMI, or local HF
      connect: {
         // The databaseType comparison ignores case. The direct kind needs a provider, and an
         // empty or null one is reported as an error before the connection object is built.
         if (databaseType.compareToIgnoreCase(strings[8]) == 0) {
            if (provider == null || provider.equals(""))
               WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[2], WDMSG.getString(strings[10])) + "\n" + WDMSG.formatMessage1(strings[7], database));
            currentConnection = new SqlDirectConnection();
            if (!guard)
               break connect;
         }
         // The lookup URL is strings[11] + host + strings[5] with strings[9] appended. For host
         // "srv" the name looked up is strings[11]+"srv"+strings[5]+strings[9], and a failure
         // message shows the URL without the strings[9] part.
         if (rmiHost != null && !rmiHost.equals("")) {
            IWDServeurRMI server = null;
            String url = strings[11] + rmiHost + strings[5];
            try {
               server = (IWDServeurRMI)Naming.lookup(url + strings[9]);
            } catch (Exception exception) {
               WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[2], WDMSG.getString(strings[10])) + "\n" + WDMSG.formatMessage1(strings[6], url));
            } 
            // A failed lookup leaves server null, so the labelled block exits with
            // currentConnection still null.
            if (server == null) break connect; 
            IWDHF_RMI remoteHF = null;
            try {
               // The remote engine reference is wrapped in the same SqlHfConnection type as the
               // local engine, so the code after the block treats both alike.
               remoteHF = server.getHF();
            } catch (RemoteException remoteException) {
               reportRemoteError(WDMSG.getString(strings[10]), remoteException);
               return new WDEntier(0);
            } catch (WDFrameworkException exception) {
               WDAPIJava.signalerErreur(exception.getMessage());
               return new WDEntier(0);
            } 
            currentConnection = new SqlHfConnection(remoteHF);
            if (!guard)
               break connect;
         } 
         // A RemoteException from the constructor is swallowed here, leaving m_HF null.
         if (m_HF == null) {
            try {
               m_HF = new WDHF(false);
            } catch (RemoteException remoteException) {}
         }
         
         try {
            // An engine that will not initialise makes the call return 0 before anything is
            // registered.
            if (!m_HF.bInitWDHF())
            {
               return new WDEntier(0);
            }
         } catch (RemoteException remoteException) {
            reportRemoteError(WDMSG.getString(strings[10]), remoteException);
            return new WDEntier(0);
         } catch (WDFrameworkException exception) {
            WDAPIJava.signalerErreur(exception.getMessage());
            return new WDEntier(0);
         } 
         currentConnection = new SqlHfConnection(m_HF);
      }
      if (connections == null)
         connections = new Hashtable(); 
      // Registration uses the id as key, so an id already present would be overwritten.
      connections.put(currentConnection.getId(), currentConnection);
      if (!currentConnection.connect(source, user, password, database, databaseType, provider, rmiHost)) return new WDEntier(0); 
      // For example, a connection whose getId is 3 makes the call return WDEntier(3).
      int i = currentConnection.getId().intValue();
      return new WDEntier(i);
   }
   
   /**
    * Passing an empty rmiHost skips the remote branch, so only the direct or local kind can be
    * chosen.
    */
   public static WDEntier sqlConnecte(String source, String user, String password, String database, String databaseType, String provider) {
      return sqlConnecte(source, user, password, database, databaseType, provider, "");
   }
   
   /**
    * With both provider and rmiHost empty, a direct databaseType still reaches the empty-provider
    * error.
    */
   public static WDEntier sqlConnecte(String source, String user, String password, String database, String databaseType) {
      return sqlConnecte(source, user, password, database, databaseType, "", "");
   }
   
   public static WDEntier sqlConnect(String source, String user, String password, String database, String databaseType, String provider, String rmiHost) {
      return sqlConnecte(source, user, password, database, databaseType, provider, rmiHost);
   }
   public static WDEntier sqlConnect(String source, String user, String password, String database, String databaseType, String provider) {
      return sqlConnecte(source, user, password, database, databaseType, provider);
   }
   public static WDEntier sqlConnect(String source, String user, String password, String database, String databaseType) {
      return sqlConnecte(source, user, password, database, databaseType);
   }
   /**
    * When disconnect() returns true, the method stops with nothing closed or unregistered.
    * Otherwise it closes the connection's requests, releases it, removes it from connections, and
    * then picks a new current connection.
    */
   public static void sqlDeconnecte() {
      if (currentConnection == null) return; 
      if (currentConnection.disconnect()) return; 
      currentConnection.closeRequests(requests);
      currentConnection.release();
      connections.remove(currentConnection.getId());
      if (!connections.isEmpty()) {
         // The replacement is whatever Hashtable iteration yields first, which is not tied to
         // connection order.
         currentConnection = (AbstractSQLConnection)connections.values().iterator().next();
         if (!loopGuard) return; 
      } 
      currentConnection = null;
   }
   
   public static void sqlDeconnect() {
      sqlDeconnecte();
   }

   
   /**
    * When no connection is current, the info fields are reset, with Erreur set to the same
    * strings[22] value the static block uses. Otherwise resetBase refreshes them and Connexion
    * receives the current id.
    */
   public static void sqlInfoGene() {
      checkConnected(WDMSG.getString(strings[0]));
      if (currentConnection == null) {
         MesErreur.setValeur("");
         Erreur.setValeur(strings[22]);
         Base.setValeur("");

         return;
      } 
      currentConnection.resetBase();
      Connexion.setValeur(currentConnection.getId().intValue());
   }
   /**
    * Requete gets the request's number, and updateInfo then fills the per-request info fields such
    * as the column and row counts.
    */
   public static void sqlInfoGene(String requestName) {
      checkRequest(requestName, WDMSG.getString(strings[0]));
      SQLRequest request = (SQLRequest)requests.get(requestName.toLowerCase());
      Requete.setValeur(request.getRequestNumber());
      request.updateInfo();
   }
   public static void sqlInfo() {
      sqlInfoGene();
   }
   public static void sqlInfo(String requestName) {
      sqlInfoGene(requestName);
   }
   /**
    * Returns false and leaves the current connection unchanged when no connection was ever made or
    * the id is unknown. The boxed id matches because Hashtable keys compare with equals.
    */
   public static WDBooleen sqlChangeConnexion(int connectionId) {
      Integer id = new Integer(connectionId);
      if (connections != null && connections.containsKey(id)) {
         currentConnection = (AbstractSQLConnection)connections.get(id);
         return new WDBooleen(true);
      } 
      return new WDBooleen(false);
   }

   
   public static WDBooleen sqlChangeConnection(int connectionId) {
      return sqlChangeConnexion(connectionId);
   }

   
   /**
    * Null name or query become "". The request is stored before it runs, so a same-named request
    * is replaced in the table without being closed here. When disconnect() returns true, the new
    * request stays registered but never executes.
    */
   public static WDBooleen sqlExec(String query, String requestName) {
      checkConnected(WDMSG.getString(strings[36]));
      if (requestName == null) requestName = ""; 
      if (query == null) query = ""; 
      SQLRequest request = currentConnection.createRequest(requestName);
      if (requests == null)
         requests = new Hashtable(); 
      requests.put(requestName.toLowerCase(), request);
      currentConnection.addRequest(request);
      if (currentConnection.disconnect()) return new WDBooleen(false); 
      boolean executed = request.execute(query);
      return new WDBooleen(executed);
   }
   
   /**
    * Returns 1 without fetching when there is no connection, the name is unknown, or the request
    * is in navigation mode; otherwise fetch() decides the result.
    */
   public static WDEntier sqlAvance(String requestName) {
      if (currentConnection != null && requests != null && requests.containsKey(requestName.toLowerCase())) {
         SQLRequest request = (SQLRequest)requests.get(requestName.toLowerCase());
         if (request.isNavigationMode()) return new WDEntier(1); 
         return request.fetch();
      } 
      return new WDEntier(1);
   }
   
   public static WDEntier sqlFetch(String requestName) {
      return sqlAvance(requestName);
   }
   
   /**
    * Returns the request only when a connection is current, disconnect() is false, the name is
    * known and the mode matches. fetchMode true needs a non-navigation request, and false needs a
    * navigation one. For example, asking a navigation request in fetch mode gives null.
    */
   protected static SQLRequest _clGetRequete(String requestName, boolean fetchMode) {
      if (currentConnection != null) if (!currentConnection.disconnect()) { if (requests != null) if (requests.containsKey(requestName.toLowerCase())) { SQLRequest request = (SQLRequest)requests.get(requestName.toLowerCase());
                  if (fetchMode) {
                     if (request.isNavigationMode()) return null; 
                  } else if (!request.isNavigationMode()) { return null; }  return request; }   }   return null;
   }
   /**
    * Reads a column from the row reached by the last fetch, giving "" when _clGetRequete rejects
    * the request.
    */
   public static WDChaine sqlLitCol(String requestName, int column) {
      SQLRequest request = _clGetRequete(requestName, true);
      if (request == null) return new WDChaine(""); 
      String value = request.getColumnValue(column);
      return new WDChaine(value);
   }
   public static WDChaine sqlGetCol(String requestName, int column) {
      return sqlLitCol(requestName, column);
   }
   /**
    * Same lookup rules as sqlLitCol, but the value comes from getTextMemo.
    */
   public static WDChaine sqlLitMemoTexte(String requestName, int column) {
      SQLRequest request = _clGetRequete(requestName, true);
      if (request == null) return new WDChaine(""); 
      String value = request.getTextMemo(column);
      return new WDChaine(value);
   }
   
   public static WDChaine sqlGetTextMemo(String requestName, int column) {
      return sqlLitMemoTexte(requestName, column);
   }

   
   /**
    * The request's WDChaine is returned as is rather than rebuilt from a String, so any content
    * getMemo attaches is kept.
    */
   public static WDChaine sqlLitMemo(String requestName, int column) {
      SQLRequest request = _clGetRequete(requestName, true);
      if (request == null) return new WDChaine(""); 
      return request.getMemo(column);
   }
   
   public static WDChaine sqlGetMemo(String requestName, int column) {
      return sqlLitMemo(requestName, column);
   }

   
   /**
    * Counterpart of sqlLitCol for navigation-mode requests; it reads from the row the cursor
    * functions positioned.
    */
   public static WDChaine sqlCol(String requestName, int column) {
      SQLRequest request = _clGetRequete(requestName, false);
      if (request == null) return new WDChaine(""); 
      String value = request.getCurrentColumnValue(column);
      return new WDChaine(value);
   }

   
   /**
    * Dispatches on the target's value. A string is a request name with option read as a boolean.
    * An integer is a connection id with option read as the table name, so target 2 with option
    * "ORDERS" lists that table's columns on connection 2. Any other type falls back to the string
    * form.
    */
   public static WDChaine sqlColonne(WDObjet target, WDObjet option) {
      WDObjet value = target.getValeur();
      if (value.isChaine()) return sqlColonne(value.getString(), option.getBoolean()); 
      if (value.isEntier()) return sqlColonne(value.getInt(), option.getString()); 
      return sqlColonne(value.getString(), option.getBoolean());
   }
   
   /**
    * Returns "" for a null table name, an unknown id, or a connection whose disconnect() returns
    * true.
    */
   public static WDChaine sqlColonne(int connectionId, String tableName, boolean detailed) {
      Integer id = new Integer(connectionId);
      if (tableName == null)
         return new WDChaine(""); 
      if (connections != null && connections.containsKey(id)) {
         AbstractSQLConnection connection = (AbstractSQLConnection)connections.get(id);
         if (connection.disconnect()) return new WDChaine(""); 
         return connection.getColumn(tableName, detailed);
      } 
      return new WDChaine("");
   }
   public static WDChaine sqlColonne(int connectionId, String tableName) {
      return sqlColonne(connectionId, tableName, true);
   }
   /**
    * Column names come from the request's result set rather than from a table, and work in either
    * mode.
    */
   public static WDChaine sqlColonne(String requestName, boolean detailed) {
      if (requestName != null && requests != null && requests.containsKey(requestName.toLowerCase())) {
         SQLRequest request = (SQLRequest)requests.get(requestName.toLowerCase());
         String value = request.getColumnNames(detailed);
         return new WDChaine(value);
      } 
      return new WDChaine("");
   }
   public static WDChaine sqlColonne(String requestName) {
      return sqlColonne(requestName, true);
   }
   
   public static WDChaine sqlColumn(int connectionId, String tableName, boolean detailed) {
      return sqlColonne(connectionId, tableName, detailed);
   }
   public static WDChaine sqlColumn(int connectionId, String tableName) {
      return sqlColonne(connectionId, tableName);
   }
   public static WDChaine sqlColumn(String requestName, boolean detailed) {
      return sqlColonne(requestName, detailed);
   }
   public static WDChaine sqlColumn(String requestName) {
      return sqlColonne(requestName);
   }

   
   /**
    * Closing also removes the name, so later lookups on it fail; an unknown or null name does
    * nothing.
    */
   public static void sqlFerme(String requestName) {
      if (requestName != null && requests != null && requests.containsKey(requestName.toLowerCase())) {
         ((SQLRequest)requests.get(requestName.toLowerCase())).close();
         requests.remove(requestName.toLowerCase()); return;
      } 
   }

   
   public static void sqlClose(String requestName) {
      sqlFerme(requestName);
   }

   
   /**
    * Defaults used by the shorter overloads are mainOption true and extraOption false.
    */
   public static WDChaine sqlListeTable(boolean mainOption, boolean extraOption) {
      checkConnected(WDMSG.getString(strings[17]));
      if (currentConnection.disconnect()) return new WDChaine(""); 
      return currentConnection.listTables(mainOption, extraOption);
   }
   public static WDChaine sqlListeTable(boolean mainOption) {
      return sqlListeTable(mainOption, false);
   }
   public static WDChaine sqlListeTable() {
      return sqlListeTable(true, false);
   }
   public static WDChaine sqlListTable(boolean mainOption, boolean extraOption) {
      return sqlListeTable(mainOption, extraOption);
   }
   public static WDChaine sqlListTable(boolean mainOption) {
      return sqlListeTable(mainOption);
   }
   public static WDChaine sqlListTable() {
      return sqlListeTable();
   }
   
   /**
    * Names compare lower-cased, so "Q1" and "q1" refer to the same request.
    */
   public static WDBooleen sqlReqExiste(String requestName) {
      if (requestName != null && requests != null && requests.containsKey(requestName.toLowerCase()))
         return new WDBooleen(true); 
      return new WDBooleen(false);
   }
   public static WDBooleen sqlReqExits(String requestName) {
      return sqlReqExiste(requestName);
   }

   
   /**
    * The navigation functions all report a missing request through checkRequest, then move the
    * cursor of the named request.
    */
   public static void sqlPremier(String requestName) {
      checkRequest(requestName, WDMSG.getString(strings[31]));
      ((SQLRequest)requests.get(requestName.toLowerCase())).first();
   }
   
   /**
    * The connection id is ignored, because requests live in one table for all connections.
    */
   public static void sqlPremier(int connectionId, String requestName) {
      sqlPremier(requestName);
   }
   
   public static void sqlFirst(String requestName) {
      sqlPremier(requestName);
   }
   public static void sqlFirst(int connectionId, String requestName) {
      sqlPremier(connectionId, requestName);
   }
   
   /**
    * Same pattern as sqlPremier, moving the cursor to the last row.
    */
   public static void sqlDernier(String requestName) {
      checkRequest(requestName, WDMSG.getString(strings[4]));
      ((SQLRequest)requests.get(requestName.toLowerCase())).last();
   }
   
   public static void sqlLast(String requestName) {
      sqlDernier(requestName);
   }

   
   public static void sqlSuivant(String requestName) {
      checkRequest(requestName, WDMSG.getString(strings[23]));
      ((SQLRequest)requests.get(requestName.toLowerCase())).next();
   }
   public static void sqlNext(String requestName) {
      sqlSuivant(requestName);
   }
   public static void sqlPrecedent(String requestName) {
      checkRequest(requestName, WDMSG.getString(strings[19]));
      ((SQLRequest)requests.get(requestName.toLowerCase())).previous();
   }
   public static void sqlPrevious(String requestName) {
      sqlPrecedent(requestName);
   }
   /**
    * The position is passed straight to seek, so any range check happens there.
    */
   public static void sqlPositionne(String requestName, int position) {
      checkRequest(requestName, WDMSG.getString(strings[18]));
      ((SQLRequest)requests.get(requestName.toLowerCase())).seek(position);
   }

   
   public static void sqlSeek(String requestName, int position) {
      sqlPositionne(requestName, position);
   }

   
   /**
    * Resolves the list control, sets column titles and widths when the control is a table, fills
    * it from the request, then closes the request. Titles are tab-separated and widths
    * space-separated, each capped at the table's column count. For example, "Name\tAge\tCity" on a
    * two-column table sets two titles.
    */
   public static void sqlTable(String requestName, WDObjet control, int option, String titles, String widths) {
      boolean guard = loopGuard;
      AbstractChampListe listControl = null;
      listControl = getListControl(control, WDMSG.getString(strings[32]));
      checkRequest(requestName, WDMSG.getString(strings[32]));
      if (listControl.isTable()) {
         WDTable table = (WDTable)listControl;
         if (titles != null && !titles.equals("")) {
            String[] parts = titles.split("\t");
            int count = Math.min(table.getNbColonne(), parts.length);
            int index = 0;
            do {
               if (index >= count)
                  break;
               table.setNomColonne(parts[index], index);
               index++;
            } while (!guard);
         } 
         if (widths != null && !widths.equals("")) {
            String[] parts = widths.split(" ");
            int count = Math.min(table.getNbColonne(), parts.length);
            int index = 0;
            do {
               if (index >= count)
                  break;
               // Each width token is converted through WDChaine.getInt before it is applied to its
               // column index.
               table.setLargeurColonne((new WDChaine(parts[index])).getInt(), index);
               index++;
            } while (!guard);
         } 
      } 
      // Negative options become 1, while 0 from the shorter overloads passes through unchanged.
      if (option < 0) option = 1; 
      SQLRequest request = (SQLRequest)requests.get(requestName.toLowerCase());
      // Filling needs a fetch-mode request, so a navigation-mode one is reported as an error
      // first.
      if (request.isNavigationMode()) {
         WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[2], WDMSG.getString(strings[32])) + "\n" + WDMSG.formatMessage1(strings[33], requestName));
      } 
      request.fillList(listControl, option);
      // The request is closed and unregistered after filling, so it cannot be read again under
      // that name.
      sqlFerme(requestName);
   }
   
   public static void sqlTable(String requestName, WDObjet control, int option) {
      sqlTable(requestName, control, option, "", "");
   }
   
   public static void sqlTable(String requestName, WDObjet control, String titles, String widths) {
      sqlTable(requestName, control, 0, titles, widths);
   }
   public static void sqlTable(String requestName, WDObjet control) {
      sqlTable(requestName, control, 0, "", "");
   }
   /**
    * The connection id is ignored; the request name alone selects the source.
    */
   public static void sqlTable(int connectionId, String requestName, WDObjet control, String titles, String widths) {
      sqlTable(requestName, control, 0, titles, widths);
   }
   public static void sqlTable(int connectionId, String requestName, WDObjet control) {
      sqlTable(requestName, control, 0, "", "");
   }

   
   /**
    * A null target array only checks that the request exists.
    */
   public static void sqlAssocie(String requestName, WDObjet[] targets) {
      checkRequest(requestName, WDMSG.getString(strings[20]));
      SQLRequest request = (SQLRequest)requests.get(requestName.toLowerCase());
      if (targets != null)
         request.associate(targets); 
   }
   
   public static void sqlAssocie(String requestName) {
      sqlAssocie(requestName, null);
   }
   
   public static void sqlAssociate(String requestName, WDObjet[] targets) {
      sqlAssocie(requestName, targets);
   }
   
   public static void sqlAssociate(String requestName) {
      sqlAssocie(requestName);
   }

   
   /**
    * Modification needs a navigation-mode request, the opposite of sqlTable.
    */
   public static void sqlModifie(String requestName, int column, String value) {
      checkRequest(requestName, WDMSG.getString(strings[34]));
      SQLRequest request = (SQLRequest)requests.get(requestName.toLowerCase());
      if (!request.isNavigationMode()) {
         WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[2], WDMSG.getString(strings[34])) + "\n" + WDMSG.formatMessage1(strings[35], requestName));
      }
      request.modify(column, value);
   }

   
   /**
    * Modes outside 1..3 are reported. With mode 2 on a connected session, the result is
    * isValidRequest(2). When disconnect() returns true, the result stays true without any check.
    */
   public static WDBooleen sqlTransaction(int mode) {
      boolean result = true;
      if (mode > 3 || mode < 1)
         WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[2], WDMSG.getString(strings[1])) + "\n" + WDMSG.formatSecondary(strings[3]));  checkConnected(WDMSG.getString(strings[1]));
      if (!currentConnection.disconnect()) {
         result = currentConnection.isValidRequest(mode);
      }
      return new WDBooleen(result);
   }
   
   /**
    * Both overloads check for a connection and delegate the password handling to the current
    * connection.
    */
   public static WDBooleen hPasse(String password) {
      checkConnected(WDMSG.getString(strings[16]));
      return currentConnection.isFeatureSupported(password);
   }
   public static WDBooleen hPasse(String file, String password) {
      checkConnected(WDMSG.getString(strings[16]));
      return currentConnection.isOptionSupported(file, password);
   }
   public static WDBooleen hPass(String password) {
      return hPasse(password);
   }
   public static WDBooleen hPass(String file, String password) {
      return hPasse(file, password);
   }
   
   /**
    * The file and directory pair is passed to the current connection, which gives the result.
    */
   public static WDBooleen hChangeRep(String file, String directory) {
      checkConnected(WDMSG.getString(strings[15]));
      return currentConnection.isPairSupported(file, directory);
   }
   
   public static WDBooleen hChangeDir(String file, String directory) {
      return hChangeRep(file, directory);
   }

   
   /**
    * Writes a binary memo to a file and returns true on success. A null or empty path, an existing
    * directory or a missing parent folder is reported as an error and returns false. A non-binary
    * memo or a null stream returns false after the file has already been created, leaving it
    * empty. Any exception also returns false.
    */
   public static WDBooleen hExtraitMemo(WDObjet memo, String path) {
      if (path == null || path.equals("")) {
         WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[2], WDMSG.getString(strings[14])) + "\n" + WDMSG.formatSecondary(strings[12]));
         return new WDBooleen(false);
      } 
      File file = new File(WDAPIFichier.formaterChemin(path));
      // Operator precedence groups this as (exists and is directory) or parent missing.
      if (file.exists() && file.isDirectory() || !file.getAbsoluteFile().getParentFile().exists()) {
         WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[2], WDMSG.getString(strings[14])) + "\n" + WDMSG.formatMessage1(strings[13], path));
         return new WDBooleen(false);
      } 
      try {
         if (!file.exists())
            file.createNewFile(); 
         if (!memo.isMemoBinaire())
            return new WDBooleen(false); 
         WDChaine chaine = (WDChaine)memo;
         if (chaine.getFluxOctet() == null) return new WDBooleen(false); 
         FileOutputStream stream = new FileOutputStream(file);
         try {
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1024-byte chunks until read gives 0 or less. For example, a 2500-byte
            // stream is written as 1024, 1024 and 452 bytes.
            do {
               if ((read = chaine.getFluxOctet().read(buffer)) <= 0)
                  break; 
               stream.write(buffer, 0, read);
            } while (!loopGuard);
         } catch (Exception exception) {
            return new WDBooleen(false);
         } finally {
            stream.close();
         } 
      } catch (Exception exception) {
         return new WDBooleen(false);
      } 
      return new WDBooleen(true);
   }
   
   public static WDBooleen hExtractMemo(WDObjet memo, String path) {
      return hExtraitMemo(memo, path);
   }

   
   /**
    * Errors are reported but m_HF is kept, so a later sqlConnecte reuses the same engine and calls
    * bInitWDHF on it again.
    */
   public static void dechargerDLL_HF() {
      if (m_HF != null)
         try {
            m_HF.bUnloadWDHF();
         } catch (RemoteException remoteException) {
            reportRemoteError("", remoteException);
         } catch (WDFrameworkException exception) {
            WDAPIJava.signalerErreur(exception.getMessage());
         }  
   }
   
   /**
    * Only reports the error; whether execution continues depends on signalerErreur, and callers
    * dereference currentConnection right after.
    */
   private static void checkConnected(String functionName) {
      if (currentConnection == null)
         WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[2], functionName) + "\n" + WDMSG.formatSecondary(strings[24])); 
   }
   
   /**
    * The message names the request as given, before lower-casing.
    */
   private static void checkRequest(String requestName, String functionName) {
      if (requestName == null || requests == null || !requests.containsKey(requestName.toLowerCase()))
         WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[2], functionName) + "\n" + WDMSG.formatMessage1(strings[30], requestName)); 
   }
   
   /**
    * A null target is treated as "". An empty name means the object currently running in the call
    * context, and any other name is looked up as a list control. The method returns the control
    * when the target is one. Otherwise it reports an error: a specific message for objects with
    * code, and a generic one naming the target's type. In that case it returns null.
    */
   private static AbstractChampListe getListControl(WDObjet target, String functionName) {
      boolean guard = loopGuard;
      AbstractChampListe listControl = null;
      if (target == null) target = new WDChaine(""); 
      if (target.isChaine()) {
         WDChaine chaine = (WDChaine)target;
         if (chaine.getString().equals("")) {
            target = WDAppelContexte.getContexte().getObjetEnCours();
            if (guard)
               target = WDAPIJava.trouverChampListe(chaine.getString());
         } else {
            target = WDAPIJava.trouverChampListe(chaine.getString());
         } 
         if (target == null) {
            WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[2], functionName) + "\n" + WDMSG.formatMessage1(strings[28], "") + "\n" + WDMSG.formatMessage1(strings[29], chaine.getString()));
         }
      } 
      if (target.isChampListe()) {
         listControl = (AbstractChampListe)target;
      } else {
         if (target.isObjetAPCode()) {
            WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[2], functionName) + "\n" + WDMSG.formatMessage1(strings[25], target.getNom().getString()));
            if (!guard)
               return listControl; 
         } 
         WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[2], functionName) + "\n" + WDMSG.formatMessage1(strings[28], "") + "\n" + WDMSG.formatMessage2(strings[26], target.getNomType(), WDMSG.formatTertiary(strings[27])));
      } 
      return listControl;
   }
   
   /**
    * The message joins the function header, a fixed secondary text and the exception's own
    * message, one per line.
    */
   static void reportRemoteError(String functionName, RemoteException exception) {
      WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[2], functionName) + "\n" + WDMSG.formatSecondary(strings[21]) + "\n" + exception.getMessage());
   }
   /**
    * The exception message is reported without a function header, unlike reportRemoteError.
    */
   static void reportError(WDSpecificException exception) {
      WDAPIJava.signalerErreur(exception.getMessage());
   }

   // The string table is stored XOR-encoded and decoded when the class loads
   private static char[] toChars(String s) {
      // Only a one-char input is altered here; longer and empty inputs pass through unchanged.
      char[] chars = s.toCharArray();
      if (chars.length < 2 && chars.length > 0) {
         chars[0] ^= 0x59;
      }
      return chars;
   }

   private static String decode(char[] chars) {
      // The key is chosen by position modulo 5, so the key pattern repeats every five chars.
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 96;
               break;
            case 1:
               key = 12;
               break;
            case 2:
               key = 114;
               break;
            case 3:
               key = 95;
               break;
            default:
               key = 89;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      // Interning makes equal strings share one instance.
      return new String(chars).intern();
   }

   static {
      // Runs after strings is filled, so index 22 is available for Erreur's starting value, the
      // same value sqlInfoGene sets when no connection exists.
      m_HF = null;
      currentConnection = null;
      Base = new WDChaine("");
      Connexion = new WDEntier(0);
      
      Erreur = new WDChaine(strings[22]);
      MesErreur = new WDChaine("");
      EnDehors = new WDBooleen(false);
      EnCours = new WDEntier(0);
      NbCol = new WDEntier(0);
      NbLig = new WDEntier(0);
      RecupEnCours = new WDBooleen(false);
      Requete = new WDEntier(0);
      TitreCol = new WDTableauSimple(1, new int[]{1}, 0, 19);
      
   }

   // 011 : erreurs du moteur HF (accès distant, appel natif)
   public static void erreurRMI(String functionName, RemoteException exception) { reportRemoteError(functionName, exception); }
   /**
    * Reports a native-call exception's message the same way reportError handles
    * WDSpecificException.
    */
   public static void erreurJNI(fr.pcsoft.wdjava.framework.exception.WDSerializableException exception) { WDAPIJava.signalerErreur(exception.getMessage()); }
}
