/*
 * Turns one line of a directory listing into a RemoteFileEntry. The line is split into fields: the
 * first two give the date, and the third is either a directory marker or the size. When no current
 * directory is passed, the rest of the line becomes the name. The date pattern, the split pattern
 * and the marker are constants decoded at class load.
 */
package fr.pcsoft.wdjava.framework.ftp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DirectoryListingParser implements ListingParser {
	private static final int minFields = 4;
	private static final String dirMarker;
	private SimpleDateFormat dateFormat = new SimpleDateFormat(encodedStrings[0], Locale.US);
	private static final String[] encodedStrings;

	static {
		dirMarker = xorDecode(toXorChars(""));
		encodedStrings = (new String[] {

				xorDecode(toXorChars("")),
				xorDecode(toXorChars(""))
		});
	}

	/**
	 * parseLine uses dateFormat, so it must not be called after this.
	 */
	public void release() {
		dateFormat = null;
	}

	public boolean isEndOfListing() {
		return false;
	}

	public RemoteFileEntry parseLine(String currentDirectory, String line) {
		RemoteFileEntry remoteFileEntry = new RemoteFileEntry(currentDirectory);
		// split takes a regular expression, and a line with fewer than four fields gives null.
		String fields[] = line.split(encodedStrings[1]);
		if (fields.length < minFields)
			return null;
		// The first two fields are joined by one space to match the date pattern. A parse failure
		// leaves the date null.
		try {
			remoteFileEntry.setDate(dateFormat.parse(fields[0] + " " + fields[1]));
		} catch (ParseException parseexception) {
		}
		if (fields[2].equalsIgnoreCase(dirMarker)) {
			remoteFileEntry.setDirectory(true);
		} else {
			remoteFileEntry.setSize(fields[2]);
		}
		if (currentDirectory == null) {
			String fname = "";
			int index = 0;
			boolean flag = true;
			// Finds the first three fields in order, each search starting just past the previous
			// match, so the name keeps any inner separators. If a field is not found, the name
			// stays empty.
			for (int i = 0; i < 3; i++)
				if ((index = line.indexOf(fields[i], index)) < 0) {
					flag = false;
					break;
				} else {
					index += fields[i].length();
				}

			if (flag)
				fname = line.substring(index).trim();
			remoteFileEntry.setName(fname);
		}
		return remoteFileEntry;
	}

	private static char[] toXorChars(String s) {
		char chars[] = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x1d;
		return chars;
	}

	// Déchiffrement XOR avec une clé cyclique de 5 valeurs
	private static String xorDecode(char chars[]) {
		for (int i = 0, j = chars.length; j > i; i++) {
			char c = chars[i];
			int mask;
			switch (i % 5) {
				default:

					mask = 29;
					break;
				case 0:
					mask = 21;
					break;
				case 1:
					mask = 98;
					break;
				case 2:
					mask = 54;
					break;
				case 3:
					mask = 2;
					break;
			}
			chars[i] = (char) (c ^ mask);
		}

		return (new String(chars)).intern();
	}
}
