/*
 * Hides up to two buttons of a window just before it opens. Each control is looked up through
 * WDIndirection by the window name joined with a suffix from the string table. A control is hidden
 * only when the lookup returns one that reports itself as a button; a missing control is skipped.
 * OptionDialogPane registers this adapter on the message window before opening it.
 */
package fr.pcsoft.wdjava.framework.msgbox;

import fr.pcsoft.wdjava.ext.ui.event.WDWindowAdapter;
import fr.pcsoft.wdjava.ext.ui.event.WDWindowEvent;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;

final class HideButtonsWindowAdapter extends WDWindowAdapter {
	/**
	 * Window name used as the prefix of both control lookups.
	 */
	final String msgBoxName;

	HideButtonsWindowAdapter(String _zNomBoite) {
		msgBoxName = _zNomBoite;
	}

	@Override
	public void windowOpening(WDWindowEvent E) {


		// The lookup result is cast to BaseControl before the null check, so only a null result or
		// a BaseControl gets past this line.
		BaseControl A = (BaseControl) WDIndirection.get2(msgBoxName + "" + strings[0], 4);
		if (A != null && A.isBouton()) {
			A.setVisible(false);
		}


		// The second lookup does not depend on the first; either control can be hidden alone.
		A = (BaseControl) WDIndirection.get2(msgBoxName + "" + strings[1], 4);
		if (A != null && A.isBouton()) {
			A.setVisible(false);
		}
	}

	/**
	 * Control-name suffixes, built once at class load.
	 */
	private final static String[] strings = decodes();
	private static String[] decodes() {
		String[] ast = new String[2];

		ast[0] = decode(decodeChars(""));
		ast[1] = decode(decodeChars(""));
		
		return ast;
	}

	/**
	 * A one-character input is XORed with a fixed value; longer input is left alone.
	 */
	private static char[] decodeChars( String _zInput )
	{
		char[] tabInput = _zInput.toCharArray();
		if( tabInput.length < 2 )
		{
			char cCharEncoder = tabInput[ 0 ];
			cCharEncoder = (char)(cCharEncoder ^ 0x79);
			tabInput[ 0 ] = cCharEncoder;
		}
		return tabInput;
	}

	/**
	 * Cycles a five-entry XOR key over the characters in place and returns the interned string.
	 */
	private static String decode(char[] tabInput) 
	{
		char[] tabBuffer;
		char[] tabXORKey = new char[5];
		tabXORKey[ 0 ] = 17;
		tabXORKey[ 1 ] = 68;
		tabXORKey[ 2 ] = 95;
		tabXORKey[ 3 ] = 34;
		tabXORKey[ 4 ] = 121;
		int nIndexPos = 0;
		tabBuffer = tabInput;
		for( int nLen = tabBuffer.length; nIndexPos < nLen; nIndexPos++)
		{
			int nKeyIndex = nIndexPos % 5;
			char cCharEncoder = tabBuffer[ nIndexPos ];
			cCharEncoder = (char)(cCharEncoder ^ tabXORKey[nKeyIndex]);
			tabBuffer[ nIndexPos ] = cCharEncoder;
		}
		return new String(tabBuffer).intern();
	}
	
};
