/*
 * Hands out hatch textures and vertical gradients, reusing recent ones through a five-slot
 * circular cache of weak references. getTexture and getGradient derive an id from their arguments,
 * search the cache, and only build and register a new paint on a miss. drawHatch is the routine
 * that TexturePattern calls to paint one 8x8 tile. The cache arrays and index are static and
 * unsynchronized, shared by all callers.
 */
package fr.pcsoft.wdjava.framework.ihm.paint.texture;

import fr.pcsoft.wdjava.framework.ihm.paint.graphics.DrawStyle;
import fr.pcsoft.wdjava.framework.ihm.paint.graphics.GraphicsCanvas;
import fr.pcsoft.wdjava.framework.ihm.paint.graphics.ImageGraphics;

import java.lang.ref.WeakReference;

public class TextureFactory
{
	public static final int			TEXTURE_HACHURE_HORIZONTALE					= 0;
	public static final int			TEXTURE_HACHURE_VERTICALE					= 1;
	public static final int			TEXTURE_HACHURE_DIAGONALE_60				= 2;
	public static final int			TEXTURE_HACHURE_DIAGONALE_120				= 3;
	public static final int			TEXTURE_HACHURE_CROISEE						= 4;
	public static final int			TEXTURE_HACHURE_DIAGONALE_CROISEE			= 5;
	public static final int			TEXTURE_DEGRADE_VERTICAL_SIMPLE				= 6;

	// Les textures générées sont de taille 8x8.
	static final int				TILE_SIZE									= 8;

	// Cache circulaire des textures déjà créées.
	private final static int		CACHE_SIZE									= 5;
	/**
	 * Weak references let the garbage collector reclaim paints nobody else holds; such slots then
	 * read back null and count as misses.
	 */
	private static WeakReference[]	cache										= new WeakReference[CACHE_SIZE];
	/**
	 * Points at the slot written most recently.
	 */
	private static int				cacheIndex									= 0;


	/**
	 * Scans all five slots starting at cacheIndex and stops at the first live paint whose id
	 * matches, or returns null when none does.
	 */
	private static final CachedPaint findCached(long pId)
	{
		CachedPaint vPaint = null;

		WeakReference vRef = null;
		for (int vIndexCount = 0; vIndexCount < CACHE_SIZE; vIndexCount++)
		{
			vRef = cache[(vIndexCount + cacheIndex) % CACHE_SIZE];

			if (vRef != null)
			{
				vPaint = (CachedPaint) vRef.get();
				// A non-matching paint is reset to null so the loop never returns the wrong entry.
				if (vPaint != null)
				{
					// y'a t'il déjà une texture enregistrée avec cet id?
					if (vPaint.getId() == pId)
						break;
					else
						vPaint = null;
				}
			}
		}

		return vPaint;
	}


	/**
	 * Moves one slot forward, wrapping from 4 back to 0, and overwrites that slot, so the sixth
	 * insert replaces the oldest entry.
	 */
	private static final void addToCache(CachedPaint pPaint)
	{
		cacheIndex = cacheIndex + 1;
		if (cacheIndex >= CACHE_SIZE)
			cacheIndex = 0;
		cache[cacheIndex] = new WeakReference(pPaint);
	}


	/**
	 * Mixes the four arguments with small prime multipliers; different arguments can still give
	 * the same id.
	 */
	private static final long computeKey(int pStyle, int pColor, int pBKColor, int pTopDepth)
	{
		long vId = 1L * 31L + pStyle;
		vId = vId * 29L + pColor;
		vId = vId * 17L + pBKColor;
		vId = vId * 13L + pTopDepth;
		return vId;
	}


	/**
	 * Example: style 1 and color 2 give (31 + 1) * 29 + 2 = 930.
	 */
	private static final long computeKey(int pStyle, int pColor)
	{
		long vId = 1L * 31L + pStyle;
		vId = vId * 29L + pColor;
		return vId;
	}


