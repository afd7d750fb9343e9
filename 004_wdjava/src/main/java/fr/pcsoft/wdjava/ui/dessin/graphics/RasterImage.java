/*
 * Wraps a BufferedImage loaded from bytes, a stream or a resource path, lets callers read pixels
 * or draw on it through a fresh Canvas per call, and encodes it to a file or a byte array. Both
 * export methods pick writeJpeg when the extension equals the second string-table entry and
 * writePng otherwise, and the two helpers read the same flags int differently. After flush the
 * image field is null, so the guarded size and visibility queries return 0 and false.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.jpeg.JPEGImageWriteParam;
import javax.imageio.stream.ImageOutputStream;

import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.ui.IdentifiedString;
import fr.pcsoft.wdjava.ui.colour.ColorRef;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.image.ImageOptions;
import fr.pcsoft.wdjava.ui.image.ResourceManager;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

/**
 * <p>
 * Définition d'une image prête à être affichée
 * </p>
 *
 */
public class RasterImage implements Painter {

  private BufferedImage image = null;

  /**
   * Used only when flattening a translucent image for JPEG; it is cast to Color, so at runtime it
   * must be null or a java.awt.Color.
   */
  private ColorRef background = null;

  public RasterImage(BufferedImage img) {
    this.image = img;
  }

  public static final RasterImage fromBytes(byte[] data, ImageOptions options) {
    ByteArrayInputStream stream = null;
    try {
      stream = new ByteArrayInputStream(data);
      // ImageIO.read returns null when no installed reader recognizes the bytes, which, like an
      // IOException, makes this method return null.
      BufferedImage img = ImageIO.read(stream);
      return img != null ? new RasterImage(img) : null;
    }
    catch (IOException e) {
      return null;
    }
    finally {
      if (stream != null) {
        try {
          stream.close();
        }
        catch (IOException e) {
        }
      }
    }
  }

  public static final RasterImage fromPath(String path, ImageOptions options) {
    // Never returns null itself; a loaded image that is not a BufferedImage throws
    // ClassCastException.
    return new RasterImage((BufferedImage) ResourceManager.loadImage(path));
  }

  public static final RasterImage fromStream(InputStream stream, int widthHint,
      int heightHint) {
    try {
      // ImageIO.read does not close the stream, so the caller keeps ownership of it.
      BufferedImage img = ImageIO.read(stream);
      return img != null ? new RasterImage(img) : null;
    }
    catch (IOException e) {
      return null;
    }
  }

  public Painter copy() {
    return null;
  }

  public void flush() {
    if (image != null) {
      image.flush();
    }
    image = null;
  }

  public boolean isVisible() {
    if (image != null) {
      ColorModel model = image.getColorModel();
      // True only for an image whose color model carries an alpha channel.
      return model == null ? false : model.hasAlpha();
    }

    return false;
  }

  public final Object getTarget() {
    return image;
  }

  public RenderContext getBrush() {
    // A new Canvas wraps the image on every call, so drawImage, setAlpha and fillRegion each work
    // through their own brush.
    return new Canvas(new ImageTarget(image), true);
  }

  public int getHeight() {
    return image != null ? image.getHeight() : 0;
  }

  public int getWidth() {
    return image != null ? image.getWidth() : 0;
  }

  public boolean exportFile(String pathFichier, int iQualiteJPEG, int flags,
      String extension) throws IdentifiedString {
    if (image == null) {
      throw new IdentifiedString(
          MessageBuilder.build(encoded[0], pathFichier));
    }

    boolean bOk = false;

    OutputStream osf = null;
    try {
      if (pathFichier == null) {
        pathFichier = "";
      }
      // Only a path with no '.' anywhere gets the extension appended, so a dot in a directory name
      // also suppresses it.
      if (pathFichier.indexOf('.') == -1) {
        pathFichier += "" + extension;
      }

      File file = WDFileUtils.getFile(pathFichier);

      osf = new FileOutputStream(file);

      // For JPEG, flags carries the progressive and flip bits; for PNG the whole flags value is
      // the background color.
      if (extension.equals(encoded[1])) {
        bOk = writeJpeg(osf, iQualiteJPEG, flags);
      }
      else {
        bOk = writePng(osf, flags);
      }

      if (bOk) {
        ResourceManager.getInstance().addDownload(file.getPath(), 1, 0);
      }

      return bOk;
    }
    catch (FileNotFoundException e) {
      throw new IdentifiedString(
          MessageBuilder.build(encoded[2], pathFichier), e.getMessage());
    }
    catch (IOException e) {
      throw new IdentifiedString(
          MessageBuilder.build(encoded[0], pathFichier), e.getMessage());
    }
    finally {
      if (osf != null) {
        try {
          osf.close();
        }
        catch (IOException e) {
        }
      }

      // After a failed or throwing write the output path is deleted, ignoring errors; a null image
      // throws before the try, so nothing is deleted then.
      if (!bOk) {
        try {
          (new File(pathFichier)).delete();
        }
        catch (Exception e) {

        }
      }
    }
  }

