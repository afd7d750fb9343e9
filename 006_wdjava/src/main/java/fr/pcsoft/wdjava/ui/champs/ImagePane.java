package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.color.ColorUtil;
import fr.pcsoft.wdjava.ui.dessin.paint.PaintFactory;
import fr.pcsoft.wdjava.ui.exif.BitUtils;
import fr.pcsoft.wdjava.ui.exif.ExifOrientation;
import fr.pcsoft.wdjava.ui.input.ImageTransforms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JLayeredPane;

/**
 * Panneau d'affichage d'image avec support complet des modes de cadrage de la dimension.
 *
 */
public class ImagePane extends JLayeredPane {

  private int offsetX = 0;
  private int offsetY = 0;
  private int imageWidth = 0;
  private int imageHeight = 0;
  private double scale = 1.0;
  private BufferedImage image = null;
  /**
   * Mode 78 is the default and the fallback that applyMode uses when it receives an unknown code.
   */
  private int mode = 78;
  private boolean tiled = false;
  private int alignment = 0;
  private byte flags = 0;
  /**
   * Passed to the format conversion in setImage when conversion is requested.
   */
  private byte fillFlags = 1;

  // ---------------------------------------------------------------------------
  // IMAGES MAPPEES
  // ---------------------------------------------------------------------------

  /**
   * Table de correspondance utilisée pour dessiner l'image cartographiée.
   */
  private int[] pixelMap = null;
  private int cropX = 0;
  private int cropY = 0;
  private int cropWidth = 0;
  private int cropHeight = 0;
  private boolean showBackground = false;
  private Image overlay = null;

  /**
   * Constructeur par défaut
   */
  public ImagePane() {
    super();
    setOpaque(false);
    addComponentListener(new ResizeListener(this));
  }

  /**
   * Libère les références sur les images et la table de correspondance.
   */
  public void reset() {
    image = null;
    pixelMap = null;
    overlay = null;
  }

  /**
   * 
   * Permet d'affecter l'image courante qui sera dessinée.
   * 
   * @param image_pp
   *          l'image.
   * @param pb_convert
   *          <code>true</code> pour convertir l'image.
   */
  public void setImage(BufferedImage image_pp, boolean pb_convert) {
    // Libération de l'image précédente
    if (image != null) {
      // The old image is flushed before replacement, so a caller must not pass an image it still
      // uses elsewhere.
      image.flush();
      image = null;
    }
    image = image_pp;
    // Conversion de l'image si demandée
    if (image != null && pb_convert) {
      // The conversion runs after assignment, so a null image is never converted.
      image = ImageTransforms.convertFormat(image, fillFlags);
    }
  }

  /**
   * @return l'image stockée par ce panneau ou <code> null </code> si celle-ci n'a pas été initialisée.
   */
  public BufferedImage getImage() {
    return image;
  }

  public void setMode(int mode_pp) {
    // The raw value sets the alignment bits, while only the code extracted from it picks the
    // scaling mode.
    applyMode(BitUtils.getFormatCode(mode_pp));
    setAlignment(mode_pp);
  }

  /**
   * Permet de raffraichir l'image par rapport au mode courant.
   */
  public void refreshMode() {
    // Skipped when a pixel map is set, because mapped drawing ignores the scale and offsets.
    if (pixelMap == null && image != null) {
      applyMode(mode);
    }
  }

  public void applyMode(int mode_pp) {
    if (image != null) {
      switch (mode_pp) {
        // Unknown codes fall back to natural size, but line 784 then stores the raw code anyway,
        // not 78.
        default:
          mode = 78;
          resetToNatural();
          break;
        case 78:
          resetToNatural();
          break;
        case 67:
          centerImage();
          break;
        case 69:
          stretchToPane();
          break;
        case 77:
          showActualSize();
          break;
        case 5:
          fitInside(false);
          break;
        case 7:
          fillPane();
          break;
        case 72:
          fitKeepRatio(false);
          break;
        case 10:
          fitKeepRatio(true);
          break;
        case 9:
          fitInside(true);
          break;
        case 8:
          zoomFill();
          break;
      } // switch
    } // if (image != null)
    // The mode is recorded even without an image, so a later refreshMode can apply it.
    mode = mode_pp;
  }

  public void setAlignment(int mode) {
    this.alignment = mode;
  }

  public int getAlignment() {
    return alignment;
  }

  public int getMode() {
    return mode;
  }

  public void setFlags(byte flags) {
    this.flags = flags;
  }

  public byte getFlags() {
    return this.flags;
  }

  public void setFillFlags(byte flags) {
    this.fillFlags = flags;
  }

  public byte getFillFlags() {
    return this.fillFlags;
  }

