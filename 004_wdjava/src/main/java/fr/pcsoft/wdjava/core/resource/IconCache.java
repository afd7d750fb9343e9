/*
 * Lazily loads a fixed set of images from the class path under basePath and caches each one in its
 * own static field. Each getter loads its image on the first call that finds its field null and
 * keeps the result. A missing resource or a failure leaves the field null, so the next call tries
 * again. Two getters keep an Image that has passed through GraphicsUtil.prepareImage instead of an
 * ImageIcon. The class cannot be instantiated, so all access is static.
 */
package fr.pcsoft.wdjava.core.resource;

import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

public class IconCache {
	public static String getBasePath() {
		// The same prefix loadImage puts in front of every resource name.
		return basePath;
	}

	public final static ImageIcon toImageIcon(Image p_img) {
		// Passes null through, so a missing image gives a null icon rather than an exception.
		return p_img != null ? new ImageIcon(p_img) : null;
	}

	public static ImageIcon getPrimaryIcon() {
		if (primaryIcon == null) {
			try {
				// Index 1 of the strings table. If the conversion throws, the field is reset to
				// null so nothing half-built is cached.
				primaryIcon = toImageIcon(loadImage(strings[1]));
			} catch (Exception e) {
				primaryIcon = null;
			}
		}
		return primaryIcon;
	}

	public static ImageIcon getLargeIcon() {
		if (largeIcon == null) {
			try {
				// Index 17. Every icon getter below follows the same load, wrap, and cache steps
				// with a different table index.
				largeIcon = toImageIcon(loadImage(strings[17]));
			} catch (Exception e) {
				largeIcon = null;
			}
		}
		return largeIcon;
	}

	public static ImageIcon getSmallIcon() {
		if (smallIcon == null) {
			try {
				smallIcon = toImageIcon(loadImage(strings[9]));
			} catch (Exception e) {
				smallIcon = null;
			}
		}
		return smallIcon;
	}

	/**
	 * Unlike its siblings, the catch here does nothing. The field was null on entry, so it simply
	 * stays null after a failure.
	 */
	public static ImageIcon getToolbarIcon() {
		if (toolbarIcon == null) {
			try {
				toolbarIcon = toImageIcon(loadImage(
						strings[19]));
			} catch (Exception e) {
			}
		}
		return toolbarIcon;
	}

	public static ImageIcon getMenuIcon() {
		if (menuIcon == null) {
			try {
				menuIcon = toImageIcon(loadImage(strings[2]));
			} catch (Exception e) {
				menuIcon = null;
			}
		}
		return menuIcon;
	}

	public static ImageIcon getTreeIcon() {
		if (treeIcon == null) {
			try {
				treeIcon = toImageIcon(loadImage(
						strings[12]));
			} catch (Exception e) {
				treeIcon = null;
			}
		}
		return treeIcon;
	}

	public static ImageIcon getListIcon() {
		if (listIcon == null) {
			try {
				listIcon = toImageIcon(loadImage(
						strings[18]));
			} catch (Exception e) {
				listIcon = null;
			}
		}
		return listIcon;
	}

	public static ImageIcon getDialogIcon() {
		if (dialogIcon == null) {
			try {
				// Index 7. A null result is never cached as loaded, so a dialog without its
				// resource retries the lookup on every call.
				dialogIcon = toImageIcon(loadImage(strings[7]));
			} catch (Exception e) {
				dialogIcon = null;
			}
		}
		return dialogIcon;
	}

	public static ImageIcon getStatusIcon() {
		if (statusIcon == null) {
			try {
				statusIcon = toImageIcon(loadImage(strings[16]));
			} catch (Exception e) {
				statusIcon = null;
			}
		}
		return statusIcon;
	}

	public static ImageIcon getWarningIcon() {
		if (warningIcon == null) {
			try {
				warningIcon = toImageIcon(loadImage(
						strings[11]));
			} catch (Exception e) {
				warningIcon = null;
			}
		}
		return warningIcon;
	}

	/**
	 * Resolves basePath + filename through this class's loader. An absent resource returns null
	 * without any report; only an exception is reported, using the strings[0] message and the
	 * filename.
	 */
	private static Image loadImage(String filename) {
		Image imgResult = null;

		try {
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			URL urlImage = IconCache.class.getClassLoader().getResource(
					basePath + filename);
			// Skipping a null URL is what lets a missing resource end quietly as a null image.
			if (urlImage != null) {
				imgResult = toolkit.getImage(urlImage);
			}
		} catch (Exception e) {
			WDErreurManager.reportError(MessageBuilder.format(strings[0],
					filename));
		}
		return  imgResult;
	}

	public static ImageIcon getInfoIcon() {
		if (infoIcon == null) {
			try {
				infoIcon = toImageIcon(loadImage(
						strings[8]));
			} catch (Exception e) {
				infoIcon = null;
			}
		}
		return infoIcon;
	}

	public static ImageIcon getCloseIcon() {
		if (closeIcon == null) {
			try {
				closeIcon = toImageIcon(loadImage(
						strings[5]));
			} catch (Exception e) {
				closeIcon = null;
			}
		}
		return closeIcon;
	}

	public static ImageIcon getSearchIcon() {
		if (searchIcon == null) {
			try {
				searchIcon = toImageIcon(loadImage(
						strings[13]));
			} catch (Exception e) {
				searchIcon = null;
			}
		}
		return searchIcon;
	}

	public static ImageIcon getRefreshIcon() {
		if (refreshIcon == null) {
			try {
				refreshIcon = toImageIcon(loadImage(
						strings[10]));
			} catch (Exception e) {
				refreshIcon = null;
			}
		}
		return refreshIcon;
	}

