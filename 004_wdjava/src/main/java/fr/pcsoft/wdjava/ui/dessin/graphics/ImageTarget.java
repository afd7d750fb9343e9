/*
 * Drawing target backed by a BufferedImage, pairing the image with the Graphics2D used to draw on
 * it. Factories build one from an image, from a file, or from a new image optionally filled with a
 * colour, and getCopy wraps the image, copied or shared, as a Painter. After getLabel releases the
 * graphics and the image, the size and colour-model getters return 0, false or -1.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.image.ImageLoader;
import fr.pcsoft.wdjava.ui.image.ImageOptions;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ImageTarget extends GraphicsTarget {

    private BufferedImage image = null;

    public ImageTarget(BufferedImage image) {
        // BufferedImage.getGraphics returns a Graphics2D, so the cast holds.
        this((Graphics2D) image.getGraphics(), image);
    }

    public ImageTarget(Graphics2D g, BufferedImage value) {
        super(g);
        this.image = value;
    }

    public static final ImageTarget create(BufferedImage image) {
        return new ImageTarget(image);
    }

    public static final ImageTarget fromFile(String chemin, ImageOptions align) {
        BufferedImage image = ImageLoader.load(chemin);
        // Returns null when the loader returns null, so callers must check the result.
        return image != null ? new ImageTarget(image) : null;
    }

    public static final ImageTarget createFilled(int width, int height, int plan, int color, boolean withFilled) {

        ImageTarget result;
        BufferedImage image = GraphicsUtil.createImage(width, height, withFilled);

        // Only paint a background when the colour is not fully transparent
        if (ColorUtils.getAlpha(color) > 0) {
            Graphics graphics = image.getGraphics();
            // new Color(int) keeps only the RGB bits, so any colour that passes the alpha check is
            // painted fully opaque.
            graphics.setColor(new Color(color));
            graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        }

        result = new ImageTarget(image);
        return result;
    }

    public final Painter getCopy(boolean value) {
        // With false the Painter shares this image, so later drawing through this target also
        // shows in it.
        return new RasterImage(value ? GraphicsUtil.copyImage(this.image, -1, -1) : this.image);
    }

    public final BufferedImage getImage() {
        return this.image;
    }

    public final int getWidth() {
        return image != null ? image.getWidth() : 0;
    }

    public final int getHeight() {
        return image != null ? image.getHeight() : 0;
    }

    public final boolean hasAlpha2() {
        return image != null ? image.getColorModel().hasAlpha() : false;
    }

    public final int getPixelSize2() {
        return image != null ? image.getColorModel().getPixelSize() : -1;
    }

    @Override
    public void getLabel() {
        super.getLabel();
        if (this.image != null) {
            this.image = null;
        }
    }
}
