package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.InputField;

class ReplaceEncodedTokenFilter implements TextFilter {

	final InputMask inputMask;

	ReplaceEncodedTokenFilter( final InputMask mask ) {
		inputMask = mask;
	}

	/**
	 * XOR scrambling mask table.
	 */
	private static final int[] MASKS = new int[] { 0x04, 0x4E, 0x38, 0x6A, 0x40 };

	private final static String[] replacementPair = new String[] { decodeXorString( toXorChars("") ), decodeXorString( toXorChars("") ) };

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
	 * Convert string to initial char array (for XOR scrambling obfuscation).
	 *
	 * @param str the string to be XOR-encoded
	 * @return XOR-encoded character array
	 */
	private static char[] toXorChars( String str ) {
		final char[] chars = str.toCharArray();
		// protect single-character strings
		if (2 > chars.length && chars.length > 0)
			chars[0] ^= 0x40;
		return chars;
	}

	@Override
	public String filter( String curValue, int keyKode, InputField ctrl ) {
		return TextFormat.translate( curValue, replacementPair[0], replacementPair[1] );
	}
}
