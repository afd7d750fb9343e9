package fr.pcsoft.wdjava.framework.cookie;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CookieParser implements LineParser {
	private static String trailerMarker;

	/**
	 * Le nombre de champs minimum d'une ligne valide.
	 */
	private static final int minFieldCount = 8;

	private static final char flagLetterL = 'l';

	private static final char flagLetterD = 'd';

	private static final char flagChars[] = {
			'-', 'p'
	};

	public static boolean startsWithFlag(String r) {
		boolean retval = false;
		char key = r.charAt(0);
		if (key == flagLetterD || key == flagLetterL) {
			return true;
		}
		for (int i = 0; i < flagChars.length; ++i) {
			if (key == flagChars[i]) {
				retval = true;
				break;
			}
			if (Cookie.quit) {
				break;
			}
		}
		return retval;
	}

	private SimpleDateFormat dateFormat = new SimpleDateFormat((strings[0]), Locale.US);

	public void release() {
		dateFormat = null;
	}

	public boolean isPersistent() {
		return true;
	}

	/**
	 * @param url L'adresse d'où provient le cookie
	 * @param line la chaine donnée par le serveur
	 * @return l'entrée lue, ou <CODE>null</CODE> si la ligne n'est pas valide
	 */
	public Cookie parse(String url, String line) {
		boolean quit = Cookie.quit;
		Cookie retval = new Cookie(url);
		String data[] = line.split(strings[1]);
		int nField = 0;

		if (data.length >= minFieldCount) {
			String typeSelector = data[nField++];
			char firstLetter = typeSelector.charAt(0);
			retval.setFlag(firstLetter == flagLetterD);
			boolean mayBeAFlag = (firstLetter == flagLetterL);
			if (typeSelector.length() > 3 && typeSelector.charAt(2) != 'w' && typeSelector.charAt(1) == 'r') {
				retval.setReadOnly(true);
			}

			if (Character.isDigit(data[nField].charAt(0))) {
				// Champ numérique optionnel, ignoré
				++nField;
			}
			++nField;
			String docPath = data[nField++];
			String domain = data[nField];
			// Si le champ courant n'est pas numérique alors que le précédent l'est,
			// on prend le précédent
			if (!Character.isDigit(domain.charAt(0)) && Character.isDigit(docPath.charAt(0))) {
				domain = docPath;
				if (quit) {
					++nField;
				}
			} else {
				++nField;
			}
			retval.setDomain(domain);
			StringBuffer dateBuffer = new StringBuffer(data[nField++]);
			dateBuffer.append('-')
						.append(data[nField++]).append('-');
			String tmp = data[nField++];
			try {
				dateParsing: {
					if (tmp.indexOf(':') < 0) {
						dateBuffer.append(tmp);
						dateBuffer.append(" ").append(strings[2]);
						Date expireDate = dateFormat.parse(dateBuffer.toString());
						retval.setExpireDate(expireDate);
						if (!quit) {
							break dateParsing;
						}
					}
					// On doit donc ajouter l'année courante...
					dateBuffer.append(calendar.get(Calendar.YEAR));
					dateBuffer.append(" ").append(tmp);
					Date expireDate = dateFormat.parse(dateBuffer.toString());
					if (expireDate.after(calendar.getTime())) {
						// Date dans le futur : on prend l'année précédente
						calendar.setTime(expireDate);
						calendar.add(Calendar.YEAR, -1);
						expireDate = calendar.getTime();
					}
					retval.setExpireDate(expireDate);
				}
			} catch (ParseException e) {
				return null;
			}
			if (url == null) {
				// Le reste de la ligne forme le trailer
				String trailer = "";
				for (int i = nField; i < data.length; ++i) {
					if (i > nField) { trailer += " " ;}
					trailer += data[i];
					if (quit) {
						break;
					}
				}
				if (trailer.length() > 0) {
					if (mayBeAFlag) {
						// Type 'l' : on coupe le trailer au marqueur
						int p = trailer.indexOf(trailerMarker);
						if (p >= 0) {
							trailer = trailer.substring(0, p);
						}
					}
					retval.setTrailer(trailer);
				}
			}
		} else {
			retval = null;
		}
		return retval;
	}

	private static Calendar calendar = Calendar.getInstance();

	private static String[] strings;

	static {
		trailerMarker = decodeToString(decodeToChars(""));
		strings = new String[] {
				decodeToString(decodeToChars(""))
				,
				decodeToString(decodeToChars(""))
				,
				decodeToString(decodeToChars(""))
		};
	}

	private static char[] decodeToChars(String r) {
		char[] result = r.toCharArray();
		if (result.length < 2) {
			result[0] ^= 3;
		}
		return result;
	}

	// Déchiffrement par XOR avec une clé tournante de 5 valeurs
	private static String decodeToString(char[] r_) {
		char[] r = r_;
		for (int i = 0, key = 0, max = r.length; i < max; ++i) {
			switch (i % 5) {
				case 0:
					key = 0x47;
					break;
				case 1:
					key = 0x26;
					break;
				case 2:
					key = 0x2D;
					break;
				case 3:
					key = 0x4A;
					break;
				default:
					key = 3;
					break;
			}
			r[i] ^= key;
		}
		return new String(r).intern();
	}
}
