/*
 * Provides a static SQL-style call layer. sqlConnecte opens a connection, sqlExec or sqlExecWDR
 * run named queries, and sqlAvance and the positioning calls walk their rows. Other calls read
 * columns, fill list controls with sqlTable, and release everything through sqlFerme and
 * sqlDeconnecte. All state lives in static fields: a map of connections by id, a map of queries by
 * lowercased identifier, and one current connection that query creation, transactions and table
 * listing act on. A connection must exist before sqlExec, and sqlExec must run before any call
 * taking a query identifier, because those calls look the identifier up in the query map. Many
 * methods are one-line aliases, such as sqlConnect or sqlFetch, that forward to a French-named
 * counterpart.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.TitreColonne;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.ExceptionJNI;
import fr.pcsoft.wdjava.framework.exception.ExceptionRMI;
import fr.pcsoft.wdjava.framework.hf.GestionnaireHF;
import fr.pcsoft.wdjava.framework.hf.ExtraitMemo;
import fr.pcsoft.wdjava.framework.hf.requete.ParamsRequete;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ChampListe;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.rmi.IWDServeurRMI;

import java.rmi.Naming;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Has only static members, so one set of connections, queries and published result fields is
 * shared by every caller in the process.
 */
public class WDAPISQL {
	/**
	 * Liste des connexions.
	 */
	private static LinkedHashMap<Integer, ConnexionSQL> connexions;
	/**
	 * Liste des requêtes enregistrées.
	 */
	private static Hashtable<String, RequeteSQL> requetes;
	/**
	 * Connexion courante
	 */
	private static ConnexionSQL connexionCourante=null;
	/**
	 * Receives the database name only when sqlConnecte catches a WDException, together with
	 * MesErreur and Erreur.
	 */
	public static WDChaine Base=new WDChaine("");
	/**
	 * Set by sqlInfoGene() to the id of the current connection; it is the same number sqlConnecte
	 * returns as a handle.
	 */
	public static WDEntier Connexion=new WDEntier(0);
	/**
	 * Overwritten with chaines[14] when sqlConnecte catches a WDException.
	 */
	public static WDChaine Erreur=new WDChaine(decodeString(decodeChars("")));
	/**
	 * Holds the message of the WDException caught by sqlConnecte.
	 */
	public static WDChaine MesErreur=new WDChaine("");
	public static WDBooleen EnDehors=new WDBooleen(false);
	public static WDEntier EnCours=new WDEntier(0);
	public static WDEntier NbCol=new WDEntier(0);
	public static WDEntier NbLig=new WDEntier(0);
	public static WDBooleen RecupEnCours=new WDBooleen(false);
	/**
	 * Receives the row count of a query through sqlInfoGene(String).
	 */
	public static WDEntier Requete=new WDEntier(0);
	public static TitreColonne TitreCol = new TitreColonne(1,new 
			int[]{1}, 0, 19);
	/**
	 * Executed by sqlExecWDR in place of the stored query when the caller supplies fewer values
	 * than the query declares parameters.
	 */
	static String requeteVide;
	/**
	 * Initialisations statiques.
	 */
	static {
		requeteVide=decodeString(decodeChars(""));
	}
	/**
	 * Builds a connection object, registers it under its id and asks it to connect; returns that
	 * id, or 0 when opening, connecting or the RMI lookup fails.
	 */
	static public WDEntier sqlConnecte(String p_serveur, String p_loginServeur, String p_motDePasse, String p_nomBase, String p_pilote, String p_requeteConnexion, String p_adresseServeurRMI) {
		WDEntier wdIndentifiant = new WDEntier(0);
		try {
			// Cleared first so that a failure caught below leaves no stale current connection.
			connexionCourante = null;
			choixConnexion:
			{
				// The driver name is compared case-insensitively with chaines[20]; that driver
				// requires a non-empty connection query and uses a ConnexionDirecte instead of an
				// HF-backed connection.
				if (p_pilote.compareToIgnoreCase(chaines[20]) == 0) {
					if (p_requeteConnexion == null || p_requeteConnexion.equals("")) {
						WDAPIJava.raiseError(WDMSG.formaterMessage(chaines[1],WDMSG.getMessage(chaines[18]))+ "\n" + WDMSG.formaterMessage(chaines[19],p_nomBase));
					}
					connexionCourante = new ConnexionDirecte();
					// With WDHF.etatHF at zero, the direct connection is kept and the HF branches
					// below are skipped; otherwise control falls into them and connexionCourante
					// may be replaced.
					if(WDHF.etatHF==0)
						break choixConnexion;
				}

				// A non-empty RMI address selects a remote HF engine obtained from the RMI
				// registry; an empty or null address opens a local WDHF.
				if(p_adresseServeurRMI!=null && !p_adresseServeurRMI.equals("")){
					String urlRMI=chaines[15]+p_adresseServeurRMI+"";

					IWDServeurRMI serveurRMI=null;

					try{
						// The registry name is chaines[15] + address + chaines[17]; a
						// NoSuchMethodError and any other Exception produce the same error text
						// naming the URL.
						serveurRMI=(IWDServeurRMI)Naming.lookup(urlRMI+chaines[17]);
					}catch(java.lang.NoSuchMethodError error)
					{
						WDAPIJava.raiseError(WDMSG.formaterMessage(chaines[1],WDMSG.getMessage(chaines[18]))+"\n"+WDMSG.formaterMessage(chaines[16],urlRMI));
					}catch (Exception e)
					{
						WDAPIJava.raiseError(WDMSG.formaterMessage(chaines[1],WDMSG.getMessage(chaines[18]))+"\n"+WDMSG.formaterMessage(chaines[16],urlRMI));
					}

					// The remote engine is wrapped only when the lookup returned a server; an
					// ExceptionRMI is reported through erreurRMI and any other WDException through
					// raiseError, and both return id 0.
					if(serveurRMI!=null)
					{
						try
						{
							IWDHF_RMI hf=serveurRMI.getHF();
							connexionCourante=new ConnexionHF(hf);
						}catch (ExceptionRMI e)
						{
							erreurRMI(WDMSG.getMessage(chaines[18]),e);
							return wdIndentifiant;
						}catch (WDException e)
						{
							WDAPIJava.raiseError(e.getMessage());
							return wdIndentifiant;
						}

					}
				}else{
					WDHF hf=new WDHF();

					try
					{
						// A false result from ouvrir returns 0 before anything is added to the
						// connection map.
						if(!hf.ouvrir())
							return wdIndentifiant;
					}catch (WDException e)
					{
						WDAPIJava.raiseError(e.getMessage());
						return wdIndentifiant;
					}

					connexionCourante=new ConnexionHF(hf);
				}
			}

			// Created lazily; insertion order is kept, and sqlDeconnecte relies on that order to
			// choose the next current connection.
			if (connexions == null)
				connexions = new LinkedHashMap<Integer,ConnexionSQL>();
			// Registration happens before connecter runs, so a connection whose connecter returns
			// false stays in the map and stays current while the caller receives 0.
			connexions.put(connexionCourante.getId(),connexionCourante);

			if(!connexionCourante.connecter(p_serveur, p_loginServeur, p_motDePasse, p_nomBase, p_pilote, p_requeteConnexion, p_adresseServeurRMI))
				return wdIndentifiant;
			// The returned handle is the connection id, the key that sqlChangeConnexion and
			// sqlColonne(int, ...) look up.
			wdIndentifiant = new WDEntier(connexionCourante.getId().intValue());

		} catch (WDException e) {
			MesErreur.setValeur(e.getMessage());
			Base.setValeur(p_nomBase);
			Erreur.setValeur(chaines[14]);
			connexionCourante = null;
		}
		return wdIndentifiant;
	}
	/**
	 * Passes an empty RMI address, which selects the local HF path.
	 */
	static public WDEntier sqlConnecte(String p_serveur, String p_loginServeur, String p_motDePasse, String p_nomBase, String p_pilote, String p_requeteConnexion) {
		return sqlConnecte(p_serveur, p_loginServeur, p_motDePasse, p_nomBase, p_pilote, p_requeteConnexion,"");
	}
	static public WDEntier sqlConnecte(String p_serveur, String p_loginServeur, String p_motDePasse, String p_nomBase, String p_pilote) {
		return sqlConnecte(p_serveur, p_loginServeur, p_motDePasse, p_nomBase, p_pilote, "","");
	}
	static public WDEntier sqlConnect(String p_serveur, String p_loginServeur, String p_motDePasse, String p_nomBase, String p_pilote, String p_requeteConnexion,String p_adresseServeurRMI) {
		return WDAPISQL.sqlConnecte(p_serveur, p_loginServeur, p_motDePasse, p_nomBase, p_pilote, p_requeteConnexion,p_adresseServeurRMI);
	}
	static public WDEntier sqlConnect(String p_serveur, String p_loginServeur, String p_motDePasse, String p_nomBase, String p_pilote, String p_requeteConnexion) {
		return WDAPISQL.sqlConnecte(p_serveur, p_loginServeur, p_motDePasse, p_nomBase, p_pilote, p_requeteConnexion);
	}
	static public WDEntier sqlConnect(String p_serveur, String p_loginServeur, String p_motDePasse, String p_nomBase, String p_pilote) {
		return WDAPISQL.sqlConnecte(p_serveur, p_loginServeur, p_motDePasse, p_nomBase, p_pilote);
	}
	/**
	 * Closes the queries of the current connection, closes the connection itself and drops it from
	 * the map; does nothing when no connection is current or it is already closed.
	 */
	static public void sqlDeconnecte() {
		if (connexionCourante==null || connexionCourante.estFerme())
			return;
		connexionCourante.fermerRequetes(requetes);
		connexionCourante.fermer();
		connexions.remove(connexionCourante.getId());

		// With WDHF.etatHF at zero, the loop runs the iterator to its end and returns, which
		// leaves the last-inserted remaining connection current. For example, with ids 1, 2 and 3
		// open and 3 closed, connection 2 becomes current.
		if (!connexions.isEmpty())
		{
			Iterator<ConnexionSQL> i = connexions.values().iterator();
			do
			{
				if(!i.hasNext())
					return;
				connexionCourante=i.next();
			}
			while(WDHF.etatHF==0);
		}
		// Reached when no connection remains, and also when WDHF.etatHF is non-zero, in which case
		// the loop exits after one step and no connection is left current.
		connexionCourante=null;
	}
	static public void sqlDeconnect() {
		WDAPISQL.sqlDeconnecte();
	}
	/**
	 * Refreshes the current connection's information and publishes its id in Connexion; does
	 * nothing when no connection is current.
	 */
	static public void sqlInfoGene() {
		if (connexionCourante!=null)
		{
			connexionCourante.mettreAJourInfos();
			Connexion.setValeur(connexionCourante.getId().intValue());
		}
	}
	/**
	 * Publishes the query's row count in Requete and then calls terminer on the query.
	 */
	static public void sqlInfoGene(String p_requete) {
		verifierRequete(p_requete, WDMSG.getMessage(chaines[3]));
		RequeteSQL requeteSQL = requetes.get(p_requete.toLowerCase());
		Requete.setValeur(requeteSQL.getNombreLignes());
		requeteSQL.terminer();
	}
	static public void sqlInfo() {
		WDAPISQL.sqlInfoGene();
	}
	static public void sqlInfo(String p_requete) {
		WDAPISQL.sqlInfoGene(p_requete);
	}
	/**
	 * Makes the connection with this handle current; returns false, leaving the current connection
	 * unchanged, for an unknown handle or a null or closed connection.
	 */
	static public WDBooleen sqlChangeConnexion(int p_handle) {
		Integer ID=new Integer(p_handle);

		if(connexions!=null && connexions.containsKey(ID))
		{
			ConnexionSQL connexion=connexions.get(ID);

			if(connexion==null || connexion.estFerme())
				return new WDBooleen(false);

			connexionCourante=connexion;

			return new WDBooleen(true);

		}

		return new WDBooleen(false);
	}
	static public WDBooleen sqlChangeConnection(int p_handle) {
		return WDAPISQL.sqlChangeConnexion(p_handle);
	}
	/**
	 * Creates a query on the current connection, stores it under the identifier and executes the
	 * text; requires a current connection.
	 */
	static public WDBooleen sqlExec(String p_requenteSQL, String p_identifiant) {
		verifierConnexion(WDMSG.getMessage(chaines[11]));

		// A null identifier becomes an empty one, so unnamed queries share a single slot in the
		// query map.
		if (p_identifiant == null)
			p_identifiant = "";
		if (p_requenteSQL== null)
			p_requenteSQL = "";

		RequeteSQL requeteSQL;

		// Closes any earlier query with the same identifier, so a re-run replaces it instead of
		// leaving its resources open.
		WDAPISQL.sqlFerme(p_identifiant);

		requeteSQL = connexionCourante.creerRequete(p_identifiant);

		if (requetes == null)
			requetes = new Hashtable<String, RequeteSQL>();

		// Keys are lowercased, so "Q1" and "q1" name the same query in every lookup.
		requetes.put(p_identifiant.toLowerCase(), requeteSQL);
		connexionCourante.enregistrerRequete(requeteSQL);

		// The query is stored before this check, so on a closed connection it stays registered
		// even though false is returned.
		if (connexionCourante.estFerme())
			return new WDBooleen(false);
		boolean resultat = requeteSQL.executer(p_requenteSQL);

		return new WDBooleen(resultat);
	}
	/**
	 * Loads a query stored in the project, substitutes the caller's values for its parameters and
	 * runs the result through sqlExec under the same identifier.
	 */
	static public WDBooleen sqlExecWDR(String p_identifiantwdr, WDObjet[] p_tabParam) {
		int hf = WDHF.etatHF;
		// An unknown identifier reports an error and returns false without touching existing
		// queries.
		String code = WDProjet.getInstance().getCodeRequeteWDR(p_identifiantwdr);
		if(code==null)
		{
			WDAPIJava.raiseError(WDMSG.formaterMessage(chaines[1],chaines[32])+"\n"+WDMSG.formaterMessage(chaines[0],p_identifiantwdr));
			return new WDBooleen(false);
		}

		String[] tabParam = ParamsRequete.extraireParametres(code);
		int nbParam = 0;
		if (tabParam != null)
			nbParam = tabParam.length;
		int param = nbParam;

		// If values are missing, the empty query runs instead; for example, with 3 declared
		// parameters and 2 values. Otherwise param equals the declared count, because the caller
		// gave at least that many values.
		if (param > 0)
		{
			if (p_tabParam == null || p_tabParam.length < param)
				return sqlExec(requeteVide, p_identifiantwdr);
			else
				param = Math.min(p_tabParam.length, tabParam.length);
		}

		// Entries whose name or value is null are skipped; with WDHF.etatHF non-zero, only the
		// first parameter is processed.
		for ( int i = 0; i < param; i++)
		{
			if (tabParam[i] != null && p_tabParam[i] != null)
			{
				String paramName = tabParam[i];
				String strParam = "" + paramName + "" + i
						+ "";
				// Single quotes are doubled so the value fits inside an SQL string literal: l'eau
				// becomes l''eau.
				String strParamValue = p_tabParam[i].getString().replace("'", "''");

				// Three decorated placeholder forms are tried: with the chaines[31] prefix and
				// chaines[33] suffix, with the prefix only, and with the suffix only. The matching
				// side of the value receives chaines[29] or chaines[30]. With WDHF.etatHF
				// non-zero, a later form can override an earlier match.
				String strLongParam = chaines[31]+paramName+""+i+chaines[33];
				// Seule la premiere forme trouvee dans le code est remplacee
				remplacement:
				{
					if (code.indexOf(strLongParam) != -1)
					{
						strParamValue = chaines[29] + strParamValue+ chaines[30];
						strParam = strLongParam;
						if(hf==0)
							break remplacement;
					}
					strLongParam = chaines[31] + paramName + ""
							+ i + "";
					if (code.indexOf(strLongParam) != -1)
					{
						strParamValue = chaines[29] + strParamValue;
						strParam = strLongParam;
						if(hf==0)
							break remplacement;
					}
					strLongParam = "" + paramName + "" + i
							+ chaines[33];
					if (code.indexOf(strLongParam) != -1)
					{
						strParamValue = strParamValue + chaines[30];
						strParam = strLongParam;
						if(hf==0)
							break remplacement;
					}
					if (p_tabParam[i].isNumerique() == false)
					{
						strParamValue = "" + strParamValue + "";
					}
				}
				// Substitution works on the running copy of the code, so each parameter is
				// replaced in text that already holds the earlier substitutions.
				code = WDAPIChaine.remplace(new WDChaine(code), new WDChaine(strParam), new WDChaine(strParamValue)).getString();
			}
			if(hf!=0)
				break;
		}

		return sqlExec(code, p_identifiantwdr);
	}
	static public WDBooleen sqlExecWDR(String p_identifiantwdr) {
		return WDAPISQL.sqlExecWDR(p_identifiantwdr, null);
	}
	/**
	 * Returns 1 when no connection is current, the identifier is unknown or the query is at its
	 * end; otherwise returns the result of avancer.
	 */
	static public WDEntier sqlAvance(String p_requete) {
		WDEntier resultat = new WDEntier();

		if (connexionCourante==null || requetes==null || !requetes.containsKey(p_requete.toLowerCase()))
			return new WDEntier(1);
		RequeteSQL requeteSQL = requetes.get(p_requete.toLowerCase());
		if (requeteSQL.estFin())
			resultat.setValeur(1);
		else
			resultat = requeteSQL.avancer();
		return resultat;
	}
	static public WDEntier sqlFetch(String p_requete) {
		return WDAPISQL.sqlAvance(p_requete);
	}
	/**
	 * Returns null when the current connection is missing or closed or the identifier is unknown.
	 * With p_verifierFin true, the query is returned only while estFin is false; with it false,
	 * only once estFin is true. Readers such as sqlLitCol use true, and sqlCol uses false.
	 */
	protected static RequeteSQL _clGetRequete(String p_requete, boolean p_verifierFin) {
		if (connexionCourante == null || connexionCourante.estFerme() || requetes == null || !requetes.containsKey(p_requete.toLowerCase()))
			return null;

		RequeteSQL requeteSQL;
		requeteSQL = requetes.get(p_requete.toLowerCase());
		if (p_verifierFin)
		{
			if (requeteSQL.estFin())
				return null;
		}else if (!requeteSQL.estFin())
			return null;
		return requeteSQL;
	}
	/**
	 * An empty string is returned when the lookup fails, so callers cannot tell that case from an
	 * empty column value.
	 */
	static public WDChaine sqlLitCol(String p_requete, int p_indexColonne) {
		RequeteSQL requeteSQL = _clGetRequete(p_requete, true);
		if (requeteSQL == null)
			return new WDChaine("");

		String strColName = requeteSQL.lireColonne(p_indexColonne);
		return new WDChaine(strColName);
	}
	static public WDChaine sqlGetCol(String p_requete, int p_indexColonne) {
		return WDAPISQL.sqlLitCol(p_requete, p_indexColonne);
	}
	static public WDChaine sqlLitMemoTexte(String p_requete, int p_indexColonne) {
		RequeteSQL requeteSQL = _clGetRequete(p_requete, true);
		if (requeteSQL == null)
			return new WDChaine("");

		String strColName = requeteSQL.lireMemoTexte(p_indexColonne);
		return new WDChaine(strColName);
	}
	static public WDChaine sqlGetTextMemo(String p_requete, int p_indexColonne) {
		return WDAPISQL.sqlLitMemoTexte(p_requete, p_indexColonne);
	}
	static public WDChaine sqlLitMemo(String p_requete, int p_indexColonne) {
		RequeteSQL requeteSQL = _clGetRequete(p_requete, true);
		if (requeteSQL == null)
			return new WDChaine("");
		WDChaine mem = requeteSQL.lireMemo(p_indexColonne);
		return mem;
	}
	static public WDChaine sqlGetMemo(String p_requete, int p_indexColonne)
	{
		return WDAPISQL.sqlLitMemo(p_requete, p_indexColonne);
	}
	/**
	 * Uses the reverse end check from the readers above: column information is read only once
	 * estFin reports true.
	 */
	static public WDChaine sqlCol(String p_requete, int p_indexColonne) {
		RequeteSQL requeteSQL = _clGetRequete(p_requete, false);
		if (requeteSQL == null)
			return new WDChaine("");

		String strColName = requeteSQL.getColonne(p_indexColonne);
		return new WDChaine(strColName);
	}
	/**
	 * Dispatches on the dereferenced value. A string goes to the per-query lookup, with uRequete
	 * read as a boolean; an integer goes to the per-connection lookup, with uRequete read as the
	 * column name; any other value takes the string path.
	 */
	static public WDChaine sqlColonne(WDObjet p_identifiant, WDObjet uRequete) {
		WDObjet obj=p_identifiant.getValeur();
		if(obj.isChaine())
			return WDAPISQL.sqlColonne(obj.getString(), uRequete.getBoolean());
		if(obj.isEntier())
			return WDAPISQL.sqlColonne(obj.getInt(), uRequete.getString());
		return WDAPISQL.sqlColonne(obj.getString(), uRequete.getBoolean());
	}
	/**
	 * Returns an empty string for a null column name, an unknown handle or a closed connection;
	 * otherwise the connection resolves the column.
	 */
	static public WDChaine sqlColonne(int p_handle, String p_nomColonne, boolean p_texteBrut) {
		Integer ID=new Integer(p_handle);

		if(p_nomColonne==null)
			return new WDChaine("");

		if(connexions!=null && connexions.containsKey(ID))
		{
			ConnexionSQL connexion=connexions.get(ID);

			if(connexion.estFerme())
				return new WDChaine("");

			return connexion.getColonne(p_nomColonne,p_texteBrut);
		}

		return new WDChaine("");
	}
	static public WDChaine sqlColonne(int p_handle, String p_nomColonne) {
		return WDAPISQL.sqlColonne(p_handle, p_nomColonne, true);
	}
	/**
	 * Reads column text from a stored query; an unknown or null identifier yields an empty string.
	 */
	static public WDChaine sqlColonne(String p_identifiant, boolean p_texteBrut) {
		if (p_identifiant == null || requetes==null || !requetes.containsKey(p_identifiant.toLowerCase()))
			return new WDChaine("");
		RequeteSQL requeteSQL = requetes.get(p_identifiant.toLowerCase());
		String colName = requeteSQL.getColonneTexte(p_texteBrut);
		return new WDChaine(colName);
	}
	static public WDChaine sqlColonne(String p_identifiant) {
		return WDAPISQL.sqlColonne(p_identifiant, true);
	}
	static public WDChaine sqlColumn(int p_handle, String p_nomColonne, boolean p_texteBrut) {
		return WDAPISQL.sqlColonne(p_handle, p_nomColonne, p_texteBrut);
	}
	static public WDChaine sqlColumn(int p_handle, String p_nomColonne) {
		return WDAPISQL.sqlColonne(p_handle, p_nomColonne);
	}
	static public WDChaine sqlColumn(String p_identifiant, boolean p_texteBrut) {
		return WDAPISQL.sqlColonne(p_identifiant, p_texteBrut);
	}
	static public WDChaine sqlColumn(String p_identifiant) {
		return WDAPISQL.sqlColonne(p_identifiant);
	}
	/**
	 * Unknown or null identifiers are ignored, which lets sqlExec call this unconditionally. The
	 * query is released from whichever connection is current at the time of the call.
	 */
	static public void sqlFerme(String p_requete) {
		if (p_requete != null && requetes != null && requetes.containsKey(p_requete.toLowerCase()))
		{
			RequeteSQL requeteSQL = requetes.get(p_requete.toLowerCase());
			requeteSQL.fermer();
			requetes.remove(p_requete.toLowerCase());
			connexionCourante.libererRequete(requeteSQL);
		}
	}
	static public void sqlClose(String p_requete) {
		WDAPISQL.sqlFerme(p_requete);
	}
	/**
	 * Requires a current connection; a closed one yields an empty list.
	 */
	static public WDChaine sqlListeTable(boolean p_inclureSysteme, boolean p_inclureVue) {
		verifierConnexion(WDMSG.getMessage(chaines[8]));
		if (connexionCourante.estFerme())
			return new WDChaine("");

		return connexionCourante.listeTables(p_inclureSysteme, p_inclureVue);
	}
	static public WDChaine sqlListeTable(boolean p_inclureSysteme) {
		return WDAPISQL.sqlListeTable(p_inclureSysteme, false);
	}
	/**
	 * Includes system tables and excludes views, unlike the one-argument form, where the caller
	 * chooses about system tables.
	 */
	static public WDChaine sqlListeTable() {
		return sqlListeTable(true, false);
	}
	static public WDChaine sqlListTable(boolean p_inclureSysteme, boolean p_inclureVue) {
		return WDAPISQL.sqlListeTable(p_inclureSysteme, p_inclureVue);
	}
	static public WDChaine sqlListTable(boolean p_inclureSysteme) {
		return WDAPISQL.sqlListeTable(p_inclureSysteme);
	}
	static public WDChaine sqlListTable() {
		return sqlListeTable();
	}
	/**
	 * Checks only that the identifier is stored; a query whose execution returned false still
	 * counts as existing.
	 */
	static public WDBooleen sqlReqExiste(String p_identifiant) {
		if (p_identifiant == null || requetes == null || !requetes.containsKey(p_identifiant.toLowerCase()))
			return new WDBooleen(false);
		return new WDBooleen(true);
	}
	static public WDBooleen sqlReqExits(String p_identifiant) {
		return WDAPISQL.sqlReqExiste(p_identifiant);
	}
	/**
	 * The movement calls each verify the identifier first, so an unknown query reports an error.
	 */
	static public void sqlPremier(String p_requete) {
		verifierRequete(p_requete, WDMSG.getMessage(chaines[13]));
		RequeteSQL requeteSQL = requetes.get(p_requete.toLowerCase());
		requeteSQL.premier();
	}

