/*
 * Builds hatch and gradient shaders and remembers the last five in a ring of weak references.
 * Repeated requests with the same parameters reuse a shader, while unused ones can still be
 * garbage collected. getHatchTexture and getGradientTexture compute a long key, search the ring
 * with findCached, create a shader only for a known type, and record it with storeCached. Hatch
 * tiles are drawn by drawHatch on a TILE_SIZE square through a Painter.
 */
package fr.pcsoft.wdjava.framework.ihm.shader;

import fr.pcsoft.wdjava.framework.ihm.canvas.BitmapCanvasHolder;
import fr.pcsoft.wdjava.framework.ihm.canvas.DrawStyle;
import fr.pcsoft.wdjava.framework.ihm.canvas.Painter;

import java.lang.ref.WeakReference;

/**
 * Classe qui permet de retourner un shader de texture à partir des paramètres,
 * les derniers shaders créés étant gardés dans un petit cache
 */
public class TextureFactory {
	public static final int TEXTURE_HACHURE_HORIZONTALE = 0;
	public static final int TEXTURE_HACHURE_VERTICALE = 1;
	public static final int TEXTURE_HACHURE_DIAGONALE_60 = 2;
	public static final int TEXTURE_HACHURE_DIAGONALE_120 = 3;
	public static final int TEXTURE_HACHURE_CROISEE = 4;
	public static final int TEXTURE_HACHURE_DIAGONALE_CROISEE = 5;
	public static final int TEXTURE_DEGRADE_VERTICAL_SIMPLE = 6;
	/**
	 * Taille du motif de la texture de hachure
	 */
	static final int TILE_SIZE = 8;
    private static final int CACHE_SIZE = 5;
	
	/**
	 * Ring buffer in which cacheIndex is the slot written last.
	 */
	private static WeakReference[] cache = new WeakReference[CACHE_SIZE];
    private static int cacheIndex = 0;

    private static final CachedShader findCached(long key) {
        // The search starts at the newest slot, then goes from the oldest upward through all five
        // slots. Empty slots and cleared references are skipped.
        for (int i = 0; i < CACHE_SIZE; i++) {
            WeakReference ref = cache[(i + cacheIndex) % CACHE_SIZE];
            if (ref != null) {
            	CachedShader cache = (CachedShader) ref.get();
                if (cache != null) {
                    if (cache.getKey() == key) {
                        return cache;
                    }
                }
            }
        }
        return null;
    }
	
	private static final void storeCached(CachedShader shader) {
		// Advances before writing, so the oldest slot is overwritten; with cacheIndex at 4, the
		// next shader goes in slot 0.
		cacheIndex++;
		if (cacheIndex >= CACHE_SIZE) {
			cacheIndex = 0;
		}
		cache[cacheIndex] = new WeakReference(shader);
	}
	
	
	
	
	/**
	 * Mixes the parameters with the multipliers 31, 29, 17 and 13. Hatch and gradient keys share
	 * one cache, and a match is made by key alone. For example, a hatch of type 0 with colour 0
	 * gives (31+0)*29+0 = 899.
	 */
	private static final long computeGradientKey(int type, int couleur1, int couleur2,int length) {
        long result = 1;
        result *= 31;
        result += type;
        result *= 29;
        result += couleur1;
        result *= 17;
        result += couleur2;
        result *= 13;
        result += length;
        return result;
    }
	private static final long computeHatchKey(int type, int couleur1) {
        long result = 1;
        result *= 31;
        result += type;
        result *= 29;
        result += couleur1;
        return result;
    }
	
	
	public static final HatchTileShader getHatchTexture(int type,int couleur) {
		long key=computeHatchKey(type,couleur);
		CachedShader shader = findCached(key);
        if (shader != null) {
            return (HatchTileShader)shader;
        }
		//@formatter:off
		 switch(type) {
		 	case TEXTURE_HACHURE_HORIZONTALE:
		 	case TEXTURE_HACHURE_VERTICALE:
		 	case TEXTURE_HACHURE_DIAGONALE_60:
		 	case TEXTURE_HACHURE_DIAGONALE_120:
		 	case TEXTURE_HACHURE_CROISEE:
		 	case TEXTURE_HACHURE_DIAGONALE_CROISEE:
		 		shader =new HatchTileShader(key,type,couleur);
		 		break;
		 }
		 //@formatter:on
         if(shader!=null) {
             storeCached(shader);
         }
        return (HatchTileShader)shader;
	}
	/**
	 * Dessine le motif de hachure du type donné dans le tampon (motif de TILE_SIZE x TILE_SIZE)
	 * @param type
	 * 			Le type de hachure (TEXTURE_HACHURE_*)
	 */
	public static final void drawHatch(BitmapCanvasHolder buffer,int type,int couleur) {
		// A fresh Painter draws into the tile, taking its stroke from cell 1 of the painter and
		// its colour from couleur.
		Painter painter=new Painter(buffer);
		DrawStyle cellText=new DrawStyle();
		cellText.setColor(couleur);
		cellText.setStroke(painter.getCell(1));
		//@formatter:off
		switch(type) {
			case TEXTURE_HACHURE_HORIZONTALE:
				// With TILE_SIZE at 8, the horizontal line runs at y 4 across the whole tile.
				painter.drawLine2(0, TILE_SIZE/2, TILE_SIZE, TILE_SIZE/2, cellText);
				break;
			case TEXTURE_HACHURE_VERTICALE:
				painter.drawLine2(TILE_SIZE/2, 0, TILE_SIZE/2, TILE_SIZE, cellText);
				break;
			case TEXTURE_HACHURE_DIAGONALE_60:
				painter.drawLine2(0, 0, TILE_SIZE,TILE_SIZE, cellText);
				break;
			case TEXTURE_HACHURE_DIAGONALE_120:
				// The 120-degree diagonal uses TILE_SIZE-1, so both ends, (0,7) and (7,0), fall on
				// tile pixels.
				painter.drawLine2(0, TILE_SIZE-1, TILE_SIZE-1, 0, cellText);
				break;
			case TEXTURE_HACHURE_CROISEE:
				painter.drawLine2(0, TILE_SIZE/2, TILE_SIZE, TILE_SIZE/2, cellText);
				painter.drawLine2(TILE_SIZE/2, 0, TILE_SIZE/2, TILE_SIZE, cellText);
				break;
			case TEXTURE_HACHURE_DIAGONALE_CROISEE:
				painter.drawLine2(0, 0, TILE_SIZE,TILE_SIZE, cellText);
				painter.drawLine2(0, TILE_SIZE-1, TILE_SIZE-1, 0, cellText);
				break;
			// Unknown types draw nothing and leave the tile empty.
			default:
				break;
			}
		//@formatter:on
	}
	/**
	 * Retourne une texture de dégradé	
	 * @param type
	 * @param couleur1
	 * @param couleur2
	 * @param length
	 * @return
	 */
	public static final CachedShader getGradientTexture(int type, int couleur1,int couleur2,int length) {
		long key=computeGradientKey(type, couleur1,couleur2,length);
		CachedShader shader = findCached(key);
        if (shader != null) {
            return shader;
        }
		//@formatter:off
		 switch(type) {
		 	// Only the simple vertical gradient is built, with length becoming the gradient
		 	// height.
		 	case TEXTURE_DEGRADE_VERTICAL_SIMPLE:
		 		shader =new GradientShader(key,length,couleur1,couleur2);
		 		break;
		 }
		 //@formatter:on
         if(shader!=null) {
             storeCached(shader);
         }
        return shader;
	}

	
}
