/*
 * Loads the images the UI needs from class-loader resources under one base path and caches each
 * one. A static initializer fills basePath and a 25-entry name table. Each getIconN or getImageN
 * loads basePath plus entry N on its first call and keeps the result in its own static field.
 * Icons are wrapped in ImageIcon, while getImage5 and getImage19 also pass the picture through
 * ImageTransforms.transform. Entry 4 is not an image name: it is the message key used for load
 * errors.
 */
package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.input.ImageTransforms;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

public class ImageResources {
	/**
	 * Prefix placed before every resource name in loadImage; set once in the static initializer.
	 */
	private static final String basePath;
	
	static {
		final char[] encodedBasePath=decodeChars("");
		basePath=decodeString(encodedBasePath);
	}
	
	private ImageResources() {
	}

	public static String getBasePath() {
		return basePath;
	}
	
	/**
	 * Null in gives null out, so a resource that was not found reaches callers as a null icon
	 * rather than an empty one.
	 */
	public static final ImageIcon toImageIcon(Image imgImage) {
		return imgImage!=null?new ImageIcon(imgImage):null;
	}
	
	/**
	 * Each iconN field caches the icon for messageKeys[N]. Null means not loaded yet or not found,
	 * so a miss is tried again on the next call.
	 */
	private static ImageIcon icon20 = null;
	/**
	 * Holds 25 entries: 22 icon names, image names at 5 and 19, and at 4 the message key that
	 * loadImage reports failures with.
	 */
	private static final String[] messageKeys;
	
	static {
		// Entries are filled by index, so getter N and entry N must stay in step whenever an entry
		// is added or moved.
		String[] indices=new String[25];
		final char[] encoded0=decodeChars("");
		indices[0]=decodeString(encoded0);
		final char[] encoded1=decodeChars("");
		indices[1]=decodeString(encoded1);
		final char[] encoded2=decodeChars("");
		indices[2]=decodeString(encoded2);
		final char[] encoded3=decodeChars("");
		indices[3]=decodeString(encoded3);
		final char[] encoded4=decodeChars("");
		indices[4]=decodeString(encoded4);
		final char[] encoded5=decodeChars("");
		indices[5]=decodeString(encoded5);
		final char[] encoded6=decodeChars("");
		indices[6]=decodeString(encoded6);
		final char[] encoded7=decodeChars("");
		indices[7]=decodeString(encoded7);
		final char[] encoded8=decodeChars("");
		indices[8]=decodeString(encoded8);
		final char[] encoded9=decodeChars("");
		indices[9]=decodeString(encoded9);
		final char[] encoded10=decodeChars("");
		indices[10]=decodeString(encoded10);
		final char[] encoded11=decodeChars("");
		indices[11]=decodeString(encoded11);
		final char[] encoded12=decodeChars("");
		indices[12]=decodeString(encoded12);
		final char[] encoded13=decodeChars("");
		indices[13]=decodeString(encoded13);
		final char[] encoded14=decodeChars("");
		indices[14]=decodeString(encoded14);
		final char[] encoded15=decodeChars("");
		indices[15]=decodeString(encoded15);
		final char[] encoded16=decodeChars("");
		indices[16]=decodeString(encoded16);
		final char[] encoded17=decodeChars("");
		indices[17]=decodeString(encoded17);
		final char[] encoded18=decodeChars("");
		indices[18]=decodeString(encoded18);
		final char[] encoded19=decodeChars("");
		indices[19]=decodeString(encoded19);
		final char[] encoded20=decodeChars("");
		indices[20]=decodeString(encoded20);
		final char[] encoded21=decodeChars("");
		indices[21]=decodeString(encoded21);
		final char[] encoded22=decodeChars("");
		indices[22]=decodeString(encoded22);
		final char[] encoded23=decodeChars("");
		indices[23]=decodeString(encoded23);
		final char[] encoded24=decodeChars("");
		indices[24]=decodeString(encoded24);
		messageKeys=indices;
	}
	
