/*
 * Converts between numeric code pages, charset names, language and sublanguage ids, a compact
 * locale index, message labels and java.util.Locale objects, using switch tables whose string
 * constants all come from the names array. The static initializer fills names once, when the class
 * loads, by passing each literal through decodeChars and then decodeString. charsetName is the
 * only mutable shared state: it starts as the JVM default charset, and setCharsetName replaces it
 * only after a support check. mapLocaleId and localeIdFromIndex convert between language ids and
 * the compact index, while codePageFromIndex, getLocaleLabel and getLocale all read the language
 * id.
 */
package fr.pcsoft.wdjava.framework.encoding;

import fr.pcsoft.wdjava.framework.EncodingSupport;
import fr.pcsoft.wdjava.framework.erreur.WDMessageException;
import fr.pcsoft.wdjava.framework.log.ErrorLog;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Encodages supportés.
 */
public class EncodingTable implements EncodingSupport {
	/**
	 * Configured charset, returned by charsetForCodePage for code page 255; it starts as the JVM
	 * default and changes only through setCharsetName.
	 */
	private static String charsetName = Charset.defaultCharset().name();
	/**
	 * Table of every string constant the methods read by fixed position; it is filled only in the
	 * static initializer, so its order defines every index used above it.
	 */
	private static final String[] names;

	public static final String getCharsetName() {
		return charsetName;
	}

	/**
	 * Keeps the current value when the charset is rejected, so the field always holds a name that
	 * Charset.isSupported accepted or the JVM default; a syntactically illegal name makes
	 * Charset.isSupported throw IllegalCharsetNameException rather than reaching the message
	 * exception.
	 */
	public static final void setCharsetName(String charsetName) throws WDMessageException {
		if (!Charset.isSupported(charsetName)) {
			// The error text is looked up through WDMSG using the entry at position 144 as its
			// key.
			throw new WDMessageException(WDMSG.getErrorMessage(names[144])); 
		}

		EncodingTable.charsetName = charsetName;
	}
	
	/**
	 * Nom du jeu de caractères correspondant à un identifiant de jeu de caractères.
	 * L'identifiant 255 renvoie le jeu de caractères courant.
	 */
	public static final String charsetForCodePage(int codePage) {

		// This local shadows the static field, which is why case 255 has to qualify the field with
		// the class name.
		String charsetName;

		switch (codePage) {
			case 0:
				charsetName = names[3];
				break;
			case 128:
				charsetName = names[14];
				break;
			case 129:
				charsetName = names[4];
				break;
			case 134:
				charsetName = names[11];
				break;
			case 136:
				charsetName = names[7];
				break;
			case 161:
				charsetName = names[13];
				break;
			case 162:
				charsetName = names[9];
				break;
			case 163:
				charsetName = names[1];
				break;
			case 177:
				charsetName = names[0];
				break;
			case 178:
				charsetName = names[6];
				break;
			case 186:
				charsetName = names[2];
				break;
			case 204:
				charsetName = names[8];
				break;
			case 222:
				charsetName = names[5];
				break;
			case 238:
				charsetName = names[10];
				break;
			case 255:
				// Only code page 255 follows setCharsetName; all other code pages ignore the
				// configured value.
				charsetName = EncodingTable.charsetName;
				break;
			case 65001:
				charsetName = names[12];
				break;

			default:
				// An unknown code page yields the JVM default charset, not the configured one, so
				// charsetForCodePage(999) can differ from charsetForCodePage(255) after
				// setCharsetName.
				charsetName = Charset.defaultCharset().name();
				break;
		}

		return charsetName;
	}

