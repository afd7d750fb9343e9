/*
 * Supplies icons and images loaded from the class path under resourcePrefix, each held in its own
 * static field and loaded on the first call that succeeds. Each getter takes its file name from
 * the strings table at the index matching its number, then calls loadImage. The result is either
 * wrapped in an ImageIcon or, for the two Image getters, scaled with ImageScaler. A getter that
 * ends up with null caches nothing, so the next call tries the load again.
 */
package fr.pcsoft.wdjava.framework.ressource.icone;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.style.ImageScaler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

public class IconFactory {

	/**
	 * Class-path folder prepended to every file name in loadImage, and returned unchanged by
	 * getResourcePrefix.
	 */
	private final static String resourcePrefix = xorDecode(xorChars(""));

	public static String getResourcePrefix() {
		return resourcePrefix;
	}

	/**
	 * Transforme l'image AWT en Icone Swing.
	 */
	public final static ImageIcon toImageIcon(Image i) {
		// Null input gives null, so getters can pass a failed load straight through. The ImageIcon
		// constructor waits for the image to finish loading through a MediaTracker.
		return i != null ? new ImageIcon(i) : null;
	}

	/**
	 * Decoded once when the class initializes. Entries 0 to 22 and 24 name image files for the
	 * getters, and entry 23 is the format of the load error message.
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
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
		xorDecode(xorChars("")),
	};

	private static ImageIcon	icon10					= null;
	/**
	 * Returns the cached icon when it is set. Otherwise it loads entry 10 and caches the wrapped
	 * icon, storing null if loading or wrapping throws.
	 */
	public static ImageIcon getIcon10() {
		try {
			if (icon10 != null)
				return icon10;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i10 = loadImage(strings[10]);
			icon10 = toImageIcon(i10);
		} catch (Exception e) {
			icon10 = null;
		}
		return icon10;
	}

	private static ImageIcon	icon0					= null;
	/**
	 * Loads entry 0 on first use; while the load keeps yielding null, each call tries again.
	 */
	public static ImageIcon getIcon0() {
		try {
			if (icon0 != null)
				return icon0;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i0 = loadImage(strings[0]);
			icon0 = toImageIcon(i0);
		} catch (Exception e) {
			icon0 = null;
		}
		return icon0;
	}

	private static ImageIcon	icon19					= null;
	/**
	 * Entry 19 gives the file name; an exception leaves icon19 null instead of reaching the
	 * caller.
	 */
	public static ImageIcon getIcon19() {
		try {
			if (icon19 != null)
				return icon19;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i19 = loadImage(strings[19]);
			icon19 = toImageIcon(i19);
		} catch (Exception e) {
			icon19 = null;
		}
		return icon19;
	}

	private static ImageIcon	icon21					= null;
	/**
	 * Loads entry 21 in the same way as the other icon getters.
	 */
	public static ImageIcon getIcon21() {
		try {
			if (icon21 != null)
				return icon21;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i21 = loadImage(strings[21]);
			icon21 = toImageIcon(i21);
		} catch (Exception e) {
			// icon21 is still null here, because a cached icon would already have been returned,
			// so this path also yields null.
			return icon21;
		}
		return icon21;
	}

	private static ImageIcon	icon17					= null;
	/**
	 * Entry 17; once it is cached, later calls skip the class loader lookup.
	 */
	public static ImageIcon getIcon17() {
		try {
			if (icon17 != null)
				return icon17;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i17 = loadImage(strings[17]);
			icon17 = toImageIcon(i17);
		} catch (Exception e) {
			icon17 = null;
		}
		return icon17;
	}

	private static ImageIcon	icon4					= null;
	/**
	 * Entry 4; after the first load, every caller receives the same ImageIcon instance.
	 */
	public static ImageIcon getIcon4() {
		try {
			if (icon4 != null)
				return icon4;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i4 = loadImage(strings[4]);
			icon4 = toImageIcon(i4);
		} catch (Exception e) {
			icon4 = null;
		}
		return icon4;
	}

	private static ImageIcon	icon5					= null;
	/**
	 * Entry 5, loaded and wrapped on the first call that finds it.
	 */
	public static ImageIcon getIcon5() {
		try {
			if (icon5 != null)
				return icon5;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i5 = loadImage(strings[5]);
			icon5 = toImageIcon(i5);
		} catch (Exception e) {
			icon5 = null;
		}
		return icon5;
	}

