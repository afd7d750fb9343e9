/*
 * Lazily loads and caches icons and images from classpath resources. Each public getter checks its
 * own static field and, on a miss, passes one entry of encodedKeys to loadImage and wraps the
 * result in an ImageIcon. loadImage resolves a class once through loadClass and uses that class's
 * loader to find basePath plus the name. On an Exception it reports a message built by WDMSG and
 * returns null. getImageW and getImageY also run the image through
 * GraphicsUtils.removeMagentaBackground, so their caches hold the processed image.
 */
package fr.pcsoft.wdjava.framework.ressource.icone;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

public class IconCatalog
{
	/**
	 * Joined directly to each resource name in loadImage with no separator added, so any trailing
	 * separator must already be part of it; getBasePath returns it unchanged.
	 */
	private static final String basePath = xorDecode(xorPrepare(""));
	/**
	 * Built once at class initialisation. Index 2 is the class name loadImage resolves and index 3
	 * is the message key for load errors. Each of the other 24 indexes is read by exactly one
	 * getter.
	 */
	private static String[] encodedKeys = new String[] {xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")) };
	/**
	 * Set on the first loadImage call and then reused; its class loader locates every resource
	 * this class loads.
	 */
	static Class loaderClass;
	/**
	 * Holds the image after background processing, not the raw loaded image; the same holds for
	 * imageW.
	 */
	private static Image imageY = null;
	private static java.awt.Image imageW = null;
	/**
	 * For every icon field, null means either not loaded yet or the last attempt threw; the
	 * getters try again while it is null.
	 */
	private static ImageIcon iconX = null;
	private static ImageIcon iconV = null;
	private static ImageIcon iconU = null;
	private static ImageIcon iconT = null;
	private static ImageIcon iconS = null;
	private static ImageIcon iconR = null;
	private static ImageIcon iconQ = null;
	private static ImageIcon iconP = null;
	private static ImageIcon iconO = null;
	private static ImageIcon iconN = null;
	private static ImageIcon iconM = null;
	private static ImageIcon iconL = null;
	private static ImageIcon iconK = null;
	private static ImageIcon iconJ = null;
	private static ImageIcon iconI = null;
	private static ImageIcon iconH = null;
	private static ImageIcon iconG = null;
	private static ImageIcon iconF = null;
	private static ImageIcon iconE = null;
	private static ImageIcon iconD = null;
	private static ImageIcon iconC = null;
	private static ImageIcon iconB = null;
	public static int sharedFlag = 0;

	/**
	 * All members are static, so the class is never instantiated.
	 */
	private IconCatalog() {
	}

	public static String getBasePath()
	{
		return basePath;
	}

	/**
	 * On the first call it loads encodedKeys[20] and keeps the icon, and later calls return that
	 * same instance. If the ImageIcon constructor throws, the field is left null and the next call
	 * repeats the load.
	 */
	public static ImageIcon getIconB()
	{
		if (iconB == null)
		{
			try
			{
				iconB = new ImageIcon(loadImage(encodedKeys[20]));
			}
			catch(Exception e)
			{
				iconB = null;
			}
		}
		return iconB;
	}

	public static ImageIcon getIconC()
	{
		if (iconC == null)
		{
			try
			{
				iconC = new ImageIcon(loadImage(encodedKeys[22]));
			}
			catch(Exception e)
			{
				iconC = null;
			}
		}
		return iconC;
	}

	public static ImageIcon getIconD()
	{
		if (iconD == null)
		{
			try
			{
				iconD = new ImageIcon(loadImage(encodedKeys[18]));
			}
			catch(Exception e)
			{
				iconD = null;
			}
		}
		return iconD;
	}

	public static ImageIcon getIconE()
	{
		if (iconE == null)
		{
			try
			{
				// Unlike the other getters, its catch does not clear the field. When the
				// constructor throws, the assignment never completes, so iconE stays null anyway
				// and the next call retries.
				iconE = new ImageIcon(loadImage(encodedKeys[14]));
			}
			catch(Exception e)
			{
			}
		}
		return iconE;
	}

	public static ImageIcon getIconF()
	{
		if (iconF == null)
		{
			try
			{
				iconF = new ImageIcon(loadImage(encodedKeys[24]));
			}
			catch(Exception e)
			{
				iconF = null;
			}
		}
		return iconF;
	}

	public static ImageIcon getIconH()
	{
		if (iconH == null)
		{
			try
			{
				iconH = new ImageIcon(loadImage(encodedKeys[10]));
			}
			catch(Exception e)
			{
				iconH = null;
			}
		}
		return iconH;
	}

	public static ImageIcon getIconG()
	{
		if (iconG == null)
		{
			try
			{
				iconG = new ImageIcon(loadImage(encodedKeys[16]));
			}
			catch(Exception e)
			{
				iconG = null;
			}
		}
		return iconG;
	}

	public static ImageIcon getIconI()
	{
		if (iconI == null)
		{
			try
			{
				iconI = new ImageIcon(loadImage(encodedKeys[9]));
			}
			catch(Exception e)
			{
				iconI = null;
			}
		}
		return iconI;
	}

	public static ImageIcon getIconJ()
	{
		if (iconJ == null)
		{
			try
			{
				iconJ = new ImageIcon(loadImage(encodedKeys[21]));
			}
			catch(Exception e)
			{
				iconJ = null;
			}
		}
		return iconJ;
	}

	public static ImageIcon getIconK()
	{
		if (iconK == null)
		{
			try
			{
				iconK = new ImageIcon(loadImage(encodedKeys[0]));
			}
			catch(Exception e)
			{
				iconK = null;
			}
		}
		return iconK;
	}

	/**
	 * Returns the Toolkit image for basePath + encodedName, or null after reporting an error if
	 * any Exception is raised. The ImageIcon that callers wrap around it waits for the pixel data
	 * to finish loading.
	 */
	private static Image loadImage(String encodedName)
	{
		Image img = null;
		try
		{
			// The class name is resolved only once; later calls skip Class.forName.
			if (loaderClass == null)
			{
				loaderClass = loadClass(encodedKeys[2]);
			}
			img = Toolkit.getDefaultToolkit().getImage(loaderClass.getClassLoader().getResource(basePath + encodedName));
		}
		catch(Exception e)
		{
			// Formats message key encodedKeys[3] with the resource name as its {0} argument, then
			// falls through to return null.
			WDAPIJava.reportError(WDMSG.getMessageWithArg(encodedKeys[3], encodedName));
		}
		return img;
	}

	public static ImageIcon getIconL()
	{
		if (iconL == null)
		{
			try
			{
				iconL = new ImageIcon(loadImage(encodedKeys[25]));
			}
			catch(Exception e)
			{
				iconL = null;
			}
		}
		return iconL;
	}

	public static ImageIcon getIconM()
	{
		if (iconM == null)
		{
			try
			{
				iconM = new ImageIcon(loadImage(encodedKeys[19]));
			}
			catch(Exception e)
			{
				iconM = null;
			}
		}
		return iconM;
	}

	public static ImageIcon getIconN()
	{
		if (iconN == null)
		{
			try
			{
				iconN = new ImageIcon(loadImage(encodedKeys[7]));
			}
			catch(Exception e)
			{
				iconN = null;
			}
		}
		return iconN;
	}

	public static ImageIcon getIconO()
	{
		if (iconO == null)
		{
			try
			{
				iconO = new ImageIcon(loadImage(encodedKeys[6]));
			}
			catch(Exception e)
			{
				iconO = null;
			}
		}
		return iconO;
	}

	public static ImageIcon getIconP()
	{
		if (iconP == null)
		{
			try
			{
				iconP = new ImageIcon(loadImage(encodedKeys[15]));
			}
			catch(Exception e)
			{
				iconP = null;
			}
		}
		return iconP;
	}

	public static ImageIcon getIconQ()
	{
		if (iconQ == null)
		{
			try
			{
				iconQ = new ImageIcon(loadImage(encodedKeys[12]));
			}
			catch(Exception e)
			{
				iconQ = null;
			}
		}
		return iconQ;
	}

	public static ImageIcon getIconR()
	{
		if (iconR == null)
		{
			try
			{
				iconR = new ImageIcon(loadImage(encodedKeys[1]));
			}
			catch(Exception e)
			{
				iconR = null;
			}
		}
		return iconR;
	}

	public static ImageIcon getIconS()
	{
		if (iconS == null)
		{
			try
			{
				iconS = new ImageIcon(loadImage(encodedKeys[8]));
			}
			catch(Exception e)
			{
				iconS = null;
			}
		}
		return iconS;
	}

	public static ImageIcon getIconT()
	{
		if (iconT == null)
		{
			try
			{
				iconT = new ImageIcon(loadImage(encodedKeys[13]));
			}
			catch(Exception e)
			{
				iconT = null;
			}
		}
		return iconT;
	}

	public static ImageIcon getIconU()
	{
		if (iconU == null)
		{
			try
			{
				iconU = new ImageIcon(loadImage(encodedKeys[11]));
			}
			catch(Exception e)
			{
				iconU = null;
			}
		}
		return iconU;
	}

	public static ImageIcon getIconX()
	{
		if (iconX == null)
		{
			try
			{
				iconX = new ImageIcon(loadImage(encodedKeys[5]));
			}
			catch(Exception e)
			{
				iconX = null;
			}
		}
		return iconX;
	}

	public static ImageIcon getIconV()
	{
		if (iconV == null)
		{
			try
			{
				iconV = new ImageIcon(loadImage(encodedKeys[4]));
			}
			catch(Exception e)
			{
				iconV = null;
			}
		}
		return iconV;
	}

	/**
	 * Checks for a null image before wrapping it, so a failed load leaves imageW null and is
	 * retried on the next call. Wrapping in ImageIcon makes sure the image is fully loaded before
	 * removeMagentaBackground receives it.
	 */
	public static java.awt.Image getImageW()
	{
		if (imageW == null)
		{
			Image tmp = loadImage(encodedKeys[23]);
			if (tmp != null)
			{
				imageW = GraphicsUtils.removeMagentaBackground(new ImageIcon(tmp).getImage());
			}
		}
		return imageW;
	}

	/**
	 * Same as getImageW but guarded by try/catch instead of a null check; any Exception leaves the
	 * cache null for a retry.
	 */
	public static java.awt.Image getImageY()
	{
		if (imageY == null)
		{
			try
			{
				imageY = GraphicsUtils.removeMagentaBackground(new ImageIcon(loadImage(encodedKeys[17])).getImage());
			}
			catch(Exception e)
			{
				imageY = null;
			}
		}
		return imageY;
	}

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			// NoClassDefFoundError is an Error, not an Exception, so the catch blocks in loadImage
			// and the getters do not intercept it and it reaches the caller. The original
			// exception is kept as its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	// Applies the single-character pre-mask used by the string obfuscation
	private static char[] xorPrepare(String s)
	{
		char[] chars = s.toCharArray();
		// Only inputs shorter than two characters are changed here; longer strings reach xorDecode
		// unchanged. A lone character c ends up as c^77 here and then (c^77)^4 after xorDecode,
		// since position 0 uses 4.
		if (chars.length < 2)
			chars[0] = (char) (chars[0] ^ 77);
		return chars;
	}

	// Decodes an obfuscated string in place with a five-value rotating XOR key
	private static String xorDecode(char[] chars)
	{
		int l = chars.length;
		for (int i = 0; i < l; i++)
		{
			// The key is chosen by i % 5: positions 0 to 4 use 4, 115, 61, 96 and 77, then the
			// cycle repeats, so i = 7 uses 61. XOR undoes itself, so running the loop twice
			// restores the input.
			chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 4 : i % 5 == 1 ? 115 : i % 5 == 2 ? 61 : i % 5 == 3 ? 96 : 77));
		}
		// Interning makes equal results share one String instance.
		return new String(chars).intern();
	}
}
