/*
 * Adds, updates and removes system notifications that are described by script objects. Each public
 * method opens a context through ContextRegistry, converts its argument with getNotification and
 * hands it to NotificationHelper. It then ends the context in finally. A NotificationException is
 * reported as non-fatal through ErrorHandler and gives false, while success gives true. Index 1 is
 * passed to getNotification so that an error message can name the first parameter.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.notification.WDNotification;
import fr.pcsoft.wdjava.framework.notification.NotificationHelper;
import fr.pcsoft.wdjava.framework.notification.NotificationException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPINotification {

	public static WDBooleen notifAjoute(WDObjet recepteur) {
		// Entries 0, 4 and 5 of contextNames name the three public functions. Entries 1, 2 and 3
		// serve as message keys in getNotification.
		WDContexte contexte = ContextRegistry.callFunction(contextNames[0], true);
		try {
			NotificationHelper.show(getNotification(recepteur, 1));
			return new WDBooleen(true);
		} catch (NotificationException e) {
			// Only NotificationException is caught here. Any other exception leaves the method
			// after the finally block has ended the context.
			ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		} finally {
			contexte.finExecFoncWL();
		}
	}
	public static WDBooleen notifModifie(WDObjet recepteur) {
		WDContexte contexte = ContextRegistry.callFunction(contextNames[4], true);
		try {
			NotificationHelper.update(getNotification(recepteur, 1));
			return new WDBooleen(true);
		} catch (NotificationException e) {
			ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		} finally {
			contexte.finExecFoncWL();
		}
	}
	public static WDBooleen notifSupprime(WDObjet recepteur) {
		WDContexte contexte = ContextRegistry.callFunction(contextNames[5], true);
		try {
			NotificationHelper.cancel(getNotification(recepteur, 1));
			return new WDBooleen(true);
		} catch (NotificationException e) {
			ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		} finally {
			contexte.finExecFoncWL();
		}
	}
	// Convertit l'objet en notification, signale une erreur de type sinon
	private final static WDNotification getNotification(final WDObjet recepteur, final int index) {
		// A null receiver, or one that checkType does not return as a WDNotification, leaves
		// retour null.
		final WDNotification retour = recepteur != null ? (WDNotification) recepteur.checkType(WDNotification.class) : null;
		if (retour == null) {
			// The error text joins two formatted lines with a newline. The first carries the
			// parameter index, for example "1". The second carries the receiver's type name, or an
			// empty name when the receiver is null, followed by the text of another message key.
			ErrorHandler.raise(WDMSG.formaterMessage(contextNames[3], String.valueOf(index)) + "\n" + WDMSG.formaterMessage(contextNames[2], recepteur != null ? recepteur.getNomType() : "", WDMSG.getMessage(contextNames[1])));
		}
		return retour;
	}

	private static final char[] srcChars={53,36,60,95,124};
	/**
	 * The six entries are built once at class initialisation, which happens after srcChars is set.
	 */
	private static final String[] contextNames={decodeChars(toXoredChars("")),decodeChars(toXoredChars("")),decodeChars(toXoredChars("")),decodeChars(toXoredChars("")),decodeChars(toXoredChars("")),decodeChars(toXoredChars(""))};
	private static char[] toXoredChars(String inputStr) {
		char[] retour=inputStr.toCharArray();
		if(retour.length>0 && retour.length<2){
			retour[0]^=0x7C;
		}
		return retour;
	}

	// Décodage XOR des noms de contexte et clés de message
	private static String decodeChars(char[]input){
		String retour="";

		for(int vIdx=0, vLength=input.length;vIdx<vLength;vIdx++){
			final char c = input[vIdx];
			// Each character is XORed with the key character at its index modulo 5, and the result
			// is interned.
			input[vIdx]=(char)(c^srcChars[vIdx%5]);
		}
		retour=new String(input);
		return retour.intern();
	}
}
