/*
 * Loads images from a path (app resource, network URL or file, including density-specific file
 * variants) or from a byte array, as Bitmaps or Drawables. Decoded bitmaps can be kept in a shared
 * memory cache keyed by path or by content CRC. getDrawableWithOptions tries, in order, the cache,
 * the SVG loader, resource drawables, decodeBitmap and finally the SVG loader again. decodeBitmap
 * in turn sends work to decodeResource, downloadBitmap, SVG rasterizing or file decoding. Each
 * decode path can run a bounds-only pass so LoadOptions.computeSampleSize can pick a sample size,
 * then decodes and passes the result through processBitmap.
 */
package fr.pcsoft.wdjava.ui.image;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.resource.ResourceHelper;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.core.utils.DeviceUtils;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.ui.image.animation.CustomBitmapDrawable;
import fr.pcsoft.wdjava.ui.animation.PingPongAnimationDrawable;
import fr.pcsoft.wdjava.ui.canvas.SvgDocument;
import fr.pcsoft.wdjava.ui.canvas.SvgPicture;
import fr.pcsoft.wdjava.ui.utils.ScreenUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.CRC32;

public class BitmapLoader
{
	/**
	 * Created on first use by getCache; every other method in this class reaches it through
	 * getCache, so it is never read here while still null.
	 */
	private static BitmapCache<Bitmap> cache = null;

	/**
	 * Template options, handed out only through copy(), because the decode methods write fields
	 * such as inJustDecodeBounds, inDensity and sourceInfo into the options object they receive.
	 */
	private static final LoadOptions defaultOptions = new LoadOptions();

	/**
	 * Reused by readImageBounds. inJustDecodeBounds is set once in the static block, so decode
	 * calls with these options fill only the out fields and return no pixels.
	 */
	private static final BitmapFactory.Options boundsOptions;
	static
	{
		boundsOptions = new BitmapFactory.Options();
		boundsOptions.inJustDecodeBounds = true;
	}

	public static final LoadOptions getDefaultOptions()
	{
		return defaultOptions.copy();
	}

	public static final BitmapCache<Bitmap> getCache()
	{
		if (cache == null)
		{
			cache = new MemoryBitmapCache();
		}
		return cache;
	}

	public static Drawable getDrawable(String lsImagePath)
	{
		return getDrawableWithOptions(lsImagePath, getDefaultOptions());
	}

