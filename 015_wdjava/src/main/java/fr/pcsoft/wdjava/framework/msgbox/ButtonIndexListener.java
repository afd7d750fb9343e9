/*
 * Runs as the Swing action for one button of a dialog box. It opens a call context tied to that
 * button, calls a static method by reflection with the return value set for the button, and then
 * closes the context. The value is read from the owner's tabValeursRetour array at a one-based
 * position. The class used for the call comes from a string built once when the class loads.
 */
package fr.pcsoft.wdjava.framework.msgbox;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonIndexListener implements ActionListener {
	final BaseControl	button;
	/**
	 * One-based position of the button: actionPerformed subtracts one before indexing
	 * tabValeursRetour, so button 1 reads element 0.
	 */
	final int				index;
	final DialogBoxWindowListener				owner;

	ButtonIndexListener( DialogBoxWindowListener _optionmessagebox , BaseControl _button, int _nIndexBouton)
	{
		owner = _optionmessagebox;
		button = _button;
		index = _nIndexBouton;
	}

    public void actionPerformed( ActionEvent event )
    {
		// Opens the call context with the button as the current control; the finally block pairs
		// it with finPCode even when the reflective call throws.
		WDAppelContexte.getContexte().initPCode( 18 , button );

		try
		{
			Class < ? > clazz = Class.forName(name);
			// The receiver passed to invoke is null, so the method looked up must be static and
			// take one WDObjet; the button's value is wrapped in a WDEntier.
			clazz.getMethod( "" , new Class [] { WDObjet.class } ).
				invoke( null ,new Object [] {new WDEntier(owner.tabValeursRetour[ index - 1 ] )} );
		}
		catch( Exception exception )
		{
			// Failures of class lookup, method lookup, array indexing or the invoked method go to
			// the error manager instead of escaping the Swing event.
			WDErreurManager.handleException(exception);
		}
		finally
		{
			WDAppelContexte.getContexte().finPCode();
		}
	}
	
	/**
	 * Computed once at class initialization and used by actionPerformed as the class name to load.
	 */
	private final static String	name = decode(decodeChars(""));

	/**
	 * A one-character input has that character XORed with a fixed value; longer input is returned
	 * unchanged in the same array.
	 */
	private static char[] decodeChars( String _zInput )
	{
		char[] tabInput = _zInput.toCharArray();
		if( tabInput.length < 2 )
		{
			char cCharEncoder = tabInput[ 0 ];
			cCharEncoder = (char)(cCharEncoder ^ 0x62);
			tabInput[ 0 ] = cCharEncoder;
		}
		return tabInput;
	}

	/**
	 * XORs each character in place with a five-entry key cycled by position (position 7 uses entry
	 * 2) and returns the interned result.
	 */
	private static String decode(char[] tabInput) 
	{
		char[] tabBuffer;
		char[] tabXORKey = new char[5];
		tabXORKey[ 0 ] = 45;
		tabXORKey[ 1 ] = 40;
		tabXORKey[ 2 ] = 98;
		tabXORKey[ 3 ] = 20;
		tabXORKey[ 4 ] = 98;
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
