/*
 * Implements SQL-style functions as static entry points. Each connection is either a
 * JdbcSqlConnection, a RemoteSqlConnection over a local WDHF engine, or a RemoteSqlConnection over
 * an engine obtained from an RMI server. Connections are kept by id in an insertion-ordered map,
 * and one of them is current; named queries live in a table keyed by lowercased name. Query
 * functions look the name up, check whether the query is in cursor mode, then delegate to
 * SqlRequest, while connection functions delegate to the current AbstractSqlConnection. Results
 * come back as WDEntier, WDBooleen or WDChaine values, and failures also fill public static
 * properties such as Erreur and MesErreur.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDArray;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.JniException;
import fr.pcsoft.wdjava.framework.exception.RmiException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.SessionContext;
import fr.pcsoft.wdjava.framework.hyperfile.WDHFBridge;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.rmi.IWDServeurRMI;

import java.rmi.Naming;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * All state is static, so every caller in the process shares one connection map, one request table
 * and one current connection.
 */
public class WDAPISQL
{
  /**
   * Liste des connexion ouvertes
   */
	private static LinkedHashMap<Integer, AbstractSqlConnection> connections;
	
	/**
	 * Liste des requêtes ouvertes
	 */
	private static Hashtable<String, SqlRequest> requests;
	
	/**
	 * Pointeur vers la connexion SQL actuellement utilisée
	 */
	private static AbstractSqlConnection currentConnection = null;
	
	
	// Propriétés
	
	/**
	 * Accès à la base
	 */
  public static WDChaine Base = new WDChaine("");
  
  /**
   * Identifiant de la connexion
   */
  public static WDEntier Connexion = new WDEntier(0);
  
  /**
   * Erreur renvoyée par le moteur de la base
   */
  public static WDChaine Erreur = new WDChaine(decodeString(splitChars("")));
  
  /**
   * Message d'erreur de WinDev
   */
  public static WDChaine MesErreur = new WDChaine("");
  
  public static WDBooleen EnDehors = new WDBooleen(false);
  
  public static WDEntier EnCours = new WDEntier(0);
  
  /**
   * Nombre de colonnes de la requête
   */
  public static WDEntier NbCol = new WDEntier(0);
  
  /**
   * Nombre de lignes renvoyées par la requête
   */
  public static WDEntier NbLig = new WDEntier(0);
  
  public static WDBooleen RecupEnCours = new WDBooleen(false);
  
  /**
   * Identifiant de la requête
   */
  public static WDEntier Requete = new WDEntier(0);
  
  /**
   * Titre des colonnes
   */
  public static WDArray TitreCol = new WDArray(1, new int[] { 1 }, 0, 19);
  
