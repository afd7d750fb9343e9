/*
 * A checkbox menu item drawn by a SystemMenuItemUI. Each constructor builds that UI from the
 * optional icon and the theme flag, then initLook installs it and sets a white background. release
 * frees the UI once and drops it.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;

import fr.pcsoft.wdjava.framework.ihm.laf.SystemMenuItemUI;

public class WDCheckBoxMenuItemSysteme extends JCheckBoxMenuItem {
   SystemMenuItemUI systemUI=null;
   
   public WDCheckBoxMenuItemSysteme(boolean p_bXPMenu) {
      systemUI=new SystemMenuItemUI(p_bXPMenu);
      initLook();
   }
   /**
    * The icon goes only to the UI delegate, not to the superclass item.
    */
   public WDCheckBoxMenuItemSysteme(ImageIcon icon, boolean p_bThemeXPActif) {
      systemUI=new SystemMenuItemUI(icon, p_bThemeXPActif);
      initLook();
   }
   public WDCheckBoxMenuItemSysteme(String text, boolean p_bThemeXPActif) {
      super(text);
      systemUI=new SystemMenuItemUI(p_bThemeXPActif);
      initLook();
   }
   public WDCheckBoxMenuItemSysteme(String text, ImageIcon icon, boolean p_bThemeXPActif) {
      super(text);
      systemUI=new SystemMenuItemUI(icon,p_bThemeXPActif);
      initLook();
   }
   
   /**
    * Clearing the field makes a second call do nothing.
    */
   public void release() {
      if (systemUI!=null) {
         systemUI.release();
         systemUI=null;
      }
   }

   private void initLook() {
      if (systemUI!=null)
         setUI(systemUI);
      setBackground(Color.WHITE);
    }
}