	public static ImageIcon getSaveIcon() {
		if (saveIcon == null) {
			try {
				saveIcon = toImageIcon(loadImage(
						strings[6]));
			} catch (Exception e) {
				saveIcon = null;
			}
		}
		return saveIcon;
	}

	public static ImageIcon getPrintIcon() {
		if (printIcon == null) {
			try {
				// Index 24, the last entry of the 25-entry table.
				printIcon = toImageIcon(loadImage(
						strings[24]));
			} catch (Exception e) {
				printIcon = null;
			}
		}

		return printIcon;
	}

	public static ImageIcon getAddIcon() {
		if (addIcon == null) {
			try {
				addIcon = toImageIcon(loadImage(
						strings[15]));
			} catch (Exception e) {
				addIcon = null;
			}
		}
		return addIcon;
	}

	public static ImageIcon getDeleteIcon() {
		if (deleteIcon == null) {
			try {
				deleteIcon = toImageIcon(loadImage(
						strings[20]));
			} catch (Exception e) {
				deleteIcon = null;
			}
		}
		return deleteIcon;
	}

	public static ImageIcon getEditIcon() {
		if (editIcon == null) {
			try {
				editIcon = toImageIcon(loadImage(
						strings[4]));
			} catch (Exception e) {
				editIcon = null;
			}
		}
		return editIcon;
	}

	public static ImageIcon getHelpIcon() {
		if (helpIcon == null) {
			try {
				helpIcon = toImageIcon(loadImage(
						strings[23]));
			} catch (Exception e) {
				helpIcon = null;
			}
		}
		return helpIcon;
	}

	public static ImageIcon getHomeIcon() {
		if (homeIcon == null) {
			try {
				homeIcon = toImageIcon(loadImage(
						strings[3]));
			} catch (Exception e) {
				homeIcon = null;
			}
		}
		return homeIcon;
	}

	public static ImageIcon getBackIcon() {
		if (backIcon == null) {
			try {
				backIcon = toImageIcon(loadImage(
						strings[22]));
			} catch (Exception e) {
				backIcon = null;
			}
		}
		return backIcon;
	}

	/**
	 * Wraps the loaded image in an ImageIcon, takes the image back out, and hands it to
	 * GraphicsUtil.prepareImage. There is no try block here, so an exception from loading or
	 * preparing reaches the caller.
	 */
	public static Image getScaledImageA() {
		if (scaledImageA == null) {
			Image panelImage = loadImage(strings[14]);
			if (panelImage != null) {
				scaledImageA = GraphicsUtil.prepareImage(new ImageIcon(panelImage).getImage());
			}
		}
		return scaledImageA;
	}

	/**
	 * Same steps as getScaledImageA with index 21, but an exception is caught and the field stays
	 * null.
	 */
	public static Image getScaledImageB() {
		if (scaledImageB == null) {
			try {
				Image panelImage = loadImage(strings[21]);
				if (panelImage != null) {
					scaledImageB = GraphicsUtil.prepareImage(new ImageIcon(panelImage).getImage());
				}
			} catch (Exception e) {
				scaledImageB = null;
			}
		}
		return scaledImageB;
	}

	private static final String basePath = decodeString(encodeChars(""));
	/**
	 * Entries 0 to 24. Entry 0 is the error message format; the others are resource names relative
	 * to basePath, each used by exactly one getter.
	 */
	private static final String[] strings = new String[] {
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")) };

	/**
	 * A null value means the image has not been loaded yet or the last attempt produced nothing.
	 */
	private static ImageIcon primaryIcon = null;
	private static ImageIcon largeIcon = null;
	private static ImageIcon smallIcon = null;
	private static ImageIcon toolbarIcon = null;
	private static ImageIcon menuIcon = null;
	private static ImageIcon listIcon = null;
	private static ImageIcon treeIcon = null;
	private static ImageIcon dialogIcon = null;
	private static ImageIcon statusIcon = null;
	private static ImageIcon warningIcon = null;
	private static ImageIcon infoIcon = null;
	private static ImageIcon closeIcon = null;
	private static ImageIcon searchIcon = null;
	private static ImageIcon refreshIcon = null;
	private static ImageIcon saveIcon = null;
	private static ImageIcon printIcon = null;
	private static ImageIcon addIcon = null;
	private static ImageIcon deleteIcon = null;
	private static ImageIcon editIcon = null;
	private static ImageIcon helpIcon = null;
	private static ImageIcon backIcon = null;
	private static Image scaledImageA = null;
	private static ImageIcon homeIcon = null;
	private static Image scaledImageB = null;

	/**
	 * Blocks instances, since all state lives in static fields.
	 */
	private IconCache() {
	}

	// =========================================================================
	// SECTION : CRYPTOGRAPHY
	// =========================================================================
	private static char[] encodeChars(String str) {
		char[] list = str.toCharArray();
		if (list.length < 2) {
			// Only arrays shorter than two characters get their first character XORed with 72.
			list[0] ^= 72;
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
			// The starting value is always overwritten by the switch.
			char key = 82;
			// For example, index 6 gives 6 % 5 = 1, so that character is XORed with 55. The five
			// keys in order are 82, 55, 81, 95 and 72.
			switch (i % 5) {
				case 0:
					key = 82;
					break;
				case 1:
					key = 55;
					break;
				case 2:
					key = 81;
					break;
				case 3:
					key = 95;
					break;
				default:
					key = 72;
					break;
			}
			intern[i] = (char) (c ^ key);
		}
		return new String(intern).intern();
	}
}
