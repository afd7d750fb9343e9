package fr.pcsoft.wdjava.framework.ihm.icon;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * Transforme une image base sur un jeu de couleurs standard (noir, rouge, jaune, gris, vert, blanc)
 * en remplacant chaque couleur par une autre couleur
 */
class ColorRemapFilter
        extends RGBImageFilter {
    /** Couleur transparente utilisee pour remplacer le gris clair */
    private static final int transparentColor = new Color(255, 255, 255, 0).getRGB();
    /** Nouvelle couleur pour remplacer le noir */
    private final int blackReplacement;
    /** Nouvelle couleur pour remplacer le jaune */
    private final int yellowReplacement;
    /** Nouvelle couleur pour remplacer le rouge */
    private final int redReplacement;
    /** Nouvelle couleur pour remplacer le gris */
    private final int grayReplacement;
    /** Nouvelle couleur pour remplacer le vert */
    private final int greenReplacement;
    /** Nouvelle couleur pour remplacer le blanc */
    private final int whiteReplacement;

    /**
     * Construction du filtre de transformation des couleurs
     * 
     * @param blackRgb        nouvelle couleur pour le noir
     * @param yellowRgb       nouvelle couleur pour le jaune
     * @param redRgb          nouvelle couleur pour le rouge
     * @param grayRgb         nouvelle couleur pour le gris
     * @param greenRgb        nouvelle couleur pour le vert
     * @param whiteRgb        nouvelle couleur pour le blanc
     */
    public ColorRemapFilter(final int blackRgb, final int yellowRgb, final int redRgb, final int grayRgb,
                            final int greenRgb, final int whiteRgb) {
        super();
        // le filtre peut s'appliquer directement a la palette d'une image indexee
        canFilterIndexColorModel = true;

        // memorisation des nouvelles couleurs
        this.blackReplacement = blackRgb;
        this.redReplacement = redRgb;
        this.yellowReplacement = yellowRgb;
        this.grayReplacement = grayRgb;
        this.greenReplacement = greenRgb;
        this.whiteReplacement = whiteRgb;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.image.RGBImageFilter#filterRGB(int, int, int)
     */
    @Override
    public int filterRGB(final int x, final int y, final int rgb) {
        int retour = rgb;
        // traitement de la couleur courante
        switch (rgb) {
            case 0xFF000000:
                // noir
                retour = blackReplacement;
                break;
            case 0xFFFFFF00:
                // jaune
                retour = yellowReplacement;
                break;
            case 0xFFFF0000:
                // rouge
                retour = redReplacement;
                break;
            case 0xFF808080:
                // gris
                retour = grayReplacement;
                break;
            case 0xFF00FF00:
                // vert
                retour = greenReplacement;
                break;
            case 0xFFFFFFFF:
                // blanc
                retour = whiteReplacement;
                break;
            case 0xFFC0C0C0:
                // on remplace la couleur par le transparent
                retour = transparentColor;
                break;
        }
        return retour;
    }
}
