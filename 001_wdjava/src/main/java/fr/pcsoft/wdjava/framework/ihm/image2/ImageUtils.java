package fr.pcsoft.wdjava.framework.ihm.image2;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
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
import java.awt.Window;
import java.awt.color.ColorSpace;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ByteLookupTable;
import java.awt.image.ColorConvertOp;
import java.awt.image.LookupOp;
import java.awt.image.WritableRaster;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.jpeg.JPEGImageWriteParam;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Classe utilitaire pour la gestion des images et de leurs opérations.  
 */
public class ImageUtils {
	/**
	 * Marque ajoutée aux textes tronqués.
	 */
	private final static String truncationMarker = decodeString(splitEncoded(""));

	public static final String FORMAT_IMG_JPEG = decodeString(splitEncoded(""));

	public static final String FORMAT_IMG_PNG = decodeString(splitEncoded(""));

	private static String[] encodedStrings = {
		decodeString(splitEncoded("")),
		decodeString(splitEncoded("")),
		decodeString(splitEncoded(""))};

	/**
	 * Objet de configuration graphique.
	 */
	private static GraphicsConfiguration graphicsConfiguration = null;

	/**
	 * Objet - Information sur les caractères.
	 */
	private static FontRenderContext fontRenderContext = null;

	public static boolean ms_bCreationImgCompatible = true;