	/**
	 * The depth argument is ignored.
	 */
	static public void sqlPremier(int p_profondeurMax, String p_requete) {
		WDAPISQL.sqlPremier(p_requete);
	}
	static public void sqlFirst(String p_requete) {
		WDAPISQL.sqlPremier(p_requete);
	}

	static public void sqlFirst(int p_profondeurMax, String p_requete) {
		WDAPISQL.sqlPremier(p_profondeurMax,p_requete);
	}
	static public void sqlDernier(String p_requete) {
		verifierRequete(p_requete, WDMSG.getMessage(chaines[4]));
		RequeteSQL requeteSQL = requetes.get(p_requete.toLowerCase());
		requeteSQL.dernier();
	}
	static public void sqlLast(String p_requete) {
		WDAPISQL.sqlDernier(p_requete);
	}
	static public void sqlSuivant(String p_requete) {
		verifierRequete(p_requete, WDMSG.getMessage(chaines[21]));
		RequeteSQL requeteSQL = requetes.get(p_requete.toLowerCase());
		requeteSQL.suivant();
	}
	static public void sqlNext(String p_requete) {
		WDAPISQL.sqlSuivant(p_requete);
	}
	static public void sqlPrecedent(String p_requete) {
		verifierRequete(p_requete, WDMSG.getMessage(chaines[6]));
		RequeteSQL requeteSQL = requetes.get(p_requete.toLowerCase());
		requeteSQL.precedent();
	}
	static public void sqlPrevious(String p_requete) {
		WDAPISQL.sqlPrecedent(p_requete);
	}
	static public void sqlPositionne(String p_requete, int p_positionEnMilliemes) {
		verifierRequete(p_requete, WDMSG.getMessage(chaines[2]));
		requetes.get(p_requete.toLowerCase()).positionner(p_positionEnMilliemes);
	}
	static public void sqlSeek(String p_requete, int p_positionEnMilliemes) {
		WDAPISQL.sqlPositionne(p_requete, p_positionEnMilliemes);
	}
	/**
	 * Fills a list control from a stored query and then closes that query, so the identifier
	 * cannot be read again afterwards.
	 */
	static public void sqlTable(String p_identifiant, WDObjet uChampListe, int p_debutNumeroLigne, String p_nomColonnes, String p_largeurColonnes) {
		// Snapshot of WDHF.etatHF, used for the loop exits below and for the update at the end.
		int hf=WDHF.etatHF;
		if(p_nomColonnes==null)
			p_nomColonnes="";
		if(p_largeurColonnes==null)
			p_largeurColonnes="";
		String[] noms=null;
		String[] larg=null;

		// The control is resolved before the query is verified, so a bad control name is reported
		// first.
		ChampListe champListe = getChampListe(uChampListe, WDMSG.getMessage(chaines[10]));

		verifierRequete(p_identifiant, WDMSG.getMessage(chaines[10]));

		// Column names and widths are applied only when the control is a WDTable.
		if(champListe.isTable())
		{
			WDTable table=(WDTable)champListe;
			// Names are tab-separated and only the first min(table columns, names given) are
			// applied; for example, a 3-column table given 4 names sets 3. With WDHF.etatHF
			// non-zero, only the first name is set.
			if(!p_nomColonnes.equals(""))
			{
				noms=p_nomColonnes.split("\t");
				int nbColonne=Math.min(table.getNbColonne(),noms.length);

				for(int i=0;i<nbColonne;i++)
				{
					table.setNomColonne(noms[i],i);
					if(hf!=0)
						break;
				}
			}

			if(!p_largeurColonnes.equals(""))
			{
				// Widths are space-separated and each is converted through WDChaine.getInt.
				larg=p_largeurColonnes.split(" ");
				int nbColonne=Math.min(table.getNbColonne(),larg.length);

				for(int i=0;i<nbColonne;i++)
				{
					table.setLargeurColonne(new WDChaine(larg[i]).getInt(), i);
					if(hf!=0)
						break;
				}
			}
		}

		// A negative start line becomes 1; zero, which the shorter overloads pass, is kept.
		if (p_debutNumeroLigne < 0)
			p_debutNumeroLigne = 1;

		RequeteSQL requete = requetes.get(p_identifiant.toLowerCase());

		// An error is reported when estFin is true, before remplirTable runs.
		if (requete.estFin())
			WDAPIJava.raiseError(WDMSG.formaterMessage(chaines[1],WDMSG.getMessage(chaines[10]))+ "\n" + WDMSG.formaterMessage(chaines[9],p_identifiant));
		requete.remplirTable(champListe, p_debutNumeroLigne);
		sqlFerme(p_identifiant);

		// When WDObjet.etatObjet is non-zero after filling, WDHF.etatHF is set to the snapshot
		// taken on entry plus one.
		if(WDObjet.etatObjet!=0)
		{
			hf++;
			WDHF.etatHF=hf;	
		}

	}

