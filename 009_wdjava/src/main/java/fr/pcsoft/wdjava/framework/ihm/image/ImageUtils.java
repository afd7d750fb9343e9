package fr.pcsoft.wdjava.framework.ihm.image;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;
import java.awt.Toolkit;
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

/**
 * Classe utilitaires pour les images.<br>
 */
public class ImageUtils
{

	/** Classe dont le chargeur sert à localiser les ressources. */
	static Class contextClass;

	/**
	 * Procédure qui rend magenta comme couleur de transparent.
	 * 
	 * @param srcImage image source.
	 * @return image transformée.
	 */
	public static BufferedImage makeMagentaTransparent(BufferedImage srcImage)
	{
		BufferedImage image = null;

		if (srcImage != null)
		{
			image = new BufferedImage(srcImage.getWidth(), srcImage.getHeight(), BufferedImage.TYPE_INT_ARGB);

			Graphics2D g2d = image.createGraphics();
			g2d.drawImage(srcImage, 0, 0, null);

			int color = (new Color(0xFF, 0, 0xFF)).getRGB();
			int magicColor = (new Color(0xFF, 0xFF, 0xFF, 0)).getRGB();
			for (int y = 0; y < srcImage.getHeight(); y++)
			{
				for (int x = 0; x < srcImage.getWidth(); x++)
				{
					if (image.getRGB(x, y) == color)
					{
						image.setRGB(x, y, magicColor);
					}
				}
			}
		}

		return image;
	}

	/**
	 * Procédure qui rend magenta comme couleur de transparent.
	 * 
	 * @param srcImage image source.
	 * @return image transformée.
	 */
	public static BufferedImage convertMagentaToTransparent(Image srcImage)
	{
		BufferedImage image = null;

		if (srcImage != null)
		{
			image = createTranslucentImage(srcImage.getWidth(null), srcImage.getHeight(null));
			image.getGraphics().drawImage(srcImage, 0, 0, null);

			int color = (new Color(0xFF, 0, 0xFF)).getRGB();
			int magicColor = (new Color(0xFF, 0xFF, 0xFF, 0)).getRGB();
			for (int y = 0; y < srcImage.getHeight(null); y++)
			{
				for (int x = 0; x < srcImage.getWidth(null); x++)
				{
					if (image.getRGB(x, y) == color)
					{
						image.setRGB(x, y, magicColor);
					}
				}
			}
			srcImage.flush();
		}

		return image;
	}

	/**
	 * Procédure qui rend la couleur du 1er pixel (0,0) comme couleur de
	 * transparent.
	 * 
	 * @param srcImage image source.
	 * @return image transformée.
	 */
	public static BufferedImage makePixelTransparent(BufferedImage srcImage)
	{
		BufferedImage image = null;

		if (srcImage != null)
		{
			image = new BufferedImage(srcImage.getWidth(), srcImage.getHeight(), BufferedImage.TYPE_INT_ARGB);

			Graphics2D g2d = image.createGraphics();
			g2d.drawImage(srcImage, 0, 0, null);

			int color = image.getRGB(0, 0);
			int magicColor = (new Color(0xFF, 0xFF, 0xFF, 0)).getRGB();
			for (int y = 0; y < srcImage.getHeight(); y++)
			{
				for (int x = 0; x < srcImage.getWidth(); x++)
				{
					if (image.getRGB(x, y) == color)
					{
						image.setRGB(x, y, magicColor);
					}
				}
			}
		}

		return image;
	}

	/**
	 * Procédure de symétrie horizontale.
	 * 
	 * @param image image source.
	 * @return image transformée.
	 */
	public static BufferedImage flipHorizontal(BufferedImage image)
	{
		BufferedImage newImage = null;

		if (image != null)
		{
			AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);
			tx.translate(-image.getWidth(), 0);
			AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
			newImage = op.filter(image, null);
		}

