package fr.pcsoft.wdjava.framework.ressource.icone;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.image.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

/**
 * <p>Classe utilisée pour la gestion des icones tel que :
 * <ul>
 * <li>Le cache des icones</li>
 * <li>Le chargement des icones</li>
 * </ul>
 */
public class IconCache {
	private static final String resourcePrefix;
	private static ImageIcon icon1;
	private static ImageIcon icon2;
	private static ImageIcon icon3;
	private static ImageIcon icon4;
	private static ImageIcon icon5;
	private static ImageIcon icon6;
	private static ImageIcon icon7;
	private static ImageIcon icon8;
	private static ImageIcon icon9;
	private static ImageIcon icon10;
	private static ImageIcon icon11;
	private static ImageIcon icon12;
	private static ImageIcon icon13;
	private static ImageIcon icon14;
	private static ImageIcon icon15;
	private static ImageIcon icon16;
	private static ImageIcon icon17;
	private static ImageIcon icon18;
	private static ImageIcon icon19;
	private static ImageIcon icon20;
	private static ImageIcon icon21;
	private static Image image1;
	private static ImageIcon icon22;
	private static Image image2;
	static Class resourceClass;
	public static int counter;
	private static String[] strings;
	static {
		String[] ss = new String[26];
		resourcePrefix = decodeString(toXorChars(""));
		ss[0] = decodeString(toXorChars(""));
		ss[1] = decodeString(toXorChars(""));
		ss[2] = decodeString(toXorChars(""));
		ss[3] = decodeString(toXorChars(""));
		ss[4] = decodeString(toXorChars(""));
		ss[5] = decodeString(toXorChars(""));
		ss[6] = decodeString(toXorChars(""));
		ss[7] = decodeString(toXorChars(""));
		ss[8] = decodeString(toXorChars(""));
		ss[9] = decodeString(toXorChars(""));
		ss[10] = decodeString(toXorChars(""));
		ss[11] = decodeString(toXorChars(""));
		ss[12] = decodeString(toXorChars(""));
		ss[13] = decodeString(toXorChars(""));
		ss[14] = decodeString(toXorChars(""));
		ss[15] = decodeString(toXorChars(""));
		ss[16] = decodeString(toXorChars(""));
		ss[17] = decodeString(toXorChars(""));
		ss[18] = decodeString(toXorChars(""));
		ss[19] = decodeString(toXorChars(""));
		ss[20] = decodeString(toXorChars(""));
		ss[21] = decodeString(toXorChars(""));
		ss[22] = decodeString(toXorChars(""));
		ss[23] = decodeString(toXorChars(""));
		ss[24] = decodeString(toXorChars(""));
		ss[25] = decodeString(toXorChars(""));
		strings = ss;
		icon1 = null;
		icon2 = null;
		icon3 = null;
		icon4 = null;
		icon5 = null;
		icon6 = null;
		icon7 = null;
		icon8 = null;
		icon9 = null;
		icon10 = null;
		icon11 = null;
		icon12 = null;
		icon13 = null;
		icon14 = null;
		icon15 = null;
		icon16 = null;
		icon17 = null;
		icon18 = null;
		icon19 = null;
		icon20 = null;
		icon21 = null;
		image1 = null;
		icon22 = null;
		image2 = null;
	}

	private IconCache() {
		super();
	}

	public static String getResourcePrefix() {
		return resourcePrefix;
	}

	public static ImageIcon getIcon1() {
		if (icon1 != null) {
			return icon1;
		}
		try {
			icon1 = new ImageIcon(loadImage(IconCache.strings[1]));
		} catch (Exception e) {
			icon1 = null;
		}
		return icon1;
	}

	public static ImageIcon getIcon2() {
		if (icon2 != null) {
			return icon2;
		}
		try {
			icon2 = new ImageIcon(loadImage(IconCache.strings[3]));
		} catch (Exception e) {
			icon2 = null;
		}
		return icon2;
	}

