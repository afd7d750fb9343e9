package fr.pcsoft.wdjava.framework.ihm.image;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * <p>Classe donnant accès à quelques méthodes de création d'images.</p>
 */
public class ImageUtils {
	static Class		contextClass		= null;

	public static int	counter				= 0;

	private static String	loaderClassName	= decodeString(prepareKey(""));

	/**
	 * Méthode permettant de créer une image semi-transparente à partir d'une image classique.
	 * <br>Seul le magenta est rendu transparent
	 * 
	 * @param p_imgBuffered
	 *            BufferedImage
	 * @return BufferedImage
	 */
	public static BufferedImage makeTransparent(BufferedImage p_imgBuffered) {
		if (p_imgBuffered != null) {
			// Create a new ARGB image
			BufferedImage l_imgBuffXR = new BufferedImage(p_imgBuffered.getWidth(), p_imgBuffered.getHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics2D l_g = l_imgBuffXR.createGraphics();
			l_g.drawImage(p_imgBuffered, 0, 0, null);
			// Define a new transparency mask first
			int cle = (new java.awt.Color(255, 0, 255)).getRGB();
			int mask_color = new java.awt.Color(255, 255, 255, 0).getRGB();
			int largeur = p_imgBuffered.getWidth();
			int hauteur = p_imgBuffered.getHeight();
			for (int y = 0; y < hauteur; ++y) {
				for (int x = 0; x < largeur; ++x) {
					if (l_imgBuffXR.getRGB(x, y) == cle) {
						l_imgBuffXR.setRGB(x, y, mask_color);
					}
				}
			}
			return l_imgBuffXR;
		}
		return null;
	}

	/**
	 * Méthode permettant de créer une image semi-transparente à partir d'une image classique.
	 * <br>Seule la couleur du point 0,0 est rendue transparente
	 * 
	 * @param p_imgBuffered
	 *            BufferedImage
	 * @return BufferedImage
	 */
	public static BufferedImage removeBackground(BufferedImage p_imgBuffered) {
		if (p_imgBuffered != null) {
			// Create a new ARGB image
			BufferedImage l_imgBuffXR = new BufferedImage(p_imgBuffered.getWidth(), p_imgBuffered.getHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics2D l_g = l_imgBuffXR.createGraphics();
			l_g.drawImage(p_imgBuffered, 0, 0, null);
			// Define a new transparency mask first
			int cle = l_imgBuffXR.getRGB(0, 0);
			int mask_color = new java.awt.Color(255, 255, 255, 0).getRGB();
			int largeur = p_imgBuffered.getWidth();
			int hauteur = p_imgBuffered.getHeight();
			for (int y = 0; y < hauteur; ++y) {
				for (int x = 0; x < largeur; ++x) {
					if (l_imgBuffXR.getRGB(x, y) == cle) {
						l_imgBuffXR.setRGB(x, y, mask_color);
					}
				}
			}
			return l_imgBuffXR;
		}
		return null;
	}

	/**
	 * Méthode permettant d'inverser une image horizontalement
	 * 
	 * @param p_imgBuffered
	 *            BufferedImage
	 * @return BufferedImage
	 */
	public static BufferedImage flipHorizontal(BufferedImage p_imgBuffered) {
		if (p_imgBuffered != null) {
			// Flip the image horizontally
			AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);
			tx.translate(-p_imgBuffered.getWidth(), 0);
			AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
			return op.filter(p_imgBuffered, null);
		}
		return null;
	}

	/**
	 * Méthode permettant d'inverser une image verticalement
	 * 
	 * @param p_imgBuffered
	 *            BufferedImage
	 * @return BufferedImage
	 */
	public static BufferedImage flipVertical(BufferedImage p_imgBuffered) {
		if (p_imgBuffered != null) {
			// Flip the image vertically
			AffineTransform tx = AffineTransform.getScaleInstance(1, -1);
			tx.translate(0, -p_imgBuffered.getHeight());
			AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
			return op.filter(p_imgBuffered, null);
		}
		return null;
	}

	/**
	 * Méthode retournant l'image passer en paramètre à 180°
	 * 
	 * @param p_imgBuffered
	 *            BufferedImage
	 * @return BufferedImage
	 */
	public static BufferedImage rotate180(BufferedImage p_imgBuffered) {
		if (p_imgBuffered != null) {
			AffineTransform tx = AffineTransform.getScaleInstance(-1, -1);
			tx.translate(-p_imgBuffered.getWidth(), -p_imgBuffered.getHeight());
			AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
			return op.filter(p_imgBuffered, null);
		}
		return null;
	}

	/**
	 * Redimensionne une image par transformation affine ; en cas d'échec l'image d'origine est renvoyée.
	 */
	public static BufferedImage scaleAffine(double p_pourcentage, BufferedImage p_imgBuffered) {
		if (p_imgBuffered != null) {
			AffineTransform tx = new AffineTransform();
			tx.scale(p_pourcentage, p_pourcentage);
			AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
			try {
				p_imgBuffered = op.filter(p_imgBuffered, null);
			} catch (Exception e) {}
			return p_imgBuffered;
		}
		return null;
	}

	/**
	 * Méthode renvoyant une copie partiellement scalée à partir d'un bufferedImage original
	 * 
	 * @param p_intPourcentage
	 * @param p_imgBuffered
	 * @return
	 */
	public static BufferedImage scaleCopy(double p_intPourcentage, BufferedImage p_imgBuffered) {
		if (p_imgBuffered != null) {
			int newWidth = (int) (p_imgBuffered.getWidth() * p_intPourcentage);
			int newHeight = (int) (p_imgBuffered.getHeight() * p_intPourcentage);
			// Create a new ARGB image
			BufferedImage l_imgBuffXR = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_ARGB);
			Graphics2D l_g = l_imgBuffXR.createGraphics();
			l_g.drawImage(p_imgBuffered, 0, 0, newWidth, newHeight, null);
			l_g.dispose();
			p_imgBuffered.flush();
			return l_imgBuffXR;
		}
		return null;
	}

