package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;

public class MaskedTextField {

	private MaskFormatter mask;

	private JFormattedTextField formattedField;

	public void setMask( String step_mask ) {
		try {
			mask = new MaskFormatter( step_mask );
			mask.setPlaceholderCharacter( '_' );
			formattedField = new JFormattedTextField( mask );
		}
		catch( ParseException e ) {
			WDErreurManager.signalError( ErrorMessages.getErrorMessage( errorKey ) );
		}
	}

	/**
	 * clear
	 */
	public void clear() {
		mask = null;
		formattedField = null;
	}

	public void replaceString( int insertPos, int prev_size, String ret ) throws BadLocationException {
		( (AbstractDocument) formattedField.getDocument() ).replace( insertPos, prev_size, ret, null );
	}

	/**
	 * Get the formatted string
	 * @return a formatted string
	 */
	public String getString() {
		return formattedField.getText();
	}

	/**
	 * get cursor position for a formattted string
	 * @return cursor position as a integer
	 */
	public int getCaretPosition() {
		return formattedField.getCaretPosition();
	}

	/**
	 * set a formatted string
	 * @param text to be formatted
	 */
	public void setString( String text ) {
		formattedField.setText( text );
	}

	/**
	 * XOR scrambling obfuscation.
	 *
	 * @param encodedChars XOR-encoded character array
	 * @return decoded string
	 */
	private static String decodeXorString( char[] encodedChars ) {
		final int len = encodedChars.length;
		for( int i = 0; i < len; ++i )
			encodedChars[i] ^= MASKS[i % 5];
		return new String( encodedChars ).intern();
	}

	/**
	 * XOR scrambling mask table.
	 */
	private static final int[] MASKS = new int[] { 0x7B, 0x10, 0x5A, 0x49, 0x15 };

	/**
	 * Convert string to initial char array (for XOR scrambling obfuscation).
	 *
	 * @param str the string to be XOR-encoded
	 * @return XOR-encoded character array
	 */
	private static char[] toXorChars( String str ) {
		final char[] chars = str.toCharArray();
		// protect single-character strings
		if( 2 > chars.length )
			chars[0] ^= 0x15;
		return chars;
	}

	private final static String errorKey = decodeXorString( toXorChars("") ); //$NON-NLS-1$

}