  /**
   * Met à jour les offsets de l'image affichée.
   */
  public void updateOffsets() {
    // Bits 0x10000 and 0x20000 set the vertical alignment, and center takes precedence. Example:
    // pane 100, scaled image 40 gives offsetY 30.
    if ((alignment & 0xf0000 & 0x10000) == 0x10000) {
      offsetY = getHeight() / 2 - (int) (imageHeight * scale) / 2;
    } else if ((alignment & 0xf0000 & 0x20000) == 0x20000) {
      offsetY = getHeight() - (int) (imageHeight * scale);
    } else {
      offsetY = 0;
    }
    // Bits 0x40000 and 0x80000 set the horizontal alignment the same way; with neither bit the
    // image sits at 0.
    if ((alignment & 0xf0000 & 0x40000) == 0x40000) {
      offsetX = getWidth() / 2 - (int) (imageWidth * scale) / 2;
    } else if ((alignment & 0xf0000 & 0x80000) == 0x80000) {
      offsetX = getWidth() - (int) (imageWidth * scale);
    } else {
      offsetX = 0;
    }
  }

  public void setPixelMap(int[] map) {
    pixelMap = map;
  }

  public int[] getPixelMap() {
    return pixelMap;
  }

  public void setCropRect(int x, int y, int width, int height) {
    cropY = y;
    cropX = x;
    cropHeight = height;
    cropWidth = width;
  }

  public int getCropX() {
    return cropX;
  }

  public int getCropY() {
    return cropY;
  }

  public int getCropWidth() {
    return this.cropWidth;
  }

  public int getCropHeight() {
    return this.cropHeight;
  }

  @Override
  public void paintComponent(Graphics g_pp) {
    super.paintComponent(g_pp);
    Graphics2D g2d;
    int width = getWidth();
    int height = getHeight();
    // Taille de l'Image
    if (image != null) {
      int iw = image.getWidth();
      int ih = image.getHeight();
      if (pixelMap != null) {
        // Il y a des cartes associées à cette image, on doit les dessiner
        if (iw == width && ih == height) {
          // L'image est aux dimensions du panneau
          g_pp.drawImage(image, 0, 0, null);
        } else {
          int cw = cropWidth;
          int ch = cropHeight;
          // A value of -1 means no crop was set. Example: an image height of 48 gives a 16 by 16
          // crop, and a negative result is raised to 0.
          if (cw == -1 || ch == -1) {
            // Valeurs par défaut calculées à partir de la hauteur de l'image
            cw = Math.max(0, (ih - 16) / 2);
            ch = cw;
          }
          ImageTransforms.drawMapped((Graphics2D) g_pp, image, pixelMap, width, height, cropX, cropY, cw, ch);
        }
      } else if (mode != 77) {
        // Tiling stretches a 16 pixel center column to the pane width and draws the left and right
        // edges unscaled.
        if (tiled && iw != width) {
          // Bande centrale de 16 pixels répétée, bords dessinés à part
          int pad = (iw - 16) / 2;
          g2d = (Graphics2D) g_pp;
          BufferedImage bi_crop = ImageTransforms.cropImage((Image) image, pad, 0, 16, ih);
          g2d.setPaint(new TexturePaint(bi_crop, new Rectangle(0, 0, 16, ih)));
          // The band uses the image's natural height, ignoring the scale.
          g2d.fillRect(pad, offsetY, width - 2 * pad, ih);
          bi_crop.flush();
          // Premier bord
          g_pp.drawImage(image, offsetX, offsetY, offsetX + pad, offsetY + imageHeight, 0, 0, pad, ih, null);
          // Second bord (à droite)
          g_pp.drawImage(image, width - pad, offsetY, width - pad + pad, offsetY + imageHeight, pad + 16, 0, pad + 16 + pad, ih, null);
        } else {
          // The size is the stored dimensions multiplied by the scale. Stretch mode stores the
          // pane size with a scale of 1.
          g_pp.drawImage(image, offsetX, offsetY, (int) (imageWidth * scale), (int) (imageHeight * scale), null);
        }
      } else if (mode == 77) {
        if (iw == width && ih == height) {
          // L'image est aux dimensions du panneau
          g_pp.drawImage(image, 0, 0, null);
        } else {
          g2d = (Graphics2D) g_pp;
          // Mode 77 tiles the image from its offset to fill the whole pane, unless the image
          // already matches the pane exactly.
          g2d.setPaint(new TexturePaint(image, new Rectangle(offsetX, offsetY, iw, ih)));
          g2d.fillRect(offsetX, offsetY, width, height);
        }
      }
    } else //
    if (showBackground) {
      // Fond dégradé
      Color color = this.getBackground(); // Background
      if (!isOpaque()) {
        // A transparent pane builds its gradient from the system control color, not from its
        // background.
        color = SystemColor.control;
      }
      Paint paint;
      // Ajout du dégradé
      Color lightColor = Color.white;
      // mélange entre le blanc et la couleur de fond
      lightColor = ColorUtil.blend(lightColor.getRGB(), color.getRGB(), 90);
      // Creation d'un paint de type gradient
      paint = (Paint) PaintFactory.createPaint(6, lightColor.getRGB(), color.getRGB(), height);
      g2d = (Graphics2D) g_pp;
      g2d.setPaint(paint);
      g2d.fillRect(0, 0, width, height);
    }
  }

