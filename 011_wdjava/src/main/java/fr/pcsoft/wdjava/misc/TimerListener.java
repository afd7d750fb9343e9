package fr.pcsoft.wdjava.misc;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ecouteur Swing associé au timer Swing lié au timer du framework.
 */
class TimerListener implements ActionListener {
	// Procédure associée au timer
	private final WDCallback   callback;
	// Le timer possédant cet écouteur
	private final TimerWrapper owner;

	TimerListener(TimerWrapper t, WDCallback action) {
		owner = t;
		callback = action;
	}

	public void actionPerformed(ActionEvent e) {
		// Si le timer possédant l'écouteur est associé à une frame, on tue
		// ce dernier quand la frame est fermée.
		if ((TimerWrapper.windowOf(owner) != null) && !TimerWrapper.windowOf(owner).estOuverte()) {
			owner.stop();
			WDAPIVM.supprimerTimer(TimerWrapper.timerIdOf(owner));
		}

		// Identifiant du timer en cours
		WDAppelContexte.getContexte().setIdTimerEnCours(TimerWrapper.timerIdOf(owner));

		try {
			// Exécution de la procédure callback
			callback.executerProcedureCallback(new WDObjet[0], false);
		} catch (Exception exception) {
			WDAPIJava.afficherErreur(WDMSG.getFormattedMessage(encodedText) //$NON-NLS-1$
					+ "\n" + exception.getMessage());
		}
		// Plus de timer en cours de traitement
		WDAppelContexte.getContexte().setIdTimerEnCours(-1);
	}

	private static String encodedText = decodeXor(toXorChars(""));

	private static char[] toXorChars(String s) {
		char[] tmp = s.toCharArray();
		if (tmp.length < 2 && tmp.length > 0) {
			tmp[0] ^= 0xe;
		}
		return tmp;
	}

	private static String decodeXor(char[] tmp) {
		for (int i = 0; i < tmp.length; ++i) {
			tmp[i] ^= ((byte) "\u0012:tt\u000e".charAt(i%5));
		}
		return new String(tmp).intern();
	}
}
