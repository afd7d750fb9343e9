package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.color.ColorUtils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JLayeredPane;

/**
 * ChampBasePanel
 */
public class ChampBasePanel extends JLayeredPane {
	private int offsetX = 0, offsetY = 0;
	private int imageWidth = 0, imageHeight = 0;
	private double scale = 1;
	private BufferedImage image = null;
	/**
	 * In setMode, 78 selects setOriginalSize.
	 */
	private int mode = 78;
	private boolean tiled = false;
	private int alignment = 0x00;
	private byte hFit = 0;
	private byte vFit = 1;
	private int[] palette = null;
	private int srcX = 0;
	private int srcY = 0;
	private int srcWidth = 0;
	private int srcHeight = 0;
	private boolean gradientBackground = false;
	private Image overlay = null;

	public ChampBasePanel() {
		super();
		setOpaque(false);
		// Each resize reapplies the current mode so placement follows the new panel size.
		addComponentListener(new ResizeListener(this));
	}

	/**
	 * Suppression des images
	 */
	public void clearImages() {
		this.image = null;
		this.palette = null;
		this.overlay = null;
	}

	/**
	 * Permet de définir l'image, convertie selon le fit V si demandé
	 * 
	 * @param bufferedimage
	 * @param flag
	 */
	public void setImage(BufferedImage bufferedimage, boolean flag) {
		// The previous image's cached resources are flushed before it is dropped.
		if (image != null) {
			image.flush();
			image = null;
		}
		image = bufferedimage;
		if (image != null && flag) {
			// The conversion uses the current vFit, so setVFit must be called before setImage.
			image = fr.pcsoft.wdjava.ui.utils.ImageConverter.convertir(image, vFit);
		}
	}

	/**
	 * Retourne l'image associée
	 * 
	 * @return
	 */
	public BufferedImage getImage() {
		return image;
	}

	/**
	 * Permet de positionner l'image associée au panel en fonction de la propriété d'alignement passée en paramètre
	 * 
	 * @param _nAlignement
	 */
	public void applyAlignment(int _nAlignement) {
		// setMode runs first, so any offsets it computes use the previous alignment; the new
		// alignment applies from the next redraw.
		setMode(fr.pcsoft.wdjava.ui.flags.BitFlags.toBaseType(_nAlignement));
		setAlignment(_nAlignement);
	}

	/**
	 * Recalcule le positionnement de l'image selon le mode courant
	 */
	public void redraw() {
		// Palette images are cut from the source rectangle at paint time, so no placement is
		// computed for them.
		if (palette != null)
			return;
		if (image != null) {
			setMode(mode);
		}
	}

	/**
	 * Permet de définir le mode que l'on souhaite associer au panel
	 * 
	 * @param _nMode
	 */
	public void setMode(int _nMode) {
		// Without an image only the mode is stored; placement is computed later by redraw once an
		// image is present.
		if (image != null) {
			switch (_nMode) {
				case 78 :
					setOriginalSize();
					break;
				case 67 :
					centerOriginal();
					break;
				case 69 :
					fillPane();
					break;
				case 9 :
					fitToPane(true);
					break;
				case 77 :
					topLeftOriginal();
					break;
				case 7 :
					coverPane();
					break;
				case 5 :
					fitToPane(false);
					break;
				case 72 :
					fitCentered(false);
					break;
				case 10 :
					fitCentered(true);
					break;
				case 8 :
					coverCentered();
					break;
				default :
					mode = 78;
					setOriginalSize();
					break;
			}
		}
		mode = _nMode;
	}

	/**
	 * Permet de définir l'alignement du panel
	 * 
	 * @param _nAlignement
	 */
	public void setAlignment(int _nAlignement) {
		alignment = _nAlignement;
	}

	/**
	 * Retourne l'alignement actuellement associé
	 * 
	 * @return
	 */
	public int getAlignment() {
		return alignment;
	}

