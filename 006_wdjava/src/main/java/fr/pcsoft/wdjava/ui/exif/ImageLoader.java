package fr.pcsoft.wdjava.ui.exif;

import fr.pcsoft.wdjava.core.CoreConstants;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.ressources.ResourceRegistry;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.ui.input.ImageTransforms;

import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Cache simple d'image et outil de construction d'image utilis&eacute; par les
 * fen&ecirc;tres.
 * 
 */
public class ImageLoader implements CoreConstants
{
  // Stockage du cache.
  private static KeyedCache<Image> imageMap=null;
  
  /**
   * Obtenir le cache d'images interne au gestionnaire ImageLoader.
   * 
   * @return Cache d'image interne du gestionnaire
   */
  public final static KeyedCache<Image> getCache()
  {
    if (imageMap==null)
      imageMap=new DefaultImageCache();
    return imageMap;
  }
  
  /**
   * Charge une image dans le cache et la renvoie comme r&eacute;f&eacute;rence.
   * 
   * @param name
   *          Nom de l'image
   * @return L'image trouv&eacute;e ou charg&eacute;e (<code>null</code> si l'image
   *         n'a pas pu &ecirc;tre charg&eacute;e).
   */
  public static Image getImage(String name)
  {
    Image image=getCache().get(name,1,0);
    if (image==null)
    {
      image=loadImage(name);
      if (image!=null)
        getCache().put(name,image,1,0);
    }
    return image;
  }
  
  /**
   * Charge une image dans le cache et la renvoie comme r&eacute;f&eacute;rence.
   * 
   * @param name
   *          Nom de l'image
   * @param width
   *          Largeur demand&eacute;e
   * @param height
   *          Hauteur demand&eacute;e
   * @return L'image trouv&eacute;e ou charg&eacute;e (<code>null</code> si l'image
   *         n'a pas pu &ecirc;tre charg&eacute;e).
   */
  public static BufferedImage getScaledImage(String name,int width,int height)
  {
    return loadScaledImage(name,width,height,false);
  }
  
  /**
   * Charge une image dans le cache et la renvoie comme r&eacute;f&eacute;rence.
   * 
   * @param name
   *          Nom de l'image
   * @param width
   *          Largeur demand&eacute;e
   * @param height
   *          Hauteur demand&eacute;e
   * @param applyOrientation
   *          Applique l'orientation
   * @return L'image trouv&eacute;e ou charg&eacute;e (<code>null</code> si l'image
   *         n'a pas pu &ecirc;tre charg&eacute;e).
   */
  public static BufferedImage loadScaledImage(String name, int width, int height, boolean applyOrientation)
  {
    BufferedImage image=null;
    String cachedName=name;
    if (applyOrientation)
      cachedName+=suffix;
    Image cachedImage=getCache().get(cachedName,width,height);
    if (cachedImage!=null && cachedImage instanceof BufferedImage)
      image=(BufferedImage)cachedImage;
    else
    {
      image=loadImage(name,applyOrientation);
      if (image!=null)
      {
        image=ImageTransforms.scaleToWidth(image,width);
        image=ImageTransforms.scaleToHeight(image,height);
        
        getCache().put(cachedName,image,width,height);
      }
    }
    return image;
  }

  /**
   * Charge une image.
   * 
   * @param name
   *          Nom de l'image
   * @return L'image charg&eacute;e (<code>null</code> si l'image
   *         n'a pas pu &ecirc;tre charg&eacute;e).
   */
  public static BufferedImage loadImage(String name)
  {
    return loadImage(name,false);
  }

