package fr.pcsoft.wdjava.framework.hf.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDHFException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.rmi.WDServeurRMI;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Cette classe sert à encapsuler un accès distant à la base HyperFileSQL via le protocole RMI.
 */
public class WDAccesHFDistant implements Externalizable, IWDHF_RMI {
	/**
	 * Propriété permettant de sérialisée la classe
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Référence sur la classe encapsulant l'API native HF
	 */
	private transient WDHF wdhf;
	/**
	 * Collection des descriptions de rubrique associées par identifiant de fichier
	 */
	private transient HashMap descriptionsByFile = new HashMap();

	private WDServeurRMI serveur;

	private static String[] sTabString = {unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")),
			unscrambleString(toScrambledChars(""))};

	/**
	 * Constructeur
	 * @param p_serveur Le serveur RMI
	 * @throws RemoteException Si un problème a lieu durant l'instanciation de la classe
	 */
	public WDAccesHFDistant(WDServeurRMI p_serveur) throws RemoteException {
		serveur = p_serveur;
		UnicastRemoteObject.exportObject(this);
		wdhf = new WDHF();
		wdhf.init();

	}

	/**
	 * Method readExternal От Externalizable
	 * @param p_in ObjectInput
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public void readExternal(ObjectInput p_in) throws IOException, ClassNotFoundException {

	}

	/**
	 * Method writeExternal От Externalizable
	 * @param p_out ObjectOutput
	 * @throws IOException
	 */
	public void writeExternal(ObjectOutput p_out) throws IOException {

	}

