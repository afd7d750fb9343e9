package fr.pcsoft.wdjava.ui.champs.image;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;

import javax.swing.JPanel;

/**
 * Composant graphique qui dessine l'image du champ Image.
 * 
 */
class ImagePanel extends JPanel {

	/**
	 * couleur de fond si un emplacement de l'image est vide (ie non couvert par l'image).
	 */
	private Color backgroundColor = null;

	/**
	 * Objet WDChampImage parent.
	 */
	final WDChampImage champImage;

	/**
	 * Constructeur.<br>
	 * 
	 * @param image
	 *            L'objet Champ Image parent.
	 */
	public ImagePanel(WDChampImage image) {
		super();
		champImage = image;
		setOpaque(false);
	}

	/**
	 * @return false : le composant ne prend pas le focus.
	 */
	@Override
	public boolean isFocusable() {
		return (false);
	}
	/**
	 * @return false : le composant ne demande pas le focus.
	 */
	@Override
	public boolean isRequestFocusEnabled() {
		return (false);
	}

	/**
	 * @param couleur
	 *            La couleur de fond éventuelle.
	 */
	private final void setBackgroundColor(Color couleur) {
        backgroundColor = couleur;
	}

    public void clearBackgroundColor(){
        backgroundColor = null;
    }

	/**
	 * @return La couleur de fond éventuelle.
	 */
	final Color getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * Méthode d'affichage du composant... ici dessine l'image préparée si elle existe.
	 * 
	 * @param g
	 *            Contexte graphique sur lequel on veut dessiner.
	 */
	@Override
	protected void paintComponent(final Graphics g) {

		// The fill covers the size of champImage.composant, not of this panel, so it relies on
		// both having the same size.
		if (backgroundColor != null) {
            g.setColor(backgroundColor);
			g.fillRect(0, 0, champImage.composant.getWidth(), champImage.composant.getHeight());
		}
		// An imageWD takes precedence over imageSource and is drawn at 0,0 without scaling.
		if (champImage.imageWD == null) {
			if (champImage.imageSource != null) {
				// Si une image préparée existe.
				if (champImage.imagePreparee != null) {
					// On la dessine.
					ImageConverter.dessinerImage((Graphics2D) g, champImage.imageSource,
							champImage.imagePreparee, getWidth(), getHeight(),
							champImage.decalageX, champImage.decalageY,
							champImage.echelleX, champImage.echelleY);
				}
				else {
					// Si on peut dessiner
					if (champImage.largeur > 0 && champImage.hauteur > 0) {
						// Si l'image est plus petite que le composant graphique et que le
						// mode affichage est en pavé.
						if (champImage.modeAffichage == 77
								&& (champImage.imageSource.getWidth(null) < getWidth() || champImage.imageSource
										.getHeight(null) < getHeight())) {
							// Si la pavé on le dessine différement.
							if (champImage.modeAffichage == 77) {
								// Dessin du pavé par une texture.
								Graphics2D g2D = (Graphics2D) g;
								// The texture rectangle starts at xImage,yImage with the image's
								// own size, so tiles repeat from that origin; for a 10x10 image at
								// 5,5, tiles start at 5, 15, 25.
								g2D.setPaint(new TexturePaint(champImage.imageSource, new Rectangle(
										champImage.xImage, champImage.yImage, champImage.imageSource
												.getWidth(null), champImage.imageSource
												.getHeight(null))));
								// Filling from xImage,yImage with the full panel size extends past
								// the panel edge when the offset is positive; Swing clips the
								// excess.
								g2D.fillRect(champImage.xImage, champImage.yImage, getWidth(),
										getHeight());
							}
						}
						else {
							// The bilinear hint is only set when the project reports compatibility
							// for the value 160; otherwise the default interpolation is used.
							if(WDProjet.getInstance().isVersionJRECompatible(160)){
								Graphics2D g2D = (Graphics2D) g;
								g2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
														RenderingHints.VALUE_INTERPOLATION_BILINEAR);
							}
							// Scaled drawing to largeurAffichee by hauteurAffichee is used when
							// not tiling, or when tiling but the image already covers the panel.
							g.drawImage(champImage.imageSource, champImage.xImage, champImage.yImage,
									champImage.largeurAffichee, champImage.hauteurAffichee, null);
						}
					}
				}
			}
		}
		else {
			// Dessin de l'image courante de l'image WD.
			g.drawImage(champImage.imageWD.getImageCourante().getImage(), 0, 0, null);
		}
	}

}
