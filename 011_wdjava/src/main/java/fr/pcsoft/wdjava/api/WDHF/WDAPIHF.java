/*
 * Exposes a large set of static database functions over FichierHyperFile objects, queries and
 * connections, each resolving its file, query, column or connection argument from either an object
 * or a name and then delegating to the resolved object or to a remote IWDHF_RMI access obtained
 * from the GestionnaireHF singleton. Shorter overloads fill defaults and route numeric arguments
 * into mode parameters, while argument-less forms act on the last file resolved here. The methods
 * share three pieces of static state: the indexed text table, the text of the function being run
 * (embedded in error messages), and the last resolved file. Remote failures go through
 * traiterErreurHyperFile, which flags the error as remote so that hErreur and hErreurInfo later
 * query the remote side. Loading the class runs loadProjectAnalysis once.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.Colonne;
import fr.pcsoft.wdjava.framework.hf.ConnexionHF;
import fr.pcsoft.wdjava.framework.hf.ErreurHF;
import fr.pcsoft.wdjava.framework.hf.EtatHF;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.GestionnaireHF;
import fr.pcsoft.wdjava.framework.hf.HyperFileSource;
import fr.pcsoft.wdjava.framework.hf.PositionHF;
import fr.pcsoft.wdjava.framework.hf.Requete;
import fr.pcsoft.wdjava.framework.hf.schema.SchemaLoader;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.pourtout.HFTraversal;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.rmi.IWDServeurRMI;

import java.io.File;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Every public method is static and instances hold no state, so the class works as a namespace
 * whose shared state lives in the static fields below and in the GestionnaireHF singleton.
 */
