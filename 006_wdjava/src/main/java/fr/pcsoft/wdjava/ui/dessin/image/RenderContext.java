package fr.pcsoft.wdjava.ui.dessin.image;

import fr.pcsoft.wdjava.ui.exif.ImageLoader;
import fr.pcsoft.wdjava.ui.color.ColorUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Représente un contexte de dessin permettant via une API de dessin commune de tracer dans
 * une image.
 * 
 */
public class RenderContext
		extends DrawingTarget {

	/**
	 * Image support du contexte de dessin.
	 */
	private BufferedImage image = null;

	/**
	 * Instancie un nouveau contexte de dessin sur une image.
	 * 
	 * @param _image
	 *           l'image.
	 */
	public RenderContext(BufferedImage _image) {
		this((Graphics2D) _image.getGraphics(), _image);
	}

	/**
	 * Instancie un nouveau contexte de dessin.
	 * 
	 * @param _graphiques
	 *           le contexte graphique.
	 */
	public RenderContext(Graphics2D _graphiques, BufferedImage _image) {
		super(_graphiques);
		image = _image;
	}

	public static final RenderContext wrap(BufferedImage _image) {
		return new RenderContext(_image);
	}

	public static final RenderContext loadImage(String _chemin) {
		BufferedImage image = ImageLoader.loadImage(_chemin);
		if (image != null) {
			return new RenderContext(image);
		}
		return null;
	}

	public static final RenderContext createFilled(int _width, int _height, int _couleurFond, int _couleurCourbe, boolean _alpha) {
		BufferedImage image = fr.pcsoft.wdjava.ui.input.ImageTransforms
				.createImage(_width, _height, _alpha);
		if (ColorUtil.alpha(_couleurCourbe) > 0) {
			Graphics g = image.getGraphics();
			g.setColor(new Color(_couleurCourbe));
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
		}
		return new RenderContext(image);
	}

	public final DrawingItem duplicate(boolean _x) {
		return new ImageItem(_x ? fr.pcsoft.wdjava.ui.input.ImageTransforms.resize(image, -1, -1) : image);
	}

	public final BufferedImage getImage() {
		return image;
	}

	/**
	 * Retourne la largeur de l'image
	 * 
	 * @return la largeur de l'image en pixels
	 */
	public final int getWidth() {
		return image != null ? image.getWidth() : 0;
	}

	/**
	 * Retourne la hauteur de l'image
	 * 
	 * @return la hauteur de l'image en pixels
	 */
	public final int getHeight() {
		return image != null ? image.getHeight() : 0;
	}

	/**
	 * Indique si l'image contient des pixels semi-transparents.
	 * 
	 * @return <code>true</code> si l'image est semi-transparente, <code>false</code> sinon.
	 */
	public final boolean hasAlpha2() {
		return image != null ? image.getColorModel().hasAlpha() : false;
	}

	public final int getPixelSize2() {
		return image != null ? image.getColorModel().getPixelSize() : -1;
	}

	@Override
	public void release() {
		super.release();
		if (image != null) {
			image = null;
		}
	}
}
