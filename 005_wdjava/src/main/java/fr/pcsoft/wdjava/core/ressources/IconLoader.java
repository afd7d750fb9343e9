/*
 * Supplies icons and images stored as classpath resources under basePath, each fetched on first
 * request and then kept in a static field. Every getter passes one entry of the strings table to
 * loadImage. loadImage resolves that entry through the class loader and asks the default Toolkit
 * for the image. The getIcon methods wrap the result in an ImageIcon through toIcon, while
 * getImage22 and getImage23 pass it through ImageUtil.convertImage. A load that yields null is not
 * remembered, so the next call tries again. basePath and the strings table are decoded once at
 * class initialization by xorDecode.
 */
package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Chargement et mise en cache des icones et images du classpath.
 * 
 */
public class IconLoader {

	// Clef de dechiffrement des chaines
	private static final char[] Q = { 'e', '\003', '|', '[', '\014' };

	/**
	 * Prefix that loadImage puts before every resource name. getBasePath also exposes it.
	 */
	private static final String basePath = xorDecode(toXorChars(""));
	/**
	 * Each cache field stays null until its getter obtains a non-null result. The number in the
	 * field name is the strings index that the getter loads.
	 */
	private static ImageIcon cachedIcon4 = null;
	private static ImageIcon cachedIcon15 = null;
	private static ImageIcon cachedIcon17 = null;
	private static ImageIcon cachedIcon0 = null;
	private static ImageIcon cachedIcon2 = null;
	private static ImageIcon cachedIcon10 = null;
	private static ImageIcon cachedIcon8 = null;
	private static ImageIcon cachedIcon5 = null;
	private static ImageIcon cachedIcon24 = null;
	private static ImageIcon cachedIcon9 = null;
	private static ImageIcon cachedIcon3 = null;
	private static ImageIcon cachedIcon20 = null;
	private static ImageIcon cachedIcon14 = null;
	private static ImageIcon cachedIcon13 = null;
	private static ImageIcon cachedIcon7 = null;
	private static ImageIcon cachedIcon19 = null;
	private static ImageIcon cachedIcon21 = null;
	private static ImageIcon cachedIcon12 = null;
	private static ImageIcon cachedIcon18 = null;
	private static ImageIcon cachedIcon1 = null;
	private static ImageIcon cachedIcon11 = null;
	private static Image cachedImage22 = null;
	private static ImageIcon cachedIcon16 = null;
	private static Image cachedImage23 = null;
	/**
	 * Indices 0–5 and 7–24 name resources relative to basePath. Index 6 is the message format
	 * loadImage uses when an exception occurs.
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
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
	};

	/**
	 * Private constructor, so the class is reached only through its static members.
	 */
	private IconLoader() {
	}

	/**
	 * Returns the prefix loadImage uses, so callers see the same resource location the getters
	 * read from.
	 */
	public static String getBasePath() {
		return basePath;
	}

	/**
	 * Null in gives null out, so a getter can pass a failed load straight through without its own
	 * check.
	 */
	public static final ImageIcon toIcon(Image p) {
		return p != null ? new ImageIcon(p) : null;
	}

	/**
	 * Pattern shared by every getIcon method: test the cache, load, wrap, store. If loading or
	 * wrapping throws, the catch leaves a null result, and the next call retries.
	 */
	public static ImageIcon getIcon4() {
		if (cachedIcon4 == null) {
			try {
				cachedIcon4 = toIcon(loadImage(strings[4]));
			} catch (Exception ex) {
				cachedIcon4 = null;
			}
		}
		return cachedIcon4;
	}

	/**
	 * Loads strings[7]. While that resource stays missing, each call queries the class loader
	 * again.
	 */
	public static ImageIcon getIcon7() {
		if (cachedIcon7 == null) {
			try {
				cachedIcon7 = toIcon(loadImage(strings[7]));
			} catch (Exception ex) {
				cachedIcon7 = null;
			}
		}
		return cachedIcon7;
	}

	public static ImageIcon getIcon17() {
		if (cachedIcon17 == null) {
			try {
				cachedIcon17 = toIcon(loadImage(strings[17]));
			} catch (Exception ex) {
				cachedIcon17 = null;
			}
		}
		return cachedIcon17;
	}

