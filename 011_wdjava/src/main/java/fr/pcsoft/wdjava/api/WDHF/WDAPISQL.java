/*
 * Static SQL-style API that keeps a registry of connections keyed by integer id, a single table of
 * named cursors keyed by lower-cased name, and one current connection that most calls act on.
 * sqlConnecte picks the connection kind, registers the connection and connects it: a
 * ProviderConnection when the provider matches a fixed table entry, a local WDHF-backed
 * HfConnection when no server name is given, otherwise an HfConnection fetched over RMI. sqlExec
 * and sqlExecWDR then create and register a cursor on the current connection. Reading, navigation,
 * binding, modification and list-filling calls look that cursor up by name, so a connection must
 * exist before executing, and a cursor must be executed before it is read. English-named methods
 * only delegate to their French counterparts.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.GestionnaireHF;
import fr.pcsoft.wdjava.framework.hf.parsing.ReferenceParser;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ListControl;
import fr.pcsoft.wdjava.framework.ValueArray;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.rmi.IWDServeurRMI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class WDAPISQL {

	/**
	 * Insertion-ordered map from Integer connection id to SqlConnection, created on the first
	 * connect. The ordering matters because sqlDeconnecte picks the last remaining entry as the
	 * new current connection.
	 */
	private static LinkedHashMap connections = null;
	/**
	 * Single table of cursors shared by every connection, keyed by lower-cased cursor name, so
	 * "Req" and "REQ" are the same entry. It is null until the first sqlExec, which is why every
	 * lookup tests it for null first.
	 */
	private static Hashtable requests = null;
	/**
	 * Target of nearly every call in this class; it is cleared at the start of each sqlConnecte
	 * attempt and whenever a connect raises WDException.
	 */
	private static SqlConnection currentConnection = null;

	/**
	 * Public status values for the calling code; in this file, Base, Erreur and MesErreur are
	 * written on a failed connect, Connexion by sqlInfoGene() and Requete by sqlInfoGene(String),
	 * and all are first set in the static initializer.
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
	public static ValueArray TitreCol;

	/**
	 * Returns the new connection id on success and 0 on any failure. The empty-server overloads
	 * below route to the local WDHF path, and a non-empty server name routes to the RMI path.
	 */
	public static WDEntier sqlConnecte(String aChaineConnexion,
			String alogin, String aPass, String aBase, String aProvider,
			String aMot2Passe, String serveurHF) {
		try {
			// Cleared first so that an early return of 0 leaves no current connection rather than
			// the previous one.
			currentConnection = null;

			// The provider name is compared case-insensitively with a fixed table entry; any other
			// provider goes to the WDHF branches.
			if (aProvider
					.compareToIgnoreCase(encodedStrings[25]) == 0) {
				// A missing password on the provider path is only reported; no return follows the
				// report, and the ProviderConnection is still created.
				if (aMot2Passe == null || aMot2Passe.equals("")) {
					WDAPIJava.reportError(new StringBuffer().append(
							WDMSG.formatMessage(encodedStrings[1],
									WDMSG.getMessage(encodedStrings[24])))
							.append("\n").append(
									WDMSG.formatMessage(
											encodedStrings[22], aBase))
							.toString());
				}
				currentConnection = new ProviderConnection();
			} else {
				// A null or empty server name selects the in-process WDHF connector. If initialize
				// returns false or throws WDException, the method returns 0 before anything is
				// registered.
				if (serveurHF == null || serveurHF.equals("")) {
					WDHF connecteur = new WDHF();
					try {
						if (!connecteur.initialize())
							return new WDEntier(0);
					} catch (WDException a) {
						WDAPIJava.reportError(a.getMessage());
						return new WDEntier(0);
					}
					currentConnection = new HfConnection(connecteur);
				} else {
					// The RMI name is a fixed prefix followed by the server name, and the lookup
					// adds a fixed suffix. For server "srv", the lookup uses prefix + "srv" +
					// suffix.
					String baserequete = new StringBuffer().append(encodedStrings[21]).append(serveurHF).append(
							"").toString();
					IWDServeurRMI rmi = null;
					try {
						rmi = (IWDServeurRMI) Naming.lookup(new StringBuffer().append(
								baserequete).append(encodedStrings[20]).toString());
					} catch (NoSuchMethodError ncm) {
						WDAPIJava.reportError(
								new StringBuffer().append(
										WDMSG.formatMessage(encodedStrings[1],
												WDMSG.getMessage(encodedStrings[24])))
										.append("\n")
										.append(
												WDMSG
														.formatMessage(
																encodedStrings[26],
																baserequete)).toString());
					} catch (Exception a) {
						WDAPIJava.reportError(
								new StringBuffer().append(
										WDMSG.formatMessage(encodedStrings[1],
												WDMSG.getMessage(encodedStrings[24])))
										.append("\n")
										.append(
												WDMSG
														.formatMessage(
																encodedStrings[26],
																baserequete)).toString());
					}

					// A connection is built only when the lookup returned a stub. A
					// RemoteException from getHF goes through erreurRMI, a WDException goes
					// through reportError, and both return 0.
					if (rmi != null) {
						try {
							IWDHF_RMI hfrmi = rmi.getHF();
							currentConnection = new HfConnection(
									hfrmi);
						} catch (RemoteException e) {
							erreurRMI(WDMSG
									.getMessage(encodedStrings[24]), e);
							return new WDEntier(0);
						} catch (WDException a) {
							WDAPIJava.reportError(a.getMessage());
							return new WDEntier(0);
						}
					}
				}
			}

			if (connections == null) {
				connections = new java.util.LinkedHashMap();
			}

			// The connection is stored under its id before connect runs, so the map already holds
			// it when connect decides between returning 0 and returning the id.
			connections.put(currentConnection.getId(),
					currentConnection);

			if (!currentConnection.connect(aChaineConnexion, alogin,
					aPass, aBase, aProvider, aMot2Passe, serveurHF)) {
				return new WDEntier(0);
			} else {
				// This id is the value that sqlChangeConnexion and sqlColonne(int, ...) expect
				// later.
				int lId = currentConnection.getId().intValue();
				return new WDEntier(lId);
			}
		} catch (WDException a) {
			MesErreur.setValeur(a.getMessage());
			Base.setValeur(aBase);
			Erreur.setValeur(encodedStrings[23]);

			currentConnection = null;
			return new WDEntier(0);
		}
	}

	/**
	 * Missing arguments become empty strings, and an empty server name selects the local WDHF
	 * path.
	 */
	public static WDEntier sqlConnecte(String aChaineConnexion,
			String alogin, String aPass, String aBase,
			String aProvider, String aMot2Passe) {
		return sqlConnecte(aChaineConnexion, alogin, aPass, aBase,
				aProvider, aMot2Passe, "");
	}

	public static WDEntier sqlConnecte(String aChaineConnexion,
			String alogin, String aPass, String aBase, String aProvider) {
		return sqlConnecte(aChaineConnexion, alogin, aPass, aBase,
				aProvider, "", "");
	}

	public static WDEntier sqlConnect(String aChaineConnexion,
			String alogin, String aPass, String aBase, String aProvider,
			String aMot2Passe, String serveurHF) {
		return sqlConnecte(aChaineConnexion, alogin, aPass, aBase,
				aProvider, aMot2Passe, serveurHF);
	}

	public static WDEntier sqlConnect(String aChaineConnexion,
			String alogin, String aPass, String aBase, String aProvider,
			String aMot2Passe) {
		return sqlConnecte(aChaineConnexion, alogin, aPass, aBase,
				aProvider, aMot2Passe);
	}

	public static WDEntier sqlConnect(String aChaineConnexion,
			String alogin, String aPass, String aBase, String aProvider) {
		return sqlConnecte(aChaineConnexion, alogin, aPass, aBase,
				aProvider);
	}

	/**
	 * Does nothing when there is no current connection or it is already closed. Only the current
	 * connection can be disconnected here; select another one with sqlChangeConnexion first.
	 */
	public static void sqlDeconnecte() {
		if (currentConnection == null) {
			return;
		}

		if (currentConnection.isClosed()) {
			return;
		}

		// The whole shared cursor table is handed over, and closeRequests decides which cursors
		// belong to this connection. The connection is then disconnected and removed from the
		// registry.
		currentConnection.closeRequests(requests);
		currentConnection.disconnect();
		connections.remove(currentConnection.getId());

		// Desc: La dernière connexion restante devient la connexion courante
		if (!connections.isEmpty()) {
			// The loop runs to the end, so the most recently inserted remaining entry wins. With
			// ids registered in the order 1, 2, 3, disconnecting 3 makes 2 current.
			Iterator ittor = connections.values().iterator();
			while (ittor.hasNext()) {
				currentConnection = (SqlConnection) ittor.next();
			}
		} else {
			currentConnection = null;
		}
	}

	public static void sqlDeconnect() {
		sqlDeconnecte();
	}

	// Desc: Remplit les informations générales de la connexion courante
	public static void sqlInfoGene() {
		if (currentConnection == null)
			return;
		currentConnection.updateInfo();
		Connexion.setValeur(currentConnection.getId()
				.intValue());
	}

	public static void sqlInfoGene(String requete) {

		// The name is matched case-insensitively through the lower-cased key; a missing cursor is
		// reported through checkRequestExists.
		checkRequestExists(requete,
				WDMSG.getMessage(encodedStrings[6]));

		// Desc: Récupère les informations de la requête spécifiée.
		SqlCursor r = (SqlCursor) requests.get(requete
				.toLowerCase());
		Requete.setValeur(r.getId());
		r.updateInfo();
	}

	public static void sqlInfo() {
		sqlInfoGene();
	}

	public static void sqlInfo(String requete) {
		sqlInfoGene(requete);
	}

	/**
	 * Returns false when no connection was ever made, when the id is unknown, or when the entry is
	 * null or closed. The current connection changes only on true.
	 */
	public static WDBooleen sqlChangeConnexion(int nouvelleConnexion) {
		if (!(connections == null)) {
			// The boxed Integer matches the keys put by sqlConnecte through Integer.equals, not by
			// identity.
			Integer id = new Integer(nouvelleConnexion);
			if (connections.containsKey(id)) {
				SqlConnection co = (SqlConnection) connections
						.get(id);

				if (co == null || co.isClosed()) {
					return new WDBooleen(false);
				}

				currentConnection = co;
				return new WDBooleen(true);
			} else {
				return new WDBooleen(false);
			}
		} else {
			return new WDBooleen(false);
		}
	}

	public static WDBooleen sqlChangeConnection(int nouvelleConnexion) {
		return sqlChangeConnexion(nouvelleConnexion);
	}

	/**
	 * Creates a cursor named nomObjetSql on the current connection, registers it, then runs the
	 * query text. Null arguments become empty strings.
	 */
	public static WDBooleen sqlExec(String requete, String nomObjetSql) {
		boolean execReq = false;
		checkConnected(WDMSG.getMessage(encodedStrings[30]));
		if (nomObjetSql == null)
			nomObjetSql = "";
		if (requete == null)
			requete = "";
		// The cursor is registered in the shared table and with the connection before the closed
		// check and before execution. An earlier cursor with the same lower-cased name is replaced
		// in the table.
		SqlCursor ref = currentConnection.createCursor(nomObjetSql);
		if (requests == null) {
			requests = new Hashtable();
		}
		requests.put(nomObjetSql.toLowerCase(), ref);
		currentConnection.registerCursor(ref);

		if (currentConnection.isClosed())
			return new WDBooleen(false);

		// The result of execute is returned as is; a false result still leaves the cursor
		// registered under its name.
		execReq = ref.execute(requete);
		return new WDBooleen(execReq);
	}

	/**
	 * Runs a query stored in the current project under nomRequeteWDR, substitutes parameters into
	 * it, and executes it under the same name. With no project it returns false without a report;
	 * a missing stored query is reported and also returns false.
	 */
	public static WDBooleen sqlExecWDR(String nomRequeteWDR,
			WDObjet[] aTabPar)
	{
		/**
		 * Substitution de notre requête prête à l'exécution pour remplacer les variables par leur valeur actuelle dans l'application:
		 */
		String requete = null;

		WDProjet projet = WDAppelContexte.getContexte()
				.getProjetEnCours();
		if (projet != null) {
			requete = projet.getCodeRequeteWDR(nomRequeteWDR);
			// Desc: On vérifie si la requête stockée existe.
			if (requete == null) {
				WDAPIJava.reportError(new StringBuffer().append(
						WDMSG.formatMessage(encodedStrings[1],
								encodedStrings[38])).append("\n").append(
						WDMSG.formatMessage(encodedStrings[32],
								nomRequeteWDR)).toString());
				return new WDBooleen(false);
			}
		} else {
			return new WDBooleen(false);
		}

		// The i-th parameter fills the i-th reference found by ReferenceParser, and extra entries
		// on either side are ignored. With 3 parameters and 2 references, only the first 2 are
		// substituted; null references or parameters are skipped.
		if (aTabPar != null && aTabPar.length > 0) {
			// Desc: Remplacement des références de la requête par les valeurs des paramètres:
			String[] references = ReferenceParser
					.parseReferences(requete);
			int tailleMax = Math.min(aTabPar.length, references.length);
			for (int i = 0; i < tailleMax; i++) {
				if (references[i] == null || aTabPar[i] == null)
					continue;

				String oldVal = references[i];
				String oldName = new StringBuffer().append("").append(oldVal)
						.append("").append(i).append("").toString();
				// Single quotes are doubled before insertion, so O'Neil becomes O''Neil.
				String newVal = aTabPar[i].getString().replace("'", "''");
				// The token is built from the reference name and its index i. Four forms are tried
				// in order: with a fixed table entry both before and after it, with only the
				// leading entry, with only the trailing entry, and plain. The matching pieces are
				// wrapped around the value, and the whole marked token is replaced.
				String graphemeWithNoValue = new StringBuffer().append(
						encodedStrings[39]).append(oldVal).append("")
						.append(i).append(encodedStrings[36]).toString();

				if (requete.indexOf(graphemeWithNoValue) != -1) {
					newVal = new StringBuffer().append(encodedStrings[37]).append(
							newVal).append(encodedStrings[35]).toString();
					oldName = graphemeWithNoValue;
				} else if (requete.indexOf(new StringBuffer().append(
						encodedStrings[39]).append(oldVal).append("").append(i).append(
						"").toString()) != -1) {
					newVal = new StringBuffer().append(encodedStrings[37]).append(
							newVal).append("").toString();
					oldName = new StringBuffer().append(encodedStrings[39]).append(
							oldVal).append("").append(i).append("").toString();
				} else if (requete.indexOf(new StringBuffer().append("").append(
						oldVal).append("").append(i).append(
						encodedStrings[36]).toString()) != -1) {
					newVal = new StringBuffer().append("").append(newVal).append(
							encodedStrings[35]).toString();
					oldName = new StringBuffer().append("").append(oldVal).append(
							"").append(i).append(encodedStrings[36]).toString();
				} else if (!aTabPar[i].isNumerique()) {
					newVal = new StringBuffer().append("").append(newVal).append(
							"").toString();
				}
				// Each pass rewrites requete, so later references are searched in text where
				// earlier values have already been substituted.
				requete = WDAPIChaine.remplace(
						new WDChaine(requete),
						new WDChaine(oldName),
						new WDChaine(newVal)).getString();
			}
		}
		// The stored-query name becomes the cursor name, so later reads and sqlFerme use
		// nomRequeteWDR.
		return sqlExec(requete, nomRequeteWDR);
	}

	public static WDBooleen sqlExecWDR(String aNomRequete) {
		return sqlExecWDR(aNomRequete, null);
	}

	/**
	 * Returns 1 when there is no connection or cursor table, when the name is unknown, or when the
	 * cursor is in cursor mode. Otherwise the result comes from the cursor's fetch.
	 */
	public static WDEntier sqlAvance(String nomObjetSql) {
		if (currentConnection == null || requests == null || !requests.containsKey(nomObjetSql.toLowerCase()))
			return new WDEntier(1);
		SqlCursor r = (SqlCursor) requests.get(nomObjetSql.toLowerCase());

		if (r.isCursorMode()) {
			return new WDEntier(1);
		} else {
			return r.fetch();
		}
	}

	public static WDEntier sqlFetch(String nomObjetSql) {
		return sqlAvance(nomObjetSql);
	}

	/**
	 * The flag chooses which cursor mode is accepted: true needs a fetch-style cursor
	 * (isCursorMode false), and false needs cursor mode. The method returns null when there is no
	 * current connection, when it is closed, when the name is unknown, or when the mode does not
	 * match. The closed check applies to the current connection, not to the connection that
	 * created the cursor.
	 */
	protected static SqlCursor _clGetRequete(String nomRequete,
			boolean doitEtrePositionnee) {
		if (currentConnection == null || currentConnection.isClosed() || requests == null
				|| !requests.containsKey(nomRequete.toLowerCase()))
			return null;
		SqlCursor r = (SqlCursor) requests.get(nomRequete.toLowerCase());

		if (doitEtrePositionnee) {
			if (r.isCursorMode())
				return null;
		} else {
			if (!r.isCursorMode())
				return null;
		}
		return r;
	}

	/**
	 * Returns an empty string when _clGetRequete rejects the cursor; otherwise returns the column
	 * of the row reached by the last fetch.
	 */
	public static WDChaine sqlLitCol(String nomRequete, int colonne) {
		SqlCursor r = _clGetRequete(nomRequete, true);

		if (r == null)
			return new WDChaine("");
		String i = r.getColumn(colonne);
		return new WDChaine(i);
	}

	public static WDChaine sqlGetCol(String nomRequete, int colonne) {
		return sqlLitCol(nomRequete, colonne);
	}

	public static WDChaine sqlLitMemoTexte(String nomRequete,
			int colonne) {
		SqlCursor r = _clGetRequete(nomRequete, true);

		if (r == null)
			return new WDChaine("");
		String i = r.getTextMemo(colonne);
		return new WDChaine(i);
	}

	public static WDChaine sqlGetTextMemo(String nomRequete,
			int colonne) {
		return sqlLitMemoTexte(nomRequete, colonne);
	}

	/**
	 * Same checks as sqlLitCol, but the cursor's own WDChaine is returned instead of being wrapped
	 * again.
	 */
	public static WDChaine sqlLitMemo(String nomRequete, int colonne) {
		SqlCursor r = _clGetRequete(nomRequete, true);

		if (r == null)
			return new WDChaine("");

		return r.getMemo(colonne);
	}

	public static WDChaine sqlGetMemo(String nomRequete, int colonne) {
		return sqlLitMemo(nomRequete, colonne);
	}

	/**
	 * Cursor-mode counterpart of sqlLitCol; a fetch-style cursor yields an empty string.
	 */
	public static WDChaine sqlCol(String nomRequete, int colonne) {
		SqlCursor r = _clGetRequete(nomRequete, false);

		if (r == null)
			return new WDChaine("");

		String i = r.getCursorColumn(colonne);

		return new WDChaine(i);
	}

	/**
	 * Dispatches on the runtime type of the first argument's value. A string selects the cursor
	 * column description, with botte read as a boolean; an integer selects a connection id, with
	 * botte read as a field name. Any other type is treated as a string.
	 */
	public static WDChaine sqlColonne(WDObjet numColonne,
			WDObjet botte) {
		WDObjet valeurColonne = numColonne.getValeur();

		if (valeurColonne.isChaine()) {
			return sqlColonne(valeurColonne.getString(),
					botte.getBoolean());
		} else if (valeurColonne.isEntier()) {
			return sqlColonne(valeurColonne.getInt(), botte
					.getString());
		} else
			return sqlColonne(valeurColonne.getString(), botte
					.getBoolean());
	}

	/**
	 * Looks the connection up by id without changing the current one. Returns an empty string for
	 * a null field name, an unknown id, or a closed connection.
	 */
	public static WDChaine sqlColonne(int nConnexion,
			String nomChamp, boolean recupInfoSup) {
		Integer id = new Integer(nConnexion);
		if (nomChamp == null)
			return new WDChaine("");
		if (!(connections == null) && connections.containsKey(id)) {
			SqlConnection co = (SqlConnection) connections.get(id);

			if (co.isClosed()) {
				return new WDChaine("");
			}
			WDChaine col = co.getColumn(nomChamp, recupInfoSup);

			return col;
		} else
			return new WDChaine("");
	}

	public static WDChaine sqlColonne(int nConnexion,
			String nomChamp) {
		return sqlColonne(nConnexion, nomChamp, true);
	}

	/**
	 * Describes the columns of the named cursor. This path checks neither the current connection
	 * nor whether that connection is closed.
	 */
	public static WDChaine sqlColonne(String nomChamp,
			boolean recupInfoSup) {
		if (nomChamp == null || requests == null || !requests.containsKey(nomChamp.toLowerCase()))
			return new WDChaine("");

		String val = ((SqlCursor) requests.get(nomChamp
				.toLowerCase())).describeColumns(recupInfoSup);

		return new WDChaine(val);
	}

	public static WDChaine sqlColonne(String nomChamp) {
		return sqlColonne(nomChamp, true);
	}

	public static WDChaine sqlColumn(int nConnexion, String nomChamp,
			boolean recupInfoSup) {
		return sqlColonne(nConnexion, nomChamp, recupInfoSup);
	}

	public static WDChaine sqlColumn(int nConnexion, String nomChamp) {
		return sqlColonne(nConnexion, nomChamp);
	}

	public static WDChaine sqlColumn(String nomChamp,
			boolean recupInfoSup) {
		return sqlColonne(nomChamp, recupInfoSup);
	}

	public static WDChaine sqlColumn(String nomChamp) {
		return sqlColonne(nomChamp);
	}

	/**
	 * Unknown or null names are ignored. The cursor is closed before it is removed, so its name
	 * can then be reused by sqlExec.
	 */
	public static void sqlFerme(String nomObjetSql) {
		if (nomObjetSql == null || requests == null || !requests.containsKey(nomObjetSql.toLowerCase()))
			return;
		SqlCursor r = ((SqlCursor) requests.get(nomObjetSql
				.toLowerCase()));
		r.close();
		requests.remove(nomObjetSql.toLowerCase());
	}

	public static void sqlClose(String nomObjetSql) {
		sqlFerme(nomObjetSql);
	}

	public static WDChaine sqlListeTable(boolean avecVues,
			boolean avecTablesSysteme) {
		checkConnected(WDMSG
				.getMessage(encodedStrings[19]));
		if (currentConnection.isClosed())
			return new WDChaine("");
		return currentConnection.listTables(avecVues,
				avecTablesSysteme);
	}

	public static WDChaine sqlListeTable(boolean avecVues) {
		return sqlListeTable(avecVues, false);
	}

	public static WDChaine sqlListeTable() {
		return sqlListeTable(true, false);

	}

	public static WDChaine sqlListTable(boolean avecVues,
			boolean avecTablesSysteme) {
		return sqlListeTable(avecVues, avecTablesSysteme);
	}

	public static WDChaine sqlListTable(boolean avecVues) {
		return sqlListeTable(avecVues);
	}

	public static WDChaine sqlListTable() {
		return sqlListeTable();
	}

	/**
	 * Tests only for membership in the cursor table, not whether the cursor or its connection is
	 * still open.
	 */
	public static WDBooleen sqlReqExiste(String nomObjetSql) {

		if (nomObjetSql == null || requests == null || !requests.containsKey(nomObjetSql.toLowerCase()))
			return new WDBooleen(false);
		return new WDBooleen(true);
	}

	public static WDBooleen sqlReqExits(String nomObjetSql) {
		return sqlReqExiste(nomObjetSql);
	}

	/**
	 * Each navigation call checks that the cursor exists, then moves it by name in the shared
	 * table.
	 */
	public static void sqlPremier(String nomObjetSql) {
		checkRequestExists(nomObjetSql,
				WDMSG.getMessage(encodedStrings[29]));
		((SqlCursor) requests.get(nomObjetSql.toLowerCase()))
				.first();
	}

	/**
	 * The connection id is ignored; the cursor is found by name alone.
	 */
	public static void sqlPremier(int nConnexion, String nomObjetSql) {
		sqlPremier(nomObjetSql);
	}

	public static void sqlFirst(String nomObjetSql) {
		sqlPremier(nomObjetSql);
	}

	public static void sqlFirst(int nConnexion, String nomObjetSql) {
		sqlPremier(nConnexion, nomObjetSql);
	}


	public static void sqlDernier(String nomObjetSql) {
		checkRequestExists(nomObjetSql,
				WDMSG.getMessage(encodedStrings[33]));
		((SqlCursor) requests.get(nomObjetSql.toLowerCase()))
				.last();
	}


	public static void sqlLast(String nomObjetSql) {
		sqlDernier(nomObjetSql);
	}


	public static void sqlSuivant(String nomObjetSql) {
		checkRequestExists(nomObjetSql,
				WDMSG.getMessage(encodedStrings[40]));
		((SqlCursor) requests.get(nomObjetSql.toLowerCase()))
				.next();
	}


	public static void sqlNext(String nomObjetSql) {
		sqlSuivant(nomObjetSql);
	}


	public static void sqlPrecedent(String nomObjetSql) {
		checkRequestExists(nomObjetSql,
				WDMSG.getMessage(encodedStrings[31]));
		((SqlCursor) requests.get(nomObjetSql.toLowerCase()))
				.previous();
	}


	public static void sqlPrevious(String nomObjetSql) {
		sqlPrecedent(nomObjetSql);
	}


	public static void sqlPositionne(String nomObjetSql,
			int enregistrement) {
		checkRequestExists(nomObjetSql,
				WDMSG.getMessage(encodedStrings[3]));
		((SqlCursor) requests.get(nomObjetSql.toLowerCase()))
				.seek(enregistrement);

	}

	public static void sqlSeek(String nomObjetSql, int enregistrement) {
		sqlPositionne(nomObjetSql, enregistrement);

	}

	/**
	 * Fills a list or table control from a fetch-style cursor, then closes the cursor. A table
	 * control first receives the given column titles and widths.
	 */
	public static void sqlTable(String nomObjetSql, WDObjet iChampListe,
			int deLgnEn, String nomsCol, String largeurCol) {

		WDTable ct = null;
		ListControl cl = findTableObject(iChampListe,
				WDMSG.getMessage(encodedStrings[12]));

		// Desc: Vérifier que la requête existe
		checkRequestExists(nomObjetSql,
				WDMSG.getMessage(encodedStrings[12]));

		// Desc: Si le champ est une table, on applique les noms et/ou les
		// largeurs des colonnes passés en paramètre
		if (cl.isTable()) {
			ct = (WDTable) cl;
			if (nomsCol != null && !nomsCol.equals("")) {
				// Desc: Comme le nom d'une colonne peut être vide, on fait le split
				// avec une tabulation
				String[] nomsColonne = nomsCol.split("\t");
				int nbColonne = ct.getNbColonne();
				int lNbMax = Math
						.min(nbColonne, nomsColonne.length);
				for (int i = 0; i < lNbMax; i++) {
					ct.setNomColonne(nomsColonne[i], i);
				}
			}
			if (largeurCol != null && !largeurCol.equals("")) {
				String[] wds = largeurCol.split(" ");
				int nbColonne = ct.getNbColonne();
				// Widths are separated by single spaces and each is parsed with WDChaine.getInt.
				// Only min(column count, values) columns change: 5 columns with "100 80" sets
				// columns 0 and 1.
				int lNbMax = Math.min(nbColonne, wds.length);
				for (int i = 0; i < lNbMax; i++) {
					WDChaine wd = new WDChaine(wds[i]);
					ct.setLargeurColonne(wd.getInt(), i);
				}
			}
		}

		// Negative start rows become 1; the overloads pass 0, which reaches fillList unchanged.
		if (deLgnEn < 0) {
			deLgnEn = 1;
		}
		SqlCursor rc = (SqlCursor) requests.get(nomObjetSql
				.toLowerCase());

		// A cursor in cursor mode is reported; no return follows the report, so fillList is still
		// reached.
		if (rc.isCursorMode()) {
			WDAPIJava.reportError(new StringBuffer().append(
					WDMSG.formatMessage(encodedStrings[1],
							WDMSG.getMessage(encodedStrings[12])))
					.append("\n").append(
							WDMSG.formatMessage(encodedStrings[13],
									nomObjetSql)).toString());
		}

		rc.fillList(cl, deLgnEn);
		// The cursor is closed and removed after filling, so the same name must be executed again
		// before it can be read.
		sqlFerme(nomObjetSql);
	}

	public static void sqlTable(String nomObjetSql,
			WDObjet iChampListe, int deLgnEn) {
		sqlTable(nomObjetSql, iChampListe, deLgnEn, "", "");
	}

	public static void sqlTable(String nomObjetSql,
			WDObjet iChampListe, String nomsCol, String largeurCol) {
		sqlTable(nomObjetSql, iChampListe, 0, nomsCol, largeurCol);
	}

	public static void sqlTable(String nomObjetSql,
			WDObjet iChampListe) {
		sqlTable(nomObjetSql, iChampListe, 0, "", "");
	}

	/**
	 * The connection id is ignored here as well; the start row is 0.
	 */
	public static void sqlTable(int nConnexion, String nomObjetSql,
			WDObjet iChampListe, String nomsCol, String largeurCol) {
		sqlTable(nomObjetSql, iChampListe, 0, nomsCol, largeurCol);
	}

	public static void sqlTable(int nConnexion, String nomObjetSql,
			WDObjet iChampListe) {
		sqlTable(nomObjetSql, iChampListe, 0, "", "");
	}

	public static void sqlAssocie(String nomObjetSql,
			WDObjet[] tabValParametres) {

		checkRequestExists(nomObjetSql,
				WDMSG.getMessage(encodedStrings[5]));

		SqlCursor r = (SqlCursor) requests.get(nomObjetSql
				.toLowerCase());
		// Without a parameter array, only the existence check runs.
		if (tabValParametres != null) {
			r.bind(tabValParametres);
		}
	}

	public static void sqlAssocie(String nomObjetSql) {
		sqlAssocie(nomObjetSql, null);
	}

	public static void sqlAssociate(String nomObjetSql,
			WDObjet[] tabValParametres) {
		sqlAssocie(nomObjetSql, tabValParametres);
	}

	public static void sqlAssociate(String nomObjetSql) {
		sqlAssocie(nomObjetSql);
	}

	/**
	 * Changes column nomColonneNumero of the cursor to val. This applies only to cursor-mode
	 * cursors, and other cursors are reported before modify is called.
	 */
	public static void sqlModifie(String nomObjetSql,
			int nomColonneNumero, String val) {

		checkRequestExists(nomObjetSql,
				WDMSG.getMessage(encodedStrings[2]));
		SqlCursor r = (SqlCursor) requests.get(nomObjetSql
				.toLowerCase());

		if (!r.isCursorMode())
			WDAPIJava
					.reportError(new StringBuffer().append(
							WDMSG.formatMessage(encodedStrings[1],
									WDMSG.getMessage(encodedStrings[2])))
							.append("\n").append(
									WDMSG.formatMessage(
											encodedStrings[0],
											nomObjetSql)).toString());

		r.modify(nomColonneNumero, val);
	}

	public static WDBooleen sqlTransaction(int niveauTransaction) {
		// Accepted levels are 1 to 3. A value outside this range is reported, and the checks below
		// still run.
		if (niveauTransaction > 3 || niveauTransaction < 1) {
			WDAPIJava
					.reportError(new StringBuffer().append(
							WDMSG.formatMessage(encodedStrings[1],
									WDMSG.getMessage(encodedStrings[28])))
							.append("\n").append(
									WDMSG
											.getFormattedMessage(encodedStrings[27]))
							.toString());
		}

		checkConnected(WDMSG.getMessage(encodedStrings[28]));
		boolean ok = true;
		// A closed current connection skips the call, and the method returns true.
		if (!currentConnection.isClosed()) {
			ok = currentConnection.transaction(niveauTransaction);
		}
		return new WDBooleen(ok);
	}

	public static WDBooleen hPasse(String aNomProfil) {
		return hPass(aNomProfil, "");
	}

	public static WDBooleen hPass(String aNomProfil) {
		return hPasse(aNomProfil);
	}

	/**
	 * Combines the result for the current connection with the result from the remote server. The
	 * value starts at true, so with neither present the method returns true. A false from the
	 * remote server makes the result false, while RMI and serialized exceptions are reported and
	 * leave the result unchanged.
	 */
	public static WDBooleen hPasse(String aNomProfil, String aMotDePasse) {
		boolean resultat = true;
		if (currentConnection != null) {
			resultat = currentConnection
					.setPassword(aNomProfil, aMotDePasse).getBoolean();
		}

		if (GestionnaireHF.getInstance().hasRemoteServer()) {

			try {
				if (!GestionnaireHF.getInstance().getRemoteServer().HPasse(aNomProfil, aMotDePasse))
					resultat = false;
			} catch (RemoteException e) {
				erreurRMI(WDMSG.getMessage(encodedStrings[34]), e);
			} catch (WDSerializableException e) {
				erreurJNI(e);
			}
		}

		return new WDBooleen(resultat);
	}

	public static WDBooleen hPass(String aNomProfil, String aMotDePasse) {
		return hPasse(aNomProfil, aMotDePasse);
	}

	public static WDBooleen hChangeDir(String aRepEncours, String aNewRep) {
		return hChangeRep(aRepEncours, aNewRep);
	}

	/**
	 * Same combination as hPasse: the local result is taken first, and only a remote false lowers
	 * it.
	 */
	public static WDBooleen hChangeRep(String aRepEncours, String aNewRep) {
		boolean resultat = true;
		if (currentConnection != null)
			resultat = currentConnection
					.changeDirectory(aRepEncours, aNewRep).getBoolean();

		if (GestionnaireHF.getInstance().hasRemoteServer()) {

			try {
				if (!GestionnaireHF.getInstance().getRemoteServer().HChangeRep(aRepEncours,
						aNewRep))
					resultat = false;
			} catch (RemoteException e) {
				erreurRMI(WDMSG.getMessage(encodedStrings[4]), e);
			} catch (WDSerializableException e) {
				erreurJNI(e);
			}
		}

		return new WDBooleen(resultat);
	}

	public static WDBooleen hExtractMemo(WDObjet aVarCible,
			String aCheminFichier) {
		return hExtraitMemo(aVarCible, aCheminFichier);
	}

	public static WDBooleen hExtraitMemo(WDObjet aVarCible,
			WDObjet aConnecteur, String aCheminFichier) {
		return WDAPIHF.hExtraitMemo(aVarCible, aConnecteur,
				aCheminFichier);
	}

	/**
	 * Writes a binary memo to a file. An empty path, a path that is a directory, or a missing
	 * parent directory is reported and returns false.
	 */
	public static WDBooleen hExtraitMemo(WDObjet aVarCible,
			String aCheminFichier) {
		boolean bExtractionOK = false;

		if (aCheminFichier == null || aCheminFichier.equals("")) {
			WDAPIJava
					.reportError(new StringBuffer().append(
							WDMSG.formatMessage(encodedStrings[1],
									WDMSG.getMessage(encodedStrings[10]))).append("\n")
							.append(
									WDMSG.getFormattedMessage(encodedStrings[11]))
							.toString());
			return new WDBooleen(false);
		}

		File f = WDAPIFichier.creerFichier(aCheminFichier);

		if ((f.exists() && f.isDirectory())
				|| (!f.getAbsoluteFile().getParentFile().exists())) {
			WDAPIJava
					.reportError(new StringBuffer().append(
							WDMSG.formatMessage(encodedStrings[1],
									WDMSG.getMessage(encodedStrings[10]))).append("\n")
							.append(
									WDMSG.formatMessage(encodedStrings[9],
											aCheminFichier)).toString());
			return new WDBooleen(false);
		}

		try {
			// The file is created before the variable type is checked, so a non-binary variable
			// returns false with the file already created.
			if (!f.exists())
				f.createNewFile();

			if (aVarCible.isMemoBinaire()) {
				// The cast assumes that a variable reporting isMemoBinaire is a WDChaine.
				WDChaine var = (WDChaine) aVarCible;
				byte[] b = var.getDonneeBinaire();

				if (b == null) {
					return new WDBooleen(false);
				}

				FileOutputStream fos = new FileOutputStream(f);
				ByteArrayInputStream bais = new ByteArrayInputStream(b);

				try {
					// Bytes are copied in 4096-byte chunks: 10000 bytes take reads of 4096, 4096
					// and 1808, and the next read returns -1.
					final int BUFFER_SIZE = 4096;
					int idx;

					byte buffer[] = new byte[BUFFER_SIZE];

					while ((idx = bais.read(buffer, 0, BUFFER_SIZE)) != -1) {
						fos.write(buffer, 0, idx);
					}
				} catch (IOException e) {
					bExtractionOK = false;
					return new WDBooleen(false);
				} finally {
					// Both streams are closed in finally, so they are released on success and when
					// the copy fails.
					fos.close();
					bais.close();
				}

			} else {
				return new WDBooleen(false);
			}
			bExtractionOK = true;
		} catch (Exception e) {
			bExtractionOK = false;
			return new WDBooleen(false);
		}

		return new WDBooleen(bExtractionOK);
	}

	/**
	 * Disconnects every registered connection and ignores WDException, so one failure does not
	 * stop the others. The map and the current connection are left as they are.
	 */
	public static void fermerConnexionsOuvertes() {
		if (connections != null) {
			for (SqlConnection conn : (Collection<SqlConnection>) connections
					.values()) {
				try {
					conn.disconnect();
				} catch (WDException ignore) {
				}

			}
		}
	}

	/**
	 * Only reports the problem, using the procedure name as the message header; callers continue
	 * after this call.
	 */
	private static void checkConnected(String procedure) {
		if (currentConnection == null)
			WDAPIJava.reportError(new StringBuffer().append(
					WDMSG.formatMessage(encodedStrings[1], procedure)).append(
					"\n").append(
					WDMSG.getFormattedMessage(encodedStrings[8])).toString());

	}

	/**
	 * Reports a null or unknown cursor name with the procedure name, using the same lower-cased
	 * lookup as the callers.
	 */
	private static void checkRequestExists(String nomRequeteSql,
			String procedure) {

		if (nomRequeteSql == null || requests == null || !requests.containsKey(nomRequeteSql.toLowerCase()))
			WDAPIJava.reportError(new StringBuffer().append(
					WDMSG.formatMessage(encodedStrings[1], procedure)).append(
					"\n").append(
					WDMSG.formatMessage(encodedStrings[32],
							nomRequeteSql)).toString());

	}

	/**
	 * Resolves iChampListe to a list control. A null or empty string means the current object of
	 * the call context, and a non-empty string is looked up by name. The method returns null after
	 * reporting when the name is not found, when the object has code, or when its type is not a
	 * list.
	 */
	private static ListControl findTableObject(WDObjet iChampListe,
			String procedure) {
		ListControl cl = null;

		// Desc: Sans paramètre, on prend l'objet en cours
		if (iChampListe == null)
			iChampListe = new WDChaine("");
		if (iChampListe.isChaine()) {
			WDChaine wdiChampListe = (WDChaine) iChampListe;
			if (wdiChampListe.getString().equals("")) {
				iChampListe = WDAppelContexte.getContexte()
						.getObjetEnCours();
			} else
				iChampListe = WDAPIJava.findObject(wdiChampListe
						.getString());

			if (iChampListe == null)
				WDAPIJava.reportError(new StringBuffer().append(
						WDMSG.formatMessage(encodedStrings[1],
								procedure)).append("\n").append(
						WDMSG.formatMessage(encodedStrings[18], ""))
						.append("\n").append(
								WDMSG.formatMessage(encodedStrings[15],
										wdiChampListe.getString()))
						.toString());

		}
		// This check runs on the resolved object and not on the original string, so a found object
		// is checked for its type.
		if (iChampListe.isChampListe()) {
			cl = (ListControl) iChampListe;
		} else if (iChampListe.isObjetAPCode()) {
			WDAPIJava.reportError(new StringBuffer().append(
					WDMSG.formatMessage(encodedStrings[1], procedure)).append(
					"\n").append(
					WDMSG.formatMessage(encodedStrings[17], iChampListe
							.getNom().getString())).toString());
		} else {
			WDAPIJava.reportError(new StringBuffer().append(
					WDMSG.formatMessage(encodedStrings[1], procedure)).append(
					"\n").append(
					WDMSG.formatMessage(encodedStrings[18], ""))
					.append("\n").append(
							WDMSG.formatMessage(encodedStrings[14],
									iChampListe.getNomType(),
									WDMSG
											.getDetailMessage(encodedStrings[16])))
					.toString());
		}

		return cl;
	}

	// Traitement des exceptions RMI
	public static void erreurRMI(String procedureCourante,
			RemoteException e) {

		if (!procedureCourante.equals(""))
			WDAPIJava.reportError(new StringBuffer().append(
					WDMSG.formatMessage(encodedStrings[1],
							procedureCourante)).append("\n").append(
					WDMSG.getFormattedMessage(encodedStrings[7])).append("\n")
					.append(e.getMessage()).toString());
		else
			WDAPIJava.reportError(new StringBuffer().append(
					WDMSG.getFormattedMessage(encodedStrings[7])).append("\n").append(
					e.getMessage()).toString());
	}

	// Traitement des exceptions JNI
	public static void erreurJNI(WDSerializableException e) {
		WDAPIJava.reportError(e.getMessage());
	}

	public static int compteur = 0;

	/**
	 * Message texts and keys are used by position in the calls above. Index 1 is the header
	 * template filled with the procedure name in every error report. Each entry passes through
	 * toXorChars and then decodeChars when the class is initialized.
	 */
	private static String[] encodedStrings = {
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")),
			decodeChars(toXorChars("")) };

	static {
		// Initial values of the public status fields, set once when the class loads.
		currentConnection = null;
		Base = new WDChaine("");
		Connexion = new WDEntier(0);
		Erreur = new WDChaine(decodeChars(toXorChars("")));
		MesErreur = new WDChaine("");
		EnDehors = new WDBooleen(false);
		EnCours = new WDEntier(0);
		NbCol = new WDEntier(0);
		NbLig = new WDEntier(0);
		RecupEnCours = new WDBooleen(false);
		Requete = new WDEntier(0);
		TitreCol = new ValueArray(1, new int[]{1}, 0, 19);
	}

	/**
	 * Changes only one-character input: its character is XORed with 0x53 before decodeChars
	 * applies its own key. Longer input passes through unchanged.
	 */
	private static char[] toXorChars(String aVal) {
		char[] ch = aVal.toCharArray();
		if (ch.length < 2) {
			ch[0] = (char) (ch[0] ^ 0x53);
		}
		return ch;
	}

	// Desc: Déchiffre une chaîne masquée par un XOR sur une clé de 5 valeurs
	private static String decodeChars(char[] ch) {
		int len = ch.length;
		String s = null;
		int xor = 0;

		for (int i = 0; i < len; i++) {
			switch (i % 5) {
			case 0:
				xor = 0x23;
				break;
			case 1:
				xor = 0xa;
				break;
			case 2:
				xor = 0x71;
				break;
			case 3:
				xor = 0x53;
				break;
			default:
				xor = 0x53;
			}
			ch[i] = (char) (ch[i] ^ xor);
		}

		s = new String(ch);
		return s.intern();
	}
}
