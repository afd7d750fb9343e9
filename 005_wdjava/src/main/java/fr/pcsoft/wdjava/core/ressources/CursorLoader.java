/*
 * Builds AWT cursors from images. Three static factories each load a classpath image under
 * basePath through loadImage and turn it into a custom cursor with a fixed hotspot. When no image
 * comes back, they fall back to the predefined default cursor. loadCursor works from a file path
 * instead, and that path may be redirected by a registered alias. All resource names, cursor names
 * and messages come from the strings table, which is filled once at class initialization by
 * xorDecode.
 */
package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resource.ResourceLocator;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.file.WDFileUtils;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;

public class CursorLoader {
	public CursorLoader() {
	}

	/**
	 * The hotspot (11,11) makes the pixel 11 right and 11 down from the image's top-left corner
	 * the click point. strings[8] names the image resource and strings[9] names the cursor.
	 */
	public static Cursor getCursorHotspot11x11() {
		CursorLoader l_objCursorLoader = new CursorLoader();
		// A fresh instance is created only because loadImage is an instance method; the class
		// holds no instance state.
		Image l_objImage = l_objCursorLoader.loadImage(strings[8]);

		Cursor l_objCursor;

		if (l_objImage != null) {
			Toolkit l_objToolkit = Toolkit.getDefaultToolkit();
			l_objCursor = l_objToolkit.createCustomCursor(l_objImage, new Point(11, 11), strings[9]);
		} else {
			l_objCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		}

		return l_objCursor;
	}

	/**
	 * The hotspot sits on the image's top-left pixel. The image comes from strings[3] and the
	 * cursor name from strings[2].
	 */
	public static Cursor getCursorHotspot0x0() {
		CursorLoader l_objCursorLoader = new CursorLoader();
		Cursor l_objCursor;
		Image l_objImage = l_objCursorLoader.loadImage(strings[3]);

		if (l_objImage != null) {
			Toolkit l_objToolkit = Toolkit.getDefaultToolkit();
			l_objCursor = l_objToolkit.createCustomCursor(l_objImage, new Point(0, 0), strings[2]);
		} else {
			l_objCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		}

		return l_objCursor;
	}

	/**
	 * The hotspot is 10 pixels right and 3 down. The image comes from strings[1] and the cursor
	 * name from strings[0].
	 */
	public static Cursor getCursorHotspot10x3() {
		CursorLoader l_objCursorLoader = new CursorLoader();

		Cursor l_objCursor;
		Image l_objImage = l_objCursorLoader.loadImage(strings[1]);

		if (l_objImage != null) {
			Toolkit l_objToolkit = Toolkit.getDefaultToolkit();
			l_objCursor = l_objToolkit.createCustomCursor(l_objImage, new Point(10, 3), strings[0]);
		} else {
			l_objCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		}

		return l_objCursor;
	}

	/**
	 * Returns null when the alias target, or the given path if no alias is registered, does not
	 * exist. It returns the default cursor when the extracted part matches strings[6] or
	 * strings[4]. Otherwise it returns a cursor with hotspot (0,0) named strings[5], built from
	 * the image at the given path.
	 */
	public static Cursor loadCursor(String p_sCursorFileName) {
		// Le fichier (ou sa correspondance enregistree) doit exister
		final String l_sAlias = ResourceLocator.resolveAlias(p_sCursorFileName);
		final File l_oFile = new File(l_sAlias != null ? l_sAlias : p_sCursorFileName);
		Cursor l_objCursor;
		if (!(l_oFile.exists())) {
			return null;
		}

		l_objCursor = null;
		String l_sExtension = WDFileUtils.extractPart(p_sCursorFileName, 8).toLowerCase();

		// Certains types de fichiers donnent le curseur par defaut
		if (l_sExtension.equals(strings[6]) || l_sExtension.equals(strings[4])) {
			l_objCursor = Cursor.getDefaultCursor();
		} else {
			Toolkit l_objToolkit = Toolkit.getDefaultToolkit();
			Image l_objImage = l_objToolkit.createImage(p_sCursorFileName);

			if (l_objImage != null) {
				l_objCursor = l_objToolkit.createCustomCursor(l_objImage, new Point(0, 0), strings[5]);
			} else {
				l_objCursor = null;
			}
		}

		return l_objCursor;

	}

	/**
	 * Resolves basePath + p_sFileName with this class's class loader. Any exception is reported
	 * through WDErreurManager, using format strings[7] with the file name, and yields null.
	 */
	public Image loadImage(String p_sFileName) {
		Image l_objImage;

		try {
			l_objImage = Toolkit.getDefaultToolkit().getImage(this.getClass().getClassLoader().getResource(basePath + p_sFileName));
		} catch (Exception e) {
			l_objImage = null;
			WDErreurManager.reportError(MessageFormatter.format(strings[7], p_sFileName));
		}
		return l_objImage;
	}

	// Clef de dechiffrement des chaines
	private static final char[] Q = { '\021', '^', '.', '_', 'b' };

	/**
	 * Prefix put before every resource name passed to loadImage.
	 */
	private static final String basePath = xorDecode(toXorChars(""));
	/**
	 * Indices 0–3, 8 and 9 serve the three factories, 4–6 serve loadCursor, and 7 is the error
	 * message format.
	 */
	private static final String[] strings = {
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
	};

	/**
	 * Only a one-character input first has its character XORed with 'b'. xorDecode then XORs it
	 * again with Q[0]. Empty or longer inputs pass through unchanged.
	 */
	private static char[] toXorChars(String p) {
		char[] c = p.toCharArray();
		if (c.length < 2 && c.length > 0)
			c[0] ^= 'b';
		return c;
	}

	/**
	 * Decodes in place by XORing char i with Q[i % 5], so a 7-char input uses key positions
	 * 0,1,2,3,4,0,1. Interning makes equal results share one String instance.
	 */
	private static String xorDecode(char[] c) {
		for (int i = 0, l = c.length; i < l; i++)
			c[i] = (char) (c[i] ^ (Q[i % Q.length]));
		return new String(c).intern();
	}
}
