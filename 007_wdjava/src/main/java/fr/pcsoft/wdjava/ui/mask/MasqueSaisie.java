/*
 * Wraps a Swing MaskFormatter and a JFormattedTextField built on it, to edit text under a mask and
 * read back text and caret. definirMasque must run before the text methods, which all use tf;
 * after reinitialiser it is needed again.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;

public class MasqueSaisie {

	private MaskFormatter	mf		= null;

	private JFormattedTextField	tf		= null;

	private final static String	_message	= dechiffrer(versCaracteres(""));

	public MasqueSaisie() {
		super();
	}

	public void definirMasque(String sMask) {
		try {
			// An invalid mask makes this constructor throw ParseException; the error is then
			// reported with the message read for _message, and mf and tf keep their previous
			// values.
			mf = new MaskFormatter(sMask);
			mf.setPlaceholderCharacter('_');
			tf = new JFormattedTextField(mf);
		} catch (ParseException e) {
			WDErreurManager.signalerErreur(MessageBundle.lireMessage(_message));
		}
	}

	/**
	 * Libere les resources
	 */
	public void reinitialiser() {
		this.mf = null;
		this.tf = null;
	}

	public void remplacerTexte(int iDebut, int iFin, String sTexte) throws BadLocationException {
		AbstractDocument td = (AbstractDocument) this.tf.getDocument();
		// AbstractDocument.replace takes an offset and a length, so iFin is used as the number of
		// characters replaced, not an end position; null means no attributes.
		td.replace(iDebut, iFin, sTexte, null);
	}

	public String lireTexte() {
		return tf.getText();
	}

	public int lirePosition() {
		return tf.getCaretPosition();
	}

	public void ecrireTexte(String sTexte) {
		tf.setText(sTexte);
	}

	private static char[] versCaracteres(String message) {
		char[] errorMessage = message.toCharArray();
		if (errorMessage.length < 2) {
			errorMessage[0] ^= 54;
		}
		return errorMessage;
	}

	private static String dechiffrer(char[] message) {
		int errorMessage = message.length;
		for (int i = 0; i < errorMessage; i++) {
			switch (i % 5) {
			case 0:
				message[i] ^= '!';
				break;
			case 1:
				message[i] ^= '\001';
				break;
			case 2:
				message[i] ^= 'p';
				break;
			case 3:
				message[i] ^= 'F';
				break;
			default:
				message[i] ^= '6';
			}
		}
		return new String(message).intern();
	}
}