	static public void sqlTable(String p_identifiant, WDObjet uChampListe, int p_debutNumeroLigne) {
		WDAPISQL.sqlTable(p_identifiant, uChampListe, p_debutNumeroLigne,"","");
	}
	static public void sqlTable(String p_identifiant, WDObjet uChampListe, String p_nomColonnes, String p_largeurColonnes) {
		WDAPISQL.sqlTable(p_identifiant, uChampListe, 0,p_nomColonnes,p_largeurColonnes);
	}
	static public void sqlTable(String p_identifiant, WDObjet uChampListe) {
		WDAPISQL.sqlTable(p_identifiant, uChampListe, 0,"","");
	}

	/**
	 * The SQL depth argument is ignored and the start line defaults to 0.
	 */
	static public void sqlTable(int p_ProfondeurSQL, String p_identifiant, WDObjet uChampListe, String p_nomColonnes, String p_largeurColonnes) {
		WDAPISQL.sqlTable(p_identifiant, uChampListe, 0,p_nomColonnes,p_largeurColonnes);
	}
	static public void sqlTable(int p_ProfondeurSQL, String p_identifiant, WDObjet uChampListe) {
		WDAPISQL.sqlTable(p_identifiant, uChampListe, 0,"","");
	}
	/**
	 * The identifier is verified even when the variable array is null; a null array binds nothing.
	 */
	static public void sqlAssocie(String p_requete, WDObjet[] p_tabVariables) {
		verifierRequete(p_requete, WDMSG.getMessage(chaines[28]));
		RequeteSQL requeteSQL = requetes.get(p_requete.toLowerCase());
		if (p_tabVariables != null)
			requeteSQL.associer(p_tabVariables);
	}
	static public void sqlAssocie(String p_requete) {
		WDAPISQL.sqlAssocie(p_requete, null);
	}
	static public void sqlAssociate(String p_requete, WDObjet[] p_tabVariables) {
		WDAPISQL.sqlAssocie(p_requete, p_tabVariables);
	}
	static public void sqlAssociate(String p_requete) {
		WDAPISQL.sqlAssocie(p_requete);
	}
	/**
	 * Requires estFin to be true, the reverse of what sqlTable demands, and reports an error
	 * otherwise before calling modifier.
	 */
	static public void sqlModifie(String p_requete, int p_indexColonne, String p_valeur) {
		verifierRequete(p_requete, WDMSG.getMessage(chaines[34]));
		RequeteSQL requeteSQL = requetes.get(p_requete.toLowerCase());
		if (!requeteSQL.estFin())
			WDAPIJava.raiseError(WDMSG.formaterMessage(chaines[1],WDMSG.getMessage(chaines[34]))+ "\n" + WDMSG.formaterMessage(chaines[35],p_requete));

		requeteSQL.modifier(p_indexColonne, p_valeur);
	}

