package fr.pcsoft.wdjava.framework.ihm.display;

import fr.pcsoft.wdjava.framework.ihm.font.CustomFont;
import fr.pcsoft.wdjava.framework.ihm.font.DefaultFont;
import fr.pcsoft.wdjava.framework.ihm.font.Font;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Cache des polices, indexé par nom, taille et style.
 */
public
class FontCache
{
	/**
	 * Le cache des polices
	 */
	static public final HashMap ms_cachePolice = new HashMap( 10 );


	/**
	 * Densité de l'écran utilisée pour la conversion des tailles de police.
	 */
	static public int ms_nDensiteEcran;

	static
	{
		ms_nDensiteEcran = ScreenUtils.getDensityDpi();
		// Densité fixe utilisée pour les conversions
		ms_nDensiteEcran = 184;
	}

	static public final DefaultFont createScaledFont( String nomPolice, double pdt, boolean bGras,
	                                               boolean bItalique, boolean bSouligne, boolean bBarre, boolean bDefault )
	{
		if( bDefault )
		{
			if( pdt <= 0.0 )
			{
				pdt = (int) Math.ceil( pdt * 58.0 / 72.0 );
			}
			pdt = toPixels( pdt );
		}
		return getCachedFont( nomPolice, pdt, bGras, bItalique, bSouligne, bBarre );
	}

	static public DefaultFont createFontFromPixels(String nomPolice, int pdt, boolean bGras,
	                                               boolean bItalique ) {
		if( pdt <= 0 ) {
			pdt = (int) Math.ceil( pdt * 58 / 72 );
		}

		return getCachedFont(nomPolice, toPixelCount(pdt), bGras, bItalique, false, false );
	}


	static public DefaultFont createFontDefault( String nomPolice, double pdt, boolean bGras,
	                                             boolean bItalique )
	{
		return createScaledFont(nomPolice, pdt, bGras, bItalique, false, false, true);
	}


	static public final DefaultFont createFontFlags( String nomPolice, double pdt, boolean bGras,
	                                                  boolean bItalique, boolean bSouligne, boolean bBarre )
	{
		return createScaledFont(nomPolice, pdt, bGras, bItalique, bSouligne, bBarre, true);
	}

	static public Font createFontStyled( String nomPolice, double pdt, boolean bGras,
	                                             boolean bItalique, boolean bBarre, boolean bSouligne, int nStyle )
	{
		Font prPolice;

		if(nStyle == 0)
		{
			prPolice = null;
		} else if(nStyle == 0x3F)
		{
			prPolice = createFontFlags( nomPolice, pdt, bGras, bItalique, bBarre, bSouligne );
		}  else
		{
			prPolice = new CustomFont( nomPolice, pdt, bGras, bItalique, bBarre, bSouligne, nStyle );
		}
		return prPolice;
	}

	/**
	 * Conversion d'une unité <code>datao</code> en nombre de pixels
	 *
	 * @param datao
	 *            L'unité à convertir.
	 * @return La taille en pixels.
	 */
	static public int toPixels( double datao )
	{
		if( datao == 0.0 )
			return (int) DefaultFont.getDefault().getSize();

		return Math.abs( (int) Math.round( datao * (double) ms_nDensiteEcran / 72.0d ) );
	}

	static public int toDip( int datao )
	{
		return datao * 72 / ms_nDensiteEcran;
	}

	/**
	 * Convertit l'unité de la police si besoin. Si &lt;= 0, alors conversion en pixel selon la densité de l'écran.
	 */
	static public int toPixelCount( double datao ) {
		return datao <= 0 ? toPixels( datao ) : (int) Math.round( datao );
	}

	/**
	 * Retourne la clé permettant de cacher une police.
	 */
	private static final Integer makeCacheKey( String nomPolice, double pdt, boolean bGras,
	                                           boolean bItalique, boolean bSouligne, boolean bBarre )
	{
		return new Integer( ( nomPolice.hashCode() ^ (int) pdt )
				^ ( ( (bGras ? 1 : 0) + (bItalique ? 2 : 0) + (bSouligne ? 4 : 0) ) + (bBarre ? 8 : 0) ) );
	}

	/**
	 * Création ou obtention d'une police en fonction de son nom et de ses propriétés.
	 */
	private static final DefaultFont getCachedFont( String nomPolice, double pdt, boolean bGras,
	                                                boolean bItalique, boolean bSouligne, boolean bBarre )
	{
		WeakReference wrPolice = null;
		DefaultFont prPolice;
		Integer iKey = makeCacheKey( nomPolice, pdt, bGras, bItalique, bSouligne, bBarre );
		wrPolice = (WeakReference) ms_cachePolice.get( iKey );
		if( wrPolice != null )
		{
			prPolice = (DefaultFont) wrPolice.get();
			if( prPolice != null )
				return prPolice;
		}
		// Sinon
		prPolice = new DefaultFont( nomPolice, pdt, bGras, bItalique, bSouligne, bBarre );
		ms_cachePolice.put( iKey, new WeakReference( prPolice ) );
		// Gestion du cache : suppression des références vides
		if( ms_cachePolice.size() % 5 == 0 )
		{
			for( Iterator it = ms_cachePolice.keySet().iterator(); it.hasNext(); )
			{
				iKey = (Integer) it.next();
				wrPolice = (WeakReference) ms_cachePolice.get( iKey );
				if( wrPolice.get() == null )
				{
					it.remove();
					if( WDEnvironnement.EXECUTION_FONCTIONS_PRETTY_BUGGEES != 0 )
						break;
				}
			}
		}
		return prPolice;
	}

}
