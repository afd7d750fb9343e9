/*
 * Supplies Swing icons loaded from image files on the class path, each one fetched on first
 * request and then kept in a static field. Each public getter returns its cached icon if it has
 * one; otherwise it creates a throwaway instance, calls loadImage with a file name taken from a
 * fixed slot of encodedStrings, and wraps the resulting Image in an ImageIcon. loadImage prefixes
 * resourcePath to the file name and reports failures through WDAPIJava, using a message built by
 * WDMSG. The string fields are rebuilt at class initialisation by passing stored text through
 * stringToChars and then decodeChars.
 */
package fr.pcsoft.wdjava.framework.ressource.icone;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

public class IconResources {

	/**
	 * Prefix prepended to every file name in loadImage, and handed out unchanged by
	 * getResourcePath.
	 */
	private static final String	resourcePath	= decodeChars(stringToChars(""));
	/**
	 * Getters pick slots by fixed index, and the index does not follow the getter's letter
	 * (getIconB uses 1, getIconC uses 0), so inserting or reordering entries changes which file
	 * each getter loads; slot 21 is not a file but the message key loadImage uses when it reports
	 * an error.
	 */
	private static String	[]encodedStrings ={
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars("")),
			decodeChars(stringToChars(""))
	};
	/**
	 * Each field caches one icon; null means either not loaded yet or the last attempt threw, so
	 * the matching getter tries again on its next call.
	 */
	private static ImageIcon imageB=null;
	private static ImageIcon imageC=null;
	private static ImageIcon imageD=null;
	private static ImageIcon imageE=null;
	private static ImageIcon imageF=null;
	private static ImageIcon imageG=null;
	private static ImageIcon imageH=null;
	private static ImageIcon imageI=null;
	private static ImageIcon imageJ=null;
	private static ImageIcon imageK=null;
	private static ImageIcon imageL=null;
	private static ImageIcon imageM=null;
	private static ImageIcon imageN=null;
	private static ImageIcon imageO=null;
	private static ImageIcon imageP=null;
	private static ImageIcon imageQ=null;
	private static ImageIcon imageR=null;
	private static ImageIcon imageS=null;
	private static ImageIcon imageT=null;
	private static ImageIcon imageU=null;
	private static ImageIcon imageV=null;

	public static int loadFlags=0;

	public static String getResourcePath() {
		return resourcePath;
	}

	/**
	 * The instance exists only because loadImage is an instance method that needs getClass() to
	 * reach a class loader. Any exception leaves the field null, so the caller gets null and a
	 * later call retries. The null check and the assignment are not synchronized, so concurrent
	 * first calls may each load the file; the field keeps whichever assignment runs last.
	 */
	public static ImageIcon getIconB() {
		if(imageB!=null)
			return imageB;
		try {
			IconResources res=new IconResources();
			imageB=new ImageIcon(res.loadImage(encodedStrings[1]));
		} catch (Exception e) {
			imageB=null;
		}
		return imageB;
	}

	public static ImageIcon getIconC() {
		if(imageC!=null)
			return imageC;
		try {
			IconResources res=new IconResources();
			imageC=new ImageIcon(res.loadImage(encodedStrings[0]));
		} catch (Exception e) {
			imageC=null;
		}
		return imageC;
	}

	public static ImageIcon getIconD() {
		if(imageD!=null)
			return imageD;
		try {
			IconResources res=new IconResources();
			imageD=new ImageIcon(res.loadImage(encodedStrings[15]));
		} catch (Exception e) {
			imageD=null;
		}
		return imageD;
	}

	public static ImageIcon getIconE() {
		if(imageE!=null)
			return imageE;
		try {
			IconResources res=new IconResources();
			// With no assignment in the catch, imageE keeps its earlier value, which is null
			// because this point is reached only when the cache was empty.
			imageE=new ImageIcon(res.loadImage(encodedStrings[13]));
		} catch (Exception e) {
			//do nothing
		}
		return imageE;
	}

	public static ImageIcon getIconF() {
		if(imageF!=null)
			return imageF;
		try {
			IconResources res=new IconResources();
			imageF=new ImageIcon(res.loadImage(encodedStrings[12]));
		} catch (Exception e) {
			imageF=null;
		}
		return imageF;
	}

	public static ImageIcon getIconG() {
		if(imageH!=null)
			return imageH;
		try {
			IconResources res=new IconResources();
			imageH=new ImageIcon(res.loadImage(encodedStrings[4]));
		} catch (Exception e) {
			imageH=null;
		}
		return imageH;
	}

	public static ImageIcon getIconH() {
		if(imageG!=null)
			return imageG;
		try {
			IconResources res=new IconResources();
			imageG=new ImageIcon(res.loadImage(encodedStrings[14]));
		} catch (Exception e) {
			imageG=null;
		}
		return imageG;
	}

	public static ImageIcon getIconI() {
		if(imageI!=null)
			return imageI;
		try {
			IconResources res=new IconResources();
			imageI=new ImageIcon(res.loadImage(encodedStrings[11]));
		} catch (Exception e) {
			imageI=null;
		}
		return imageI;
	}

	public static ImageIcon getIconJ() {
		if(imageJ!=null)
			return imageJ;
		try {
			IconResources res=new IconResources();
			imageJ=new ImageIcon(res.loadImage(encodedStrings[7]));
		} catch (Exception e) {
			imageJ=null;
		}
		return imageJ;
	}

	public static ImageIcon getIconK() {
		if(imageK!=null)
			return imageK;
		try {
			IconResources res=new IconResources();
			imageK=new ImageIcon(res.loadImage(encodedStrings[17]));
		} catch (Exception e) {
			imageK=null;
		}
		return imageK;
	}

	/**
	 * The path resourcePath+file is resolved by ClassLoader.getResource, so it is relative to the
	 * class path root and takes no leading slash. Toolkit.getImage may defer the actual pixel
	 * loading, and the ImageIcon constructor in the getters waits for it. If anything throws, the
	 * error goes to WDAPIJava.throwError with the WDMSG message for key encodedStrings[21], where
	 * file fills placeholder {0}; ret is still null on that path.
	 */
	public Image loadImage(String file) {
		Image ret = null;
		try {
			ret = Toolkit.getDefaultToolkit().getImage(getClass().
                                                         getClassLoader().
                                                         getResource(resourcePath+file));
		} catch (Exception e) {
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[21], file));
		}
		return ret;
	}

	public static ImageIcon getIconL() {
		if(imageL!=null)
			return imageL;
		try {
			IconResources res=new IconResources();
			imageL=new ImageIcon(res.loadImage(encodedStrings[5]));
		} catch (Exception e) {
			imageL=null;
		}
		return imageL;
	}

	public static ImageIcon getIconM() {
		if(imageM!=null)
			return imageM;
		try {
			IconResources res=new IconResources();
			imageM=new ImageIcon(res.loadImage(encodedStrings[3]));
		} catch (Exception e) {
			imageM=null;
		}
		return imageM;
	}

	public static ImageIcon getIconN() {
		if(imageN!=null)
			return imageN;
		try {
			IconResources res=new IconResources();
			imageN=new ImageIcon(res.loadImage(encodedStrings[16]));
		} catch (Exception e) {
			imageN=null;
		}
		return imageN;
	}

	public static ImageIcon getIconO() {
		if(imageO!=null)
			return imageO;
		try {
			IconResources res=new IconResources();
			imageO=new ImageIcon(res.loadImage(encodedStrings[20]));
			} catch (Exception e) {
			imageO=null;
			}
		return imageO;
	}

	public static ImageIcon getIconP() {
		if(imageP!=null)
			return imageP;
		try {
			IconResources res=new IconResources();
			imageP=new ImageIcon(res.loadImage(encodedStrings[6]));
			} catch (Exception e) {
			imageP=null;
			}
		return imageP;
	}

	public static ImageIcon getIconQ() {
		if(imageQ!=null)
			return imageQ;
		try {
			IconResources res=new IconResources();
			imageQ=new ImageIcon(res.loadImage(encodedStrings[10]));
			} catch (Exception e) {
			imageQ=null;
			}
		return imageQ;
	}

	public static ImageIcon getIconR() {
		if(imageR!=null)
			return imageR;
		try {
			IconResources res=new IconResources();
			imageR=new ImageIcon(res.loadImage(encodedStrings[2]));
			} catch (Exception e) {
			imageR=null;
			}
		return imageR;

	}

	public static ImageIcon getIconS() {
		if(imageS!=null)
			return imageS;
		try {
			IconResources res=new IconResources();
			imageS=new ImageIcon(res.loadImage(encodedStrings[9]));
			} catch (Exception e) {
			imageS=null;
			}
		return imageS;
	}

	public static ImageIcon getIconT() {
		if(imageT!=null)
			return imageT;
		try {
			IconResources res=new IconResources();
			imageT=new ImageIcon(res.loadImage(encodedStrings[19]));
			} catch (Exception e) {
			imageT=null;
			}
		return imageT;
	}

	public static ImageIcon getIconU() {
		if(imageU!=null)
			return imageU;
		try {
			IconResources res=new IconResources();
			imageU=new ImageIcon(res.loadImage(encodedStrings[8]));
			} catch (Exception e) {
				imageU=null;
			}
			return imageU;
		}

	public static ImageIcon getIconV() {
		if(imageV!=null)
			return imageV;
		try {
			IconResources res=new IconResources();
			imageV=new ImageIcon(res.loadImage(encodedStrings[18]));
			} catch (Exception e) {
			imageV=null;
			}
		return imageV;
	}

	// First step of decoding a stored string
	private static char [] stringToChars(String str){
		// Gives decodeChars a mutable copy of the characters to work on in place.
		char[] c=str.toCharArray();
		if(c.length<2){
			// A one-character input has its character XORed with 56 here, and decodeChars then
			// applies its own position key to it as well.
			c[0]^=56;
		}
		return c;
	}
	// XORs each character with a key chosen by its position
	private static String decodeChars(char [] c) {
		int l=c.length;
		for(int i=0;i<l;i++) {
			// The key repeats every five characters. For example, index 7 gives 7%5 = 2 and is
			// XORed with 124, while index 9 falls to the default and is XORed with 56. Applying
			// the same XOR twice restores a character, so text must be stored already XORed with
			// this same table.
			switch(i%5) {
			case 0:
				c[i]^=18;
				break;
			case 1:
				c[i]^=23;
				break;
			case 2:
				c[i]^=124;
				break;
			case 3:
				c[i]^=26;
				break;
			default:
				c[i]^=56;
				break;
			}
		}
		// intern returns the JVM's shared instance, so equal decoded strings are the same object.
		return new String(c).intern();
	}

}
