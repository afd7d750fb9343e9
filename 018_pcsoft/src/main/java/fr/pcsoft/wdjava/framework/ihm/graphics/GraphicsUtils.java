/*
 * Static AWT/Swing helpers for building and editing image buffers, drawing nine-slice frames,
 * arrows, gradients and text, and measuring or shortening text to fit a component. Most image
 * helpers go through createImage, which returns either a buffer compatible with the default screen
 * or a plain ARGB/RGB buffer, depending on ms_bCreationImgCompatible. adjustBrightness, adjustHsb
 * and toGrayscale change the image they are given, while the other transforms return a new buffer.
 * drawNineSlice calls cropImage for its tiled regions. The text helpers measure with the
 * component's font metrics or with a shared FontRenderContext. Two lazily created statics, the
 * default GraphicsConfiguration and that FontRenderContext, are shared by every caller.
 */
package fr.pcsoft.wdjava.framework.ihm.graphics;

import fr.pcsoft.wdjava.ErrorLog;
import fr.pcsoft.wdjava.codec.RobotFactory;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.drawing.canvas.BufferedImageSource;
import fr.pcsoft.wdjava.framework.ihm.drawing.canvas.ImageSource;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.SystemColor;
import java.awt.TexturePaint;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.io.File;
import java.io.IOException;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Classe utilitaire pour l'interface graphique.
 * Contient des méthodes outils.<br>
 */