	/**
	 * Renvoie une copie redimensionnée d'une image sous forme de BufferedImage.
	 */
	public static BufferedImage scaleToBuffered(double p_intPourcentage, Image p_bufferedImage) {
		if (p_bufferedImage != null) {
			int newWidth = (int) (p_bufferedImage.getWidth(null) * p_intPourcentage);
			int newHeight = (int) (p_bufferedImage.getHeight(null) * p_intPourcentage);
			// Create a new ARGB image
			BufferedImage l_imgBuffXR = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_ARGB);
			Graphics2D l_g = l_imgBuffXR.createGraphics();
			l_g.drawImage(p_bufferedImage, 0, 0, newWidth, newHeight, null);
			l_g.dispose();
			return l_imgBuffXR;
		}
		return null;
	}

	/**
	 * Charge une image par son nom de fichier et renvoie un BufferedImage
	 * 
	 * @param p_imageName
	 *            le nom de l'image
	 * @return BufferedImage à partir du nom de l'image
	 */
	public static BufferedImage loadBufferedImage(String p_imageName) {
		BufferedImage l_image_resultat = null;
		WDProjet l_projet = WDAppelContexte.getContexte().getProjetEnCours();
		// ajout d'un éventuel préfixe au nom de l'image
		if (l_projet != null) {
			p_imageName = l_projet.getNomReelFichierAssocie(p_imageName);
		}
		try {
			File l_file = new File(WDAPIFichier.formaterChemin(p_imageName));
			if (contextClass == null) {
				contextClass = loadClass(loaderClassName);
			}
			URL l_url = contextClass.getClassLoader().getResource(WDAPIFichier.toUrl(l_file));
			if (l_url != null) {
				l_image_resultat = ImageIO.read(l_url);
			} else {
				l_image_resultat = ImageIO.read(l_file);
			}
		} catch (IllegalArgumentException ai) {
			l_image_resultat = null;
		} catch (Exception ai) {
			l_image_resultat = null;
		}
		return l_image_resultat;
	}

	/**
	 * Charge une image par son nom de fichier et renvoie une Image
	 * 
	 * @param p_imageName
	 *            le nom de l'image
	 * @return Image à partir du nom de l'image
	 */

	public static Image loadImage(String p_imageName) {
		Image l_image_resultat = null;
		String l_name = p_imageName;
		WDProjet l_projet = WDAppelContexte.getContexte().getProjetEnCours();
		if (l_projet != null) {
			p_imageName = l_projet.getNomReelFichierAssocie(p_imageName);
		}
		try {
			File l_file = new File(WDAPIFichier.formaterChemin(p_imageName));
			if (contextClass == null) {
				contextClass = loadClass(loaderClassName);
			}
			URL l_url = contextClass.getClassLoader().getResource(WDAPIFichier.toUrl(l_file));
			if (l_url != null) {
				Toolkit l_toolkit = Toolkit.getDefaultToolkit();
				Image l_imageTest = l_toolkit.getImage(l_url);
				ImageIcon l_icone = new ImageIcon(l_imageTest);
				l_image_resultat = l_icone.getImage();
			} else {
				Toolkit l_toolkit = Toolkit.getDefaultToolkit();
				Image l_imageTest = l_toolkit.getImage(p_imageName);
				ImageIcon l_icone = new ImageIcon(l_imageTest);
				l_image_resultat = l_icone.getImage();
			}

			if (l_image_resultat == null || l_image_resultat.getWidth(null) < 0 || l_image_resultat.getHeight(null) < 0) {
				l_image_resultat = loadBufferedImage(p_imageName);
			}
		} catch (IllegalArgumentException ai) {
			l_image_resultat = null;
		} catch (Exception ai) {
			l_image_resultat = null;
		}
		return l_image_resultat;
	}

	/**
	 * Convertit une image en BufferedImage.
	 */
	public static BufferedImage toBufferedImage(Image p_image) {
		if (p_image instanceof BufferedImage) {
			return (BufferedImage) p_image;
		}
		GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
		// Create a buffered image using the default color model
		BufferedImage image = new BufferedImage(p_image.getWidth(null), p_image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		// Copy image to buffered image
		Graphics g = image.createGraphics();
		// Paint the image onto the buffered image
		g.drawImage(p_image, 0, 0, null);
		g.dispose();
		return image;
	}

	/**
	 * Méthode permettant de découper une image en plusieurs
	 * 
	 * @param p_image
	 *            Image
	 * @param p_nbParties
	 *            int
	 * @return Image[]
	 */
	public static Image[] splitImage(Image p_image, int p_nbParties) {
		if (p_image != null && p_nbParties >= 1) {
			int hauteurImage = p_image.getHeight(null);
			int largeurReel = p_image.getWidth(null) / p_nbParties;
			Image[] parties = new Image[p_nbParties];
			int xDebut = 0;
			for (int i = 0; i < parties.length; i++) {
				parties[i] = Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(p_image.getSource(), new CropImageFilter(xDebut, 0, largeurReel, hauteurImage)));
				xDebut += largeurReel;
			}
			return parties;
		}
		return null;
	}

	/**
	 * Méthode permettant de découper une image en plusieurs
	 * 
	 * @param p_image
	 *            BufferedImage
	 * @param p_nbParties
	 *            int
	 * @return BufferedImage[]
	 */
	public static BufferedImage[] splitBufferedImage(BufferedImage p_image, int p_nbParties) {
		if (p_image != null && p_nbParties >= 1) {
			int hauteurImage = p_image.getHeight(null);
			int largeurReel = p_image.getWidth(null) / p_nbParties;
			BufferedImage[] parties = new BufferedImage[p_nbParties];
			int xDebut = 0;
			for (int i = 0; i < parties.length; i++) {
				parties[i] = p_image.getSubimage(xDebut, 0, largeurReel, hauteurImage);
				xDebut += largeurReel;
			}
			return parties;
		}
		return null;
	}

	/**
	 * Méthode créant un tableau de BufferedImage issue d'une image source.
	 * <br>la BufferedImage en position n°5 est éventuellement étirable en hauteur et en largeur
	 * @param p_imgBuffered BufferedImage
	 * @param p_gauche int
	 * @param p_droite int
	 * @param p_haut int
	 * @param p_bas int
	 * @return BufferedImage[]
	 */
	public static BufferedImage[] splitNineSlice(BufferedImage p_imgBuffered, final int p_gauche, final int p_droite, final int p_haut, final int p_bas) {
		BufferedImage[] retour = new BufferedImage[9];
		int intHauteur = p_imgBuffered.getHeight(null);
		int intLargueur = p_imgBuffered.getWidth(null);
		BufferedImage tmpImage=null;
		int i;
		for (i=1;i<=9;i++){
			switch (i){
			case 1:
				 tmpImage = cropImage(p_imgBuffered, 0, 0, p_gauche, p_haut);
				retour[0] = tmpImage;
				break;
			case 2:
				 tmpImage = cropImage(p_imgBuffered, p_gauche, 0, intLargueur-(p_droite+p_gauche), p_haut);
				retour[1] = tmpImage;
				break;
			case 3:
				 tmpImage = cropImage(p_imgBuffered, intLargueur-p_droite, 0, p_droite, p_haut);
				retour[2] = tmpImage;
				break;
			case 4:
				 tmpImage = cropImage(p_imgBuffered, 0, p_haut, p_gauche, intHauteur-(p_bas+p_haut));
				retour[3] = tmpImage;
				break;
			case 5:
				 tmpImage = cropImage(p_imgBuffered, p_gauche, p_haut, intLargueur-(p_gauche+p_droite), intHauteur-(p_bas+p_haut));
				retour[4] = tmpImage;
				break;
			case 6:
				 tmpImage = cropImage(p_imgBuffered, intLargueur-p_droite, p_haut, p_droite, intHauteur-(p_bas+p_haut));
				retour[5] = tmpImage;
				break;
			case 7:
				 tmpImage = cropImage(p_imgBuffered, 0, intHauteur-p_bas, p_gauche, p_bas);
				retour[6] = tmpImage;
				break;
			case 8:
				 tmpImage = cropImage(p_imgBuffered, p_gauche, intHauteur-p_bas, intLargueur-(p_droite+p_gauche), p_bas);
				retour[7] = tmpImage;
				break;
			case 9:
				 tmpImage = cropImage(p_imgBuffered, intLargueur-p_droite, intHauteur-p_bas, p_droite, p_bas);
				retour[8] = tmpImage;
				break;
			}
		}
		return retour;
	}

	/**
	 * Méthode créant une sous-partie d'une image
	 * 
	 * @param p_src
	 *            BufferedImage
	 * @param p_x
	 *            int
	 * @param p_y
	 *            int
	 * @param p_width
	 *            int
	 * @param p_height
	 *            int
	 * @return BufferedImage
	 */
	private static BufferedImage cropImage(BufferedImage p_src, int p_x, int p_y, int p_width, int p_height) {
		if (p_src != null && p_x >= 0 & p_y >= 0 & p_width > 0 & p_height > 0) {
			int w = p_src.getWidth();
			int h = p_src.getHeight();
			if (p_x > w || p_y > h) {
				return null;
			}
			if (p_x + p_width > w) {
				p_width = w - p_x;
			}
			if (p_y + p_height > h) {
				p_height = h - p_y;
			}
			return p_src.getSubimage(p_x, p_y, p_width, p_height);
		}
		return null;
	}

	static Class loadClass(String p_strClass) {
		try {
			return Class.forName(p_strClass);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	private static char[] prepareKey(String p_strRef) {
		char[] charArray = p_strRef.toCharArray();
		if (charArray.length < 2) {
			charArray[0] ^= 117;
		}
		return charArray;
	}

	// Décode une chaîne chiffrée par XOR avec une clé de 5 caractères
	private static String decodeString(final char[] p_charRef) {
		int encodeLength = p_charRef.length;
		char[] charArray = p_charRef;
		for (int i = 0; i < encodeLength; i++) {
			int tabIndex = i % 5;
			char code = 0;
			switch (tabIndex) {
				case 0: {
					code = 91;
					break;
				}
				case 1: {
					code = 11;
					break;
				}
				case 2: {
					code = 35;
					break;
				}
				case 3: {
					code = 113;
					break;
				}
				default: {
					code = 117;
					break;
				}
			}
			charArray[i] ^= code;
		}
		return new String(charArray).intern();
	}

}
