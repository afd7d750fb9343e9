package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

class WDImagePanel extends JPanel {

	private Color background;
	 
	private final WDImage image;

	private static String[] messages = { decodeChars(stringToChars("")),decodeChars(stringToChars("")),decodeChars(stringToChars("")),decodeChars(stringToChars("")), decodeChars(stringToChars(""))};

	public WDImagePanel(final WDImage parent) {
		super();
		image = parent;
		background = null;
		setOpaque(false);
		this.addComponentListener(new EcouteurRedimensionImage(this));
	}

	private void setBackgroundColor(final Color coul) {
		background = coul;
	}

	@Override
	protected void paintComponent(final Graphics g) {
		// Remplit le fond si une couleur est définie.
		if (background != null) {
			g.setColor(background);
			g.fillRect(0, 0, image.displayComponent.getWidth(), image.displayComponent.getHeight());
		}

		if (WDImage.getRenderCache(image) == null) {
			if (WDImage.getSourceImage(image) != null) {

				if (WDImage.getMask(image) != null) {
					// Si l'image en cours contient un masque,
					// nous affichons l'image avec le masque sans nous soucier de la position et du réglage de l'image.
					ImageTools.drawNineSlice((Graphics2D) g, WDImage.getSourceImage(image), WDImage.getMask(image), this.getWidth(), this.getHeight(),
							WDImage.getSliceLeft(image), WDImage.getSliceTop(image), WDImage.getSliceRight(image), WDImage.getSliceBottom(image));
				} else {
					// Sinon l'image en cours ne contient pas de masque.
					if (WDImage.getOriginalHeight(image) <= 0 || WDImage.getOriginalWidth(image) <= 0) {
						return;
					}
					if (WDImage.getPlacementMode(image) == 77
							&& (WDImage.getSourceImage(image).getWidth(null) < this.getWidth() || WDImage.getSourceImage(image)
									.getHeight(null) < this.getHeight())) {
						// Mosaïque : l'image est répétée pour couvrir le panneau.
						if (WDImage.getPlacementMode(image) == 77) {
							final Graphics2D g2 = (Graphics2D) g;
							g2.setPaint(new TexturePaint(WDImage.getSourceImage(image), new Rectangle(WDImage.getImageX(image), WDImage.getImageY(image), WDImage.getSourceImage(image).getWidth(null),WDImage.getSourceImage(image).getHeight(null))));
							g2.fillRect(WDImage.getImageX(image), WDImage.getImageY(image), this.getWidth(), this.getHeight());
						}
					} else {
						// Dans le cas où le réglage en cours n'est pas la mosaïque ou qu'aucun réglage n'est utilisé,
						// nous affichons l'image en utilisant les coordonnées et les dimensions de l'image.
						g.drawImage(WDImage.getSourceImage(image), WDImage.getImageX(image), WDImage.getImageY(image), WDImage.getDisplayWidth(image), WDImage.getDisplayHeight(image), null);
					}
				}
			}
		} else {
			g.drawImage(WDImage.getRenderCache(image).getImage(), 0, 0, null);
		}
		g.dispose();
	}

	//******** Position de l'image ********

	// Taille d'origine, puis alignement.
	private void resetPlacement() {
		WDImage.setDisplayWidth(image, WDImage.getOriginalWidth(image));
		WDImage.setDisplayHeight(image, WDImage.getOriginalHeight(image));
		WDImage.setScale(image, 1.0);
		this.applyAlignment();
	}

	// Taille d'origine, centrée dans le panneau.
	private void centerImage() {
		final int panelX = this.getWidth() / 2;
		final int panelY = this.getHeight() / 2;

		WDImage.setImageX(image, panelX - (WDImage.getSourceImage(image).getWidth(null) / 2));
		WDImage.setImageY(image, panelY - (WDImage.getSourceImage(image).getHeight(null) / 2));
		WDImage.setScale(image, 1.0);
		WDImage.setDisplayWidth(image, WDImage.getOriginalWidth(image));
		WDImage.setDisplayHeight(image, WDImage.getOriginalHeight(image));
	}

	// Étire l'image sur toute la surface du panneau.
	private void stretchToPanel() {
		WDImage.setImageX(image, 0);
		WDImage.setImageY(image, 0);
		WDImage.setScale(image, 1.0);
		WDImage.setDisplayWidth(image, this.getWidth());
		WDImage.setDisplayHeight(image,this.getHeight());
	}