	public static ImageIcon getIcon3() {
		if (icon3 != null) {
			return icon3;
		}
		try {
			icon3 = new ImageIcon(loadImage(IconCache.strings[11]));
		} catch (Exception e) {
			icon3 = null;
		}
		return icon3;
	}

	public static ImageIcon getIcon4() {
		if (icon4 != null) {
			return icon4;
		}
		try {
			icon4 = new ImageIcon(loadImage(IconCache.strings[16]));
		} catch (Exception e) {
			return icon4;
		}
		return icon4;
	}

	public static ImageIcon getIcon5() {
		if (icon5 != null) {
			return icon5;
		}
		try {
			icon5 = new ImageIcon(loadImage(IconCache.strings[12]));
		} catch (Exception e) {
			icon5 = null;
		}
		return icon5;
	}

	public static ImageIcon getIcon7() {
		if (icon7 != null) {
			return icon7;
		}
		try {
			icon7 = new ImageIcon(loadImage(IconCache.strings[8]));
		} catch (Exception e) {
			icon7 = null;
		}
		return icon7;
	}

	public static ImageIcon getIcon6() {
		if (icon6 != null) {
			return icon6;
		}
		try {
			icon6 = new ImageIcon(loadImage(IconCache.strings[10]));
		} catch (Exception e) {
			icon6 = null;
		}
		return icon6;
	}

	public static ImageIcon getIcon8() {
		if (icon8 != null) {
			return icon8;
		}
		try {
			icon8 = new ImageIcon(loadImage(IconCache.strings[18]));
		} catch (Exception e) {
			icon8 = null;
		}
		return icon8;
	}

	public static ImageIcon getIcon9() {
		if (icon9 != null) {
			return icon9;
		}
		try {
			icon9 = new ImageIcon(loadImage(IconCache.strings[20]));
		} catch (Exception e) {
			icon9 = null;
		}
		return icon9;
	}

	public static ImageIcon getIcon10() {
		if (icon10 != null) {
			return icon10;
		}
		try {
			icon10 = new ImageIcon(loadImage(IconCache.strings[0]));
		} catch (Exception e) {
			icon10 = null;
		}
		return icon10;
	}

	public static ImageIcon getIcon11() {
		if (icon11 != null) {
			return icon11;
		}
		try {
			icon11 = new ImageIcon(loadImage(IconCache.strings[24]));
		} catch (Exception e) {
			icon11 = null;
		}
		return icon11;
	}

	public static ImageIcon getIcon12() {
		if (icon12 != null) {
			return icon12;
		}
		try {
			icon12 = new ImageIcon(loadImage(IconCache.strings[4]));
		} catch (Exception e) {
			icon12 = null;
		}
		return icon12;
	}

	public static ImageIcon getIcon13() {
		if (icon13 != null) {
			return icon13;
		}
		try {
			icon13 = new ImageIcon(loadImage(IconCache.strings[25]));
		} catch (Exception e) {
			icon13 = null;
		}
		return icon13;
	}

	public static ImageIcon getIcon14() {
		if (icon14 != null) {
			return icon14;
		}
		try {
			icon14 = new ImageIcon(loadImage(IconCache.strings[23]));
		} catch (Exception e) {
			icon14 = null;
		}
		return icon14;
	}

	public static ImageIcon getIcon15() {
		if (icon15 != null) {
			return icon15;
		}
		try {
			icon15 = new ImageIcon(loadImage(IconCache.strings[7]));
		} catch (Exception e) {
			icon15 = null;
		}
		return icon15;
	}

	public static ImageIcon getIcon16() {
		if (icon16 != null) {
			return icon16;
		}
		try {
			icon16 = new ImageIcon(loadImage(IconCache.strings[13]));
		} catch (Exception e) {
			icon16 = null;
		}
		return icon16;
	}