	/**
	 * Unlike the other getters, the catch does not reset the field. The field is still null at
	 * that point, because the load runs only while it is null.
	 */
	public static ImageIcon getIcon15() {
		if (cachedIcon15 == null) {
			try {
				cachedIcon15 = toIcon(loadImage(strings[15]));
			} catch (Exception ex) {
			}
		}
		return cachedIcon15;
	}

	public static ImageIcon getIcon0() {
		if (cachedIcon0 == null) {
			try {
				cachedIcon0 = toIcon(loadImage(strings[0]));
			} catch (Exception ex) {
				cachedIcon0 = null;
			}
		}
		return cachedIcon0;
	}

	public static ImageIcon getIcon10() {
		if (cachedIcon10 == null) {
			try {
				cachedIcon10 = toIcon(loadImage(strings[10]));
			} catch (Exception ex) {
				cachedIcon10 = null;
			}
		}
		return cachedIcon10;
	}

	public static ImageIcon getIcon2() {
		if (cachedIcon2 == null) {
			try {
				cachedIcon2 = toIcon(loadImage(strings[2]));
			} catch (Exception ex) {
				cachedIcon2 = null;
			}
		}
		return cachedIcon2;
	}

	public static ImageIcon getIcon8() {
		if (cachedIcon8 == null) {
			try {
				cachedIcon8 = toIcon(loadImage(strings[8]));
			} catch (Exception ex) {
				cachedIcon8 = null;
			}
		}
		return cachedIcon8;
	}

	public static ImageIcon getIcon5() {
		if (cachedIcon5 == null) {
			try {
				cachedIcon5 = toIcon(loadImage(strings[5]));
			} catch (Exception ex) {
				cachedIcon5 = null;
			}
		}
		return cachedIcon5;
	}

	public static ImageIcon getIcon24() {
		if (cachedIcon24 == null) {
			try {
				cachedIcon24 = toIcon(loadImage(strings[24]));
			} catch (Exception ex) {
				cachedIcon24 = null;
			}
		}
		return cachedIcon24;
	}

	/**
	 * Charge une image
	 * 
	 * @param p_sFileName
	 *            nom de la ressource à charger
	 * @return image chargée ou bien <code>null</code> si aucune image n'a pu être chargée
	 */
	private static Image loadImage(String p_sFileName) {
		Image l_objImage = null;
		try {
			final Toolkit l_objToolkit = Toolkit.getDefaultToolkit();
			// getResource returns null when no resource matches basePath + name. The null check
			// then skips the Toolkit, and the method returns null without reporting anything.
			final URL l_oUrl = IconLoader.class.getClassLoader().getResource(basePath + p_sFileName);
			if (l_oUrl != null) {
				// Toolkit.getImage returns immediately and fetches the pixel data lazily. Building
				// an ImageIcon from the result waits for that loading to finish.
				l_objImage = l_objToolkit.getImage(l_oUrl);
			}
		} catch (Exception ex) {
			// Only exceptions reach this report, formatted from strings[6] with the resource name.
			// The caller still receives null.
			WDErreurManager.report(MessageFormatter.format(strings[6], p_sFileName));
		}
		return l_objImage;
	}

	/**
	 * Loads strings[9]. A null result leaves cachedIcon9 null, so nothing is cached until the
	 * resource is found.
	 */
	public static ImageIcon getIcon9() {
		if (cachedIcon9 == null) {
			try {
				cachedIcon9 = toIcon(loadImage(strings[9]));
			} catch (Exception ex) {
				cachedIcon9 = null;
			}
		}
		return cachedIcon9;
	}

	public static ImageIcon getIcon3() {
		if (cachedIcon3 == null) {
			try {
				cachedIcon3 = toIcon(loadImage(strings[3]));
			} catch (Exception ex) {
				cachedIcon3 = null;
			}
		}
		return cachedIcon3;
	}

	public static ImageIcon getIcon20() {
		if (cachedIcon20 == null) {
			try {
				cachedIcon20 = toIcon(loadImage(strings[20]));
			} catch (Exception ex) {
				cachedIcon20 = null;
			}
		}
		return cachedIcon20;
	}

	public static ImageIcon getIcon14() {
		if (cachedIcon14 == null) {
			try {
				cachedIcon14 = toIcon(loadImage(strings[14]));
			} catch (Exception ex) {
				cachedIcon14 = null;
			}
		}
		return cachedIcon14;
	}

