/*
 * Builds AWT cursors from images. Each create method loads a bundled image through the class
 * loader, using resourcePrefix plus a name from literals. It makes a custom cursor with a fixed
 * hotspot, or falls back to the system default cursor when no image is obtained. loadCursorFile
 * reads an image from a file path instead, and returns null when the file does not exist.
 * loadImage reports a failure through WDAPIJava.reportError with a message formatted from
 * literals[5], then returns null.
 */
package fr.pcsoft.wdjava.framework.ressource.curseur;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;

/**
 * Classe qui s'occupe d'aller chercher les images pour les curseurs dans le jar.
 */

public class CursorLoader {
  
	private static String resourcePrefix = xorDecode( xorChars( "" ) );
  
  public static int cursorCount=0;
  
  /**
   * Cr&eacute;e un curseur par defaut.
   */
  public static Cursor createDefaultCursor() {
    CursorLoader loader=new CursorLoader();
    Image img=loader.loadImage(literals[2]);
    
    if(img!=null) {
      // The Point is the hotspot, the pixel of the image that marks the pointer position. The
      // blank cursor uses (0, 0) and the pointer cursor uses (10, 3).
      return Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(11, 11), literals[1]);
    }
    return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
  }
  
  /**
   * Cr&eacute;e un curseur invisible.
   */
  public static Cursor createBlankCursor() {
      CursorLoader loader=new CursorLoader();
      Image img=loader.loadImage(literals[6]);
      if(img!=null) {
        return Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(0, 0), literals[7]);
      }
      return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
  }
  
  /**
   * Cr&eacute;e un curseur pour un pointeur de souris.
   */
  public static Cursor createPointerCursor() {
      CursorLoader loader=new CursorLoader();
      Image img=loader.loadImage(literals[4]);
      if(img!=null) {
        return Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(10, 3), literals[3]);
      }
      return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
  }
  
  /**
   * Lis un fichier curseur.
   */
  public static Cursor loadCursorFile(String _nomFichier) {
      File file=new File(_nomFichier);
      // Unlike the create methods, which fall back to the default cursor, a missing file makes
      // this method return null.
      if(!file.exists()) {
        return null;
      }      
      Image img=Toolkit.getDefaultToolkit().createImage(_nomFichier);
      if(img!=null) {
        return Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(0, 0), literals[0]);
      }
      return null;
  }
  
  /**
   * Charge une image pour les cr&eacute;ation du curseur.
   */
  public Image loadImage(String _adresse){
    Image img=null;
    try {
      // Any exception during resource lookup or image loading is caught and reported, and img
      // stays null, so the create methods fall back to the default cursor.
      img=Toolkit.getDefaultToolkit().
            getImage(this.getClass().getClassLoader().getResource(resourcePrefix+_adresse));
      }catch (Exception e) {
        WDAPIJava.reportError(WDMSG.formatMessage(literals[5],_adresse));
      }
      return img;      
  }
  /**
   * Declared after resourcePrefix but read only inside methods, so the order of static
   * initialisation does not affect these lookups.
   */
  private final static String[] literals=new String[] {
	  xorDecode( xorChars( "" )),
		xorDecode( xorChars( "" )),
		xorDecode( xorChars( "" )),
		xorDecode( xorChars( "" )),
		xorDecode( xorChars( "" )),
		xorDecode( xorChars( "" )),
		xorDecode( xorChars( "" )),
		xorDecode( xorChars( "" )),
	};


	private static char[] xorChars( String text )
	{
		char[] data = text.toCharArray();
		if( data.length < 2 )
			data[0] ^= 'p';
		return data;
	}

	/**
	 * Same scheme as the other position-keyed helpers, with its own five keys. It builds
	 * resourcePrefix and every entry of literals.
	 */
	private static String xorDecode( char[] data )
	{
		for( int ii = 0, len = data.length; len > ii; ii++ )
		{
			int xorKey;
			switch( ii % 5 )
			{
				case 0:
					xorKey = ' ';
					break;
				case 1:
					xorKey = '3';
					break;
				case 2:
					xorKey = 'P';
					break;
				case 3:
					xorKey = '<';
					break;
				default:
					xorKey = 'p';
					break;
			}
			data[ii] = (char) ( data[ii] ^ xorKey );
		}
		return new String( data ).intern();
	}
}