	/**
	 * Inverse of charsetForCodePage: each name that charsetForCodePage returns for a listed code
	 * page maps back to that same code page, for example names[8] gives 204 and
	 * charsetForCodePage(204) gives names[8]. Comparison ignores case, the tests run in chain
	 * order so the first match wins, and a null name throws NullPointerException at the first
	 * equalsIgnoreCase call.
	 */
	public static final int codePageForCharsetName(String name) {
		// 127 marks a name that matches no entry; no branch returns 255, so the configured charset
		// comes back as its own code page only if it equals one of the listed names.
		int codePage = 127;
		if (name.equalsIgnoreCase(names[3])) {
			codePage = 0;
		} else if (name.equalsIgnoreCase(names[6])) {
			codePage = 178;
		} else if (name.equalsIgnoreCase(names[2])) {
			codePage = 186;
		}else if (name.equalsIgnoreCase(names[11])) {
			codePage = 134;
		}else if (name.equalsIgnoreCase(names[7])) {
			codePage = 136;
		}else if (name.equalsIgnoreCase(names[4])) {
			codePage = 129;
		}else if (name.equalsIgnoreCase(names[10])) {
			codePage = 238;
		}else if (name.equalsIgnoreCase(names[13])) {
			codePage = 161;
		}else if (name.equalsIgnoreCase(names[0])) {
			codePage = 177;
		}else if (name.equalsIgnoreCase(names[14])) {
			codePage = 128;
		}else if (name.equalsIgnoreCase(names[12])) {
			codePage = 65001;
		}else if (name.equalsIgnoreCase(names[8])) {
			codePage = 204;
		}else if (name.equalsIgnoreCase(names[5])) {
			codePage = 222;
		}else if (name.equalsIgnoreCase(names[9])) {
			codePage = 162;
		}else if (name.equalsIgnoreCase(names[1])) {
			codePage = 163;
		}
		return codePage;
	}

	/**
	 * Turns a language id and sublanguage id into the compact index that localeIdFromIndex maps
	 * back to the language id. For example mapLocaleId(9, 3) returns 4, and localeIdFromIndex(4)
	 * returns 9. The sublanguage matters only for language ids 4, 9, 12, 22 and 26, and it is lost
	 * on the way back.
	 */
	public static int mapLocaleId(int wdLanguageId, int wdSubLanguageId){
		int localeId;

		switch (wdLanguageId) {
			case 1:
				localeId = 19;
				break;
			case 2:
				localeId = 21;
				break;
			case 3:
				localeId = 45;
				break;
			case 4:
				// Sublanguage 1 selects index 22 and any other sublanguage selects 23;
				// localeIdFromIndex maps both back to 4.
				switch (wdSubLanguageId) {
					case 1:
						localeId = 22;
						break;

					default:
						localeId = 23;
				}

				break;
			case 5:
				localeId = 18;
				break;
			case 6:
				localeId = 6;
				break;
			case 7:
				localeId = 1;
				break;
			case 8:
				localeId = 27;
				break;
			case 9:
				// Four indexes (2, 4, 30 and 3) all come from language id 9, which is why
				// localeIdFromIndex maps 2, 3, 4 and 30 to 9.
				switch (wdSubLanguageId) {
					case 1:
						localeId = 2;
						break;
					case 3:
						localeId = 4;
						break;
					case 6:
						localeId = 30;
						break;
					default:
						localeId = 3;
				}
				break;
			case 10:
				localeId = 7;
				break;
			case 11:
				localeId = 8;
				break;
			case 12:
				switch (wdSubLanguageId) {
					case 3:
						localeId = 9;
						break;
					default:
						localeId = 5;
				}

				break;
			case 13:
				localeId = 28;
				break;
			case 14:
				localeId = 29;
				break;
			case 15:
				localeId = 10;
				break;
			case 16:
				localeId = 11;
				break;
			case 17:
				localeId = 31;
				break;
			case 18:
				localeId = 24;
				break;
			case 19:
				localeId = 12;
				break;
			case 20:
				localeId = 13;
				break;
			case 21:
				localeId = 34;
				break;
			case 22:
				switch (wdSubLanguageId) {
				case 1:
					localeId = 15;
					break;
				default:
					localeId = 14;
				}
				break;
			case 24:
				localeId = 35;
				break;
			case 25:
				localeId = 16;
				break;
			case 26:
				// Sublanguages 2 and 3 share index 36; every other sublanguage goes to 25.
				switch (wdSubLanguageId) {
				case 2:
				case 3:
					localeId = 36;
					break;
				default:
					localeId = 25;
				}
				break;
			case 27:
				localeId = 37;
				break;
			case 29:
				localeId = 17;
				break;
			case 30:
				localeId = 39;
				break;
			case 31:
				localeId = 40;
				break;
			case 33:
				localeId = 46;
				break;
			case 35:
				localeId = 44;
				break;
			case 36:
				localeId = 38;
				break;
			case 37:
				localeId = 26;
				break;
			case 38:
				localeId = 32;
				break;
			case 39:
				localeId = 33;
				break;
			case 42:
				localeId = 41;
				break;
			case 47:
				localeId = 47;
				break;
			case 54:
				localeId = 42;
				break;
			case 57:
				localeId = 50;
				break;
			case 69:
				localeId = 43;
				break;
			case 70:
				localeId = 48;
				break;
			case 89:
				localeId = 49;
				break;
			default:
				// Unknown language ids, 0 included, give 0, and localeIdFromIndex(0) also gives 0,
				// so an unknown id survives a round trip as 0.
				localeId = 0;
		}
		return localeId;
	}

