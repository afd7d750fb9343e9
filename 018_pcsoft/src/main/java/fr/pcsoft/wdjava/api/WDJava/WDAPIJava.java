package fr.pcsoft.wdjava.api.WDJava;

import fr.pcsoft.wdjava.ErrorLog;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialog.MessageBox;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Classe regroupant les codes spécifiques au générateur Java.
 */
public class WDAPIJava {
	public static boolean controlFlag = false;
	private static String[] strings = {unmask(maskChars("")), unmask(maskChars("")), unmask(maskChars(""))};

	/**
	 * Fonction permettant de lever une exception d'erreur WL.
	 * 
	 * @param message
	 */
	public static void reportError(String message) throws WDException {
		ErrorReporter.report(message);
	}

	/**
	 * Fonction permettant de lever une exception d'erreur WL.
	 * 
	 * @param message
	 * @param complement
	 */
	public static void reportError(String message, String complement) throws WDException {
		ErrorReporter.report(message, complement);
	}

	/**
	 * Fonction permettant de lever une exception d'erreur WL.
	 * 
	 * @param message
	 * @param complement
	 * @param code
	 */
	public static void reportError(String message, String complement, int code) throws WDException {
		ErrorReporter.report(message, complement, code);
	}

	/**
	 * Fonction permettant de lever une exception d'erreur WL.
	 * 
	 * @param message
	 * @param complement
	 * @param origine
	 * @param code
	 */
	public static void reportError(String message, String complement, String origine, int code) throws WDException {
		ErrorReporter.report(message, complement, origine, code);
	}

	/**
	 * Fonction permettant de lever une exception d'erreur WL.
	 * 
	 * @param message
	 * @param complement
	 * @param origine
	 */
	public static void reportError(String message, String complement, String origine) throws WDException {
		ErrorReporter.report(message, complement, origine);
	}

	/**
	 * Fonction permettant de lever une exception d'erreur WL java à partir d'une stack trace.
	 * 
	 * @param message
	 * @param pile
	 */
	public static void reportErrorTrace(String message, StackTraceElement[] pile) throws WDException {
		boolean flag = controlFlag;
		String texte = (new StringBuffer()).append(WDMSG.getFormattedMessage(strings[2])).append("\n").append(message).toString();
		ErrorLog.record(texte, pile);
		ErrorReporter.report(texte, pile);
		if (flag) {
			WDObjet.controlCounter++;
		}
	}

	public static void erreurGeneration(String message) {
		WDContexte context = WDAppelContexte.getContexte();
		File file = WDProjet.getInstance().getFichierErrWL();
		if (file != null) {
			try {
				FileOutputStream fileoutput = new FileOutputStream(file);
				fileoutput.write(message.getBytes());
				fileoutput.close();
				WDProjet.getInstance().terminerApplication();
				return;
			}
			catch (Exception exception) {
				if (!controlFlag)
					return;
			}
		}
		WDAbstractFenetre fenetre = context.getFenetreEnCours();
		if (fenetre != null && fenetre._getNom().equals(strings[0])) {
			return;
		}
		if (MessageBox.getInstance().show(2, WDMSG.getMessageWithDefaultArg(strings[1], message), new String[]{}, 1) == 0) {
			WDProjet.getInstance().terminerApplication();
		}
	}

	private static char[] maskChars(String texte) {
		char[] charray = texte.toCharArray();
		if (charray.length < 2)
			charray[0] ^= ']';
		return charray;
	}

	// Décode une chaîne masquée par un XOR avec une clé de 5 valeurs
	private static String unmask(char[] array) {

		int l = array.length;
		for (int j, i = 0; (j = i) < l; i++) {
			array[j] ^= new int[]{8, 125, 118, 108, 93}[i % 5];
		}
		return new String(array).intern();
	}

}
