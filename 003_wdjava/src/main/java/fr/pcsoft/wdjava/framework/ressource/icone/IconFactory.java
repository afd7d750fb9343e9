/*
 * Supplies Swing icons. Most come from class-path images whose names sit in a string table built
 * at class load; each is loaded through loadImageOrReport and wrapped in an ImageIcon. The rest
 * are 10×10 shapes drawn in memory by iconeUnie. A lookup that throws is reported through
 * WDAPIJava.reportError with text from WDMSG, which is empty unless WDMSG's bundles have been
 * loaded. getToggledIcon2 and getToggledIcon8 couple toggleState with the shared
 * WDObjet.toggleFlag, so each one changes what the other does on its next call.
 */
package fr.pcsoft.wdjava.framework.ressource.icone;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

public class IconFactory
{
	/**
	 * Put in front of every name passed to loadImageOrReport.
	 */
	private static final String resourcePath = xorDecode(toXorChars(""));

	/**
	 * Nineteen entries. Every index except 7 names the image loaded by exactly one getter, and
	 * index 7 is the message key used when a lookup throws.
	 */
	private static String[] stringTable = new String[]{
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
		xorDecode(toXorChars(""))
	};
	/**
	 * Changed only by getToggledIcon2 and read only by getToggledIcon8.
	 */
	public static boolean toggleState = false;

	public static ImageIcon getIcon9()
	{
		// Every getIconN follows this pattern: a new instance supplies getClass for the loader,
		// and slot N of stringTable is the resource name.
		return new ImageIcon(new IconFactory().loadImageOrReport( stringTable[ 9 ] ));
	}

	public static ImageIcon getIcon13()
	{
		return new ImageIcon(new IconFactory().loadImageOrReport( stringTable[ 13 ] ));
	}

	public static ImageIcon getIcon15()
	{
		return new ImageIcon(new IconFactory().loadImageOrReport( stringTable[ 15 ] ));
	}

	public static ImageIcon getIcon0()
	{
		return new ImageIcon(new IconFactory().loadImageOrReport( stringTable[ 0 ] ));
	}

	public static ImageIcon getIcon12()
	{
		return new ImageIcon( new IconFactory().loadImageOrReport( stringTable[ 12 ] ));
	}

	public static ImageIcon getIcon16()
	{
		return new ImageIcon( new IconFactory().loadImageOrReport( stringTable[ 16 ] ));
	}

	public static ImageIcon getIcon17()
	{
		return new ImageIcon(new IconFactory().loadImageOrReport( stringTable[ 17 ] ));
	}

	public static ImageIcon getIcon4()
	{
		return new ImageIcon(new IconFactory().loadImageOrReport( stringTable[ 4 ] ));
	}

	public static ImageIcon getIcon3()
	{
		return new ImageIcon( new IconFactory().loadImageOrReport( stringTable[ 3 ] ));
	}

	public static ImageIcon getIcon11()
	{
		return new ImageIcon( new IconFactory().loadImageOrReport( stringTable[ 11 ] ));
	}

	public Image loadImageOrReport(String _pRes )
	{
		Image img = null;
		try
		{
			// The name is resolved through this class's loader as resourcePath followed by the
			// given name.
			img = Toolkit.getDefaultToolkit().getImage(getClass().getClassLoader().getResource(resourcePath + _pRes));
		}
		catch( Exception _e )
		{
			// The message pattern is read from WDMSG's secondary bundle with the resource name as
			// {0}; a pattern "Missing {0}" and the name "a.png" give "Missing a.png". After the
			// report, img is still null and is returned.
			WDAPIJava.reportError(WDMSG.formatMessage1(stringTable[ 7 ], _pRes));
		}
		return img;
	}

	public static ImageIcon getIcon14()
	{
		return new ImageIcon( new IconFactory().loadImageOrReport( stringTable[ 14 ] ));
	}

	public static ImageIcon getIcon5()
	{
		return new ImageIcon( new IconFactory().loadImageOrReport( stringTable[ 5 ] ));
	}

	public static ImageIcon getIcon1()
	{
		return new ImageIcon(new IconFactory().loadImageOrReport( stringTable[ 1 ] ));
	}

	public static ImageIcon getIcon10()
	{
		return new ImageIcon( new IconFactory().loadImageOrReport( stringTable[ 10 ] ));
	}

	public static ImageIcon getIcon6()
	{
		return new ImageIcon(new IconFactory().loadImageOrReport( stringTable[ 6 ] ));
	}

