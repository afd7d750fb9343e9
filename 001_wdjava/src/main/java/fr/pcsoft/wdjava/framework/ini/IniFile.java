/*
 * Loads INI text from a file or stream into sections of entries, lets callers query, add, change
 * and remove sections and values by names that are lowercased and trimmed, and writes the result
 * back. getIniValue and setIniValue are one-shot static helpers: each resolves the file name,
 * builds a fresh IniFile and loads it; setIniValue then applies one change and saves the whole
 * file. Sections sit in a LinkedHashMap keyed by the normalized name, so writing and toText follow
 * the order sections were first met. The static flag is read by this class, IniSection and
 * IniEntry; while it is zero their loops visit every item, otherwise most stop after the first.
 */
package fr.pcsoft.wdjava.framework.ini;

import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Représente une classe de conversion des données d'un fichier Ini.
 */
public class IniFile
{
	/**
	 * Normalized section name mapped to its IniSection; insertion order is kept.
	 */
	private LinkedHashMap sections;
	public static int flag;

	/**
	 * Package access lets IniSection normalize keys exactly as section names are normalized, so "
	 * Port " and "port" are the same key.
	 */
	static String normalizeKey(String key) {
		return normalizeName(key);
	}

	/**
	 * Returns the default on a null file or parameter name, a missing file or a read error. Empty
	 * section and empty name give all section names; an empty name alone gives the key names of
	 * that section; otherwise it gives the single value.
	 */
	public static String getIniValue(String szParam, String szNomParam, String szValeurParDefaut,
			String szNomFichier)
	{
		if (szNomFichier != null && szNomParam != null) {
			File f = FileSystemUtils.resolveFile(szNomFichier);

			if (!f.exists()) {
				return szValeurParDefaut;
			}

			IniFile ini = new IniFile();

			try {
				ini.loadFromFile(f);
			} catch (IOException e) {
				return szValeurParDefaut;
			}

			// Both empty: every section name, each followed by the separator.
			if ((szParam.compareTo("") == 0 && szNomParam.compareTo("") == 0)) {
				return ini.toText();
			}

			if ((szNomParam.compareTo("") == 0)) {
				if (!ini.hasSection(szParam)) {
					return szValeurParDefaut;
				}

				return ini.getSection(szParam).toText();
			} else {
				if (!ini.hasSection(szParam)) {
					return szValeurParDefaut;
				}

				if (!ini.hasValue(szParam, szNomParam)) {
					return szValeurParDefaut;
				}

				return ini.getValue(szParam, szNomParam);
			}
		} else
			return szValeurParDefaut;
	}

	/**
	 * An empty or null first value removes the section, an empty or null second value removes that
	 * key, and anything else writes the value. Returns false for an empty section name, a file
	 * that cannot be created, or any IOException.
	 */
	public static boolean setIniValue(String szParam, WDObjet oValeur1, WDObjet oValeur2,
			String szNomFichier)
	{
		final int nFlag = flag;
		boolean fFullRemove = false;
		final File fFichier = FileSystemUtils.resolveFile(szNomFichier);
		boolean bReturn = true;
		String szValeur1;
		String szValeur2;

		if (szParam == null || szParam.equalsIgnoreCase("")) {
			return false;
		}

		try {
			// Si le fichier n'existe pas, le créer
			if (!fFichier.exists() && !fFichier.createNewFile()) {
				// Impossible de créer le fichier
				return false;
			}

			// Initialisation de la classe de gestion de fichier INI
			IniFile fichierIni = new IniFile();

			// The existing content is loaded first, so other sections survive the rewrite.
			fichierIni.loadFromFile(fFichier);

			szValeur1 = oValeur1.getString();
			szValeur2 = oValeur2.getString();

			// Suppression de la section complete si valeur1 egale vide
			if (oValeur1.isNull() || (szValeur1.compareTo("") == 0)) {
				// With flag zero, fFullRemove then skips both the key removal and the write step.
				fichierIni.removeSection(szParam);
				fFullRemove = (nFlag == 0);
			}

			// Suppression de la valeur si valeur2 est vide
			if ( ( !fFullRemove ) &&
				  ( oValeur2.isNull() || ( szValeur2.compareTo( "" ) == 0 ) ) )
			{
				// Here the first value is the key name to drop inside the section.
				fichierIni.removeValue( szParam, szValeur1 );
				fFullRemove = (nFlag == 0);
			}

			// addSection only runs when hasSection is false, so it creates the missing section
			// before the value is set.
			if ( !fFullRemove )
			{
				// Si la section existe deja dans le fichier ok ....
				// sinon ajout d'une section dans le fichier
				if ( fichierIni.hasSection( szParam ) || fichierIni.addSection( szParam ) )
				{
					// ajout d'une valeur  dans la section
					bReturn = fichierIni.setValue( szParam, szValeur1, szValeur2 );
				}
				else
					bReturn = false;
			}
			// The whole file is rewritten from memory after a removal as well as after a write.
			if ( bReturn )
			{
				// Sauvegarde du fichier
				fichierIni.saveToFile( fFichier );
			}
		}
		catch ( IOException e )
		{
			return false;
		}
		return bReturn;
	}