	/**
	 * Fonction permettant de récupérer la taille de l'écran.
	 * @return java.awt.Dimension : Dimension de l'écran.
	 */
	public static final Dimension getScreenSize2() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	}

	/**
	 * Indique le DPI par défaut.
	 * @return le DPI par défaut.
	 */
	public static final int getDefaultDpi() {
		return 96;
	}

	/**
	 * Retourne le nombre de pixels à utiliser selon le DPI; la valeur est renvoyée telle quelle.
	 * @param _nPixels : Nombre de pixels initial.
	 * @return int : Nombre de pixels à utiliser.
	 */
	public static final int scaleByDpi(int _nPixels) {		
		return _nPixels;
	}

	/**
	 * Calcule la zone de l'écran sur lequel se trouve un Window.
	 * @param _window Window de base.
	 * @param _bExcludeInsets Boolean qui indique si l'on doit exclure les 'insets' de l'écran pour les calculs.
	 * @return Rectangle : Zone de l'écran.
	 */
	public static final Rectangle getWindowBounds(Window _window, boolean _bExcludeInsets) {
		Rectangle rectangle = new Rectangle();

		GraphicsDevice graphicsDevice = _window.getGraphicsConfiguration().getDevice();
		rectangle.setLocation(graphicsDevice.getDefaultConfiguration().getBounds().getLocation());
		try {
			rectangle.width = graphicsDevice.getDisplayMode().getWidth();
			rectangle.height = graphicsDevice.getDisplayMode().getHeight();
		}
		catch(java.lang.Error e) {
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			rectangle.height = d.height;
			rectangle.width = d.width;
		}
		if(_bExcludeInsets) {
			Insets _bExcludeInsets2 = Toolkit.getDefaultToolkit().getScreenInsets(graphicsDevice.getDefaultConfiguration());
			rectangle.width -= _bExcludeInsets2.left + _bExcludeInsets2.right;
			rectangle.height -= _bExcludeInsets2.top + _bExcludeInsets2.bottom;
			rectangle.x += _bExcludeInsets2.left;
			rectangle.y += _bExcludeInsets2.top;
		}
		return rectangle;
	}

	/**
	 * Fonction renvoyant la configuration graphique.
	 * @return GraphicsConfiguration :  Configuration graphique.
	 */
	private static GraphicsConfiguration getGraphicsConfig() {
		if(graphicsConfiguration == null) {
			graphicsConfiguration = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
		}
		return graphicsConfiguration;
	}

	/**
	 * Fonction permettant de créer une image.
	 * @param _nWidth Largeur souhaité de l'image.
	 * @param _nHeight Hauteur souhaité de l'image.
	 * @param _bTranslucide Indique si l'on doit tenir compte de la notion de translucide.
	 * @return BufferedImage : Image créée.
	 */
	public static BufferedImage createImage(int _nWidth, int _nHeight, boolean _bTranslucide) {
		if(_nWidth < 1) {
			_nWidth = 1;
		}
		if(_nHeight < 1) {
			_nHeight = 1;
		}
		BufferedImage img;

		if(ms_bCreationImgCompatible) {
			if(_bTranslucide) {
				img = getGraphicsConfig().createCompatibleImage(_nWidth, _nHeight, Transparency.TRANSLUCENT);
			}
			else {
				img = getGraphicsConfig().createCompatibleImage(_nWidth, _nHeight);
			}
		}
		else {
			if(_bTranslucide) {
				img = new BufferedImage(_nWidth, _nHeight, BufferedImage.TYPE_INT_ARGB);
			}
			else {
				img = new BufferedImage(_nWidth, _nHeight, BufferedImage.TYPE_INT_RGB);
			}
		}
		return img;
	}

	/**
	 * Fonction permettant d'appliquer une couleur transparente au niveau pixels à une inmage de base.<br>
	 * <i>Note: Très lourd à l'exécution.</i>
	 * @param _image Image de base.
	 * @param _nColor Couleur servant à déterminer les zones qui devont apparaître transparentent.
	 * @return BufferedImage : Image résultante avec la zone transparente.
	 */
	public static BufferedImage makeColorTransparent(Image _image, int _nColor) {
		int nCurrentX = 0, nCurrentY = 0;

		if(_image != null) {
			BufferedImage bufferedImage = createImage(_image.getWidth(null), _image.getHeight(null), true);
			bufferedImage.getGraphics().drawImage(_image, 0, 0, null);
			final int nTransparentColor = _nColor;
			final int nAlphaTransparentColor = new Color(255, 255, 255, 0).getRGB();
			final int nWidth = _image.getWidth(null);
			final int nHeight = _image.getHeight(null);
			// Put a transparency value (zero) into any pixels that are the same as the transparent color
			nCurrentY = 0;
			while(nCurrentY < nHeight) {
				nCurrentX = 0;
				while(nCurrentX < nWidth) {
					int nCurrentRgbColor = bufferedImage.getRGB(nCurrentX, nCurrentY);
					if(nCurrentRgbColor == nTransparentColor) {
						bufferedImage.setRGB(nCurrentX, nCurrentY, nAlphaTransparentColor);
					}
					if(ColorFactory.breakFlag != 0) {
						break;
					}
					nCurrentX++;
				}
				if(ColorFactory.breakFlag != 0) {
					break;
				}
				nCurrentY++;
			}

			_image.flush();
			_image = null;
			return bufferedImage;
		}
		return null;
	}

	/**
	 * Fonction appliquant sur une image la couleur transparente magenta.
	 * @param _image Image de base.
	 * @return BufferedImage : Image transparente.
	 */
	public static BufferedImage makeMagentaTransparent(Image _image) {
		return makeColorTransparent(_image, new Color(255, 0, 255).getRGB());
	}

	/**
	 * Fonction appliquant sur une image une couleur transparente tenant compte du point haut gauche de l'image (couleur).
	 * @param _image Image de base.
	 * @return BufferedImage : Image transparente.
	 */
	public static BufferedImage makeCornerTransparent(BufferedImage _image) {
		if(_image != null) {
			return makeColorTransparent(_image, _image.getRGB(0, 0));
		}
		return null;
	}

	/**
	 * Fonction permmetant de retourner une image horizontalement.
	 * @param _image Image de base à traiter.
	 * @return BufferedImage : Image retournée horizontalement.
	 */
	public static BufferedImage flipHorizontal(BufferedImage _image) {
		if(null != _image) {
			try {
				AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);
				tx.translate(-_image.getWidth(), 0);
				AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
				_image = op.filter(_image, null);
			}
			catch(RuntimeException r) {
				// En cas d'échec, on renvoie l'image d'origine.
			}
		}
		return _image;
	}

	/**
	 * Fonction permmetant de retourner une image verticalement.
	 * @param _image Image de base à traiter.
	 * @return BufferedImage : Image retournée verticalement.
	 */
	public static BufferedImage flipVertical(BufferedImage _image) {
		if(null != _image) {
			try {
				AffineTransform tx = AffineTransform.getScaleInstance(1, -1);
				tx.translate(0, -_image.getHeight());
				AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
				_image = op.filter(_image, null);
			}
			catch(RuntimeException r) {
				// En cas d'échec, on renvoie l'image d'origine.
			}
		}
		return _image;
	}

	/**
	 * Fonction permmetant de retourner une image horizontalement et verticalement.
	 * @param _image Image de base à traiter.
	 * @return BufferedImage : Image retournée horizontalement et verticalement.
	 */
	public static BufferedImage rotate180(BufferedImage _image) {
		if(null != _image) {
			try {
				AffineTransform tx = AffineTransform.getScaleInstance(-1, -1);
				tx.translate(-_image.getWidth(), -_image.getHeight());
				AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
				_image = op.filter(_image, null);
			}
			catch(RuntimeException r) {
				// En cas d'échec, on renvoie l'image d'origine.
			}
		}
		return _image;
	}

	/**
	 * Fonction de rotation d'image.
	 * @param _image Image à tourner.
	 * @param _nTheta Rotation à appliquer.
	 * @param _point Point central autour duquel effectuer la rotation.
	 * @return BufferedImage : Image après rotation.
	 */
	public static BufferedImage rotate(BufferedImage _image, int _nTheta, Point _point) {
		BufferedImage bufferedImage = null;

		bufferedImage = createImage(_image.getWidth(), _image.getHeight(), true);
		Graphics2D g2 = (Graphics2D)bufferedImage.getGraphics();
		g2.rotate(Math.toRadians(_nTheta), _point.x, _point.y);
		g2.drawImage(_image, 0, 0, null);
		g2.dispose();
		return bufferedImage;
	}

	/**
	 * Fonction d'application d'un filtre inversant les couleurs de l'image.
	 * @param _image Image de base.
	 * @return BufferedImage : Image de base après inversion.
	 */
	public static BufferedImage invert(BufferedImage _image) {
		byte[] invert = new byte[256];
		int i = 0;

		while(i < 256) {
			invert[i] = (byte)(255 - i);
			if(ColorFactory.breakFlag != 0) {
				break;
			}
			i++;
		}

		ByteLookupTable byteLookup = new ByteLookupTable(0, invert);
		LookupOp lookupOp = new LookupOp(byteLookup, null);
		return lookupOp.filter(_image, _image); // inplace performance
	}

	/**
	 * Fonction rendant plus clair ou plus foncé une image.
	 * @param _image Image de base.
	 * @param _nBrightness Valeur du pourcentage de clarté; un pourcentage négatif assombrit l'image, un positif éclaircit l'image.
	 * @return BufferedImage : Image de base après ajustement de la clarté.
	 */
	public static BufferedImage adjustBrightness(BufferedImage _image, int _nBrightness) {
		// L'image de base est modifiée directement.
		int x, y;

		if(_nBrightness == 0) {
			return _image;
		}
		// Limitation de la valeur des pourcentages entre -100% et 100%
		if(_nBrightness < -100) {
			_nBrightness = -100;
		}
		if(_nBrightness > 100) {
			_nBrightness = 100;
		}

		y = 0;
		while(y < _image.getHeight(null)) {
			x = 0;
			while(x < _image.getWidth(null)) {
				int nRgb = _image.getRGB(x, y);
				int nAlpha = (nRgb >> 24) & 0xff;
				int nRed = (nRgb >> 16) & 0xff;
				int nGreen = (nRgb >> 8) & 0xff;
				int nBlue = nRgb & 0xff;
				
				nRed = (int)(nRed + _nBrightness * 2.55);
				nGreen = (int)(nGreen + _nBrightness * 2.55);
				nBlue = (int)(nBlue + _nBrightness * 2.55);
				// Make sure the number is in the [0,255] interval.
				if(nRed < 0) {
					nRed = 0;
				}
				if(nRed > 255) {
					nRed = 255;
				}
				if(nGreen < 0) {
					nGreen = 0;
				}
				if(nGreen > 255) {
					nGreen = 255;
				}
				if(nBlue < 0) {
					nBlue = 0;
				}
				if(nBlue > 255) {
					nBlue = 255;
				}
				_image.setRGB(x, y, (nAlpha << 24) + (nRed << 16) + (nGreen << 8) + nBlue);
				if(ColorFactory.breakFlag != 0) {
					break;
				}
				x++;
			}
			if(ColorFactory.breakFlag != 0) {
				break;
			}
			y++;
		}
		return _image;
	}

	/**
	 * Fonction d'applicatin d'un teinte, couleur et luminosité donnés sur une image.
	 * @param _image : Image de base.
	 * @param _nHue : Teinte souhaitée. 
	 * @param _nColor : Valeur de la couleur souhaitée.
	 * @param _nBrightness : Valeur de la luminosité souhaitée.
	 * @return BufferedImage : L'image finale.
	 */
	public static BufferedImage adjustHsb(BufferedImage _image, int _nHue, int _nColor, int _nBrightness) {
		int x, y;

		if(_nHue == 0 && _nColor == 0 && _nBrightness == 0) {
			return _image;
		}
		if(_nBrightness < -100) {
			_nBrightness = -100;
		}
		if(_nBrightness > 100) {
			_nBrightness = 100;
		}
		if(_nColor < -100) {
			_nColor = -100;
		}
		if(_nColor > 100) {
			_nColor = 100;
		}
		y = 0;
		while(y < _image.getHeight(null)) {
			x = 0;
			while(x < _image.getWidth(null)) {
				int nRgb = _image.getRGB(x, y);
				int[] nHsbValues = ColorFactory.toHsb(nRgb);
				nHsbValues[0] = Math.max(0, Math.min(360, (nHsbValues[0] + _nHue) % 360));
				nHsbValues[1] = Math.max(0, Math.min(100, nHsbValues[1] + _nColor));
				nHsbValues[2] = Math.max(0, Math.min(100, nHsbValues[2] + _nBrightness));
				nRgb = ColorFactory.fromHsb(nHsbValues[0], nHsbValues[2], nHsbValues[1]);
								
				_image.setRGB(x, y, nRgb);
				if(ColorFactory.breakFlag != 0) {
					break;
				}
				x++;
			}
			if(ColorFactory.breakFlag != 0) {
				break;
			}
			y++;
		}
		return _image;
	}

	/**
	 * Fonction permettant d'appliquer un déformation sur une image. Celle-ci peut être réduite ou agrandie selon les paramètres _nWidth et _nHeight. Le calcul n'étant pas proportionnelle, il se peut que l'image apparaisse "écrasée" ou "étirée" si la proportion est différente.
	 * @param _image Image cible de déformation.
	 * @param _nWidth Largeur de déformation souhaitée.
	 * @param _nHeight Hauteur de déformation souhaitée.
	 * @return BufferedImage : Image déformée..
	 */
	public static BufferedImage stretch(BufferedImage _image, int _nWidth, int _nHeight) {
		BufferedImage bufferedImage = null;

		bufferedImage = createImage(_image.getWidth(), _image.getHeight(), true);
		Graphics2D g2 = (Graphics2D)bufferedImage.getGraphics();
		g2.drawImage(_image, 0, 0, _nWidth, _nHeight, null);
		g2.dispose();		
		return bufferedImage;
	}

	/**
	 * Fonction d'adaptation de la dimension d'une image.
	 * @param _image : BufferedImage : Image à adapter.
	 * @param _nWidth : int : Largeur d'adaptation de l'image.
	 * @param _nHeight : int : Hauteur d'adaptation de l'image.
	 * @return BufferedImage : Image résultante.
	 */
	public static BufferedImage scale(BufferedImage _image, int _nWidth, int _nHeight) {
		BufferedImage bufferedImage = null;

		bufferedImage = createImage(_nWidth, _nHeight, true);
		Graphics2D g2 = (Graphics2D)bufferedImage.getGraphics();
		g2.drawImage(_image, 0, 0, _nWidth, _nHeight, null);
		g2.dispose();
		return bufferedImage;
	}

	/**
	 * Fonction de remplissage de zone de couleur voisine.<br>
	 * ATTENTION, algorithme récursif !
	 * @param _image Image de base.
	 * @param x Abscisse du point de départ.
	 * @param y Ordonnée du point de départ.
	 * @param _nFillcolor Couleur de remplissage.
	 * @return BufferedImage : Image avec remplissage.
	 */
	public static BufferedImage fillRegion(BufferedImage _image, int x, int y, int _nFillcolor) {
		WritableRaster raster = _image.getRaster();
		int nPixelRgb[] = new int[]{255, 255, 255, 255};

		if(raster == null) {
			return _image;
		}
		int nFillRgb[] = {(_nFillcolor >> 16) & 0xff, (_nFillcolor >> 8) & 0xff, _nFillcolor & 0xff, (_nFillcolor >> 24) & 0xff};

		if(pixelsEqual(raster.getPixel(x, y, nPixelRgb), nFillRgb) != 0) {
			return _image;
		}
		floodFill(raster, x, y, nFillRgb, raster.getPixel(x, y, nPixelRgb));
		return _image;
	}

	/**
	 * Convertit une image en niveaux de gris.
	 * @param _image Image de base.
	 * @return BufferedImage : Image de base après traitement (modifiée directement).
	 */
	public static BufferedImage toGrayscale(BufferedImage _image) {
		ColorConvertOp op = new ColorConvertOp(
		ColorSpace.getInstance(ColorSpace.CS_GRAY), null);
		op.filter(_image, _image);
		return _image;
	}

	/**
	 * Transforme une image AWT en image BufferedImage.
	 * @param _image Image de base à transformer.
	 * @return BufferedImage : Image résultante.
	 */
	public static BufferedImage toBufferedImage(Image _image) {
		if(_image == null) {
			return null;
		}
		BufferedImage bufferedImage = null;

		bufferedImage = createImage(_image.getWidth(null), _image.getHeight(null), true);
		Graphics g = bufferedImage.getGraphics();
		g.drawImage(_image, 0, 0, null);
		g.dispose();
		_image.flush();
		_image = null;

		return bufferedImage;
	}

	/**
	 * Grâce à cette fonction, on peut appliquer un masque transparent sur une image.
	 * @param _image Image de base.
	 * @param _nTransparent Type de transparence à appliquer.
	 * @return BufferedImage : Image de base avec l'effet de transparence appliqué.
	 */
	public static BufferedImage applyTransparency(BufferedImage _image, int _nTransparent) {
		switch(_nTransparent) {
		default:
			break;
		case 2:
			_image = makeMagentaTransparent(_image);
			break;
		case 3:
			_image = makeCornerTransparent(_image);
			break;
		}
		return _image;
	}

	/**
	 * Grâce à cette fonction, on peut appliquer divers types de retournement sur une image.
	 * @param _image Image de base.
	 * @param _nFlip Type de rotation à appliquer.
	 * @return BufferedImage : Image de base avec l'effet de rotation appliqué.
	 */
	public static BufferedImage applyRotation(BufferedImage _image, int _nFlip) {
		switch(_nFlip) {
		default:
			break;
		case 1:
			_image = flipHorizontal(_image);
			break;
		case 2:
			_image = flipVertical(_image);
			break;
		case 3:
			_image = rotate180(_image);
			break;
		}
		return _image;
	}

	/**
	 * Fonction d'accès aux informations d'une image (type, largeur, hauteur et nb couleur, toujours 0).
	 * @param _file Fichier à traiter.
	 * @return String : Chaine constituée de l'ensemble des informations séparées par un tabulateur.
	 */
	public static String getImageInfo(File _file) {
		StringBuffer sbInfos = new StringBuffer("");

		if(_file != null) {
			ImageInputStream imageInputStream = null;
			ImageReader imageReader = null;

			try {
				imageInputStream = ImageIO.createImageInputStream(_file);
				if(imageInputStream == null) {
					return null;
				}
				Iterator<ImageReader> iter = ImageIO.getImageReaders(imageInputStream);
				if(!iter.hasNext()) {
					return null;
				}
				imageReader = (ImageReader)iter.next();
				sbInfos.append(imageReader.getFormatName().toUpperCase());
				imageReader.setInput(imageInputStream, true, true);
				sbInfos.append("\t").append(imageReader.getWidth(0));
				sbInfos.append("\t").append(imageReader.getHeight(0));
				sbInfos.append("\t").append(0);
			}
			catch(Exception e) {
				return null;
			}
			finally {
				if(imageReader != null) {
					imageReader.dispose();
					imageReader = null;
				}
				if(imageInputStream != null) {
					try {
						imageInputStream.close();
					}
					catch(IOException ioe) {
					}
				}
				imageInputStream = null;
			}
			return sbInfos.toString();
		}
		return null;
	}

	/**
	 * Renvoie le nom du format d'une image.
	 * @param _file Fichier à traiter.
	 * @return Le nom du format de l'image, ou null s'il n'a pu être déterminé.
	 */
	public static String getImageFormat(File _file) {
		if(_file != null) {
			ImageInputStream imageInputStream = null;

			try {
				imageInputStream = ImageIO.createImageInputStream(_file);
				if(imageInputStream == null) {
					return null;
				}
				Iterator<ImageReader> iter = ImageIO.getImageReaders(imageInputStream);
				if(!iter.hasNext()) {
					return null;
				}
				ImageReader imageReader = (ImageReader)iter.next();
				return imageReader.getFormatName();
			}
			catch(IOException ioe) {
				return null;
			}
			finally {
				if(imageInputStream != null) {
					try {
						imageInputStream.close();
					}
					catch(IOException ioe) {
					}
				}
				imageInputStream = null;
			}
		}
		return null;
	}

	/**
	 * Cette fonction permet de dessiner une image en inhibant ou en répétant certaines parties de l'image.
	 * @param _g2d Graphics sur lequel dessiner.
	 * @param _bufferedImage Image servant de base.
	 * @param _nPortion Type d'utilisation de chacune des 9 portions de l'image (inhibée, répétée ou autre)
	 * @param _nWidth Largeur de dessin souhaitée.
	 * @param _nHeight Hauteur de dessin souhaitée.
	 * @param _nLeft Position gauche de dessin.
	 * @param _nRight Position droite de dessin.
	 * @param _nTop Position haut de dessin.
	 * @param _nBottom Position bas de dessin.
	 */
	public static void drawBorderedImage(Graphics2D _g2d, BufferedImage _bufferedImage, int[] _nPortion, int _nWidth, int _nHeight, int _nLeft, int _nRight, int _nTop, int _nBottom) {
		int nImgWidth, nImgHeight;

		if(_bufferedImage == null) {
			return;
		}
		_g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
		_g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
		_g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		_g2d.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_DISABLE);

		Rectangle rRepetitionRegion = new Rectangle();
		// Used by non-stretching portions to specify a new clip area for
		// the drawImage() function.  Defining a clip area causes the
		// image to be drawn starting at (0,0) of the image onto the
		// component.
		Rectangle rClipRegion = new Rectangle();
		
		nImgWidth = _bufferedImage.getWidth(null);
		nImgHeight = _bufferedImage.getHeight(null);
		int nEffTop = Math.max(0, Math.min(nImgHeight, _nTop));
		int nEffBot = Math.max(0, Math.min(nImgHeight, _nBottom));
		int nEffRight = Math.max(0, Math.min(nImgWidth, _nRight));
		int nEffLeft = Math.max(0, Math.min(nImgWidth, _nLeft));
		Rectangle rectangle = _g2d.getClipBounds();
		for(int nPortion = 0; nPortion < 9; nPortion++) {
			int nTile = _nPortion[nPortion];
			try {
				switch(nPortion) {
				case 0:
					if(nTile == 1) {
						rClipRegion.setBounds(0, 0, nEffLeft, nEffTop);
						_g2d.setClip(rectangle.intersection(rClipRegion));
						_g2d.drawImage(_bufferedImage, 0, 0, null);
						_g2d.setClip(rectangle);
					}
					break;
				case 1:
					if(nTile == 2) {
						_g2d.drawImage(_bufferedImage, nEffLeft, 0, nEffLeft + Math.max(0, _nWidth - (nEffLeft + nEffRight)), nEffTop, nEffLeft, 0, nEffLeft + Math.max(0, nImgWidth - (nEffLeft + nEffRight)), nEffTop, null);
						break;
					}
					if(nTile == 4) {
						rRepetitionRegion.setRect(nEffLeft, 0, Math.max(0, nImgWidth - (nEffLeft + nEffRight)), nEffTop);
						BufferedImage bufferedImage = getSubImage(_bufferedImage, (int)rRepetitionRegion.getX(), (int)rRepetitionRegion.getY(), (int)rRepetitionRegion.getWidth(), (int)rRepetitionRegion.getHeight());
						rRepetitionRegion.setLocation(0, 0);
						TexturePaint texturePaint = new TexturePaint(bufferedImage, rRepetitionRegion);
						_g2d.setPaint(texturePaint);
						_g2d.fillRect(nEffLeft, 0, Math.max(0, _nWidth - (nEffLeft + nEffRight)), nEffTop);
						bufferedImage.flush();
						bufferedImage = null;
						break;
					}
					break;
				case 2:
					if(nTile == 1) {
						rClipRegion.setBounds(Math.max(0, _nWidth - nEffRight), 0, nEffRight, nEffTop);
						_g2d.setClip(rectangle.intersection(rClipRegion));
						_g2d.drawImage(_bufferedImage, _nWidth - nImgWidth, 0, null);
						_g2d.setClip(rectangle);
					}
					break;
				case 3:
					if(nTile == 2) {
						_g2d.drawImage(_bufferedImage, 0, nEffTop, nEffLeft, nEffTop + Math.max(0, _nHeight - (nEffTop + nEffBot)), 0, nEffTop, nEffLeft, nEffTop + Math.max(0, nImgHeight - (nEffTop + nEffBot)), null);
						break;
					}
					if(nTile == 4) {
						rRepetitionRegion.setRect(0, nEffTop, nEffLeft, Math.max(0, nImgHeight - (nEffTop + nEffBot)));
						BufferedImage bufferedImage = getSubImage(_bufferedImage, (int)rRepetitionRegion.getX(), (int)rRepetitionRegion.getY(), (int)rRepetitionRegion.getWidth(), (int)rRepetitionRegion.getHeight());
						TexturePaint texturePaint = new TexturePaint(bufferedImage, rRepetitionRegion);
						_g2d.setPaint(texturePaint);
						_g2d.fillRect(0, nEffTop, nEffLeft, Math.max(0, _nHeight - (nEffTop + nEffBot)));
						bufferedImage.flush();
						bufferedImage = null;
						break;
					}
					break;
				case 4:
					if(nTile == 2) {
						_g2d.drawImage(_bufferedImage, nEffLeft, nEffTop, nEffLeft + Math.max(0, _nWidth - (nEffLeft + nEffRight)), nEffTop + Math.max(0, _nHeight - (nEffTop + nEffBot)), nEffLeft, nEffTop, nEffLeft + Math.max(0, nImgWidth - (nEffLeft + nEffRight)), nEffTop + Math.max(0, nImgHeight - (nEffTop + nEffBot)), null);
						break;
					}
					if(nTile == 4) {
						rRepetitionRegion.setRect(nEffLeft, nEffTop, Math.max(0, nImgWidth - (nEffLeft + nEffRight)), Math.max(0, nImgHeight - (nEffTop + nEffBot)));
						BufferedImage bufferedImage = getSubImage(_bufferedImage, (int)rRepetitionRegion.getX(), (int)rRepetitionRegion.getY(), (int)rRepetitionRegion.getWidth(), (int)rRepetitionRegion.getHeight());
						TexturePaint texturePaint = new TexturePaint(bufferedImage, rRepetitionRegion);
						_g2d.setPaint(texturePaint);
						_g2d.fillRect(nEffLeft, nEffTop, Math.max(0, _nWidth - (nEffLeft + nEffRight)), Math.max(0, _nHeight - (nEffTop + nEffBot)));
						bufferedImage.flush();
						bufferedImage = null;
						break;
					}
					break;
				case 5:
					if(nTile == 2) {
						int nDestFirstX2 = Math.max(nEffLeft, Math.max(0, _nWidth - nEffRight));
						int nSourceFirstX2 = Math.max(nEffLeft, Math.max(0, nImgWidth - nEffRight));
						_g2d.drawImage(_bufferedImage, nDestFirstX2, nEffTop, nDestFirstX2 + nEffRight, nEffTop + Math.max(0, _nHeight - (nEffTop + nEffBot)), nSourceFirstX2, nEffTop, nSourceFirstX2 + nEffRight, nEffTop + Math.max(0, nImgHeight - (nEffTop + nEffBot)), null);
						break;
					}
					if(nTile == 4) {
						rRepetitionRegion.setRect(Math.max(nEffLeft, nImgWidth - nEffRight), nEffTop, nEffRight, Math.max(0, nImgHeight - (nEffTop + nEffBot)));
						BufferedImage bufferedImage = getSubImage(_bufferedImage, (int)rRepetitionRegion.getX(), (int)rRepetitionRegion.getY(), (int)rRepetitionRegion.getWidth(), (int)rRepetitionRegion.getHeight());
						rRepetitionRegion.setLocation(Math.max(nEffLeft, _nWidth - nEffRight), nEffTop);
						TexturePaint texturePaint = new TexturePaint(bufferedImage, rRepetitionRegion);
						_g2d.setPaint(texturePaint);
						_g2d.fillRect(Math.max(nEffLeft, _nWidth - nEffRight), nEffTop, nEffRight, Math.max(0, _nHeight - (nEffTop + nEffBot)));
						bufferedImage.flush();
						bufferedImage = null;
						break;
					}
					break;
				case 6:
					if(nTile == 1) {
						rClipRegion.setBounds(0, Math.max(nEffTop, _nHeight - nEffBot), nEffLeft, nEffBot);
						_g2d.setClip(rectangle.intersection(rClipRegion));
						_g2d.drawImage(_bufferedImage, 0, _nHeight - nImgHeight, null);
						_g2d.setClip(rectangle);
					}
					break;
				case 7:
					if(nTile == 2) {
						int nDestFirstY2 = _nHeight - nEffBot;
						int nSourceFirstY2 = nImgHeight - nEffBot;
						_g2d.drawImage(_bufferedImage, nEffLeft, nDestFirstY2, nEffLeft + Math.max(0, _nWidth - (nEffLeft + nEffRight)), nDestFirstY2 + nEffBot, nEffLeft, nSourceFirstY2, nEffLeft + Math.max(0, nImgWidth - (nEffLeft + nEffRight)), nSourceFirstY2 + nEffBot, null);
						break;
					}
					if(nTile == 4) {
						rRepetitionRegion.setRect(nEffLeft, Math.max(nEffTop, nImgHeight - nEffBot), Math.max(0, nImgWidth - (nEffLeft + nEffRight)), nEffBot);
						BufferedImage bufferedImage = getSubImage(_bufferedImage, (int)rRepetitionRegion.getX(), (int)rRepetitionRegion.getY(), (int)rRepetitionRegion.getWidth(), (int)rRepetitionRegion.getHeight());
						rRepetitionRegion.setLocation(nEffLeft, Math.max(nEffTop, _nHeight - nEffBot));
						TexturePaint texturePaint = new TexturePaint(bufferedImage, rRepetitionRegion);
						_g2d.setPaint(texturePaint);
						_g2d.fillRect(nEffLeft, Math.max(nEffTop, _nHeight - nEffBot), Math.max(0, _nWidth - (nEffLeft + nEffRight)), nEffBot);
						bufferedImage.flush();
						bufferedImage = null;
						break;
					}
					break;
				case 8:
					if(nTile == 1) {
						rClipRegion.setBounds(Math.max(nEffLeft, _nWidth - nEffRight), Math.max(nEffTop, _nHeight - nEffBot), nEffRight, nEffBot);
						_g2d.setClip(rectangle.intersection(rClipRegion));
						_g2d.drawImage(_bufferedImage, _nWidth - nImgWidth, _nHeight - nImgHeight, null);
						_g2d.setClip(rectangle);
					}
					break;
				}
			}
			catch(Exception e) {
			}
			if(ColorFactory.breakFlag != 0) {
				break;
			}
		}
	}

	/**
	 * Fonction extrayant d'une image de base une portion d'image.
	 * @param _image Image de base (nb: comprend déjà la notion de modèle transparent).
	 * @param _nBeginX Abscisse de début de la découpe.
	 * @param _nBeginY Ordonnée de début de la découpe.
	 * @param _nWidth Largeur de la découpe.
	 * @param _nHeight Hauteur de la découpe. 
	 * @return BufferedImage : Portion d'image.
	 */
	public static BufferedImage getSubImage(Image _image, int _nBeginX, int _nBeginY, int _nWidth, int _nHeight) {
		BufferedImage bufferedImage = createImage(_nWidth, _nHeight, true);
		Graphics2D g2 = (Graphics2D)bufferedImage.getGraphics();
		g2.drawImage(_image, 0, 0, _nWidth, _nHeight, _nBeginX, _nBeginY, _nBeginX + _nWidth, _nBeginY + _nHeight, null);
		g2.dispose();
		return bufferedImage;
	}

	/**
	 * Fonction permettant de réduire la dimension d'une image par une conservation de son ratio, en divisant la largeur par deux jusqu'à atteindre la largeur minimum.
	 * @param _image Image à réduire.
	 * @param _nLargeurMini Largeur minimum de l'image.
	 * @return BufferedImage : Image réduite selon les caractéristiques souhaitées.
	 */
	public static BufferedImage downscaleToWidth(BufferedImage _image, int _nLargeurMini) {
		if(_image == null) {
			return null;
		}
		float fRatio = (float)_image.getWidth() / (float)_image.getHeight();
		BufferedImage tempImage = _image;
		int nDividedWidth = _image.getWidth();
		do {
			nDividedWidth = nDividedWidth / 2;
			if(nDividedWidth < _nLargeurMini) {
				nDividedWidth = _nLargeurMini;
			}
			BufferedImage outTemp = new BufferedImage(nDividedWidth, (int)(nDividedWidth / fRatio), _image.getType());
			Graphics2D g2d = outTemp.createGraphics();
			g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g2d.drawImage(tempImage, 0, 0, outTemp.getWidth(), outTemp.getHeight(), null);
			g2d.dispose();
			tempImage = outTemp;
		} while(nDividedWidth != _nLargeurMini);

		return tempImage;
	}

	/**
	 * Fonction permettant de réduire la dimension d'une image possédant des limites mini pour la largeur et la hauteur.
	 * @param _image Image à réduire.
	 * @param _nLargeurMini  Largeur minimum de l'image.
	 * @param _nHauteurMini Hauteur minimum de l'image.
	 * @return BufferedImage : Image réduite selon les caractéristiques souhaitées.
	 */
	public static BufferedImage downscaleToSize(BufferedImage _image, int _nLargeurMini, int _nHauteurMini) {
		if(_image == null) {
			return null;
		}
		BufferedImage tempImage = _image;
		int nDividedWidth = _image.getWidth();
		int nDividedHeight = _image.getHeight();
		do {
			if(nDividedWidth > _nLargeurMini) {
				nDividedWidth = nDividedWidth / 2;
				if(nDividedWidth < _nLargeurMini) {
					nDividedWidth = _nLargeurMini;
				}
			}
			if(nDividedHeight > _nHauteurMini) {
				nDividedHeight = nDividedHeight / 2;
				if(nDividedHeight < _nHauteurMini) {
					nDividedHeight = _nHauteurMini;
				}
			}
			BufferedImage outTemp = new BufferedImage(nDividedWidth, nDividedHeight, _image.getType());
			Graphics2D g2d = outTemp.createGraphics();
			g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g2d.drawImage(tempImage, 0, 0, outTemp.getWidth(), outTemp.getHeight(), null);
			g2d.dispose();
			tempImage = outTemp;
		} while(nDividedWidth != _nLargeurMini || nDividedHeight != _nHauteurMini);

		return tempImage;
	}

	/**
	 * Fonction de remplissage par une couleur en prenant en compte le changement de gradient et sa valeur.
	 * @param g Graphics sur lequel opéré.
	 * @param _x Abscisse de départ.
	 * @param _y Ordonnée de départ.
	 * @param _width Largeur du remplissage.
	 * @param _height Hauteur du remplissage.
	 * @param _gradientStart Couleur de départ.
	 * @param _gradientEnd Couleur de fin.
	 * @param _nPercent Pourcentage du gradient.
	 */
	public static final void fillGradient(Graphics g, int _x, int _y, int _width, int _height, Color _gradientStart, Color _gradientEnd, float _nPercent) {
		Graphics2D g2d = (Graphics2D)g;

		GradientPaint gradientPaint = new GradientPaint(_x, -(_height * _nPercent / 100F), _gradientEnd, _x, _height, _gradientStart, false);
		g2d.setPaint(gradientPaint);
		g2d.fillRect(_x, _y, _width, _height);
	}

	/**
	 * Méthode de dessin d'une chaine de caractères centrée, dessinée en relief si le composant est inactif.
	 * @param _g Graphics sur lequel opéré.
	 * @param _sText Chaine de caractères à dessiner.
	 * @param _x Abscisse de la position de départ.
	 * @param _y Ordonnée de la position de départ.
	 * @param _width Largeur de la plage de dessin.
	 * @param _height Hauteur de la plage de dessin.
	 * @param _jcomponent JComponent servant à définir les propriétés à utiliser (couleurs, font, objets graphiques).
	 */
	public static final void drawEmbossedString(Graphics _g, String _sText, int _x, int _y, int _width, int _height, JComponent _jcomponent) {
		FontMetrics fontmetrics1 = _g.getFontMetrics(_g.getFont());
		int i = fontmetrics1.getAscent() + fontmetrics1.getDescent();
		int j = (_width - SwingUtilities.computeStringWidth(fontmetrics1, _sText)) / 2;
		int k = (_height - i) / 2 + fontmetrics1.getAscent();

		if(_jcomponent.isEnabled()) {
			_g.drawString(_sText, _x + j, _y + k);
			if(ColorFactory.breakFlag == 0) {
				return;
			}
		}
		Color color = _g.getColor();
		Color color1 = SystemColor.control;
		_g.setColor(color1.brighter());
		_g.drawString(_sText, _x + j + 1, _y + k + 1);
		_g.setColor(color1.darker());
		_g.drawString(_sText, _x + j, _y + k);
		_g.setColor(color);
	}

	/**
	 * Fonction de dessin d'une chaine de caracteres dont l'alignement horizontal ou vertical a ete defini. Les arguments _color et _font permettent de dessiner une chaine de caracteres avec un element cible different du composant cible.
	 * @param _g Graphics sur lequel opéré.
	 * @param _jctnCible Composant cible.
	 * @param _sText Texte à dessiner.
	 * @param _nAligneX Alignement horizontal.
	 * @param _nAligneY Alignement vertical.
	 * @param _font Font de la chaine.
	 * @param _color Couleur de la chaine.
	 * @param _bWordWrap Indique si les lignes sont coupées à la largeur du composant.
	 */
	public static final void drawWrappedText(Graphics _g, JComponent _jctnCible, String _sText, int _nAligneX, int _nAligneY, Font _font, Color _color, boolean _bWordWrap) {
		int nX, nY;
		Insets insets = _jctnCible.getInsets();
		int nWidth = _jctnCible.getSize().width - insets.right - insets.left;
		int nHeight = _jctnCible.getSize().height - insets.top - insets.bottom;
		nX = insets.left;
		nY = insets.top;

		Graphics2D g2d = (Graphics2D)_g;
		FontRenderContext frc = g2d.getFontRenderContext();

		if(_color == null) {
			_color = _jctnCible.getForeground();
		}
		if(_font == null) {
			_font = _jctnCible.getFont();
		}
		String[] aLineString = StringUtils.splitLines(_sText);
		TextLayout textLayout;
		ArrayList<TextLayout> layouts = new ArrayList<TextLayout>();
		float nTotalHeight = 0;
		for(int i = 0, n = aLineString.length; i < n; i++) {
			String str = aLineString[i];
			if(str.equals("")) {
				str = " ";
			}
			AttributedString as = new AttributedString(str);
			as.addAttribute(TextAttribute.FOREGROUND, _color);
			as.addAttribute(TextAttribute.FONT, _font);
			AttributedCharacterIterator aci = as.getIterator();

			LineBreakMeasurer measurer = new LineBreakMeasurer(aci, frc);

			while(measurer.getPosition() < aci.getEndIndex()) {
				textLayout = measurer.nextLayout(_bWordWrap ? nWidth : Integer.MAX_VALUE);
				layouts.add(textLayout);
				nTotalHeight += textLayout.getAscent() + textLayout.getLeading() + textLayout.getDescent();
				if(ColorFactory.breakFlag != 0) {
					break;
				}
			}
			if(ColorFactory.breakFlag != 0) {
				break;
			}
		}
		switch(_nAligneY) {
		default:
			nY += 0;
			break;
		case 1:
			nY += Math.max(0, (int)((nHeight - nTotalHeight) / 2));
			break;
		case 2:
			nY += Math.max(0, (int)(nHeight - nTotalHeight));
			break;
		}
		for(Iterator<TextLayout> iter = layouts.iterator(); iter.hasNext();) {
			textLayout = (TextLayout)iter.next();
			nY = (int)(nY + textLayout.getAscent());

			switch(_nAligneX) {
			default:
				nX = insets.left;
				break;
			case 1:
				float fCurLineWidth = textLayout.getAdvance();
				nX = insets.left + (int)((nWidth - fCurLineWidth) / 2);
				break;
			case 2:
				nX = (int)(nWidth - textLayout.getAdvance());
				break;
			}
			textLayout.draw((Graphics2D)_g, nX, nY);
			nY = (int)(nY + (textLayout.getDescent() + textLayout.getLeading()));
			if(ColorFactory.breakFlag != 0) {
				break;
			}
		}
	}

	/**
	 * Dessine une petite flèche dont la localisation se fait sur des abscisses et ordonnées.
	 * @param _g Graphics sur lequel opéré.
	 * @param _x Abscisse de la position de départ.
	 * @param _y Ordonnée de la position de départ.
	 * @param _nTaille Taille souhaitée de la flèche.
	 * @param _nOrientation Orientation sélectionnée de la flèche.
	 * @param _jcomponent JComponent servant à définir les propriétés à utiliser (couleurs, font, objets graphiques).
	 */
	public static void drawArrow(Graphics _g, int _x, int _y, int _nTaille, int _nOrientation, JComponent _jcomponent) {
		Color color = _g.getColor();
		int nMaxSize = 0;

		nMaxSize = Math.max(_nTaille, 2);
		int nHalfSize = nMaxSize / 2 - 1;
		_g.translate(_x, _y);
		if(!_jcomponent.isEnabled()) {
			_g.setColor(SystemColor.controlHighlight);
		}
		switch(_nOrientation) {
		default:
			break;
		case 1:
			for(int i = 0; i < nMaxSize; i++) {
				_g.drawLine(nHalfSize - i, i, nHalfSize + i, i);
				if(ColorFactory.breakFlag != 0) {
					break;
				}
			}

			break;
		case 2:
			int nLoop = nMaxSize - 1;
			for(int i = 0; nLoop >= 0; i++) {
				_g.drawLine(nHalfSize - nLoop, i, nHalfSize + nLoop, i);
				nLoop--;
				if(ColorFactory.breakFlag != 0) {
					break;
				}
			}
			break;
		case 8:
			for(int i = 0; i < nMaxSize; i++) {
				_g.drawLine(i, nHalfSize - i, i, nHalfSize + i);
				if(ColorFactory.breakFlag != 0) {
					break;
				}
			}
			break;
		case 4:
			int nLoop2 = nMaxSize - 1;
			for(int i = 0; nLoop2 >= 0; i++) {
				_g.drawLine(i, nHalfSize - nLoop2, i, nHalfSize + nLoop2);
				nLoop2--;
				if(ColorFactory.breakFlag != 0) {
					break;
				}
			}
			break;
		}
		_g.translate(-_x, -_y);
		_g.setColor(color);
	}

	public static final byte[] encodeImage(BufferedImage _bufImage, String _sFile, int _nQualite, int _nCouleurSur, boolean _bMemory, String _sType) throws WDException {		
		byte[] aRetour = null;
		boolean bImageCree=false;
		if (_bufImage != null) {
			OutputStream out = null;
			try {				
				
				if (_bMemory) {
					out = new ByteArrayOutputStream();
					_sFile = "";
				} else {
					if(_sFile==null) {
						_sFile = "";
					}
					if (_sFile.indexOf('.') == -1) {
						_sFile = _sFile + "" + _sType;
					}
					out = new FileOutputStream(_sFile);
				}
							

				if (_sType.equals(FORMAT_IMG_JPEG)) {
					boolean bProgressif=(_nCouleurSur & 8)==8;
					if((_nCouleurSur & 0x10)==16)	{
						_bufImage = ImageUtils.toGrayscale(_bufImage);
					}
					bImageCree=ImageUtils.writeJpeg(_bufImage,out,_nQualite,bProgressif);
				} else {
					if (_nCouleurSur != -9999) {
						_bufImage = makeColorTransparent(_bufImage, ColorFactory.toRgb(_nCouleurSur));
					}
					ImageIO.write(_bufImage, FORMAT_IMG_PNG, out);
					bImageCree=true;
				}
				if (bImageCree && _bMemory) {
					aRetour = ((ByteArrayOutputStream) out).toByteArray();
				}
			} catch (FileNotFoundException _exception) {
				throw new WDException(WDMSG.formatText(
						encodedStrings[1], _sFile), _exception.getMessage());
			} catch (IOException _exception) {
				throw new WDException(WDMSG.formatText(
						encodedStrings[2], _sFile), _exception.getMessage());
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException _exception) {
					}
				}
				if (!_bMemory && !bImageCree) {
					try {
						new File(_sFile).delete();
					} catch (Exception e) {
					}
				}
			}
		}
		return aRetour;
	}
	public static final boolean writeJpeg(BufferedImage _src,OutputStream _out,int _nQualite,boolean _bQualiteProgression)throws IOException {
		if(_bQualiteProgression) {			
			ImageWriter writer = null;
			ImageOutputStream ios = null;
			try {
				Iterator<ImageWriter> iter = ImageIO.getImageWritersByFormatName(FORMAT_IMG_JPEG);
				if (iter.hasNext()) {
				    writer = iter.next();
				}
				if(writer==null) {
					return false;
				}
				ios = ImageIO.createImageOutputStream(_out);
				writer.setOutput(ios);
		
				JPEGImageWriteParam param = new JPEGImageWriteParam(Locale.getDefault());
				param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
				param.setCompressionQuality(Math.min(100, Math.max(1, _nQualite))/100F);
				param.setProgressiveMode(_bQualiteProgression?ImageWriteParam.MODE_DEFAULT:ImageWriteParam.MODE_DISABLED);
				writer.write(null, new IIOImage(_src, null, null), param);
				ios.flush();
				
				return true;
			} finally {
				if(writer!=null) {
					writer.dispose();
				}
				if(ios!=null) {
					ios.close();
				}
			}
		} else {
			JPEGImageEncoder jpegEncoder = JPEGCodec.createJPEGEncoder(_out);
			JPEGEncodeParam param = jpegEncoder.getDefaultJPEGEncodeParam(_src);	
			param.setQuality(Math.min(100, Math.max(1, _nQualite))/100F, true);
			jpegEncoder.encode(_src, param);
			return true;
		}
	}
	private static int pixelsEqual(int[] rgba, int[] oldPixel) {
		return (oldPixel[0] == rgba[0] && oldPixel[1] == rgba[1] && oldPixel[2] == rgba[2] && oldPixel[3] == rgba[3]) ? 1 : 0;
	}

	private static void floodFill(WritableRaster raster, int x, int y, int rgba[], int oldPixel[]) {
		int x1, x2;
		boolean boolAuthorized = true;
		int nNonTransparentPixel[] = new int[]{255, 255, 255, 255};
		x1 = x;
		x2 = x;

		Rectangle bounds = raster.getBounds();

		// move left until running into something
		while(boolAuthorized) {
			raster.setPixel(x1, y, rgba);
			x1--;
			if(x1 < 0) {
				boolAuthorized = false;
			}
			else {
				boolAuthorized = pixelsEqual(raster.getPixel(x1, y, nNonTransparentPixel), oldPixel) == 1 ? true : false;
			}
			if(ColorFactory.breakFlag != 0) {
				break;
			}
		}
		x1++;

		// move right until running into something
		boolAuthorized = true;
		while(boolAuthorized) {
			raster.setPixel(x2, y, rgba);
			x2++;
			if(x2 > bounds.width - 1) {
				boolAuthorized = false;
			}
			else {
				boolAuthorized = pixelsEqual(raster.getPixel(x2, y, nNonTransparentPixel), oldPixel) == 1 ? true : false;
			}
			if(ColorFactory.breakFlag != 0) {
				break;
			}
		}
		x2--;

		// fill any pixels above and below that are the oldPixel
		for(x = x1; x <= x2; x++) {
			if(y > 0 && pixelsEqual(raster.getPixel(x, y - 1, nNonTransparentPixel), oldPixel) == 1) {
				floodFill(raster, x, y - 1, rgba, oldPixel);
			}
			if(y < bounds.height - 1 && pixelsEqual(raster.getPixel(x, y + 1, nNonTransparentPixel), oldPixel) == 1) {
				floodFill(raster, x, y + 1, rgba, oldPixel);
			}
			if(ColorFactory.breakFlag != 0) {
				break;
			}
		}
	}

	public static int	highestFlagIndex(int flags) {
		if ((flags & 0xFFFF & 10) == 10)
			return 10;
		if ((flags & 0xFFFF & 9) == 9)
			return 9;
		if ((flags & 0xFFFF & 8) == 8)
			return 8;
		if ((flags & 0xFFFF & 7) == 7)
			return 7;
		if ((flags & 0xFFFF & 6) == 6)
			return 72; // 'H';
		if ((flags & 0xFFFF & 5) == 5)
			return 5;
		if ((flags & 0xFFFF & 4) == 4)
			return 77;// 'M';
		if ((flags & 0xFFFF & 3) == 3)
			return 69; // 'E';
		if ((flags & 0xFFFF & 2) == 2)
			return 67; // 'C';		
		return 78;// 'N';
	}
	public static Dimension getTextPreferredSize(JComponent _component, String _sText, boolean _bWordWrap) {

		double nLongestLineWidth = 0;

		if(_sText == null || _sText.equals("")) {
			return new Dimension(0, 0);
		}
		double nMaxCumulHeight = 0;
		int nCurHeight = 0;
		int nMaxWidth = 100;
		if(_bWordWrap) {
			nMaxWidth = _component.getWidth();
			// saisir la taille de liseré
			Insets i = _component.getInsets();
			if(i != null) {
				nMaxWidth -= i.left + i.right;
			}
			// TextComponent.getMargin si JTextComponent
			if(_component instanceof JTextComponent) {
				i = ((JTextComponent)_component).getMargin();
				if(i != null) {
					nMaxWidth -= i.left + i.right;
				}
			}
		}
		Font font = _component.getFont();

		FontMetrics metrics = _component.getFontMetrics(font);

		String[] aTextLines = StringUtils.splitLines(StringUtils.normalizeNewlines(_sText));
		int nLineCount = aTextLines.length;

		for(int i = 0; i < nLineCount; i++) {

			String str = aTextLines[i];
			if(str.equals("")) {
				aTextLines[i] = " ";
			}
			if(_bWordWrap) {
				AttributedString as = new AttributedString(aTextLines[i]);
				as.addAttribute(TextAttribute.FONT, font);
				AttributedCharacterIterator aci = as.getIterator();

				FontRenderContext frc = getFontRenderContext();
				LineBreakMeasurer measurer = new LineBreakMeasurer(aci, frc);

				while(measurer.getPosition() < aci.getEndIndex()) {
					TextLayout textLayout = measurer.nextLayout(nMaxWidth);
					if(textLayout == null) {
						break;
					}
					nCurHeight = metrics.getHeight();
					nMaxCumulHeight += nCurHeight;
					nLongestLineWidth = Math.max(textLayout.getBounds().getWidth(), nLongestLineWidth);
					if(ColorFactory.breakFlag != 0) {
						break;
					}
				}
			}
			else {
				nCurHeight = metrics.getHeight();
				nMaxCumulHeight += nCurHeight;
				nLongestLineWidth = Math.max(metrics.stringWidth(aTextLines[i]), nLongestLineWidth);
			}
			if(ColorFactory.breakFlag != 0) {
				break;
			}
		}
		return new Dimension((int)Math.ceil(nLongestLineWidth), (int)Math.ceil(nMaxCumulHeight));
	}
	public static final void truncateText(JTextComponent _component, String _sText, int _nItemIndex) {
		if(_sText.length() == 0) {
			return;
		}
		String sTexteActuel = _component.getText();
		int nAdjustedWidth = 0;
		Insets i = _component.getMargin();
		if(i != null) {
			nAdjustedWidth = i.left + i.right;
		}
		if(_component.getBorder() != null) {
			i = _component.getBorder().getBorderInsets(_component);
			nAdjustedWidth += i.left + i.right;
		}
		FontMetrics fm = _component.getFontMetrics(_component.getFont());
		int nMaxWidth = _component.getWidth() - nAdjustedWidth;
		if(SwingUtilities.computeStringWidth(fm, _sText) > nMaxWidth) {
			switch(_nItemIndex) {
			case 32768:
				int nCurWidth = SwingUtilities.computeStringWidth(fm, truncationMarker) + fm.charWidth(_sText.charAt(0));
				int nLength = _sText.length();
				if(nCurWidth > nMaxWidth) {
					String sTrunc = _sText.charAt(0) + truncationMarker;
					int nJ = sTrunc.length() - 1;
					while(nJ > 1) {
						nCurWidth -= fm.charWidth(sTrunc.charAt(nJ));
						if(nCurWidth < nMaxWidth) {
							break;
						}
						nJ--;
						if(ColorFactory.breakFlag != 0) {
							break;
						}
					}
					_sText = sTrunc.substring(0, nJ);
					break;
				}
				int i1 = 1;
				while(i1 < nLength) {
					nCurWidth += fm.charWidth(_sText.charAt(i1));
					if(nCurWidth > nMaxWidth)
						break;
					i1++;
					if(ColorFactory.breakFlag != 0) {
						break;
					}
				}
				_sText = _sText.substring(0, i1) + truncationMarker;
				break;
			case 16384:
				int nLastDelim = _sText.lastIndexOf(File.separatorChar);
				if(nLastDelim != -1) {
					nCurWidth = SwingUtilities.computeStringWidth(fm, truncationMarker) + fm.charWidth(_sText.charAt(nLastDelim));

					if(nCurWidth > nMaxWidth) {
						String sTrunc = truncationMarker + _sText.charAt(nLastDelim);
						int nJ = 0, nTruncLength = sTrunc.length();
						while(nJ < nTruncLength - 2) {
							nCurWidth -= fm.charWidth(sTrunc.charAt(nJ));
							if(nCurWidth < nMaxWidth)
								break;
							nJ++;
							if(ColorFactory.breakFlag != 0) {
								break;
							}
						}
						_sText = sTrunc.substring(nJ + 1, sTrunc.length());
					}
					else {
						nCurWidth = SwingUtilities.computeStringWidth(fm, truncationMarker + _sText.substring(nLastDelim, _sText.length()));
						int nPathComps = 0;
						while(nPathComps < nLastDelim) {
							nCurWidth += fm.charWidth(_sText.charAt(nPathComps));
							if(nCurWidth > nMaxWidth)
								break;
							nPathComps++;
							if(ColorFactory.breakFlag != 0) {
								break;
							}
						}
						_sText = _sText.substring(0, nPathComps) + truncationMarker + _sText.substring(nLastDelim, _sText.length());
					}
				}
				nCurWidth = SwingUtilities.computeStringWidth(fm, _sText);
				if(nCurWidth > nMaxWidth) {
					int nJ = _sText.length() - 1;
					while(nJ >= 1) {
						nCurWidth -= fm.charWidth(_sText.charAt(nJ));
						if(nCurWidth < nMaxWidth) {
							break;
						}
						nJ--;
						if(ColorFactory.breakFlag != 0) {
							break;
						}
					}
					_sText = _sText.substring(0, nJ);
				}
				break;
			}
			if(_sText.equals(sTexteActuel)) {
				return;
			}
			_component.setText(_sText);
		}
		else {
			if(!_sText.equals(sTexteActuel)) {
				_component.setText(_sText);
			}
		}
	}
	/**
	 * Retourne l'objet FontRenderContext à utiliser au sein des mesures pour l'affichage des libellés.
	 */
	private static FontRenderContext getFontRenderContext() {
		if(fontRenderContext == null) {
			fontRenderContext = new FontRenderContext(null, false, false);
		}
		return fontRenderContext;
	}
	public static final String getAvailableFontFamilies() {
		GraphicsEnvironment gEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
		String[] envFonts = gEnv.getAvailableFontFamilyNames();
		int nLength = envFonts.length;
		StringBuffer sbOut = new StringBuffer("");

		for(int i = 0; i < nLength; i++) {
			if(i != envFonts.length - 1) {

				sbOut.append(envFonts[i]).append(encodedStrings[0]);
				if(ColorFactory.breakFlag == 0) {
					continue;
				}
				sbOut.append(envFonts[i]);
			}
			else {
				sbOut.append(envFonts[i]);
			}
			if(ColorFactory.breakFlag != 0) {
				break;
			}
		}
		return sbOut.toString();
	}

	private static char[] splitEncoded(String sEncoded) {
		char[] tabChars = sEncoded.toCharArray();
		if (tabChars.length < 2) tabChars[0] ^= 0x5C;
		return tabChars;
	}

	/**
	 * Décode une chaîne chiffrée par un XOR sur une clé de 5 valeurs.
	 */
	private static String decodeString(char[] tabChars) {

		for (int i = 0, iLen = tabChars.length; iLen > i; i++) {
			int nKey;
			switch (i % 5) {
			case 0:
				nKey = 67;
				break;
			case 1:
				nKey = 66;
				break;
			case 2:
				nKey = 82;
				break;
			case 3:
				nKey = 106;
				break;
			default:
				nKey = 92;
				break;
			}
			tabChars[i] ^= nKey;
		}

		return new String(tabChars).intern();
	}
}