	/**
	 * Despite its name, this takes a language id, the same domain that getLocale reads, not the
	 * compact index that mapLocaleId produces. It groups language ids that share a code page, so
	 * language id 25 gives 204, and charsetForCodePage(204) then gives names[8].
	 */
	public static int codePageFromIndex(int localeId)
	{
		int codePage;
		switch (localeId) {
			case 1:
				codePage = 178;
				break;
			case 2:
			case 25:
			case 34:
				codePage = 204;
				break;
			case 4:
				codePage = 134;
				break;
			case 5:
			case 14:
			case 21:
			case 24:
			case 26:
			case 27:
			case 28:
			case 35:
			case 36:
			case 43:
			case 47:
			case 55:
			case 67:
				codePage = 238;
				break;
			case 8:
				codePage = 161;
				break;
			case 13:
				codePage = 177;
				break;
			case 17:
				codePage = 128;
				break;
			case 18:
				codePage = 129;
				break;
			case 30:
				codePage = 222;
				break;
			case 31:
				codePage = 162;
				break;
			case 37:
			case 38:
			case 39:
				codePage = 186;
				break;
			case 42:
				codePage = 163;
				break;
			case 57:
			case 69:
			case 70:
			case 89:
				codePage = 65001;
				break;
			default:
				// Language ids with no entry, such as 3 or 7, give code page 0, which
				// charsetForCodePage turns into names[3].
				codePage = 0;
				break;
		}
		return codePage;
	}

