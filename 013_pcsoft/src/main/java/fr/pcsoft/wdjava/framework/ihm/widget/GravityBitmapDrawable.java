package fr.pcsoft.wdjava.framework.ihm.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.encoding.DeviceUtils;
import fr.pcsoft.wdjava.framework.ihm.image.ImageFlags;
import fr.pcsoft.wdjava.framework.log.ErrorLog;

import java.lang.reflect.Method;

/**
 * Une sorte de BitmapDrawable qui permet de faire du gravity
 *
 */
public class GravityBitmapDrawable extends BitmapDrawable {

	/** L'alignement horizontal */
	private byte horizontalAlign = 78;

	/** L'alignement vertical */
	private byte verticalAlign = 4;

	private RectF intrinsicRect = null;

	/** Le rectangle vers lequel on va viser notre positionnement de l'image */
	private RectF contentRect = null;

	private static Method reflectedMethod = null;

	// Méthode de BitmapDrawable récupérée par réflexion à partir de DONUT
	static {
		if (DeviceUtils.getSdkLevel() >= AndroidVersion.DONUT.getNumero()) {
			try {
				reflectedMethod = BitmapDrawable.class
					.getDeclaredMethod(fromXorChars(toXorChars("")), int.class);
			} catch (NoSuchMethodException e) {
				ErrorLog.log(fromXorChars(toXorChars("")), e);
			}
		}
	}

	/**
	 * Construit un <code>Drawable GravityBitmapDrawable</code> à partir d'un
	 * <code>Bitmap</code>
	 *
	 * @param bitmap  le <code>Bitmap</code> à partir duquel on veut créer un
	 *                drawable
	 * @param align   alignement (non pris en compte, l'alignement appliqué est 3)
	 */
	public GravityBitmapDrawable(Bitmap bitmap, int align) {
		super(bitmap);

		try {
			if (reflectedMethod != null) {
				reflectedMethod.invoke(this, DisplayUtils.getDensityDpi());
			}
		} catch (Exception e) {
			ErrorLog.log(logMessage, e);
		}

		setAlignment(3);

	}

	/**
	 * Construit un <code>Drawable GravityBitmapDrawable</code> à partir d'un
	 * <code>Bitmap</code> avec l'alignement 3
	 * 
	 * @param bitmap  le <code>Bitmap</code> à partir duquel on veut créer un
	 *                drawable
	 */
	public GravityBitmapDrawable(Bitmap bitmap) {
		this(bitmap, 3);
	}

	/**
	 * Définit l'alignement de l'image. Le mode d'alignement et la position
	 * (de 0 pour haut-gauche à 8 pour bas-droite) sont extraits de <code>align</code>.
	 *
	 * @param align
	 */
	public void setAlignment(int align) {
		horizontalAlign = (byte) ImageFlags.pickLevel(align);
		verticalAlign = (byte) ImageFlags.decodeParam(align);

		applyAlignment();
	}

	@Override
	public void draw(Canvas canvas) {

		boolean dejaSauvegarde = false;

		if (contentRect != null) {
			Matrix matriceTransformation = new Matrix();
			matriceTransformation.setRectToRect(getIntrinsicRect(),
				contentRect, Matrix.ScaleToFit.FILL);

			canvas.save();
			dejaSauvegarde = true;
			canvas.concat(matriceTransformation);
		}
		super.draw(canvas);

		if (dejaSauvegarde) {
			canvas.restore();
		}
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		if (contentRect != null) {
			applyAlignment();
		}
	}

	/**
	 * Applique le gravity si l'alignement a été demandé
	 *
	 */
	private void applyAlignment() {

		switch (horizontalAlign) {
			case 5:
			case 7:
			case 9: {
				layoutContent();
				break;
			}
			case 8:
			case 10:
			case 72: {
				// position forcée au centre
				verticalAlign = 4;
				layoutContent();
				break;
			}
			case 67: {
				setCenterGravity();
				break;
			}
			case 69: {
				setFillGravity();
				break;
			}
			case 77: {
				setTileGravity();
				break;
			}
			case 78: {
				applyVerticalGravity();
				break;
			}
		}
	}

