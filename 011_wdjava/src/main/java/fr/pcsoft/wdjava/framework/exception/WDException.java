/*
 * Raises runtime errors that record the latest failure in static fields, so each new instance
 * overwrites what the one before it recorded. Each constructor resets that state, stores its
 * message and may build a report text from the stack trace. printStackTrace routes to
 * afficherMessage. That method opens an incident-report window, or, when the project defines an
 * error file, writes the report there and ends the application.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.fenetres.FenetreRapportIncident;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;

public class WDException extends RuntimeException {
	/**
	 * Static and shared by all instances; reset clears these, except the per-instance stackInfo
	 * and trace below.
	 */
	private static int         code      = 0;
	private static String      message;
	private static String      detail;
	private static int         line;
	private static String      method;
	private static String      className;
	private static String      fileName;
	private String      stackInfo = "";
	private String      trace     = "";
	
	public static FenetreRapportIncident fenetreException = null;

	public WDException(String message) {
		super(message);
		// reset reads the current context's window, so a call context must exist whenever any
		// constructor runs.
		reset();
		WDException.message = message;
	}

	public static String getMessageException() {
		return message;
	}
	public static String getMethode() {
		return method;
	}
	public static String getClasse() {
		return className;
	}
	public static int getLigne() {
		return line;
	}
	public static String getFichier() {
		return fileName;
	}
	public static int getCode() {
		return code;
	}
	
	public String getMessageDetail() {
		return detail;
	}

	public WDException(String _message, int _iCode) {
		super(_message);
		reset();
		message = _message;
		// The code is stored before buildMessage so that the report includes the error-code line.
		code = _iCode;
		
		stackInfo = buildMessage();
	}
	public WDException(String _message,String _messageDetail, boolean afficheException) {
		super(_message);
		reset();
		message = _message;
		detail = _messageDetail;
		// genere la pile d'exception
		if(afficheException == true) {
			// With afficheException false, stackInfo stays empty and the report shows only the
			// message and detail.
			stackInfo = buildMessage();
		}
	}
	public WDException(String _message,boolean afficheException) {
		super(_message);
		reset();
		message = _message;
		// genere la pile d'exception
		if(afficheException == true) {
			stackInfo = buildMessage();
		}
	}

	/**
	 * All three overloads ignore the stream argument and display the report instead.
	 */
	public void printStackTrace() {
		afficherMessage(stackInfo);
	}
	public void printStackTrace(PrintStream s) {
		afficherMessage(stackInfo);
	}
	public void printStackTrace(PrintWriter s) {
		afficherMessage(stackInfo);
	}
	

	private static String[] strings = { 
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")) };
	
	

	public static WDFenetre m_fenetreEnCours = null;
	public static int        counter     = 0;
	
	
	public void afficherMessage(String stackInfo) {

		// Without a context, the report window opens with a generic error title instead of the
		// project name.
		if (WDAppelContexte.getContexte() == null) {
			if (fenetreException == null) {
				fenetreException = new FenetreRapportIncident();
			}
			fenetreException.ouvre(1, new WDObjet[] { new WDChaine(WDMSG.getErrorMessage(strings[12])), new WDBooleen(true), new WDChaine(message), new WDChaine(this.stackInfo + strings[3] + detail), new WDChaine(trace) });
			return;
		}

		if (WDAppelContexte.getContexte().getProjetEnCours() != null && WDAppelContexte.getContexte().getProjetEnCours().getFichierErrWL() != null) {
			
				try {

					// Overwrites the error file with the report in the platform default charset,
					// then ends the application. Any failure is swallowed and the method returns
					// without showing a window.
					FileOutputStream file = new FileOutputStream(WDAppelContexte.getContexte().getProjetEnCours().getFichierErrWL());
					file.write(stackInfo.getBytes());
					file.close();

					WDContexte contexte = WDAppelContexte.getContexte();
					if (contexte != null) {
						contexte.terminerApplication();
					} else
						System.exit(0);
				} catch (Exception e) {
				}
				return;
			
		}

		String titre = "";

		WDProjet projet = WDAppelContexte.getContexte().getProjetEnCours();

		if (projet != null) {
			// The title is the project name, a separator and the translated error heading; it
			// stays empty without a project.
			titre = projet.getNom() + strings[11] + WDMSG.getErrorMessage(strings[12]);
		}

		// Shows the hourglass and GFI on the current window before the report opens; they are not
		// undone here.
		if (m_fenetreEnCours != null) {
			m_fenetreEnCours.afficherSablier();
			if (m_fenetreEnCours.getGFI()) {
				m_fenetreEnCours.getGlassPane().activerGFI();
			}
		}

		// The report window is created once and reused by later errors.
		if (fenetreException == null) {
			fenetreException = new FenetreRapportIncident();
		}
		fenetreException.ouvre(1, new WDObjet[] { new WDChaine(titre), new WDBooleen(true), new WDChaine(message), new WDChaine(this.stackInfo + strings[3] + detail), new WDChaine(trace) });
	}
	/**
	 * Builds the report in a fixed order: the last p-code line if any, the code line if code is
	 * nonzero, the message, then the location. For frames [a.java, P.java, b.java], where only
	 * P.java starts with the prefix, the location comes from P.java and the trace lists P.java and
	 * b.java.
	 */
	private String buildMessage() {
		String chaine = "";

		
		// getLastPCode must not return null, since equals is called on it.
		String dernierPCode = WDAppelContexte.getContexte().getLastPCode();

		if (!dernierPCode.equals("")) {
			chaine = WDMSG.formatErrorMessage(strings[8], dernierPCode) + "\n";
		}
		// Si un code d'erreur est défini
		if (code != 0) {
			chaine = chaine + WDMSG.formatMessage(strings[7], WDMSG.getMessage(strings[10])) + "\n";
		}

		// Ajoute le message
		chaine = chaine + message + strings[0];

		// recupere les informations sur l'erreur
		StackTraceElement[] stackElement = getStackTrace();

		// Once set it stays true, so only the first matching frame writes the static location
		// fields.
		boolean objectFound = false;
		StringBuffer sb = new StringBuffer();
		if (stackElement != null) {
			// parcours tous les element de la pile
			for (int i = 0; i < stackElement.length; i++) {
				// recherche l'endroit ou le programme a plante
				if (!objectFound && stackElement[i] != null && stackElement[i].getFileName() != null && stackElement[i].getFileName().startsWith(strings[6])) {
					objectFound = true;
					fileName = stackElement[i].getFileName();
					chaine =chaine + strings[3] + WDMSG.getErrorMessage(strings[2]) + strings[4] + fileName;
					className = stackElement[i].getClassName();
					chaine = chaine + "\n" + WDMSG.getErrorMessage(strings[9]) + strings[4] + className;
					method = stackElement[i].getMethodName();
					chaine = chaine + "\n" + WDMSG.getErrorMessage(strings[5]) + strings[4] + method;
					line = stackElement[i].getLineNumber();
					chaine = chaine + "\n" + WDMSG.getErrorMessage(strings[1]) + strings[4] + line;
				}
				// ajoute la ligne à la trace
				if (objectFound)
					sb.append(stackElement[i]).append("\n");
			}
			// trace is set only when a stack exists; otherwise it keeps its empty default.
			trace = sb.toString();
		}

		return chaine;
	}

	/**
	 * Public and static, so callers can clear the recorded error without building an exception; it
	 * also captures the context's current window for afficherMessage.
	 */
	public static void reset() {
		message = "";
		detail = "";
		line = 0;
		code = 0;
		method = "";
		fileName = "";
		className = "";
		m_fenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
	}
	
	private static char[] toChars(String _sChaine){
		char[] chaine=_sChaine.toCharArray();
		// A one-character input has its character XORed; empty and longer inputs pass through
		// unchanged.
		if(chaine.length < 2 && chaine.length > 0){
			chaine[0]= (char) (chaine[0]^0x67);
		}
		return chaine;
	}
	/**
	 * Each character is XORed in place with a five-character key cycled by index mod 5, and the
	 * result is interned.
	 */
	private static String decode(char[] _sCrypte){
		int iCptBoucle,iLength;
		
		for (iLength = _sCrypte.length,iCptBoucle = 0; iCptBoucle < iLength; iCptBoucle++){
			_sCrypte[iCptBoucle] =((char)((int) ((char) _sCrypte[iCptBoucle]^  "T1!ug".toCharArray()[iCptBoucle %5])));			
		}
		
		return new String(_sCrypte).intern();
	}
}
