/*
 * Loads images stored under basePath on the class path and hands them out as cached Swing icons or
 * images. Every icon getter follows one pattern: it returns its static field if already set.
 * Otherwise it calls loadImage with a fixed entry of the strings table, wraps the result through
 * toIcon and stores it. A failed load leaves the field null, so the next call tries again instead
 * of remembering the failure. getImageO and getImageG keep a converted Image instead of an icon.
 * Both tables are built once by static initializers and only read afterwards.
 */
package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

public class ResourceIcons {
	private static final String basePath;
	static {
		basePath = unmask(toMaskedChars(""));
	}

	private ResourceIcons() {
	}

	/**
	 * Exposes the same prefix that loadImage puts before every resource name, so other code can
	 * build matching resource paths.
	 */
	public static String getBasePath() {
		return basePath;
	}

	/**
	 * Fonction convertissant une image en icône
	 */
	public final static ImageIcon toIcon(Image _image) {
		// A null image maps to a null icon, which the getters then store, leaving their cache
		// empty.
		return _image != null ? new ImageIcon(_image) : null;
	}

	private static final String strings[];
	static {
		String values[] = new String[25];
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
		values[10] = unmask(toMaskedChars(""));
		values[11] = unmask(toMaskedChars(""));
		values[12] = unmask(toMaskedChars(""));
		values[13] = unmask(toMaskedChars(""));
		values[14] = unmask(toMaskedChars(""));
		values[15] = unmask(toMaskedChars(""));
		values[16] = unmask(toMaskedChars(""));
		values[17] = unmask(toMaskedChars(""));
		values[18] = unmask(toMaskedChars(""));
		values[19] = unmask(toMaskedChars(""));
		values[20] = unmask(toMaskedChars(""));
		values[21] = unmask(toMaskedChars(""));
		values[22] = unmask(toMaskedChars(""));
		values[23] = unmask(toMaskedChars(""));
		values[24] = unmask(toMaskedChars(""));
		strings = values;
	}
	/**
	 * Cache for getIconX; it stays null until a load succeeds. Each field declared before a getter
	 * below plays the same role for that getter.
	 */
	private static ImageIcon iconX = null;

	public static ImageIcon getIconX() {

		if (iconX != null) {
			return iconX;
		}
		try {
			// Index 0 of the strings table is the error message key, and each index from 1 to 24
			// feeds exactly one getter. Reordering the table therefore changes which image every
			// getter returns.
			iconX = toIcon(loadImage(strings[3]));
		} catch (Exception e) {
			iconX = null;
		}
		return iconX;
	}

	private static ImageIcon iconT = null;

	public static ImageIcon getIconT() {

		if (iconT != null) {
			return iconT;
		}
		try {
			iconT = toIcon(loadImage(strings[16]));
		} catch (Exception e) {
			iconT = null;
		}
		return iconT;
	}

	private static ImageIcon iconU = null;

	public static ImageIcon getIconU() {

		if (iconU != null) {
			return iconU;
		}
		try {
			iconU = toIcon(loadImage(strings[19]));
		} catch (Exception e) {
			iconU = null;
		}
		return iconU;
	}

	private static ImageIcon iconY = null;

	public static ImageIcon getIconY() {
		// Same caching as the other getters, written with the null test inverted. On an exception
		// the field simply keeps its null value.
		if (iconY == null) {
			try {
				iconY = toIcon(loadImage(strings[24]));
			} catch (Exception e) {
				// l'icône reste inchangée
			}
		}
		return iconY;
	}

	private static ImageIcon iconI = null;

	public static ImageIcon getIconI() {

		if (iconI != null) {
			return iconI;
		}
		try {
			iconI = toIcon(loadImage(strings[1]));
		} catch (Exception e) {
			iconI = null;
		}
		return iconI;
	}

	private static ImageIcon iconB = null;

	public static ImageIcon getIconB() {

		if (iconB != null) {
			return iconB;
		}
		try {
			iconB = toIcon(loadImage(strings[11]));
		} catch (Exception e) {
			iconB = null;
		}
		return iconB;
	}

	private static ImageIcon iconV = null;

	public static ImageIcon getIconV() {

		if (iconV != null) {
			return iconV;
		}
		try {
			iconV = toIcon(loadImage(strings[21]));
		} catch (Exception e) {
			iconV = null;
		}
		return iconV;
	}

	private static ImageIcon iconJ = null;

	public static ImageIcon getIconJ() {

		if (iconJ != null) {
			return iconJ;
		}
		try {
			iconJ = toIcon(loadImage(strings[4]));
		} catch (Exception e) {
			iconJ = null;
		}
		return iconJ;
	}

	private static ImageIcon iconH = null;

	public static ImageIcon getIconH() {

		if (iconH != null) {
			return iconH;
		}
		try {
			iconH = toIcon(loadImage(strings[17]));
		} catch (Exception e) {
			iconH = null;
		}
		return iconH;
	}

	private static ImageIcon iconS = null;

	public static ImageIcon getIconS() {

		if (iconS != null) {
			return iconS;
		}
		try {
			iconS = toIcon(loadImage(strings[18]));
		} catch (Exception e) {
			iconS = null;
		}
		return iconS;
	}

