package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.imagecache.ImageParams;
import fr.pcsoft.wdjava.framework.ihm.imagecache.ImageTransform;
import fr.pcsoft.wdjava.framework.ihm.paint.texture.TextureFactory;
import fr.pcsoft.wdjava.framework.ihm.support.ColorConverter;
import fr.pcsoft.wdjava.framework.ihm.support.ImageScaler;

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
 * Draws one image scaled, aligned, tiled or as a grid, plus an optional overlay in the
 * bottom-right corner. The scaling methods only set offsetX/offsetY, imageWidth/imageHeight and
 * scale, and paintComponent reads them.
 */
public class SuperChampPanel extends JLayeredPane {
    private int                 offsetX       = 0;

    private int                 offsetY       = 0;

    private int                 imageWidth    = 0;

    private int                 imageHeight   = 0;

    private double              scale         = 1.0;

    private BufferedImage       image         = null;

    /**
     * 78 maps to setActualSize in setScaleMode.
     */
    private int                 scaleMode     = 78;

    private boolean             tiled         = false;

    private int                 alignment     = 0;

    private byte                extraFlags    = 0;

    private byte                depth         = 1;

    /**
     * When non-null, painting goes through ImageScaler.paintGrid and applyScaleModeIfNeeded does
     * nothing.
     */
    private int[]               pixels        = null;

    private int                 gridX         = 0;
    private int                 gridY         = 0;

    private int                 gridOffsetX   = 0;
    private int                 gridOffsetY   = 0;

    /**
     * Si vrai, un dégradé est peint lorsqu'aucune image n'est affichée
     */
    private boolean               hasFallbackBackground=false;

    private Image overlayImage=null;
    
    public SuperChampPanel() {
        super();
        // Since the panel is non-opaque, the fallback gradient uses SystemColor.control unless
        // setOpaque(true) is called later.
        setOpaque(false);
        addComponentListener(new RedimensionListener(this));
    }

    /**
     * Supprime les images affichées
     */
    public void clearImages() {
        // Drops references only; unlike setImage, the old image is not flushed.
        this.image = null;
        this.pixels=null;
        this.overlayImage=null;
    }

    /**
     * Donne l'image à afficher dans le panneau
     * 
     * @param _image
     *            l'image à afficher
     * @param bDepth
     *            true si l'image doit être convertie dans la profondeur
     *            définie par setDepth
     */
    public void setImage(BufferedImage _image, boolean bDepth) {
        if (image != null) {
            image.flush();
            image = null;
        }
        image = _image;
        // Conversion uses the depth set at this call. A later setDepth does not reconvert the
        // image.
        if (image != null && bDepth) {
            image = ImageScaler.convertDepth(image, depth);    
        }
    }

    /**
     * Donne l'image affichée
     * 
     * @return BufferedImage
     */
    public BufferedImage getImage() {
        return image;
    }

    /**
     * Définit le type d'affichage et l'alignement de l'image à partir des
     * flags
     * 
     * @param flags
     *            un bitset 
     */
    public void loadImage(int flags) {
        // setScaleMode computes offsets with the alignment already stored, so the new alignment
        // flags only take effect at the next offset computation.
        setScaleMode(ImageParams.typeFromFlags(flags));
        setAlignment(flags);
    }    
    
    /**
     * Applique la stratégie d'échelle utilisée
     */
    public void applyScaleModeIfNeeded() {
        // Recomputes the layout for the stored mode. It does nothing in grid mode or without an
        // image.
        if (pixels == null && image != null) {
            setScaleMode(scaleMode);
        }
    }
    
    /**
     * Définit le mode d'affichage de l'image et applique la mise à l'échelle
     * correspondante
     * 
     * @param type
     *            le mode d'affichage
     */
    public void setScaleMode(int type) {
        // Without an image only the mode is stored, and applyScaleModeIfNeeded applies it later.
        if (image != null) {
            switch (type) {
            case 5:
                scaleToFit(false);
                break;
            case 7:
                scaleToCover();
                break;
            case 8:
                scaleToCoverCentered();
                break;
            case 9:
                scaleToFit(true);
                break;
            case 10:
                scaleToFitCentered(true);
                break;
            case 67:
                centerOriginal();
                break;
            case 69:
                stretchToFill();
                break;
            case 72:
                scaleToFitCentered(false);
                break;
            case 77:
                placeAtOrigin();
                break;
            case 78:
                setActualSize();
                break;
            default:
                scaleMode = 78;
                setActualSize();
                break;
            }
        }
        scaleMode = type;
    }