	/**
	 * Accepts actions 1 to 3; for example, 0 or 4 reports an error. A closed current connection
	 * returns true without calling transaction.
	 */
	static public WDBooleen sqlTransaction(int action)
	{

		boolean b=true;

		if(action>3 || action<1)
			WDAPIJava.raiseError(WDMSG.formaterMessage(chaines[1],WDMSG.getMessage(chaines[38]))+ "\n" + WDMSG.getTexte(chaines[37]));

		verifierConnexion(WDMSG.getMessage(chaines[38]));

		if(!connexionCourante.estFerme())
			b=connexionCourante.transaction(action);

		return new WDBooleen(b);
	}

	/**
	 * Routes through hPass to the two-argument hPasse with an empty password.
	 */
	static public WDBooleen hPasse(String p_cheminFichier) {
		return WDAPISQL.hPass(p_cheminFichier, "");
	}
	/**
	 * Combines the current connection's answer with the remote HF server's answer when
	 * GestionnaireHF reports a remote engine; the result is false if either refuses. RMI and JNI
	 * failures are reported but leave the result unchanged.
	 */
	static public WDBooleen hPasse(String p_cheminFichier, String p_motDePasse) {
		boolean b=true;

		if(connexionCourante!=null)
			b=connexionCourante.hPasse(p_cheminFichier, p_motDePasse).getBoolean();

		if(GestionnaireHF.getInstance().estDistant())
		{
			try
			{
				if(!GestionnaireHF.getInstance().getServeur().HPasse(p_cheminFichier, p_motDePasse))
					b=false;
			}
			catch (ExceptionRMI e)
			{
				erreurRMI(WDMSG.getMessage(chaines[36]), e);
			}
			catch (ExceptionJNI e)
			{
				erreurJNI(e);
			}
		}

		return new WDBooleen(b);
	}
	static public WDBooleen hPass(String p_cheminFichier) {
		return WDAPISQL.hPasse(p_cheminFichier);
	}
	static public WDBooleen hPass(String p_cheminFichier, String p_motDePasse) {
		return WDAPISQL.hPasse(p_cheminFichier, p_motDePasse);
	}
	/**
	 * Unlike hPasse, this queries the GestionnaireHF server without first checking estDistant.
	 */
	static public WDBooleen hChangeRep(String p_cheminCourant, String p_cheminDemande) {
		boolean b=true;

		if(connexionCourante!=null)
			b=connexionCourante.hChangeRep(p_cheminCourant, p_cheminDemande).getBoolean();

		try
		{
			if(!GestionnaireHF.getInstance().getServeur().HChangeRep(p_cheminCourant, p_cheminDemande))
				b=false;
		}
		catch (ExceptionRMI e)
		{
			erreurRMI(WDMSG.getMessage(chaines[12]), e);
		}
		catch (ExceptionJNI e)
		{
			erreurJNI(e);
		}

		return new WDBooleen(b);
	}