		return newImage;
	}

	/**
	 * Procédure de symétrie verticale.
	 * 
	 * @param image image source.
	 * @return image transformée.
	 */
	public static BufferedImage flipVertical(BufferedImage image)
	{
		BufferedImage newImage = null;

		if (image != null)
		{
			AffineTransform tx = AffineTransform.getScaleInstance(1, -1);
			tx.translate(0, -image.getHeight());
			AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
			newImage = op.filter(image, null);
		}

		return newImage;
	}

	/**
	 * Procédure de symétrie centrale.
	 * 
	 * @param image image source.
	 * @return image transformée.
	 */
	public static BufferedImage rotate180(BufferedImage image)
	{
		BufferedImage newImage = null;

		if (image != null)
		{
			AffineTransform tx = AffineTransform.getScaleInstance(-1, -1);
			tx.translate(-image.getWidth(), -image.getHeight());
			AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
			newImage = op.filter(image, null);
		}

		return newImage;
	}

	/**
	 * Procédure de zoom par transformation affine.
	 * 
	 * @param rate taux de zoom.
	 * @param image image à redimensionner.
	 * @return image transformée.
	 */
	public static BufferedImage scaleAffine(double rate, BufferedImage image)
	{
		if (image != null)
		{
			AffineTransform tx = new AffineTransform();
			tx.scale(rate, rate);
			AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
			try
			{
				image = op.filter(image, null);
			}
			catch (Exception e)
			{
				// En cas d'échec, l'image d'origine est retournée
			}
		}
		return image;
	}

	/**
	 * Procédure de zoom par redessin de l'image.
	 * 
	 * @param rate taux de zoom.
	 * @param image image à redimensionner.
	 * @return image transformée.
	 */
	public static BufferedImage scaleDraw(double rate, BufferedImage image)
	{
		BufferedImage newImage = null;

		if (image != null)
		{
			int width = (int) (image.getWidth() * rate);
			int height = (int) (image.getHeight() * rate);

			newImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g2d = newImage.createGraphics();
			g2d.drawImage(image, 0, 0, width, height, null);
			g2d.dispose();
			image.flush();
		}

		return newImage;
	}

	/**
	 * Procédure de zoom par redessin de l'image.
	 * 
	 * @param rate taux de zoom.
	 * @param image image à redimensionner.
	 * @return image transformée.
	 */
	public static BufferedImage scaleImage(double rate, Image image)
	{
		BufferedImage newImage = null;

		if (image != null)
		{
			int width = (int) (image.getWidth(null) * rate);
			int height = (int) (image.getHeight(null) * rate);
			newImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g2d = newImage.createGraphics();
			g2d.drawImage(image, 0, 0, width, height, null);
			g2d.dispose();
		}

		return newImage;
	}

	/**
	 * Procédure qui charge une image.
	 * 
	 * @param filename fichier contenant l'image à charger.
	 * @return lobjet de type {@link BufferedImage} contenant l'image.
	 */
	public static BufferedImage loadImage(String filename)
	{
		BufferedImage image = null;

		WDProjet projet = WDAppelContexte.getContexte().getProjetEnCours();
		if (projet != null)
		{
			filename = projet.getNomReelFichierAssocie(filename);
		}

		try
		{
			File file = new File(WDAPIFichier.formaterChemin(filename));

			if (contextClass == null)
			{
				contextClass = loadClass(loaderClassName);
			}
			URL url = contextClass.getClassLoader().getResource(WDAPIFichier.toUrl(file));
			if (url != null)
			{
				image = ImageIO.read(url);
			}
			else
			{
				image = ImageIO.read(file);
			}
		}
		catch (IllegalArgumentException e)
		{
			image = null;
		}
		catch (Exception e)
		{
			image = null;
		}
		return image;

	}

	/**
	 * Procédure qui charge une icône. Si l'image obtenue via
	 * {@link ImageIcon#getImage()} n'est pas valide, l'image est rechargée par
	 * {@link #loadImage(String)}.
	 * 
	 * @param filename fichier contenant l'image à charger.
	 * @return objet de type {@link Image} contenant l'icône.
	 */
	public static Image loadIcon(String filename)
	{
		Image image = null;

		WDProjet projet = WDAppelContexte.getContexte().getProjetEnCours();
		if (projet != null)
		{
			filename = projet.getNomReelFichierAssocie(filename);
		}

		try
		{
			File file = new File(WDAPIFichier.formaterChemin(filename));
			if (contextClass == null)
			{
				contextClass = loadClass(loaderClassName);
			}
			URL url = contextClass.getClassLoader().getResource(WDAPIFichier.toUrl(file));
			if (url != null)
			{
				Image iconImage = Toolkit.getDefaultToolkit().getImage(url);
				image = (new ImageIcon(iconImage)).getImage();
			}
			else
			{
				Image iconImage = Toolkit.getDefaultToolkit().getImage(filename);
				image = (new ImageIcon(iconImage)).getImage();
			}
			if (image == null || image.getWidth(null) < 0 || image.getHeight(null) < 0)
			{
				image = loadImage(filename);
			}
		}
		catch (IllegalArgumentException e)
		{
			image = null;
		}
		catch (Exception e)
		{
			image = null;
		}
		return image;
	}

	/**
	 * Procédure qui convertit une image en BufferedImage.
	 * 
	 * @param image image à convertir.
	 * @return buffer contenant l'image convertie.
	 */
	public static BufferedImage toBufferedImage(Image image)
	{
		if (image instanceof BufferedImage)
		{
			return (BufferedImage) image;
		}
		BufferedImage bufferedImage = new BufferedImage(image.getWidth(null),
				image.getHeight(null),
				BufferedImage.TYPE_INT_ARGB);
		Graphics g = bufferedImage.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return bufferedImage;
	}

	/**
	 * Procédure qui découpe une image en sous-image.
	 * 
	 * @param image image à découper.
	 * @param nbFrames nombre de sous-images.
	 * @return tableau de objets de type {@link Image} encapsulant les
	 *         sous-images.
	 */
	public static Image[] sliceImage(Image image, int nbFrames)
	{
		Image[] newImages = null;

		if (image != null && nbFrames >= 1)
		{
			int imageHeight = image.getHeight(null);
			int imageWidth = image.getWidth(null) / nbFrames;

			newImages = new Image[nbFrames];
			int right = 0;
			for (int i = 0; i < nbFrames; i++)
			{
				newImages[i] = Toolkit.getDefaultToolkit()
						.createImage(new FilteredImageSource(image.getSource(),
								new CropImageFilter(right, 0, imageWidth, imageHeight)));
				right += imageWidth;
			}
		}

		return newImages;
	}

	/**
	 * Procédure qui découpe une image en sous-image.
	 * 
	 * @param image image source.
	 * @param nbFrames nombre d'images à produire.
	 * @return tableau de BufferedImage encapsulant les images produites.
	 */
	public static BufferedImage[] sliceBufferedImage(BufferedImage image, int nbFrames)
	{
		BufferedImage[] newImages = null;

		if (image != null && nbFrames >= 1)
		{
			int imageHeight = image.getHeight(null);
			int imageWidth = image.getWidth(null) / nbFrames;

			newImages = new BufferedImage[nbFrames];
			int right = 0;
			for (int i = 0; i < nbFrames; i++)
			{
				newImages[i] = image.getSubimage(right, 0, imageWidth, imageHeight);
				right += imageWidth;
			}
		}

		return newImages;
	}

	/**
	 * Procédure qui découpe une image en 9 sous-images.
	 * 
	 * @param image image source.
	 * @param left marge gauche.
	 * @param right marge droite.
	 * @param up marge haute.
	 * @param down marge basse.
	 * @return 9 sous-images.
	 */
	public static BufferedImage[] splitNineParts(BufferedImage image, int left, int right, int up, int down)
	{
		int imageHeight = image.getHeight(null);
		int imageWidth = image.getWidth(null);
		BufferedImage[] newMap = new BufferedImage[9];

		for (int i = 1; i <= 9; i++)
		{
			switch (i)
			{
				case 1:
					newMap[0] = cropSubimage(image, 0, 0, left, up);
					break;
				case 2:
					newMap[1] = cropSubimage(image, left, 0, imageWidth - (right + left), up);
					break;
				case 3:
					newMap[2] = cropSubimage(image, imageWidth - right, 0, right, up);
					break;
				case 4:
					newMap[3] = cropSubimage(image, 0, up, left, imageHeight - (down + up));
					break;
				case 5:
					newMap[4] = cropSubimage(image,
							left,
							up,
							imageWidth - (left + right),
							imageHeight - (down + up));
					break;
				case 6:
					newMap[5] = cropSubimage(image,
							imageWidth - right,
							up,
							right,
							imageHeight - (down + up));
					break;
				case 7:
					newMap[6] = cropSubimage(image, 0, imageHeight - down, left, down);
					break;
				case 8:
					newMap[7] = cropSubimage(image, left, imageHeight - down, imageWidth - (right + left), down);
					break;
				case 9:
					newMap[8] = cropSubimage(image,
							imageWidth - right,
							imageHeight - down,
							right,
							down);
					break;
			}
		}
		return newMap;
	}

	/**
	 * Procédure qui déssine une image selon un plan de déssin en 9 parties.
	 * 
	 * @param g2d contexte graphique.
	 * @param image imagel à déssiner.
	 * @param type tableau contenant les modes de déssin des parties (1 : dessin
	 *            direct, 2 : étirement, 4 : mosaïque).
	 * @param width largeur de l'image produite.
	 * @param height hauteur de l'image produite.
	 * @param left marge gauche.
	 * @param right marge droite.
	 * @param up marge haute.
	 * @param down marge basse.
	 */
	public static void drawNineSlice(Graphics2D g2d,
			Image image,
			int[] type,
			int width,
			int height,
			int left,
			int right,
			int up,
			int down)
	{
		if (image == null)
		{
			return;
		}

		int imageWidth = image.getWidth(null);
		int imageHeight = image.getHeight(null);

		for (int i = 0; i < 9; i++)
		{
			int areaType = type[i];
			switch (i)
			{
				case 0:
					if (areaType == 1)
					{
						g2d.setClip(0, 0, left, up);
						g2d.drawImage(image, 0, 0, imageWidth, imageHeight, null);
						g2d.setClip(0, 0, width, height);
					}
					break;
				case 1:
					if (areaType == 2)
					{
						g2d.drawImage(cropImage(image,
								left,
								0,
								imageWidth - (left + right),
								up),
								left,
								0,
								width - (left + right),
								up,
								null);
					} else if (areaType == 4)
					{
						BufferedImage areaImage = toBufferedImage(cropImage(image,
								left,
								0,
								imageWidth - (right + left),
								up));
						if (areaImage != null)
						{
							TexturePaint paint = new TexturePaint(areaImage,
									new Rectangle(left,
											0,
											areaImage.getWidth(null),
											areaImage.getHeight(null)));
							g2d.setPaint(paint);
							g2d.fillRect(left, 0, width - (left + right), up);
							areaImage.getGraphics().dispose();
						}
					}
					break;
				case 2:
					if (areaType == 1)
					{
						g2d.setClip(width - right, 0, right, up);
						g2d.drawImage(image, width - imageWidth, 0, imageWidth, imageHeight, null);
						g2d.setClip(0, 0, width, height);
					}
					break;
				case 3:
					if (areaType == 2)
					{
						g2d.drawImage(cropImage(image,
								0,
								up,
								left,
								imageHeight - (up + down)),
								0,
								up,
								left,
								height - (up + down),
								null);
					} else if (areaType == 4)
					{
						BufferedImage areaImage = toBufferedImage(cropImage(image,
								0,
								up,
								left,
								imageHeight - (down + up)));
						if (areaImage != null)
						{
							TexturePaint paint = new TexturePaint(areaImage,
									new Rectangle(0,
											up,
											areaImage.getWidth(null),
											areaImage.getHeight(null)));

							g2d.setPaint(paint);
							g2d.fillRect(0, up, left, height - (up + down));
							areaImage.getGraphics().dispose();
						}
					}
					break;
				case 4:
					if (areaType == 2)
					{
						g2d.drawImage(cropImage(image,
								left,
								up,
								imageWidth - (left + right),
								imageHeight - (up + down)),
								left,
								up,
								width - (left + right),
								height - (up + down),
								null);
					} else if (areaType == 4)
					{
						BufferedImage areaImage = toBufferedImage(cropImage(image,
								left,
								up,
								imageWidth - (left + right),
								imageHeight - (down + up)));
						if (areaImage != null)
						{
							TexturePaint paint = new TexturePaint(areaImage,
									new Rectangle(left,
											up,
											areaImage.getWidth(null),
											areaImage.getHeight(null)));
							g2d.setPaint(paint);
							g2d.fillRect(left, up, width - (left + right), height - (up + down));
							areaImage.getGraphics().dispose();
						}
					}
					break;
				case 5:
					if (areaType == 2)
					{
						g2d.drawImage(cropImage(image,
								imageWidth - right,
								up,
								right,
								imageHeight - (up + down)),
								width - right,
								up,
								right,
								height - (up + down),
								null);
					} else if (areaType == 4)
					{
						BufferedImage areaImage = toBufferedImage(cropImage(image,
								imageWidth - right,
								up,
								right,
								imageHeight - (down + up)));
						if (areaImage != null)
						{
							TexturePaint paint = new TexturePaint(areaImage,
									new Rectangle(width - right,
											up,
											areaImage.getWidth(null),
											areaImage.getHeight(null)));
							g2d.setPaint(paint);
							g2d.fillRect(width - right, up, right, height - (up + down));
							areaImage.getGraphics().dispose();
						}
					}
					break;
				case 6:
					if (areaType == 1)
					{
						g2d.setClip(0, height - down, left, down);
						g2d.drawImage(image, 0, height - imageHeight, imageWidth, imageHeight, null);
						g2d.setClip(0, 0, width, height);
					}
					break;
				case 7:
					if (areaType == 2)
					{
						g2d.drawImage(cropImage(image,
								left,
								imageHeight - down,
								imageWidth - (left + right),
								down),
								left,
								height - down,
								width - (left + right),
								down,
								null);
					} else if (areaType == 4)
					{
						BufferedImage areaImage = toBufferedImage(cropImage(image,
								left,
								imageHeight - down,
								imageWidth - (right + left),
								down));
						if (areaImage != null)
						{
							TexturePaint paint = new TexturePaint(areaImage,
									new Rectangle(left,
											height - down,
											areaImage.getWidth(null),
											areaImage.getHeight(null)));
							g2d.setPaint(paint);
							g2d.fillRect(left, height - down, width - (left + right), down);
							areaImage.getGraphics().dispose();
						}
					}
					break;
				case 8:
					if (areaType == 1)
					{
						g2d.setClip(width - right, height - down, right, down);
						g2d.drawImage(image, width - imageWidth, height - imageHeight, imageWidth, imageHeight, null);
						g2d.setClip(0, 0, width, height);
					}
					break;
			}
		}
	}

	/**
	 * Procédure qui découpe une image.
	 * 
	 * @param image image source.
	 * @param x position horizontale.
	 * @param y position verticale.
	 * @param width largeur de la partie.
	 * @param height hauteur de la partie.
	 * @return image récupérée.
	 */
	public static Image cropImage(Image image, int x, int y, int width, int height)
	{
		ImageIcon iconImage = new ImageIcon();
		if (image instanceof BufferedImage)
		{
			return ((BufferedImage) image).getSubimage(x, y, width, height);
		}
		ImageProducer producer = image.getSource();
		CropImageFilter cropFilter = new CropImageFilter(x, y, width, height);
		iconImage.setImage(Toolkit.getDefaultToolkit()
				.createImage(new FilteredImageSource(producer,
						cropFilter)));
		return iconImage.getImage();
	}

	/**
	 * Procédure qui réalise les mêmes tâche qu'un BufferedImage.getSubimage
	 * sans lever d'exception en cas dincohérence de paramètres.
	 * 
	 * @param image image source.
	 * @param x position horizontale.
	 * @param y position verticale.
	 * @param width largeur de la partie.
	 * @param height hauteur de la partie.
	 * @return image récupérée.
	 */
	private static BufferedImage cropSubimage(BufferedImage image, int x, int y, int width, int height)
	{
		BufferedImage newImage = null;

		if (image != null && x >= 0 & y >= 0 & width > 0 && height > 0)
		{
			int imageWidth = image.getWidth();
			int imageHeight = image.getHeight();

			if (x > imageWidth)
			{
				return null;
			} else if (y > imageHeight)
			{
				return null;
			}

			if (x + width > imageWidth)
			{
				width = (imageWidth - x);
			}

			if (y + height > imageHeight)
			{
				height = (imageHeight - y);
			}

			newImage = image.getSubimage(x, y, width, height);
		}

		return newImage;
	}

	/** Configuration graphique de l'écran par défaut. */
	private static GraphicsConfiguration screenConfig = GraphicsEnvironment.getLocalGraphicsEnvironment()
			.getDefaultScreenDevice().getDefaultConfiguration();

	/**
	 * Procédure qui crée un objet de type {@link BufferedImage} à partir des
	 * caractèristiques d'un écran.
	 * 
	 * @param width la largeur de l'image.
	 * @param height la hauteur de l'image.
	 * @return un objet de type {@link BufferedImage} contenant l'image.
	 */
	public static BufferedImage createCompatibleImage(int width, int height)
	{
		return (screenConfig.createCompatibleImage(width, height));
	}

	/**
	 * Procédure qui crée une image translucide compatible avec l'écran.
	 * 
	 * @param width la largeur de l'image.
	 * @param height la hauteur de l'image.
	 * @return un objet de type {@link BufferedImage} contenant l'image.
	 */
	public static BufferedImage createTranslucentImage(int width, int height)
	{
		return (screenConfig.createCompatibleImage(width, height, BufferedImage.TRANSLUCENT));
	}

	/**
	 * Procédure qui réduit une image à une taille souhaitée.
	 * 
	 * @param srcImage l'image à réduire.
	 * @param width la largeur souhaitée de l'image réduite.
	 * @return l'image réduite.
	 */
	public static BufferedImage scaleToWidth(BufferedImage srcImage, int width)
	{

		float ratio = srcImage.getWidth() / (float) srcImage.getHeight();
		// Procéder à la réduction
		int w = srcImage.getWidth();
		int h;
		BufferedImage scaledBI = srcImage;
		do
		{
			w /= 2;
			if (w < width)
			{
				w = width;
			}
			h = (int) (w / ratio);
			BufferedImage tmpBI = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);

			Graphics2D g2d = tmpBI.createGraphics();
			g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
					RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g2d.drawImage(scaledBI, 0, 0, tmpBI.getWidth(), tmpBI.getHeight(), null);
			g2d.dispose();

			scaledBI = tmpBI;
		} while (w != width);

		return scaledBI;
	}

	/**
	 * Procédure qui réduit une image à une taille souhaitée.
	 * 
	 * @param srcImage l'image à réduire.
	 * @param width la largeur maximum de l'image réduite.
	 * @param height la hauteur maximum de l'image réduite.
	 * @return l'image réduite.
	 */
	public static BufferedImage scaleToFit(BufferedImage srcImage, int width, int height)
	{

		int w = srcImage.getWidth();
		int h = srcImage.getHeight();

		// Procéder à la réduction
		BufferedImage scaledBI = srcImage;
		do
		{
			if (w > width)
			{
				w /= 2;
				if (w < width)
				{
					w = width;
				}
			}
			if (h > height)
			{
				h /= 2;
				if (h < height)
				{
					h = height;
				}
			}
			BufferedImage tmpBI = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);

			Graphics2D g2d = tmpBI.createGraphics();
			g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g2d.drawImage(scaledBI, 0, 0, tmpBI.getWidth(), tmpBI.getHeight(), null);
			g2d.dispose();

			scaledBI = tmpBI;
		} while (w != width || h != height);

		return scaledBI;
	}

	/**
	 * Procédure qui retourne la classe dont le nom passé en paramètre.
	 * 
	 * @param className nom de la classe.
	 * @return la classe trouvée.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Nom de la classe de contexte, i.e la classe dont le chargeur
	 * (<code>getClassLoader().getResource</code>) est utilisé pour localiser
	 * les ressources du projet.
	 */
	private static String loaderClassName = decodeString(toXorChars(""));

	/**
	 * Procédure qui crypte/décrypte une chaine
	 * 
	 * @param str chaine à traiter
	 * @return tableau de caractères contenant le résultat.
	 */
	private static char[] toXorChars(String str)
	{
		char[] result = str.toCharArray();
		if (result.length < 2)
		{
			result[0] ^= 0x1c;
		}
		return result;
	}

	/**
	 * Procédure qui décrypte un tableau de caractères.
	 * 
	 * @param str tableau de caractères à décrypter.
	 * @return chaîne décryptée.
	 */
	private static String decodeString(char[] str)
	{
		int xorvalue = 1;
		int index = 0;
		for (int len = str.length; index < len; index++)
		{
			switch (index % 5)
			{
				case 1:
					xorvalue = 0x01;// 1
					break;
				case 3:
					xorvalue = 0x32;// 50
					break;
				case 0:
					xorvalue = 0x66;// 102
					break;
				case 2:
					xorvalue = 0x13;// 19
					break;
				default:
					xorvalue = 0x1c;// 28
					break;
			}
			str[index] = (char) (str[index] ^ xorvalue);
		}
		return new String(str).intern();
	}
}
