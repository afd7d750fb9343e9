package fr.pcsoft.wdjava.framework.ihm.draw;

import fr.pcsoft.wdjava.crypto.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Classe gérant la synchro entre une image Java et une image WDImage
 */
public class ShapePainter {
    // Variables globales

    // Dimension des motifs (Patterns Hachuré)
    private static final int PATTERN_SIZE = 8;

    // Type de Hachure

    private static final int HATCH_HORIZONTAL = 0;
    private static final int HATCH_VERTICAL = 1;
    private static final int HATCH_DIAGONAL_DOWN = 2;
    private static final int HATCH_DIAGONAL_UP = 3;
    private static final int HATCH_CROSS = 4;
    private static final int HATCH_DIAGONAL_CROSS = 5;


    // Arc de cercle ouvert Valeur utilisée dans drawArc().
    public static final int TYPE_ARC_OUVERT = 0;
    // Arc de cercle reliant les extrémités par une corde. Valeur utilisée
    // dans drawArc()
    public static final int TYPE_ARC_CORDE = 1;
    // Portion de cercle. Valeur utilisée dans drawArc()
    public static final int TYPE_ARC_PORTION = 2;

    // Stroke pour la largeur par défaut
    private final static BasicStroke thinStroke = new BasicStroke(1.0F);

    // image manipulée
    private BufferedImage image = null;
    private Graphics2D graphics;

    // Image de l'interface
    private WDImage wdImage = null;

    // Peinture courante de la zone
    private Paint paint = Color.white;

    // Couleur couramment utilisée pour les dessins
    private Color color = null;
    // FOnt utilisé
    private Font font = null;

    // indique si le texte est barré
    private boolean strikeThrough = false;

    // Indique si le texte est souligné
    private boolean underline = false;

    // orientation du texte (en radians)
    private double angle = 0.0;

    // Epaisseur du trait des affichages
    private int lineWidth = 1;

    private static String fontName = decode(toCharArray(""));

    /**
     * Constructeur
     *
     * @param wdImage
     * @param image
     */
    public ShapePainter(WDImage wdImage, BufferedImage image) {
        this.wdImage = wdImage;
        setImage(image);
    }

    /**
     * Définition de l'image manipulée par ce gérer de dessin
     */
    public void setImage(BufferedImage image) {
        // On libère l'image qui va être remplacée
        release();
        // On mémorise la nouvelle image
        this.image = image;
        graphics = (Graphics2D) this.image.getGraphics();
    }

    public BufferedImage getImage2() {
        return image;
    }

    public WDImage getWDImage() {
        return wdImage;
    }

    /**
     * Méthode appelée sur la destruction de l'objet afin de libérer les
     * ressources de l'image
     */
    public void release() {
        if (graphics != null) {
            graphics.dispose();
            graphics = null;
        }
        if (image != null) {
            image.flush();
            image = null;
        }
    }

    /**
     * Destruction de l'objet
     */
    public void dispose() {
        // On libère les ressources liées à la couleur de fill
        releasePaint();
        // Suppression du context graphic et de l'image associée...
        graphics.dispose();
        image.flush();
        graphics = null;
        image = null;
        // On détruit le pointeur vers la structure d'image
        wdImage = null;
    }

    /**
     * Libération de la ressource nommée 'paint'
     */
    private void releasePaint() {
        // On libère les ressources liées à la couleur de fill
        if (paint != null) {
            if (paint instanceof java.awt.TexturePaint) {
                ((TexturePaint) paint).getImage().flush();
            }
        }
        paint = null;
    }

    /**
     * Tracé d'une ligne droite
     */
    public void drawLine(int x1, int y1, int x2, int y2, Color couleur, int iEpaisseur) {
        BasicStroke stOld = (BasicStroke) graphics.getStroke();

        if (iEpaisseur < 0) {
            iEpaisseur = lineWidth;
        }

        Color currentColor = color;
        if (couleur != null) {
            currentColor = couleur;
            graphics.setStroke(thinStroke);
        } else {
            // Gestion de l'épaisseur si elle a changé
            if (iEpaisseur != stOld.getLineWidth()) {
                graphics.setStroke(new BasicStroke(iEpaisseur));
            }
        }

        if (currentColor != null) {
            graphics.setColor(currentColor);
            // Dessin de l'image
            graphics.drawLine(x1, y1, x2, y2);
            // Mise à jour du WDImage
            wdImage.majAffichage(Math.min(x1, x2) - lineWidth, Math.min(y1, y2) - lineWidth, Math.abs(x1 - x2) + 2
                    * lineWidth, Math.abs(y1 - y2) + 2 * lineWidth);
        }

        // Restaure le stroke après le drawLine
        graphics.setStroke(stOld);
    }

