/*
 * Reads an image file, rotates it with ScreenUtils.rotateBitmap and writes the result back over
 * the same path. ScreenUtils.rotateImageFile creates the task and starts it through
 * runWithMemoryRetry. A file that cannot be decoded is left as it is, and both bitmaps are
 * recycled whether or not saving succeeds.
 */
package fr.pcsoft.wdjava.framework.ihm.display;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.exception.WDExceptionFive;
import fr.pcsoft.wdjava.framework.ihm.paint.BitmapImage;
import fr.pcsoft.wdjava.support.MemoryRetryTask;

/**
 * Tâche de rotation d'un fichier image.
 */
final class RotateImageTask extends MemoryRetryTask
{
	/**
	 * Built once when the class loads; entry 0 is passed to saveToFile and entry 1 is the message
	 * logged when saving fails.
	 */
	private static String[] decodedStrings = new String[]{unscramble(toScrambledChars("")),
			unscramble(toScrambledChars(""))};
	final String filePath;
	final int rotation;

	RotateImageTask( String strPath, int nAngle ) {
		filePath = strPath;
		rotation = nAngle;
	}

	@Override
	protected void runTask() {
		final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
		if( bitmap != null) {
			final Bitmap bitmapRotee = ScreenUtils.rotateBitmap(bitmap, rotation);
			try {
				// rotateBitmap returns its input when the angle clamps to 0 or 360 (e.g. -90
				// becomes 0), so the same object means there is nothing to save.
				if (bitmapRotee != bitmap) {// Sauvegarde uniquement si l'image a été tournée
					final BitmapImage bmpImage = new BitmapImage( bitmapRotee );
					try {
						bmpImage.saveToFile(filePath, 100, 0, decodedStrings[0]);
					}
					catch( WDExceptionFive e ) {
						// A failed save is logged and not rethrown.
						DebugLog.logError( decodedStrings[1], e );
					}
				}
			}
			finally
			{
				if( bitmap != null )
					bitmap.recycle();
				if( bitmapRotee != null )
					bitmapRotee.recycle();
			}
		}
	}
//----------------------------------------Déchiffrement---------------------------------------/
	private static char[] toScrambledChars( String decoded )
	{
		char[] decodedchars = decoded.toCharArray();
		// Cas d'une chaîne de moins de 2 caractères
		if( decodedchars.length < 2 && decodedchars.length > 0 )
		{
			// Only a one-character input is changed; empty or longer strings pass through
			// unchanged.
			decodedchars[0] ^= 0x51;
		}
		return decodedchars;
	}
	private static String unscramble( char[] encoded )
	{
		char[] decodedchars = encoded;
		// XORs each char in place with a key chosen by index modulo 5, so the caller's array is
		// modified; the resulting string is interned.
		for( int ii=0; ii < decodedchars.length; ++ii )
		{
			switch ( ii % 5 )
			{
				case 0:
					decodedchars[ii] = (char) (decodedchars[ii] ^ 0x32);
					break;
				case 1:
					decodedchars[ii] = (char) (decodedchars[ii] ^ 0x5E);
					break;
				case 2:
					decodedchars[ii] = (char) (decodedchars[ii] ^ 0x76);
					break;
				case 3:
					decodedchars[ii] = (char) (decodedchars[ii] ^ 0x57);
					break;
				default:
					decodedchars[ii] = (char) (decodedchars[ii] ^ 0x51);
					break;
			}
		}

		return new String(decodedchars).intern();
	}
}
