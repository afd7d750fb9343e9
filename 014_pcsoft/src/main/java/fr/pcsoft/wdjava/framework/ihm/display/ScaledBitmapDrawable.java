/*
 * Draws a bitmap inside its bounds under one of several scale modes and a gravity.
 * setScaleAndGravity splits one combined code into scaleMode and gravity, then applyScale takes
 * one of two paths. Plain modes only set the base drawable's gravity or tiling. Computed modes
 * fill destRect, and draw then maps the intrinsic rectangle onto it through a matrix. destRect
 * stays null until a computed mode is first used; after that, each bounds change recomputes it.
 */
package fr.pcsoft.wdjava.framework.ihm.display;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.util.StrokeMath;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.lang.reflect.Method;

/**
 * 
 * Drawable qui permet de dessiner un bitmap selon différents 
 * modes d'affichage.
 * <p>La valeur de gravité spécifie l'orientation appliquée au drawable 
 * dans le cas ou il ne remplit pas toute la surface du conteneur.</p>
 */
public class ScaledBitmapDrawable extends BitmapDrawable {
	/**
	 * Mode letter or number read by applyScale; the default 'N' means placement by plain gravity.
	 */
	private byte scaleMode = 'N';		// 'N' normal
	/**
	 * Position code 0 to 8, read row by row from top-left to bottom-right, as computeDestRect
	 * shows; 4 is the centre.
	 */
	private byte gravity = 4;
	/**
	 * Built from the intrinsic size on the first matrix draw and reused afterwards.
	 */
	private RectF intrinsicRect = null;
	/**
	 * Target rectangle in bounds coordinates; while null, BitmapDrawable's own gravity places the
	 * bitmap.
	 */
	private RectF destRect = null;

	public ScaledBitmapDrawable(Bitmap _bitmap) {
		this(_bitmap,3);
	}

	public ScaledBitmapDrawable(Bitmap _bitmap,int _gravity) {
		super(_bitmap);		
		try {
			// Null below API level 4 or when the lookup failed, and then this call is skipped.
			if (reflectedMethod!=null) {
				reflectedMethod.invoke(this,ScreenUtils.getDensityDpi() ); 
			}
		} catch (Exception e) {
			DebugLog.logError(logMessage,e);
		}	
		setScaleAndGravity(3);
	}

	private static String logMessage = xorString(xorChars(""));
	private static Method reflectedMethod = null;
	static {
        // Once per class load, looks up a declared BitmapDrawable method that takes one int; the
        // constructor calls it with the screen density dpi.
        if (WDProjet.getInstance().getAPILevel()>=4) {
            try {
            	reflectedMethod = BitmapDrawable.class.getDeclaredMethod(xorString(xorChars("")), int.class);
            } catch (NoSuchMethodException e) {
                DebugLog.logError(xorString(xorChars("")),e);
            }
        }
	}

	/**
	 * Permet d'appliquer un mode d'échelle et une gravité.
	 * 
	 * @param _scaleAndGravity Mode d'échelle et gravité combinés
	 */
	public void setScaleAndGravity(int _scaleAndGravity) {
		// Both values are taken from the same combined int through StrokeMath.
		scaleMode = (byte) StrokeMath.getScaleMode(_scaleAndGravity);
		gravity = (byte) StrokeMath.getGravity(_scaleAndGravity);
		applyScale();
	}

	@Override
	public void draw(Canvas canvas) {
		boolean bCanvaSave = false;
		if (destRect!=null) {
			Matrix matrix = new Matrix();
			// FILL maps the intrinsic rectangle exactly onto destRect; the aspect ratio is kept
			// because destRect's size is the intrinsic size times a single scale.
			matrix.setRectToRect(getIntrinsicRect(), destRect, Matrix.ScaleToFit.FILL);
			// Saving before concat and restoring after super.draw keeps the matrix from affecting
			// later drawing on the same canvas.
			canvas.save();
			bCanvaSave = true;
			canvas.concat(matrix);
		}
		super.draw(canvas);
		if (bCanvaSave) {
			canvas.restore();
		}
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// Only computed modes have a destRect; plain modes rely on the base class to follow the
		// new bounds.
		if (destRect!=null) {
			applyScale();
		}
	}


	private void applyScale() {
		switch (scaleMode) {
		case 'N': // Normal
			applyGravity();
			break;
		case 'C': // Centré
			applyCenter();
			break;
		case 'E': // Remplissage
			applyFill();
			break;
		case 'M': // Répéter
			applyRepeat();
			break;
		// Computed modes: 7 and 8 use the larger scale and may overflow the bounds; 9 and 10 use
		// the smaller scale capped at 1; 5 and 'H' use the smaller scale.
		case 5:
		case 7:
		case 9:
			computeDestRect();
			break;
		case 8:
		case 10:
		case 'H':
			// Ces modes sont toujours centrés
			gravity = 4;
			computeDestRect();
			break;
		}
	}
	
