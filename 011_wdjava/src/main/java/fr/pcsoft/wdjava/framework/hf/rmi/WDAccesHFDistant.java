/*
 * Exposes a remote data-access object that forwards SQL calls and H-prefixed data-file calls to a
 * native engine held in a WDHF instance. Each jni call receives the context id from
 * hfCore.getIdContexte() as its first argument. Many public methods are thin wrappers that turn an
 * UnsatisfiedLinkError from the native layer into a WDSerializableException; the exception text
 * names the failing function and the native library. Record navigation, reads and writes share
 * descriptionsById, which maps a file or request id to its field descriptors, and readStructure
 * and writeStructure use it to move values between the native record buffer and a WDStructureHF.
 * libererContexteHF ends the object's useful life: it frees every registered id, releases the
 * native context, unexports the object and drops its references.
 */
package fr.pcsoft.wdjava.framework.hf.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.rmi.WDServeurRMI;

import java.math.BigDecimal;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Implements Externalizable with empty read and write methods, so a serialized form of this object
 * carries none of its fields.
 */
public class WDAccesHFDistant implements java.io.Externalizable, IWDHF_RMI {
	private static final long serialVersionUID=1L;
	/**
	 * The one native engine behind every call. It is created and initialised in the constructor
	 * and set to null by libererContexteHF, so any method called after that fails with a
	 * NullPointerException.
	 */
	private transient WDHF hfCore;
	/**
	 * Maps a Long id to a WDRubriqueDescription[]. enregistrerFichier and getDescriptionRequete
	 * add entries, libererIdFichierEtRubrique removes one, and libererContexteHF clears all of
	 * them. The navigation, read and write methods look the id up here and index the array by
	 * column number, so the id must be registered before those calls.
	 */
	private transient java.util.HashMap /*<Long,WDRubriqueDescription[]>*/ descriptionsById=new java.util.HashMap/*<Long,WDRubriqueDescription[]>*/();
	
	/**
	 * Told of the disconnection in libererContexteHF and then set to null. It is not written by
	 * writeExternal, because that method writes nothing.
	 */
	private WDServeurRMI serveurRMI;

	/**
	 * Message texts built once at class load. Each is picked by a fixed index: most indices supply
	 * the function name passed to buildErrorMessage, and index 81 is the format pattern that
	 * buildErrorMessage hands to WDMSG.formatMessage. Reordering or removing entries shifts every
	 * message that refers to an index.
	 */
	private static String[] encodedStrings = {
		// encoded strings
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")),
		xorDecode(xorChars("")), xorDecode(xorChars(""))
	};
	
	/**
	 * Turns the text into a char array that xorDecode then rewrites in place. For a
	 * single-character input, the first character is XORed once more here before that step.
	 */
	private static char[] xorChars(String content) {
		char[] c = content.toCharArray();
		if(c.length < 2) {
			c[0] ^= 0x4b;
		}
		return c;
	}

	/**
	 * XORs each character in place with one of five constants chosen by its position modulo 5, so
	 * positions 0 and 5 use the same constant. The result is interned, so equal texts share one
	 * String instance.
	 */
	private static String xorDecode(char[] array) {
		for (int i = 0, len=array.length; i < len; ++i)
			array[i] ^= 
				(i%5==0) ? (0x4b) : 
				(i%5==1) ? (0x49) : 
				(i%5==2) ? (0x2c) : 
				(i%5==3) ? (0x2f) : 
				(i%5==4) ? (0x4b) : 
				0x0;		
		return new String(array).intern();
	}

	/**
	 * The order of steps matters: the object is exported for remote calls before the engine is
	 * built. If the export throws RemoteException, no WDHF is ever created or initialised.
	 */
	public WDAccesHFDistant(WDServeurRMI serveurRMI) throws RemoteException {
		super();
		this.serveurRMI=serveurRMI;
		UnicastRemoteObject.exportObject(this);
		hfCore=new WDHF();
		// Must run before any jni call, because every wrapper reads the context id from hfCore.
		hfCore.initialiser();
	}

	@Override
	public void readExternal(java.io.ObjectInput input) throws java.io.IOException, ClassNotFoundException {
		//RAS
	}

	@Override
	public void writeExternal(java.io.ObjectOutput output) throws java.io.IOException {
		//RAS
	}
	
