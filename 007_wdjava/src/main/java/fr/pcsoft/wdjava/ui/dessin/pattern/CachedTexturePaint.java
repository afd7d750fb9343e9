package fr.pcsoft.wdjava.ui.dessin.pattern;

import fr.pcsoft.wdjava.ui.dessin.bitmap.BufferedImageSource;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;

import java.awt.Graphics2D;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Paint de texture qui sauvegarde une information de cache pour permettre de le supprimer
 * ensuite
 *
 */
public class CachedTexturePaint
	extends TexturePaint
	implements CachedPaint
{

	/** La taille de la tuile du pinceau*/
	private static final int TILE_SIZE = 8;

	/** La clé du pinceau */
	private long key = 0;

	/**
	 * Constructeur
	 * @param iKey information de clé du paint
	 * @param iPattern type de dessin
	 * @param iColor couleur utilisé
	 */
	public CachedTexturePaint(long iKey, int iPattern, int iColor) {
		super(createTile(iColor, iPattern), new Rectangle2D.Float(0f,0f,TILE_SIZE,TILE_SIZE));
		key = iKey;
	}

	/**
	 * Libération des resources contenu dans le paint.
	 */
	public void flush2() {
		if (super.getImage() != null) {
			super.getImage().flush();
		}
	}

	/**
	* Crée la tuile du paint
	* @param iColor la couleur utilisée par le paint
	* @param iPattern le type de motif utilisé (HORIZONTAL, VERTICAL...)
	* @return une image 8x8 contenant la tuile
	*/
	private static BufferedImage createTile(int iColor, int iPattern) {
		BufferedImage image = ImageConverter.createImage(TILE_SIZE, TILE_SIZE , true);
		Graphics2D tileGraphic = (Graphics2D)image.getGraphics();
		GradientPaintFactory.drawPattern(new BufferedImageSource(tileGraphic,image), iPattern,iColor);
		return image;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.dessin.pattern.CachedPaint#getKey()
	 **********************************************************************
 	 */
	public long getKey() {
		return key;
	}

}