	private static ImageIcon	icon9					= null;
	/**
	 * Entry 9, cached in icon9 once it is found.
	 */
	public static ImageIcon getIcon9() {
		try {
			if (icon9 != null)
				return icon9;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i9 = loadImage(strings[9]);
			icon9 = toImageIcon(i9);
		} catch (Exception e) {
			icon9 = null;
		}
		return icon9;
	}

	private static ImageIcon	icon20					= null;
	/**
	 * Entry 20, cached in icon20 once it is found.
	 */
	public static ImageIcon getIcon20() {
		try {
			if (icon20 != null)
				return icon20;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i20 = loadImage(strings[20]);
			icon20 = toImageIcon(i20);
		} catch (Exception e) {
			icon20 = null;
		}
		return icon20;
	}

	private static ImageIcon	icon3					= null;
	/**
	 * Entry 3, cached in icon3 once it is found.
	 */
	public static ImageIcon getIcon3() {
		try {
			if (icon3 != null)
				return icon3;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i3 = loadImage(strings[3]);
			icon3 = toImageIcon(i3);
		} catch (Exception e) {
			icon3 = null;
		}
		return icon3;
	}

	private static ImageIcon	icon8					= null;
	/**
	 * Entry 8, cached in icon8 once it is found.
	 */
	public static ImageIcon getIcon8() {
		try {
			if (icon8 != null)
				return icon8;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i8 = loadImage(strings[8]);
			icon8 = toImageIcon(i8);
		} catch (Exception e) {
			icon8 = null;
		}
		return icon8;
	}

	private static ImageIcon	icon22					= null;
	/**
	 * Entry 22, cached in icon22 once it is found.
	 */
	public static ImageIcon getIcon22() {
		try {
			if (icon22 != null)
				return icon22;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i22 = loadImage(strings[22]);
			icon22 = toImageIcon(i22);
		} catch (Exception e) {
			icon22 = null;
		}
		return icon22;
	}

	private static ImageIcon	icon16					= null;
	/**
	 * Entry 16, cached in icon16 once it is found.
	 */
	public static ImageIcon getIcon16() {
		try {
			if (icon16 != null)
				return icon16;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i16 = loadImage(strings[16]);
			icon16 = toImageIcon(i16);
		} catch (Exception e) {
			icon16 = null;
		}
		return icon16;
	}

	private static ImageIcon	icon13					= null;
	/**
	 * Entry 13, cached in icon13 once it is found.
	 */
	public static ImageIcon getIcon13() {
		try {
			if (icon13 != null)
				return icon13;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i13 = loadImage(strings[13]);
			icon13 = toImageIcon(i13);
		} catch (Exception e) {
			icon13 = null;
		}
		return icon13;
	}

	private static ImageIcon	icon15					= null;
	/**
	 * Entry 15, cached in icon15 once it is found.
	 */
	public static ImageIcon getIcon15() {
		try {
			if (icon15 != null)
				return icon15;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i15 = loadImage(strings[15]);
			icon15 = toImageIcon(i15);
		} catch (Exception e) {
			icon15 = null;
		}
		return icon15;
	}

	private static ImageIcon	icon24					= null;
	/**
	 * Entry 24, the last index of the table, cached in icon24.
	 */
	public static ImageIcon getIcon24() {
		try {
			if (icon24 != null)
				return icon24;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i24 = loadImage(strings[24]);
			icon24 = toImageIcon(i24);
		} catch (Exception e) {
			icon24 = null;
		}
		return icon24;
	}

	private static ImageIcon	icon7					= null;
	/**
	 * Entry 7, cached in icon7 once it is found.
	 */
	public static ImageIcon getIcon7() {
		try {
			if (icon7 != null)
				return icon7;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i7 = loadImage(strings[7]);
			icon7 = toImageIcon(i7);
		} catch (Exception e) {
			icon7 = null;
		}
		return icon7;
	}

	private static ImageIcon	icon2					= null;
	/**
	 * Entry 2, cached in icon2 once it is found.
	 */
	public static ImageIcon getIcon2() {
		try {
			if (icon2 != null)
				return icon2;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i2 = loadImage(strings[2]);
			icon2 = toImageIcon(i2);
		} catch (Exception e) {
			icon2 = null;
		}
		return icon2;
	}

