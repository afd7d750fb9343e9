package fr.pcsoft.wdjava.framework.listing;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DosListingParser implements ListingParser {
	private SimpleDateFormat dateFormat = null;

	public ListingEntry parse(final String initialEntry, final String lsEntry) {
		ListingEntry entry = new ListingEntry(initialEntry);

		// on met les différents tokens dans un tableau
		String[] tokens = lsEntry.split(strings[1]);

		if (tokens.length < MIN_FIELDS) return null;

		// tokens 0 et 1 : la date
		try {
			Date date = dateFormat.parse(tokens[0] + " " + tokens[1]);
			entry.setDate(date);
		} catch (final ParseException e) {
			// date illisible : on continue sans date
		}

		// token 2
		if (tokens[2].equalsIgnoreCase(dirMarker))
			// On a un répertoire
			entry.setDirectory(true);
		else
			entry.setSize(tokens[2]);

		// le nom
		if (initialEntry == null) {
			String name = "";

			boolean missing = false;
			int offset = 0;
			for (int i = 0; i < 3; i++) {
				offset = lsEntry.indexOf(tokens[i], offset);
				if (offset < 0) {
					missing = true;
					break;
				}
				offset += tokens[i].length();
			}
			if (!missing) name = lsEntry.substring(offset).trim();
			entry.setName(name);
		}

		return entry;
	}

	private static final int MIN_FIELDS = 4;

	public boolean hasPermissions() {
		return false;
	}

	// ce que l'on cherche dans le champ de taille pour identifier
	// le répertoire
	private final static String dirMarker;

	private static String[] strings;

	private static char[] toXorChars(String str) { // xor du premier caractère si la chaîne a moins de deux caractères
		char[] strc = str.toCharArray();
		if (strc.length < 2) strc[0] = (char) (strc[0] ^ 0x28);
		return strc;
	}

	private static String decodeXorChars(char[] strc) { // xor de chaque caractère avec une clé cyclique de 5 valeurs
		for (int i = 0, size = strc.length; i < size; i++) {
			if (i % 5 == 0) strc[i] = (char) (strc[i] ^ 0x76);
			else if (i % 5 == 1) strc[i] = (char) (strc[i] ^ 0x70);
			else if (i % 5 == 2) strc[i] = (char) (strc[i] ^ 0x13);
			else if (i % 5 == 3) strc[i] = (char) (strc[i] ^ 0x1b);
			else strc[i] = (char) (strc[i] ^ 0x28);
		}
		return new String(strc).intern();
	}

	private static String decodeString(String str) {
		return decodeXorChars(toXorChars(str));
	}

	static {
		strings = new String[]{decodeString("")
							 , decodeString("")};
		dirMarker = decodeString("");
	}

	{
		Locale loc = Locale.US;
		String p = strings[0];
		dateFormat = new SimpleDateFormat(p, loc );
	}
}