    /**
     * Tracé d'un point
     */
    public void drawPoint(int x, int y, Color couleur) {
        Color currentColor = color;
        if (couleur != null) {
            currentColor = couleur;
        }

        if (currentColor != null) {
            Stroke oldStroke = graphics.getStroke();
            graphics.setStroke(thinStroke);
            graphics.setColor(currentColor);
            graphics.drawLine(x, y, x, y);
            wdImage.majAffichage(x, y, 1, 1);
            graphics.setStroke(oldStroke);
        }
    }

    /**
     * Tracé d'une ellipse
     */
    public void drawEllipse(int x1, int y1, int x2, int y2, Color mustFillColor, Color mustLineColor) {
        Ellipse2D.Float obj = new Ellipse2D.Float();
        obj.x = Math.min(x1, x2);
        obj.y = Math.min(y1, y2);
        obj.width = Math.abs(x1 - x2);
        obj.height = Math.abs(y1 - y2);
        // Dessin de la forme associée
        drawShape(obj, mustFillColor, mustLineColor);
    }

    /**
     * Tracé de rectangle
     */
    public void drawRect(int x1, int y1, int x2, int y2, Color mustFillColor, Color mustLineColor) {
        Rectangle2D.Float obj = new Rectangle2D.Float();
        obj.x = Math.min(x1, x2);
        obj.y = Math.min(y1, y2);
        obj.width = Math.abs(x1 - x2);
        obj.height = Math.abs(y1 - y2);
        // Dessin de la forme associée
        drawShape(obj, mustFillColor, mustLineColor);
    }

    /**
     * Tracé de polygone
     */
    public void drawPolygon(int nb, int[] x, int[] y, Color mustFillColor, Color mustLineColor) {
        Polygon obj = new Polygon(x, y, nb);
        // Dessin de la forme associée
        drawShape(obj, mustFillColor, mustLineColor);
    }

    /**
     * Dessiner un arc de cercle
     *
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @param x3
     * @param y3
     * @param x4
     * @param y4
     * @param mustFillColor
     * @param mustLineColor
     * @param iType
     */
    public void drawArc(
            int x1, int y1, int x2, int y2,
            int x3, int y3, // Débutpartie visible
            int x4, int y4, // Fin partie visible
            Color mustFillColor, Color mustLineColor, int iType) {
        Rectangle2D.Float rect = new Rectangle2D.Float();
        rect.x = Math.min(x1, x2);
        rect.y = Math.min(y1, y2);
        rect.width = Math.abs(x1 - x2);
        rect.height = Math.abs(y1 - y2);
        Arc2D.Float obj = new Arc2D.Float(rect, 0, 0, iType);
        obj.setArcType(iType);

        // On compute l'angle de début et l'extent (Recherche du centre...)
        double cx = obj.getCenterX(), cy = obj.getCenterY(), w = obj
                .getWidth(), h = obj.getHeight();
        double dx = w * (cy - y3), dy = h * (x3 - cx);
        double angleStart = Math.atan2(dx, dy);
        dx = w * (cy - y4);
        dy = h * (x4 - cx);
        double angleExtent = Math.atan2(dx, dy) - angleStart;
        if (angleExtent <= 0) {
            angleExtent += 2 * Math.PI;
        }

        obj.setAngleStart(Math.toDegrees(angleStart));
        obj.setAngleExtent(Math.toDegrees(angleExtent));

        // Dessin de la forme associée
        if (iType == TYPE_ARC_OUVERT) {
            Stroke strokeOld = graphics.getStroke();
            Color strokeColorOld = color;
            Color currentColor = strokeColorOld;
            if (mustLineColor != null) {
                currentColor = mustLineColor;
                graphics.setStroke(thinStroke);
            }

            if (currentColor != null) {
                graphics.setColor(currentColor);
                // Dessin des lignes
                graphics.draw(obj);
            }
            // restore de l'épaisseur du trait
            graphics.setStroke(strokeOld);
            // Mise à jour du WDImage
            wdImage.majAffichage(((int) obj.x) - lineWidth, ((int) obj.y) - lineWidth, ((int) obj.width) + 2
                    * lineWidth, ((int) obj.height) + 2 * lineWidth);
        } else {
            drawShape(obj, mustFillColor, mustLineColor);
        }

    }

