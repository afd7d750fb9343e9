/*
 * Creates an empty WDObjet of the matching wrapper class for a numeric type code. For codes 36, 37
 * and 111 it builds an object from a reflective Constructor instead, or a plain WDObjetDynamique
 * when no constructor is given. Unknown codes and constructor failures are reported through
 * WDAPIJava.reportError, after which the result is null.
 */
package fr.pcsoft.wdjava.framework.factory;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetDynamique;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;

public class ObjectFactory {
	public static int	flag =	0;
	private static String[] strings = new String[]{ decodeString(encodeChars("")), decodeString(encodeChars(""))};

	/**
	 * With no constructor, codes 36, 37 and 111 give a plain WDObjetDynamique.
	 */
	public static WDObjet createObject(final int pType) {
		return createObject(pType, null, false);
	}

	public static WDObjet createObject(final int pType, final Constructor pConstructor, final boolean pCloneOnly) {
		WDObjet object = null;
		// Several codes share one class: for example 4 and 8 both give WDEntier, and 5, 9 and 14
		// give WDEntier8.
		switch( pType ) {
		case 4:
		case 8:
			object = new WDEntier();
			break;

		case 5:
		case 9:
		case 14:
			object = new WDEntier8();
			break;

		case 17:
		case 19:
			object = new WDChaine();
			break;

		case 12:
			object = new WDReel();
			break;

		case 1:
			object = new WDBooleen();
			break;

		case 24:
			object = new WDDate();
			break;

		case 25:
			object = new WDHeure();
			break;

		case 26:
			object = new WDDateHeure();
			break;

		case 27:
			object = new WDDuree();
			break;

		case 10:
			object = new WDMonetaire();
			break;

		case 28:
		case 30:
			object = new WDBuffer();
			break;

		case 36:
		case 37:
		case 111:
			object = createFromConstructor( pConstructor, pCloneOnly );        	
			break;

		default :
			// ValueConverter.getErrorMessage turns the unknown code into text, which is inserted
			// into the strings[1] message; object stays null.
			WDAPIJava.reportError( WDMSG.formatMessage( strings[1], ValueConverter.getErrorMessage( pType )));
			break;
		}

		return object;
	}

	private static WDObjet createFromConstructor( final Constructor pConstructor, final boolean pCloneOnly) {
		WDObjet object = null;

		try {
			/* Sans constructeur : simple objet dynamique. */
			if (pConstructor == null) {
				object = new WDObjetDynamique();
			}
			/* pCloneOnly : objet dynamique lié à la classe déclarante, sans appeler le constructeur. */
			else {
				if (pCloneOnly) {	
					object = new WDObjetDynamique(pConstructor.getDeclaringClass() );
				} 
				else {
					// Constructor.newInstance treats a null argument array as no arguments, so the
					// constructor must take none.
					final Object[] param = null;
					// Any failure lands in the catch, including a ClassCastException when the new
					// instance is not a WDObjet.
					object = (WDObjet) pConstructor.newInstance(param);
				}
			}
		} 
		catch (final Exception e) {
			
			// The caught exception's details are not included in the report, and object stays
			// null.
			WDAPIJava.reportError( WDMSG.getMessage( strings[0] ) );
		}
		return object;
	}

	private static char[] encodeChars(final String s) {
		final char[] r = s.toCharArray();
		if (r.length < 2) {
			r[0] ^= 0x0A;
		}
		return r;
	}

	/**
	 * XORs each character in place with a value picked by its index modulo 5 and returns the
	 * interned string.
	 */
	private static String decodeString(char[] c_) {
		char[] r = c_;
		for (int i = 0, j = r.length; i < j; i++) {
			int x = 0;
			switch (i % 5) {
			case 0: {
				x = 0x17;
				break;
			}
			case 1: {
				x = 0x4D;
				break;
			}
			case 2: {
				x = 0x70;
				break;
			}
			case 3: {
				x = 0x1B;
				break;
			}
			default: {
				x = 0x0A;
				break;
			}
			}
			r[i] ^= x;
		}

		return new String(r).intern();
	}
}
