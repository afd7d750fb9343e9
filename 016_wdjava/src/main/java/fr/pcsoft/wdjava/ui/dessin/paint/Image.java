package fr.pcsoft.wdjava.ui.dessin.paint;

import fr.pcsoft.wdjava.ui.UIException;
import fr.pcsoft.wdjava.ui.color.ColorSource;

/**
 * Representation of an image (or of its bitmap final datas).
 * 
 */
public interface Image {

   public static final String JPEG_EXTENSION = "jpg";
   public static final String PNG_EXTENSION  = "png";

   /**
    * Free all the internal resources of the bitmap.
    */
   public void recycle();

   /**
    * The width of the bitmap.
    */
   public int getWidth();

   /**
    * The height of the bitmap.
    */
   public int getHeight();

   /**
    * Checks if the bitmap has an alpha channel.
    */
   public boolean hasAlpha();

   /**
    * Saves the image to a file.<br>
    * The format parameter tells what compression to use.
    * 
    * @param file
    *           the name of the file to save the image into.
    * @param param
    *           a parameters to add to the compression algorithm (0-100 for JPEG for instance)
    * @param param2
    *           Another parameter for the compression algorithm.
    * @param format
    *           the expected format
    */
   public boolean save( String file, int param, int param2, String format ) throws UIException;

   /**
    * Extracts a new buffer of bytes containing the encoded datas.<br>
    * 
    * @param param
    *           a parameters to add to the compression algorithm (0-100 for JPEG for instance)
    * @param param2
    *           Another parameter for the compression algorithm.
    * @param format
    *           the expected format
    */
   public byte[] encode( int param, int param2, String format ) throws UIException;

   /**
    * Returns the natively managed "image" object.
    */
   public Object getNative();

   /**
    * Returns a new subset of the image.
    * 
    * @param left
    *           The position into the original image to start the crop the new image from.
    * @param top
    *           The position into the original image to start the crop the new image from.
    * @param width
    *           The expected width of the new image.
    * @param height
    *           The expected height of the new image.
    * @return the new image or null if the expected dimensions are equal of lower than zero.
    */
   public Image crop( int left, int top, int width, int height );

   /**
    * Draws the expected drawable object onto the current image.<br>
    * 
    * @param drawable
    *           the drawable/bitmap to draw onto the current image.
    * @param flags
    *           draw flags
    * @return true if the operation is succeeded
    */
   public boolean drawImage( Image drawable, int flags );

   /**
    * Draws the current drawable to the render context with scales.<br>
    * 
    * @param flags
    *           a mask telling how to draw the image.<br>
    * @param alpha
    *           the expected value.
    * @return true if the operation succeeded.
    */
   public boolean drawWithScale( int flags, double alpha );

   /**
    * Draws onto the current image with the given values.<br>
    * 
    * @param ialpha
    *           the expected alpha value.
    * @return true if the operation succeeded.
    */
   public boolean drawWithAlpha( int x, int y, int ialpha );

   /**
    * Sets the default background color.<br>
    * 
    * @param colorsource
    *           the expected background color to use.
    */
   public void setBackground( ColorSource colorsource );
}
