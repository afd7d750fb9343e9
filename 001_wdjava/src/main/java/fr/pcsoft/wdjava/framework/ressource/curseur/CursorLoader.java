/*
 * Builds AWT mouse cursors from images. The three fixed getters load a bundled image through the
 * class loader and wrap it in a custom cursor with its own hotspot; if the image is null, they
 * fall back to predefined cursor type 0. loadCursorFile does the same for a file on disk, after
 * resolving its path through the current project. Image names, cursor names and the error text all
 * come from a static table that is decoded once, at class initialisation.
 */
package fr.pcsoft.wdjava.framework.ressource.curseur;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;

/**
 * <p>Classe chargée de la gestion des curseurs.
 */
public class CursorLoader {
	private static final String resourcePrefix;
	public static int loadCount = 0;
	/**
	 * Each getter reads an image name and the matching cursor name from consecutive entries: 0/1,
	 * 2/3 and 4/5. Entry 6 is the load-error message, and entries 7 to 9 are used by
	 * loadCursorFile.
	 */
	private static String[] strings;
	static {
		String[] ss = new String[10];
		resourcePrefix = decodeString(toXorChars(""));
		ss[0] = decodeString(toXorChars(""));
		ss[1] = decodeString(toXorChars(""));
		ss[2] = decodeString(toXorChars(""));
		ss[3] = decodeString(toXorChars(""));
		ss[4] = decodeString(toXorChars(""));
		ss[5] = decodeString(toXorChars(""));
		ss[6] = decodeString(toXorChars(""));
		ss[7] = decodeString(toXorChars(""));
		ss[8] = decodeString(toXorChars(""));
		ss[9] = decodeString(toXorChars(""));
		CursorLoader.strings = ss;
	}

	public CursorLoader() {
		super();
	}

	public static Cursor getHandCursor() {
		Image imPtr = new CursorLoader().loadImage(CursorLoader.strings[2]);
		if (imPtr != null) {
			// The hotspot (11, 11) is the pixel in the image that marks the pointer position,
			// which here is away from the top-left corner.
			return Toolkit.getDefaultToolkit().createCustomCursor(imPtr,
					new Point(11, 11), CursorLoader.strings[3]);
		}
		// Type 0 is Cursor.DEFAULT_CURSOR, so a missing image still yields a usable cursor rather
		// than null.
		return Cursor.getPredefinedCursor(0);
	}

	public static Cursor getCrossCursor() {
		Image imPtr = new CursorLoader().loadImage(CursorLoader.strings[4]);
		if (imPtr != null) {
			return Toolkit.getDefaultToolkit().createCustomCursor(imPtr,
					new Point(0, 0), CursorLoader.strings[5]);
		}
		return Cursor.getPredefinedCursor(0);
	}

	public static Cursor getPenCursor() {
		Image imPtr = new CursorLoader().loadImage(CursorLoader.strings[0]);
		if (imPtr != null) {
			return Toolkit.getDefaultToolkit().createCustomCursor(imPtr,
					new Point(10, 3), CursorLoader.strings[1]);
		}
		Cursor cursorObj = Cursor.getPredefinedCursor(0);
		if (WDObjet.stateCounter != 0) {
			CursorLoader.loadCount++;
		}
		return cursorObj;
	}

	public static Cursor loadCursorFile(String sString) {
		int count = CursorLoader.loadCount;
		WDProjet wdprojetobj = WDProjet.getInstance();
		if (wdprojetobj != null) {
			// Without a project the caller's path is used unchanged.
			sString = wdprojetobj.getNomReelFichierAssocie(sString);
		}
		if (!new File(sString).exists()) {
			return null;
		}
		// Lower-casing makes the comparisons below case-insensitive.
		String extStr = WDAPIFichier.fExtraitChemin(sString, 8).getString()
				.toLowerCase();
		if (extStr.equals(CursorLoader.strings[9])
				|| extStr.equals(CursorLoader.strings[7])) {
			// Files matching either of these two table entries are not turned into an image
			// cursor; they get the default cursor instead.
			return Cursor.getDefaultCursor();
		}
		Image imPtr = Toolkit.getDefaultToolkit().createImage(sString);
		if (imPtr != null) {
			return Toolkit.getDefaultToolkit().createCustomCursor(imPtr,
					new Point(0, 0), CursorLoader.strings[8]);
		}
		if (count != 0) {
			WDObjet.stateCounter++;
		}
		return null;
	}

	public Image loadImage(String sString) {
		Image imPtr = null;
		try {
			ClassLoader classloaderObj = getClass().getClassLoader();
			// The resource is looked up as the shared prefix followed by the given name.
			imPtr = Toolkit.getDefaultToolkit().getImage(
					classloaderObj.getResource(CursorLoader.resourcePrefix
							+ sString));
		} catch (Exception e) {
			// On failure the error is reported and null is returned, which the getters turn into
			// the default cursor.
			WDAPIJava.reportError(WDMSG.formatMessage(CursorLoader.strings[6], sString));
		}
		return imPtr;
	}

	private static char[] toXorChars(String sString) {
		char[] cArray1 = sString.toCharArray();
		int iLength = cArray1.length;
		if (iLength < 2) {
			cArray1[0] = (char) (cArray1[0] ^ 0x3b);
		}
		return cArray1;
	}

	// XOR each character with a repeating five-character key
	private static String decodeString(char[] cArray1) {
		int iLength = cArray1.length;
		int i = 0;
		while (iLength > i) {
			char[] cArray3 = cArray1;
			int i2 = i;
			char c1 = cArray1[i];
			char c3;
			switch (i % 5) {
			case 0:
				c3 = '3';
				break;
			case 1:
				c3 = '(';
				break;
			case 2:
				c3 = '\u0016';
				break;
			case 3:
				c3 = 'S';
				break;
			default:
				c3 = ';';
				break;
			}
			cArray3[i2] = (char) (c1 ^ c3);
			i++;
		}
		return new String(cArray1).intern();
	}
}
