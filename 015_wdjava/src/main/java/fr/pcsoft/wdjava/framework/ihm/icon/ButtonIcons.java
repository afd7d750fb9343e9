package fr.pcsoft.wdjava.framework.ihm.icon;

import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;
import fr.pcsoft.wdjava.framework.ihm.style.ImageScaler;
import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

/**
 * Gestionnaire des icones colorees des boutons
 */
public final class ButtonIcons {
    // etats des icones
    private static final int STATE_SELECTED = 0;
    private static final int STATE_SELECTED_HOVER = 1;
    private static final int STATE_SELECTED_DISABLED = 2;
    private static final int STATE_NORMAL = 4;
    private static final int STATE_HOVER = 5;
    private static final int STATE_DISABLED = 6;

    // dimensions des icones standard
    /** Largeur et hauteur standard des images du jeu d'icones */
    private static final int ICON_SIZE = 13;
    // image contenant toutes les icones source
    /** Image contenant toutes les icones source */
    private static BufferedImage spriteSheet = null;

    // cache des icones deja generes
    /** Cache des icones deja generes */
    private static HashMap iconCache;

    static {
        try {
            // chargement de l'image contenant toutes les icones
            spriteSheet = ImageScaler
                    .toCompatibleImage(ImageIO.read(ButtonIcons.class.getClassLoader().getResource(IconFactory.getResourcePrefix() +
                            xorDecode(toXorChars("")))));
        } catch (Exception e) {
            // si ca plante, on aura pas d'icones
        }

        // initialisation du cache des icones
        iconCache = new HashMap();
    }

    /**
     * Applique les icones personnalisees a un bouton
     * 
     * @param button          bouton a styler
     * @param iconIndex       index de l'icone dans l'image source
     * @param baseColor       couleur de base
     * @param lineColor       couleur des traits
     * @param minusColor      couleur du signe moins
     * @param plusColor       couleur du signe plus
     */
    public static void applyButtonIcons(final AbstractButton button, final int iconIndex, final int baseColor,
                                        final int lineColor, final int minusColor, final int plusColor) {
        try {
            // cle unique pour le cache
            final String cacheKey =
                    iconIndex + "" + baseColor + "" + lineColor + "" + minusColor + "" + plusColor;

            // verification si l'icone existe deja dans le cache
            final IconSet cachedIcons = (IconSet) iconCache.get(cacheKey);
            if (cachedIcons != null) {
                // application des icones du cache
                button.setIcon(cachedIcons.getNormalIcon());
                button.setDisabledIcon(cachedIcons.getDisabledIcon());
                button.setSelectedIcon(cachedIcons.getSelectedIcon());
                button.setDisabledSelectedIcon(cachedIcons.getDisabledSelectedIcon());
                return;
            }

            // creation d'un nouveau cache pour stocker ces icones
            final IconSet newIcons = new IconSet();

            // recuperation des couleurs des constantes
            final Color background = ColorConverter.getColor(baseColor);// couleur de fond
            background.hashCode();
            final Color lines = ColorConverter.getColor(lineColor);// couleur des traits
            final Color minus = ColorConverter.getColor(minusColor);// couleur du signe moins
            final Color plus = ColorConverter.getColor(plusColor);// couleur du signe plus

            // icone dans l'etat normal
            final ImageIcon normalIcon =
                    new ImageIcon(createStateImage(iconIndex, STATE_NORMAL, background, lines, minus, plus));
            button.setIcon(normalIcon);
            newIcons.setNormalIcon(normalIcon);

            // icone dans l'etat survol
            final ImageIcon rolloverIcon =
                    new ImageIcon(createStateImage(iconIndex, STATE_HOVER, background, lines, minus, plus));
            newIcons.setRolloverIcon(rolloverIcon);

            // icone dans l'etat desactive
            final ImageIcon disabledIcon =
                    new ImageIcon(createStateImage(iconIndex, STATE_DISABLED, background, lines, minus, plus));
            button.setDisabledIcon(disabledIcon);
            newIcons.setDisabledIcon(disabledIcon);

            // icone dans l'etat selectionne
            final ImageIcon selectedIcon =
                    new ImageIcon(createStateImage(iconIndex, STATE_SELECTED, background, lines, minus, plus));
            button.setSelectedIcon(selectedIcon);
            newIcons.setSelectedIcon(selectedIcon);

            // icone dans l'etat selectionne + survol
            final ImageIcon selectedRolloverIcon =
                    new ImageIcon(
                            createStateImage(iconIndex, STATE_SELECTED_HOVER, background, lines, minus, plus));
            newIcons.setSelectedRolloverIcon(selectedRolloverIcon);

            // icone dans l'etat selectionne + desactive
            final ImageIcon disabledSelectedIcon =
                    new ImageIcon(
                            createStateImage(iconIndex, STATE_SELECTED_DISABLED, background, lines, minus, plus));
            button.setDisabledSelectedIcon(disabledSelectedIcon);
            newIcons.setDisabledSelectedIcon(disabledSelectedIcon);

            // stockage dans le cache pour reutilisation
            iconCache.put(cacheKey, newIcons);

        } catch (Exception e) {
            // en cas d'erreur, on laisse le bouton sans icone
        }
    }

    /**
     * Cree une image pour un etat specifique en remplacant les couleurs
     * 
     * @param iconIndex       index de l'icone dans le sprite sheet
     * @param state           etat de l'icone (colonne dans le sprite sheet)
     * @param background      nouvelle couleur de fond
     * @param lines           nouvelle couleur des traits
     * @param minus           nouvelle couleur du signe moins
     * @param plus            nouvelle couleur du signe plus
     * @return image avec les couleurs remplacees
     */
    private static Image createStateImage(final int iconIndex, final int state, final Color background,
                                          final Color lines, final Color minus, final Color plus) {
        // couleurs derivees des couleurs des signes
        final Color selectedColor = ColorConverter.getDerivedColor(plus.getRGB());// derivee de la couleur du signe plus
        final Color selectedCircle = ColorConverter.getShadedColor(minus.getRGB());// derivee de la couleur du signe moins

        // calcul de la position dans le sprite sheet
        final int row = iconIndex >= 11 ? iconIndex - 2 : iconIndex - 1;// a partir de l'index 11, decalage de deux lignes

        // decoupe de l'icone depuis le sprite sheet
        final BufferedImage sourceIcon = spriteSheet.getSubimage(state * ICON_SIZE, row * ICON_SIZE, ICON_SIZE,
                ICON_SIZE);

        // creation du filtre de remplacement des couleurs
        final ColorRemapFilter filter =
                new ColorRemapFilter(background.getRGB(), lines.getRGB(), minus.getRGB(), plus.getRGB(),
                        selectedColor.getRGB(), selectedCircle.getRGB());

        // application du filtre et creation de l'image finale
        final FilteredImageSource filteredSource = new FilteredImageSource(sourceIcon.getSource(), filter);
        return Toolkit.getDefaultToolkit().createImage(filteredSource);
    }

    private static char[] toXorChars(String src) {
        char[] out = src.toCharArray();
        if (out.length < 2) {
            out[0] ^= 39;
        }
        return out;
    }

    private static String xorDecode(char[] data) {
        for (int i = 0, size = data.length; i < size; i++) {
            data[i] ^= switch (i % 5) {
                case 0 -> 89;
                case 1 -> 68;
                case 2 -> 44;
                case 3 -> 94;
                default -> 39;
            };
        }
        return new String(data).intern();
    }
}
