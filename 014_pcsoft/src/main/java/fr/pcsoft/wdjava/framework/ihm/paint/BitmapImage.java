/*
 * Wraps an Android Bitmap as an image source that can be measured, handed to CanvasPainter through
 * getImage, recycled, and written out as JPEG or PNG, either to a file or to a byte array. Both
 * output paths choose the compressor by comparing format with a stored string, and any format that
 * does not match goes to PNG. Both refuse to work once recycle has cleared the bitmap.
 */
package fr.pcsoft.wdjava.framework.ihm.paint;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.framework.exception.WDExceptionFive;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapImage implements ImageSource {

	private Bitmap bitmap = null;
	
	public BitmapImage(Bitmap b) {
		bitmap = b;
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public final Object getImage() {
		return bitmap;
	}

	/**
	 * Frees the bitmap's pixels and drops the reference. After this, getWidth and getHeight throw
	 * NullPointerException, and saveToFile and encode throw WDExceptionFive.
	 */
	public void recycle() {
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	public boolean saveToFile(String fichier, int quality, int options, String format) throws WDExceptionFive {

		if (bitmap == null) {
			throw new WDExceptionFive(WDMSG.formatMessage(strings[2], fichier));
		}

		boolean hasSucceeded = false;
		OutputStream outStream = null;
		try {
			if (fichier == null) {
				fichier = "";
			}

			// A name with no dot anywhere gets the format string appended directly.
			if (fichier.indexOf('.') == -1) {
				fichier += "" + format;
			}

			outStream = new FileOutputStream(fichier);

			if (format.equals(strings[1])) {
				hasSucceeded = compressJpeg(outStream, quality, options);
				if (CanvasPainter.skipFlag != 0) {
					hasSucceeded = compressPng(outStream, options);
				}
			} else {
				hasSucceeded = compressPng(outStream, options);
			}
		} catch (FileNotFoundException e) {
			throw new WDExceptionFive(WDMSG.formatMessage(strings[0], fichier), e.getMessage());
		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					//pas normal
				}
			}

			// On any failure, including a file that could not be opened, the partial or empty file
			// is deleted after the stream has been closed.
			if (!hasSucceeded) {
				try {
					new File(fichier).delete();
				} catch (Exception e) {}
			}
		}
		return hasSucceeded;
	}

	public byte[] encode(int quality, int options, String format) throws WDExceptionFive {

		if (bitmap == null) {
			throw new WDExceptionFive(WDMSG.formatMessage(strings[2], ""));
		}

		OutputStream outStream = null;

		try {

			outStream = new ByteArrayOutputStream();

			boolean hasSucceeded = false;

			if (format.equals(strings[1])) {
				hasSucceeded = compressJpeg(outStream, quality, options);
				if (CanvasPainter.skipFlag != 0) {
					hasSucceeded = compressPng(outStream, options);
				}
			} else {
				hasSucceeded = compressPng(outStream, options);
			}

			// A failed compression yields null rather than an exception.
			if (!hasSucceeded) {
				return null;
			}
			return ((ByteArrayOutputStream)outStream).toByteArray();

		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {};
			}
		}
	}

	private boolean compressJpeg(OutputStream os, int quality, int options) {
		// Quality is clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
		return bitmap.compress(Bitmap.CompressFormat.JPEG, Math.min(100, Math.max(0, quality)), os);
	}

	private boolean compressPng(OutputStream os, int options) {
		// Quality 0 is passed because PNG is lossless and Android ignores the quality setting for
		// it.
		return bitmap.compress(Bitmap.CompressFormat.PNG, 0, os);
	}

	private static String[] strings = {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
	};

	private static char[] decodeChars(final String s) {
		final char[] chars = s.toCharArray();
		if (chars.length < 2 && chars.length > 0) {chars[0] ^= 0x57;}
		return chars;
	}

	private static String decodeString(final char[] data) {
		for (int i = 0, count=data.length; i < count; ++i) {
			// divers magouillages de bytes
			data[i] ^= (i % 5) == 0 ? 0x3D : (i % 5) == 1 ? 'e' :
				(i % 5) == 2 ? 'T' : (i % 5) == 3 ? 0x15 : 'W';
		}

		return new String(data).intern();
	}
}