	/**
	 * Method nSQLConnecte От IWDHF_RMI
	 * Cette fonction sert à se connecter au moteur de base de données pour effectuer des requêtes SQL.
	 * @param p_IsoLatin String
	 * @param p_sNom String
	 * @param p_sMotDePasse String
	 * @param p_sNomBase String
	 * @param p_sLecteursWeb String
	 * @param p_sTablesWeb String
	 * @param p_sAnalyseEnum String
	 * @return int
	 * @throws RemoteException
	 */
	public int nSQLConnecte(String p_IsoLatin, String p_sNom, String p_sMotDePasse, String p_sNomBase, String p_sLecteursWeb, String p_sTablesWeb, String p_sAnalyseEnum) throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLConnecte(wdhf.getContextHandle(), p_IsoLatin, p_sNom, p_sMotDePasse, p_sNomBase, p_sLecteursWeb, p_sTablesWeb, p_sAnalyseEnum);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[46], e));
		}
	}

	/**
	 * Method SQLDeconnecte От IWDHF_RMI
	 * Cette fonction sert à terminer une connexion à un serveur HyperFileSQL.
	 * @throws RemoteException
	 */
	public void SQLDeconnecte() throws RemoteException, WDHFException {
		try {
			wdhf.jniSQLDeconnecte(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[36], e));
		}
	}

	/**
	 * Method sqlTransaction От IWDHF_RMI
	 * Cette fonction sert à gérer les transactions dans les requêtes SQL.
	 * @param p_iType int
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean sqlTransaction(int p_iType) throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLTransaction(wdhf.getContextHandle(), p_iType);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[67], e));
		}
	}

	/**
	 * Method sqlInfoGene От IWDHF_RMI
	 * Cette procédure sert à paramètrer le fonctionnement des requêtes SQL.
	 * @param p_smode String
	 * @throws RemoteException
	 */
	public void sqlInfoGene(String p_smode) throws RemoteException, WDHFException {
		try {
			wdhf.jniSQLInfoGene(wdhf.getContextHandle(), p_smode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[65], e));
		}
	}

	/**
	 * Method sqlListeTable От IWDHF_RMI
	 * Cette fonction sert à récupérer la liste des tables.
	 * @param p_bGuillemet boolean
	 * @param p_bRestreint boolean
	 * @return String
	 * @throws RemoteException
	 */
	public String sqlListeTable(boolean p_bGuillemet, boolean p_bRestreint) throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLListeTables(wdhf.getContextHandle(), p_bGuillemet, p_bRestreint);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[29], e));
		}
	}

	/**
	 * Method sqlColonne От IWDHF_RMI
	 * Cette fonction sert à récupérer les colonnes d'une table.
	 * @param p_sNomTable String
	 * @param p_bGuillemet boolean
	 * @return String
	 * @throws RemoteException
	 */
	public String sqlColonne(String p_sNomTable, boolean p_bGuillemet) throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLColonne(wdhf.getContextHandle(), p_sNomTable, p_bGuillemet);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[93], e));
		}
	}

	/**
	 * Method sqlColonne От IWDHF_RMI
	 * Cette fonction sert à récupérer les colonnes d'une table.
	 * @param p_iNumTable int
	 * @param p_sNomTable String
	 * @param p_bGuillemet boolean
	 * @return String
	 * @throws RemoteException
	 */
	public String sqlColonne(int p_iNumTable, String p_sNomTable, boolean p_bGuillemet) throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLColonneTable(wdhf.getContextHandle(), p_iNumTable, p_sNomTable, p_bGuillemet);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[50], e));
		}
	}

	/**
	 * Method SQLAvance От IWDHF_RMI
	 * @param p_sNomRequete String
	 * @return int
	 * @throws RemoteException
	 */
	public int SQLAvance(String p_sNomRequete) throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLAvance(wdhf.getContextHandle(), p_sNomRequete);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[87], e));
		}
	}

	/**
	 * Method SQLSuivant От IWDHF_RMI
	 * Cette fonction sert à passer à la ligne suivante d'un résultat SQL et à lire les données de cette ligne.
	 * @param p_sNomRequete String
	 * @throws RemoteException
	 */
	public void SQLSuivant(String p_sNomRequete) throws RemoteException, WDHFException {
		try {
			wdhf.jniSQLSuivant(wdhf.getContextHandle(), p_sNomRequete);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[23], e));
		}
	}

	/**
	 * Method SQLPrecedent От IWDHF_RMI
	 * Cette fonction sert à se déplacer sur la ligne précédente d'un résultat SQL et à la lire.
	 * @param p_sNomRequete String
	 * @throws RemoteException
	 */
	public void SQLPrecedent(String p_sNomRequete) throws RemoteException, WDHFException {
		try {
			wdhf.jniSQLPrecedent(wdhf.getContextHandle(), p_sNomRequete);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[40], e));
		}
	}

	/**
	 * Method SQLLitCol От IWDHF_RMI
	 * Cette fonction sert à lire une colonne de résultat SQL à partir de sa position.
	 * @param p_sNomRequete String
	 * @param p_iNumColonne int
	 * @return String
	 * @throws RemoteException
	 */
	public String SQLLitCol(String p_sNomRequete, int p_iNumColonne) throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLLitCol(wdhf.getContextHandle(), p_sNomRequete, p_iNumColonne);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[2], e));
		}
	}

	/**
	 * Method SQLCol От IWDHF_RMI
	 * Cette fonction permet à partir du numéro d'une colonne d'une requête , d'obtenir le nom de cette colonne.
	 * @param p_sNomRequete String
	 * @param p_iNumColonne int
	 * @return String
	 * @throws RemoteException
	 */
	public String SQLCol(String p_sNomRequete, int p_iNumColonne) throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLCol(wdhf.getContextHandle(), p_sNomRequete, p_iNumColonne);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[10], e));
		}
	}

	/**
	 * Method SQLLitMemo От IWDHF_RMI
	 * Cette fonction sert à lire un champ MEMO lors de l'exécution d'une requête SQL.
	 * @param p_sNomRequete String
	 * @param p_iNumColonne int
	 * @return byte[]
	 * @throws RemoteException
	 */
	public byte[] SQLLitMemo(String p_sNomRequete, int p_iNumColonne) throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLLitMemo(wdhf.getContextHandle(), p_sNomRequete, p_iNumColonne);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[28], e));
		}
	}

	/**
	 * Method SQLLitMemoTexte От IWDHF_RMI
	 * Cette fonction sert à lire un champ MEMO sous forme de chaîne lors de l'exécution d'une requête SQL.
	 * @param p_sNomRequete String
	 * @param p_iNumColonne int
	 * @return String
	 * @throws RemoteException
	 */
	public String SQLLitMemoTexte(String p_sNomRequete, int p_iNumColonne) throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLLitMemoTexte(wdhf.getContextHandle(), p_sNomRequete, p_iNumColonne);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[48], e));
		}
	}

	/**
	 * Method getSQLBase От IWDHF_RMI
	 * @return String
	 * @throws RemoteException
	 */
	public String getSQLBase() throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLBase(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[51], e));
		}
	}

	/**
	 * Method getSQLConnexion От IWDHF_RMI
	 * @return int
	 * @throws RemoteException
	 */
	public int getSQLConnexion() throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLConnexion(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[79], e));
		}
	}

	/**
	 * Method getSQLEnCours От IWDHF_RMI
	 * @return int
	 * @throws RemoteException
	 */
	public int getSQLEnCours() throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLEnCours(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[20], e));
		}
	}

	/**
	 * Method getSQLEnDehors От IWDHF_RMI
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean getSQLEnDehors() throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLEnDehors(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[6], e));
		}
	}

	/**
	 * Method getSQLErreur От IWDHF_RMI
	 * @return String
	 * @throws RemoteException
	 */
	public String getSQLErreur() throws RemoteException, WDHFException {
		try {
			String sTmp = wdhf.jniSQLErreur(wdhf.getContextHandle());
			if (sTmp == null)
				sTmp = "";
			return sTmp;
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[21], e));
		}
	}

	/**
	 * Method getSQLMesErreur От IWDHF_RMI
	 * @return String
	 * @throws RemoteException
	 */
	public String getSQLMesErreur() throws RemoteException, WDHFException {
		try {
			String sTmp = wdhf.jniSQLMesErreur(wdhf.getContextHandle());
			if (sTmp == null)
				sTmp = "";
			return sTmp;
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[9], e));
		}
	}

	/**
	 * Method getSQLNbCol От IWDHF_RMI
	 * @return int
	 * @throws RemoteException
	 */
	public int getSQLNbCol() throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLNbCol(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[82], e));
		}
	}

	/**
	 * Method getSQLNbLig От IWDHF_RMI
	 * @return int
	 * @throws RemoteException
	 */
	public int getSQLNbLig() throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLNbLig(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[44], e));
		}
	}

	/**
	 * Method getSQLRecupEnCours От IWDHF_RMI
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean getSQLRecupEnCours() throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLRecupEnCours(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[91], e));
		}
	}

	/**
	 * Method getSQLRequete От IWDHF_RMI
	 * @return int
	 * @throws RemoteException
	 */
	public int getSQLRequete() throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLRequete(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[76], e));
		}
	}

	/**
	 * Method getSQLTitreCol От IWDHF_RMI
	 * @return String[]
	 * @throws RemoteException
	 */
	public String[] getSQLTitreCol() throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLTitreCol(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[83], e));
		}
	}

	/**
	 * Method SQLExec От IWDHF_RMI
	 * Cette fonction sert à exécuter une requête SQL.
	 * @param p_sNomRequete String
	 * @param p_sInstruction String
	 * @return int
	 * @throws RemoteException
	 */
	public int SQLExec(String p_sNomRequete, String p_sInstruction) throws RemoteException, WDHFException {
		try {
			return wdhf.jniSQLExec(wdhf.getContextHandle(), p_sNomRequete, p_sInstruction);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[74], e));
		}
	}

	/**
	 * Method SQLFerme От IWDHF_RMI
	 * Cette fonction sert à fermer le résultat d'une requête SQL.
	 * @param p_sNomRequete String
	 * @throws RemoteException
	 */
	public void SQLFerme(String p_sNomRequete) throws RemoteException, WDHFException {
		try {
			wdhf.jniSQLFerme(wdhf.getContextHandle(), p_sNomRequete);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[22], e));
		}
	}

	/**
	 * Method SQLPremier От IWDHF_RMI
	 * Cette fonction sert à se déplacer sur la première ligne du résultat d'une requête SQL.
	 * @param p_sNomRequete String
	 * @param p_iNumColonne int
	 * @throws RemoteException
	 */
	public void SQLPremier(String p_sNomRequete, int p_iNumColonne) throws RemoteException, WDHFException {
		try {
			wdhf.jniSQLPremier(wdhf.getContextHandle(), p_sNomRequete, p_iNumColonne);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[73], e));
		}
	}

	/**
	 * Method SQLDernier От IWDHF_RMI
	 * Cette fonction sert à se déplacer sur la dernière ligne du résultat d'une requête SQL.
	 * @param p_sNomRequete String
	 * @throws RemoteException
	 */
	public void SQLDernier(String p_sNomRequete) throws RemoteException, WDHFException {
		try {
			wdhf.jniSQLDernier(wdhf.getContextHandle(), p_sNomRequete);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[62], e));
		}
	}

	/**
	 * Method SQLModifie От IWDHF_RMI
	 * Cette fonction sert à modifier une colonne du résultat d'une requête.
	 * @param p_sNomRequete String
	 * @param p_iNumColonne int
	 * @param p_sValeur String
	 * @throws RemoteException
	 */
	public void SQLModifie(String p_sNomRequete, int p_iNumColonne, String p_sValeur) throws RemoteException, WDHFException {
		try {
			wdhf.jniSQLModifie(wdhf.getContextHandle(), p_sNomRequete, p_iNumColonne, p_sValeur);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[54], e));
		}
	}

	/**
	 * Method SQLPositionne От IWDHF_RMI
	 * Cette fonction sert à se déplacer directement sur une ligne d'un résultat de requête à partir de sa position.
	 * @param p_sNomRequete String
	 * @param p_iNumLigne int
	 * @throws RemoteException
	 */
	public void SQLPositionne(String p_sNomRequete, int p_iNumLigne) throws RemoteException, WDHFException {
		try {
			wdhf.jniSQLPositionne(wdhf.getContextHandle(), p_sNomRequete, p_iNumLigne);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[60], e));
		}
	}

	/**
	 * Method HPasse От IWDHF_RMI
	 * @param p_sDefinitionJson String
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HPasse(String p_sDefinitionJson) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHPasse(wdhf.getContextHandle(), p_sDefinitionJson, null);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[84], e));
		}
	}

	/**
	 * Method HPasse От IWDHF_RMI
	 * @param p_sDefinitionRequeteJson String
	 * @param p_sDefinitionFichierJson String
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HPasse(String p_sDefinitionRequeteJson, String p_sDefinitionFichierJson) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHPasse(wdhf.getContextHandle(), p_sDefinitionRequeteJson, p_sDefinitionFichierJson);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[84], e));
		}
	}

	/**
	 * Method HChangeRep От IWDHF_RMI
	 * @param p_sDefinitionJson String
	 * @param p_sNouveauRep String
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HChangeRep(String p_sDefinitionJson, String p_sNouveauRep) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHChangeRep(wdhf.getContextHandle(), p_sDefinitionJson, p_sNouveauRep);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[53], e));
		}
	}

	/**
	 * Method HDecritConnexion От IWDHF_RMI
	 * Cette fonction sert à définir une nouvelle connexion nécessaire aux fonctions HyperFileSQL.
	 * @param p_sDefinitionJson String
	 * @param p_sDefinitionConnexion2Json String
	 * @param p_sDefinitionConnexion3Json String
	 * @param p_sMotDePasse String
	 * @param p_nomBase String
	 * @param p_lecteurWeb String
	 * @param p_tableWeb int
	 * @param p_sLogin String
	 * @param p_hfc int
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HDecritConnexion(String p_sDefinitionJson, String p_sDefinitionConnexion2Json, String p_sDefinitionConnexion3Json, String p_sMotDePasse, String p_nomBase, String p_lecteurWeb, int p_tableWeb, String p_sLogin, int p_hfc) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHDecritConnexion(wdhf.getContextHandle(), p_sDefinitionJson, p_sDefinitionConnexion2Json, p_sDefinitionConnexion3Json, p_sMotDePasse, p_nomBase, p_lecteurWeb, p_tableWeb, p_sLogin, p_hfc);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[11], e));
		}

	}

	/**
	 * Method HLitPremierDernier От IWDHF_RMI
	 * Cette fonction sert à lire le premier ou le dernier enregistrement selon la valeur de p_bPremier.
	 * @param p_bPremier boolean
	 * @param p_lIdFichier long
	 * @param p_iDescription int
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HLitPremierDernier(boolean p_bPremier, long p_lIdFichier, int p_iDescription, int p_bVerrou) throws RemoteException, WDHFException {
		WDStructureHF WDStructure;
		boolean bResultat;
		long lAdresseDescription;
		WDRubriqueDescription[] arrayRubriques;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		lAdresseDescription = arrayRubriques[p_iDescription].getAddress(wdhf, p_lIdFichier);
		if (p_bPremier)
			bResultat = wdhf.jniHLitPremier(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_bVerrou);
		else
			bResultat = wdhf.jniHLitDernier(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_bVerrou);
		WDStructure = buildStructure(p_lIdFichier, arrayRubriques, true, bResultat);
		return WDStructure;
	}

	/**
	 * Method HPremierDernier От IWDHF_RMI
	 * Cette fonction sert à se positionner sur le premier ou le dernier enregistrement selon la valeur de p_bPremier.
	 * @param p_bPremier boolean
	 * @param p_lIdFichier long
	 * @param p_iDescription int
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HPremierDernier(boolean p_bPremier, long p_lIdFichier, int p_iDescription, int p_bVerrou) throws RemoteException, WDHFException {
		WDStructureHF WDStructure;
		boolean bResultat;
		long lAdresseDescription;
		WDRubriqueDescription[] arrayRubriques;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		lAdresseDescription = arrayRubriques[p_iDescription].getAddress(wdhf, p_lIdFichier);
		if (p_bPremier)
			bResultat = wdhf.jniHPremier(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_bVerrou);
		else
			bResultat = wdhf.jniHDernier(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_bVerrou);
		WDStructure = buildStructure(p_lIdFichier, arrayRubriques, false, bResultat);
		return WDStructure;
	}

	/**
	 * Method HLitSuivantPrecedent От IWDHF_RMI
	 * Cette fonction sert à lire l'enregistrement suivant ou l'enregistrement précédent selon la valeur de p_bSuivant.
	 * @param p_bSuivant boolean
	 * @param p_lIdFichier long
	 * @param p_iDescription int
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HLitSuivantPrecedent(boolean p_bSuivant, long p_lIdFichier, int p_iDescription, int p_bVerrou) throws RemoteException, WDHFException {
		WDStructureHF WDStructure;
		boolean bResultat;
		long lAdresseDescription;
		WDRubriqueDescription[] arrayRubriques;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		lAdresseDescription = arrayRubriques[p_iDescription].getAddress(wdhf, p_lIdFichier);
		if (p_bSuivant)
			bResultat = wdhf.jniHLitSuivant(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_bVerrou);
		else
			bResultat = wdhf.jniHLitPrecedent(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_bVerrou);
		WDStructure = buildStructure(p_lIdFichier, arrayRubriques, true, bResultat);
		return WDStructure;
	}

	/**
	 * Method HSuivantPrecedent От IWDHF_RMI
	 * Cette fonction sert à se positionner sur l'enregistrement suivant ou l'enregistrement précédent selon la valeur de p_bSuivant.
	 * @param p_bSuivant boolean
	 * @param p_lIdFichier long
	 * @param p_iDescription int
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HSuivantPrecedent(boolean p_bSuivant, long p_lIdFichier, int p_iDescription, int p_bVerrou) throws RemoteException, WDHFException {
		WDStructureHF WDStructure;
		boolean bResultat;
		long lAdresseDescription;
		WDRubriqueDescription[] arrayRubriques;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		lAdresseDescription = arrayRubriques[p_iDescription].getAddress(wdhf, p_lIdFichier);
		if (p_bSuivant)
			bResultat = wdhf.jniHSuivant(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_bVerrou);
		else
			bResultat = wdhf.jniHPrecedent(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_bVerrou);
		WDStructure = buildStructure(p_lIdFichier, arrayRubriques, false, bResultat);
		return WDStructure;
	}

	/**
	 * Method HAvanceRecule От IWDHF_RMI
	 * Cette fonction sert à avancer ou reculer d'un nombre d'enregistrements donné selon la valeur de p_bAvance.
	 * @param p_bAvance boolean
	 * @param p_lIdFichier long
	 * @param p_iDescription int
	 * @param p_lPosition long
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HAvanceRecule(boolean p_bAvance, long p_lIdFichier, int p_iDescription, long p_lPosition, int p_bVerrou) throws RemoteException, WDHFException {
		WDStructureHF WDStructure;
		boolean bResultat;
		long lAdresseDescription;
		WDRubriqueDescription[] arrayRubriques;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		lAdresseDescription = arrayRubriques[p_iDescription].getAddress(wdhf, p_lIdFichier);
		if (p_bAvance)
			bResultat = wdhf.jniHAvance(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_lPosition, p_bVerrou);
		else
			bResultat = wdhf.jniHRecule(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_lPosition, p_bVerrou);
		WDStructure = buildStructure(p_lIdFichier, arrayRubriques, true, bResultat);
		return WDStructure;
	}

	/**
	 * Method HLitRecherchePremierDernier От IWDHF_RMI
	 * Cette fonction sert à rechercher et lire le premier ou le dernier enregistrement correspondant à une valeur de clé.
	 * @param p_bPremier boolean
	 * @param p_lIdFichier long
	 * @param p_iDescription int
	 * @param p_chCle String
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HLitRecherchePremierDernier(boolean p_bPremier, long p_lIdFichier, int p_iDescription, String p_chCle, int p_bVerrou) throws RemoteException, WDHFException {
		WDStructureHF WDStructure;
		boolean bResultat;
		long lAdresseDescription;
		WDRubriqueDescription[] arrayRubriques;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		lAdresseDescription = arrayRubriques[p_iDescription].getAddress(wdhf, p_lIdFichier);
		if (p_bPremier)
			bResultat = wdhf.jniHLitRecherchePremier(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_chCle, p_bVerrou);
		else
			bResultat = wdhf.jniHLitRechercheDernier(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_chCle, p_bVerrou);
		WDStructure = buildStructure(p_lIdFichier, arrayRubriques, true, bResultat);
		return WDStructure;
	}

	/**
	 * Method HLitRecherchePremierDernierBin От IWDHF_RMI
	 * Cette fonction sert à rechercher et lire le premier ou le dernier enregistrement correspondant à une valeur de clé binaire.
	 * @param p_bPremier boolean
	 * @param p_lIdFichier long
	 * @param p_iDescription int
	 * @param p_daCle byte[]
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HLitRecherchePremierDernierBin(boolean p_bPremier, long p_lIdFichier, int p_iDescription, byte[] p_daCle, int p_bVerrou) throws RemoteException, WDHFException {
		WDStructureHF WDStructure;
		boolean bResultat;
		long lAdresseDescription;
		WDRubriqueDescription[] arrayRubriques;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		lAdresseDescription = arrayRubriques[p_iDescription].getAddress(wdhf, p_lIdFichier);
		if (p_bPremier)
			bResultat = wdhf.jniHLitRecherchePremierBin(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_daCle, p_bVerrou);
		else
			bResultat = wdhf.jniHLitRechercheDernierBin(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_daCle, p_bVerrou);
		WDStructure = buildStructure(p_lIdFichier, arrayRubriques, true, bResultat);
		return WDStructure;
	}

	/**
	 * Method HRecherchePremierDernier От IWDHF_RMI
	 * Cette fonction sert à rechercher le premier ou le dernier enregistrement correspondant à une valeur de clé.
	 * @param p_bPremier boolean
	 * @param p_lIdFichier long
	 * @param p_iDescription int
	 * @param p_sClef String
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HRecherchePremierDernier(boolean p_bPremier, long p_lIdFichier, int p_iDescription, String p_sClef, int p_bVerrou) throws RemoteException, WDHFException {
		WDStructureHF WDStructure;
		boolean bResultat;
		long lAdresseDescription;
		WDRubriqueDescription[] arrayRubriques;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		lAdresseDescription = arrayRubriques[p_iDescription].getAddress(wdhf, p_lIdFichier);
		if (p_bPremier)
			bResultat = wdhf.jniHRecherchePremier(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_sClef, p_bVerrou);
		else
			bResultat = wdhf.jniHRechercheDernier(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_sClef, p_bVerrou);
		WDStructure = buildStructure(p_lIdFichier, arrayRubriques, false, bResultat);
		return WDStructure;
	}

	/**
	 * Method HRecherchePremierDernierBin От IWDHF_RMI
	 * Cette fonction sert à rechercher le premier ou le dernier enregistrement correspondant à une valeur de clé binaire.
	 * @param p_bPremier boolean
	 * @param p_lIdFichier long
	 * @param p_iDescription int
	 * @param p_daCle byte[]
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HRecherchePremierDernierBin(boolean p_bPremier, long p_lIdFichier, int p_iDescription, byte[] p_daCle, int p_bVerrou) throws RemoteException, WDHFException {
		WDStructureHF WDStructure;
		boolean bResultat;
		long lAdresseDescription;
		WDRubriqueDescription[] arrayRubriques;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		lAdresseDescription = arrayRubriques[p_iDescription].getAddress(wdhf, p_lIdFichier);
		if (p_bPremier)
			bResultat = wdhf.jniHRecherchePremierBin(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_daCle, p_bVerrou);
		else
			bResultat = wdhf.jniHRechercheDernierBin(wdhf.getContextHandle(), p_lIdFichier, lAdresseDescription, p_daCle, p_bVerrou);
		WDStructure = buildStructure(p_lIdFichier, arrayRubriques, false, bResultat);
		return WDStructure;
	}

	/**
	 * Method HOuvreAnalyse От IWDHF_RMI
	 * Cette fonction sert à ouvrir une analyse HyperFileSQL.
	 * @param p_sFichierHFSQLJson String
	 * @param p_sNomComplet String
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HOuvreAnalyse(String p_sFichierHFSQLJson, String p_sNomComplet) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHOuvreAnalyse(wdhf.getContextHandle(), p_sFichierHFSQLJson, p_sNomComplet, null, null, null);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[18], e));
		}
	}

	/**
	 * Method HOuvreAnalyse От IWDHF_RMI
	 * Cette fonction sert à ouvrir une analyse HyperFileSQL.
	 * @param p_sFichierHFSQLJson String
	 * @param p_sNomComplet String
	 * @param p_chNomAlias String
	 * @param p_lecteurWeb String
	 * @param p_tableWeb String
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HOuvreAnalyse(String p_sFichierHFSQLJson, String p_sNomComplet, String p_chNomAlias, String p_lecteurWeb, String p_tableWeb) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHOuvreAnalyse(wdhf.getContextHandle(), p_sFichierHFSQLJson, p_sNomComplet, p_chNomAlias, p_lecteurWeb, p_tableWeb);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[18], e));
		}
	}

	/**
	 * Method HOuvreConnexion От IWDHF_RMI
	 * Cette fonction sert à ouvrir une connexion HyperFileSQL.
	 * @param p_idConnexion long
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HOuvreConnexion(long p_idConnexion) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHOuvreConnexion(wdhf.getContextHandle(), p_idConnexion);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[39], e));
		}
	}

	/**
	 * Method HChangeConnexion От IWDHF_RMI
	 * Cette fonction sert à basculer un fichier sur une autre connexion HyperFileSQL déjà ouverte.
	 * @param p_lIdFichier long
	 * @param p_lIdNouvelleConn long
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HChangeConnexion(long p_lIdFichier, long p_lIdNouvelleConn) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHChangeConnexion(wdhf.getContextHandle(), p_lIdFichier, p_lIdNouvelleConn);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[16], e));
		}
	}

	/**
	 * Method HChangeConnexionTous От IWDHF_RMI
	 * Cette fonction sert à basculer globalement sur une autre connexion HyperFileSQL déjà ouverte.
	 * @param p_lIdNouvelleConn long
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HChangeConnexionTous(long p_lIdNouvelleConn) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHChangeConnexionTous(wdhf.getContextHandle(), p_lIdNouvelleConn);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[16], e));
		}
	}

	/**
	 * Method HOuvreConnexion От IWDHF_RMI
	 * Cette fonction sert à ouvrir une nouvelle connexion HyperFileSQL.
	 * @param p_sFichierHFSQLJson long
	 * @param p_sDefinitionConnexionJson String
	 * @param p_sDefinitionConnexionSuiteJson String
	 * @param p_sDefinitionDroitsSuiteJson String
	 * @param p_sCleConnexion String
	 * @param p_nomTable String
	 * @param p_tableWeb int
	 * @param p_sCodeRacine String
	 * @param p_hfc int
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HOuvreConnexion(long p_sFichierHFSQLJson, String p_sDefinitionConnexionJson, String p_sDefinitionConnexionSuiteJson, String p_sDefinitionDroitsSuiteJson, String p_sCleConnexion, String p_nomTable, int p_tableWeb, String p_sCodeRacine, int p_hfc) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHOuvreNouvelleConnexion(wdhf.getContextHandle(), p_sFichierHFSQLJson, p_sDefinitionConnexionJson, p_sDefinitionConnexionSuiteJson, p_sDefinitionDroitsSuiteJson, p_sCleConnexion, p_nomTable, p_tableWeb, p_sCodeRacine, p_hfc);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[39], e));
		}
	}

	/**
	 * Method HErreurInfo От IWDHF_RMI
	 * Cette fonction sert à renvoyer une information associée à une erreur HyperFileSQL.
	 * @param p_iMode int
	 * @return String
	 * @throws RemoteException
	 */
	public String HErreurInfo(int p_iMode) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHErreurInfo(wdhf.getContextHandle(), p_iMode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[88], e));
		}
	}

	/**
	 * Method HErreur От IWDHF_RMI
	 * Cette fonction sert à renvoyer le code d'erreur correspondant à une erreur HyperFileSQL.
	 * @param p_iMode int
	 * @return int
	 * @throws RemoteException
	 */
	public int HErreur(int p_iMode) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHErreur(wdhf.getContextHandle(), p_iMode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[3], e));
		}
	}

	/**
	 * Method HFermeConnexion От IWDHF_RMI
	 * Cette fonction sert à fermer une connexion HyperFileSQL préalablement définie grâce à un appel à la fonction HOuvreConnexion.
	 * @param p_idConnexion long
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HFermeConnexion(long p_idConnexion) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHFermeConnexion(wdhf.getContextHandle(), p_idConnexion);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[42], e));
		}
	}

	/**
	 * Method HOuvre От IWDHF_RMI
	 * Cette fonction sert à ouvrir une table HyperFileSQL.
	 * @param p_lIdFichier long
	 * @param p_sNomFichier String
	 * @param p_iMode int
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HOuvre(long p_lIdFichier, String p_sNomFichier, int p_iMode) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHOuvre(wdhf.getContextHandle(), p_lIdFichier, p_sNomFichier, p_iMode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[34], e));
		}
	}

	/**
	 * Method HFerme От IWDHF_RMI
	 * Cette fonction sert à fermer un fichier HyperFileSQL.
	 * @param p_lIdFichier long
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HFerme(long p_lIdFichier) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHFerme(wdhf.getContextHandle(), p_lIdFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[70], e));
		}
	}

	/**
	 * Method HCreation От IWDHF_RMI
	 * Les noms vides sont transmis comme null.
	 * @param p_lIdFichier long
	 * @param p_sNomFichierDecl String
	 * @param p_sNomFichierHF String
	 * @param p_sNomFichierTMP String
	 * @param p_iNbResFichier int
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HCreation(long p_lIdFichier, String p_sNomFichierDecl, String p_sNomFichierHF, String p_sNomFichierTMP, int p_iNbResFichier) throws RemoteException, WDHFException {
		try {
			if (p_sNomFichierHF != null && p_sNomFichierHF.equals(""))
				p_sNomFichierHF = null;
			if (p_sNomFichierTMP != null && p_sNomFichierTMP.equals(""))
				p_sNomFichierTMP = null;
			return wdhf.jniHCreation(wdhf.getContextHandle(), p_lIdFichier, p_sNomFichierDecl, p_sNomFichierHF, p_sNomFichierTMP, p_iNbResFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[59], e));
		}
	}

	/**
	 * Method HCreationSiInexistant От IWDHF_RMI
	 * Les noms vides sont transmis comme null.
	 * @param p_lIdFichier long
	 * @param p_sNomFichierDecl String
	 * @param p_sNomFichierHF String
	 * @param p_sNomFichierTMP String
	 * @param p_iNbResFichier int
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HCreationSiInexistant(long p_lIdFichier, String p_sNomFichierDecl, String p_sNomFichierHF, String p_sNomFichierTMP, int p_iNbResFichier) throws RemoteException, WDHFException {
		try {
			if (p_sNomFichierHF != null && p_sNomFichierHF.equals(""))
				p_sNomFichierHF = null;
			if (p_sNomFichierTMP != null && p_sNomFichierTMP.equals(""))
				p_sNomFichierTMP = null;
			return wdhf.jniHCreationSiInexistant(wdhf.getContextHandle(), p_lIdFichier, p_sNomFichierDecl, p_sNomFichierHF, p_sNomFichierTMP, p_iNbResFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[17], e));
		}
	}

	/**
	 * Method HRaz От IWDHF_RMI
	 * Cette fonction sert à réinitialiser une rubrique d'un enregistrement HyperFileSQL.
	 * @param p_lIdFichier long
	 * @param p_iDescription int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HRaz(long p_lIdFichier, int p_iDescription) throws RemoteException, WDHFException {
		WDStructureHF resultat;
		WDRubriqueDescription[] arrayRubriques;
		boolean reussi;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		WDRubriqueDescription rubriqueDescription = arrayRubriques[p_iDescription];
		long address = rubriqueDescription.getAddress(wdhf, p_lIdFichier);
		reussi = wdhf.jniHRaz(wdhf.getContextHandle(), p_lIdFichier, address);
		WDRubriqueDescription[] arrayRubriquesSpecifique = new WDRubriqueDescription[1];
		arrayRubriquesSpecifique[0] = arrayRubriques[p_iDescription];
		resultat = buildStructure(p_lIdFichier, arrayRubriquesSpecifique, true, reussi);
		return resultat;
	}

	/**
	 * Method HRazTous От IWDHF_RMI
	 * Cette fonction sert à réinitialiser toutes les rubriques d'un enregistrement HyperFileSQL.
	 * @param p_lIdFichier long
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HRazTous(long p_lIdFichier) throws RemoteException, WDHFException {
		WDStructureHF resultat;
		WDRubriqueDescription[] arrayRubriques;
		boolean reussi;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		reussi = wdhf.jniHRazTous(wdhf.getContextHandle(), p_lIdFichier);
		resultat = buildStructure(p_lIdFichier, arrayRubriques, true, reussi);
		return resultat;
	}

	/**
	 * Method HAnnuleRecherche От IWDHF_RMI
	 * Cette fonction sert à annuler la dernière recherche HyperFileSQL.
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HAnnuleRecherche(long p_lIdFichier, long p_lIdDescription) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHAnnuleRecherche(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[56], e));
		}
	}

	/**
	 * Method HNbEnr От IWDHF_RMI
	 * Cette fonction sert à renvoyer le nombre d'enregistrements d'un fichier ou d'une requête HyperFileSQL.
	 * @param p_lIdFichier long
	 * @param p_eTypeEnreg int
	 * @return long
	 * @throws RemoteException
	 */
	public long HNbEnr(long p_lIdFichier, int p_eTypeEnreg) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHNbEnr(wdhf.getContextHandle(), p_lIdFichier, p_eTypeEnreg);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[55], e));
		}
	}

	/**
	 * Method HSauvePosition От IWDHF_RMI
	 * Cette fonction sert à sauvegarder la position courante d'un enregistrement HyperFileSQL et retourne une clef de sauvegarde de position.
	 * @param p_lIdFichier long
	 * @return int
	 * @throws RemoteException
	 */
	public int HSauvePosition(long p_lIdFichier) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHSauvePosition(wdhf.getContextHandle(), p_lIdFichier, 0L);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[37], e));
		}
	}

	/**
	 * Method HSauvePosition От IWDHF_RMI
	 * Cette fonction sert à sauvegarder la position courante d'un enregistrement HyperFileSQL et retourne une clef de sauvegarde de position.
	 * @param p_lIdFichier long
	 * @param p_hstmt long
	 * @return int
	 * @throws RemoteException
	 */
	public int HSauvePosition(long p_lIdFichier, long p_hstmt) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHSauvePosition(wdhf.getContextHandle(), p_lIdFichier, p_hstmt);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[37], e));
		}
	}

	/**
	 * Method HRetourPosition От IWDHF_RMI
	 * Cette fonction sert à revenir sur un enregistrement HyperFileSQL dont la position a été sauvegardée avec HSauvePosition.
	 * @param p_lIdFichier long
	 * @param p_iPosition int
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HRetourPosition(long p_lIdFichier, int p_iPosition, int p_bVerrou) throws RemoteException, WDHFException {
		WDStructureHF resultat;
		WDRubriqueDescription[] arrayRubriques;
		boolean existe;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		existe = wdhf.jniHRetourPosition(wdhf.getContextHandle(), p_lIdFichier, p_iPosition, p_bVerrou);
		resultat = buildStructure(p_lIdFichier, arrayRubriques, true, existe);
		return resultat;
	}

	/**
	 * Method HLiberePosition От IWDHF_RMI
	 * Cette fonction sert à libérer une position sauvegardée après un appel à la fonction HSauvePosition.
	 * @param p_iPosition int
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HLiberePosition(int p_iPosition) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHLiberePosition(wdhf.getContextHandle(), p_iPosition);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[47], e));
		}
	}

	/**
	 * Method HAjoute От IWDHF_RMI
	 * Cette fonction sert à ajouter un enregistrement dans un fichier ou une requête.
	 * @param p_enregistrement WDStructureHF
	 * @param p_lIdFichier long
	 * @param p_iVerrou int
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HAjoute(WDStructureHF p_enregistrement, long p_lIdFichier, int p_iVerrou) throws RemoteException, WDHFException {
		boolean resultat = false;
		WDRubriqueDescription[] arrayRubriques;
		if (p_enregistrement != null && p_enregistrement.getValeurs() != null) {
			arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
			writeValues(p_lIdFichier, p_enregistrement, arrayRubriques);
			try {
				resultat = wdhf.jniHAjoute(wdhf.getContextHandle(), p_lIdFichier, p_iVerrou);
			} catch (UnsatisfiedLinkError e) {
				throw new WDHFException(buildErrorMessage(sTabString[38], e));
			}
		}
		return resultat;
	}

	/**
	 * Method HAjouteAvecMaj От IWDHF_RMI
	 * Cette fonction sert à ajouter un enregistrement puis à relire la rubrique indiquée.
	 * @param p_WDStructure WDStructureHF
	 * @param p_iDescription int
	 * @param p_lIdFichier long
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HAjouteAvecMaj(WDStructureHF p_WDStructure, int p_iDescription, long p_lIdFichier, int p_bVerrou) throws RemoteException, WDHFException {
		Object[] arrayValues;
		boolean bResultat;
		Object objectValue;
		WDRubriqueDescription[] arrayRubriques;
		if (p_WDStructure != null && p_WDStructure.getValeurs() != null) {
			arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
			writeValues(p_lIdFichier, p_WDStructure, arrayRubriques);
			try {
				bResultat = wdhf.jniHAjoute(wdhf.getContextHandle(), p_lIdFichier, p_bVerrou);
				WDRubriqueDescription rubriqueDescription = arrayRubriques[p_iDescription];
				if (rubriqueDescription == null)
					return null;
				objectValue = readValue(p_lIdFichier, rubriqueDescription);
				arrayValues = new Object[1];
				arrayValues[0] = objectValue;
				p_WDStructure.setExiste(bResultat);
				p_WDStructure.setValeurs(arrayValues);
				return p_WDStructure;
			} catch (UnsatisfiedLinkError e) {
				throw new WDHFException(buildErrorMessage(sTabString[38], e));
			}
		}
		return null;
	}

	/**
	 * Method HModifie От IWDHF_RMI
	 * Cette fonction sert à modifier un enregistrement d'un fichier ou d'une requête.
	 * @param p_struct WDStructureHF
	 * @param p_lIdFichier long
	 * @param p_iVerrou int
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HModifie(WDStructureHF p_struct, long p_lIdFichier, int p_iVerrou) throws RemoteException, WDHFException {
		boolean resultat = false;
		WDRubriqueDescription[] arrayRubriques;
		if (p_struct != null && p_struct.getValeurs() != null) {
			arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
			writeValues(p_lIdFichier, p_struct, arrayRubriques);
			try {
				resultat = wdhf.jniHModifie(wdhf.getContextHandle(), p_lIdFichier, p_iVerrou);
			} catch (UnsatisfiedLinkError e) {
				throw new WDHFException(buildErrorMessage(sTabString[31], e));
			}
		}
		return resultat;
	}

	/**
	 * Method HModifie От IWDHF_RMI
	 * Cette fonction sert à modifier un enregistrement d'un fichier ou d'une requête.
	 * @param p_struct WDStructureHF
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 * @param p_iVerrou int
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HModifie(WDStructureHF p_struct, long p_lIdFichier, long p_lIdDescription, int p_iVerrou) throws RemoteException, WDHFException {
		boolean resultat = false;
		WDRubriqueDescription[] arrayRubriques;
		if (p_struct != null && p_struct.getValeurs() != null) {
			arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
			writeValues(p_lIdFichier, p_struct, arrayRubriques);
			try {
				resultat = wdhf.jniHModifie(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription, p_iVerrou);
			} catch (UnsatisfiedLinkError e) {
				throw new WDHFException(buildErrorMessage(sTabString[31], e));
			}
		}
		return resultat;
	}

	/**
	 * Method HModifieAvecMaj От IWDHF_RMI
	 * Cette fonction sert à modifier un enregistrement puis à relire la rubrique indiquée.
	 * @param p_WDStructure WDStructureHF
	 * @param p_iDescription int
	 * @param p_lIdFichier long
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HModifieAvecMaj(WDStructureHF p_WDStructure, int p_iDescription, long p_lIdFichier, int p_bVerrou) throws RemoteException, WDHFException {
		Object[] arrayValues;
		boolean bResultat;
		Object objectValue;
		WDRubriqueDescription[] arrayRubriques;
		if (p_WDStructure != null && p_WDStructure.getValeurs() != null) {
			arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
			writeValues(p_lIdFichier, p_WDStructure, arrayRubriques);
			try {
				bResultat = wdhf.jniHModifie(wdhf.getContextHandle(), p_lIdFichier, p_bVerrou);
				WDRubriqueDescription rubriqueDescription = arrayRubriques[p_iDescription];
				if (rubriqueDescription == null)
					return null;
				objectValue = readValue(p_lIdFichier, rubriqueDescription);
				arrayValues = new Object[1];
				arrayValues[0] = objectValue;
				p_WDStructure.setExiste(bResultat);
				p_WDStructure.setValeurs(arrayValues);
				return p_WDStructure;
			} catch (UnsatisfiedLinkError e) {
				throw new WDHFException(buildErrorMessage(sTabString[31], e));
			}
		}
		return null;
	}

	/**
	 * Method HModifieAvecMaj От IWDHF_RMI
	 * Cette fonction sert à modifier un enregistrement puis à relire la rubrique indiquée.
	 * @param p_WDStructure WDStructureHF
	 * @param p_iDescription int
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HModifieAvecMaj(WDStructureHF p_WDStructure, int p_iDescription, long p_lIdFichier, long p_lIdDescription, int p_bVerrou) throws RemoteException, WDHFException {
		Object[] arrayValues;
		boolean bResultat;
		Object objectValue;
		WDRubriqueDescription[] arrayRubriques;
		if (p_WDStructure != null && p_WDStructure.getValeurs() != null) {
			arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
			writeValues(p_lIdFichier, p_WDStructure, arrayRubriques);
			try {
				bResultat = wdhf.jniHModifie(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription, p_bVerrou);
				WDRubriqueDescription rubriqueDescription = arrayRubriques[p_iDescription];
				if (rubriqueDescription == null)
					return null;
				objectValue = readValue(p_lIdFichier, rubriqueDescription);
				arrayValues = new Object[1];
				arrayValues[0] = objectValue;
				p_WDStructure.setExiste(bResultat);
				p_WDStructure.setValeurs(arrayValues);
				return p_WDStructure;
			} catch (UnsatisfiedLinkError e) {
				throw new WDHFException(buildErrorMessage(sTabString[31], e));
			}
		}
		return null;
	}

	/**
	 * Method HSupprime От IWDHF_RMI
	 * Cette fonction sert à supprimer un enregistrement dans un fichier ou une requête.
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 * @param p_bVerrou int
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HSupprime(long p_lIdFichier, long p_lIdDescription, int p_bVerrou) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHSupprime(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription, p_bVerrou);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[80], e));
		}
	}

	/**
	 * Method HErreurDoublon От IWDHF_RMI
	 * Cette fonction sert à savoir si une erreur de doublon a été détectée par HyperFileSQL.
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HErreurDoublon() throws RemoteException, WDHFException {
		try {
			return wdhf.jniHErreurDoublon(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[15], e));
		}
	}

	/**
	 * Method HFiltre От IWDHF_RMI
	 * Cette fonction sert à définir un filtre sur un fichier ou à modifier le filtre existant
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 * @param p_iLevel byte[]
	 * @param p_sFilter byte[]
	 * @param p_sFilterValues String
	 * @return String
	 * @throws RemoteException
	 */
	public String HFiltre(long p_lIdFichier, long p_lIdDescription, byte[] p_iLevel, byte[] p_sFilter, String p_sFilterValues) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHFiltreBinBin(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription, p_iLevel, p_sFilter, p_sFilterValues);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[94], e));
		}
	}

	/**
	 * Method HFiltre От IWDHF_RMI
	 * Cette fonction sert à définir un filtre sur un fichier ou à modifier le filtre existant
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 * @param p_iLevel byte[]
	 * @param p_sFilter String
	 * @param p_sFilterValues String
	 * @return String
	 * @throws RemoteException
	 */
	public String HFiltre(long p_lIdFichier, long p_lIdDescription, byte[] p_iLevel, String p_sFilter, String p_sFilterValues) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHFiltreBinString(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription, p_iLevel, p_sFilter, p_sFilterValues);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[43], e));
		}
	}

	/**
	 * Method HFiltre От IWDHF_RMI
	 * Cette fonction sert à définir un filtre sur un fichier ou à modifier le filtre existant
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 * @param p_iLevel String
	 * @param p_sFilter byte[]
	 * @param p_sFilterValues String
	 * @return String
	 * @throws RemoteException
	 */
	public String HFiltre(long p_lIdFichier, long p_lIdDescription, String p_iLevel, byte[] p_sFilter, String p_sFilterValues) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHFiltreStringBin(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription, p_iLevel, p_sFilter, p_sFilterValues);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[92], e));
		}
	}

	/**
	 * Method HFiltre От IWDHF_RMI
	 * Cette fonction sert à définir un filtre sur un fichier ou à modifier le filtre existant
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 * @param p_iLevel String
	 * @param p_sFilter String
	 * @param p_sFilterValues String
	 * @return String
	 * @throws RemoteException
	 */
	public String HFiltre(long p_lIdFichier, long p_lIdDescription, String p_iLevel, String p_sFilter, String p_sFilterValues) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHFiltreStringString(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription, p_iLevel, p_sFilter, p_sFilterValues);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[12], e));
		}
	}

	/**
	 * Method HFiltre От IWDHF_RMI
	 * Cette fonction sert à définir un filtre sur un fichier ou à modifier le filtre existant
	 * @param p_lIdFichier long
	 * @param p_sFilterValues String
	 * @return String
	 * @throws RemoteException
	 */
	public String HFiltre(long p_lIdFichier, String p_sFilterValues) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHFiltreStringString(wdhf.getContextHandle(), p_lIdFichier, 0L, null, null, p_sFilterValues);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[81], e));
		}
	}

	/**
	 * Method HActiveFiltre От IWDHF_RMI
	 * Cette fonction sert à activer le filtre HyperFileSQL défini sur un fichier.
	 * @param p_lIdFichier long
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HActiveFiltre(long p_lIdFichier) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHActiveFiltre(wdhf.getContextHandle(), p_lIdFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[7], e));
		}
	}

	/**
	 * Method HDesactiveFiltre От IWDHF_RMI
	 * Cette fonction sert à  désactiver un filtre préalablement activé.
	 * @param p_lIdFichier long
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HDesactiveFiltre(long p_lIdFichier) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHDesactiveFiltre(wdhf.getContextHandle(), p_lIdFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[95], e));
		}
	}

	/**
	 * Method HFiltreCommencePar От IWDHF_RMI
	 * Cette fonction sert à définir un filtre sur un fichier ou à modifier le filtre existant (alternative de syntaxe à la fonction HFiltre).
	 * @param p_lIdFichier long
	 * @param p_lLongueur long
	 * @param p_sValeurs String[]
	 * @return String
	 * @throws RemoteException
	 */
	public String HFiltreCommencePar(long p_lIdFichier, long p_lLongueur, String[] p_sValeurs) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHFiltreCommencePar(wdhf.getContextHandle(), p_lIdFichier, p_lLongueur, p_sValeurs);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[26], e));
		}
	}

	/**
	 * Method HFiltreCommenceParBin От IWDHF_RMI
	 * Cette fonction sert à définir un filtre sur un fichier ou à modifier le filtre existant (alternative de syntaxe à la fonction HFiltre).
	 * @param p_lIdFichier long
	 * @param p_lLongueur long
	 * @param p_bValeurs byte[]
	 * @return String
	 * @throws RemoteException
	 */
	public String HFiltreCommenceParBin(long p_lIdFichier, long p_lLongueur, byte[] p_bValeurs) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHFiltreCommenceParBin(wdhf.getContextHandle(), p_lIdFichier, p_lLongueur, p_bValeurs);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[25], e));
		}
	}

	/**
	 * Method HFiltreIdentique От IWDHF_RMI
	 * Cette fonction sert à définir un filtre sur une clef "identique" d'un fichier ou à modifier le filtre existant.
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 * @param p_sValeurs String[]
	 * @return String
	 * @throws RemoteException
	 */
	public String HFiltreIdentique(long p_lIdFichier, long p_lIdDescription, String[] p_sValeurs) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHFiltreIdentique(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription, p_sValeurs);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[63], e));
		}
	}

	/**
	 * Method HFiltreIdentiqueBin От IWDHF_RMI
	 * Cette fonction sert à définir un filtre sur une clef "identique" d'un fichier ou à modifier le filtre existant.
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 * @param p_sValeurs byte[]
	 * @return String
	 * @throws RemoteException
	 */
	public String HFiltreIdentiqueBin(long p_lIdFichier, long p_lIdDescription, byte[] p_sValeurs) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHFiltreIdentiqueBin(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription, p_sValeurs);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[30], e));
		}
	}

	/**
	 * Method HConstruitValCle От IWDHF_RMI
	 * Cette fonction permet de construire la valeur d'une clef à partir des valeurs de ses composantes.
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 * @param p_sValeurs String[]
	 * @return WDChaine
	 * @throws RemoteException
	 */
	public WDChaine HConstruitValCle(long p_lIdFichier, long p_lIdDescription, String[] p_sValeurs) throws RemoteException, WDHFException {
		try {
			return new WDChaine(wdhf.jniHConstruitValCle(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription, p_sValeurs));
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[85], e));
		}
	}

	/**
	 * Method HListeRubrique От IWDHF_RMI
	 * Cette fonction sert à lister les rubriques d'un fichier HyperFileSQL.
	 * @param p_lIdFichier long
	 * @param p_sNomFormat String
	 * @param p_sNomsRubriques String
	 * @param p_bGuillemets int
	 * @return String
	 * @throws RemoteException
	 */
	public String HListeRubrique(long p_lIdFichier, String p_sNomFormat, String p_sNomsRubriques, int p_bGuillemets) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHListeRubrique(wdhf.getContextHandle(), p_lIdFichier, p_sNomFormat, p_sNomsRubriques, p_bGuillemets);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[24], e));
		}
	}

	/**
	 * Method HPositionCourante От IWDHF_RMI
	 * Cette fonction sert à récupérer la position courante d'un enregistrement.
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 * @param p_bencours int
	 * @return int
	 * @throws RemoteException
	 */
	public int HPositionCourante(long p_lIdFichier, long p_lIdDescription, int p_bencours) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHPositionCourante(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription, p_bencours);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[0], e));
		}
	}

	/**
	 * Method HExecuteRequete От IWDHF_RMI
	 * Cette fonction sert à exécuter une requête.
	 * @param p_lIdFichier long
	 * @param p_bVerrou int
	 * @param p_bExtendedFile String[]
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HExecuteRequete(long p_lIdFichier, int p_bVerrou, String[] p_bExtendedFile) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHExecuteRequete(wdhf.getContextHandle(), p_lIdFichier, 0L, p_bVerrou, p_bExtendedFile);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[66], e));
		}
	}

	/**
	 * Method HExecuteRequete От IWDHF_RMI
	 * Cette fonction sert à exécuter une requête.
	 * @param p_lIdFichier long
	 * @param p_hstmt long
	 * @param p_bVerrou int
	 * @param p_bExtendedFile String[]
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HExecuteRequete(long p_lIdFichier, long p_hstmt, int p_bVerrou, String[] p_bExtendedFile) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHExecuteRequete(wdhf.getContextHandle(), p_lIdFichier, p_hstmt, p_bVerrou, p_bExtendedFile);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[66], e));
		}
	}

	/**
	 * Method HExecuteRequeteSQL От IWDHF_RMI
	 * Cette fonction sert à exécuter une requête SQL.
	 * @param p_lIdFichier long
	 * @param p_bVerrou int
	 * @param p_sValeurVariables String
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HExecuteRequeteSQL(long p_lIdFichier, int p_bVerrou, String p_sValeurVariables) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHExecuteRequeteSQL(wdhf.getContextHandle(), p_lIdFichier, 0L, p_bVerrou, p_sValeurVariables);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[52], e));
		}
	}

	/**
	 * Method HExecuteRequeteSQL От IWDHF_RMI
	 * Cette fonction sert à exécuter une requête SQL.
	 * @param p_lIdFichier long
	 * @param p_hstmt long
	 * @param p_bVerrou int
	 * @param p_sValeurVariables String
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HExecuteRequeteSQL(long p_lIdFichier, long p_hstmt, int p_bVerrou, String p_sValeurVariables) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHExecuteRequeteSQL(wdhf.getContextHandle(), p_lIdFichier, p_hstmt, p_bVerrou, p_sValeurVariables);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[52], e));
		}
	}

	/**
	 * Method HNumEnr От IWDHF_RMI
	 * Cette fonction sert à renvoyer le numéro de l'enregistrement courant.
	 * @param p_lIdFichier long
	 * @return long
	 * @throws RemoteException
	 */
	public long HNumEnr(long p_lIdFichier) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHNumEnr(wdhf.getContextHandle(), p_lIdFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[89], e));
		}
	}

	/**
	 * Method HErreurMotDePasse От IWDHF_RMI
	 * Cette fonction sert à indiquer qu'une erreur de mot de passe a été détectée par HyperFileSQL.
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HErreurMotDePasse() throws RemoteException, WDHFException {
		try {
			return wdhf.jniHErreurMotDePasse(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[14], e));
		}
	}

	/**
	 * Method HErreurIntegrite От IWDHF_RMI
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HErreurIntegrite() throws RemoteException, WDHFException {
		try {
			return wdhf.jniHErreurIntegrite(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[90], e));
		}
	}

	/**
	 * Method HErreurBlocage От IWDHF_RMI
	 * Cette fonction sert à savoir si une erreur de blocage a été détectée par HyperFileSQL.
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HErreurBlocage() throws RemoteException, WDHFException {
		try {
			return wdhf.jniHErreurBlocage(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[27], e));
		}
	}

	/**
	 * Method HVersion От IWDHF_RMI
	 * Cette fonction sert à récupérer la version HyperFileSQL d'un fichier.
	 * @param p_lIdFichier long
	 * @return int
	 * @throws RemoteException
	 */
	public int HVersion(long p_lIdFichier) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHVersion(wdhf.getContextHandle(), p_lIdFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[57], e));
		}
	}

	/**
	 * Method HVerifieStructure От IWDHF_RMI
	 * Cette fonction sert à vérifier la structure d'un ou de tous les fichiers ouverts (p_lIdFichier à -1).
	 * @param p_lIdFichier long
	 * @param p_iNivVerif int
	 * @return int
	 * @throws RemoteException
	 */
	public int HVerifieStructure(long p_lIdFichier, int p_iNivVerif) throws RemoteException, WDHFException {
		try {
			if (p_lIdFichier == -1L)
				return wdhf.jniHVerifieStrutureTous(wdhf.getContextHandle(), p_iNivVerif);
			else
				return wdhf.jniHVerifieStruture(wdhf.getContextHandle(), p_lIdFichier, p_iNivVerif);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[1], e));
		}
	}

	/**
	 * Method HLit От IWDHF_RMI
	 * Cette fonction sert à lire un enregistrement d'un fichier HyperFileSQL.
	 * @param p_lIdFichier long
	 * @param p_eTypeEnreg long
	 * @param p_bVerrou int
	 * @return WDStructureHF
	 * @throws RemoteException
	 */
	public WDStructureHF HLit(long p_lIdFichier, long p_eTypeEnreg, int p_bVerrou) throws RemoteException, WDHFException {
		WDStructureHF resultat;
		boolean existe;
		WDRubriqueDescription[] arrayRubriques;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		existe = wdhf.jniHLit(wdhf.getContextHandle(), p_lIdFichier, p_eTypeEnreg, p_bVerrou);
		resultat = buildStructure(p_lIdFichier, arrayRubriques, true, existe);
		return resultat;
	}

	/**
	 * Method HChangeCle От IWDHF_RMI
	 * Cette fonction sert à redéfinir la clef de parcours.
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 * @param p_eMode int
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HChangeCle(long p_lIdFichier, long p_lIdDescription, int p_eMode) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHChangeCle(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription, p_eMode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[72], e));
		}
	}

	/**
	 * Method HForceEcriture От IWDHF_RMI
	 * Avec p_lIdFichier à -1, l'écriture est forcée pour tous les fichiers.
	 * @param p_lIdFichier long
	 * @throws RemoteException
	 */
	public void HForceEcriture(long p_lIdFichier) throws RemoteException, WDHFException {
		try {
			if (p_lIdFichier == -1L)
				wdhf.jniHForceEcritureTous(wdhf.getContextHandle());
			else
				wdhf.jniHForceEcriture(wdhf.getContextHandle(), p_lIdFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[75], e));
		}
	}

	/**
	 * Method HMode От IWDHF_RMI
	 * @param p_lIdFichier long
	 * @param p_eMode int
	 * @param p_bClient int
	 * @return int
	 * @throws RemoteException
	 */
	public int HMode(long p_lIdFichier, int p_eMode, int p_bClient) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHMode(wdhf.getContextHandle(), p_lIdFichier, p_eMode, p_bClient);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[49], e));
		}
	}

	/**
	 * Method HModeTous От IWDHF_RMI
	 * @param p_eModeCalcul int
	 * @param p_bClient int
	 * @return int
	 * @throws RemoteException
	 */
	public int HModeTous(int p_eModeCalcul, int p_bClient) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHModeTous(wdhf.getContextHandle(), p_eModeCalcul, p_bClient);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[19], e));
		}
	}

	/**
	 * Method HAlias От IWDHF_RMI
	 * Cette fonction sert à déclarer un alias pour un fichier.
	 * @param p_lIdFichier long
	 * @param p_sAlias String
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HAlias(long p_lIdFichier, String p_sAlias) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHAlias(wdhf.getContextHandle(), p_lIdFichier, p_sAlias);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[45], e));
		}
	}

	/**
	 * Method HAliasTous От IWDHF_RMI
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HAliasTous() throws RemoteException, WDHFException {
		try {
			return wdhf.jniHAliasTous(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[8], e));
		}
	}

	/**
	 * Method HAnnuleAlias От IWDHF_RMI
	 * Cette fonction sert à annuler un alias.
	 * @param p_sAlias String
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HAnnuleAlias(String p_sAlias) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHAnnuleAlias(wdhf.getContextHandle(), p_sAlias);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[78], e));
		}
	}

	/**
	 * Method HChangeNom От IWDHF_RMI
	 * Cette fonction sert à changer le nom physique d'un fichier.
	 * @param p_lId long
	 * @param p_sNomFichier String
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HChangeNom(long p_lId, String p_sNomFichier) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHChangeNom(wdhf.getContextHandle(), p_lId, p_sNomFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[77], e));
		}
	}

	/**
	 * Method HAnnuleDeclaration От IWDHF_RMI
	 * @param p_lIdFichier long
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean HAnnuleDeclaration(long p_lIdFichier) throws RemoteException, WDHFException {
		try {
			return wdhf.jniHAnnuleDeclaration(wdhf.getContextHandle(), p_lIdFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[4], e));
		}
	}

	/**
	 * Method getNomPhysique От IWDHF_RMI
	 * @param p_lIdFichier long
	 * @return String
	 * @throws RemoteException
	 */
	public String getNomPhysique(long p_lIdFichier) throws RemoteException, WDHFException {
		try {
			return wdhf.jniGetNomPhysique(wdhf.getContextHandle(), p_lIdFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[69], e));
		}
	}

	/**
	 * Method isNbEnrNeedParse От IWDHF_RMI
	 * @param p_id1 long
	 * @param p_id2 long
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean isNbEnrNeedParse(long p_id1, long p_id2) throws RemoteException, WDHFException {
		try {
			return wdhf.isNbEnrNeedParse(wdhf.getContextHandle(), p_id1, p_id2);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[58], e));
		}
	}

	/**
	 * Method tableVirtualMove От IWDHF_RMI
	 * @param action long
	 * @param p_lIdFichier long
	 * @param p_hstmt long
	 * @param queryId int
	 * @return long
	 * @throws RemoteException
	 */
	public long tableVirtualMove(long action, long p_lIdFichier, long p_hstmt, int queryId) throws RemoteException, WDHFException {
		try {
			return wdhf.tableVirtualMove(wdhf.getContextHandle(), action, p_lIdFichier, p_hstmt, queryId);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[61], e));
		}
	}

	/**
	 * Method isCanGiveNbEnrWhileFilling От IWDHF_RMI
	 * @param p_lIdFichier long
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean isCanGiveNbEnrWhileFilling(long p_lIdFichier) throws RemoteException, WDHFException {
		try {
			return wdhf.isCanGiveNbEnrWhileFilling(wdhf.getContextHandle(), p_lIdFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[33], e));
		}
	}

	/**
	 * Method getNbEnrWhileFilling От IWDHF_RMI
	 * @param action long
	 * @return long
	 * @throws RemoteException
	 */
	public long getNbEnrWhileFilling(long action) throws RemoteException, WDHFException {
		try {
			return wdhf.getNbEnrWhileFilling(wdhf.getContextHandle(), action);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[5], e));
		}
	}

	/**
	 * Method isNull
	 * Cette fonction sert à vérifier si la donnée stockée dans une rubrique est nulle.
	 * @param p_adresse long
	 * @param p_lIdDescription long
	 * @return boolean
	 */
	public boolean isNull(long p_adresse, long p_lIdDescription) {
		try {
			return wdhf.jniIsNull(wdhf.getContextHandle(), p_adresse, p_lIdDescription);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[86], e));
		}
	}

	/**
	 * Method setValeurNull
	 * @param p_lIdFichier long
	 * @param p_lIdDescription long
	 */
	public void setValeurNull(long p_lIdFichier, long p_lIdDescription) {
		try {
			wdhf.jniSetValeurNull(wdhf.getContextHandle(), p_lIdFichier, p_lIdDescription);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[32], e));
		}
	}

	public long enregistrerFichier(String p_sNomFichier, WDRubriqueDescription[] arrayRubriques) throws RemoteException {
		long lIdFichier;
		lIdFichier = wdhf.getIdFichierHF(p_sNomFichier);
		descriptionsByFile.put(new Long(lIdFichier), arrayRubriques);
		return lIdFichier;
	}

	/**
	 * Method isDistant От IWDHF_RMI
	 * @return boolean
	 * @throws RemoteException
	 */
	@Override
	public boolean isDistant() throws RemoteException {
		return true;
	}

	/**
	 * Method getUrlRMI От IWDHF_RMI
	 * @return String
	 * @throws RemoteException
	 */
	@Override
	public String getUrlRMI() throws RemoteException {
		return "";
	}

	/**
	 * Method isErreurFatale От IWDHF_RMI
	 * Cette fonction indique si une erreur est considérée comme fatale par la couche d'accès HyperFileSQL.
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean isErreurFatale() throws RemoteException, WDHFException {
		try {
			return wdhf.jniIsErreurFatale(wdhf.getContextHandle());
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[71], e));
		}
	}

	/**
	 * Method libererContexteHF От IWDHF_RMI
	 * Libère les identifiants de fichiers et de rubriques enregistrés, le contexte HF, puis se déconnecte du serveur RMI.
	 * @throws RemoteException
	 * @throws WDException
	 */
	public void libererContexteHF() throws RemoteException, WDException {
		try {
			if (descriptionsByFile.size() > 0) {
				ArrayList arrayIdFichier = new ArrayList(30);
				ArrayList arrayIdRubrique = new ArrayList(200);
				Set sSet;
				Iterator itIterator;
				WDRubriqueDescription[] arrayRubriques;
				long lIdRubrique;
				Long ID;
				sSet = descriptionsByFile.keySet();
				for (itIterator = sSet.iterator(); itIterator.hasNext();) {
					ID = (Long) itIterator.next();
					arrayIdFichier.add(ID);
					arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(ID);
					for (int i = 0; i < arrayRubriques.length; i++) {
						lIdRubrique = arrayRubriques[i].getId();
						if (lIdRubrique != -1L) {
							arrayIdRubrique.add(new Long(lIdRubrique));
						}
					}
				}
				arrayIdFichier.trimToSize();
				long[] arrayIdFichierJni = new long[arrayIdFichier.size()];
				for (int i = 0; i < arrayIdFichier.size(); i++) {
					arrayIdFichierJni[i] = ((Long) arrayIdFichier.get(i)).longValue();
				}
				arrayIdRubrique.trimToSize();
				long[] arrayIdRubriqueJni = new long[arrayIdRubrique.size()];
				for (int i = 0; i < arrayIdRubrique.size(); i++) {
					arrayIdRubriqueJni[i] = ((Long) arrayIdRubrique.get(i)).longValue();
				}
				descriptionsByFile.clear();
				wdhf.releaseRubriqueIds(arrayIdRubriqueJni);
				wdhf.releaseFichierIds(arrayIdFichierJni);
			}
			wdhf.libererContexteHF();
		} catch (IllegalArgumentException e) {
		}

		serveur.deconnection();
		try {
			UnicastRemoteObject.unexportObject(this, true);
		} catch (NoSuchObjectException e) {
		}
		serveur = null;
		wdhf = null;
	}

	/**
	 * Method libererIdFichierEtRubrique От IWDHF_RMI
	 * Libère l'identifiant d'un fichier et ceux de ses rubriques.
	 * @param p_lIdFichier long
	 * @throws RemoteException
	 * @throws WDException
	 */
	public void libererIdFichierEtRubrique(long p_lIdFichier) throws RemoteException, WDException {
		WDRubriqueDescription[] arrayRubriques;
		long lIdRubrique;
		int i;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		if (arrayRubriques != null) {
			ArrayList arrayIdRubrique = new ArrayList(20);
			for (i = 0; i < arrayRubriques.length; i++) {
				lIdRubrique = arrayRubriques[i].getId();
				if (lIdRubrique != -1L) {
					arrayIdRubrique.add(new Long(lIdRubrique));
				}
			}
			arrayIdRubrique.trimToSize();
			long[] arrayIdRubriqueJni = new long[arrayIdRubrique.size()];
			for (i = 0; i < arrayIdRubrique.size(); i++) {
				arrayIdRubriqueJni[i] = ((Long) arrayIdRubrique.get(i)).longValue();
			}
			descriptionsByFile.remove(new Long(p_lIdFichier));
			wdhf.releaseRubriqueIds(arrayIdRubriqueJni);
			wdhf.releaseFichierId(p_lIdFichier);
		}
	}

	/**
	 * Method libererIdConnexionHF От IWDHF_RMI
	 * @param p_lIdConnexion long
	 * @throws RemoteException
	 * @throws WDHFException
	 */
	public void libererIdConnexionHF(long p_lIdConnexion) throws RemoteException, WDException {
		try {
			wdhf.jniLibererIdConnexion(wdhf.getContextHandle(), p_lIdConnexion);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[41], e));
		}
	}

	private WDStructureHF buildStructure(long p_lIdFichier, WDRubriqueDescription[] p_arrayRubriques, boolean p_bValeur, boolean p_bExiste) throws RemoteException {
		WDStructureHF WDStructure;
		WDStructure = new WDStructureHF();
		WDStructure.setTrouve(wdhf.jniGetHTrouve(wdhf.getContextHandle(), p_lIdFichier));
		WDStructure.setEnDehors(wdhf.jniGetHEnDehors(wdhf.getContextHandle(), p_lIdFichier));
		if (p_bValeur) {
			Object[] arrayValues = new Object[p_arrayRubriques.length];
			for (int i = 0; i < arrayValues.length; i++) {
				WDRubriqueDescription rubriqueDescription = p_arrayRubriques[i];
				long address = rubriqueDescription.getAddress(wdhf, p_lIdFichier);
				try {
					switch (rubriqueDescription.getType()) {
					case 3:
					case 9:
						arrayValues[rubriqueDescription.getIndex()] = new Short(wdhf.readShort(address));
						break;
					case 4:
					case 36:
						arrayValues[rubriqueDescription.getIndex()] = new Byte(wdhf.readByte(address));
						break;
					case 5:
					case 26:
					case 38:
						arrayValues[rubriqueDescription.getIndex()] = new Integer(wdhf.readInt(address));
						break;
					case 6:
						arrayValues[rubriqueDescription.getIndex()] = new Float(wdhf.readFloat(address));
						break;
					case 7:
						arrayValues[rubriqueDescription.getIndex()] = new Double(wdhf.readDouble(address));
						break;
					case 17:
						arrayValues[rubriqueDescription.getIndex()] = new BigDecimal(wdhf.readString(address));
						break;
					case 24:
					case 25:
					case 27:
						arrayValues[rubriqueDescription.getIndex()] = new Long(wdhf.readLong(address));
						break;
					case 28:
					case 30:
						arrayValues[rubriqueDescription.getIndex()] = new WDChaine(wdhf.readBinary(address));
						break;
					case 37:
						arrayValues[rubriqueDescription.getIndex()] = new Boolean(wdhf.readBoolean(address));
						break;
					case 99:
					case 100:
						break;
					default:
						arrayValues[rubriqueDescription.getIndex()] = wdhf.readString(address);
						break;
					}
				} catch (IllegalArgumentException e) {
					// Description de rubrique invalide : on la recalcule et on retraite la même rubrique
					rubriqueDescription.refresh(wdhf, p_lIdFichier);
					i--;
					continue;
				}
			}
			WDStructure.setValeurs(arrayValues);
		} else {
			WDStructure.setValeurs(null);
		}
		WDStructure.setExiste(p_bExiste);
		return WDStructure;
	}

	private void writeValues(long p_lIdFichier, WDStructureHF p_enregistrement, WDRubriqueDescription[] p_arrayRubriques) throws RemoteException {
		Object[] arrayValues;
		long address;

		if (p_enregistrement != null && p_enregistrement.getValeurs() != null) {
			arrayValues = p_enregistrement.getValeurs();
			for (int i = 0; i < arrayValues.length; i++) {
				WDRubriqueDescription rubriqueDescription = p_arrayRubriques[i];
				address = rubriqueDescription.getAddress(wdhf, p_lIdFichier);
				try {
					switch (rubriqueDescription.getType()) {
					case 3:
					case 9:
						wdhf.writeShort(address, ((Short) arrayValues[rubriqueDescription.getIndex()]).shortValue());
						break;
					case 4:
					case 36:
						wdhf.writeByte(address, ((Byte) arrayValues[rubriqueDescription.getIndex()]).byteValue());
						break;
					case 5:
					case 26:
					case 38:
						wdhf.writeInt(address, ((Integer) arrayValues[rubriqueDescription.getIndex()]).intValue());
						break;
					case 6:
						wdhf.writeFloat(address, ((Float) arrayValues[rubriqueDescription.getIndex()]).floatValue());
						break;
					case 7:
						wdhf.writeDouble(address, ((Double) arrayValues[rubriqueDescription.getIndex()]).doubleValue());
						break;
					case 17:
						wdhf.writeString(address, arrayValues[rubriqueDescription.getIndex()].toString());
						break;
					case 24:
					case 25:
					case 27:
						wdhf.writeLong(address, ((Long) arrayValues[rubriqueDescription.getIndex()]).longValue());
						break;
					case 28:
					case 30:
						wdhf.writeBinary(address, ((WDObjet) arrayValues[rubriqueDescription.getIndex()]).getDonneeBinaire());
						break;
					case 37:
						wdhf.writeBoolean(address, ((Boolean) arrayValues[rubriqueDescription.getIndex()]).booleanValue());
						break;
					case 99:
					case 100:
						break;
					default:
						wdhf.writeString(address, (String) arrayValues[rubriqueDescription.getIndex()]);
						break;
					}
				} catch (IllegalArgumentException e) {
					// Description de rubrique invalide : on la recalcule et on retraite la même rubrique
					rubriqueDescription.refresh(wdhf, p_lIdFichier);
					i--;
					continue;
				}
			}
		}

	}

	public Object readValue(long p_lIdFichier, WDRubriqueDescription p_rubrique) throws RemoteException, WDHFException {
		Object objectValue;
		try {
			switch (p_rubrique.getType()) {
			case 3:
			case 9:
				objectValue = new Short(wdhf.readShort(p_rubrique.getId()));
				break;
			case 4:
			case 36:
				objectValue = new Byte(wdhf.readByte(p_rubrique.getId()));
				break;
			case 5:
			case 26:
			case 38:
				objectValue = new Integer(wdhf.readInt(p_rubrique.getId()));
				break;
			case 6:
				objectValue = new Float(wdhf.readFloat(p_rubrique.getId()));
				break;
			case 7:
				objectValue = new Double(wdhf.readDouble(p_rubrique.getId()));
				break;
			case 17:
				objectValue = new BigDecimal(wdhf.readString(p_rubrique.getId()));
				break;
			case 24:
			case 25:
			case 27:
				objectValue = new Long(wdhf.readLong(p_rubrique.getId()));
				break;
			case 28:
			case 30:
				objectValue = new WDChaine(wdhf.readBinary(p_rubrique.getId()));
				break;
			case 37:
				objectValue = new Boolean(wdhf.readBoolean(p_rubrique.getId()));
				break;
			case 99:
			case 100:
				objectValue = null;
				break;
			default:
				objectValue = wdhf.readString(p_rubrique.getId());
				break;
			}
		} catch (IllegalArgumentException e) {
			p_rubrique.refresh(wdhf, p_lIdFichier);
			objectValue = readValue(p_lIdFichier, p_rubrique);
		}
		return objectValue;
	}

	public long getIdFichierHF(String p_sImageDescriptionFichier) throws RemoteException, WDHFException {
		try {
			return wdhf.jniGetIdFichierHF(wdhf.getContextHandle(), p_sImageDescriptionFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[13], e));
		}
	}

	public long getIdConnexionHF(String p_sImageDescriptionConnexion) throws RemoteException, WDHFException {
		try {
			return wdhf.jniGetIdConnexionHF(wdhf.getContextHandle(), p_sImageDescriptionConnexion);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[64], e));
		}
	}

	public long getIdRubriqueHF(long p_lIdFichier, String p_sRubrique) throws RemoteException, WDHFException {
		try {
			return wdhf.jniGetIdRubriqueHF(wdhf.getContextHandle(), p_lIdFichier, p_sRubrique);
		} catch (UnsatisfiedLinkError e) {
			throw new WDHFException(buildErrorMessage(sTabString[35], e));
		}
	}

	public long getIdRubriqueHF2(long p_lIdFichier, int p_iPos, boolean p_bForceReset) throws RemoteException, WDHFException {
		WDRubriqueDescription[] arrayRubriques;
		WDRubriqueDescription rubriqueDescriptionTmp;
		long resultat;
		resultat = -1L;
		arrayRubriques = (WDRubriqueDescription[]) descriptionsByFile.get(new Long(p_lIdFichier));
		if (arrayRubriques != null) {
			rubriqueDescriptionTmp = arrayRubriques[p_iPos];
			if (p_bForceReset) {
				rubriqueDescriptionTmp.refresh(wdhf, p_lIdFichier);
				resultat = rubriqueDescriptionTmp.getId();
			} else {
				resultat = rubriqueDescriptionTmp.getId();
			}
			if (resultat == -1L) {
				rubriqueDescriptionTmp.refresh(wdhf, p_lIdFichier);
				resultat = rubriqueDescriptionTmp.getId();
			}
		}
		return resultat;
	}

	public WDRubriqueDescriptionEtendu[] getDescriptionRequete(long p_lIdConnexion) throws WDHFException, RemoteException {
		WDRubriqueDescriptionEtendu[] arrayRubriquesEtendue;
		arrayRubriquesEtendue = wdhf.getDescriptionRequete(p_lIdConnexion);
		descriptionsByFile.put(new Long(p_lIdConnexion), arrayRubriquesEtendue);
		return arrayRubriquesEtendue;
	}

	public Object executeRequeteLiaisonMultiFichier(String p_sXMLDescription, String p_sPositionCourante) throws RemoteException, WDHFException {
		return wdhf.executeRequeteLiaisonMultiFichier(p_sXMLDescription, p_sPositionCourante);
	}

	private String buildErrorMessage(String p_sNomMethode, UnsatisfiedLinkError p_e) {
		String chTmp = WDMSG.getMessageWithTwoArgs(sTabString[68], p_sNomMethode, wdhf.getNativeLibraryName());
		if (p_e.getMessage() != null) {
			chTmp += "\n" + p_e.getMessage();
		}
		if (p_e.getCause() != null) {
			chTmp += "\n" + p_e.getCause();
		}
		return chTmp;
	}

	private static char[] toScrambledChars(final String param) {
		final char[] array = param.toCharArray();
		if (array.length < 2) {
			final char[] array2 = array;
			final int n = 0;
			array2[n] ^= '\u000b';
		}
		return array;
	}

	private static String unscrambleString(final char[] array) {
		int n = array.length;
		final char[] array2 = array;
		int i = 0;
		n = n;
		while (i < n) {
			final char[] array3 = array2;
			final int n2 = i;
			array3[n2] ^= switch (i % 5) {
			case 0 -> 6;
			case 1 -> 17;
			case 2 -> 68;
			case 3 -> 33;
			default -> 11;
			};
			++i;
		}
		return new String(array2).intern();
	}

}