	// Taille d'origine, en haut à gauche.
	private void resetSize() {
		WDImage.setImageX(image, 0);
		WDImage.setImageY(image, 0);
		WDImage.setScale(image, 1.0);
		WDImage.setDisplayWidth(image, WDImage.getOriginalWidth(image));
		WDImage.setDisplayHeight(image, WDImage.getOriginalHeight(image));
	}

	// Agrandit ou réduit l'image pour qu'elle tienne entièrement dans le panneau.
	private void fitInside() {
		final double scaleWidth = (double) this.getWidth() / (double) WDImage.getSourceImage(image).getWidth(null);
		final double scaleHeight = (double) this.getHeight() / (double) WDImage.getSourceImage(image).getHeight(null);

		WDImage.setScale(image, Math.min(scaleWidth, scaleHeight));
		WDImage.setDisplayWidth(image, (int) (WDImage.getSourceImage(image).getWidth() * WDImage.getScale(image)));
		WDImage.setDisplayHeight(image, (int) (WDImage.getSourceImage(image).getHeight() * WDImage.getScale(image)));
		this.applyAlignment();
	}

	// Agrandit ou réduit l'image pour qu'elle couvre tout le panneau.
	private void fillPanel() {
		final double scaleWidth = (double) this.getWidth() / (double) WDImage.getSourceImage(image).getWidth(null);
		final double scaleHeight = (double) this.getHeight() / (double) WDImage.getSourceImage(image).getHeight(null);
		WDImage.setScale(image, Math.max(scaleWidth, scaleHeight));
		WDImage.setDisplayWidth(image, (int) (WDImage.getScale(image) * WDImage.getSourceImage(image).getWidth()));
		WDImage.setDisplayHeight(image, (int) (WDImage.getScale(image) * WDImage.getSourceImage(image).getHeight()));
		this.applyAlignment();
	}

	// Échelle selon le plus petit des rapports panneau/image, image centrée.
	private void fitKeepAspect() {
		if ((double) this.getWidth() / WDImage.getSourceImage(image).getWidth() < (double) this.getHeight() / WDImage.getSourceImage(image).getHeight()) {
			WDImage.setScale(image, (double) this.getWidth() / WDImage.getSourceImage(image).getWidth());
		} else {
			WDImage.setScale(image, (double) this.getHeight() / WDImage.getSourceImage(image).getHeight());
		}
		final int panelX = this.getWidth() / 2;
		final int panelY = this.getHeight() / 2;
		WDImage.setDisplayWidth(image, (int) (WDImage.getScale(image) * WDImage.getSourceImage(image).getWidth()));
		WDImage.setDisplayHeight(image, (int) (WDImage.getScale(image) * WDImage.getSourceImage(image).getHeight()));
		WDImage.setImageX(image, panelX - (WDImage.getDisplayWidth(image) / 2));
		WDImage.setImageY(image, panelY - (WDImage.getDisplayHeight(image) / 2));
	}

	// Couvre tout le panneau, image centrée.
	private void coverPanel() {
		final double scaleWidth = (double) this.getWidth()
				/ (double) WDImage.getSourceImage(image).getWidth(null);
		final double scaleHeight = (double) this.getHeight()
				/ (double) WDImage.getSourceImage(image).getHeight(null);
		WDImage.setScale(image, Math.max(scaleWidth, scaleHeight));
		final int panelX = this.getWidth() / 2;
		final int panelY = this.getHeight() / 2;
		WDImage.setDisplayWidth(image,
				(int) (WDImage.getScale(image) * WDImage.getSourceImage(image).getWidth()));
		WDImage.setDisplayHeight(image, (int) (WDImage.getScale(image) * WDImage.getSourceImage(image).getHeight()));
		WDImage.setImageX(image, panelX - (WDImage.getDisplayWidth(image) / 2));
		WDImage.setImageY(image, panelY - (WDImage.getDisplayHeight(image) / 2));
	}