public class WDAPIHF implements HyperFileSource {
	private final static String emptyString = "";
	/**
	 * Set near the start of most public methods from the message catalog; resolvers,
	 * getCurrentFichier and traiterErreurHyperFile embed it in the errors they report, so it has
	 * to be assigned before any resolution step that can fail.
	 */
	private static String lastFunctionName = emptyString;
	/**
	 * Last file or query resolved by resolveFichier or resolveRequete; getCurrentFichier returns
	 * it, which is how the argument-less overloads pick their target. It is separate from the
	 * manager's current file, which is updated only for lookups by name.
	 */
	private static FichierHyperFile currentTarget = null;
	/**
	 * Indexed texts used as WDMSG catalog keys, as provider names compared in the connection
	 * functions, as separators and as file suffixes; each entry is built at class load by passing
	 * its literal through xorChars and then unscramble.
	 */
	private static String[] encodedStrings = {
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),
			unscramble(xorChars("")),unscramble(xorChars("")),unscramble(xorChars("")),
			unscramble(xorChars("")),unscramble(xorChars("")),
			unscramble(xorChars("")),unscramble(xorChars("")),unscramble(xorChars("")),
			unscramble(xorChars("")),unscramble(xorChars("")),unscramble(xorChars("")),
			unscramble(xorChars("")),unscramble(xorChars(""))
	};
	static {
		// Runs when the class is first initialised, so the project schema load is attempted before
		// the first API call proceeds; static initialisers run in textual order, which guarantees
		// emptyString and encodedStrings are already filled when loadProjectAnalysis reads entries
		// 71 and 72.
		loadProjectAnalysis();
	}

	public static WDBooleen hLitPremier(WDObjet pWDObjet1, WDObjet pWDObjet2, int mode) {
		// razErreur comes first here and in most other entry points; hErreur and hErreurInfo do
		// not call it, so they read whatever the previous call left behind.
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[22]);
		// The receiver resolveFichier is evaluated before the argument resolveRubrique, so a file
		// found by name is already the manager's current file when a null key is replaced by its
		// default column; passing true also makes that column the traversal key. The flags here
		// are true/true, hPremier passes true/false, hLitDernier false/true and hDernier
		// false/false.
		return new WDBooleen(resolveFichier(pWDObjet1, true).lireEnregistrement(resolveRubrique(pWDObjet2, true), true, true, mode));
	}

	/**
	 * A numeric second argument is taken as the mode with the default key, otherwise it names the
	 * key and mode 0 is used. Example: hLitPremier(f, 2) calls hLitPremier(f, null, 2). The same
	 * split is used by every two-argument navigation overload below.
	 */
	public static WDBooleen hLitPremier(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hLitPremier(pWDObjet1, null, pWDObjet2.getInt());
		} else {
			return hLitPremier(pWDObjet1, pWDObjet2, 0);
		}
	}

	public static WDBooleen hLitPremier(WDObjet pWDObjet) {
		return hLitPremier(pWDObjet, null, 0);
	}

	/**
	 * Targets the last resolved file; before anything has been resolved getCurrentFichier reports
	 * an error instead.
	 */
	public static WDBooleen hLitPremier() {
		return hLitPremier(getCurrentFichier());
	}

	/**
	 * Apart from the recorded function text, the only difference from hLitPremier is the second
	 * flag, false here.
	 */
	public static WDBooleen hPremier(WDObjet pWDObjet1, WDObjet pWDObjet2, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[38]);
		return new WDBooleen(resolveFichier(pWDObjet1, true).lireEnregistrement(resolveRubrique(pWDObjet2, true), true, false, mode));
	}

	public static WDBooleen hPremier(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hPremier(pWDObjet1, null, pWDObjet2.getInt());
		} else {
			return hPremier(pWDObjet1, pWDObjet2, 0);
		}
	}

	public static WDBooleen hPremier(WDObjet pWDObjet) {
		return hPremier(pWDObjet, null, 0);
	}

	public static WDBooleen hPremier() {
		return hPremier(getCurrentFichier());
	}

	/**
	 * Passes false as the first flag where hLitPremier passes true; resolution and defaults are
	 * identical.
	 */
	public static WDBooleen hLitDernier(WDObjet pWDObjet1, WDObjet pWDObjet2, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[39]);
		return new WDBooleen(resolveFichier(pWDObjet1, true).lireEnregistrement(resolveRubrique(pWDObjet2, true), false, true, mode));
	}

	public static WDBooleen hLitDernier(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hLitDernier(pWDObjet1, null, pWDObjet2.getInt());
		} else {
			return hLitDernier(pWDObjet1, pWDObjet2, 0);
		}
	}

	public static WDBooleen hLitDernier(WDObjet pWDObjet) {
		return hLitDernier(pWDObjet, null, 0);
	}

	public static WDBooleen hLitDernier() {
		return hLitDernier(getCurrentFichier());
	}

	/**
	 * Both flags false; otherwise built like hLitPremier.
	 */
	public static WDBooleen hDernier(WDObjet pWDObjet1, WDObjet pWDObjet2, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[28]);
		return new WDBooleen(resolveFichier(pWDObjet1, true).lireEnregistrement(resolveRubrique(pWDObjet2, true), false, false, mode));
	}

	public static WDBooleen hDernier(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hDernier(pWDObjet1, null, pWDObjet2.getInt());
		} else {
			return hDernier(pWDObjet1, pWDObjet2, 0);
		}
	}

	public static WDBooleen hDernier(WDObjet pWDObjet) {
		return hDernier(pWDObjet, null, 0);
	}

	public static WDBooleen hDernier() {
		return hDernier(getCurrentFichier());
	}

	/**
	 * Steps through records with naviguerEnregistrements and a count of 1; hAvance and hRecule
	 * reach the same method with a caller-chosen count. The two flags are true/true here,
	 * true/false in hSuivant, false/true in hLitPrecedent and false/false in hPrecedent.
	 */
	public static WDBooleen hLitSuivant(WDObjet pWDObjet1, WDObjet pWDObjet2, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[18]);
		return new WDBooleen(resolveFichier(pWDObjet1, true).naviguerEnregistrements(resolveRubrique(pWDObjet2, true), true, true, 1l, mode));
	}

	public static WDBooleen hLitSuivant(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hLitSuivant(pWDObjet1, null, pWDObjet2.getInt());
		} else {
			return hLitSuivant(pWDObjet1, pWDObjet2, 0);
		}
	}

	public static WDBooleen hLitSuivant(WDObjet pWDObjet) {
		return hLitSuivant(pWDObjet, null, 0);
	}

	public static WDBooleen hLitSuivant() {
		return hLitSuivant(getCurrentFichier());
	}

	/**
	 * Second flag false, count 1.
	 */
	public static WDBooleen hSuivant(WDObjet pWDObjet1, WDObjet pWDObjet2, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[89]);
		return new WDBooleen(resolveFichier(pWDObjet1, true).naviguerEnregistrements(resolveRubrique(pWDObjet2, true), true, false, 1l, mode));
	}

	public static WDBooleen hSuivant(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hSuivant(pWDObjet1, null, pWDObjet2.getInt());
		} else {
			return hSuivant(pWDObjet1, pWDObjet2, 0);
		}
	}

	public static WDBooleen hSuivant(WDObjet pWDObjet) {
		return hSuivant(pWDObjet, null, 0);
	}

	public static WDBooleen hSuivant() {
		return hSuivant(getCurrentFichier());
	}

	/**
	 * First flag false, second true, count 1.
	 */
	public static WDBooleen hLitPrecedent(WDObjet pWDObjet1, WDObjet pWDObjet2, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[41]);
		return new WDBooleen(resolveFichier(pWDObjet1, true).naviguerEnregistrements(resolveRubrique(pWDObjet2, true), false, true, 1l, mode));
	}

	public static WDBooleen hLitPrecedent(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hLitPrecedent(pWDObjet1, null, pWDObjet2.getInt());
		} else {
			return hLitPrecedent(pWDObjet1, pWDObjet2, 0);
		}
	}

	public static WDBooleen hLitPrecedent(WDObjet pWDObjet) {
		return hLitPrecedent(pWDObjet, null, 0);
	}

	public static WDBooleen hLitPrecedent() {
		return hLitPrecedent(getCurrentFichier());
	}

	/**
	 * Both flags false, count 1.
	 */
	public static WDBooleen hPrecedent(WDObjet pWDObjet1, WDObjet pWDObjet2, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[83]);
		return new WDBooleen(resolveFichier(pWDObjet1, true).naviguerEnregistrements(resolveRubrique(pWDObjet2, true), false, false, 1l, mode));
	}

	public static WDBooleen hPrecedent(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hPrecedent(pWDObjet1, null, pWDObjet2.getInt());
		} else {
			return hPrecedent(pWDObjet1, pWDObjet2, 0);
		}
	}

	public static WDBooleen hPrecedent(WDObjet pWDObjet) {
		return hPrecedent(pWDObjet, null, 0);
	}

	public static WDBooleen hPrecedent() {
		return hPrecedent(getCurrentFichier());
	}

	/**
	 * Unlike the navigation functions it does not call razErreur and resolves with toBeOpened
	 * false, so a query target is not prepared before its status is read.
	 */
	public static WDBooleen hTrouve(WDObjet pWDObjet) {
		lastFunctionName = WDMSG.getMessage(encodedStrings[55]);
		return new WDBooleen(resolveFichier(pWDObjet, false).trouve());
	}

	public static WDBooleen hTrouve() {
		return hTrouve(getCurrentFichier());
	}

	/**
	 * Resolved the same way as hTrouve, then enDehors is read from the file.
	 */
	public static WDBooleen hEnDehors(WDObjet pWDObjet) {
		lastFunctionName = WDMSG.getMessage(encodedStrings[56]);
		return new WDBooleen(resolveFichier(pWDObjet, false).enDehors());
	}

	public static WDBooleen hEnDehors() {
		return hEnDehors(getCurrentFichier());
	}

	/**
	 * Searches the key for the value in pWDObjet3 through rechercherEnregistrement; the two flags
	 * after the value follow the navigation pattern: true/true here, true/false in
	 * hRecherchePremier, false/true in hLitRechercheDernier and false/false in hRechercheDernier.
	 */
	public static WDBooleen hLitRecherchePremier(WDObjet pWDObjet1, WDObjet pWDObjet2, WDObjet pWDObjet3, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[54]);
		return new WDBooleen(resolveFichier(pWDObjet1, true).rechercherEnregistrement(resolveRubrique(pWDObjet2, true), pWDObjet3, true, true, mode));
	}

	public static WDBooleen hLitRecherchePremier(WDObjet pWDObjet1, WDObjet pWDObjet2, WDObjet pWDObjet3) {
		return hLitRecherchePremier(pWDObjet1, pWDObjet2, pWDObjet3, 0);
	}

	public static WDBooleen hRecherchePremier(WDObjet pWDObjet1, WDObjet pWDObjet2, WDObjet pWDObjet3, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[9]);
		return new WDBooleen(resolveFichier(pWDObjet1, true).rechercherEnregistrement(resolveRubrique(pWDObjet2, true), pWDObjet3, true, false, mode));
	}

	public static WDBooleen hRecherchePremier(WDObjet pWDObjet1, WDObjet pWDObjet2, WDObjet pWDObjet3) {
		return hRecherchePremier(pWDObjet1, pWDObjet2, pWDObjet3, 0);
	}

	public static WDBooleen hLitRechercheDernier(WDObjet pWDObjet1, WDObjet pWDObjet2, WDObjet pWDObjet3, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[81]);
		return new WDBooleen(resolveFichier(pWDObjet1, true).rechercherEnregistrement(resolveRubrique(pWDObjet2, true), pWDObjet3, false, true, mode));
	}

	public static WDBooleen hLitRechercheDernier(WDObjet pWDObjet1, WDObjet pWDObjet2, WDObjet pWDObjet3) {
		return hLitRechercheDernier(pWDObjet1, pWDObjet2, pWDObjet3, 0);
	}

	public static WDBooleen hRechercheDernier(WDObjet pWDObjet1, WDObjet pWDObjet2, WDObjet pWDObjet3, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[68]);
		return new WDBooleen(resolveFichier(pWDObjet1, true).rechercherEnregistrement(resolveRubrique(pWDObjet2, true), pWDObjet3, false, false, mode));
	}

	public static WDBooleen hRechercheDernier(WDObjet pWDObjet1, WDObjet pWDObjet2, WDObjet pWDObjet3) {
		return hRechercheDernier(pWDObjet1, pWDObjet2, pWDObjet3, 0);
	}

	public static WDBooleen hLitRecherche(WDObjet pWDObjet1, WDObjet pWDObjet2, WDObjet pWDObjet3, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[87]);
		// Bit 0x080000 is removed from the mode before passing it on; without it, 0x01000 is added
		// instead. Example: mode 0 becomes 0x1000 (4096) and mode 0x080000 becomes 0. Apart from
		// this adjustment and the recorded text, the call matches hLitRecherchePremier.
		if ((mode & 0x080000) == 0x080000) {
			return new WDBooleen(resolveFichier(pWDObjet1, true).rechercherEnregistrement(resolveRubrique(pWDObjet2, true), pWDObjet3, true, true, mode - 0x080000));
		}
		return new WDBooleen(resolveFichier(pWDObjet1, true).rechercherEnregistrement(resolveRubrique(pWDObjet2, true), pWDObjet3, true, true, mode + 0x01000));
	}

	public static WDBooleen hLitRecherche(WDObjet pWDObjet1, WDObjet pWDObjet2, WDObjet pWDObjet3) {
		return hLitRecherche(pWDObjet1, pWDObjet2, pWDObjet3, 0);
	}

	public static WDBooleen hRecherche(WDObjet pWDObjet1, WDObjet pWDObjet2, WDObjet pWDObjet3, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[59]);
		// Same mode adjustment as hLitRecherche, with the second flag false as in
		// hRecherchePremier.
		if ((mode & 0x080000) == 0x080000) {
			return new WDBooleen(resolveFichier(pWDObjet1, true).rechercherEnregistrement(resolveRubrique(pWDObjet2, true), pWDObjet3, true, false, mode - 0x080000));
		}
		return new WDBooleen(resolveFichier(pWDObjet1, true).rechercherEnregistrement(resolveRubrique(pWDObjet2, true), pWDObjet3, true, false, mode + 0x01000));
	}

	public static WDBooleen hRecherche(WDObjet pWDObjet1, WDObjet pWDObjet2, WDObjet pWDObjet3) {
		return hRecherche(pWDObjet1, pWDObjet2, pWDObjet3, 0);
	}

	/**
	 * Opens a connection already declared, found by object or by name through resolveConnexion,
	 * which first checks that an analysis is loaded.
	 */
	public static WDBooleen hOuvreConnexion(WDObjet pWDObjet) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[93]);
		return new WDBooleen(resolveConnexion(pWDObjet).openConnection(true, null));
	}

	public static WDBooleen hOuvreConnexion(String pString1, String pString2, String pString3, String pString4, String pString5, String pString6, int mode1,
			String pString7, int mode2) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[93]);
		boolean resultat = false;
		// The connection object is fully configured before branching, because the local branch
		// opens it directly and the remote branch takes its id from it.
		ConnexionHF lConnexionHF = new ConnexionHF(pString1, pString6);
		lConnexionHF.setUtilisateur(pString2);
		lConnexionHF.setPassword(pString3);
		lConnexionHF.setSource(pString4);
		lConnexionHF.setBaseDeDonnees(pString5);
		lConnexionHF.setInfosEtendues(pString7);
		lConnexionHF.setActive(true);
		// Providers equal, ignoring case, to either of two table entries are opened through the
		// remote access under the connection id; on refusal the error is handled and the id handed
		// back with libererIdConnexionHF, since the connection will not be registered.
		if (pString6.equalsIgnoreCase(encodedStrings[33])
				|| pString6.equalsIgnoreCase(encodedStrings[31])) {
			IWDHF_RMI hf = GestionnaireHF.getInstance().getAccesHF();
			try {
				long idconnexion = lConnexionHF.getConnectionId();
				resultat = hf.HOuvreConnexion(idconnexion, pString2, pString3, pString4, pString5, pString6, mode1, pString7, mode2);
				if (!resultat) {
					traiterErreurHyperFile(hf);
					hf.libererIdConnexionHF(idconnexion);
				}
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(getDerniereFonctionHF(), e);
			} catch (WDSerializableException ex) {
				WDAPISQL.erreurJNI(ex);
			}
		} else {
			// Other providers are opened locally only when they start with table entry 3, both
			// sides lower-cased; anything else reports an error and leaves the result false.
			if (pString6.toLowerCase().startsWith(encodedStrings[3].toLowerCase())) {
				resultat = lConnexionHF.openConnection(true, null);
			} else
			{
				WDAPIJava.erreur(WDMSG.getMessageErreur(encodedStrings[32]));
			}
		}
		// Registration happens only on success, so a failed attempt leaves nothing for
		// hListeConnexion or resolveConnexion to find.
		if (resultat){
			
			GestionnaireHF.getInstance().ajouterConnexion(lConnexionHF);
		}
		return new WDBooleen(resultat);
	}

	/**
	 * Trailing extra mode defaults to 0.
	 */
	public static WDBooleen hOuvreConnexion(String pString1, String pString2, String pString3, String pString4, String pString5, String pString6, int mode,
			String pString7) {
		return hOuvreConnexion(pString1, pString2, pString3, pString4, pString5, pString6, mode, pString7, 0);
	}

	/**
	 * The shorter forms reject providers starting with table entry 3 and return false with an
	 * error; accepted providers continue with empty extended information and a trailing mode of 0.
	 */
	public static WDBooleen hOuvreConnexion(String pString1, String pString2, String pString3, String pString4, String pString5, String pString6, int mode) {
		if (pString6.toLowerCase().startsWith(encodedStrings[3])) {
			WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2], lastFunctionName)
					+ "\n"
					+ WDMSG.getMessageAvecParametre(encodedStrings[4], lastFunctionName));
			return new WDBooleen(false);
		}
		return hOuvreConnexion(pString1, pString2, pString3, pString4, pString5, pString6, mode, emptyString, 0);
	}

	/**
	 * Same check as the seven-argument form, then mode defaults to 3.
	 */
	public static WDBooleen hOuvreConnexion(String pString1, String pString2, String pString3, String pString4, String pString5, String pString6) {
		if (pString6.toLowerCase().startsWith(encodedStrings[3])) {
			WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2], lastFunctionName)
					+ "\n"
					+ WDMSG.getMessageAvecParametre(encodedStrings[4], lastFunctionName));
			return new WDBooleen(false);
		}
		return hOuvreConnexion(pString1, pString2, pString3, pString4, pString5, pString6, 3,
				emptyString, 0);
	}

	/**
	 * Passes an empty provider, mode 3 and empty extended information to the full form.
	 */
	public static WDBooleen hOuvreConnexion(String pString1, String pString2, String pString3, String pString4, String pString5) {
		return hOuvreConnexion(pString1, pString2, pString3, pString4, pString5, emptyString, 3,
				emptyString, 0);
	}

	/**
	 * An empty second argument detaches files from any connection and an empty first argument
	 * applies the change to every registered file. Each file is reinitialised before its
	 * connection name is set, and the loop over all files stops at the first file that cannot be
	 * reinitialised, leaving later files untouched and the result false.
	 */
	public static WDBooleen hChangeConnexion(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[46]);
		boolean resultat = true;
		FichierHyperFile lFichierHyperFile = null;
		boolean deconnexion = pWDObjet2.getString().equals(emptyString);
		if (!deconnexion) {
			pWDObjet2 = resolveConnexion(pWDObjet2);
		}
		boolean modifieTous = pWDObjet1.getString().equals(emptyString);
		if (modifieTous) {
			Iterator it = GestionnaireHF.getInstance().getFichiers();
			while (it.hasNext()) {
				lFichierHyperFile = (FichierHyperFile) it.next();
				if (lFichierHyperFile.reinitialiser()) {
					if (deconnexion){
						
						lFichierHyperFile.setConnexion("");
					} else{
						lFichierHyperFile.setConnexion(((ConnexionHF) pWDObjet2).getConnectionName());
					}
				} else {
					resultat = false;
					break;
				}
			}
		} else {
			lFichierHyperFile = resolveFichier(pWDObjet1, true);
			if (lFichierHyperFile.reinitialiser()) {
				if (deconnexion){
					
					lFichierHyperFile.setConnexion("");
				} else{
					lFichierHyperFile.setConnexion(((ConnexionHF) pWDObjet2).getConnectionName());
				}
			} else {
				resultat = false;
			}
		}
		// When the target connection goes through the remote access, the change is mirrored there,
		// for all files with HChangeConnexionTous or for the one file by its id, and the remote
		// result replaces the local one.
		if (((ConnexionHF) pWDObjet2).usesRmi()) {
			try {
				IWDHF_RMI hf = GestionnaireHF.getInstance().getAccesHF();
				if (modifieTous){
					resultat = hf.HChangeConnexionTous(((ConnexionHF) pWDObjet2)
						.getConnectionId());
	} else {
					if (lFichierHyperFile != null) {
						resultat = hf.HChangeConnexion(lFichierHyperFile.getIdFichier(),
								((ConnexionHF) pWDObjet2).getConnectionId());
					}
				}
				if (!resultat) {
					traiterErreurHyperFile(hf);
				}
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(getDerniereFonctionHF(), e);
			} catch (WDSerializableException ex1) {
				WDAPISQL.erreurJNI(ex1);
			}
		}
		return new WDBooleen(resultat);
	}

	/**
	 * Declares a connection without opening it: the object is configured as in hOuvreConnexion
	 * and, for the two remote providers, described on the remote side. The connection is
	 * registered and true returned after either branch, so remote failures show up through
	 * traiterErreurHyperFile and hErreur rather than through the return value.
	 */
	public static WDBooleen hDecritConnexion(String pString1,
			String pString2, String pString3, String pString4,
			String pString5, String pString6, int mode1,
			String pString7, int mode2) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[34]);
		int resultat = 0;
		ConnexionHF lConnexionHF = new ConnexionHF(pString1, pString6);
		lConnexionHF.setUtilisateur(pString2);
		lConnexionHF.setPassword(pString3);
		lConnexionHF.setSource(pString4);
		lConnexionHF.setBaseDeDonnees(pString5);
		lConnexionHF.setInfosEtendues(pString7);
		lConnexionHF.setActive(true);
		if (pString6.equalsIgnoreCase(encodedStrings[33])
				|| pString6.equalsIgnoreCase(encodedStrings[31])) {
			IWDHF_RMI hf = GestionnaireHF.getInstance().getAccesHF();
			try {
				boolean resultat1 = hf.HDecritConnexion(pString1, pString2, pString3, pString4, pString5, pString6, mode1, pString7, mode2);
				if (!resultat1) {
					traiterErreurHyperFile(hf);
				}
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(getDerniereFonctionHF(), e);
			} catch (WDSerializableException ex) {
				WDAPISQL.erreurJNI(ex);
			}
		} else {
			// A provider that neither matches the remote entries nor starts with table entry 3 is
			// reported as an error.
			if (!pString6.toLowerCase().startsWith(encodedStrings[3].toLowerCase())) {
				WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2],
						lastFunctionName)
						+ "\n" + WDMSG.getMessageErreur(encodedStrings[32]));
			}
		}
		
		GestionnaireHF.getInstance().ajouterConnexion(lConnexionHF);
		resultat = 1;
		return new WDBooleen(resultat == 1);
	}

	public static WDBooleen hDecritConnexion(String pString1, String pString2, String pString3, String pString4, String pString5, String pString6,
			int mode1, String pString7) {
		return hDecritConnexion(pString1, pString2, pString3, pString4, pString5, pString6, mode1, pString7, 0);
	}

	public static WDBooleen hDecritConnexion(String pString1, String pString2, String pString3, String pString4, String pString5, String pString6, int mode) {
		if (pString6.toLowerCase().startsWith(encodedStrings[3])) {
			WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2], lastFunctionName)
					+ "\n"
					+ WDMSG.getMessageAvecParametre(encodedStrings[4], lastFunctionName));
			return new WDBooleen(false);
		}
		return hDecritConnexion(pString1, pString2, pString3, pString4,pString5, pString6, mode, emptyString, 0);
	}

	public static WDBooleen hDecritConnexion(String pString1, String pString2, String pString3, String pString4, String pString5, String pString6) {
		if (pString6.toLowerCase().startsWith(encodedStrings[3])) {
			WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2], lastFunctionName)
					+ "\n"
					+ WDMSG.getMessageAvecParametre(encodedStrings[4], lastFunctionName));
			return new WDBooleen(false);
		}
		return hDecritConnexion(pString1, pString2, pString3, pString4, pString5, pString6, 3, emptyString, 0);
	}

	/**
	 * Resolves by object or name and returns the result of closeConnection.
	 */
	public static WDBooleen hFermeConnexion(WDObjet pWDObjet) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[60]);
		return new WDBooleen(resolveConnexion(pWDObjet).closeConnection());
	}

	/**
	 * An empty file argument opens every registered file with the same second-argument text and
	 * mode, stopping at the first failure; otherwise only the resolved file is opened. Resolution
	 * uses toBeOpened false, so a query is not prepared here.
	 */
	public static WDBooleen hOuvre(WDObjet pWDObjet1, WDObjet pWDObjet2, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[21]);
		boolean resultat = true;
		if (pWDObjet1.getString().equals(emptyString)) {
			Iterator it = GestionnaireHF.getInstance().getFichiers();
			while (it.hasNext()) {
				resultat = ((FichierHyperFile) it.next()).ouvrir(
						pWDObjet2.getString(), mode);
				if (!resultat) {
					break;
				}
			}
		} else {
				resultat = resolveFichier(pWDObjet1, false).ouvrir(
					pWDObjet2.getString(), mode);
			}
		return new WDBooleen(resultat);
	}

	/**
	 * A numeric second argument is the mode and the text becomes an empty WDChaine; otherwise the
	 * text is kept and mode defaults to 3. Example: hOuvre(f, 1) calls hOuvre(f, new WDChaine(),
	 * 1).
	 */
	public static WDBooleen hOuvre(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hOuvre(pWDObjet1, new WDChaine(), pWDObjet2.getInt());
	} else {
			return hOuvre(pWDObjet1, pWDObjet2, 3);
		}
	}

	public static WDBooleen hOuvre(WDObjet pWDObjet) {
		return hOuvre(pWDObjet, new WDChaine(), 3);
	}

	public static WDBooleen hOuvre() {
		return hOuvre(getCurrentFichier(), new WDChaine(), 3);
	}

	/**
	 * An empty argument closes every registered file; a name or object closes one. Remote files
	 * are first closed through their own access with HFerme and then reinitialised; local files
	 * are only reinitialised.
	 */
	public static WDBooleen hFerme(WDObjet pWDObjet) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[5]);
		boolean resultat = true;
		boolean definitFichier = !(pWDObjet.getString().equals(emptyString) || pWDObjet.getString()
				.equals(emptyString));
		if (!definitFichier) {
			FichierHyperFile lFichier = null;
			Iterator it = GestionnaireHF.getInstance().getFichiers();
			while (it.hasNext()) {
				lFichier = (FichierHyperFile) it.next();
				if (lFichier != null && lFichier.isDistant()) {
					try {
						resultat = lFichier.getAccesHF().HFerme(
								lFichier.getIdFichier());
						if (!resultat) {
							traiterErreurHyperFile(lFichier.getAccesHF());
						}
					} catch (RemoteException e) {
						WDAPISQL.erreurRMI(getDerniereFonctionHF(), e);
					} catch (WDSerializableException ex) {
						WDAPISQL.erreurJNI(ex);
					}
				}
				// the local close is only attempted while no failure has been recorded
				if (resultat && !lFichier.reinitialiser()) {
					resultat = false;
					break;
				}
			}
		}
		else {
			FichierHyperFile lFichier = resolveFichier(pWDObjet, false);
			if (lFichier != null && lFichier.isDistant()) {
				try {
					resultat = lFichier.getAccesHF().HFerme(
							lFichier.getIdFichier());
					if (!resultat) {
						traiterErreurHyperFile(lFichier.getAccesHF());
					}
				} catch (RemoteException e) {
					WDAPISQL.erreurRMI(getDerniereFonctionHF(), e);
				} catch (WDSerializableException ex) {
					WDAPISQL.erreurJNI(ex);
				}
			}
			// A remote file whose HFerme returned false is not reinitialised and false is
			// returned; otherwise the result is that of reinitialiser. A RemoteException leaves
			// resultat at its initial true, so reinitialisation still runs in that case.
			resultat = (!lFichier.isDistant() || resultat) ? lFichier.reinitialiser() : false;
		}
		return new WDBooleen(resultat);
	}

	/**
	 * An empty name, which hFerme treats as all files.
	 */
	public static WDBooleen hFerme() {
		return hFerme(new WDChaine(emptyString));
	}

	/**
	 * Creates the file through creerFichier with the final flag false; hCreationSiInexistant
	 * passes true instead.
	 */
	public static WDBooleen hCreation(WDObjet pWDObjet1, String pString1, String pString2, String pString3, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[35]);
		return new WDBooleen(resolveFichier(pWDObjet1, false).creerFichier(pString1, pString2, pString3, mode, false));
	}

	/**
	 * A numeric last argument is the mode and the later text slots become empty; otherwise the
	 * texts fill the three string slots in order with mode 0.
	 */
	public static WDBooleen hCreation(WDObjet pWDObjet1, String pString1, String pString2, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hCreation(pWDObjet1, pString1, emptyString, emptyString, pWDObjet2.getInt());
		}
		return hCreation(pWDObjet1, pString1, pString2, pWDObjet2.getString(), 0);
	}

	public static WDBooleen hCreation(WDObjet pWDObjet1, String pString, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hCreation(pWDObjet1, pString, emptyString, emptyString, pWDObjet2.getInt());
		}
		return hCreation(pWDObjet1, pString, pWDObjet2.getString(), emptyString, 0);
	}

	public static WDBooleen hCreation(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hCreation(pWDObjet1, emptyString, emptyString, emptyString, pWDObjet2.getInt());
		}
		return hCreation(pWDObjet1, pWDObjet2.getString(), emptyString, emptyString, 0);
	}

	public static WDBooleen hCreation(WDObjet pWDObjet) {
		return hCreation(pWDObjet, emptyString, emptyString, emptyString, 0);
	}

	/**
	 * An empty name or "*" runs creation on every registered file, stopping at the first failure;
	 * any other argument targets the one resolved file.
	 */
	public static WDBooleen hCreationSiInexistant(WDObjet pWDObjet1, String pString1, String pString2, String pString3, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		boolean resultat = true;
		lastFunctionName = WDMSG.getMessage(encodedStrings[94]);
		boolean definitFichier = !pWDObjet1.getString().equals(emptyString) &&
				!pWDObjet1.getString().equals("*");
		if (!definitFichier) {
			Iterator it = GestionnaireHF.getInstance().getFichiers();
			FichierHyperFile lFichier = null;
			while (it.hasNext()) {
				lFichier = (FichierHyperFile) it.next();
				resultat = lFichier.creerFichier(pString1, pString2, pString3, mode,true);
				if (!resultat) break;
			}
		}
		else {
				resultat = resolveFichier(pWDObjet1, false).creerFichier(pString1, pString2, pString3, mode, true);
		}
		return new WDBooleen(resultat);
	}

	public static WDBooleen hCreationSiInexistant(WDObjet pWDObjet1, String pString1, String pString2, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hCreationSiInexistant(pWDObjet1, pString1, pString2, emptyString, pWDObjet2.getInt());
		}
		return hCreationSiInexistant(pWDObjet1, pString1, pString2, pWDObjet2.getString(), 0);
	}

	public static WDBooleen hCreationSiInexistant(WDObjet pWDObjet1, String pString, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hCreationSiInexistant(pWDObjet1, pString, emptyString, emptyString, pWDObjet2.getInt());
		}
		return hCreationSiInexistant(pWDObjet1, pString, pWDObjet2.getString(), emptyString, 0);
	}

	public static WDBooleen hCreationSiInexistant(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return hCreationSiInexistant(pWDObjet1, emptyString, emptyString, emptyString, pWDObjet2.getInt());
		}
		return hCreationSiInexistant(pWDObjet1, pWDObjet2.getString(), emptyString, emptyString, 0);
	}

	public static WDBooleen hCreationSiInexistant(WDObjet pWDObjet) {
		return hCreationSiInexistant(pWDObjet, emptyString, emptyString, emptyString, 0);
	}

	public static WDBooleen hCreationSiInexistant() {
		return hCreationSiInexistant(getCurrentFichier(), emptyString, emptyString, emptyString, 0);
	}

	/**
	 * Moves by duration records through naviguerEnregistrements with both flags true. A count of
	 * zero or less is reported as an error before the navigation call.
	 */
	public static WDBooleen hAvance(WDObjet pWDObjet1, WDObjet pWDObjet2, long duration, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[23]);
		if (duration <= 0) {
			WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2],
					lastFunctionName)
					+ "\n" + WDMSG.getMessageErreur(encodedStrings[24]));
		}
		return new WDBooleen(resolveFichier(pWDObjet1, true).naviguerEnregistrements(resolveRubrique(pWDObjet2, true), true, true, (long) duration, mode));
	}

	/**
	 * A numeric second argument shifts meaning: it becomes the count and the third argument
	 * becomes the mode, with the default key. Example: hAvance(f, 5, 2) calls _hAvance(f, 5, 2),
	 * moving 5 records in mode 2; a key argument instead keeps duration as the count with mode 0.
	 */
	public static WDBooleen hAvance(WDObjet pWDObjet1, WDObjet pWDObjet2, long duration) {
		if (pWDObjet2.isNumerique()) {
			return _hAvance(pWDObjet1, pWDObjet2.getInt(), (int) duration);
	} else {
			return hAvance(pWDObjet1, pWDObjet2, duration, 0);
		}
	}

	/**
	 * A numeric second argument is the count with mode 0; a key moves one record along that key.
	 */
	public static WDBooleen hAvance(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return _hAvance(pWDObjet1, pWDObjet2.getInt());
	} else {
			return hAvance(pWDObjet1, pWDObjet2, 1, 0);
		}
	}

	public static WDBooleen hAvance(WDObjet pWDObjet) {
		return hAvance(pWDObjet, null, 1, 0);
	}

	public static WDBooleen hAvance() {
		return hAvance(getCurrentFichier(), null, 1, 0);
	}

	/**
	 * The _hAvance forms pass a null key, which resolveRubrique replaces with the default column
	 * of the manager's current file.
	 */
	public static WDBooleen _hAvance(WDObjet pWDObjet, long duration, int mode) {
		return hAvance(pWDObjet, null, duration, mode);
	}

	public static WDBooleen _hAvance(WDObjet pWDObjet, long duration) {
		return hAvance(pWDObjet, null, duration, 0);
	}

	/**
	 * Mirror of hAvance with false as the first navigation flag; the same count check and argument
	 * shifting apply.
	 */
	public static WDBooleen hRecule(WDObjet pWDObjet1, WDObjet pWDObjet2, long duration, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[86]);
		if (duration <= 0) {
			WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2],
					lastFunctionName)
					+ "\n" + WDMSG.getMessageErreur(encodedStrings[24]));
		}
		return new WDBooleen(resolveFichier(pWDObjet1, true).naviguerEnregistrements(resolveRubrique(pWDObjet2, true), false, true, (long) duration, mode));
	}

	public static WDBooleen hRecule(WDObjet pWDObjet1, WDObjet pWDObjet2, long duration) {
		if (pWDObjet2.isNumerique()) {
			return _hRecule(pWDObjet1, pWDObjet2.getInt(), (int) duration);
	} else {
			return hRecule(pWDObjet1, pWDObjet2, duration, 0);
		}
	}

	public static WDBooleen hRecule(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		if (pWDObjet2.isNumerique()) {
			return _hRecule(pWDObjet1, pWDObjet2.getInt());
	} else {
			return hRecule(pWDObjet1, pWDObjet2, 1, 0);
		}
	}

	public static WDBooleen hRecule(WDObjet pWDObjet) {
		return hRecule(pWDObjet, null, 1, 0);
	}

	public static WDBooleen hRecule() {
		return hRecule(getCurrentFichier(), null, 1, 0);
	}

	public static WDBooleen _hRecule(WDObjet pWDObjet, long duration, int mode) {
		return hRecule(pWDObjet, null, duration, mode);
	}

	public static WDBooleen _hRecule(WDObjet pWDObjet, long duration) {
		return hRecule(pWDObjet, null, duration, 0);
	}

	/**
	 * Returns the code of the manager's local error when one is held; otherwise, if
	 * traiterErreurHyperFile flagged the last error as remote, asks the remote access and passes
	 * pCode through. 0 comes back when neither applies or the remote call fails.
	 */
	public static WDEntier hErreur(int pCode) {
		ErreurHF erreur = GestionnaireHF.getInstance().getErreur();
		if (erreur != null) {
			return new WDEntier(erreur.getCode());
		}
		else if (GestionnaireHF.getInstance().isErreurDistante()) {
				try {
					IWDHF_RMI hf = GestionnaireHF.getInstance().getAccesHF();
					return new WDEntier(hf.HErreur(pCode));
				} catch (RemoteException e) {
					WDAPISQL.erreurRMI(getDerniereFonctionHF(), e);
				} catch (WDSerializableException ex) {
					WDAPISQL.erreurJNI(ex);
				}
			}
		return new WDEntier(0);
	}

	public static WDEntier hErreur() {
		return hErreur(0);
	}

	/**
	 * Picks a part of the local error by mode: 1070 and 1089 build composite texts from table
	 * templates, 1071, 1072, 1073, 1083, 1086, 1090 and 1091 return single fields, and other modes
	 * give an empty string. With no local error it falls back to the remote access when the error
	 * is flagged as remote.
	 */
	public static WDChaine hErreurInfo(int mode) {
		ErreurHF erreur = GestionnaireHF.getInstance().getErreur();
		if (erreur != null) {
			switch (mode) {
				case 1070: {
					StringBuffer txt = new StringBuffer(emptyString);
					// The error code is inserted into template 75 with chaineConstruit, followed
					// by entry 73, getLibelle and getContexte, with entry 76 between the parts.
					txt.append(WDAPIChaine.chaineConstruit(new WDChaine(encodedStrings[75]),
							new String[]{String.valueOf(erreur.getCode())})).append(encodedStrings[76]);
					txt.append(encodedStrings[73]).append(encodedStrings[76]).append(erreur.getLibelle())
							.append(encodedStrings[76]).append(erreur.getContexte());
					return new WDChaine(txt.toString());
				}
				case 1071:
					return new WDChaine(erreur.getDescription());
				case 1072:
					return new WDChaine(erreur.getComplement());
				case 1073:
					return new WDChaine(GestionnaireHF.getInstance().getTraceErreur());
				case 1083:
					return new WDChaine(String.valueOf(erreur.getCodeDriver()));
				case 1086:
					return new WDChaine(erreur.getContexte());
				case 1089: {
					StringBuffer txt = new StringBuffer(emptyString);
					// Extends the 1070 layout with two leading parts: template 80 filled with
					// entry 77 and template 79 filled with lastFunctionName, so the text carries
					// the function recorded by the last entry point.
					txt.append(WDAPIChaine.chaineConstruit(new WDChaine(encodedStrings[80]),
							new String[]{encodedStrings[77]})).append(encodedStrings[76]);
					txt.append(WDAPIChaine.chaineConstruit(new WDChaine(encodedStrings[79]),
							new String[]{lastFunctionName})).append(encodedStrings[76]);
					txt.append(WDAPIChaine.chaineConstruit(new WDChaine(encodedStrings[75]),
							new String[]{String.valueOf(erreur.getCode())})).append(encodedStrings[76]);
					txt.append(encodedStrings[78]).append(encodedStrings[74]).append("\n").append(encodedStrings[73])
							.append(encodedStrings[76]);
					txt.append(erreur.getLibelle()).append(encodedStrings[76]).append(erreur.getContexte());
					return new WDChaine(txt.toString());
				}
				case 1090:
					return new WDChaine(erreur.getInfoSysteme());
				case 1091:
					return new WDChaine(erreur.getInfoDebogage());
				default:
					return new WDChaine();
			}
		}
		else if (GestionnaireHF.getInstance().isErreurDistante()) {
				try {
					IWDHF_RMI hf = GestionnaireHF.getInstance().getAccesHF();
					return new WDChaine(hf.HErreurInfo(mode));
				} catch (RemoteException e) {
					WDAPISQL.erreurRMI(getDerniereFonctionHF(), e);
				} catch (WDSerializableException ex) {
					WDAPISQL.erreurJNI(ex);
				}
			}
		return new WDChaine();
	}

	/**
	 * Uses 1089, the layout that also carries the function text.
	 */
	public static WDChaine hErreurInfo() {
		return hErreurInfo(1089);
	}

	/**
	 * An empty column argument resets through raz with a null column; a named column is resolved
	 * without being made the traversal key.
	 */
	public static WDBooleen hRaz(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[91]);
		if (pWDObjet2.getString().equals(emptyString))
			return new WDBooleen(resolveFichier(pWDObjet1, true).raz((Colonne)null));
		return new WDBooleen(resolveFichier(pWDObjet1, true).raz(resolveRubrique(pWDObjet2,false)));
	}

	public static WDBooleen hRaz(WDObjet pWDObjet) {
		return hRaz(pWDObjet,new WDChaine(emptyString));
	}

	public static WDBooleen hRaz() {
		return hRaz(getCurrentFichier(),new WDChaine(emptyString));
	}

	/**
	 * A null column is replaced by the current file's default column inside resolveRubrique before
	 * annulerRecherche runs.
	 */
	public static WDBooleen hAnnuleRecherche(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[37]);
		return new WDBooleen(resolveFichier(pWDObjet1, true).annulerRecherche(resolveRubrique(pWDObjet2,false)));
	}

	public static WDBooleen hAnnuleRecherche(WDObjet pWDObjet) {
		return hAnnuleRecherche(pWDObjet,null);
	}

	public static WDBooleen hAnnuleRecherche() {
		return hAnnuleRecherche(getCurrentFichier(),null);
	}

	/**
	 * Counts through compterEnregistrements with the given mode and fixed values (empty string,
	 * null, false) for the remaining parameters.
	 */
	public static WDEntier8 hNbEnr(WDObjet pWDObjet, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[11]);
		return new WDEntier8(resolveFichier(pWDObjet, true).compterEnregistrements(mode, emptyString, null, false));
	}

	public static WDEntier8 hNbEnr(WDObjet pWDObjet) {
		return hNbEnr(pWDObjet,0);
	}

	public static WDEntier8 hNbEnr() {
		return hNbEnr(getCurrentFichier(),0);
	}

	public static WDEntier8 hNumEnr(WDObjet pWDObjet) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[13]);
		return new WDEntier8(resolveFichier(pWDObjet, true).getNumeroEnregistrement());
	}

	public static WDEntier8 hNumEnr() {
		return hNumEnr(getCurrentFichier());
	}

	/**
	 * Positions on the given record number; the one-argument form passes 0.
	 */
	public static WDBooleen hLit(WDObjet pWDObjet, long position, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[36]);
		return new WDBooleen(resolveFichier(pWDObjet, true).positionnerSurEnregistrement(position, mode));
	}

	public static WDBooleen hLit(WDObjet pWDObjet, long position) {
		return hLit(pWDObjet,position,0);
	}

	public static WDBooleen hLit(WDObjet pWDObjet) {
		return hLit(pWDObjet,0);
	}

	/**
	 * Returns the integer key under which sauvegarderPosition stored the state; hRetourPosition
	 * and hLiberePosition take that key back.
	 */
	public static WDEntier hSauvePosition(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[19]);
		return new WDEntier(resolveFichier(pWDObjet1, true).sauvegarderPosition(resolveRubrique(pWDObjet2, false)));
	}

	/**
	 * Without a column, null goes straight to sauvegarderPosition rather than the default column,
	 * and the traversal key is left unchanged.
	 */
	public static WDEntier hSauvePosition(WDObjet pWDObjet) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[19]);
		return new WDEntier(resolveFichier(pWDObjet, true).sauvegarderPosition(null));
	}

	public static WDEntier hSauvePosition() {
		return hSauvePosition(getCurrentFichier());
	}

	/**
	 * Searches the registered files first and then the registered queries, stopping at the first
	 * holder of the key, and asks that holder to restore the state. An unknown key reports an
	 * error and returns false.
	 */
	public static WDBooleen hRetourPosition(int pPosition, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[16]);
		boolean resultat = false;
		PositionHF position = null;
		FichierHyperFile lFichier = null;
		Integer cle = new Integer(pPosition);
		Iterator it = GestionnaireHF.getInstance().getFichiers();
		while (it.hasNext()) {
			lFichier = (FichierHyperFile) it.next();
			if ((position = lFichier.getPosition(cle)) != null)
				break;
		}
		if (position == null) {
			Requete lRequete = null;
			it = GestionnaireHF.getInstance().getRequetes();
			while (it.hasNext()) {
				lRequete = (Requete) it.next();
				if ((position = lRequete.getPosition(cle)) != null) {
					// The query is kept in a FichierHyperFile variable so one restaurerEtat call
					// serves files and queries alike.
					lFichier = lRequete;
					break;
				}
			}
		}
		if (position != null && lFichier != null) {
			resultat = lFichier.restaurerEtat(cle, (EtatHF) position, mode);
			return new WDBooleen(resultat);
		}
		else {
			WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2],
					lastFunctionName)
					+ "\n" + WDMSG.getMessageErreur(encodedStrings[15]));
		}
		return new WDBooleen(resultat);
	}

	public static WDBooleen hRetourPosition(int pPosition) {
		return hRetourPosition(pPosition,0);
	}

	/**
	 * Searches registered files only, not queries, so a key saved on a query is reported unknown
	 * here. On a hit the file releases the key, told whether it is remote, and each column that
	 * keeps positions drops the same key.
	 */
	public static WDBooleen hLiberePosition(int pPosition) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[42]);
		PositionHF position = null;
		FichierHyperFile lFichier = null;
		Colonne lRubrique = null;
		Integer cle = new Integer(pPosition);
		Iterator it = GestionnaireHF.getInstance().getFichiers();
		while (it.hasNext()) {
			lFichier = (FichierHyperFile) it.next();
			if ((position = lFichier.getPosition(cle)) != null)
				break;
		}
		if (position != null && lFichier != null) {
			lFichier.libererPosition(cle, lFichier.isDistant());
			Iterator it2 = lFichier.getRubriques().values().iterator();
			while (it2.hasNext()) {
				lRubrique = (Colonne) it2.next();
				if (lRubrique.getPositions() != null) {
					lRubrique.getPositions().liberer(cle);
				}
			}
			return new WDBooleen(true);
		}
		else {
			WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2],
					lastFunctionName)
					+ "\n" + WDMSG.getMessageErreur(encodedStrings[15]));
		}
		return new WDBooleen(false);
	}

	public static WDBooleen hAjoute(WDObjet pWDObjet, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[82]);
		return new WDBooleen(resolveFichier(pWDObjet, true).ajouterEnregistrement(mode));
	}

	public static WDBooleen hAjoute(WDObjet pWDObjet) {
		// 0x80 is the mode used when none is given.
		return hAjoute(pWDObjet, 0x80);
	}

	public static WDBooleen hAjoute() {
		return hAjoute(getCurrentFichier(), 0x80);
	}

	public static WDBooleen hModifie(WDObjet pWDObjet, long num, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[70]);
		// Only the current record can be modified: a non-zero record number is reported as an
		// error and false returned without touching the file. Example: hModifie(f, 12) fails,
		// while hModifie(f) calls modifierEnregistrementCourant with mode 0.
		if (num != 0) {
			WDAPIJava
					.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2],
							lastFunctionName)
							+ "\n"
							+ WDMSG.getMessageErreur(encodedStrings[69]));
			return new WDBooleen(false);
		}
		return new WDBooleen(resolveFichier(pWDObjet, true).modifierEnregistrementCourant(mode));
	}

	public static WDBooleen hModifie(WDObjet pWDObjet, long position) {
		return hModifie(pWDObjet, position,0);
	}

	public static WDBooleen hModifie(WDObjet pWDObjet) {
		return hModifie(pWDObjet, 0,0);
	}

	public static WDBooleen hModifie() {
		return hModifie(getCurrentFichier(), 0,0);
	}

	public static WDBooleen hSupprime(WDObjet pWDObjet, long position, int mode) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[92]);
		// Unlike hModifie the record number is passed on; the shorter forms pass 0.
		return new WDBooleen(resolveFichier(pWDObjet, true).supprimer(position, mode));
	}

	public static WDBooleen hSupprime(WDObjet pWDObjet, long position) {
		return hSupprime(pWDObjet, position,0);
	}

	public static WDBooleen hSupprime(WDObjet pWDObjet) {
		return hSupprime(pWDObjet, 0,0);
	}

	public static WDBooleen hSupprime() {
		return hSupprime(getCurrentFichier(), 0,0);
	}

	/**
	 * Bit 0x20 includes every connection, bit 0x10000 keeps only open ones, and with neither set
	 * internal connections are left out. Bit 0x80 replaces each name with name, provider, user and
	 * database joined by tabs, bit 0x40 sorts the entries, and entries are joined with table entry
	 * 84.
	 */
	public static WDChaine hListeConnexion(int mode) {
		String result = emptyString;
		StringBuffer lresult = new StringBuffer(result);
		boolean modeComplet = (mode & 0x80) == 0x80;
		boolean modeConnecte = (mode & 0x10000) == 0x10000;
		boolean modeSQL = (mode & 0x20) == 0x20;
		ArrayList<String> connexions = new ArrayList<String>();
		Iterator it = GestionnaireHF.getInstance().getConnexions();
		ConnexionHF cnx = null;
		while (it.hasNext()) {
			cnx = (ConnexionHF) it.next();
			// The inner test (!cnx.isInterne() || modeConnecte) reduces to !cnx.isInterne(), since
			// modeConnecte is false within that clause.
			if (modeSQL || ((!modeConnecte && (!cnx.isInterne() || modeConnecte)) || (modeConnecte && cnx.isConnectionOpen()))) {
				StringBuffer txt = null;
				if (modeComplet) {
					txt = new StringBuffer(cnx.getConnectionName());
					txt.append("\t");
					txt.append(cnx.getProvider()).append("\t");
					txt.append(cnx.getUtilisateur()).append("\t");
					txt.append(cnx.getBaseDeDonnees());
					connexions.add(txt.toString());
				} else
					connexions.add(cnx.getConnectionName());
			}
		}
		Object[] tconnexions = connexions.toArray();
		if ((mode & 0x40) == 0x40) {
			// Arrays.sort uses natural String order, so in full mode the order is driven by the
			// connection name that starts each entry.
			Arrays.sort(tconnexions);
		}
		for (int i = 0; i < tconnexions.length; i++) {
			if (i > 0) {
				lresult.append(encodedStrings[84]);
			}
			lresult.append(tconnexions[i]);
		}
		return new WDChaine(lresult.toString());
	}

	public static WDChaine hListeConnexion() {
		// 256 sets none of the tested bits (256 & 0x80, & 0x40, & 0x20 and & 0x10000 are all 0),
		// so the default lists non-internal connections by name, unsorted.
		return hListeConnexion(256);
	}

	public static WDBooleen hAttacheMemo(WDObjet pWDObjet1, WDObjet pWDObjet2, String pString, int mode, String pPassword) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[29]);
		File fichier = null;
		// A non-empty path is normalised with formaterChemin and turned into a File; an empty path
		// leaves fichier null for chargerFichierBlob.
		if (!pString.equals(emptyString)) {
			pString = WDAPIFichier.formaterChemin(pString);
			fichier = WDAPIFichier.creerFichier(pString);
		}
		return new WDBooleen(resolveFichier(pWDObjet1, true).chargerFichierBlob(resolveRubrique(pWDObjet2,false), fichier));
	}

	public static WDBooleen hAttacheMemo(WDObjet pWDObjet1, WDObjet pWDObjet2, String pString, int mode) {
		return hAttacheMemo(pWDObjet1,pWDObjet2,pString,mode,"");
	}

	public static WDBooleen hAttacheMemo(WDObjet pWDObjet1, WDObjet pWDObjet2, String pString) {
		return hAttacheMemo(pWDObjet1,pWDObjet2,pString,0,"");
	}

	public static WDBooleen hAttacheMemo(WDObjet pWDObjet1, WDObjet pWDObjet2) {
		return hAttacheMemo(pWDObjet1,pWDObjet2,"",0,"");
	}

	public static WDBooleen hExtraitMemo(WDObjet pWDObjet1, WDObjet pWDObjet2, String pString) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[26]);
		FichierHyperFile lFichier = resolveFichier(pWDObjet1, true);
		WDObjet lRubrique = resolveRubrique(pWDObjet2,false);
		// Reports an error when the column's type code is not 30, then hands the column value and
		// target path to WDAPISQL.hExtraitMemo. The file is resolved first, so a file named by
		// string is current when the column name is matched.
		if (((Colonne)lRubrique).getTypeRubrique() != 30) {
			WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2],
					getDerniereFonctionHF()
					+ "\n"
					+ WDMSG.getMessageAvecParametres(encodedStrings[25],((Colonne)lRubrique).getNomRubrique(),lFichier.getNomFichier())));
		}
		return WDAPISQL.hExtraitMemo(lRubrique.getValeur(), pString);
	}

	public static WDBooleen herreurDoublon() {
	    // When the remote access is active, a true answer from it wins; if it answers false,
	    // throws or is inactive, the manager's own flag is returned.
	    if (GestionnaireHF.getInstance().isAccesHFActif()) {
            try {
                if (GestionnaireHF.getInstance().getAccesHF()
                        .HErreurDoublon())
                    return new WDBooleen(true);
            } catch (RemoteException e) {
                WDAPISQL.erreurRMI(getDerniereFonctionHF(), e);
            } catch (WDException ex) {
                WDAPIJava.erreur(ex.getMessage());
            }

        }
        return new WDBooleen(GestionnaireHF.getInstance().isErreurDoublon());
}

  public static WDChaine hFiltre(WDObjet pWDObjet1,WDObjet pWDObjet2,WDObjet pWDObjet3,WDObjet pWDObjet4,String pString){
		GestionnaireHF.getInstance().razErreur();
		lastFunctionName = WDMSG.getMessage(encodedStrings[43]);
		FichierHyperFile lFichier = resolveFichier(pWDObjet1, true);
		Colonne lRubrique = null;
		// The column is optional: a null second argument stays null rather than being resolved to
		// the default column.
		if(pWDObjet2!=null)   lRubrique = resolveRubrique(pWDObjet2,false);
		return new WDChaine(((FichierHyperFile)lFichier).filtrer((Colonne)lRubrique,pWDObjet3,pWDObjet4,pString));
	}

  public static WDChaine hFiltre(WDObjet pWDObjet1,WDObjet pWDObjet2,WDObjet pWDObjet3,WDObjet pWDObjet4){
		return hFiltre(pWDObjet1,pWDObjet2,pWDObjet3,pWDObjet4,emptyString);
	}

  public static WDChaine hFiltre(WDObjet pWDObjet1,WDObjet pWDObjet2,WDObjet pWDObjet3){
		return hFiltre(pWDObjet1,pWDObjet2,pWDObjet3,null,emptyString);
	}

  /**
   * Passes only the string argument, with no column and no other values.
   */
  public static WDChaine hFiltre(WDObjet pWDObjet1,String pString){
		return hFiltre(pWDObjet1,null,null,null,pString);
	}

  public static WDBooleen hActiveFiltre(WDObjet pWDObjet) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[7]);
		return new WDBooleen(resolveFichier(pWDObjet, true).activerFiltre());
	}

  public static WDBooleen hActiveFiltre() {
    	return hActiveFiltre(getCurrentFichier());
  	}

  public static WDBooleen hDesactiveFiltre(WDObjet pWDObjet) {
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[90]);
		return new WDBooleen(resolveFichier(pWDObjet, true).desactiverFiltre());
	}

  public static WDBooleen hDesactiveFiltre(){
    	return hDesactiveFiltre(getCurrentFichier());
  }

  public static WDChaine hFiltreCommencePar(WDObjet pWDObjet1,WDObjet pWDObjet2,String[] pValeurs)
	{
		GestionnaireHF.getInstance().razErreur();
		lastFunctionName = WDMSG.getMessage(encodedStrings[44]);
		// Passes 2 as the code to filtrerParCle where hFiltreIdentique passes 1; the values array
		// is forwarded unchanged.
		return new WDChaine(resolveFichier(pWDObjet1, true).filtrerParCle(resolveRubrique(pWDObjet2,false),2,pValeurs));
	}

  public static WDChaine hFiltreIdentique(WDObjet pWDObjet1,WDObjet pWDObjet2,String[] pValeurs)
	{
		GestionnaireHF.getInstance().razErreur();
		lastFunctionName = WDMSG.getMessage(encodedStrings[88]);
		return new WDChaine(resolveFichier(pWDObjet1, true).filtrerParCle(resolveRubrique(pWDObjet2,false),1,pValeurs));
	}

  public static WDChaine hConstruitValCle(WDObjet pWDObjet1,WDObjet pWDObjet2,String[] pValeurs){
		GestionnaireHF.getInstance().razErreur();
		lastFunctionName = WDMSG.getMessage(encodedStrings[0]);
		// The WDChaine built by the file is returned directly, without wrapping.
		return resolveFichier(pWDObjet1, true).construireValeurCle(resolveRubrique(pWDObjet2,false),pValeurs);
	}

  public static void ecranVersFichier(WDObjet categorie,WDObjet fichier){
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[67]);
		String nomFichier=emptyString;
		// An empty file argument leaves the name empty for the window call; otherwise the file is
		// resolved and its name passed. The window comes from resolveFenetre, which accepts a
		// window object, a code object, an empty string for the current window or a window name.
		if(!fichier.getString().equals(emptyString))
		{
			nomFichier=resolveFichier(fichier, true).getNomFichier();
		}
		((WDFenetre)resolveFenetre(categorie,WDMSG.getMessage(encodedStrings[67]))).ecranVersFichier(nomFichier);
	}

  public static void ecranVersFichier(WDObjet categorie){
    	ecranVersFichier(categorie,new WDChaine());
  }

  public static void ecranVersFichier(){
    	ecranVersFichier(new WDChaine(),new WDChaine());
  }

  public static void fichierVersEcran(WDObjet categorie,WDObjet fichier){
		GestionnaireHF.getInstance().razErreur();
		
		// Opposite direction to ecranVersFichier with the same argument handling.
		lastFunctionName = WDMSG.getMessage(encodedStrings[8]);
		String nomFichier=emptyString;
		if(!fichier.getString().equals(emptyString))
		{
			nomFichier=resolveFichier(fichier, true).getNomFichier();
		}
		((WDFenetre)resolveFenetre(categorie,WDMSG.getMessage(encodedStrings[8]))).fichierVersEcran(nomFichier);
	}

  public static void fichierVersEcran(WDObjet categorie){
    	fichierVersEcran(categorie,new WDChaine());
	}

  public static void fichierVersEcran(){
    	fichierVersEcran(new WDChaine(),new WDChaine());
  }

  public static WDChaine hRecupereEnregistrement(WDObjet pWDObjet,String pString1,String pString2)
	{
		lastFunctionName = WDMSG.getMessage(encodedStrings[62]);
		FichierHyperFile lFichier = resolveFichier(pWDObjet, true);
		StringBuffer txt = new StringBuffer();
		Colonne lRubrique;
		int i=0;
		// Concatenates column values in the order of the file's column map, with pString1 between
		// consecutive columns. Columns of type code 30 or marked hidden add no value but still get
		// their separator. Example: columns a, hidden b and c joined by tab give a's value, two
		// tabs, then c's value.
		Iterator it =((FichierHyperFile)lFichier).getRubriques().values().iterator();
	    while (it.hasNext()) {
	      if(i>0){txt.append(pString1);}
	      lRubrique=(Colonne)it.next();
	      if(lRubrique.getTypeRubrique()!=30 && !lRubrique.isMasquee())
	      {
	        txt.append(lRubrique.getValeur().getString());
	      }
	      i++;
	    }
	    return new WDChaine(txt.toString());
	}

  public static WDChaine hRecupereEnregistrement(WDObjet pWDObjet,String pString) {
	    return hRecupereEnregistrement(pWDObjet,pString,"\t");
	}

  public static WDChaine hRecupereEnregistrement(WDObjet pWDObjet)	{
	    return hRecupereEnregistrement(pWDObjet,"\t","\t");
  }

  public static WDChaine hRecupereEnregistrement(){
	    return hRecupereEnregistrement(getCurrentFichier(),"\t","\t");
  }

  public static WDChaine hListeRubrique(WDObjet pWDObjet,String pString1,String pString2,int pMode)
	{
		lastFunctionName = WDMSG.getMessage(encodedStrings[61]);
		// The shorter forms default the mode to 256; a numeric second or third argument is taken
		// as the mode instead.
		return new WDChaine(resolveFichier(pWDObjet, true).listerRubriques(pString1, pString2,pMode));
	}

  public static WDChaine hListeRubrique(WDObjet pWDObjet,String pString,WDObjet pWDObjet2){
    if(pWDObjet2.isNumerique()){return hListeRubrique(pWDObjet,pString,emptyString,pWDObjet2.getInt());
			}else{return hListeRubrique(pWDObjet,pString,pWDObjet2.getString(),256);}
  }

  public static WDChaine hListeRubrique(WDObjet pWDObjet,WDObjet pWDObjet2){
    if(pWDObjet2.isNumerique()){return hListeRubrique(pWDObjet,emptyString,emptyString,pWDObjet2.getInt());
			}else{return hListeRubrique(pWDObjet,pWDObjet2.getString(),emptyString,256);}
  }

  public static WDChaine hListeRubrique(WDObjet pWDObjet){
    	return hListeRubrique(pWDObjet,emptyString,emptyString,256);
	}

	public static WDBooleen hExecuteRequete(WDObjet pWDObjet1,String pString,int pMode,WDObjet[] pParams)
	{
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[27]);
		{
			Requete lRequete = null;
			{
			    // A query already registered under the normalised name (lower case, accents
			    // removed) is removed and the argument replaced by a plain string of its name, so
			    // resolveRequete misses the registry and findRequeteInProject loads the query from
			    // the project and registers it again.
			    String key = WDAPIChaine.supprimerAccent_fast(pWDObjet1.getString().toLowerCase());
				lRequete = GestionnaireHF.getInstance().getRequete(key);
				if (lRequete != null) {
					
					GestionnaireHF.getInstance().supprimerRequete(key);
					pWDObjet1 = new WDChaine(pWDObjet1.getString());
				}
			}
			lRequete = resolveRequete(pWDObjet1);
			try {
				return new WDBooleen(((Requete) lRequete).execute(pString, pMode, pParams));
			} catch (WDException ex) {
				// The prefix from table entry 2 and lastFunctionName is added only when the
				// exception text does not already start with it, avoiding a doubled prefix.
				if (ex.getMessage().startsWith(WDMSG.getMessageAvecParametre(encodedStrings[2], lastFunctionName)))
					WDAPIJava.erreur(ex.getMessage());
				else
					WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2], lastFunctionName)
							+ "\n" + ex.getMessage());
			}
		}
		return new WDBooleen(false);
	}

	public static WDBooleen hExecuteRequete(WDObjet pWDObjet1,WDObjet pWDObjet2,WDObjet[] pWDObjets) {
	    // With a numeric second argument it is the mode and the array holds the parameters;
	    // otherwise the text is kept, the first array element becomes the mode and no parameters
	    // are passed.
	    if(pWDObjet2.isNumerique()){return hExecuteRequete(pWDObjet1,emptyString,pWDObjet2.getInt(),pWDObjets);}
            else{return hExecuteRequete(pWDObjet1,pWDObjet2.getString(),pWDObjets[0].getInt(),null);}
	  }

	public static WDBooleen hExecuteRequete(WDObjet pWDObjet1, WDObjet pWDObjet2) {
	    if(pWDObjet2.isNumerique()){return hExecuteRequete(pWDObjet1,emptyString,pWDObjet2.getInt(),null);}
	        else{return hExecuteRequete(pWDObjet1,pWDObjet2.getString(),0,null);}
	}

	public static WDBooleen hExecuteRequete(WDObjet pWDObjet1) {
	    return hExecuteRequete(pWDObjet1,emptyString,0,null);
	}

	public static WDEntier hPositionCourante(WDObjet pWDObjet1,WDObjet pWDObjet2,int modePosition){
		GestionnaireHF.getInstance().razErreur();
		
		lastFunctionName = WDMSG.getMessage(encodedStrings[58]);
		return new WDEntier(resolveFichier(pWDObjet1, true).getPositionRelative(resolveRubrique(pWDObjet2, true),modePosition));
	}

	public static WDEntier hPositionCourante(WDObjet pWDObjet1,WDObjet pWDObjet2) {
	    // A numeric second argument is the mode with the default key; the other forms default the
	    // mode to 1041.
	    if(pWDObjet2.isNumerique()){return hPositionCourante(pWDObjet1,null,pWDObjet2.getInt());}
			else{return hPositionCourante(pWDObjet1,pWDObjet2,1041);}
	}

	 public static WDEntier hPositionCourante(WDObjet pWDObjet1) {
	      return hPositionCourante(pWDObjet1,null,1041);
	 }

	 public static WDEntier hPositionCourante()	{
	      return hPositionCourante(getCurrentFichier(),null,1041);
	}

	 public static WDBooleen hErreurMotDePasse()
			{
				GestionnaireHF.getInstance().razErreur();
				lastFunctionName = WDMSG.getMessage(encodedStrings[30]);
				// Returns false when the remote access is inactive or the call fails, otherwise
				// the remote answer; hErreurIntegrite and hErreurBlocage follow the same layout.
				boolean resultat=false;
				if(GestionnaireHF.getInstance().isAccesHFActif()){
					try
					{
						resultat = GestionnaireHF.getInstance().getAccesHF().HErreurMotDePasse();
					}
					catch (RemoteException e) {WDAPISQL.erreurRMI(getDerniereFonctionHF(),e);
					} catch (WDException ex){WDAPIJava.erreur(ex.getMessage());}
				}
				return new WDBooleen(resultat);
			}

	 public static WDBooleen hErreurIntegrite()
			{
				GestionnaireHF.getInstance().razErreur();
				lastFunctionName = WDMSG.getMessage(encodedStrings[12]);
				boolean resultat=false;
				if(GestionnaireHF.getInstance().isAccesHFActif()){
					try
					{
						resultat = GestionnaireHF.getInstance().getAccesHF().HErreurIntegrite();
					}
					catch (RemoteException e) {WDAPISQL.erreurRMI(getDerniereFonctionHF(),e);
					} catch (WDException ex){WDAPIJava.erreur(ex.getMessage());}
				}
				return new WDBooleen(resultat);
			}

	 public static WDBooleen hErreurBlocage()
			{
				GestionnaireHF.getInstance().razErreur();
				lastFunctionName = WDMSG.getMessage(encodedStrings[20]);
				boolean resultat=false;
				if(GestionnaireHF.getInstance().isAccesHFActif()){
					try
					{
						resultat = GestionnaireHF.getInstance().getAccesHF().HErreurBlocage();
					}
					catch (RemoteException e) {WDAPISQL.erreurRMI(getDerniereFonctionHF(),e);
					} catch (WDException ex){WDAPIJava.erreur(ex.getMessage());}
				}
				return new WDBooleen(resultat);
			}

	 public static WDEntier hVersion(WDObjet pWDObjet1)
			{
				GestionnaireHF.getInstance().razErreur();
				lastFunctionName = WDMSG.getMessage(encodedStrings[45]);
				return new WDEntier(resolveFichier(pWDObjet1, true).getVersion());
			}

	  public static WDEntier hVerifieStructure(WDObjet pWDObjet1,int pMode)
		{
			GestionnaireHF.getInstance().razErreur();
			lastFunctionName = WDMSG.getMessage(encodedStrings[14]);
			// An empty name with an active remote access checks every file remotely, signalled by
			// id -1. If the access is inactive or the call throws, control falls through to
			// resolveFichier with the empty name, which chercheFichier maps to the last resolved
			// file.
			if(pWDObjet1.getString().equals(emptyString))
			{
				if(GestionnaireHF.getInstance().isAccesHFActif()){
					try{return new WDEntier(GestionnaireHF.getInstance().getAccesHF().HVerifieStructure(-1,pMode));}
					catch (RemoteException e) {WDAPISQL.erreurRMI(getDerniereFonctionHF(),e);
					} catch (WDException ex){WDAPIJava.erreur(ex.getMessage());}
				}
			}
			return new WDEntier(resolveFichier(pWDObjet1, true).verifierStructure(pMode));
		}

	 public static WDBooleen hChangeCle(WDObjet pWDObjet1,WDObjet pWDObjet2,int pMode)
			{
				GestionnaireHF.getInstance().razErreur();
				lastFunctionName = WDMSG.getMessage(encodedStrings[95]);
				// The column is resolved with true, so it becomes the file's traversal key before
				// changerCle runs; the one-argument form uses the default column.
				return new WDBooleen(resolveFichier(pWDObjet1, true).changerCle(resolveRubrique(pWDObjet2, true),pMode));
			}

	 public static WDBooleen hChangeCle(WDObjet pWDObjet1,WDObjet pWDObjet2) {
	      return hChangeCle(pWDObjet1,pWDObjet2,0);
	 }

	 public static WDBooleen hChangeCle(WDObjet pWDObjet){
	      return hChangeCle(pWDObjet,null,0);
	 }

    public static void hForceEcriture(WDObjet pWDObjet) {
	    	GestionnaireHF.getInstance().razErreur();
	    	lastFunctionName = WDMSG.getMessage(encodedStrings[85]);
	    	// An empty name asks the remote access to force writing for every file with id -1 and
	    	// does nothing when the access is inactive; a name calls forcerEcriture on that file
	    	// alone.
	    	if(pWDObjet.getString().equals(emptyString))
	    	{
	    		if(GestionnaireHF.getInstance().isAccesHFActif()){
	    			try {GestionnaireHF.getInstance().getAccesHF().HForceEcriture(-1);
	    			} catch (RemoteException e) {WDAPISQL.erreurRMI(getDerniereFonctionHF(),e);
	    			} catch (WDException ex) {WDAPIJava.erreur(ex.getMessage());}
	    		}
	    	} else {resolveFichier(pWDObjet, true).forcerEcriture();}
	    }

    public static void hForceEcriture() {
    	    hForceEcriture(getCurrentFichier());
     }

    public static IWDParcours pourTout(WDObjet pWDObjet1,WDObjet pWDObjet2,boolean pRecursif)
		{
	    	// Builds a traversal over the file along the column without making it the traversal
	    	// key. If construction throws WDException, an error naming the file and column is
	    	// reported and null is returned; names are taken from getNom for file or column
	    	// objects and from the plain string otherwise.
	    	try{return new HFTraversal((FichierHyperFile)resolveFichier(pWDObjet1, true),resolveRubrique(pWDObjet2,false),pRecursif);}
	    		catch (WDException ex){
	    			String nomFichier=emptyString;
	    	    	String nomRubrique=emptyString;
	    	    	if(pWDObjet1!=null){
	    	    		if(pWDObjet1.isFichier()){nomFichier=pWDObjet1.getNom().getString();}
	    	    		else{nomFichier=pWDObjet1.getString();}
	    	    	}
	    	    	if(pWDObjet2!=null){
	    	    		if(pWDObjet2.isRubrique()){nomRubrique=pWDObjet2.getNom().getString();}
	    	    		else{nomRubrique=pWDObjet2.getString();}
	    	    	}
	    			WDAPIJava.erreur(WDMSG.getMessageAvecParametres(encodedStrings[17], nomFichier, nomRubrique)
	    				+"\n"+ ex.getMessage());}
			return null;
		}

    	public static IWDParcours pourTout(WDObjet pFichier,WDObjet pRubrique,String pNomRequete,boolean pRecursif)
    	{
    		try {
    	      // Traversal tied to a query name; a null column is passed as null rather than
    	      // resolved to a default, and the error path reads both names through getNom.
    	      if (pRubrique != null){return new HFTraversal(resolveFichier(pFichier,true),resolveRubrique(pRubrique,false),pNomRequete,pRecursif);
    	      } else return new HFTraversal(resolveFichier(pFichier,true),null,pNomRequete,pRecursif);
    	    } catch  (WDException ex) {
    	    	String nomFichier = emptyString;
    	    	String nomRubrique = emptyString;
    	    	if (pFichier != null) nomFichier=pFichier.getNom().getString();
    	    	if (pRubrique != null) nomRubrique=pRubrique.getNom().getString();
    	    	WDAPIJava.erreur(WDMSG.getMessageAvecParametres(encodedStrings[17], nomFichier, nomRubrique)+ "\n" + ex.getMessage());
    		}
		return null;
    	}

    public static IWDParcours pourTout(WDObjet pFichier,WDObjet pRubrique,WDObjet pValeur,int pMode,boolean pRecursif)
    {
    	try {
    		// Traversal restricted to a value of the column in the given mode, with the same error
    		// handling.
    		return new HFTraversal(resolveFichier(pFichier,true),resolveRubrique(pRubrique,false),pValeur, pMode,pRecursif);
    	} catch  (WDException ex) {
    		String nomFichier = emptyString;
    		String nomRubrique = emptyString;
    		if (pFichier != null) nomFichier=pFichier.getNom().getString();
    		if (pRubrique != null) nomRubrique=pRubrique.getNom().getString();
    		WDAPIJava.erreur(  WDMSG.getMessageAvecParametres(encodedStrings[17], nomFichier, nomRubrique) + "\n" + ex.getMessage());
    	}
			return null;
    }


    /**
     * A file object is used as is and only currentTarget changes; a name goes through
     * chercheFichier and, when found, becomes both currentTarget and the manager's current file,
     * which getRubriqueSansCasseNiAccent consults next. An unknown name is reported with that
     * name, and queries are prepared only when toBeOpened is true.
     */
    private static FichierHyperFile resolveFichier(WDObjet pFichier,boolean toBeOpened) {
		FichierHyperFile fichier = null;
		if (pFichier.isFichier()) {
			fichier = (FichierHyperFile)pFichier;
			currentTarget = fichier;
	} else {
			fichier = chercheFichier(pFichier.getString());
		{
				if (fichier == null) {
					WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2],
						lastFunctionName)
						+ "\n" + WDMSG.getMessageAvecParametre(encodedStrings[6],
								pFichier.getString()));
			} else
				{
						currentTarget = fichier;
						GestionnaireHF.getInstance().setFichierCourant(fichier);
					}
			}
		}
		if (fichier.isRequete() && toBeOpened) {
			((Requete) fichier).preparer();
		}

		return fichier;
	}

	/**
	 * Same scheme as resolveFichier but limited to queries found by chercheRequete, and without
	 * preparation.
	 */
	private static Requete resolveRequete(WDObjet pFichier) {
		Requete requete = null;
		if (pFichier.isRequete()) {
			requete = (Requete)pFichier;
			currentTarget = requete;
		} else {
			requete = chercheRequete(pFichier.getString());
			if (requete == null) {
				WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2],
					lastFunctionName)
					+ "\n" + WDMSG.getMessageAvecParametre(encodedStrings[6],
							pFichier.getString()));
			} else
			{
					currentTarget = requete;
					GestionnaireHF.getInstance().setFichierCourant(requete);
				}
		}
		return requete;
	}

	/**
	 * A null argument means the default column of the manager's current file. A column object is
	 * used directly; a name is matched on that current file. With execute true the column becomes
	 * its parent file's traversal key, which the navigation and search functions rely on.
	 */
	private static Colonne resolveRubrique(WDObjet pRubrique,boolean execute){
		if(pRubrique==null) pRubrique=getDefaultRubrique();
		Colonne lRubrique = null;
		if (pRubrique.isRubrique()) {
			lRubrique = (Colonne) pRubrique;
		}
		else{
			lRubrique=getRubriqueSansCasseNiAccent(pRubrique.getString());
		}
		if(lRubrique!=null && execute)
			lRubrique.getFichierParent().setCleDeParcours(lRubrique);
		return lRubrique;
	}

	private static ConnexionHF resolveConnexion(WDObjet pConnexion) {
		ConnexionHF connexion = null;
		// The analysis check runs before either lookup; a name is read through getValeur() and
		// looked up in the manager, with an error naming the connection when absent.
		checkHyperFileActive();
		if (pConnexion.isConnexion()) {
			connexion = (ConnexionHF) pConnexion;
		} else {
			String nom = pConnexion.getValeur().getString();
			connexion = GestionnaireHF.getInstance().getConnexion(nom);
			if (connexion == null) {
				WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2],
						lastFunctionName)
						+ "\n"
						+ WDMSG.getMessageAvecParametre(encodedStrings[40], nom));
			}
		}
		return connexion;
	}

	/**
	 * Tries the manager's file map and then its query map, both with the name as given, and only
	 * then chercheFichier with its normalisation, alias and project fallbacks. A hit becomes the
	 * manager's current file; a miss reports an error and returns null.
	 */
	public static FichierHyperFile getFichierSansCasseNiAccent(String pNomFichier){
		FichierHyperFile fichier = null;
		GestionnaireHF gm=GestionnaireHF.getInstance();
		fichier = gm.getFichier(pNomFichier);
		if(fichier==null){
			fichier = gm.getRequete(pNomFichier);
			if(fichier==null){
				fichier = chercheFichier(pNomFichier);
			}
		}
		if(fichier!=null){
			GestionnaireHF.getInstance().setFichierCourant(fichier);
			return fichier;
		}else{
			WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[6],pNomFichier));
		}
		return null;
	}

	/**
	 * Registry first, then the project, where findRequeteInProject also registers the loaded
	 * query; a hit becomes the manager's current file.
	 */
	public static Requete getRequeteSansCasseNiAccent(String pNomRequete)
	{
		Requete requete = null;
		GestionnaireHF gm=GestionnaireHF.getInstance();
		requete = gm.getRequete(pNomRequete);
		if(requete==null){
			requete = findRequeteInProject(pNomRequete);
		}
		if(requete!=null){
			GestionnaireHF.getInstance().setFichierCourant(requete);
			return requete;
		}else{
			WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[6],pNomRequete));
		}
		return null;

	}

	/**
	 * Returns the last file or query resolved in this class, not the manager's current file;
	 * before anything has been resolved it reports an error and returns null.
	 */
	private final static FichierHyperFile getCurrentFichier() {
		if (currentTarget != null) {
			return currentTarget;
		} else {
			WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2],lastFunctionName)
					+ "\n" + WDMSG.getMessageErreur(encodedStrings[57]));
		}
		return null;
	}

	/**
	 * Works on the manager's current file, which resolveFichier sets for name lookups, and asks it
	 * for the column through getRubriqueOuParDefaut. When there is no match, or no current file,
	 * an error naming the column and the file (empty file name in the latter case) is reported and
	 * null returned.
	 */
	public static Colonne getRubriqueSansCasseNiAccent(String pRubrique) {
		Colonne lRubrique = null;
		FichierHyperFile fichier = GestionnaireHF.getInstance().getFichierCourant();
		String nomFichier = emptyString;
		if (fichier != null) {
		{
			nomFichier = fichier.getNomFichier();
				lRubrique = fichier.getRubriqueOuParDefaut(pRubrique);
				if (lRubrique != null) {
					return lRubrique;
				}
			}
		}
		WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2], lastFunctionName) +
				"\n" + WDMSG.getMessageAvecParametres(encodedStrings[1], pRubrique,
						nomFichier));
		return null;
	}

	private final static Colonne getDefaultRubrique(){
		return getRubriqueSansCasseNiAccent(emptyString);
	}

	/**
	 * An empty name returns the last resolved file. Otherwise the name is lower-cased and stripped
	 * of accents for the keyed lookup, so "Clients" and "clients" reach the same entry; failing
	 * that, names of at most two characters are compared with each file's alias ignoring case, and
	 * finally the name is tried as a query.
	 */
	public static FichierHyperFile chercheFichier(String pNomFichier) {
			FichierHyperFile fichier = null;
			GestionnaireHF gm=GestionnaireHF.getInstance();
		if (pNomFichier.equals(emptyString)) {
				return getCurrentFichier();
			} else{
			fichier = gm.getFichierParCle(WDAPIChaine.supprimerAccent_fast(pNomFichier.toLowerCase()));
		}
		if (fichier == null) {
				// short names may be file aliases
				if (pNomFichier.length() <= 2) {
					Iterator it = gm.getFichiers();
					fichier = null;
					{
						FichierHyperFile lFichier = null;
					while (it.hasNext()) {
							lFichier = (FichierHyperFile) it.next();
							if (lFichier.getAlias().equalsIgnoreCase(
									pNomFichier)) {
								fichier = lFichier;
							break;
						}
					}
				}
				}
				if (fichier != null) return fichier;
				fichier = chercheRequete(pNomFichier);
				if (fichier != null) return fichier;
		} else{ return fichier;}
		return null;
	}

	    /**
	     * Normalises the name as chercheFichier does, then tries the manager's query registry and
	     * then the project.
	     */
	    public static Requete chercheRequete(String pNomRequete)
		{
			Requete fichier=null;
			GestionnaireHF gm=GestionnaireHF.getInstance();
			String cle = WDAPIChaine.supprimerAccent_fast(pNomRequete.toLowerCase());
			fichier = gm.getRequete(cle);
			if(fichier == null){
				fichier = findRequeteInProject(cle);
			}
			return fichier;
		}

	/**
	 * Loads a query definition from the running project and registers it, so the next
	 * chercheRequete finds it in the registry; null comes back when there is no project or no such
	 * query.
	 */
	private static Requete findRequeteInProject(String pNomRequete){
		Requete requete = null;
		WDProjet projet = WDAppelContexte.getContexte().getProjetEnCours();
		if (projet != null) {
		{
				requete=projet.getRequeteWDR(pNomRequete);
				if(requete!=null){
					GestionnaireHF.getInstance().ajouterRequete(requete);
				}
			}
		}
		return requete;
	}

	/**
	 * Looks up the name exactly as given, reporting an error when the manager has no such
	 * connection.
	 */
	public static ConnexionHF getConnexion(String pNomConnexion) {
		ConnexionHF connexion = GestionnaireHF.getInstance().getConnexion(pNomConnexion);
		if (connexion != null) {
			return connexion;
		}
		WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2],lastFunctionName)
				+ "\n"+ WDMSG.getMessageAvecParametre(encodedStrings[40],pNomConnexion));
		return null;
	}

	public static String getDerniereFonctionHF() {
		return lastFunctionName;
	}

	/**
	 * Reports an error when the manager has no analysis loaded; loadProjectAnalysis in the static
	 * initialiser is where that load is attempted.
	 */
	private static void checkHyperFileActive() {
		GestionnaireHF hf = GestionnaireHF.getInstance();
		if (!hf.isAnalyseChargee()) {
			WDAPIJava.erreur(WDMSG.getMessageErreur(encodedStrings[10]));
		}
	}

	/**
	 * Accepts null (treated as an empty string), a window object, a code object whose name is
	 * looked up as a window in the project, or a string that is empty for the window in progress
	 * or holds a window name; other types produce an error naming the type. pNomFonction stands in
	 * for lastFunctionName in these messages.
	 */
	private static WDFenetre resolveFenetre(WDObjet pCategorie, String pNomFonction) {

		WDFenetre fenetre = null;

		if (pCategorie == null)
		{
			pCategorie = new WDChaine(emptyString);
		}

		if (pCategorie.isFenetre()) {
			fenetre = (WDFenetre) pCategorie;
		}
		else if (pCategorie.isObjetAPCode()) {

			WDProjet unProjet = WDAppelContexte.getContexte()
					.getProjetEnCours();

			if (unProjet != null)
				fenetre = unProjet.getFenetre(pCategorie.getNom().getString());

			if (fenetre == null)
				WDAPIJava.erreur(WDMSG.getMessageAvecParametre(
						encodedStrings[2],
						pNomFonction)
						+ "\n"
						+ WDMSG.getMessageAvecParametre(encodedStrings[48],
								pCategorie.getNom().getString()));

		} else if (pCategorie.isChaine()) {

			WDFenetre unWD;

			if (pCategorie.getString().equals(emptyString))
				unWD = WDAppelContexte.getContexte().getFenetreEnCours();
			else
				unWD = WDAppelContexte.getContexte().getProjetEnCours()
						.getFenetre(pCategorie.getString());

			if (unWD == null) {
				WDAPIJava.erreur(WDMSG.getMessageAvecParametre(
						encodedStrings[2],
						pNomFonction)
						+ "\n"
						+ WDMSG.getMessageAvecParametre(encodedStrings[47],
								pCategorie.getString())
						+ "\n"
						+ encodedStrings[52]
						+ WDMSG.getMessageAvecParametre(encodedStrings[51],
								pCategorie.getString()));
			}

			// The string branch returns here, with null after the error has been reported.
			return unWD;
		} else
		{
			WDAPIJava.erreur(WDMSG.getMessageAvecParametre(encodedStrings[2],
					pNomFonction)
					+ "\n"
					+ WDMSG.getMessageAvecParametre(encodedStrings[50], emptyString)
					+ "\n"
					+ WDMSG.getMessageAvecParametres(encodedStrings[53],
							pCategorie.getNomType(), WDMSG.getLibelle(encodedStrings[49])));
		}
		return fenetre;
	}

	/**
	 * Creates and initialises a local WDHF access, then prepares the analysis file named after the
	 * project's analysis plus table entry 64. An existing file is deleted and extracted afresh; if
	 * deletion fails the existing copy is kept and loaded. The file is opened with HOuvreAnalyse
	 * when present, a failed extraction skips opening and reports an error, and the access is
	 * returned either way.
	 */
	public static IWDHF_RMI creerAccesHF() {
		boolean chargerAnalyse = true;
		String nomAnalyse = WDAppelContexte.getContexte().getProjetEnCours()
				.getNomAnalyseProjet();
		String analyse = nomAnalyse + encodedStrings[64];
		IWDHF_RMI serveurHF = null;
		String nom = encodedStrings[63];
		IWDServeurRMI serveur = null;
		if (serveur == null) {
			serveurHF = new WDHF();
			((WDHF) serveurHF).initialiser();
			if (nomAnalyse != null && !nomAnalyse.equals(emptyString)) {
				File file = new File(analyse);
				if (file.exists()) {
					if (file.delete()) {
						chargerAnalyse = WDAPIJava.extraireFichier(analyse);
		} else {
						chargerAnalyse = true ;
			}
				} else {
					chargerAnalyse = WDAPIJava.extraireFichier(analyse);
				}
			}
		} else
		{
			try {
				serveurHF = serveur.getHF();
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(getDerniereFonctionHF(), e);
			} catch (WDException | fr.pcsoft.wdjava.framework.base.WDFrameworkException ex) {
				WDAPIJava.erreur(ex.getMessage());
			}
		}
		if (chargerAnalyse) {
			try {
				{
					File file = new File(analyse);
					if (file.exists()) {
						if (!serveurHF.HOuvreAnalyse(analyse, emptyString)) {
							// A refused opening is reported with the 1070 text as summary and the
							// 1089 text as detail.
							WDAPIJava
									.erreurAvecDetail(WDMSG.getMessageAvecParametre(
											encodedStrings[66], analyse)
											+ "\n"
											+ serveurHF.HErreurInfo(1070),
											serveurHF.HErreurInfo(1089));
						}
					}
				}
			} catch (RemoteException e) {
				WDAPISQL.erreurRMI(WDMSG.getMessage(encodedStrings[65]), e);
			} catch (WDSerializableException ex) {
				WDAPISQL.erreurJNI(ex);
			}
		} else {
			WDAPIJava
					.erreur(WDMSG.getMessageAvecParametre(encodedStrings[66], analyse));
		}
		return serveurHF;
	}

	/**
	 * Shows a detailed error only when the access reports the error as fatal, then marks the
	 * manager's error as remote in every case. That mark is what makes hErreur and hErreurInfo
	 * query the access when no local error is held, so it is set for non-fatal failures and after
	 * a RemoteException too.
	 */
	public static void traiterErreurHyperFile(IWDHF_RMI hf) {
		try {
			if (hf.isErreurFatale()) {
				WDAPIJava.erreurAvecDetail(
						WDMSG.getMessageAvecParametre(encodedStrings[2],
								getDerniereFonctionHF())
								+ "\n" + hf.HErreurInfo(1070),
								hf.HErreurInfo(1089));
			}
		} catch (RemoteException e) {
			WDAPISQL.erreurRMI(getDerniereFonctionHF(), e);
		}
		GestionnaireHF.getInstance().signalerErreurDistante();
	}

	/**
	 * Loads a resource named after the project analysis plus table entry 71 from the system class
	 * loader with SchemaLoader. A missing resource is not an error by itself; the error appears
	 * only if the manager still reports no analysis loaded, and projects without an analysis name
	 * skip loading entirely.
	 */
	private static void loadProjectAnalysis() {
		try {
			String nomAnalyseProjet = WDAppelContexte.getContexte()
					.getProjetEnCours().getNomAnalyseProjet();
			if (nomAnalyseProjet == null || nomAnalyseProjet.equals(emptyString)) {
				return;
			}

			InputStream flux = null;

			if (nomAnalyseProjet != null
					&& !nomAnalyseProjet.equals(emptyString)) {
				flux = ClassLoader.getSystemClassLoader().getResourceAsStream(
						nomAnalyseProjet + encodedStrings[71]);
			}

			if (flux != null) {
				SchemaLoader.charger(flux);
			}

			if (!GestionnaireHF.getInstance().isAnalyseChargee()) {
				WDAPIJava.erreur(WDMSG.getMessageErreur(encodedStrings[72]));
				return;
			}
		} catch (WDException ex) {
			// The WDException is displayed through its own afficherMessage instead of leaving the
			// static initialiser.
			ex.afficherMessage(ex.getMessage());
		}
	}


	/**
	 * Copies the string into a new char array and XORs the character with 80 only for a
	 * one-character string; longer strings come back unchanged. unscramble is applied afterwards,
	 * so a one-character entry receives both XOR steps.
	 */
	private static char[] xorChars(String xorMe){

		char[] result = xorMe.toCharArray();

		if (result.length < 2 && result.length > 0){result[0] ^= 80;}

		return result;
	}

	/**
	 * XORs each character in place with a key chosen by its index modulo 5: 104, 96, 89, 26, 80.
	 * Example: indices 0 and 5 use 104, index 3 uses 26 and index 9 uses 80. The array passed in
	 * is modified, and the resulting String is interned so equal entries share one instance.
	 */
	private static String unscramble(char[] obfuscated){

		for (int j = 0, length = obfuscated.length; j < length; j++) {
			char key;
			switch (j % 5) {
				case 0:
					key = 104;
					break;
				case 1:
					key = 96;
					break;
				case 2:
					key = 89;
					break;
				case 3:
					key = 26;
					break;
				default:
					key = 80;
					break;
			}
			obfuscated[j] ^= key;
		}

		return new String(obfuscated).intern();
	}

}