    /**
     * 
     * @param alignment
     *            les flags d'alignement
     * 
     * @see ImageParams
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * @see ImageParams
     * @return l'alignement en cours
     */
    public int getAlignment() {
        return alignment;
    }

    /**
     * @return le type d'échelle en cours
     */

    public int getScaleMode() {
        return scaleMode;
    }

    /**
     * 
     * @param extraFlags
     *            les flags
     * 
     * @see ImageParams
     */
    public void setExtraFlags(byte extraFlags) {
        this.extraFlags = extraFlags;
    }

    /**
     * @see ImageParams
     * @return les flags en cours
     */
    public byte getExtraFlags() {
        return extraFlags;
    }

    /**
     * Définit la profondeur (convertie lors de setImage)
     * 
     * @param depth
     *            byte
     */
    public void setDepth(byte depth) {
        this.depth = depth;
    }

    /**
     * Donne la profondeur en cours
     * 
     * @return byte
     */
    public byte getDepth() {
        return depth;
    }

    /**
     * Calcule la position de l'image dans le panel selon les bits
     * d'alignement vertical et horizontal
     */
    public void computeOffsets() {
        // Only bits 0x10000 to 0x80000 count. A vertical center takes priority over bottom.
        // Example: panel height 100, imageHeight 40, scale 1.5 gives 50 - 30 = 20.
        if ((alignment & 0xf0000 & 0x10000) == 0x10000) {
            offsetY = getHeight() / 2 - (int) (imageHeight * scale) / 2;
        } else if ((alignment & 0xf0000 & 0x20000) == 0x20000) {
            // Negative when the scaled image is taller than the panel, which shifts it above the
            // top edge.
            offsetY = getHeight() - (int) (imageHeight * scale);
        } else {
            offsetY = 0;
        }

        if ((alignment & 0xf0000 & 0x40000) == 0x40000) {
            offsetX = getWidth() / 2 - (int) (imageWidth * scale) / 2;
        } else if ((alignment & 0xf0000 & 0x80000) == 0x80000) {
            offsetX = getWidth() - (int) (imageWidth * scale);
        } else {
            offsetX = 0;
        }
    }

    public void setPixels(int[] i) {
        this.pixels = i;
    }

    public int[] getPixels() {
        return pixels;
    }

    /**
     * An offset of -1 makes paintComponent derive both offsets from the image height.
     */
    public void setGrid(int gridX, int gridY, int gridOffsetX, int gridOffsetY) {
        this.gridY = gridY;
        this.gridX = gridX;

        this.gridOffsetY = gridOffsetY;
        this.gridOffsetX = gridOffsetX;
    }

    public int getGridX() {
        return this.gridX;
    }

    public int getGridY() {
        return this.gridY;
    }

    public int getGridOffsetX() {
        return this.gridOffsetX;
    }

    public int getGridOffsetY() {
        return this.gridOffsetY;
    }

