/*
 * Turns one cookie line into a Cookie that is not persistent. parse splits the line with the
 * separator pattern in strings[0], rejects lines with fewer than four fields, reads the expiry
 * date from the first two fields, then takes the third as either the flag token or the domain.
 * When no URL is given, whatever follows the third field becomes the trailer. The date formatter
 * belongs to the instance, and release drops it, so parse must not run after release.
 */
package fr.pcsoft.wdjava.framework.cookie;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LegacyCookieParser implements LineParser {
	/**
	 * Minimum field count; for example, a line that splits into three parts makes parse return
	 * null.
	 */
	private static final int fieldCount = 4;

	/**
	 * The formatter can read strings[1] here because the static block below has already run before
	 * any instance exists. SimpleDateFormat keeps mutable state, so one parser must not be shared
	 * across threads.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat((strings[1]), Locale.US);

	private static String flagToken;

	private static String[] strings;

	static {
		flagToken = decodeToString(decodeToChars(""));
		strings = new String[] {
				decodeToString(decodeToChars(""))
							,
				decodeToString(decodeToChars(""))
		};

	}

	private static char[] decodeToChars(String r) {
		char[] result = r.toCharArray();
		if (result.length < 2) {
			result[0] ^= 59;
		}
		return result;
	}

	// Déchiffrement par XOR avec une clé tournante de 5 valeurs
	private static String decodeToString(char[] r_) {
		char[] r = r_;
		// The key repeats every five characters and the array is changed in place; for example,
		// index 6 gives 6 % 5 = 1, so key 14.
		for (int i = 0, key = 0, max = r.length; i < max; ++i) {
			switch (i % 5) {
				case 0:
					key = 80;
					break;
				case 1:
					key = 14;
					break;
				case 2:
					key = 63;
					break;
				case 3:
					key = 105;
					break;
				default:
					key = 59;
					break;
			}
			r[i] ^= key;
		}
		return new String(r).intern();
	}

	public void release() {
		dateFormat = null;
	}

	public boolean isPersistent() {
		return false;
	}

	public Cookie parse(String url, String line) {
		boolean quit = Cookie.quit;
		Cookie retval = new Cookie(url);
		String data[] = line.split(strings[0]);
		if (data.length >= fieldCount) {
			try {
				// The date and time fields are joined by a space. On a ParseException the cookie
				// is still returned, just without an expiry date.
				Date expireDate = dateFormat.parse(data[0] + " " + data[1]);
				retval.setExpireDate(expireDate);
			} catch (ParseException e) {
				// On a FUBAR l'info. Tant pis...
			}
			// The comparison ignores case. A matching third field counts as the flag, not as the
			// domain.
			if (data[2].equalsIgnoreCase(flagToken)) {
				retval.setFlag(true);
				if (quit) {
					retval.setDomain(data[2]);
				}
			} else {
				retval.setDomain(data[2]);
			}
			// Je le fais en temps que trailer si le paramètre est nul...
			if (url == null) {
				boolean foundAll = true;
				int ofs = 0;
				// Each search starts where the previous field ended, so fields are matched in
				// order. For example, "a b c rest" finds "a" at 0 and moves to 1, then "b" at 2
				// and moves to 3, then "c" at 4 and moves to 5, and the trailer becomes "rest".
				for (int i = 0; i < 3; ++i) { // Les trois premiers champs
					ofs = line.indexOf(data[i], ofs);
					if (ofs < 0) {
						// Champ introuvable
						foundAll = false;
						if (!quit) {
							break;
						}
					}
					ofs += data[i].length();
					if (quit) {
						break;
					}
				}
				String trailer = "";
				if (foundAll) {
					// trim drops the separator left between the third field and the rest of the
					// line.
					trailer = line.substring(ofs).trim();
				}
				// When the URL is null the trailer is always set, and it is empty if any of the
				// first three fields was not found.
				retval.setTrailer(trailer);
			}
		} else {
			retval = null;
		}
		return retval;
	}

}