	/**
	 * Permet de retourner le mode actuellement associé au panel
	 * 
	 * @return
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * Permet de définir le fit h que l'on souhaite associer au panel
	 * 
	 * @param _hFit
	 */
	public void setHFit(byte _hFit) {
		hFit = _hFit;
	}

	/**
	 * Permet de retourner le fit h actuellement associé au panel
	 * 
	 * @return
	 */
	public byte getHFit() {
		return hFit;
	}

	/**
	 * Permet de définir le fit V que l'on souhaite associer au panel
	 * 
	 * @param _vFit
	 */
	public void setVFit(byte _vFit) {
		vFit = _vFit;
	}

	/**
	 * Retourne le fit V actuellement associé
	 * 
	 * @return
	 */
	public byte getVFit() {
		return vFit;
	}

	/**
	 * Permet de calculer et de conserver les offset X et Y
	 */
	public void computeOffsets() {
		// Bits d'alignement : 0x10000 centré verticalement, 0x20000 en bas,
		// 0x40000 centré horizontalement, 0x80000 à droite
		if ((alignment & 0xf0000 & 0x10000) == 0x10000) {
			// Example: panel height 100, imageHeight 40, scale 1.5 gives 50 - 60 / 2 = 20.
			offsetY = getHeight() / 2 - (int) (imageHeight * scale) / 2;
		} else if ((alignment & 0xf0000 & 0x20000) == 0x20000) {
			// The offset becomes negative when the scaled image is taller than the panel.
			offsetY = getHeight() - (int) (imageHeight * scale);
		} else {
			offsetY = 0;
		}
		if ((alignment & 0xf0000 & 0x40000) == 0x40000) {
			offsetX = getWidth() / 2 - (int) (imageWidth * scale) / 2;
		} else if ((alignment & 0xf0000 & 0x80000) == 0x80000) {
			offsetX = getWidth() - (int) (imageWidth * scale);
		} else {
			offsetX = 0;
		}
	}

	/**
	 * Affecte la palette
	 * 
	 * @param palette
	 */
	public void setPalette(int[] palette) {
		this.palette = palette;
	}

	/**
	 * Retourne la palette
	 * 
	 * @return
	 */
	public int[] getPalette() {
		return palette;
	}

	/**
	 * Permet de définir les coordonnées source de la palette
	 * 
	 * @param X
	 * @param Y
	 * @param w
	 * @param h
	 */
	public void setSource(int X, int Y, int w, int h) {
		// A width or height of -1 makes paintComponent use a square size derived from the image
		// height.
		srcY = Y;
		srcX = X;
		srcHeight = h;
		srcWidth = w;
	}

	/**
	 * @return Returns the srcX.
	 */
	public int getSrcX() {
		return srcX;
	}

	/**
	 * @return Returns the srcY.
	 */
	public int getSrcY() {
		return srcY;
	}

	/**
	 * @return Returns the srcWidth.
	 */
	public int getSrcWidth() {
		return srcWidth;
	}

