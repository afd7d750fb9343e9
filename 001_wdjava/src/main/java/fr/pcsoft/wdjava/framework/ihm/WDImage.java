/*
 * WDImage is an image field control that keeps a loaded BufferedImage and draws it through an
 * ImageComponent panel placed inside the inherited container. Each value setter (path, byte array
 * or BufferedImage) releases the current image, loads the new one, reapplies the display mode,
 * re-renders any memory image and repaints. Transformations work on an ImageDrawer memory image:
 * the first call renders the panel with a MODE_ flag into a new ImageDrawer, and later calls
 * transform that drawer's image in place. Once a memory image exists, pixel queries, saving and
 * getValeur use it instead of the loaded path. Package-static accessors expose the private state
 * to drawing code.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.ext.ui.IWDImage;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.dessin.ImageDrawer;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorFactory;
import fr.pcsoft.wdjava.framework.ihm.graphics.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ihm.util.BackgroundUtil;

import java.awt.Color;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

/**
 * Extends WDAbstractImage for the shared display settings (path, symmetry, transparency, display
 * mode) and implements IWDImage through the wrapper methods near the end, which swallow
 * WDException.
 */
public class WDImage extends WDAbstractImage implements IWDImage {

  // Les différents modes de transformation des images.
  /** Pas de mode de changement de l'image */
  private static final int MODE_NONE = 0x0;
  /** Mode dans lequel on se trouve lorsqu'on fait une symétrie horizontale */
  private static final int MODE_FLIP_HORIZONTAL = 0x1;
  /** Mode dans lequel on se trouve lorsqu'on fait une symétrie verticale */
  private static final int MODE_FLIP_VERTICAL = 0x2;
  /** Mode dans lequel on se trouve lorsqu'on fait une rotation */
  private static final int MODE_ROTATE = 0x4;
  /** Mode dans lequel on se trouve lorsqu'on fait une inversion des couleurs */
  private static final int MODE_INVERT = 0x8;
  /** Une fonction de luminosité a été appelé */
  private static final int MODE_LUMINOSITY = 0x10;
  /** Une fonction de saturation a été appelé */
  private static final int MODE_SATURATION = 0x20;
  /** Une fonction de teinte a été appelé */
  private static final int MODE_HUE = 0x40;
  /** Une fonction de luminosité, saturation ou teinte a été appelé */
  private static final int MODE_TSL = 0x80;
  /** Une fonction de redimension a été appelé */
  private static final int MODE_RESIZE = 0x100;

  /**
   * Panel created in the constructor and returned by both getCompPrincipal and getCompConteneur;
   * its size drives resize detection, every render and the rotation center.
   */
  private ImageComponent drawComponent;
  private BufferedImage bufferedImage; // L'image en cours
  /**
   * Null unless setMode9Images sets it; while non-null, setTailleChamp does not reapply the
   * display mode on a resize.
   */
  private int[] mode9Images = null;

  /**
   * The four margins are written only by setMargeMode9Images and read only through the
   * package-static accessors below.
   */
  private int marginLeft = 0;
  private int marginTop = 0;
  private int marginRight = 0;
  private int marginBottom = 0;

  /**
   * Null until a transformation, a pixel query, getImageMemoire, fusionnerImage or copierImage
   * creates it; while set, transformations stack on its image instead of re-rendering the panel.
   */
  private ImageDrawer memoryImage = null;

  // Chaînes chiffrées, décodées au chargement de la classe.
  private static String[] encodedStrings = {
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      };

  public WDImage() {
    super();
    // The container is made non-opaque so that only the drawing panel's background, set by
    // appliquerCouleurFond, is painted.
    conteneur.setOpaque(false);
    drawComponent = new ImageDrawPanel(this);
    conteneur.add(drawComponent);
  }

  @Override
  public JComponent getCompPrincipal() {
    return drawComponent;
  }

  @Override
  public JComponent getCompConteneur() {
    return drawComponent;
  }

