/*
 * Paints the image of an owning WDChampImage, reading all drawing state (image, source,
 * transformation, display mode, position and draw size) from that field rather than keeping its
 * own. paintComponent first fills an optional background colour. It then draws the source
 * renderer's image if a source is set; otherwise it draws a transformed image, a tiled image in
 * mode 77, or a scaled image. The panel is transparent and never takes focus.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;

import javax.swing.JPanel;

class ImagePanel extends JPanel {

    /**
     * Null means no background fill; paintComponent then skips the fill, and clearBackgroundColor
     * restores this state.
     */
    private Color backgroundColor = null;

    final WDChampImage champ;

    public ImagePanel(final WDChampImage champImage) {
        super();
        champ=champImage;

        setOpaque(false);
    }

    public void clearBackgroundColor() {
        backgroundColor=null;
    }
    @Override
    public boolean isFocusable() {
        return false;
    }

    @Override
    public boolean isRequestFocusEnabled() {
        return false;
    }

    private final void setBackgroundColor(final Color bg) {
        backgroundColor = bg;
    }


    final Color getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (backgroundColor != null) {
            g.setColor(backgroundColor);
            // The fill uses the size of the owning field's main panel, not this panel's own size.
            g.fillRect(0, 0, champ.mainPanel.getWidth(), champ.mainPanel.getHeight());
        }
        if (champ.imageSource==null) {

            if (champ.image != null) {
                if (champ.transformation != null) {
                    // Gestion de la rotation et/ou des échelles
                    ImageUtil.drawTransformedImage((Graphics2D) g, champ.image, champ.transformation,
                            getWidth(), getHeight(), champ.transformMode,champ.transformAngle,champ.transformScaleX,champ.transformScaleY);

                } else {
                    // A zero or negative stored image size draws nothing.
                    if (champ.imageWidth > 0 && champ.imageHeight > 0) {

                        // Tiling applies only when the image is smaller than the panel in at least
                        // one dimension; for a 20x20 image in a 100x50 panel, the texture repeats
                        // from imageX, imageY.
                        if (champ.displayMode == 77
                                && (champ.image.getWidth(null) < getWidth() || champ.image
                                .getHeight(null) < getHeight())) {
                            // En mode 77, l'image plus petite que le champ
                            // est répétée en mosaïque
                            if (champ.displayMode== 77) {
                                Graphics2D g2 = (Graphics2D) g;
                                g2.setPaint(new TexturePaint(champ.image,
                                        new Rectangle(champ.imageX, champ.imageY, champ.image
                                                .getWidth(null), champ.image
                                                .getHeight(null))));
                                g2.fillRect(champ.imageX, champ.imageY, getWidth(), getHeight());
                            }
                        } else {
                            final WDProjet prj = WDProjet.getInstance();
                            // Bilinear interpolation is requested only when the project reports
                            // compatibility for 160; the image is then scaled to drawWidth by
                            // drawHeight.
                            if (prj.isVersionJRECompatible(160))
                                ((Graphics2D) g).setRenderingHint(
                                        RenderingHints.KEY_INTERPOLATION,
                                        RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                            g.drawImage(champ.image, champ.imageX, champ.imageY, champ.drawWidth, champ.drawHeight, null);
                        }
                    }
                }
            }
        } else {
            g.drawImage(champ.imageSource.getRenderer().getImage(),0,0, null);
        }
    }

}
