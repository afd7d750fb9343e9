/*
 * Checked exception about a WDObjet whose text is built on demand by buildMessage from an error
 * code. Table entries serve as keys for WDMSG.getMessage and WDMSG.getLibelle. The table is
 * decoded once, at class load, by toChars and decode. The message handed to the superclass is
 * empty, so the readable text exists only as buildMessage's return value.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

// erreur portant sur un objet, dont le message est construit à partir d'un code
public class ObjetErrorException extends DetailedException
{
	private WDObjet	target	= null;

	private final static String[] messages =
		{
				decode( toChars( "")), 
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( "")),
				decode( toChars( ""))
		};

	public ObjetErrorException(WDObjet o  )
	{
		super("");
		this.target = o;
	}

	public String buildMessage(int code )
	{
		// Passes the target-present condition and one table entry to DebugLog before the null
		// check below. A null target then yields an empty string.
		DebugLog.log( target != null, messages[3] );
		
		if (target==null) return "";
		
		// les codes 1000 à 1999 portent sur un champ
		if ( (code>=1000) && (code<2000) )
		{
			// Within 1000 to 1999, a target whose isObjetAPCode is false gets a message built from
			// its type name and a fixed label, whatever the exact code.
			if ( !target.isObjetAPCode() )
			{
				return WDMSG.getMessage( messages[13], target.getNomType(), WDMSG.getLibelle(messages[16]) );
			}

			// Every branch except 1000 casts target to ElementIhm to read its name. Code 1004
			// joins two messages with a newline. Codes 1011, 1019 and 1020 share one message.
			// Codes 1001, 1007, 1010 and 1012 reuse one entry with different labels. Any other
			// code in range, such as 1013, falls to the default, which uses that same entry with
			// the code formatted by CalendarFactory.formatCode.
			switch (code)
			{
				case 1004:
					return WDMSG.getMessage(messages[17], ((ElementIhm)target)._getNom() )+"\n"+ WDMSG.getMessage(messages[5],target.getNomType());
				case 1000:
					return WDMSG.getMessage(messages[4], target.getString() );

				case 1005:
					return WDMSG.getMessage(messages[19], ((ElementIhm)target)._getNom() );

				case 1008:
					return WDMSG.getMessage(messages[8],((ElementIhm)target)._getNom() );

				case 1001:
					return WDMSG.getMessage(messages[6],((ElementIhm)target)._getNom(), WDMSG.getLibelle(messages[12]) );

				case 1007:
					return WDMSG.getMessage(messages[6],((ElementIhm)target)._getNom(), WDMSG.getLibelle(messages[18]) );

				case 1014:
					return WDMSG.getMessage(messages[15],((ElementIhm)target)._getNom(), target.getNomType());
				case 1012:
					return WDMSG.getMessage(messages[6],((ElementIhm)target)._getNom(), WDMSG.getLibelle(messages[14]) );
				case 1010:
					return WDMSG.getMessage(messages[6],((ElementIhm)target)._getNom(), WDMSG.getLibelle(messages[9]) );
				case 1011:
				case 1019:
				case 1020:
					return WDMSG.getMessage(messages[1],((ElementIhm)target)._getNom(), target.getNomType());

				case 1017:
					return WDMSG.getMessage(messages[2], ((ElementIhm)target)._getNom(), WDMSG.getLibelle(messages[11]) );

				case 1016:
					return WDMSG.getMessage(messages[7], ((ElementIhm)target)._getNom(), target.getNomType());

				case 1015:
					return WDMSG.getMessage(messages[10], ((ElementIhm)target)._getNom(), target.getNomType());

				case 1018:
					return WDMSG.getMessage(messages[0], ((ElementIhm)target)._getNom(), target.getNomType());

				default:
					return WDMSG.getMessage(messages[6],((ElementIhm)target)._getNom(), CalendarFactory.formatCode(code) );
			}
		}
		else
		{
			// Codes outside 1000 to 1999, including 0 and negatives, report the type name with the
			// formatted code. isObjetAPCode is not checked on this path.
			return WDMSG.getMessage(messages[13], target.getNomType(), CalendarFactory.formatCode(code) );
		}

	}

	// déchiffrement des chaînes de la classe
	private static char[] toChars( String s )
	{
		char[] chars = s.toCharArray();
		// The extra XOR is applied only to one-character strings.
		if (chars.length < 2 && chars.length > 0)
			chars[0] ^= 0x37;
		return chars;
	}

	private static String decode( char[] chars )
	{
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			// Five keys repeat by index mod 5. For example, index 3 and index 8 are both XORed
			// with 13. The output is interned.
			switch (i % 5)
			{
				case 0:
					key = 66;
					break;
				case 1:
					key = 73;
					break;
				case 2:
					key = 123;
					break;
				case 3:
					key = 13;
					break;
				default:
					key = 55;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
