package fr.pcsoft.wdjava.framework.ihm.laf;

import fr.pcsoft.wdjava.framework.ihm.support.ImageScaler;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicProgressBarUI;

public class JaugeUI extends BasicProgressBarUI {
	// l'image
	private BufferedImage image;
	// le style de l'affichage
	private int				paintStyle		= 78;
	// les parametres associes au mode de dessin en "tuile"
	private int[]			tileData		= null;
	// l'offset en X
	private int				offsetX		= 0;
	// l'offset en Y
	private int				offsetY		= 0;
	// le facteur de mise à l'échelle en X
	private int				scaleX			= 0;
	// le facteur de mise à l'échelle en Y
	private int				scaleY			= 0;

	public JaugeUI() {
	}
	/**
	 * Pour definir l'image utilisée pour le rendu de la jauge.
	 * @param image cette image.
	 * @param paintStyle le style de dessin.
	 */
	public void setImage( BufferedImage image, int paintStyle ) {
		// on recycle l'image précédemment associée
		if ( this.image != null ) {
			this.image.flush();
			this.image = null;
		}

		this.image 		= image;
		this.paintStyle = paintStyle;
	}
	/**
	 * Pour remettre à zéro cet UI.
	 */
	public void reset() {
		this.image 		= null;
		this.tileData   = null;
	}
	/**
	 * Pour obtenir le style courant de dessin de jauge.
	 * @return le style courant. 
	 */
	public int getPaintStyle() {
		return paintStyle;
	}
	/**
	 * Pour définir les données de "tuile" qui seront utilisées pour le rendu de la jauge.
	 * @param data ces données.
	 */
	public void setTileData( int[] data ) {
		this.tileData = data;
	}
	/**
	 * Pour définir les infos géométriques de la découpe de la "tuile".
	 */
	public void setTileGeometry( int offsetX, int offsetY, int scaleX, int scaleY ) {
		this.offsetY = offsetY;
		this.offsetX = offsetX;
		this.scaleY  = scaleY;
		this.scaleX  = scaleX;
	}

	/** {@inheritDoc} */
	@Override
	protected void paintDeterminate(Graphics g, JComponent c) {
		if ( image != null ) {
			Graphics2D g2d = (Graphics2D)g;

			Insets b = progressBar.getInsets(); // area for border

			int barRectWidth = progressBar.getWidth() - (b.right + b.left);
			int barRectHeight = progressBar.getHeight() - (b.top + b.bottom);

			int amountFull = getAmountFull(b, barRectWidth, barRectHeight);

			if (amountFull == 0)
				return;

			if (progressBar.getOrientation() == JProgressBar.HORIZONTAL) {
				int orgX = b.left;
				int orgY = b.top;
				if ( tileData != null ) {
					if ( orgX != 0 || orgY != 0 ) {
						g.translate(orgX, orgY);
					}
					g.setClip(0,0,amountFull,barRectHeight);
					ImageScaler.drawTiled((Graphics2D)g, image, tileData, amountFull, barRectHeight, offsetX, offsetY, scaleX, scaleY);
				} else {
					switch ( paintStyle ) {
					case 69: // image étirée sur la partie remplie
						g2d.drawImage(image,orgX, orgY, amountFull,barRectHeight,null);
						break;
					case 77: // image répétée en mosaïque
						g2d.setPaint(new TexturePaint(image, new Rectangle(orgX, orgY, image.getWidth(), image.getHeight())));
						g2d.fillRect(orgX, orgY, amountFull, barRectHeight);
						break;
					default:
						Shape oldClip = g2d.getClip();
						if ( oldClip != null ) {
							Rectangle r = oldClip.getBounds();
							Rectangle x = new Rectangle(orgX,orgY,amountFull,barRectHeight);
							SwingUtilities.computeIntersection(r.x, r.y, r.width, r.height, x);
							g2d.setClip(x);
						} else {
							g2d.setClip(orgX, orgY,amountFull,barRectHeight);
						}

						g2d.drawImage(image, orgX, orgY, image.getWidth(), image.getHeight(), null);
						g2d.setClip(oldClip);
					}
				}
			} else { // VERTICAL
				int orgX = b.left;
				int orgY = (b.top + barRectHeight) - amountFull;
				if ( tileData != null ) {
					if ( orgX != 0 || orgY != 0 ) {
						g.translate(orgX, orgY);
					}
					g.setClip(0,0,barRectWidth, amountFull);
					ImageScaler.drawTiled((Graphics2D)g, image, tileData, barRectWidth, amountFull, offsetX, offsetY, scaleX, scaleY);
				} else {
					switch ( paintStyle ) {
					case 69: // image étirée sur la partie remplie
						g2d.drawImage(image,orgX, orgY, barRectWidth,amountFull,null);
						break;
					case 77: // image répétée en mosaïque
						g2d.setPaint(new TexturePaint(image, new Rectangle(orgX, orgY, image.getWidth(), image.getHeight())));
						g2d.fillRect(orgX, orgY, barRectWidth,amountFull);
						break;
					default:
						Shape oldClip = g2d.getClip();
						if ( oldClip != null ) {
							Rectangle r = oldClip.getBounds();
							Rectangle x = new Rectangle(orgX,orgY,barRectWidth, amountFull);
							SwingUtilities.computeIntersection(r.x, r.y, r.width, r.height, x);
							g2d.setClip(x);
						} else {
							g2d.setClip(orgX, orgY,barRectWidth, amountFull);
						}

						g2d.drawImage(image, orgX, orgY, image.getWidth(), image.getHeight(), null);
						g2d.setClip(oldClip);
					}
				}
			}
		} else {
			super.paintDeterminate(g, c);
		}
	}
}