	/**
	 * Reads the language id and sublanguage id, like getLocale, and returns the WDMSG message
	 * whose key is the chosen names entry. The sublanguage splits are the same as in mapLocaleId;
	 * for example (9, 6) reads names[143] and (9, 2) reads names[116].
	 */
	public static final String getLocaleLabel(int localeId, int localeCOuntryId) {
		String label;
		switch (localeId) {
			case 1:
				label = WDMSG.getMessage(names[99]);
				break;
			case 2:
				label = WDMSG.getMessage(names[134]);
				break;
			case 3:
				label = WDMSG.getMessage(names[138]);
				break;
			case 4:
				switch (localeCOuntryId) {
					case 1:
						label = WDMSG.getMessage(names[100]);
						break;
					default:
						label = WDMSG.getMessage(names[117]);
						break;
				}
				break;
			case 5:
				label = WDMSG.getMessage(names[102]);
				break;
			case 6:
				label = WDMSG.getMessage(names[105]);
				break;
			case 7:
				label = WDMSG.getMessage(names[122]);
				break;
			case 8:
				label = WDMSG.getMessage(names[131]);
				break;
			case 9:
				switch (localeCOuntryId) {
					case 1:
						label = WDMSG.getMessage(names[125]);
						break;
					case 3:
						label = WDMSG.getMessage(names[139]);
						break;
					case 6:
						label = WDMSG.getMessage(names[143]);
						break;
					default:
						label = WDMSG.getMessage(names[116]);
						break;
				}
				break;
			case 10:
				label = WDMSG.getMessage(names[109]);
				break;
			case 11:
				label = WDMSG.getMessage(names[129]);
				break;
			case 12:
				switch (localeCOuntryId) {
					case 3:
						label = WDMSG.getMessage(names[107]);
						break;
					default:
						label = WDMSG.getMessage(names[113]);
						break;
				}
				break;
			case 13:
				label = WDMSG.getMessage(names[110]);
				break;
			case 14:
				label = WDMSG.getMessage(names[126]);
				break;
			case 15:
				label = WDMSG.getMessage(names[132]);
				break;
			case 16:
				label = WDMSG.getMessage(names[101]);
				break;
			case 17:
				label = WDMSG.getMessage(names[127]);
				break;
			case 18:
				label = WDMSG.getMessage(names[133]);
				break;
			case 19:
				label = WDMSG.getMessage(names[141]);
				break;
			case 20:
				label = WDMSG.getMessage(names[114]);
				break;
			case 21:
				label = WDMSG.getMessage(names[112]);
				break;
			case 22:
				switch (localeCOuntryId) {
					case 1:
						label = WDMSG.getMessage(names[104]);
						break;
					default:
						label = WDMSG.getMessage(names[119]);
						break;
				}
				break;
			case 24:
				label = WDMSG.getMessage(names[124]);
				break;
			case 25:
				label = WDMSG.getMessage(names[128]);
				break;
			case 26:
				switch (localeCOuntryId) {
					case 2:
					case 3:
						label = WDMSG.getMessage(names[98]);
						break;
					default:
						label = WDMSG.getMessage(names[121]);
						break;
				}
				break;
			case 27:
				label = WDMSG.getMessage(names[120]);
				break;
			case 29:
				label = WDMSG.getMessage(names[111]);
				break;
			case 30:
				label = WDMSG.getMessage(names[115]);
				break;
			case 31:
				label = WDMSG.getMessage(names[142]);
				break;
			case 33:
				label = WDMSG.getMessage(names[106]);
				break;
			case 36:
				label = WDMSG.getMessage(names[123]);
				break;
			case 37:
				label = WDMSG.getMessage(names[136]);
				break;
			case 38:
				label = WDMSG.getMessage(names[118]);
				break;
			case 39:
				label = WDMSG.getMessage(names[130]);
				break;
			case 42:
				label = WDMSG.getMessage(names[140]);
				break;
			case 54:
				label = WDMSG.getMessage(names[135]);
				break;
			case 57:
				label = WDMSG.getMessage(names[137]);
				break;
			case 69:
				label = WDMSG.getMessage(names[108]);
				break;
			case 70:
				label = WDMSG.getMessage(names[103]);
				break;
			case 89:
				label = WDMSG.getMessage(names[97]);
				break;
			default:
				// Language ids without a label give an empty string rather than a message lookup;
				// this includes 35 and 47, which mapLocaleId accepts.
				label = "";
		}
		return label;
	}

