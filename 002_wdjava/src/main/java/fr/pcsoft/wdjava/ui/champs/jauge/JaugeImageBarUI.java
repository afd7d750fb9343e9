package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.ui.utils.AffichageEllipse;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * Surcharge de l'ui de la jauge pour qu'elle puisse supporter une image.
 */
public class JaugeImageBarUI extends BasicProgressBarUI {

	private BufferedImage image;
	private int imageStyle = 78;

	// Le pixelmap si la forme ellipse est spécifiée.
	private int[] pixelMap = null;
	private int offsetX = 0;
	private int offsetY = 0;
	private int scaleWidth = 0;
	private int scaleHeight = 0;

	/**
	 * Renseigne l'image à utiliser pour l'affichage de la jauge.
	 * 
	 * @param pImage L'image à utiliser.
	 */
	public void setImage(BufferedImage pImage, int pImageStyle) {
		if (image != null) {
			image.flush();
			image = null;
		}

		image = pImage;
		imageStyle = pImageStyle;
	}

	/**
	 * Supprimer l'image utilisée pour l'affichage de la jauge afin de libérer de la mémoire.
	 */
	public void clearImage() {
		image = null;
		pixelMap = null;
	}

	public int getImageStyle() {
		return imageStyle;
	}

	/**
	 * Spécification du pixelmap à utiliser pour afficher l'image.
	 * 
	 * @param pPixelMap Le pixelmap.
	 */
	public void setPixelMap(int[] pPixelMap) {
		pixelMap = pPixelMap;
	}

	/**
	 * Permet de spécifier le décalage d'affichage de l'image de la jauge.
	 * 
	 * @param pOffSetX
	 * @param pOffSetY
	 * @param pWidth
	 * @param pHeight
	 */
	public void setPaintOffsets(int pOffSetX, int pOffSetY, int pWidth, int pHeight) {
		offsetX = pOffSetX;
		offsetY = pOffSetY;
		scaleWidth = pWidth;
		scaleHeight = pHeight;
	}

	@Override
	protected void paintDeterminate(final Graphics pG, final JComponent pC) {
		if (image != null) {
			final Graphics2D g2D = (Graphics2D) pG;
			final Insets lInsets = progressBar.getInsets(); // area for
			// border
			int lBarRectWidth = progressBar.getWidth() - (lInsets.right + lInsets.left);
			int lBarRectHeight = progressBar.getHeight() - (lInsets.top + lInsets.bottom);

			// amount of progress to draw
			int lAmountFull = getAmountFull(lInsets, lBarRectWidth, lBarRectHeight);
			if (lAmountFull == 0) {
				return;
			}

			// Cas de la jauge horizontal
			if (progressBar.getOrientation() == SwingConstants.HORIZONTAL) {
				final int lImageY = lInsets.top;
				final int lImageX = lInsets.left;

				if (pixelMap != null) {
					if ((lImageX != 0) || (lImageY != 0)) {
						pG.translate(lImageX, lImageY);
					}
					pG.setClip(0, 0, lAmountFull, lBarRectHeight);
					AffichageEllipse.dessiner((Graphics2D) pG, image, pixelMap, lAmountFull, lBarRectHeight, offsetX, offsetY,
						scaleWidth, scaleHeight);

				} else {
					switch (imageStyle) {

						case 69:
							g2D.drawImage(image, lImageX, lImageY, lAmountFull, lBarRectHeight, null);
							break;

						case 77:
							// 1) remplissage par patern
							g2D.setPaint(new TexturePaint(image, new Rectangle(lImageX, lImageY, image.getWidth(), image.getHeight())));
							g2D.fillRect(lImageX, lImageY, lAmountFull, lBarRectHeight);
							break;

						// Autres cas : l'image à sa taille, découpée selon la progression
						default:
							// On va cliper le progress de sa valeur.
							Shape lCurrent = g2D.getClip();
							if (lCurrent != null) {

								Rectangle lRect = lCurrent.getBounds();
								Rectangle lCleared = new Rectangle(lImageX, lImageY, lAmountFull, lBarRectHeight);

								// Intersection permettant d'obtenir le rectangle
								// resultat est imbriqué
								SwingUtilities.computeIntersection(lRect.x, lRect.y, lRect.width, lRect.height, lCleared);
								g2D.setClip(lCleared);

							} else {
								g2D.setClip(lImageX, lImageY, lAmountFull, lBarRectHeight);
							}

							// 2) On dessine l'image.
							g2D.drawImage(image, lImageX, lImageY, image.getWidth(), image.getHeight(), null);
							g2D.setClip(lCurrent);
							break;
					}
				}

			} else {
				final int lImageX = lInsets.left;
				final int lImageY = lInsets.top + lBarRectHeight - lAmountFull;

				if (pixelMap != null) {
					if ((lImageX != 0) || (lImageY != 0)) {
						pG.translate(lImageX, lImageY);
					}
					pG.setClip(0, 0, lBarRectWidth, lAmountFull);
					AffichageEllipse.dessiner((Graphics2D) pG, image, pixelMap, lBarRectWidth, lAmountFull, offsetX, offsetY,
						scaleWidth, scaleHeight);

				} else {
					switch (imageStyle) {
						case 69:
							g2D.drawImage(image, lImageX, lImageY, lBarRectWidth, lAmountFull, null);
							break;

						case 77:
							// 1) remplissage par patern
							g2D.setPaint(new TexturePaint(image, new Rectangle(lImageX, lImageY, image.getWidth(), image.getHeight())));
							g2D.fillRect(lImageX, lImageY, lBarRectWidth, lAmountFull);
							break;

						// Autres cas : l'image à sa taille, découpée selon la progression
						default:
							// On va cliper le progress de sa valeur.
							Shape lCurrent = g2D.getClip();
							if (lCurrent != null) {

								Rectangle lRect = lCurrent.getBounds();
								Rectangle lCleared = new Rectangle(lImageX, lImageY, lBarRectWidth, lAmountFull);

								// Intersection permettant d'obtenir le rectangle
								// resultat est imbriqué
								SwingUtilities.computeIntersection(lRect.x, lRect.y, lRect.width, lRect.height, lCleared);
								g2D.setClip(lCleared);

							} else {
								g2D.setClip(lImageX, lImageY, lBarRectWidth, lAmountFull);
							}

							// 2) On dessine l'image.
							g2D.drawImage(image, lImageX, lImageY, image.getWidth(), image.getHeight(), null);
							g2D.setClip(lCurrent);

							break;

					}
				}
			}
		} else {
			super.paintDeterminate(pG, pC);
		}
	}
}
