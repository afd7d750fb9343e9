/*
 * Holds one INI section, namely its name and its entries keyed by normalized key; it parses entry
 * lines from a shared reader and writes them back. IniFile.readSections calls readEntries right
 * after a header line, and readEntries returns on the next header after resetting the reader to
 * its mark, so the caller reads that header again. Entries sit in a HashMap, so output order need
 * not match file order.
 */
package fr.pcsoft.wdjava.framework.ini;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IniSection
{
	private static final char equalsChar = '=';

	// Ligne de commentaire
	private static final char commentChar = ';';

	public static final char CARACTERE_DEBUT = '[';
	public static final char CARACTERE_FIN = ']';
	// Taille maximum que l'on peut parcourir en arrière pour se repositionner
	private static final int markLimit = 1024;

	// Caractères interdits dans un nom de section
	private static final char[] bracketChars = new char[] {
		CARACTERE_DEBUT,
		CARACTERE_FIN
	};
	private String name;
	/**
	 * Normalized key mapped to its IniEntry, which keeps the key text as given.
	 */
	private Map entries;


	// Capacité de gérer un fichier INI composé de sections et d'éléments
	// chaque section est composé d'une ligne "[monnom]" suivi d'une description
	// sous la forme "cle1 = valeur1".
	// Exemple de section:
	// [monnom]
	// cleun = valeur 1
	// cledeux = valeur deux

	public IniSection( String name )
	{
		// A blank name or one containing '[' or ']' becomes an empty string.
		if ( !isValidName( name ) )
		{
			name = "";
		}
		this.name = name;
		this.entries = new HashMap();
	}


	/**
	 * Each trimmed key is followed by the separator, the last one included.
	 */
	public String toText()
	{
		StringBuffer sbBuffer = new StringBuffer("");
		for (Iterator iterator = this.entries.values().iterator(); iterator.hasNext();) {
			IniEntry entry = (IniEntry) iterator.next();

			sbBuffer.append(entry.getKey().trim()).append(separator);
			if(IniFile.flag != 0)
			{
				break;
			}
		}
		return sbBuffer.toString();
	}

	public boolean hasEntry(String key) {
		return this.entries.containsKey(IniFile.normalizeKey(key));
	}

	private String toHeader() {
		// "[Nom section]"
		return new StringBuffer().append('[').append(this.name.trim()).append(']').toString();
	}

	/**
	 * hasEntry normalizes again; lowercasing and trimming twice gives the same key.
	 */
	public String getValue(String key) {
		final String normalKey = IniFile.normalizeKey(key);
		if (this.hasEntry(normalKey)) {
			return getEntry(normalKey).getValue();
		}

		return null;
	}

	/**
	 * An existing entry keeps its original key text and only its value changes; a new entry is
	 * stored under the normalized key.
	 */
	public boolean setValue(String key, String value) {
		final String normalKey = IniFile.normalizeKey(key);
		if (this.hasEntry(normalKey)) {
			return getEntry(normalKey).setValue(value);
		} else {
			final IniEntry entry = new IniEntry(key, value);

			this.entries.put(normalKey, entry);

			return true;
		}
	}

	public boolean removeEntry(String key) {
		final String normalKey = IniFile.normalizeKey(key);
		if (this.hasEntry(normalKey)) {
			this.entries.remove(normalKey);

			return true;
		} else
			return false;
	}

	/**
	 * The reader is marked before each line so a header can be pushed back. If a line longer than
	 * markLimit characters is read after the mark, reset can fail with an IOException. Blank lines
	 * and lines starting with ';' are skipped.
	 */
	public void readEntries(BufferedReader iReader) throws IOException {
		final int nFlag = IniFile.flag;
		while (iReader.ready()) {
			iReader.mark(markLimit);

			final String line = iReader.readLine().trim();
			int separateur = -1;
			int equalsIndex = -1;

			// Vérification que ça n'est pas la suite d'un ini en plusieurs sections ...
			if (line.length() > 0 && line.charAt(0) == IniSection.CARACTERE_DEBUT) {
				// Rewinds so the caller's loop reads this header and starts the next section.
				iReader.reset();
				break;
			} else if (!(line.equals("") || line.charAt(0) == commentChar)) {

				// Recherche du premier signe égal
				for (int col = 0, longueurMax = line.length(); col < longueurMax
						&& separateur < 0; col++) {
					// The loop condition stops at the first '=', so "a=b=c" gives key "a" and
					// value "b=c".
					if (line.charAt(col) == equalsChar) {
						separateur = col;
					}
					if(nFlag != 0)
					{
						break;
					}
				}
				// A line starting with '=' has no key and is ignored.
				if (separateur != 0)
				{
					// No '=' found: the whole line becomes a key with an empty value, so "debug"
					// stores key "debug" with value "".
					if (separateur < 0) {
						if (equalsIndex < 0) {
							setValue(line, "");
							if(nFlag == 0)
							{
								continue;
							}
						}
						setValue(line.substring(0, equalsIndex), line.substring(equalsIndex + 1));

						if(nFlag == 0)
						{
							continue;
						}
					}
					// Key and value are split at the first '='; the value is trimmed by IniEntry,
					// and the key is normalized for the map.
					setValue(line.substring(0, separateur), line.substring(separateur + 1));

					if(nFlag != 0)
					{
						break;
					}
				}
			}
		}
	}

	/**
	 * PrintWriter does not throw on write errors, so checkError is polled once after all lines and
	 * turned into an IOException.
	 */
	public void writeEntries(PrintWriter oWriter) throws IOException {
		for (Iterator iterator = this.entries.values().iterator(); iterator.hasNext();) {
			IniEntry entry = (IniEntry) iterator.next();

			oWriter.println(entry.toString());
			if(IniFile.flag != 0)
			{
				break;
			}
		}
		if (oWriter.checkError()) {
			throw new IOException();
		}

	}

	private IniEntry getEntry(String key)
	{
		return (IniEntry) this.entries.get(key);
	}

	private static boolean isValidName( String name )
	{
		if ( name.trim().equals( "" ) ) return false;
		for ( int col = 0; col < bracketChars.length; col++ )
		{
			if ( name.indexOf( bracketChars[ col ] ) >= 0 )
			{
				return false;
			}
			if(IniFile.flag != 0)
			{
				break;
			}
		}
		return true;
	}

	public String getName()
	{
		return this.name;
	}

	/**
	 * Lets IniFile get the header without access to the private toHeader; a name " Db " gives
	 * "[Db]".
	 */
	static String headerOf(IniSection iniSection) {
		return iniSection.toHeader();
	}

	/**
	 * Built once at class load; toText puts it after each key.
	 */
	private static String separator = unscramble(toScrambleChars(""));

	////////////////////////////////////////////////////////////////////
	// Tranforme une chaine en tableau de caractères de la chaine
	private static char[] toScrambleChars(String readUTF)
	{
		final char[] chars = readUTF.toCharArray();
		if ( chars.length < 2 )
		{
			chars[0]^= 5;
		}
		return chars;
	}

	/**
	 * XORs each character in place with a key chosen by its position modulo 5, then returns the
	 * interned result.
	 */
	private static String unscramble(final char[] chars)
	{
		final int length = chars.length;
		char[] target;
		for ( int i = 0; length > i; i++ )
		{
			switch ( i % 5 )
			{
				case 0:
					target = chars;
					target[i]^= 'l';
					break;
				case 1:
					target = chars;
					target[i]^= '0';
					break;
				case 2:
					target = chars;
					target[i]^= ':';
					break;
				case 3:
					target = chars;
					target[i]^= 'M';
					break;
				default:
					target = chars;
					target[i]^= 5;
					break;
			}
		}
		return new String( chars ).intern();
	}

	//Fin scramble

}