	/**
	 * Maps a compact index back to its language id, so every value mapLocaleId can return comes
	 * back to the language id it came from. Indexes 20 and 25 are also accepted and give 26, like
	 * 36 does.
	 */
	public static final int localeIdFromIndex(int localeIdIndex) {
		// Starting at 0 gives the result for indexes outside 1 to 50, because the default branch
		// only breaks.
		int localeId = 0;

		switch (localeIdIndex) {
			case 1:
				localeId = 7;
				break;
			// These indexes differ only by sublanguage in mapLocaleId, so here they collapse to
			// the single language id 9.
			case 2:
			case 3:
			case 4:
				localeId = 9;
				break;
			case 5:
				localeId = 12;
				break;
			case 6:
				localeId = 6;
				break;
			case 7:
				localeId = 10;
				break;
			case 8:
				localeId = 11;
				break;
			case 9:
				localeId = 12;
				break;
			case 10:
				localeId = 15;
				break;
			case 11:
				localeId = 16;
				break;
			case 12:
				localeId = 19;
				break;
			case 13:
				localeId = 20;
				break;
			case 14:
			case 15:
				localeId = 22;
				break;
			case 16:
				localeId = 25;
				break;
			case 17:
				localeId = 29;
				break;
			case 18:
				localeId = 5;
				break;
			case 19:
				localeId = 1;
				break;
			case 20:
				localeId = 26;
				break;
			case 21:
				localeId = 2;
				break;
			case 22:
			case 23:
				localeId = 4;
				break;
			case 24:
				localeId = 18;
				break;
			case 25:
				localeId = 26;
				break;
			case 26:
				localeId = 37;
				break;
			case 27:
				localeId = 8;
				break;
			case 28:
				localeId = 13;
				break;
			case 29:
				localeId = 14;
				break;
			case 30:
				localeId = 9;
				break;
			case 31:
				localeId = 17;
				break;
			case 32:
				localeId = 38;
				break;
			case 33:
				localeId = 39;
				break;
			case 34:
				localeId = 21;
				break;
			case 35:
				localeId = 24;
				break;
			case 36:
				localeId = 26;
				break;
			case 37:
				localeId = 27;
				break;
			case 38:
				localeId = 36;
				break;
			case 39:
				localeId = 30;
				break;
			case 40:
				localeId = 31;
				break;
			case 41:
				localeId = 42;
				break;
			case 42:
				localeId = 54;
				break;
			case 43:
				localeId = 69;
				break;
			case 44:
				localeId = 35;
				break;
			case 45:
				localeId = 3;
				break;
			case 46:
				localeId = 33;
				break;
			case 47:
				localeId = 47;
				break;
			case 48:
				localeId = 70;
				break;
			case 49:
				localeId = 89;
				break;
			case 50:
				localeId = 57;
				break;
			default:
				break;
		}

		return localeId;
	}

	/**
	 * A separate numbering from the other tables: values 2 to 61 and 65 map to ids, with inputs 19
	 * to 30 moving into the 201 to 212 range and inputs 31 to 61 shifted down by 12, for example
	 * 40 gives 28.
	 */
	public static int toLocaleIndex(int localeVal) {
		int id;
		switch (localeVal) {
			case 2:
				id = 3;
				break;
			case 3:
				id = 1;
				break;
			case 4:
				id = 2;
				break;
			case 5:
				id = 4;
				break;
			case 6:
				id = 9;
				break;
			case 7:
				id = 6;
				break;
			case 8:
				id = 7;
				break;
			case 9:
				id = 8;
				break;
			case 10:
				id = 10;
				break;
			case 11:
				id = 11;
				break;
			case 12:
				id = 12;
				break;
			case 13:
				id = 13;
				break;
			case 14:
				id = 14;
				break;
			case 15:
				id = 15;
				break;
			case 16:
				id = 16;
				break;
			case 17:
				id = 17;
				break;
			case 18:
				id = 18;
				break;
			case 19:
				// From here to input 30 the result is input plus 182, for example 25 gives 207.
				id = 201;
				break;
			case 20:
				id = 202;
				break;
			case 21:
				id = 203;
				break;
			case 22:
				id = 204;
				break;
			case 23:
				id = 205;
				break;
			case 24:
				id = 206;
				break;
			case 25:
				id = 207;
				break;
			case 26:
				id = 208;
				break;
			case 27:
				id = 209;
				break;
			case 28:
				id = 210;
				break;
			case 29:
				id = 211;
				break;
			case 30:
				id = 212;
				break;
			case 31:
				id = 19;
				break;
			case 32:
				id = 20;
				break;
			case 33:
				id = 21;
				break;
			case 34:
				id = 22;
				break;
			case 35:
				id = 23;
				break;
			case 36:
				id = 24;
				break;
			case 37:
				id = 25;
				break;
			case 38:
				id = 26;
				break;
			case 39:
				id = 27;
				break;
			case 40:
				id = 28;
				break;
			case 41:
				id = 29;
				break;
			case 42:
				id = 30;
				break;
			case 43:
				id = 31;
				break;
			case 44:
				id = 32;
				break;
			case 45:
				id = 33;
				break;
			case 46:
				id = 34;
				break;
			case 47:
				id = 35;
				break;
			case 48:
				id = 36;
				break;
			case 49:
				id = 37;
				break;
			case 50:
				id = 38;
				break;
			case 51:
				id = 39;
				break;
			case 52:
				id = 40;
				break;
			case 53:
				id = 41;
				break;
			case 54:
				id = 42;
				break;
			case 55:
				id = 43;
				break;
			case 56:
				id = 44;
				break;
			case 57:
				id = 45;
				break;
			case 58:
				id = 46;
				break;
			case 59:
				id = 47;
				break;
			case 60:
				id = 48;
				break;
			case 61:
				id = 49;
				break;
			case 65:
				id = 50;
				break;
			default:
				// No listed case returns 5, so a result of 5 means the input was not in the table;
				// input 1 lands here too.
				id = 5;
				break;
		}
		return id;
	}

