/*
 * Pairs an AWT BufferedImage with the Graphics2D used to draw on it, built from an existing image,
 * a file path, or a new blank image that can be filled with a colour. Size, alpha and pixel depth
 * are read from the image and fall back to defaults once the image has been released. toSurface
 * wraps the image as a Bitmap, either shared or copied. dispose releases the graphics context
 * through GraphicsHolder before dropping the image.
 */
package fr.pcsoft.wdjava.ui.dessin.bitmap;

import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.flags.ImageLoader;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class BufferedImageSource extends GraphicsHolder
{
	private BufferedImage image = null;

	public BufferedImageSource( BufferedImage image )
	{
		// Opens a new graphics context on the image, which this object then owns and releases in
		// dispose.
		this( (Graphics2D) image.getGraphics(), image );
	}

	public BufferedImageSource( Graphics2D graphics, BufferedImage image )
	{
		super( graphics );
		this.image = image;
	}

	public static final BufferedImageSource fromImage( BufferedImage image )
	{
		return new BufferedImageSource( image );
	}

	public static final BufferedImageSource fromFile( String path )
	{
		// A failed load returns null from here, so callers must check the result.
		BufferedImage image = ImageLoader.loadBufferedImage( path );
		if( image != null )
		{
			return new BufferedImageSource( image );
		}
		return null;
	}

	public static final BufferedImageSource create( int width,
																									int height,
																									int pixelsize,
																									int color,
																									boolean transparent )
	{
		BufferedImage image = ImageConverter.createImage( width, height, transparent );
		// The fill is skipped when the colour's alpha is 0, leaving the image as ImageConverter
		// created it; pixelsize is not read.
		if( ColorUtils.alpha( color ) > 0 )
		{
			Graphics graphics = image.getGraphics();
			// new Color(int) ignores the alpha byte, so any non-zero alpha paints opaque.
			graphics.setColor( new Color( color ) );
			graphics.fillRect( 0, 0, image.getWidth(), image.getHeight() );
		}
		return new BufferedImageSource( image );
	}

	public final Bitmap toSurface( boolean copy )
	{
		// With copy false the Bitmap shares these pixels, so later drawing here shows up there as
		// well.
		return new BitmapImage( copy ? ImageConverter.copyImage( image, -1, -1 ) : image );
	}

	public final BufferedImage getImage()
	{
		return image;
	}

	public final int getWidth()
	{
		return image != null ? image.getWidth() : 0;
	}

	public final int getHeight()
	{
		return image != null ? image.getHeight() : 0;
	}

	public final boolean hasAlpha()
	{
		return image != null ? image.getColorModel().hasAlpha() : false;
	}

	public final int getPixelSize()
	{
		// -1 marks an image that has been released.
		return image != null ? image.getColorModel().getPixelSize() : -1;
	}

	@Override
	public void dispose()
	{
		super.dispose();
		if( image != null )
		{
			image = null;
		}
	}
}