	/**
	 * Returns the native result unchanged. Most wrappers below follow this shape: the context id
	 * comes first, the parameters pass straight through, and an UnsatisfiedLinkError becomes a
	 * WDSerializableException whose message names the encodedStrings entry for that function.
	 */
	public int nSQLConnecte(String typeConnexion, String base, String login, String codeAccess, String nomUser, String nomMachine, String lib) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLConnecte(hfCore.getIdContexte(), typeConnexion, base, login, codeAccess, nomUser, nomMachine, lib);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[69], e));
		}
	}

	public void SQLDeconnecte() throws RemoteException, WDSerializableException {
		try {
			hfCore.jniSQLDeconnecte(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[6], e));
		}
	}

	/**
	 * The action code nTypeAction is passed to the native layer without any check.
	 */
	public boolean sqlTransaction(int nTypeAction) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLTransaction(hfCore.getIdContexte(), nTypeAction);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[19], e));
		}
	}

	public void sqlInfoGene(String sPourchaineRequete) throws RemoteException, WDSerializableException {
		try {
			hfCore.jniSQLInfoGene(hfCore.getIdContexte(), sPourchaineRequete);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[74], e));
		}
	}

	public String sqlListeTable(boolean bSysteme, boolean bVue) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLListeTables(hfCore.getIdContexte(), bSysteme, bVue);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(WDAccesHFDistant.encodedStrings[73], e));
		}
	}

	public String sqlColonne(String sTable, boolean bSysteme) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLColonne(hfCore.getIdContexte(), sTable, bSysteme);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(WDAccesHFDistant.encodedStrings[49], e));
		}
	}
	
	/**
	 * An overload of sqlColonne that takes a source type code instead of a table name and calls a
	 * different native function, jniSQLColonneTable. Its error message uses a separate string
	 * index.
	 */
	public String sqlColonne(int nTypeSource,  String sSource, boolean bSysteme) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLColonneTable(hfCore.getIdContexte(), nTypeSource, sSource, bSysteme);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(WDAccesHFDistant.encodedStrings[55], e));
		}
	}

	/**
	 * Returns the native int for the named request as is. This layer gives it no meaning.
	 */
	public int SQLAvance(String sRequete) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLAvance(hfCore.getIdContexte(), sRequete);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[0], e));
		}
	}

	public void SQLSuivant(String sRequete) throws RemoteException, WDSerializableException {
		try {
			hfCore.jniSQLSuivant(hfCore.getIdContexte(), sRequete);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[42], e));
		}
	}

	public void SQLPrecedent(String sRequete) throws RemoteException, WDSerializableException {
		try {
			hfCore.jniSQLPrecedent(hfCore.getIdContexte(), sRequete);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[32], e));
		}
	}

	public String SQLLitCol(String sRequete,int nColonne) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLLitCol(hfCore.getIdContexte(), sRequete, nColonne);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[50], e));
		}
	}

	public String SQLCol(String sRequete,int nColonne) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLCol(hfCore.getIdContexte(), sRequete, nColonne);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[12], e));
		}
	}

	public byte[] SQLLitMemo(String sRequete,int nColonne) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLLitMemo(hfCore.getIdContexte(), sRequete, nColonne);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[14], e));
		}
	}

	public String SQLLitMemoTexte(String sRequete, int nColonne) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLLitMemoTexte(hfCore.getIdContexte(), sRequete, nColonne);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[37], e));
		}
	}

	public String getSQLBase() throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLBase(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[64], e));
		}
	}

	public int getSQLConnexion() throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLConnexion(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[13], e));
		}
	}

	public int getSQLEnCours() throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLEnCours(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[4], e));
		}
	}

	public boolean getSQLEnDehors() throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLEnDehors(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[9], e));
		}
	}

	/**
	 * A null from the native layer becomes an empty string, so remote callers never get null from
	 * this method.
	 */
	public String getSQLErreur() throws RemoteException, WDSerializableException {
		try {
			String message=hfCore.jniSQLErreur(hfCore.getIdContexte());
			if(message==null) {
				message="";
			}
			return message;
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[34], e));
		}
	}

	/**
	 * Same null-to-empty conversion as getSQLErreur, applied to the message text.
	 */
	public String getSQLMesErreur() throws RemoteException, WDSerializableException {
		try {
			String message=hfCore.jniSQLMesErreur(hfCore.getIdContexte());
			if(message==null) {
				message="";
			}
			return message;
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[76], e));
		}
	}

	public int getSQLNbCol() throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLNbCol(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[54], e));
		}
	}

	public int getSQLNbLig() throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLNbLig(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[68], e));
		}
	}

	public boolean getSQLRecupEnCours() throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLRecupEnCours(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[40], e));
		}
	}

	public int getSQLRequete() throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLRequete(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[52], e));
		}
	}

	public String[] getSQLTitreCol() throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLTitreCol(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[39], e));
		}
	}

	/**
	 * The values string goes to the native layer in a single piece; this method does no splitting
	 * or escaping.
	 */
	public int SQLExec(String sRequete, String sValeurs) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniSQLExec(hfCore.getIdContexte(), sRequete, sValeurs);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[36], e));
		}
	}

	public void SQLFerme(String sRequete) throws RemoteException, WDSerializableException {
		try {
			hfCore.jniSQLFerme(hfCore.getIdContexte(), sRequete);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[15], e));
		}
	}

	/**
	 * nColonneClef is a column number handed to the native layer, not an index into
	 * descriptionsById.
	 */
	public void SQLPremier(String sRequete, int nColonneClef) throws RemoteException, WDSerializableException {
		try {
			hfCore.jniSQLPremier(hfCore.getIdContexte(), sRequete, nColonneClef);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[26], e));
		}
	}

	public void SQLDernier(String sRequete) throws RemoteException, WDSerializableException {
		try {
			hfCore.jniSQLDernier(hfCore.getIdContexte(), sRequete);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[43], e));
		}
	}

	public void SQLModifie(String sRequete, int nNumLigne, String sValeur) throws RemoteException, WDSerializableException {
		try {
			hfCore.jniSQLModifie(hfCore.getIdContexte(), sRequete, nNumLigne, sValeur);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[65], e));
		}
	}

	public void SQLPositionne(String sRequete, int nLigne) throws RemoteException, WDSerializableException {
		try {
			hfCore.jniSQLPositionne(hfCore.getIdContexte(), sRequete, nLigne);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[38], e));
		}
	}

	/**
	 * Places the request in the slot that the two-argument overload uses for the connection name,
	 * and passes null in the last slot. Both overloads share the same message index.
	 */
	public boolean HPasse(String sRequete) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHPasse(hfCore.getIdContexte(), sRequete, null);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[8], e));
		}
	}

	public boolean HPasse(String nomConnexion, String sRequete) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHPasse(hfCore.getIdContexte(), nomConnexion, sRequete);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[8], e));
		}
	}

	public boolean HChangeRep(String sNomFichierHF, String sCheminComplet) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHChangeRep(hfCore.getIdContexte(), sNomFichierHF, sCheminComplet);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[10], e));
		}
	}

	/**
	 * bHOUvreSurErreur is an int flag and is passed through without conversion.
	 */
	public boolean HDecritConnexion(String sNomFichierHF, String sType, String sAlias, String sUtilisateur, String sMotDePasse, String sProprietaire, int bHOUvreSurErreur, String sBDBase, int nTimeout) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHDecritConnexion(hfCore.getIdContexte(), sNomFichierHF, sType, sAlias, sUtilisateur, sMotDePasse, sProprietaire, bHOUvreSurErreur, sBDBase, nTimeout);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[51], e));
		}
	}

	/**
	 * Looks up the descriptors registered for the file and resolves the native field id of key
	 * column nColonneClef; for example, 2 selects the third descriptor. bPremier chooses between
	 * jniHLitPremier and jniHLitDernier, and readStructure then returns the flags and all field
	 * values. An unregistered id makes the lookup null and the indexing fail. No
	 * UnsatisfiedLinkError translation is done here.
	 */
	public WDStructureHF HLitPremierDernier(boolean bPremier, long nIdFichierLocal, int nColonneClef,int nLockMode) throws RemoteException, WDSerializableException {
		WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));
		long lAddRubriqueCle=rubriqueDesc[nColonneClef].resoudreIdRubrique(hfCore, nIdFichierLocal);

		boolean bResultat;
		if (bPremier) {
			bResultat=hfCore.jniHLitPremier(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, nLockMode);
		} else {
			bResultat=hfCore.jniHLitDernier(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, nLockMode);
		}

		return readStructure(nIdFichierLocal, rubriqueDesc, true, bResultat);
	}

	/**
	 * Moves like HLitPremierDernier but calls readStructure with getValues false, so the caller
	 * gets only the result, found and out-of-range flags, and the values array is null.
	 */
	public WDStructureHF HPremierDernier(boolean bPremier, long nIdFichierLocal, int nColonneClef,int nLockMode) throws RemoteException, WDSerializableException {
		WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));
		long lAddRubriqueCle=rubriqueDesc[nColonneClef].resoudreIdRubrique(hfCore, nIdFichierLocal);

		boolean bResultat;
		if (bPremier) {
			bResultat=hfCore.jniHPremier(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, nLockMode);
		} else {
			bResultat=hfCore.jniHDernier(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, nLockMode);
		}

		return readStructure(nIdFichierLocal, rubriqueDesc, false, bResultat);
	}

	/**
	 * Same key resolution as HLitPremierDernier; bSuivant picks the next or previous read, and the
	 * whole record is returned.
	 */
	public WDStructureHF HLitSuivantPrecedent(boolean bSuivant, long nIdFichierLocal, int nColonneClef,int nLockMode) throws RemoteException, WDSerializableException {
		WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));
		long lAddRubriqueCle=rubriqueDesc[nColonneClef].resoudreIdRubrique(hfCore, nIdFichierLocal);

		boolean bResultat;
		if (bSuivant) {
			bResultat=hfCore.jniHLitSuivant(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, nLockMode);
		} else {
			bResultat=hfCore.jniHLitPrecedent(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, nLockMode);
		}

		return readStructure(nIdFichierLocal, rubriqueDesc, true, bResultat);
	}

	/**
	 * The move-only counterpart of HLitSuivantPrecedent: no field values are read back.
	 */
	public WDStructureHF HSuivantPrecedent(boolean bSuivant, long nIdFichierLocal, int nColonneClef,int nLockMode) throws RemoteException, WDSerializableException {
		WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));
		long lAddRubriqueCle=rubriqueDesc[nColonneClef].resoudreIdRubrique(hfCore, nIdFichierLocal);

		boolean bResultat;
		if (bSuivant) {
			bResultat=hfCore.jniHSuivant(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, nLockMode);
		} else {
			bResultat=hfCore.jniHPrecedent(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, nLockMode);
		}

		return readStructure(nIdFichierLocal, rubriqueDesc, false, bResultat);
	}

	/**
	 * nNbEnr is the record count handed to jniHAvance or jniHRecule, depending on bAvance. The
	 * record reached is read in full.
	 */
	public WDStructureHF HAvanceRecule(boolean bAvance, long nIdFichierLocal, int nColonneClef,long nNbEnr,int nLockMode) throws RemoteException, WDSerializableException {
		WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));
		long lAddRubriqueCle=rubriqueDesc[nColonneClef].resoudreIdRubrique(hfCore, nIdFichierLocal);

		boolean bResultat;
		if (bAvance) {
			bResultat=hfCore.jniHAvance(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, nNbEnr, nLockMode);
		} else {
			bResultat=hfCore.jniHRecule(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, nNbEnr, nLockMode);
		}

		return readStructure(nIdFichierLocal, rubriqueDesc, true, bResultat);
	}

	/**
	 * Searches the key column for the text sValeurCle, taking the first or last match according to
	 * bPremier, and returns all field values of the record found.
	 */
	public WDStructureHF HLitRecherchePremierDernier(boolean bPremier, long nIdFichierLocal, int nColonneCle, String sValeurCle,int nLockMode) throws RemoteException, WDSerializableException {
		WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));
		long lAddRubriqueCle=rubriqueDesc[nColonneCle].resoudreIdRubrique(hfCore, nIdFichierLocal);

		boolean bResultat;
		if (bPremier) {
			bResultat=hfCore.jniHLitRecherchePremier(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, sValeurCle, nLockMode);
		} else {
			bResultat=hfCore.jniHLitRechercheDernier(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, sValeurCle, nLockMode);
		}

		return readStructure(nIdFichierLocal, rubriqueDesc, true, bResultat);
	}

	/**
	 * The same as HLitRecherchePremierDernier but with a binary key, routed to the Bin variants of
	 * the native calls.
	 */
	public WDStructureHF HLitRecherchePremierDernierBin(boolean bPremier, long nIdFichierLocal, int nColonneCle, byte[] binCle,int nLockMode) throws RemoteException, WDSerializableException {
		WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));
		long lAddRubriqueCle=rubriqueDesc[nColonneCle].resoudreIdRubrique(hfCore, nIdFichierLocal);

		boolean bResultat;
		if (bPremier) {
			bResultat=hfCore.jniHLitRecherchePremierBin(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, binCle, nLockMode);
		} else {
			bResultat=hfCore.jniHLitRechercheDernierBin(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, binCle, nLockMode);
		}

		return readStructure(nIdFichierLocal, rubriqueDesc, true, bResultat);
	}

	/**
	 * Search without reading values: only the flags and the result come back.
	 */
	public WDStructureHF HRecherchePremierDernier(boolean bPremier, long nIdFichierLocal, int nColonneCle, String sValeurCle,int nLockMode) throws RemoteException, WDSerializableException {
		WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));
		long lAddRubriqueCle=rubriqueDesc[nColonneCle].resoudreIdRubrique(hfCore, nIdFichierLocal);

		boolean bResultat;
		if (bPremier) {
			bResultat=hfCore.jniHRecherchePremier(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, sValeurCle, nLockMode);
		} else {
			bResultat=hfCore.jniHRechercheDernier(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, sValeurCle, nLockMode);
		}

		return readStructure(nIdFichierLocal, rubriqueDesc, false, bResultat);
	}

	/**
	 * A binary-key search that returns only the flags and the result.
	 */
	public WDStructureHF HRecherchePremierDernierBin(boolean bPremier, long nIdFichierLocal, int nColonneCle, byte[] binCle,int nLockMode) throws RemoteException, WDSerializableException {
		WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));
		long lAddRubriqueCle=rubriqueDesc[nColonneCle].resoudreIdRubrique(hfCore, nIdFichierLocal);

		boolean bResultat;
		if (bPremier) {
			bResultat=hfCore.jniHRecherchePremierBin(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, binCle, nLockMode);
		} else {
			bResultat=hfCore.jniHRechercheDernierBin(hfCore.getIdContexte(), nIdFichierLocal, lAddRubriqueCle, binCle, nLockMode);
		}

		return readStructure(nIdFichierLocal, rubriqueDesc, false, bResultat);
	}

	/**
	 * The short form sends null for the three structure-related arguments of the longer overload
	 * and shares its message index.
	 */
	public boolean HOuvreAnalyse(String sNomFichierHF, String sResultat) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHOuvreAnalyse(hfCore.getIdContexte(), sNomFichierHF, sResultat, null, null, null);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[31], e));
		}
	}

	public boolean HOuvreAnalyse(String sNomFichierHF, String sResultat,String sStrucDefiniApl, String sStructureDefinie,String sCleParDefaut) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHOuvreAnalyse(hfCore.getIdContexte(), sNomFichierHF, sResultat, sStrucDefiniApl, sStructureDefinie, sCleParDefaut);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[31], e));
		}
	}

	public boolean HOuvreConnexion(long nIdConnexion) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHOuvreConnexion(hfCore.getIdContexte(), nIdConnexion);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[7], e));
		}
	}

	public boolean HChangeConnexion(long nIdFichier,long nIdConnexion) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHChangeConnexion(hfCore.getIdContexte(), nIdFichier, nIdConnexion);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[16], e));
		}
	}
	
	/**
	 * Uses the same message index as HChangeConnexion, so a link failure in either method produces
	 * the same error text.
	 */
	public boolean HChangeConnexionTous(long nIdConnexionDefaut) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHChangeConnexionTous(hfCore.getIdContexte(), nIdConnexionDefaut);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[16], e));
		}
	}

	/**
	 * Passes all connection settings to the native layer in the order shown. Note that sBase comes
	 * after nTimeout here, while HDecritConnexion puts sBDBase before nTimeout.
	 */
	public boolean HOuvreConnexion(long nIdConnexion, String sNomConnexion,              String sType,                String sAlias,                 String sUtilisateur,           String sMotDePasse,String sProprietaire,                  int nTimeout,                String sBase,                 int nVisible           ) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHOuvreConnexion(hfCore.getIdContexte(), nIdConnexion, sNomConnexion, sType, sAlias, sUtilisateur, sMotDePasse,
											 sProprietaire, nTimeout, sBase, nVisible);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[7], e));
		}
	}

	public String HErreurInfo(int nQuantiteInfoErreur) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHErreurInfo(hfCore.getIdContexte(),nQuantiteInfoErreur);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[18], e));
		}
	}

	/**
	 * nQuantiteErreurInfo goes through unchanged and the native int is returned as is.
	 */
	public int HErreur(int nQuantiteErreurInfo) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHErreur(hfCore.getIdContexte(),nQuantiteErreurInfo);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[58], e));
		}
	}

	public boolean HFermeConnexion(long nIdConnexion) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHFermeConnexion(hfCore.getIdContexte(), nIdConnexion);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[63], e));
		}
	}

	/**
	 * idFichierLocal is the id used as the key for this file; it is normally obtained from
	 * enregistrerFichier.
	 */
	public boolean HOuvre(long idFichierLocal, String sNomFichierHF, int modeOuverture) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHOuvre(hfCore.getIdContexte(), idFichierLocal, sNomFichierHF, modeOuverture);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[25], e));
		}
	}

	public boolean HFerme(long nIdFichierLocal) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHFerme(hfCore.getIdContexte(), nIdFichierLocal);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[1], e));
		}
	}

	public boolean HCreation(long nIdFichierLocal, String sNomFichier, String sTitre, String sNomDossier,int nFichierDistant) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHCreation(hfCore.getIdContexte(), nIdFichierLocal, sNomFichier, sTitre, sNomDossier, nFichierDistant);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[44], e));
		}
	}

	public boolean HCreationSiInexistant(long nIdFichierLocal, String sNomFichier, String sTitre, String sNomDossier,int nFichierDistant) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHCreationSiInexistant(hfCore.getIdContexte(), nIdFichierLocal, sNomFichier, sTitre, sNomDossier, nFichierDistant);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[61], e));
		}
	}

	/**
	 * Resolves the native id of column nColonne, resets that field, then reads back only that one
	 * descriptor through a single-element descriptor array. If the file is not registered, the
	 * conditional yields null and calling resoudreIdRubrique on it fails, so registration is
	 * required here too.
	 */
	public WDStructureHF HRaz(long nIdFichierLocal, int nColonne) throws RemoteException, WDSerializableException {
		long lAddRubrique=(descriptionsById.get(new Long(nIdFichierLocal)) != null ? ((WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal)))[nColonne] : (WDRubriqueDescription)null).resoudreIdRubrique(hfCore, nIdFichierLocal);
		boolean bResultat=hfCore.jniHRaz(hfCore.getIdContexte(), nIdFichierLocal, lAddRubrique);

		WDRubriqueDescription[] rubriqueDesc=new WDRubriqueDescription[] {(descriptionsById.get(new Long(nIdFichierLocal)) != null ? ((WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal)))[nColonne] : (WDRubriqueDescription)null)};
		return readStructure(nIdFichierLocal, rubriqueDesc, true, bResultat);
	}

	/**
	 * Resets all fields of the file and returns the full record with all registered descriptors.
	 */
	public WDStructureHF HRazTous(long nIdFichierLocal) throws RemoteException, WDSerializableException {
		boolean bResultat=hfCore.jniHRazTous(hfCore.getIdContexte(), nIdFichierLocal);

		WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));
		return readStructure(nIdFichierLocal, rubriqueDesc, true, bResultat);
	}

	public boolean HAnnuleRecherche(long nIdFichierLocal, long nNbEnr) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHAnnuleRecherche(hfCore.getIdContexte(), nIdFichierLocal, nNbEnr);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[23], e));
		}
	}

	public long HNbEnr(long nIdFichierLocal, int nTypeTaille) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHNbEnr(hfCore.getIdContexte(), nIdFichierLocal, nTypeTaille);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[21], e));
		}
	}

	/**
	 * The one-argument form passes 0L as the saved record count; the two-argument overload lets
	 * the caller choose it. Both share a message index.
	 */
	public int HSauvePosition(long nIdFichierLocal) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHSauvePosition(hfCore.getIdContexte(), nIdFichierLocal, 0L);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[33], e));
		}
	}

	public int HSauvePosition(long nIdFichierLocal, long nNbEnrSauve) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHSauvePosition(hfCore.getIdContexte(), nIdFichierLocal, nNbEnrSauve);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[33], e));
		}
	}

	/**
	 * Restores the saved position nNumPosition with mode nMode and returns the full record found
	 * there. The native return flag is carried in the result.
	 */
	public WDStructureHF HRetourPosition(long nIdFichierLocal, int nNumPosition, int nMode) throws RemoteException, WDSerializableException {
		boolean bResultat = hfCore.jniHRetourPosition(hfCore.getIdContexte(), nIdFichierLocal, nNumPosition, nMode);

		WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));
		return readStructure(nIdFichierLocal, rubriqueDesc, true, bResultat);
	}

	public boolean HLiberePosition(int nNumPosition) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHLiberePosition(hfCore.getIdContexte(), nNumPosition);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[78], e));
		}
	}

	/**
	 * Returns false without touching the native layer when the structure or its values array is
	 * null. Otherwise the values are first copied into the native record buffer by writeStructure,
	 * and only then is the record added.
	 */
	public boolean HAjoute(WDStructureHF structureValeur, long nIdFichierLocal, int autoLock) throws RemoteException, WDSerializableException {
		boolean bResultat=false;
		if(structureValeur!=null && structureValeur.getValeurs()!=null) {
			writeStructure(nIdFichierLocal, structureValeur, (WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal)));
			try {
				bResultat=hfCore.jniHAjoute(hfCore.getIdContexte(), nIdFichierLocal, autoLock);
			} catch (UnsatisfiedLinkError e) {
				throw new WDSerializableException(buildErrorMessage(encodedStrings[24], e));
			}
		}
		return bResultat;
	}

	/**
	 * Writes the values, adds the record, then reads back just field numRubrique with readValue.
	 * The caller's structure is reused as the reply: its values array is replaced by a one-element
	 * array and the add result is stored in it. It returns null when the structure is empty or
	 * that descriptor slot is null.
	 */
	public WDStructureHF HAjouteAvecMaj(WDStructureHF structureValeur, int numRubrique, long nIdFichierLocal, int ModeLock) throws RemoteException, WDSerializableException {
		if(structureValeur!=null && structureValeur.getValeurs()!=null) {
			WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));

			writeStructure(nIdFichierLocal, structureValeur, rubriqueDesc);
			try {
				boolean bResultat=hfCore.jniHAjoute(hfCore.getIdContexte(), nIdFichierLocal, ModeLock);
				WDRubriqueDescription rubriqueDescEnCours=rubriqueDesc[numRubrique];
				if (rubriqueDescEnCours == null) {
					return null;
				}

				// The reply carries only the one field read back, in slot 0, whatever its position
				// in the record.
				Object[] tabValeurRubriques=new Object[1];
				tabValeurRubriques[0]=readValue(nIdFichierLocal, rubriqueDescEnCours);

				structureValeur.setResultat(bResultat);
				structureValeur.setValeurs(tabValeurRubriques);
				return structureValeur;
			} catch (UnsatisfiedLinkError e) {
				throw new WDSerializableException(buildErrorMessage(encodedStrings[24], e));
			}
		}else{
			return null;
		}
	}

	/**
	 * Mirrors HAjoute: values go into the buffer first, then the current record is modified. The
	 * result is false when nothing is given.
	 */
	public boolean HModifie(WDStructureHF structureValeur, long nIdFichierLocal, int ModeLock) throws RemoteException, WDSerializableException {
		boolean bResultat=false;
		if(structureValeur!=null && structureValeur.getValeurs()!=null) {
			writeStructure(nIdFichierLocal, structureValeur, (WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal)));
			try {
				bResultat=hfCore.jniHModifie(hfCore.getIdContexte(), nIdFichierLocal, ModeLock);
			} catch (UnsatisfiedLinkError e) {
				throw new WDSerializableException(buildErrorMessage(encodedStrings[3], e));
			}
		}
		return bResultat;
	}

	/**
	 * Mirrors HAjouteAvecMaj for a modification: it writes, modifies, then returns the structure
	 * holding only field numRubrique read back and the native result.
	 */
	public WDStructureHF HModifieAvecMaj(WDStructureHF structureValeur, int numRubrique, long nIdFichierLocal, int ModeLock) throws RemoteException, WDSerializableException {
		if(structureValeur!=null && structureValeur.getValeurs()!=null) {
			WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));

			writeStructure(nIdFichierLocal, structureValeur, rubriqueDesc);
			try {
				boolean bResultat=hfCore.jniHModifie(hfCore.getIdContexte(), nIdFichierLocal, ModeLock);
				WDRubriqueDescription rubriqueDescEnCours=rubriqueDesc[numRubrique];
				if (rubriqueDescEnCours == null) {
					return null;
				}

				Object[] tabValeurRubriques=new Object[1];
				tabValeurRubriques[0]=readValue(nIdFichierLocal, rubriqueDescEnCours);

				structureValeur.setResultat(bResultat);
				structureValeur.setValeurs(tabValeurRubriques);
				return structureValeur;
			} catch (UnsatisfiedLinkError e) {
				throw new WDSerializableException(buildErrorMessage(encodedStrings[3], e));
			}
		}else{
			return null;
		}
	}

	/**
	 * supprimeSurErreurIntegrite is an int flag that goes through unchanged.
	 */
	public boolean HSupprime(long nIdFichierLocal, long nNbEnr, int supprimeSurErreurIntegrite) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHSupprime(hfCore.getIdContexte(), nIdFichierLocal, nNbEnr, supprimeSurErreurIntegrite);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[47], e));
		}
	}

	public boolean HErreurDoublon() throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHErreurDoublon(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[72], e));
		}
	}

	/**
	 * Picks one of four native filter calls by whether each bound reports isMemoBinaire. For
	 * example, a binary valeur and a plain val2 go to jniHFiltreBinString. A bound that reports
	 * isMemoBinaire is cast to WDChaine to take its binary data, so it must be a WDChaine. A null
	 * valeur or val2 fails on the first isMemoBinaire call.
	 */
	public String HFiltre(long idFichier,long dAttenteMax,WDObjet valeur,WDObjet val2,String sFiltre) throws RemoteException, WDSerializableException {
		try {
			if(valeur.isMemoBinaire()) {
				if(val2.isMemoBinaire()) {
					return hfCore.jniHFiltreBinBin(hfCore.getIdContexte(), idFichier, dAttenteMax,((WDChaine)valeur).getDonneeBinaire(),((WDChaine)val2).getDonneeBinaire(),sFiltre);
				}else{
					return hfCore.jniHFiltreBinString(hfCore.getIdContexte(), idFichier, dAttenteMax,((WDChaine)valeur).getDonneeBinaire(),val2.getString(),sFiltre);
				}
			}else{				
				if(val2.isMemoBinaire()) {
					return hfCore.jniHFiltreStringBin(hfCore.getIdContexte(), idFichier, dAttenteMax,valeur.getString(),((WDChaine)val2).getDonneeBinaire(),sFiltre);
				}else{
					return hfCore.jniHFiltreStringString(hfCore.getIdContexte(), idFichier, dAttenteMax,valeur.getString(),val2.getString(),sFiltre);
				}
			}
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[46], e));
		}
	}

	/**
	 * The filter-only form passes 0L as the wait time and null for both bounds through the
	 * string-string variant.
	 */
	public String HFiltre(long idFichier,String sFiltre) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHFiltreStringString(hfCore.getIdContexte(), idFichier, 0L,null,null,sFiltre);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[46], e));
		}
	}

	public boolean HActiveFiltre(long nIdFichierLocal) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHActiveFiltre(hfCore.getIdContexte(), nIdFichierLocal);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[67], e));
		}
	}

	public boolean HDesactiveFiltre(long nIdFichierLocal) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHDesactiveFiltre(hfCore.getIdContexte(), nIdFichierLocal);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[57], e));
		}
	}

	/**
	 * The filter values arrive as a String array and go to the native layer without change.
	 */
	public String HFiltreCommencePar(long idFichier,long dAttenteMax,String[] filtre) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHFiltreCommencePar(hfCore.getIdContexte(), idFichier, dAttenteMax,filtre);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[11], e));
		}
	}

	public String HFiltreIdentique(long idFichier,long dAttenteMax,String[] filtre) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHFiltreIdentique(hfCore.getIdContexte(), idFichier, dAttenteMax,filtre);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[30], e));
		}
	}

	/**
	 * Wraps the native key value in a new WDChaine. numIndex selects the index, and listeValeur
	 * gives its component values.
	 */
	public WDChaine HConstruitValCle(long idFichier,long numIndex,String[] listeValeur) throws RemoteException, WDSerializableException {
		try {
			return new WDChaine(hfCore.jniHConstruitValCle(hfCore.getIdContexte(),idFichier,numIndex,listeValeur));
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[79], e));
		}
	}

	public String HListeRubrique(long idFichierLocal, String prefix, String eltSeparMap, int isHFPlus) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHListeRubrique(hfCore.getIdContexte(),idFichierLocal,prefix,eltSeparMap, isHFPlus);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[71], e));
		}
	}

	public int HPositionCourante(long idFichierLocal,long nNbEnrEnPositionCourante,int quiConsulte) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHPositionCourante(hfCore.getIdContexte(),idFichierLocal,nNbEnrEnPositionCourante,quiConsulte);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[48], e));
		}
	}

	/**
	 * Passes 0L as the request limit; the four-argument overload lets the caller set it.
	 */
	public boolean HExecuteRequete(long idFichierLocal,int lockMode,String[] requeteHF) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHExecuteRequete(hfCore.getIdContexte(),idFichierLocal,0L,lockMode, requeteHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[62], e));
		}
	}

	public boolean HExecuteRequete(long idFichierLocal, long nLimiteRequete, int lockMode,  String[] requeteHF) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHExecuteRequete(hfCore.getIdContexte(),idFichierLocal,nLimiteRequete,lockMode, requeteHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[62], e));
		}
	}

	/**
	 * The SQL counterpart of HExecuteRequete with the same 0L default limit. Both SQL overloads
	 * share one message index.
	 */
	public boolean HExecuteRequeteSQL(long idFichierLocal,int lockMode,String requeteSQL) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHExecuteRequeteSQL(hfCore.getIdContexte(),idFichierLocal,0L,lockMode, requeteSQL);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[2], e));
		}
	}

	public boolean HExecuteRequeteSQL(long idFichierLocal, long nLimiteRequete, int lockMode,  String requeteSQL) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHExecuteRequeteSQL(hfCore.getIdContexte(),idFichierLocal,nLimiteRequete, lockMode,requeteSQL);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[2], e));
		}
	}

	public long HNumEnr(long nIdFichierLocal) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHNumEnr(hfCore.getIdContexte(),nIdFichierLocal);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[29], e));
		}
	}

	public boolean HErreurMotDePasse() throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHErreurMotDePasse(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[27], e));
		}
	}

	public boolean HErreurIntegrite() throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHErreurIntegrite(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[66], e));
		}
	}

	public boolean HErreurBlocage() throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHErreurBlocage(hfCore.getIdContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[56], e));
		}
	}

	public int HVersion(long nIdFichierLocal) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHVersion(hfCore.getIdContexte(),nIdFichierLocal);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[20], e));
		}
	}

	/**
	 * An id of -1 means all files: it calls the Tous variant, which takes no file id. Any other id
	 * checks that one file.
	 */
	public int HVerifieStructure(long nIdFichierLocal,int nStructure) throws RemoteException, WDSerializableException {
		try {
			if(nIdFichierLocal==-1) {
				return hfCore.jniHVerifieStrutureTous(hfCore.getIdContexte(),nStructure);
			}else{
				return hfCore.jniHVerifieStruture(hfCore.getIdContexte(),nIdFichierLocal,nStructure);
			}
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[53], e));
		}
	}

	/**
	 * idColonne here is a native field id, not a descriptor index, so no lookup is needed before
	 * the read. The descriptors are looked up only to read back the full record.
	 */
	public WDStructureHF HLit(long nIdFichierLocal,long idColonne,int lockMode) throws RemoteException, WDSerializableException {
		boolean bResultat=hfCore.jniHLit(hfCore.getIdContexte(), nIdFichierLocal,idColonne,lockMode);

		WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));
		return readStructure(nIdFichierLocal, rubriqueDesc, true, bResultat);
	}

	public boolean HChangeCle(long idFichier,long idColonne,int isHFPlus) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniHChangeCle(hfCore.getIdContexte(),idFichier,idColonne,isHFPlus);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[17], e));
		}
	}

	/**
	 * As in HVerifieStructure, -1 flushes every file and any other id flushes just that one.
	 */
	public void HForceEcriture(long idFichierLocal) throws RemoteException, WDSerializableException {
		try {
			if(idFichierLocal==-1) {
				hfCore.jniHForceEcritureTous(hfCore.getIdContexte());
			}else{
				hfCore.jniHForceEcriture(hfCore.getIdContexte(),idFichierLocal);
			}
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[75], e));
		}
	}

	public boolean isNbEnrNeedParse(long nIdFichierLocal ,long idRubrique)  throws RemoteException, WDSerializableException {
		try{
			return hfCore.isNbEnrNeedParse(hfCore.getIdContexte(), nIdFichierLocal, idRubrique);
		}catch(UnsatisfiedLinkError e){
			throw new WDSerializableException(buildErrorMessage(encodedStrings[60],e));
		}
	}
	
	/**
	 * Returns the native long for a move of nShift records, as is.
	 */
	public long tableVirtualMove(long nIdFichierLocal,long nShift,long idRubrique,int type)  throws RemoteException, WDSerializableException {
		try{
			return hfCore.tableVirtualMove(hfCore.getIdContexte(),nIdFichierLocal,nShift,idRubrique,type);
		}catch(UnsatisfiedLinkError e){
			throw new WDSerializableException(buildErrorMessage(encodedStrings[77],e));
		}
	}

	public boolean isCanGiveNbEnrWhileFilling(long idTable) throws RemoteException, WDSerializableException {
		try{
			return hfCore.isCanGiveNbEnrWhileFilling(hfCore.getIdContexte(), idTable);
		}catch(UnsatisfiedLinkError e){
			throw new WDSerializableException(buildErrorMessage(encodedStrings[41],e));
		}
	}
	
	public long getNbEnrWhileFilling(long idTable) throws RemoteException, WDSerializableException {
		try{
			return hfCore.getNbEnrWhileFilling(hfCore.getIdContexte(), idTable);
		}catch(UnsatisfiedLinkError e){
			throw new WDSerializableException(buildErrorMessage(encodedStrings[45],e));
		}
	}

	/**
	 * Declares no RemoteException, and the WDSerializableException thrown here is undeclared,
	 * which Java allows only for an unchecked type. Note that the field id comes before the file
	 * id.
	 */
	public boolean isNull(long addRubrique, long nIdFichierLocal) {
		try{
			return hfCore.jniIsNull(hfCore.getIdContexte(), addRubrique, nIdFichierLocal);
		}catch(UnsatisfiedLinkError e){
			throw new WDSerializableException(buildErrorMessage(encodedStrings[35],e));
		}
	}

	/**
	 * Has the same argument order and exception behaviour as isNull.
	 */
	public void setValeurNull(long addRubrique, long nIdFichierLocal) {
		try{
			hfCore.jniSetValeurNull(hfCore.getIdContexte(), addRubrique, nIdFichierLocal);
		}catch(UnsatisfiedLinkError e){
			throw new WDSerializableException(buildErrorMessage(encodedStrings[28],e));
		}
	}

	/**
	 * Gets the native id for the file path and stores the descriptors under it. Registering the
	 * same path again replaces the earlier descriptors, and that replacement is not freed. The
	 * returned id is the key for every later navigation, read and write call.
	 */
	public long enregistrerFichier(String pathFichier,WDRubriqueDescription[] rubriqueDesc) throws RemoteException {		
		long nIdFichierLocal=hfCore.getIdFichierHF(pathFichier);
		descriptionsById.put(new Long(nIdFichierLocal),rubriqueDesc);
		return nIdFichierLocal;
	}

	/**
	 * Always true, so callers can tell that this access runs through the remote server.
	 */
	public boolean isDistant() throws RemoteException {
		return true;
	}

	public boolean isErreurFatale() throws RemoteException, WDSerializableException {
		try{
			return hfCore.jniIsErreurFatale(hfCore.getIdContexte());
		}catch(UnsatisfiedLinkError e){
			throw new WDSerializableException(buildErrorMessage(encodedStrings[59],e));
		}
	}

	/**
	 * Gathers every registered id as a file id (request ids included) and every resolved field id
	 * from their descriptors. Ids still at -1 are skipped because they were never resolved. The
	 * map is cleared, the field ids and then the file ids are freed in the native layer, and then
	 * the context is released. After the server is notified, the object is unexported and both
	 * references are set to null, so the object cannot be used again.
	 */
	public void libererContexteHF() throws RemoteException, WDException {
		if(descriptionsById.size() > 0 ) {
			Set cle = descriptionsById.keySet();
			Iterator iterCle = cle.iterator();
			Long refCourant;
			// 30 and 200 are only initial capacity hints; the lists grow as needed.
			ArrayList listLongF=new ArrayList(30);
			ArrayList listLongR=new ArrayList(200);
			long valForTab;

			while( iterCle.hasNext() ) {
				refCourant=(Long)iterCle.next();
				listLongF.add(refCourant);

				WDRubriqueDescription[] currentRubDesc=(WDRubriqueDescription[]) descriptionsById.get(refCourant);
				for (int j=0;j<currentRubDesc.length;j++) {					
					valForTab=currentRubDesc[j].getIdRubrique();
					if(valForTab!=-1) {
						listLongR.add(new Long(valForTab));
					}
				}
			}

			// trimToSize does not change size(), so the arrays below match the number of collected
			// ids exactly.
			listLongF.trimToSize();
			long[] lF=new long[listLongF.size()];
			for(int i=0; i<listLongF.size(); i++) {
				Long ohow=(Long)listLongF.get(i);
				lF[i]=ohow.longValue();
			}
			listLongR.trimToSize();
			long[] lR=new long[listLongR.size()];
			for(int i=0; i<listLongR.size(); i++) {
				Long ohow=(Long)listLongR.get(i);
				lR[i]=ohow.longValue();
			}
			// Clearing the map before the native frees means a failure in those frees still leaves
			// no stale entries here.
			descriptionsById.clear();
			
			hfCore.libererIdRubriques(lR);
			hfCore.libererIdFichiers(lF);
		}
		hfCore.libererContexteHF();
		serveurRMI.deconnection();
		try {
			UnicastRemoteObject.unexportObject(this, true);
		} catch (NoSuchObjectException e) {}
		serveurRMI=null;
		hfCore=null;
	}

	/**
	 * Frees one file's resolved field ids, then the file id itself, and drops its map entry. An
	 * unknown id is a no-op. Unlike libererContexteHF, this keeps the context and the RMI export
	 * alive.
	 */
	public void libererIdFichierEtRubrique(long nIdFichierLocal) throws RemoteException, WDException {
		WDRubriqueDescription[] currentRubDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(nIdFichierLocal));
		if(currentRubDesc!=null) {
			ArrayList listLongR=new ArrayList(20);
			for (int j=0;j<currentRubDesc.length;j++) {
				long valForTab=currentRubDesc[j].getIdRubrique();
				if(valForTab!=-1) {
					listLongR.add(new Long(valForTab));
				}
			}
			listLongR.trimToSize();
			long[] lR=new long[listLongR.size()];
			for(int i=0; i<listLongR.size(); i++) {
				Long ohow=(Long)listLongR.get(i);
				lR[i]=ohow.longValue();
			}
			descriptionsById.remove(new Long(nIdFichierLocal));

			hfCore.libererIdRubriques(lR);
			hfCore.libererIdFichier(nIdFichierLocal);
		}
	}

	public void libererIdConnexionHF(long lIdConnexion) throws RemoteException, WDException {
		try {
			hfCore.jniLibererIdConnexion(hfCore.getIdContexte(), lIdConnexion);
		} catch (UnsatisfiedLinkError e) {
			// Same UnsatisfiedLinkError translation as the other wrappers, although the method
			// declares WDException rather than WDSerializableException.
			throw new WDSerializableException(buildErrorMessage(encodedStrings[22], e));
		}
	}

	/* *************************************************************************************************************************

	 GESTION DES VALEURS POUR LES STRUCTURES HF.

	************************************************************************************************************************* */
	private WDStructureHF readStructure(long nIdFichier, WDRubriqueDescription[] rubriqueDesc,boolean getValues,boolean bResultat) throws RemoteException {
		// Builds a new reply object. The found and out-of-range flags are always read from the
		// native state for the file, and the field values are read only when getValues is true;
		// bResultat is stored last. Descriptors are visited in array order, but each value is
		// stored in the slot given by getIndice(). For example, descriptors of types 5, 30 and 99
		// yield an Integer, a WDChaine and a null in their slots.
		WDStructureHF structureResult=new WDStructureHF();
		structureResult.setTrouve(hfCore.jniGetHTrouve(hfCore.getIdContexte(), nIdFichier));
		structureResult.setEnDehors(hfCore.jniGetHEnDehors(hfCore.getIdContexte(), nIdFichier));

		if(getValues) {
			// The array is sized by the descriptor count, so every getIndice() must be below
			// rubriqueDesc.length.
			Object[] tabValeurRubriques=new Object[rubriqueDesc.length];

			for (int j=0;j<tabValeurRubriques.length;j++) {
				WDRubriqueDescription rubriqueDescEnCours=rubriqueDesc[j];
				// resoudreIdRubrique supplies the native field id used by every read in the switch
				// below.
				long testRub=rubriqueDescEnCours.resoudreIdRubrique(hfCore, nIdFichier);

				try{
					// The type code alone picks the reader and the boxed class; the comments
					// beside each case name the Java type produced. readValue and writeStructure
					// must keep the same mapping, or values written and read back change type.
					switch(rubriqueDescEnCours.getType()) {
						case 37 : //boolean
							tabValeurRubriques[rubriqueDescEnCours.getIndice()]=new Boolean(hfCore.lireBooleen(testRub));
							break;
						case  36 : //byte
						case  28 : //byte
						case   4 : 
							tabValeurRubriques[rubriqueDescEnCours.getIndice()]=new Byte(hfCore.lireByte(testRub));
							break;
						case  30 : //WDChaine
							tabValeurRubriques[rubriqueDescEnCours.getIndice()]=new WDChaine(hfCore.lireBinaire(testRub));
							break;
						case   7 ://double
							tabValeurRubriques[rubriqueDescEnCours.getIndice()]=new Double(hfCore.lireDouble(testRub));
							break;
						case   6 : //float
							tabValeurRubriques[rubriqueDescEnCours.getIndice()]=new Float(hfCore.lireFloat(testRub));
							break;
						// Codes 99 and 100 are skipped, so their slots stay null.
						case  99 :
						case 100 :
							break;
						case 24 : //long
						case 25 :
						case 27 :
							tabValeurRubriques[rubriqueDescEnCours.getIndice()]=new Long(hfCore.lireLong(testRub));
							break;
						case 17 ://BigDecimal
							// The decimal is read as text and parsed, so the native text must be a
							// valid BigDecimal string or a NumberFormatException escapes.
							tabValeurRubriques[rubriqueDescEnCours.getIndice()]=new BigDecimal(hfCore.lireChaine(testRub));
							break;
						case  5://integer
						case 26:
						case 38:
							tabValeurRubriques[rubriqueDescEnCours.getIndice()]=new Integer(hfCore.lireInt(testRub));
							break;
						case   9://short
						case   3:
							tabValeurRubriques[rubriqueDescEnCours.getIndice()]=new Short(hfCore.lireShort(testRub));
							break;
						// Any other code is read as a plain String.
						default :
							tabValeurRubriques[rubriqueDescEnCours.getIndice()]=hfCore.lireChaine(testRub);
					}
				}catch(IllegalArgumentException e) {
					// identifiant de rubrique perime : on le rafraichit et on relit la meme rubrique
					rubriqueDescEnCours.rafraichirIdRubrique(hfCore, nIdFichier);
					// Decrementing j makes the loop revisit the same descriptor after the refresh,
					// instead of leaving its slot null.
					j--;
				}
			}
			structureResult.setValeurs(tabValeurRubriques);
		}else{
			// Move-only calls send no values array at all, rather than an empty one.
			structureResult.setValeurs(null);
		}
		structureResult.setResultat(bResultat);
		return structureResult;
	}

	/**
	 * Copies the caller's values into the native record buffer before an add or modify. The loop
	 * runs over the values array length and pairs position i with rubriqueDesc[i]. It then takes
	 * the value from slot getIndice(), so the values array must not be longer than the descriptor
	 * array. Each value must be the boxed class matching its type code, for example a Short for
	 * code 9; otherwise the cast throws ClassCastException. Codes 99 and 100 are skipped.
	 */
	private void writeStructure(long nIdFichier, WDStructureHF structureValeurRempli, WDRubriqueDescription[] rubriqueDesc) throws RemoteException {
		if(structureValeurRempli!=null && structureValeurRempli.getValeurs()!=null) {
			Object[] tabValeurRubriques=structureValeurRempli.getValeurs();

			for (int i=0;i<tabValeurRubriques.length;i++) {
				WDRubriqueDescription rubriqueDescEnCours=rubriqueDesc[i];
				long testRub=rubriqueDescEnCours.resoudreIdRubrique(hfCore, nIdFichier);
				try {
					switch (rubriqueDescEnCours.getType()) {
						case  24 ://Long
						case  25 :
						case  27 :
							hfCore.ecrireLong(testRub,((Long)tabValeurRubriques[rubriqueDescEnCours.getIndice()]).longValue());
							break;
						case  5://integer
						case 26:
						case 38:
							hfCore.ecrireInt(testRub, ((Integer)tabValeurRubriques[rubriqueDescEnCours.getIndice()]).intValue());
							break;
						case  9 ://short
						case  3 :
							hfCore.ecrireShort(testRub, ((Short)tabValeurRubriques[rubriqueDescEnCours.getIndice()]).shortValue());
							break;
						case  4 : 
						case 28 : //byte
						case 36 :
							hfCore.ecrireByte(testRub,((Byte)tabValeurRubriques[rubriqueDescEnCours.getIndice()]).byteValue());
							break;
						case 6 : //float
							hfCore.ecrireFloat(testRub,((Float)tabValeurRubriques[rubriqueDescEnCours.getIndice()]).floatValue());
							break;
						case 7 : //double
							hfCore.ecrireDouble(testRub,((Double)tabValeurRubriques[rubriqueDescEnCours.getIndice()]).doubleValue());
							break;
						case 17 ://BigDecimal
							// The decimal is sent as its toString text, which is the inverse of
							// the BigDecimal parse in readStructure.
							hfCore.ecrireChaine(testRub, tabValeurRubriques[rubriqueDescEnCours.getIndice()].toString());
							break;
						case 30 : //WDChaine
							hfCore.ecrireBinaire(testRub, ((WDChaine)tabValeurRubriques[rubriqueDescEnCours.getIndice()]).getDonneeBinaire());
							break;
						case 37 : //bool
							hfCore.ecrireBooleen(testRub, ((Boolean)tabValeurRubriques[rubriqueDescEnCours.getIndice()]).booleanValue());
							break;
						case 99 :
						case 100 :
							break;	
						default :
								// The default case casts to String, so a value of another class
								// fails here rather than being converted.
								hfCore.ecrireChaine(testRub,(String)tabValeurRubriques[rubriqueDescEnCours.getIndice()]);
					}
				}catch(IllegalArgumentException e) {
					// identifiant de rubrique perime : on le rafraichit et on reecrit la meme rubrique
					rubriqueDescEnCours.rafraichirIdRubrique(hfCore, nIdFichier);
					// Retries the same field after the refresh, as readStructure does.
					i--;
				}
			}
		}
	}

	/**
	 * Reads one field into the same boxed types as readStructure. It uses the cached id from
	 * getIdRubrique without resolving it first. On IllegalArgumentException it refreshes the id
	 * and calls itself again with the same arguments. Codes 99 and 100 return null.
	 */
	public Object readValue(long nIdFichier, WDRubriqueDescription rubriqueDesc) throws RemoteException, WDSerializableException {
		try {
			long testRub = rubriqueDesc.getIdRubrique();
			switch(rubriqueDesc.getType()) {
				case  24 ://Long
				case  25 :
				case  27 :
					return new Long(hfCore.lireLong(testRub));
				case   7 ://double
					return new Double(hfCore.lireDouble(testRub));
				case  6 : //float
					return new Float(hfCore.lireFloat(testRub));
				case  5: //integer
				case  26 :
				case  38 :
					return new Integer(hfCore.lireInt(testRub));
				case 99 :
				case 100 :
					return null;
				case  28 : //byte
				case  36 :
				case  4 : 
					return new Byte(hfCore.lireByte(testRub));
				case  9 ://short
				case  3 :
					return new Short(hfCore.lireShort(testRub));
				case  30 : //WDChaine
					return new WDChaine(hfCore.lireBinaire(testRub));
				case 37 : //bool
					return new Boolean(hfCore.lireBooleen(testRub));
				case  17: //BigDecimal
					return new BigDecimal(hfCore.lireChaine(testRub));
				default :
					return hfCore.lireChaine(testRub);
			}
		} catch (IllegalArgumentException e) {
			rubriqueDesc.rafraichirIdRubrique(hfCore, nIdFichier);
			return readValue(nIdFichier, rubriqueDesc);
		}
	}

	
	/**
	 * Asks the native layer directly for a file id. Unlike enregistrerFichier, it registers
	 * nothing in descriptionsById.
	 */
	public long getIdFichierHF(String fichierHF) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniGetIdFichierHF(hfCore.getIdContexte(), fichierHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[80], e));
		}
	}
	
	public long getIdConnexionHF(String connexionHF) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniGetIdConnexionHF(hfCore.getIdContexte(), connexionHF);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[5], e));
		}
	}
	
	/**
	 * hResFichier is passed as the file handle alongside the field name; nothing is cached here.
	 */
	public long getIdRubriqueHF(long hResFichier, String nomRubrique) throws RemoteException, WDSerializableException {
		try {
			return hfCore.jniGetIdRubriqueHF(hfCore.getIdContexte(), hResFichier, nomRubrique);
		} catch (UnsatisfiedLinkError e) {
			throw new WDSerializableException(buildErrorMessage(encodedStrings[70], e));
		}
	}
	
	/**
	 * Returns -1 when the file is unregistered. When isHFAutre is true, it always refreshes the
	 * descriptor before reading its id. Otherwise it uses the cached id and refreshes only if that
	 * id is still -1; for example, a descriptor that has never been resolved shows -1, gets
	 * refreshed, and then returns the new id. The refreshed id stays in the descriptor for later
	 * calls.
	 */
	public long getIdRubriqueHF2(long idFichier,int numColonne,boolean isHFAutre) throws RemoteException, WDSerializableException {
		long idRubrique=-1;
		WDRubriqueDescription[] rubriqueDesc=(WDRubriqueDescription[]) descriptionsById.get(new Long(idFichier));
		if(rubriqueDesc!=null) {
			WDRubriqueDescription rbDesc=rubriqueDesc[numColonne];
			if(isHFAutre) {
				rbDesc.rafraichirIdRubrique(hfCore, idFichier);
				idRubrique=rbDesc.getIdRubrique();
			}else{
				idRubrique=rbDesc.getIdRubrique();
			}
			if(idRubrique==-1) {
				//je force le rafraichissement.
				rbDesc.rafraichirIdRubrique(hfCore, idFichier);
				idRubrique=rbDesc.getIdRubrique();
			}
		}
		return idRubrique;
	}
	
	/**
	 * Stores the request's extended descriptors under the request id in the same map as files.
	 * This lets the navigation, readStructure and release methods treat a request id like a file
	 * id, and libererContexteHF later frees it as one.
	 */
	public WDRubriqueDescriptionEtendu[] getDescriptionRequete(long id_requete) throws WDSerializableException, RemoteException {
		WDRubriqueDescriptionEtendu[] rd = hfCore.getDescriptionRequete(id_requete);
		descriptionsById.put(new Long(id_requete), rd);
		return rd;
	}

	/**
	 * Passes the call straight to the engine, with no context id argument and no
	 * UnsatisfiedLinkError translation.
	 */
	public Object executeRequeteLiaisonMultiFichier(String hCondition, String hStructure) throws RemoteException, WDSerializableException {
		return hfCore.executeRequeteLiaisonMultiFichier(hCondition, hStructure);
	}

	/**
	 * Formats the pattern at index 81 with the function name and the native library name. It then
	 * adds the error's message and its cause, each on a new line and only when not null. For
	 * example, a message "x" with no cause gives the formatted text followed by "\nx".
	 */
	private String buildErrorMessage(String funcName, UnsatisfiedLinkError e) {
		String message = WDMSG.formatMessage(encodedStrings[81], funcName, hfCore.getNomLibrairie());
		if ( null != e.getMessage() )
			message += "\n" + e.getMessage();
		if ( null != e.getCause() ) {
			message += "\n" + e.getCause();
	    }
		return message;
	}
}
