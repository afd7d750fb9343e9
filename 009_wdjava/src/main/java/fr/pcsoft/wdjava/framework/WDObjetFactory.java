/*
 * Builds a fresh WDObjet for a numeric type code. createValue switches on the code and creates the
 * matching value class. For codes 36 and 37 it instead either wraps the constructor's declaring
 * class in a WDObjetDynamique or calls the constructor reflectively. Any code without a case, and
 * any failure on the reflective path, is reported through WDAPIJava.throwError. The messages come
 * from g_tableauStrings, which is filled once when the class loads.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.crypto.DateConverter;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;

public class WDObjetFactory {

	/**
	 * Entry 0 is used for the message when building an object fails, entry 1 for the
	 * unsupported-type message.
	 */
	private static String[]	g_tableauStrings	= { 
		 dechiffrer( chaineVersCaracteres( "" ) ),
 dechiffrer( chaineVersCaracteres( "" ) )};

	public static WDObjet createValue( int p_nTypeVar, Constructor p_constructeur, boolean p_bObjetDynamique ) {
		WDObjet valeur = null;
		// Some codes share a class: 17 and 19 both give a WDChaine, and 36 and 37 take the object
		// path. For example, a code of 9 yields a new WDEntier8.
		switch( p_nTypeVar ) {
			case 1:
				valeur = new WDBooleen();
				break;
			case 8:
				valeur = new WDEntier();
				break;
			case 9:
				valeur = new WDEntier8();
				break;
			case 10:
				valeur = new WDMonetaire();
				break;
			case 12:
				valeur = new WDReel();
				break;
			case 17:
			case 19:
				valeur = new WDChaine();
				break;
			case 27:
				valeur = new WDDuree();
				break;
			case 24:
				valeur = new WDDate();
				break;
			case 25:
				valeur = new WDHeure();
				break;
			case 26:
				valeur = new WDDateHeure();
				break;
			case 36:
			case 37:

				try {
					// Both branches read p_constructeur, so it must be non-null for codes 36 and
					// 37.
					if( p_bObjetDynamique )
						valeur = new WDObjetDynamique( p_constructeur.getDeclaringClass() );
					else
						valeur = ( WDObjet ) p_constructeur.newInstance( null );
				} catch( Exception e ) {
					// Any exception from either branch lands here, including a ClassCastException
					// when the built object is not a WDObjet. In that case valeur stays null.
					WDAPIJava.throwError( WDMSG.getFormattedMessage( g_tableauStrings[0] ) );
				}

				break;
			default:
				// The error names the rejected code through DateConverter.getNomTypeVar, e.g. the
				// type name for code 34.
				WDAPIJava.throwError( WDMSG.getMessageWithOneArg( g_tableauStrings[1], DateConverter.getNomTypeVar(p_nTypeVar) ) );
				break;
		}
		// Null here means an error branch ran and throwError returned control.
		return valeur;
	}

	// First step of the string-table decoding: single-character strings get an extra XOR
	private static char[] chaineVersCaracteres( String p_string )
	{
		char[] tabCar = p_string.toCharArray();
		if( tabCar.length < 2 ) {
			tabCar[0] = ( char ) ( tabCar[0] ^ 0x4f );
		}
		return tabCar;
	}

	// XORs each character with a five-value rotating key and interns the result
	private static String dechiffrer( char[] p_tableauString )
	{
		for( int i = 0, nCount = p_tableauString.length; i < nCount; i++ )
		{
			int nIndex = 0;
			switch( i % 5 )
			{
				case 0:
					nIndex = 0x48;
					break;
				case 1:
					nIndex = 0x13;
					break;
				case 2:
					nIndex = 0x69;
					break;
				case 3:
					nIndex = 0x4b;
					break;
				default:
					nIndex = 0x4f;
					break;
			}
			p_tableauString[i] = ( char ) ( p_tableauString[i] ^ nIndex );
		}
		return new String(p_tableauString).intern();
	}
}
