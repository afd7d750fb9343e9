/*
 * Loads images by name through one lazily created ImageKeyedCache that every method here shares.
 * On a miss, readImageFile tries the ResourceLocator alias and resource lookups, then a file path,
 * and the result is cached. The scaled variant runs ImageScaler before caching. decodeImage reads
 * raw bytes without touching the cache, and read failures come back as null.
 */
package fr.pcsoft.wdjava.framework.ihm.imagecache;

import fr.pcsoft.wdjava.framework.IWDConstanteBase;
import fr.pcsoft.wdjava.framework.automation.PathUtils;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.ResourceLocator;
import fr.pcsoft.wdjava.framework.ihm.util.ImageScaler;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class ImageLoader
      implements IWDConstanteBase {
   private static KeyedCache<Image> imageCache=null;

   public static final KeyedCache<Image> getCache() {
      if (imageCache==null) {
         imageCache=new ImageKeyedCache();
      }
      return imageCache;
   }
   
   /**
    * Uses type 1 and flags 0 as the key parts. A failed read caches nothing, so the next call
    * reads the file again.
    */
   public static Image loadImage(String p_nom) {
      Image img=getCache().getCached(p_nom,1,0);
      if (img==null) {
         img=readImageFile(p_nom);
         if (img!=null)
            getCache().put(p_nom,img,1,0);
      }
      return img;
   }
   
    public static BufferedImage loadImageScaled(String p_nom, int p_type, int p_flags) {
       BufferedImage img=null;
       Image pic=getCache().getCached(p_nom,p_type,p_flags);
       // A cached entry that is not a BufferedImage counts as a miss and is read again and
       // overwritten. Entries stored by loadImage share the key when type is 1 and flags 0, so
       // they come back here unscaled if they are BufferedImages.
       if (pic==null || !(pic instanceof BufferedImage)) {
          img=readImageFile(p_nom);
          if (img!=null) {
             // Scaling by type runs before filling by flags, and the key records both.
             img=ImageScaler.scale(img,p_type);
             img=ImageScaler.fill(img,p_flags);
             getCache().put(p_nom,img,p_type,p_flags);
          }
       } else {
          img=(BufferedImage)pic;
       }
       return img;
    }
    public static BufferedImage readImageFile(String p_nomImg) {
       Image img=null;
       try {
          String name=ResourceLocator.getAlias(p_nomImg);
          URL resource=ResourceLocator.getResource2((name!=null?name:p_nomImg));
          if (resource!=null) {
             img=ImageIO.read(resource);
          } else {
             File fi=PathUtils.toFile((name!=null?name:p_nomImg));
             // Below the project's JRE level 160 the file is read through an explicitly closed
             // stream; otherwise ImageIO reads the File directly.
             if (!WDProjet.getInstance().isVersionJRECompatible(160)) {
                FileInputStream stream=null;
                try {
                   stream=new FileInputStream(fi);
                   img=ImageIO.read(stream);
                } finally {
                   try {
                      if (stream!=null)
                         stream.close();
                   } catch (IllegalArgumentException e) {
                      throw e;
                   }
                }
             } else {
                img=ImageIO.read(fi);
             }
          }
          // Only images of at most 100x100 are converted.
          if (img.getWidth(null)<=100 && img.getHeight(null)<=100) {
             img=ImageScaler.thumbnail(img);
          }
       } catch (IllegalArgumentException e) {
          img=null;
       } catch (Exception e) {
          img=null;
       }
       return (BufferedImage)img;
    }
    public static BufferedImage decodeImage(byte[] p_image) {
       BufferedImage img=null;
       ByteArrayInputStream in=null;
       try {
          if (p_image!=null) {
             in=new ByteArrayInputStream(p_image);
             img=ImageIO.read(in);
          }
       } catch (Exception e) {
       } finally {
          if (in!=null) {
             try {
                in.close();
             } catch (IOException e) {
             }
          }
       }
       return img;
    }
}
