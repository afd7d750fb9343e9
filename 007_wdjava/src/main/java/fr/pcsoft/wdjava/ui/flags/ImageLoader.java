/*
 * Loads images from bundled resources or files, can rotate or flip them according to their Exif
 * orientation, and keeps decoded results in one shared ResourceCache. loadImage and
 * loadTransformedImage look in the cache first and fall back to loadImageFile. loadImageFile
 * resolves an alias, tries ResourceLocator and then PathResolver, decodes with ImageIO and, when
 * asked, applies the transform built by OrientationReader. loadImageBytes decodes an in-memory
 * byte array the same way but caches nothing. loadImageFile turns any exception into null, while
 * loadImageBytes returns whatever image it had already decoded when a later step fails.
 */
package fr.pcsoft.wdjava.ui.flags;

import fr.pcsoft.wdjava.core.WdConstants;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.ressources.ResourceLocator;
import fr.pcsoft.wdjava.file.PathResolver;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;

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

public class ImageLoader implements WdConstants
{  
    
    /**
     * Shared by every loader method; null until getImageCache first runs.
     */
    private static ResourceCache<Image> imageCache = null;
    
    /**
     * Added to the cache name in loadTransformedImage only when keepOrientation is set.
     */
    private static final String cacheSuffix = decodeXor(toXorChars(""));
    
    /**
     * Creates the cache lazily on the first call. The ResourceCache constructor then registers it
     * as a project listener, so every later call returns that same instance.
     */
    public static final ResourceCache<Image> getImageCache() {        
        if (imageCache==null) {
            imageCache = new BufferedImageCache();
        }        
        return imageCache;
    }

    /**
     * Charge une image quelque soit son format.
     * Renvoie null si l'image n'a pas pu charger.
     */
    public static Image loadImage(String fileName) {
        // Unscaled images are cached under the fixed size pair 1 and 0. For example, "Logo.png" is
        // stored under the key "logo.png|1|0".
        Image img = getImageCache().get(fileName, 1, 0);        
        if (img==null) {
            img = loadImageFile(fileName, false);
            if (img!=null) {
                getImageCache().put(fileName, img, 1, 0);
            }
        }        
        return img;
    }
    
    /**
     * Same as loadTransformedImage with orientation ignored.
     */
    public static BufferedImage loadScaledImage(String fileName, int width, int height) {
        return loadTransformedImage(fileName, width, height, false);
    }
    
    public static BufferedImage loadTransformedImage(String fileName, int width, int height, boolean keepOrientation) {
        BufferedImage img = null;        
        // Only the cache key carries the suffix. The file is always loaded under the plain
        // fileName.
        String cacheName = (keepOrientation) ? (fileName + cacheSuffix) : fileName;
        Image cachedImage = getImageCache().get(cacheName, width, height);        
        // The cache holds plain Image values, so the cast is done only when the entry really is a
        // BufferedImage; any other value forces a reload.
        if ((cachedImage!=null) && (cachedImage instanceof BufferedImage)) {
        	img = (BufferedImage)cachedImage;
        } else {
            img = loadImageFile(fileName, keepOrientation);
            if (img!=null) {
                // The image is scaled to the width first and then to the height. The scaled result
                // is cached, so a later call with the same name and size skips both decoding and
                // scaling.
                img = ImageConverter.scaleToHeight(ImageConverter.scaleToWidth(img, width), height);
                getImageCache().put(cacheName, img, width, height);
            }
        }        
        return img;
    }

    public static BufferedImage loadBufferedImage(String fileName) {
        return loadImageFile(fileName, false);
    }    
    