    /**
     * Surcharge
     * 
     * @see javax.swing.JComponent#paintComponent(Graphics)
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        int width = getWidth();
        int height = getHeight();
        
        if ( image != null) {
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            if (pixels != null ) {
                // Grid mode draws the image unchanged only when it matches the panel size exactly.
                if ( (imageWidth == width) && (imageHeight == height)) {
                    g.drawImage(image, 0, 0, null);
                } else {
                    int offsetX = gridOffsetX;
                    int offsetY = gridOffsetY;
                    // If either offset is -1, both become (imageHeight - 16) / 2, floored at 0.
                    // For example, a 48-pixel-high image gives 16.
                    if (offsetX == -1 || offsetY == -1) {
                        offsetX = Math.max(0, ((imageHeight - 16)/2));
                        offsetY = offsetX;
                    }
                    ImageScaler.paintGrid((Graphics2D) g, image, pixels, width, height,
                            gridX, gridY, offsetX, offsetY);
                }
            } else {
                // Mode 77 fills from the current offset with copies of the image anchored at that
                // offset.
                if ( scaleMode == 77) {
                    if ((imageWidth == width) && (imageHeight == height))         {
                        g.drawImage(image, 0,0,null);
                    } else {
                        Graphics2D g2 = (Graphics2D) g;
                        TexturePaint paint = new TexturePaint(image, new Rectangle(offsetX, offsetY, imageWidth, imageHeight));
                        g2.setPaint(paint);
                        g2.fillRect(offsetX, offsetY, width, height);
                    }                                        
                } else if ( !tiled || imageWidth==width) {
                    g.drawImage(image, offsetX, offsetY, (int) (this.imageWidth * scale),
                            (int) (this.imageHeight * scale), null);                
                } else {
                    // Bords gauche et droit dessinés tels quels, bande centrale de 16 pixels répétée entre eux
                    int x1=(imageWidth-16)/2;
                    Graphics2D g2 = (Graphics2D)g;
                    // With an image 40 wide, x1 is 12. Columns 12 to 27 repeat across width - 24
                    // pixels, and columns 0 to 11 and 28 to 39 are drawn at each edge.
                    BufferedImage bgTile=ImageScaler.subImage(image, x1,0,16, imageHeight);
                    g2.setPaint(new TexturePaint(bgTile,new Rectangle(x1,offsetY,16, imageHeight)));
                    g2.fillRect(x1, offsetY, width-2*x1, imageHeight);
                    // The strip is used only by this paint, so it is released at once.
                    bgTile.flush();
                    // Edges are drawn at the image's own height, not scaled.
                    g.drawImage(image, offsetX, offsetY, offsetX+x1, offsetY+this.imageHeight,0,0,x1,imageHeight,null);
                    g.drawImage(image,width-x1,offsetY,width-x1+x1,offsetY+this.imageHeight,x1+16,0,x1+16+x1,imageHeight,null);
                }
            }
        } else {
            // Gradient runs from the color blended toward white down to the color itself, over the
            // panel height.
            if (hasFallbackBackground) {
                Color c = getBackground();
                if (!isOpaque()) {
                    c = SystemColor.control;    
                }
                Graphics2D g2 = (Graphics2D) g;
                g2.setPaint((Paint)TextureFactory.getGradient(6,ColorConverter.blend(Color.white.getRGB(),c.getRGB(),90).getRGB(),c.getRGB(),height));
                g2.fillRect(0, 0, width, height);
            }
        }
    }

    /**
     * Surcharge
     * @see javax.swing.JComponent#paint(Graphics)
     */
    @Override
    public void paint(Graphics g) {
        // The overlay is painted after the children so it sits above them. Its position is clamped
        // to 0 when it is larger than the panel.
        super.paint(g);
        if ( overlayImage!=null) {
            int x1=getWidth();
            int y1=getHeight();            
            g.drawImage(overlayImage,Math.max(0, x1-overlayImage.getWidth(null)),Math.max(0,y1-overlayImage.getHeight(null)),null);
        }
    }
    /**
     * Affiche l'image à sa taille d'origine sans échelle en l'alignant selon
     * l'alignement en cours
     */
    public void setActualSize() {
        // Needs a non-null image, as do all layout methods below.
        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
        scale = 1.0;
        computeOffsets();
    }

    /**
     * Affiche l'image à sa taille d'origine sans échelle mais en l'alignant au
     * centre du panel
     */
    public void centerOriginal() {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        offsetX = centerX - image.getWidth(null) / 2;
        offsetY = centerY - image.getHeight(null) / 2;
        scale = 1.0;
        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
    }

    /**
     * Affiche l'image étirée à la taille du panel
     */
    public void stretchToFill() {
        // The panel size is stored as the image size with scale 1, so the draw stretches to fill.
        // A later resize needs a new call to take effect.
        offsetX = 0;
        offsetY = 0;
        scale = 1.0;
        imageWidth = getWidth();
        imageHeight = getHeight();
    }

    /**
     * Affiche l'image à sa taille d'origine en l'ancrant en haut à gauche
     */
    public void placeAtOrigin() {
        offsetX = 0;
        offsetY = 0;
        scale = 1.0;
        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
    }