	/**
	 * @return Returns the srcHeight.
	 */
	public int getSrcHeight() {
		return srcHeight;
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		int x = getWidth();
		int y = getHeight();

		if (image != null) {
			int iw = image.getWidth();
			int ih = image.getHeight();
			if (palette != null) {
				// An image that already matches the panel size is drawn as is, without cutting.
				if (iw == x && ih == y) {
					g.drawImage(image, 0, 0, null);
				} else {
					int w = srcWidth;
					int h = srcHeight;
					if (w == -1 || h == -1) {
						// Example: image height 48 gives w = h = 16; heights under 16 give 0.
						h = w = Math.max(0, (ih - 16) / 2);
					}

					fr.pcsoft.wdjava.ui.utils.ImageConverter.dessinerImageDecoupee((Graphics2D) g, image, palette, x, y, srcX, srcY, w, h);
				}
			} else if (mode == 77) {
				if (iw == x && ih == y) {
					g.drawImage(image, 0, 0, null);
				} else {
					Graphics2D g2 = (Graphics2D) g;

					// The texture is anchored at the offsets, so the image repeats from that point
					// across the filled area.
					g2.setPaint(new TexturePaint(image, new Rectangle(
							offsetX, offsetY, iw, ih)));
					g2.fillRect(offsetX, offsetY, x, y);
				}
			} else {

				// The left and right parts, (iw - 16) / 2 wide, are drawn at their own width, and
				// the 16-pixel middle strip is repeated between them. Example: iw 48 gives tileX
				// 16 and a middle strip from 16 to 32.
				if (tiled && iw != x) {
					int tileX = (iw - 16) / 2;

					Graphics2D g2 = (Graphics2D) g;

					BufferedImage imgTile = fr.pcsoft.wdjava.ui.utils.ImageConverter.extraireZone((Image) image, tileX,
							0, 16, ih);

					g2.setPaint(new TexturePaint(imgTile, new Rectangle(
							0, 0, 16, ih)));
					// Fills only the span between the two edge parts, from tileX to x - tileX.
					g2.fillRect(tileX, offsetY, x - tileX * 2, ih);

					// The temporary strip is released once the fill is done.
					imgTile.flush();

					g.drawImage(image, offsetX, offsetY, offsetX + tileX,
							offsetY + (int) (imageHeight), 0, 0, tileX, ih, null);

					g.drawImage(image, x - tileX, offsetY, x - tileX + tileX,
							offsetY + (int) (imageHeight), tileX + 16, 0, tileX + 16 + tileX, ih, null);
				} else {
					// Size comes from the dimensions and scale set by the mode methods.
					g.drawImage(image, offsetX, offsetY, (int) (imageWidth * scale), (int) (imageHeight * scale), null);
				}
			}
		} else if (gradientBackground) {
			Color col = getBackground();
			// A transparent panel uses the system control colour as the gradient base instead of
			// its background.
			if (!isOpaque())
				col = SystemColor.control;

			Graphics2D g2 = (Graphics2D) g;
			// The gradient runs from white blended with the base colour (factor 90) to the base
			// colour itself, over the panel height.
			g2.setPaint((Paint) fr.pcsoft.wdjava.ui.dessin.pattern.GradientPaintFactory.getGradient(
					6,
					ColorUtils.blend(Color.WHITE.getRGB(), col.getRGB(), 90).getRGB(), col.getRGB(),
					y));
			g2.fillRect(0, 0, x, y);
		}
	}

	public void paint(Graphics g) {
		// The overlay is drawn after super.paint, so it lies on top of child components.
		super.paint(g);
		if (overlay != null) {
			int x = getWidth();
			int y = getHeight();
			// Anchored at the bottom-right corner, clamped to 0 when the overlay is larger than
			// the panel.
			g.drawImage(overlay, Math.max(0, x - overlay.getWidth(null)), Math.max(0, y
					- overlay.getHeight(null)), null);
		}
	}

	/**
	 * Permet de redéfinir la taille originelle à l'image
	 */
	public void setOriginalSize() {
		// Requires a non-null image; setMode only calls it when one is set.
		imageWidth = image.getWidth();
		imageHeight = image.getHeight();
		scale = 1.0d;
		computeOffsets();
	}

	/**
	 * Permet de positionner l'image au centre de la zone
	 */
	public void centerOriginal() {
		// Centres the image at natural size and ignores the alignment bits.
		int pw = getWidth() / 2;
		int ph = getHeight() / 2;
		offsetX = pw - (image.getWidth(null) / 2);
		offsetY = ph - (image.getHeight(null) / 2);
		scale = 1.0d;
		imageWidth = image.getWidth();
		imageHeight = image.getHeight();
	}

