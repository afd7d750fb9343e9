/*
 * Builds AWT cursors from images. Three factory methods load a named image from the class path
 * under imagePath and turn it into a custom cursor with a fixed hotspot, falling back to the
 * default cursor when no image is returned. loadCursorFile builds a cursor from a file on disk.
 * Image and cursor names come from the strings table, with fixed indexes per cursor.
 */
package fr.pcsoft.wdjava.framework.ressource.curseur;

import fr.pcsoft.wdjava.framework.automation.PathUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.ResourceLocator;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;

public class CursorFactory {

	private final static String imagePath = xorDecode(xorChars(""));
	/**
	 * Each entry is decoded once at class initialization. The cursor methods pair an image name
	 * with a cursor name: for example, the wait cursor uses entry 4 for the image and entry 3 for
	 * the cursor name.
	 */
	private final static String[] strings =  {
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
	};

	public static Cursor createWaitCursor() {
		CursorFactory curseurFactory = new CursorFactory();
		Image img = curseurFactory.loadImage(strings[4]);

		// Si l'image a été trouvée, on crée le curseur
		if (img != null) {
			Toolkit tk = Toolkit.getDefaultToolkit();
			// The hotspot (11, 11) is the image pixel that marks the pointer position; the arrow
			// cursor uses (0, 0) and the pointer cursor uses (10, 3).
			return tk.createCustomCursor(img, new Point(11, 11), strings[3]);
		}

		// A défaut, on utilise le curseur par defaut
		return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}

	public static Cursor createArrowCursor() {
		CursorFactory curseurFactory = new CursorFactory();
		Image img = curseurFactory.loadImage(strings[9]);

		// Si l'image a été trouvée, on crée le curseur
		if (img != null) {
			Toolkit tk = Toolkit.getDefaultToolkit();
			return tk.createCustomCursor(img, new Point(0, 0), strings[8]);
		}

		// A défaut, on utilise le curseur par defaut
		return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}

	public static Cursor createPointerCursor() {
		CursorFactory curseurFactory = new CursorFactory();
		Image img = curseurFactory.loadImage(strings[1]);

		// Si l'image a été trouvée, on crée le curseur
		if (img != null) {
			Toolkit tk = Toolkit.getDefaultToolkit();
			return tk.createCustomCursor(img, new Point(10, 3), strings[0]);
		}

		// A défaut, on utilise le curseur par defaut
		return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}

	/**
	 * Returns null when the file or its alias does not exist. When the part that PathUtils
	 * extracts from the name matches entry 7 or entry 5, it returns the default cursor instead of
	 * building one from an image.
	 */
	public static Cursor loadCursorFile(String file) {
		String alias = ResourceLocator.getAlias(file);
		File cursor = new File((alias != null ? alias : file));
		if (!cursor.exists())
			return null;
		String ext = PathUtils.extractPart(file, 8).toLowerCase();
		if (ext.equals(strings[7]) || ext.equals(strings[5])) {
			// Format non chargé comme image : curseur par défaut
			return Cursor.getDefaultCursor();
		}
		Toolkit tk = Toolkit.getDefaultToolkit();
		Image img = tk.createImage(file);

		if (img != null)
			return tk.createCustomCursor(img, new Point(0, 0), strings[6]);
		else
			return null;
	}

	/**
	 * Resolves imagePath plus fileName through the class loader. If anything throws, the error is
	 * reported with the message formatted from entry 2, and null is returned.
	 */
	public Image loadImage(String fileName) {
		Image img = null;
		try {
			ClassLoader cloader = getClass().getClassLoader();
			URL url = cloader.getResource(imagePath + fileName);
			Toolkit tk = Toolkit.getDefaultToolkit();
			img = tk.getImage(url);
		} catch (Exception e) {
			WDErreurManager.reportError(
				WDMSG.format(
					strings[2],
					fileName));
		}
		return img;
	}

	private static char[] xorChars(String chars) {
		char[] data = chars.toCharArray();
		if (data.length < 2)
			data[0] ^= 0x63;
		return data;
	}

	/**
	 * XORs each character in place with a key that cycles every five positions and interns the
	 * result.
	 */
	private static String xorDecode(char[] encodedChars) {
		char[] decodedChars = encodedChars;
		for (int i = 0, n = decodedChars.length; i < n; i++) {
			decodedChars[i] = (char)((int)decodedChars[i] ^ (int)((char)(i%5 == 0 ? 69 : i%5 == 1 ? 17 : i%5 == 2 ? 73 : i%5 == 3 ? 51 : 99)));
		}
		return new String(decodedChars).intern();
	}
}