  @Override
  public void setValeur(String strValeur) {
    // releaseImages(false) flushes only the loaded image; the memory image is kept and re-rendered
    // from the new content by refreshMemoryImage.
    releaseImages(false);
    // A null or empty path clears the path and image, re-renders and repaints without loading;
    // unless WDConfig.controlFlag is set, it returns here.
    if (strValeur == null || strValeur.equals("")) {
      cheminImage = "";
      bufferedImage = null;
      if (!WDConfig.controlFlag) {
        refreshMemoryImage();
        majAffichage();
        return;
      }
    }
    cheminImage = strValeur;
    // Charge l'image.
    bufferedImage = ImageLoader.loadScaledImage(cheminImage, transparence, symetrie);
    // initParam gets false here and true in the byte-array overload; the BufferedImage overload
    // calls calculerDimensionInitiale instead.
    initParam(false);
    appliquerModeAffichage();
    refreshMemoryImage();
    majAffichage();
  }

  /**
   * Chargement de l'image à partir d'un tableau de byte.
   * @param image_en_binaire
   */
  public void setValeur(byte[] image_en_binaire) {
    // The path is cleared first, so a null array or a failed decode leaves no path and no loaded
    // image.
    releaseImages(false);
    cheminImage = "";

    ByteArrayInputStream lInput = null;
    try {
      if (image_en_binaire != null) {
        lInput = new ByteArrayInputStream(image_en_binaire);
        // ImageIO.read returns null when no installed reader recognises the bytes, so
        // bufferedImage can still be null after this line.
        bufferedImage = ImageIO.read(lInput);
      }
      initParam(true);
      appliquerModeAffichage();
    } catch (IOException e) {
    } finally {
      if (lInput != null) {
        try {
          lInput.close();
        } catch (IOException e) {
        }
      }
    }
    refreshMemoryImage();
    majAffichage();
  }

  public void setValeur(BufferedImage bImage) {
    releaseImages(false);
    cheminImage = "";
    // The caller's image is stored as given, not copied, so later symmetry or transparency changes
    // replace this reference.
    this.bufferedImage = bImage;
    calculerDimensionInitiale();

    appliquerModeAffichage(); // Pour mettre à jour les dimensions de l'image.
    refreshMemoryImage();
    majAffichage();
  }

  @Override
  public WDObjet getValeur() {
    // With a memory image in use, the value is a new WDChaine rather than the inherited path
    // value.
    if (memoryImage != null) {
      return new WDChaine();
    }
    return super.getValeur();
  }

  @Override
  public boolean isImageAffichee() {
    return bufferedImage != null;
  }

  /**
   * Without a memory image, copies the file at cheminImage to the stream in 4096-byte chunks and
   * returns true; a missing file writes the path's bytes in the platform charset and returns
   * false. With a memory image, the rendered panel is written with ImageIO. The stream is never
   * closed here.
   */
  @Override
  public boolean sauverImage(OutputStream fichier) {
    if (memoryImage == null) {
      if (!cheminImage.equals("")) {
        File fAImprimer = FileSystemUtils.resolveFile(cheminImage);
        FileInputStream fi = null;
        try {
          if (fAImprimer.exists()) {
            fi = new FileInputStream(fAImprimer);
            byte buffer[] = new byte[4096];
            int nbLus = -1;
            while ((nbLus = fi.read(buffer, 0, 4096)) != -1) {
              fichier.write(buffer, 0, nbLus);
              if (WDConfig.controlFlag) {
                return true;
              }
            }
            return true;
          }
          fichier.write(cheminImage.getBytes());
        } catch (IOException e) {
          Journal.log(encodedStrings[3], e);
        } finally {
          if (fi != null) {
            try {
              fi.close();
            } catch (IOException e) {
            }
          }
        }
      }
    } else {
      // getImageAffichee renders the current panel, so the saved image includes display mode and
      // background rather than just the memory image.
      BufferedImage img = getImageAffichee();
      if (img != null) {
        try {
          ImageIO.write(img, encodedStrings[1], fichier);
          img.flush();
          img = null;
          return true;
        } catch (IOException e) {
          Journal.log(encodedStrings[2], e);
        }
      } else {
        Journal.log(encodedStrings[0]);
      }
    }
    return false;
  }