	/**
	 * Permet de remplir la zone
	 */
	public void fillPane() {
		offsetX = 0;
		offsetY = 0;
		scale = 1.0d;
		// The image takes the panel size at scale 1, so it is stretched to fill the panel.
		imageWidth = getWidth();
		imageHeight = getHeight();
	}

	/**
	 * position l'image en haut à gauche
	 */
	public void topLeftOriginal() {
		offsetX = 0;
		offsetY = 0;
		scale = 1;
		imageWidth = image.getWidth();
		imageHeight = image.getHeight();
	}

	/**
	 * Met l'image à l'échelle pour qu'elle tienne entièrement dans la zone
	 */
	public void fitToPane(boolean flag) {
		// The largest scale at which both dimensions fit; flag caps it at 1 so small images are
		// not enlarged. Example: panel 200x100, image 400x100 gives min(0.5, 1.0) = 0.5.
		scale = Math.min((double) getWidth() / (double) image.getWidth(),
				(double) getHeight() / (double) image.getHeight());
		if (flag)
			scale = Math.min(scale, 1.0d);
		imageWidth = image.getWidth(null);
		imageHeight = image.getHeight(null);

		computeOffsets();
	}

	/**
	 * Permet de couvrir toute la zone
	 */
	public void coverPane() {
		// The smallest scale that covers both dimensions. Example: panel 200x100, image 400x100
		// gives 1.0, so the width overflows.
		scale = Math.max((double) getWidth() / (double) image.getWidth(),
				(double) getHeight() / (double) image.getHeight());

		imageWidth = image.getWidth(null);
		imageHeight = image.getHeight(null);
		computeOffsets();
	}

	/**
	 * Met l'image à l'échelle selon le plus petit des rapports zone/image et la centre
	 * 
	 * @param flag
	 */
	public void fitCentered(boolean flag) {
		// Scales by the smaller of the two ratios, so the whole image fits. Example:
		// panel 100x200, image 50x400 gives scale 0.5 and a size of 25x200.
		if ((double) getWidth() / (double) image.getWidth() < (double) getHeight() / (double) image.getHeight()) {
			scale = (double) getWidth() / (double) image.getWidth();
		} else {
			scale = (double) getHeight() / (double) image.getHeight();
		}

		if (flag)
			scale = Math.min(scale, 1.0d);

		int pw = getWidth() / 2;
		int ph = getHeight() / 2;

		// Centres the scaled image; the offsets are negative when it is larger than the panel.
		offsetX = (int) (pw - ((double) image.getWidth() * scale) / 2.0d);
		offsetY = (int) (ph - ((double) image.getHeight() * scale) / 2.0d);

		imageWidth = image.getWidth();
		imageHeight = image.getHeight();
	}

	/**
	 * Met l'image à l'échelle pour couvrir la zone et la centre
	 */
	public void coverCentered() {
		scale = Math.max((double) getWidth() / (double) image.getWidth(),
				(double) getHeight() / (double) image.getHeight());

		int pw = getWidth() / 2;
		int ph = getHeight() / 2;

		offsetX = (int) (pw - (double) (image.getWidth() * scale) / 2.0d);
		offsetY = (int) (ph - (double) (image.getHeight() * scale) / 2.0d);

		imageWidth = image.getWidth();
		imageHeight = image.getHeight();
	}

	public void setTiled(boolean _nTiled) {
		tiled = _nTiled;
	}

	public boolean isTiled() {
		return tiled;
	}

	/**
	 * @param _bGrad
	 *            The gradientBackground to set.
	 */
	public void setGradientBackground(boolean _bGrad) {
		gradientBackground = _bGrad;
	}

	/**
	 * @param _image
	 *            The overlay to set.
	 */
	public void setOverlay(Image _image) {
		if (_image != null) {
			// Only BufferedImage overlays are converted; other images are stored as given.
			if (_image instanceof BufferedImage)
				_image = fr.pcsoft.wdjava.ui.flags.ImageUtil.convertirImage((BufferedImage) _image);
		}

		overlay = _image;
	}
}
