/*
 * Builds and caches the shaders used for hatch patterns and linear gradients. Every request turns
 * its parameters into a long key, and findCached searches five weakly held slots for it. On a miss
 * the shader is built, and store writes it into the next slot round-robin, overwriting the oldest.
 * A shader dropped by the garbage collector is simply rebuilt on its next request. drawPattern
 * paints one hatch tile and is how BitmapPatternShader fills its bitmap.
 */
package fr.pcsoft.wdjava.ui.dessin.shader;

import fr.pcsoft.wdjava.ui.dessin.paint.CanvasTarget;
import fr.pcsoft.wdjava.ui.dessin.paint.PaintState;
import fr.pcsoft.wdjava.ui.dessin.paint.ShapeRenderer;

import java.lang.ref.WeakReference;

/**
 * Outil de cache de shaders.
 *
 */
public class ShaderCache {
	/**
	 * Le motif de bain de style horizontal.
	 */
	public static final int PATTERN_HORIZONTAL		= 0;
	/**
	 * Le motif de bain de style vertical.
	 */
	public static final int PATTERN_VERTICAL		= 1;
	/**
	 * Le motif de bain de style oblique.
	 */
	public static final int PATTERN_DIAGONAL		= 2;
	/**
	 * Le motif de bain de style oblique inverse.
	 */
	public static final int PATTERN_ANTI_DIAGONAL	= 3;
	/**
	 * Le motif de bain de style quadrillage.
	 */
	public static final int PATTERN_CROSS			= 4;
	/**
	 * Le motif de bain de style quadrillage oblique.
	 */
	public static final int PATTERN_DIAGONAL_CROSS	= 5;
	/**
	 * Le motif de brosse du gradient lineaire.
	 */
	public static final int GRADIENT_LINEAR	= 6;
	/**
	 * Taille d'un motif.
	 */
	static final int TILE_SIZE						= 8;

	private static final int CACHE_SIZE					= 5;

	private static WeakReference[] cache				= new WeakReference[CACHE_SIZE];
	/**
	 * Slot written last; store advances it before writing, so the first stored shader lands in
	 * slot 1.
	 */
	private static int cacheIndex						= 0;

	private static final CachedShader findCached(final long pKey) {
		for(int i=0;i<CACHE_SIZE;i++) {
			// The scan starts at the newest slot and wraps: with cacheIndex 3 the order is 3, 4,
			// 0, 1, 2.
			final int idx = (i+cacheIndex) % CACHE_SIZE;
			final WeakReference cached = cache[idx];
			if (cached==null) {
				continue;
			}
			final CachedShader s = (CachedShader)cached.get();
			if (s==null) {
				continue;
			}
			if (s.getKey()==pKey) {
				return s;
			}
		}
		return null;
	}

	private static final void store(CachedShader pShader) {
		cacheIndex++;
		if (cacheIndex>=CACHE_SIZE) {
			cacheIndex = 0;
		}
		cache[cacheIndex] = new WeakReference(pShader);
	}

	// Cle de cache calculee a partir des parametres du shader.
	private static final long computeKey(final int pType, final int pResult, final int pWidth, final int pHeight) {
        // Example: type 6, result 0, width 0 and height 10 give ((37*29)*17)*13+10 = 237143.
        return (((1L * 31L + pType) * 29L + pResult) * 17L + pWidth) * 13L + pHeight;
	}
	
	private static final long computeShortKey(final int pResult, final int pWidth) {
        // Example: pattern 2 with mode 0 gives (31+2)*29+0 = 957.
        return (1L * 31L + pResult) * 29L + pWidth;
	}
	
	public static final BitmapPatternShader getPatternShader(final int pPatternIndex, final int pMode) {
		final long key = computeShortKey(pPatternIndex, pMode);
		CachedShader cs = findCached(key);
		if (cs!=null) {
			return (BitmapPatternShader)cs;
		}
		
		// Only the six hatch indices build a shader; any other index leaves cs null, so nothing is
		// stored and null is returned.
		switch (pPatternIndex) {
			case PATTERN_HORIZONTAL : 
			case PATTERN_VERTICAL :
			case PATTERN_DIAGONAL :
			case PATTERN_ANTI_DIAGONAL : 
			case PATTERN_CROSS :
			case PATTERN_DIAGONAL_CROSS : {
				cs = new BitmapPatternShader(key, pPatternIndex, pMode);
				break;
			}
		}
		if (cs!=null) {
			store(cs);
		}
		return (BitmapPatternShader)cs;
	}

	public static final void drawPattern(final CanvasTarget pShaderTarget, final int pPatternIndex, final int pMode) {
		final ShapeRenderer shaderRenderer = new ShapeRenderer(pShaderTarget, true);
		
		final PaintState ps = new PaintState();
		ps.setMode(pMode);
		ps.setShader(shaderRenderer.createShader(1));

		// Coordinates use TILE_SIZE units; horizontal and vertical strokes run through the middle
		// at 4, so repeated tiles join into continuous lines.
		switch(pPatternIndex) {
			case PATTERN_HORIZONTAL : {
				shaderRenderer.drawLine(0.d, ShaderCache.TILE_SIZE/2, ShaderCache.TILE_SIZE, ShaderCache.TILE_SIZE/2, ps);
				break;
			}
			
			case PATTERN_VERTICAL : {
				shaderRenderer.drawLine(ShaderCache.TILE_SIZE/2, 0.d, ShaderCache.TILE_SIZE/2, ShaderCache.TILE_SIZE, ps);
				break;
			}
			
			case PATTERN_DIAGONAL : {
				shaderRenderer.drawLine(0, 0, ShaderCache.TILE_SIZE, ShaderCache.TILE_SIZE, ps);
				break;
			}
			
			case PATTERN_ANTI_DIAGONAL : {
				// This diagonal runs from (0,7) to (7,0), ending at TILE_SIZE-1, whereas the main
				// diagonal spans 0 to 8.
				shaderRenderer.drawLine(0, ShaderCache.TILE_SIZE-1, ShaderCache.TILE_SIZE-1, 0, ps);
				break;
			}
			
			case PATTERN_CROSS : {
				shaderRenderer.drawLine(0.d, ShaderCache.TILE_SIZE/2, ShaderCache.TILE_SIZE, ShaderCache.TILE_SIZE/2, ps);
				shaderRenderer.drawLine(ShaderCache.TILE_SIZE/2, 0.d, ShaderCache.TILE_SIZE/2, ShaderCache.TILE_SIZE, ps);
				break;
			}
			
			case PATTERN_DIAGONAL_CROSS : {
				shaderRenderer.drawLine(0, 0, ShaderCache.TILE_SIZE, ShaderCache.TILE_SIZE, ps);
				shaderRenderer.drawLine(0, ShaderCache.TILE_SIZE-1, ShaderCache.TILE_SIZE-1, 0, ps);
				break;
			}
		}
	}
	
	public static final CachedShader getGradientShader(final int pType, final int pResult, final int pWidth, final int pHeight) {
		final long key = computeKey(pType, pResult, pWidth, pHeight);
		
		CachedShader cs = findCached(key);
		if (cs!=null) {
			return cs;
		}
		
		// Only GRADIENT_LINEAR builds a shader; other types return null and store nothing.
		switch (pType) {
			case GRADIENT_LINEAR : {
				// pResult becomes the start color, pWidth the end color and pHeight the gradient
				// length.
				cs = new LinearGradientShader(key, pHeight, pResult, pWidth);
				break;
			}
		}
		if (cs!=null) {
			store(cs);
		}
		return cs;
	}
}