  @Override
  public BufferedImage getImageAffichee() {
    BufferedImage imageAretourner = null;
    if (drawComponent != null) {
      // Renders the whole panel with MODE_NONE and zero parameters, so no transformation is
      // applied to the returned copy.
      imageAretourner = ImageComponent.renderImage(drawComponent, 0, 0, 0, 0, false);
    }
    return imageAretourner;
  }

  @Override
  public void setTailleChamp(int i, int j) {
    // Sizes are captured before the superclass resizes the field, so the work below runs only when
    // the panel size really changes.
    int oldWidth = drawComponent.getWidth();
    int oldHeight = drawComponent.getHeight();
    super.setTailleChamp(i, j);
    if (oldWidth != drawComponent.getWidth()
        || oldHeight != drawComponent.getHeight()) {
      if (mode9Images == null) {
        // On ne veut pas que le mode d'affichage ait un
        // effet sur un reaffichage d'image quand on est en
        // mode 9 images.
        appliquerModeAffichage();
      }
      if (memoryImage != null) {
        // The memory image is rendered again at the new panel size, which discards earlier
        // transformations stacked on it.
        memoryImage.setImage(ImageComponent.renderImage(drawComponent, 0, 0, 0, 0, false));
      }
      // Repaints here only for a maximized window.
      if (fenetre != null && fenetre.isMaximisee()) {
        majAffichage();
      }
    }
  }

  @Override
  public void setBulle(String texteBulle) {
    super.setBulle(texteBulle);
    // The tooltip is also set on the drawing panel, which fills the container.
    ToolTips.setToolTip(drawComponent, texteBulle);
  }

  @Override
  public void setLibelle(String texte) {
    champLibelle.getTexteLibelle().setText(texte);
    champLibelle.getCompPrincipal().setFont(champLibelle.getNouvellePolice());
    // The label is widened to its text's preferred width rounded up plus one pixel, for example
    // 40.2 becomes 42.
    champLibelle.setTailleChamp((int) Math.ceil(champLibelle.getTexteLibelle().getPreferredSize().getWidth()) + 1,
        champLibelle.getHeight());
  }

  @Override
  public WDChaine getLibelle() {
    return new WDChaine(champLibelle.getTexteLibelle().getText());
  }

  @Override
  public void setZoneClicage(boolean zoneClicage) {
    super.setZoneClicage(zoneClicage);
    // Click and move listeners are turned on only if listeners are not already active.
    if (!ecouteursActifs) {
      activerEcouteurClic();
      activerEcouteurMouvement();
    }
  }

  @Override
  protected int getLargeurOriginaleImage() {
    // Returns 0 with no loaded image, as does the height method below.
    if (bufferedImage != null) {
      return bufferedImage.getWidth();
    }
    return 0;
  }

  @Override
  protected int getHauteurOriginaleImage() {
    if (bufferedImage != null) {
      return bufferedImage.getHeight();
    }
    return 0;
  }

  @Override
  protected int getLargeurCompDessin() {
    return drawComponent.getWidth();
  }

  @Override
  protected int getHauteurCompDessin() {
    return drawComponent.getHeight();
  }

  @Override
  public void majAffichage(int x, int y, int width, int height) {
    // Repaints only once the window is open and shown; earlier calls do nothing.
    if (fenetre != null && fenetre.estOuverteEtAffichee()) {
      drawComponent.repaint(x, y, width, height);
    }
  }

  @Override
  public void majAffichage() {
    if (fenetre != null && fenetre.estOuverteEtAffichee()) {
      drawComponent.repaint();
    }
  }

  @Override
  public void setSymetrie(int wSymetrie) {
    // The superclass records the symmetry; with no image it is only stored and later passed to
    // loadScaledImage by setValeur(String).
    super.setSymetrie(wSymetrie);
    if (bufferedImage == null) {
      return;
    }
    // Applique la modification
    bufferedImage = ConvertisseurPixels.applySymmetry(bufferedImage, symetrie);
  }

