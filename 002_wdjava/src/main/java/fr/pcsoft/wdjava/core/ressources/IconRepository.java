/*
 * Serves the application's bundled images as lazily cached Swing icons. Each getter checks its own
 * static field. On the first call, or on any call after an earlier null result, it loads the
 * classpath resource named resourcePrefix plus a fixed name from decodedStrings through loadImage,
 * wraps it with toIcon and stores it. getAppLogo and getWindowIcon instead pass the image through
 * AffichageEllipse.transformImage and keep a plain Image. All names and the error message key come
 * from decodedStrings, which is filled at class load by unscramble(scramble(literal)). The cache
 * fields are plain statics without synchronization, so concurrent first calls can each load the
 * same image.
 */
package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.affichage.AffichageEllipse;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Répertoire des icônes et images chargées depuis les ressources de l'application.
 */
public class IconRepository {
   /**
    * Twenty-five slots, each with a fixed role: for example, 21 is the info image, 10 the error
    * image, 8 the logo, 0 the window icon and 16 the message key for load errors.
    */
   private static final String[] decodedStrings = new String[25];
   /**
    * This prefix is shared by loadImage and getResourcePrefix, so resource names elsewhere can be
    * built the same way.
    */
   private static final String resourcePrefix = IconRepository.unscramble( IconRepository.scramble( "" ) );

   /**
    * Every cache field starts null and stays null while its load fails, so a failed image is tried
    * again on every later call.
    */
   private static ImageIcon infoIcon = null;
   private static ImageIcon errorIcon = null;
   private static ImageIcon printIcon = null;
   private static ImageIcon menuIcon = null;
   private static ImageIcon refreshIcon = null;
   private static ImageIcon openIcon = null;
   private static ImageIcon folderIcon = null;
   private static ImageIcon deleteIcon = null;
   private static ImageIcon browseIcon = null;
   private static ImageIcon quitIcon = null;
   private static ImageIcon newIcon = null;
   private static ImageIcon goIcon = null;
   private static ImageIcon copyIcon = null;
   private static ImageIcon addIcon = null;
   private static ImageIcon timerIcon = null;
   private static ImageIcon lockIcon = null;
   private static ImageIcon keyIcon = null;
   private static ImageIcon editIcon = null;
   private static ImageIcon exitIcon = null;
   private static ImageIcon closeIcon = null;
   private static ImageIcon videoIcon = null;
   /**
    * appLogo and windowIcon hold the transformed Image itself, not an ImageIcon.
    */
   private static Image appLogo = null;
   private static ImageIcon undoIcon = null;
   private static Image windowIcon = null;

   static {
      // Runs after decodedStrings and resourcePrefix are initialised, in textual order, and before
      // any getter can read a slot; slot 0 is filled last, but no slot depends on another.
      decodedStrings[1] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[2] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[3] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[4] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[5] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[6] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[7] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[8] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[9] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[10] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[11] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[12] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[13] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[14] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[15] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[16] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[17] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[18] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[19] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[20] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[21] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[22] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[23] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[24] = IconRepository.unscramble( IconRepository.scramble( "" ) );
      decodedStrings[0] = IconRepository.unscramble( IconRepository.scramble( "" ) );
   }

   /**
    * Constructeur IconRepository.
    */
   private IconRepository() {
      // The constructor is private, so the class is used only through its static members.
      super();
   }

   /**
    * Renvoyer le préfixe des ressources.
    *
    * @return {@link String}
    */
   public static String getResourcePrefix() {
      return resourcePrefix;
   }

   /**
    * Permet de convertir une image standard Java en {@link ImageIcon}.
    * @param image {@link Image}
    * @return {@link ImageIcon}
    */
   public static final ImageIcon toIcon( final Image image ) {
      // Passes null through, so a failed load gives a null icon instead of an exception.
      return image != null ? new ImageIcon( image ) : null;
   }