  /**
   * Query text that sqlExecWDR executes, under the caller's request name, when fewer arguments are
   * supplied than the stored query has parameters.
   */
  static String defaultQuery = decodeString(splitChars(""));
  /**
   * Lookup table built once at class load by running decodeString on each entry. Indices 0 to 38
   * are used across the class as message keys passed to WDMSG, a database type name (22), RMI URL
   * pieces (18, 19) and SQL fragments placed around substituted parameters (7, 8, 10, 11).
   */
  private static String[] encodedStrings = new String[] { decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")), decodeString(splitChars("")) };
	
	/**
	 * Connexion à une base de données
	 * @param name nom de la connexion
	 * @param user nom de l'utilisateur
	 * @param pw mot de passe
	 * @param path chaine de connection
	 * @param typeBase type de la base de données
	 * @param dsn données complémentaires pour la database
	 * @param host adresse du serveur (laisser vide si la base est en local)
	 * @return la connexion si OK, 0 en cas d'erreur
	 */
	
  public static WDEntier sqlConnecte(String name, String user, String pw, String path, String typeBase, String dsn, String host)
  {
		// Only WDException is caught here, and it turns into a 0 result with Base, Erreur and
		// MesErreur filled in. Other throwables propagate to the caller.
		try
		{
			// Cleared first so that a failed attempt never leaves the previous connection as
			// current.
			currentConnection = null;
			
			// A case-insensitive match on entry 22 selects the JDBC implementation; any other type
			// goes through a WDHF engine, which may be local or remote.
			if (typeBase.compareToIgnoreCase(encodedStrings[22]) == 0)
			{
			  // The JDBC path needs a dsn, so an empty or null one raises an error naming the
			  // path.
			  if ((dsn == null) || (dsn.equals("")))
			  {
			    WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], WDMSG.getMessage(encodedStrings[21])) + "\n" + WDMSG.formatMessage(encodedStrings[17], path));
			  }
				currentConnection = new JdbcSqlConnection();
			}
			else
			{
			  // With no host, a local WDHF engine is initialised in-process; init returning false
			  // or throwing gives 0 before any connection is registered.
			  if ((host == null) || (host.equals("")))
			  {
			    WDHF hf = new WDHF();
			    try {
			      if (!hf.init())
			        return new WDEntier(0);
			    } catch (WDException e) {
			      WDAPIJava.raiseError(e.getMessage());
			      return new WDEntier(0);
			    }
			    currentConnection = new RemoteSqlConnection(hf);
			  }
			  else
			  {
			    // The RMI URL is entry 19 followed by the host, and the lookup name at the next
			    // step appends entry 18 to it.
			    String url = encodedStrings[19] + host + "";
			    IWDServeurRMI server = null;
			    try
			    {
			      server = (IWDServeurRMI) Naming.lookup(url + encodedStrings[18]);
			    }
			    catch (NoSuchMethodError e1) {
			      WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], WDMSG.getMessage(encodedStrings[21])) + "\n" + WDMSG.formatMessage(encodedStrings[23], url));
			    } catch (Exception e) {
			      WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], WDMSG.getMessage(encodedStrings[21])) + "\n" + WDMSG.formatMessage(encodedStrings[23], url));
			    }
			    if (server != null)
			    {
			      try {
			        // The remote server supplies its WDHF instance through getHF; an RMI failure
			        // is reported through erreurRMI under the operation label from entry 21.
			        IWDHF_RMI hf = server.getHF();
			        currentConnection = new RemoteSqlConnection(hf);
			      } catch (RmiException e) {
			        erreurRMI(WDMSG.getMessage(encodedStrings[21]), e);
			        return new WDEntier(0);
			      } catch (WDException e) {
			        WDAPIJava.raiseError(e.getMessage());
			        return new WDEntier(0);
			      }
			    }
			  }
			}
			
			if (connections == null) {
				connections = new LinkedHashMap<Integer, AbstractSqlConnection>();
			}
			
			// The connection is stored in the map before connect() runs, using the id it already
			// has at this point.
			connections.put(currentConnection.getId(), currentConnection);
			
			if (!currentConnection.connect(name, user, pw, path, typeBase, dsn, host)) {
				return new WDEntier(0);
			}
			
			// The returned value is the key under which the connection was stored, so it can be
			// passed straight to sqlChangeConnexion or sqlColonne.
			return new WDEntier(currentConnection.getId().intValue());
		}
		catch (WDException e)
		{
      MesErreur.setValeur(e.getMessage());
      Base.setValeur(path);
      Erreur.setValeur(encodedStrings[20]);
			currentConnection = null;
			return new WDEntier(0);
		}
  }
	
	/**
	 * Defaults host to "", which keeps a non-JDBC type on the local WDHF branch.
	 */
	public static WDEntier sqlConnecte(String name, String user, String pw, String path, String typeBase, String dsn)
	{
		return sqlConnecte(name, user, pw, path, typeBase, dsn, "");
	}
	
	/**
	 * Defaults dsn and host to ""; with the JDBC type from entry 22, that empty dsn raises the
	 * missing-dsn error.
	 */
	public static WDEntier sqlConnecte(String name, String user, String pw, String path, String typeBase)
	{
		return sqlConnecte(name, user, pw, path, typeBase, "", "");
	}
	
  /**
   * English alias; every sqlConnect overload forwards unchanged to the sqlConnecte overload with
   * the same parameters.
   */
  public static WDEntier sqlConnect(String name, String user, String pw, String path, String typeBase, String dsn, String host)
  {
    return sqlConnecte(name, user, pw, path, typeBase, dsn, host);
  }
  
  public static WDEntier sqlConnect(String name, String user, String pw, String path, String typeBase, String dsn)
  {
    return sqlConnecte(name, user, pw, path, typeBase, dsn);
  }
  
  public static WDEntier sqlConnect(String name, String user, String pw, String path, String typeBase)
  {
    return sqlConnecte(name, user, pw, path, typeBase);
  }
	
  /**
   * Returns silently when there is no current connection or it is already closed, so a repeated
   * call does nothing.
   */
  public static void sqlDeconnecte()
  {
    if (currentConnection == null)
    {
      return;
    }

    if (currentConnection.isClosed())
    {
      return;
    }

    // Requests are closed before the connection so that they release their resources while it is
    // still open; the shared table is passed so closed requests can be dropped from it.
    currentConnection.closeRequests(requests);
    currentConnection.close();

    // Only the current connection is closed; the others stay open and in the map.
    connections.remove(currentConnection.getId());

    if (!connections.isEmpty())
    {
      // la dernière connexion restante devient la connexion courante
      Iterator<AbstractSqlConnection> it = connections.values().iterator();
      // Since values come back in insertion order, walking to the last one makes the most recently
      // opened remaining connection current when WDHF.controlFlag is 0.
      do
      {
        if (!it.hasNext())
        {
          return;
        }
        currentConnection = it.next();
      }
      while (WDHF.controlFlag == 0);
    }

    currentConnection = null;
  }
  
  public static void sqlDeconnect()
  {
    sqlDeconnecte();
  }
  
  /**
   * Refreshes the connection's information through updateInfo and publishes its id in the
   * Connexion property; with no current connection it does nothing.
   */
  public static void sqlInfoGene()
  {
    if (currentConnection != null) {
      currentConnection.updateInfo();
      Connexion.setValeur(currentConnection.getId().intValue());
    }
  }
  
  /**
   * Raises an error for an unknown name, then publishes the request id in Requete and lets the
   * request refresh its own information.
   */
  public static void sqlInfoGene(String request)
  {
    requireRequest(request, WDMSG.getMessage(encodedStrings[13]));

    SqlRequest req = requests.get(request.toLowerCase());

    Requete.setValeur(req.getId());
    req.updateInfo();
  }
  
  public static void sqlInfo()
  {
    sqlInfoGene();
  }
  
  public static void sqlInfo(String request)
  {
    sqlInfoGene(request);
  }
  
  /**
   * Switches only to an id that is still registered and not closed; returns false otherwise and
   * leaves the current connection unchanged.
   */
  public static WDBooleen sqlChangeConnexion(int no)
  {
    // Boxed to match the Integer keys of connections; for example, the value 3 returned by
    // sqlConnecte finds the connection stored under 3.
    Integer key = new Integer(no);

    if ((connections == null) || (!connections.containsKey(key)))
    {
      return new WDBooleen(false);
    }
    
    AbstractSqlConnection connection = connections.get(key);

    if ((connection == null) || (connection.isClosed()))
    {
      return new WDBooleen(false);
    }

    currentConnection = connection;
    return new WDBooleen(true);
  }
  
  public static WDBooleen sqlChangeConnection(int no)
  {
    return sqlChangeConnexion(no);
  }
  
  /**
   * Runs a statement under a request name on the current connection. An existing request with that
   * name is closed and replaced, so one name always maps to the latest execution.
   */
  public static WDBooleen sqlExec(String sql, String request)
  {
    // Raises an error when nothing is connected, before any request state is touched.
    requireConnected(WDMSG.getMessage(encodedStrings[35]));
    
    // Null name and null SQL become "", so a request name of null is stored under the key "".
    if (request == null) {
      request = "";
    }
    
    if (sql == null) {
      sql = "";
    }

    // Closes any earlier request with the same name so that its resources are released before the
    // new one takes the key.
    sqlFerme(request);
    
    SqlRequest req = currentConnection.createRequest(request);
    if (requests == null) {
      requests = new Hashtable<String, SqlRequest>();
    }
    
    // The request is registered in the global table and in the connection's own list; sqlFerme
    // later removes it from both.
    requests.put(request.toLowerCase(), req);
    currentConnection.addRequest(req);
    
    // A closed connection still gets the request registered, but false is returned without
    // executing anything.
    if (currentConnection.isClosed()) {
      return new WDBooleen(false);
    }
    
    return new WDBooleen(req.execute(sql));
  }
  
  /**
   * Runs a query stored in the project under the name request, after substituting the arguments
   * into its parameters by position.
   */
  public static WDBooleen sqlExecWDR(String request, WDObjet[] arguments)
  {
    int notPointu = WDHF.controlFlag;

    // A null result means the project has no query with that name; an error naming it is raised
    // and false is returned.
    String sql = WDProjet.getInstance().getCodeRequeteWDR(request);
    if (sql == null)
    {
      WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], encodedStrings[9]) + "\n" + 
        WDMSG.formatMessage(encodedStrings[0], request));
      return new WDBooleen(false);
    }

    // One entry per parameter, in the same order as arguments; null or empty means there is
    // nothing to substitute.
    String[] associations = fr.pcsoft.wdjava.framework.hf.query.QueryParameters.parse(sql);

    int nb = associations == null ? 0 : associations.length;
    
    if (nb > 0)
    {
      // Too few arguments is not an error: defaultQuery runs instead, under the same request name.
      if ((arguments == null) || (arguments.length < nb)) {
        return sqlExec(defaultQuery, request);
      }
      
      nb = Math.min(arguments.length, associations.length);
    }

    // Parameter i is matched to arguments[i], and a null on either side skips that position.
    for (int i = 0; i < nb; i++)
    {
      if ((associations[i] != null) && (arguments[i] != null))
      {
        String assoc = associations[i];
        // The default search token is the parameter name followed by its index; for example, name
        // p at index 0 gives p0.
        String toFind = "" + assoc + "" + i + "";
        // Single quotes are doubled so that text stays inside a SQL string literal; for example,
        // O'Brien becomes O''Brien.
        String replaceWith = arguments[i].getString().replace("'", "''");
        // Three forms are tried in order: entry 8 both before and after the token with entry 10,
        // then only before, then only after. The first one found in the SQL is replaced, wrapped
        // in the matching entries 11 and 7.
        String test = encodedStrings[8] + assoc + "" + i + encodedStrings[10];

        if (sql.indexOf(test) != -1) {
          toFind = test;
          replaceWith = encodedStrings[11] + replaceWith + encodedStrings[7];
        } else {
          test = encodedStrings[8] + assoc + "" + i + "";

          if (sql.indexOf(test) != -1) {
            toFind = test;
            replaceWith = encodedStrings[11] + replaceWith + "";
          } else {
            test = "" + assoc + "" + i + encodedStrings[10];

            if (sql.indexOf(test) != -1) {
              toFind = test;
              replaceWith = "" + replaceWith + encodedStrings[7];
            } else {
              if (!arguments[i].isNumerique()) {
                replaceWith = "" + replaceWith + "";
              }
            }
          }
        }

        // Every occurrence of the chosen token is replaced, not only the first.
        sql = WDAPIChaine.remplace(new WDChaine(sql), new WDChaine(toFind), 
          new WDChaine(replaceWith)).getString();
      }
      // When WDHF.controlFlag is nonzero, only the first parameter is substituted.
      if (notPointu != 0) {
        break;
      }
    }

    return sqlExec(sql, request);
  }

  public static WDBooleen sqlExecWDR(String request)
  {
    return sqlExecWDR(request, null);
  }
  
  /**
   * Returns 1 for an unknown request or one in cursor mode without fetching; otherwise it returns
   * the value of SqlRequest.fetch().
   */
  public static WDEntier sqlAvance(String request)
  {
    if ((currentConnection == null) || (requests == null) || (!requests.containsKey(request.toLowerCase()))) {
      return new WDEntier(1);
    }
    
    SqlRequest req = requests.get(request.toLowerCase());
    if (req.isCursorMode()) {
      return new WDEntier(1);
    }
    
    return req.fetch();
  }
  
  public static WDEntier sqlFetch(String request)
  {
    return sqlAvance(request);
  }
  
  /**
   * Returns the request only when it exists, the current connection is open, and its mode matches.
   * isFetched true needs a non-cursor request (the sqlLit* readers), and false needs cursor mode
   * (sqlCol). Otherwise it returns null, which callers turn into an empty string.
   */
  protected static SqlRequest _clGetRequete(String request, boolean isFetched)
  {
    if ((currentConnection == null) || (currentConnection.isClosed()) || (requests == null) || (!requests.containsKey(request.toLowerCase())))
    {
      return null;
    }
    
    SqlRequest req = requests.get(request.toLowerCase());
    if (isFetched) {
      if (req.isCursorMode())
        return null;
    }
    else if (!req.isCursorMode()) {
      return null;
    }

    return req;
  }
  
  /**
   * Reads column col of the row most recently fetched, or returns "" when _clGetRequete rejects
   * the request.
   */
  public static WDChaine sqlLitCol(String request, int col)
  {
    SqlRequest req = _clGetRequete(request, true);
    if (req == null) return new WDChaine("");
    return new WDChaine(req.getColumn(col));
  }
  
  public static WDChaine sqlGetCol(String request, int col)
  {
    return sqlLitCol(request, col);
  }
  
  public static WDChaine sqlLitMemoTexte(String request, int col)
  {
    SqlRequest req = _clGetRequete(request, true);
    if (req == null) return new WDChaine("");
    return new WDChaine(req.getTextMemo(col));
  }
  
  public static WDChaine sqlGetTextMemo(String request, int col)
  {
    return sqlLitMemoTexte(request, col);
  }
  
  /**
   * Unlike the text variant, this returns the request's WDChaine directly instead of wrapping a
   * plain string.
   */
  public static WDChaine sqlLitMemo(String request, int col)
  {
    SqlRequest req = _clGetRequete(request, true);
    if (req == null) return new WDChaine("");
    return req.getMemo(col);
  }
  
  public static WDChaine sqlGetMemo(String request, int col)
  {
    return sqlLitMemo(request, col);
  }
  
  /**
   * Cursor-mode counterpart of sqlLitCol: it reads numPos from the request's current cursor row.
   */
  public static WDChaine sqlCol(String request, int numPos)
  {
    SqlRequest req = _clGetRequete(request, false);
    if (req == null) return new WDChaine("");
    return new WDChaine(req.getColumnValue(numPos));
  }
  
  /**
   * Dispatches on the runtime type of the dereferenced first argument. A string is treated as a
   * request name, with colname read as a boolean; an integer is treated as a connection id, with
   * colname read as a table name. Any other type falls back to the request form.
   */
  public static WDChaine sqlColonne(WDObjet connection, WDObjet colname)
  {
    WDObjet varConnection = connection.getValeur();
    if (varConnection.isChaine()) {
      return sqlColonne(varConnection.getString(), colname.getBoolean());
    }
    
    if (varConnection.isEntier()) {
      return sqlColonne(varConnection.getInt(), colname.getString());
    }
    
    return sqlColonne(varConnection.getString(), colname.getBoolean());
  }
  
  /**
   * Works on the connection with the given id, not the current one. It returns "" for a null table
   * name, an unknown id, or a closed connection.
   */
  public static WDChaine sqlColonne(int connection, String col, boolean colname)
  {
    Integer key = new Integer(connection);

    if (col == null) {
      return new WDChaine("");
    }

    if ((connections == null) || (!connections.containsKey(key)))
    {
      return new WDChaine("");
    }
    
    AbstractSqlConnection cnx = connections.get(key);
    if (cnx.isClosed()) {
      return new WDChaine("");
    }
    
    return cnx.getColumns(col, colname);
  }
  
  public static WDChaine sqlColonne(int connection, String col) {
    return sqlColonne(connection, col, true);
  }
  
  /**
   * Lists the column names of an existing request; the flag is passed to getColumnNames, and an
   * unknown or null name gives "".
   */
  public static WDChaine sqlColonne(String request, boolean colname)
  {
    if ((request == null) || (requests == null) || (!requests.containsKey(request.toLowerCase())))
    {
      return new WDChaine("");
    }
    
    SqlRequest req = requests.get(request.toLowerCase());
    return new WDChaine(req.getColumnNames(colname));
  }
  
  public static WDChaine sqlColonne(String request) {
    return sqlColonne(request, true);
  }
  
  public static WDChaine sqlColumn(int connection, String col, boolean colname) {
    return sqlColonne(connection, col, colname);
  }
  
  public static WDChaine sqlColumn(int connection, String col) {
    return sqlColonne(connection, col);
  }
  
  public static WDChaine sqlColumn(String request, boolean colname) {
    return sqlColonne(request, colname);
  }
  
  public static WDChaine sqlColumn(String request) {
    return sqlColonne(request);
  }
  
  /**
   * Silently ignores unknown names so that sqlExec can call it unconditionally before creating a
   * request.
   */
  public static void sqlFerme(String request)
  {
    if ((request == null) || (requests == null) || (!requests.containsKey(request.toLowerCase()))) {
      return;
    }
    SqlRequest req = requests.get(request.toLowerCase());

    req.close();
    requests.remove(request.toLowerCase());
    // The request is removed from currentConnection's list, not from the connection it was created
    // on.
    currentConnection.removeRequest(req);
  }
  
  public static void sqlClose(String request)
  {
    sqlFerme(request);
  }
  
  /**
   * Raises an error when nothing is connected, and returns "" when the current connection is
   * closed.
   */
  public static WDChaine sqlListeTable(boolean set, boolean include_surplus)
  {
    requireConnected(WDMSG.getMessage(encodedStrings[36]));

    if (currentConnection.isClosed()) {
      return new WDChaine("");
    }
    
    return currentConnection.listTables(set, include_surplus);
  }

  /**
   * The single argument is passed as the first parameter, set, and include_surplus is false.
   */
  public static WDChaine sqlListeTable(boolean include_surplus) {
    return sqlListeTable(include_surplus, false);
  }
  
  public static WDChaine sqlListeTable() {
    return sqlListeTable(true, false);
  }
  
  public static WDChaine sqlListTable(boolean set, boolean include_surplus) {
    return sqlListeTable(set, include_surplus);
  }
  
  public static WDChaine sqlListTable(boolean include_surplus) {
    return sqlListeTable(include_surplus);
  }
  
  public static WDChaine sqlListTable() {
    return sqlListeTable();
  }
  
  /**
   * A pure existence check by case-insensitive name; it raises no error.
   */
  public static WDBooleen sqlReqExiste(String request)
  {
    if ((request == null) || (requests == null) || (!requests.containsKey(request.toLowerCase()))) {
      return new WDBooleen(false);
    }
    
    return new WDBooleen(true);
  }
  
  public static WDBooleen sqlReqExits(String request) {
    return sqlReqExiste(request);
  }
  
  /**
   * Moves the named request to its first row; an unknown name raises an error first.
   */
  public static void sqlPremier(String request)
  {
    requireRequest(request, WDMSG.getMessage(encodedStrings[34]));

    ((SqlRequest)requests.get(request.toLowerCase())).first();
  }
  
  public static void sqlPremier(int nb, String request) {
    sqlPremier(request);
  }
  
  public static void sqlFirst(String request) {
    sqlPremier(request);
  }
  
  public static void sqlFirst(int nb, String request) {
    sqlPremier(nb, request);
  }
  
  public static void sqlDernier(String request)
  {
    requireRequest(request, WDMSG.getMessage(encodedStrings[32]));

    ((SqlRequest)requests.get(request.toLowerCase())).last();
  }
  
  public static void sqlLast(String request) {
    sqlDernier(request);
  }
  
  public static void sqlSuivant(String request)
  {
    requireRequest(request, WDMSG.getMessage(encodedStrings[16]));

    ((SqlRequest)requests.get(request.toLowerCase())).next();
  }
  
  public static void sqlNext(String request) {
    sqlSuivant(request);
  }
  
  public static void sqlPrecedent(String request)
  {
    requireRequest(request, WDMSG.getMessage(encodedStrings[33]));

    ((SqlRequest)requests.get(request.toLowerCase())).previous();
  }
  
  public static void sqlPrevious(String request) {
    sqlPrecedent(request);
  }
  
  /**
   * Moves to the given row through SqlRequest.seek; the row number is passed on without checking
   * its range.
   */
  public static void sqlPositionne(String request, int row)
  {
    requireRequest(request, WDMSG.getMessage(encodedStrings[24]));

    ((SqlRequest)requests.get(request.toLowerCase())).seek(row);
  }
  
  public static void sqlSeek(String request, int row) {
    sqlPositionne(request, row);
  }
  
  /**
   * Fills a list control from a request and then closes the request, so the name cannot be read
   * again afterwards. The control is resolved before the request is checked.
   */
  public static void sqlTable(String request, WDObjet champSpec, int limite, String entetes, String largeurs)
  {
    int notPointu = WDHF.controlFlag;

    ChampBase table = null;

    table = findTableControl(champSpec, WDMSG.getMessage(encodedStrings[38]));

    requireRequest(request, WDMSG.getMessage(encodedStrings[38]));

    if (table.isTable()) {
      WDTable table2 = (WDTable)table;

      if ((entetes != null) && (!entetes.equals(""))) {
        // Headers are tab-separated and capped by the control's column count; for example,
        // "Name\tAge" on a three-column table sets only columns 0 and 1.
        String[] tabEntete = entetes.split("\t");
        int max = Math.min(table2.getNbColonne(), tabEntete.length);
        for (int i = 0; i < max; i++) {
          table2.setNomColonne(tabEntete[i], i);
          if (notPointu != 0) {
            break;
          }
        }
      }

      if ((largeurs != null) && (!largeurs.equals(""))) {
        // Widths are space-separated and converted through WDChaine.getInt; for example, "100 50"
        // sets column 0 to 100 and column 1 to 50.
        String[] tabLargeur = largeurs.split(" ");
        int max = Math.min(table2.getNbColonne(), tabLargeur.length);
        for (int i = 0; i < max; i++) {
          table2.setLargeurColonne(new WDChaine(tabLargeur[i]).getInt(), i);
          if (notPointu != 0) {
            break;
          }
        }
      }
    }

    // A negative limit becomes 1; the overloads without a limit pass 0 straight to fillTable.
    if (limite < 0) {
      limite = 1;
    }

    SqlRequest req = requests.get(request.toLowerCase());
    // Only non-cursor requests can fill a control, and a cursor-mode request raises an error
    // naming it.
    if (req.isCursorMode()) {
      WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], WDMSG.getMessage(encodedStrings[38])) + "\n" + 
        WDMSG.formatMessage(encodedStrings[37], request));
    }

    req.fillTable(table, limite);

    sqlFerme(request);

    if (WDObjet.controlFlag != 0)
    {
      notPointu++;
      WDHF.controlFlag = notPointu;
    }
  }
  
  /**
   * Every sqlTable overload forwards with "" for any missing headers or widths and 0 for a missing
   * limit.
   */
  public static void sqlTable(String request, WDObjet champSpec, int limite) {
    sqlTable(request, champSpec, limite, "", "");
  }
  
  public static void sqlTable(String request, WDObjet champSpec, String entetes, String largeurs) {
    sqlTable(request, champSpec, 0, entetes, largeurs);
  }
  
  public static void sqlTable(String request, WDObjet champSpec) {
    sqlTable(request, champSpec, 0, "", "");
  }
  
  public static void sqlTable(int req, String request, WDObjet champSpec, String entetes, String largeurs) {
    sqlTable(request, champSpec, 0, entetes, largeurs);
  }
  
  public static void sqlTable(int req, String request, WDObjet champSpec) {
    sqlTable(request, champSpec, 0, "", "");
  }
  
  /**
   * Validates the name, then binds the given variables to the request's columns through associate;
   * a null array only validates the name.
   */
  public static void sqlAssocie(String request, WDObjet[] recupColl)
  {
    requireRequest(request, WDMSG.getMessage(encodedStrings[26]));

    SqlRequest req = requests.get(request.toLowerCase());

    if (recupColl != null)
      req.associate(recupColl);
  }

  public static void sqlAssocie(String request)
  {
    sqlAssocie(request, null);
  }

  public static void sqlAssociate(String request, WDObjet[] recupColl) {
    sqlAssocie(request, recupColl);
  }
  
  public static void sqlAssociate(String request) {
    sqlAssocie(request);
  }

  /**
   * Changes a column through SqlRequest.modify, which is allowed only in cursor mode; any other
   * request raises an error naming it.
   */
  public static void sqlModifie(String request, int col, String str)
  {
    requireRequest(request, WDMSG.getMessage(encodedStrings[27]));

    SqlRequest req = requests.get(request.toLowerCase());
    if (!req.isCursorMode()) {
      WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], WDMSG.getMessage(encodedStrings[27])) + "\n" + 
        WDMSG.formatMessage(encodedStrings[28], request));
    }

    req.modify(col, str);
  }
  
  /**
   * tc must be 1, 2 or 3; any other value raises an error before the connection is checked. A
   * closed current connection returns true without calling transaction().
   */
  public static WDBooleen sqlTransaction(int tc)
  {
    boolean ok = true;
    
    if ((tc > 3) || (tc < 1))
      WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], WDMSG.getMessage(encodedStrings[30])) + "\n" + 
        WDMSG.getErrorText(encodedStrings[29]));
    requireConnected(WDMSG.getMessage(encodedStrings[30]));

    if (!currentConnection.isClosed())
      ok = currentConnection.transaction(tc);
    return new WDBooleen(ok);
  }
  
  /**
   * hPass(pass) and hPasse(pass) both end up in hPasse(pass, "") through hPass(pass, "").
   */
  public static WDBooleen hPass(String pass)
  {
    return hPasse(pass);
  }
  
  public static WDBooleen hPass(String pass, String passDeTravail) {
    return hPasse(pass, passDeTravail);
  }
  
  public static WDBooleen hPasse(String pass) {
    return hPass(pass, "");
  }
  
  /**
   * Applies the password to the current connection, if any, and also to the session's RMI
   * connection when the session is kept alive. A false from either gives false. RMI and JNI
   * failures are reported but leave ok unchanged.
   */
  public static WDBooleen hPasse(String pass, String passDeTravail)
  {
    boolean ok = true;

    if (currentConnection != null) {
      ok = currentConnection.setPassword(pass, passDeTravail).getBoolean();
    }

    if (SessionContext.getInstance().isKeepAlive())
    {
      try {
        if (!SessionContext.getInstance().getRmiConnection().HPasse(pass, passDeTravail))
          ok = false; 
      } catch (RmiException e) {
        erreurRMI(WDMSG.getMessage(encodedStrings[15]), e); } catch (JniException e) {
        erreurJNI(e);
      }
    }

    return new WDBooleen(ok);
  }

  public static WDBooleen hChangeDir(String nom, String rep) {
    return hChangeRep(nom, rep);
  }

  /**
   * Same pattern as hPasse, except that the RMI call happens whether or not the session is kept
   * alive.
   */
  public static WDBooleen hChangeRep(String nom, String rep)
  {
    boolean ok = true;

    if (currentConnection != null) {
      ok = currentConnection.changeDirectory(nom, rep).getBoolean();
    }
    try
    {
      if (!SessionContext.getInstance().getRmiConnection().HChangeRep(nom, rep))
        ok = false; 
    } catch (RmiException e) {
      erreurRMI(WDMSG.getMessage(encodedStrings[25]), e); } catch (JniException e) {
      erreurJNI(e);
    }

    return new WDBooleen(ok);
  }

  public static WDBooleen hExtractMemo(WDObjet champ, String nomTo) {
    return hExtraitMemo(champ, nomTo);
  }

  /**
   * The function context entered with entry 31 is exited in finally, so it is balanced even when
   * the write throws.
   */
  public static WDBooleen hExtraitMemo(WDObjet champ, String nomTo) {
    WDContexte wlContext = fr.pcsoft.wdjava.framework.context.ContextManager.enterFunction(encodedStrings[31]);
    try
    {
      return new WDBooleen(WDHFBridge.writeObjectToFile(champ, nomTo));
    }
    finally {
      wlContext.finExecFoncWL();
    }
  }

  /**
   * Same context handling as the two-argument form, but the memo is saved through saveBlobToFile
   * with the extra fichier argument.
   */
  public static WDBooleen hExtraitMemo(WDObjet champ, WDObjet fichier, String nomTo) {
    WDContexte wlContext = fr.pcsoft.wdjava.framework.context.ContextManager.enterFunction(encodedStrings[31]);
    try
    {
      return new WDBooleen(WDHFBridge.saveBlobToFile(champ, fichier, nomTo));
    }
    finally {
      wlContext.finExecFoncWL();
    }
  }
  
  /**
   * Closes every registered connection, but neither clears connections nor resets
   * currentConnection. A WDException from one close moves on to the next unless WDHF.controlFlag
   * is nonzero.
   */
  public static void fermerConnexionsOuvertes()
  {
    if (connections != null) {
      Iterator<AbstractSqlConnection> it = connections.values().iterator();
      while (it.hasNext())
      {
        try
        {
          AbstractSqlConnection cnx = (AbstractSqlConnection)it.next();
          cnx.close();
        } catch (WDException e) {
          if (WDHF.controlFlag != 0) {
            return;
          }
        }
      }
    }
  }
  
  /**
   * Lève une erreur si aucune connexion n'est ouverte
   * @param opDebut nom de l'opération en cours
   */
	private static void requireConnected(String opDebut)
	{
		// Checks only that a current connection exists; callers test isClosed() separately.
		if (currentConnection == null) {
			WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], opDebut) + "\n" + 
					WDMSG.getErrorText(encodedStrings[14]));
		}
	}
	
	/**
	 * Lève une exception si le nom de la requête ne correspond à aucune requête
	 * @param nomRequete nom de la requête
	 * @param opDebut nom de l'opération en cours
	 */
	private static void requireRequest(String nomRequete, String opDebut)
	{
		// A null name fails the check as well; the error message includes the name as given,
		// before lowercasing.
		if ((nomRequete == null) || (requests == null) || (!requests.containsKey(nomRequete.toLowerCase()))) {
			WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], opDebut) + "\n" + 
					WDMSG.formatMessage(encodedStrings[0], nomRequete));
		}
	}
	
	/**
	 * Recherche le champ liste correspondant au paramètre
	 * @param champSpec controle liste
	 * @param opDebut nom de l'opération en cours
	 * @return le champ spécifié ou null
	 */
	private static ChampBase findTableControl(WDObjet champSpec, String opDebut)
	{
	  // Turns champSpec into a list control. Null and "" mean the object currently running in the
	  // calling context, and any other string is looked up by name as a list control.
	  int notPointu = WDHF.controlFlag;
	  ChampBase table = null;

		if (champSpec == null) {
			champSpec = new WDChaine("");
		}
		
		if (champSpec.isChaine())
		{
			WDChaine chaineNom = (WDChaine)champSpec;
			
			if (chaineNom.getString().equals("")) {
				champSpec = WDAppelContexte.getContexte().getObjetEnCours();

				if (notPointu != 0) {
					champSpec = WDObjetLocator.rechercherChampListe(chaineNom.getString());
				}
			}
			else {
				champSpec = WDObjetLocator.rechercherChampListe(chaineNom.getString());
			}

			// A name that matches no list control raises an error quoting the name.
			if (champSpec == null) {
				WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], opDebut) + "\n" + 
						WDMSG.formatMessage(encodedStrings[2], "") + "\n" + 
						WDMSG.formatMessage(encodedStrings[4], chaineNom.getString()));
			}
		}
		
		// Only objects reporting isChampListe are accepted; code-bearing objects and other types
		// get separate error messages.
		if (champSpec.isChampListe()) {
			table = (ChampBase)champSpec;
		} else {
			if (champSpec.isObjetAPCode()) {
				WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], opDebut) + "\n" + 
						WDMSG.formatMessage(encodedStrings[3], champSpec.getNom().getString()));

				if (notPointu == 0) {
					return table;
				}
			}

			WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], opDebut) + "\n" + 
					WDMSG.formatMessage(encodedStrings[2], "") + "\n" + 
					WDMSG.formatMessage(encodedStrings[5], champSpec.getNomType(), WDMSG.getLabel(encodedStrings[6])));
		}
		
		return table;
	}
	
	/**
	 * Signalement d'une erreur RMI
	 * @param opDebut debut de l'opération
	 * @param exc exception RMI
	 */
	public static void erreurRMI(String opDebut, RmiException exc)
	{
	  // opDebut must not be null. A non-empty value prefixes the message with the operation header
	  // built from entry 1; with "" only the generic RMI text and the exception message are
	  // raised.
	  int notPointu = WDHF.controlFlag;

	  if (!opDebut.equals(""))
		{
			WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[1], opDebut) + "\n" + 
					WDMSG.getErrorText(encodedStrings[12]) + "\n" + 
					exc.getMessage());
			if (notPointu == 0)
				return;
		}
		WDAPIJava.raiseError(WDMSG.getErrorText(encodedStrings[12]) + "\n" + 
				exc.getMessage());
	}
  /**
   * Raises the JNI exception's message as is, with no operation header.
   */
  public static void erreurJNI(JniException exc)
  {
    WDAPIJava.raiseError(exc.getMessage());
  }
  
  /**
   * A one-character input has its character XORed with a space before decodeString runs; longer
   * inputs come back unchanged.
   */
  private static char[] splitChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2)
      chars[0] = (char)(chars[0] ^ ' ');
    return chars;
  }
  
  /**
   * XORs each character in place with the character at position index mod 5 of a fixed
   * five-character key, then interns the result so that equal values share one String instance.
   */
  private static String decodeString(char[] ca)
  {
    int i2 = ca.length; for (int i1 = 0; i1 < i2; i1++) {
      ca[i1] = (char)(ca[i1] ^ "\030L\023, ".charAt(i1 % 5));
    }
    return new String(ca).intern();
  }
}