    /**
     * Dessiner du texte au point (x,y) donné.
     * IMPORTANT: le (x,y) indiqué correspond au point ou l'on aloigne le texte,
     * or il semble que par défaut le texte est positionné en y, cette valeur
     * correspond en fait au positionnement de la baseLine de la police et non le
     * y reel. Afin de corriger cela on calcule le vrai y a partir d'un
     * FontMetrics du Font apres cela le resultat est correcte
     *
     * @param x         position en x
     * @param y         position en y
     * @param s         le texte
     * @param color_set couleur du texte
     * @param bRawText  si vrai, le texte est dessiné sans interprétation
     */
    public void drawText(int x, int y, String s, Color color_set, boolean bRawText) {
        final AffineTransform at = graphics.getTransform();

        Color currentColor = color;
        if (color_set != null) {
            currentColor = color_set;
        }

        if (currentColor == null) {
            return;
        }
        if (angle != 0.0) {
            graphics.setTransform(AffineTransform.getRotateInstance(angle, x, y));
        }

        graphics.setColor(currentColor);

        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        Font fontOrig = getOrCreateFont();

        graphics.setFont(fontOrig);

        // Obtention d'un FontMetrics afin de connaitre la vrai position
        // verticale du texte, cf. commentaire de la mÈthode
        FontMetrics fm = graphics.getFontMetrics(fontOrig);
        int stringWidth;
        int iHeight = fm.getHeight();
        y = y + fm.getAscent();
        // Le texte n'est interprété (mnemonic) que si le paramètre est à faux
        if (!bRawText) {
            // Interpretation du texte
            StringBuffer buf = new StringBuffer();
            int iMnemonicIndex = StringUtils.appendUnescaped(s, buf);
            s = buf.toString();
            // Prise en compte du mnemonic
            if (!underline) {
                BasicGraphicsUtils.drawStringUnderlineCharAt(graphics, s, iMnemonicIndex, x, y);
            } else {
                graphics.drawString(s, x, y);
            }
        } else {
            graphics.drawString(s, x, y);
        }
        // Gestion du underline / strikeThrough
        stringWidth = fm.stringWidth(s);
        int lineWidth = FontUtils.pixelsToPoints(fontOrig.getSize()) / 13 + 1;

        // On souligne le texte
        if (underline) {
            // On trace la ligne de underline
            graphics.fillRect(x, y + 1, stringWidth, lineWidth);
        }
        if (strikeThrough) {
            // On trace la ligne de strikeThrough a la moitié du texte
            graphics.fillRect(x, y - (fm.getAscent() / 3), stringWidth, lineWidth);
        }

        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

        // majAffichage effectif : si le texte est orienté, on met à jour toute l'image
        if (angle > 0) {
            wdImage.majAffichage();
        } else {
            wdImage.majAffichage(x, y - iHeight - fm.getAscent(), stringWidth + 10, iHeight * 2);
        }

        graphics.setTransform(at);
    }

    /**
     * Méthode permettant de dessiner une image
     *
     * @param image
     * @param x
     * @param y
     * @param w
     * @param h
     */
    public void drawImage(java.awt.Image image, int x, int y, int w, int h) {
        if (image != null) {
            Shape oldClip = graphics.getClip();
            graphics.setClip(x, y, w, h);

            graphics.drawImage(image, x, y, null);

            graphics.setClip(oldClip);
        }
    }

    /**
     * Méthode permettant de dessiner une image
     *
     * @param x
     * @param y
     * @param w
     * @param h
     */
    public void drawImageScaled(java.awt.Image image, int x, int y, int w, int h) {
        if (image != null) {
            graphics.drawImage(image, x, y, w, h, null);
        }
    }

