/*
 * Describes one remote file: name, owner, date, size, and directory and link flags, filled in by a
 * listing parser through its setters. Date and time text come from one shared formatter, built
 * lazily from a pattern decoded at class load. The first eight chars of the formatted date form
 * the date part and the rest form the time part.
 */
package fr.pcsoft.wdjava.framework.ftp;

import fr.pcsoft.wdjava.framework.encoding.PathResolver;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RemoteFileEntry {
	private String owner = "";
	private String name = "";
	private Date date = null;
	private boolean directory = false;
	private boolean link = false;
	private long size = 0L;
	private static SimpleDateFormat formatter = null;
	private static final String encodedPattern;
	static {
		encodedPattern = xorDecode(toXorChars(""));
	}

	/**
	 * Sets only the name; a parser may replace it later with setName.
	 */
	public RemoteFileEntry(String s) {
		name = s;
	}

	public RemoteFileEntry(String s, Date date1, boolean flag, boolean flag1, long l) {
		name = s;
		date = date1;
		directory = flag;
		link = flag1;
		size = l;
	}

	public String getName() {
		return name;
	}

	public String getDatePart() {
		// Both parts split the same formatted text at offset 8, so a 14-char text gives an 8-char
		// date part and a 6-char time part.
		return getFormatter().format(date).substring(0, 8);
	}

	public String getTimePart() {
		return getFormatter().format(date).substring(8);
	}

	public boolean isDirectory() {
		return directory;
	}

	public boolean isLink() {
		return link;
	}

	public long getSize() {
		return size;
	}

	public String getOwner() {
		return owner;
	}

	public String getFlags() {
		String s = "";
		if (isLink())
			s += "";
		if (isDirectory())
			s += "";
		return s;
	}

	public void setDirectory(boolean flag) {
		directory = flag;
	}

	/**
	 * A non-numeric size is ignored, and the previous size (0 by default) is kept.
	 */
	public void setSize(String s) {
		try {
			size = Long.parseLong(s);
		} catch (NumberFormatException numberformatexception) {
		}
	}

	public void setDate(Date date1) {
		date = date1;
	}

	public void setName(String s) {
		if (s.indexOf("") >= 0)
			s = PathResolver.resolve(s, 12);
		name = s;
	}

	public void setLink(boolean flag) {
		link = flag;
	}

	/**
	 * The formatter is static and shared by every entry; it is created on first use.
	 */
	private SimpleDateFormat getFormatter() {
		if (formatter == null)
			formatter = new SimpleDateFormat(encodedPattern);
		return formatter;
	}

	public void setOwner(String s) {
		owner = s;
	}

	private static char[] toXorChars(String s) {
		char chars[] = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x1b;
		return chars;
	}

	// Déchiffrement XOR avec une clé cyclique de 5 valeurs
	private static String xorDecode(char chars[]) {
		// Index modulo 5 picks the masks 60, 101, 117 and 56 for positions 0 to 3, and position 4
		// falls to the default 27, so index 9 uses 27.
		for (int i = 0, j = chars.length; j > i; i++) {
			char c = chars[i];
			int mask;
			switch (i % 5) {
				default:

					mask = 27;
					break;
				case 0:
					mask = 60;
					break;
				case 1:
					mask = 101;
					break;
				case 2:
					mask = 117;
					break;
				case 3:
					mask = 56;
					break;
			}
			chars[i] = (char) (c ^ mask);
		}

		return (new String(chars)).intern();
	}
}
