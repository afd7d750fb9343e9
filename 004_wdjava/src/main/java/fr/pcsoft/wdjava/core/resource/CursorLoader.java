/*
 * Turns images packaged on the class path into AWT cursors and also builds a cursor from an image
 * file on disk. The three fixed-cursor getters each create a throwaway instance only to call
 * loadImage, which looks up baseDir plus a name from the strings table through the class loader.
 * When loadImage returns null, the getter falls back to the platform default cursor.
 * loadCursorFile first resolves the name through ResourceLocator's aliases and checks the file
 * exists before building the cursor.
 */
package fr.pcsoft.wdjava.core.resource;

import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.file.WDFileUtils;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;

public class CursorLoader {
	/**
	 * Image name is strings[6] and cursor name is strings[5]. The hotspot (11, 11) is the pixel
	 * inside the image that counts as the pointer position.
	 */
	public static Cursor getWaitCursor() {
		CursorLoader img = new CursorLoader();
		java.awt.Image wi = img.loadImage(strings[6]);
		if (wi != null) 
			return Toolkit.getDefaultToolkit().createCustomCursor(wi,  //image to display
					  new Point(11, 11),         //hotspot
					  strings[5]);
		
		return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}

	/**
	 * Same pattern as the wait cursor, using strings[0] and strings[1], with the hotspot at the
	 * image's top-left corner (0, 0).
	 */
	public static Cursor getArrowCursor() {
		CursorLoader img = new CursorLoader();
		java.awt.Image wi = img.loadImage(strings[0]);
		if ( wi != null )
			return Toolkit.getDefaultToolkit().createCustomCursor(wi,  //image to display
					  new Point(0, 0),           //hotspot
					  strings[1]);

		return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}
	
	/**
	 * Uses strings[4] and strings[3], with the hotspot 10 pixels right and 3 down from the
	 * top-left.
	 */
	public static Cursor getCrosshairCursor() {
		CursorLoader img = new CursorLoader();
		java.awt.Image wi = img.loadImage(strings[4]);
		if (wi != null) 
			return Toolkit.getDefaultToolkit().createCustomCursor(wi,  //image to display
					  new Point(10, 3),          //hotspot
					  strings[3]);
		
		return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}
	
	/**
	 * Returns null when the file does not exist. Files with either extension held in strings[8] or
	 * strings[9] get the default cursor instead of a custom one.
	 */
	public static Cursor loadCursorFile(String p_strFilename) {
		String 	strFullNameFile = ResourceLocator.resolveAlias(p_strFilename);
		
		if ( strFullNameFile == null) {
			// A name with no registered alias is used as a literal path.
			strFullNameFile = p_strFilename;
		}
		
		if ( !(new File(strFullNameFile)).exists() ) {
			return null;
		}

		// The extension is taken from the name as passed in, not the resolved one, and lowercased
		// so the check below ignores case.
		String strExt = WDFileUtils.getPart(p_strFilename, 8).toLowerCase();
		
		if (strExt.equals(strings[8]) || strExt.equals(strings[9])) {
			return Cursor.getDefaultCursor();
		}
	    java.awt.Image wi = Toolkit.getDefaultToolkit().createImage(p_strFilename);
	    if ( wi != null )
			return Toolkit.getDefaultToolkit().createCustomCursor(wi,  //image to display
					  				  new Point(0, 0),           //hotspot
					  				  strings[7]);        //Name
	    
	    return null;
	}

	/**
	 * Resolves baseDir + filename against this class's loader. If anything throws, the error is
	 * reported through WDErreurManager using the strings[2] message with the filename, and null is
	 * returned.
	 */
	public java.awt.Image loadImage(String filename) {
		java.awt.Image imgResult = null;
		try {
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			URL urlImage = this.getClass().getClassLoader()
					.getResource(baseDir + filename);
			imgResult = toolkit.getImage(urlImage);
		} catch (Exception e) {
			WDErreurManager.reportError(MessageBuilder.format(strings[2],
					filename));
		}
		return  imgResult;

	}

	private static final String baseDir = decodeString(encodeChars(""));
	/**
	 * Index use: 0/1 arrow image and name, 2 error message, 3/4 crosshair name and image, 5/6 wait
	 * name and image, 7 file cursor name, 8/9 extensions.
	 */
	private static final String[] strings = new String[] {
			decodeString(encodeChars("")), // 0
			decodeString(encodeChars("")), // 1
			decodeString(encodeChars("")), // 2
			decodeString(encodeChars("")), // 3
			decodeString(encodeChars("")), // 4
			decodeString(encodeChars("")), // 5
			decodeString(encodeChars("")), // 6
			decodeString(encodeChars("")), // 7
			decodeString(encodeChars("")), // 8
			decodeString(encodeChars("")), // 9
	};

	// =========================================================================
	// SECTION : CRYPTOGRAPHY
	// =========================================================================
	private static char[] encodeChars(String str) {
		// Only an array shorter than two characters has its first character XORed with 57 before
		// decodeString runs.
		char[] list = str.toCharArray();
		if (list.length < 2) {
			list[0] ^= 57;
		}
		return list;
	}

	/**
	 * Reveals an obfuscated string constant with a repeating five-key XOR.
	 */
	private static String decodeString(char[] list) {
		int n = list.length;
		char[] intern = list;
		for (int i = 0; i < n; i++) {
			char c = intern[i];
			char key;
			// The key repeats every five characters. For example, the character at index 7 uses 7
			// % 5 = 2, so it is XORed with 117.
			switch (i % 5) {
			case 0:
				key = 26;
				break;
			case 1:
				key = 4;
				break;
			case 2:
				key = 117;
				break;
			case 3:
				key = 27;
				break;
			default:
				key = 57;
				break;
			}
			intern[i] = (char) (c ^ key);
		}
		// The array is changed in place, and the interned result is what the static fields hold.
		return new String(intern).intern();
	}
}
