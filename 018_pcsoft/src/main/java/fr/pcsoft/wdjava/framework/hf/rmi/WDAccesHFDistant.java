package fr.pcsoft.wdjava.framework.hf.rmi;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.LogUtil;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.WDJNIException;
import fr.pcsoft.wdjava.framework.exception.WDExceptionRMI;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.rmi.IWDServeurRMI;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Classe qui implémente l'accès distant à HyperFileSQL.
 */
public class WDAccesHFDistant implements Externalizable, IWDHF_RMI {
	private static final long serialVersionUID = 1L;
	/**
	 * Native engine wrapper that every method uses, always passing its context first. It is
	 * transient, so serialization never carries it, and getClone replaces it with a copy.
	 * libererContexteHF sets it to null, so no engine call works after that.
	 */
	private transient WDHF moteurHF;
	// key : id Fichier Long, value : Tab de WDRubriqueDescription
	private transient HashMap descriptionsParId = new HashMap();
	/**
	 * Server this object was exported through in the constructor; libererContexteHF disconnects
	 * it, unexports it and drops the reference.
	 */
	private IWDServeurRMI serveurRMI;

	/**
	 * Labels naming each native call in error messages, computed once when the class loads by
	 * passing every literal through versCharsXor and then dechiffrerChaine. Each wrapper picks its
	 * entry by a fixed index. Some indices are shared by overloads or related calls (43 for both
	 * HPasse forms, 48 for every HModifie form, 69 for both connection changes). Entry 16 serves
	 * as the message key in construireMessageErreur and entry 34 as the log label in getClone.
	 */
	private static String[] chainesChiffrees = {
			// 0
			dechiffrerChaine(versCharsXor("")),
			// 1
			dechiffrerChaine(versCharsXor("")),
			// 2
			dechiffrerChaine(versCharsXor("")),
			// 3
			dechiffrerChaine(versCharsXor("")),
			// 4
			dechiffrerChaine(versCharsXor("")),
			// 5
			dechiffrerChaine(versCharsXor("")),
			// 6
			dechiffrerChaine(versCharsXor("")),
			// 7
			dechiffrerChaine(versCharsXor("")),
			// 8
			dechiffrerChaine(versCharsXor("")),
			// 9
			dechiffrerChaine(versCharsXor("")),
			// 10
			dechiffrerChaine(versCharsXor("")),
			// 11
			dechiffrerChaine(versCharsXor("")),
			// 12
			dechiffrerChaine(versCharsXor("")),
			// 13
			dechiffrerChaine(versCharsXor("")),
			// 14
			dechiffrerChaine(versCharsXor("")),
			// 15
			dechiffrerChaine(versCharsXor("")),
			// 16
			dechiffrerChaine(versCharsXor("")),
			// 17
			dechiffrerChaine(versCharsXor("")),
			// 18
			dechiffrerChaine(versCharsXor("")),
			// 19
			dechiffrerChaine(versCharsXor("")),
			// 20
			dechiffrerChaine(versCharsXor("")),
			// 21
			dechiffrerChaine(versCharsXor("")),
			// 22
			dechiffrerChaine(versCharsXor("")),
			// 23
			dechiffrerChaine(versCharsXor("")),
			// 24
			dechiffrerChaine(versCharsXor("")),
			// 25
			dechiffrerChaine(versCharsXor("")),
			// 26
			dechiffrerChaine(versCharsXor("")),
			// 27
			dechiffrerChaine(versCharsXor("")),
			// 28
			dechiffrerChaine(versCharsXor("")),
			// 29
			dechiffrerChaine(versCharsXor("")),
			// 30
			dechiffrerChaine(versCharsXor("")),
			// 31
			dechiffrerChaine(versCharsXor("")),
			// 32
			dechiffrerChaine(versCharsXor("")),
			// 33
			dechiffrerChaine(versCharsXor("")),
			// 34
			dechiffrerChaine(versCharsXor("")),
			// 35
			dechiffrerChaine(versCharsXor("")),
			// 36
			dechiffrerChaine(versCharsXor("")),
			// 37
			dechiffrerChaine(versCharsXor("")),
			// 38
			dechiffrerChaine(versCharsXor("")),
			// 39
			dechiffrerChaine(versCharsXor("")),
			// 40
			dechiffrerChaine(versCharsXor("")),
			// 41
			dechiffrerChaine(versCharsXor("")),
			// 42
			dechiffrerChaine(versCharsXor("")),
			// 43
			dechiffrerChaine(versCharsXor("")),
			// 44
			dechiffrerChaine(versCharsXor("")),
			// 45
			dechiffrerChaine(versCharsXor("")),
			// 46
			dechiffrerChaine(versCharsXor("")),
			// 47
			dechiffrerChaine(versCharsXor("")),
			// 48
			dechiffrerChaine(versCharsXor("")),
			// 49
			dechiffrerChaine(versCharsXor("")),
			// 50
			dechiffrerChaine(versCharsXor("")),
			// 51
			dechiffrerChaine(versCharsXor("")),
			// 52
			dechiffrerChaine(versCharsXor("")),
			// 53
			dechiffrerChaine(versCharsXor("")),
			// 54
			dechiffrerChaine(versCharsXor("")),
			// 55
			dechiffrerChaine(versCharsXor("")),
			// 56
			dechiffrerChaine(versCharsXor("")),
			// 57
			dechiffrerChaine(versCharsXor("")),
			// 58
			dechiffrerChaine(versCharsXor("")),
			// 59
			dechiffrerChaine(versCharsXor("")),
			// 60
			dechiffrerChaine(versCharsXor("")),
			// 61
			dechiffrerChaine(versCharsXor("")),
			// 62
			dechiffrerChaine(versCharsXor("")),
			// 63
			dechiffrerChaine(versCharsXor("")),
			// 64
			dechiffrerChaine(versCharsXor("")),
			// 65
			dechiffrerChaine(versCharsXor("")),
			// 66
			dechiffrerChaine(versCharsXor("")),
			// 67
			dechiffrerChaine(versCharsXor("")),
			// 68
			dechiffrerChaine(versCharsXor("")),
			// 69
			dechiffrerChaine(versCharsXor("")),
			// 70
			dechiffrerChaine(versCharsXor("")),
			// 71
			dechiffrerChaine(versCharsXor("")),
			// 72
			dechiffrerChaine(versCharsXor("")),
			// 73
			dechiffrerChaine(versCharsXor("")),
			// 74
			dechiffrerChaine(versCharsXor("")),
			// 75
			dechiffrerChaine(versCharsXor("")),
			// 76
			dechiffrerChaine(versCharsXor("")),
			// 77
			dechiffrerChaine(versCharsXor("")),
			// 78
			dechiffrerChaine(versCharsXor("")),
			// 79
			dechiffrerChaine(versCharsXor("")),
			// 80
			dechiffrerChaine(versCharsXor("")),
			// 81
			dechiffrerChaine(versCharsXor("")),
			// 82
			dechiffrerChaine(versCharsXor("")),
			// 83
			dechiffrerChaine(versCharsXor("")),
			// 84
			dechiffrerChaine(versCharsXor("")),
			// 85
			dechiffrerChaine(versCharsXor("")),
			// 86
			dechiffrerChaine(versCharsXor("")),
			// 87
			dechiffrerChaine(versCharsXor("")),
			// 88
			dechiffrerChaine(versCharsXor("")),
			// 89
			dechiffrerChaine(versCharsXor("")),
			// 90
			dechiffrerChaine(versCharsXor("")),
			// 91
			dechiffrerChaine(versCharsXor("")),
			// 92
			dechiffrerChaine(versCharsXor("")),
			// 93
			dechiffrerChaine(versCharsXor("")),
			// 94
			dechiffrerChaine(versCharsXor("")),
			// 95
			dechiffrerChaine(versCharsXor("")),
			// 96
			dechiffrerChaine(versCharsXor("")),
			// 97
			dechiffrerChaine(versCharsXor("")),
			// 98
			dechiffrerChaine(versCharsXor("")),
			// 99
			dechiffrerChaine(versCharsXor("")),
			// 100
			dechiffrerChaine(versCharsXor("")),
			// 101
			dechiffrerChaine(versCharsXor("")),
			// 102
			dechiffrerChaine(versCharsXor(""))
	};

	/**
	 * Exports the server before creating the engine, so a WDExceptionRMI from export leaves no
	 * engine allocated. initialiser runs before the constructor returns, so every wrapper finds an
	 * initialised engine context to pass.
	 */
	public WDAccesHFDistant(IWDServeurRMI _serveurRMI) throws WDExceptionRMI {
		serveurRMI = _serveurRMI;
		serveurRMI.export();
		moteurHF = new WDHF();
		moteurHF.initialiser();
	}

