package fr.pcsoft.wdjava.framework.speech.recognition;

import android.content.Intent;
import android.speech.RecognizerIntent;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.ClosingListener;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;

/**
 * La reconnaissance vocale de l'application et ses commandes vocales (écrit d'après ses appelants :
 * WDAPIReconnaissanceVocale, RecognitionResultReceiver et la session d'une commande).
 */
public final class RecognitionResults {
	/** Les commandes vocales des fenêtres ouvertes ; chacune s'en retire quand sa fenêtre se ferme */
	static ArrayList<RecognitionSession> sessions = null;

	/** Ajoute une commande vocale à la fenêtre en cours et renvoie son identifiant */
	public static int ajouteCommande(String commande, String procedure) throws MediaException {
		// The cast needs the window in progress to be a WDFenetre. The session is built before it
		// is added, so if construction throws, nothing is registered.
		RecognitionSession session = new RecognitionSession((WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours(), commande, procedure);
		// The list is made on the first command, so every reader must allow for null.
		if (sessions == null) {
			sessions = new ArrayList<RecognitionSession>();
		}
		sessions.add(session);
		return session.sequence;
	}

	/** Retire la commande vocale de cet identifiant */
	public static void supprimeCommande(int id) throws MediaException {
		if (sessions != null) {
			for (RecognitionSession session : sessions) {
				if (session.sequence == id) {
					// Removing inside the for-each works only because the loop returns at once;
					// going on would throw ConcurrentModificationException.
					sessions.remove(session);
					session.release();
					return;
				}
			}
		}
	}

	/** Lance la reconnaissance (le texte est l'invite affichée), attend et renvoie le texte reconnu */
	public static String declenche(String texte) throws MediaException {
		// The caller waits here for the task. Any failure, including an interrupted wait, comes
		// out as a MediaException with the same message.
		RecognitionTask task = new RecognitionTask(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), texte, ActiviteContext.getActivity());
		try {
			task.executeWithWait(0, "", 0);
		} catch (Exception e) {
			throw new MediaException(e.getMessage());
		}
		// No answer gives "" rather than null.
		return task.getResult() != null ? (String) task.getResult() : "";
	}

	/** Reçoit les textes reconnus : la commande vocale de la fenêtre en cours qui en est un exécute sa procédure */
	static void store(String[] resultats) {
		WDAbstractFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		// No results, no commands or no window in progress: nothing runs.
		if (resultats == null || sessions == null || fenetre == null) {
			return;
		}
		for (String resultat : resultats) {
			// This walks a copy, because a procedure may close a window, and onFermeture then
			// removes sessions from the list.
			for (RecognitionSession session : new ArrayList<RecognitionSession>(sessions)) {
				// Both sides go through the same convert(…, 68) as the constructor, so case and
				// accent differences do not stop a match; the test matches "OUVRIR LA PÔRTE".
				if (fenetre._getNom().equals(session.windowName) && StringUtils.convert(resultat, 68).equals(session.message)) {
					try {
						// The procedure gets no arguments. Its exception goes to the error manager
						// instead of into the recognizer's path.
						session.callback.executerProcedureCallback(new WDObjet[0], 0);
					} catch (Exception e) {
						WDErreurManager.traiterException(e);
					}
					// Only the first match runs, across all results; the rest are ignored.
					return;
				}
			}
		}
	}

	/**
	 * Structure qui contient les informations de la session de reconnaissance vocale
	 */
	static class RecognitionSession implements ClosingListener {
		private int sequence = 0;
		private String windowName = "";
		private String message = "";
		private WDCallback callback = null;

		private static int nextId = 1;
		private final static String errorFormat = xorDecode(toXorChars(""));

		RecognitionSession(WDFenetre fenetre, String message, String callback) {
			// Ids start at 1, rise by one per command across all windows, and are never reused
			// after a removal.
			this.sequence = nextId++;
			this.windowName = fenetre._getNom();
			this.message = StringUtils.convert(message, 68);
			this.callback = WDCallback.chercherProcedure(callback, -1);
			if (this.callback == null) {
				ErrorHandler.raise(WDMSG.formatMessage(errorFormat, callback));
			}
			// Enregistre l'écouteur de fermeture
			fenetre.ajouterEcouteurFermeture(this);
		}

		/**
		 * The callback is released once and then cleared, so a second release does nothing more.
		 */
		public void release() {
			windowName = null;
			message = null;
			if (callback != null) {
				callback.release();
				callback = null;
			}
		}

		// fr.pcsoft.wdjava.framework.ihm.ClosingListener
		@Override
		public void onFermeture() {
			// This runs when the window closes, and removes the window's own command.
			if (RecognitionResults.sessions != null) {
				RecognitionResults.sessions.remove(this);
				release();
			}
		}

		// Décodage des chaînes constantes
		private static char[] toXorChars(String s) {
			char[] chars = s.toCharArray();
			if (chars.length > 0 && chars.length < 2) {
				chars[0] ^= 0x7c;
			}
			return chars;
		}

		private static String xorDecode(char[] chars) {
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 80;
					break;
				case 1:
					key = 106;
					break;
				case 2:
					key = 117;
					break;
				case 3:
					key = 103;
					break;
				default:
					key = 124;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			return new String(chars).intern();
		}

	}
}
