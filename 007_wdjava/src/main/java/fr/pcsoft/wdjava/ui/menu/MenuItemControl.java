/*
 * Contract for menu-item controls: drop held references, set an icon, set a checked flag.
 */
package fr.pcsoft.wdjava.ui.menu;

import javax.swing.ImageIcon;

public interface MenuItemControl {
   void release();

   void setIcon(ImageIcon icon);

   void setChecked(boolean checked);
}
