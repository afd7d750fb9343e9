/*
 * Wraps a Swing JFormattedTextField driven by a MaskFormatter, so callers can push edits into its
 * document and read back the text and caret. setMask has to succeed before replaceText, getText,
 * getCaretPosition or setText are called, because they use the field it creates. clear drops both
 * objects. If MaskFormatter rejects a mask, the error is reported through WDErreurManager, no
 * assignment takes place and any earlier formatter and field stay in place.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;

public class MaskedField {

	private MaskFormatter m_maskFormatter;
	private JFormattedTextField m_formattedTextField;
	
	public void setMask(String mask) {
		try {
			m_maskFormatter = new MaskFormatter(mask);

			// Mask positions not yet filled show '_'.
			m_maskFormatter.setPlaceholderCharacter('_');

			m_formattedTextField = new JFormattedTextField(m_maskFormatter);

		} catch (ParseException excep) {
			WDErreurManager.reportError(MessageFormatter.getMessage(MESSAGE));
		}

	}
	
	public void clear() {
		m_maskFormatter = null;
		m_formattedTextField = null;
	}
	
	/**
	 * Replaces p_length chars at p_offset in the field's document with no attributes, so only that
	 * span is edited. A range outside the document raises BadLocationException.
	 */
	public void replaceText(int p_offset, int p_length, String p_text)
			throws BadLocationException {
		((AbstractDocument) m_formattedTextField.getDocument()).replace(p_offset, p_length, p_text, null);
	}
	
	public String getText(){
		return m_formattedTextField.getText();
	}
	
	public int getCaretPosition(){
		return m_formattedTextField.getCaretPosition();
	}
	
	public void setText(String p_newValue){
		m_formattedTextField.setText(p_newValue);
	}
	
	/**
	 * Only a one-char input has its char XORed with 13. Empty or longer inputs are returned
	 * unchanged.
	 */
	private static char[]decodeChars(String p_chars){
		char[] chars=p_chars.toCharArray();
		if (chars.length < 2 && chars.length > 0){
			chars[0]^=13;
		}
		return chars;
	}

	/**
	 * XORs each char with a key cycling by index mod 5 through 0x29, 0x5b, 0x31, 0x7b and 0x0d,
	 * then interns the result.
	 */
	private static String decodeString(char[]chars){
		int nbr = chars.length;
		for(int i=0;i<nbr;i++){
			int key;
			switch(i%5){
				case 0:
					key=0x29;
					break;
				case 1:
					key=0x5b;
					break;
				case 2:
					key=0x31;
					break;
				case 3:
					key=0x7b;
					break;
				default:
					key=0x0d;
					break;
			}
			chars[i]^=key;
		}
		return new String(chars).intern();
	}
  /**
   * Set during class initialisation. It is the argument given to MessageFormatter.getMessage when
   * a mask is rejected.
   */
  private static final String MESSAGE=decodeString(decodeChars(""));
}