  @Override
  public void symetrieHorizontale() {
    // With a memory image, its current image is flipped in place so transformations accumulate;
    // without WDConfig.controlFlag, this call returns here.
    if (memoryImage != null) {
      memoryImage.setImage(ConvertisseurPixels.flipHorizontal(memoryImage.getImage()));
      if (!WDConfig.controlFlag) {
        majAffichage();
        return;
      }
    }
    // First transformation: the panel is rendered with MODE_FLIP_HORIZONTAL and becomes the memory
    // image.
    memoryImage = new ImageDrawer(this,
        ImageComponent.renderImage(drawComponent, MODE_FLIP_HORIZONTAL, 0, 0, 0, false));
    majAffichage();
  }

  @Override
  public void symetrieVerticale() {
    // Same pattern as symetrieHorizontale, with a vertical flip.
    if (memoryImage != null) {
      memoryImage.setImage(ConvertisseurPixels.flipVertical(memoryImage.getImage()));
      if (!WDConfig.controlFlag) {
        majAffichage();
        return;
      }
    }
    memoryImage = new ImageDrawer(this,
        ImageComponent.renderImage(drawComponent, MODE_FLIP_VERTICAL, 0, 0, 0, false));
    majAffichage();
  }

  @Override
  public void redimesionner(int largeur, int hauteur) {
    if (memoryImage != null) {
      // The new size applies to the memory image only; the field and panel keep their size.
      memoryImage.setImage(ConvertisseurPixels.resize(
          memoryImage.getImage(),
          largeur,
          hauteur));
      if (!WDConfig.controlFlag) {
        majAffichage();
        return;
      }
    }
    memoryImage = new ImageDrawer(this,
        ImageComponent.renderImage(drawComponent, MODE_RESIZE, largeur, hauteur, 0, false));
    majAffichage();
  }

  @Override
  public void inverserCouleur() {
    if (memoryImage != null) {
      // Same stacking pattern as the flips, with color inversion.
      memoryImage.setImage(ConvertisseurPixels.invertColors(memoryImage.getImage()));
      if (!WDConfig.controlFlag) {
        majAffichage();
        return;
      }
    }
    memoryImage = new ImageDrawer(this,
        ImageComponent.renderImage(drawComponent, MODE_INVERT, 0, 0, 0, false));
    majAffichage();
  }

  @Override
  public void rotation(int wAngle) {
    if (memoryImage != null) {
      // Rotation is around the panel center, for example (100, 50) for a 200 by 100 panel.
      memoryImage.setImage(ConvertisseurPixels.rotate(
          memoryImage.getImage(),
          wAngle,
          new Point(drawComponent.getWidth() / 2, drawComponent.getHeight() / 2)));
      if (!WDConfig.controlFlag) {
        majAffichage();
        return;
      }
    }
    memoryImage = new ImageDrawer(this,
        ImageComponent.renderImage(drawComponent, MODE_ROTATE, wAngle, 0, 0, false));
    majAffichage();
  }

  @Override
  public void fusionnerImage(
      Image imageAChargeer,
      int dist_x,
      int dist_y,
      int largeur,
      int hauteur) {
    // Null images are ignored; negative offsets become 0, a negative size takes the source size,
    // and any other size is capped at it. For an 80-pixel-wide source, 120 and -1 both become 80.
    boolean exit = WDConfig.controlFlag;
    if (imageAChargeer != null) {
      dist_x = Math.max(0, dist_x);
      dist_y = Math.max(0, dist_y);
      if (largeur < 0) {
        largeur = imageAChargeer.getWidth(null);
        if (exit) {
          largeur = Math.min(largeur, imageAChargeer.getWidth(null));
        }
      } else {
        largeur = Math.min(largeur, imageAChargeer.getWidth(null));
      }
      if (hauteur < 0) {
        hauteur = imageAChargeer.getHeight(null);
        if (exit) {
          hauteur = Math.min(hauteur, imageAChargeer.getHeight(null));
        }
      } else {
        hauteur = Math.min(hauteur, imageAChargeer.getHeight(null));
      }
      // Effectue la fusion.
      getImageMemoire(false).mergeImage(
          imageAChargeer,
          dist_x,
          dist_y,
          largeur,
          hauteur);
      majAffichage();
    }
  }

