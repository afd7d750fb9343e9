/*
 * Loads image resources from the class path and caches each one in its own static field, as a
 * lazily created ImageIcon or as a converted Image. Each getter returns its cached value when it
 * is set. Otherwise it loads strings[n] through loadImage, wraps the result and stores it, so a
 * failed load leaves the field null and is tried again on the next call. loadImage resolves
 * resourcePrefix plus the name against the class loader of a class named by strings[3], which is
 * loaded once into callerClass. Names and the message key are decoded into strings by decodeXor at
 * class initialisation.
 */
package fr.pcsoft.wdjava.framework.ressource.icone;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.util.ImageUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

/**
 * Classe wrapper ressource java.
 * <p>
 * wrapper pour le chargement des ressource 'icone' Java.</p>
 */
public class IconResources {
	/**
	 * Prefix for every resource path built in loadImage, also exposed through getResourcePrefix.
	 */
	private final static String resourcePrefix = decodeXor(toXorChars(""));

	/**
	 * Decoded names: each entry except 3 and 4 is the image name read by the getter with the same
	 * index. Entries 3 and 4 are the class name and the error message key used by loadImage.
	 */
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
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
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


	/**
	 * Cache for getIcon8. Each iconN or imageN field below caches the getter with the same number
	 * and stays null until a load succeeds.
	 */
	private static ImageIcon icon8 = null;
	private static ImageIcon icon9 = null;
	private static ImageIcon icon17 = null;
	private static ImageIcon icon21 = null;
	private static ImageIcon icon23 = null;
	private static ImageIcon icon7 = null;
	private static ImageIcon icon1 = null;
	private static ImageIcon icon6 = null;
	private static ImageIcon icon10 = null;
	private static ImageIcon icon20 = null;
	private static ImageIcon icon19 = null;
	private static ImageIcon icon24 = null;
	private static ImageIcon icon5 = null;
	private static ImageIcon icon25 = null;
	private static ImageIcon icon11 = null;
	private static ImageIcon icon16 = null;
	private static ImageIcon icon22 = null;
	private static ImageIcon icon14 = null;
	private static ImageIcon icon12 = null;
	private static ImageIcon icon0 = null;
	private static ImageIcon icon18 = null;
	private static Image image2 = null;
	private static ImageIcon icon13 = null;
	private static Image image15 = null;

	public static int errorCount = 0;

	/**
	 * Every member is static, and the private constructor keeps the class from being instantiated.
	 */
	private IconResources() {}

	/**
	 * Lets other code build resource paths with the same prefix that loadImage uses.
	 */
	public static String getResourcePrefix() {
		return resourcePrefix;
	}

	public static ImageIcon getIcon8() {
		if (icon8 != null) {
			return icon8;
		} else {
			// If building the icon throws an Exception, the cache is reset to null so the next
			// call tries again. A NoClassDefFoundError from loadClass is an Error, so it passes
			// through this catch.
			try {
				icon8 = new ImageIcon(loadImage(strings[8]));
			} catch (Exception e) {
				icon8 = null;
			}
			return icon8;
		}
	}

	public static ImageIcon getIcon9() {
		if (icon9 != null) {
			return icon9;
		} else {
			try {
				icon9 = new ImageIcon(loadImage(strings[9]));
			} catch (Exception e) {
				icon9 = null;
			}
			return icon9;
		}
	}

	public static ImageIcon getIcon17() {
		if (icon17 != null) {
			return icon17;
		} else {
			try {
				icon17 = new ImageIcon(loadImage(strings[17]));
			} catch (Exception e) {
				icon17 = null;
			}
			return icon17;
		}
	}

	public static ImageIcon getIcon21() {
		if (icon21 != null) {
			return icon21;
		} else {
			try {
				icon21 = new ImageIcon(loadImage(strings[21]));
			} catch (Exception e) {
				// Unlike the other getters, this returns directly from the catch, leaving icon21
				// at the null it already held.
				return icon21;
			}
			return icon21;
		}
	}