  /**
   * Charge une image.
   * 
   * @param name
   *          Nom de l'image
   * @param applyOrientation
   *          Applique l'orientation
   * @return L'image charg&eacute;e (<code>null</code> si l'image
   *         n'a pas pu &ecirc;tre charg&eacute;e).
   */
  public static BufferedImage loadImage(String name, boolean applyOrientation)
  {
    BufferedImage codedImage=null;
    try
    {
      String aliasedName=ResourceRegistry.getRegisteredPath(name);
      
      URL imageUrl = ResourceRegistry.findResource(aliasedName!=null?aliasedName:name);
      File parentFile=null;
      if (imageUrl!=null)
        codedImage=ImageIO.read(imageUrl);
      else
      {
        parentFile=FileHelper.toFile(aliasedName!=null?aliasedName:name);
        if (!WDProjet.getInstance().isVersionJRECompatible(160))
        {
	        // Older JRE: read through an explicitly closed stream
	        FileInputStream imageInputStream=null;
	        try
	        {
	        	imageInputStream = new FileInputStream(parentFile);
	        	codedImage=ImageIO.read(imageInputStream);
	        }
	        finally
	        {
	        	try
	        	{
		        	if (imageInputStream!=null)
		        		imageInputStream.close();
	        	}
	        	catch (IllegalArgumentException exception)
	        	{
	        		throw exception;
	        	}
	        }
        }
        else
        {
        	codedImage = ImageIO.read(parentFile);
        }
      }
      // the image contains the orientation information it should be applied
      if (codedImage != null &&
          applyOrientation)
      {
        Orientation orientation = null;
        if (imageUrl!=null)
        {
          InputStream exifInputStream = null;
          try
          {
            exifInputStream = imageUrl.openStream();
            orientation = ExifOrientationReader.readOrientation(exifInputStream);
          }
          finally
          {
            try
            {
              if (exifInputStream != null)
                exifInputStream.close();
            }
            catch (IllegalArgumentException exception)
            {
              throw exception;
            }
          }
        }
        else if (parentFile!=null)
          orientation = ExifOrientationReader.readOrientation(parentFile);
        if (orientation != null)
        {
          AffineTransform transform = ExifOrientationReader.getOrientationTransform(
              orientation, codedImage.getWidth(null), 
              codedImage.getHeight(null));
          if (transform != null)
            codedImage = ImageTransforms.applyTransform(codedImage,transform);
        }
      }
      
      if (codedImage.getWidth(null)<=100 && codedImage.getHeight(null)<=100)
      { // Small picture
        codedImage = ImageTransforms.toBufferedImage((Image) codedImage);
      }
    }
    // si l'image n'a pas pu être chargée, elle n'est pas non plus ajoutée
    catch (IllegalArgumentException e)
    {
      codedImage=null;
    }
    catch(Exception e)
    {
      codedImage=null;
    }
    return codedImage;
  }
  
  /**
   * Create a buffered image from raw data.
   *
   * @param cValues Raw image data. 
   * @param applyOrientation Whenever the image recorded should be rotated and flip according to EXIF orientation information
   * @return BufferedImage or null
   */
  public static BufferedImage decodeImage(byte[] cValues, boolean applyOrientation) {
    BufferedImage codedImage = null;
    ByteArrayInputStream byteStream = null;
    try {
      if (cValues!=null) {
          
        try {
          byteStream = new ByteArrayInputStream( cValues );
          codedImage = ImageIO.read(byteStream);
          // the image contains the orientation information it should be applied
          if (codedImage != null &&
              applyOrientation)
          {
            byteStream.reset();
            Orientation orientation = ExifOrientationReader.readOrientation(byteStream);
            // No orientation information gives a null value
            if (orientation != null)
            {
              AffineTransform transform = ExifOrientationReader.getOrientationTransform(
                  orientation, codedImage.getWidth(null),
                  codedImage.getHeight(null));
              if (transform != null)
                codedImage = ImageTransforms.applyTransform(codedImage,transform);
            }
          }
        } catch( Exception e )
        {
        
        }
        finally
        {
          if (byteStream!=null)
          {
            try
            {
              byteStream.close();
            }
            catch(IOException e)
            {
            
            }
          }
        }
      }
    }
    catch( Exception ex ) {
    }
    
    return codedImage;
  }
  
  private static final String suffix=xorDecode(toXorChars(""));
  
  private static final char[] toXorChars(String s)
  {
    char[] charArray = s.toCharArray();
    if (charArray.length<2)
      charArray[0] ^= 0x75;
    return charArray;
  }

  private static final String xorDecode(char[] encodedText)
  {
    int l = encodedText.length;
    for (int i=0;i<l;i++)
    {
      encodedText[i] ^= switch (i % 5)
      {
        case 0 -> 0x6e;
        case 1 -> 0x3f;
        case 2 -> 0x6e;
        case 3 -> 0x62;
        default -> 0x75;
      };
    }
    return new String(encodedText).intern();
  }
}
