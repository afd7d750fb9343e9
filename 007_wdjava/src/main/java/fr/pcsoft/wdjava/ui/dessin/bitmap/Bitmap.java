/*
 * Interface for a drawable image. Callers query its size and validity, save it to a file or encode
 * it to bytes in a chosen format, crop it, draw another bitmap onto it, set pixels and
 * transparency, and flush its resources.
 */
package fr.pcsoft.wdjava.ui.dessin.bitmap;

import fr.pcsoft.wdjava.ui.ImageException;
import fr.pcsoft.wdjava.ui.color.ColorValue;

public interface Bitmap
{
	/**
	 * Lowercase extensions without a dot, of the kind taken by the extension parameters below.
	 */
	public static final String PNG_EXTENSION 	= "png";
	public static final String JPG_EXTENSION 	= "jpg";

	Object getImage();

	void flush();

	int getHeight();

	int getWidth();

	boolean isValid();

	boolean saveToFile( String filePath,
										 int width,
										 int height,
										 String extension ) throws ImageException;

	byte[] encodeImage( int width,
																int height,
																String extension ) throws ImageException;

	Bitmap crop(int x,
												int y,
												int width,
												int height );

	boolean drawImage(Bitmap image,
																		int zoomType);

	boolean setPixel(int x,
																int y,
																int color);

	boolean setAlpha( int color,
																 double alpha );

	void setDrawingOptions(ColorValue options);
}