  @Override
  public void copierImage(
      BufferedImage imageAChargeer,
      int x,
      int y,
      int largeur,
      int hauteur,
      int dist_x,
      int dist_y,
      int largeurDest,
      int hauteurDest) {
    if (imageAChargeer != null) {
      // Source and destination offsets are clamped to 0, and a negative or oversized source width
      // or height becomes the full source size.
      x = Math.max(0, x);
      y = Math.max(0, y);
      dist_x = Math.max(0, dist_x);
      dist_y = Math.max(0, dist_y);
      if (largeur < 0 || largeur > imageAChargeer.getWidth()) {
        largeur = imageAChargeer.getWidth();
      }
      if (hauteur < 0 || hauteur > imageAChargeer.getHeight()) {
        hauteur = imageAChargeer.getHeight();
      }
      // Cropping happens only when the requested rectangle differs from the whole source; for a
      // 100 by 50 source, x=0, y=0, largeur=300, hauteur=-1 copies it uncropped.
      if (x != 0 || y != 0 || largeur != imageAChargeer.getWidth() || hauteur != imageAChargeer.getHeight()) {
        imageAChargeer = ConvertisseurPixels.crop(
            imageAChargeer,
            x,
            y,
            largeur,
            hauteur);
      }
      // A negative destination size takes the panel's current size.
      if (largeurDest < 0) {
        largeurDest = drawComponent.getWidth();
      }
      if (hauteurDest < 0) {
        hauteurDest = drawComponent.getHeight();
      }
      // Effectue la copie.
      getImageMemoire(false).copyImage(
          imageAChargeer,
          dist_x,
          dist_y,
          largeurDest,
          hauteurDest);
      majAffichage();
    }
  }

  /**
   * A null source means this image. On this image, the memory-image pattern applies; for another
   * WDImage, this panel is rendered with the luminosity change and that image's value is replaced,
   * leaving this image unchanged.
   */
  public void setLuminosite(int newVal, WDImage source) {
    boolean exit = WDConfig.controlFlag;
    if (source == null) {
      setLuminosite(newVal, this);
      return;
    }
    if (source == this) {
      if (memoryImage != null) {
        memoryImage.setImage(
            ConvertisseurPixels.adjustLuminosity(
                memoryImage.getImage(),
                newVal));
        if (!exit) {
          majAffichage();
          return;
        }
      }
      memoryImage = new ImageDrawer(this,
          ImageComponent.renderImage(drawComponent, MODE_LUMINOSITY, newVal, 0, 0, false));
      majAffichage();
      if (!exit) {
        return;
      }
    }
    source.setValeur(ImageComponent.renderImage(drawComponent, MODE_LUMINOSITY, newVal, 0, 0, false));
  }

  /**
   * Same flow as setLuminosite; saturation is the second of adjustTSL's three adjustments, with
   * the others at 0.
   */
  public void setSaturation(int newVal, WDImage source) {
    boolean exit = WDConfig.controlFlag;
    if (source == null) {
      setSaturation(newVal, this);
      return;
    }
    if (source == this) {
      if (memoryImage != null) {
        memoryImage.setImage(ConvertisseurPixels.adjustTSL(
            memoryImage.getImage(),
            0,
            newVal,
            0));
        if (!exit) {
          majAffichage();
          return;
        }
      }
      memoryImage = new ImageDrawer(this,
          ImageComponent.renderImage(drawComponent, MODE_SATURATION, newVal, 0, 0, false));
      majAffichage();
      if (!exit) {
        return;
      }
    }
    source.setValeur(ImageComponent.renderImage(drawComponent, MODE_SATURATION, newVal, 0, 0, false));
  }

