/*
 * Wraps a Swing JFormattedTextField built on a MaskFormatter; setMask creates both from a pattern
 * and must succeed before the text, caret or replace methods are used, and after clear they throw
 * NullPointerException until it runs again.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;

public class MaskedTextField {
	private MaskFormatter mask;
	private JFormattedTextField textField;
	/**
	 * Built at class load by passing the toScrambledChars output to decode.
	 */
	private static final String errorMessageId = decode(toScrambledChars(""));
	public void setMask(String maskPattern) {
		try {
			mask=new MaskFormatter(maskPattern);
			mask.setPlaceholderCharacter('_');
			textField=new JFormattedTextField(mask);
		} catch (ParseException e) {
			WDErreurManager.reportError(MessageFormatter.getMessage(errorMessageId));
		}
		
	}
	
	public void clear() {
		mask=null;
		textField=null;
	}
	
	/**
	 * Goes through the field's document with null attributes; an out-of-range offset or length
	 * throws BadLocationException.
	 */
	public void replaceText(int offset,int length, String text) throws BadLocationException {
		((AbstractDocument)textField.getDocument()).replace(offset, length, text, null);
	}
	
	public String getText() {
		return textField.getText();
	}

	public int getCaretPosition() {
		return textField.getCaretPosition();
	}

	public void setText(String replacement) {
		textField.setText(replacement);
	}
	
	/**
	 * fonction permettant de passer en réversible les chaines contenues dans le code
	 */
	private static char[] toScrambledChars(String s) {
		// Only a one-character string is altered, its char XORed with 86; other lengths come back
		// as plain chars.
		char[] t=s.toCharArray();
		
		if (t.length<2 && t.length>0) {
			t[0]^=86;
		}
		return t;
	}
	
	/**
	 * Fonction de décodage des constantes scramblées
	 */
	private static String decode(char[] t)  {
		int c;
		// XORs each char in place with 59, 122, 112, 79 or 86 by index modulo 5, then interns the
		// result.
		for (int i=0,l=t.length;i<l;i++) {
			c=t[i];
			switch (i%5) { 
				case 0:
					t[i]=(char)(c^59);
					break; 
				case 1: 
					t[i]=(char)(c^122);
					break;
				case 2:
					t[i]=(char)(c^112);
					break;
				case 3:
					t[i]=(char)(c^79);
					break;
				case 4:
				default:
					t[i]=(char)(c^86);
					break;
			}
		}
		return new String(t).intern();
	}

}
