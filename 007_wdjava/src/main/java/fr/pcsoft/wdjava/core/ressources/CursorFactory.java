/*
 * Builds AWT cursors for the application. The three fixed cursors follow the same path: loadImage
 * puts basePath before a name from the strings table and asks the class loader for it, then
 * Toolkit.createCustomCursor gets that image, a hotspot and a cursor name. When no image comes
 * back, the platform default cursor is returned. loadCursor instead builds a cursor from an image
 * file on disk, which can be renamed through ResourceLocator aliases. Static initializers fill
 * basePath and strings before any of these methods can run.
 */
package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.file.PathResolver;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;

public class CursorFactory {
	private static final String basePath;
	static {
		basePath = unmask(toMaskedChars(""));
	}

	public static Cursor getWaitCursor() {
		Image img = (new CursorFactory()).loadImage(strings[8]);
		if (img != null) {
			// The Point is the hotspot, the pixel of the image that marks the click position, here
			// (11, 11). The hand cursor uses the top-left corner instead.
			return Toolkit.getDefaultToolkit().createCustomCursor(img,
					new Point(11, 11), strings[7]);
		} else {
			return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	public static Cursor getHandCursor() {
		Image img = (new CursorFactory()).loadImage(strings[3]);
		if (img != null) {
			return Toolkit.getDefaultToolkit().createCustomCursor(img,
					new Point(0, 0), strings[4]);
		} else {
			return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	public static Cursor getMoveCursor() {
		Image img = (new CursorFactory()).loadImage(strings[5]);
		if (img != null) {
			return Toolkit.getDefaultToolkit().createCustomCursor(img,
					new Point(10, 3), strings[6]);
		} else {
			return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		}

	}

	public static Cursor loadCursor(String cursorNamePath) {
		String nomFichierReel = ResourceLocator.resolveAlias(cursorNamePath);
		// When an alias is registered, its target decides which file must exist; otherwise the
		// path is checked as given. A missing file returns null rather than a default cursor.
		File file = new File(nomFichierReel != null ? nomFichierReel
				: cursorNamePath);
		if (!file.exists())
			return null;
		String ext = PathResolver.extractPart(cursorNamePath, 8).toLowerCase();
		// Extensions equal to either of the first two table entries get the platform default
		// cursor instead of a custom cursor built from the file.
		if (ext.equals(strings[0]) || ext.equals(strings[1]))
			return Cursor.getDefaultCursor();

		// The image is created from the name as passed in, not from the alias target whose
		// existence was checked above.
		Image img = Toolkit.getDefaultToolkit().createImage(cursorNamePath);
		if (img != null) {
			return Toolkit.getDefaultToolkit().createCustomCursor(img,
					new Point(0, 0), strings[2]);
		} else {
			return null;
		}

	}

	static private final String strings[];
	static {
		String values[] = new String[10];
		values[0] = unmask(toMaskedChars(""));
		values[1] = unmask(toMaskedChars(""));
		values[2] = unmask(toMaskedChars(""));
		values[3] = unmask(toMaskedChars(""));
		values[4] = unmask(toMaskedChars(""));
		values[5] = unmask(toMaskedChars(""));
		values[6] = unmask(toMaskedChars(""));
		values[7] = unmask(toMaskedChars(""));
		values[8] = unmask(toMaskedChars(""));
		values[9] = unmask(toMaskedChars(""));
		strings = values;
	}

	public Image loadImage(String resImageName) {
		Image start = null;
		try {
			Toolkit tk = Toolkit.getDefaultToolkit();
			String resImage = basePath + resImageName;
			ClassLoader cl = getClass().getClassLoader();

			URL url = cl.getResource(resImage);
			start = tk.getImage(url);

		} catch (Exception e) {
			// Exceptions while locating or creating the image are reported through
			// WDErreurManager, using strings[9] and the requested name. Null is then returned,
			// which sends the cursor getters to their default-cursor branch.
			WDErreurManager.reportError(MessageBundle.getMessage(strings[9], resImageName));
		}
		return start;
	}

	/**
	 * Prépare une chaîne masquée pour le démasquage
	 */
	private static char[] toMaskedChars(String value) {
		char[] chars = value.toCharArray();
		// A value shorter than two characters gets an extra XOR with 0xd on its first character,
		// so that character passes through two keys once unmask runs.
		if (chars.length < 2)
			chars[0] ^= 0xd;
		return chars;
	}

	/**
	 * Démasque une chaîne par un XOR avec une clé cyclique de cinq valeurs
	 */
	private static String unmask(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 120;
				break;
			case 1:
				key = 79;
				break;
			case 2:
				key = 25;
				break;
			case 3:
				key = 34;
				break;
			default:
				key = 13;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
