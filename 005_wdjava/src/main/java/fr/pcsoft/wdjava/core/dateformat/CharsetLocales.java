/*
 * Static lookup tables that convert between numeric code pages and charset names, between
 * language/sub-language pairs and a compact language index, and from language numbers to localized
 * names and java.util.Locale objects. Most strings the tables compare or return are read by
 * position from messageKeys, which is filled once when the class loads by running each literal
 * through toXorChars and then xorDecode. The only mutable shared state is charsetName: it starts
 * as the JVM default charset, is replaced only through setCharsetName after Charset.isSupported
 * accepts the new name, and is what nameForCodePage returns for code page 255. Two pairs work in
 * opposite directions over the same data: nameForCodePage/codePageForName share the same table
 * indices, and languageToIndex/languageIdToCode share the same numbers. A change to one side needs
 * the matching change on the other.
 */
package fr.pcsoft.wdjava.core.dateformat;

import fr.pcsoft.wdjava.core.CodePageSource;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.exception.WDFonctionException;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * All members are static, so the class carries no per-instance data and every caller sees the same
 * charsetName.
 */
public class CharsetLocales implements CodePageSource
{
	/**
	 * Positional table read only by index. Entry 0 is formatted into the unsupported-charset
	 * error, and entry 18 prefixes the debug message for an unknown language. Entries 1 to 82
	 * (other than 18) are passed as language and country to new Locale(...), entries 83 to 129 go
	 * through MessageFormatter.localize as language names, and entries 130 to 144 are returned or
	 * compared as charset names. Because nothing refers to an entry by name, inserting or removing
	 * one shifts every later lookup, while appending leaves existing indices intact.
	 */
	private static final String[] messageKeys = new String[] {
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	  xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))
	};

	/**
	 * Holds the default charset name captured at class load until setCharsetName replaces it. It
	 * is read by getCharsetName and by nameForCodePage for code page 255.
	 */
	private static String charsetName = Charset.defaultCharset().name();

	/**
	 * Retourne le nom du charset courant
	 */
	public static final String getCharsetName()
	{
		// Returns the last name accepted by setCharsetName, or the load-time default if it was
		// never called successfully.
		return charsetName;
	}

	/**
	 * Définit le charset courant
	 * @param pCharsetName
	 * @throws WDException si le charset n'est pas supporté
	 */
	public static final void setCharsetName(String pCharsetName) throws WDFonctionException
	{
		// Charset.isSupported returns false for a legal but unavailable name. A syntactically
		// illegal name throws IllegalCharsetNameException and null throws
		// IllegalArgumentException, both unchecked, so only the false case becomes
		// WDFonctionException.
		if (!Charset.isSupported(pCharsetName))
		{
			// The message is built from entry 0 with no arguments, so it does not carry the
			// rejected name. On this path charsetName keeps its previous value.
			throw new WDFonctionException(MessageFormatter.formatMessage(messageKeys[0]));
		}

		// Reached only after the check above passes, so charsetName only ever holds the load-time
		// default or a name Charset.isSupported accepted.
		charsetName = pCharsetName;
	}

	/**
	 * Retourne le nom du charset associé à une page de code
	 * @param pCodePage
	 * @return
	 */
	public final static String nameForCodePage(int pCodePage)
	{
		// Each listed code page reads one fixed entry from the 130–144 block, and codePageForName
		// holds the reverse mapping on the same indices. For example, 204 returns entry 133 here,
		// and a name equal to entry 133 gives 204 back there.
		String nomCharset = "";
		switch (pCodePage)
		{
			case 0:
				nomCharset = messageKeys[137];
				break;
			case 128:
				nomCharset = messageKeys[132];
				break;
			case 129:
				nomCharset = messageKeys[143];
				break;
			case 134:
				nomCharset = messageKeys[136];
				break;
			case 136:
				nomCharset = messageKeys[138];
				break;
			case 161:
				nomCharset = messageKeys[141];
				break;
			case 162:
				nomCharset = messageKeys[142];
				break;
			case 163:
				nomCharset = messageKeys[135];
				break;
			case 177:
				nomCharset = messageKeys[130];
				break;
			case 178:
				nomCharset = messageKeys[139];
				break;
			case 186:
				nomCharset = messageKeys[140];
				break;
			case 204:
				nomCharset = messageKeys[133];
				break;
			case 222:
				nomCharset = messageKeys[144];
				break;
			case 238:
				nomCharset = messageKeys[134];
				break;
			// Code page 255 follows setCharsetName, so its result can change at run time.
			// codePageForName has no branch that returns 255.
			case 255:
				nomCharset = charsetName;
				break;
			case 65001:
				nomCharset = messageKeys[131];
				break;
			// Every other number, negatives included, resolves to Charset.defaultCharset() read at
			// call time rather than to charsetName. After setCharsetName, this result and code
			// page 255 can therefore differ.
			default:
				nomCharset = Charset.defaultCharset().name();
		}

		return nomCharset;
	}

	/**
	 * Retourne la page de code associée à un nom de charset (127 si inconnu)
	 * @param pNomCharSet
	 * @return
	 */
	public final static int codePageForName(String pNomCharSet)
	{
		// 127 is the not-found result. nameForCodePage has no case for 127, so feeding it back
		// yields the default charset name. pNomCharSet is dereferenced by the first comparison, so
		// a null name throws NullPointerException.
		int codePage = 127;
		// Tests run in order and the first case-insensitive match wins. The order only matters if
		// two of these entries are equal ignoring case.
		if (pNomCharSet.equalsIgnoreCase(messageKeys[137]))
		{
			codePage = 0;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[139]))
		{
			codePage = 178;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[140]))
		{
			codePage = 186;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[136]))
		{
			codePage = 134;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[138]))
		{
			codePage = 136;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[143]))
		{
			codePage = 129;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[134]))
		{
			codePage = 238;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[141]))
		{
			codePage = 161;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[130]))
		{
			codePage = 177;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[132]))
		{
			codePage = 128;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[131]))
		{
			codePage = 65001;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[133]))
		{
			codePage = 204;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[144]))
		{
			codePage = 222;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[142]))
		{
			codePage = 162;
		}
		else if (pNomCharSet.equalsIgnoreCase(messageKeys[135]))
		{
			codePage = 163;
		}
		return codePage;
	}

	/**
	 * Retourne l'index associé à une langue et une sous-langue (0 si inconnue)
	 * @param pLangue
	 * @param pSousLang
	 * @return
	 */
	public static int languageToIndex(int pLangue, int pSousLang)
	{
		// 0 means the language is not listed, and languageIdToCode(0) also returns 0, so the
		// unknown case survives a round trip. For every listed pair, languageIdToCode gives back
		// the original language: for example, (9, 6) yields 30 and languageIdToCode(30) yields 9.
		// Languages that localeFor or codePageForLanguage list but this switch does not, such as
		// 28, 34, 43, 55 and 67, also get 0.
		int index = 0;
		switch (pLangue)
		{
			case 1 :
				index = 19;
				break;
			case 2 :
				index = 21;
				break;
			case 3 :
				index = 45;
				break;
			case 4 :
				// Sub-language 1 picks 22 and any other value picks 23. Both indices map back to
				// language 4.
				switch (pSousLang)
				{
					case 1 :
						index = 22;
						break;
					default :
						index = 23;
				}
				break;
			case 5 :
				index = 18;
				break;
			case 6 :
				index = 6;
				break;
			case 7 :
				index = 1;
				break;
			case 8 :
				index = 27;
				break;
			case 9 :
				// Sub-languages 1, 3 and 6 get their own index and every other value shares 3. The
				// sub-language is lost on the way back, because indices 2, 3, 4 and 30 all return
				// 9.
				switch (pSousLang)
				{
					case 1 :
						index = 2;
						break;
					case 3 :
						index = 4;
						break;
					case 6 :
						index = 30;
						break;
					default :
						index = 3;
				}
				break;
			case 10 :
				index = 7;
				break;
			case 11 :
				index = 8;
				break;
			case 12 :
				// Only sub-language 3 is distinguished (index 9, otherwise 5). languageName and
				// localeFor use the same split for language 12.
				switch (pSousLang)
				{
					case 3 :
						index = 9;
						break;
					default :
						index = 5;
				}
				break;
			case 13 :
				index = 28;
				break;
			case 14 :
				index = 29;
				break;
			case 15 :
				index = 10;
				break;
			case 16 :
				index = 11;
				break;
			case 17 :
				index = 31;
				break;
			case 18 :
				index = 24;
				break;
			case 19 :
				index = 12;
				break;
			case 20 :
				index = 13;
				break;
			case 21 :
				index = 34;
				break;
			case 22 :
				// Sub-language 1 gets 15 and every other value 14. Both return 22 from
				// languageIdToCode.
				switch (pSousLang)
				{
					case 1 :
						index = 15;
						break;
					default :
						index = 14;
				}
				break;
			case 24 :
				index = 35;
				break;
			case 25 :
				index = 16;
				break;
			case 26 :
				// Sub-languages 2 and 3 share index 36, and any other value, 0 and 1 included,
				// gets 25. Both indices map back to 26.
				switch (pSousLang)
				{
					case 2 :
					case 3 :
						index = 36;
						break;
					default :
						index = 25;
				}
				break;
			case 27 :
				index = 37;
				break;
			case 29 :
				index = 17;
				break;
			case 30 :
				index = 39;
				break;
			case 31 :
				index = 40;
				break;
			case 33 :
				index = 46;
				break;
			case 35 :
				index = 44;
				break;
			case 36 :
				index = 38;
				break;
			case 37 :
				index = 26;
				break;
			case 38 :
				index = 32;
				break;
			case 39 :
				index = 33;
				break;
			case 42 :
				index = 41;
				break;
			case 47 :
				index = 47;
				break;
			case 54 :
				index = 42;
				break;
			case 57 :
				index = 50;
				break;
			case 69 :
				index = 43;
				break;
			case 70 :
				index = 48;
				break;
			case 89 :
				index = 49;
				break;
		}
		return index;
	}

	/**
	 * Retourne la page de code associée à une langue (0 par défaut)
	 * @param pLangue
	 * @return
	 */
	public static int codePageForLanguage(int pLangue)
	{
		// 0 is both the result for unlisted languages and a real code page in nameForCodePage
		// (entry 137), so callers cannot tell the two apart by value. The mapping is many-to-one
		// with no inverse. For example, language 36 gives 238, and nameForCodePage(238) then reads
		// entry 134.
		int page = 0;
		switch (pLangue)
		{
			case 1 :
				page = 178;
				break;

			case 2 :
			case 25 :
			case 34 :
				page = 204;
				break;

			case 4 :
				page = 134;
				break;

			case 5 :
			case 14 :
			case 21 :
			case 24 :
			case 26 :
			case 27 :
			case 28 :
			case 35 :
			case 36 :
			case 43 :
			case 47 :
			case 55 :
			case 67 :
				page = 238;
				break;

			case 8 :
				page = 161;
				break;

			case 13 :
				page = 177;
				break;

			case 17 :
				page = 128;
				break;

			case 18 :
				page = 129;
				break;

			case 30 :
				page = 222;
				break;

			case 31 :
				page = 162;
				break;

			case 37 :
			case 38 :
			case 39 :
				page = 186;
				break;

			case 42 :
				page = 163;
				break;

			case 57 :
			case 69 :
			case 70 :
			case 89 :
				// These four languages share 65001, whose name nameForCodePage reads from entry
				// 131.
				page = 65001;
				break;
		}
		return page;
	}

	/**
	 * Retourne le nom localisé d'une langue identifiée par une langue et une sous-langue
	 * @param pLangue
	 * @param pSousLang
	 * @return
	 */
	public final static String languageName(int pLangue, int pSousLang)
	{
		// Each case hands a fixed entry from the 83–129 block to MessageFormatter.localize, so the
		// text depends on the active message resources. The sub-language splits for 4, 9, 12, 22
		// and 26 match those in languageToIndex. Languages without a case, such as 28, 34, 35 or
		// 43, keep the initial empty value.
		String nomLang = "";
		switch (pLangue)
		{
			case 1 :
				nomLang = MessageFormatter.localize(messageKeys[114]);
				break;
			case 2 :
				nomLang = MessageFormatter.localize(messageKeys[102]);
				break;
			case 3 :
				nomLang = MessageFormatter.localize(messageKeys[92]);
				break;
			case 4 :
				switch (pSousLang)
				{
					case 1 :
						nomLang = MessageFormatter.localize(messageKeys[109]);
						break;
					default :
						nomLang = MessageFormatter.localize(messageKeys[125]);
				}
				break;
			case 5 :
				nomLang = MessageFormatter.localize(messageKeys[100]);
				break;
			case 6 :
				nomLang = MessageFormatter.localize(messageKeys[99]);
				break;
			case 7 :
				nomLang = MessageFormatter.localize(messageKeys[87]);
				break;
			case 8 :
				nomLang = MessageFormatter.localize(messageKeys[128]);
				break;
			case 9 :
				// Sub-languages 3 and 6 get distinct names here, although localeFor builds the
				// same Locale for both.
				switch (pSousLang)
				{
					case 1 :
						nomLang = MessageFormatter.localize(messageKeys[127]);
						break;

					case 3 :
						nomLang = MessageFormatter.localize(messageKeys[86]);
						break;

					case 6 :
						nomLang = MessageFormatter.localize(messageKeys[112]);
						break;

					default :
						nomLang = MessageFormatter.localize(messageKeys[83]);
				}
				break;
			case 10 :
				nomLang = MessageFormatter.localize(messageKeys[97]);
				break;
			case 11 :
				nomLang = MessageFormatter.localize(messageKeys[124]);
				break;
			case 12 :
				switch (pSousLang)
				{
					case 3 :
						nomLang = MessageFormatter.localize(messageKeys[103]);
						break;

					default :
						nomLang = MessageFormatter.localize(messageKeys[110]);
				}
				break;
			case 13 :
				nomLang = MessageFormatter.localize(messageKeys[120]);
				break;
			case 14 :
				nomLang = MessageFormatter.localize(messageKeys[88]);
				break;
			case 15 :
				nomLang = MessageFormatter.localize(messageKeys[91]);
				break;
			case 16 :
				nomLang = MessageFormatter.localize(messageKeys[95]);
				break;
			case 17 :
				nomLang = MessageFormatter.localize(messageKeys[118]);
				break;
			case 18 :
				nomLang = MessageFormatter.localize(messageKeys[85]);
				break;
			case 19 :
				nomLang = MessageFormatter.localize(messageKeys[126]);
				break;
			case 20 :
				nomLang = MessageFormatter.localize(messageKeys[105]);
				break;
			case 21 :
				nomLang = MessageFormatter.localize(messageKeys[116]);
				break;
			case 22 :
				switch (pSousLang)
				{
					case 1 :
						nomLang = MessageFormatter.localize(messageKeys[89]);
						break;

					default :
						nomLang = MessageFormatter.localize(messageKeys[106]);
				}
				break;
			case 24 :
				nomLang = MessageFormatter.localize(messageKeys[123]);
				break;
			case 25 :
				nomLang = MessageFormatter.localize(messageKeys[113]);
				break;
			case 26 :
				switch (pSousLang)
				{
					case 2 :
					case 3 :
						nomLang = MessageFormatter.localize(messageKeys[117]);
						break;

					default :
						nomLang = MessageFormatter.localize(messageKeys[119]);
				}
				break;
			case 27 :
				nomLang = MessageFormatter.localize(messageKeys[104]);
				break;
			case 29 :
				nomLang = MessageFormatter.localize(messageKeys[98]);
				break;
			case 30 :
				nomLang = MessageFormatter.localize(messageKeys[129]);
				break;
			case 31 :
				nomLang = MessageFormatter.localize(messageKeys[93]);
				break;
			case 33 :
				nomLang = MessageFormatter.localize(messageKeys[122]);
				break;
			case 36 :
				nomLang = MessageFormatter.localize(messageKeys[108]);
				break;
			case 37 :
				nomLang = MessageFormatter.localize(messageKeys[96]);
				break;
			case 38 :
				nomLang = MessageFormatter.localize(messageKeys[84]);
				break;
			case 39 :
				nomLang = MessageFormatter.localize(messageKeys[107]);
				break;
			case 42 :
				nomLang = MessageFormatter.localize(messageKeys[115]);
				break;
			case 54 :
				nomLang = MessageFormatter.localize(messageKeys[90]);
				break;
			case 57 :
				nomLang = MessageFormatter.localize(messageKeys[101]);
				break;
			case 69 :
				nomLang = MessageFormatter.localize(messageKeys[121]);
				break;
			case 70 :
				nomLang = MessageFormatter.localize(messageKeys[94]);
				break;
			case 89 :
				nomLang = MessageFormatter.localize(messageKeys[111]);
				break;
		}
		return nomLang;
	}

	/**
	 * Retourne la langue associée à un index (inverse de languageToIndex, 0 si inconnu)
	 * @param pLangueId
	 * @return
	 */
	public final static int languageIdToCode(int pLangueId)
	{
		// Reverses languageToIndex. Several indices collapse to one language because the
		// sub-language is dropped: 2, 3, 4 and 30 give 9; 5 and 9 give 12; 22 and 23 give 4; 14
		// and 15 give 22; 25 and 36 give 26. Indices outside 1–50 fall through and return 0.
		int value = 0;
		switch (pLangueId)
		{
			case 1 :
				value = 7;
				break;
			case 2 :
				value = 9;
				break;
			case 3 :
				value = 9;
				break;
			case 4 :
				value = 9;
				break;
			case 5 :
				value = 12;
				break;
			case 6 :
				value = 6;
				break;
			case 7 :
				value = 10;
				break;
			case 8 :
				value = 11;
				break;
			case 9 :
				value = 12;
				break;
			case 10 :
				value = 15;
				break;
			case 11 :
				value = 16;
				break;
			case 12 :
				value = 19;
				break;
			case 13 :
				value = 20;
				break;
			case 14 :
				value = 22;
				break;
			case 15 :
				value = 22;
				break;
			case 16 :
				value = 25;
				break;
			case 17 :
				value = 29;
				break;
			case 18 :
				value = 5;
				break;
			case 19 :
				value = 1;
				break;
			case 20 :
				value = 26;
				break;
			case 21 :
				value = 2;
				break;
			case 22 :
				value = 4;
				break;
			case 23 :
				value = 4;
				break;
			case 24 :
				value = 18;
				break;
			case 25 :
				value = 26;
				break;
			case 26 :
				value = 37;
				break;
			case 27 :
				value = 8;
				break;
			case 28 :
				value = 13;
				break;
			case 29 :
				value = 14;
				break;
			case 30 :
				value = 9;
				break;
			case 31 :
				value = 17;
				break;
			case 32 :
				value = 38;
				break;
			case 33 :
				value = 39;
				break;
			case 34 :
				value = 21;
				break;
			case 35 :
				value = 24;
				break;
			case 36 :
				value = 26;
				break;
			case 37 :
				value = 27;
				break;
			case 38 :
				value = 36;
				break;
			case 39 :
				value = 30;
				break;
			case 40 :
				value = 31;
				break;
			case 41 :
				value = 42;
				break;
			case 42 :
				value = 54;
				break;
			case 43 :
				value = 69;
				break;
			case 44 :
				value = 35;
				break;
			case 45 :
				value = 3;
				break;
			case 46 :
				value = 33;
				break;
			case 47 :
				value = 47;
				break;
			case 48 :
				value = 70;
				break;
			case 49 :
				value = 89;
				break;
			case 50 :
				value = 57;
				break;
		}
		return value;
	}

	/**
	 * Table de correspondance des codes de langue (5 par défaut)
	 * @param pCode
	 * @return
	 */
	public static int codeToLanguageId(int pCode)
	{
		// Codes not listed fall back to 5, including 1, 62 to 64, anything below 2 and anything
		// above 65. Codes 2 to 9 are permuted (2→3, 3→1, 4→2, 5→4, 6→9, 7→6, 8→7, 9→8), and codes
		// 10 to 18 map to themselves. Codes 31 to 61 map to the code minus 12 (for example 40
		// gives 28), and 65 gives 50.
		int id = 5;
		switch (pCode)
		{
			case 2 :
				id = 3;
				break;
			case 3 :
				id = 1;
				break;
			case 4 :
				id = 2;
				break;
			case 5 :
				id = 4;
				break;
			case 6 :
				id = 9;
				break;
			case 7 :
				id = 6;
				break;
			case 8 :
				id = 7;
				break;
			case 9 :
				id = 8;
				break;
			case 10 :
				id = 10;
				break;
			case 11 :
				id = 11;
				break;
			case 12 :
				id = 12;
				break;
			case 13 :
				id = 13;
				break;
			case 14 :
				id = 14;
				break;
			case 15 :
				id = 15;
				break;
			case 16 :
				id = 16;
				break;
			case 17 :
				id = 17;
				break;
			case 18 :
				id = 18;
				break;
			case 19 :
				// Codes 19 to 30 are the only ones lifted into 201–212. Those results lie outside
				// the 1–50 range languageIdToCode maps, so passing one there returns 0.
				id = 201;
				break;
			case 20 :
				id = 202;
				break;
			case 21 :
				id = 203;
				break;
			case 22 :
				id = 204;
				break;
			case 23 :
				id = 205;
				break;
			case 24 :
				id = 206;
				break;
			case 25 :
				id = 207;
				break;
			case 26 :
				id = 208;
				break;
			case 27 :
				id = 209;
				break;
			case 28 :
				id = 210;
				break;
			case 29 :
				id = 211;
				break;
			case 30 :
				id = 212;
				break;
			case 31 :
				id = 19;
				break;
			case 32 :
				id = 20;
				break;
			case 33 :
				id = 21;
				break;
			case 34 :
				id = 22;
				break;
			case 35 :
				id = 23;
				break;
			case 36 :
				id = 24;
				break;
			case 37 :
				id = 25;
				break;
			case 38 :
				id = 26;
				break;
			case 39 :
				id = 27;
				break;
			case 40 :
				id = 28;
				break;
			case 41 :
				id = 29;
				break;
			case 42 :
				id = 30;
				break;
			case 43 :
				id = 31;
				break;
			case 44 :
				id = 32;
				break;
			case 45 :
				id = 33;
				break;
			case 46 :
				id = 34;
				break;
			case 47 :
				id = 35;
				break;
			case 48 :
				id = 36;
				break;
			case 49 :
				id = 37;
				break;
			case 50 :
				id = 38;
				break;
			case 51 :
				id = 39;
				break;
			case 52 :
				id = 40;
				break;
			case 53 :
				id = 41;
				break;
			case 54 :
				id = 42;
				break;
			case 55 :
				id = 43;
				break;
			case 56 :
				id = 44;
				break;
			case 57 :
				id = 45;
				break;
			case 58 :
				id = 46;
				break;
			case 59 :
				id = 47;
				break;
			case 60 :
				id = 48;
				break;
			case 61 :
				id = 49;
				break;
			case 65 :
				id = 50;
				break;
			default :
				break;
		}
		return id;
	}

	/**
	 * Retourne un objet Locale associé à une langue et une sous-langue
	 * @param pLangue
	 * @param pSLangue
	 * @return
	 */
	public static Locale localeFor(int pLangue, int pSLangue)
	{
		// Languages with a standard Locale constant use it, and the rest build a Locale from a
		// language entry and a country entry in the 1–82 block. Every path assigns a value, so the
		// result is never null. The Locale(String, String) cases create a new object on each call,
		// so results should be compared with equals.
		Locale locale = null;
		switch (pLangue)
		{
			case 1 :
				locale = new Locale(messageKeys[46], messageKeys[53]);
				break;
			case 2 :
				locale = new Locale(messageKeys[40], messageKeys[4]);
				break;
			case 3 :
				locale = new Locale(messageKeys[71], messageKeys[59]);
				break;
			case 4 :
				switch (pSLangue)
				{
					case 1 :
						locale = Locale.TRADITIONAL_CHINESE;
						break;
					default :
						locale = Locale.SIMPLIFIED_CHINESE;
				}
				break;
			case 5 :
				locale = new Locale(messageKeys[15], messageKeys[39]);
				break;
			case 6 :
				locale = new Locale(messageKeys[41], messageKeys[47]);
				break;
			case 7 :
				locale = Locale.GERMAN;
				break;
			case 8 :
				locale = new Locale(messageKeys[73], messageKeys[29]);
				break;
			case 9 :
				switch (pSLangue)
				{
					case 1 :
						locale = Locale.US;
						break;
					case 3 :
						// Sub-languages 3 and 6 build identical Locales from entries 8 and 55. Any
						// other sub-language except 1 falls to Locale.UK.
						locale = new Locale(messageKeys[8], messageKeys[55]);
						break;
					case 6 :
						locale = new Locale(messageKeys[8], messageKeys[55]);
						break;
					default :
						locale = Locale.UK;
				}
				break;
			case 10 :
				locale = new Locale(messageKeys[72], messageKeys[59]);
				break;
			case 11 :
				locale = new Locale(messageKeys[78], messageKeys[56]);
				break;
			case 12 :
				switch (pSLangue)
				{
					case 3 :
						locale = Locale.CANADA_FRENCH;
						break;
					default :
						locale = Locale.FRENCH;
				}
				break;
			case 13 :
				locale = new Locale(messageKeys[60], messageKeys[37]);
				break;
			case 14 :
				locale = new Locale(messageKeys[51], messageKeys[16]);
				break;
			case 15 :
				locale = new Locale(messageKeys[76], messageKeys[32]);
				break;
			case 16 :
				locale = Locale.ITALIAN;
				break;
			case 17 :
				locale = Locale.JAPANESE;
				break;
			case 18 :
				locale = Locale.KOREAN;
				break;
			case 19 :
				locale = new Locale(messageKeys[6], messageKeys[5]);
				break;
			case 20 :
				locale = new Locale(messageKeys[12], messageKeys[21]);
				break;
			case 21 :
				locale = new Locale(messageKeys[63], messageKeys[64]);
				break;
			case 22 :
				switch (pSLangue)
				{
					case 1 :
						locale = new Locale(messageKeys[3], messageKeys[54]);
						break;
					default :
						locale = new Locale(messageKeys[3], messageKeys[11]);
				}
				break;
			case 24 :
				locale = new Locale(messageKeys[19], messageKeys[70]);
				break;
			case 25 :
				locale = new Locale(messageKeys[2], messageKeys[48]);
				break;
			case 26 :
				switch (pSLangue)
				{
					case 2 :
					case 3 :
						locale = new Locale(messageKeys[69], messageKeys[28]);
						break;
					default :
						locale = new Locale(messageKeys[38], messageKeys[7]);
				}
				break;
			case 27 :
				locale = new Locale(messageKeys[25], messageKeys[65]);
				break;
			case 28 :
				locale = new Locale(messageKeys[43], messageKeys[74]);
				break;
			case 29 :
				locale = new Locale(messageKeys[36], messageKeys[24]);
				break;
			case 30 :
				locale = new Locale(messageKeys[80], messageKeys[35]);
				break;
			case 31 :
				locale = new Locale(messageKeys[10], messageKeys[20]);
				break;
			case 33 :
				locale = new Locale(messageKeys[49], messageKeys[9]);
				break;
			case 34 :
				locale = new Locale(messageKeys[66], messageKeys[27]);
				break;
			case 35 :
				locale = new Locale(messageKeys[44], messageKeys[77]);
				break;
			case 36 :
				locale = new Locale(messageKeys[62], messageKeys[45]);
				break;
			case 37 :
				locale = new Locale(messageKeys[13], messageKeys[22]);
				break;
			case 38 :
				locale = new Locale(messageKeys[17], messageKeys[75]);
				break;
			case 39 :
				locale = new Locale(messageKeys[81], messageKeys[42]);
				break;
			case 42 :
				locale = new Locale(messageKeys[67], messageKeys[31]);
				break;
			case 43 :
				locale = new Locale(messageKeys[34], messageKeys[68]);
				break;
			case 47 :
				locale = new Locale(messageKeys[26], messageKeys[23]);
				break;
			case 54 :
				locale = new Locale(messageKeys[30], messageKeys[50]);
				break;
			case 55 :
				locale = new Locale(messageKeys[58], messageKeys[57]);
				break;
			case 57 :
				locale = new Locale(messageKeys[33], messageKeys[82]);
				break;
			case 67 :
				locale = new Locale(messageKeys[14], messageKeys[52]);
				break;
			case 69 :
				locale = new Locale(messageKeys[1], messageKeys[79]);
				break;
			case 70 :
				locale = new Locale(messageKeys[61], messageKeys[27]);
				break;
			case 89 :
				// This is the same pair of entries used for language 10, so the two languages
				// cannot be told apart from the returned Locale alone.
				locale = new Locale(messageKeys[72], messageKeys[59]);
				break;
			default :
				// The logged text is entry 18 followed by the number, so language 99 logs entry 18
				// plus "99". The UK fallback keeps callers from ever receiving null.
				DebugLog.log(messageKeys[18] + pLangue);
				locale = Locale.UK;
		}
		return locale;
	}

	/**
	 * Retourne un identifiant de langue associé à une locale (-1 si inconnue)
	 * @param pLocale
	 * @return
	 */
	public static int languageIdOf(Locale pLocale)
	{
		// Tests run in order and the first match wins. Most compare only getLanguage(), so the
		// country is ignored. A locale matching no test yields -1, unlike the 0 used as the
		// unknown value by the other lookups. pLocale is dereferenced immediately, so null throws
		// NullPointerException.
		int id = -1;
		// Any French-language locale, whatever its country, gives 12.
		if (pLocale.getLanguage().equals(Locale.FRENCH.getLanguage()) || pLocale.equals(Locale.CANADA_FRENCH))
		{
			id = 12;
		}
		else if (pLocale.equals(Locale.US) || pLocale.equals(Locale.UK) || pLocale.getVariant().equals(messageKeys[55]))
		{
			id = 9;
		}
		else if (pLocale.getLanguage().equals(messageKeys[72]))
		{
			id = 10;
		}
		else if (pLocale.getLanguage().equals(Locale.GERMAN.getLanguage()))
		{
			id = 7;
		}
		else if (pLocale.getLanguage().equals(Locale.ITALIAN.getLanguage()))
		{
			id = 16;
		}
		else if (pLocale.getLanguage().equals(Locale.JAPANESE.getLanguage()))
		{
			id = 17;
		}
		else if (pLocale.getLanguage().equals(messageKeys[3]))
		{
			id = 22;
		}
		else if (pLocale.equals(Locale.TRADITIONAL_CHINESE) || pLocale.equals(Locale.SIMPLIFIED_CHINESE))
		{
			id = 4;
		}
		else if (pLocale.getLanguage().equals(messageKeys[46]))
		{
			id = 1;
		}
		else if (pLocale.getLanguage().equals(messageKeys[40]))
		{
			id = 2;
		}
		else if (pLocale.getLanguage().equals(Locale.KOREAN.getLanguage()))
		{
			id = 18;
		}
		else if (pLocale.getLanguage().equals(messageKeys[69]) || pLocale.getLanguage().equals(messageKeys[38]))
		{
			id = 26;
		}
		else if (pLocale.getLanguage().equals(messageKeys[41]))
		{
			id = 6;
		}
		else if (pLocale.getLanguage().equals(messageKeys[13]))
		{
			id = 37;
		}
		else if (pLocale.getLanguage().equals(messageKeys[78]))
		{
			id = 11;
		}
		else if (pLocale.getLanguage().equals(messageKeys[73]))
		{
			id = 8;
		}
		else if (pLocale.getLanguage().equals(messageKeys[60]))
		{
			id = 13;
		}
		else if (pLocale.getLanguage().equals(messageKeys[51]))
		{
			id = 14;
		}
		else if (pLocale.getLanguage().equals(messageKeys[76]))
		{
			id = 15;
		}
		else if (pLocale.getLanguage().equals(messageKeys[17]))
		{
			id = 38;
		}
		else if (pLocale.getLanguage().equals(messageKeys[81]))
		{
			id = 39;
		}
		else if (pLocale.getLanguage().equals(messageKeys[6]))
		{
			id = 19;
		}
		else if (pLocale.getLanguage().equals(messageKeys[12]))
		{
			id = 20;
		}
		else if (pLocale.getLanguage().equals(messageKeys[63]))
		{
			id = 21;
		}
		else if (pLocale.getLanguage().equals(messageKeys[19]))
		{
			id = 24;
		}
		else if (pLocale.getLanguage().equals(messageKeys[2]))
		{
			id = 25;
		}
		else if (pLocale.getLanguage().equals(messageKeys[25]))
		{
			id = 27;
		}
		else if (pLocale.getLanguage().equals(messageKeys[62]))
		{
			id = 36;
		}
		else if (pLocale.getLanguage().equals(messageKeys[36]))
		{
			id = 29;
		}
		else if (pLocale.getLanguage().equals(messageKeys[15]))
		{
			id = 5;
		}
		else if (pLocale.getLanguage().equals(messageKeys[80]))
		{
			id = 30;
		}
		else if (pLocale.getLanguage().equals(messageKeys[10]))
		{
			id = 31;
		}
		else if (pLocale.getLanguage().equals(messageKeys[67]))
		{
			id = 42;
		}
		else if (pLocale.getLanguage().equals(messageKeys[44]))
		{
			id = 35;
		}
		else if (pLocale.getLanguage().equals(messageKeys[26]))
		{
			id = 47;
		}
		else if (pLocale.getLanguage().equals(messageKeys[30]))
		{
			id = 54;
		}
		else if (pLocale.getLanguage().equals(messageKeys[1]))
		{
			id = 69;
		}
		else if (pLocale.getLanguage().equals(messageKeys[71]))
		{
			id = 3;
		}
		else if (pLocale.getLanguage().equals(messageKeys[49]))
		{
			id = 33;
		}
		else if (pLocale.getLanguage().equals(messageKeys[61]))
		{
			id = 70;
		}
		else if (pLocale.getLanguage().equals(messageKeys[72]))
		{
			id = 89;
		}
		else if (pLocale.getLanguage().equals(messageKeys[33]))
		{
			id = 57;
		}
		else if (pLocale.getLanguage().equals(messageKeys[43]))
		{
			id = 28;
		}
		else if (pLocale.getLanguage().equals(messageKeys[66]))
		{
			id = 34;
		}
		else if (pLocale.getLanguage().equals(messageKeys[34]))
		{
			id = 43;
		}
		else if (pLocale.getLanguage().equals(messageKeys[58]))
		{
			id = 55;
		}
		else if (pLocale.getLanguage().equals(messageKeys[14]))
		{
			id = 67;
		}
		return id;
	}

	/**
	 * Returns the fresh array produced by toCharArray, so xorDecode can overwrite it without
	 * touching the literal. For a one-character input, the extra XOR combines with xorDecode's key
	 * for position 0, giving a net key of 0x7F ^ 0x30 = 0x4F.
	 */
	private static char[] toXorChars(final String pString)
	{
		final char[] target = pString.toCharArray();
		// une chaîne de moins de deux caractères reçoit un XOR supplémentaire sur son premier caractère
		if (target.length < 2 && target.length > 0)
		{
			target[0] ^= 0x30;
		}
		return target;
	}

	/**
	 * Rewrites pChars in place and builds the String from the modified array. For this reason each
	 * call needs its own array, which toXorChars supplies.
	 */
	private static String xorDecode(final char[] pChars)
	{
		for (int i = 0, len = pChars.length; i < len; ++i)
		{
			// clé XOR cyclique sur 5 positions
			int key;
			// The key depends only on the position modulo 5. Position 7 uses 123 (7 % 5 = 2), and
			// position 10 restarts the cycle with 127.
			switch (i % 5)
			{
				case 0 :
					key = 127;
					break;
				case 1 :
					key = 45;
					break;
				case 2 :
					key = 123;
					break;
				case 3 :
					key = 15;
					break;
				default :
					key = 48;
			}
			// XOR with the same key twice restores the original character. Every key is below 128,
			// so only the low seven bits of each char can change.
			pChars[i] = (char)(pChars[i] ^ key);
		}
		// intern() returns the pooled instance, so equal entries share one String object. The
		// lookups still compare with equals or equalsIgnoreCase and do not rely on identity.
		return new String(pChars).intern();
	}
}