	/**
	 * Calcule la position de l'image selon son alignement.
	 */
	private void applyAlignment() {
		if ((WDImage.getAlignment(image) & 0xf0000 & 0x10000) == 0x10000) {
			// Si l'option "Centré verticalement" est sur "vrai" nous effectuons
			// un calcul pour définir la position Y de l'image.
			WDImage.setImageY(image, this.getHeight() / 2
					- (WDImage.getDisplayHeight(image) / 2));
		} else if ((WDImage.getAlignment(image) & 0xf0000 & 0x20000) == 0x20000) {
			// Si l'option "Décalé en bas" est sur "vrai" nous alignons
			// l'image sur le bas du panneau.
			WDImage.setImageY(image, this.getHeight()
					- WDImage.getDisplayHeight(image));
		} else {
			// Sinon nous fixons la position Y de l'image à 0.
			WDImage.setImageY(image, 0);
		}

		if ((WDImage.getAlignment(image) & 0xf0000 & 0x40000) == 0x40000) {
			// Si l'option "Centré horizontalement" est sur "vrai" nous effectuons
			// un calcul pour définir la position X de l'image.
			WDImage.setImageX(image, this.getWidth() / 2
					- (WDImage.getDisplayWidth(image) / 2));
		} else if ((WDImage.getAlignment(image) & 0xf0000 & 0x80000) == 0x80000) {
			// Si l'option "Décalé vers la droite" est sur "vrai" nous alignons
			// l'image sur la droite du panneau.
			WDImage.setImageX(image, this.getWidth()
					- WDImage.getDisplayWidth(image));
		} else {
			// Sinon nous fixons la position X de l'image à 0.
			WDImage.setImageX(image, 0);
		}
	}

	/**
	 * Définit la hauteur affichée de l'image (-1 : hauteur de l'image source).
	 *
	 * @param hauteur
	 *            int
	 */
	private void setImageHeight(int hauteur) throws WDException {
		// On sauvegarde la hauteur demandée dans l'image.
		WDImage.setRequestedHeight(image, hauteur);

		// Nous prenons la hauteur de l'image si -1 est passé en paramètre.
		final int hr = WDImage.getSourceImage(image).getHeight(null);
		if (hauteur == -1) {
			hauteur = hr;
		} else if (hauteur < 0) {
			// Exception si la hauteur utilisée est négative.
			throw new WDException(WDMSG.getMessageWithTwoArgs(messages[1],image.getNom().getString() , WDMSG.getMessageE(messages[3]) ) );
		}

		// La hauteur est limitée à la hauteur de l'image.
		hauteur = Math.min(hauteur, hr);
		WDImage.setCropHeight(image, hauteur);

		WDImage.setVisibleHeight(image, Math.min(hr - Math.min(WDImage.getCropY(image), hr), hauteur));
		WDImage.getImagePanel(image).repaint();
	}

	/**
	 * Définit la largeur affichée de l'image (-1 : largeur de l'image source).
	 *
	 * @param largeur
	 *            int
	 */
	private void setImageWidth(int largeur) throws WDException {
		// On sauvegarde la largeur demandée dans l'image.
		WDImage.setRequestedWidth(image, largeur);

		// Nous prenons la largeur de l'image si -1 est passé en paramètre.
		final int wr = WDImage.getSourceImage(image).getWidth(null);
		if (largeur == -1) {
			largeur = wr;
		}

		// Exception si la largeur utilisée est négative.
		if (largeur < 0) {
			throw new WDException(WDMSG.getMessageWithTwoArgs(messages[1],image.getNom().getString(), WDMSG.getMessageE(messages[2])) );
		}

		// La largeur est limitée à la largeur de l'image.
		largeur = Math.min(largeur, wr);
		WDImage.setCropWidth(image, largeur);

		WDImage.setVisibleWidth(image, Math.min(wr - Math.min(WDImage.getCropX(image), wr), largeur));
		WDImage.getImagePanel(image).repaint();
	}

	/**
	 * Applique un décalage horizontal à la zone affichée de l'image.
	 *
	 * @param x
	 *            int
	 */
	private void setHorizontalCrop(int x) throws WDException {
		if (x < 0) {
			throw new WDException(WDMSG	.getMessageWithTwoArgs(messages[1],image.getNom().getString() , WDMSG.getMessageE(messages[0]) ) );
		}
		x = Math.min(x, WDImage.getSourceImage(image).getWidth(null));
		WDImage.setVisibleWidth(image,Math.min(WDImage.getSourceImage(image).getWidth(null) - x,WDImage.getCropWidth(image)));
		WDImage.getImagePanel(image).repaint();
	}

	/**
	 * Applique un décalage vertical à la zone affichée de l'image.
	 *
	 * @param y
	 *            int
	 */
	private void setVerticalCrop(int y) throws WDException {
		if (y < 0) {
			throw new WDException(WDMSG.getMessageWithTwoArgs(messages[1],image.getNom().getString(), WDMSG.getMessageE(messages[4])) );
		}
		y = Math.min(WDImage.getSourceImage(image).getHeight(null), y);
		WDImage.setVisibleHeight(image,Math.min(WDImage.getSourceImage(image).getHeight(null) - y,WDImage.getCropHeight(image)));
		WDImage.getImagePanel(image).repaint();
	}