	/**
	 * Both Externalizable hooks are empty, so serialization writes and reads no state: neither the
	 * engine, the description map nor the server reference travels with the stream.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {

	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {

	}

	/**
	 * Pattern shared by the plain wrappers below: the seven strings go unchanged to the native
	 * connect, whose int result is returned as is. A missing native method becomes a
	 * WDJNIException built from label 45, the module name and the link error's own details.
	 */
	public int nSQLConnecte(String p1, String p2, String p3, String p4,
			String p5, String p6, String p7) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLConnecte(moteurHF.getContexte(), p1, p2, p3, p4, p5, p6, p7);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[45], e));
		}
	}

	/**
	 * Disconnect counterpart of nSQLConnecte; it returns nothing, so success can only be checked
	 * through the error getters such as getSQLErreur.
	 */
	public void SQLDeconnecte() throws WDExceptionRMI, WDJNIException {
		try {
			moteurHF.jniSQLDeconnecte(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[42], e));
		}
	}

	/**
	 * The int argument is handed to the native transaction call without any range check; the
	 * boolean comes straight from the engine.
	 */
	public boolean sqlTransaction(int p1) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLTransaction(moteurHF.getContexte(), p1);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[33], e));
		}
	}

	public void sqlInfoGene(String p1) throws WDExceptionRMI, WDJNIException {
		try {
			moteurHF.jniSQLInfoGene(moteurHF.getContexte(), p1);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[52], e));
		}
	}

	/**
	 * Both flags go unchanged to jniSQLListeTables; the table list comes back as the single string
	 * the engine builds.
	 */
	public String sqlListeTable(boolean p1, boolean p2) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLListeTables(moteurHF.getContexte(), p1, p2);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[6], e));
		}
	}

	/**
	 * This overload resolves by name through jniSQLColonne under label 57; the int-first overload
	 * below goes to a different entry point, jniSQLColonneTable, under label 15.
	 */
	public String sqlColonne(String p1, boolean p2) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLColonne(moteurHF.getContexte(), p1, p2);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[57], e));
		}
	}

	public String sqlColonne(int p1, String p2, boolean p3) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLColonneTable(moteurHF.getContexte(), p1, p2, p3);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[15], e));
		}
	}

	/**
	 * The SQL cursor calls from here to SQLPositionne all take the query name as their first
	 * argument and only differ in which native movement or read they invoke and which label they
	 * report.
	 */
	public int SQLAvance(String p1) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLAvance(moteurHF.getContexte(), p1);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[19], e));
		}
	}

	public void SQLSuivant(String p1) throws WDExceptionRMI, WDJNIException {
		try {
			moteurHF.jniSQLSuivant(moteurHF.getContexte(), p1);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[62], e));
		}
	}

	public void SQLPrecedent(String p1) throws WDExceptionRMI, WDJNIException {
		try {
			moteurHF.jniSQLPrecedent(moteurHF.getContexte(), p1);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[0], e));
		}
	}

	/**
	 * SQLLitCol and SQLCol both take a query name and a column number but reach distinct native
	 * calls (labels 46 and 97), so they are not interchangeable.
	 */
	public String SQLLitCol(String p1, int p2) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLLitCol(moteurHF.getContexte(), p1, p2);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[46], e));
		}
	}

	public String SQLCol(String p1, int p2) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLCol(moteurHF.getContexte(), p1, p2);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[97], e));
		}
	}

	/**
	 * Memo reads come in two forms: raw bytes here, decoded text in SQLLitMemoTexte, each with its
	 * own native call and label.
	 */
	public byte[] SQLLitMemo(String p1, int p2) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLLitMemo(moteurHF.getContexte(), p1, p2);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[49], e));
		}
	}

	public String SQLLitMemoTexte(String p1, int p2) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLLitMemoTexte(moteurHF.getContexte(), p1, p2);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[77], e));
		}
	}

	/**
	 * The getters from here to getSQLTitreCol read state left by the last SQL call on this engine
	 * context; none takes arguments besides the context.
	 */
	public String getSQLBase() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLBase(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[24], e));
		}
	}

	public int getSQLConnexion() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLConnexion(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[38], e));
		}
	}

	public int getSQLEnCours() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLEnCours(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[61], e));
		}
	}

	public boolean getSQLEnDehors() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLEnDehors(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[7], e));
		}
	}

	/**
	 * A null from the engine becomes an empty string, so remote callers never receive null here;
	 * getSQLMesErreur below applies the same rule.
	 */
	public String getSQLErreur() throws WDExceptionRMI, WDJNIException {
		try {
			String s = moteurHF.jniSQLErreur(moteurHF.getContexte());
			if (s == null) {
				s = "";
			}
			return s;
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[100], e));
		}
	}

	public String getSQLMesErreur() throws WDExceptionRMI, WDJNIException {
		try {
			String s = moteurHF.jniSQLMesErreur(moteurHF.getContexte());
			if (s == null) {
				s = "";
			}
			return s;
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[2], e));
		}
	}

	public int getSQLNbCol() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLNbCol(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[82], e));
		}
	}

	public int getSQLNbLig() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLNbLig(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[22], e));
		}
	}

	public boolean getSQLRecupEnCours() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLRecupEnCours(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[31], e));
		}
	}

	public int getSQLRequete() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLRequete(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[17], e));
		}
	}

	/**
	 * The column titles arrive as one array from the engine; nothing here copies or checks it.
	 */
	public String[] getSQLTitreCol() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLTitreCol(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[99], e));
		}
	}

	/**
	 * Both strings go unchanged to jniSQLExec; the int returned is the engine's own result code.
	 */
	public int SQLExec(String p1, String p2) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniSQLExec(moteurHF.getContexte(), p1, p2);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[76], e));
		}
	}

	public void SQLFerme(String p1) throws WDExceptionRMI, WDJNIException {
		try {
			moteurHF.jniSQLFerme(moteurHF.getContexte(), p1);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[37], e));
		}
	}

	/**
	 * Unlike SQLDernier, the first-row call carries an extra int that is passed through unchanged.
	 */
	public void SQLPremier(String p1, int p2) throws WDExceptionRMI, WDJNIException {
		try {
			moteurHF.jniSQLPremier(moteurHF.getContexte(), p1, p2);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[53], e));
		}
	}

	public void SQLDernier(String p1) throws WDExceptionRMI, WDJNIException {
		try {
			moteurHF.jniSQLDernier(moteurHF.getContexte(), p1);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[39], e));
		}
	}

	public void SQLModifie(String p1, int p2, String p3) throws WDExceptionRMI, WDJNIException {
		try {
			moteurHF.jniSQLModifie(moteurHF.getContexte(), p1, p2, p3);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[72], e));
		}
	}

	public void SQLPositionne(String p1, int p2) throws WDExceptionRMI, WDJNIException {
		try {
			moteurHF.jniSQLPositionne(moteurHF.getContexte(), p1, p2);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[51], e));
		}
	}

	/**
	 * The one-argument form passes a null password to the same native call as the two-argument
	 * form, and both report failures under label 43.
	 */
	public boolean HPasse(String nomFichier) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHPasse(moteurHF.getContexte(), nomFichier, null);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[43], e));
		}
	}

	public boolean HPasse(String nomFichier, String motDePasse) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHPasse(moteurHF.getContexte(), nomFichier, motDePasse);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[43], e));
		}
	}

	/**
	 * Both directory names go unchanged to the engine; nothing here validates or normalises them.
	 */
	public boolean HChangeRep(String _sNouveauNomRep, String _sNouveauRepAide)
			throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHChangeRep(moteurHF.getContexte(), _sNouveauNomRep,
					_sNouveauRepAide);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[93], e));
		}
	}

	/**
	 * Nine description values are forwarded in order to jniHDecritConnexion; the connection is
	 * only described here, and opening it is left to HOuvreConnexion.
	 */
	public boolean HDecritConnexion(String p1, String p2, String p3,
			String p4, String p5, String p6, int p7, String p8, int p9)
			throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHDecritConnexion(moteurHF.getContexte(), p1, p2, p3, p4, p5,
					p6, p7, p8, p9);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[27], e));
		}
	}

	/**
	 * Navigation methods from here to HRecherchePremierDernierBin share one shape: look up the
	 * file's registered descriptions, resolve the engine id of the key field at the given
	 * position, move with a native call, then build the result with construireStructure. The Lit
	 * variants pass toutes=true so every field value is copied; the others pass false and return
	 * only flags and result. None of them catches UnsatisfiedLinkError, so it reaches the caller
	 * unwrapped.
	 */
	public WDStructureHF HLitPremierDernier(boolean premier, long idFichier,
			int numRubrique, int mode) throws WDExceptionRMI, WDJNIException {
		boolean trouve;
		// The file must have been registered through enregistrerFichier, or getDescriptionRequete
		// for a query, before this call; otherwise get returns null and indexing it throws
		// NullPointerException.
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(idFichier));
		// The key field is chosen by its position in the registered array, not by name, so
		// numRubrique must be below tabDesc.length.
		long idRubrique = tabDesc[numRubrique].resoudreIdRubrique(moteurHF, idFichier);
		if (premier) {
			trouve = moteurHF.jniHLitPremier(moteurHF.getContexte(), idFichier, idRubrique, mode);
			// When the shared inverse flag is set, the opposite move also runs and its result
			// replaces the first, so premier=true then ends on the last record; the same rule
			// holds for every navigation method below.
			if (WDRubriqueDescription.inverse) {
				trouve = moteurHF.jniHLitDernier(moteurHF.getContexte(), idFichier, idRubrique, mode);
			}
		} else {
			trouve = moteurHF.jniHLitDernier(moteurHF.getContexte(), idFichier, idRubrique, mode);

		}
		// trouve, from the move itself, becomes the structure's result, while the found and
		// out-of-range flags are read back from the engine inside construireStructure.
		return construireStructure(idFichier, tabDesc, true, trouve);
	}

	/**
	 * Same lookup and move choice as HLitPremierDernier but using the positioning-only calls
	 * jniHPremier and jniHDernier, so the returned structure carries flags without values.
	 */
	public WDStructureHF HPremierDernier(boolean premier, long idFichier,
			int numRubrique, int mode) throws WDExceptionRMI, WDJNIException {
		boolean trouve;
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(idFichier));
		long idRubrique = tabDesc[numRubrique].resoudreIdRubrique(moteurHF, idFichier);
		if (premier) {
			trouve = moteurHF.jniHPremier(moteurHF.getContexte(), idFichier, idRubrique, mode);
			if (WDRubriqueDescription.inverse) {
				trouve = moteurHF.jniHDernier(moteurHF.getContexte(), idFichier, idRubrique, mode);
			}
		} else {
			trouve = moteurHF.jniHDernier(moteurHF.getContexte(), idFichier, idRubrique, mode);
		}
		return construireStructure(idFichier, tabDesc, false, trouve);
	}

	/**
	 * suivant picks between next and previous reads; the values of the record reached are copied
	 * because toutes is true.
	 */
	public WDStructureHF HLitSuivantPrecedent(boolean suivant, long idFichier,
			int numRubrique, int mode) throws WDExceptionRMI, WDJNIException {
		boolean trouve;
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(idFichier));
		long idRubrique = tabDesc[numRubrique].resoudreIdRubrique(moteurHF, idFichier);
		if (suivant) {
			trouve = moteurHF.jniHLitSuivant(moteurHF.getContexte(), idFichier, idRubrique, mode);
			if (WDRubriqueDescription.inverse) {
				trouve = moteurHF.jniHLitPrecedent(moteurHF.getContexte(), idFichier, idRubrique, mode);
			}
		} else {
			trouve = moteurHF.jniHLitPrecedent(moteurHF.getContexte(), idFichier, idRubrique, mode);
		}
		return construireStructure(idFichier, tabDesc, true, trouve);
	}

	/**
	 * Positioning counterpart of HLitSuivantPrecedent: the engine moves but no values are copied
	 * back.
	 */
	public WDStructureHF HSuivantPrecedent(boolean suivant, long idFichier,
			int numRubrique, int mode) throws WDExceptionRMI, WDJNIException {
		boolean trouve;
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(idFichier));
		long idRubrique = tabDesc[numRubrique].resoudreIdRubrique(moteurHF, idFichier);
		if (suivant) {
			trouve = moteurHF.jniHSuivant(moteurHF.getContexte(), idFichier, idRubrique, mode);
			if (WDRubriqueDescription.inverse) {
				trouve = moteurHF.jniHPrecedent(moteurHF.getContexte(), idFichier, idRubrique, mode);
			}
		} else {
			trouve = moteurHF.jniHPrecedent(moteurHF.getContexte(), idFichier, idRubrique, mode);
		}
		return construireStructure(idFichier, tabDesc, false, trouve);
	}

	/**
	 * rang selects the key field and pas the number of records to move over; avance chooses
	 * jniHAvance, otherwise jniHRecule, and the values of the record reached are returned.
	 */
	public WDStructureHF HAvanceRecule(boolean avance, long idFichier,
			int rang, long pas, int mode) throws WDExceptionRMI, WDJNIException {
		boolean trouve;
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(idFichier));
		long idRubrique = tabDesc[rang].resoudreIdRubrique(moteurHF, idFichier);
		if (avance) {
			trouve = moteurHF.jniHAvance(moteurHF.getContexte(), idFichier, idRubrique, pas, mode);
			if (WDRubriqueDescription.inverse) {
				trouve = moteurHF.jniHRecule(moteurHF.getContexte(), idFichier, idRubrique, pas, mode);
			}
		} else {
			trouve = moteurHF.jniHRecule(moteurHF.getContexte(), idFichier, idRubrique, pas, mode);
		}
		return construireStructure(idFichier, tabDesc, true, trouve);
	}

	/**
	 * cle is the searched key as text; the Bin variant below takes it as raw bytes and otherwise
	 * behaves the same, both reading the found record's values.
	 */
	public WDStructureHF HLitRecherchePremierDernier(boolean premier,
			long idFichier, int rang, String cle, int mode) throws WDExceptionRMI, WDJNIException {
		boolean trouve;
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(idFichier));
		long idRubrique = tabDesc[rang].resoudreIdRubrique(moteurHF, idFichier);
		if (premier) {
			trouve = moteurHF.jniHLitRecherchePremier(moteurHF.getContexte(), idFichier,
					idRubrique, cle, mode);
			if (WDRubriqueDescription.inverse) {
				trouve = moteurHF.jniHLitRechercheDernier(moteurHF.getContexte(), idFichier,
						idRubrique, cle, mode);
			}
		} else {
			trouve = moteurHF.jniHLitRechercheDernier(moteurHF.getContexte(), idFichier,
					idRubrique, cle, mode);
		}
		return construireStructure(idFichier, tabDesc, true, trouve);
	}

	public WDStructureHF HLitRecherchePremierDernierBin(boolean premier,
			long idFichier, int rang, byte[] cle, int mode) throws WDExceptionRMI, WDJNIException {
		boolean trouve;
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(idFichier));
		long idRubrique = tabDesc[rang].resoudreIdRubrique(moteurHF, idFichier);
		if (premier) {
			trouve = moteurHF.jniHLitRecherchePremierBin(moteurHF.getContexte(), idFichier,
					idRubrique, cle, mode);
			if (WDRubriqueDescription.inverse) {
				trouve = moteurHF.jniHLitRechercheDernierBin(moteurHF.getContexte(), idFichier,
						idRubrique, cle, mode);
			}
		} else {
			trouve = moteurHF.jniHLitRechercheDernierBin(moteurHF.getContexte(), idFichier,
					idRubrique, cle, mode);
		}
		return construireStructure(idFichier, tabDesc, true, trouve);
	}

	/**
	 * Search that only positions: same branch logic as the reading search above but with
	 * toutes=false, so values stay null.
	 */
	public WDStructureHF HRecherchePremierDernier(boolean premier,
			long idFichier, int rang, String cle, int mode) throws WDExceptionRMI, WDJNIException {
		boolean trouve;
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(idFichier));
		long idRubrique = tabDesc[rang].resoudreIdRubrique(moteurHF, idFichier);
		if (premier) {
			trouve = moteurHF.jniHRecherchePremier(moteurHF.getContexte(), idFichier, idRubrique,
					cle, mode);
			if (WDRubriqueDescription.inverse) {
				trouve = moteurHF.jniHRechercheDernier(moteurHF.getContexte(), idFichier, idRubrique,
						cle, mode);
			}
		} else {
			trouve = moteurHF.jniHRechercheDernier(moteurHF.getContexte(), idFichier, idRubrique,
					cle, mode);
		}
		return construireStructure(idFichier, tabDesc, false, trouve);
	}

	/**
	 * Unlike the other search methods this one samples the inverse flag once before moving. After
	 * building the result it sets the flag to the opposite of that sample whenever
	 * WDObjet.compteur is non-zero, a counter HRaz increases, so later calls in this class may
	 * then follow the other branch.
	 */
	public WDStructureHF HRecherchePremierDernierBin(boolean premier,
			long idFichier, int rang, byte[] cle, int mode) throws WDExceptionRMI, WDJNIException {
		boolean bInverse = WDRubriqueDescription.inverse;
		boolean trouve;
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(idFichier));
		long idRubrique = tabDesc[rang].resoudreIdRubrique(moteurHF, idFichier);
		if (premier) {
			trouve = moteurHF.jniHRecherchePremierBin(moteurHF.getContexte(), idFichier, idRubrique,
					cle, mode);
			if (bInverse) {
				trouve = moteurHF.jniHRechercheDernierBin(moteurHF.getContexte(), idFichier, idRubrique,
						cle, mode);
			}
		} else {
			trouve = moteurHF.jniHRechercheDernierBin(moteurHF.getContexte(), idFichier, idRubrique,
					cle, mode);
		}
		WDStructureHF s = construireStructure(idFichier, tabDesc, false, trouve);
		if (WDObjet.compteur != 0) {
			WDRubriqueDescription.inverse = !bInverse;
		}
		return s;
	}

	/**
	 * The two-argument form passes null for the three further native parameters; both forms report
	 * under label 9.
	 */
	public boolean HOuvreAnalyse(String p1, String p2) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHOuvreAnalyse(moteurHF.getContexte(), p1, p2, null, null, null);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[9], e));
		}
	}

	public boolean HOuvreAnalyse(String p1, String p2, String p3, String p4,
			String p5) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHOuvreAnalyse(moteurHF.getContexte(), p1, p2, p3, p4, p5);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[9], e));
		}
	}

	/**
	 * Opens an already described connection by id; the nine-argument overload further down sends
	 * the whole description to jniHOuvreNouvelleConnexion instead, and both share label 94.
	 */
	public boolean HOuvreConnexion(long idConnexion) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHOuvreConnexion(moteurHF.getContexte(), idConnexion);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[94], e));
		}
	}

	/**
	 * Switches one file to another connection; HChangeConnexionTous below does it for all files
	 * and reports under the same label 69.
	 */
	public boolean HChangeConnexion(long idFichier, long idConnexion) throws WDExceptionRMI,
			WDJNIException {
		try {
			return moteurHF.jniHChangeConnexion(moteurHF.getContexte(), idFichier,
					idConnexion);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[69], e));
		}
	}

	public boolean HChangeConnexionTous(long idConnexion) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHChangeConnexionTous(moteurHF.getContexte(), idConnexion);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[69], e));
		}
	}

	public boolean HOuvreConnexion(long idConnexion, String type,
			String driverHF, String nom, String nomUtil, String motPasse,
			int mode, String proxy, int portProxy) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHOuvreNouvelleConnexion(moteurHF.getContexte(), idConnexion, type,
					driverHF, nom, nomUtil, motPasse, mode, proxy, portProxy);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[94], e));
		}
	}

	/**
	 * attribut selects which piece of error information the engine returns as text; HErreur below
	 * takes the same kind of selector but returns an int.
	 */
	public String HErreurInfo(int attribut) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHErreurInfo(moteurHF.getContexte(), attribut);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[29], e));
		}
	}

	public int HErreur(int attribut) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHErreur(moteurHF.getContexte(), attribut);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[75], e));
		}
	}

	public boolean HFermeConnexion(long idConnexion) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHFermeConnexion(moteurHF.getContexte(), idConnexion);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[12], e));
		}
	}

	/**
	 * The file is named by text here, while most later calls take the engine's numeric file id.
	 */
	public boolean HOuvre(long idConnexion, String nom, int mode) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHOuvre(moteurHF.getContexte(), idConnexion, nom, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[55], e));
		}
	}

	public boolean HFerme(long idFichier) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHFerme(moteurHF.getContexte(), idFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[89], e));
		}
	}

	/**
	 * An empty physical name or password becomes null before the native call, so the engine sees
	 * it as not given; a null stays null. HCreationSiInexistant applies the same rule.
	 */
	public boolean HCreation(long idConnexion, String nomLogique, String NnmFic,
			String mdp, int mode) throws WDExceptionRMI, WDJNIException {
		try {
			if (NnmFic != null && NnmFic.equals("")) {
				NnmFic = null;
			}
			if (mdp != null && mdp.equals("")) {
				mdp = null;
			}
			return moteurHF.jniHCreation(moteurHF.getContexte(), idConnexion, nomLogique,
					NnmFic, mdp, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[10], e));
		}
	}

	/**
	 * Creation only when absent, same argument rules as HCreation but under label 101.
	 */
	public boolean HCreationSiInexistant(long idConnexion, String nomLogique,
			String NnmFic, String mdp, int mode) throws WDExceptionRMI, WDJNIException {
		try {
			if (NnmFic != null && NnmFic.equals("")) {
				NnmFic = null;
			}
			if (mdp != null && mdp.equals("")) {
				mdp = null;
			}
			return moteurHF.jniHCreationSiInexistant(moteurHF.getContexte(), idConnexion,
					nomLogique, NnmFic, mdp, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[101], e));
		}
	}

	/**
	 * Resets the key field at rang, then builds the structure from a one-element description array
	 * holding only that field. When the inverse flag was set on entry it increments
	 * WDObjet.compteur, which HRecherchePremierDernierBin reads. Native link errors are not
	 * wrapped here.
	 */
	public WDStructureHF HRaz(long idFichier, int rang) throws WDExceptionRMI, WDJNIException {
		boolean bInverse = WDRubriqueDescription.inverse;
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(idFichier));
		long idRubrique = tabDesc[rang].resoudreIdRubrique(moteurHF, idFichier);
		boolean trouve = moteurHF.jniHRaz(moteurHF.getContexte(), idFichier, idRubrique);
		WDStructureHF structure = construireStructure(idFichier,
				new WDRubriqueDescription[] { tabDesc[rang] }, true, trouve);
		if (bInverse) {
			WDObjet.compteur++;
		}
		return structure;
	}

	/**
	 * Every registered field's value is read after the native reset, and the native result becomes
	 * the structure's result.
	 */
	public WDStructureHF HRazTous(long idFichier) throws WDExceptionRMI, WDJNIException {
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(idFichier));
		return construireStructure(idFichier, tabDesc, true,
				moteurHF.jniHRazTous(moteurHF.getContexte(), idFichier));
	}

	public boolean HAnnuleRecherche(long idFichier, long numRecherche)
			throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHAnnuleRecherche(moteurHF.getContexte(), idFichier, numRecherche);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[11], e));
		}
	}

	/**
	 * mode goes unchanged to the native count, and the long returned is the engine's count.
	 */
	public long HNbEnr(long idFichier, int mode) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHNbEnr(moteurHF.getContexte(), idFichier, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[47], e));
		}
	}

	/**
	 * The one-argument form passes 0L as the key to the same native save, under the same label 4
	 * as the two-argument form.
	 */
	public int HSauvePosition(long idFichier) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHSauvePosition(moteurHF.getContexte(), idFichier, 0L);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[4], e));
		}
	}

	public int HSauvePosition(long idFichier, long cle) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHSauvePosition(moteurHF.getContexte(), idFichier, cle);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[4], e));
		}
	}

	/**
	 * Returns to a saved position and reads the whole record; an unregistered file id leaves
	 * tabDesc null.
	 */
	public WDStructureHF HRetourPosition(long idFichier, int position, int mode)
			throws WDExceptionRMI, WDJNIException {
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(idFichier));
		return construireStructure(idFichier, tabDesc, true,
				moteurHF.jniHRetourPosition(moteurHF.getContexte(), idFichier, position, mode));
	}

	public boolean HLiberePosition(int position) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHLiberePosition(moteurHF.getContexte(), position);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[85], e));
		}
	}

	/**
	 * Nothing is sent when the structure or its values are null, and false is returned without
	 * calling the engine. Otherwise ecrireStructure must run first, because the native add
	 * receives only the file id and mode, not the values.
	 */
	public boolean HAjoute(WDStructureHF structure, long idFichier, int mode)
			throws WDExceptionRMI, WDJNIException {
		boolean result = false;
		if (structure != null && structure.getValeurs() != null) {
			WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
					.get(new Long(idFichier));
			ecrireStructure(idFichier, structure, tabDesc);
			try {
				result = moteurHF.jniHAjoute(moteurHF.getContexte(), idFichier, mode);
			} catch (UnsatisfiedLinkError e) {
				throw new WDJNIException(construireMessageErreur(chainesChiffrees[66], e));
			}
		}
		return result;
	}

	/**
	 * After the add, reads back the field at rang with lireValeur and rewrites the caller's own
	 * structure to hold the native result and a one-element array with that value. For rang 2 the
	 * returned getValeurs() is {current value of tabDesc[2]}. Returns null when the input is empty
	 * or the description at rang is null.
	 */
	public WDStructureHF HAjouteAvecMaj(WDStructureHF structure, int rang,
			long idFichier, int mode) throws WDExceptionRMI, WDJNIException {
		WDStructureHF result = null;
		if (structure != null && structure.getValeurs() != null) {
			WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
					.get(new Long(idFichier));
			ecrireStructure(idFichier, structure, tabDesc);
			try {
				boolean ret = moteurHF.jniHAjoute(moteurHF.getContexte(), idFichier, mode);
				WDRubriqueDescription desc = tabDesc[rang];
				if (desc == null) {
					return result;
				}

				Object obj = lireValeur(idFichier, desc);

				structure.setResultat(ret);
				structure.setValeurs(new Object[] { obj });
				return structure;
			} catch (UnsatisfiedLinkError e) {
				throw new WDJNIException(construireMessageErreur(chainesChiffrees[66], e));
			}
		}
		return result;
	}

	/**
	 * rowId is both the key into descriptionsParId and the file id passed to the engine, so it
	 * must be the id returned when the file was registered.
	 */
	public boolean HModifie(WDStructureHF structure, long rowId, int mode)
			throws WDExceptionRMI, WDJNIException {
		boolean result = false;
		if (structure != null && structure.getValeurs() != null) {
			WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
					.get(new Long(rowId));
			ecrireStructure(rowId, structure, tabDesc);
			try {
				result = moteurHF.jniHModifie(moteurHF.getContexte(), rowId, mode);
			} catch (UnsatisfiedLinkError e) {
				throw new WDJNIException(construireMessageErreur(chainesChiffrees[48], e));
			}
		}
		return result;
	}

	/**
	 * Writes the same way but passes an extra position, indexPos, to the native modify.
	 */
	public boolean HModifie(WDStructureHF structure, long rowId, long indexPos,
			int mode) throws WDExceptionRMI, WDJNIException {
		boolean result = false;
		if (structure != null && structure.getValeurs() != null) {
			WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
					.get(new Long(rowId));
			ecrireStructure(rowId, structure, tabDesc);
			try {
				result = moteurHF.jniHModifie(moteurHF.getContexte(), rowId, indexPos, mode);
			} catch (UnsatisfiedLinkError e) {
				throw new WDJNIException(construireMessageErreur(chainesChiffrees[48], e));
			}
		}
		return result;
	}

	/**
	 * Modify counterpart of HAjouteAvecMaj, with the same read-back of the field at rang and the
	 * same null cases; the overload below adds a key argument, cle.
	 */
	public WDStructureHF HModifieAvecMaj(WDStructureHF structure, int rang,
			long rowId, int mode) throws WDExceptionRMI, WDJNIException {
		WDStructureHF result = null;
		if (structure != null && structure.getValeurs() != null) {
			WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
					.get(new Long(rowId));
			ecrireStructure(rowId, structure, tabDesc);
			try {
				boolean ret = moteurHF.jniHModifie(moteurHF.getContexte(), rowId, mode);
				WDRubriqueDescription desc = tabDesc[rang];
				if (desc == null) {
					return result;
				}

				Object obj = lireValeur(rowId, desc);

				structure.setResultat(ret);
				structure.setValeurs(new Object[] { obj });
				return structure;
			} catch (UnsatisfiedLinkError e) {
				throw new WDJNIException(construireMessageErreur(chainesChiffrees[48], e));
			}
		}
		return result;
	}

	public WDStructureHF HModifieAvecMaj(WDStructureHF structure, int rang,
			long idFichier, long cle, int mode) throws WDExceptionRMI, WDJNIException {
		WDStructureHF result = null;
		if (structure != null && structure.getValeurs() != null) {
			WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
					.get(new Long(idFichier));
			ecrireStructure(idFichier, structure, tabDesc);
			try {
				boolean ret = moteurHF.jniHModifie(moteurHF.getContexte(), idFichier, cle, mode);
				WDRubriqueDescription desc = tabDesc[rang];
				if (desc == null) {
					return result;
				}

				Object obj = lireValeur(idFichier, desc);

				structure.setResultat(ret);
				structure.setValeurs(new Object[] { obj });
				return structure;

			} catch (UnsatisfiedLinkError e) {
				throw new WDJNIException(construireMessageErreur(chainesChiffrees[48], e));
			}
		}
		return result;

	}

	/**
	 * The second argument goes to the native delete as its second parameter without any lookup in
	 * the registered descriptions.
	 */
	public boolean HSupprime(long idFichier, long idRubrique, int mode)
			throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHSupprime(moteurHF.getContexte(), idFichier, idRubrique, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[92], e));
		}
	}

	public boolean HErreurDoublon() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHErreurDoublon(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[67], e));
		}
	}

	/**
	 * The four HFiltre overloads with bounds cover each mix of text and binary bounds and pick the
	 * matching native entry point (BinBin, BinString, StringBin, StringString), each under its own
	 * label; the returned string comes from the engine unchanged.
	 */
	public String HFiltre(long idFichier, long idRubrique, byte[] cleDeb,
			byte[] cleMin, String filtre) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHFiltreBinBin(moteurHF.getContexte(), idFichier, idRubrique,
					cleDeb, cleMin, filtre);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[87], e));
		}
	}

	public String HFiltre(long idFichier, long idRubrique, byte[] cleDeb,
			String cleMin, String filtre) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHFiltreBinString(moteurHF.getContexte(), idFichier, idRubrique,
					cleDeb, cleMin, filtre);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[35], e));
		}
	}

	public String HFiltre(long idFichier, long idRubrique, String cleDeb,
			byte[] cleMin, String filtre) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHFiltreStringBin(moteurHF.getContexte(), idFichier, idRubrique,
					cleDeb, cleMin, filtre);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[41], e));
		}
	}

	public String HFiltre(long idFichier, long idRubrique, String cleDeb,
			String cleMin, String filtre) throws WDExceptionRMI, WDJNIException {

		try {
			return moteurHF.jniHFiltreStringString(moteurHF.getContexte(), idFichier,
					idRubrique, cleDeb, cleMin, filtre);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[70], e));
		}
	}

	/**
	 * Condition-only filter: uses the text/text entry point with field id 0 and both bounds null,
	 * under its own label 83.
	 */
	public String HFiltre(long idFichier, String filtre) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHFiltreStringString(moteurHF.getContexte(), idFichier, 0L, null,
					null, filtre);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[83], e));
		}
	}

	/**
	 * Activating and deactivating a filter are separate native calls taking only the file id.
	 */
	public boolean HActiveFiltre(long idFichier) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHActiveFiltre(moteurHF.getContexte(), idFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[20], e));
		}
	}

	public boolean HDesactiveFiltre(long idFichier) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHDesactiveFiltre(moteurHF.getContexte(), idFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[98], e));
		}
	}

	/**
	 * The array of values goes to the engine as is; the Bin form below takes one byte array
	 * instead.
	 */
	public String HFiltreCommencePar(long idFichier, long idRubrique,
			String[] w) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHFiltreCommencePar(moteurHF.getContexte(), idFichier, idRubrique,
					w);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[50], e));
		}
	}

	public String HFiltreCommenceParBin(long idFichier, long idRubrique,
			byte[] w) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHFiltreCommenceParBin(moteurHF.getContexte(), idFichier,
					idRubrique, w);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[88], e));
		}
	}

	public String HFiltreIdentique(long idFichier, long idRubrique, String[] ident)
			throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHFiltreIdentique(moteurHF.getContexte(), idFichier, idRubrique,
					ident);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[3], e));
		}
	}

	public String HFiltreIdentiqueBin(long idFichier, long idRubrique,
			byte[] ident) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHFiltreIdentiqueBin(moteurHF.getContexte(), idFichier, idRubrique,
					ident);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[58], e));
		}
	}

	/**
	 * The native key string is wrapped in a WDChaine for the caller.
	 */
	public WDChaine HConstruitValCle(long dwIFichier, long rang,
			final String[] champs) throws WDExceptionRMI, WDJNIException {
		try {
			return new WDChaine(moteurHF.jniHConstruitValCle(moteurHF.getContexte(), dwIFichier,
					rang, champs));
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[71], e));
		}
	}

	public String HListeRubrique(long idConnexion, String nomFic,
			String nomLog, int mode) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHListeRubrique(moteurHF.getContexte(), idConnexion, nomFic, nomLog,
					mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[44], e));
		}
	}

	/**
	 * The int result is the engine's own position value for the given file, field and mode.
	 */
	public int HPositionCourante(long dwIFichier, long rang, int dwMode)
			throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHPositionCourante(moteurHF.getContexte(), dwIFichier, rang, dwMode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[65], e));
		}
	}

	/**
	 * The short form passes 0L for the sort-line argument; both overloads share label 32, and the
	 * SQL pair below shares label 95 the same way.
	 */
	public boolean HExecuteRequete(long hRequete, int mode, String[] tabParam)
			throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHExecuteRequete(moteurHF.getContexte(), hRequete, 0L, mode, tabParam);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[32], e));
		}
	}

	public boolean HExecuteRequete(long hRequete, long ligneTriDuFichier,
			int mode, String[] tabParam) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHExecuteRequete(moteurHF.getContexte(), hRequete, ligneTriDuFichier,
					mode, tabParam);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[32], e));
		}
	}

	public boolean HExecuteRequeteSQL(long hRequete, int mode,
			String tabParam) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHExecuteRequeteSQL(moteurHF.getContexte(), hRequete, 0L, mode,
					tabParam);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[95], e));
		}
	}

	public boolean HExecuteRequeteSQL(long hRequete, long ligneTriDuFichier,
			int mode, String tabParam) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHExecuteRequeteSQL(moteurHF.getContexte(), hRequete,
					ligneTriDuFichier, mode, tabParam);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[95], e));
		}
	}

	public long HNumEnr(long idFichier) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHNumEnr(moteurHF.getContexte(), idFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[23], e));
		}
	}

	/**
	 * The boolean error probes here and above (duplicate, password, integrity, lock) each query
	 * one flag of the last engine error through its own native call.
	 */
	public boolean HErreurMotDePasse() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHErreurMotDePasse(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[86], e));
		}
	}

	public boolean HErreurIntegrite() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHErreurIntegrite(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[60], e));
		}
	}

	public boolean HErreurBlocage() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHErreurBlocage(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[54], e));
		}
	}

	public int HVersion(long idFichier) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHVersion(moteurHF.getContexte(), idFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[79], e));
		}
	}

	/**
	 * A file id of -1 selects the all-files check; any other value checks that file only.
	 */
	public int HVerifieStructure(long idFichier, int mode) throws WDExceptionRMI, WDJNIException {
		try {
			if (idFichier != -1) {
				return moteurHF.jniHVerifieStruture(moteurHF.getContexte(), idFichier, mode);
			} else {
				return moteurHF.jniHVerifieStrutureTous(moteurHF.getContexte(), mode);
			}
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[36], e));
		}
	}

	/**
	 * The move uses the field id given by the caller, so the descriptions serve only to copy all
	 * values; native link errors are not wrapped.
	 */
	public WDStructureHF HLit(long idFichier, long idRubrique, int mode) throws WDExceptionRMI,
			WDJNIException {
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(idFichier));
		boolean trouve = moteurHF.jniHLit(moteurHF.getContexte(), idFichier, idRubrique, mode);
		return construireStructure(idFichier, tabDesc, true, trouve);
	}

	public boolean HChangeCle(long idFichier, long cle, int mode) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHChangeCle(moteurHF.getContexte(), idFichier, cle, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[73], e));
		}
	}

	/**
	 * A file id of -1 means all files: jniHForceEcritureTous runs and the method returns, unless
	 * the inverse flag is set, in which case the single-file call also runs with -1. Any other id
	 * flushes that file only.
	 */
	public void HForceEcriture(long idFichier) throws WDExceptionRMI, WDJNIException {
		try {
			if (idFichier == -1) {
				moteurHF.jniHForceEcritureTous(moteurHF.getContexte());
				if (!WDRubriqueDescription.inverse) {
					return;
				}
			}
			moteurHF.jniHForceEcriture(moteurHF.getContexte(), idFichier);

		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[63], e));
		}
	}

	/**
	 * HMode sets the mode for one file; HModeTous does so for all files under a separate label.
	 */
	public int HMode(long idFichier, int typeCaract, int mode) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHMode(moteurHF.getContexte(), idFichier, typeCaract, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[90], e));
		}
	}

	public int HModeTous(int typeCaract, int mode) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHModeTous(moteurHF.getContexte(), typeCaract, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[14], e));
		}
	}

	/**
	 * Lock and unlock take the record number; the unlock has no mode argument.
	 */
	public boolean HBloqueNumEnr(long hFichier, long numEnr, int mode) throws WDExceptionRMI,
			WDJNIException {
		try {
			return moteurHF.jniHBloqueNumEnr(moteurHF.getContexte(), hFichier, numEnr, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[40], e));
		}
	}

	public boolean HDebloqueNumEnr(long hFichier, long numEnr) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHDebloqueNumEnr(moteurHF.getContexte(), hFichier, numEnr);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[74], e));
		}
	}

	/**
	 * HAliasTous and HAnnuleAlias below use their own native calls; an alias is cancelled by its
	 * name, not by file id.
	 */
	public boolean HAlias(long hFichier, String alias) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHAlias(moteurHF.getContexte(), hFichier, alias);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[28], e));
		}
	}

	public boolean HAliasTous() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHAliasTous(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[102], e));
		}
	}

	public boolean HAnnuleAlias(String alias) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHAnnuleAlias(moteurHF.getContexte(), alias);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[96], e));
		}
	}

	public boolean HChangeNom(long hFichier, String nomPhysique) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHChangeNom(moteurHF.getContexte(), hFichier, nomPhysique);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[84], e));
		}
	}

	public boolean HAnnuleDeclaration(long hFichier) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniHAnnuleDeclaration(moteurHF.getContexte(), hFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[81], e));
		}
	}

	public String getNomPhysique(long hFichier) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniGetNomPhysique(moteurHF.getContexte(), hFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[5], e));
		}
	}

	public boolean getNouvelEnregistrement(long pFilePtr) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniGetNouvelEnregistrement(moteurHF.getContexte(), pFilePtr);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[64], e));
		}
	}

	/**
	 * The helpers from here to getNbEnrWhileFilling forward engine pointers and query handles
	 * unchanged and return the native values as is.
	 */
	public boolean isNbEnrNeedParse(long ptrFichier, long ptrRubrique) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.isNbEnrNeedParse(moteurHF.getContexte(), ptrFichier, ptrRubrique);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[80], e));
		}
	}

	public long tableVirtualMove(long hRequete, long ligneTriDuFichier,
			long nbParam, int mode) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.tableVirtualMove(moteurHF.getContexte(), hRequete, ligneTriDuFichier,
					nbParam, mode);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[56], e));
		}
	}

	public boolean isCanGiveNbEnrWhileFilling(long ptrFichier) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.isCanGiveNbEnrWhileFilling(moteurHF.getContexte(), ptrFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[8], e));
		}
	}

	public long getNbEnrWhileFilling(long ptrFichier) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.getNbEnrWhileFilling(moteurHF.getContexte(), ptrFichier);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[26], e));
		}
	}

	/**
	 * These two declare no checked exceptions yet still throw WDJNIException on a link error,
	 * which compiles only because WDJNIException is unchecked.
	 */
	public boolean isNull(long hFile, long hRub) {
		try {
			return moteurHF.jniIsNull(moteurHF.getContexte(), hFile, hRub);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[78], e));
		}
	}

	public void setValeurNull(long hFile, long hRub) {
		try {
			moteurHF.jniSetValeurNull(moteurHF.getContexte(), hFile, hRub);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[30], e));
		}
	}

	/**
	 * Maps the logical name to the engine's file id and stores the descriptions under it,
	 * replacing any array registered before for the same id. Every record method looks
	 * descriptions up by this id, so registration must come first.
	 */
	public long enregistrerFichier(String nomFichier,
			WDRubriqueDescription[] rubs) throws WDExceptionRMI {
		long pFile = moteurHF.getIdFichierHF(nomFichier);
		descriptionsParId.put(new Long(pFile), rubs);
		return pFile;
	}

	/**
	 * Returns true unconditionally for this implementation.
	 */
	public boolean isDistant() throws WDExceptionRMI {
		return true;
	}

	public boolean isErreurFatale() throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniIsErreurFatale(moteurHF.getContexte());
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[68], e));
		}
	}

	/**
	 * Releases everything this object holds: the ids of every registered file or query and of
	 * their fields, then the engine context, then the RMI export. An IllegalArgumentException from
	 * any of these is swallowed so the server is still disconnected and unexported. Both
	 * references are then nulled, so any later call that uses the engine fails with
	 * NullPointerException.
	 */
	public void libererContexteHF() throws WDExceptionRMI, WDException {
		boolean bInverse = WDRubriqueDescription.inverse;
		try {
			if (descriptionsParId.size() > 0) {
				// Initial capacities 30 and 200 are only sizing hints; trimToSize before copying
				// leaves the counts unchanged.
				ArrayList lstFil = new ArrayList(30);
				ArrayList lstRub = new ArrayList(200);
				for (Iterator i = descriptionsParId.keySet().iterator(); i
						.hasNext();) {
					Long idFic = (Long) i.next();
					lstFil.add(idFic);
					WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
							.get(idFic);
					for (int j = 0; j < tabDesc.length; j++) {
						long idRub = tabDesc[j].getIdRubrique();
						// A field id of -1 is treated as not loaded and is skipped, so only ids
						// the engine handed out are released.
						if (idRub != -1) {
							lstRub.add(new Long(idRub));
						}
						// With the inverse flag set each loop stops after its first element, so
						// only the first file and at most its first field id are collected.
						if (bInverse) {
							break;
						}
					}
					if (bInverse) {
						break;
					}
				}

				lstFil.trimToSize();
				long[] tabFil = new long[lstFil.size()];
				for (int i = 0; i < lstFil.size(); i++) {
					tabFil[i] = ((Long) lstFil.get(i)).longValue();
					if (bInverse) {
						break;
					}
				}

				lstRub.trimToSize();
				long[] tabRub = new long[lstRub.size()];
				for (int i = 0; i < lstRub.size(); i++) {
					tabRub[i] = ((Long) lstRub.get(i)).longValue();
					if (bInverse) {
						break;
					}
				}
				// The map is cleared before the native releases, and fields are released before
				// files. Entries added by getDescriptionRequete live in the same map, so query ids
				// go to libererFichiers along with file ids.
				descriptionsParId.clear();
				moteurHF.libererRubriques(tabRub);
				moteurHF.libererFichiers(tabFil);
			}
			moteurHF.libererContexteHF();
		} catch (IllegalArgumentException e) {

		}
		serveurRMI.deconnection();
		serveurRMI.unexport();
		serveurRMI = null;
		moteurHF = null;
	}

	/**
	 * Per-file release: does nothing for an id that was never registered or was already released.
	 * Otherwise it removes the entry and releases its field ids (skipping -1) before the file id.
	 * The inverse flag limits collection to the first field, as in libererContexteHF.
	 */
	public void libererIdFichierEtRubrique(long idFichier) throws WDExceptionRMI,
			WDException {
		boolean bInverse = WDRubriqueDescription.inverse;
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId.get(new Long(idFichier));
		if(tabDesc != null) {
			ArrayList lst = new ArrayList(20);
			for (int i = 0; i < tabDesc.length; i++) {
				long idRub = tabDesc[i].getIdRubrique();
				if (idRub != -1) {
					lst.add(new Long(idRub));
				}
				if (bInverse) {
					break;
				}
			}
			lst.trimToSize();
			long[] tabRub = new long[lst.size()];
			for (int i = 0; i < lst.size(); i++) {
				tabRub[i] = ((Long) lst.get(i)).longValue();
				if (bInverse) {
					break;
				}
			}

			descriptionsParId.remove(new Long(idFichier));
			moteurHF.libererRubriques(tabRub);
			moteurHF.libererIdFichier(idFichier);
		}
	}

	public void libererIdConnexionHF(long idConnexion) throws WDExceptionRMI, WDException {
		try {
			moteurHF.jniLibererIdConnexion(moteurHF.getContexte(), idConnexion);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[21], e));
		}
	}

	/*
	 * Remplit une structureHF à partir des données de HyperFileSQL.
	 */
	private WDStructureHF construireStructure(long idFichier,
			WDRubriqueDescription[] tabDesc, boolean toutes, boolean trouve)
			throws WDExceptionRMI {

		// Sampled once, so every step of this build sees the same value.
		boolean bInverse = WDRubriqueDescription.inverse;
		WDStructureHF structure = new WDStructureHF();

		/*
		 * Remplissage des flags booleans : trouvé, enDEhors
		 */
		structure.setTrouve(moteurHF.jniGetHTrouve(moteurHF.getContexte(), idFichier));
		// Found and out-of-range flags come from the engine's state for the file, independent of
		// the trouve argument.
		structure.setEnDehors(moteurHF.jniGetHEnDehors(moteurHF.getContexte(), idFichier));

		/*
		 * Remplissage de la structure suivant les Rubriques qu'elle
		 * contient.
		 */

		if (toutes) {
			// Slots are filled by each description's getIndice(), not by loop position, so the
			// array is sized by the description count and expects indices within it; unfilled
			// slots stay null.
			int iTailleTable = tabDesc.length;
			Object[] tabObject = new Object[iTailleTable];
			for (int i = 0; i < iTailleTable; i++) {
				WDRubriqueDescription _oWDRubriqueDescription = tabDesc[i];
				// pData is the field's engine id, used for every typed read below.
				long pData = _oWDRubriqueDescription.resoudreIdRubrique(moteurHF, idFichier);
				try {
					// En mode inversé, chaque cas enchaîne sur les suivants.
					switch (_oWDRubriqueDescription.getType()) {
					// Codes 99 and 100 read nothing and leave their slot null. Without the inverse
					// flag each code reads one value: unlisted codes as String, 37 Boolean, 4/36
					// Byte, 3/9 Short, 5/26/38 Integer, 24/25/27 Long, 6 Float, 7 Double, 17
					// BigDecimal parsed from text, 28/29/30 WDChaine from Unicode text. With the
					// flag set every case falls through into the following ones, overwriting the
					// same slot.
					case 99:
					case 100:
						break;
					default:
						tabObject[_oWDRubriqueDescription.getIndice()] = moteurHF
								.lireChaine(pData);
						if (!bInverse) {
							break;
						}
					case 37:
						tabObject[_oWDRubriqueDescription.getIndice()] = new Boolean(
								moteurHF.lireBooleen(pData));
						if (!bInverse) {
							break;
						}
					case 4:
					case 36:
						tabObject[_oWDRubriqueDescription.getIndice()] = new Byte(
								moteurHF.lireByte(pData));
						if (!bInverse) {
							break;
						}
					case 3:
					case 9:
						tabObject[_oWDRubriqueDescription.getIndice()] = new Short(
								moteurHF.lireShort(pData));
						if (!bInverse) {
							break;
						}
					case 5:
					case 26:
					case 38:
						tabObject[_oWDRubriqueDescription.getIndice()] = new Integer(
								moteurHF.lireEntier(pData));
						if (!bInverse) {
							break;
						}
					case 24:
					case 25:
					case 27:
						tabObject[_oWDRubriqueDescription.getIndice()] = new Long(
								moteurHF.lireLong(pData));
						if (!bInverse) {
							break;
						}
					case 6:
						tabObject[_oWDRubriqueDescription.getIndice()] = new Float(
								moteurHF.lireFloat(pData));
						if (!bInverse) {
							break;
						}
					case 7:
						tabObject[_oWDRubriqueDescription.getIndice()] = new Double(
								moteurHF.lireDouble(pData));
						if (!bInverse) {
							break;
						}
					case 17:
						tabObject[_oWDRubriqueDescription.getIndice()] = new BigDecimal(
								moteurHF.lireChaine(pData));
						if (!bInverse) {
							break;
						}
					case 28:
					case 29:
					case 30:
						tabObject[_oWDRubriqueDescription.getIndice()] = new WDChaine(
								moteurHF.lireChaineUnicode(pData));
						break;
					}
				} catch (IllegalArgumentException e) {
					// An IllegalArgumentException from a typed read makes the description reload
					// its field id, and i-- repeats the same field with the new id.
					_oWDRubriqueDescription.chargerIdRubrique(moteurHF, idFichier);
					i--;
				}
				// With the inverse flag the loop stops after the first description, and the values
				// are then replaced by null below.
				if (bInverse) {
					break;
				}
			}
			structure.setValeurs(tabObject);
			if (bInverse) {
				structure.setValeurs(null);
			}
		} else {
			// Positioning-only calls get null values; only the flags and result carry information.
			structure.setValeurs(null);
		}
		// The caller's trouve, from the move itself, is stored apart from the engine's found flag
		// read at the start.
		structure.setResultat(trouve);
		return structure;
	}

	/*
	 * Met à jour les champs de la base de donnees à partir des données de la
	 * structureHF.
	 */
	private void ecrireStructure(long idFichier, WDStructureHF structure,
			WDRubriqueDescription[] tabDesc) throws WDExceptionRMI {

		// Sampled once so the whole write follows one path.
		boolean bInverse = WDRubriqueDescription.inverse;
		// A null structure or a null values array means nothing is written.
		if (structure != null && structure.getValeurs() != null) {
			Object[] tabObject = structure.getValeurs();
			// Remplissage de la base suivant les Rubriques qu'elle contient.

			int iTailleTable = tabObject.length;
			// Iterates over the values array but takes descriptions by loop position, so the
			// structure must carry one value per registered field in registration order; each
			// value is still read from slot getIndice().
			for (int i = 0; i < iTailleTable; i++) {
				WDRubriqueDescription _oWDRubriqueDescription = tabDesc[i];
				long pData = _oWDRubriqueDescription.resoudreIdRubrique(moteurHF,
						idFichier);

				try {
					// En mode inversé, chaque cas enchaîne sur les suivants.
					switch (_oWDRubriqueDescription.getType()) {
					// Mirror of construireStructure's read switch: each value is cast to the Java
					// type the read side produces for the same code, except 17, written through
					// toString, and 28/29/30, written as binary from a WDObjet. A value of another
					// type fails with ClassCastException.
					case 99:
					case 100:
						break;
					default:
						moteurHF.ecrireChaine(pData,
								(String) tabObject[_oWDRubriqueDescription.getIndice()]);
						if (!bInverse) {
							break;
						}
					case 37:
						moteurHF.ecrireBooleen(pData, ((Boolean) tabObject[_oWDRubriqueDescription
								.getIndice()]).booleanValue());
						if (!bInverse) {
							break;
						}
					case 4:
					case 36:
						moteurHF.ecrireByte(pData, ((Byte) tabObject[_oWDRubriqueDescription
								.getIndice()]).byteValue());
						if (!bInverse) {
							break;
						}
					case 3:
					case 9:
						moteurHF.ecrireShort(pData,
								((Short) tabObject[_oWDRubriqueDescription
										.getIndice()]).shortValue());
						if (!bInverse) {
							break;
						}
					case 5:
					case 26:
					case 38:
						moteurHF.ecrireEntier(pData,
								((Integer) tabObject[_oWDRubriqueDescription
										.getIndice()]).intValue());
						if (!bInverse) {
							break;
						}
					case 24:
					case 25:
					case 27:
						moteurHF.ecrireLong(pData, ((Long) tabObject[_oWDRubriqueDescription
								.getIndice()]).longValue());
						if (!bInverse) {
							break;
						}
					case 6:
						moteurHF.ecrireFloat(pData, ((Float) tabObject[_oWDRubriqueDescription
								.getIndice()]).floatValue());
						if (!bInverse) {
							break;
						}
					case 7:
						moteurHF.ecrireDouble(pData, ((Double) tabObject[_oWDRubriqueDescription
								.getIndice()]).doubleValue());
						if (!bInverse) {
							break;
						}
					case 17:
						moteurHF.ecrireChaine(pData, tabObject[_oWDRubriqueDescription
								.getIndice()].toString());
						if (!bInverse) {
							break;
						}
					case 28:
					case 29:
					case 30:
						moteurHF.ecrireBinaire(pData, ((WDObjet) tabObject[_oWDRubriqueDescription
								.getIndice()]).getDonneeBinaire());
						break;
					}
				} catch (IllegalArgumentException e) {
					// Same reload-and-retry as the read side: refresh the field id and redo this
					// field.
					_oWDRubriqueDescription.chargerIdRubrique(moteurHF, idFichier);
					i--;
				}
				if (bInverse) {
					break;
				}
			}
		}
	}

	/*
	 * Lit la valeur courante d'une rubrique selon son type.
	 */
	public Object lireValeur(long idFichier, WDRubriqueDescription desc)
			throws WDExceptionRMI, WDJNIException {
		Object valeur;
		try {
			// Same type-code mapping as construireStructure but without fall-through, reading with
			// the description's cached id rather than resolving it; codes 99 and 100 give null.
			switch (desc.getType()) {
			case 3:
			case 9:
				valeur = new Short(moteurHF.lireShort(desc.getIdRubrique()));
				break;
			case 4:
			case 36:
				valeur = new Byte(moteurHF.lireByte(desc.getIdRubrique()));
				break;
			case 5:
			case 26:
			case 38:
				valeur = new Integer(moteurHF.lireEntier(desc.getIdRubrique()));
				break;
			case 6:
				valeur = new Float(moteurHF.lireFloat(desc.getIdRubrique()));
				break;
			case 7:
				valeur = new Double(moteurHF.lireDouble(desc.getIdRubrique()));
				break;
			case 17:
				valeur = new BigDecimal(moteurHF.lireChaine(desc.getIdRubrique()));
				break;
			case 24:
			case 25:
			case 27:
				valeur = new Long(moteurHF.lireLong(desc.getIdRubrique()));
				break;
			case 28:
			case 29:
			case 30:
				valeur = new WDChaine(moteurHF.lireChaineUnicode(desc.getIdRubrique()));
				break;
			case 37:
				valeur = new Boolean(moteurHF.lireBooleen(desc.getIdRubrique()));
				break;
			case 99:
			case 100:
				valeur = null;
				break;
			default:
				valeur = moteurHF.lireChaine(desc.getIdRubrique());
				break;
			}
		} catch (IllegalArgumentException exc) {
			// On IllegalArgumentException the id is reloaded and the whole read is retried through
			// recursion.
			desc.chargerIdRubrique(moteurHF, idFichier);
			valeur = lireValeur(idFichier, desc);
		}
		return valeur;
	}

	/**
	 * Looks up the engine id without registering descriptions, so record methods still need
	 * enregistrerFichier.
	 */
	public long getIdFichierHF(String nomLogique) throws WDExceptionRMI, WDJNIException {
		return moteurHF.getIdFichierHF(nomLogique);
	}

	public long getIdConnexionHF(String nomConnexion) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniGetIdConnexionHF(moteurHF.getContexte(), nomConnexion);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[18], e));
		}
	}

	public long getIdRubriqueHF(long hFile, String nomLogiqueColonne) throws WDExceptionRMI,
			WDJNIException {
		try {
			return moteurHF.jniGetIdRubriqueHF(moteurHF.getContexte(), hFile, nomLogiqueColonne);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[13], e));
		}
	}

	/**
	 * Returns -1 when the file is not registered. With bForce the id is always reloaded from the
	 * engine; otherwise the cached id is used and reloaded only when it is -1, the value meaning
	 * no id yet.
	 */
	public long getIdRubriqueHF2(long hFile, int rang, boolean bForce)
			throws WDExceptionRMI, WDJNIException {

		long idRub = -1;
		WDRubriqueDescription[] tabDesc = (WDRubriqueDescription[]) descriptionsParId
				.get(new Long(hFile));
		if (tabDesc != null) {
			WDRubriqueDescription desc = tabDesc[rang];
			if (bForce) {
				desc.chargerIdRubrique(moteurHF,hFile);
				idRub = desc.getIdRubrique();
					if(WDRubriqueDescription.inverse){
						idRub = desc.getIdRubrique();
					}
			} else {
				idRub = desc.getIdRubrique();
			}
			// Reached in both branches, so a forced reload that still yields -1 is attempted once
			// more.
			if (idRub == -1) {
				desc.chargerIdRubrique(moteurHF,hFile);
				idRub = desc.getIdRubrique();
			}
		}
		return idRub;
	}

	/*
	 * @signature public WDRubriqueDescriptionEtendu[]
	 * getDescriptionRequete(long dwIRequete) @params dwIRequete - "Numero
	 * interne de la requete"
	 * @desc_fr Recupere une description des colonnes d'une <c>requete</c>
	 * @desc_en Gets Description of <c>query</c> columns
	 * @end
	 */
	public WDRubriqueDescriptionEtendu[] getDescriptionRequete(long dwIRequete)
			throws WDJNIException, WDExceptionRMI {
		// The query's column descriptions are stored under the query id in the same map as files,
		// so that id can be passed where a file id is expected and is released by
		// libererContexteHF. A query id equal to a registered file id would replace that file's
		// entry.
		WDRubriqueDescriptionEtendu[] tabDesc = moteurHF
				.getDescriptionRequete(dwIRequete);
		descriptionsParId.put(new Long(dwIRequete), tabDesc);
		return tabDesc;
	}

	public Object executeRequeteLiaisonMultiFichier(String connexionName,
			String query) throws WDExceptionRMI, WDJNIException {
		return moteurHF.executeRequeteLiaisonMultiFichier(connexionName, query);
	}

	/**
	 * Formats message key 16 with the failing call's label and the engine's module name, then
	 * appends the link error's message and cause, each on its own line and only when present.
	 */
	private String construireMessageErreur(String methode,
			UnsatisfiedLinkError e) {
		String msg = WDMSG.getMessageWithTwoArgs(chainesChiffrees[16], methode,
				moteurHF.getNomModule());
		if (e.getMessage() != null) {
			msg += "\n" + e.getMessage();
		}
		if (e.getCause() != null) {
			msg += "\n" + e.getCause();
		}
		return msg;
	}

	/**
	 * The clone gets its own empty description map, so ids registered on this object are unknown
	 * to it and must be registered again. A WDExceptionRMI from copying the engine is reported and
	 * yields null. If cloning is refused, the failure is logged and this same instance is
	 * returned.
	 */
	public IWDHF_RMI getClone() {
		try {
			WDAccesHFDistant _clone = (WDAccesHFDistant) super.clone();
			_clone.descriptionsParId = new HashMap();
			if (moteurHF != null) {
				_clone.moteurHF = (WDHF) moteurHF.getClone();
			}
			return _clone;
		} catch (WDExceptionRMI e) {
			ErrorReporter.signaler(e);
			return null;
		} catch (CloneNotSupportedException e) {
			LogUtil.erreur(chainesChiffrees[34], e);
			return this;
		}

	}

	/**
	 * Property getters: prop selects the property, and the file-level and field-level, long and
	 * string forms each use their own native call and label.
	 */
	public long getPropFichierLong(long idFichier, int prop) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniGetPropFichierLong(moteurHF.getContexte(), idFichier, prop);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[91], e));
		}

	}

	public String getPropFichierString(long idFichier, int prop) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniGetPropFichierString(moteurHF.getContexte(), idFichier, prop);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[1], e));
		}
	}

	public long getPropRubriqueLong(long idFichier, long idRubrique, int prop)
			throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniGetPropRubriqueLong(moteurHF.getContexte(), idFichier,
					idRubrique, prop);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[25], e));
		}
	}

	public String getPropRubriqueString(long idFichier, long idRubrique,
			int prop) throws WDExceptionRMI, WDJNIException {
		try {
			return moteurHF.jniGetPropRubriqueString(moteurHF.getContexte(), idFichier,
					idRubrique, prop);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException(construireMessageErreur(chainesChiffrees[59], e));
		}
	}

	/**
	 * A single-char input has that char XORed with 0x5a; longer input is returned as its chars
	 * unchanged, ready for dechiffrerChaine.
	 */
	private static char[] versCharsXor(String s) {
		char[] str = s.toCharArray();
		if (str.length < 2) {
			char c = str[0];
			c ^= 0x5a;
			str[0] = c;
		}
		return str;
	}

	/**
	 * XORs each char in place with a key that cycles every five positions, 62, 3, 67, 42, 90,
	 * chosen by index mod 5; position 7 uses 7 % 5 = 2, key 67. XOR with the same key undoes
	 * itself, so applying this twice returns the input. The result is interned, so equal labels
	 * share one String instance.
	 */
	private static String dechiffrerChaine(char[] str) {
		int i = 0;
		final int n = str.length;

		while (n > i) {
			char c = str[i];
			char key;

			switch (i % 5) {

			case 0:
				key = 62;
				break;

			case 1:
				key = 3;
				break;

			case 2:
				key = 67;
				break;

			case 3:
				key = 42;
				break;

			default:
				key = 90;
				break;
			}

			str[i] = (char) (c ^ key);
			i++;
		}
		return new String(str).intern();
	}

}