    /**
     * The image source is chosen in this order: the aliased name, or fileName if there is no
     * alias, is first looked up with ResourceLocator as a URL, and only when that fails is it
     * resolved as a file path. The orientation transform is applied before the small-image
     * conversion.
     */
    public static BufferedImage loadImageFile(String fileName, boolean keepOrientation) {        
        BufferedImage img = null;
        try {            
            // A null alias means fileName is used as is for both the resource lookup and the path
            // lookup.
            String resourceName = ResourceLocator.resolveAlias(fileName);
            URL rc = ResourceLocator.findResource(resourceName!=null?resourceName:fileName);
            File fileInfo = null;            
            if (rc!=null) {
                img = ImageIO.read(rc);
            } else {
                fileInfo = PathResolver.resolve(resourceName!=null?resourceName:fileName);
                // When isVersionJRECompatible(160) is false, the file is read through an explicit
                // FileInputStream that is closed in finally; otherwise ImageIO reads the File
                // directly. An IOException from close reaches the outer catch and yields null.
                if (!WDProjet.getInstance().isVersionJRECompatible(160)) {
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(fileInfo);
                        img = ImageIO.read(fis);                        
                    } finally {
                        try {                            
                            if (fis != null) {
                                fis.close();
                            }
                        } catch (IllegalArgumentException iae) {
                            throw iae;
                        }                            
                    }                    
                } else {
                    img = ImageIO.read(fileInfo);
                }
            }
            // The source is read a second time for orientation because ImageIO.read has already
            // consumed the first stream.
            if ((img!=null)&&keepOrientation) {
                ImageOrientation orientation = null;
                if (rc!=null) {
                    InputStream input = null;                    
                    try {
                        // A fresh stream is opened from the URL so that the metadata is read from
                        // the start of the data.
                        input = rc.openStream();
                        orientation = OrientationReader.readOrientation(input);                        
                    } finally {                        
                        try {
                            if (input != null) {
                                input.close();
                            }
                        } catch (IllegalArgumentException iae) {
                            throw iae;
                        }                        
                    }
                } else if (fileInfo!=null) {
                    orientation = OrientationReader.readOrientation(fileInfo);
                }
                if (orientation!=null) {
                    AffineTransform transform = OrientationReader.orientationTransform(orientation, img.getWidth(null), img.getHeight(null));
                    if (transform!=null) {
                        img = ImageConverter.transform(img, transform);
                    }
                }
            }            
            // Petites images (au plus 100x100) : conversion via ImageConverter
            if ((img.getWidth(null)<=100) && (img.getHeight(null)<=100)) {    	        
                img = ImageConverter.toBufferedImage(img);
            }
        } catch (IllegalArgumentException iae) {
            img = null;
        } catch (Exception e) {        
            img = null; // On n'interrompt pas l'exécution
        }
        return img;
    }
    
    /**
     * A null array yields null. Orientation is handled as in loadImageFile, but from the same
     * in-memory stream.
     */
    public static BufferedImage loadImageBytes(byte[] data, boolean keepOrientation) {
        BufferedImage img = null;
        ByteArrayInputStream input = null;
        try {
            if (data != null) {
                input = new ByteArrayInputStream(data);
                img = ImageIO.read(input);
                if ((img!=null)&&keepOrientation) {
                    // ByteArrayInputStream.reset goes back to the mark, which is position 0 when
                    // no mark was set, so OrientationReader sees the whole byte array again.
                    input.reset();
                    ImageOrientation orientation = OrientationReader.readOrientation(input);
                    if (orientation!=null) {
                        AffineTransform transform = OrientationReader.orientationTransform(orientation, img.getWidth(null), img.getHeight(null));
                        if (transform!=null) {
                            img = ImageConverter.transform(img, transform);
                        }
                    }
                }            
            }
        } catch (Exception e) {
            // L'image déjà lue est renvoyée telle quelle
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IllegalArgumentException iae) {
                throw iae;
            } catch (IOException ex) {
                // Exception négligeable
            }
        }
        return img;
    }

    private static char[] toXorChars(final String text) {
        char[] chars = text.toCharArray();
        // Chaîne de moins de 2 caractères : seul le premier est modifié ici
        if (chars.length < 2)
            chars[0] ^= 0x01;
        return chars;
    }

    /**
     * Each character is XORed in place with a key picked by its index modulo 5, and the interned
     * String is returned.
     */
    private static String decodeXor(final char[] chars) {
        final int n = chars.length;
        for (int i = 0; i < n; i++) {
            char c = chars[i];
            char key;
            switch (i % 5) {
            case 0 :
                key = 0x08;
                break;
            case 1 :
                key = 0x2c;
                break;
            case 2 :
                key = 0x74;
                break;
            case 3 :
                key = 0x51;
                break;
            default :
                key = 0x01;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }
}
