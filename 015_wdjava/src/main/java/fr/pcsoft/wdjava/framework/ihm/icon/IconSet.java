package fr.pcsoft.wdjava.framework.ihm.icon;

import javax.swing.ImageIcon;

/**
 * Classe pour stocker un jeu d'icones gerees par ButtonIcons
 */
class IconSet {
    /** Icones des differents etats */
    private ImageIcon normalIcon = null;
    private ImageIcon rolloverIcon = null;
    private ImageIcon disabledIcon = null;
    private ImageIcon selectedIcon = null;
    private ImageIcon selectedRolloverIcon = null;
    private ImageIcon disabledSelectedIcon = null;

    /**
     * Defini l'icone à afficher dans l'état normal
     * 
     * @param icon  l'icone
     */
    public void setNormalIcon(final ImageIcon icon) {
        normalIcon = icon;
    }

    /**
     * Recupere l'icone de l'attribut NormalIcon
     * 
     * @return l'icone de l'attribut NormalIcon
     */
    public ImageIcon getNormalIcon() {
        return normalIcon;
    }

    /**
     * Defini l'icone à afficher dans l'état survole
     * 
     * @param icon  l'icone
     */
    public void setRolloverIcon(final ImageIcon icon) {
        rolloverIcon = icon;
    }

    /**
     * Recupere l'icone de l'attribut RolloverIcon
     * 
     * @return l'icone de l'attribut RolloverIcon
     */
    public ImageIcon getRolloverIcon() {
        return rolloverIcon;
    }

    /**
     * Defini l'icone à afficher dans l'état desactive
     * 
     * @param icon  l'icone
     */
    public void setDisabledIcon(final ImageIcon icon) {
        disabledIcon = icon;
    }

    /**
     * Recupere l'icone de l'attribut DisabledIcon
     * 
     * @return l'icone de l'attribut DisabledIcon
     */
    public ImageIcon getDisabledIcon() {
        return disabledIcon;
    }

    /**
     * Defini l'icone à afficher dans l'état selectione
     * 
     * @param icon  l'icone
     */
    public void setSelectedIcon(final ImageIcon icon) {
        selectedIcon = icon;
    }

    /**
     * Recupere l'icone de l'attribut SelectedIcon
     * 
     * @return l'icone de l'attribut SelectedIcon
     */
    public ImageIcon getSelectedIcon() {
        return selectedIcon;
    }

    /**
     * Defini l'icone à afficher dans l'état selectione avec le curseur sur le composant
     * 
     * @param icon  l'icone
     */
    public void setSelectedRolloverIcon(ImageIcon icon) {
        selectedRolloverIcon = icon;
    }

    /**
     * Recupere l'icone de l'attribut SelectedRolloverIcon
     * 
     * @return l'icone de l'attribut SelectedRolloverIcon
     */
    public ImageIcon getSelectedRolloverIcon() {
        return selectedRolloverIcon;
    }

    /**
     * Defini l'icone à afficher dans l'état selectione et desactive
     * 
     * @param icon  l'icone
     */
    public void setDisabledSelectedIcon(ImageIcon icon) {
        disabledSelectedIcon = icon;
    }

    /**
     * Recupere l'icone de l'attribut DisabledSelectedIcon
     * 
     * @return l'icone de l'attribut DisabledSelectedIcon
     */
    public ImageIcon getDisabledSelectedIcon() {
        return disabledSelectedIcon;
    }
}