	/**
	 * Returns null for an empty path, when every strategy yields nothing, or when one throws; the
	 * exception is logged with the path.
	 */
	public static Drawable getDrawableWithOptions(String lsImagePath, LoadOptions po_options)
	{
		if (!StringUtils.isEmpty(lsImagePath))
		{
			if (po_options == null)
				po_options = getDefaultOptions();

			// Stays null when caching is off; put is reached only under useCache, so a null key
			// never goes into the cache.
			String lpImageKey = null;
			if (po_options.useCache)
			{
				lpImageKey = lsImagePath;
				// Appending the suffix keeps decodes of the same path made with different sampling
				// as separate cache entries.
				if (po_options.sampleSizeInKey)
					lpImageKey += "" + po_options.getCacheKeySuffix();
				final BitmapCache<Bitmap> loCache = getCache();
				final Bitmap loBitmap = loCache.get(lpImageKey, po_options.cacheGroup, po_options.cacheTag);
				if (loBitmap != null)
				{
					// A recycled bitmap can no longer be drawn, so its entry is dropped and the
					// image is decoded again below.
					if (!loBitmap.isRecycled())
					{
						return wrapBitmap(loBitmap, po_options);
					}
					loCache.remove(lpImageKey, po_options.cacheGroup, po_options.cacheTag);
				}
			}

			if (po_options.readSourceInfo)
			{
				po_options.sourceInfo = ImageSourceInfo.fromPath(lsImagePath);
			}

			try
			{
				// Compares WDFileUtils.extractPart(path, 8) with encodedStrings[1]; on a match the
				// SVG loader is tried before any bitmap decoding, and a null result lets the
				// normal chain go on.
				if (fr.pcsoft.wdjava.file.WDFileUtils.extractPart(lsImagePath, 8).equalsIgnoreCase(encodedStrings[1]))
				{
					final Drawable lvectorDrawable = loadVectorDrawable(lsImagePath, po_options);
					if (lvectorDrawable != null)
						return lvectorDrawable;
				}
				final int loInt = ResourceHelper.getResourceId(lsImagePath);
				Bitmap loBitmap = null;

				if (loInt > 0)
				{
					final Resources loResources = AppManager.getInstance().getResources();
					// A '?' in the path loads the resource through Resources.getDrawable, which
					// keeps non-bitmap drawables such as animations. Otherwise the resource is
					// decoded to a bitmap so options and the cache apply. If getDrawable returns
					// null, loBitmap stays null and the SVG attempt below runs.
					if (lsImagePath.indexOf('?') >= 0)
					{
						final Drawable loDrawable = loResources.getDrawable(loInt);
						if (loDrawable != null)
						{
							// With flag 1, an AnimationDrawable resource is rewrapped as a
							// ping-pong animation using frameDuration and flags 8, 2 and 4, the
							// same flags splitSpriteSheet passes.
							if (po_options.hasFlag(1) && loDrawable instanceof AnimationDrawable)
								return PingPongAnimationDrawable.createPingPong((AnimationDrawable) loDrawable, po_options.frameDuration, po_options.hasFlag(8),
										po_options.hasFlag(2), po_options.hasFlag(4));
							return loDrawable;
						}
					}
					else
					{
						loBitmap = decodeResource(loResources, loInt, po_options);
					}
					// Reached when decodeResource gave null or the '?' branch got no drawable; the
					// resource id is then tried as an SVG.
					if (loBitmap == null)
					{
						final SvgPicture loPicture = SvgDocument.toPictureFromResource(loInt);
						if (loPicture != null)
							return loPicture;
					}
				}

				// Null Resources makes decodeBitmap skip its own resource lookup and go straight
				// to URL, SVG and file handling.
				if (loBitmap == null)
					loBitmap = decodeBitmap(lsImagePath, po_options, null);
				if (loBitmap != null)
				{
					final Drawable loDrawable = wrapBitmap(loBitmap, po_options);
					// The same Bitmap instance is wrapped and cached, so a later recycle of the
					// drawable's bitmap is caught by the isRecycled check on the next lookup.
					if (po_options.useCache)
					{
						// On va mettre en cache l'image décodée.
						getCache().put(lpImageKey, loBitmap, po_options.cacheGroup, po_options.cacheTag);
					}
					return loDrawable;
				}
				else
				{
					// Last fallback when no bitmap could be decoded from the path.
					final Drawable lvectorDrawable = loadVectorDrawable(lsImagePath, po_options);
					if (lvectorDrawable != null)
						return lvectorDrawable;
				}
			}
			catch (Exception s)
			{
				DebugLog.logError(encodedStrings[0] + lsImagePath, s);
			}
		}
		return null;
	}

	/**
	 * Returns null when SvgDocument.loadFromName finds nothing. If rows or columns exceed 1, the
	 * SVG is rasterized and cut into sprite frames. Otherwise flag 16 gives a picture at width by
	 * height, and without it the natural size is used.
	 */
	private static Drawable loadVectorDrawable(String plsImagePath, LoadOptions po_options)
	{
		final SvgDocument lSVGDoc = SvgDocument.loadFromName(plsImagePath);
		if (lSVGDoc != null)
		{
			int lwidth = 0;
			int lheight = 0;
			if (po_options.rows > 1 || po_options.columns > 1)
			{
				final RectF lBound = lSVGDoc.getBounds((float) ScreenUtils.getDensityDpi());

				if (po_options.width > 0 && po_options.height > 0)
				{
					// Scales so one cell fits in width by height while keeping aspect. Example:
					// bounds 400x100, 4 columns, 1 row, target 50x50 gives a 100x100 cell, ratio
					// min(0.5, 0.5) = 0.5, a 200x50 raster and 50x50 frames.
					final double lrapport = Math.min((double) po_options.width / (lBound.width() / po_options.columns),
							(double) po_options.height / (lBound.height() / po_options.rows));
					lwidth = (int) Math.round(lBound.width() * lrapport);
					lheight = (int) Math.round(lBound.height() * lrapport);
				}
				else
				{
					// Without a target size, the whole sheet is rasterized at its bounds,
					// truncated to int.
					lwidth = (int) lBound.width();
					lheight = (int) lBound.height();
				}
				return splitSpriteSheet(SvgDocument.rasterize(lSVGDoc, lwidth, lheight), po_options);
			}
			if (po_options.hasFlag(16))
			{
				return SvgDocument.toPictureSized(lSVGDoc, po_options.width, po_options.height);
			}
			return SvgDocument.toPicture(lSVGDoc);
		}
		return null;
	}