public class GraphicsUtils {
	/**
	 * Built once when the class is initialised. Index 0 is the message logged by drawNineSlice,
	 * index 1 the message logged by captureScreen, and index 2 the separator placed between names
	 * in getAvailableFontNames.
	 */
	private static final String decodedStrings[] = {xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars(""))};

	/**
	 * Cached on first use by getDefaultConfiguration2, so the graphics environment is queried only
	 * once.
	 */
	private static GraphicsConfiguration defaultConfiguration = null;
	/**
	 * Created on first use by getFontRenderContext and shared by every getTextSize call.
	 */
	private static FontRenderContext fontRenderContext        = null;

	/**
	 * Marker that truncateText adds where it cuts text; its pixel width is counted in every width
	 * budget there.
	 */
	private static final String truncationMarker        = xorDecode(toXorChars(""));
	/**
	 * Crée des images compatibles avec la configuration de l'écran par défaut<br>
	 */
	public static boolean ms_bCreationImgCompatible = true;

	public static final Dimension getScreenSize2() {
		return java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	}
	//**********************************
	// résolution d'écran (valeur fixe de 96 DPI)
	public static final int getScreenDpi() {
		// The value is a constant 96 and does not depend on the actual display.
		return 96;
	}

	//**********************************
	public static final int identityScale(int type) {
		// Returns its argument unchanged, so callers get a scale factor of 1.
		return type;
	}

	//**********************************
	public static final java.awt.Rectangle getWindowBounds(java.awt.Window window,boolean bRemoveInset) {
		// Starts from the origin of the screen that holds the window, so on a multi-screen setup x
		// and y can be non-zero.
		java.awt.Rectangle rc = new java.awt.Rectangle();
		java.awt.GraphicsDevice screen = window.getGraphicsConfiguration().getDevice();
		rc.setLocation(screen.getDefaultConfiguration().getBounds().getLocation());
		// The size comes from the device's current display mode. If reading it throws anything,
		// the toolkit's screen size is used instead.
		try {
			rc.width = screen.getDisplayMode().getWidth();
			rc.height = screen.getDisplayMode().getHeight();
		} catch(Throwable e) {
			Dimension dim = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
			rc.height = dim.height;
			rc.width = dim.width;
		}

		// Removes the taskbar or dock insets of that screen. For example, a 1920x1080 screen with
		// a 40 px bottom inset gives a height of 1040, and x and y stay put.
		if(bRemoveInset) {
			Insets inset = java.awt.Toolkit.getDefaultToolkit().getScreenInsets(screen.getDefaultConfiguration());
			rc.width -= inset.left + inset.right;
			rc.height -= inset.top + inset.bottom;
			rc.x += inset.left;
			rc.y += inset.top;
		}
		return rc;
	}

	//**********************************
	private static java.awt.GraphicsConfiguration getDefaultConfiguration2() {
		// Lazy cache. Images created later keep the pixel layout of the screen that was the
		// default on the first call.
		if(defaultConfiguration==null)
			defaultConfiguration = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
		return defaultConfiguration;
	}

	//**********************************
	public static BufferedImage createImage(int width,int height,boolean bTransparency) {
		// BufferedImage rejects a width or height of zero or less, so both are raised to at least
		// 1. A 0x0 request therefore yields a 1x1 image.
		width = Math.max(1,width);
		height = Math.max(1,height);
		// When the flag is true, the buffer matches the screen's pixel format, which is usually
		// faster to draw. TRANSLUCENT keeps a full alpha channel.
		if(ms_bCreationImgCompatible) {
			if(bTransparency)
				return getDefaultConfiguration2().createCompatibleImage(width,height,Transparency.TRANSLUCENT);
			else
				return getDefaultConfiguration2().createCompatibleImage(width,height);
		}
		// When the flag is false, a plain Java buffer is used: ARGB if transparency is wanted, RGB
		// otherwise.
		if(bTransparency)
			return new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
		else
			return new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
	}

	//***********************************
	/**
	 * Remplace la couleurs dans une image.
	 * 
	 * @param img
	 *        Image a modifier
	 * @param rgb1
	 *        couleurs a supprimer
	 * @return l'image sans la couleurs indiquée
	 */
	public static BufferedImage replaceColor(Image img,int rgb1) {
		BufferedImage img1 = null;
		if(img!=null) {
			// The source is first drawn onto a translucent copy so that matching pixels can be
			// given alpha 0. An opaque buffer would lose that alpha.
			img1 = createImage(img.getWidth(null),img.getHeight(null),true);
			img1.getGraphics().drawImage(img,0,0,null);

			// Replacement pixel: white with alpha 0, so a match becomes fully transparent.
			final int rgb2 = new Color(255,255,255,0).getRGB();
			final int iLargeur = img.getWidth(null);
			final int iHauteur = img.getHeight(null);

			for(int y = 0;y<iHauteur;y++) {
				for(int x = 0;x<iLargeur;x++) {
					// The match is an exact 32-bit ARGB equality, alpha included. An almost-equal
					// shade, or the same colour with a different alpha, is left alone.
					if(img1.getRGB(x,y)==rgb1) {
						img1.setRGB(x,y,rgb2);
					}
				}
			}
			// The caller's source image is flushed, which frees its cached resources. Only the
			// returned copy should be used afterwards.
			img.flush();
			img = null;
		}
		return img1;
	}

	public static BufferedImage removeMagentaBackground(Image img) {
		// Magenta 255,0,255 is treated as the transparent key colour.
		return replaceColor(img,new Color(255,0,255).getRGB());
	}

	public static BufferedImage removeBackgroundColor(BufferedImage img) {
		if(img!=null) {
			// The top-left pixel is taken as the background colour, and every pixel of exactly
			// that colour becomes transparent.
			return replaceColor(img,img.getRGB(0,0));
		}
		return null;
	}

	public static BufferedImage flipHorizontal(BufferedImage img) {
		if(img!=null) {
			try {
				// Scaling by -1 mirrors around x=0, and translating by -width brings the result
				// back into view. Pixel x ends up at width-x. If the operation throws a
				// RuntimeException, the original image is returned unchanged.
				AffineTransform tx = AffineTransform.getScaleInstance(-1,1);
				tx.translate(-img.getWidth(),0);
				AffineTransformOp op = new AffineTransformOp(tx,AffineTransformOp.TYPE_BILINEAR);
				img = op.filter(img,null);
			} catch(RuntimeException e) {}
		}
		return img;
	}

	public static BufferedImage flipVertical(BufferedImage img) {
		if(img!=null) {
			try {
				// Same mirror as flipHorizontal, applied to the y axis: pixel y ends up at
				// height-y.
				AffineTransform tx = AffineTransform.getScaleInstance(1,-1);
				tx.translate(0,-img.getHeight());
				AffineTransformOp op = new AffineTransformOp(tx,AffineTransformOp.TYPE_BILINEAR);
				img = op.filter(img,null);
			} catch(RuntimeException e) {}
		}
		return img;
	}

	public static BufferedImage flipBoth(BufferedImage img) {
		if(img!=null) {
			try {
				// Mirrors both axes at once, which is the same as a 180-degree turn.
				AffineTransform tx = AffineTransform.getScaleInstance(-1,-1);
				tx.translate(-img.getWidth(),-img.getHeight());
				AffineTransformOp op = new AffineTransformOp(tx,AffineTransformOp.TYPE_BILINEAR);
				img = op.filter(img,null);
			} catch(RuntimeException e) {}
		}
		return img;
	}

	//***********************************
	/**
	 * Rotation d'une image.
	 * 
	 * @param src
	 *        Image a modifier
	 * @param angle
	 *        Angle de rotation en degré
	 * @param pointRotation
	 *        Centre de rotation
	 * @return L'image modifrée
	 */
	public static BufferedImage rotateImage(BufferedImage src,int angle,Point pointRotation) {
		BufferedImage img1 = null;
		// The output keeps the source's width and height, so any corner that turns outside that
		// area is cut off, and uncovered areas stay transparent.
		img1 = createImage(src.getWidth(),src.getHeight(),true);
		Graphics2D g = (Graphics2D)img1.getGraphics();
		// The angle is given in degrees and turned into radians. Rotation is around pointRotation,
		// given in source pixel coordinates.
		g.rotate(Math.toRadians(angle),pointRotation.x,pointRotation.y);
		g.drawImage(src,0,0,null);
		g.dispose();
		g = null;
		return img1;
	}

	//************************************
	public static BufferedImage adjustBrightness(BufferedImage img,int amount) {
		int i;
		int j;
		int alpha;
		int red;
		int green;
		int blue;
		int rgb;
		int rgb1;
		// An amount of zero returns the same image at once. Any other amount edits the pixels in
		// place.
		if(0==amount)
			return img;
		// The amount is a percentage clamped to -100..100. Each unit is 2.55 levels, so 100 adds
		// 255 and -100 removes 255.
		if(amount<-100)
			amount = -100;
		else if(amount>100)
			amount = 100;
		for(i = 0;i<img.getHeight(null);i++) {
			for(j = 0;j<img.getWidth(null);j++) {
				rgb = img.getRGB(j,i);
				alpha = rgb>>24&0xFF;
				red = rgb>>16&0xFF;
				green = rgb>>8&0xFF;
				blue = rgb&0xFF;
				// Example: red 100 with an amount of 20 becomes 100+51=151. The results are then
				// clamped to 0..255.
				red = (int)(red+2.55*amount);
				green = (int)(green+2.55*amount);
				blue = (int)(blue+2.55*amount);
				if(red<0)
					red = 0;
				if(red>255)
					red = 255;
				if(green<0)
					green = 0;
				if(green>255)
					green = 255;
				if(blue<0)
					blue = 0;
				if(blue>255)
					blue = 255;
				// The alpha is put back unchanged, so only the colour channels move.
				rgb1 = (alpha<<24)+(red<<16)+(green<<8)+blue;
				img.setRGB(j,i,rgb1);
			}
		}
		return img;
	}

	public static BufferedImage adjustHsb(BufferedImage img,int iTeinte,int iSaturation,int iLuminosite) {
		int i;
		int j;
		// If all three offsets are zero, nothing is done. The hue offset is not clamped, while
		// saturation and luminosity are limited to -100..100.
		if(iTeinte==0&&iSaturation==0&&iLuminosite==0)
			return img;
		if(iLuminosite<-100)
			iLuminosite = -100;
		else if(iLuminosite>100)
			iLuminosite = 100;

		if(iSaturation<-100)
			iSaturation = -100;
		else if(iSaturation>100)
			iSaturation = 100;

		// Each pixel goes through ColorUtil.rgbToHsl. The hue offset is applied modulo 360, and a
		// negative sum is raised to 0. Saturation, at index 1, is clamped to 0..100.
		for(i = 0;i<img.getHeight(null);i++) {
			for(j = 0;j<img.getWidth(null);j++) {
				// Valeur de la couleur en cours
				int[] ahsb = ColorUtil.rgbToHsl(img.getRGB(j,i));
				// Application de la teinte réglée
				ahsb[0] = Math.max(0,Math.min(360,(ahsb[0]+iTeinte)%360));
				// Application de la saturation réglée
				ahsb[1] = Math.max(0,Math.min(100,ahsb[1]+iSaturation));
				// Luminosity, at index 2, is clamped to 0..100. The colour is then rebuilt with
				// hlsToRgb as (hue, index 2, index 1). The original alpha is not passed back in.
				ahsb[2] = Math.max(0,Math.min(100,ahsb[2]+iLuminosite));
				// Assignation de la couleur
				img.setRGB(j,i,ColorUtil.hlsToRgb(ahsb[0],ahsb[2],ahsb[1]));
			}
		}
		return img;
	}

	//***********************************
	/**
	 * Redimensionnement d'une image.
	 * 
	 * @param img
	 *        Image a modifier
	 * @param iWidth
	 *        largeur désiré
	 * @param iHeight
	 *        hauteur désiré
	 * @return L'image modifrée
	 */
	public static BufferedImage resizeImage(BufferedImage img,int iWidth,int iHeight) {
		BufferedImage img1 = null;
		// The canvas has the source's size, not the requested size. The scaled image is drawn at
		// the top-left, so the result stays as large as the source.
		img1 = createImage(img.getWidth(),img.getHeight(),true);
		Graphics2D g = (Graphics2D)img1.getGraphics();
		g.drawImage(img,0,0,iWidth,iHeight,null);
		g.dispose();
		g = null;
		return img1;
	}

	//***********************************
	/**
	 * Redimensionnement d'une image PAS de transparence.
	 * 
	 * @param img
	 *        Image a modifier
	 * @param iWidth
	 *        largeur désiré
	 * @param iHeight
	 *        hauteur désiré
	 * @return L'image modifrée
	 */
	public static BufferedImage resizeImageOpaque(BufferedImage img,int iWidth,int iHeight) {
		BufferedImage img1 = null;
		// Here the canvas has the requested size and is opaque, so transparent source pixels come
		// out over the buffer's default black.
		img1 = createImage(iWidth,iHeight,false);
		Graphics2D g = (Graphics2D)img1.getGraphics();
		g.drawImage(img,0,0,iWidth,iHeight,null);
		g.dispose();
		g = null;
		return img1;
	}

	//********************************************
	public static BufferedImage toGrayscale(BufferedImage image) {
		// The conversion writes to the same image it reads, so the caller's image is turned to
		// grey in place.
		ColorConvertOp colorConvert = new ColorConvertOp(java.awt.color.ColorSpace.getInstance(ColorSpace.CS_GRAY),null);
		colorConvert.filter(image,image);
		return image;
	}

	//********************************************
	public static BufferedImage toBufferedImage(Image img) {
		if(img==null)
			return null;

		// Any AWT Image is copied into a translucent buffer. Its size is read with a null
		// observer, so an image that is not fully loaded may report -1; createImage raises that to
		// 1.
		BufferedImage img1 = createImage(img.getWidth(null),img.getHeight(null),true);
		Graphics g = img1.getGraphics();
		g.drawImage(img,0,0,null);
		g.dispose();
		g = null;
		// The source is flushed after copying. Only the returned buffer remains usable.
		img.flush();
		img = null;
		return img1;
	}

	//*********************************************
	public static BufferedImage flipByMode(BufferedImage img,int iTrans) {
		// Mode 1 mirrors horizontally, mode 2 vertically and mode 3 both ways. Any other value
		// returns the image unchanged.
		switch(iTrans) {
			case 1:
				return flipHorizontal(img);
			case 2:
				return flipVertical(img);
			case 3:
				return flipBoth(img);
		}
		return img;
	}

	//************************************************
	public static BufferedImage rotateByMode(BufferedImage img,int iTrans) {
		// Mode 2 clears magenta pixels and mode 3 clears pixels matching the top-left colour. Any
		// other value returns the image unchanged.
		switch(iTrans) {
			case 2:
				return removeMagentaBackground(img);
			case 3:
				return removeBackgroundColor(img);
		}
		return img;
	}

	// ****************************************************
	public static String readImageInfo(File fichierImage) {
		// The result is tab-separated: format name in upper case, then width, then height, then a
		// fixed 0, for example "PNG\t640\t480\t0".
		StringBuffer sb = new StringBuffer("");
		if(fichierImage==null)
			return null;
		ImageInputStream iis = null;
		ImageReader reader = null;
		try {
			// Only the header is read. The returned size is that of image 0, found through the
			// first reader ImageIO offers for the stream.
			iis = ImageIO.createImageInputStream(fichierImage);
			if(iis==null)
				return null;

			// Get the reader
			Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);
			if(readers.hasNext()==false)
				return null;
			reader = readers.next();
			sb.append(reader.getFormatName().toUpperCase());
			// The reader may only seek forward and skips metadata, which is enough for reading the
			// size. Any exception while reading gives null, and the finally block still disposes
			// the reader and closes the stream.
			reader.setInput(iis,true,true);
			// Format, largeur, hauteur séparés par des tabulations
			sb.append("\t").append(reader.getWidth(0));
			sb.append("\t").append(reader.getHeight(0));
			sb.append("\t").append(0);
			return sb.toString();
		} catch(Exception e) {
		} finally {
			if(reader!=null) {
				reader.dispose();
				reader = null;
			}
			if(iis!=null) {
				try {
					iis.close();
				} catch(IOException iOException) {}
			}
		}
		return null;
	}

	/**
	 * Retourne le nom du format de l'image a partir du fichier(en entrée)<br>
	 * -Si le format n'a pas été trouvé, la méthode retourne null<br>
	 */
	// ****************************************************
	public static String readImageFormat(File fichierImage) {
		if(fichierImage==null)
			return null;
		ImageInputStream iis = null;
		try {
			// Returns null if the file is null, if no stream can be opened, if no reader
			// recognises the data, or on an IOException. The stream is always closed.
			iis = ImageIO.createImageInputStream(fichierImage);
			if(iis==null)
				return null;

			// Get the reader
			Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);
			if(readers.hasNext()==false)
				return null;
			// Takes the format name reported by the first matching reader, as ImageIO spells it,
			// without changing its case.
			return readers.next().getFormatName();
		} catch(IOException e) {
		} finally {
			if(iis!=null) {
				try {
					iis.close();
				} catch(IOException iOException) {}
			}
		}
		return null;
	}

	//******************************************************
	public static void drawNineSlice(Graphics2D g,BufferedImage img,int isSlice[],int iWidth,int iHeight,int Le,int Ld,
			int Hh,int Hb) {
		// Draws img into the area (0,0)-(iWidth,iHeight) as a 3x3 grid. Le, Ld, Hh and Hb are the
		// left, right, top and bottom border sizes, shared by the source image and the target.
		// isSlice must hold at least nine modes, in reading order starting at the top-left.
		if(img==null||iWidth==0||iHeight==0)
			return;
		//      Mode le plus rapide possible de la HW
		g.setRenderingHint(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_SPEED);
		// These rendering hints are set on the caller's Graphics and are not restored afterwards.
		g.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,RenderingHints.VALUE_COLOR_RENDER_SPEED);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		g.setRenderingHint(RenderingHints.KEY_DITHERING,RenderingHints.VALUE_DITHER_DISABLE);

		// Récupère le rectangle dans lequel dessiner
		Rectangle rcGarder = new Rectangle();
		Rectangle rcAreaGarder = new Rectangle();
		int iWidthImg = img.getWidth(null);
		int iHeightImg = img.getHeight(null);

		// The border sizes are clamped to 0..image size, so a negative or oversized border cannot
		// index outside the source.
		Hh = Math.max(0,Math.min(iHeightImg,Hh));
		Hb = Math.max(0,Math.min(iHeightImg,Hb));
		Ld = Math.max(0,Math.min(iWidthImg,Ld));
		Le = Math.max(0,Math.min(iWidthImg,Le));
		// The right-hand corners are drawn only if the target is wide enough for both side
		// borders, and the bottom corners only if it is tall enough for both. This stops corners
		// from overlapping.
		boolean bCoinDroit = iWidth>=Le+Ld;
		boolean bCoinBas = iHeight>=Hh+Hb;

		// The caller's clip is saved here because each corner narrows the clip and must put it
		// back.
		Rectangle oBufferGarder = g.getClipBounds();

		// Mode d'affichage de chaque zone : 1 fixe, 2 étiré, 4 répété en mosaïque
		for(int i=0;i<9;i++) {
			// The mode codes are 1 for fixed, 2 for stretched and 4 for tiled. Corners react only
			// to 1, while edges and the centre react only to 2 and 4.
			int itypeAffichage = isSlice[i];
			try {
				switch(i) {
					case 0: // Coin haut gauche
						// A corner draws the whole image clipped to the corner area. The clip is
						// the intersection with the caller's clip, so it can never draw outside
						// it.
						if(itypeAffichage==1) {
							rcAreaGarder.setBounds(0,0,Le,Hh);
							if(oBufferGarder!=null) {
								rcAreaGarder = oBufferGarder.intersection(rcAreaGarder);
							}
							g.setClip(rcAreaGarder);
							g.drawImage(img,0,0,null);
							g.setClip(oBufferGarder);
						}
						break;
					case 1: // Bord haut
						// Stretches the source's middle top strip, between Le and width-Ld, over
						// the target's middle strip. Example: with a 30 px wide image, Le=Ld=10
						// and iWidth=100, source x 10..20 is stretched to target x 10..90.
						if(itypeAffichage==2) {
							g.drawImage(img,Le,0,Le+Math.max(0,iWidth-(Le+Ld)),Hh,
									Le,0,Le+Math.max(0,iWidthImg-(Le+Ld)),Hh,null);
						}
						if(itypeAffichage==4) {
							// For tiling, the same strip is cropped into its own image. The anchor
							// is moved to 0,0 so the tiles line up with the target area.
							rcGarder.setRect(Le,0,Math.max(0,iWidthImg-(Le+Ld)),Hh);
							BufferedImage imgTile = cropImage(img,(int)rcGarder.getX(),(int)rcGarder.getY(),(int)rcGarder.getWidth(),(int)rcGarder.getHeight());
							// Each tiled region leaves the Graphics paint set to its TexturePaint,
							// so later fills by the caller use that texture unless they set a new
							// paint.
							rcGarder.setLocation(0,0);
							TexturePaint texturePaint = new TexturePaint(imgTile,rcGarder);

							// Set the texture paint mode and draw the region
							g.setPaint(texturePaint);
							g.fillRect(Le,0,Math.max(0,iWidth-(Le+Ld)),Hh);

							// Clean up
							texturePaint = null;
							imgTile.flush();
							imgTile = null;
						}
						break;

					case 2: // Coin haut droit
						// The image is drawn shifted by iWidth-imgWidth, so its own top-right
						// corner lines up with the target's top-right corner. The clip then keeps
						// only the Ld x Hh corner.
						if(bCoinDroit&&(
								itypeAffichage==1)) {
							// If the target is narrower than Ld, x is clamped at 0.
							rcAreaGarder.setBounds(Math.max(0,iWidth-Ld),0,Ld,Hh);
							if(oBufferGarder!=null) {
								rcAreaGarder = oBufferGarder.intersection(rcAreaGarder);
							}
							g.setClip(rcAreaGarder);
							g.drawImage(img,(iWidth-iWidthImg),0,null);
							g.setClip(oBufferGarder);
						}
						break;
					case 3: // Bord gauche
						if(itypeAffichage==2) {
							g.drawImage(img,0,Hh,Le,Hh+Math.max(0,iHeight-(Hh+Hb)),
									0,Hh,Le,Hh+Math.max(0,iHeightImg-(Hh+Hb)),null);
						}

						if(itypeAffichage==4) {
							rcGarder.setRect(0,Hh,Le,Math.max(0,iHeightImg-(Hh+Hb)));
							BufferedImage img0 = cropImage(img,(int)rcGarder.getX(),(int)rcGarder.getY(),(int)rcGarder.getWidth(),(int)rcGarder.getHeight());
							// The anchor stays at the strip's source position. This equals its
							// target position because the left and top borders have the same
							// offsets in source and target.
							TexturePaint texturePaint = new TexturePaint(img0,rcGarder);

							// Set the texture paint mode and draw the region
							g.setPaint(texturePaint);
							g.fillRect(0,Hh,Le,Math.max(0,iHeight-(Hh+Hb)));

							// Clean up
							texturePaint = null;
							img0.flush();
							img0 = null;
						}
						break;

					case 4: // Centre
						if(itypeAffichage==2) {
							g.drawImage(img,Le,Hh,Le+Math.max(0,iWidth-(Le+Ld)),Hh+Math.max(0,iHeight-(Hh+Hb)),
									Le,Hh,Le+Math.max(0,iWidthImg-(Le+Ld)),Hh+Math.max(0,
											iHeightImg-(Hh+Hb)),null);
						}
						if(itypeAffichage==4) {
							rcGarder.setRect(Le,Hh,Math.max(0,iWidthImg-(Le+Ld)),Math.max(0,iHeightImg-(Hh+Hb)));
							BufferedImage img0 = cropImage(img,(int)rcGarder.getX(),(int)rcGarder.getY(),(int)rcGarder.getWidth(),(int)rcGarder.getHeight());
							TexturePaint texturePaint = new TexturePaint(img0,rcGarder);

							// Set the texture paint mode and draw the region
							g.setPaint(texturePaint);
							g.fillRect(Le,Hh,Math.max(0,iWidth-(Le+Ld)),Math.max(0,iHeight-(Hh+Hb)));

							// Clean up
							texturePaint = null;
							img0.flush();
							img0 = null;
						}
						break;
					case 5: // Bord droit
						if(itypeAffichage==2) {
							// The right strip starts at iWidth-Ld, but never before the left
							// border. It is skipped when that start is not left of iWidth.
							int absi = Math.max(Le,iWidth-Ld);

							if(absi<iWidth) {
								// The source column is taken from the image's own right edge.
								// Example: a 30 px image with Ld=10 reads x 20..30.
								int absi2 = Math.max(0,iWidthImg-Ld);
								g.drawImage(img,absi,Hh,Math.min(absi+Ld,iWidth),Hh+Math.max(0,iHeight-(Hh+Hb)),
										(absi2),Hh,absi2+Ld,Hh+Math.max(0,iHeightImg-(Hh+Hb)),null);
							}
						}

						if(itypeAffichage==4) {
							// The source strip starts at imgWidth-Ld, but never before Le. The
							// anchor is then moved to the target strip so the tiles start at its
							// left edge.
							rcGarder.setRect(Math.max(Le,iWidthImg-Ld),Hh,Ld,Math.max(0,iHeightImg-(Hh+Hb)));
							BufferedImage img0 = cropImage(img,(int)rcGarder.getX(),(int)rcGarder.getY(),(int)rcGarder.getWidth(),(int)rcGarder.getHeight());
							rcGarder.setLocation(Math.max(Le,iWidth-Ld),Hh);
							TexturePaint texturePaint = new TexturePaint(img0,rcGarder);

							// Set the texture paint mode and draw the region
							g.setPaint(texturePaint);
							g.fillRect(Math.max(Le,iWidth-Ld),Hh,Ld,Math.max(0,iHeight-(Hh+Hb)));

							// Clean up
							texturePaint = null;
							img0.flush();
							img0 = null;
						}
						break;

					case 6: // Coin Bas gauche
						if(bCoinBas&&(
								itypeAffichage==1)) {
							// This corner's clip starts at iHeight-Hb, but never above the top
							// border.
							rcAreaGarder.setBounds(0,Math.max(Hh,iHeight-Hb),Le,Hb);
							if(oBufferGarder!=null) {
								rcAreaGarder = oBufferGarder.intersection(rcAreaGarder);
							}
							g.setClip(rcAreaGarder);
							// The image is shifted up by iHeight-imgHeight, so its bottom-left
							// corner lines up with the target's bottom-left corner.
							g.drawImage(img,0,iHeight-iHeightImg,null);
							g.setClip(oBufferGarder);
						}
						break;
					case 7: // Bord bas
						if(itypeAffichage==2) {
							// The bottom strip starts at iHeight-Hb, but never above the top
							// border. The source rows come from the image's last Hb rows.
							int ordo = Math.max(Hh,iHeight-Hb);
							if(ordo<iHeight) {
								// Unlike the right edge, this source offset is not clamped to Hh,
								// so it follows the clamped Hb directly.
								int ordo2 = iHeightImg - Hb;
								g.drawImage(img,Le,ordo,Le+Math.max(0,iWidth-(Le+Ld)),Math.min(iHeight,ordo+Hb),
										Le,ordo2,Le+Math.max(0,iWidthImg-(Le+Ld)),ordo2+Hb,null);
							}
						}

						if(itypeAffichage==4) {
							rcGarder.setRect(Le,Math.max(Hh,iHeightImg-Hb),Math.max(0,iWidthImg-(Le+Ld)),Hb);
							BufferedImage img0 = cropImage(img,(int)rcGarder.getX(),(int)rcGarder.getY(),(int)rcGarder.getWidth(),(int)rcGarder.getHeight());
							rcGarder.setLocation(Le,Math.max(Hh,iHeight-Hb));
							TexturePaint texturePaint = new TexturePaint(img0,rcGarder);

							// Set the texture paint mode and draw the region
							g.setPaint(texturePaint);
							g.fillRect(Le,Math.max(Hh,iHeight-Hb),Math.max(0,iWidth-(Le+Ld)),Hb);

							// Clean up
							texturePaint = null;
							img0.flush();
							img0 = null;
						}
						break;

					case 8: // Coin bas droit
						if(bCoinBas&&bCoinDroit&&(
								itypeAffichage==1)) {
							// The corner area is placed at the target's bottom-right, with each
							// axis kept past the opposite border.
							rcAreaGarder.setBounds(Math.max(Le,iWidth-Ld),Math.max(Hh,iHeight-Hb),Ld,Hb);
							if(oBufferGarder!=null) {
								rcAreaGarder = oBufferGarder.intersection(rcAreaGarder);
							}
							g.setClip(rcAreaGarder);
							// Both offsets line up the image's bottom-right corner with the
							// target's.
							g.drawImage(img,iWidth-iWidthImg,iHeight-iHeightImg,null);
							g.setClip(oBufferGarder);
						}
				}

			} catch(Exception e) {
				// Each failing region is logged, and the loop goes on, so one bad slice does not
				// stop the other eight.
				ErrorLog.logException(decodedStrings[0],e);
			}
		}
	}

	//******************************************************
	// recopie dans un buffer avec garantir que la transparence soit préservée
	public static BufferedImage cropImage(Image img,int iPosX,int iPosY,int iLargeur,int iHauteur) {
		// The buffer is always translucent so that transparent source pixels stay transparent. Its
		// size is raised to at least 1x1 even if the requested crop is empty.
		BufferedImage img1 = createImage(iLargeur,iHauteur,true);
		Graphics2D g = (Graphics2D)img1.getGraphics();
		// Copies the source rectangle (iPosX,iPosY,iLargeur,iHauteur) one to one. Source pixels
		// outside the image leave transparent pixels.
		g.drawImage(img,0,0,iLargeur,iHauteur,iPosX,iPosY,iPosX+iLargeur,iPosY+iHauteur,null);
		g.dispose();
		g = null;
		return img1;
	}

	//******************************************************
	public static ImageSource cropImageSection(ImageSource oIcon2,
			int iPosX,int iPosY,int iLargeur,int iHauteur) {
		// getSource() must return a BufferedImage, otherwise the cast throws ClassCastException.
		BufferedImage img = (BufferedImage)oIcon2.getSource();
		BufferedImage img1 = cropImage(img,iPosX,iPosY,iLargeur,iHauteur);
		return new BufferedImageSource(img1);
	}

	//******************************************************
	// réduction progressive (par moitié) jusqu'à la largeur voulue, en conservant les proportions
	public static BufferedImage scaleDownToWidth(BufferedImage img,int iTargetWidth) {
		if(img==null)
			return null;
		// The aspect ratio is kept from the original. Each step's height is width/ratio,
		// truncated. Example: 800x600 taken to a width of 150 gives 112.
		float fRatio = (float)img.getWidth()/img.getHeight();
		int iWidth = img.getWidth();
		BufferedImage imgCurrent = img;
		// The width is halved on each pass until the target is reached. Example: 800 to 150 goes
		// 400, 200, then 150, so three bilinear passes. This gives a smoother result than one big
		// jump.
		do {
			iWidth /= 2;
			// Once halving would go below the target, the last pass uses the target exactly. A
			// target at or above half the width therefore needs a single pass, and a larger target
			// scales up.
			if(iWidth<iTargetWidth)
				iWidth = iTargetWidth;
			// Each step copies the source's image type, so the result keeps the source's pixel
			// format.
			BufferedImage imgStep = new BufferedImage(iWidth,(int)(iWidth/fRatio),img.getType());
			Graphics2D g = imgStep.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(imgCurrent,0,0,imgStep.getWidth(),imgStep.getHeight(),null);
			g.dispose();
			imgCurrent = imgStep;
		} while(iWidth!=iTargetWidth);
		return imgCurrent;
	}

	//******************************************************
	// réduction progressive (par moitié) jusqu'à la taille voulue
	public static BufferedImage scaleDown(BufferedImage img,int iTargetWidth,int iTargetHeight) {
		if(img==null)
			return null;
		int iWidth = img.getWidth();
		int iHeight = img.getHeight();
		BufferedImage imgCurrent = img;
		// Each axis is halved on its own and stops at its target. Example: 1000x300 to 200x200
		// goes 500x200, then 250x200, then 200x200. An axis already at or below its target is
		// never enlarged. At least one pass always runs, so a new copy is returned even if nothing
		// shrinks.
		do {
			if(iWidth>iTargetWidth) {
				iWidth /= 2;
				if(iWidth<iTargetWidth)
					iWidth = iTargetWidth;
			}
			if(iHeight>iTargetHeight) {
				iHeight /= 2;
				if(iHeight<iTargetHeight)
					iHeight = iTargetHeight;
			}
			BufferedImage imgStep = new BufferedImage(iWidth,iHeight,img.getType());
			Graphics2D g = imgStep.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(imgCurrent,0,0,imgStep.getWidth(),imgStep.getHeight(),null);
			g.dispose();
			imgCurrent = imgStep;
		} while(iWidth>iTargetWidth||iHeight>iTargetHeight);
		return imgCurrent;
	}

	//******************************************************
	public static ImageSource captureScreen() {
		// Captures the whole primary screen from the origin through the shared Robot. Any failure
		// is logged and gives null.
		try {
			return new BufferedImageSource(RobotFactory.getRobot()
					.createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize())));
		} catch(Exception e) {
			ErrorLog.logError(decodedStrings[1],e);
			return null;
		}
	}

	//********************************************
	public static final void fillGradient(final java.awt.Graphics graphics,int posX,int posY,int width,int height,
			java.awt.Color colorFrom,java.awt.Color colorTo,float fRatio) {
		int iWidth = width;
		int iHeight = height;
		final Graphics2D graphics2 = (Graphics2D)graphics;

		// A vertical gradient from colorTo at y=-(height*fRatio/100) to colorFrom at y=height. For
		// example, height 40 with fRatio 50 starts at y=-20, so the top of the fill is already
		// part of the way toward colorFrom.
		graphics2.setPaint(new GradientPaint(posX,-(height*fRatio)/100,colorTo,posX,iHeight,colorFrom,false));
		graphics2.fillRect(posX,posY,iWidth,iHeight);
	}

	//********************************************
	public static final void drawEmbossedString(final Graphics graphics, String strCentrer, int iX,
			int iY,final int scrollX,final int scrollY,final JComponent component) {
		final java.awt.FontMetrics fontMetrics = graphics.getFontMetrics(graphics.getFont());

		// The text is centred in a scrollX x scrollY box whose top-left is iX,iY. Example: a box
		// height of 20 with ascent 12 and descent 4 gives a baseline at (20-16)/2+12=14.
		final int iHeight = fontMetrics.getAscent() + fontMetrics.getDescent();
		int posX = (scrollX-SwingUtilities.computeStringWidth(fontMetrics,strCentrer)) / 2;
		final int posY = ((scrollY-iHeight) / 2) + fontMetrics.getAscent();

		// Enabled components draw the text once in the current colour.
		if(component.isEnabled()) {
			graphics.drawString(strCentrer,iX + posX,iY + posY);
		} else {
			// Disabled text is drawn twice: a lighter copy offset by 1 px, then a darker copy on
			// top, which gives an engraved look. The caller's colour is restored afterwards.
			final Color color = graphics.getColor();
			final Color systemColor = SystemColor.control;
			graphics.setColor(systemColor.brighter());
			graphics.drawString(strCentrer,iX + posX + 1,iY + posY + 1);
			graphics.setColor(systemColor.darker());
			graphics.drawString(strCentrer,iX + posX,iY + posY);
			graphics.setColor(color);
		}
	}

	// ***************************************************
	public static final void drawWrappedText(Graphics g,JComponent oComponent,String strTexte,
	                                         int iAlignementHorizontal,int iAlignementVertical,Font font,Color clTexte,boolean multiligne) {
		// The area used is the component size minus its insets. Lines are measured first, then
		// drawn, so vertical centring can use the total height.
		Insets insets = oComponent.getInsets();
		int width = oComponent.getSize().width - insets.right - insets.left;
		int height = oComponent.getSize().height - insets.top - insets.bottom;
		int y = insets.top;
		int yPose = y;
		int xPose = insets.left;
		Graphics2D g2d = (Graphics2D)g;
		ArrayList<TextLayout> alLignes = new ArrayList<TextLayout>();
		float fContentHeight = 0;
		FontRenderContext frc = g2d.getFontRenderContext();
		// A null colour or font falls back to the component's foreground or font.
		if(clTexte==null)
			clTexte = oComponent.getForeground();
		if(font==null)
			font = oComponent.getFont();

		String os[] = StringUtil.splitLines(strTexte);

		int iNb = os.length;
		for(int j = 0;j<iNb;j++) {
			strTexte = os[j];
			// An empty line is replaced by a space. The LineBreakMeasurer cannot produce a layout
			// for an empty paragraph, and the line would otherwise lose its height.
			if(strTexte.equals(""))
				strTexte = " ";
			AttributedString string = new AttributedString(strTexte);
			string.addAttribute(TextAttribute.FOREGROUND,clTexte);
			string.addAttribute(TextAttribute.FONT,font);
			AttributedCharacterIterator paragraph = string.getIterator();
			LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(paragraph,frc);
			while(lineMeasurer.getPosition()<paragraph.getEndIndex()) {
				// In multi-line mode, each paragraph is wrapped at the usable width. Otherwise the
				// width is unlimited, so each paragraph stays one line.
				TextLayout layout = lineMeasurer.nextLayout(multiligne ? width : Integer.MAX_VALUE);
				alLignes.add(layout);
				fContentHeight += layout.getAscent()+layout.getLeading()+layout.getDescent();
			}
		}
		// Vertical modes: 1 centres and 2 aligns to the bottom, and any other value keeps the top.
		// The offset never goes negative, so overflowing text starts at the top inset.
		switch(iAlignementVertical) {
			case 1: // milieu
				yPose += Math.max(0,(int)((height-fContentHeight)/2));
				break;
			case 2: // bas
				yPose += Math.max(0,(int)(height-fContentHeight));
				break;
		}
		// Each line's baseline is placed at the running y plus its ascent, and the next line
		// starts after its descent and leading.
		for(TextLayout tl : alLignes) {
			float fX = 0;
			int iy = (int)(yPose+tl.getAscent());
			switch(iAlignementHorizontal) {
				default: // gauche
					fX = insets.left;
					break;
				case 1: // centre
					fX += insets.left+(int)((width-tl.getAdvance())/2);
					break;
				case 2: // droite
					// Horizontal modes: 1 centres inside the insets. Mode 2 sets x to width minus
					// the line's advance, measured from zero rather than from the left inset.
					fX = (int)(width-tl.getAdvance());
					break;
			}
			tl.draw(g2d,fX,iy);
			// The float position is cut to an int for each line, so small rounding losses build up
			// over many lines.
			yPose = (int)(iy+(tl.getDescent()+tl.getLeading()));
		}
	}

	//****************************************************
	public static void drawHatchPattern(final Graphics g, int posX, int posY,
			final int size,final int mode,final JComponent component) {
		final Color saveColor = g.getColor();
		int y = 0;
		// The size is raised to at least 2. start is the arrow's centre line. Example: size 6
		// gives start 2, and rows widen from 1 pixel to the full base.
		final int s = Math.max(size,2);
		final int start = (s/2) - 1;

		// Drawing happens in coordinates local to posX,posY. The translation and the colour are
		// restored at the end.
		g.translate(posX,posY);

		// A disabled component draws in the highlight system colour. Otherwise the current colour
		// is used.
		if(!component.isEnabled()) {
			g.setColor(SystemColor.controlHighlight);
		}

		// Modes: 1 points up, 2 down, 8 left and 4 right. Any other value draws nothing.
		switch(mode) {
			case 1: // triangle pointant vers le haut
				for(int pos = 0;pos<s;pos++) {
					g.drawLine(start - pos,pos,start + pos,pos);
				}
				break;
			case 2: // triangle pointant vers le bas
				// Pointing down starts with the widest row at the top and narrows as y increases.
				for(int pos = s - 1;pos>=0;pos--) {
					g.drawLine(start - pos,y,start + pos,y);
					y++;
				}
				break;
			case 8: // triangle pointant vers la gauche
				for(int pos = 0;pos<s;pos++) {
					g.drawLine(pos,start - pos,pos,start + pos);
				}
				break;
			case 4: // triangle pointant vers la droite
				for(int pos = s - 1;pos>=0;pos--) {
					g.drawLine(y,start - pos,y,start + pos);
					y++;
				}
				break;
		}

		g.translate(-posX,-posY);
		g.setColor(saveColor);
	}

	// ***************************************************
	public static Dimension getTextSize(JComponent oComponent,String strTexte,boolean m_bMultiLigne) {
		// Null or empty text measures 0x0.
		if(strTexte==null||strTexte.equals(""))
			return new Dimension(0,0);
		double width = 0;
		double height = 0;
		// In single-line mode this width is not used, since each line's width comes straight from
		// stringWidth.
		final int widthComposant = 100;
		int wrappingWidth = widthComposant;
		// In multi-line mode, the wrap width is the component width minus its insets and, for text
		// components, minus their margin as well.
		if(m_bMultiLigne) {
			wrappingWidth = oComponent.getWidth();
			Insets insertMargin = oComponent.getInsets();
			if(insertMargin!=null) {
				wrappingWidth -= (insertMargin.left+insertMargin.right);
			}
			if(oComponent instanceof JTextComponent) {
				insertMargin = ((JTextComponent)oComponent).getMargin();
				if(insertMargin!=null) {
					wrappingWidth -= (insertMargin.left+insertMargin.right);
				}
			}
		}
		Font font = oComponent.getFont();

		FontMetrics fontMetrics = null;
		fontMetrics = oComponent.getFontMetrics(font);
		// Special characters are decoded before the text is split into lines, so the sizes match
		// what is shown.
		String strCaracteres[] = StringUtil.splitLines(StringUtil.decodeSpecialChars(strTexte));
		for(int i = 0;i<strCaracteres.length;i++) {
			// An empty line becomes a space so that it still adds one line height.
			if(strCaracteres[i].equals(""))
				strCaracteres[i] = " ";
			if(m_bMultiLigne) {
				AttributedString text = new AttributedString(strCaracteres[i]);

				text.addAttribute(TextAttribute.FONT,font);
				AttributedCharacterIterator paragraph = text.getIterator();
				// Uses the shared context, with no transform, no antialiasing and no fractional
				// metrics, instead of the component's Graphics.
				LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(paragraph,getFontRenderContext());
				while(lineMeasurer.getPosition()<paragraph.getEndIndex()) {
					TextLayout layout = lineMeasurer.nextLayout(wrappingWidth);
					if(layout==null)
						break;
					// Each wrapped piece adds one font line height. The width is the widest visual
					// bound seen so far.
					height += fontMetrics.getHeight();
					width = Math.max(layout.getBounds().getWidth(),width);
				}
			} else {
				// Without wrapping, each source line adds one line height and its plain string
				// width.
				height += fontMetrics.getHeight();
				width = Math.max(fontMetrics.stringWidth(strCaracteres[i]),width);

			}
		}

		return new Dimension((int)Math.ceil(width),(int)Math.ceil(height));
	}

	/**
	 * Si le texte est trop long pour le composant, il est tronqué avec une marque de troncature<br>
	 * (mode 32768 : début du texte conservé, mode 16384 : chemin de fichier)<br>
	 */
	public static final void truncateText(javax.swing.text.JTextComponent oComposant,String strTexte,int iMode) {
		int iPos1;
		int iPos2;

		// Empty text returns at once and leaves the component unchanged.
		if(strTexte.length()==0)
			return;

		String strTexteExistant = oComposant.getText();

		// The usable width is the component width minus its margin and border insets.
		int iDecalageInterne = 0;
		Insets inset = oComposant.getMargin();
		if(inset!=null) {
			iDecalageInterne = inset.left+inset.right;
		}
		if(oComposant.getBorder()!=null) {
			inset = oComposant.getBorder().getBorderInsets(oComposant);
			iDecalageInterne += inset.left+inset.right;
		}

		// Text that fits is set as it is. Only text wider than the usable width is shortened,
		// according to iMode.
		FontMetrics fontMetrics1 = oComposant.getFontMetrics(oComposant.getFont());
		int iWidthComposant = oComposant.getWidth()-iDecalageInterne;
		int iWidth = 0;
		int iWidth1 = 0;
		int iWidth2 = 0;

		// Calcul de la taille en pixel du texte
		iWidth = SwingUtilities.computeStringWidth(fontMetrics1,strTexte);
		// Si la taille est supérieur à la taille du composant
		if(iWidth>iWidthComposant) {
			// Récupère les premièrs caractères
			if(iMode==32768) {
				// Mode 32768 keeps the start of the text. The budget starts with the first
				// character plus the marker.
				iPos1 = 0;
				iWidth1 = fontMetrics1.charWidth(strTexte.charAt(0))+SwingUtilities.computeStringWidth(fontMetrics1,truncationMarker);

				// If even one character plus the marker does not fit, it starts from that pair and
				// drops characters from the end until the width is below the budget, keeping at
				// least two characters.
				if(iWidth1>iWidthComposant) {
					strTexte = strTexte.charAt(iPos1)+truncationMarker;

					// Recherche la taille de la portion de texte en retirant des caractères
					for(iPos2 = strTexte.length()-1;iPos2>1;iPos2--) {
						iWidth1 -= fontMetrics1.charWidth(strTexte.charAt(iPos2));
						if(iWidth1<iWidthComposant)
							break;
					}
					strTexte = strTexte.substring(iPos1,iPos2);
				} else {
					// Ajout de caractères au début de la chaine afin d'atteindre la taille maximum
					int iLength = strTexte.length();
					// Adds characters until the budget is exceeded. Example: with 7 px characters,
					// a 12 px marker and a 50 px field, it breaks at index 5 and keeps 5
					// characters plus the marker, 47 px in all.
					for(iPos2 = 1;iPos2<iLength;iPos2++) {
						iWidth2 = fontMetrics1.charWidth(strTexte.charAt(iPos2));
						iWidth1 += iWidth2;
						if(iWidth1>iWidthComposant)
							break;
					}
					strTexte = strTexte.substring(iPos1,iPos2)+truncationMarker;
				}
			}

			// Récupère les derniers caractères
			if(iMode==16384) {
				// Recherche de l'emplacement du dernier séparateur de fichier
				iPos1 = strTexte.lastIndexOf(File.separatorChar);
				// Mode 16384 keeps the part from the last file separator onward. A text with no
				// separator skips straight to the end-trim below.
				if(iPos1!=-1) {
					iWidth1 = fontMetrics1.charWidth(strTexte.charAt(iPos1))+SwingUtilities.computeStringWidth(fontMetrics1,truncationMarker);

					// If the separator and marker alone are wider than the field, the text is
					// reduced to those two, then leading characters are dropped until it fits.
					if(iWidth1>iWidthComposant) {
						// Réduction du nom de fichier
						strTexte = (truncationMarker)+strTexte.charAt(iPos1);

						// Recherche la taille de la portion de texte en retirant des caractères
						int iLength = strTexte.length();
						for(iPos2 = 0;iPos2<iLength-2;iPos2++) {
							iWidth1 -= fontMetrics1.charWidth(strTexte.charAt(iPos2));
							if(iWidth1<iWidthComposant)
								break;
						}
						strTexte = strTexte.substring(iPos2+1,strTexte.length());
					} else {
						// Réduction de la portion précédente le nom de fichier
						iWidth2 = SwingUtilities.computeStringWidth(fontMetrics1,(truncationMarker)+strTexte.substring(iPos1,strTexte.length()));
						// Otherwise the marker and the file-name tail are always kept, and prefix
						// characters are added until the budget is exceeded. The result is prefix,
						// marker, tail.
						for(iPos2 = 0;iPos2<iPos1;iPos2++) {
							iWidth2 += fontMetrics1.charWidth(strTexte.charAt(iPos2));
							if(iWidth2>iWidthComposant)
								break;
						}

						strTexte = strTexte.substring(0,iPos2)+truncationMarker+strTexte.substring(iPos1,strTexte.length());
					}
				}

				// The shortened path is measured again. If it is still too wide, characters are
				// cut from its end, keeping at least one.
				iWidth = SwingUtilities.computeStringWidth(fontMetrics1,strTexte);

				// Si la taille est encore supérieur à la taille du composant
				if(iWidth>iWidthComposant) {
					// Réduction par la fin du nom de fichier
					for(iPos1 = strTexte.length()-1;iPos1>=1;iPos1--) {
						iWidth -= fontMetrics1.charWidth(strTexte.charAt(iPos1));
						if(iWidth<iWidthComposant)
							break;
					}
					strTexte = strTexte.substring(0,iPos1);
				}
			}
			// The text is set only when it changes, which avoids extra document events and
			// repaints on the component.
			if(strTexte.equals(strTexteExistant))
				return;
			oComposant.setText(strTexte);
		} else {
			if(!strTexte.equals(strTexteExistant))
				oComposant.setText(strTexte);
		}
	}

	//******************************************
	// contexte de rendu partagé, créé à la demande
	private static FontRenderContext getFontRenderContext() {
		if(fontRenderContext==null) {
			// A null transform means identity, so measurements are in plain device pixels, without
			// antialiasing or fractional metrics.
			fontRenderContext = new FontRenderContext(null,false,false);
		}
		return fontRenderContext;
	}

	//***********************************************
	public static final String getAvailableFontNames() {
		String list0[] = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		int iNb = list0.length;
		StringBuffer sb = new StringBuffer("");
		for(int i = 0;i<iNb;i++) {
			// Joins the family names with the separator placed between entries only, so there is
			// no trailing separator. No fonts gives an empty string.
			if(i!=list0.length-1) {
				sb.append(list0[i]).append(decodedStrings[2]);
			} else
				sb.append(list0[i]);
		}
		return sb.toString();
	}

	/* Décodage des chaînes */
	private static char[] toXorChars(String s) {char c[]=s.toCharArray();if(c.length<2)c[0]^=76;return c;}
	/**
	 * Each character is XORed with one of five values chosen by its index modulo 5, and the result
	 * is interned.
	 */
	private static String xorDecode(char[]c){int l=c.length;for(int i=0;i<l;i++){int k;switch(i%5){case 0:k=56;break;case 1:k=80;break;case 2:k=83;break;case 3:k=17;break;default:k=76;break;}c[i]^=k;}return new String(c).intern();}
}
