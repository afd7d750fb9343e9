/*
 * Stores error report fields in an EnumMap from ErrorKey to String and renders them two ways.
 * describe() builds a short text from the WLanguage process, the function, a notice for one error
 * code and the message. toString() lists each non-empty field under category headers. Both use the
 * static array s, built at class load through toChars and decode.
 */
package fr.pcsoft.wdjava.core.erreur.report;

import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

import java.util.EnumMap;

public abstract class ErrorInfoMap extends EnumMap<ErrorKey, String> {

	/**
	 * EnumMap needs the key class to size its storage, and subclasses pass ErrorKey.class.
	 */
	protected ErrorInfoMap( Class<ErrorKey> keyType ) {
		super( keyType );
	}
	
	/**
	 * Permet de retourner la valeur associée à une clef.
	 * 
	 * @param key la clef recherchée
	 * @return la valeur [réelle] associée
	 */
	public final String getValue( ErrorKey key ) { return super.get( key ); }
	
	
	public final String describe() {
		StringBuilder ing = new StringBuilder();
		String infoPart = getValue(ErrorKey.ERROR_WL_PROCESS);
		if(!StringComparator.isEmpty(infoPart)) {
			ing.append(MessageBuilder.getMessage(s[3], infoPart)+s[6]);
		}
		infoPart = getValue(ErrorKey.ERROR_WL_FUNCTION);
		if(!StringComparator.isEmpty(infoPart)) {
			ing.append(MessageBuilder.formatMessage(s[5], infoPart)+"\n");
		}
		infoPart = getValue(ErrorKey.ERROR_CODE);
		// A missing or empty code gives 0, which skips the special case below.
		int errCode = !StringComparator.isEmpty(infoPart)?CalendarFactory.toInt(infoPart):0;
		// Only code 73001 adds an extra line: s[7] on Android and s[4] on other platforms.
		if(errCode == 73001) {
			
			ing.append((PlatformInfo.getOsType()==ApplicationPlatform.ANDROID?
					MessageBuilder.formatMessage(s[7],new String[0]) :
						 MessageBuilder.formatMessage(s[4],new String[0]))+"\n" );
		}
		// The message is appended without a check, so when it is absent StringBuilder writes the
		// text null.
		ing.append(getValue(ErrorKey.ERROR_MESSAGE));
		return ing.toString();
	}
	
	public @Override String toString() {
		StringBuilder description = new StringBuilder();
		ErrorCategory cat = null;
		String refValue = null;
		for (ErrorKey key : ErrorKey.values()) { // On utilise l'Enum ErrorKey pour afficher les rapports
			refValue = get(key); // La méthode get(Object Key) de l'enumMap retourne la valeur asocciée à la clef
			if(StringComparator.isEmpty(refValue)) {
				continue;
			}
			// Keys are visited in ErrorKey declaration order and a header is written each time the
			// category changes, so keys of one category that are not contiguous get repeated
			// headers.
			if(cat!=key.getCategory()) {
				if(null!=cat) description.append(s[2]);
				cat = key.getCategory();
				description.append(s[0]+cat.getName()+s[1]);
				description.append(s[2]);
			}
			// The name and value are joined with nothing between them.
			description.append(key.getName()+""+refValue);
			description.append(s[2]);
		}
		return description.toString();
	}
	
	private final static String[] s = { // Stocker les différents données sous forme de tableau de chaine 
		decode(toChars("")), decode(toChars("")), decode(toChars("")),
		decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
		decode(toChars(""))
	};

	private static char [] toChars(String s) {
		char [] cs = s.toCharArray();
		if(cs.length<2) {
			cs[0] = (char)(cs[0] ^ 0x15);
		}
		return cs;
	}
	
	/**
	 * XORs each char in place with a key chosen by its index modulo 5, then returns the interned
	 * string.
	 */
	private static String decode(final char[] ds) {
		char[] dbgds; 
		for (int i = 0, len = (dbgds = ds).length; i < len; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 52;
					break;
				case 1:
					key = 127;
					break;
				case 2:
					key = 33;
					break;
				case 3:
					key = 51;
					break;
				default:
					key = 21;
					break;
			}
			dbgds[i] = (char) (dbgds[i] ^ key);
		}
		
		return new String(dbgds).intern();
	}

}