	/**
	 * Options must not be null here, since readSourceInfo is read at once. If bitmap decoding
	 * fails, the bytes are parsed as an SVG; null is returned if both fail.
	 */
	public static final Drawable decodeDrawable(byte[] plmapByte, LoadOptions po_options)
	{
		if (po_options.readSourceInfo)
		{
			po_options.sourceInfo = ImageSourceInfo.fromBytes(plmapByte);
		}

		String lpImageKey = null;
		Bitmap loBitmap = null;
		if (po_options.useCache)
		{
			final CRC32 lcRC32 = new CRC32();
			lcRC32.update(plmapByte);
			long lCrc32 = lcRC32.getValue();
			// The int argument only sets the builder's capacity, so the key is '|' plus the CRC,
			// e.g. "|12345", or "|12345|4" with inSampleSize 4 when sampleSizeInKey is set.
			final StringBuilder lindex = new StringBuilder(plmapByte.length).append('|').append(lCrc32);
			if (po_options.sampleSizeInKey)
				lindex.append('|').append(po_options.inSampleSize);
			lpImageKey = lindex.toString();
			final BitmapCache<Bitmap> loCache = getCache();
			loBitmap = loCache.get(lpImageKey, po_options.cacheGroup, po_options.cacheTag);
			// A recycled cached bitmap is dropped and the bytes are decoded again.
			if (loBitmap != null && loBitmap.isRecycled())
			{
				loCache.remove(lpImageKey, po_options.cacheGroup, po_options.cacheTag);
				loBitmap = null;
			}
		}
		if (loBitmap == null)
		{
			loBitmap = decodeByteArray(plmapByte, po_options);
			if (loBitmap != null && po_options.useCache && lpImageKey != null)
			{
				getCache().put(lpImageKey, loBitmap, po_options.cacheGroup, po_options.cacheTag);
			}
		}
		if (loBitmap != null)
			return wrapBitmap(loBitmap, po_options);
		final SvgPicture loPicture = SvgDocument.toPictureFromBytes(plmapByte);
		if (loPicture != null)
			return loPicture;
		return null;
	}