	private final RectF getIntrinsicRect() {
		if (intrinsicRect == null) {
			intrinsicRect = new RectF(0, 0, getIntrinsicWidth(), getIntrinsicHeight());			
		}
		return intrinsicRect;
	}

	private void applyGravity() {
		switch (gravity) {
		case 0:
		    setGravity(Gravity.TOP+Gravity.LEFT);
			break;
		case 1:
			setGravity(Gravity.TOP+Gravity.CENTER_HORIZONTAL);
			break;
		case 2:
		    setGravity(Gravity.TOP+Gravity.RIGHT);
			break;
		case 3:
			setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
			break;
		case 4:
			setGravity(Gravity.CENTER);
			break;
		case 5:
			setGravity(Gravity.RIGHT+Gravity.CENTER_VERTICAL);
			break;
		case 6:
		    setGravity(Gravity.BOTTOM+Gravity.LEFT);
			break;
		case 7:
			setGravity(Gravity.BOTTOM+Gravity.CENTER_HORIZONTAL);
			break;
		case 8:
			setGravity(Gravity.BOTTOM+Gravity.RIGHT);
			break;
		}
	}

	private void applyCenter() {
		setGravity(Gravity.CENTER);
	}

	private void applyFill() {
	    setGravity(Gravity.FILL);		
	}

	private void applyRepeat() {
	    setGravity(Gravity.FILL);
	    setTileModeXY(Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
	}
	
	private void computeDestRect() {
		if (destRect == null) {
			destRect = new RectF();
			// Runs only when destRect is first created, so the base draw puts the bitmap at the
			// top-left and the matrix alone positions it.
			setGravity(Gravity.LEFT+Gravity.TOP);
		} 

		int intrinsicW = getIntrinsicWidth();

		int intrinsicH = getIntrinsicHeight();

		Rect bounds = getBounds();
		
		// Example: bounds 200x100 with a 50x50 bitmap give scaleW 4 and scaleH 2. The smaller
		// scale gives 100x100, the larger gives 200x200, and the cap at 1 gives 50x50.
		double scaleW = (double) bounds.width() / intrinsicW;
		double scaleH = (double) bounds.height() / intrinsicH;
		double scale = 0;

		if (scaleMode == 7 || scaleMode == 8) {
			// Le max permet de grandir plus que prévu (pour remplir)
			scale = Math.max(scaleW, scaleH);
		} else {
			// Le min conserve l'image entière
			scale = Math.min(scaleW, scaleH);
			if (scaleMode == 9 || scaleMode == 10) {
				// Le plafond à 1 évite de grossir les petites images
				scale = Math.min(scale, 1.0);
			}
		}

		// Dimensions de destination arrondies à l'entier
		int destW = (int)(intrinsicW * scale);
		int destH = (int)(intrinsicH * scale);
        
		// Offsets go negative when the scaled image is larger than the bounds. For example,
		// 200x200 centred in 200x100 gets top (100-200)/2 = -50, which crops it evenly.
		switch (gravity) {
		case 0:
			destRect.left = 0;
			destRect.top = 0;
			break;
		case 1:
			destRect.left = (bounds.width() - destW) / 2;
			destRect.top = 0;
			break;
		case 2:
			destRect.left = bounds.width() - destW;
			destRect.top = 0;	
			break;
		case 3:
			destRect.left = 0;
			destRect.top = (bounds.height() - destH) / 2;
			break;
		case 4:
			destRect.left = (bounds.width() - destW) / 2;
			destRect.top = (bounds.height() - destH) / 2;
			break;
		case 5:
			destRect.left = bounds.width() - destW;
			destRect.top = (bounds.height() - destH) / 2;
			break;
		case 6:
			destRect.left = 0;
			destRect.top = bounds.height() - destH;
			break;
		case 7:
			destRect.left = (bounds.width() - destW) / 2;
			destRect.top = bounds.height() - destH;
			break;
		case 8:
			destRect.left = bounds.width() - destW;
			destRect.top = bounds.height() - destH;
			break;
		}

		// Right and bottom are derived from the offset plus the size, so destRect always measures
		// destW by destH.
		destRect.right = destRect.left + destW;	
		destRect.bottom = destRect.top + destH;	
	}


    private static char[] xorChars(String _s) {
	    final char[] clearChars = _s.toCharArray();

	    if (clearChars.length<2) {
  	        clearChars[0] = (char) (clearChars[0] ^ 17);
	    }

		return clearChars;
	}

	/**
	 * XORs each char in place with a key chosen by its index mod 5 (101, 73, 127, 39, 17), then
	 * returns the interned String.
	 */
	private static String xorString(final char[] _encryptedChars) {
		final char[] encryptedChars = _encryptedChars;
		final int length = encryptedChars.length;

		for (int i = 0; i < length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 101;
					break;
				case 1:
					key = 73;
					break;
				case 2:
					key = 127;
					break;
				case 3:
					key = 39;
					break;
				default:
				key = 17;
			}
			encryptedChars[i] = (char)(encryptedChars[i] ^ key);
		}

		return new String(encryptedChars).intern();
	}
	
}