    /**
     * Remplissage de l'image à partir d'un point
     */
    public void fillPixel(int x, int y, int rgb) {
        // -1 : on utilise la peinture courante si c'est une couleur, sinon du blanc
        if (rgb == -1) {
            if (paint instanceof Color) {
                rgb = ((Color) paint).getRGB();
            } else {
                rgb = Color.WHITE.getRGB();
            }
        }
        this.image = ImageTools.floodFill(image, x, y, rgb);
        wdImage.majAffichage();
    }

    /**
     * Tracé d'une forme
     */
    private void drawShape(Shape obj, Color mustFilledColor, Color mustLineColor) {
        Stroke strokeOld = graphics.getStroke();

        Paint currentColor = paint;
        if (mustFilledColor != null) {
            currentColor = mustFilledColor;
        }

        if (currentColor != null) {
            graphics.setPaint(currentColor);
            graphics.fill(obj);
        }

        Color currentLineColor = color;
        if (mustLineColor != null) {
            currentLineColor = mustLineColor;
            graphics.setStroke(thinStroke);
        }

        if (currentLineColor != null) {
            graphics.setColor(currentLineColor);
            graphics.draw(obj);
        }

        graphics.setStroke(strokeOld);

        // Mise à jour du WDImage
        java.awt.Rectangle rect = obj.getBounds();
        wdImage.majAffichage(rect.x - lineWidth, rect.y - lineWidth, rect.width + 2 * lineWidth, rect.height + 2
                * lineWidth);
    }

    /**
     * Creation d'un pattern de hachure
     */
    private TexturePaint createHatchPaint(int hatch, Color color) {
        BufferedImage im = ImageTools.createImage(PATTERN_SIZE, PATTERN_SIZE, true);
        java.awt.Graphics2D g = (java.awt.Graphics2D) im.getGraphics();
        g.setColor(color);
        switch (hatch) {
            case HATCH_HORIZONTAL: {
                g.drawLine(0, 0, 7, 0);
                break;
            }
            case HATCH_VERTICAL: {
                g.drawLine(0, 0, 0, 7);
                break;
            }
            case HATCH_DIAGONAL_DOWN: {
                g.drawLine(0, 0, 7, 7);
                break;
            }
            case HATCH_DIAGONAL_UP: {
                g.drawLine(0, 7, 7, 0);
                break;
            }
            case HATCH_CROSS: {
                g.drawLine(0, 0, 0, 7);
                g.drawLine(0, 0, 7, 0);
                break;
            }
            case HATCH_DIAGONAL_CROSS: {
                g.drawLine(0, 0, 7, 7);
                g.drawLine(0, 7, 7, 0);
                break;
            }
        }

        TexturePaint tp = new TexturePaint(im, new Rectangle2D.Float(0, 0, PATTERN_SIZE, PATTERN_SIZE));
        return tp;
    }


    /**
     * Modification des propriétées pour le stroke d'une forme
     */
    // 1 : ligne en pointillés longs
    // 2 : ligne en pointillés courts
    // 3 : ligne en pointillés en alternance (trait, point)
    // 4 : ligne en pointillés en alternance (trait, point, point)
    // 5 : pas de ligne
    // autre : ligne continue
    public void setStroke(Color color, int formDessinStyle, int iWidthForStroke) {
        lineWidth = iWidthForStroke;
        if (graphics != null) {
            // Sauvegarde de la couleur du trait
            this.color = color;
            // Création des opérations d'affichage avec gestion de la largeur
            if (iWidthForStroke != 1 && formDessinStyle != 5) {
                // Tracé continue
                graphics.setStroke(new BasicStroke(iWidthForStroke, BasicStroke.CAP_BUTT,
                        BasicStroke.JOIN_MITER));
            } else {
                switch (formDessinStyle) {
                    case 1: {
                        // Pointillé long
                        graphics.setStroke(new BasicStroke(iWidthForStroke, BasicStroke.CAP_BUTT,
                                BasicStroke.JOIN_MITER, 1.0f, new float[]{18, 6}, 0.0f));
                        break;
                    }
                    case 2: {
                        // Pointillé court
                        graphics.setStroke(new BasicStroke(iWidthForStroke, BasicStroke.CAP_BUTT,
                                BasicStroke.JOIN_MITER, 1.0f, new float[]{3, 3}, 0.0f));
                        break;
                    }
                    case 3: {
                        // Pointillé en alternance
                        graphics.setStroke(new BasicStroke(iWidthForStroke, BasicStroke.CAP_BUTT,
                                BasicStroke.JOIN_MITER, 1.0f, new float[]{9, 6, 3, 6}, 0.0f));
                        break;
                    }
                    case 4: {
                        // Pointillé en alternance
                        graphics.setStroke(new BasicStroke(iWidthForStroke, BasicStroke.CAP_BUTT,
                                BasicStroke.JOIN_MITER, 1.0f, new float[]{9, 3, 3, 3, 3, 3}, 0.0f));
                        break;
                    }
                    case 5: {
                        // Pas de tracé
                        this.color = null;
                        break;
                    }
                    default: {
                        // Tracé continue
                        graphics.setStroke(new BasicStroke(iWidthForStroke, BasicStroke.CAP_BUTT,
                                BasicStroke.JOIN_MITER));
                    }
                }
            }
        }
    }

