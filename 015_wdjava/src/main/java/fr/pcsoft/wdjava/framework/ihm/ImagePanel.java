/*
 * Transparent, non-focusable panel that paints a WDImage. It first applies an optional background
 * fill, then draws either the current animation frame or the source image, sliced, tiled or scaled
 * according to the image's fields. The background colour is set only through the static
 * appliquerCouleurFond and is removed by clearBackground.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.util.ImageScaler;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;

import javax.swing.JPanel;

class ImagePanel extends JPanel
{

	public ImagePanel(WDImage wdimage)
	{
		backgroundColor = null;
		image = wdimage;
		// Not opaque, so Swing paints whatever lies behind the panel wherever the image leaves
		// gaps.
		setOpaque(false);
	}

	public void clearBackground()
	{
		backgroundColor = null;
	}

	@Override
	public boolean isFocusable()
	{
		return false;
	}

	@Override
	public boolean isRequestFocusEnabled()
	{
		return false;
	}

	private final void setBackgroundColor(Color color)
	{
		backgroundColor = color;
	}

	final Color getBackgroundColor()
	{
		return backgroundColor;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		// The fill uses the size of image.composant, not this panel's own size.
		if(backgroundColor != null)
		{
			g.setColor(backgroundColor);
			g.fillRect(0, 0, image.composant.getWidth(), image.composant.getHeight());
		}
		// An animation takes priority: its current frame is drawn unscaled at 0,0 and every other
		// display setting is ignored.
		if(image.animation == null)
        {
            if(image.imageSource != null)
            {
                // With decoupe set, ImageScaler draws the image to the panel size using the four
                // margins, and the paint returns without trying any other mode.
                if(image.decoupe != null)
                {
                    ImageScaler.dessiner((Graphics2D)g, image.imageSource, image.decoupe, getWidth(), getHeight(), image.decoupeGauche, image.decoupeHaut, image.decoupeDroite, image.decoupeBas);
                    return;
                }
                // A non-positive image width or height draws nothing.
                if(image.largeurImage <= 0 || image.hauteurImage <= 0)
                    return;
                // Mode 77 tiles only when the source is narrower or shorter than the panel. For
                // example, a 32x32 source in a 100x50 panel tiles, while a source at least as
                // large as the panel in both directions falls to the scaled draw.
                if(image.modeAffichage == 77 && (image.imageSource.getWidth(null) < getWidth() || image.imageSource.getHeight(null) < getHeight()))
                {
                    if(image.modeAffichage == 77)
                    {
                        Graphics2D graphics2d = (Graphics2D)g;
                        // The texture is anchored at xImage,yImage, so the tiles line up with the
                        // image offset.
                        graphics2d.setPaint(new TexturePaint(image.imageSource, new Rectangle(image.xImage, image.yImage, image.imageSource.getWidth(null), image.imageSource.getHeight(null))));
                        graphics2d.fillRect(image.xImage, image.yImage, getWidth(), getHeight());
                    }
                } else
                {
                    // Bilinear interpolation is requested only when the project reports
                    // compatibility for 160.
                    if(WDProjet.getInstance().isVersionJRECompatible(160))
                        ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                    // Draws the image at xImage,yImage, scaled to largeurAffichage by
                    // hauteurAffichage.
                    g.drawImage(image.imageSource, image.xImage, image.yImage, image.largeurAffichage, image.hauteurAffichage, null);
                }
            }
        } else
        {
            g.drawImage(image.animation.getTrameCourante().getImage(), 0, 0, null);
        }
	}

	/**
	 * Gives outside code access to the private setter; the new colour shows at the next paint,
	 * since no repaint is requested here.
	 */
	static void appliquerCouleurFond(ImagePanel panel, Color color)
	{
		panel.setBackgroundColor(color);
	}

	final WDImage image;
	private Color backgroundColor;
}
