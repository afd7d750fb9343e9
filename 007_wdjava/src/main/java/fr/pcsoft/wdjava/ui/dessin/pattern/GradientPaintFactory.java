package fr.pcsoft.wdjava.ui.dessin.pattern;

import fr.pcsoft.wdjava.ui.dessin.bitmap.BufferedImageSource;
import fr.pcsoft.wdjava.ui.dessin.bitmap.ImagePaintAdapter;
import fr.pcsoft.wdjava.ui.dessin.bitmap.Brush;

import java.lang.ref.WeakReference;

/**
 * Fabrique de pinceaux à motif et à gradient, avec un petit cache circulaire
 */
@SuppressWarnings("deprecation")
public class GradientPaintFactory {
	/** Dessine un motif horizontal */
	public static final int HORIZONTAL = 0;
	/** Dessine un motif Vertical */
	public static final int VERTICAL = 1;
	/** Dessine un motif Diagonale */
	public static final int DIAGONAL = 2;
	/** Dessine un motif Diagonale inversée */
	public static final int ANTI_DIAGONAL = 3;
	/** Dessine un motif en grille */
	public static final int GRID = 4;
	/** Dessine un motif en croix */
	public static final int DIAGONAL_CROSS = 5;
	/** Dessine un motif en dégradé */
	public static final int GRADIENT = 6;

	/** Taille d'une tuile d'un motif */
	final static int TILE_SIZE = 8;

	/** Cache des pinceaux pour économiser de la mémoire */
	private static final int CACHE_SIZE = 5;
	private static WeakReference[] cacheSlots = new WeakReference[CACHE_SIZE];
	private static int nextSlot = 0;

	/**
	 * Retrouve le pinceau avec cette clé dans le cache
	 * @param iKey la clé du pinceau
	 * @return le pinceau associé à la clé dans le cache
	 **********************************************************************
	 */
	private static final CachedPaint findCached(long iKey) {
		for( int i=0; i<CACHE_SIZE; i++) {
			// Crée un index circulaire à partir du dernier emplacement utilisé
			int actual = (i+nextSlot) % CACHE_SIZE;
			WeakReference slot = cacheSlots[actual];
			if (slot != null) {
				CachedPaint paint = ((CachedPaint)slot.get());
				if (paint != null && paint.getKey() == iKey) return paint;
			}
		}
		return null;
	}

	/**
	 * Ajoute un pinceau au cache (d'ou il pourra être éjecté)
	 * @param iCachedPaint le pinceau à mémoriser
	 **********************************************************************
	 */
	private static final void remember(CachedPaint iCachedPaint) {
		nextSlot++;
		if (nextSlot >= CACHE_SIZE) nextSlot = 0;
		cacheSlots[nextSlot] = new WeakReference(iCachedPaint);
	}

	/**
	 * Crée une clé de cache pour des pinceaux à Gradient
	 * @param iPattern motif du pinceau
	 * @param iColor couleur 1
	 * @param iColor2 couleur 2
	 * @param iSize longueur du gradient
	 * @return une clé de cache
	 **********************************************************************
	 */
	private static final long makeKey4(int iPattern, int iColor, int iColor2, int iSize) {
		return (((1l*31 + iPattern)*29 + iColor)*17 + iColor2)*13 + iSize;
	}

	/**
	 * Crée une clé de cache pour des pinceaux à motif
	 * @param iPattern motif du pinceau
	 * @param iColor couleur
	 * @return une clé de cache
	 **********************************************************************
	 */
	private static final long makeKey2(int iPattern, int iColor) {
		return (1l * 31 + iPattern) * 29 + iColor;
	}

	/**
	 *Renvoi un paint pour le motif et la couleur spécifié.
	 **********************************************************************
	 */
	public static final CachedTexturePaint getPattern(int iPattern, int iColor) {
		// Crée une clé du brush et chercher si un brush identique existe dans le cache
		long key = makeKey2(iPattern, iColor);
		CachedPaint p = findCached(key);
		if ( p != null) return ((CachedTexturePaint)p);
		switch (iPattern) {
			case HORIZONTAL:
			case VERTICAL:
			case DIAGONAL:
			case ANTI_DIAGONAL:
			case GRID:
			case DIAGONAL_CROSS:
				p = new CachedTexturePaint(key, iPattern, iColor);
				break;
		}
		if (p != null) remember(p);
		return (CachedTexturePaint)p;
	}

	/**
	 * Dessine un motif dans un graphic2D. C'est un utilitaire statique.
	 * @param iBI l'image source
	 * @param iPattern le type de motif utilisé (HORIZONTAL, VERTICAL...)
	 * @param iColor la couleur utilisée par le paint
	 **********************************************************************
	 */
	public static final void drawPattern(BufferedImageSource iBI, int iPattern, int iColor) {
		ImagePaintAdapter graphic2D = new ImagePaintAdapter(iBI, true);
		Brush bruch = new Brush();
		bruch.setColor(iColor);
		bruch.setStroke(graphic2D.createStroke(1));
		switch (iPattern) {
			case HORIZONTAL:
				graphic2D.drawLine(0, TILE_SIZE/2, TILE_SIZE, TILE_SIZE/2, bruch);
				break;
			case VERTICAL:
				graphic2D.drawLine(TILE_SIZE/2, 0, TILE_SIZE/2, TILE_SIZE, bruch);
				// Dessine une ligne verticale au milieu de la tuile Bitmap
				break;
			case DIAGONAL:
				// Dessine une ligne diagonale de 0,0 à TileSize,TileSize
				graphic2D.drawLine(0, 0, TILE_SIZE, TILE_SIZE, bruch);
				break;
			case ANTI_DIAGONAL:
				graphic2D.drawLine(0, TILE_SIZE-1, TILE_SIZE-1, 0, bruch);
				break;
			case GRID:
				// Dessine une ligne verticale et une horizontale au milieu de la tuile Bitmap
				graphic2D.drawLine(0, TILE_SIZE/2, TILE_SIZE, TILE_SIZE/2, bruch);
				graphic2D.drawLine(TILE_SIZE/2, 0, TILE_SIZE/2, TILE_SIZE, bruch);
				break;
			case DIAGONAL_CROSS:
				// Dessine une ligne diagonale de 0,0 à TileSize,TileSize et une autre de 0,TileSize-1 à TileSize-1,0
				graphic2D.drawLine(0, 0, TILE_SIZE, TILE_SIZE, bruch);
				graphic2D.drawLine(0, TILE_SIZE-1, TILE_SIZE-1, 0, bruch);
				break;
		}
	}

	/**
	 * Renvoi un paint pour le motif et les couleurs du gradient spécifié.
	 * @param iPattern motif du pinceau (GRADIENT seulement supporté ici)
	 * @param iColor couleur
	 * @param iColor2 couleur 2
	 * @param iSize longueur du gradient
	 * @return une CachedPaint qui devra être flushé quand plus utilisé ou une valeur null.
	 **********************************************************************
	 */
	public static final CachedPaint getGradient(int iPattern, int iColor, int iColor2, int iSize) {
		CachedPaint p = null;
		// Crée une clé du brush et chercher si un brush identique existe dans le cache
		long key = makeKey4(iPattern, iColor, iColor2, iSize);
		p = findCached(key);
		if ( p != null) return p;
		switch (iPattern) {
			case GRADIENT:
				p = new CachedGradientPaint(key, iSize, iColor, iColor2);
				break;
		}
		if (p != null) remember(p);
		return p;
	}
}
