/*
 * Handles the cancel action of a dialog box. Inside a call context bound to the button, it calls a
 * static method by reflection with the return value stored at the owner's cancel position. Unlike
 * the per-button listener, it indexes tabValeursRetour directly with nBoutonAnnulation, with no
 * one-based shift. It logs failures instead of passing them to the error manager. The class name
 * and the log label come from a two-entry string table built when the class loads.
 */
package fr.pcsoft.wdjava.framework.msgbox;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener
{
	final BaseControl	button;
	final DialogBoxWindowListener	owner;
	
	CancelButtonListener( DialogBoxWindowListener _owner , BaseControl _button )
	{
		owner = _owner;
		button = _button;
	}

	public void actionPerformed( ActionEvent _actionevent )
	{
		// Every initPCode here is matched by the finPCode in the finally block, whatever the
		// outcome of the call.
		WDAppelContexte.getContexte().initPCode( 18 , button );
	
		try
		{
			Class < ? > _class = Class.forName(strings[ 0 ]);

			// Null receiver, so a static method taking one WDObjet; its argument is the cancel
			// return value wrapped in a WDEntier.
			_class.getMethod(
				"" ,	new Class [] { WDObjet.class } ).
			invoke(
				null ,new Object [] { new WDEntier(owner.tabValeursRetour[ owner.nBoutonAnnulation ]) } );

		}
		 catch (Exception _exception)
		{
			// The exception is logged under the second table entry and not rethrown, so the click
			// ends without further effect.
			DebugLog.printException(strings[1],_exception);
		}
		 finally {
			WDAppelContexte.getContexte().finPCode();
		}
	}
	 

	/**
	 * Built once at class initialization: entry 0 is the class to load, entry 1 the label used
	 * when logging.
	 */
	private final static String[] strings = decodes();
	private static String[] decodes() {
		String[] ast = new String[2];

		ast[0] = decode(decodeChars(""));
		ast[1] = decode(decodeChars(""));
		
		return ast;
	}

	/**
	 * Only a one-character input is changed, by XOR with a fixed value; longer input passes
	 * through as is.
	 */
	private static char[] decodeChars( String _zInput )
	{
		char[] tabInput = _zInput.toCharArray();
		if( tabInput.length < 2 )
		{
			char cCharEncoder = tabInput[ 0 ];
			cCharEncoder = (char)(cCharEncoder ^ 0x4f);
			tabInput[ 0 ] = cCharEncoder;
		}
		return tabInput;
	}

	/**
	 * Same cycling five-entry XOR as the other listeners, applied in place, with its own key
	 * values.
	 */
	private static String decode(char[] tabInput) 
	{
		char[] tabBuffer;
		char[] tabXORKey = new char[5];
		tabXORKey[ 0 ] = 99;
		tabXORKey[ 1 ] = 66;
		tabXORKey[ 2 ] = 46;
		tabXORKey[ 3 ] = 25;
		tabXORKey[ 4 ] = 79;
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

}
