/*
 * Background task that rewrites an image file with a rotated copy of itself. It decodes the file
 * at imagePath and rotates it by angle through DisplayUtils. It saves the result back to the same
 * path only when a new bitmap came out of the rotation. The bitmaps are recycled whether the save
 * succeeds or throws.
 */
package fr.pcsoft.wdjava.framework.ihm.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fr.pcsoft.wdjava.framework.encoding.BackgroundTask;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.canvas.BitmapImage;
import fr.pcsoft.wdjava.framework.log.ErrorLog;

final class RotatedImageSaver extends BackgroundTask {

	final String imagePath;
	final int angle;
	
	RotatedImageSaver(String imagePath, int angle) {
		this.imagePath = imagePath;
		this.angle = angle;
	}
	
	@Override
	protected void saveRotated() {
		
		// Fichier absent ou illisible
		Bitmap bmp = BitmapFactory.decodeFile(imagePath);
		// A missing or unreadable file yields no bitmap, so the task stops without writing
		// anything.
		if (bmp == null) {
			return;
		}
		
		Bitmap rotatedImage = DisplayUtils.rotateBitmap(bmp, angle);
		try {
			// On écrase l'image originelle avec celle pivotée si une rotation
			// a été faite
			if (rotatedImage != bmp) {
				BitmapImage i = new BitmapImage(rotatedImage);
				try {
					// A WDException from saving is logged and not rethrown, and the finally block
					// still recycles both bitmaps.
					i.save(imagePath, 100, 0, strings[1]);
				} catch (WDException e) {
					ErrorLog.log(strings[0], e);
				}
			}
			
		} finally {
			// Recycling frees the pixel memory at once; rotatedImage is the same object as bmp
			// when no new bitmap was produced.
			if (bmp != null) {
				bmp.recycle();
			}
			if (rotatedImage != null) {
				rotatedImage.recycle();
			}
		}
		
		
	}
	
	// Chaines obfusquées
	private static final String[] strings = new String[] {
		fromXorChars(toXorChars("")) /* 0 */,
		fromXorChars(toXorChars("")) /* 1 */,
	};
	
	private static char[] toXorChars(String str) {
		char[] xorChars = str.toCharArray();
		if (xorChars.length < 2) {
			xorChars[0] ^= 0x17;
		}
		return xorChars;
	}

	/**
	 * XORs each character in place with a five-value mask that repeats every five characters, then
	 * interns the resulting string.
	 */
	private static String fromXorChars(char[] xorChars) {
		char[] resultChars = xorChars;
		int keySize = 5;
		int xorMasks[] = new int[] { 47, 90, 113, 43, 23 };
		int maskIndex = 0;

		for (int i = 0, len = resultChars.length; i < len; i++) {
			resultChars[i] = (char) ((int) resultChars[i] ^ xorMasks[maskIndex]);
			maskIndex++;
			maskIndex %= keySize;
		}

		return new String(resultChars).intern();
	}

}
