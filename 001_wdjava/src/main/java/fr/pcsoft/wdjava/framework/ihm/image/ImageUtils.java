/*
 * Loads, converts and reshapes images for the Swing/AWT UI. Image names go through WDProjet, then
 * the class loader of a lazily cached resource class, then the file system. loadImageIcon falls
 * back to loadImage when the toolkit cannot size the result. The mask, flip, rotate and scale
 * helpers return null for a null image. The nine-patch helpers slice a bordered image into a 3x3
 * grid or draw it stretched or tiled onto a Graphics2D. Compatible images come from a screen
 * configuration read once when the class is initialised, so the class needs a default screen
 * device.
 */
package fr.pcsoft.wdjava.framework.ihm.image;

import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ImageUtils
{
	/**
	 * Configuration de l'écran utilisée pour la création des images compatibles : {@link ImageUtils#createCompatibleImage(int, int)}
	 */
	private static GraphicsConfiguration screenConfig = GraphicsEnvironment.getLocalGraphicsEnvironment()
			.getDefaultScreenDevice().getDefaultConfiguration();

	/**
	 * Every pixel exactly equal to opaque magenta becomes fully transparent, in a new image, and
	 * the source is left untouched. Near-magenta or partly transparent magenta pixels keep their
	 * colour.
	 */
	public static BufferedImage maskMagenta( BufferedImage pBuffImage )
	{
		if( pBuffImage != null )
		{
			// Copying into a TYPE_INT_ARGB image is what lets setRGB store alpha 0; a source
			// without an alpha channel could not hold the transparent pixels.
			BufferedImage tBuffImageTmp = new BufferedImage( pBuffImage.getWidth(), pBuffImage.getHeight(),
					BufferedImage.TYPE_INT_ARGB );
			Graphics2D tGraphics2D = tBuffImageTmp.createGraphics();
			tGraphics2D.drawImage( pBuffImage, 0, 0, null );

			// Color(255, 0, 255).getRGB() packs alpha 255, giving 0xFFFF00FF, and the transparent
			// value is 0x00FFFFFF. getRGB on the copy returns the same packed default-RGB form, so
			// the equality test compares like with like.
			int tMagentaColor = new Color( 255, 0, 255 ).getRGB();
			int tTransparentColor = new Color( 255, 255, 255, 0 ).getRGB();
			for( int y = 0; y < pBuffImage.getHeight(); y++ )
				for( int x = 0; x < pBuffImage.getWidth(); x++ )
					if( tBuffImageTmp.getRGB( x, y ) == tMagentaColor )
						tBuffImageTmp.setRGB( x, y, tTransparentColor );
			return tBuffImageTmp;
		}
		else
			return null;
	}

	/**
	 * Same masking as the BufferedImage overload, but the target comes from
	 * createTranslucentImage. The image must already be loaded: getWidth(null) returns -1
	 * otherwise, and creating the target then throws IllegalArgumentException.
	 */
	public static BufferedImage maskMagenta( Image pImage )
	{
		if( pImage != null )
		{
			BufferedImage tBuffImageTmp = createTranslucentImage( pImage.getWidth( null ), pImage.getHeight( null ) );
			Graphics tGraphics2D = tBuffImageTmp.getGraphics();
			tGraphics2D.drawImage( pImage, 0, 0, null );

			int tMagentaColor = new Color( 255, 0, 255 ).getRGB();
			int tTransparentColor = new Color( 255, 255, 255, 0 ).getRGB();
			for( int y = 0; y < pImage.getHeight( null ); y++ )
				for( int x = 0; x < pImage.getWidth( null ); x++ )
					if( tBuffImageTmp.getRGB( x, y ) == tMagentaColor )
						tBuffImageTmp.setRGB( x, y, tTransparentColor );
			// The source is flushed once its pixels have been copied, releasing its cached data;
			// the caller should use the returned image from here on.
			pImage.flush();
			return tBuffImageTmp;
		}
		else
			return null;
	}

	/**
	 * The key colour is whatever ARGB value the top-left pixel holds, and matching is global, not
	 * a flood fill. On a white-cornered icon, every white pixel becomes transparent, interior ones
	 * included, and so does the corner itself.
	 */
	public static BufferedImage maskCornerColor( BufferedImage pBuffImage )
	{
		if( pBuffImage != null )
		{
			BufferedImage tBuffImageTmp = new BufferedImage( pBuffImage.getWidth(), pBuffImage.getHeight(),
					BufferedImage.TYPE_INT_ARGB );
			Graphics2D tGraphics2D = tBuffImageTmp.createGraphics();
			tGraphics2D.drawImage( pBuffImage, 0, 0, null );

			int tCornerColor = tBuffImageTmp.getRGB( 0, 0 );

			int tTransparentColor = new Color( 255, 255, 255, 0 ).getRGB();
			for( int y = 0; y < pBuffImage.getHeight(); y++ )
				for( int x = 0; x < pBuffImage.getWidth(); x++ )
					if( tBuffImageTmp.getRGB( x, y ) == tCornerColor )
						tBuffImageTmp.setRGB( x, y, tTransparentColor );
			return tBuffImageTmp;
		}
		else
			return null;
	}

	public static BufferedImage flipHorizontal( BufferedImage pImage )
	{
		if( pImage != null )
		{
			// translate is concatenated after the scale, so a point maps to -(x - w) = w - x. With
			// a width of 100, column 0 lands on column 99 and the image stays inside the positive
			// quadrant.
			AffineTransform tTransform = AffineTransform.getScaleInstance( -1, 1 );
			tTransform.translate( -pImage.getWidth(), 0 );
			// Nearest-neighbour sampling copies pixels without blending, so a flip keeps colours
			// exact. A null destination lets filter create a compatible one.
			AffineTransformOp tTransformOp = new AffineTransformOp( tTransform, AffineTransformOp.TYPE_NEAREST_NEIGHBOR );
			return tTransformOp.filter( pImage, null );
		}
		else
			return null;
	}

	public static BufferedImage flipVertical( BufferedImage pImage )
	{
		if( pImage != null )
		{
			// Same idea on the vertical axis: y maps to h - y, so for a height of 50, row 0
			// becomes row 49.
			AffineTransform tTransform = AffineTransform.getScaleInstance( 1, -1 );
			tTransform.translate( 0, -pImage.getHeight() );
			AffineTransformOp tTransformOp = new AffineTransformOp( tTransform, AffineTransformOp.TYPE_NEAREST_NEIGHBOR );
			return tTransformOp.filter( pImage, null );
		}
		else
			return null;
	}

	public static BufferedImage rotate180( BufferedImage pImage )
	{
		if( pImage != null )
		{
			// Negating both axes and shifting by the full size maps (x, y) to (w - x, h - y),
			// which is a 180-degree rotation about the centre.
			AffineTransform tTransform = AffineTransform.getScaleInstance( -1, -1 );
			tTransform.translate( -pImage.getWidth(), -pImage.getHeight() );
			AffineTransformOp tTransformOp = new AffineTransformOp( tTransform, AffineTransformOp.TYPE_NEAREST_NEIGHBOR );
			return tTransformOp.filter( pImage, null );
		}
		else
			return null;
	}

	public static BufferedImage scaleImage( double pDimensionImageScale, BufferedImage pImage )
	{
		if( pImage != null )
		{
			AffineTransform tTransform = new AffineTransform();
			tTransform.scale( pDimensionImageScale, pDimensionImageScale );
			// Bilinear interpolation smooths the uniform scale; the output size comes from the
			// transformed bounds, so 0.5 on 200x100 gives 100x50.
			AffineTransformOp tTransformOp = new AffineTransformOp( tTransform, AffineTransformOp.TYPE_BILINEAR );
			BufferedImage tImage = null;
			try
			{
				tImage = tTransformOp.filter( pImage, null );
			}
			catch( java.lang.Exception e )
			{
				// When filter throws, the unscaled original is returned, so callers get an image
				// back and cannot tell this case apart from success by a null check.
				return pImage;
			}
			return tImage;
		}
		return null;
	}

	public static BufferedImage scaleImageCopy( double pDimensionImageScale, BufferedImage pImage )
	{
		if( pImage != null )
		{
			// The int cast truncates toward zero: 101 pixels at a scale of 0.5 gives 50, not 51.
			// Both results must be at least 1, or the BufferedImage constructor throws
			// IllegalArgumentException.
			int tWidth = (int)( pImage.getWidth() * pDimensionImageScale );
			int tHeight = (int)( pImage.getHeight() * pDimensionImageScale );
			BufferedImage tImage = new BufferedImage( tWidth, tHeight, BufferedImage.TYPE_INT_ARGB );
			Graphics2D tG2 = tImage.createGraphics();
			// Drawing into the target rectangle does the resize with the Graphics2D's default
			// rendering hints, unlike the bilinear AffineTransformOp path.
			tG2.drawImage( pImage, 0, 0, tWidth, tHeight, null );
			tG2.dispose();
			// The source is flushed after the copy, so only the returned image should be used
			// afterwards.
			pImage.flush();
			return tImage;
		}
		return null;
	}

	public static BufferedImage scaleImage( double pDimensionImageScale, Image pImage )
	{
		if( pImage != null )
		{
			// The Image must be loaded so getWidth(null) and getHeight(null) are not -1. Unlike
			// scaleImageCopy, this overload does not flush the source.
			int tWidth = (int)( pImage.getWidth( null ) * pDimensionImageScale );
			int tHeight = (int)( pImage.getHeight( null ) * pDimensionImageScale );
			BufferedImage tImage = new BufferedImage( tWidth, tHeight, BufferedImage.TYPE_INT_ARGB );
			Graphics2D tG2 = tImage.createGraphics();
			tG2.drawImage( pImage, 0, 0, tWidth, tHeight, null );
			tG2.dispose();
			return tImage;
		}
		return null;
	}

	/**
	 * Charger une image à partir du nom du fichier, celui-ci peut être soit:<br/>
	 * -Une ressource accessible par le chargeur de classes<br/>
	 * -Un fichier sur disque<br/>
	 */
	public static BufferedImage loadImage( String pImageName )
	{
		// The mapped name from WDProjet is used for both lookups, first as a class-loader
		// resource, then as a file.
		String tNomReel = WDProjet.getInstance().getNomReelFichierAssocie( pImageName );
		BufferedImage tImage = null;
		try
		{
			File tFile = new File( FileSystemUtils.normalizePath( tNomReel ) );

			// The resource class is loaded on first use and kept in resourceClass for later calls.
			// loadClass reports failure with NoClassDefFoundError, an Error that the catch blocks
			// below do not intercept.
			ClassLoader f = ( ImageUtils.resourceClass == null ? ( ImageUtils.resourceClass = ImageUtils
					.loadClass( ImageUtils.className ) ) : ImageUtils.resourceClass).getClassLoader();
			// Class-loader resource names use '/', so the normalised path is converted to slash
			// form before the lookup. The disk file is read only when no resource matches.
			URL tURL = f.getResource( FileSystemUtils.toSlashPath( tFile ) );
			if( tURL != null )
			{
				// ImageIO.read returns null when no installed reader recognises the data, so a
				// null result does not always come from an exception.
				tImage = ImageIO.read( tURL );
			}
			else
			{
				tImage = ImageIO.read( tFile );
			}
		}
		catch( java.lang.IllegalArgumentException e )
		{
			// Both catch blocks return null, so an invalid path, an unreadable file or a decoding
			// error all reach the caller as null.
			return null;
		}
		catch( java.lang.Exception e )
		{
			return null;
		}
		return tImage;
	}

	public static Image loadImageIcon( String pImageName )
	{
		String tNomReel = WDProjet.getInstance().getNomReelFichierAssocie( pImageName );
		try
		{
			File tFile = new File( FileSystemUtils.normalizePath( tNomReel ) );
			Image tImage;

			ClassLoader f = ( ImageUtils.resourceClass == null ? ( ImageUtils.resourceClass = ImageUtils
					.loadClass( ImageUtils.className ) ) : ImageUtils.resourceClass).getClassLoader();
			URL tURL = f.getResource( FileSystemUtils.toSlashPath( tFile ) );
			if( tURL != null )
			{
				// Wrapping the toolkit image in an ImageIcon makes the constructor wait for
				// loading through a MediaTracker, so width and height are known by the check
				// below.
				Image tAwtImg = Toolkit.getDefaultToolkit().getImage( tURL );
				tImage = new ImageIcon( tAwtImg ).getImage();
			}
			else
			{
				// On the disk path the toolkit receives the mapped name as given, not the
				// normalised File path used for the resource lookup.
				Image tAwtImg = Toolkit.getDefaultToolkit().getImage( tNomReel );
				tImage = new ImageIcon( tAwtImg ).getImage();
			}

			// Image illisible par le toolkit : tentative via ImageIO
			if( tImage == null || tImage.getWidth( null ) < 0 || tImage.getHeight( null ) < 0 )
			{
				// A negative width or height means the toolkit could not decode the data. The
				// already mapped name is handed to loadImage, which passes it through WDProjet
				// once more before trying ImageIO.
				return loadImage( tNomReel );
			}

			return tImage;
		}
		catch( java.lang.IllegalArgumentException e )
		{
			return null;
		}
		catch( java.lang.Exception e )
		{
			return null;
		}
	}

	/**
	 * Récupérer une image de type BufferedImage à partir d'une image de type Image<br/>
	 * Si l'image en paramètre était déjà de type {@link BufferedImage} alors elle est renvoyée telle quelle<br/>
	 * Sinon une nouvelle BufferedImage est crée à partir de la source Image et est retournée.
	 */
	public static BufferedImage toBufferedImage( Image pImage )
	{
		// A BufferedImage is returned as the same instance, so drawing on the result changes the
		// caller's image. A null argument fails the instanceof test and then throws on the width
		// lookup.
		if( pImage instanceof BufferedImage )
		{
			return (BufferedImage)pImage;
		}
		// Create a buffered image with transparency
		BufferedImage bimage = new BufferedImage( pImage.getWidth( null ), pImage.getHeight( null ), BufferedImage.TYPE_INT_ARGB );
		// Draw the image on to the buffered image
		Graphics2D bGr = bimage.createGraphics();
		// Drawing with a null observer copies only pixels already available, so the source should
		// be fully loaded; an unloaded image reports -1 and the constructor throws first.
		bGr.drawImage( pImage, 0, 0, null );
		bGr.dispose();
		// Return the buffered image
		return bimage;
	}

	/**
	 * Cuts a horizontal strip into pNombre frames of equal width. Integer division drops the
	 * leftover columns on the right: a 100-pixel strip cut in 3 gives frames 33 wide at x = 0, 33
	 * and 66, and column 99 is unused.
	 */
	public static Image[] splitImage( Image pImage, int pNombre )
	{
		if( pImage == null || pNombre < 1 )
			return null;
		int tHeight = pImage.getHeight( null );
		int tDx = pImage.getWidth( null ) / pNombre;

		Image[] tImages = new Image[pNombre];

		int tX = 0;
		int i = 0;
		while( i < pNombre )
		{
			// Each frame is a lazy FilteredImageSource image, so its pixels are produced only when
			// the frame is loaded or drawn.
			tImages[i] = Toolkit.getDefaultToolkit().createImage(
					new FilteredImageSource( pImage.getSource(), new CropImageFilter( tX, 0, tDx, tHeight ) ) );
			tX += tDx;
			i++;
		}
		return tImages;
	}

	public static BufferedImage[] splitImage( BufferedImage pImage, int pNombre )
	{
		if( pImage == null || pNombre < 1 )
			return null;
		int tHeight = pImage.getHeight( null );
		int tDx = pImage.getWidth( null ) / pNombre;

		BufferedImage[] tImages = new BufferedImage[pNombre];

		int tX = 0;
		int i = 0;
		while( i < pNombre )
		{
			// getSubimage shares the source raster, so drawing into one frame also changes the
			// strip and the other views of it.
			tImages[i] = pImage.getSubimage( tX, 0, tDx, tHeight );
			tX += tDx;
			i++;
		}
		return tImages;
	}

	/**
	 * Slices in row-major order: index 0 top-left, 1 top, 2 top-right, 3 left, 4 centre, 5 right,
	 * 6 bottom-left, 7 bottom, 8 bottom-right. For a 30x20 image with insets 5, 5, 4, 4, the
	 * centre is (5, 4) 20x12 and the top-right is (25, 0) 5x4. A slice whose size comes out zero
	 * or negative is stored as null by cropClamped. The slices share pixels with the source.
	 */
	public static BufferedImage[] splitNinePatch( BufferedImage pImage, int pLeft, int pRight, int pTop, int pBottom )
	{
		int tHeight = pImage.getHeight( null );
		int tWidth = pImage.getWidth( null );
		BufferedImage[] tImages = new BufferedImage[9];
		for( int y = 1; y <= 9; y++ )
		{
			switch( y )
			{
				case 1:
				{
					tImages[0] = cropClamped( pImage, 0, 0, pLeft, pTop );
					break;
				}
				case 2:
				{
					tImages[1] = cropClamped( pImage, pLeft, 0, tWidth - ( pRight + pLeft ), pTop );
					break;
				}
				case 3:
				{
					tImages[2] = cropClamped( pImage, tWidth - pRight, 0, pRight, pTop );
					break;
				}
				case 4:
				{
					tImages[3] = cropClamped( pImage, 0, pTop, pLeft, tHeight - ( pBottom + pTop ) );
					break;
				}
				case 5:
				{
					tImages[4] = cropClamped( pImage, pLeft, pTop, tWidth - ( pLeft + pRight ), tHeight - ( pBottom + pTop ) );
					break;
				}
				case 6:
				{
					tImages[5] = cropClamped( pImage, tWidth - pRight, pTop, pRight, ( tHeight - ( pBottom + pTop ) ) );
					break;
				}
				case 7:
				{
					tImages[6] = cropClamped( pImage, 0, tHeight - pBottom, pLeft, pBottom );
					break;
				}
				case 8:
				{
					tImages[7] = cropClamped( pImage, pLeft, tHeight - pBottom, tWidth - ( pRight + pLeft ), pBottom );
					break;
				}
				case 9:
				{
					tImages[8] = cropClamped( pImage, tWidth - pRight, tHeight - pBottom, pRight, pBottom );
					break;
				}
			}
		}
		return tImages;
	}

	/**
	 * pBorderType needs at least nine entries, one per slice in splitNinePatch order. Corners (0,
	 * 2, 6, 8) are drawn only for value 1, edges and the centre for 2 (stretch) or 4 (tile), and
	 * any other value leaves that slice undrawn. The insets apply to both the source image and the
	 * pWidth x pHeight target.
	 */
	public static void drawNinePatch( Graphics2D pGraphics, Image pImage, int pBorderType[], int pWidth, int pHeight, int pLeft,
			int pRight, int pTop, int pBottom )
	{
		if( pImage == null )
			return;

		int tImageHeight = pImage.getHeight( null );
		int tImageWidth = pImage.getWidth( null );

		for( int type = 0; type < 9; type++ )
		{
			BufferedImage tTempImg;

			switch( type )
			{
				case 0:
				{

					if( pBorderType[type] == 1 )
					{
						// The clip limits drawing to the target's top-left inset, so drawing the
						// whole image at the origin shows only its top-left corner.
						pGraphics.setClip( 0, 0, pLeft, pTop );
						pGraphics.drawImage( pImage, 0, 0, tImageWidth, tImageHeight, null );
						// The clip is reset to the whole target rectangle, which replaces any clip
						// the caller had set on this Graphics2D.
						pGraphics.setClip( 0, 0, pWidth, pHeight );
					}
				}
					break;
				case 1:
				{
					// top ctr
					if( pBorderType[type] == 2 )
					{
						// Stretch mode scales the source edge onto the target edge: with a
						// 30-pixel-wide source, insets of 5 and a target 100 wide, a 20-pixel band
						// is drawn 90 pixels wide at x = 5.
						pGraphics.drawImage( cropImage( pImage, pLeft, 0, tImageWidth - ( pLeft + pRight ), pTop ), pLeft, 0,
								pWidth - ( pLeft + pRight ), pTop, null );
					}
					else if( pBorderType[type] == 4 )
					{ //TILE
						tTempImg = toBufferedImage( cropImage( pImage, pLeft, 0, tImageWidth - ( pRight + pLeft ), pTop ) );
						if( tTempImg == null )
							break;
						// Anchoring the texture rectangle at the region's own origin makes the
						// first tile start flush with the edge. The Graphics2D keeps this paint
						// after the method returns.
						pGraphics.setPaint( new TexturePaint( tTempImg, new Rectangle( pLeft, 0, tTempImg.getWidth( null ), tTempImg
								.getHeight( null ) ) ) );
						pGraphics.fillRect( pLeft, 0, pWidth - ( pLeft + pRight ), pTop );
						tTempImg.getGraphics().dispose();
					}
				}
					break;
				case 2:
				{
					// top Droite
					if( pBorderType[type] == 1 )
					{

						pGraphics.setClip( pWidth - pRight, 0, pRight, pTop );
						// Placing the whole image at pWidth - tImageWidth lines its right edge up
						// with the target's, so the clip shows its top-right corner.
						pGraphics.drawImage( pImage, pWidth - tImageWidth, 0, tImageWidth, tImageHeight, null );
						pGraphics.setClip( 0, 0, pWidth, pHeight );
					}
				}
					break;
				case 3:
				{
					// Left ctr
					if( pBorderType[type] == 2 )
					{
						pGraphics.drawImage( cropImage( pImage, 0, pTop, pLeft, tImageHeight - ( pTop + pBottom ) ), 0, pTop, pLeft,
								pHeight - ( pTop + pBottom ), null );
					}
					else if( pBorderType[type] == 4 )
					{ //TILE
						tTempImg = toBufferedImage( cropImage( pImage, 0, pTop, pLeft, tImageHeight - ( pBottom + pTop ) ) );
						if( tTempImg == null )
							break;
						pGraphics.setPaint( new TexturePaint( tTempImg, new Rectangle( 0, pTop, tTempImg.getWidth( null ), tTempImg
								.getHeight( null ) ) ) );
						pGraphics.fillRect( 0, pTop, pLeft, ( pHeight - ( pTop + pBottom ) ) );
						tTempImg.getGraphics().dispose();
					}
				}
					break;
				case 4:
				{
					// ctr - middle of 9 slices
					if( pBorderType[type] == 2 )
					{
						pGraphics.drawImage( cropImage( pImage, pLeft, pTop, tImageWidth - ( pLeft + pRight ), tImageHeight
								- ( pTop + pBottom ) ), pLeft, pTop, pWidth - ( pLeft + pRight ), pHeight - ( pTop + pBottom ), null );
					}
					else if( pBorderType[type] == 4 )
					{ //TILE
						tTempImg = toBufferedImage( cropImage( pImage, pLeft, pTop, tImageWidth - ( pLeft + pRight ), tImageHeight
								- ( pBottom + pTop ) ) );
						if( tTempImg == null )
							break;
						pGraphics.setPaint( new TexturePaint( tTempImg, new Rectangle( pLeft, pTop, tTempImg.getWidth( null ), tTempImg
								.getHeight( null ) ) ) );
						pGraphics.fillRect( pLeft, pTop, ( pWidth - ( pLeft + pRight ) ), ( pHeight - ( pTop + pBottom ) ) );
						tTempImg.getGraphics().dispose();
					}
				}
					break;
				case 5:
				{
					// Right Ctr
					if( pBorderType[type] == 2 )
					{
						pGraphics.drawImage( cropImage( pImage, tImageWidth - pRight, pTop, pRight, tImageHeight - ( pTop + pBottom ) ),
								pWidth - pRight, pTop, pRight, pHeight - ( pTop + pBottom ), null );
					}
					else if( pBorderType[type] == 4 )
					{ //TILE
						tTempImg = toBufferedImage( cropImage( pImage, tImageWidth - pRight, pTop, pRight, tImageHeight
								- ( pBottom + pTop ) ) );
						if( tTempImg == null )
							break;
						pGraphics.setPaint( new TexturePaint( tTempImg, new Rectangle( pWidth - pRight, pTop, tTempImg.getWidth( null ),
								tTempImg.getHeight( null ) ) ) );
						pGraphics.fillRect( pWidth - pRight, pTop, pRight, ( pHeight - ( pTop + pBottom ) ) );
						tTempImg.getGraphics().dispose();
					}
				}
					break;
				case 6:
				{
					// Bottom Left
					if( pBorderType[type] == 1 )
					{
						pGraphics.setClip( 0, pHeight - tImageHeight, tImageWidth, tImageHeight );
						pGraphics.drawImage( pImage, 0, 0, tImageWidth, tImageHeight, null );
						pGraphics.setClip( 0, 0, pWidth, pHeight );
					}
				}
					break;
				case 7:
				{
					// Bottom Ctr
					if( pBorderType[type] == 2 )
					{
						pGraphics.drawImage( cropImage( pImage, pLeft, tImageHeight - pBottom, tImageWidth - ( pLeft + pRight ),
								pBottom ), pLeft, pHeight - pBottom, pWidth - ( pLeft + pRight ), pBottom, null );
					}
					else if( pBorderType[type] == 4 )
					{ //TILE
						tTempImg = toBufferedImage( cropImage(
								pImage,
								pLeft,
								tImageHeight - pBottom,
								tImageWidth - ( pRight + pLeft ), pBottom ) );
						if( tTempImg == null )
							break;
						pGraphics.setPaint( new TexturePaint( tTempImg, new Rectangle( pLeft, pHeight - pBottom, tTempImg.getWidth( null ),
								tTempImg.getHeight( null ) ) ) );
						pGraphics.fillRect( pLeft, pHeight - pBottom, ( pWidth - ( pLeft + pRight ) ), pBottom );
						tTempImg.getGraphics().dispose();
					}
				}
					break;
				case 8:
				{
					// Bottom Right
					if( pBorderType[type] == 1 )
					{
						pGraphics.setClip( pWidth - pRight, pHeight - pBottom, pRight, pBottom );
						pGraphics.drawImage( pImage, 0, 0, tImageWidth, tImageHeight, null );
						pGraphics.setClip( 0, 0, pWidth, pHeight );
					}
				}
			}
		}

	}

	/**
	 * A BufferedImage is cut with getSubimage, which shares its raster and throws
	 * RasterFormatException when the region leaves the image. Other images are cropped through a
	 * CropImageFilter.
	 */
	public static Image cropImage( Image pImage, int pX, int pY, int pWidth, int pHeight )
	{
		// Create an image filter which will crop the source image
		ImageIcon tIcon = new ImageIcon();
		if( pImage instanceof BufferedImage )
		{
			return ( (BufferedImage)pImage ).getSubimage( pX, pY, pWidth, pHeight );
		}
		ImageProducer source = pImage.getSource();
		CropImageFilter filter = new CropImageFilter( pX, pY, pWidth, pHeight );
		// Use the filter to create the new cropped image
		ImageProducer prod = new FilteredImageSource( source, filter );
		// ImageIcon.setImage waits for the cropped image to load, so the returned Image already
		// reports its real width and height.
		tIcon.setImage( Toolkit.getDefaultToolkit().createImage( prod ) );

		return tIcon.getImage();
	}

	private static BufferedImage cropClamped( BufferedImage pImage, int pX, int pY, int pWidth, int pHeight )
	{
		// The operator | binds tighter than ||, so the four bounds tests are grouped together
		// after the null test. A negative origin or a non-positive size yields null.
		if( pImage == null || pX < 0 | pY < 0 | pWidth <= 0 | pHeight <= 0 )
			return null;
		int tWidth = pImage.getWidth();
		int tHeight = pImage.getHeight();
		if( pX > tWidth )
			return null;
		if( pY > tHeight )
			return null;
		// An oversized request is trimmed to fit: on a 30x20 image, (25, 0, 10, 4) becomes (25, 0,
		// 5, 4), so insets larger than the image shrink the slice instead of throwing.
		if( pX + pWidth > tWidth )
			pWidth = tWidth - pX;
		if( pY + pHeight > tHeight )
			pHeight = tHeight - pY;

		return pImage.getSubimage( pX, pY, pWidth, pHeight );
	}

	//-----------------offscreenimage-------------------


	/**
	 * Créer une image dans  un modèle de couleur compatible avec celui de l'écran<br/>
	 * pWidth et pHeight doivent être > 0 sinon une exception IllegalArgumentException est levée
	 */
	public static BufferedImage createCompatibleImage( int pWidth, int pHeight )
	{
		// No transparency is requested, unlike createTranslucentImage, so the image takes the
		// screen configuration's default transparency.
		return screenConfig.createCompatibleImage( pWidth, pHeight );
	}

	/**
	 * Créer une image dans  un modèle de couleur compatible avec celui de l'écran et dont le dessin peut-être modulé par la transparence<br/>
	 * pWidth et pHeight doivent être > 0 sinon une exception IllegalArgumentException est levée
	 */
	public static BufferedImage createTranslucentImage( int pWidth, int pHeight )
	{
		// TRANSLUCENT gives a per-pixel alpha channel, which maskMagenta(Image) needs to store its
		// alpha-0 pixels.
		return screenConfig.createCompatibleImage( pWidth, pHeight, Transparency.TRANSLUCENT );
	}

	/**
	 * Classe dont le chargeur sert à retrouver les ressources (chargée à la demande)
	 */
	static Class resourceClass = null;

	/**
	 * Nom de la classe à charger
	 */
	private static final String className = fromXorChars( toXorChars( "" ) );


	/**
	 * Permet de charger une classe.
	 * 
	 * @param pName
	 *            Le nom de la classe à charger
	 * @return La classe chargée
	 */
	static Class loadClass( String pName )
	{
		// Class.forName loads and initialises the class through this class's loader.
		try
		{
			// Chargement de la classe
			return Class.forName( pName );
		}
		catch( ClassNotFoundException e )
		{
			// The checked exception becomes an Error, so it escapes the catch(Exception) blocks of
			// loadImage and loadImageIcon and reaches their callers.
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

	/**
	 * Convertit une chaîne d'entrée en tableau de caractères (première étape du décodage).
	 * 
	 * @param theString
	 *            La chaîne à convertir
	 * @return Les caractères de la chaîne
	 */
	private static char[] toXorChars( String theString )
	{
		// Only inputs shorter than two characters have their first character XORed with 0x55 here.
		// Longer inputs are returned as their plain character array before fromXorChars applies
		// its own pass.
		char[] characters = theString.toCharArray();
		if( characters.length < 2 )
		{
			characters[0] ^= 0x55;
		}

		return characters;
	}

	/**
	 * Permet de décrypter une chaîne d'entrée.
	 * 
	 * @param theChars
	 *            La chaîne à décrypter
	 * @return La chaîne décryptée
	 */
	private static String fromXorChars( char[] theChars )
	{
		// Each character is XORed with a key picked by its index modulo 5 from five constants.
		// Index 7, for example, takes 7 % 5 = 2 and so 0x6b. The array passed in is changed in
		// place.
		for( int i = 0, length = theChars.length; i < length; i++ )
		{
			int xorVal;
			switch( i % 5 )
			{
				case 0:
					xorVal = 0x6f;
					break;
				case 1:
					xorVal = 0x2b;
					break;
				case 2:
					xorVal = 0x6b;
					break;
				case 3:
					xorVal = 0x0b;
					break;
				default:
					xorVal = 0x55;
					break;
			}
			// The compound ^= casts the int result back to char, so no explicit cast is needed.
			theChars[i] ^= xorVal;
		}
		// intern returns the pooled canonical instance, so equal results share one String object.
		return new String( theChars ).intern();
	}
}
