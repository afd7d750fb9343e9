/*
 * Builds AWT cursors, either from images packaged with the classes or from a file on disk. The
 * three create methods each load a named resource through loadImage. When an image comes back they
 * wrap it in a custom cursor with a fixed hotspot, and otherwise they fall back to the predefined
 * default cursor. loadCursorFile first resolves the path through the current project. It returns
 * null for a missing file and the default cursor for two listed names; any other file becomes a
 * custom cursor with its hotspot at the top-left corner. All resource names and cursor names come
 * from the strings array filled by the static block.
 */
package fr.pcsoft.wdjava.framework.ressource.curseur;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;

public class CursorFactory {

	public static Cursor createWaitCursor() {
		CursorFactory chargeur = new CursorFactory();
		Image imageCurseur = chargeur.loadImage(strings[9]);
		if (imageCurseur != null) {
			// Déclaration du curseur
			Cursor curseurAttente = Toolkit.getDefaultToolkit().createCustomCursor(imageCurseur, new Point(11, 11), strings[8]);
			return curseurAttente;
		} 
		return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}

	public static Cursor createArrowCursor() {
		CursorFactory chargeur = new CursorFactory();
		Image imageCurseur = chargeur.loadImage(strings[0]);
		if (imageCurseur != null) {
			Cursor handCursor = Toolkit.getDefaultToolkit().createCustomCursor(imageCurseur, new Point(0, 0), strings[1]);
			return handCursor;
		}
		return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}

	public static Cursor createHandCursor() {
		CursorFactory chargeur = new CursorFactory();
		Image imageCurseur = chargeur.loadImage(strings[2]);
		if (imageCurseur != null) {
			// Hotspot at (10,3) within the image.
			Cursor handCursor = Toolkit.getDefaultToolkit().createCustomCursor(imageCurseur, new Point(10, 3), strings[3]);
			return handCursor;
		}
		return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}

	public static Cursor loadCursorFile(String cheminFichier) {
		WDProjet projet = WDAppelContexte.getContexte().getProjetEnCours();
		if (projet!=null) {
			// Without a running project the path is used exactly as given.
			cheminFichier = projet.getNomReelFichierAssocie(cheminFichier);
		}
		File fichier = new File(cheminFichier);
		if (!fichier.exists())
			return null;
		// Option 8 extracts a part of the path; it is lower-cased before being compared with the
		// two stored names.
		String nomFichier = WDAPIFichier.fExtraitChemin(cheminFichier, 8).getString();
		Image imageCurseur = null;
		// A match skips image loading entirely and returns the platform default cursor.
		if (nomFichier.toLowerCase().equals(strings[5]) || nomFichier.toLowerCase().equals(strings[6])) {
			Cursor defaultCursor = Cursor.getDefaultCursor();
			return defaultCursor;
		}
		imageCurseur = Toolkit.getDefaultToolkit().createImage(cheminFichier);
		if (imageCurseur != null) {
			Cursor handCursor = Toolkit.getDefaultToolkit().createCustomCursor(imageCurseur, new Point(0, 0), strings[7]);
			return handCursor;
		}
		return null;
	}

	private static final String resourcePrefix;
	/**
	 * The resource path is resourcePrefix followed by nomImage, looked up through this class's
	 * class loader.
	 */
	public Image loadImage(String nomImage) {
		Image imageFond = null;
		try {
			imageFond = Toolkit.getDefaultToolkit().getImage(getClass().getClassLoader().getResource(resourcePrefix + nomImage));
		} catch (Exception e) {
			// Reports through WDAPIJava.throwError with a message built from strings[4] and the
			// image name; if that call returns, null is returned.
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(strings[4], nomImage));
		}
		return imageFond;
	}

	public static int loadCount = 0;

	private static String strings[];
	private static char[] toXorChars(String str) { // xor du premier caractère si la chaîne a moins de deux caractères
		char[] strc = str.toCharArray();
		// Only a one-character string is changed, XORed with 0x1b.
		if (strc.length < 2) strc[0] = (char) (strc[0] ^ 0x1b);
		return strc;
	}

	/**
	 * Character i is XORed with the key entry at i % 5, so index 6 uses entry 1, 0x6c.
	 */
	private static String decodeXorChars(char[] strc) { // xor de chaque caractère avec une clé cyclique de 5 valeurs
		for (int i = 0, size = strc.length; i < size; i++) {
			if (i % 5 == 0) strc[i] = (char) (strc[i] ^ 0x43);
			else if (i % 5 == 1) strc[i] = (char) (strc[i] ^ 0x6c);
			else if (i % 5 == 2) strc[i] = (char) (strc[i] ^ 0x2e);
			else if (i % 5 == 3) strc[i] = (char) (strc[i] ^ 0x5e);
			else strc[i] = (char) (strc[i] ^ 0x1b);
		}
		return new String(strc).intern();
	}

	private static String decodeString(String str) {
		return decodeXorChars(toXorChars(str));
	}

	static {
		resourcePrefix = decodeString("");
		// Index use: 0 and 1 arrow image and name, 2 and 3 hand, 4 error message, 5 and 6
		// default-cursor file names, 7 file cursor name, 8 and 9 wait cursor name and image.
		strings = new String[]{decodeString("")
							 , decodeString("")
							 , decodeString("")
							 , decodeString("")
							 , decodeString("")
							 , decodeString("")
							 , decodeString("")
							 , decodeString("")
							 , decodeString("")
							 , decodeString("")};
	}

}