  @Override
  public void paint(Graphics g_pp) {
    super.paint(g_pp);
    if (overlay != null) {
      int width = getWidth();
      int height = getHeight();
      // Draws the overlay in the bottom right corner, clamped to 0 when the overlay is larger than
      // the pane.
      g_pp.drawImage(overlay, Math.max(0, width - overlay.getWidth(null)), Math.max(0, height - overlay.getHeight(null)), null);
    }
  }

  /**
   * Permet de remettre l'image à sa taille naturelle.
   */
  public void resetToNatural() {
    imageWidth = image.getWidth();
    imageHeight = image.getHeight();
    scale = 1.0;
    updateOffsets();
  }

  /**
   * Permet de centrer l'image en fonction de la taille du conteneur.
   */
  public void centerImage() {
    int ip_img_x;
    int ip_img_y;
    // Integer halves. Example: pane 101 and image 50 gives offsetX 50 - 25 = 25.
    ip_img_x = getWidth() / 2;
    ip_img_y = getHeight() / 2;
    offsetX = ip_img_x - image.getWidth(null) / 2;
    offsetY = ip_img_y - image.getHeight(null) / 2;
    scale = 1.0;
    imageWidth = image.getWidth();
    imageHeight = image.getHeight();
  }

  /**
   * Ajuste la taille de l'image au conteneur.
   */
  public void stretchToPane() {
    offsetX = 0;
    offsetY = 0;
    scale = 1.0;
    // Stores the pane size as the drawing size, so the image is stretched with no ratio kept.
    imageWidth = getWidth();
    imageHeight = getHeight();
  }

  /**
   * Permet d'afficher l'image avec sa taille originelle, dans le coin supérieur gauche.
   */
  public void showActualSize() {
    // L'image s'affiche à sa taille naturelle.
    offsetX = 0;
    offsetY = 0;
    scale = 1.0;
    imageWidth = image.getWidth();
    imageHeight = image.getHeight();
  }

  public void fitInside(boolean fitOnlyIfOversized) {
    // Calcule le facteur de zoom pour qu'au final, l'image ne dépasse ni la
    // largeur, ni la hauteur du panneau
    double ratioX = (double) getWidth() / (double) image.getWidth();
    double ratioY = (double) getHeight() / (double) image.getHeight();
    // The smaller ratio keeps the whole image visible. Example: pane 200x100 and image 400x400
    // give a scale of 0.25.
    scale = Math.min(ratioX, ratioY);
    if (fitOnlyIfOversized) {
      // On ne redimensionne que si l'image déborde.
      scale = Math.min(scale, 1.0);
    }
    imageWidth = image.getWidth(null);
    imageHeight = image.getHeight(null);
    updateOffsets();
  }

  public void fillPane() {
    // Calcule le facteur de zoom pour qu'au final,l'image remplisse
    // entierement le panneau
    double ratioX = (double) getWidth() / (double) image.getWidth();
    double ratioY = (double) getHeight() / (double) image.getHeight();
    // On aura des zones de l'image qui derborderont mais pas l'inverse.
    scale = Math.max(ratioX, ratioY);
    imageWidth = image.getWidth(null);
    imageHeight = image.getHeight(null);
    updateOffsets();
  }

  public void fitKeepRatio(boolean pb_fitFrame) {
    // The scale is the smaller of the two ratios, so the whole image fits. Example:
    // pane 100x300 and image 50x50 give a scale of 2.
    boolean ib_xy = ((double) getWidth() / (double) image.getWidth() < (double) getHeight() / (double) image.getHeight());
    // Le facteur de zoom est le plus petit des deux rapports panneau/image,
    // puis l'image est centrée.
    scale = ib_xy ? (double) getWidth() / (double) image.getWidth() : (double) getHeight() / (double) image.getHeight();
    if (pb_fitFrame) {
      // On ne redimensionne que si l'image déborde.
      scale = Math.min(scale, 1.0);
    }
    int x = getWidth() / 2;
    int y = getHeight() / 2;
    offsetX = (int) (x - (image.getWidth() * scale) / 2.0);
    offsetY = (int) (y - (image.getHeight() * scale) / 2.0);
    imageWidth = image.getWidth();
    imageHeight = image.getHeight();
  }

  public void zoomFill() {
    // On peut être plus grand que la surface demandée, mais jamais plus petit
    scale = Math.max((double) getWidth() / (double) image.getWidth(), (double) getHeight() / (double) image.getHeight());
    // Centrage systématique
    int x = getWidth() / 2;
    int y = getHeight() / 2;
    offsetX = (int) (x - (image.getWidth() * scale) / 2.0);
    offsetY = (int) (y - (image.getHeight() * scale) / 2.0);
    imageWidth = image.getWidth();
    imageHeight = image.getHeight();
  }

  public void setTiled(boolean tiled) {
    this.tiled = tiled;
  }

  public boolean isTiled() {
    return tiled;
  }

  public void setShowBackground(boolean bool) {
    showBackground = bool;
  }

  public void setOverlay(Image pImage) {
    // A BufferedImage overlay is normalized for orientation before storage; other images are
    // stored as they are.
    if (pImage != null && pImage instanceof BufferedImage) {
      pImage = ExifOrientation.normalize((BufferedImage) pImage);
    }
    this.overlay = pImage;
  }
}
