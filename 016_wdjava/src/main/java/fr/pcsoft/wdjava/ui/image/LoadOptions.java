package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Les options de chargement d'une image : celles du décodage d'Android, le cache, la taille voulue,
 * la planche d'images (lignes et colonnes) et son animation.
 */
public class LoadOptions extends BitmapFactory.Options
{
	/**
	 * These fields sit beside the inherited BitmapFactory fields. outWidth and outHeight are
	 * inherited, and computeSampleSize needs them filled first.
	 */
	public boolean useCache = true;
	public boolean sampleSizeInKey = false;
	public String cacheGroup = null;
	public Object cacheTag = null;
	public boolean readSourceInfo = false;
	public ImageSourceInfo sourceInfo = null;
	public boolean decodeBoundsFirst = false;
	public boolean customDrawable = false;
	public int width = 0;
	public int height = 0;
	public int rows = 1;
	public int columns = 1;
	public int frameDuration = 0;
	public int flags = 0;

	public final boolean hasFlag(int flag)
	{
		// This is true if any bit of flag is set, not only when all of them are.
		return (flags & flag) != 0;
	}

	public final String getCacheKeySuffix()
	{
		// For example, inSampleSize 4 gives "|4". Images read at different sample sizes then get
		// different cache keys.
		return "|" + inSampleSize;
	}

	/**
	 * Le facteur de réduction (une puissance de 2) qui garde l'image lue (outWidth, outHeight)
	 * au moins aussi grande que la taille voulue.
	 */
	public final void computeSampleSize()
	{
		// With no wanted size, or a zero or negative one, the factor stays 1.
		int facteur = 1;
		if (width > 0 && height > 0)
		{
			// The loop doubles the factor only while both halved sides still cover the wanted
			// size. For a 1000×800 source read for 200×150: 2 gives 500×400 and 4 gives 250×200,
			// but 8 gives 125, which is below 200, so the factor is 4.
			while (outWidth / (facteur * 2) >= width && outHeight / (facteur * 2) >= height)
				facteur *= 2;
		}
		inSampleSize = facteur;
	}

	/**
	 * L'image décodée, à la taille voulue si elle est donnée.
	 */
	public final Bitmap processBitmap(Bitmap image)
	{
		// The sample size only brings the image near the wanted size. For example, the 250×200
		// decode is then scaled to exactly 200×150, and an image already at that size is returned
		// as it is.
		if (image != null && width > 0 && height > 0 && (image.getWidth() != width || image.getHeight() != height))
			return Bitmap.createScaledBitmap(image, width, height, true);
		return image;
	}

	public final LoadOptions copy()
	{
		// Only the fields listed are carried over. The out* results and the other decoding fields
		// start at their defaults in the copy.
		LoadOptions copie = new LoadOptions();
		copie.useCache = useCache;
		copie.sampleSizeInKey = sampleSizeInKey;
		copie.cacheGroup = cacheGroup;
		copie.cacheTag = cacheTag;
		copie.readSourceInfo = readSourceInfo;
		copie.decodeBoundsFirst = decodeBoundsFirst;
		copie.customDrawable = customDrawable;
		copie.width = width;
		copie.height = height;
		copie.rows = rows;
		copie.columns = columns;
		copie.frameDuration = frameDuration;
		copie.flags = flags;
		copie.inSampleSize = inSampleSize;
		copie.inDensity = inDensity;
		return copie;
	}
}