   /**
    * Renvoie l'icône Info.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getInfoIcon() {
      // Null here means either not yet loaded or the last attempt failed.
      if( infoIcon == null ) {
         try {
            // loadImage already catches its own exceptions, so this catch covers failures in
            // toIcon and the ImageIcon constructor.
            infoIcon = toIcon( loadImage( decodedStrings[21] ) );
         } catch( final Exception e ) {
            // Leaves the cache empty so the next call retries the load.
            infoIcon = null;
         }
      }
      return infoIcon;
   }

   /**
    * Renvoie l'icône Error.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getErrorIcon() {
      if( errorIcon == null ) {
         try {
            // Same lazy pattern; loads the name at index 10.
            errorIcon = toIcon( loadImage( decodedStrings[10] ) );
         } catch( final Exception e ) {
            errorIcon = null;
         }
      }
      return errorIcon;
   }

   /**
    * Renvoie l'icône Print.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getPrintIcon() {
      if( printIcon == null ) {
         try {
            // Loads the name at index 23.
            printIcon = toIcon( loadImage( decodedStrings[23] ) );
         } catch( final Exception e ) {
            printIcon = null;
         }
      }
      return printIcon;
   }

   /**
    * Renvoie l'icône Menu.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getMenuIcon() {
      if( menuIcon == null ) {
         try {
            menuIcon = toIcon( loadImage( decodedStrings[24] ) );
         } catch( final Exception e1 ) {
            // Unlike the other getters, the catch returns directly; the field was never assigned,
            // so the result is still null.
            return menuIcon;
         }
      }
      return menuIcon;
   }

   /**
    * Renvoie l'icône Refresh.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getRefreshIcon() {
      if( refreshIcon == null ) {
         try {
            // Loads the name at index 19.
            refreshIcon = toIcon( loadImage( decodedStrings[19] ) );
         } catch( final Exception e ) {
            refreshIcon = null;
         }
      }
      return refreshIcon;
   }

   /**
    * Renvoie l'icône Folder.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getFolderIcon() {
      if( folderIcon == null ) {
         try {
            // Loads the name at index 5.
            folderIcon = toIcon( loadImage( decodedStrings[5] ) );
         } catch( final Exception e ) {
            folderIcon = null;
         }
      }
      return folderIcon;
   }

   /**
    * Renvoie l'icône Open.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getOpenIcon() {
      if( openIcon == null ) {
         try {
            // Loads the name at index 1.
            openIcon = toIcon( loadImage( decodedStrings[1] ) );
         } catch( final Exception e ) {
            openIcon = null;
         }
      }
      return openIcon;
   }

   /**
    * Renvoie l'icône Save.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getSaveIcon() {
      // This getter caches in the field deleteIcon and loads the name at index 7.
      if( deleteIcon == null ) {
         try {
            deleteIcon = toIcon( loadImage( decodedStrings[7] ) );
         } catch( final Exception e ) {
            deleteIcon = null;
         }
      }
      return deleteIcon;
   }

   /**
    * Renvoie l'icône Browse.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getBrowseIcon() {
      if( browseIcon == null ) {
         try {
            // Loads the name at index 6.
            browseIcon = toIcon( loadImage( decodedStrings[6] ) );
         } catch( final Exception e ) {
            browseIcon = null;
         }
      }
      return browseIcon;
   }

   /**
    * Renvoie l'icône Delete.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getDeleteIcon() {
      // This getter caches in the field quitIcon and loads the name at index 13.
      if( quitIcon == null ) {
         try {
            quitIcon = toIcon( loadImage( decodedStrings[13] ) );
         } catch( final Exception e ) {
            quitIcon = null;
         }
      }
      return quitIcon;
   }

   /**
    * Returns null without any report when the resource is missing; it reports only when an
    * exception is thrown.
    */
   private static Image loadImage( final String source ) {
      Image imageIcon = null;
      try {
         final Toolkit toolkit = Toolkit.getDefaultToolkit();
         // ClassLoader.getResource takes a name relative to the classpath root, so the prefix and
         // name together form the full path, and a missing resource yields null.
         final URL resource = IconRepository.class.getClassLoader().getResource( resourcePrefix + source );
         if( resource != null ) {
            // Toolkit.getImage may defer the actual pixel loading until the image is used.
            imageIcon = toolkit.getImage( resource );
         }
      } catch( final Exception e ) {
         // The message at index 16 receives the source name; the method then falls through and
         // returns null.
         WDErreurManager.reportError( MessageBundle.getMessage( decodedStrings[16], source ) );
      }
      return imageIcon;
   }