    /**
     * Adapte la taille de l'image sans déformation à celle du panel et aligne
     * l'image selon l'alignement en cours. Le choix de la taille retenue est le
     * plus petit des deux rapports hauteur/largeur entre l'image et le
     * composant
     */
    public void scaleToFit(boolean noEnlarge) {

        // The smaller ratio keeps the whole image visible. Example: panel 200x100, image 400x100
        // gives min(0.5, 1.0) = 0.5, so the image is 200x50.
        scale = Math.min(((double) getWidth()) / ((double) image.getWidth()),
                ((double) getHeight()) / ((double) image.getHeight()));
        if (noEnlarge) {
            // Caps the ratio at 1 so smaller images are never enlarged.
            scale = Math.min(scale, 1.0);
        }
        imageWidth = image.getWidth(null);
        imageHeight = image.getHeight(null);
        computeOffsets();
    }

    /**
     * Adapte la taille de l'image sans déformation à celle du panel et aligne
     * l'image selon l'alignement en cours. Le choix de la taille retenue est le
     * plus grand des deux rapports hauteur/largeur entre l'image et le
     * composant
     */
    public void scaleToCover() {
        // The larger ratio fills the panel. With the same example it gives 1.0, so the image is
        // 400x100, overflowing horizontally and placed by the alignment.
        scale = Math.max(((double) getWidth()) / ((double) image.getWidth()),
                ((double) getHeight()) / ((double) image.getHeight()));
        imageWidth = image.getWidth(null);
        imageHeight = image.getHeight(null);
        computeOffsets();
    }

    /**
     * Adapte la taille de l'image sans déformation à celle du panel et aligne
     * l'image au centre. Le rapport retenu est le plus petit des deux
     * rapports panel/image
     */
    public void scaleToFitCentered(boolean noEnlarge) {

        // The smaller of the two ratios is kept, so the whole image fits. Example:
        // panel 300x200, image 100x400 gives 200/400 = 0.5, so the image is 50x200.
        if (((double) getWidth()) / ((double) image.getWidth()) < ((double) getHeight()) / ((double) image.getHeight())) {
            scale = ((double) getWidth()) / ((double) image.getWidth());
        } else {
            scale = ((double) getHeight()) / ((double) image.getHeight());
        }

        if (noEnlarge) {
            scale = Math.min(scale, 1.0);
        }

        // L'image sera toujours aligné au centre
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Offsets are computed from the unrounded scaled size, then truncated.
        offsetX = (int) (centerX - image.getWidth() * scale / 2);
        offsetY = (int) (centerY - image.getHeight() * scale / 2);

        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
    }

    /**
     * Adapte la taille de l'image sans déformation à celle du panel et aligne
     * l'image au centre. Le choix de la taille retenue est le plus grand des
     * deux rapports hauteur/largeur entre l'image et le composant
     */
    public void scaleToCoverCentered() {
        scale = Math.max(((double) getWidth()) / ((double) image.getWidth()),
                ((double) getHeight()) / ((double) image.getHeight()));

        // L'image sera toujours aligné au centre
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        offsetX = (int) (centerX - image.getWidth() * scale / 2);
        offsetY = (int) (centerY - image.getHeight() * scale / 2);

        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
    }

    /**
     * Indique si l'image doit être affichée "tuilée"
     * 
     * @param tiled
     */
    public void setTiled(boolean tiled) {
        this.tiled = tiled;
    }

    /**
     * @return true si l'image est affichée "tuilée" (i.e. bande centrale
     *         répétée horizontalement entre les bords de l'image)
     */
    public boolean isTiled() {
        return tiled;
    }

    public void setFallbackBackground(boolean bFallback) {
        hasFallbackBackground=bFallback;
    }
    
    public void setOverlayImage(Image overlayImage) {
        // Only BufferedImage overlays are converted; other Image types are kept as given.
        if ( overlayImage!=null && (overlayImage instanceof BufferedImage) ) {
            overlayImage=ImageTransform.toDisplayImage((BufferedImage)overlayImage);
        }
        
        this.overlayImage = overlayImage;
    }
}
