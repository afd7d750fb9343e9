package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.application.PlatformType;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.utils.DeviceUtils;
import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public class FontFactory
{
	public static final HashMap<Integer,WeakReference<Font>> CACHE = new HashMap<Integer,WeakReference<Font>>(10);
	
	public static final Font getFont(String pNomPolice,float pTaille,int pTypeStyle)
	{
		return getCachedFont(pNomPolice,Math.round(pTaille),pTypeStyle);
	}
	
	/**
	 * <p>Récupération d'une police de caractère</p>
	 *
	 * @param pNomPolice Nom de la police de caractères.
	 * @param pTaille Taille de la font en point.
	 * @param pTypeStyle Style de la police (bitfield FLAG_XXX).
	 * @param pOptions Attributs définis de la police (0 : aucun, 63 : tous).
	 * @return La police de caractères.
	 */
	public static final FontSpec getFontSpec(String pNomPolice,float pTaille,int pTypeStyle, int pOptions)
	{
		if (pOptions == FontSpec.NO_ATTRIBUTE)
		{
			return null;
		}
		else
		{
			// 63 : tous les attributs sont définis
			if (pOptions == 63)
			{
				return getFont(pNomPolice, pTaille, pTypeStyle);
			}
			else
			{
				return new MutableFontSpec(pNomPolice, pTaille, (pTypeStyle & FontSpec.FLAG_BOLD) > 0, (pTypeStyle & FontSpec.FLAG_ITALIC) > 0, (pTypeStyle & FontSpec.FLAG_UNDERLINE) > 0, (pTypeStyle & FontSpec.FLAG_STRIKE_THRU) > 0, pOptions);
			}
		}
	}

	/**
	 * Conversion d'une taille de police en point (pt) en taille en
	 * pixel (px).<br>
	 * Les applications clientes (WinDev etc...) font les tailles en pt.
	 * @param tailleEnPoint Taille en point (pt) à transformer
	 * @return Taille en pixel (px)
	 */
	public static final int pointsToPixels(float tailleEnPoint, ChampPrincipal pChampPrincipal)
	{
		float taille = Math.round(tailleEnPoint * 0.75f);
	    if (DeviceUtils.getPlatform() == PlatformType.ANDROID && ((pChampPrincipal != null && pChampPrincipal.getDisplayUnitWL() == 1) || (pChampPrincipal == null && !WDProjet.getInstance().isUniteAffichageLogique())))
	    {
	        taille /= 2.0f;	    
	    }
	    return (int)taille;	
	}

	/**
	 * Conversion d'une taille de police exprimée en pixel (px) en 
	 * taille en point (pt).<br>
	 * Les applications clientes (WinDev etc...) font les tailles en pt.
	 * @param taillePixel Taille en pixel (px) à transformer
	 * @return Taille en point (pt)
	 */
	public static final float pixelsToPoints(int taillePixel, ChampPrincipal pChampPrincipal)
	{
		float taille = Math.round(taillePixel * 1.3333334f);
	    if (DeviceUtils.getPlatform() == PlatformType.ANDROID && ((pChampPrincipal != null && pChampPrincipal.getDisplayUnitWL() == 1) || (pChampPrincipal == null && !WDProjet.getInstance().isUniteAffichageLogique())))
	    {
	    	taille *= 2.0f;	    	
	    }
	    return taille;	
	}

	/**
	 * Les polices de bureau (Swing) que demandent les classes de bureau que le module Android construit aussi
	 * (ChampBase.creerPolice, MutableFontStyle), comme la copie de bureau de cette classe les fait.
	 */
	public static CachedFont creerPolice(String family, double size, int style)
	{
		return createFont(family, size, (style & 1) != 0, (style & 2) != 0, (style & 4) != 0, (style & 8) != 0, true);
	}

	public static final CachedFont createCachedFont(String family, double size, boolean bold, boolean italic, boolean underline, boolean stroke)
	{
		return createFont(family, size, bold, italic, underline, stroke, true);
	}

	public static final CachedFont createFont(String family, double size, boolean bold, boolean italic, boolean underline, boolean stroke, boolean userSpace)
	{
		if (userSpace)
		{
			if (size <= 0D)
				size = Math.ceil(size * 58D / 72D);
			size = size == 0D ? CachedFont.getDefault().getPointSize() : Math.abs(Math.round(size * ImageUtil.getDpi() / 72D));
		}
		return new CachedFont(family, size, bold, italic, underline, stroke);
	}

	private static final Font getCachedFont(String pNomPolice,int pTaille, int pTypeStyle)
	{
		int cle = pNomPolice.hashCode() ^ (pTaille << 8) ^ pTypeStyle;
		Font f = null;
		WeakReference<Font> lFontCache = CACHE.get(cle);
		if(lFontCache != null)
		{
			f = lFontCache.get();
			if(f != null)
			{
				return f;
			}
		}
		
		f = new Font(pNomPolice,pTypeStyle,pTaille);
		CACHE.put(cle, new WeakReference<Font>(f));
		
		if(CACHE.size()%5 == 0)
		{
			final Iterator<Integer> iterator = CACHE.keySet().iterator();
			while (iterator.hasNext())
			{
				Integer cleCourante = iterator.next();
				lFontCache = CACHE.get(cleCourante);
				if (lFontCache.get() == null)
				{
					iterator.remove();
				}
			}			
		}
		
		return f;
	}	
}
