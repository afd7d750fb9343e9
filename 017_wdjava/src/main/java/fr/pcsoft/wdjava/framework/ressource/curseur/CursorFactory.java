/*
 * Builds AWT cursors from images bundled on the class path or from a file on disk, falling back to
 * the predefined default cursor when a bundled image fails to load. Resource and cursor names come
 * from the strings table, which decodeXor fills in at class initialisation. loadCursorTracked and
 * loadCursorFile share two counters: the first raises loadErrors while WDObjet.stateCounter is
 * nonzero, and the second raises stateCounter when loadErrors was nonzero.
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
 * Classe de fabrication des curseurs.
 */
public class CursorFactory {

	private final static String resourcePrefix = decodeXor(toXorChars(""));

	private static String[] strings = new String[] {
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars(""))
	};

	public static int loadErrors;

	public static Cursor loadCenteredCursor() {
		Image icone = new CursorFactory().loadImage(strings[8]);
		if (icone != null) {
			// Hotspot (11, 11) places the click point away from the image's top-left corner.
			return Toolkit.getDefaultToolkit().createCustomCursor(icone, new Point(11, 11), strings[9]);
		} else {
			// Si l'icone n'a pas pu etre charge, on utilise un curseur standard
			return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	public static Cursor loadDefaultCursor() {
		Image icone = new CursorFactory().loadImage(strings[0]);
		if (icone != null) {
			return Toolkit.getDefaultToolkit().createCustomCursor(icone, new Point(0, 0), strings[1]);
		} else {
			// Si l'icone n'a pas pu etre charge, on utilise un curseur standard
			return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	public static Cursor loadCursorTracked() {
		int errors = loadErrors;

		Image icone = new CursorFactory().loadImage(strings[7]);
		if (icone != null) {
			return Toolkit.getDefaultToolkit().createCustomCursor(icone, new Point(10, 3), strings[6]);
		} else {
			// Si l'icone n'a pas pu etre charge, on utilise un curseur standard
			Cursor cu = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

			// The failure is counted only while WDObjet.stateCounter is nonzero, starting from
			// loadErrors as read on entry.
			if (WDObjet.stateCounter != 0) {
				errors++;
				loadErrors = errors;
			}
			return cu;
		}
	}

	public static Cursor loadCursorFile(String file) {
		int errors = loadErrors;

		WDProjet wdproject = WDProjet.getInstance();
		if (wdproject != null) {
			// Maps the name through the current project, when one exists, before the file is
			// checked on disk.
			file = wdproject.getNomReelFichierAssocie(file);
		}

		File f = new File(file);
		if (!f.exists()) {
			return null;
		}
		String extension = WDAPIFichier.fExtraitChemin(file, 8).getString().toLowerCase();

		// Files with either of these two extensions get the default cursor instead of a cursor
		// built from the file.
		if (extension.equals(strings[4]) || extension.equals(strings[3])) {
			return Cursor.getDefaultCursor();
		}

		Image image = Toolkit.getDefaultToolkit().createImage(file);

		if (image != null) {
			return Toolkit.getDefaultToolkit().createCustomCursor(image, new Point(0, 0), strings[2]);
		} else {
			// Tests loadErrors as read on entry, so a nonzero count left by loadCursorTracked
			// makes this failure raise WDObjet.stateCounter.
			if (errors != 0) {
				WDObjet.stateCounter++;
			}
			return null;
		}
	}

	/**
	 * Resolves resourcePrefix + imageName with this class's class loader. Any Exception is
	 * reported through WDAPIJava with the name, and null is returned.
	 */
	public Image loadImage(String imageName) {
		Image image = null;

		try {
			image = Toolkit.getDefaultToolkit().getImage(getClass().getClassLoader().getResource(resourcePrefix + imageName));
		} catch (Exception e) {
			// On n'a pas reussi a trouver l'icon dans les ressources Java
			WDAPIJava.reportError(WDMSG.getMessage(strings[5], imageName));
		}

		return image;
	}

	private static char[] toXorChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 35;
		}
		return chars;
	}

	private static String decodeXor(char[] chars) {
		for (int i = 0, n = chars.length; i < n; ++i) {
			// The key cycles by position: i % 5 picks 13, 9, 19, 30 or 35, so index 7 (7 % 5 = 2)
			// is XORed with 19.
			chars[i] ^= (((i % 5) == 0) ? 13 : ((i % 5) == 1) ? 9 : ((i % 5) == 2) ? 19 : ((i % 5) == 3) ? 30 : 35);
		}

		return new String(chars).intern();
	}
}
