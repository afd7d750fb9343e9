/*
 * Builds AWT cursors from images. The three fixed cursors each load a bundled classpath image
 * through loadImage and fall back to the predefined cursor of type 0 when no image comes back.
 * loadCursor instead resolves an alias through ResourceAliasRegistry and builds a cursor from a
 * file on disk. Every text constant used here is read from static fields that are filled once at
 * class load by passing literals through scramble and unscramble, so all methods rely on that
 * static setup having run first.
 */
package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.file.FilePathUtils;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;

/**
 * Usine à curseurs pour la couche core/ressources.
 */
public class CursorFactory {
   /**
    * Ten slots, each with a fixed role chosen by the methods below: for example, 5 is the cross
    * image name and 4 its cursor name, 3 is the message key for load errors, and 0 is the name
    * given to cursors from loadCursor.
    */
   private static final String[] decodedStrings = new String[10];
   /**
    * Put in front of every name in loadImage to form the classpath resource path.
    */
   private static final String resourcePrefix = CursorFactory.unscramble( CursorFactory.scramble( "" ) );

   static {
	  decodedStrings[1] = CursorFactory.unscramble( CursorFactory.scramble( "" ) );
	  decodedStrings[2] = CursorFactory.unscramble( CursorFactory.scramble( "" ) );
	  decodedStrings[3] = CursorFactory.unscramble( CursorFactory.scramble( "" ) );
	  decodedStrings[4] = CursorFactory.unscramble( CursorFactory.scramble( "" ) );
	  decodedStrings[5] = CursorFactory.unscramble( CursorFactory.scramble( "" ) );
	  decodedStrings[6] = CursorFactory.unscramble( CursorFactory.scramble( "" ) );
	  decodedStrings[7] = CursorFactory.unscramble( CursorFactory.scramble( "" ) );
	  decodedStrings[8] = CursorFactory.unscramble( CursorFactory.scramble( "" ) );
	  decodedStrings[9] = CursorFactory.unscramble( CursorFactory.scramble( "" ) );
	  decodedStrings[0] = CursorFactory.unscramble( CursorFactory.scramble( "" ) );
   }

   /**
    * The hotspot (11, 11) is the pixel of the image that marks the pointer position.
    */
   public static Cursor getCrossCursor() {
      // An instance is created only because loadImage is an instance method; it finds the resource
      // through getClass().getClassLoader().
      final Image image = new CursorFactory().loadImage(decodedStrings[5]);
      if (image != null) {
         return Toolkit.getDefaultToolkit().createCustomCursor(image, new Point(11, 11), decodedStrings[4]);
      }
      // Type 0 is Cursor.DEFAULT_CURSOR, returned whenever the image could not be obtained.
      return Cursor.getPredefinedCursor(0);
   }

   public static Cursor getArrowCursor() {
      final Image image = new CursorFactory().loadImage(decodedStrings[7]);
      if (image != null) {
         // The hotspot at (0, 0) puts the pointer position on the image's top-left pixel.
         return Toolkit.getDefaultToolkit().createCustomCursor(image, new Point(0, 0), decodedStrings[6]);
      }
      return Cursor.getPredefinedCursor(0);
   }

   public static Cursor getHandCursor() {
      final Image image = new CursorFactory().loadImage(decodedStrings[9]);
      if (image != null) {
         // The hotspot (10, 3) sits near the top of the image, 10 pixels in from the left.
         return Toolkit.getDefaultToolkit().createCustomCursor(image, new Point(10, 3), decodedStrings[8]);
      }
      return Cursor.getPredefinedCursor(0);
   }

   /**
    * Charger un curseur.
    * @param chaineCurseur {@link String}
    * @return {@link Cursor}
    */
   public static Cursor loadCursor( String chaineCurseur ) {
	   // The alias lookup lowercases its key, so it ignores case; null means the string is not a
	   // registered alias and is used as a path unchanged.
	   String lien = ResourceAliasRegistry.resolveAlias( chaineCurseur );
	   if( lien == null ) {
		   lien = chaineCurseur;
	   }
	   
	   final File fichier = new File( lien );
	   if( fichier.exists() ) {

		   // The existence check uses the resolved path, but the extension here and the image
		   // below are both taken from chaineCurseur as given.
		   final String extension = FilePathUtils.getPathPart( chaineCurseur, 8 ).toLowerCase();
		   // Files with either of these two extensions are not turned into images; they give the
		   // default cursor.
		   if( extension.equals( decodedStrings[1] ) || extension.equals( decodedStrings[2] ) ) {
			   return Cursor.getDefaultCursor();
		   }

		   final Image imageCurseur = Toolkit.getDefaultToolkit().createImage( chaineCurseur );
		   if( imageCurseur != null ) {
			   return Toolkit.getDefaultToolkit().createCustomCursor( imageCurseur, new Point( 0, 0 ), decodedStrings[0] );
		   }
	   }
	   // Returned when the resolved file does not exist, or when createImage gives no image.
	   return null;   
   }
   
   public Image loadImage( final String source ) {
      Image imageIcon = null;
      try {
         // Exceptions raised here are reported with the message at index 3, which receives the
         // source name, and null is returned.
         imageIcon = Toolkit.getDefaultToolkit().getImage( getClass().getClassLoader().getResource( resourcePrefix + source ) );
      } catch( Exception e ) {
         WDErreurManager.reportError( MessageBundle.getMessage( decodedStrings[3], source ) );
      }
      return imageIcon;
   }

   /**
    * Returns the literal's characters; for a one-character literal, that character is first XORed
    * with 0x32.
    */
   static private char[] scramble(final String in) {
      final char[] chars = in.toCharArray();
      if( chars.length < 2 ) {
         chars[0] = (char)( (int) chars[0] ^ 0x32 );
      }
      return chars;
   }

   /**
    * XORs the array in place with a key that cycles by position modulo 5 (0x59, 0x22, 0x78, 0x75,
    * 0x32). For example, position 7 gives 7 % 5 = 2, so it uses key 0x78. The result is interned.
    */
   static private String unscramble(final char[] in) {
      final char[] chars = in;
      final int len = in.length;
      int count = 0;
      while( len > count ) {
         chars[ count ] ^= (char) ((count % 5)  == 0?  0x59 :
            (count % 5)  == 1?  0x22 :
            (count % 5)  == 2?  0x78 :
            (count % 5)  == 3?  0x75 :
                                50    );
         count++;
      }

      return new String( chars ).intern();
   }
}