   /**
    * Renvoie l'icône New.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getNewIcon() {
      if( newIcon == null ) {
         try {
            // Loads the name at index 20.
            newIcon = toIcon( loadImage( decodedStrings[20] ) );
         } catch( final Exception e ) {
            newIcon = null;
         }
      }
      return newIcon;
   }

   /**
    * Renvoie l'icône Go.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getGoIcon() {
      if( goIcon == null ) {
         try {
            // Loads the name at index 17.
            goIcon = toIcon( loadImage( decodedStrings[17] ) );
         } catch( final Exception e ) {
            goIcon = null;
         }
      }
      return goIcon;
   }

   /**
    * Renvoie l'icône Copy.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getCopyIcon() {
      if( copyIcon == null ) {
         try {
            // Loads the name at index 9.
            copyIcon = toIcon( loadImage( decodedStrings[9] ) );
         } catch( final Exception e ) {
            copyIcon = null;
         }
      }
      return copyIcon;
   }

   /**
    * Renvoie l'icône Add.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getAddIcon() {
      if( addIcon == null ) {
         try {
            // Loads the name at index 3.
            addIcon = toIcon( loadImage( decodedStrings[3] ) );
         } catch( final Exception e ) {
            addIcon = null;
         }
      }
      return addIcon;
   }

   /**
    * Renvoie l'icône Timer.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getTimerIcon() {
      if( timerIcon == null ) {
         try {
            // Loads the name at index 15.
            timerIcon = toIcon( loadImage( decodedStrings[15] ) );
         } catch( final Exception e ) {
            timerIcon = null;
         }
      }
      return timerIcon;
   }

   /**
    * Renvoie l'icône Lock.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getLockIcon() {
      if( lockIcon == null ) {
         try {
            // Loads the name at index 4.
            lockIcon = toIcon( loadImage( decodedStrings[4] ) );
         } catch( final Exception e ) {
            lockIcon = null;
         }
      }
      return lockIcon;
   }

   /**
    * Renvoie l'icône Key.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getKeyIcon() {
      if( keyIcon == null ) {
         try {
            // Loads the name at index 14.
            keyIcon = toIcon( loadImage( decodedStrings[14] ) );
         } catch( final Exception e ) {
            keyIcon = null;
         }
      }
      return keyIcon;
   }

   /**
    * Renvoie l'icône Edit.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getEditIcon() {
      if( editIcon == null ) {
         try {
            // Loads the name at index 2.
            editIcon = toIcon( loadImage( decodedStrings[2] ) );
         } catch( final Exception e ) {
            editIcon = null;
         }
      }
      return editIcon;
   }

   /**
    * Renvoie l'icône Exit.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getExitIcon() {
      if( exitIcon == null ) {
         try {
            // Loads the name at index 18.
            exitIcon = toIcon( loadImage( decodedStrings[18] ) );
         } catch( final Exception e ) {
            exitIcon = null;
         }
      }
      return exitIcon;
   }

   /**
    * Renvoie l'icône Close.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getCloseIcon() {
      if( closeIcon == null ) {
         try {
            // Loads the name at index 12.
            closeIcon = toIcon( loadImage( decodedStrings[12] ) );
         } catch( final Exception e ) {
            closeIcon = null;
         }
      }
      return closeIcon;
   }

   /**
    * Renvoie l'icône Undo.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getUndoIcon() {
      if( undoIcon == null ) {
         try {
            // Loads the name at index 11.
            undoIcon = toIcon( loadImage( decodedStrings[11] ) );
         } catch( final Exception e ) {
            undoIcon = null;
         }
      }
      return undoIcon;
   }

   /**
    * Renvoie l'icône Video.
    * @return {@link ImageIcon}
    */
   public static ImageIcon getVideoIcon() {
      if( videoIcon == null ) {
         try {
            // Loads the name at index 22.
            videoIcon = toIcon( loadImage( decodedStrings[22] ) );
         } catch( final Exception e ) {
            videoIcon = null;
         }
      }
      return videoIcon;
   }

   /**
    * Renvoyer le logo de l'application.
    * @return {@link Image}
    */
   public static Image getAppLogo() {
      // There is no try/catch here, so an exception from transformImage reaches the caller,
      // whereas getWindowIcon swallows it.
      if( appLogo == null ) {
         final Image imageLogo = loadImage( decodedStrings[8] );
         if( imageLogo != null ) {
            // The ImageIcon constructor waits for the image to finish loading, so transformImage
            // receives a fully loaded image instead of a deferred one.
            appLogo = AffichageEllipse.transformImage( new ImageIcon( imageLogo ).getImage() );
         }
      }
      return appLogo;
   }

   public static Image getWindowIcon() {
      if( windowIcon == null ) {
         try {
            // Loads the name at index 0, then applies the same transformation as getAppLogo.
            final Image imageLogo = loadImage( decodedStrings[0] );
            if( imageLogo != null ) {
               windowIcon = AffichageEllipse.transformImage( new ImageIcon( imageLogo ).getImage() );
            }
         } catch( final Exception e ) {
            // On failure the cache stays null, and the next call tries again.
            windowIcon = null;
         }
      }
      return windowIcon;
   }

   /**
    * Returns the literal's characters; for a one-character literal, that character is first XORed
    * with 0x24.
    */
   static private char[] scramble(final String in) {
      final char[] chars = in.toCharArray();
      if( chars.length < 2 ) {
         chars[0] = (char)( (int) chars[0] ^ 0x24 );
      }
      return chars;
   }

   /**
    * XORs the array in place with a key that cycles by position modulo 5 (0x30, 0x04, 0x4B, 0x04,
    * 0x24). For example, position 6 gives 6 % 5 = 1, so it uses key 0x04. The result is interned.
    */
   static private String unscramble(final char[] in) {
      final char[] chars = in;
      final int len = in.length;
      int count = 0;
      while( len > count ) {
         chars[ count ] ^= (char) ((count % 5)  == 0?  0x30 :
            (count % 5)  == 1?  0x4 :
            (count % 5)  == 2?  0x4B :
            (count % 5)  == 3?  0x4 :
                                36    );
         count++;
      }

      return new String( chars ).intern();
   }
}