	static public WDBooleen hChangeDir(String p_cheminCourant, String p_cheminDemande) {
		return WDAPISQL.hChangeRep(p_cheminCourant, p_cheminDemande);
	}
	/**
	 * The finally block runs finExecFoncWL on the context even when extraction throws.
	 */
	static public WDBooleen hExtraitMemo(WDObjet wdMemo, String p_cheminFichierExtrait) {
		WDContexte contexte = ContexteFactory.getContexte(chaines[5]);

		try {
			return new WDBooleen(ExtraitMemo.extraire(wdMemo, p_cheminFichierExtrait));
		} finally {
			contexte.finExecFoncWL();
		}

	}
	static public WDBooleen hExtraitMemo(WDObjet wdMemo, WDObjet wdMotDePasse, String p_cheminFichierExtrait) {
		WDContexte contexte = ContexteFactory.getContexte(chaines[5]);
		try {
			return new WDBooleen(ExtraitMemo.extraire(wdMemo,wdMotDePasse, p_cheminFichierExtrait));
		} finally {
			contexte.finExecFoncWL();
		}

	}
	static public WDBooleen hExtractMemo(WDObjet wdMemo, String p_cheminFichierExtrait) {
		return WDAPISQL.hExtraitMemo(wdMemo, p_cheminFichierExtrait);
	}
	/**
	 * Closes every registered connection but leaves the map and the current connection as they
	 * are. A WDException skips to the next connection when WDHF.etatHF is zero and stops the loop
	 * otherwise.
	 */
	public static void fermerConnexionsOuvertes() {
		if (connexions!=null)
		{
			Collection<ConnexionSQL> c=connexions.values();

			Iterator<ConnexionSQL> i=c.iterator();
			while(i.hasNext())
			{
				try
				{
					i.next().fermer();
				}
				catch(WDException e)
				{
					if(WDHF.etatHF!=0)
						return;
				}
			}
		}
	}
	/**
	 * Reports an error naming the calling function when no connection is current.
	 */
	private static void verifierConnexion(String p_nomFonction) {
		if (connexionCourante == null)
		{
			WDAPIJava.raiseError(WDMSG.formaterMessage(chaines[1],p_nomFonction)+ "\n" + WDMSG.getTexte(chaines[7]));
		}
	}
	/**
	 * Reports an error naming the function and the identifier when the identifier is null or not
	 * stored; the lookup is case-insensitive.
	 */
	private static void verifierRequete(String p_requete, String p_nomFonction) {
		if (p_requete == null || requetes == null || !requetes.containsKey(p_requete.toLowerCase()))
		{
			WDAPIJava.raiseError(WDMSG.formaterMessage(chaines[1],p_nomFonction)+ "\n" + WDMSG.formaterMessage(chaines[0],p_requete));
		}
	}
	/**
	 * Resolves a list control from a control object or its name. An empty or null name takes the
	 * object from the calling context; with WDHF.etatHF non-zero, that result is replaced by a
	 * lookup under the empty name.
	 */
	private static ChampListe getChampListe(WDObjet uChampListeNom, String p_nomFonction) {
		int hf=WDHF.etatHF;
		ChampListe champListe = null;
		if (uChampListeNom == null)
			uChampListeNom = new WDChaine("");

		if (uChampListeNom.isChaine())
		{
			// Par nom
			WDChaine wdNomChamp = (WDChaine) uChampListeNom;
			if (wdNomChamp.getString().equals(""))
			{
				// On prend le champ listes source
				uChampListeNom = WDAppelContexte.getContexte().getObjetEnCours();
				if(hf!=0)
					uChampListeNom=WDObjetLocator.rechercherChampListe(wdNomChamp.getString());
			}else
				uChampListeNom = WDObjetLocator.rechercherChampListe(wdNomChamp.getString());

			// No control found under that name reports an error that includes the name.
			if (uChampListeNom == null)
			{
				WDAPIJava.raiseError(WDMSG.formaterMessage(chaines[1],p_nomFonction)+ "\n" + WDMSG.formaterMessage(chaines[24],"") + "\n" + WDMSG.formaterMessage(chaines[25],wdNomChamp.getString()));
			}
		}
		if (uChampListeNom.isChampListe())
			champListe = (ChampListe) uChampListeNom;
		else
		{
			// Objects carrying code get a dedicated error and return null when WDHF.etatHF is
			// zero; otherwise the generic wrong-type error is reported as well.
			if (uChampListeNom.isObjetAPCode())
			{
				WDAPIJava.raiseError(WDMSG.formaterMessage(chaines[1],p_nomFonction)+ "\n" + WDMSG.formaterMessage(chaines[23],uChampListeNom.getNom().getString()));
				if(hf==0)
					return champListe;
			}
			WDAPIJava.raiseError(WDMSG.formaterMessage(chaines[1],p_nomFonction)+ "\n" + WDMSG.formaterMessage(chaines[24],"")+ "\n" + WDMSG.formaterMessage(chaines[26],uChampListeNom.getNomType(),WDMSG.getLibelle(chaines[22])));
		}

		return champListe;
	}
	/**
	 * With a non-empty function name, reports a formatted error and returns when WDHF.etatHF is
	 * zero. Otherwise, or with an empty name, reports the generic RMI text followed by the
	 * exception message.
	 */
	public static void erreurRMI(String p_erreur,ExceptionRMI e)
	{
		if(!p_erreur.equals(""))
		{
			WDAPIJava.raiseError(WDMSG.formaterMessage(chaines[1],p_erreur)+"\n"+WDMSG.getTexte(chaines[27])+"\n"+e.getMessage());
			if(WDHF.etatHF==0)
				return;
		}

		WDAPIJava.raiseError(WDMSG.getTexte(chaines[27])+"\n"+e.getMessage());
	}