	/**
	 * Rend le contenu du panneau dans une nouvelle image avec la transformation demandée.
	 * Attention, l'image retournée a toujours les dimensions du panneau,
	 * même si la transformation est une rotation.
	 * @param type type de transformation
	 * @param p1 premier paramètre de la transformation
	 * @param p2 deuxième paramètre de la transformation
	 * @param p3 troisième paramètre de la transformation
	 * @return l'image transformée
	 */
	private BufferedImage renderTransformed(final int type, final int p1,final int p2,final int p3) {
		BufferedImage result = ImageTools.createImage(this.getWidth(), this.getHeight(),false);
		// Remplit le fond avec la couleur du panneau si elle existe.
		Graphics2D g2 = (Graphics2D)result.getGraphics();
		Color clr = ColorUtils.swapChannels(WDImage.getImagePanel(image));
		if( clr != null ){
			g2.setColor(clr);
			g2.fillRect(0, 0, this.getWidth(), this.getHeight());
		}
		switch (type) {
		case 1:
			g2.scale(1, -1);
			g2.translate(0, -this.getHeight());
			break;
		case 2:
			g2.scale(-1, 1);
			g2.translate(-this.getWidth(), 0);
			break;
		case 4:
			// Application de la transformation au panneau
			g2.rotate( Math.toRadians( p1 ), this.getWidth()/ 2, this.getHeight() / 2);
			break;
		default:
			break;
		}
		// Dessin du contenu dans l'image
		Shape oldClip = g2.getClip();
		g2.setClip(0, 0, this.getWidth(), this.getHeight());
		this.paintComponent(g2);
		g2.setClip(oldClip);
		g2.dispose();

		// Application de la transformation à l'image.
		switch (type) {
		case 8:
			result = ImageTools.invert(result);
			break;
		case 16:
			result = ImageTools.adjustBrightness(result,p1);
			break;
		case 32:
			result = ImageTools.adjustHsb(result,0,p1,0);
			break;
		case 64:
			result = ImageTools.adjustHsb(result,p1,0,0);
			break;
		case 128:
			result = ImageTools.adjustHsb(result,p1,p2,p3);
			break;
		case 256:
			result = ImageTools.scale(result, p1, p2);
			break;
		default:
			break;
		}
		return result;
	}

	// Appel des methodes de la classe WDImagePanel.
	static void applyAlignment(final WDImagePanel image) { image.applyAlignment(); }
	static void setImageHeight(final WDImagePanel image, final int hauteur)throws WDException { image.setImageHeight(hauteur); }
	static void setImageWidth(final WDImagePanel image, final int largeur) throws WDException {image.setImageWidth(largeur);}
	static void setHorizontalCrop(final WDImagePanel image, final int x) throws WDException {image.setHorizontalCrop(x);};
	static void setVerticalCrop(final WDImagePanel image, final int y)throws WDException { image.setVerticalCrop(y); }
	static void resetPlacement(final WDImagePanel image) { image.resetPlacement(); }
	static void centerImage(final WDImagePanel image) { image.centerImage(); }
	static void stretchToPanel(final WDImagePanel image) { image.stretchToPanel(); }
	static void resetSize(final WDImagePanel image) { image.resetSize(); }
	static void fitInside(final WDImagePanel image) {image.fitInside();}
	static void fillPanel(final WDImagePanel image) { image.fillPanel(); }
	static void fitKeepAspect(final WDImagePanel image) { image.fitKeepAspect(); }
	static void coverPanel(final WDImagePanel image) {image.coverPanel();}
	static BufferedImage renderTransformed(final WDImagePanel image, final int type, final int p1,final int p2,final int p3){return image.renderTransformed(type, p1, p2, p3);}
	static void setBackgroundColor(final WDImagePanel image, final Color color){image.setBackgroundColor(color);}

	static WDImage getImage(final WDImagePanel image){return image.image;}

	private static char[] stringToChars(final String $s) {
		final char[] $carr = $s.toCharArray();
		if (1 >= $carr.length) {
			$carr[0] ^= 0x24;
		}
		return $carr;
	}

	// Décode une chaîne stockée avec une clé XOR cyclique.
	private static String decodeChars(final char[] $carr) {
		final int $len = $carr.length;
		for (int $i = 0; $i < $len; $i++) {
			final int $key;
			switch ($i % 5) {
			case 0:
				$key = 0x23;
				break;
			case 1:
				$key = 0x63;
				break;
			case 2:
				$key = 0x42;
				break;
			case 3:
				$key = 0xE;
				break;
			default:
				$key = 0x24;
				break;
			}
			$carr[$i] ^= $key;
		}
		return new String($carr).intern();
	}
}
