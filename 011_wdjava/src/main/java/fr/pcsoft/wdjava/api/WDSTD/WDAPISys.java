/*
 * Reports the operating system version and the screen resolution. sysVersionWindows reads the
 * system property named by strings[13]. If that property is absent or lacks the strings[7] prefix,
 * it returns an empty string; otherwise it maps the name to a label. sysXRes and sysYRes read the
 * default Toolkit's screen size in pixels.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;

import java.awt.Toolkit;

/**
 * Procédures système : version de Windows et résolution de l'écran.
 */
@SuppressWarnings({ "unused", "javadoc" })
public class WDAPISys
{
	/** chaînes chiffrées, déchiffrées au chargement de la classe */
	private static String[] strings = { xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")) };

	public static WDChaine sysVersionWindows()
	{
		String chVer = "";
		String chSystem = strings[13];
		String ch = System.getProperty(chSystem);
		// The property value is lowercased before the prefix test, so the capitalisation of the
		// reported name does not matter here.
		if (ch == null || !ch.toLowerCase().startsWith(strings[7])) { return new WDChaine(
				chVer); }

		// The tests are tried in order and the first name that matches decides the label; a name
		// that matches none yields the name, a space and the value of the strings[14] property.
		if (ch.equalsIgnoreCase(strings[16]))
			chVer = strings[12];
		else if (ch.equalsIgnoreCase(strings[1]))
			chVer = strings[10];
		else if (ch.equalsIgnoreCase(strings[4]))
		{
			// In this case the label is strings[2] followed by the integer that WDEntier parses
			// from the strings[14] property.
			String chSubStr = System.getProperty(strings[14]);
			WDEntier major = new WDEntier(chSubStr);
			chVer = strings[2] + major.getInt();
		}
		else if (ch.equalsIgnoreCase(strings[11]))
			chVer = strings[8];
		else if (ch.equalsIgnoreCase(strings[6]))
			chVer = strings[9];
		else if (ch.equalsIgnoreCase(strings[15]))
			chVer = strings[3];
		else if (ch.equalsIgnoreCase(strings[0]))
			chVer = strings[5];
		else
			chVer = ch + " "
					+ System.getProperty(strings[14]);

		return new WDChaine(chVer);

	}

	public static WDChaine syswindowsVersion() {
		return sysVersionWindows();
	}

	public static WDEntier sysXRes()
	{
		Toolkit tk = Toolkit.getDefaultToolkit();

		// getScreenSize gives a Dimension whose width comes back as a double, which WDEntier then
		// wraps; in a headless environment Toolkit throws a HeadlessException.
		WDEntier resol = new WDEntier(tk.getScreenSize().getWidth());

		return resol;
	}

	public static WDEntier sysYRes()
	{
		Toolkit tk = Toolkit.getDefaultToolkit();

		WDEntier resol = new WDEntier(tk.getScreenSize().getHeight());

		return resol;
	}

	private static char[] toXorChars(String chaine) {
		char[] chars = chaine.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 0x44);
		}
		return chars;
	}

	// Same in-place XOR with the repeating keys 19, 12, 107, 51, 68.
	private static String xorDecode(char[] src) {
		int len = src.length;
		char[] dst = src;
		int i;
		for (i = 0; len > i; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 19;
				break;
			case 1:
				key = 12;
				break;
			case 2:
				key = 107;
				break;
			case 3:
				key = 51;
				break;
			default:
				key = 68;
				break;
			}
			char c = dst[i];
			dst[i] = (char) (c ^ key);
		}
		String decodee = new String(dst).intern();
		return decodee;
	}
}
