/*
 * Hands out font factories built from a name, a size and four style flags, first turning point
 * sizes into pixels from the screen density when rescaling is asked for. Factories are kept in a
 * static map under an integer key made from the name hash, the integer part of the size and the
 * style bits. Each map entry holds a weak reference, so a font that nothing else uses can be
 * collected and is rebuilt on the next request. After an insertion that leaves the map size a
 * multiple of five, entries whose referent is gone are swept out.
 */
package fr.pcsoft.wdjava.framework.ihm.support;

import fr.pcsoft.wdjava.framework.ihm.laf.font.Element2;
import fr.pcsoft.wdjava.framework.ihm.laf.font.ElementFactory;
import fr.pcsoft.wdjava.framework.ihm.laf.font.ElementWrapper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Cache de fonte JAVA, permet d'appliquer une mise a l'echelle en fonction de la resolution de l'ecran
 *
 */
public class FontCache
{
	/**
	 * Maps the Integer key from fontKey to a WeakReference holding an ElementFactory.
	 */
	public static final HashMap ms_cachePolice = new HashMap(10);
	/**
	 * Read once when the class loads; toPixels and toPoints both scale by it.
	 */
	public static int ms_nDensiteEcran = ImageScaler.getScreenDensity();

	public static final ElementFactory getFont(String _sNomPolice, double _dTaillePolice, boolean _bGras, boolean _bItalique, boolean _bUnderline, boolean _bBarre,boolean _bRescale)
	{
		if(_bRescale == true){
			if(_dTaillePolice<=0){
				// A negative size is scaled by 58/72 and rounded up, so -72 becomes -58, and
				// toPixels later takes its absolute value; a zero size stays zero and gets the
				// default size.
				_dTaillePolice = ((int)Math.ceil((_dTaillePolice*58)/72d));
			}
			// With density 96, 12 points gives round(12*96/72) = 16 pixels.
			_dTaillePolice = toPixels(_dTaillePolice);
		}
		return cachedFont(_sNomPolice,_dTaillePolice,_bGras,_bItalique,_bUnderline,_bBarre);
	}

	public static ElementFactory getFontScaled(String _sNomPolice,int _dTaillePolice,boolean _bGras,boolean _bItalique)
	{
		if(_dTaillePolice<=0){
			// Integer division truncates toward zero: -10 becomes -580/72 = -8.
			_dTaillePolice = (_dTaillePolice*58)/72;
		}
		// A positive size is only rounded and used as a pixel size; zero or negative sizes go
		// through toPixels.
		return cachedFont(_sNomPolice,toPixelsRounded(_dTaillePolice),_bGras,_bItalique,false,false);
	}

	public static ElementFactory getFontDefault(String _sNomPolice,double _dTaillePolice,boolean _bGras,boolean _bItalique)
	{
		return getFont(_sNomPolice,_dTaillePolice,_bGras,_bItalique,false,false,true);
	}

	public static final ElementFactory getFontNoRescale(String _sNomPolice, double _dTaillePolice,
														boolean _bGras, boolean _bItalique, boolean _bUnderline, boolean _bBarre)
	{
		return getFont(_sNomPolice, _dTaillePolice, _bGras, _bItalique, _bUnderline, _bBarre, true);
	}

	public static Element2 createFont(String _font, double _dfontSize, boolean _bBold , boolean _bItalique , boolean _bUnderline , boolean _bBarree,int _nFlags) {
		// Flags 0 give no font, 63 give the shared cached factory, and any other value builds a
		// new uncached wrapper.
		if(_nFlags==0){
			return null;
		}else if(_nFlags==63){
			return getFontNoRescale(_font,_dfontSize,_bBold,_bItalique,_bUnderline,_bBarree);
		}
		return new ElementWrapper(_font, _dfontSize, _bBold, _bItalique, _bUnderline, _bBarree,_nFlags);
	}

	public static int toPixels(final double _dTailleItem)
	{
		if(_dTailleItem == 0)
		{
			return (int) ElementFactory.getInstance().getDefaultSize();
		}
		// Math.abs makes negative sizes positive pixel sizes.
		return Math.abs((int)Math.round(_dTailleItem * ms_nDensiteEcran / 72.0d));
	}

	public static int toPoints(int pixelValue)
	{
		// Integer division truncates: 16 pixels at density 96 gives 1152/96 = 12 points.
		return pixelValue * 72 / ms_nDensiteEcran;
	}

	public static int toPixelsRounded(double _dTailleItem)
	{
		if(_dTailleItem<=0){
			return toPixels(_dTailleItem);
		}
		return (int) Math.round(_dTailleItem);
	}

	private static final Integer fontKey(final String _keyFont, final double _newFontSize, final boolean _bold, final boolean _italic, final boolean _underline, final boolean _strikeOut)
	{
		// The cast drops the fraction, so 12.0 and 12.7 give one key; any two inputs with equal
		// keys share one cached factory.
		int nKey = _keyFont.hashCode() ^ (int) _newFontSize;
		// Style bits: bold 1, italic 2, underline 4, and strike-through 8 is added on the next
		// line.
		final int nStyle = (_bold ? 1 : 0) + (_italic ? 1 << 1 : 0) + (_underline ? 1 << 2 : 0);
		nKey = nKey ^ (nStyle + (_strikeOut ? 1 << 3 : 0));
		return new Integer(nKey);
	}

	@SuppressWarnings("unchecked")
	private static final ElementFactory cachedFont(final String _font, double _dTaillePolice, final boolean _bGras, final boolean _bItalique, final boolean _bUnderline, final boolean _bBarre)
	{
		ElementFactory cFont = null;
		final Integer cleFonte = fontKey(_font, _dTaillePolice, _bGras, _bItalique, _bUnderline, _bBarre);
		final WeakReference cachedFontReference = (WeakReference) ms_cachePolice.get(cleFonte);
		if(cachedFontReference != null){
			// The referent may already be collected, leaving cFont null so a new factory is built.
			cFont = (ElementFactory)cachedFontReference.get();
		}
		if(cFont == null)
		{
			cFont = new ElementFactory(_font, _dTaillePolice, _bGras, _bItalique, _bUnderline, _bBarre);
			ms_cachePolice.put(cleFonte, new WeakReference(cFont));
			
			if(ms_cachePolice.size()%5==0){
				// nettoyage sur les fontes supprimees
				final Iterator iterator = ms_cachePolice.keySet().iterator();
				while(iterator.hasNext()){
					final Integer key = (Integer) iterator.next();
					final WeakReference ref = (WeakReference) ms_cachePolice.get(key);
					if(ref.get()==null){
						// Removing through the iterator keeps the key-set walk valid while entries
						// are dropped.
						iterator.remove();
					}
				}
			}
		}
		return cFont;
	}

}