	/**
	 * Loads on the first call only; a failed or null load leaves icon20 null, so the lookup
	 * repeats on the next call.
	 */
	public static ImageIcon getIcon20() {
		if(icon20==null) {
			try {
				icon20 = toImageIcon(loadImage(messageKeys[20]));
			}catch(Exception e) {
				icon20=null;
			}
		}
		return icon20;
	}
	private static ImageIcon icon7 = null;
	/**
	 * Reads entry 7 with the same lazy, retry-on-null pattern as getIcon20.
	 */
	public static ImageIcon getIcon7() {
		if(icon7==null) {
			try {
				icon7 = toImageIcon(loadImage(messageKeys[7]));
			}catch(Exception e) {
				icon7=null;
			}
		}
		return icon7;
	}
	private static ImageIcon icon9 = null;
	public static ImageIcon getIcon9() {
		if(icon9==null) {
			try {
				icon9 = toImageIcon(loadImage(messageKeys[9]));
			}catch(Exception e) {
				icon9=null;
			}
		}
		return icon9;
	}
	private static ImageIcon icon3 = null;
	/**
	 * The empty catch has the same effect as the others: the assignment never ran, so icon3 is
	 * still null.
	 */
	public static ImageIcon getIcon3() {
		if(icon3==null) {
			try {
				icon3 = toImageIcon(loadImage(messageKeys[3]));
			}catch(Exception e) {
			}
		}
		return icon3;
	}
	private static ImageIcon icon11 = null;
	public static ImageIcon getIcon11() {
		if(icon11==null) {
			try {
				icon11 = toImageIcon(loadImage(messageKeys[11]));
			}catch(Exception e) {
				icon11=null;
			}
		}
		return icon11;
	}
	private static ImageIcon icon21 = null;
	public static ImageIcon getIcon21() {
		if(icon21==null) {
			try {
				icon21 = toImageIcon(loadImage(messageKeys[21]));
			}catch(Exception e) {
				icon21=null;
			}
		}
		return icon21;
	}
	private static ImageIcon icon15 = null;
	public static ImageIcon getIcon15() {
		if(icon15==null) {
			try {
				icon15 = toImageIcon(loadImage(messageKeys[15]));
			}catch(Exception e) {
				icon15=null;
			}
		}
		return icon15;
	}
	private static ImageIcon icon14 = null;
	public static ImageIcon getIcon14() {
		if(icon14==null) {
			try {
				icon14 = toImageIcon(loadImage(messageKeys[14]));
			}catch(Exception e) {
				icon14=null;
			}
		}
		return icon14;
	}
	private static ImageIcon icon6 = null;
	public static ImageIcon getIcon6() {
		if(icon6==null) {
			try {
				icon6 = toImageIcon(loadImage(messageKeys[6]));
			}catch(Exception e) {
				icon6=null;
			}
		}
		return icon6;
	}
	private static ImageIcon icon17 = null;
	public static ImageIcon getIcon17() {
		if(icon17==null) {
			try {
				icon17 = toImageIcon(loadImage(messageKeys[17]));
			}catch(Exception e) {
				icon17=null;
			}
		}
		return icon17;
	}
	/**
	 * Resolves basePath+str through this class's class loader; for example, getIcon7 asks for
	 * basePath followed by entry 7. A resource that is not found returns null without any report.
	 * Only an exception during lookup is reported, formatted from entry 4 with the requested name.
	 * Toolkit.getImage may return before the pixels have loaded.
	 */
	private static Image loadImage(String str) {
		Image imgImage=null;
		try {
			Toolkit toolkit=Toolkit.getDefaultToolkit();
			URL url=ImageResources.class.getClassLoader().getResource(basePath+str);
			if (url != null) {
				imgImage = toolkit.getImage(url);
			}
		} catch (Exception e) {
			WDErreurManager.handleError(Messages.format(messageKeys[4], str));
		}
		return imgImage;
	}
	private static ImageIcon icon2 = null;
	/**
	 * Reads entry 2; a null result is cached as null and reloaded on the next call.
	 */
	public static ImageIcon getIcon2() {
		if(icon2==null) {
			try {
				icon2 = toImageIcon(loadImage(messageKeys[2]));
			}catch(Exception e) {
				icon2=null;
			}
		}
		return icon2;
	}
	private static ImageIcon icon16 = null;
	public static ImageIcon getIcon16() {
		if(icon16==null) {
			try {
				icon16 = toImageIcon(loadImage(messageKeys[16]));
			}catch(Exception e) {
				icon16=null;
			}
		}
		return icon16;
	}
	private static ImageIcon icon0 = null;
	/**
	 * Entry 0 is the first name in the table; the lazy pattern is the same as for the other icon
	 * getters.
	 */
	public static ImageIcon getIcon0() {
		if(icon0==null) {
			try {
				icon0 = toImageIcon(loadImage(messageKeys[0]));
			}catch(Exception e) {
				icon0=null;
			}
		}
		return icon0;
	}
	private static ImageIcon icon10 = null;
	public static ImageIcon getIcon10() {
		if(icon10==null) {
			try {
				icon10 = toImageIcon(loadImage(messageKeys[10]));
			}catch(Exception e) {
				icon10=null;
			}
		}
		return icon10;
	}
	private static ImageIcon icon18 = null;
	public static ImageIcon getIcon18() {
		if(icon18==null) {
			try {
				icon18 = toImageIcon(loadImage(messageKeys[18]));
			}catch(Exception e) {
				icon18=null;
			}
		}
		return icon18;
	}
	private static ImageIcon icon24 = null;
	public static ImageIcon getIcon24() {
		if(icon24==null) {
			try {
				icon24 = toImageIcon(loadImage(messageKeys[24]));
			}catch(Exception e) {
				icon24=null;
			}
		}
		return icon24;
	}
	private static ImageIcon icon8 = null;
	public static ImageIcon getIcon8() {
		if(icon8==null) {
			try {
				icon8 = toImageIcon(loadImage(messageKeys[8]));
			}catch(Exception e) {
				icon8=null;
			}
		}
		return icon8;
	}
	private static ImageIcon icon1 = null;
	/**
	 * Reads entry 1; an exception from loading or wrapping is swallowed, and the method returns
	 * null.
	 */
	public static ImageIcon getIcon1() {
		if(icon1==null) {
			try {
				icon1 = toImageIcon(loadImage(messageKeys[1]));
			}catch(Exception e) {
				icon1=null;
			}
		}
		return icon1;
	}
	private static ImageIcon icon13 = null;
	public static ImageIcon getIcon13() {
		if(icon13==null) {
			try {
				icon13 = toImageIcon(loadImage(messageKeys[13]));
			}catch(Exception e) {
				icon13=null;
			}
		}
		return icon13;
	}
	private static ImageIcon icon22 = null;
	public static ImageIcon getIcon22() {
		if(icon22==null) {
			try {
				icon22 = toImageIcon(loadImage(messageKeys[22]));
			}catch(Exception e) {
				icon22=null;
			}
		}
		return icon22;
	}
	private static ImageIcon icon12 = null;
	public static ImageIcon getIcon12() {
		if(icon12==null) {
			try {
				icon12 = toImageIcon(loadImage(messageKeys[12]));
			}catch(Exception e) {
				icon12=null;
			}
		}
		return icon12;
	}
	private static ImageIcon icon23 = null;
	public static ImageIcon getIcon23() {
		if(icon23==null) {
			try {
				icon23 = toImageIcon(loadImage(messageKeys[23]));
			}catch(Exception e) {
				icon23=null;
			}
		}
		return icon23;
	}
	