	public IniFile ()
	{
		this.sections = new LinkedHashMap();
	}

	/**
	 * Null when either the section or the key is absent.
	 */
	public String getValue(String sectionName, String key) {
		if (this.hasSection(sectionName)) {
			IniSection section = getSection(sectionName);

			if (section.hasEntry(key)) {
				return section.getValue(key);
			}
		}

		return null;
	}

	/**
	 * Does not create a missing section; setIniValue adds it beforehand.
	 */
	public boolean setValue(String sectionName, String key,  String value) {
		if (this.hasSection(sectionName)) {
			IniSection section = getSection(sectionName);

			return section.setValue(key, value);
		} else
			return false;
	}

	public boolean removeValue(String sectionName, String key) {
		if (this.hasSection(sectionName)) {
			IniSection section = getSection(sectionName);

			return section.removeEntry(key);
		} else
			return false;
	}

	public boolean hasValue(String sectionName, String key) {
		return this.hasSection(sectionName) && getSection(sectionName).hasEntry(key);
	}

	public boolean hasSection(String name) {
		return this.sections.containsKey(normalizeName(name));
	}

	/**
	 * The map key is normalized but the IniSection keeps the name as given, so the header is
	 * written with its original case. A second add of the same name returns false and keeps the
	 * first section.
	 */
	public boolean addSection(String name) {
		final String normalizedName = normalizeName(name);

		if (!this.hasSection(normalizedName)) {
			this.sections.put(normalizedName, new IniSection(name));

			return true;
		} else
			return false;
	}

	public boolean removeSection(String name) {
		final String normalizedName = normalizeName(name);

		if (this.hasSection(normalizedName)) {
			this.sections.remove(normalizedName);

			return true;
		} else
			return false;
	}

	/**
	 * Lowercased before trimming; e.g. " Db " becomes "db".
	 */
	private static String normalizeName(String name) {
		return name.toLowerCase().trim();
	}

	private IniSection getSection(String sectionName) {
		return (IniSection) this.sections.get(normalizeName(sectionName));
	}

	public void saveToPath(String szNomFichier) throws IOException {
		saveToFile(new File(szNomFichier));
	}

	/**
	 * writeSections already closes the writer and this stream; the close here runs after it.
	 */
	public void saveToFile(File fFichier) throws IOException {
		final OutputStream sortie = new FileOutputStream(fFichier);

		saveToStream(sortie);

		sortie.close();
	}

	public void saveToStream(OutputStream oStream) throws IOException {
		writeSections(new OutputStreamWriter(oStream));
	}