	public static ImageIcon getIcon13() {
		if (cachedIcon13 == null) {
			try {
				cachedIcon13 = toIcon(loadImage(strings[13]));
			} catch (Exception ex) {
				cachedIcon13 = null;
			}
		}
		return cachedIcon13;
	}

	public static ImageIcon getIcon19() {
		if (cachedIcon19 == null) {
			try {
				cachedIcon19 = toIcon(loadImage(strings[19]));
			} catch (Exception ex) {
				cachedIcon19 = null;
			}
		}
		return cachedIcon19;
	}

	public static ImageIcon getIcon21() {
		if (cachedIcon21 == null) {
			try {
				cachedIcon21 = toIcon(loadImage(strings[21]));
			} catch (Exception ex) {
				cachedIcon21 = null;
			}
		}
		return cachedIcon21;
	}

	public static ImageIcon getIcon12() {
		if (cachedIcon12 == null) {
			try {
				cachedIcon12 = toIcon(loadImage(strings[12]));
			} catch (Exception ex) {
				cachedIcon12 = null;
			}
		}
		return cachedIcon12;
	}

	/**
	 * Loads strings[18]. Once cachedIcon18 holds an icon, later calls return that same ImageIcon
	 * instance without loading again.
	 */
	public static ImageIcon getIcon18() {
		if (cachedIcon18 == null) {
			try {
				cachedIcon18 = toIcon(loadImage(strings[18]));
			} catch (Exception ex) {
				cachedIcon18 = null;
			}
		}
		return cachedIcon18;
	}

	public static ImageIcon getIcon1() {
		if (cachedIcon1 == null) {
			try {
				cachedIcon1 = toIcon(loadImage(strings[1]));
			} catch (Exception ex) {
				cachedIcon1 = null;
			}
		}
		return cachedIcon1;
	}

	public static ImageIcon getIcon16() {
		if (cachedIcon16 == null) {
			try {
				cachedIcon16 = toIcon(loadImage(strings[16]));
			} catch (Exception ex) {
				cachedIcon16 = null;
			}
		}
		return cachedIcon16;
	}

	public static ImageIcon getIcon11() {
		if (cachedIcon11 == null) {
			try {
				cachedIcon11 = toIcon(loadImage(strings[11]));
			} catch (Exception ex) {
				cachedIcon11 = null;
			}
		}
		return cachedIcon11;
	}

	/**
	 * Wrapping the image in an ImageIcon first makes Swing finish loading the Toolkit image before
	 * ImageUtil.convertImage receives it. The converted image, not the loaded one, is cached.
	 * There is no catch here, so exceptions reach the caller.
	 */
	public static Image getImage22() {
		if (cachedImage22 == null) {
			final Image l_oImage = loadImage(strings[22]);
			if (l_oImage != null) {
				cachedImage22 = ImageUtil.convertImage(new ImageIcon(l_oImage).getImage());
			}
		}
		return cachedImage22;
	}

	/**
	 * Same steps as getImage22, but inside a try. An exception from loading or conversion leaves
	 * cachedImage23 null and returns null, so the next call tries again.
	 */
	public static Image getImage23() {
		if (cachedImage23 == null) {
			try {
				final Image l_oImage = loadImage(strings[23]);
				if (l_oImage != null) {
					cachedImage23 = ImageUtil.convertImage(new ImageIcon(l_oImage).getImage());
				}
			} catch (Exception ex) {
				cachedImage23 = null;
			}
		}
		return cachedImage23;
	}

	/**
	 * Only a one-character input first has its character XORed with '\014'. xorDecode then XORs it
	 * again with Q[0]. Empty or longer inputs pass through unchanged.
	 */
	private static char[] toXorChars(String p) {
		char[] c = p.toCharArray();
		if (c.length < 2 && c.length > 0)
			c[0] ^= '\014';
		return c;
	}

	/**
	 * Decodes in place by XORing char i with Q[i % 5], so a 6-char input uses key positions
	 * 0,1,2,3,4,0. Interning makes equal results share one String instance.
	 */
	private static String xorDecode(char[] c) {
		for (int i = 0, l = c.length; i < l; i++)
			c[i] = (char) (c[i] ^ (Q[i % Q.length]));
		return new String(c).intern();
	}
}