	/**
	 * Reads the same language and sublanguage ids as getLocaleLabel. The JDK constants serve the
	 * cases they cover and the other cases build a new Locale from two names entries, as language
	 * then country. For example (9, 1) gives Locale.US and (9, 2) gives Locale.UK, while (4, 1)
	 * gives TRADITIONAL_CHINESE and any other sublanguage gives SIMPLIFIED_CHINESE.
	 */
	public static Locale getLocale(int localeId, int subLocaleId) {
		Locale locale;
		switch (localeId) {
			case 1:
				locale = new Locale(names[26], names[25]);
				break;
			case 2:
				locale = new Locale(names[62], names[79]);
				break;
			case 3:
				locale = new Locale(names[37], names[23]);
				break;
			case 4:
				switch (subLocaleId) {
					case 1:
						locale = Locale.TRADITIONAL_CHINESE;
						break;
					default:
						locale = Locale.SIMPLIFIED_CHINESE;
						break;
				}
				break;
			case 5:
				locale = new Locale(names[46], names[28]);
				break;
			case 6:
				locale = new Locale(names[78], names[22]);
				break;
			case 7:
				locale = Locale.GERMAN;
				break;
			case 8:
				locale = new Locale(names[83], names[69]);
				break;
			case 9:
				switch (subLocaleId) {
					case 1:
						locale = Locale.US;
						break;
					case 3:
						locale = new Locale(names[47], names[67]);
						break;
					case 6:
						// Sublanguages 3 and 6 build the same language and country pair.
						locale = new Locale(names[47], names[67]);
						break;
					default:
						locale = Locale.UK;
						break;
				}
				break;
			case 10:
				locale = new Locale(names[42], names[23]);
				break;
			case 11:
				locale = new Locale(names[17], names[95]);
				break;
			case 12:
				switch (subLocaleId) {
					case 3:
						locale = Locale.CANADA_FRENCH;
						break;
					default:
						locale = Locale.FRENCH;
						break;
				}
				break;
			case 13:
				locale = new Locale(names[82], names[20]);
				break;
			case 14:
				locale = new Locale(names[24], names[93]);
				break;
			case 15:
				locale = new Locale(names[48], names[32]);
				break;
			case 16:
				locale = Locale.ITALIAN;
				break;
			case 17:
				locale = Locale.JAPANESE;
				break;
			case 18:
				locale = Locale.KOREAN;
				break;
			case 19:
				locale = new Locale(names[41], names[33]);
				break;
			case 20:
				locale = new Locale(names[44], names[54]);
				break;
			case 21:
				locale = new Locale(names[45], names[96]);
				break;
			case 22:
				switch (subLocaleId) {
					case 1:
						locale = new Locale(names[76], names[39]);
						break;
					default:
						locale = new Locale(names[76], names[58]);
						break;
				}
				break;
			case 24:
				locale = new Locale(names[57], names[38]);
				break;
			case 25:
				locale = new Locale(names[90], names[52]);
				break;
			case 26:
				switch (subLocaleId) {
					case 2:
					case 3:
						locale = new Locale(names[16], names[77]);
						break;
					default:
						locale = new Locale(names[89], names[18]);
						break;
				}
				break;
			case 27:
				locale = new Locale(names[59], names[29]);
				break;
			case 28:
				locale = new Locale(names[55], names[51]);
				break;
			case 29:
				locale = new Locale(names[63], names[86]);
				break;
			case 30:
				locale = new Locale(names[49], names[61]);
				break;
			case 31:
				locale = new Locale(names[73], names[92]);
				break;
			case 33:
				locale = new Locale(names[60], names[15]);
				break;
			case 34:
				locale = new Locale(names[85], names[91]);
				break;
			case 35:
				locale = new Locale(names[72], names[84]);
				break;
			case 36:
				locale = new Locale(names[31], names[94]);
				break;
			case 37:
				locale = new Locale(names[34], names[53]);
				break;
			case 38:
				locale = new Locale(names[36], names[87]);
				break;
			case 39:
				locale = new Locale(names[21], names[56]);
				break;
			case 42:
				locale = new Locale(names[75], names[74]);
				break;
			case 43:
				locale = new Locale(names[19], names[30]);
				break;
			case 47:
				locale = new Locale(names[71], names[66]);
				break;
			case 54:
				locale = new Locale(names[88], names[43]);
				break;
			case 55:
				locale = new Locale(names[64], names[70]);
				break;
			case 57:
				locale = new Locale(names[65], names[40]);
				break;
			case 67:
				locale = new Locale(names[80], names[50]);
				break;
			case 69:
				locale = new Locale(names[35], names[81]);
				break;
			case 70:
				locale = new Locale(names[68], names[91]);
				break;
			case 89:
				// Language id 89 builds the same language and country pair as id 10.
				locale = new Locale(names[42], names[23]);
				break;
			default:
				// An unmatched id is logged with the names[27] prefix followed by the id, and the
				// caller still gets Locale.UK instead of an exception.
				ErrorLog.log(names[27] + localeId);
				locale = Locale.UK;
		}
		return locale;
	}

