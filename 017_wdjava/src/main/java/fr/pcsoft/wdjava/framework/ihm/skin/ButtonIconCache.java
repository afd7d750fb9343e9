package fr.pcsoft.wdjava.framework.ihm.skin;

import fr.pcsoft.wdjava.framework.ihm.util.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.util.ImageUtils;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

import fr.pcsoft.wdjava.framework.ressource.icone.IconResources;

/**
 * Cache d'icônes de boutons aux couleurs personnalisées.
 * <p>
 * Génère et met en cache les icônes de boutons avec leurs variantes d'état
 * (normal, désactivé, sélectionné, etc.).
 */
public final class ButtonIconCache {

    // Index de colonne (état) dans la planche d'icônes
    private static final int STATE_SELECTED = 0;
    private static final int STATE_PRESSED = 1;
    private static final int STATE_DISABLED_SELECTED = 2;
    private static final int STATE_NORMAL = 4;
    private static final int STATE_ROLLOVER = 5;
    private static final int STATE_DISABLED = 6;

    // Taille d'une icône dans la planche
    private static final int ICON_SIZE = 13;

    private static BufferedImage spriteSheet = null;

    // Classe dont le chargeur de classes sert à lire la planche d'icônes
    static Class resourceClass;

    static {
        try {
            spriteSheet = ImageUtils.toBufferedImage((Image) ImageIO.read(
                    (resourceClass == null
                            ? (resourceClass = loadClass(decodeXoredChars(toXoredChars(""))))
                            : resourceClass)
                            .getClassLoader()
                            .getResource(IconResources.getResourcePath()
                                    + decodeXoredChars(toXoredChars("")))));
        } catch (Exception e) {
            // Icônes non disponibles
        }
    }

    // Cache des jeux d'icônes par clé composite (index d'icône et index de couleurs)
    private static HashMap iconCache = new HashMap();

    /**
     * Applique les icônes sur un bouton avec les couleurs du thème.
     *
     * @param button le bouton cible
     * @param iconIndex index de l'icône
     * @param borderColorId index de couleur de la bordure
     * @param field1ColorId index de couleur du champ 1
     * @param field2ColorId index de couleur du champ 2
     * @param field3ColorId index de couleur du champ 3
     */
    public static void applyButtonIcons(AbstractButton button, int iconIndex,
            int borderColorId, int field1ColorId, int field2ColorId,
            int field3ColorId) {
        try {
            String cacheKey = "" + iconIndex + "" + borderColorId
                    + "" + field1ColorId + "" + field2ColorId + "" + field3ColorId;

            IconSet cached = (IconSet) iconCache.get(cacheKey);
            if (cached != null) {
                button.setIcon(cached.getNormalIcon());
                button.setDisabledIcon(cached.getDisabledIcon());
                button.setSelectedIcon(cached.getSelectedIcon());
                button.setDisabledSelectedIcon(cached.getDisabledSelectedIcon());
                return;
            }

            IconSet iconSet = new IconSet();

            Color borderColor = ColorUtils.getColor(borderColorId);
            borderColor.hashCode(); // échoue si la couleur est nulle
            Color field1Color = ColorUtils.getColor(field1ColorId);
            Color field2Color = ColorUtils.getColor(field2ColorId);
            Color field3Color = ColorUtils.getColor(field3ColorId);

            ImageIcon normal = new ImageIcon(renderIcon(iconIndex, STATE_NORMAL, borderColor, field1Color, field2Color, field3Color));
            button.setIcon(normal);
            iconSet.setNormalIcon(normal);

            ImageIcon rollover = new ImageIcon(renderIcon(iconIndex, STATE_ROLLOVER, borderColor, field1Color, field2Color, field3Color));
            iconSet.setRolloverIcon(rollover);

            ImageIcon disabled = new ImageIcon(renderIcon(iconIndex, STATE_DISABLED, borderColor, field1Color, field2Color, field3Color));
            button.setDisabledIcon(disabled);
            iconSet.setDisabledIcon(disabled);

            ImageIcon selected = new ImageIcon(renderIcon(iconIndex, STATE_SELECTED, borderColor, field1Color, field2Color, field3Color));
            button.setSelectedIcon(selected);
            iconSet.setSelectedIcon(selected);

            ImageIcon selectedRollover = new ImageIcon(renderIcon(iconIndex, STATE_PRESSED, borderColor, field1Color, field2Color, field3Color));
            iconSet.setSelectedRolloverIcon(selectedRollover);

            ImageIcon disabledSelected = new ImageIcon(renderIcon(iconIndex, STATE_DISABLED_SELECTED, borderColor, field1Color, field2Color, field3Color));
            button.setDisabledSelectedIcon(disabledSelected);
            iconSet.setDisabledSelectedIcon(disabledSelected);

            iconCache.put(cacheKey, iconSet);
        } catch (Exception e) {
            // Ignorer les exceptions inattendues.
        }
    }

    /**
     * Rend une icône recolorisée depuis la planche d'icônes.
     *
     * @param iconIndex index de l'icône (détermine la ligne)
     * @param stateColumn colonne dans la planche (normal, désactivé, etc.)
     */
    private static Image renderIcon(int iconIndex, int stateColumn,
            Color borderColor, Color field1Color, Color field2Color,
            Color field3Color) {
        Color computed1 = ColorUtils.deriveColor(field3Color.getRGB());
        Color computed2 = ColorUtils.deriveAlternateColor(field2Color.getRGB());

        int row;
        if (iconIndex >= 11) {
            row = iconIndex - 2;
            if (extraRowOffset != 0) {
                row--;
            }
        } else {
            row = iconIndex - 1;
        }

        BufferedImage subImage = spriteSheet.getSubimage(
                stateColumn * ICON_SIZE, row * ICON_SIZE, ICON_SIZE, ICON_SIZE);
        RecolorFilter filter = new RecolorFilter(
                borderColor.getRGB(),
                field1Color.getRGB(),
                field2Color.getRGB(),
                field3Color.getRGB(),
                computed1.getRGB(),
                computed2.getRGB());
        FilteredImageSource filtered = new FilteredImageSource(subImage.getSource(), filter);
        return Toolkit.getDefaultToolkit().createImage(filtered);
    }

    public static int extraRowOffset = 0;

    /**
     * Charge une classe par son nom.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // --- Support XOR ---

    private static char[] toXoredChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 20);
        }
        return chars;
    }

    private static String decodeXoredChars(char[] chars) {
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 82; break;
                case 1: key = 5; break;
                case 2: key = 63; break;
                case 3: key = 44; break;
                default: key = 20; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