  /**
   * Same flow as setLuminosite; hue is the first of adjustTSL's three adjustments, with the others
   * at 0.
   */
  public void setTeinte(int newVal, WDImage source) {
    boolean exit = WDConfig.controlFlag;
    if (source == null) {
      setTeinte(newVal, this);
      return;
    }
    if (source == this) {
      if (memoryImage != null) {
        memoryImage.setImage(ConvertisseurPixels.adjustTSL(
            memoryImage.getImage(),
            newVal,
            0,
            0));
        if (!exit) {
          majAffichage();
          return;
        }
      }
      memoryImage = new ImageDrawer(this,
          ImageComponent.renderImage(drawComponent, MODE_HUE, newVal, 0, 0, false));
      majAffichage();
      if (!exit) {
        return;
      }
    }
    source.setValeur(ImageComponent.renderImage(drawComponent, MODE_HUE, newVal, 0, 0, false));
  }

  @Override
  public void setTSL(int teinte, int saturation, int luminosite, WDImage image) {
    boolean exit = WDConfig.controlFlag;
    if (image == null) {
      setTSL(teinte, saturation, luminosite, this);
      return;
    }
    if (image == this) {
      if (memoryImage != null) {
        memoryImage.setImage(ConvertisseurPixels.adjustTSL(
            memoryImage.getImage(),
            teinte,
            saturation,
            luminosite));
        if (!exit) {
          majAffichage();
          return;
        }
      }
      memoryImage = new ImageDrawer(this,
          ImageComponent.renderImage(drawComponent, MODE_TSL, teinte, saturation, luminosite, false));
      majAffichage();
      if (!exit) {
        return;
      }
    }
    image.setValeur(ImageComponent.renderImage(drawComponent, MODE_TSL, teinte, saturation, luminosite, false));
  }

  @Override
  public void setTransparence(int valeurTransparence) {
    // The superclass records the value; with no image loaded it is only stored and later used by
    // loadScaledImage.
    super.setTransparence(valeurTransparence);
    if (!isImageAffichee()) {
      return;
    }
    // Effectue le changement
    bufferedImage = ConvertisseurPixels.applyTransparency(bufferedImage, transparence);
  }

  @Override
  public void setCouleur(int nNoCouleur) {
    super.setCouleur(nNoCouleur);
    // The number is stored in the field after the superclass call, whatever the superclass did
    // with it.
    couleur = nNoCouleur;
  }

  @Override
  public void setCouleurFond(int nNoCouleur) {
    super.setCouleurFond(nNoCouleur);
    couleurFond = nNoCouleur;
  }

  @Override
  protected void appliquerCouleurFond(Color color) {
    // The panel is made opaque so that the background color is actually painted.
    drawComponent.setOpaque(true);
    ImageComponent.setBackgroundColor(drawComponent, color);
  }

  @Override
  protected void appliquerCouleur(int nNoCouleur) {
    // The color number is converted by ColorFactory and shown as the panel background.
    appliquerCouleurFond(ColorFactory.toColor(nNoCouleur));
  }

  @Override
  protected void appliquerTransparent() {
    appliquerCouleurFondTransparent();
  }

  @Override
  protected void appliquerCouleurFondTransparent() {
    // Non-opaque with a null background lets the parent's background show through.
    drawComponent.setOpaque(false);
    ImageComponent.setBackgroundColor(drawComponent, null);
  }

  @Override
  protected void setCadreExterieur(
      int modele,
      int couleur,
      int epaisseurHaut,
      int epaisseurDroite,
      int epaisseurBas,
      int epaisseurGauche) {
    // The frame color is first applied as background color, then the superclass draws the frame.
    setCouleurFond(couleur);
    super.setCadreExterieur(
        modele,
        couleur,
        epaisseurHaut,
        epaisseurDroite,
        epaisseurBas,
        epaisseurGauche);
  }