	/**
	 * Returns the cached or newly built hatch tile for a style and color, or null for any style
	 * outside 0..5, including the gradient style 6.
	 */
	public static final TexturePattern getTexture(int pStyle, int pColor)
	{
		// On va calculer une id unique pour ce style de texture (permetra d'utiliser le cache).
		long vId = computeKey(pStyle, pColor);

		CachedPaint vPaint = findCached(vId);
		if (vPaint != null)
			return (TexturePattern) vPaint;

		// Création du style à la volée

		switch (pStyle)
		{
			case TEXTURE_HACHURE_HORIZONTALE:
			case TEXTURE_HACHURE_VERTICALE:
			case TEXTURE_HACHURE_DIAGONALE_60:
			case TEXTURE_HACHURE_DIAGONALE_120:
			case TEXTURE_HACHURE_CROISEE:
			case TEXTURE_HACHURE_DIAGONALE_CROISEE:
				vPaint = new TexturePattern(vId, pStyle, pColor);
				break;
		}

		// Only successfully built paints are cached, so a null result is looked up again on each
		// call.
		if (vPaint != null)
			addToCache(vPaint);
		return (TexturePattern) vPaint;
	}


	/**
	 * Méthode interne utilisée pour générer le pattern.
	 * 
	 * @param pImage
	 *            graphics utilisée pour générer le motif.
	 */
	public static final void drawHatch(ImageGraphics pImage, int pStyle, int pColor)
	{
		// The canvas draws straight into the caller's tile image with a pen from getPenState(1) in
		// the given color.
		final GraphicsCanvas vCanvas = new GraphicsCanvas(pImage);
		final DrawStyle vStyle = new DrawStyle();

		vStyle.setColor(pColor);
		vStyle.setPen(vCanvas.getPenState(1));

		switch (pStyle)
		{
			case TEXTURE_HACHURE_CROISEE:
				// With TILE_SIZE 8 the lines sit at 4, crossing at the tile centre.
				vCanvas.drawLine(0, TILE_SIZE / 2, TILE_SIZE, TILE_SIZE / 2, vStyle);
				vCanvas.drawLine(TILE_SIZE / 2, 0, TILE_SIZE / 2, TILE_SIZE, vStyle);
				break;

			case TEXTURE_HACHURE_DIAGONALE_CROISEE:
				vCanvas.drawLine(0, 0, TILE_SIZE, TILE_SIZE, vStyle);
				// The rising diagonal runs from (0,7) to (7,0), so it ends on the last pixel
				// inside the tile.
				vCanvas.drawLine(0, TILE_SIZE - 1, TILE_SIZE - 1, 0, vStyle);
				break;

			case TEXTURE_HACHURE_HORIZONTALE:
				vCanvas.drawLine(0, TILE_SIZE / 2, TILE_SIZE, TILE_SIZE / 2, vStyle);
				break;

			case TEXTURE_HACHURE_VERTICALE:
				vCanvas.drawLine(TILE_SIZE / 2, 0, TILE_SIZE / 2, TILE_SIZE, vStyle);
				break;

			case TEXTURE_HACHURE_DIAGONALE_60:
				vCanvas.drawLine(0, 0, TILE_SIZE, TILE_SIZE, vStyle);
				break;

			case TEXTURE_HACHURE_DIAGONALE_120:
				// Unknown styles draw nothing and leave the tile empty.
				vCanvas.drawLine(0, TILE_SIZE - 1, TILE_SIZE - 1, 0, vStyle);
				break;
		}
	}


	/**
	 * Returns the cached or newly built vertical gradient for style 6, and null for any other
	 * style.
	 */
	public static final CachedPaint getGradient(int pStyle, int pColor, int pBKColor, int pTopDepth)
	{
		// On va calculer une id unique pour ce style de texture (permetra d'utiliser le cache).
		long vId = computeKey(pStyle, pColor, pBKColor, pTopDepth);

		CachedPaint vPaint = findCached(vId);
		if (vPaint != null)
			return vPaint;

		switch (pStyle)
		{
			case TEXTURE_DEGRADE_VERTICAL_SIMPLE:
				vPaint = new GradientPattern(vId, pTopDepth, pColor, pBKColor);
				break;
		}
		if (vPaint != null)
			addToCache(vPaint);
		return vPaint;
	}

}
