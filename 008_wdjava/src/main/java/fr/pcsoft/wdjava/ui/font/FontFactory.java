/*
 * Builds CachedFont instances from a family, size and style flags, and shares them through a table
 * of weak references keyed by a hash of those values. Sizes in points are converted to pixels with
 * a dpi read once at class load, and zero or negative sizes are adjusted first. createDescriptor
 * returns null, a finished font, or a MutableFontStyle that must still be resolved.
 */
package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public class FontFactory
{
	public static final HashMap cache;

	static
	{
		cache = new HashMap(10);
		// dpi is declared further down without an initializer, so the value assigned here is the
		// one that stands.
		dpi= ImageUtil.getDpi();
	}
	
	public static int dpi;

	public static final CachedFont createFont(String family, double size, boolean bold, boolean italic,
	                                          boolean underline, boolean stroke, boolean userSpace)
	{
		if (userSpace)
		{
			if (size <= 0D)
			{
				// For size -12: ceil(-12 × 58 / 72) = -9, and pointsToPixels at 96 dpi then gives
				// |round(-9 × 96 / 72)| = 12.
				size = (int)Math.ceil(size * 58D / 72D);
			}
			size = pointsToPixels(size);
		}
		return fetchCachedFont(family, size, bold, italic, underline, stroke);
	}

	public static CachedFont createFontBySize(String family, int size, boolean bold, boolean italic)
	{
		if (size <= 0)
		{
			// Integer arithmetic is used here, so -12 × 58 / 72 truncates to -9 before ceil is
			// applied.
			size = (int)Math.ceil(size * 58 / 72);
		}
		return fetchCachedFont(family, roundSize(size), bold, italic, false, false);
	}

	/** Police du code généré : nom, taille (négative : en pixels), style (1 gras, 2 italique, 4 souligné, 8 barré). */
	public static CachedFont creerPolice(String family, double size, int style)
	{
		return createFont(famillePolice(family), size, (style & 1) != 0, (style & 2) != 0, (style & 4) != 0, (style & 8) != 0, true);
	}

	/** Polices que la machine n'a pas : la famille de la copie livrée sous leur nom (/polices/nom.otf ou .ttf). */
	private static final HashMap<String, String> famillesLivrees = new HashMap<String, String>();

	private static synchronized String famillePolice(String family)
	{
		if (!famillesLivrees.containsKey(family))
		{
			String famille = family;
			// A family Java cannot find comes back as the logical Dialog family. Only in that
			// case, and not for Dialog itself, are the bundled .otf and .ttf copies tried, in that
			// order.
			if (java.awt.Font.DIALOG.equals(new java.awt.Font(family, java.awt.Font.PLAIN, 12).getFamily()) && !java.awt.Font.DIALOG.equalsIgnoreCase(family))
				for (String extension : new String[] {".otf", ".ttf"})
					try (java.io.InputStream in = FontFactory.class.getResourceAsStream("/polices/" + family + extension))
					{
						// The equality check skips the .ttf once an .otf copy has been registered.
						if (in != null && famille.equals(family))
						{
							java.awt.Font f = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in);
							java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().registerFont(f);
							famille = f.getFamily();
						}
					}
					catch (Exception e)
					{
						famille = family;
					}
			// Misses are stored too, so each family is looked up at most once.
			famillesLivrees.put(family, famille);
		}
		return famillesLivrees.get(family);
	}

	public static CachedFont createFontSimple(String family, double size, boolean bold, boolean italic)
	{
		return createFont(family, size, bold, italic, false, false, true);
	}

	public static final CachedFont createCachedFont(String family, double size, boolean bold, boolean italic, boolean underline, boolean stroke)
	{
		return createFont(family, size, bold, italic, underline, stroke, true);
	}

	public static FontStyle createDescriptor(String familyName, double size, boolean isBold, boolean isItalic, boolean isUnderline, boolean isStroked, int modifiedComponents)
	{
		if(modifiedComponents== FontStyle.FLAG_NONE)
		{
			return null;
		}

		// every component is set: no inheritance needed
		if(modifiedComponents==63)
		{
			return createCachedFont(familyName,size,isBold,isItalic,isUnderline,isStroked);
		}

		return new MutableFontStyle(familyName,size,isBold,isItalic,isUnderline,isStroked,modifiedComponents);
	}

	public static int pointsToPixels(double size)
	{
		if (size == 0.0D)
		{
			return (int)CachedFont.getDefault().getPointSize();
		} else
		{
			// At 96 dpi, 10 points gives round(13.33) = 13; the sign of a negative size is
			// dropped.
			return Math.abs((int)Math.round(size * (double)dpi / 72D));
		}
	}

	public static int pixelsToPoints(int size)
	{
		double tmpSize = (double)size * 72D / (double)dpi;
		return (int)Math.round(tmpSize);
	}


	public static int roundSize(double size)
	{
		if (size <= 0.0D)
		{
			return pointsToPixels(size);
		} else
		{
			return (int)Math.round(size);
		}
	}

	private static final Integer computeCacheKey(String family, double size, boolean bold,
	                                             boolean italic, boolean underline, boolean stroke)
	{
		// Shift binds tighter than XOR, so the family hash is XORed with the truncated size
		// shifted left by 8 (for example, 12 becomes 3072), and the four style flags are then
		// XORed into the low bits.
		int key = family.hashCode() ^ (int)size << 8;
		int flags = 0;
		flags |= bold ? 1 : 0;
		flags |= italic ? 2 : 0;
		flags |= underline ? 4 : 0;
		flags |= stroke ? 8 : 0;
		key ^= flags;
		return new Integer(key);
	}

	private static final CachedFont fetchCachedFont(String family, double size, boolean bold, boolean italic, boolean underline, boolean stroke)
	{
		CachedFont font= null;

		Integer key= computeCacheKey(family, size, bold, italic, underline, stroke);

		WeakReference ref= (WeakReference)cache.get(key);

		if(ref!=null)
		{
			font= (CachedFont)ref.get();

			if(font!=null)
			{
				// Une police est trouvée dans la table => on la renvoie
				return font;
			}
		}

		font= new CachedFont(family, size, bold, italic, underline, stroke);
		// Only a weak reference is kept, so a font no longer used elsewhere can be collected and
		// is then rebuilt on the next request.
		cache.put(key, new WeakReference(font));
		// periodically purge the entries whose font was garbage collected
		if(cache.size() % 5 == 0)
		{
			for(Iterator iterator= cache.keySet().iterator(); iterator.hasNext(); )
			{
				Object o= iterator.next();
				WeakReference ref2= (WeakReference)cache.get(o);
				if(ref2.get()==null)
				{
					// Removing through the iterator avoids a ConcurrentModificationException while
					// the key set is being walked.
					iterator.remove();
				}
			}


		}
		return font;
	}

}
