/*
 * Builds the readable description of an error raised on a runtime object, choosing a message
 * template by error code and filling it with the object's name, type or value. The object is set
 * once by the constructor and only read afterwards. Codes 1000 to 1999 on objects whose
 * isObjetAPCode is true get per-code templates; every other case gets a generic type template.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

/**
 * Exception <code>ObjectErrorException</code><br>
 * <br>
 * Cette exception indique une erreur sur une variable WDObjet
 */
public class ObjectErrorException extends WdException
{
	/**
	 * Champ <code>object</code> :<br>
	 * <br>
	 * Objet à l'origine de l'erreur
	 */
	private WDObjet object = null;

	/**
	 * Constructeur de l' <code>ObjectErrorException</code> :<br>
	 * <br>
	 * Crée une exception de ce type avec la variable ayant généré l'erreur
	 * 
	 * @param _object
	 *            WDObjet : l'objet à l'origine de l'erreur
	 */
	public ObjectErrorException(WDObjet _object)
	{
		super("");//$NON-NLS-1$
		object = _object;
	}

	/**
	 * Méthode <code>describeError</code> :<br>
	 * <br>
	 * Permet d'avoir la description de l'erreur à partir du code de l'erreur
	 * 
	 * @param _nOrCode
	 *            int : le code d'erreur
	 * @return String : la description de l'erreur
	 */
	public String describeError(int _nOrCode)
	{
		// Logs only when object is null, because a true first argument disables the call, and only
		// if DebugLog found its activation file.
		DebugLog.logMessage(object != null, strings[19]);
		if (object == null)
		{
			return "";//$NON-NLS-1$
		}
		else if (_nOrCode >= 1000 && _nOrCode < 2000)
		{
			if (!object.isObjetAPCode())
			{
				return MessageFormatter.formatWithParams(strings[14], object.getNomType(),
				                          MessageFormatter.getMessage(strings[11]));
			}
			else
			{
				// Every case here except 1000 casts object to ChampBase, so a flagged object of
				// another class throws ClassCastException instead of returning text.
				switch (_nOrCode)
				{
					case 1001:
						return MessageFormatter.formatWithParams(strings[8], ((ChampBase) object)._getNom(), MessageFormatter
						    .getMessage(strings[7]));
					// Code 1000 describes the object by its string value rather than its name.
					case 1000:
						return MessageFormatter.formatWithParam(strings[17], object.getString());
					case 1004:
						return MessageFormatter.formatWithParam(strings[10], ((ChampBase) object)._getNom())
						    + "\n"
						    + MessageFormatter.formatWithParam(strings[0], object.getNomType());
					case 1005:
						return MessageFormatter.formatWithParam(strings[6], ((ChampBase) object)._getNom());
					case 1007:
						return MessageFormatter.formatWithParams(strings[8], ((ChampBase) object)._getNom(), MessageFormatter
						    .getMessage(strings[2]));
					case 1008:
						return MessageFormatter.formatWithParam(strings[18], ((ChampBase) object)._getNom());
					case 1010:
						return MessageFormatter.formatWithParams(strings[8], ((ChampBase) object)._getNom(), MessageFormatter
						    .getMessage(strings[1]));
					// Codes 1011, 1019 and 1020 use the same template, strings[3], with the same
					// arguments, so their texts are identical.
					case 1011:
						return MessageFormatter
						    .formatWithParams(strings[3], ((ChampBase) object)._getNom(), object.getNomType());
					case 1012:
						return MessageFormatter.formatWithParams(strings[8], ((ChampBase) object)._getNom(), MessageFormatter
						    .getMessage(strings[9]));
					case 1014:
						return MessageFormatter.formatWithParams(strings[5], ((ChampBase) object)._getNom(), object.getNomType());
					case 1015:
						return MessageFormatter.formatWithParams(strings[4], ((ChampBase) object)._getNom(), object.getNomType());
					case 1019:
						return MessageFormatter
						    .formatWithParams(strings[3], ((ChampBase) object)._getNom(), object.getNomType());
					case 1020:
						return MessageFormatter
						    .formatWithParams(strings[3], ((ChampBase) object)._getNom(), object.getNomType());
					case 1017:
						return MessageFormatter.formatWithParams(strings[16], ((ChampBase) object)._getNom(), MessageFormatter
						    .getMessage(strings[15]));
					case 1018:
						return MessageFormatter.formatWithParams(strings[12], ((ChampBase) object)._getNom(), object.getNomType());
					case 1016:
						return MessageFormatter.formatWithParams(strings[13], ((ChampBase) object)._getNom(), object.getNomType());
					// Any other code in range, such as 1003, reuses the template of 1001 with the
					// code formatted by CodeFormatter.
					default:
						return MessageFormatter.formatWithParams(strings[8], ((ChampBase) object)._getNom(), CodeFormatter
						    .formatCode(_nOrCode));
				}
			}
		}
		else
		{
			// Codes outside 1000 to 1999, such as 500 or 2001, need no cast, so any WDObjet gets
			// its type and the formatted code.
			return MessageFormatter.formatWithParams(strings[14], object.getNomType(), CodeFormatter.formatCode(_nOrCode));
		}
	}

    /**
     * Copies the literal into a char array; a one-character array first has its character XORed
     * with 10, while empty or longer arrays pass unchanged.
     */
    private static char[] toKeyChars(final String keyChars) {
    	final char[] charArray = keyChars.toCharArray();
    	if (charArray.length<2 && charArray.length > 0) {
    			charArray[0] = (char) (charArray[0]^10);
    	}
    	return charArray;   
    }

    /**
     * XORs each character in place with one of five keys picked by position modulo 5, so index 7
     * uses the case 2 key, then interns the result.
     */
    private static String decode(final char[] chars) {
        final char[] realStringChars = chars;
        final int realStringCharsLength = realStringChars.length;       
        for (int i = 0, ie = realStringCharsLength; i < ie; i++) {
             char cs = realStringChars[i];
             char ks = ' ';
             switch (i % 5) {
             case 0:
               ks = 123;
            break;
			case 1:
			   ks = 34;
			break;
			case 2:
			   ks = 46;
			break;
			case 3:
			   ks = 110;
			break;
			case 4:
			   ks = 10;
			break;           
			}
             realStringChars[i] = (char) (cs ^ ks);
        }         
        return new String(realStringChars).intern();
 	}
    
	/**
	 * describeError reads these entries by position, index 19 as log text and the rest as
	 * templates, so reordering or inserting entries changes which message each code gets.
	 */
	private static final String[] strings = {
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
		decode(toKeyChars("")),
	};
}
