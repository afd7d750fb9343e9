package fr.pcsoft.wdjava.framework.speech.recognition;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WindowCloseListener;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Structure qui contient les informations de la session de reconnaissance vocale
 */
class RecognitionSession implements WindowCloseListener {
	private int sequence = 0;
	private String windowName = "";
	private String message = "";
	private WDCallback callback = null;

	private static int nextId = 1;
	private final static String errorFormat = xorDecode(toXorChars(""));

	RecognitionSession(WDFenetre fenetre, String message, String callback) {
		this.sequence = nextId++;
		this.windowName = fenetre._getNom();
		this.message = StringUtils.convert(message, 68);
		this.callback = WDCallback.chercherProcedure(callback, -1);
		if (this.callback == null) {
			WDErreurManager.raiseError(WDMSG.formatMessage(errorFormat, callback));
		}
		// Enregistre l'écouteur de fermeture
		fenetre.ajouterEcouteurFermeture(this);
	}

	public void release() {
		windowName = null;
		message = null;
		if (callback != null) {
			callback.release();
			callback = null;
		}
	}

	// fr.pcsoft.wdjava.framework.ihm.WindowCloseListener
	@Override
	public void onFermeture() {
		if (RecognitionResults.sessions != null) {
			RecognitionResults.sessions.remove(this);
			release();
		}
	}

	// Décodage des chaînes constantes
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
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