  @Override
  public int getCouleurPixel(int x, int y) throws ArrayIndexOutOfBoundsException {
    // Reading a pixel creates the memory image if needed, so later transformations stack on that
    // rendered copy.
    if (memoryImage == null) {
      memoryImage = new ImageDrawer(
          this,
          ImageComponent.renderImage(drawComponent, MODE_NONE, 0, 0, 0, false));
    }
    int pixel = memoryImage.getImage().getRGB(x, y);
    // The shift sign-extends and the mask keeps the alpha byte, for example 0x80FF0000 gives 0x80.
    int alpha = (pixel >> 24) & (0xFF);
    // A fully transparent pixel reports the container's background if it is opaque, otherwise the
    // background inherited from its parents.
    if (alpha == 0) {
      if (conteneur.isOpaque()) {
        pixel = conteneur.getBackground().getRGB();
        if (!WDConfig.controlFlag) {
          return pixel;
        }
      }
      pixel = BackgroundUtil.getInheritedBackground(conteneur).getRGB();
    }
    return pixel;
  }

  @Override
  public int getOpacitePixel(int x, int y) throws ArrayIndexOutOfBoundsException {
    if (memoryImage == null) {
      // The first pixel read creates the memory image with the last renderImage argument set to
      // true, unlike every other render here; an existing memory image is used as is.
      memoryImage = new ImageDrawer(this,
          ImageComponent.renderImage(drawComponent, MODE_NONE, 0, 0, 0, true));
    }
    // Coordinates outside the image make getRGB throw ArrayIndexOutOfBoundsException.
    return (memoryImage.getImage().getRGB(x, y) >> 24) & (0xFF);
  }

  @Override
  public ImageDrawer getImageMemoire(boolean bRefresh) {
    // Creates the memory image lazily from a plain render; unless WDConfig.controlFlag is set, a
    // new image is returned without the refresh step.
    if (memoryImage == null) {
      BufferedImage image = ImageComponent.renderImage(drawComponent, MODE_NONE, 0, 0, 0, false);
      memoryImage = new ImageDrawer(this, image);
      if (!WDConfig.controlFlag) {
        return memoryImage;
      }
    }
    if (bRefresh) {
      // The field is cleared during the render and restored afterwards, so the same ImageDrawer
      // object is kept while code reading the field meanwhile finds null.
      ImageDrawer image_memoire_temp = memoryImage;
      memoryImage = null;
      image_memoire_temp.setImage(ImageComponent.renderImage(drawComponent, MODE_NONE, 0, 0, 0, false));
      memoryImage = image_memoire_temp;
      majAffichage();
    }
    return memoryImage;
  }

  /**
   * Same re-render as getImageMemoire(true) but without a repaint, because every caller repaints
   * right after.
   */
  private void refreshMemoryImage() {
    if (memoryImage != null) {
      ImageDrawer image_memoire_temp = memoryImage;
      memoryImage = null;
      image_memoire_temp.setImage(ImageComponent.renderImage(drawComponent, MODE_NONE, 0, 0, 0, false));
      memoryImage = image_memoire_temp;
    }
  }

  private void releaseImages(boolean destroyMemoryImage) {
    if (bufferedImage != null) {
      bufferedImage.flush();
      bufferedImage = null;
    }
    // Only a true argument releases and drops the memory image; every call here passes false.
    if (destroyMemoryImage && memoryImage != null) {
      memoryImage.releaseImage();
      memoryImage = null;
    }
  }

  @Override
  public void libererImageMemoire() {
    if (memoryImage != null) {
      // After disposal the field is null, so the next transformation renders the panel afresh.
      memoryImage.dispose();
      memoryImage = null;
      majAffichage();
    }
  }

  protected void setMode9Images(int[] nTypeImages) {
    // The array is stored as given; only its null or non-null state matters in this class.
    mode9Images = nTypeImages;
  }

  public void setMargeMode9Images(
      int pMargeGauche,
      int pMargeHaut,
      int pMargeDroite,
      int pMargeBas) {
    // Parameters arrive as left, top, right, bottom and are stored in that meaning.
    marginTop = pMargeHaut;
    marginLeft = pMargeGauche;
    marginBottom = pMargeBas;
    marginRight = pMargeDroite;
  }