    /**
     * Mise en place de la peinture de la zone
     */
    // 0 : couleur pleine
    // 1 : aucune couleur
    // 2 : motifs hachurés
    public void setFillPaint(Color color, int formDessinType, int formDessinStyle) {
        // On libère les ressources liées à la couleur de fill
        releasePaint();

        // En fonction du type de remplissage
        switch (formDessinType) {
            case 0: {
                // Couleur pleine
                paint = color;
                break;
            }
            case 1: {
                // Aucune peinture -> Dans ce cas on supprime l'ancienne peinture
                paint = null;
                break;
            }
            case 2: {
                // Hachurage
                TexturePaint pattern = createHatchPaint(formDessinStyle, color);
                paint = pattern;
                break;
            }
        }
    }

    /**
     * Mise en place de la police courante pour les dessins
     */
    public void setFont(String name, int iFontSize, int iFontStyle, int iFontInclin) {
        font = FontUtils.createFont(name, (double) iFontSize, (iFontStyle & 8) == 8,
                (iFontStyle & 4) == 4);
        underline = (iFontStyle & 2) == 2;
        strikeThrough = (iFontStyle & 0x10) == 16;
        // Gestion de l'orientation de la police (angle)
        if (iFontInclin != 0) {
            // L'inclinaison est ramenée entre 0 et 360 puis comptée en sens inverse
            if (iFontInclin < 0) iFontInclin = 360 + iFontInclin;
            angle = Math.toRadians(360 - iFontInclin);
        } else {
            angle = 0.0d;
        }

    }

    /**
     * Obtention de la police courante pour les peintures
     *
     * @return un objet font pour les dessins
     */
    private Font getOrCreateFont() {
        // Définition de la police par défaut si pas de font sélectionnée
        if (font == null) {
            font = new Font(fontName, 1, 13);
        }
        return font;
    }

    public void setXorMode(boolean xorMode) {
        if (xorMode) {
            graphics.setXORMode(Color.black);
        } else {
            graphics.setPaintMode();
        }
    }

    public void setAntialias(boolean mode) {
        if (mode) {
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        } else {
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        }
    }

    /**
     * Traduit une chaine de caractères en tableau de caractères pour le déchiffrement.
     * <br>
     * @param source Chaine à traduire
     *
     * @return char[]
     */
    private static char[] toCharArray(String source) {
        char[] c = source.toCharArray();
        if (c.length < 2) {
            c[0] = (char) (c[0] ^ 2);
        }
        return c;
    }

    /**
     * Déchiffre une chaine.
     * <br>
     * @param c Tableau de caractères de la chaine cryptée
     *
     * @return String
     */
    private static String decode(char[] c) {
        for (int i = 0, size = c.length; i < size; i++) {
            char c0 = 0;
            switch (i % 5) {
                case 0:
                    c0 = 'Z';
                    break;
                case 1:
                    c0 = '.';
                    break;
                case 2:
                    c0 = 'E';
                    break;
                case 3:
                    c0 = '|';
                    break;
                default:
                    c0 = 2;
            }
            c[i] = (char) (c[i] ^ c0);
        }
        return new String(c).intern();
    }
}