	private final RectF getIntrinsicRect() {
		if (intrinsicRect == null) {
			intrinsicRect = new RectF(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
		}
		return intrinsicRect;
	}

	/**
	 * Calcule le gravity à partir de l'alignement vertical
	 *
	 */
	private void applyVerticalGravity() {

		final int gravity;
		switch (verticalAlign) {
			case 0: {
				gravity = Gravity.TOP | Gravity.LEFT;
				break;
			}
			case 1: {
				gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				break;
			}
			case 2: {
				gravity = Gravity.TOP | Gravity.RIGHT;
				break;
			}
			case 3: {
				gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
				break;
			}
			case 4: {
				gravity = Gravity.CENTER;
				break;
			}
			case 5: {
				gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
				break;
			}
			case 6: {
				gravity = Gravity.BOTTOM | Gravity.LEFT;
				break;
			}
			case 7: {
				gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				break;
			}
			case 8: {
				gravity = Gravity.BOTTOM | Gravity.RIGHT;
				break;
			}
			default: {
				return;
			}
		}
		setGravity(gravity);
	}

	/**
	 * Met en place l'alignement "au centre"
	 *
	 */
	private void setCenterGravity() {
		setGravity(Gravity.CENTER);
	}

	/**
	 * Met en place l'alignement "étiré" (l'image remplit tout le rectangle)
	 *
	 */
	private void setFillGravity() {
		setGravity(Gravity.FILL);
	}

	/**
	 * Remplissage de l'écran par "pavage" de l'image.
	 *
	 */
	private void setTileGravity() {

		setGravity(Gravity.FILL);

		setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
	}

	/**
	 * Pour les alignements avec mise à l'échelle, il nous faut calculer
	 * nous-même la position de l'image. Pour cela, on applique une matrice de
	 * transformation juste avant de dessiner l'image.
	 *
	 */
	private void layoutContent() {

		if (contentRect == null) {
			contentRect = new RectF();
			// Par défaut, on applique un gravity avec les "indications" du
			// contenu
			setGravity(Gravity.TOP | Gravity.LEFT);
		}

		// Facteur d'échelle appliqué à l'image
		double mpd = 1.0d;

		int iHeight = getIntrinsicHeight();
		int iWidth = getIntrinsicWidth();
		float baseX = contentRect.left;
		float baseY = contentRect.top;

		Rect bounds = getBounds();

		final double minProp = Math.min((double) bounds.width() / (double) iWidth,
			(double) bounds.height() / (double) iHeight);
		final double maxProp = Math.max((double) bounds.width() / (double) iWidth,
			(double) bounds.height() / (double) iHeight);
		if (horizontalAlign == 7 ||
				horizontalAlign == 8) {
			// on prend la plus grande des proportions possibles de sorte à
			// avoir l'écran entièrement occupé
			mpd = maxProp;
		} else {
			mpd = minProp;

			if (horizontalAlign == 9 ||
					horizontalAlign == 10) {
				// l'image n'est jamais agrandie
				mpd = Math.min(mpd, 1.0);
			}
		}

		final int wDstFinal = (int) (iWidth * mpd);
		final int hDstFinal = (int) (iHeight * mpd);

		switch (verticalAlign) {
			case 0: {
				baseX = 0;
				baseY = 0;
				break;
			}
			case 1: {
				baseX = ((bounds.width() - wDstFinal) / 2);
				baseY = 0;
				break;
			}
			case 2: {
				baseX = bounds.width() - wDstFinal;
				baseY = 0;
				break;
			}
			case 3: {
				baseX = 0;
				baseY = ((bounds.height() - hDstFinal) / 2);
				break;
			}
			case 4: {
				baseX = ((bounds.width() - wDstFinal) / 2);
				baseY = ((bounds.height() - hDstFinal) / 2);
				break;
			}
			case 5: {
				baseX = bounds.width() - wDstFinal;
				baseY = ((bounds.height() - hDstFinal) / 2);
				break;
			}
			case 6: {
				baseX = 0;
				baseY = bounds.height() - hDstFinal;
				break;
			}
			case 7: {
				baseX = ((bounds.width() - wDstFinal) / 2);
				baseY = bounds.height() - hDstFinal;
				break;
			}
			case 8: {
				baseX = bounds.width() - wDstFinal;
				baseY = bounds.height() - hDstFinal;
				break;
			}
		}

		contentRect.left = baseX;
		contentRect.top = baseY;
		contentRect.right = contentRect.left + wDstFinal;
		contentRect.bottom = contentRect.top + hDstFinal;
	}

	// Chaine obfusquée utilisée dans un try...catch
	private static final String logMessage = fromXorChars(toXorChars(""));

	private static char[] toXorChars(String str) {
		char[] xorChars = str.toCharArray();
		if (xorChars.length < 2) {
			xorChars[0] ^= 0x3a;
		}
		return xorChars;
	}

	private static String fromXorChars(char[] xorChars) {
		char[] resultChars = xorChars;
		int keySize = 5;
		int xorMasks[] = new int[] { 125, 8, 22, 99, 58 };
		int maskIndex = 0;

		for (int i = 0, len = resultChars.length; i < len; i++) {
			resultChars[i] = (char) ((int) resultChars[i] ^ xorMasks[maskIndex]);
			maskIndex++;
			maskIndex %= keySize;
		}

		return new String(resultChars).intern();
	}

}