  public byte[] encodeImage(int iQualiteJPEG, int flags, String extension)
      throws IdentifiedString {
    if (image == null) {
      throw new IdentifiedString(MessageBuilder.build(encoded[0], ""));
    }

    OutputStream osb = null;
    try {
      osb = new ByteArrayOutputStream();
      boolean bOk = false;
      if (extension.equals(encoded[1])) {
        bOk = writeJpeg(osb, iQualiteJPEG, flags);
      }
      else {
        bOk = writePng(osb, flags);
      }

      if (bOk) {
        return ((ByteArrayOutputStream) osb).toByteArray();
      }

      // Reached when writeJpeg finds no JPEG writer, giving null instead of an exception.
      return null;
    }
    catch (IOException e) {
      throw new IdentifiedString(MessageBuilder.build(encoded[0], ""),
          e.getMessage());
    }
    finally {
      if (osb != null) {
        try {
          osb.close();
        }
        catch (IOException e) {
        }
      }
    }
  }

  private boolean writeJpeg(OutputStream os, int iQualiteJPEG, int flags)
      throws IOException {
    BufferedImage img = image;
    // JPEG output has no alpha channel, so a translucent image is first flattened onto the
    // background color.
    if (img.getColorModel().hasAlpha()) {
      img = GraphicsUtil.flatten(image, -1, -1, false, (Color) background);
    }

    // Bit value 8 enables progressive encoding and bit value 16 flips the already flattened copy;
    // flags 24 does both.
    boolean progressif = (flags & 8) == 8;
    if ((flags & 16) == 16) {
      img = GraphicsUtil.flip(img);
    }

    ImageWriter writer = null;
    ImageOutputStream ios = null;
    Iterator writers;
    try {
      writers = ImageIO.getImageWritersByFormatName(encoded[1]);
      if (writers.hasNext()) {
        writer = (ImageWriter) writers.next();
      }

      if (writer == null) {
        return false;
      }

      ios = ImageIO.createImageOutputStream(os);
      writer.setOutput(ios);

      JPEGImageWriteParam param = new JPEGImageWriteParam(Locale.getDefault());
      // Mode 2 is ImageWriteParam.MODE_EXPLICIT, which the explicit quality setting below needs to
      // take effect.
      param.setCompressionMode(2);
      // Quality is clamped to 1..100 then scaled: 0 gives 0.01, 85 gives 0.85, 150 gives 1.0.
      param.setCompressionQuality(Math.min(100, Math.max(1, iQualiteJPEG)) / 100.0F);
      // 1 is MODE_DEFAULT, producing progressive output, and 0 is MODE_DISABLED, producing
      // baseline output.
      param.setProgressiveMode(progressif ? 1 : 0);
      IIOImage iioi = new IIOImage(img, null, null);

      writer.write(null, iioi, param);

      // Pushes buffered bytes to os; the finally block closes only the image stream, and the
      // calling methods close os themselves.
      ios.flush();
    }
    finally {
      if (writer != null) {
        writer.dispose();
      }
      if (ios != null) {
        ios.close();
      }
    }

    return true;
  }

  private boolean writePng(OutputStream os, int fondTransparent)
      throws IOException {
    BufferedImage img = image;
    // -9999 keeps the pixels as they are; any other value is made opaque and painted behind the
    // image before encoding.
    if (fondTransparent != -9999) {
      img = GraphicsUtil.fillBackground((Image) image,
          ColorUtils.toOpaque(fondTransparent));
    }

    ImageIO.write(img, encoded[3], os);

    return true;
  }

  public boolean writeImage(OutputStream os, String extension, int compression)
  {
    return false;
  }

  public Painter crop(int x, int y, int width, int height) {
    BufferedImage img = GraphicsUtil
        .cropImage((Image) image, x, y, width, height);

    return new RasterImage(img);
  }

  public Painter scale(int width, int height) {
    return null;
  }

  /**
   * Applique l'image à un pinceau
   */
  public boolean drawImage(Painter image, int valueToReturn) {
    return getBrush().drawImage(image, valueToReturn);
  }

  public boolean setAlpha(int index, double value) {
    return getBrush().setAlphaValue(index, value);
  }

  public int resolve(int x, int y) throws IllegalArgumentException {
    // Returns the pixel as a default-sRGB ARGB int; coordinates outside the image may throw.
    return image.getRGB(x, y);
  }

  public boolean fillRegion(int x, int y, int color) {
    return getBrush().setColorRgb(x, y, color);
  }

  public void setFlip(boolean horizontal, boolean vertical) {
  }

  public void setBackground(ColorRef background) {
    // Takes effect at the next JPEG export of an image that has alpha.
    this.background = background;
  }

  // --==--==--==--==--==--==--==--==--==--==--==--==--==--==--==--==
  // -- CHAINES ENCODEES
  // --==--==--==--==--==--==--==--==--==--==--==--==--==--==--==--==

  private static final String[] encoded = {
      decode(toXorChars("")),

      decode(toXorChars("")),

      decode(toXorChars("")),

      decode(toXorChars(""))

  };

  /**
   * Strings shorter than two characters have their first character XORed with a separate key
   * character before decode runs.
   */
  private static char[] toXorChars(String value) {
    char[] chars = value.toCharArray();
    if (chars.length < 2) {
      chars[0] = (char) (chars[0] ^ 'n');
    }
    return chars;
  }

  /**
   * Each character is XORed in place with one of five key characters chosen by index modulo 5, and
   * the result is interned.
   */
  private static String decode(char[] val) {
    for (int i = 0, len = val.length; i < len; i++) {
      val[i] = (char) (val[i] ^ (i % 5 < 1 ? 'C'
          : i % 5 < 2 ? '2'
              : i % 5 < 3 ? ':'
                  : i % 5 < 4 ? ':'
                      : 'n'));
    }
    return new String(val).intern();
  }

}