	public static ImageIcon getIcon23() {
		if (icon23 != null) {
			return icon23;
		} else {
			try {
				icon23 = new ImageIcon(loadImage(strings[23]));
			} catch (Exception e) {
				icon23 = null;
			}
			return icon23;
		}
	}

	public static ImageIcon getIcon1() {
		if (icon1 != null) {
			return icon1;
		} else {
			try {
				icon1 = new ImageIcon(loadImage(strings[1]));
			} catch (Exception e) {
				icon1 = null;
			}
			return icon1;
		}
	}

	public static ImageIcon getIcon7() {
		if (icon7 != null) {
			return icon7;
		} else {
			try {
				icon7 = new ImageIcon(loadImage(strings[7]));
			} catch (Exception e) {
				icon7 = null;
			}
			return icon7;
		}
	}

	public static ImageIcon getIcon6() {
		if (icon6 != null) {
			return icon6;
		} else {
			try {
				icon6 = new ImageIcon(loadImage(strings[6]));
			} catch (Exception e) {
				icon6 = null;
			}
			return icon6;
		}
	}

	public static ImageIcon getIcon10() {
		if (icon10 != null) {
			return icon10;
		} else {
			try {
				icon10 = new ImageIcon(loadImage(strings[10]));
			} catch (Exception e) {
				icon10 = null;
			}
			return icon10;
		}
	}

	public static ImageIcon getIcon20() {
		if (icon20 != null) {
			return icon20;
		} else {
			try {
				icon20 = new ImageIcon(loadImage(strings[20]));
			} catch (Exception e) {
				icon20 = null;
			}
			return icon20;
		}
	}

	/**
	 * Shared by all getters. Returns the Toolkit image for resourcePrefix + imageName, or returns
	 * null after reporting any Exception through WDAPIJava with a message built from strings[4]
	 * and the name.
	 */
	private static Image loadImage(String imageName) {
		Image image = null;

		try {
			// callerClass is resolved once by loadClass and then reused; its class loader, not
			// this class's, locates the resource.
			image = Toolkit.getDefaultToolkit().getImage((callerClass == null ? (callerClass = loadClass(strings[3])) : callerClass).getClassLoader().getResource(resourcePrefix + imageName));
		} catch (Exception e) {
			// On n'a pas reussi a trouver l'icon dans les ressources Java
			WDAPIJava.reportError(WDMSG.getMessage(strings[4], imageName));
		}

		return image;
	}

	public static ImageIcon getIcon19() {
		if (icon19 != null) {
			return icon19;
		} else {
			try {
				icon19 = new ImageIcon(loadImage(strings[19]));
			} catch (Exception e) {
				icon19 = null;
			}
			return icon19;
		}
	}

	public static ImageIcon getIcon24() {
		if (icon24 != null) {
			return icon24;
		} else {
			try {
				icon24 = new ImageIcon(loadImage(strings[24]));
			} catch (Exception e) {
				icon24 = null;
			}
			return icon24;
		}
	}

	public static ImageIcon getIcon5() {
		if (icon5 != null) {
			return icon5;
		} else {
			try {
				icon5 = new ImageIcon(loadImage(strings[5]));
			} catch (Exception e) {
				icon5 = null;
			}
			return icon5;
		}
	}

	public static ImageIcon getIcon25() {
		if (icon25 != null) {
			return icon25;
		} else {
			try {
				icon25 = new ImageIcon(loadImage(strings[25]));
			} catch (Exception e) {
				icon25 = null;
			}
			return icon25;
		}
	}

	public static ImageIcon getIcon11() {
		if (icon11 != null) {
			return icon11;
		} else {
			try {
				icon11 = new ImageIcon(loadImage(strings[11]));
			} catch (Exception e) {
				icon11 = null;
			}
			return icon11;
		}
	}