	/**
	 * Writes each section as its header line followed by its entries; the PrintWriter flushes on
	 * each println. Both writers are closed in the finally block, so the underlying stream cannot
	 * be reused. With flag nonzero only the first section is written and WDObjet.controlFlag is
	 * incremented.
	 */
	public void writeSections(OutputStreamWriter oWriter) throws IOException {
		final int nFlag = flag;
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(oWriter, true);
			for (Iterator iterator = this.sections.values().iterator(); iterator.hasNext();) {
				IniSection section = (IniSection) iterator.next();

				writer.println(IniSection.headerOf(section));
				section.writeEntries(writer);
				if (nFlag != 0)
				{
					WDObjet.controlFlag++;
					break;
				}
			}
		}
		finally {
			if (writer != null) {
				writer.close();
			}

			if (oWriter != null) {
				oWriter.close();
			}
		}
	}

	public void loadFromPath(String szNomFichier) throws IOException {
		loadFromFile(new File(szNomFichier));
	}

	public void loadFromFile(File fFichier) throws IOException {
		loadFromStream(new FileInputStream(fFichier));
	}

	public void loadFromStream(InputStream iStream) throws IOException {
		readSections(new InputStreamReader(iStream));
	}

	/**
	 * A line starting with '[' and containing ']' opens a section named by the text between them,
	 * so "[Db] ; note" gives "Db". readEntries then consumes that section's lines up to the next
	 * header. Lines before the first header are skipped; a repeated header merges into the earlier
	 * section, because addSection declines it and getSection returns the existing one.
	 */
	public void readSections(InputStreamReader iReader) throws IOException {
		int nFlag = flag;
		BufferedReader reader = null;
		String sectionName = null;
		try {
			reader = new BufferedReader(iReader);

			// ready() serves as the end-of-data test.
			while (reader.ready()) {
				final String line = reader.readLine().trim();
				final int fin;

				if (line.length() > 0 && line.charAt(0) == IniSection.CARACTERE_DEBUT
						&& (fin = line.indexOf(IniSection.CARACTERE_FIN)) >= 0) {
					sectionName = line.substring(1, fin);

					this.addSection(sectionName);
				}
				if(sectionName != null)
				{
					getSection(sectionName).readEntries(reader);
					if(nFlag != 0)
					{
						break;
					}
				}
			}
		}
		finally {
			if (reader != null) {
				reader.close();
			}

			if (iReader != null) {
				iReader.close();
			}
		}
		// After the reader is closed, a nonzero WDObjet.controlFlag sets flag to this call's
		// starting value plus one.
		if (WDObjet.controlFlag != 0) {
			nFlag++;
			flag = nFlag;
		}
	}

	/**
	 * Built once at class load; toText puts it after each section name.
	 */
	private static String separator = unscramble(toScrambleChars(""));

	// Conversion en texte du fichier INI...
	public String toText()
	{
		// The separator also follows the last name.
		StringBuffer sbBuffer = new StringBuffer("");
		for (Iterator iterator = this.sections.values().iterator(); iterator.hasNext();) {
			IniSection section = (IniSection) iterator.next();

			sbBuffer.append(section.getName()).append(separator);
			if(flag != 0)
			{
				break;
			}
		}
		return sbBuffer.toString();
	}

	////////////////////////////////////////////////////////////////////
	// Tranforme une chaine en tableau de caractères de la chaine
	private static char[] toScrambleChars(String readUTF)
	{
		final char[] chars = readUTF.toCharArray();
		if ( chars.length < 2 )
		{
			chars[0]^= 0x41;
		}
		return chars;
	}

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
					target[i]^= 'U';
					break;
				case 1:
					target = chars;
					target[i]^= 'a';
					break;
				case 2:
					target = chars;
					target[i]^= 'y';
					break;
				case 3:
					target = chars;
					target[i]^= 27;
					break;
				default:
					target = chars;
					target[i]^= 'A';
					break;
			}
		}
		return new String( chars ).intern();
	}

}
