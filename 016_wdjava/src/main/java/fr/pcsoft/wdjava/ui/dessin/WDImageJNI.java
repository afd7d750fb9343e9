/*
 * Wraps one PeintreImage in a mutable field so native callers can load it from a file or a native
 * stream handle, save it, draw it through a WDPeintreJNI, flip it, read a pixel and derive new
 * copies. Each method except the constructors, dispose and the two loaders calls checkImage first,
 * so it throws WDJNIException while no image is held. The loaders recycle the held image before
 * replacing it. Saving turns the numeric type code into a format name with getImageFormat, which
 * accepts only 1 and 3.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.utils.NativeInput;
import fr.pcsoft.wdjava.core.utils.NativeStream;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.UiException;
import fr.pcsoft.wdjava.ui.dessin.peintre.ImageLoader;
import fr.pcsoft.wdjava.ui.dessin.peintre.PeintreImage;
import fr.pcsoft.wdjava.ui.dessin.peintre.WDPeintreJNI;
import fr.pcsoft.wdjava.ui.utils.RectReader;

/**
 * Image embarquée manipulée depuis le code natif (JNI).
 */
public final class WDImageJNI {

   /**
    * Entries are read by index: 0 to 2 as exception messages, 3 and 4 as the format names returned
    * by getImageFormat.
    */
   private static final String[] STRINGS = new String[] {
       decode(toXorChars(""))
         , decode(toXorChars(""))
         , decode(toXorChars(""))
         , decode(toXorChars(""))
         , decode(toXorChars(""))
      };

   private static char[] toXorChars(String source)
   {
      char[] a=source.toCharArray();
      if(a.length<2){a[0]^=50;}
      return a;
   }

   private static String decode(char[] malo)
   {
      for(int i = 0, _i =malo.length;_i>i;i++) {
         char mlm;switch(i%5){
            case 0:mlm=(char)(malo[i]^77);break;
            case 1:mlm=(char)(malo[i]^110);break;
            case 2:mlm=(char)(malo[i]^101);break;
            case 3: mlm = (char) (malo[i] ^ 0x1E);break;
            default:mlm=(char)(malo[i]^50);break;
         };
         malo[i]= mlm;
      }
      return new String(malo).intern();
   }

   /**
    * Le wrapper embarquant l'image en cours.
    */
   private PeintreImage image = null;

   /**
    * Constructeur par défaut.
    */
   public WDImageJNI() {
   }

   /**
    * Constructeur prémuni sur l'image sous jacente embarquée.
    * @param poEmbedded instance de l'élément d'image embarquée.
    */
   public WDImageJNI(PeintreImage poEmbedded) {
      // The image is stored as given; passing null leaves the wrapper empty, so later calls fail
      // in checkImage.
      image = poEmbedded;
   }

   /**
    * Abandonne la référence sur l'image.
    */
   public final void dispose() {
      // Only the reference is dropped; unlike the loaders, recycle is not called here.
      image = null;
   }

   /**
    * Vérifie qu'une image est présente.
    * @throws WDJNIException si aucune image n'est embarquée
    */
   private void checkImage() throws WDJNIException {
      // Guard shared by the accessors: no image held, whether never loaded or after dispose, means
      // a WDJNIException with message 1.
      if (image == null) {
         throw new WDJNIException(STRINGS[1]);
      }
   }

   public final void saveToFile(final String psFileTarget, final int pnImageType) throws WDJNIException, UiException {
      checkImage();
      // The format is resolved before saving, so an unsupported type throws before anything is
      // written.
      String psImageType = getImageFormat(pnImageType);
      // Type 3 saves with quality 80, type 1 with 0; a false result from the save becomes a
      // WDJNIException.
      if (!image.saveToFile(psFileTarget, pnImageType == 3 ? 80 : 0 , 0, psImageType)) {
         throw new WDJNIException(STRINGS[0]);
      }
   }

   /**
    * Unlike saveToFile, the caller's quality is passed through unchanged.
    */
   public final void saveToStream(final long pnStreamHandle, final int pnImageType, final int pnImageQuality) throws WDJNIException {
      checkImage();
      String psImageType = getImageFormat(pnImageType);
      NativeStream loStream = new NativeStream(pnStreamHandle);
      if (!image.saveToStream(loStream, psImageType, pnImageQuality)) {
         throw new WDJNIException(STRINGS[0]);
      }
   }

   public final void loadFromFile(final String psFileSource) {
      // The old image is recycled and the field cleared first, so a loader that throws leaves the
      // wrapper empty rather than pointing at a recycled image.
      if (image != null) {
         image.recycle();
         image = null;
      }
      image = ImageLoader.fromFile(psFileSource, -1, -1);
   }

   public final void loadFromStream(final long pnStreamHandle) {
      if (image != null) {
         image.recycle();
         image = null;
      }
      image = ImageLoader.fromStream(new NativeInput(pnStreamHandle), -1, -1);
   }

   /**
    * Format d'image correspondant au type demandé.
    * @param pnImageType le type d'image (1 ou 3)
    * @return le format associé
    * @throws WDJNIException si le type n'est pas géré
    */
   private String getImageFormat(final int pnImageType) throws WDJNIException {
      String loRet;
      // Example: type 1 gives entry 3, type 3 gives entry 4, type 2 throws with entry 2.
      switch (pnImageType) {
         default:
            throw new WDJNIException(STRINGS[2]);
         case 1:
            loRet = STRINGS[3];
            break;
         case 3:
            loRet= STRINGS[4];
      }
      return loRet;
   }

   public final Object getImage() throws WDJNIException {
      checkImage();
      return image.getImage();
   }

   public final void draw(final WDPeintreJNI poPeintre, final byte[] poSource, final byte[] poDest) throws WDJNIException {
      checkImage();
      // Position and size for drawImage are decoded from the source rectangle bytes.
      RectReader loSource = new RectReader(poSource);
      poPeintre.drawImage(image,loSource.getX(), loSource.getY(), loSource.getWidth(), loSource.getHeight());
   }

   public final int getOriginPixelColor() throws WDJNIException {
      checkImage();
      // Reads only the pixel at the top-left corner (0, 0).
      return image.getPixel(0, 0);
   }

   public final void flip(final boolean pbFlipH, final boolean pbFlipV) throws WDJNIException {
      checkImage();
      image.flip(pbFlipH, pbFlipV);
   }

   public final WDImageJNI getCopy(final WDPeintreJNI poPeintre, final int plW, final int plH) throws WDJNIException {
      checkImage();
      // The result is a new wrapper around the copied image; this wrapper's field is not
      // reassigned.
      return new WDImageJNI(image.copy());
   }

   public final WDImageJNI getScaledCopy(final WDPeintreJNI poPeintre, final int pnTargetW, final int pnTargetH, final byte[] palHTML5Options) throws WDJNIException {
      checkImage();
      // The scaled result goes into a new wrapper; this wrapper's field is not reassigned.
      return new WDImageJNI(image.scale(pnTargetW, pnTargetH));
   }

   public final WDImageJNI getCroppedCopy(final byte[] poSubRect) throws WDJNIException {
      checkImage();
      // The sub-rectangle bytes give the crop origin and size.
      RectReader loSource = new RectReader(poSubRect);
      return new WDImageJNI(image.crop(loSource.getX(), loSource.getY(), loSource.getWidth(), loSource.getHeight()));
   }
}