	public static ImageIcon getIcon16() {
		if (icon16 != null) {
			return icon16;
		} else {
			try {
				icon16 = new ImageIcon(loadImage(strings[16]));
			} catch (Exception e) {
				icon16 = null;
			}
			return icon16;
		}
	}

	public static ImageIcon getIcon22() {
		if (icon22 != null) {
			return icon22;
		} else {
			try {
				icon22 = new ImageIcon(loadImage(strings[22]));
			} catch (Exception e) {
				icon22 = null;
			}
			return icon22;
		}
	}

	public static ImageIcon getIcon14() {
		if (icon14 != null) {
			return icon14;
		} else {
			try {
				icon14 = new ImageIcon(loadImage(strings[14]));
			} catch (Exception e) {
				icon14 = null;
			}
			return icon14;
		}
	}

	public static ImageIcon getIcon12() {
		if (icon12 != null) {
			return icon12;
		} else {
			try {
				icon12 = new ImageIcon(loadImage(strings[12]));
			} catch (Exception e) {
				icon12 = null;
			}
			return icon12;
		}
	}

	public static ImageIcon getIcon0() {
		if (icon0 != null) {
			return icon0;
		} else {
			try {
				icon0 = new ImageIcon(loadImage(strings[0]));
			} catch (Exception e) {
				icon0 = null;
			}
			return icon0;
		}
	}

	public static ImageIcon getIcon13() {
		if (icon13 != null) {
			return icon13;
		} else {
			try {
				icon13 = new ImageIcon(loadImage(strings[13]));
			} catch (Exception e) {
				icon13 = null;
			}
			return icon13;
		}
	}

	public static ImageIcon getIcon18() {
		if (icon18 != null) {
			return icon18;
		} else {
			try {
				icon18 = new ImageIcon(loadImage(strings[18]));
			} catch (Exception e) {
				icon18 = null;
			}
			return icon18;
		}
	}

	/**
	 * Only a non-null image is converted and cached; a null load leaves image2 null and is tried
	 * again on the next call. Unlike getImage15, this method catches no Exception.
	 */
	public static Image getImage2() {
		if (image2 == null) {
			Image image = loadImage(strings[2]);

			if (image != null) {
				image2 = ImageUtils.convertImage(new ImageIcon(image).getImage());
			}
		}
		return image2;
	}

	/**
	 * Follows the same cache-then-load pattern as the icon getters, but passes the ImageIcon's
	 * image through ImageUtils.convertImage before caching it.
	 */
	public static Image getImage15() {
		if (image15 != null) {
			return image15;
		} else {
			try {
				image15 = ImageUtils.convertImage(new ImageIcon(loadImage(strings[15])).getImage());
			} catch (Exception e) {
				image15 = null;
			}
			return image15;
		}
	}

	/**
	 * Class whose loader resolves resources in loadImage; it stays null until the first load.
	 */
	static Class callerClass;

	/**
	 * Wraps Class.forName and turns a ClassNotFoundException into a NoClassDefFoundError. That is
	 * an Error, so the catch (Exception) blocks in loadImage and in the getters don't stop it.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Copies the string into a mutable array for decodeXor. An array shorter than two chars first
	 * has its first char XORed with 69.
	 */
	private static char[] toXorChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 69;
		}
		return chars;
	}

	private static String decodeXor(char[] chars) {
		for (int i = 0, n = chars.length; i < n; ++i) {
			// The key depends on position: i % 5 selects 100, 30, 101, 65 or 69, so index 6 (6 % 5
			// = 1) is XORed with 30. Interning lets equal decoded names share one instance.
			chars[i] ^= (((i % 5) == 0) ? 100 : ((i % 5) == 1) ? 30 : ((i % 5) == 2) ? 101 : ((i % 5) == 3) ? 65 : 69);
		}

		return new String(chars).intern();
	}
}
