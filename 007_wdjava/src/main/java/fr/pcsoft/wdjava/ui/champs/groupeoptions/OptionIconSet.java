package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.ImageIcon;

/**
 * Représente un jeu d'icônes pour une option de ButtonGroup (bouton radio ou case à cocher).
 * Chaque OptionIconSet contient 6 états graphiques possibles :
 * <ul>
 *   <li>icon : état normal (non-sélectionné)</li>
 *   <li>rolloverIcon : état survol souris</li>
 *   <li>disabledIcon : état désactivé (non-sélectionné)</li>
 *   <li>selectedIcon : état sélectionné</li>
 *   <li>pressedIcon : état pressé</li>
 *   <li>disabledSelectedIcon : état sélectionné et désactivé</li>
 * </ul>
 */
class OptionIconSet {

	/** Icône normale (état non-sélectionné, activé) */
	private ImageIcon icon = null;

	/** Icône de survol de la souris */
	private ImageIcon rolloverIcon = null;

	/** Icône désactivée (état non-sélectionné) */
	private ImageIcon disabledIcon = null;

	/** Icône sélectionnée */
	private ImageIcon selectedIcon = null;

	/** Icône pressée (visible pendant que la souris est enfoncée) */
	private ImageIcon pressedIcon = null;

	/** Icône désactivée et sélectionnée */
	private ImageIcon disabledSelectedIcon = null;


	/**
	 * Définit l'icône normale (état non-sélectionné, activé).
	 *
	 * @param ii ImageIcon représentant l'état normal
	 */
	public void setIcon(ImageIcon ii) {
		this.icon = ii;
	}

	/**
	 * Retourne l'icône normale.
	 *
	 * @return ImageIcon représentant l'état normal
	 */
	public ImageIcon getIcon() {
		return this.icon;
	}

	/**
	 * Définit l'icône de survol de la souris (rollover).
	 *
	 * @param ii ImageIcon représentant l'état de survol
	 */
	public void setRolloverIcon(ImageIcon ii) {
		this.rolloverIcon = ii;
	}

	/**
	 * Retourne l'icône de survol (rollover).
	 *
	 * @return ImageIcon représentant l'état de survol
	 */
	public ImageIcon getRolloverIcon() {
		return this.rolloverIcon;
	}

	/**
	 * Définit l'icône désactivée (état non-sélectionné, désactivé).
	 *
	 * @param ii ImageIcon représentant l'état désactivé
	 */
	public void setDisabledIcon(ImageIcon ii) {
		this.disabledIcon = ii;
	}

	/**
	 * Retourne l'icône désactivée (non-sélectionnée).
	 *
	 * @return ImageIcon représentant l'état désactivé
	 */
	public ImageIcon getDisabledIcon() {
		return this.disabledIcon;
	}

	/**
	 * Définit l'icône sélectionnée (état sélectionné, activé).
	 *
	 * @param ii ImageIcon représentant l'état sélectionné
	 */
	public void setSelectedIcon(ImageIcon ii) {
		this.selectedIcon = ii;
	}

	/**
	 * Retourne l'icône sélectionnée.
	 *
	 * @return ImageIcon représentant l'état sélectionné
	 */
	public ImageIcon getSelectedIcon() {
		return this.selectedIcon;
	}

	/**
	 * Définit l'icône de pression (état "pressed" pendant le clic).
	 *
	 * @param ii ImageIcon représentant l'état pressé
	 */
	public void setPressedIcon(ImageIcon ii) {
		this.pressedIcon = ii;
	}

	/**
	 * Retourne l'icône de pression.
	 *
	 * @return ImageIcon représentant l'état pressé
	 */
	public ImageIcon getPressedIcon() {
		return this.pressedIcon;
	}

	/**
	 * Définit l'icône désactivée et sélectionnée.
	 *
	 * @param ii ImageIcon représentant l'état sélectionné et désactivé
	 */
	public void setDisabledSelectedIcon(ImageIcon ii) {
		this.disabledSelectedIcon = ii;
	}

	/**
	 * Retourne l'icône désactivée et sélectionnée.
	 *
	 * @return ImageIcon représentant l'état sélectionné et désactivé
	 */
	public ImageIcon getDisabledSelectedIcon() {
		return this.disabledSelectedIcon;
	}

}
