package fr.pcsoft.wdjava.framework.ihm.image;

import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.graphique.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Classe de chargement d'image.
 */
public class ImageLoader implements IWDConstante
{
   // Nom de la classe dont le chargeur sert à trouver les ressources images
   private static String nomClasseRessource = decodeChars( toChars( "" ) );
   static Class classeRessource;
   public static int compteur = 0;
   
   // Calcul du nom réel du fichier
   private static File getResoldedFile(String fichierImage)
   {
      final File resolvedFile = new File(FileSystemUtils.normalizePath(WDProjet.getInstance().getNomReelFichierAssocie(fichierImage)));
      return resolvedFile;
   }

   
   /**
    * Chargement d'une image d'origine.
    * 
    * @param fichierImage
    *           Le nom du fichier contenant l'image (relatif ou absolu).
    * @return Une Image avec l'image ou <code>null</code> si le
    *         chargement a échoué.
    */
   public static Image loadImage(String fichierImage)
   {
      Image image = (Image)ImageCache.getImage(fichierImage,1,0);
      if (image == null)
      {
         image = readImage(fichierImage);
         if (image != null)
         {
            ImageCache.putImage(fichierImage,image,1,0);
         }
      }

      return image;
   }

   /**
    * Chargement d'une image à une taille définie.
    * 
    * @param fichierImage
    *           Le nom du fichier contenant l'image (relatif ou absolu).
    * @param largeurImageFinale
    *           Largeur finale (en pixel) de l'image.
    * @param hauteurImageFinale
    *           Hauteur finale (en pixel) de l'image.
    * @return Une BufferedImage avec l'image ou <code>null</code> si le
    *         chargement a échoué.
    */
   public static BufferedImage loadScaledImage(String fichierImage, int largeurImageFinale, int hauteurImageFinale)
   {
      Image image = (Image)ImageCache.getImage(fichierImage,largeurImageFinale,hauteurImageFinale);
      BufferedImage target = (image != null && image instanceof BufferedImage)?(BufferedImage)image:null;
      if (target == null)
      {
         BufferedImage imageOriginale = readImage(fichierImage);
         if (imageOriginale != null)
         {
            target = ConvertisseurPixels.redimensionnerHauteur(ConvertisseurPixels.redimensionnerLargeur(imageOriginale,largeurImageFinale),hauteurImageFinale);
            ImageCache.putImage(fichierImage,target,largeurImageFinale,hauteurImageFinale);
         }
      }

      if (WDObjet.indicateurComptage != 0)
      {
         compteur++;
      }
      
      return target;
   }


   /**
    * Lire une image.
    * 
    * @param fichierImage
    *           Le nom du fichier à lire.
    * @return L'image lue ou <code>null</code> si la lecture a échoué.
    */
   public static BufferedImage readImage(final String fichierImage)
   {
      Image image = null;
      try
      {
         final File f = getResoldedFile(fichierImage);
         if(classeRessource == null)
         {
            classeRessource = loadClass( nomClasseRessource );
         }
         URL url = classeRessource.getClassLoader().getResource(FileSystemUtils.toSlashPath(f));
         if (url != null)
         {
            image = ImageIO.read(url);
         }
         else
         {
            // Traitement spécifique à la JVM 1.6
            if (WDProjet.getInstance().isVersionJVMCompatible(160))
            {
               image = ImageIO.read(f);
            }
            else
            {
               FileInputStream fis = null;
               try
               {
                  fis = new FileInputStream(f);
                  image = ImageIO.read(fis);
               }
               finally
               {
                  if (fis != null)
                  {
                     fis.close();
                  }
               }
            }
         }
         
         if (image.getWidth(null) <= 100 && image.getHeight(null) <= 100)
         {
            image = ConvertisseurPixels.versBufferedImage(image);
         }
      }
      catch (IllegalArgumentException e)
      {
         image = null;
      }
      catch (Exception e)
      {
         image = null;
      }
      
      return (BufferedImage)image;
   }

   /**
    * Retourne l'image associée à un tableau d'octets.
    * 
    * @param pb
    *           Le tableau d'octets.
    * @return L'image associée.
    */
   public static BufferedImage decodeImage(byte[] pb)
   {
      BufferedImage image = null;
      ByteArrayInputStream bais = null;

      try
      {
         // Transformation de la donnée en flot
         if (pb != null)
         {
            bais = new ByteArrayInputStream(pb);
            image = ImageIO.read(bais);
         }

      }
      catch (Exception e)
      {
         // Ignore
      }
      finally
      {
         if (bais != null)
         {
            try
            {
               bais.close();
            }
            catch (IOException e)
            {
               // Ignore
            }
         }
      }
      return image;
   }
   
   static Class loadClass( String pName )
   {
    try
    {
     return Class.forName( pName );
    }
    catch ( ClassNotFoundException e )
    {
     throw new NoClassDefFoundError( e.getMessage() );
    }
   }
   
   private static char[] toChars(String pString)
   {
    char[] c = pString.toCharArray();
    if (c.length < 2)
     c[0] ^= 0x22;
    return c;
   }
   
   private static String decodeChars(char[] pCar)
   {
    char[] pcar = pCar;
    for (int i = 0, n = pcar.length;i < n;i++)
    pcar[i] ^= (i % 5 == 0 ? 'o' : i % 5 == 1 ? 'p' : i % 5 == 2 ? '3' : i % 5 == 3 ? 'p' : '"');
    return new String(pcar).intern();
   }
}
