/*
 * A plain menu item drawn by a SystemMenuItemUI that each constructor builds from the optional
 * icon and flag. initLook installs it with a white background, and release frees it.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

import fr.pcsoft.wdjava.framework.ihm.laf.SystemMenuItemUI;

public class WDMenuItemSysteme extends JMenuItem {
   SystemMenuItemUI systemUI=null;
   
   public WDMenuItemSysteme(boolean p_bVistaLook) {
      systemUI=new SystemMenuItemUI(p_bVistaLook);
      initLook();
   }
   /**
    * The icon is handed only to the UI delegate, not to JMenuItem.
    */
   public WDMenuItemSysteme(ImageIcon icon, boolean p_bVistaLook) {
      systemUI=new SystemMenuItemUI(icon,p_bVistaLook);
      initLook();
   }
   public WDMenuItemSysteme(String text, boolean p_bVistaLook) {
      super(text);
      systemUI=new SystemMenuItemUI(p_bVistaLook);
      initLook();
   }
   public WDMenuItemSysteme(String text, ImageIcon icon, boolean p_bVistaLook) {
      super(text);
      systemUI=new SystemMenuItemUI(icon,p_bVistaLook);
      initLook();
   }
   
   /**
    * Nulling the field makes later calls do nothing.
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