	public static ImageIcon getIcon17() {
		if (icon17 != null) {
			return icon17;
		}
		try {
			icon17 = new ImageIcon(loadImage(IconCache.strings[19]));
		} catch (Exception e) {
			icon17 = null;
		}
		return icon17;
	}

	public static ImageIcon getIcon18() {
		if (icon18 != null) {
			return icon18;
		}
		try {
			icon18 = new ImageIcon(loadImage(IconCache.strings[17]));
		} catch (Exception e) {
			icon18 = null;
		}
		return icon18;
	}

	public static ImageIcon getIcon19() {
		if (icon19 != null) {
			return icon19;
		}
		try {
			icon19 = new ImageIcon(loadImage(IconCache.strings[14]));
		} catch (Exception e) {
			icon19 = null;
		}
		return icon19;
	}

	public static ImageIcon getIcon20() {
		if (icon20 != null) {
			return icon20;
		}
		try {
			icon20 = new ImageIcon(loadImage(IconCache.strings[9]));
		} catch (Exception e) {
			icon20 = null;
		}
		return icon20;
	}

	public static ImageIcon getIcon22() {
		if (icon22 != null) {
			return icon22;
		}
		try {
			icon22 = new ImageIcon(loadImage(IconCache.strings[2]));
		} catch (Exception e) {
			icon22 = null;
		}
		return icon22;
	}

	public static ImageIcon getIcon21() {
		if (icon21 != null) {
			return icon21;
		}
		try {
			icon21 = new ImageIcon(loadImage(IconCache.strings[15]));
		} catch (Exception e) {
			icon21 = null;
		}
		return icon21;
	}

	public static Image getImage1() {
		if (image1 == null) {
			Image imPtr = loadImage(IconCache.strings[22]);
			if (imPtr != null) {
				image1 = ConvertisseurPixels.convertir(new ImageIcon(imPtr).getImage());
			}
		}
		return image1;
	}

	public static Image getImage2() {
		if (image2 != null) {
			return image2;
		}
		try {
			image2 = ConvertisseurPixels.convertir(new ImageIcon(
					loadImage(IconCache.strings[21])).getImage());
		} catch (Exception e) {
			image2 = null;
		}
		return image2;
	}

	private static Image loadImage(String sString) {
		Image imPtr = null;
		try {
			ClassLoader classloaderObj = (resourceClass == null ? (resourceClass = loadClass(IconCache.strings[5]))
					: resourceClass).getClassLoader();
			imPtr = Toolkit.getDefaultToolkit().getImage(
					classloaderObj.getResource(resourcePrefix + sString));
		} catch (Exception e) {
			WDAPIJava.reportError(WDMSG.formatMessage(IconCache.strings[6], sString));
		}
		return imPtr;
	}

	static Class loadClass(String sString) {
		try {
			Class objA = Class.forName(sString);
			return objA;
		} catch (ClassNotFoundException err) {
			throw new NoClassDefFoundError(err.getMessage());
		}
	}

	private static char[] toXorChars(String sString) {
		char[] cArray1 = sString.toCharArray();
		int iLength = cArray1.length;
		if (iLength < 2) {
			cArray1[0] = (char) (cArray1[0] ^ 0x48);
		}
		return cArray1;
	}

	// XOR each character with a repeating five-character key
	private static String decodeString(char[] cArray1) {
		int iLength = cArray1.length;
		int i = 0;
		while (iLength > i) {
			char[] cArray3 = cArray1;
			int i2 = i;
			char c1 = cArray1[i];
			char c3;
			switch (i % 5) {
			case 0:
				c3 = '\006';
				break;
			case 1:
				c3 = 'y';
				break;
			case 2:
				c3 = '\u000f';
				break;
			case 3:
				c3 = '?';
				break;
			default:
				c3 = 'H';
				break;
			}
			cArray3[i2] = (char) (c1 ^ c3);
			i++;
		}
		return new String(cArray1).intern();
	}
}