  @Override
  public void setHorizontalAlignment(int cadrageHorizontal) {
    try {
      // The wrapper methods below swallow WDException; getters then return 0, or an empty string
      // for the two string getters.
      setCadrageHorizontal(cadrageHorizontal);
    } catch (WDException e) {
    }
  }

  @Override
  public int getHorizontalAlignment() {
    try {
      return getCadrageHorizontal().getInt();
    } catch (WDException e) {
    }
    return 0;
  }

  @Override
  public void setVerticalAlignment(int cadrageVertical) {
    try {
      setCadrageVertical(cadrageVertical);
    } catch (WDException e) {
    }
  }

  @Override
  public int getVerticalAlignment() {
    try {
      return getCadrageVertical().getInt();
    } catch (WDException e) {
    }
    return 0;
  }

  @Override
  public void setImageWidth(int largeur) {
    try {
      setLargeurImage(largeur);
    } catch (WDException e) {
    }
  }

  @Override
  public int getImageWidth() {
    try {
      return getLargeurImage().getInt();
    } catch (WDException e) {
    }
    return 0;
  }

  @Override
  public void setImageHeight(int hauteur) {
    try {
      setHauteurImage(hauteur);
    } catch (WDException e) {
    }
  }

  @Override
  public int getImageHeight() {
    try {
      return getHauteurImage().getInt();
    } catch (WDException e) {
    }
    return 0;
  }

  @Override
  public String getInitialImage() {
    try {
      return getValeurInitiale().getString();
    } catch (WDException e) {
    }
    return "";
  }

  @Override
  public void setImage(String valeur) {
    try {
      // Delegates to setValeur(String), so an empty value clears the image.
      setValeur(valeur);
    } catch (WDException e) {
    }
  }

  @Override
  public WDChaine getImage() {
    // Returns the stored path, which the byte-array and BufferedImage setters leave empty.
    return new WDChaine(cheminImage);
  }

  public BufferedImage _getImage() {
    return bufferedImage;
  }

  @Override
  public String getImagePath() {
    try {
      return getValeur().getString();
    } catch (WDException e) {
    }
    return "";
  }

  @Override
  public int getDisplayMode() {
    try {
      return getImageMode().getInt();
    } catch (WDException e) {
    }
    // On a WDException the display mode defaults to 78.
    return 78;
  }

  @Override
  public void setDisplayMode(int mode) {
    try {
      setImageMode(mode);
    } catch (WDException e) {
    }
  }

  // Accès aux champs privés pour les composants de dessin du paquetage.
  static ImageComponent getDrawComponent(WDImage image) {
    // The package-static accessors give drawing code read access to private fields, returning the
    // stored references.
    return image.drawComponent;
  }

  static ImageDrawer getMemoryImage(WDImage image) {
    return image.memoryImage;
  }

  static BufferedImage getBufferedImage(WDImage image) {
    return image.bufferedImage;
  }

  static int[] getMode9Images(WDImage image) {
    return image.mode9Images;
  }

  static int getMarginLeft(WDImage image) {
    return image.marginLeft;
  }

  static int getMarginTop(WDImage image) {
    return image.marginTop;
  }

  static int getMarginRight(WDImage image) {
    return image.marginRight;
  }

  static int getMarginBottom(WDImage image) {
    return image.marginBottom;
  }

  private static char[] toXorChars(String s) {
    // Only strings shorter than two characters have their first character changed; longer ones
    // come back as an unchanged char array.
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] = (char) (chars[0] ^ 'Y');
    }
    return chars;
  }

  private static String fromXorChars(char[] chars) {
    // Each character is XORed with a mask that cycles every five positions, for example index 7
    // gives 7 % 5 = 2 and mask 0x10; the array is changed in place.
    for (int i = 0, max_i = chars.length; i < max_i; i++) {
      int mask = 0;
      switch (i % 5) {
      case 0: mask = 'O'; break;
      case 1: mask = 'R'; break;
      case 2: mask = 0x10; break;
      case 3: mask = 'M'; break;
      default: mask = 'Y';
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    // The result is interned, so equal strings share one instance.
    return new String(chars).intern();
  }

}
