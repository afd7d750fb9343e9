/*
 * Contract for an image that can be exported, encoded, cropped, scaled, flipped, filled and
 * recoloured; ImageTarget.getCopy hands out its BufferedImage through one of these.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

import fr.pcsoft.wdjava.ui.IdentifiedString;
import fr.pcsoft.wdjava.ui.colour.ColorTransform;

import java.io.OutputStream;

public interface Painter {
    /**
     * Format names for the String format parameters of writeImage, exportFile and encodeImage.
     */
    String PNG_FORMAT = "png";
    String JPG_FORMAT = "jpg";

    Object getTarget();

    void flush();

    int getOpacity();

    int getMode();

    int resolve(int dpi,int value) throws IllegalArgumentException;

    Painter copy();

    boolean isVisible();

    boolean writeImage(OutputStream out,String format,int quality);

    boolean exportFile(String fileName,int width,int height,String format) throws IdentifiedString;

    byte[] encodeImage(int quality,int width,String format) throws IdentifiedString;

    void setFlip(boolean horizontal,boolean vertical);

    Painter crop(int x1,int y1,int width,int height);

    Painter scale(int width,int height);

    boolean drawImage(Painter image,int border);

    boolean fillRegion(int x,int y,int color);

    boolean setAlpha(int mode,double value);

    void apply(ColorTransform transform);
}