	/**
	 * Reports the JNI exception's message unchanged.
	 */
	public static void erreurJNI(ExceptionJNI e)
	{
		WDAPIJava.raiseError(e.getMessage());
	}
	/**
	 * Strings referenced by index throughout the class for message formatting, driver comparison,
	 * the RMI lookup name and placeholder decoration; they are computed once at class load through
	 * decodeChars and decodeString.
	 */
	private static final String[] chaines={decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};
	/**
	 * Converts the text to a char array; an array shorter than two chars has its first char XORed
	 * with 0x35 before decodeString runs.
	 */
	static private char[] decodeChars(String s)
	{
		char[] tabChar=s.toCharArray();
		if(tabChar.length<2)
			tabChar[0]=(char)(tabChar[0]^0x35);
		return tabChar;
	}
	/**
	 * XORs each char in place with a key chosen by its index modulo 5 (0x73, 0x69, 0x3c, 0x34,
	 * 0x35); for example, index 7 gives 7 % 5 = 2 and key 0x3c. The result is interned, so equal
	 * strings share one instance.
	 */
	static private String decodeString(char[] tabChar)
	{
		for(int i=0,nb=tabChar.length;i<nb;i++)
		{
			char c=tabChar[i];
			int xor;

			switch(i%5)
			{
			case 0:
				xor=0x73;
				break;
			case 1:
				xor=0x69;
				break;
			case 2:
				xor=0x3c;
				break;
			case 3:
				xor=0x34;
				break;
			default:
				xor=0x35;
			}

			tabChar[i]=(char)(c^xor);
		}

		return new String(tabChar).intern();
	}
}
