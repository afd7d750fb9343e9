/*
 * Builds AWT cursors from images on the class path, looked up under a common prefix, and falls
 * back to the predefined default cursor when no image comes back; loadCursorFromFile reads its
 * image from a file instead. The prefix, image names and cursor names come from a string table
 * built by xorDecode at class load. loadImage and createToggledCursor read and change loadCount
 * and the shared WDObjet.toggleFlag, so the order of calls changes both values.
 */
package fr.pcsoft.wdjava.framework.ressource.curseur;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;

public class CursorFactory
{
	/**
	 * Built once during static initialisation and put in front of every name passed to loadImage.
	 */
	private static final String resourcePath = xorDecode(toXorChars(""));

	/**
	 * By use, slots 1, 3 and 5 are image names; slots 0, 4, 6 and 2 are the names given to the
	 * cursors from createPointerCursor, createToggledCursor, createDefaultCursor and
	 * loadCursorFromFile.
	 */
	private static String[] stringTable = new String[]{
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};
	/**
	 * Read by loadImage and raised only by createToggledCursor; while it is zero, loadImage leaves
	 * WDObjet.toggleFlag alone.
	 */
	public static int loadCount = 0;

	public static Cursor createPointerCursor()
	{
		Image img = new CursorFactory().loadImage( stringTable[ 1 ] );
		if( img != null)
		{
			// The Point is the hotspot, the pixel that marks the pointer position, here 11 pixels
			// right and 11 down from the image's top-left corner.
			return Toolkit.getDefaultToolkit().createCustomCursor( img, new Point( 11, 11), stringTable[ 0 ] );
		}
		return Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR );
	}

	public static Cursor createDefaultCursor()
	{
		Image img = new CursorFactory().loadImage( stringTable[ 5 ] );
		if( img != null )
		{
			return Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(0, 0), stringTable[ 6 ] );
		}
		return Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR );
	}

	public static Cursor createToggledCursor()
	{
		// The snapshot is taken before loadImage may flip the flag. With loadCount 0, a null image
		// and toggleFlag true, loadCount becomes 1, and every later loadImage call then flips the
		// flag.
		int nVal = loadCount;
		Image img = new CursorFactory().loadImage( stringTable[ 3 ] );
		if( img != null )
		{
			return Toolkit.getDefaultToolkit().createCustomCursor( img, new Point( 10, 3), stringTable[ 4 ] );
		}
		Cursor curseur = Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR );
		if( WDObjet.toggleFlag )
		{
			loadCount = ++nVal;
		}
		return curseur;
	}

	public static Cursor loadCursorFromFile( String sImg )
	{
		// The argument is read as a file name, not a class-path resource, so resourcePath is not
		// applied.
		Image img = Toolkit.getDefaultToolkit().createImage(sImg);
		if( img != null )
		{
			return Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(0, 0), stringTable[ 2 ] );
		}
		return Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR );
	}

	public Image loadImage( String _sNom )
	{
		int nRtlVal = loadCount;
		Image img = Toolkit.getDefaultToolkit().getImage(getClass().getClassLoader().getResource(resourcePath + _sNom));
		// Runs after the lookup whether or not it found an image.
		if( nRtlVal != 0 ) WDObjet.toggleFlag = !WDObjet.toggleFlag;
		return img;
	}

	private static char[] toXorChars(String s)
	{
		char[] c = s.toCharArray();
		// Only a one-character array is changed here, so its single character is XORed twice: by
		// 56 here, then by 18 in xorDecode.
		if(c.length < 2 && c.length > 0)
		{
			c[0] ^= 56;
		}
		return c;
	}

	private static String xorDecode(char[] s)
	{
		char[] chars = s;
		for(int i = 0, _len = chars.length; i < _len; ++i)
		{
			// The key cycles by position over five values: index 0 uses 18, 1 uses 84, 2 uses 57,
			// 3 uses 112, 4 uses 56, and index 5 starts again at 18. The array is changed in place
			// and the result is interned.
			chars[i] ^= switch (i % 5)
			{
				case 0 -> 18;
				case 1 -> 84;
				case 2 -> 57;
				case 3 -> 112;
				default -> 56;
			};
		}
		return new String(chars).intern();
	}

	// curseurs dont l'image n'est pas livrée : le curseur système du même rôle
	public static Cursor createHelpCursor() { return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR); }
	public static Cursor createUpArrowCursor() { return Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR); }
	public static Cursor createForbiddenCursor() { return Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR); }
}
