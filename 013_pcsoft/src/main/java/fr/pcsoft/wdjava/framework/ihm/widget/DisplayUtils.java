/*
 * Static helpers for the screen and for images: density scaling from the system display metrics,
 * screen size and diagonal, activity orientation and rotation, and status and toolbar heights.
 * They also convert field-relative points to window, screen or image coordinates. Other helpers
 * flip, rotate, scale and crop bitmaps, measure text inside a TextView, and inspect image headers.
 * Several helpers read the current activity from ActiviteContext, so one must exist when they run.
 * Names used through reflection and several log and assertion texts come from lookupStrings, which
 * is filled once during class initialisation.
 */
package fr.pcsoft.wdjava.framework.ihm.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.encoding.DeviceType;
import fr.pcsoft.wdjava.framework.encoding.DeviceUtils;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.canvas.BitmapImage;
import fr.pcsoft.wdjava.framework.ihm.canvas.Image;
import fr.pcsoft.wdjava.framework.ihm.ImagePaintableHost;
import fr.pcsoft.wdjava.framework.ihm.view.Size;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DisplayUtils	 {
	/**
	 * Bit flags for getImageInfo, combined with OR; INFO_IMG_ALL is 0x07 and asks for format,
	 * dimensions and bits per pixel.
	 */
	public static final int INFO_IMG_FORMAT = 0x01;
	public static final int INFO_IMG_DIMENSION = 0x02;
	public static final int INFO_IMG_NB_BIT_PIXEL = 0x04;
	public static final int INFO_IMG_ALL = INFO_IMG_FORMAT | INFO_IMG_DIMENSION | INFO_IMG_NB_BIT_PIXEL;
	/**
	 * Density scale factor, read once from the system resources when the class loads.
	 */
	public static float ms_fEchelleDPIEcran = Resources.getSystem().getDisplayMetrics().density;
	public static boolean ms_bCreationImgCompatible = true;
	public static final int getDensityDpi() {
		// Turns the scale factor back into a dpi value: a factor of 1.5 gives 160 * 1.5 = 240.
		return (int) (DisplayMetrics.DENSITY_DEFAULT * ms_fEchelleDPIEcran);
	}
	public static final int scaleToDensity(int value) {
		// Rounds down after scaling, so 15 at factor 1.5 gives 22; a factor of exactly 1.0 returns
		// the value untouched.
		return (ms_fEchelleDPIEcran != 1.0f) ? (int) Math.floor(value * ms_fEchelleDPIEcran) : value;
	}
	public static final Size getScreenSize() {
		DisplayMetrics metrics = new DisplayMetrics();
		// Pixel size of the default display of the current activity.
		ActiviteContext.getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return new Size(metrics.widthPixels , metrics.heightPixels);
	}
	public static final double getScreenDiagonalInches() {
        DisplayMetrics dm = ActiviteContext.getCurrentActivity().getResources().getDisplayMetrics();
        // Pixel counts divided by the physical dpi give inches per axis, and the diagonal follows
        // by Pythagoras: 3 by 4 inches gives 5.
        float screenWidth  = dm.widthPixels / dm.xdpi;
        float screenHeight = dm.heightPixels / dm.ydpi;
        return Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
	}
	public static final boolean isTablet() {
		// Any display with a diagonal of 6 inches or more counts as a tablet.
		return getScreenDiagonalInches() >= 6;
	}
	public static final int applyOrientation(Activity activity, int nOrientation) {
		// Only 2 requests landscape, and any other value requests portrait;
		// Configuration.ORIENTATION_LANDSCAPE is 2, which is how applyRotation reaches this
		// branch.
		if(nOrientation == 2/*paysage*/) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// The returned value is a Configuration constant from getCurrentOrientation, not the
		// requested ActivityInfo value.
		return getCurrentOrientation(activity);
	}
	public static final int getCurrentOrientation(Activity activity) {
        int orientation = activity.getResources().getConfiguration().orientation;
        // When the configuration gives no orientation, the display decides. At rotation 0 the
        // width and height comparison chooses, so 480x800 is portrait. For other rotations the raw
        // Surface rotation value is returned as it is.
        if (orientation == Configuration.ORIENTATION_UNDEFINED) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            orientation = display.getOrientation();
            if (orientation == Surface.ROTATION_0) {
	            if (display.getWidth() < display.getHeight()) {
	                orientation = Configuration.ORIENTATION_PORTRAIT;
	            } else {
	                orientation = Configuration.ORIENTATION_LANDSCAPE;
	            }
            }
		}
		return orientation;
	}
	public static final int applyRotation(Activity activity, int nRotation) {
		int orientation = Configuration.ORIENTATION_PORTRAIT;
		// 90 and 270 map to landscape and every other angle maps to portrait; the result is the
		// rotation in degrees that the display reports afterwards.
		if (nRotation == 270 || nRotation == 90) {
			orientation = Configuration.ORIENTATION_LANDSCAPE;
		}
		applyOrientation(activity, orientation);
		return getRotationDegrees(activity);
	}
	public static final int getRotationDegrees(Activity activity) {
        // Surface.ROTATION_0 <-> ORIENTATION_PORTRAIT
        // Surface.ROTATION_180 <-> reverse ORIENTATION_PORTRAIT
        // Surface.ROTATION_90 <-> ORIENTATION_LANDSCAPE
        // Surface.ROTATION_270 <-> reverse ORIENTATION_LANDSCAPE
		if (DeviceUtils.getSdkLevel() >= AndroidVersion.FROYO.getNumero()) {
			Display display = activity.getWindowManager().getDefaultDisplay();
			try {
				// The Display method is resolved by name through reflection and invoked on the
				// default display; its Integer result is matched against the Surface rotation
				// constants.
				Method m = Display.class.getMethod(lookupStrings[2]);
				switch ( ((Integer) m.invoke(display) ).intValue()) {
					case Surface.ROTATION_0   : return 0;//portrait
					case Surface.ROTATION_90  : return 90;//paysage
					case Surface.ROTATION_180 : return 180;//reverse portrait
					case Surface.ROTATION_270 : return 270;//reverse paysage
					default : break;
				}
			} catch (Exception e) {
				// A reflection failure is logged and falls through to the orientation-based
				// fallback.
				ErrorLog.logException(lookupStrings[1], e);
			}
		}
		// Fallback for older levels, for failures and for unknown rotation values: landscape is
		// reported as 270 and anything else as 0.
		return (getCurrentOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE) ? 270 : 0;
	}
	public static final int getStatusBarHeight() {
		// Default of 25 pixels, returned when the reflected resource lookup fails.
		int result = 25;
		try {
			// Reads a static int resource identifier from a class named in lookupStrings and
			// converts it to a pixel size through the system resources.
			Class<?> c = Class.forName(lookupStrings[8]);
	        Field f = c.getField(lookupStrings[6]);
	        if(f == null) {
	        	return result;
	        }
	        f.setAccessible(true);
	        return Resources.getSystem().getDimensionPixelSize(f.getInt(null));

		} catch (Exception ignore) {
			ErrorLog.logMessage(lookupStrings[7]);
		}
		return result;
	}
	public static final int getToolbarHeight() {
		// From Honeycomb on, the height is 48 scaled by density, so 72 pixels at factor 1.5;
		// before that it is 60 pixels for one specific device type and 0 elsewhere.
		return DeviceUtils.getSdkLevel() >= AndroidVersion.HONEYCOMB.getNumero() ? scaleToDensity(48) : (DeviceUtils.isDeviceType(DeviceType.KINDLE_FIRE) ? 60 : 0);
	}
	public static final void toggleOrientation(Activity activity) {
		// Swaps between landscape and portrait requests; any requested value other than landscape,
		// including unspecified, becomes landscape.
		activity.setRequestedOrientation(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	/**
	 * Permet d'obtenir les coordonnées (x,y) d'un point qui est défini par rapport à l'origine d'un champ.<br>
	 * La position est demandée par rapport à un référentiel particulier (la fenêtre, l'écran ou le contenu d'un champ image).<br>
	 * @param nX valeur de x du point dont il faut calculer les coordonnées en pixels
	 * @param nY valeur de y du point dont il faut calculer les coordonnées en pixels
	 * @param champOrigine champ à la fenêtre de l'origine du référentiel
	 * @param nTypeReferentiel une valeur parmi
	 * <ul>
	 * <li><i>0</i> pour obtenir les coordonnées par rapport à la fenêtre.</li>
	 * <li><i>1</i> pour obtenir les coordonnées par rapport à l'écran.</li>
	 * <li><i>3</i> pour obtenir les coordonnées par rapport au contenu du champ image ((-1,-1) si le champ n'en est pas un).</li>
	 * </ul>
	 * @return une position (x, y)
	 */
	public static final int[] getComponentPosition(int nX,int nY, Champ champOrigine, int nTypeReferentiel) {
		// The array starts out holding the point so case 3 can convert it in place; in cases 0 and
		// 1 the location call overwrites it with the view origin before the offsets are added
		// back.
		int[] calcul = new int[] {nX, nY};
		switch(nTypeReferentiel) {
			case 0: {
				// A view at (20, 100) in the window with a point (5, 7) gives (25, 107).
				champOrigine.getCompPrincipal().getLocationInWindow(calcul);
				calcul[0] += nX;
				calcul[1] += nY;
			} break;
			case 1: {
				champOrigine.getCompPrincipal().getLocationOnScreen(calcul);
				calcul[0] += nX;
				calcul[1] += nY;
			} break;
			case 3: {
				ImagePaintableHost h = champOrigine.checkType(ImagePaintableHost.class);
				if(h != null) {
					h.convertirPositionDansImage(calcul);
				} else {
					// Both coordinates become -1 when the field cannot host an image.
					calcul[0] = calcul[1] = -1;
				}
			} break;
			default:
				// Type 2 returns the point as given; any other unknown type reaches
				// ErrorLog.assertTrue with a false condition and still returns the point
				// unchanged.
				ErrorLog.assertTrue(nTypeReferentiel == 2, lookupStrings[0]);
		}
		return calcul;
	}
	//////////////////////////////////////////////
	///////////////////GESTION TRANSFORMATION IMAGE
	///////////////////////////////////////////////
	public static Bitmap transformBitmap(Bitmap bitmap, int nOption) {
		Bitmap result = bitmap;
		// Every option yields the input instance, since both helpers return their argument
		// unchanged.
		switch (nOption) {
			case 2:
				result = keepBitmap(bitmap);
				break;
			case 3:
				result = keepBitmapOther(bitmap);
				break;
			default:
				break;
		}
		return result;
	}
	public static Bitmap keepBitmap(Bitmap bitmap) {
		return bitmap;
	}
	public static Bitmap keepBitmapOther(Bitmap bitmap) {
		return bitmap;
	}
	static public Bitmap flipBitmap(Bitmap bitmap, int nSens) {
		Bitmap result = bitmap;
		// 1 flips vertically, 2 horizontally and 3 both ways; other values return the input. Each
		// flip builds a new bitmap and leaves the input as it was.
		switch (nSens) {
			case 1:
				result = flipVertical(bitmap);
				break;
			case 2:
				result = flipHorizontal(bitmap);
				break;
			case 3:
				result = flipBoth(bitmap);
				break;
			default:
				break;
		}
		return result;
	}
	static public Bitmap flipVertical(Bitmap bitmap) {
		if (bitmap != null) {
			Matrix m = new Matrix();
			// Scaling y by -1 mirrors top to bottom; the output keeps the input's width and
			// height.
			m.postScale(1, -1);
			m.postTranslate(bitmap.getWidth(), bitmap.getHeight());
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		}
		return bitmap;
	}
	static public Bitmap flipHorizontal(Bitmap bitmap) {
		if (bitmap != null) {
			Matrix m = new Matrix();
			m.postScale(-1, 1);
			m.postTranslate(bitmap.getWidth(), bitmap.getHeight());
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		}
		return bitmap;
	}
	static public Bitmap flipBoth(Bitmap bitmap) {
		if (bitmap != null) {
			Matrix m = new Matrix();
			m.postScale(-1, -1);
			m.postTranslate(bitmap.getWidth(), bitmap.getHeight());
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		}
		return bitmap;
	}
	static public Bitmap rotateBitmap(Bitmap bitmap, int nDegres) {
		Bitmap result = bitmap;
		// The angle is clamped to 0..360 first, so -30 becomes 0 and 400 becomes 360, and both
		// ends return the input unrotated. Other angles produce the rotated bounding box: a 100x50
		// bitmap at 90 degrees becomes 50x100.
		nDegres = Math.min(360, Math.max(0, nDegres));
		if (result != null && nDegres > 0 && nDegres < 360) {
			Matrix m = new Matrix();
			m.postRotate(nDegres);
			result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), m, true);
		}
		return result;
	}
	static public Bitmap scaleBitmap(Bitmap bitmap, int nLargeur, int nHauteur) {
		// Filtering is off, so pixels are sampled without smoothing.
		return Bitmap.createScaledBitmap(bitmap, nLargeur, nHauteur, false);
	}
	static public Bitmap cropBitmap(Bitmap bitmap, int nXDepart, int nYDepart, int nLargeur, int nHauteur) {
		// The region must lie inside the bitmap, or createBitmap throws IllegalArgumentException.
		return Bitmap.createBitmap(bitmap, nXDepart, nYDepart, nLargeur, nHauteur);
	}
	static public BitmapImage cropImage(Image image, int nXDepart, int nYDepart, int nLargeur, int nHauteur) {
		// The image's native object is cast to Bitmap, so only bitmap-backed images can be cropped
		// here.
		return new BitmapImage(cropBitmap((Bitmap) image.getNative(), nXDepart, nYDepart, nLargeur, nHauteur));
	}
	public static Image getNullImage() {
		return null;
	}
	public static void processImage(String strAbsolutePath, int nAngle) {
		// 0 and 360 degrees leave the file as it is; any other angle hands the path and angle to a
		// RotatedImageSaver.
		if (nAngle != 0 && nAngle != 360) {
			new RotatedImageSaver(strAbsolutePath, nAngle).execute();
		}
	}
	public static Size measureText(View view, String texte, boolean bMultiLigne) {
		boolean bRetourLigneForce = false;
		// Views that are not TextViews, and null or empty texts, measure as 0x0.
		if (!(view instanceof TextView) || texte == null || texte.equals("")) {
			return new Size(0,0);
		}
		Size result = new Size(0,0);
		TextPaint textPaint = ((TextView) view).getPaint();
		if (bMultiLigne) {
			int largeurTexte = 0;
			// The wrapping width is the laid-out width minus the total left and right padding;
			// with no layout params it starts from 0.
			if(view.getLayoutParams() != null) {
				largeurTexte = view.getLayoutParams().width;
			}
			largeurTexte -= ((TextView) view).getTotalPaddingLeft() + ((TextView) view).getTotalPaddingRight();
			// Widths under 10 pixels, including negative ones coming from non-pixel layout widths,
			// return 0x0.
			if (largeurTexte < 10) {
				return new Size(0,0);
			}
			// découpe le texte en lignes tenant dans la largeur disponible, en coupant de préférence après un blanc
			final int tailleMax = texte.length() - 1;
			for (int index = 0; index < tailleMax; ) {
				bRetourLigneForce = false;
				// Characters left from index to the end of the text: index 0 in a 10-character
				// text gives 10.
				int nbrRestantACompter = tailleMax - index + 1;
				int nbrACompter = nbrRestantACompter;
				// Drops one character at a time until the slice fits the width, going down to 0 at
				// worst.
				while (nbrACompter > 0 && textPaint.measureText(texte, index, index+nbrACompter) > largeurTexte) {
					nbrACompter--;
				}
				int nbrTenantSurLaLigne = nbrACompter;
				// Only when the line had to be cut, moves back to just after the last whitespace
				// so words stay whole.
				if (nbrACompter < nbrRestantACompter) {
					while (nbrACompter > 0 && !Character.isWhitespace(texte.charAt(index + nbrACompter - 1))) {
						nbrACompter--;
					}
				}
				// A newline inside the kept slice ends the line there and is skipped separately.
				for (int i = 0; i < nbrACompter; i++) {
					if (texte.charAt(index + i) == '\n') {
						nbrACompter = i;
						bRetourLigneForce = true;
						break;
					}
				}
				// A word wider than the line, with no whitespace to break at, is cut at the
				// character limit instead.
				if (nbrACompter < 1 && !bRetourLigneForce) {
					nbrACompter = nbrTenantSurLaLigne;
				}
				int endIndex = index + nbrACompter;
				if (nbrACompter > 0) {
					// The width is the widest line rounded up, and the height adds one TextView
					// line height per line.
					result.m_nLargeur = Math.max(result.m_nLargeur, (int) Math.ceil(textPaint.measureText(texte,index, endIndex)));
					result.m_nHauteur += ((TextView) view).getLineHeight();
				}
				// Steps over the newline when it ended the line.
				index = endIndex + (bRetourLigneForce ? 1 : 0);
				// Stops when not even one character fits, since index would otherwise stay put and
				// the loop would never end.
				if (nbrACompter < 1 && !bRetourLigneForce) {
					break;
				}
			}
		} else {
			// Without wrapping, lines come only from line breaks: lines of 40, 70 and 55 pixels
			// give width 70 and three line heights.
			String[] listeLignes = StringUtils.splitLines(StringUtils.normalizeLineBreaks(texte));
			int nbrLignes = listeLignes.length;
			for (int i = 0; i < nbrLignes; i++) {
				result.m_nLargeur = Math.max(result.m_nLargeur, (int) Math.ceil(textPaint.measureText(listeLignes[i])));
				result.m_nHauteur += ((TextView) view).getLineHeight();
			}
		}
		return result;
	}
	public static String getImageInfo(File fileImage, int nTypeInfo/*INFO_IMG*/) {
		FileInputStream is = null;
		try {
			is = new FileInputStream(fileImage);
			// Delegates to the stream version; the finally block closes the file whether that call
			// succeeds or fails.
			return getImageInfo(is, nTypeInfo);
		} catch (IOException e) {
			// A failure to open or read is logged and yields null.
			ErrorLog.logException(lookupStrings[4], e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}
	public static String getImageInfo(InputStream inputStream, int nTypeInfo/*INFO_IMG*/) {
		StringBuffer sb = new StringBuffer("");
		ImageFormat imageFormat = null;
		String mimeType = null;
		PushbackInputStream pushbackInputStream = null;
		try {
			// The pushback buffer holds one signature's length, so the bytes read for format
			// detection can be returned before BitmapFactory reads the stream.
			pushbackInputStream = new PushbackInputStream(inputStream, ImageFormat.getSignatureLength());
			if (pushbackInputStream == null) {
				return null;
			}
			if ((nTypeInfo & INFO_IMG_FORMAT) != 0) {
				// reconnaissance du format d'après la signature en tête du flux
				byte bytesImage[] = new byte[ImageFormat.getSignatureLength()];
				int readBytes = pushbackInputStream.read(bytesImage);
				// Signatures are tried in order and the first match wins; no match leaves
				// imageFormat null so the decoder's MIME type decides below.
				if (ImageFormat.PNG.matches(bytesImage)) {
					imageFormat = ImageFormat.PNG;
				} else if (ImageFormat.JPEG.matches(bytesImage)) {
					imageFormat = ImageFormat.JPEG;
				} else if (ImageFormat.GIF_87A.matches(bytesImage)) {
					imageFormat = ImageFormat.GIF_87A;
				} else if (ImageFormat.GIF_89A.matches(bytesImage)) {
					imageFormat = ImageFormat.GIF_89A;
				}
				// Only the bytes actually read are pushed back, so a short or empty stream gains
				// no bytes.
				if (readBytes > 0) {
					pushbackInputStream.unread(bytesImage, 0, readBytes);
				}
				// A request for the format alone ends here when the signature was recognised;
				// otherwise decoding goes on so the MIME type can supply it.
				if (imageFormat != null && nTypeInfo == INFO_IMG_FORMAT) {
					return imageFormat.toString();
				}
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Only the header is decoded: outWidth, outHeight and outMimeType are filled and no
			// pixels are allocated.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(pushbackInputStream, null, options);
			mimeType = options.outMimeType;
			if (imageFormat == null) {
				if(!StringUtils.isNullOrEmpty(mimeType)) {
					// A MIME type starting with the prefix from lookupStrings is reduced to its
					// suffix in upper case; any other MIME type adds nothing.
					if (mimeType.startsWith(lookupStrings[3]))
						sb.append(mimeType.substring(lookupStrings[3].length()).toUpperCase());
				}
			} else {
				//test de cohérence entre le MIME Type lié à l'ImageType trouvé et le MIME Type qui vient d'être trouvé
				boolean bIsValid;
				// A missing decoder MIME type is accepted; otherwise it must equal the format's
				// own MIME type, and a mismatch is only reported, so the detected format is still
				// written.
				if(StringUtils.isNullOrEmpty(mimeType)) {
					bIsValid = true;
				} else {
					bIsValid = imageFormat.getMimeType().equals(mimeType);
				}
				ErrorLog.assertTrue(bIsValid, lookupStrings[5]);
				sb.append(imageFormat);
			}
			// Fields are tab-separated in the order format, width, height, bits; a 640x480 image
			// asked for dimensions alone gives 640, a tab and 480.
			if ((nTypeInfo & INFO_IMG_DIMENSION) != 0) {
				if (sb.length() > 0) {
					sb.append("\t");
				}
				sb.append(options.outWidth);
				sb.append("\t").append(options.outHeight);
			}
			if ((nTypeInfo & INFO_IMG_NB_BIT_PIXEL) != 0) {
				if (sb.length() > 0) {
					sb.append("\t");
				}
				// nombre de bits par pixel non déterminé
				sb.append(0);
			}
		} catch (Exception e) {
			// Any read or decode failure is logged and yields null instead of a partial string.
			ErrorLog.logException(lookupStrings[4], e);
			return null;
		}
		return sb.toString();
	}
	/**
	 * Texts used above as log and assertion messages, reflected class, field and method names, and
	 * a MIME prefix; each is decoded once at class initialisation, and the index comments give the
	 * positions used.
	 */
	private static final String[] lookupStrings = new String[] { 
			decodeString(toObfuscatedChars("")),								// 0
			decodeString(toObfuscatedChars("")),								// 1
			decodeString(toObfuscatedChars("")),								// 2
			decodeString(toObfuscatedChars("")),				// 3
			decodeString(toObfuscatedChars("")),															// 4
			decodeString(toObfuscatedChars("")),														// 5
			decodeString(toObfuscatedChars("")),															// 6
			decodeString(toObfuscatedChars("")),															// 7
			decodeString(toObfuscatedChars("")),								// 8
	};
	// première étape du décodage des chaînes de lookupStrings
	private static char[] toObfuscatedChars(String str) {
		char[] chars = str.toCharArray();
		if(chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 0x72);
		}
		return chars;
	}
	// décode les caractères par un XOR avec une clé cyclique de 5 valeurs
	private static String decodeString(char[] chars) {
		for (int i = 0, nbr = chars.length; i < nbr; i++) {
			int y = chars[i];
			switch (i % 5) {
			case 0:
				chars[i] = (char) (y ^ 0x5C);
				break;
			case 1:
				chars[i] = (char) (y ^ 0x16);
				break;
			case 2:
				chars[i] = (char) (y ^ 0x1C);
				break;
			case 3:
				chars[i] = (char) (y ^ 0x7D);
				break;
			default:
				chars[i] = (char) (y ^ 0x72);
			}
		}
		// The result is interned, so equal decoded texts share one String instance.
		return new String(chars).intern();
	}
}
