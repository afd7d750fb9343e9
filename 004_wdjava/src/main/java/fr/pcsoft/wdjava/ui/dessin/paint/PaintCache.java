package fr.pcsoft.wdjava.ui.dessin.paint;

import fr.pcsoft.wdjava.ui.dessin.graphics.Canvas;
import fr.pcsoft.wdjava.ui.dessin.graphics.DrawState;
import fr.pcsoft.wdjava.ui.dessin.graphics.ImageTarget;

import java.lang.ref.WeakReference;

/**
 * Cache contenant les Paint (motifs et dégradés).
 * Le cache contient les 5 derniers Paint ce qui permet d'économiser les allocations mémoires.<br>
 * Les Paint ont des clés uniques pour les identifier plus facilement.<br>
 */
public class PaintCache
{
	public static final int HORIZONTAL=0;
	public static final int VERTICAL=1;
	public static final int DIAGONAL=2;
	public static final int ANTI_DIAGONAL=3;
	public static final int GRID=4;
	public static final int CROSS=5;
	public static final int GRADIENT=6;

  /*
   * Taille global des cartes d'un paint de type pattern
   */
	static final int TILE_SIZE=8;

	/*
	 * Cache de stockage des paint
	 */
	private static final int CACHE_SIZE=5;
	private static WeakReference[] cache=new WeakReference[CACHE_SIZE];
	private static int cacheIndex=0;

	/**
	 * Fonction de recherche d'un paint
	 */
	private static final CachedPaint findCached(long pKey)
	{
		int i;
		int c;
		CachedPaint p;
		WeakReference w;
		for(i=0;i<CACHE_SIZE;i++)
		{
      // On part du dernier objet ajouté (cacheIndex+i modulo la taille pour revenir à zéro)
			c=(i+cacheIndex)%CACHE_SIZE;
			w=cache[c];
			if (w!=null)
			{
				p=(CachedPaint)w.get();
				if(p!=null)
				{
					if(p.getKey()==pKey)
					{
						return p;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Fonction d'ajout d'un paint dans le cache
	 */
	private static final void addToCache(CachedPaint pPaint)
	{
		cacheIndex++;
		if(cacheIndex>=CACHE_SIZE)
		{
			cacheIndex=0;
		}
		cache[cacheIndex]=new WeakReference(pPaint);
	}

	/**
	 * Génération de la clef pour un gradient
	 */
	private static final long computeGradientKey(int pType, int pColorBegin, int pColorEnd, int pLength)
	{
		// Définition d'un calcul de hashcode
		// Pour éviter au maximum les collisions, on multiplie par des nombres premiers
		return ((((1L*31)+pType)*29+pColorBegin)*17+pColorEnd)*13+pLength;
	}

	/**
	 * Génération de la clef pour un pattern
	 */
	private static final long computeTileKey(int pTile, int pTransparency)
	{
		return ((1L*31)+pTile)*29+pTransparency;
	}

	/**
	 * Retourne le Paint de motif correspondant, null si le motif n'est pas géré
	 * @param pPattern
	 * @param pTransparence
	 */
	public static final PatternPaint getTilePaint(int pPattern, int pTransparence)
	{
		long key=computeTileKey(pPattern,pTransparence);
		CachedPaint paint=findCached(key);
		if(paint!=null)
		{
			return (PatternPaint)paint;
		}

		switch(pPattern)
		{
			case HORIZONTAL:
			case VERTICAL:
			case DIAGONAL:
			case ANTI_DIAGONAL:
			case GRID:
			case CROSS:
				paint=new PatternPaint(key, pPattern, pTransparence);
				break;
			default:
				break;
		}
		if(paint!=null)
		{
			addToCache(paint);
		}
		return (PatternPaint)paint;
	}

	/**
	 * Cette fonction permet de tracer le motif de hachure
	 * @param pTarget
	 * @param pHatchType
	 * @param pTransparency
	 */
	public static final void drawHatch(ImageTarget pTarget, int pHatchType, int pTransparency)
	{
		// Objet d'abstraction de l'API graphique
		Canvas c=new Canvas(pTarget, true);

		// On trace la hachure dans le cadre de la dimension de la texture
		DrawState ds=new DrawState();
		ds.setOpacity(pTransparency);
		ds.setStroke(c.createStroke(1));
		switch(pHatchType)
		{
			case HORIZONTAL :
				c.drawLine(0.0, 4.0, 8.0, 4.0,ds);
				break;

			case VERTICAL :
				c.drawLine(4.0, 0.0, 4.0, 8.0,ds);
				break;

			case DIAGONAL :
				c.drawLine(0.0, 0.0, 8.0, 8.0,ds);
				break;

			case ANTI_DIAGONAL :
				c.drawLine(0.0, 7.0, 7.0, 0.0,ds);
				break;

			case GRID :
				c.drawLine(0.0, 4.0, 8.0, 4.0,ds);
				c.drawLine(4.0, 0.0, 4.0, 8.0,ds);
				break;

			case CROSS :
				c.drawLine(0.0, 0.0, 8.0, 8.0,ds);
				c.drawLine(0.0, 7.0, 7.0, 0.0,ds);
				break;
		}
	}

	/**
	 * Cette fonction permet de retourner un Paint de gradient.
	 * @param pGradientType int
	 * @param pColor1 int
	 * @param pColor2 int
	 * @param pLength int
	 * @return Paint, null si le type de gradient n'est pas géré
	 */
	public static final CachedPaint getGradientPaint(int pGradientType, int pColor1, int pColor2, int pLength)
	{
		long key=computeGradientKey(pGradientType,pColor1,pColor2, pLength);
		CachedPaint paint=findCached(key);
		if(paint!=null)
		{
			return paint;
		}

		switch(pGradientType)
		{
			case GRADIENT:
				paint=new ColorGradientPaint(key, pLength, pColor1,pColor2);
				break;
			default:
				break;
		}
		if(paint!=null)
		{
			addToCache(paint);
		}
		return paint;
	}
}