	private final static String[] encodedStrings;
	static
	{
		encodedStrings = new String[] {
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars("")),
				decodeString(xorChars(""))
		};
	}

	/**
	 * Writes into the caller's options. With decodeBoundsFirst, a bounds-only pass fills outWidth
	 * and outHeight, computeSampleSize derives the sample size, then the real decode runs. The
	 * result goes through processBitmap even when it is null.
	 */
	public final static Bitmap decodeResource(Resources plResources, int plResourceId, LoadOptions po_options)
	{
		Bitmap loBitmap;
		po_options.inInputShareable = true;
		po_options.inPurgeable = true;
		if (po_options.decodeBoundsFirst)
		{
			po_options.inJustDecodeBounds = true;

			BitmapFactory.decodeResource(plResources, plResourceId, po_options);
			po_options.computeSampleSize();
			// Must be cleared before the second pass, or that pass would also return no bitmap.
			po_options.inJustDecodeBounds = false;
			loBitmap = BitmapFactory.decodeResource(plResources, plResourceId, po_options);
		}
		else
		{
			loBitmap = BitmapFactory.decodeResource(plResources, plResourceId, po_options);
		}

		return po_options.processBitmap(loBitmap);

	}

	/**
	 * Same two-pass scheme as decodeResource; null options are replaced by a default copy.
	 */
	public final static Bitmap decodeByteArray(byte[] ptabImageBytes, LoadOptions po_options)
	{
		Bitmap loBitmap;
		if (po_options == null)
			po_options = getDefaultOptions();
		po_options.inInputShareable = true;
		po_options.inPurgeable = true;
		// An unset source density is taken as 160 (DENSITY_MEDIUM), so the bytes are treated as
		// medium-density data.
		if (po_options.inDensity == 0)
		{
			po_options.inDensity = 160;
		}
		if (po_options.decodeBoundsFirst)
		{
			po_options.inJustDecodeBounds = true;

			BitmapFactory.decodeByteArray(ptabImageBytes, 0, ptabImageBytes.length, po_options);
			po_options.computeSampleSize();
			po_options.inJustDecodeBounds = false;
			loBitmap = BitmapFactory.decodeByteArray(ptabImageBytes, 0, ptabImageBytes.length, po_options);
		}
		else
		{
			loBitmap = BitmapFactory.decodeByteArray(ptabImageBytes, 0, ptabImageBytes.length, po_options);
		}

		return po_options.processBitmap(loBitmap);
	}

	/**
	 * With Resources and a positive resource id, the resource is decoded, rasterized as an SVG
	 * first when the path part matches. Otherwise network URLs are downloaded, SVGs by name are
	 * tried, then the file is decoded. Exceptions are logged and processBitmap is still applied to
	 * a null result.
	 */
	public final static Bitmap decodeBitmap(String lsImagePath, LoadOptions po_options, Resources plResource)
	{
		if (!StringUtils.isEmpty(lsImagePath))
		{
			Bitmap loResult = null;
			try
			{
				if (po_options == null)
					po_options = new LoadOptions();
				final boolean lbIsSvg = fr.pcsoft.wdjava.file.WDFileUtils.extractPart(lsImagePath, 8).equalsIgnoreCase(encodedStrings[1]);
				if (plResource != null)
				{
					final int loInt = ResourceHelper.getResourceId(lsImagePath);
					if (loInt > 0)
					{
						if (lbIsSvg)
						{
							loResult = SvgDocument.toBitmapFromResource(loInt, po_options.width, po_options.height);
							if (loResult != null)
								return loResult;
						}
						return decodeResource(plResource, loInt, po_options);
					}
				}
				if (URLUtil.isNetworkUrl(lsImagePath))
				{
					return downloadBitmap(lsImagePath, po_options);
				}
				if (lbIsSvg)
				{
					loResult = SvgDocument.toBitmapFromName(lsImagePath, po_options.width, po_options.height);
					if (loResult != null)
						return loResult;
				}
				// A density-specific variant of the file wins over the path as given; a missing
				// plain file returns null without going through processBitmap.
				File loFile = findScaledFile(lsImagePath, ScreenUtils.getDensityDpi());
				if (loFile == null)
				{
					loFile = WDFileUtils.toFile(lsImagePath);
					if (!loFile.exists())
						return null;
					else if (po_options.inDensity == 0)
						po_options.inDensity = 160;
				}
				lsImagePath = loFile.getPath();

				if (po_options.decodeBoundsFirst)
				{
					po_options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(lsImagePath, po_options);
					po_options.computeSampleSize();
					po_options.inJustDecodeBounds = false;

					loResult = BitmapFactory.decodeFile(lsImagePath,
							po_options);
				}
				else
					loResult = BitmapFactory.decodeFile(lsImagePath,
							po_options);
			}
			catch (Exception s)
			{
				DebugLog.logError(encodedStrings[0] + lsImagePath, s);
			}
			return po_options.processBitmap(loResult);
		}
		return null;
	}

	/**
	 * Looks for encodedStrings[11] after index 0 of the path and ends the tag at the next '.'
	 * (char 46). If the tag is in the phone or tablet set, the tag is swapped for the one matching
	 * the screen density, stepping down one density each time the file is missing.
	 */
	private static File findScaledFile(String psImagePath, int plExactDensity)
	{
		// Determine si un suffixe de definition est present dans le nom.
		final StringBuilder lsTemp = new StringBuilder();
		final int lPrefix = psImagePath.indexOf(encodedStrings[11]);
		if (lPrefix > 0)
		{
			final int lSufix = psImagePath.indexOf(46, lPrefix);
			if (lSufix > 0)
			{
				lsTemp.ensureCapacity(psImagePath.length());
				final String lsTag = psImagePath.substring(lPrefix, lSufix).toLowerCase();
				final boolean lPhoneTag = lsTag.equals(encodedStrings[2])
										  || lsTag.equals(encodedStrings[7])
										  || lsTag.equals(encodedStrings[12])
										  || lsTag.equals(encodedStrings[4])
										  || lsTag.equals(encodedStrings[13]);
				final boolean lsTabletTag = lsTag.equals(encodedStrings[10])
											|| lsTag.equals(encodedStrings[9])
											|| lsTag.equals(encodedStrings[3])
											|| lsTag.equals(encodedStrings[8])
											|| lsTag.equals(encodedStrings[6]);
				// The sets pair up by density (2/10 medium, 7/9 high, 12/3 xhigh, 4/8 xxhigh, 13/6
				// xxxhigh), so the variant keeps the phone or tablet family of the original tag.
				if (lPhoneTag || lsTabletTag)
				{
					// Le TAG dans le suffixe a ete detecte.

					lsTemp.append(psImagePath);
					lsTemp.delete(lPrefix, lSufix);
					int lFixedDensity = plExactDensity;

					// On teste la existance du fichier du terminal exact
					while (true)
					{
						// Example: at 480 dpi with a phone tag, the loop tries [4], then [12], [7]
						// and [2], and returns null if none exists. Each miss deletes the inserted
						// tag, so lsTemp is back to the tagless path before the next insert.
						switch (lFixedDensity)
						{
							case DisplayMetrics.DENSITY_MEDIUM:

								// Aucun autre cas, ...
								final String lsDensity = lPhoneTag ? encodedStrings[2]
										: encodedStrings[10];
								lsTemp.insert(lPrefix, lsDensity);
								final File lfile = WDFileUtils.toFile(lsTemp
										.toString());
								return (lfile.exists() ? lfile : null);

							// TV density (213) shares the high-density variant.
							case DisplayMetrics.DENSITY_TV:
							case DisplayMetrics.DENSITY_HIGH:
								final String lls = lPhoneTag ? encodedStrings[7]
										: encodedStrings[9];
								lsTemp.insert(lPrefix, lls);
								final File lf = WDFileUtils.toFile(lsTemp
										.toString());
								if (lf.exists())
									return lf;
								lsTemp.delete(lPrefix, lPrefix + lls.length());
								lFixedDensity = DisplayMetrics.DENSITY_MEDIUM;
								break;

							case DisplayMetrics.DENSITY_280:
							case DisplayMetrics.DENSITY_XHIGH:
							{
								final String lls1 = lPhoneTag ? encodedStrings[12]
										: encodedStrings[3];
								lsTemp.insert(lPrefix, lls1);
								final File lf1 = WDFileUtils
										.toFile(lsTemp.toString());
								if (lf1.exists())
									return lf1;
								lsTemp.delete(lPrefix, lPrefix + lls1.length());
								lFixedDensity = DisplayMetrics.DENSITY_HIGH;
							}
							break;
							case DisplayMetrics.DENSITY_400:
							case DisplayMetrics.DENSITY_420:
							case DisplayMetrics.DENSITY_XXHIGH:
							{

								final String lls1 = lPhoneTag ? encodedStrings[4]
										: encodedStrings[8];
								lsTemp.insert(lPrefix, lls1);
								final File lf1 = WDFileUtils
										.toFile(lsTemp.toString());
								if (lf1.exists())
									return lf1;
								lsTemp.delete(lPrefix, lPrefix + lls1.length());
								lFixedDensity = DisplayMetrics.DENSITY_XHIGH;
							}
							break;
							case DisplayMetrics.DENSITY_560:
							case DisplayMetrics.DENSITY_XXXHIGH:
							{

								final String lls1 = lPhoneTag ? encodedStrings[13]
										: encodedStrings[6];
								lsTemp.insert(lPrefix, lls1);
								final File lf1 = WDFileUtils
										.toFile(lsTemp.toString());
								if (lf1.exists())
									return lf1;
								lsTemp.delete(lPrefix, lPrefix + lls1.length());
								lFixedDensity = DisplayMetrics.DENSITY_XXHIGH;
							}
							break;
							// Densities not listed, such as 120, log encodedStrings[5] and return
							// null, so callers fall back to the path as given.
							default:
								// ERROR
								DebugLog.logError(encodedStrings[5]);
								return null;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Throws IOException before connecting when the permission named by encodedStrings[15] is not
	 * granted. Network and decode errors propagate; the stream is closed and the connection
	 * dropped in finally, with close errors ignored.
	 */
	public final static Bitmap downloadBitmap(String ps_URL, LoadOptions po_options) throws IOException
	{
		if (AppManager.getInstance().getContext().checkCallingOrSelfPermission(encodedStrings[15]) != PackageManager.PERMISSION_GRANTED)
		{
			throw new IOException(MessageFormatter
					.formatWithParam(
							encodedStrings[14], encodedStrings[15]));
		}
		InputStream loInputStream = null;
		HttpURLConnection loSession = null;
		try
		{
			po_options.inPurgeable = true;
			if (po_options.inDensity == 0)
			{
				po_options.inDensity = 160;
			}
			final URL lUrl = new URL(ps_URL);

			loSession = (HttpURLConnection) lUrl.openConnection();
			loSession.setDoInput(true);
			loSession.connect();
			final Bitmap loBitmap;
			// A network stream cannot be reopened, so the bounds pass runs after mark(128 KB) and
			// reset rewinds for the real decode. BufferedInputStream.reset throws if the first
			// pass read past the mark limit.
			if (po_options.decodeBoundsFirst)
			{
				// Avant KitKat, la limite de marquage du flux est relevee a 128ko minimum
				if (DeviceUtils.isSdkAtLeast(AndroidVersion.KIT_KAT))
				{
					loInputStream = new BufferedInputStream(
							loSession.getInputStream());
				}
				else
				{
					// Any mark call on this stream keeps at least 128 KB, whoever makes it.
					loInputStream = new MarkLimitInputStream(
							loSession.getInputStream());
				}
				if (loInputStream.markSupported())
				{
					loInputStream.mark(128 * 1024);
				}
				po_options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(loInputStream, null, po_options);
				po_options.computeSampleSize();
				po_options.inJustDecodeBounds = false;
				if (loInputStream.markSupported())
				{
					loInputStream.reset();
				}

				loBitmap = BitmapFactory.decodeStream(loInputStream, null, po_options);
			}
			else
			{
				loInputStream = new BufferedInputStream(
						loSession.getInputStream());
				loBitmap = BitmapFactory.decodeStream(loInputStream, null, po_options);
			}
			return po_options.processBitmap(loBitmap);

		}
		finally
		{
			if (loInputStream != null)
			{
				try
				{
					loInputStream.close();
				}
				catch (final IOException e)
				{
				}
			}
			if (loSession != null)
			{
				loSession.disconnect();
			}
		}
	}

	/**
	 * Fills poBounds without decoding pixels. A byte array always returns true, with 0x0 bounds if
	 * undecodable. A path tries the resource id, then a density variant, then the plain file; a
	 * missing file or empty path returns false.
	 */
	public static boolean readImageBounds(Object pbyteArrayOrPath, ImageSize poBounds)
	{
		poBounds.reset();
		final BitmapFactory.Options options = boundsOptions;
		// The shared options keep the previous call's out values, so they are cleared; otherwise
		// an undecodable input would report stale sizes.
		options.outMimeType = null;
		options.outWidth = 0;
		options.outHeight = 0;
		if (pbyteArrayOrPath instanceof byte[])
		{
			final byte[] lTabByte = (byte[]) pbyteArrayOrPath;
			BitmapFactory.decodeByteArray(lTabByte, 0, lTabByte.length, options);
			poBounds.set(options.outWidth, options.outHeight);
			return true;
		}
		final String lsImagePath = pbyteArrayOrPath.toString();
		if (!StringUtils.isEmpty(lsImagePath))
		{
			final int loInt = ResourceHelper.getResourceId(lsImagePath);
			if (loInt > 0)
			{
				BitmapFactory.decodeResource(AppManager.getInstance().getResources(), loInt, options);
				poBounds.set(options.outWidth, options.outHeight);
				return true;
			}
			File loFile = findScaledFile(lsImagePath, ScreenUtils.getDensityDpi());
			if (loFile == null)
			{
				loFile = WDFileUtils.toFile(lsImagePath);
				if (!loFile.exists())
				{
					poBounds.reset();
					return false;
				}
				// Written on the shared options, so inDensity stays 160 for all later calls.
				if (options.inDensity == 0)
					options.inDensity = 160;
			}
			BitmapFactory.decodeFile(loFile.getPath(), options);
			poBounds.set(options.outWidth, options.outHeight);
			return true;
		}
		return false;
	}

	/**
	 * A sprite grid takes precedence over customDrawable.
	 */
	private static Drawable wrapBitmap(Bitmap plBitmap, LoadOptions po_options)
	{
		if (po_options.rows > 1 || po_options.columns > 1)
			return splitSpriteSheet(plBitmap, po_options);
		if (po_options.customDrawable)
		{
			return new CustomBitmapDrawable(plBitmap);
		}
		return new BitmapDrawable(AppManager.getInstance().getResources(), plBitmap);
	}

	/**
	 * Cells use integer division, so leftover pixels at the right and bottom are dropped. For
	 * example, 100x30 with 3 columns gives 33x30 cells and one unused column. Frames are stored
	 * row by row at col + row * columns.
	 */
	private static AnimationDrawable splitSpriteSheet(Bitmap plBitmap, LoadOptions po_options)
	{
		final Drawable[] lTabFrames = new Drawable[po_options.rows * po_options.columns];
		final int lcellWidth = plBitmap.getWidth() / po_options.columns;
		final int lcellHeight = plBitmap.getHeight() / po_options.rows;
		for (int li_lig = 0; li_lig < po_options.rows; ++li_lig)
		{
			for (int li_col = 0; li_col < po_options.columns; ++li_col)
			{
				final Bitmap lFrame = Bitmap.createBitmap(plBitmap, li_col * lcellWidth,
						li_lig
								* lcellHeight,
						lcellWidth, lcellHeight);
				lTabFrames[li_col + (li_lig * po_options.columns)] = new BitmapDrawable(AppManager
						.getInstance().getResources(), lFrame);
			}
		}
		return new PingPongAnimationDrawable(lTabFrames, po_options.frameDuration, po_options
				.hasFlag(8),
				po_options.hasFlag(2),
				po_options.hasFlag(4));
	}

	/**
	 * Changes only single-character strings, XORing the character with 'v'; longer or empty
	 * strings come back unchanged.
	 */
	private static char[] xorChars(String s)
	{
		final char[] chars = s.toCharArray();
		if (chars.length == 1)
		{
			chars[0] = (char) (chars[0] ^ 'v');
		}
		return chars;
	}

	/**
	 * XORs each character in place with a key chosen by position modulo 5 (0→3, 1→61, 2→82, 3→98,
	 * 4→'v'), then interns the result.
	 */
	private static String decodeString(char[] xored)
	{
		char[] chars = xored;
		for (int i = 0, len = chars.length; i < len; i++)
		{
			chars[i] ^= (i % 5 == 3 ? 98
						: (i % 5 == 2 ? 82
						: (i % 5 == 1 ? 61
						: (i % 5 == 0 ? 3
						: 'v'))));
		}
		return new String(chars).intern();
	}

}
