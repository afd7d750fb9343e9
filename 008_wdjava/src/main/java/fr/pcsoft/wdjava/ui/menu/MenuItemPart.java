/*
 * Lets callers free a menu item part and update its icon and active state.
 */
package fr.pcsoft.wdjava.ui.menu;

import javax.swing.ImageIcon;

public interface MenuItemPart
{
   void release();
   void setIcone(ImageIcon dh_icone);
   void setActif(boolean actif);
}