	/**
	 * Décodage de chaine (caractère par caractère).
	 * 
	 * @param encoChars Caractes encodés.
	 * @return Chaine décodée.
	 */
	private static String decodeString(char[] encoChars) {
		// This aliases the caller's array, so the XOR below rewrites the array returned by
		// decodeChars in place.
		char[] chars = encoChars;
		for (int i = 0, len = chars.length; i < len; i++) {
			// The key repeats every five positions, with positions 2 and 4 sharing 0x27. For
			// example index 7 gives 7 % 5 = 2, so that character is XORed with 0x27, and index 10
			// gives 0, so it is XORed with 0x3A.
			switch(i%5)  {
				case 0: // ':'
					chars[i] = (char)(chars[i]^0x3A);
					break;
				case 1: // ']'
					chars[i] = (char)(chars[i]^0x5D);
					break;
				case 2: // '''
					chars[i] = (char)(chars[i]^0x27);
					break;
				case 3: // ','
					chars[i] = (char)(chars[i]^0x2C);
					break;
				default: // '''
					chars[i] = (char)(chars[i]^0x27);
					break;
			}
		}
		// Interning makes each table entry the canonical String instance for its value.
		return new String(chars).intern();
	}

	/**
	 * Préparation d'une chaine encodée avant son décodage par {@link #decodeString(char[])}.
	 * Si la chaine a moins de deux caractères, son premier caractère est combiné (XOR) avec 0x27.
	 * Sinon ses caractères sont retournés tels quels.
	 *
	 * @param encoStr Chaine encodée.
	 * @return Caractères à décoder.
	 */
	private static char[] decodeChars(String encoStr) {
		// For a one-character input the first character is XORed with 0x27 here and then with 0x3A
		// at position 0 in decodeString; longer inputs get only the positional keys.
		char[] encoChars = encoStr.toCharArray();
		if (encoChars.length < 2) {
			encoChars[0] = (char)(encoChars[0]^0x27);
		}
		return encoChars;
	}
	static {
		// Each entry runs through decodeChars and then decodeString. The methods read entries by
		// position, from 0 up to 144, so inserting or removing an entry shifts every later index
		// they use.
		names = new String[]
				{
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
						decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
				};
	}
}