	/**
	 * Transformed images for entries 5 and 19; as with the icon fields, null means the next call
	 * loads again.
	 */
	private static Image cachedImage5=null;
	private static Image cachedImage19=null;
	/**
	 * This getter has no try/catch, unlike getImage5, so an exception from loadImage's callers or
	 * from ImageTransforms.transform reaches the caller.
	 */
	public static Image getImage19() {
		if(cachedImage19==null) {
			final Image img=loadImage(messageKeys[19]);
			if(img!=null) {
				// Wrapping in ImageIcon waits for the Toolkit image to finish loading, so
				// transform always receives a fully loaded image.
				cachedImage19=ImageTransforms.transform(new ImageIcon(img).getImage());
			}
		}
		return cachedImage19;
	}

	public static Image getImage5() {
		if(cachedImage5==null) {
			try {
				final Image img=loadImage(messageKeys[5]);
				if(img!=null) {
					// Same load-then-transform step as getImage19; any exception leaves
					// cachedImage5 null so that a later call retries.
					cachedImage5=ImageTransforms.transform(new ImageIcon(img).getImage());
				}
			}catch(Exception e) {
				cachedImage5=null;
			}
		}
		return cachedImage5;
	}
	
	private static char[] decodeChars(String str) {
		char[] values=str.toCharArray();
		// A one-character input has that character XORed here and again at position 0 in
		// decodeString.
		if(values.length<2)
			values[0]^=15;
		return values;
	}
	
	// Reverses the XOR obfuscation of the string constants
	private static String decodeString(char[] charValues) {
		// XORs each character in place with a constant picked by index modulo 5 (index 6 uses the
		// case-1 constant), then interns the resulting string.
		for(int i=0, max=charValues.length;i<max;i++) {
			char c=charValues[i];
			switch(i%5) {
				case 0:
					c^=41;
					break;
				case 1:
					c^=78;
					break;
				case 2:
					c^=82;
					break;
				case 3:
					c^=75;
					break;
				default:
					c^=15;
					break;
			}
			charValues[i]=c;
		}
		return new String(charValues).intern();
	}
}
