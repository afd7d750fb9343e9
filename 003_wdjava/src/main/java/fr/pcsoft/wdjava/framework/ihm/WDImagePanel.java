/*
 * Draws a WDImage's picture in a transparent Swing panel. All state lives on the WDImage and is
 * reached through its static accessors: a cut-out rectangle of the source image, a display
 * rectangle, and the source, displayed and original images. On each paint, the cut-out of the
 * source becomes the displayed image, effects are applied, and the result is either drawn into the
 * display rectangle or tiled; the drawing layer goes on top. The layout methods set the display
 * rectangle from the panel's size, the transforms replace the source, and the repeat and tile
 * setters validate and clamp the cut-out, then repaint. Static wrappers expose these private
 * methods to the rest of the package.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.image.ImageTransform;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;

import javax.swing.JPanel;

class WDImagePanel extends JPanel {

  /**
   * Composant auquel appartient la classe interne.
   */
  private final WDImage image;

  public WDImagePanel(WDImage imageP) {
    super();
    image = imageP;
    // On bidouille le composant pour qu'il devienne
    // transparent
    setOpaque(false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void paint(Graphics g) {
    // The picture is painted first and the drawing layer second, at (0, 0), so drawings always lie
    // over the image.
    peindreImage(g);
    if (WDImage.getCalqueDessin(image) != null)
      g.drawImage(WDImage.getCalqueDessin(image), 0, 0, null);
  }

  private void peindreImage(Graphics g) {

    // Nothing is drawn until both the displayed and source images exist, or when the cut-out has
    // no area.
    if (WDImage.getImageAffichee(image) == null || WDImage.getImageSource(image) == null)
      return;

    if (WDImage.getHauteurDecoupe(image) <= 0 || WDImage.getLargeurDecoupe(image) <= 0)
      return;

    // Decoupe la partie de l'image source a afficher
    WDImage.setImageAffichee(image, WDImage.getImageSource(image).getSubimage(WDImage.getXDecoupe(image),
        WDImage.getYDecoupe(image), WDImage.getLargeurDecoupe(image), WDImage.getHauteurDecoupe(image)));

    // The displayed image is rebuilt from the source on every paint, so a scale applied earlier to
    // the displayed image is replaced here. getSubimage throws RasterFormatException if the
    // cut-out leaves the source.
    WDImage.appliquerEffets(image);

    // Mode 77 takes the tiling branch; every other mode draws the image scaled into the display
    // rectangle.
    if (WDImage.getModeAffichage(image) != 77)
      g.drawImage(WDImage.getImageAffichee(image), WDImage.getXAffichage(image), WDImage.getYAffichage(image),
          WDImage.getLargeurAffichage(image), WDImage.getHauteurAffichage(image), null);

    if (WDImage.getModeAffichage(image) == 77) {
      final Graphics2D bufferGraphics = (Graphics2D) g;
      // The tile is anchored at the display origin at the image's own size, and fillRect covers a
      // panel-sized area from there; for example, a 30 x 20 tile at (0, 0) in a 200 x 100 panel
      // gives 7 columns (the last cut at 200) and 5 rows.
      bufferGraphics.setPaint(new TexturePaint(WDImage.getImageAffichee(image),
          new Rectangle(WDImage.getXAffichage(image), WDImage.getYAffichage(image),
              WDImage.getImageAffichee(image).getWidth(null), WDImage.getImageAffichee(image).getHeight(null))));
      bufferGraphics.fillRect(WDImage.getXAffichage(image), WDImage.getYAffichage(image), getWidth(), getHeight());
    }
  }

  /**
   * Affiche la partie decoupee a sa taille reelle.
   */
  private void storeNaturalSize() {
    // The display size becomes the cut-out size, and the position then comes from the alignment
    // options.
    WDImage.setLargeurAffichage(image,
        WDImage.getLargeurDecoupe(image));
    WDImage.setHauteurAffichage(image, WDImage.getHauteurDecoupe(image));
    refreshAlignment(this);
  }

  /**
   * Centre l'image dans le panneau.
   */
  private void centerImage() {
    final int centerX = getWidth() / 2;
    final int centerY = getHeight() / 2;
    // The position is centred on the displayed image's size, but the display size is set from the
    // cut-out. For example, a 100 x 50 image in a 300 x 200 panel goes to (100, 75).
    final int leftX = centerX - WDImage.getImageAffichee(image).getWidth(null) / 2;
    final int topY = centerY
        - WDImage.getImageAffichee(image).getHeight(null) / 2;
    WDImage.setXAffichage(image, leftX);
    WDImage.setYAffichage(image, topY);
    WDImage.setLargeurAffichage(image, WDImage.getLargeurDecoupe(image));
    WDImage.setHauteurAffichage(image, WDImage.getHauteurDecoupe(image));
  }

  /**
   * Etire l'image sur tout le conteneur.
   */
  private void stretchToPanel() {
    // The display rectangle covers the whole panel, whatever the image's proportions.
    WDImage.setXAffichage(image, 0);
    WDImage.setYAffichage(image, 0);
    WDImage.setLargeurAffichage(image, getWidth());
    WDImage.setHauteurAffichage(image, getHeight());
  }

  /**
   * Pas d'effet sur l'image.
   */
  private void noScale() {
  }

  /**
   * Coin superieur gauche.
   */
  private void placeAtOrigin() {
    // The image is drawn at (0, 0) at its cut-out size, ignoring the alignment options.
    WDImage.setXAffichage(image, 0);
    WDImage.setYAffichage(image, 0);
    WDImage.setLargeurAffichage(image,
        WDImage.getLargeurDecoupe(image));
    WDImage.setHauteurAffichage(image, WDImage.getHauteurDecoupe(image));
  }

  /**
   * Ajuster au conteneur.
   */
  private void fitImageInside() {
    // The smaller ratio makes both dimensions fit. For example, an 800 x 400 image in a 400 x 300
    // panel gives ratios of 0.5 and 0.75, so the image is scaled by 0.5 to 400 x 200 and then
    // aligned by the options.
    final double ratioWidth = (double) getWidth() / (double) WDImage.getImageAffichee(image).getWidth();
    final double ratioHeight = (double) getHeight() / (double) WDImage.getImageAffichee(image).getHeight();
    applyScale(Math.min(ratioWidth, ratioHeight));
    WDImage.setLargeurAffichage(image, WDImage.getImageAffichee(image).getWidth(null));
    WDImage.setHauteurAffichage(image, WDImage.getImageAffichee(image).getHeight(null));
    refreshAlignment(this);
  }

  /**
   * Ajuster pour remplir le conteneur.
   */
  private void coverPanel() {
    final double ratioWidth = (double) getWidth() / (double) WDImage.getImageAffichee(image).getWidth();
    final double ratioHeight = (double) getHeight() / (double) WDImage.getImageAffichee(image).getHeight();
    // The larger ratio fills the panel and lets one dimension overflow. With the same 800 x 400
    // image and 400 x 300 panel, the scale is 0.75, giving 600 x 300; the alignment decides which
    // part is shown.
    applyScale(Math.max(ratioWidth, ratioHeight));
    WDImage.setLargeurAffichage(image, WDImage.getImageAffichee(image).getWidth(null));
    WDImage.setHauteurAffichage(image, WDImage.getImageAffichee(image).getHeight(null));
    refreshAlignment(this);
  }

  /**
   * Ajuster au conteneur et centrer les images.
   */
  private void fitImageCentered() {
    final double ratioWidth = (double) getWidth() / (double) WDImage.getImageAffichee(image).getWidth();
    final double ratioHeight = (double) getHeight() / (double) WDImage.getImageAffichee(image).getHeight();
    applyScale(Math.min(ratioWidth, ratioHeight));
    // This is the same fit as fitImageInside, but centred without the alignment options: 400 x 200
    // in a 400 x 300 panel goes to (0, 50).
    final int centerX = getWidth() / 2;
    final int centerY = getHeight() / 2;
    final int leftX = centerX - WDImage.getImageAffichee(image).getWidth() / 2;
    final int topY = centerY - WDImage.getImageAffichee(image).getHeight() / 2;
    WDImage.setXAffichage(image, leftX);
    WDImage.setYAffichage(image, topY);
    WDImage.setLargeurAffichage(image, WDImage.getImageAffichee(image).getWidth());
    WDImage.setHauteurAffichage(image, WDImage.getImageAffichee(image).getHeight());
  }

  /**
   * Ajuster pour remplir et centrer les images.
   */
  private void coverCentered() {
    final double ratioWidth = (double) getWidth() / (double) WDImage.getImageAffichee(image).getWidth();
    final double ratioHeight = (double) getHeight() / (double) WDImage.getImageAffichee(image).getHeight();
    applyScale(Math.max(ratioWidth, ratioHeight));
    // Centring an image that overflows gives a negative offset: 600 x 300 in a 400 x 300 panel
    // goes to (-100, 0).
    final int centerX = getWidth() / 2;
    final int centerY = getHeight() / 2;
    final int leftX = centerX - WDImage.getImageAffichee(image).getWidth() / 2;
    final int topY = centerY - WDImage.getImageAffichee(image).getHeight() / 2;
    WDImage.setXAffichage(image, leftX);
    WDImage.setYAffichage(image, topY);
    WDImage.setLargeurAffichage(image, WDImage.getImageAffichee(image).getWidth());
    WDImage.setHauteurAffichage(image, WDImage.getImageAffichee(image).getHeight());
  }

  /**
   * Creer un miroir horizontal de l'image.
   */
  private void flipImageHorizontally() {
    // The flips and the rotation replace the source image itself, so every later paint cuts from
    // the transformed image.
    WDImage.setImageSource(image, ImageTransform
        .flipHorizontal(WDImage.getImageSource(image)));
  }

  /**
   * Creer un miroir vertical de l'image.
   */
  private void flipImageVertically() {
    WDImage.setImageSource(image, ImageTransform
        .flipVertical(WDImage.getImageSource(image)));
  }

  /**
   * Tourner l'image d'un demi-tour.
   */
  private void rotateImage180() {
    WDImage.setImageSource(image, ImageTransform
        .rotate180(WDImage.getImageSource(image)));
  }

  /**
   * Applique une transformation de taille a l'image.
   * 
   * @param scale
   *          Le facteur d'echelle a appliquer.
   */
  private void applyScale(double scale) {
    // Only the displayed image is scaled; its size is read back afterwards to set the display
    // size.
    WDImage.setImageAffichee(image, ImageTransform
        .scaleImage(scale, WDImage.getImageAffichee(image)));
  }

  /**
   * Rendre la couleur de l'image transparente aux couleurs du coin
   * superieur gauche.
   */
  private void applyCornerTransparency() {
    // The transparency is built from the original image, not from the current source, and becomes
    // both the displayed image and the source; an earlier flip or rotation of the source is
    // therefore dropped.
    WDImage.setImageAffichee(image, ImageTransform
        .makeCornerTransparent(WDImage.getImageOriginale(image)));
    WDImage.setImageSource(image, WDImage.getImageAffichee(image));
  }

  /**
   * Rendre la couleur magenta de l'image transparente.
   */
  private void applyMagentaTransparency() {
    WDImage.setImageAffichee(image, ImageTransform
        .makeMagentaTransparent(WDImage.getImageOriginale(image)));
    WDImage.setImageSource(image, WDImage.getImageAffichee(image));
  }

  /**
   * Position relative de l'image.
   */
  private void alignImage() {
    // Alignement interne
    if ((WDImage.getOptionsCadrage(image) & 0xf0000 & 0x10000) == 0x10000) {
      // Within the bits 0xf0000, 0x10000 centres the image vertically and 0x20000 puts it at the
      // bottom; otherwise it goes to the top, and centring wins if both bits are set. For example,
      // a display height of 200 in a 300-pixel panel gives y = 50 when centred and 100 at the
      // bottom.
      WDImage.setYAffichage(image, getHeight() / 2 - WDImage.getHauteurAffichage(image) / 2);
    } else if ((WDImage.getOptionsCadrage(image) & 0xf0000 & 0x20000) == 0x20000)
      WDImage.setYAffichage(image, getHeight() - WDImage.getHauteurAffichage(image));
    else
      WDImage.setYAffichage(image, 0);
    // Horizontally, 0x40000 centres the image and 0x80000 puts it on the right; otherwise it goes
    // to the left.
    if ((WDImage.getOptionsCadrage(image) & 0xf0000 & 0x40000) == 0x40000)
      WDImage.setXAffichage(image, getWidth() / 2 - WDImage.getLargeurAffichage(image) / 2);
    else if ((WDImage.getOptionsCadrage(image) & 0xf0000 & 0x80000) == 0x80000)
      WDImage.setXAffichage(image, getWidth() - WDImage.getLargeurAffichage(image));
    else
      WDImage.setXAffichage(image, 0);
  }

  /**
   * Definit la largeur de la partie de l'image source a afficher (-1 : toute
   * la largeur).
   * 
   * @param periodeP
   *          La nouvelle taille.
   * @throws WDFrameworkException
   *           Si la taille est negative.
   */
  private void setRepeatWidth(int periodeP)
      throws WDFrameworkException {
    // The requested value is stored before validation, with -1 kept as it is, so setTileWidth can
    // still tell that the whole width was asked for; the request stays stored even when this call
    // then throws.
    WDImage.setLargeurDemandee(image, periodeP);
    int periode = periodeP;
    if (periode == -1)
      periode = WDImage.getImageSource(image).getWidth();
    // -1 has already become the source width, so only other negative values reach the exception.
    if (periode < 0)
      throw new WDFrameworkException(
          WDMSG
              .formatMessage2(WDImagePanel.encodedStrings[0],
                  image.getNom()
                      .getString(),
                  WDMSG
                      .getFallbackString(WDImagePanel.encodedStrings[1])));
    final int repete = Math.min(periode,
        WDImage.getImageSource(image).getWidth());
    WDImage.setLargeurLimitee(image, repete);
    // The cut-out width is also limited to what remains right of XDecoupe. For example, with a
    // source 500 wide, x = 400 and a period of 300, the limited width is 300 but the cut-out is
    // min(100, 300) = 100.
    WDImage.setLargeurDecoupe(image, Math
        .min(WDImage.getImageSource(image).getWidth()
            - WDImage.getXDecoupe(image), repete));
    WDImage.getComposantImage(image).repaint();
  }

  /**
   * Definit la hauteur de la partie de l'image source a afficher (-1 : toute
   * la hauteur).
   * 
   * @param periodeP
   *          La nouvelle taille.
   * @throws WDFrameworkException
   *           Si la taille est negative.
   */
  private void setRepeatHeight(int periodeP)
      throws WDFrameworkException {
    // The same rules as setRepeatWidth, applied to heights: -1 means the whole height and any
    // other negative value throws.
    WDImage.setHauteurDemandee(image, periodeP);
    int periode = periodeP;
    if (periode == -1)
      periode = WDImage.getImageSource(image).getHeight();
    else if (periode < 0)
      throw new WDFrameworkException(
          WDMSG
              .formatMessage2(WDImagePanel.encodedStrings[0],
                  image.getNom()
                      .getString(),
                  WDMSG
                      .getFallbackString(WDImagePanel.encodedStrings[2])));
    final int repete = Math.min(periode,
        WDImage.getImageSource(image).getHeight());
    WDImage.setHauteurLimitee(image, repete);
    WDImage.setHauteurDecoupe(image, Math.min(WDImage.getImageSource(image)
        .getHeight() - WDImage.getYDecoupe(image),
        repete));
    WDImage.getComposantImage(image).repaint();
  }

  /**
   * Definit la position horizontale de la partie de l'image source a
   * afficher.
   * 
   * @param largeurP
   *          La nouvelle valeur.
   * @throws WDFrameworkException
   *           Si la valeur est negative.
   */
  private void setTileWidth(int largeurP)
      throws WDFrameworkException {
    // The position is clamped to the source width. The cut-out width is whatever remains to the
    // right of it, capped by the requested width (the whole width for -1). For example, with a
    // source 500 wide, a request of -1 and x = 120, the cut-out is 380 wide. A position equal to
    // the width gives an empty cut-out, which paint skips.
    if (largeurP < 0)
      throw new WDFrameworkException(
          WDMSG
              .formatMessage2(WDImagePanel.encodedStrings[0],
                  image.getNom()
                      .getString(),
                  WDMSG
                      .getFallbackString(WDImagePanel.encodedStrings[3])));
    final int width = Math.min(largeurP,
        WDImage.getImageSource(image).getWidth());
    WDImage.setLargeurDecoupe(image, Math.min(
        WDImage.getImageSource(image).getWidth() - width,
        WDImage.getLargeurDemandee(image) == -1 ? WDImage.getImageSource(image).getWidth() : WDImage.getLargeurDemandee(image)));
    WDImage.setXDecoupe(image, width);
    WDImage.getComposantImage(image).repaint();
  }

  /**
   * Definit la position verticale de la partie de l'image source a afficher.
   * 
   * @param hauteurP
   *          La nouvelle valeur.
   * @throws WDFrameworkException
   *           Si la valeur est negative.
   */
  private void setTileHeight(int hauteurP)
      throws WDFrameworkException {
    // The same rules as setTileWidth, applied vertically.
    if (hauteurP < 0)
      throw new WDFrameworkException(
          WDMSG
              .formatMessage2(WDImagePanel.encodedStrings[0],
                  image.getNom()
                      .getString(),
                  WDMSG
                      .getFallbackString(WDImagePanel.encodedStrings[4])));
    final int height = Math.min(
        WDImage.getImageSource(image).getHeight(), hauteurP);
    WDImage.setHauteurDecoupe(image, Math.min(WDImage.getImageSource(image).getHeight()
        - height, WDImage.getHauteurDemandee(image) == -1 ? WDImage.getImageSource(image).getHeight() : WDImage.getHauteurDemandee(image)));
    WDImage.setYDecoupe(image, height);
    WDImage.getComposantImage(image).repaint();
  }

  /**
   * These static wrappers let the rest of the package call the private methods by passing the
   * panel; refreshAlignment is also used inside this class.
   */
  static void refreshAlignment(WDImagePanel image2) {
    image2.alignImage();
  }

  static void setRepeatHeightOf(WDImagePanel image2, int hauteurP) throws WDFrameworkException {
    image2.setRepeatHeight(hauteurP);
  }

  static void setRepeatWidthOf(WDImagePanel image2, int largeurP) throws WDFrameworkException {
    image2.setRepeatWidth(largeurP);
  }

  static void setTileWidthOf(WDImagePanel image2, int largeurP) throws WDFrameworkException {
    image2.setTileWidth(largeurP);
  }

  static void setTileHeightOf(WDImagePanel image2, int hauteurP) throws WDFrameworkException {
    image2.setTileHeight(hauteurP);
  }

  static void storeNaturalSizeOf(WDImagePanel image2) {
    image2.storeNaturalSize();
  }

  static void centerImageOf(WDImagePanel image2) {
    image2.centerImage();
  }

  static void stretchToPanelOf(WDImagePanel image2) {
    image2.stretchToPanel();
  }

  static void placeAtOriginOf(WDImagePanel image2) {
    image2.placeAtOrigin();
  }

  static void fitImageInsideOf(WDImagePanel image2) {
    image2.fitImageInside();
  }

  static void coverPanelOf(WDImagePanel image2) {
    image2.coverPanel();
  }

  static void fitImageCenteredOf(WDImagePanel image2) {
    image2.fitImageCentered();
  }

  static void coverCenteredOf(WDImagePanel image2) {
    image2.coverCentered();
  }

  static void noScaleOf(WDImagePanel image2) {
    image2.noScale();
  }

  static void flipImageHorizontallyOf(WDImagePanel image2) {
    image2.flipImageHorizontally();
  }

  static void flipImageVerticallyOf(WDImagePanel image2) {
    image2.flipImageVertically();
  }

  static void rotateImage180Of(WDImagePanel image2) {
    image2.rotateImage180();
  }

  static void applyCornerTransparencyOf(WDImagePanel image2) {
    image2.applyCornerTransparency();
  }

  static void applyMagentaTransparencyOf(WDImagePanel image2) {
    image2.applyMagentaTransparency();
  }

  /**
   * Built once when the class loads. Index 0 is the format given to formatMessage2, and indices 1
   * to 4 give the property text used by the four setters.
   */
  private static String[] encodedStrings = new String[] { decryptString(stringToChars("")),
      decryptString(stringToChars("")), decryptString(stringToChars("")),
      decryptString(stringToChars("")), decryptString(stringToChars("")) };

  private static char[] stringToChars(String s) {
    final char[] ac = s.toCharArray();
    // Only a one-character string has its character XORed with 0x1b here; any longer string is
    // returned unchanged.
    if (ac.length < 2 && ac.length > 0) {
      ac[0] ^= 0x1b;
    }
    return ac;
  }

  private static String decryptString(char[] as) {
    final char[] ac = as;
    int i = ac.length;
    for (int j = 0; i > j; j++) {
      as = ac;
      final char c = as[j];
      int i1 = 0;
      // Each character is XORed in place with one of five keys, chosen by its index modulo 5; the
      // result is interned.
      switch (j % 5) {
        case 0:
          i1 = 57;
          break;

        case 1:
          i1 = 87;
          break;

        case 2:
          i1 = 13;
          break;

        case 3:
          i1 = 69;
          break;

        default:
          i1 = 27;
          break;
      }
      as[j] = (char) (c ^ i1);
    }
    return (new String(ac)).intern();
  }
}