	public static ImageIcon getIcon18()
	{
		return new ImageIcon( new IconFactory().loadImageOrReport( stringTable[ 18 ] ));
	}

	public static ImageIcon getToggledIcon2()
	{
		// The value is captured before the load. After the icon is built, if WDObjet.toggleFlag is
		// true, toggleState becomes the opposite of that captured value; for example, false
		// becomes true. Otherwise it is left unchanged.
		boolean bCond = toggleState;
		ImageIcon icon = new ImageIcon(new IconFactory().loadImageOrReport( stringTable[ 2 ] ));
		if( WDObjet.toggleFlag )
		{
			toggleState = !bCond;
		}
		return icon;
	}

	public static ImageIcon getToggledIcon8()
	{
		// This is the reverse coupling: if toggleState was true on entry, the shared flag is
		// flipped after the icon is built. Once getToggledIcon2 has set the state to true, each
		// call here flips the flag.
		boolean bCond = toggleState;
		ImageIcon icon = new ImageIcon(new IconFactory().loadImageOrReport( stringTable[ 8 ] ));
		if( bCond )
		{
			WDObjet.toggleFlag = !WDObjet.toggleFlag;
		}
		return icon;
	}

	private static char[] toXorChars(String s)
	{
		char[] c = s.toCharArray();
		// The same scheme as in the other factories: a one-character input is XORed by 43 here and
		// then by 42 at index 0 in xorDecode.
		if(c.length < 2 && c.length > 0)
		{
			c[0] ^= 43;
		}
		return c;
	}

	private static String xorDecode( char[] s )
	{
		char[] chars = s;
		for(int i = 0, _len = chars.length; i < _len; ++i)
		{
			// The key cycles over 42, 97, 7, 53 and 43 by i % 5, so index 6 uses 97. The array is
			// changed in place.
			chars[i] ^= switch (i % 5)
			{
				case 0 -> 42;
				case 1 -> 97;
				case 2 -> 7;
				case 3 -> 53;
				default -> 43;
			};
		}
		return new String(chars).intern();
	}

	// icônes des en-têtes de table et de l'arbre : leur image n'est pas livrée, une forme pleine la remplace
	public static ImageIcon getNoSortIcon() { return iconeUnie(0, null); }
	public static ImageIcon getAscendingIcon() { return iconeUnie(1, new java.awt.Color(0x2E7D32)); }
	public static ImageIcon getDescendingIcon() { return iconeUnie(2, new java.awt.Color(0xC62828)); }
	public static ImageIcon getFilterIcon() { return iconeUnie(0, null); }
	public static ImageIcon getFilterHoverIcon() { return iconeUnie(3, new java.awt.Color(0x90A4AE)); }
	public static ImageIcon getFilterActiveIcon() { return iconeUnie(3, new java.awt.Color(0x1565C0)); }
	public static ImageIcon getIconeFeuille() { return iconeUnie(4, new java.awt.Color(0x43A047)); }
	public static ImageIcon getIconeBranche() { return iconeUnie(3, new java.awt.Color(0xF9A825)); }
	public static ImageIcon getIconeInvalide() { return iconeUnie(3, new java.awt.Color(0xB71C1C)); }

	/** forme : 0 vide, 1 triangle haut, 2 triangle bas, 3 carré, 4 disque */
	private static ImageIcon iconeUnie(int forme, java.awt.Color couleur)
	{
		// A new TYPE_INT_ARGB image starts fully transparent, so only the drawn shape shows, and
		// shape 0 leaves the whole icon empty.
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(10, 10, java.awt.image.BufferedImage.TYPE_INT_ARGB);
		java.awt.Graphics2D g = img.createGraphics();
		// With a null colour, the graphics default colour stays in place. In the shown callers,
		// only shape 0 passes null, so nothing is drawn in that case.
		if (couleur != null) g.setColor(couleur);
		// Shape 1 has its apex at (5,1) and its base along y 9 from x 0 to 10, and shape 2 mirrors
		// it. The square and the disc are 8×8 at (1,1), which leaves a one-pixel transparent
		// margin.
		if (forme == 1) g.fillPolygon(new int[] {0, 5, 10}, new int[] {9, 1, 9}, 3);
		else if (forme == 2) g.fillPolygon(new int[] {0, 5, 10}, new int[] {1, 9, 1}, 3);
		else if (forme == 3) g.fillRect(1, 1, 8, 8);
		else if (forme == 4) g.fillOval(1, 1, 8, 8);
		// Releases the drawing context; the pixels are already stored in img.
		g.dispose();
		return new ImageIcon(img);
	}
}