	private static ImageIcon	icon6					= null;
	/**
	 * Entry 6, cached in icon6 once it is found.
	 */
	public static ImageIcon getIcon6() {
		try {
			if (icon6 != null)
				return icon6;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i6 = loadImage(strings[6]);
			icon6 = toImageIcon(i6);
		} catch (Exception e) {
			icon6 = null;
		}
		return icon6;
	}

	private static ImageIcon	icon11					= null;
	/**
	 * Entry 11, cached in icon11 once it is found.
	 */
	public static ImageIcon getIcon11() {
		try {
			if (icon11 != null)
				return icon11;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i11 = loadImage(strings[11]);
			icon11 = toImageIcon(i11);
		} catch (Exception e) {
			icon11 = null;
		}
		return icon11;
	}

	private static ImageIcon	icon12					= null;
	/**
	 * Entry 12, cached in icon12 once it is found.
	 */
	public static ImageIcon getIcon12() {
		try {
			if (icon12 != null)
				return icon12;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i12 = loadImage(strings[12]);
			icon12 = toImageIcon(i12);
		} catch (Exception e) {
			icon12 = null;
		}
		return icon12;
	}

	private static ImageIcon	icon18					= null;
	/**
	 * Entry 18, cached in icon18 once it is found.
	 */
	public static ImageIcon getIcon18() {
		try {
			if (icon18 != null)
				return icon18;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i18 = loadImage(strings[18]);
			icon18 = toImageIcon(i18);
		} catch (Exception e) {
			icon18 = null;
		}
		return icon18;
	}

	/**
	 * Returns null when the resource is not found. If the lookup throws, the error is reported
	 * through WDErreurManager with the message formatted from entry 23, and null is returned.
	 */
	private static Image loadImage(String nomFichier) {
		Image img = null;
		try {
			Toolkit tk = Toolkit.getDefaultToolkit();
			URL url = IconFactory.class.getClassLoader().getResource(resourcePrefix + nomFichier);
			if (url != null)
				img = tk.getImage(url);
		} catch (Exception e) {
			WDErreurManager.reportError(
				WDMSG.format(
					strings[23],
					nomFichier));
		}
		return img;
	}

	private static Image		image14					= null;
	/**
	 * Loads entry 14, passes it through ImageIcon so the image is fully loaded, then scales it.
	 * Unlike getImage1, an exception from scaling propagates to the caller.
	 */
	public static Image getImage14() {
		if (image14 == null) {
			Image i14 = loadImage(strings[14]);
			if (i14 != null)
				image14 = ImageScaler.scale(
					new ImageIcon(
						i14).getImage());
		}
		return image14;
	}

	private static Image		image1					= null;
	/**
	 * Same steps as getImage14 for entry 1, but any exception during loading or scaling leaves
	 * image1 null.
	 */
	public static Image getImage1() {
		try {
			if (image1 != null)
				return image1;
		} catch (Exception e) {
			throw e;
		}
		try {
			Image i1 = loadImage(strings[1]);
			try {
				if (i1 != null)
					image1 = ImageScaler.scale(new ImageIcon(i1).getImage());
			} catch (Exception e) {
				throw e;
			}
		} catch (Exception e) {
			image1 = null;
		}
		return image1;
	}

	private static char[] xorChars(String chars) {
		char[] data = chars.toCharArray();
		if (data.length < 2)
			data[0] ^= 0x30;
		return data;
	}

	/**
	 * XORs each character in place with a key that cycles every five positions and interns the
	 * result.
	 */
	private static String xorDecode(char[] encodedChars) {
		char[] decodedChars = encodedChars;
		for (int i = 0, n = decodedChars.length; i < n; i++) {
			decodedChars[i] = (char)((int)decodedChars[i] ^ (int)((char)(i%5 == 0 ? 93 : i%5 == 1 ? 35 : i%5 == 2 ? 22 : i%5 == 3 ? 123 : 48)));
		}
		return new String(decodedChars).intern();
	}

	/**
	 * Private constructor, since every member is static.
	 */
	private IconFactory() {
	}
}
