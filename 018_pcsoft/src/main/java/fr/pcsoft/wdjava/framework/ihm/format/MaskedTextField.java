package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;

/**
 * Représentation d'un champ de saisie avec masque.<br/> Cette classe est un wrapper du composant
 * JFormattedTextField. Elle affiche un message d'erreur si le format du masque est incorrect.
 */
public class MaskedTextField {
	/**
	 * Formatteur
	 */
	private MaskFormatter mf;
	/**
	 * JTextField formatté
	 */
	private JFormattedTextField field;

	private static String errorKey =decodeString(decodeChars(""));

	/**
	 * Définir le masque de saisie.
	 * @param mask masque d'affichage
	 */
	public void setMask(String mask) {
		try {
			mf = new MaskFormatter(mask);
			mf.setPlaceholderCharacter('_');
			field = new JFormattedTextField(mf);
		} catch (ParseException exception) {
			WDAPIJava.reportError(WDMSG.getFormattedMessage(errorKey));
		}
	}

	/**
	 * Effacer le masque de saisie.
	 */
	public void clear() {
		mf = null;
		field = null;
	}

	public void replaceRange(int begin, int length, String value) throws BadLocationException {
		((AbstractDocument) field.getDocument()).replace(begin, length, value, null);
	}

	/**
	 * @return texte de la zone de saisie
	 */
	public String getText() {
		return field.getText();
	}

	/**
	 * @return position du curseur de saisie
	 */
	public int getCaretPosition() {
		return field.getCaretPosition();
	}

	/**
	 * renseigner le contenu de la zone de saisie masquée.
	 * @param string nouveau contenu
	 */
	public void setText(String string) {
		field.setText(string);
	}
	
	private static char[] decodeChars(String str){
		char[] enc = str.toCharArray();
		if (enc.length == 1){
			enc[0]^=106;
			return enc;
		}
		return enc;
	}
	private static String decodeString(char[] rawArray){
		char[] data = rawArray;
		final int size = data.length;
		for (int i = 0; i<size; i++) {
			char crypted = data[i];
			switch (i % 5) { 
		    	case 0: {
		    		data[i]=(char)(crypted ^ 78);
		     		break;
		     	}
		     	case 1: {
		     		data[i]=(char)(crypted ^ 124);
		     		break;
		     	}
		     	case 2: {
		     		data[i]=(char)(crypted ^ 119);
		     		break;
		     	}
		     	case 3: {
		     		data[i]=(char)(crypted ^ 92);
		     		break;
		     	}
		     	default: {
		     		data[i]=(char)(crypted ^ 106);
		     		break; 
		     	}   
		    }
		}
		return new String(data).intern();
	}
}
