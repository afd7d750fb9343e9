package fr.pcsoft.wdjava.ui.champs.image;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.rendu.AffichageEllipse;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;

import javax.swing.JPanel;

/**
 * Panneau de dessin gérant l'image associée au champ image
 */
class ImagePaintPanel extends JPanel {

	/**
	 * Couleur de fond de ce panneau
	 **/
	private Color fillColor = null;
	private final WDChampImage champImage;

	public ImagePaintPanel(final WDChampImage pChampImage) {
		super();
		champImage = pChampImage;

		// 1)Ce panneau est non opaque, on doit peindre le fond lorsque la couleur est spécifiée
		setOpaque(false);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#isFocusable()
	 */
	@Override
	public boolean isFocusable() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#isRequestFocusEnabled()
	 */
	@Override
	public boolean isRequestFocusEnabled() {
		return false;
	}

	public void clearFillColor() {
		fillColor = null;
	}

	private final void setFillColor(final Color pFillColor) {
		fillColor = pFillColor;
	}

	final Color getFillColor() {
		return fillColor;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	protected void paintComponent(final Graphics pCg) {
		// 0) Une couleur de fond est définie, on peint donc le fond explicitement
		if (fillColor != null) {
			pCg.setColor(fillColor);
			pCg.fillRect(0, 0, champImage.layeredPane.getWidth(), champImage.layeredPane.getHeight());

		}

		if (champImage.composantDessin == null) {

			// 2) Il n'y a pas de composant en cours de dessin
			if (champImage.image != null) {

				if (champImage.pixelMap != null) {

					// 2.1)Une forme Ellipse est spécifiée, on récupère le Graphics 2D et on effectue le dessin de la boule.
					AffichageEllipse.dessiner((Graphics2D) pCg, champImage.image, champImage.pixelMap, getWidth(), getHeight(),
						champImage.imageOffsetX, champImage.imageOffsetY, champImage.imageDisplayWidth,
						champImage.imageDisplayHeight);

				} else {

					// 2.2) Le mode de d'affichage de l'image.
					if (champImage.imageBoxHeight > 0 && champImage.imageBoxWidth > 0) {

						if (champImage.imageType == 77 && (champImage.image.getWidth(null) < getWidth() || champImage
							.image.getHeight(null) < getHeight())) {
							// 2.2.1)En mode mosaique - L'image est plus petite que sa boite, on applique une TexturePaint, remplissage
							// par patern.
							// Le champ Image a une image x y plus petite que la surface de peinture w h.
							if (champImage.imageType == 77) {
								final Graphics2D lG2d = ((Graphics2D) pCg);
								final TexturePaint lPainter = new TexturePaint(champImage.image, new Rectangle(champImage.imageX,
									champImage.imageY, champImage.image.getWidth(null), champImage.image.getHeight(null)));
								lG2d.setPaint(lPainter);
								lG2d.fillRect(champImage.imageX, champImage.imageY, getWidth(), getHeight());
							}

						} else {
							// 2.2.2)Sinon on peint directement l'image aux dimensions calculées.
							if (WDProjet.getInstance().isVersionJRECompatible(160)) {
								((Graphics2D) pCg).setRenderingHint(RenderingHints.KEY_INTERPOLATION,
									RenderingHints.VALUE_INTERPOLATION_BILINEAR);
							}
							pCg.drawImage(champImage.image, champImage.imageX, champImage.imageY, champImage.imageWidth,
								champImage.imageHeight, null);
						}
					}
				}
			}

		} else {

			// 4) Il y a un composant en cours de dessin, c'est ce dernier qui possède l'image à dessiner.
			pCg.drawImage(champImage.composantDessin.getVue().getImage(), 0, 0, null);
		}
	}
}
