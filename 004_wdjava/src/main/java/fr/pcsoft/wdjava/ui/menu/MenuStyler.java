package fr.pcsoft.wdjava.ui.menu;

import javax.swing.ImageIcon;

/**
 * Lets callers change a menu item delegate's icon and check state, or free it.
 */
public interface MenuStyler {
	/**
	 * Free resources
	 */
	void reset();
	void setIcon(ImageIcon icon);
	void setChecked(boolean checked);
}