	/**
	 * Fonction de chargement d'une image à partir de son nom
	 *
	 * @param _nomImage nom de l'image à charger
	 * @return Image, null en cas d'exception
	 */
	private static Image loadImage(String _nomImage) {
		Image start = null;
		try {
			Toolkit tk = Toolkit.getDefaultToolkit();
			String resImage = basePath + _nomImage;
			ClassLoader classLoader = ResourceIcons.class.getClassLoader();
			URL url = classLoader.getResource(resImage);
			// ClassLoader.getResource returns null for a missing resource. This check keeps that
			// null away from Toolkit.getImage, so a missing resource gives null without any
			// report.
			if (url != null)
				start = tk.getImage(url);
		} catch (Exception e) {
			// Only an exception reaches WDErreurManager, with a message built from strings[0] and
			// the requested name; the method then returns null.
			WDErreurManager.reportError(MessageBundle.getMessage(strings[0], _nomImage));
		}
		return start;
	}

	private static ImageIcon iconF = null;

	public static ImageIcon getIconF() {
		if (iconF != null) {
			return iconF;
		}
		try {
			iconF = toIcon(loadImage(strings[13]));
		} catch (Exception e) {
			iconF = null;
		}
		return iconF;
	}

	private static ImageIcon iconN = null;

	public static ImageIcon getIconN() {

		if (iconN != null) {
			return iconN;
		}
		try {
			iconN = toIcon(loadImage(strings[12]));
		} catch (Exception e) {
			iconN = null;
		}
		return iconN;
	}

	private static ImageIcon iconD = null;

	public static ImageIcon getIconD() {

		if (iconD != null) {
			return iconD;
		}
		try {
			iconD = toIcon(loadImage(strings[20]));
		} catch (Exception e) {
			iconD = null;
		}
		return iconD;
	}

	private static ImageIcon iconW = null;

	public static ImageIcon getIconW() {

		if (iconW != null) {
			return iconW;
		}
		try {
			iconW = toIcon(loadImage(strings[22]));
		} catch (Exception e) {
			iconW = null;
		}
		return iconW;
	}

	private static ImageIcon iconE = null;

	public static ImageIcon getIconE() {

		if (iconE != null) {
			return iconE;
		}
		try {
			iconE = toIcon(loadImage(strings[5]));
		} catch (Exception e) {
			iconE = null;
		}
		return iconE;
	}

	private static ImageIcon iconQ = null;

	public static ImageIcon getIconQ() {

		if (iconQ != null) {
			return iconQ;
		}
		try {
			iconQ = toIcon(loadImage(strings[10]));
		} catch (Exception e) {
			iconQ = null;
		}
		return iconQ;
	}

	private static ImageIcon iconC = null;

	public static ImageIcon getIconC() {

		if (iconC != null) {
			return iconC;
		}
		try {
			iconC = toIcon(loadImage(strings[9]));
		} catch (Exception e) {
			iconC = null;
		}
		return iconC;
	}

	private static ImageIcon iconA = null;

	public static ImageIcon getIconA() {

		if (iconA != null) {
			return iconA;
		}
		try {
			iconA = toIcon(loadImage(strings[8]));
		} catch (Exception e) {
			iconA = null;
		}
		return iconA;
	}

	private static ImageIcon iconR = null;

	public static ImageIcon getIconR() {

		if (iconR != null) {
			return iconR;
		}
		try {
			iconR = toIcon(loadImage(strings[15]));
		} catch (Exception e) {
			iconR = null;
		}
		return iconR;
	}

	private static ImageIcon iconK = null;

	public static ImageIcon getIconK() {
		if (iconK != null) {
			return iconK;
		}
		try {
			iconK = toIcon(loadImage(strings[6]));
		} catch (Exception e) {
			iconK = null;
		}
		return iconK;
	}

	private static ImageIcon iconL = null;

	public static ImageIcon getIconL() {

		if (iconL != null) {
			return iconL;
		}
		try {
			iconL = toIcon(loadImage(strings[23]));
		} catch (Exception e) {
			iconL = null;
		}
		return iconL;
	}

	private static ImageIcon iconM = null;

	public static ImageIcon getIconM() {

		if (iconM != null) {
			return iconM;
		}
		try {
			iconM = toIcon(loadImage(strings[14]));
		} catch (Exception e) {
			iconM = null;
		}
		return iconM;
	}

	private static Image imageO = null;

	public static Image getImageO() {
		if (imageO == null) {
			// Unlike getImageG, no try block surrounds this work. loadImage catches its own
			// exceptions, but exceptions from the ImageIcon wrap or ImageConverter.convert reach
			// the caller.
			Image start = loadImage(strings[7]);
			if (start != null) {
				// Wrapping in ImageIcon waits until the image has finished loading, because
				// Toolkit.getImage loads asynchronously. Conversion therefore sees complete
				// pixels.
				imageO = ImageConverter.convert((new ImageIcon(start)).getImage());
			}
		}
		return imageO;
	}

	private static Image imageG = null;

	public static Image getImageG() {
		if (imageG == null) {
			try {
				Image start = loadImage(strings[2]);
				if (start != null) {
					imageG = ImageConverter.convert((new ImageIcon(start)).getImage());
				}
			} catch (Exception e) {
				imageG = null;
			}
		}
		return imageG;
	}

	/**
	 * Prépare une chaîne masquée pour le démasquage
	 */
	private static char[] toMaskedChars(String value) {
		char[] chars = value.toCharArray();
		// A value shorter than two characters gets an extra XOR with 0x7e on its first character,
		// so that character passes through two keys once unmask runs.
		if (chars.length < 2)
			chars[0] ^= 0x7e;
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
				key = 62;
				break;
			case 1:
				key = 101;
				break;
			case 2:
				key = 63;
				break;
			case 3:
				key = 99;
				break;
			default:
				key = 126;
				break;
			}
			// Worked index: for i = 7, 7 % 5 = 2 selects key 63. The array is changed in place,
			// and the resulting string is interned.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
